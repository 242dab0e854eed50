/*
 * Holds the last sale, refund and exchange numbers as three independent Strings. The class
 * implements Serializable without a serialVersionUID, so Java derives one from the class shape,
 * and any change to its members changes that value.
 */
package com.albezo.webservice.model.object;

import java.io.Serializable;

/**
 * The last sale, refund and exchange transaction numbers used on this register.
 */
public class LastTxnNumber implements Serializable {
    /**
     * Each number is text, not a counter. Nothing here increments or compares them, and "0099" and
     * "99" are two different values.
     */
    private String saleTransactionNumber;

    private String refundTransactionNumber;

    private String exchangeTransactionNumber;

    public String getSaleTransactionNumber() {
        return saleTransactionNumber;
    }

    public void setSaleTransactionNumber(String saleTransactionNumber) {
        this.saleTransactionNumber = saleTransactionNumber;
    }

    public String getRefundTransactionNumber() {
        return refundTransactionNumber;
    }

    public void setRefundTransactionNumber(String refundTransactionNumber) {
        this.refundTransactionNumber = refundTransactionNumber;
    }

    public String getExchangeTransactionNumber() {
        return exchangeTransactionNumber;
    }

    public void setExchangeTransactionNumber(String exchangeTransactionNumber) {
        this.exchangeTransactionNumber = exchangeTransactionNumber;
    }
}
