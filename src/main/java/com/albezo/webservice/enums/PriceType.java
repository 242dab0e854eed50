/*
 * Holds the price-type strings as implicitly public static final constants on a source-only
 * annotation.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PriceType {
    String AMOUNT = "Amount";
    String PERCENTAGE = "Percentage";
}
