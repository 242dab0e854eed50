/*
 * Plain data holder for one chosen option under a cart line, with its name, unit price and
 * quantity; there is no validation or logic, unset numbers read as 0 and an unset name reads as
 * null.
 */
package com.albezo.sdk.cds.model;

/**
 * A chosen modifier option under a cart line; optionPrice is the unit price.
 */
public class ModifierOptionsEntity {

    private String optionName;
    private double optionPrice;
    /**
     * A double, so a fractional quantity can be stored as it stands.
     */
    private double quantity;

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public double getOptionPrice() {
        return optionPrice;
    }

    public void setOptionPrice(double optionPrice) {
        this.optionPrice = optionPrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
}
