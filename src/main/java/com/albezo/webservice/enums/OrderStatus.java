/*
 * Order status constants with SOURCE retention. Each value equals its constant name, except that
 * SENT_FOR_PROCESSING holds SENT FOR PROCESSING, with spaces.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderStatus {
    String INITIATED = "INITIATED";
    String SENT_FOR_PROCESSING = "SENT FOR PROCESSING";
    String PROCESSING = "PROCESSING";
    String READY = "READY";
    String DELIVERED = "DELIVERED";
    String CANCELED = "CANCELED";
    String MERGED = "MERGED";
}
