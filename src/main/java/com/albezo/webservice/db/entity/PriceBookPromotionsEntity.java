/*
 * Holds one promotion row of a price book as plain fields behind paired accessors, with no logic
 * of its own.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the PriceBookPromotions table.
 */
public class PriceBookPromotionsEntity implements Serializable {
    private int id;

    /**
     * An int here, whereas PriceBookEntity keeps its priceBookId as a long, so an id above
     * 2,147,483,647 cannot be held in this field.
     */
    private int priceBookId;

    private String discountType;

    private int discountId;

    /**
     * The only boxed number in this class. It is null until set, and unboxing that null into a
     * double throws NullPointerException.
     */
    private Double discount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPriceBookId() {
        return priceBookId;
    }

    public void setPriceBookId(int priceBookId) {
        this.priceBookId = priceBookId;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }
}
