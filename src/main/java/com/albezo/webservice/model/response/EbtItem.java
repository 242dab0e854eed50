package com.albezo.webservice.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * A sale item in an EBT eligibility request and reply.
 */
public class EbtItem {

    @SerializedName("itemID")
    private String itemID;

    @SerializedName("quantity")
    private double quantity;

    @SerializedName("totalAmount")
    private double totalAmount;

    /** Set by the server: whether EBT may pay for the item. */
    @SerializedName("eligible")
    private boolean eligible;

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean getEligible() {
        return eligible;
    }

}
