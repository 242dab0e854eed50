package com.albezo.webservice.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the REST calls that answer with a message only.
 */
public class ApiErrorResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

}
