// Stand-in for the Poynt SDK (not served): card brands by their one-letter type.
package co.poynt.api.model;

public enum CardType {
    AMERICAN_EXPRESS("A"), DISCOVER("D"), MAESTRO("E"), DINERS_CLUB("I"), JCB("J"), MASTERCARD("M"),
    DANKORT("N"), OTHER("O"), VISA("V");

    private final String type;

    CardType(String type) { this.type = type; }

    public String type() { return type; }
}
