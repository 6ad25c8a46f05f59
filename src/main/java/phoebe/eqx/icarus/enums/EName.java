/*
 * Gives each protocol constant a name string, returned by getName, that equals its constant name.
 */
package phoebe.eqx.icarus.enums;

public enum EName {
    DIAMETER("DIAMETER"), HTTP("HTTP"), LDAP("LDAP"), E01("E01");

    private String name;

    private EName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
