/*
 * Wraps a single promotion id, so the program's promotions list serializes as an array of objects
 * with a promotionID key. A missing key reads as 0.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promotion (discount) linked to the loyalty program.
 */
public class LoyaltyPromotions implements Serializable {
    @Expose
    @SerializedName("promotionID")
    private int promotionID;

    public int getPromotionID() {
        return promotionID;
    }

    public void setPromotionID(int promotionID) {
        this.promotionID = promotionID;
    }
}
