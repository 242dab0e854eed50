/*
 * Holds one authorization held on an order: its id, amount, card number and card type. Gson fills
 * it from JSON, and it offers getters only.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One card authorization held on an order.
 */
public class OrderAuthPayDetail implements Serializable {

    /**
     * The boxed Long lets an absent key stay null instead of becoming 0. The same goes for the
     * Double amount, so unboxing either needs a null check first.
     */
    @SerializedName("authorizationID")
    @Expose
    private Long authorizationID;

    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;

    @SerializedName("cardType")
    @Expose
    private String cardType;

    public Long getAuthorizationID() {
        return authorizationID;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

}
