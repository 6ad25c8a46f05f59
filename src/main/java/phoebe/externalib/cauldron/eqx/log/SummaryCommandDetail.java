package phoebe.externalib.cauldron.eqx.log;

/**
 * Result code and description of one command sent to a destination node.
 */
public class SummaryCommandDetail {

    private String resultCode;

    private String resultDescription;

    public SummaryCommandDetail(String resultCode, String resultDescription) {
        this.resultCode = resultCode;
        this.resultDescription = resultDescription;
    }

    /**
     * For example "20000:Success". Null fields print as "null".
     */
    @Override
    public String toString() {
        return new StringBuilder().append(this.resultCode).append(":").append(this.resultDescription).toString();
    }
}
