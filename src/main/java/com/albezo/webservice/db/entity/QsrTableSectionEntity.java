/*
 * Describes one section of a table layout as stored and as exchanged through Gson, with every
 * field carrying @Expose and an explicit JSON key. The id is a primitive long and reads 0 when its
 * key is absent from incoming JSON. The other fields are object types and stay null.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Row of the QsrTableSectionEntity table, and the record as the REST API sends it.
 */
public class QsrTableSectionEntity implements Serializable {
    @Expose
    @SerializedName("sectionId")
    private long sectionId;

    @Expose
    @SerializedName("sectionName")
    private String sectionName;

    /**
     * The key is layoutID with a capital ID. Gson matches keys case-sensitively, so a payload that
     * sends layoutId leaves this field null.
     */
    @Expose
    @SerializedName("layoutID")
    private Long layoutID;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("modifiedBy")
    private Long modifiedBy;

    /**
     * A Long here, whereas QsrTableNameEntity sends modifiedOn as a String. The two keys share a
     * name but not a JSON type.
     */
    @Expose
    @SerializedName("modifiedOn")
    private Long modifiedOn;

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public Long getLayoutID() {
        return layoutID;
    }

    public void setLayoutID(Long layoutID) {
        this.layoutID = layoutID;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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
