/*
 * Seven fee reasons, each with a numeric code from getCodeId and a display label that toString
 * returns. getCodeName turns a stored numeric code back into a label by comparing it in turn with
 * each constant's code.
 */
package com.albezo.webservice.enums;

public enum FeeReasonCode {
    LAYAWAY_FEE(1, "Layaway Fee"),
    CANCELLATION_FEE(2, "Cancellation Fee"),
    OTHER_FEE(3, "Other Fee"),
    TENDER_BASED_FEE(4, "Tender Based Fee"),
    REBATE(5, "Rebate"),
    EDGE_FEE(6, "Edge Fee"),
    AUTO_FEE_TXN(7, "Auto Add Fee Txn");


    private int codeId;
    private String codeValue;

    FeeReasonCode(int id, String value){
        this.codeId = id;
        this.codeValue = value;
    }

    public int getCodeId() {
        return codeId;
    }

    /**
     * Returns the spaced display label, for example Layaway Fee, not the constant name.
     */
    @Override
    public String toString() {
        return codeValue;
    }

    /**
     * Ids 1 to 6 return their own labels. Every other id falls through to the AUTO_FEE_TXN label,
     * so this never returns null.
     */
    public static String getCodeName(int id){
        // Example: getCodeName(5) matches REBATE and returns Rebate, while getCodeName(0) and
        // getCodeName(99) both return Auto Add Fee Txn, the same label as id 7.
        return (id == LAYAWAY_FEE.getCodeId()) ? LAYAWAY_FEE.toString() :
                (id == CANCELLATION_FEE.getCodeId()) ? CANCELLATION_FEE.toString() :
                    (id == OTHER_FEE.getCodeId()) ? OTHER_FEE.toString() :
                        (id == TENDER_BASED_FEE.getCodeId()) ? TENDER_BASED_FEE.toString() :
                            (id == REBATE.getCodeId()) ? REBATE.toString() :
                                (id == EDGE_FEE.getCodeId()) ? EDGE_FEE.toString() :
                                    AUTO_FEE_TXN.toString();
    }
}
