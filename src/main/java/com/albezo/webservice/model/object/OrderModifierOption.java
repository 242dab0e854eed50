/*
 * Describes one chosen option of an item modifier: the option id, its name, the name of the
 * modifier it belongs to, and an amount, all as Strings.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An option chosen for a modifier of an order item.
 */
public class OrderModifierOption implements Serializable {
    @Expose
    @SerializedName("optionID")
    private String optionID;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * modifierName carries the parent modifier's name alongside the option's own name, so both
     * travel together in each option's JSON.
     */
    @Expose
    @SerializedName("modifierName")
    private String modifierName;

    /**
     * amount is a String, unlike the double amounts in OrderTax and OrderPromotion. Callers parse
     * it before doing arithmetic; a value such as "1.50" is kept exactly as sent.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    public String getOptionID() {
        return optionID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
