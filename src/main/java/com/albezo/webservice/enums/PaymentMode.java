/*
 * Defines the payment methods as an enum in which each constant carries an integer code and a
 * display label. Three static lookups convert between these forms: code to label, label to code,
 * and code to constant. toString returns the label rather than the constant name, so every
 * label-based lookup compares against texts such as "StoreCredit" or "Split", not "STORE_CREDIT".
 */
package com.albezo.webservice.enums;

import java.io.Serializable;

/**
 * The codes run 1 to 10 and then 12 to 13, so they cannot be derived from ordinal().
 */
public enum PaymentMode implements Serializable {
    CASH(1, "Cash"),
    CREDIT(2, "Credit"),
    DEBIT(3, "Debit"),
    CHECK(4, "Check"),
    GIFT(5, "Gift"),
    SPLIT_TENDER(6, "Split"),
    COUPON(7, "Coupon"),
    DWOLLA(8, "Dwolla"),
    STORE_CREDIT(9, "StoreCredit"),
    PAYPAL(10, "PayPal"),
    EBT(12, "EBT"),
    GIFT_ZIVO(13, "Gift Zivo");

    /**
     * Numeric code returned by getCode and matched by the static lookups.
     */
    private int paymentMode;
    /**
     * Display label returned by toString.
     */
    private String value;

    PaymentMode(int paymentMode, String value) {
        this.paymentMode = paymentMode;
        this.value = value;
    }

    public int getCode() {
        return paymentMode;
    }

    /**
     * Returns the display label for a code rather than the constant name: for example, 9 yields
     * "StoreCredit" and 6 yields "Split". An unmatched code such as 11 leaves name empty, so
     * callers get "" instead of null.
     */
    public static String getCodeById(int code) {
        String name = "";
        if (code == CREDIT.getCode()) {
            name = PaymentMode.CREDIT.toString();
        } else if (code == CASH.getCode()) {
            name = PaymentMode.CASH.toString();
        } else if (code == DEBIT.getCode()) {
            name = PaymentMode.DEBIT.toString();
        } else if (code == CHECK.getCode()) {
            name = PaymentMode.CHECK.toString();
        } else if (code == GIFT.getCode()) {
            name = PaymentMode.GIFT.toString();
        } else if (code == STORE_CREDIT.getCode()) {
            name = PaymentMode.STORE_CREDIT.toString();
        } else if (code == GIFT_ZIVO.getCode()) {
            name = PaymentMode.GIFT_ZIVO.toString();
        } else if (code == SPLIT_TENDER.getCode()) {
            name = PaymentMode.SPLIT_TENDER.toString();
        } else if (code == COUPON.getCode()) {
            name = PaymentMode.COUPON.toString();
        } else if (code == DWOLLA.getCode()) {
            name = PaymentMode.DWOLLA.toString();
        } else if (code == PAYPAL.getCode()) {
            name = PaymentMode.PAYPAL.toString();
        } else if (code == EBT.getCode()) {
            name = PaymentMode.EBT.toString();
        }

        return name;
    }

    /**
     * Compares the input case-insensitively against each label in turn and returns the matching
     * code, so "paypal" gives 10. Any unmatched text falls back to the CREDIT default and returns
     * 2. A null argument throws NullPointerException at the first equalsIgnoreCase call.
     */
    public static int getCodeByValue(String paymentMode) {
        PaymentMode paymentCode = CREDIT;
        if (paymentMode.equalsIgnoreCase(PaymentMode.CREDIT.toString())) {
            paymentCode = CREDIT;
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.CASH.toString())) {
            paymentCode = CASH;
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.DEBIT.toString())) {
            paymentCode = DEBIT;
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.CHECK.toString())) {
            paymentCode = CHECK;
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.GIFT.toString())) {
            paymentCode = GIFT;
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.STORE_CREDIT.toString())) {
            paymentCode = STORE_CREDIT;
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.GIFT_ZIVO.toString())) {
            paymentCode = GIFT_ZIVO;
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.SPLIT_TENDER.toString())) {
            paymentCode = SPLIT_TENDER;
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.COUPON.toString())) {
            paymentCode = COUPON;
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.DWOLLA.toString())) {
            paymentCode = DWOLLA;
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.PAYPAL.toString())) {
            paymentCode = PAYPAL;
        } else if (paymentMode.equalsIgnoreCase(PaymentMode.EBT.toString())) {
            paymentCode = EBT;
        } else if (paymentMode.equalsIgnoreCase("GIFT")) {
            paymentCode = GIFT;
        }
        return paymentCode.getCode();
    }

    /**
     * Unlike getCodeById, an unmatched code returns null rather than an empty value, so callers
     * must check the result before dereferencing it.
     */
    public static PaymentMode getPaymentModeById(int code) {
        if (code == CASH.getCode()) {
            return CASH;
        } else if (code == CREDIT.getCode()) {
            return CREDIT;
        } else if (code == DEBIT.getCode()) {
            return DEBIT;
        } else if (code == CHECK.getCode()) {
            return CHECK;
        } else if (code == GIFT.getCode()) {
            return GIFT;
        } else if (code == SPLIT_TENDER.getCode()) {
            return SPLIT_TENDER;
        } else if (code == COUPON.getCode()) {
            return COUPON;
        } else if (code == DWOLLA.getCode()) {
            return DWOLLA;
        } else if (code == STORE_CREDIT.getCode()) {
            return STORE_CREDIT;
        } else if (code == PAYPAL.getCode()) {
            return PAYPAL;
        } else if (code == EBT.getCode()) {
            return EBT;
        } else if (code == GIFT_ZIVO.getCode()) {
            return GIFT_ZIVO;
        }
        return null;
    }

    /**
     * Overrides the enum default, so String.valueOf and concatenation produce the label: GIFT_ZIVO
     * prints as "Gift Zivo".
     */
    public String toString() {
        return value;
    }
}
