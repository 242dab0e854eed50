/*
 * Enumerates the transaction kinds as an enum in which each constant has an integer code and a
 * display label. getCode exposes the code, toString exposes the label, and the static getValue
 * maps a code back to its label. The codes run 1 to 7 and then 10 to 15, so ordinal() and code
 * differ for every constant after BATCH_CLEAR. For example, TIP_ADJUST has ordinal 7 but code 10.
 */
package com.albezo.webservice.enums;

import java.io.Serializable;

public enum TransactionType implements Serializable {
    SALE(1, "Sale"),
    REFUND(2, "Refund"),
    EXCHANGE(3, "Exchange"),
    VOID(4, "Void"),
    TRAINING_MODE(5, "Traning Mode"),
    BATCH_CLOSE(6, "BatchClose"),
    BATCH_CLEAR(7, "BatchClear"),

    TIP_ADJUST(10, "TipAdjust"),
    PRE_AUTH(11, "PreAuth"),
    POST_AUTH(12, "PostAuth"),

    VOID_SALE(13, "VoidSale"),
    VOID_AUTH(14, "VoidAuth"),
    VOID_POST_AUTH(15, "VoidPostAuth");


    /**
     * Numeric code for the transaction kind, returned by getCode and matched by getValue.
     */
    private int sSaleOption;
    /**
     * Label text returned by toString, reproduced exactly, including the spelling of
     * TRAINING_MODE's label.
     */
    private String value;

    TransactionType(int sSaleOption, String value) {
        this.sSaleOption = sSaleOption;
        this.value = value;
    }

    public int getCode() {
        return this.sSaleOption;
    }

    /**
     * Returns the label instead of the constant name, so VOID_POST_AUTH prints as "VoidPostAuth".
     */
    public String toString() {
        return value;
    }

    /**
     * Tests the code against each constant in turn and returns that constant's label, so 11 gives
     * "PreAuth". Codes with no constant, such as 0, 8, 9 or anything above 15, leave name
     * unchanged and return "" rather than null. The branch order does not matter because every
     * code is distinct.
     */
    public static String getValue(int code) {
        String name = "";
        if (code == TransactionType.SALE.getCode()) {
            name = TransactionType.SALE.toString();
        } else if (code == TransactionType.VOID.getCode()) {
            name = TransactionType.VOID.toString();
        } else if (code == TransactionType.REFUND.getCode()) {
            name = TransactionType.REFUND.toString();
        } else if (code == TransactionType.EXCHANGE.getCode()) {
            name = TransactionType.EXCHANGE.toString();
        } else if (code == TransactionType.BATCH_CLOSE.getCode()) {
            name = TransactionType.BATCH_CLOSE.toString();
        } else if (code == TransactionType.BATCH_CLEAR.getCode()) {
            name = TransactionType.BATCH_CLEAR.toString();
        } else if (code == TransactionType.TRAINING_MODE.getCode()) {
            name = TransactionType.TRAINING_MODE.toString();
        } else if (code == TransactionType.TIP_ADJUST.getCode()) {
            name = TransactionType.TIP_ADJUST.toString();
        } else if (code == TransactionType.PRE_AUTH.getCode()) {
            name = TransactionType.PRE_AUTH.toString();
        } else if (code == TransactionType.POST_AUTH.getCode()) {
            name = TransactionType.POST_AUTH.toString();
        } else if (code == TransactionType.VOID_SALE.getCode()) {
            name = TransactionType.VOID_SALE.toString();
        } else if (code == TransactionType.VOID_AUTH.getCode()) {
            name = TransactionType.VOID_AUTH.toString();
        } else if (code == TransactionType.VOID_POST_AUTH.getCode()) {
            name = TransactionType.VOID_POST_AUTH.toString();
        }
        return name;
    }
}
