/*
 * Holds one plan from the subscription list as it is read; with no setters, each field keeps what
 * was read.
 */
package com.albezo.servio.objects;

import java.util.ArrayList;

/**
 * One subscription plan: its id, name, prices and billing interval.
 */
public class PoyntSubscriptionStatusDetails {
    private String planId;
    private String name;
    private String interval;
    /**
     * Each price is in cents with its currency symbol.
     */
    private ArrayList<PoyntAmounts> amounts;

    public String getPlanId() {
        return planId;
    }

    public String getName() {
        return name;
    }

    public String getInterval() {
        return interval;
    }

    public ArrayList<PoyntAmounts> getAmounts() {
        return amounts;
    }
}
