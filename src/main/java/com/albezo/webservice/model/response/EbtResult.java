/*
 * Carries the amount asked for, the eligible amount and the items with their eligible flags. The
 * amounts are primitive doubles that read 0.0 when absent, and items is null then.
 */
package com.albezo.webservice.model.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EbtResult {

    @SerializedName("requestedAmount")
    private double requestedAmount;

    @SerializedName("eligibleAmount")
    private double eligibleAmount;

    @SerializedName("items")
    private List<EbtItem> items;

    public double getRequestedAmount() {
        return requestedAmount;
    }

    public double getEligibleAmount() {
        return eligibleAmount;
    }

    public List<EbtItem> getItems() {
        return items;
    }

}
