/*
 * Holds one exchange transaction record as a mutable bean with no validation. The sale and refund
 * values are separate Strings that this class never checks against each other or against
 * transactionNo.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the ExchangeTransaction table.
 */
public class ExchangeTransactionEntity implements Serializable {
    private long transactionId;

    /**
     * transactionType is a long code, and this class defines no constants for it.
     */
    private long transactionType;

    /** Column TransactionNumber. */
    private String transactionNo;

    private String transactionSale;

    private String transactionRefund;

    /**
     * transactionDate is a long that stays 0 until set, so an unset date cannot be told apart from
     * a stored 0.
     */
    private long transactionDate;

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public long getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(long transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getTransactionSale() {
        return transactionSale;
    }

    public void setTransactionSale(String transactionSale) {
        this.transactionSale = transactionSale;
    }

    public String getTransactionRefund() {
        return transactionRefund;
    }

    public void setTransactionRefund(String transactionRefund) {
        this.transactionRefund = transactionRefund;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(long transactionDate) {
        this.transactionDate = transactionDate;
    }
}
