/*
 * Records an amount activated for a transaction number, as a mutable bean.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the GiftCardActivation table.
 */
public class GiftCardActivationEntity implements Serializable {
    private int id;

    /** Column TranNumber. */
    private String transactionNumber;

    /**
     * activatedAmount is a boxed Double, so it can be null. Unboxing it, as in double d =
     * getActivatedAmount(), throws NullPointerException when it is null.
     */
    private Double activatedAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public Double getActivatedAmount() {
        return activatedAmount;
    }

    public void setActivatedAmount(Double activatedAmount) {
        this.activatedAmount = activatedAmount;
    }
}
