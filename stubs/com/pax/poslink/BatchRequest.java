// Stand-in for the PAX POSLink SDK (not served): a batch close or clear request.
package com.pax.poslink;

import java.util.Arrays;

public class BatchRequest {
    static final String[] TRANS_TYPES = {"BATCHCLOSE", "BATCHCLEAR"};
    static final String[] EDC_TYPES = {"ALL", "CREDIT", "DEBIT", "EBT", "GIFT"};

    public int TransType = -1;
    public int EDCType = -1;

    public int ParseTransType(String name) { return Arrays.asList(TRANS_TYPES).indexOf(name); }

    public int ParseEDCType(String name) { return Arrays.asList(EDC_TYPES).indexOf(name); }
}
