/*
 * Describes one plan feature for Gson: its id, name, description, key and status, a no-access
 * action, and a nested PlanAccess object under the planAccess JSON member. Every field is exposed,
 * so a Gson limited to @Expose fields writes the whole record.
 */
package com.albezo.webservice.db.entity;

import com.albezo.webservice.model.object.PlanAccess;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Row of the PlanFeature table, and the record as the REST API sends it.
 */
public class PlanFeatureEntity implements Serializable {
    /**
     * featureID is a boxed Long, unlike the primitive ids in the other classes, so it is null
     * until set, and a missing featureID in JSON stays null. Assigning it to a primitive long then
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("featureID")
    private Long featureID;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * noAccessAction is free text, and nothing here ties it to a fixed set of actions.
     */
    @Expose
    @SerializedName("noAccessAction")
    private String noAccessAction;

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("status")
    private String status;

    /** Who may use the feature; kept in the role and user mapping tables. */
    @Expose
    @SerializedName("planAccess")
    private PlanAccess planAccess;

    public Long getFeatureID() {
        return featureID;
    }

    public void setFeatureID(Long featureID) {
        this.featureID = featureID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNoAccessAction() {
        return noAccessAction;
    }

    public void setNoAccessAction(String noAccessAction) {
        this.noAccessAction = noAccessAction;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PlanAccess getPlanAccess() {
        return planAccess;
    }

    public void setPlanAccess(PlanAccess planAccess) {
        this.planAccess = planAccess;
    }
}
