/*
 * String constants naming the order operation kinds, with SOURCE retention.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderOperationType {
    String ORDER = "ORDER";
    String ITEM_DELETE = "ITEM_DELETE";
}
