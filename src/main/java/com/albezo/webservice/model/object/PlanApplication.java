package com.albezo.webservice.model.object;

import com.google.gson.annotations.SerializedName;

/**
 * An application of the account's plan; status is ACTIVE when the plan allows it.
 */
public class PlanApplication {

    @SerializedName("clientID")
    private String clientID;

    @SerializedName("status")
    private String status;

    public String getClientID() {
        return clientID;
    }

    public String getStatus() {
        return status;
    }

}
