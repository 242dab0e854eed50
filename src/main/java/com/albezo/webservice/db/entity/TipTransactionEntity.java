/*
 * Holds one tip record as a plain bean, where each field is set and read through its own accessor
 * with no checks or conversion.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the TipTransaction table.
 */
public class TipTransactionEntity implements Serializable {
    /**
     * An int ID, so an entity that was never set reads 0.
     */
    private int tipID;

    private String transactionNumber;

    /**
     * The date is kept as text, and any parsing or time zone handling happens outside this class.
     */
    private String transactionDate;

    /**
     * A double that starts at 0.0 and holds values in binary floating point, so for example 0.1 +
     * 0.2 gives 0.30000000000000004 unless the result is rounded.
     */
    private double tipAmount;

    /**
     * The auth code and the reference number are free text and stay null until set.
     */
    private String authCode;

    private String referenceNumber;

    public int getTipID() {
        return tipID;
    }

    public void setTipID(int tipID) {
        this.tipID = tipID;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
}
