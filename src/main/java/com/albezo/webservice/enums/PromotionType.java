/*
 * Holds the promotion-type strings as implicitly static constants, used as plain values.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PromotionType {
    String DISCOUNT = "Discount";
    String COUPON = "Coupon";
}
