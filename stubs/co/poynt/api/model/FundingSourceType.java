// Stand-in for the Poynt SDK (not served): kinds of funding source, by their type string.
package co.poynt.api.model;

public enum FundingSourceType {
    CREDIT_DEBIT("CREDIT_DEBIT"), CASH("CASH"), CHEQUE("CHEQUE");

    private final String type;

    FundingSourceType(String type) { this.type = type; }

    public String type() { return type; }

    public static FundingSourceType findByType(String type) {
        for (FundingSourceType t : values()) {
            if (t.type.equals(type)) return t;
        }
        return null;
    }
}
