/*
 * Groups a loyalty program's promotion links with one earn block and one redeem block. Gson writes
 * these as an array under promotions and nested objects under earn and redeem.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The merchant's loyalty program, the single row of loyalty_program: its earn and redeem
 * rules and linked promotions.
 */
public class LoyaltyProgramEntity implements Serializable {
    @Expose
    @SerializedName("setupID")
    private int setupID;

    @Expose
    @SerializedName("promotions")
    private List<LoyaltyPromotions> promotions;

    /**
     * The earn and redeem blocks each carry their own programID, and nothing here keeps them equal
     * to setupID or to each other. Whoever builds this object must set them consistently.
     */
    @Expose
    @SerializedName("earn")
    private LoyaltyEarn earn;

    @Expose
    @SerializedName("redeem")
    private LoyaltyRedeem redeem;

    public int getSetupID() {
        return setupID;
    }

    public void setSetupID(int setupID) {
        this.setupID = setupID;
    }

    public List<LoyaltyPromotions> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<LoyaltyPromotions> promotions) {
        this.promotions = promotions;
    }

    public LoyaltyEarn getEarn() {
        return earn;
    }

    public void setEarn(LoyaltyEarn earn) {
        this.earn = earn;
    }

    public LoyaltyRedeem getRedeem() {
        return redeem;
    }

    public void setRedeem(LoyaltyRedeem redeem) {
        this.redeem = redeem;
    }
}
