/*
 * String constants for print states, with mixed case: printed, Not printed and Failed, so
 * comparisons must match that case exactly.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderPrintStatus {
    String PRINTED = "printed";
    String NOT_PRINTED = "Not printed";
    String FAILED = "Failed";
}
