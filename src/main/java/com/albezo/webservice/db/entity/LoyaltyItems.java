/*
 * Pairs one item id with a point count, for the Gson-mapped earn and redeem lists. itemID is kept
 * as text, and points is an int that stays 0 when its key is absent.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Points given for one item.
 */
public class LoyaltyItems implements Serializable {
    @Expose
    @SerializedName("itemID")
    private String itemID;

    @Expose
    @SerializedName("points")
    private int points;

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
