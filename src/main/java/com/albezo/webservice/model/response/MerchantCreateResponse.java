/*
 * Reads the new merchant's id from the reply, as a string.
 */
package com.albezo.webservice.model.response;

import com.google.gson.annotations.SerializedName;

public class MerchantCreateResponse {

    @SerializedName("merchantId")
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

}
