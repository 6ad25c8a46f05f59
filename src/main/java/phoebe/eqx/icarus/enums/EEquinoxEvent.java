/*
 * Pairs each event with a code string and a description. UNKNOWN uses "-1", the codes run from "0"
 * to "5", and SHUTDOWN jumps to "9".
 */
package phoebe.eqx.icarus.enums;

public enum EEquinoxEvent {
    UNKNOWN("-1", "Unknown"), NORMAL("0", "NORMAL"),
    ERROR("1", "ERROR"),REJECT("2", "REJECT"),
    ABORT("3","ABORT"),TIMEOUT("4","TIMEOUT"),
    AGED("5","AGED"),SHUTDOWN("9","SHUTDOWN");

    String eventRet;
    String eventDesc;

    EEquinoxEvent(String eventRet, String eventDesc) {
        this.eventRet = eventRet;
        this.eventDesc = eventDesc;
    }

    public String getRet() {
        return eventRet;
    }

    public String getDescription() {
        return eventDesc;
    }
}
