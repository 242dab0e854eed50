/*
 * Holds the redeeming settings of a loyalty program as a Gson bean: point bounds, a redemption
 * value with its type, a cap on redeemable value with its own type, and attribute and item lists.
 * The two type fields are free strings, and nothing here checks them against the numbers beside
 * them. How these values are read is left to the code that uses them.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * How points are redeemed: in steps of minRedeemPoints up to maxRedeemPoints, each step
 * worth redeemValue (an amount or a percentage). Stored in the redeem columns of loyalty_program.
 */
public class LoyaltyRedeem implements Serializable {
    @Expose
    @SerializedName("programID")
    private int programID;

    /**
     * Nothing here enforces minRedeemPoints <= maxRedeemPoints, and both default to 0 when absent
     * from the JSON.
     */
    @Expose
    @SerializedName("minRedeemPoints")
    private int minRedeemPoints;

    @Expose
    @SerializedName("maxRedeemPoints")
    private int maxRedeemPoints;

    /**
     * redeemValueType is a plain String with no default, so it is null when the JSON lacks it.
     * Compare it starting from a known literal, as in "x".equals(type), so a null does not throw
     * NullPointerException.
     */
    @Expose
    @SerializedName("redeemValueType")
    private String redeemValueType;

    @Expose
    @SerializedName("redeemValue")
    private double redeemValue;

    /**
     * maxRedeemableValueType is set independently of redeemValueType, so the cap may carry a
     * different type from the redemption value.
     */
    @Expose
    @SerializedName("maxRedeemableValueType")
    private String maxRedeemableValueType;

    @Expose
    @SerializedName("maxRedeemableValue")
    private double maxRedeemableValue;

    @Expose
    @SerializedName("redeemAttributes")
    private List<LoyaltyAttributes> redeemAttributes;

    /**
     * redeemItems follows the same null-when-absent rule as the earn lists, and its getter hands
     * back the stored list without copying.
     */
    @Expose
    @SerializedName("redeemItems")
    private List<LoyaltyItems> redeemItems;

    public int getProgramID() {
        return programID;
    }

    public void setProgramID(int programID) {
        this.programID = programID;
    }

    public int getMinRedeemPoints() {
        return minRedeemPoints;
    }

    public void setMinRedeemPoints(int minRedeemPoints) {
        this.minRedeemPoints = minRedeemPoints;
    }

    public int getMaxRedeemPoints() {
        return maxRedeemPoints;
    }

    public void setMaxRedeemPoints(int maxRedeemPoints) {
        this.maxRedeemPoints = maxRedeemPoints;
    }

    public String getRedeemValueType() {
        return redeemValueType;
    }

    public void setRedeemValueType(String redeemValueType) {
        this.redeemValueType = redeemValueType;
    }

    public double getRedeemValue() {
        return redeemValue;
    }

    public void setRedeemValue(double redeemValue) {
        this.redeemValue = redeemValue;
    }

    public String getMaxRedeemableValueType() {
        return maxRedeemableValueType;
    }

    public void setMaxRedeemableValueType(String maxRedeemableValueType) {
        this.maxRedeemableValueType = maxRedeemableValueType;
    }

    public double getMaxRedeemableValue() {
        return maxRedeemableValue;
    }

    public void setMaxRedeemableValue(double maxRedeemableValue) {
        this.maxRedeemableValue = maxRedeemableValue;
    }

    public List<LoyaltyAttributes> getRedeemAttributes() {
        return redeemAttributes;
    }

    public void setRedeemAttributes(List<LoyaltyAttributes> redeemAttributes) {
        this.redeemAttributes = redeemAttributes;
    }

    public List<LoyaltyItems> getRedeemItems() {
        return redeemItems;
    }

    public void setRedeemItems(List<LoyaltyItems> redeemItems) {
        this.redeemItems = redeemItems;
    }
}
