/*
 * Four discount kinds, each carrying a numeric id from getId and a text value that toString
 * returns in place of the constant name.
 */
package com.albezo.webservice.enums;

import java.io.Serializable;

public enum DiscountType implements Serializable {
    PERCENTAGE(1, "PERCENTAGE"),
    /**
     * toString gives COST here and TOTAL_AMOUNT for AMOUNT, so for these two constants the text
     * differs from name().
     */
    COST_PRESET_PERCENTAGE(2, "COST"),
    MULTIPLE_DISCOUNT(3, "MULTIPLE_DISCOUNT"),
    AMOUNT(4, "TOTAL_AMOUNT");

    private int typeId;
    private String value;

    @Override
    public String toString() {
        return value;
    }

    DiscountType(int Id, String value) {
        this.typeId = Id;
        this.value = value;
    }

    public int getId() {
        return typeId;
    }
}
