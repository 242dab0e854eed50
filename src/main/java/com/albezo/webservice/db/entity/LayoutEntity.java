/*
 * Carries one layout both as a database row and as the REST API's JSON, using Gson annotations;
 * each @SerializedName matches its Java field name.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Row of the layout table, and the record as the REST API sends it.
 */
public class LayoutEntity implements Serializable {
    /**
     * The numeric fields are boxed Longs, so a JSON object that lacks a key leaves the field null
     * rather than 0, and callers can tell a missing value from zero.
     */
    @Expose
    @SerializedName("layoutID")
    private Long layoutID;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("modifiedBy")
    private Long modifiedBy;

    /**
     * modifiedOn is a Long, and no unit or conversion is applied to it here.
     */
    @Expose
    @SerializedName("modifiedOn")
    private Long modifiedOn;

    public Long getLayoutID() {
        return layoutID;
    }

    public void setLayoutID(Long layoutID) {
        this.layoutID = layoutID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Long modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public Long getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(Long modifiedOn) {
        this.modifiedOn = modifiedOn;
    }
}
