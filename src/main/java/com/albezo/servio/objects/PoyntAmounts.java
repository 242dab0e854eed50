package com.albezo.servio.objects;

/**
 * A price of a subscription plan, in cents, with its currency symbol.
 */
public class PoyntAmounts {
    private String symbol;
    private long value;

    public String getSymbol() {
        return symbol;
    }

    public long getValue() {
        return value;
    }
}
