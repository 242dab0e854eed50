/*
 * Bundles a loyalty program type, redeem type, discount id, points balance and redeem rate. Every
 * field is read and written through a plain getter and setter.
 */
package com.albezo.webservice.model.object;

import java.io.Serializable;

/**
 * Points a customer can redeem and the discount they give.
 */
public class LoyaltyRedeemData implements Serializable {
    /**
     * Primitive fields start at 0 until set, so an unset programType or discountId reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    private int programType;

    private String redeemType;

    private int discountId;

    /**
     * points is a long, so a balance above the int limit of 2,147,483,647 still fits.
     */
    private long points;

    /**
     * Stored as a double as given. No rounding or range check is applied here.
     */
    private double redeemRate;

    public int getProgramType() {
        return programType;
    }

    public void setProgramType(int programType) {
        this.programType = programType;
    }

    public String getRedeemType() {
        return redeemType;
    }

    public void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public double getRedeemRate() {
        return redeemRate;
    }

    public void setRedeemRate(double redeemRate) {
        this.redeemRate = redeemRate;
    }
}
