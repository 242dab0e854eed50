/*
 * Holds an account's plan permissions as two lists, applications and features, plus a message, all
 * mapped by Gson from the keys in the annotations. A key missing from the JSON leaves its field
 * null.
 */
package com.albezo.webservice.model.response;

import com.albezo.webservice.db.entity.PlanFeatureEntity;
import com.albezo.webservice.model.object.PlanApplication;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Applications and features the account's plan grants.
 */
public class PermissionsResponse {

    @SerializedName("applications")
    private List<PlanApplication> applications;

    @SerializedName("features")
    private List<PlanFeatureEntity> features;

    @SerializedName("message")
    private String message;

    public List<PlanApplication> getApplications() {
        return applications;
    }

    public List<PlanFeatureEntity> getFeatures() {
        return features;
    }

    public String getMessage() {
        return message;
    }

    /**
     * setMessage is the only setter, so the lists can be filled only by deserialization.
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
