package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds the table shape labels: CIRCLE's value is "Round", not "Circle".
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TableShape {
    String CIRCLE = "Round";
    String RECTANGLE = "Rectangle";
}
