/*
 * Holds one discount record as a mutable bean with a clone method, so a caller can change a copy's
 * rate or status without touching the original instance.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the discount table.
 */
public class DiscountEntity implements Serializable, Cloneable {
    private int discountID;

    private String description;

    private double rate;

    private int discountType;

    /**
     * validFrom and validTo are ints with no ordering check, so validFrom may be after validTo.
     * The entity never tests whether a discount is currently valid.
     */
    private int validFrom;

    private int validTo;

    private String status;

    /**
     * discountClass (a String) and discountClassID (an int) are stored separately; setting one
     * does not update the other.
     */
    private String discountClass;

    private int discountClassID;

    private double maximumCost;

    private String discountOption;

    public int getDiscountID() {
        return discountID;
    }

    public void setDiscountID(int discountID) {
        this.discountID = discountID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiscountClass() {
        return discountClass;
    }

    public void setDiscountClass(String discountClass) {
        this.discountClass = discountClass;
    }

    public int getDiscountClassID() {
        return discountClassID;
    }

    public void setDiscountClassID(int discountClassID) {
        this.discountClassID = discountClassID;
    }

    public double getMaximumCost() {
        return maximumCost;
    }

    public void setMaximumCost(double maximumCost) {
        this.maximumCost = maximumCost;
    }

    public String getDiscountOption() {
        return discountOption;
    }

    public void setDiscountOption(String discountOption) {
        this.discountOption = discountOption;
    }

    /**
     * Field-by-field copy; every field is a primitive or a String, so the copy is independent.
     * Returns null if cloning fails.
     */
    @Override
    public DiscountEntity clone() {
        try {
            // Object.clone copies each field into a new instance, and the cast narrows its Object
            // result to the covariant return type declared here, so callers need no cast of their
            // own.
            return (DiscountEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
