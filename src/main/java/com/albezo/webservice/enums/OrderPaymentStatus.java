/*
 * String constants for order payment states; PARTIALLY_PAID holds PARTIALLY PAID, with a space in
 * it.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderPaymentStatus {
    String PAID = "PAID";
    String PARTIALLY_PAID = "PARTIALLY PAID";
    String UNPAID = "UNPAID";
}
