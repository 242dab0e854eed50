/*
 * Holds one loyalty row of a POS transaction as a mutable bean. Each column value goes in through
 * its setter and comes back unchanged from its getter, with no checks, defaults or links between
 * fields. Every numeric field is a primitive, so a field that was never set reads as 0 or 0.0, and
 * a caller cannot tell an unset value from a stored zero. The String fields read as null until
 * set.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the PosTransactionLoyalty table.
 */
public class PosTxnLoyaltyEntity implements Serializable {
    private int loyaltyTxnID;

    private int programID;

    private String transactionNumber;

    private String customerNumber;

    private String rewardType;

    /**
     * A long, so point totals above 2,147,483,647 (the int limit) still fit.
     */
    private long points;

    /**
     * The amounts are binary doubles, so a sum such as 0.1 + 0.2 comes out as 0.30000000000000004.
     * Round them before comparing or displaying.
     */
    private double eligibleAmount;

    /**
     * A primitive int, so a row with no discount reads as 0 here, not null.
     */
    private int discountID;

    private double discountAmount;

    private String itemID;

    public int getLoyaltyTxnID() {
        return loyaltyTxnID;
    }

    public void setLoyaltyTxnID(int loyaltyTxnID) {
        this.loyaltyTxnID = loyaltyTxnID;
    }

    public int getProgramID() {
        return programID;
    }

    public void setProgramID(int programID) {
        this.programID = programID;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public double getEligibleAmount() {
        return eligibleAmount;
    }

    public void setEligibleAmount(double eligibleAmount) {
        this.eligibleAmount = eligibleAmount;
    }

    public int getDiscountID() {
        return discountID;
    }

    public void setDiscountID(int discountID) {
        this.discountID = discountID;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }
}
