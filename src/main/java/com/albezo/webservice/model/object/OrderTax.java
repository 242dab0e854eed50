/*
 * Records one tax on an order item as a tax id and an amount.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tax charged on an order item.
 */
public class OrderTax implements Serializable {
    /**
     * Both fields are primitives, so a missing key in the JSON reads 0 for taxID and 0.0 for
     * amount.
     */
    @Expose
    @SerializedName("taxID")
    private int taxID;

    @Expose
    @SerializedName("amount")
    private double amount;

    public int getTaxID() {
        return taxID;
    }

    public void setTaxID(int taxID) {
        this.taxID = taxID;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
