/*
 * Serializable holder for one coupon: id, description, amount, validity bounds, integer flags,
 * repeat settings, a summary and a status. Every accessor reads or writes its field directly, with
 * no checks, so numbers read 0 and Strings null until set.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the Coupon table.
 */
public class CouponEntity implements Serializable {
    private int couponID;

    private String description;

    /**
     * A double, 0.0 until set; this class does no rounding.
     */
    private double amount;

    /**
     * validFrom and validTo are plain ints. Nothing here checks that validFrom is not later than
     * validTo.
     */
    private int validFrom;

    private int validTo;

    /**
     * itemOnly, generalPurpose and repeats are ints, not booleans, and this class gives no meaning
     * to any particular value.
     */
    private int itemOnly;

    private int generalPurpose;

    private int repeats;

    /**
     * Stored as given; it is not parsed or checked against repeats.
     */
    private String repeatsOn;

    private String summary;

    /**
     * Any String is accepted, null included; no set of statuses is enforced here.
     */
    private String status;

    public int getCouponID() {
        return couponID;
    }

    public void setCouponID(int couponID) {
        this.couponID = couponID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(int validFrom) {
        this.validFrom = validFrom;
    }

    public int getValidTo() {
        return validTo;
    }

    public void setValidTo(int validTo) {
        this.validTo = validTo;
    }

    public int getItemOnly() {
        return itemOnly;
    }

    public void setItemOnly(int itemOnly) {
        this.itemOnly = itemOnly;
    }

    public int getGeneralPurpose() {
        return generalPurpose;
    }

    public void setGeneralPurpose(int generalPurpose) {
        this.generalPurpose = generalPurpose;
    }

    public int getRepeats() {
        return repeats;
    }

    public void setRepeats(int repeats) {
        this.repeats = repeats;
    }

    public String getRepeatsOn() {
        return repeatsOn;
    }

    public void setRepeatsOn(String repeatsOn) {
        this.repeatsOn = repeatsOn;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
