// Stand-in for the PAX POSLink SDK (not served): a manage request (read a card account, get or set a terminal variable).
package com.pax.poslink;

import java.util.Arrays;

public class ManageRequest {
    static final String[] TRANS_TYPES = {"INPUTACCOUNT", "GETVAR", "SETVAR"};
    static final String[] EDC_TYPES = {"ALL", "CREDIT", "DEBIT", "EBT", "GIFT"};
    static final String[] TRANS = {"UNKNOWN"};

    public int TransType = -1;
    public int EDCType = -1;
    public int Trans = -1;
    public String MagneticSwipeEntryFlag, ManualEntryFlag, ContactlessEntryFlag, ContactEMVEntryFlag, ScannerEntryFlag;
    public String TimeOut;
    public String VarName, VarValue;

    public int ParseTransType(String name) { return Arrays.asList(TRANS_TYPES).indexOf(name); }

    public int ParseEDCType(String name) { return Arrays.asList(EDC_TYPES).indexOf(name); }

    public int ParseTrans(String name) { return Arrays.asList(TRANS).indexOf(name); }
}
