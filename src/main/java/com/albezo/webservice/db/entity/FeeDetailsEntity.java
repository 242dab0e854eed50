/*
 * Holds one fee definition as a mutable bean; nothing here computes a fee from its values.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the FeeDetails table.
 */
public class FeeDetailsEntity implements Serializable {
    private int feeID;

    private String logicalName;

    /**
     * reasonCode is an int, and this class defines no constants for it.
     */
    private int reasonCode;

    /**
     * feeRate and feePercentage are both stored, and both stay 0.0 until set. This class does not
     * choose between them or check that only one is set.
     */
    private double feeRate;

    private double feePercentage;

    private String status;

    public int getFeeID() {
        return feeID;
    }

    public void setFeeID(int feeID) {
        this.feeID = feeID;
    }

    public String getLogicalName() {
        return logicalName;
    }

    public void setLogicalName(String logicalName) {
        this.logicalName = logicalName;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public double getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(double feeRate) {
        this.feeRate = feeRate;
    }

    public double getFeePercentage() {
        return feePercentage;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
