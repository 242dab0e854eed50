/*
 * Wraps only the order id for the order part of a card-on-file charge; it is set through its
 * setter and read by Gson.
 */
package com.albezo.webservice.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Order part of a card-on-file charge.
 */
public class ChargeOrder {

    @SerializedName("id")
    @Expose
    private String id;

    public void setId(String id) {
        this.id = id;
    }

}
