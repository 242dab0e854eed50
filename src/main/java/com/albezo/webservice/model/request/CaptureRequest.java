/*
 * Builds the JSON body of an authorization capture through setters only. Amounts travel as
 * strings, so the caller chooses the formatting, such as "12.50". Any field left unset is null
 * and, under Gson's default settings, is left out of the JSON.
 */
package com.albezo.webservice.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of an authorization capture (settlement).
 */
public class CaptureRequest {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("tipAmount")
    @Expose
    private String tipAmount;

    @SerializedName("reason")
    @Expose
    private String reason;

    public void setId(String id) {
        this.id = id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
