/*
 * Tallies calls to one destination node and command, as a call count and a list of result details.
 * Equality and hash code use only the node name and command, so two instances with different
 * counts or details are equal. This lets one instance stand for a node and command pair in a set
 * or map while its count and details change.
 */
package phoebe.externalib.cauldron.eqx.log;

import java.util.ArrayList;
import java.util.List;

public class SummaryCommand {

    private String destinationNodeName;

    private String destinationNodeCommand;

    /**
     * Starts at 0 and grows by one per increaseCount; setCmdCount overwrites it, and the int wraps
     * past its maximum.
     */
    private int cmdCount = 0;

    /**
     * Created with each instance and never replaced, so getDetails always returns this same live
     * list.
     */
    private List<SummaryCommandDetail> details = new ArrayList<SummaryCommandDetail>();

    public SummaryCommand() {

    }

    public SummaryCommand(String destinationNodeName, String destinationNodeCommand) {
        this();
        this.destinationNodeName = destinationNodeName;
        this.destinationNodeCommand = destinationNodeCommand;
    }

    public SummaryCommand(String destinationNodeName, String destinationNodeCommand, String destinationNodeResultCode, String destinationNodeResultDescription) {
        this();

        this.destinationNodeName = destinationNodeName;
        this.destinationNodeCommand = destinationNodeCommand;

        // Seeds the list with one detail built from the result code and description.
        this.details.add(new SummaryCommandDetail(destinationNodeResultCode, destinationNodeResultDescription));
    }



    public void setCmdCount(int cmdCount) {

        this.cmdCount = cmdCount;
    }


    public List<SummaryCommandDetail> getDetails() {
        return details;
    }


    public boolean addErrorDetail(SummaryCommandDetail detail) {

        // Returns the list's add result, which is true for this ArrayList.
        return details.add(detail);
    }


    public String getDestinationNodeName() {
        return destinationNodeName;
    }


    public void setDestinationNodeName(String destinationNodeName) {
        this.destinationNodeName = destinationNodeName;
    }


    public String getDestinationNodeCommand() {
        return destinationNodeCommand;
    }


    public void setDestinationNodeCommand(String destinationNodeCommand) {
        this.destinationNodeCommand = destinationNodeCommand;
    }

    @Override
    public int hashCode() {
        // Combines command then name with multiplier 31, counting each null as 0, over the same
        // two fields that equals compares.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((destinationNodeCommand == null) ? 0 : destinationNodeCommand.hashCode());
        result = prime * result + ((destinationNodeName == null) ? 0 : destinationNodeName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass rather than instanceof, so a subclass instance is never equal to a
        // SummaryCommand.
        if (getClass() != obj.getClass())
            return false;
        SummaryCommand other = (SummaryCommand) obj;
        if (destinationNodeCommand == null) {
            if (other.destinationNodeCommand != null)
                return false;
        } else if (!destinationNodeCommand.equals(other.destinationNodeCommand))
            return false;
        if (destinationNodeName == null) {
            if (other.destinationNodeName != null)
                return false;
        } else if (!destinationNodeName.equals(other.destinationNodeName))
            return false;
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Name "N1", command "Cmd", count 2 and no details give "N1; Cmd(2); []".
        builder.append(this.destinationNodeName).append("; ").append(this.destinationNodeCommand).append("(").append(this.cmdCount).append("); ").append(this.details);
        return builder.toString();
    }

    public int getCmdCount() {
        return cmdCount;
    }

    public void increaseCount() {

        this.cmdCount++;
    }
}
