package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds the two status strings as implicitly static constants on a source-only annotation.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StatusType {
    String ACTIVE = "Active";
    String INACTIVE = "Inactive";
}
