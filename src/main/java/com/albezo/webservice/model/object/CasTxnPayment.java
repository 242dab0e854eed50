/*
 * One payment inside a CasTxnData transaction, filled only by Gson from the matching JSON keys and
 * read through getters, since the class has no setters.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment of a CasTxnData transaction.
 */
public class CasTxnPayment {

    @SerializedName("transactionNumber")
    @Expose
    private String transactionNumber;

    /**
     * An int, so it reads 0 when the key is absent. The text form of the mode comes in mode.
     */
    @SerializedName("payModeID")
    @Expose
    private int payModeID;

    @SerializedName("mode")
    @Expose
    private String mode;

    /**
     * A double parsed from the JSON number, so a payment with no amount key reads 0.0.
     */
    @SerializedName("amount")
    @Expose
    private double amount;

    /**
     * The card fields, auth code and reference number are plain strings, null for payments whose
     * JSON lacks them.
     */
    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;

    @SerializedName("cardType")
    @Expose
    private String cardType;

    @SerializedName("authCode")
    @Expose
    private String authCode;

    @SerializedName("referenceNumber")
    @Expose
    private String referenceNumber;

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public int getPayModeID() {
        return payModeID;
    }

    public String getMode() {
        return mode;
    }

    public double getAmount() {
        return amount;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

}
