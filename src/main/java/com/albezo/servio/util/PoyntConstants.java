package com.albezo.servio.util;

import com.albezo.servio.objects.PoyntSubscriptionDetails;
import com.google.gson.Gson;

/**
 * Subscription plans offered through the Poynt billing service, in the JSON form the service
 * uses for subscriptions. The plan catalogue (plan ids, names, prices) is store data that must be
 * filled in here; until then the list is empty and no plan can be bought.
 */
public class PoyntConstants {

    private static final String SUBSCRIPTION_PLANS_JSON = "{\"list\":[],\"total\":0}";

    public static PoyntSubscriptionDetails getPoyntSubscriptionDetails() {
        return new Gson().fromJson(SUBSCRIPTION_PLANS_JSON, PoyntSubscriptionDetails.class);
    }
}
