/*
 * Pairs a DetailLog and a SummaryLog created together: the detail log gets the initial invoke, and
 * the summary log gets the invoke, session and start time.
 */
package phoebe.externalib.cauldron.eqx.log;

public class CommonLog {
        
    private DetailLog detailLog;
    
    private SummaryLog summaryLog;
    
    public CommonLog(String session, String initialInvoke, long startTime) {

        this.detailLog = new DetailLog(initialInvoke);
        this.summaryLog = new SummaryLog(initialInvoke, session, startTime);
    }
    
    public CommonLog removeCommonLog(String initInvoke) {
        
        return null;
    }

    public DetailLog getDetailLog() {
        return detailLog;
    }

    public SummaryLog getSummaryLog() {
        return summaryLog;
    }
}
