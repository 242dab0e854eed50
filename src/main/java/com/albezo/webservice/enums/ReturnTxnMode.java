/*
 * Holds the return-transaction modes as int constants from 0 to 3 on a source-only annotation.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReturnTxnMode {
    int NONE = 0;
    int COMPLETE = 1;
    int PARTIAL = 2;
    int UNVERIFIED = 3;
}
