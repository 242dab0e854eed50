/*
 * Maps one attribute, identified by a type String and an int id, to a points value, exposed to
 * Gson under the same key names.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Points given for items of one attribute (category, season, style, department,
 * subcategory, colour, brand or size).
 */
public class LoyaltyAttributes implements Serializable {
    /**
     * attributeType is free text; nothing here limits it to the attribute kinds listed above.
     */
    @Expose
    @SerializedName("attributeType")
    private String attributeType;

    @Expose
    @SerializedName("attributeID")
    private int attributeID;

    /**
     * points is an int, so a missing JSON key leaves it at 0, and no sign check stops a negative
     * value.
     */
    @Expose
    @SerializedName("points")
    private int points;

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public int getAttributeID() {
        return attributeID;
    }

    public void setAttributeID(int attributeID) {
        this.attributeID = attributeID;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
