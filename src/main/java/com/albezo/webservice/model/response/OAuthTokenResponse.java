/*
 * Holds the bearer token that Gson reads from the access_token key of an OAuth token reply.
 */
package com.albezo.webservice.model.response;

import com.google.gson.annotations.SerializedName;

public class OAuthTokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

}
