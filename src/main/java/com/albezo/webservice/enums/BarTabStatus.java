/*
 * String constants for bar tab authorization states; with SOURCE retention the annotation itself
 * is dropped at compile time, while the constants stay usable.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BarTabStatus {
    String AUTH = "AUTH";
    /**
     * The value contains a space, so comparisons must use this exact text.
     */
    String POST_AUTH = "POST AUTH";
    String VOID_AUTH = "VOID AUTH";
}
