/*
 * Holds one price book attribute rule: a price book id, an attribute given as a type string plus a
 * numeric id, and a discount id. It only stores values and declares no table or column constants.
 */
package com.albezo.webservice.db.entity;

public class PriceBookAttrsEntity
{

    private int id;
    private int priceBookId;
    private String attributeType;
    private int attributeId;
    /**
     * The int ids default to 0 when never set, so this class alone cannot tell a stored 0 apart
     * from an unset discount.
     */
    private int discountId;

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

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }
}
