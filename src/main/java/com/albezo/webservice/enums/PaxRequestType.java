/*
 * Integer request-type codes written in hexadecimal; NONE through BATCH_CLEAR hold the plain
 * values 0 to 7.
 */
package com.albezo.webservice.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaxRequestType {

    int NONE = 0x00000000;
    int PAYMENT_REQUEST = 0x00000001;
    int MANAGE_REQUEST = 0x00000002;
    int REPORT_REQUEST = 0x00000003;
    int EBT_INQUIRY = 0x00000004;
    int TIP_ADJUSTMENT = 0x00000005;
    int BATCH_CLOSE = 0x00000006;
    int BATCH_CLEAR = 0x00000007;
}
