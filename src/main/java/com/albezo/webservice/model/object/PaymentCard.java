/*
 * Holds a card kept on file: its id, card number and type, with getters only.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A card kept on file for a customer.
 */
public class PaymentCard implements Serializable {

    /**
     * These fields have SerializedName but no Expose, so a Gson built with
     * excludeFieldsWithoutExposeAnnotation neither reads nor writes them.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("type")
    private String type;

    public Long getId() {
        return id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getType() {
        return type;
    }

}
