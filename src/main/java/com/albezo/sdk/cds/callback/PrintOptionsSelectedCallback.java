package com.albezo.sdk.cds.callback;

/**
 * The customer's answers on the receipt screens.
 */
public interface PrintOptionsSelectedCallback {

    int NO_RECEIPT = 0;
    int PRINT = 1;
    int EMAIL = 2;

    /**
     * option is NO_RECEIPT, PRINT or EMAIL; emailId is the address entered for EMAIL, else null.
     */
    void onPrintOptionSelected(int option, String emailId);

    /**
     * The star rating the customer gave during the transaction (0 when none).
     */
    void onFeedback(float rating);
}
