/*
 * Holds the earning settings of a loyalty program as a Gson-mapped bean: an eligible amount, point
 * counts, and lists of attribute and item point rules. Each field carries @Expose and
 * @SerializedName with its own Java name, so the JSON keys match the fields, and a Gson built to
 * skip unexposed fields still writes them. The class only stores values and computes nothing.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * How points are earned: per eligible amount, capped at maxPoints, plus points per item or
 * attribute. Stored in the earn columns of loyalty_program.
 */
public class LoyaltyEarn implements Serializable {
    /**
     * programID is a primitive int, so a JSON body without programID leaves it at 0 rather than
     * null, and an absent id cannot be told apart from id 0.
     */
    @Expose
    @SerializedName("programID")
    private int programID;

    /**
     * eligibleAmount is a double, so an amount such as 10.5 keeps its fraction, while points and
     * maxPoints are whole ints.
     */
    @Expose
    @SerializedName("eligibleAmount")
    private double eligibleAmount;

    @Expose
    @SerializedName("points")
    private int points;

    @Expose
    @SerializedName("maxPoints")
    private int maxPoints;

    @Expose
    @SerializedName("earnAttributes")
    private List<LoyaltyAttributes> earnAttributes;

    /**
     * earnItems stays null, not empty, when the JSON omits the key, so anyone reading getEarnItems
     * must check for null before iterating.
     */
    @Expose
    @SerializedName("earnItems")
    private List<LoyaltyItems> earnItems;

    public int getProgramID() {
        return programID;
    }

    public void setProgramID(int programID) {
        this.programID = programID;
    }

    public double getEligibleAmount() {
        return eligibleAmount;
    }

    public void setEligibleAmount(double eligibleAmount) {
        this.eligibleAmount = eligibleAmount;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getMaxPoints() {
        return maxPoints;
    }

    public void setMaxPoints(int maxPoints) {
        this.maxPoints = maxPoints;
    }

    public List<LoyaltyAttributes> getEarnAttributes() {
        return earnAttributes;
    }

    public void setEarnAttributes(List<LoyaltyAttributes> earnAttributes) {
        this.earnAttributes = earnAttributes;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through the returned list alter
     * this object.
     */
    public List<LoyaltyItems> getEarnItems() {
        return earnItems;
    }

    public void setEarnItems(List<LoyaltyItems> earnItems) {
        this.earnItems = earnItems;
    }
}
