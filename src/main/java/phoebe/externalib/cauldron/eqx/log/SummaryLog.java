/*
 * Gathers one session's summary. Each call to addSummaryCommand counts a command under its
 * destination node and command. endSummary sets the result and marks the summary ended. toLog
 * fills in the timestamps, the processing time and, when switched on, the command sequence, then
 * writes everything through the common-log Gson. The fields marked LogDetailData carry the
 * serialized names that appear in the line. The command list, start time and end flag carry no
 * mark.
 */
package phoebe.externalib.cauldron.eqx.log;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import phoebe.eqx.icarus.control.CommonLogInfo;
import phoebe.externalib.com.google.gson.annotations.SerializedName;

/**
 * One line a session: the commands it sent to other nodes and the result it ended with.
 */
public class SummaryLog implements Serializable {

    private static final long serialVersionUID = 7329012834721093467L;

    @SerializedName("Session")
    @LogDetailData
    private String session;

    @SerializedName("InitInvoke")
    @LogDetailData
    private String initialInvoke;

    @SerializedName("InputTimeStamp")
    @LogDetailData
    private String inputTimeStamp;

    @SerializedName("OutputTimeStamp")
    @LogDetailData
    private String outputTimeStamp;

    @SerializedName("ResultCode")
    @LogDetailData
    private String resultCode;

    @SerializedName("ResultDesc")
    @LogDetailData
    private String resultDescription;

    @SerializedName("ProcessingTime")
    @LogDetailData
    private String processingTime;

    @SerializedName("CommandSequence")
    @LogDetailData
    private List<String> commandSequence;

    /**
     * Keeps the order in which each node and command pair first appeared. That order becomes the
     * CommandSequence.
     */
    private List<SummaryCommand> summaryCommands = new ArrayList<SummaryCommand>();

    /**
     * In milliseconds. toLog turns it into InputTimeStamp and uses it to work out ProcessingTime.
     */
    private long startTime;

    private boolean end;

    public SummaryLog(String initialInvoke, String session, long startTime) {

        this.initialInvoke = initialInvoke;
        this.session = session;
        this.startTime = startTime;
    }

    /**
     * Counts one command sent to a destination node. The same node and command share one
     * SummaryCommand, which keeps each result as a detail.
     */
    public void addSummaryCommand(String destinationNodeName, String destinationNodeCommand,
            String destinationNodeResultCode, String destinationNodeResultDescription) {

        SummaryCommand summaryCommand = new SummaryCommand(destinationNodeName, destinationNodeCommand);
        // A repeat of the same node and command finds the existing entry. For example, adding
        // backend/Ask with 0:ok and then backend/Ask with 4:timeout leaves one entry, "backend;
        // Ask(2); [0:ok, 4:timeout]".
        int index = summaryCommands.indexOf(summaryCommand);
        if (index < 0)
            summaryCommands.add(summaryCommand);
        else
            summaryCommand = summaryCommands.get(index);

        summaryCommand.increaseCount();
        // Every call adds a detail, repeats included, so the count and the detail list grow
        // together.
        summaryCommand.addErrorDetail(new SummaryCommandDetail(destinationNodeResultCode, destinationNodeResultDescription));
    }

    /**
     * Ends the summary with the session's result, so the next write puts it out.
     */
    public void endSummary(String resultCode, String resultDescription) {

        this.resultCode = resultCode;
        this.resultDescription = resultDescription;
        this.end = true;
    }

    public boolean isEnd() {
        return end;
    }

    /**
     * Clears the ended mark that endSummary sets. The result fields keep their values.
     */
    public void notEnd() {
        this.end = false;
    }

    /**
     * Builds {"<node>.Summary": {...}}, as DetailLog.toLog builds its line.
     */
    public String toLog(long endTime) {

        // For example, 1500 ms of processing prints as "1,500 ms" where the locale groups digits
        // with commas.
        DecimalFormat milliFormat = new DecimalFormat("#,### ms");
        SimpleDateFormat dateFormat = new SimpleDateFormat(CommonLogInfo.COMMONLOG_DATE_FORMATE);

        // Each call recomputes the timestamps from the given end time, so calling toLog again
        // overwrites the earlier values.
        this.inputTimeStamp = dateFormat.format(new Date(this.startTime));
        this.outputTimeStamp = dateFormat.format(new Date(endTime));
        this.processingTime = milliFormat.format(endTime - this.startTime);

        // Reset on every call. When the switch is off the field stays null, and the line then
        // carries no CommandSequence key, as CommonLogTest checks.
        this.commandSequence = null;
        if (CommonLogInfo.COMMONLOG_SUMMARYLOG_COMMANDSEQUENCE_ENABLE) {
            this.commandSequence = new ArrayList<String>();
            for (SummaryCommand summaryCommand : summaryCommands)
                this.commandSequence.add(summaryCommand.toString());
        }

        StringBuilder sb = new StringBuilder();
        // Wraps the JSON under the node name, for example {"NODE.Summary":{...}}.
        sb.append("{\"");
        sb.append(CommonLogInfo.COMMONLOG_NODE_NAME);
        sb.append(".Summary\":");
        sb.append(CommonLogFactory.getGsonForCommonLog().toJson(this));
        sb.append("}");

        return sb.toString();
    }
}
