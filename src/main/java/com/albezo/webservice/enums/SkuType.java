package com.albezo.webservice.enums;

/**
 * SKU type of an item, stored as its code in the item's extended info (SKU_TYPE).
 */
public enum SkuType {
    /** The quantity must be entered when the item is sold. */
    FORCE_QUANTITY(1);

    private final int code;

    SkuType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
