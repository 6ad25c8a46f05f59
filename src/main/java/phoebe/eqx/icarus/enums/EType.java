package phoebe.eqx.icarus.enums;

/**
 * Direction of a raw data message, as the type attribute writes it.
 */
public enum EType {
    REQUEST("request"), RESPONSE("response");

    private String type;

    private EType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
