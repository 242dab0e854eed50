/*
 * Holds the authorizations on an order as a total amount and a list of per-card details, both read
 * from JSON and exposed through getters.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The authorizations held on an order.
 */
public class OrderPayAuthorization implements Serializable {

    /** Total authorized. */
    @SerializedName("amount")
    @Expose
    private Double amount;

    /**
     * null when the JSON omits details. The total amount is taken as sent and not recomputed from
     * this list.
     */
    @SerializedName("details")
    @Expose
    private List<OrderAuthPayDetail> details;

    public Double getAmount() {
        return amount;
    }

    public List<OrderAuthPayDetail> getDetails() {
        return details;
    }

}
