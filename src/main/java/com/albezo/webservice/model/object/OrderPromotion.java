/*
 * Records one promotion applied to an order item: its id, type, amount and the order item it
 * targets.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promotion applied to an order item.
 */
public class OrderPromotion implements Serializable {
    /**
     * promotionID is a primitive int, so a missing key reads 0, while the boxed orderItemID reads
     * null.
     */
    @Expose
    @SerializedName("promotionID")
    private int promotionID;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * amount is a double stored as given. The class pairs it with type but does not interpret type
     * or adjust the amount by it.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("orderItemID")
    private Long orderItemID;

    public int getPromotionID() {
        return promotionID;
    }

    public void setPromotionID(int promotionID) {
        this.promotionID = promotionID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Long getOrderItemID() {
        return orderItemID;
    }

    public void setOrderItemID(Long orderItemID) {
        this.orderItemID = orderItemID;
    }
}
