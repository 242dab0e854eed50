/*
 * Gives the EBT eligibility call the amount asked for and the sale items. It uses the same EbtItem
 * type that EbtResult returns with the eligible flag filled in. requestedAmount is a primitive, so
 * it is sent as 0.0 if never set.
 */
package com.albezo.webservice.model.request;

import com.albezo.webservice.model.response.EbtItem;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * EBT eligibility request: the amount asked for and every sale item.
 */
public class EbtRequest {

    @SerializedName("requestedAmount")
    private double requestedAmount;

    @SerializedName("items")
    private List<EbtItem> items;

    public void setRequestedAmount(double requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public void setItems(List<EbtItem> items) {
        this.items = items;
    }

}
