/*
 * Holds the user role identifiers as int constants on a source-retention annotation, so the
 * annotation never reaches the bytecode. The values run contiguously from 1 to 16.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RoleType {
    int CENTRAL_ADMIN = 1;
    int SYSTEM_ADMIN = 2;
    int FINANCIAL = 3;
    int ACCOUNTING = 4;
    int CLIENT = 5;
    int VENUE_GM = 6;
    int STORE_MANAGER = 7;
    int SUPERVISOR = 8;
    int CASHIER = 9;
    int ASSISTANT_STORE_MANAGER = 10;
    int TEMP = 11;
    int WAREHOUSE_GM = 12;
    int ZONE_MANAGER = 13;
    int HR_MANAGER = 14;
    int SUPPORT_MANAGER = 15;
    int VENDOR = 16;
}
