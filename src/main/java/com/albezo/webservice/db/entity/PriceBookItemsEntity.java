/*
 * Holds one per-item price book entry, tying a price book id and an item SKU to a retail price and
 * a discount id. It has plain accessors and does no validation.
 */
package com.albezo.webservice.db.entity;

public class PriceBookItemsEntity {

    private int id;
    private int priceBookId;
    private String itemSKU;
    /**
     * Stored as a double, so a price like 4.10 is kept as its nearest binary value. The setter
     * accepts zero and negative values unchanged.
     */
    private double retailPrice;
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

    public String getItemSKU() {
        return itemSKU;
    }

    public void setItemSKU(String itemSKU) {
        this.itemSKU = itemSKU;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }
}
