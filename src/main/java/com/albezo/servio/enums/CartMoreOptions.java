/*
 * Enumerates four cart option constants; enum constants serialize by name.
 */
package com.albezo.servio.enums;

import java.io.Serializable;

public enum CartMoreOptions implements Serializable {
    CLEAR_CART,
    TAX_EXEMPT,
    TXN_DISCOUNT,
    TXN_COUPON
}
