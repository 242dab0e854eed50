/*
 * Holds the refund-state strings as constants whose values equal their names, on a
 * source-retention annotation.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RefundStatus {
    String NOT_REFUNDED = "NOT_REFUNDED";
    String FULL_REFUNDED = "FULL_REFUNDED";
    String PARTIAL_REFUNDED = "PARTIAL_REFUNDED";
}
