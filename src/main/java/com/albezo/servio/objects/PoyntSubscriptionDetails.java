package com.albezo.servio.objects;

import java.util.ArrayList;

/**
 * A list of subscription plans with its total, as the billing service reports the app's
 * subscriptions (read with Gson).
 */
public class PoyntSubscriptionDetails {
    private ArrayList<PoyntSubscriptionStatusDetails> list;
    private int total;

    public ArrayList<PoyntSubscriptionStatusDetails> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
