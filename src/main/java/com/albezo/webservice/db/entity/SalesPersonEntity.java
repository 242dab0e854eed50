/*
 * Holds one sales-person row tied to a transaction: the user id and server name, with the tax,
 * total, percent, percent amount and tip, as plain fields behind paired accessors. The class does
 * no arithmetic. How the percent amount relates to the percent and the total is left to the code
 * that fills it. Every number is a primitive and reads 0 until set.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the SalesPerson table.
 */
public class SalesPersonEntity implements Serializable {
    private long id;

    /** Column TransactionNumber. */
    private String transNumber;

    private long userId;

    private String serverName;

    private double tax;

    private double totalAmount;

    /**
     * No range or scale is enforced, so 15 and 0.15 are both accepted. The meaning of the value
     * rests with the callers.
     */
    private double percent;

    private double percentAmount;

    private double tipAmount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTransNumber() {
        return transNumber;
    }

    public void setTransNumber(String transNumber) {
        this.transNumber = transNumber;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public double getPercentAmount() {
        return percentAmount;
    }

    public void setPercentAmount(double percentAmount) {
        this.percentAmount = percentAmount;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }
}
