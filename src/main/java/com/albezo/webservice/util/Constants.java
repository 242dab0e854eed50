package com.albezo.webservice.util;

public class Constants {

    // Item Id held for fees
    public static final String FEES_ITEM_ID = "FEEID###";
    /**
     * UPC carried on fee lines, used together with FEES_ITEM_ID.
     */
    public static final String FEES_UPC = "FEES";

    // Item Id held for rebates
    public static final String REBATE_FEE_ITEM_ID = "REBATE###";

    // Item Id held for appointment schedules
    public static final String APPT_ITEM_ID = "APPTID###";

    /**
     * Key for passing a transaction number as an Intent extra.
     */
    public static final String INTENT_EXTRA_TXN_NUMBER = "TXN_NUMBER";

}
