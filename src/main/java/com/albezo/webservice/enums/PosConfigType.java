/*
 * Enumerates point-of-sale configuration keys, each mapped to the exact string that toString and
 * getName both return. Several strings differ from their constant names: DSR_BATCH_SYNC_TXN_LIMIT
 * maps to "BATCH_SYNC_TXN_LIMIT", and QP_HIDE_OUTOFSTOCK uses hyphens.
 */
package com.albezo.webservice.enums;

import java.io.Serializable;

public enum PosConfigType implements Serializable {
    QP_HIDE_OUTOFSTOCK("QP-HIDE-OUTOFSTOCK"),
    PACKAGE_ITEM_SALE("PACKAGE_ITEM_SALE"),
    PACKAGE_ITEM_REFUND("PACKAGE_ITEM_REFUND"),
    MULTI_ITEM_DISC("MULTI_ITEM_DISC"),
    AUTO_FEE_TXN("AUTO_FEE_TXN"),
    DSR_BATCH_SYNC_TXN_LIMIT("BATCH_SYNC_TXN_LIMIT"),
    ENABLE_MASTER_SYNC("ENABLE_MASTER_SYNC"),
    PRINT_MERCHANT_COPY("PRINT_MERCHANT_COPY"),
    ENABLE_FEEDBK("ENABLE_FEEDBK"),
    ENABLE_EDGE("ENABLE_EDGE"),
    SERVIO_RESTAURANT_MODE("SERVIO_RESTAURANT_MODE"),
    ENABLE_EXPEDITOR_MODE("ENABLE_EXPEDITOR_MODE"),
    DISABLE_EBT_TAXATION("DISABLE_EBT_TAXATION"),
    RC_SIGNATURE_UPLOAD("RC_SIGNATURE_UPLOAD");

    private String value;

    PosConfigType(String value) {
        this.value = value;
    }

    /**
     * Returns the configuration key string, not the constant name.
     */
    public String toString() {
        return value;
    }

    public String getName() {
        return this.value;
    }
}
