/*
 * Carries one voided or deleted order line as a Gson data holder. Each field maps to the JSON key
 * named in its annotation, and the getters and setters only read and write that field, with no
 * checks or derived values.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An item voided or deleted from an order.
 */
public class VoidOrderItem implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * These are boxed Doubles, so each stays null when the JSON leaves its key out, and reading
     * code must null-check before unboxing. No line total is computed from quantity and
     * sellingPrice here.
     */
    @Expose
    @SerializedName("quantity")
    private Double quantity;

    @Expose
    @SerializedName("sellingPrice")
    private Double sellingPrice;

    @Expose
    @SerializedName("promotionAmount")
    private Double promotionAmount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public Double getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(Double promotionAmount) {
        this.promotionAmount = promotionAmount;
    }
}
