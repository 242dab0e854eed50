package com.albezo.webservice.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the e-mail receipt call: the transaction and the address to send its receipt to.
 */
public class EmailReceiptRequest {

    @SerializedName("txnNumber")
    private final String txnNumber;

    @SerializedName("email")
    private final String email;

    public EmailReceiptRequest(String txnNumber, String email) {
        this.txnNumber = txnNumber;
        this.email = email;
    }
}
