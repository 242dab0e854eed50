/*
 * One fee as sent or received through Gson, with its rate, percentage, status and the tenders it
 * applies to, held as strings. Every field carries @Expose, so all of them take part in both
 * directions even under a Gson that excludes unexposed fields.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A fee with the tenders it applies to.
 */
public class FeeDetailsItem implements Serializable {
    @Expose
    @SerializedName("feeID")
    private int feeID;

    @Expose
    @SerializedName("logicalName")
    private String logicalName;

    /**
     * An int, so it reads 0 when the key is absent.
     */
    @Expose
    @SerializedName("reasonCode")
    private int reasonCode;

    /**
     * The fixed rate and the percentage are separate doubles, and both read 0.0 when absent.
     * Nothing here decides which of the two applies.
     */
    @Expose
    @SerializedName("feeRate")
    private double feeRate;

    @Expose
    @SerializedName("feePercentage")
    private double feePercentage;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The tenders arrive as plain strings here, whereas FeesWithTender holds FeeTenderEntity
     * objects for the same pairing. The list is null when the key is absent.
     */
    @Expose
    @SerializedName("tenderDetails")
    private List<String> tenderDetails;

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

    public List<String> getTenderDetails() {
        return tenderDetails;
    }

    public void setTenderDetails(List<String> tenderDetails) {
        this.tenderDetails = tenderDetails;
    }
}
