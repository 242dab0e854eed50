/*
 * Sale and refund transaction kinds, each with a numeric code and a display label that toString
 * returns.
 */
package com.albezo.webservice.enums;

import java.io.Serializable;

public enum ItemTransactionType implements Serializable {
    SALE(1, "Sale"),
    REFUND(2, "Refund");

    @Override
    public String toString() {
        return value;
    }

    /**
     * SALE carries code 1 and REFUND code 2; this enum has no lookup from a code back to a
     * constant.
     */
    private int code;
    private String value;

    ItemTransactionType(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }
}
