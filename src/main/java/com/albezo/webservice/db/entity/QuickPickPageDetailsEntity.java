/*
 * Carries one tile of a quick-pick page as stored and as exchanged through Gson, with every field
 * carrying @Expose and an explicit JSON key. Unlike the menu and page classes, even the id is a
 * boxed Integer. Every field here is therefore an object type and stays null when its key is
 * missing.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Row of the quickpick_page_details table, and the record as the REST API sends it.
 */
public class QuickPickPageDetailsEntity implements Serializable {
    /**
     * These keys spell quickpick with a lower-case p, as in quickpickPageDetailsID and
     * quickpickPageID, while QuickPickPageEntity sends quickPickPageID. Gson matches keys
     * case-sensitively, so these are different keys.
     */
    @Expose
    @SerializedName("quickpickPageDetailsID")
    private Integer quickpickPageDetailsID;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description1")
    private String description1;

    @Expose
    @SerializedName("description2")
    private String description2;

    /**
     * A payload that nests tiles inside a page's quickPickPageDetails list may still leave this
     * null, because nothing in these classes copies the page's id down to its tiles.
     */
    @Expose
    @SerializedName("quickpickPageID")
    private Integer quickpickPageID;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Both itemID and attributeID are held as text, so ids with leading zeros or letters pass
     * through unchanged.
     */
    @Expose
    @SerializedName("itemID")
    private String itemID;

    @Expose
    @SerializedName("attributeType")
    private String attributeType;

    @Expose
    @SerializedName("attributeID")
    private String attributeID;

    @Expose
    @SerializedName("color")
    private String color;

    /**
     * Stored as given; the class does not check that it is a well-formed URL.
     */
    @Expose
    @SerializedName("imageURL")
    private String imageURL;

    /**
     * A boxed Integer, so a tile sent without a sequence keeps null. Code that sorts tiles by
     * sequence must handle null before unboxing.
     */
    @Expose
    @SerializedName("sequence")
    private Integer sequence;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("modifiedDate")
    private String modifiedDate;

    public Integer getQuickpickPageDetailsID() {
        return quickpickPageDetailsID;
    }

    public void setQuickpickPageDetailsID(Integer quickpickPageDetailsID) {
        this.quickpickPageDetailsID = quickpickPageDetailsID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public Integer getQuickpickPageID() {
        return quickpickPageID;
    }

    public void setQuickpickPageID(Integer quickpickPageID) {
        this.quickpickPageID = quickpickPageID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public String getAttributeID() {
        return attributeID;
    }

    public void setAttributeID(String attributeID) {
        this.attributeID = attributeID;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
