// Stand-in for the PAX POSLink SDK (not served): a payment request; types are codes made by the Parse methods.
package com.pax.poslink;

import java.util.Arrays;

public class PaymentRequest {
    static final String[] TENDER_TYPES = {"ALL", "CREDIT", "DEBIT", "EBT", "GIFT"};
    static final String[] TRANS_TYPES = {"SALE", "RETURN", "AUTH", "POSTAUTH", "INCREMENTALAUTH", "ADJUST",
            "VOID", "VOID SALE", "VOID AUTH", "VOID POSTAUTH"};

    public int TenderType = -1;
    public int TransType = -1;
    public String Amount;
    public String ECRRefNum;
    public String OrigRefNum;
    public String ExtData;

    public int ParseTenderType(String name) { return Arrays.asList(TENDER_TYPES).indexOf(name); }

    public int ParseTransType(String name) { return Arrays.asList(TRANS_TYPES).indexOf(name); }
}
