/*
 * Order source constants; with no @Retention present, the annotation gets the default CLASS
 * retention, and PHONE ORDER and BAR TAB contain spaces.
 */
package com.albezo.webservice.enums;

public @interface OrderSource {
    String QSR = "QSR";
    String TABLE = "TABLE";
    String DELIVERY = "DELIVERY";
    String TIKT = "TIKT";
    String PHONE_ORDER = "PHONE ORDER";
    String BAR_TAB = "BAR TAB";
    String OTHER = "OTHER";
}
