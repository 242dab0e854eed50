/*
 * Carries one page of a quick-pick menu as stored and as exchanged through Gson. Its tiles are
 * nested as a list so that a page and its tiles travel together, and the page itself sits in
 * QuickPickMenuEntity's page list. The page id is a primitive int that reads 0 when absent. The
 * menu id and the sequence are boxed and stay null.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Row of the quickpick_page table, and the record as the REST API sends it.
 */
public class QuickPickPageEntity implements Serializable {
    @Expose
    @SerializedName("quickPickPageID")
    private int quickPickPageID;

    /**
     * Boxed, so a page nested inside a menu's JSON without its own quickPickMenuID stays null. The
     * menu's setter does not fill it in.
     */
    @Expose
    @SerializedName("quickPickMenuID")
    private Integer quickPickMenuID;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("color")
    private String color;

    /**
     * Named image here but imageURL on QuickPickPageDetailsEntity, and the JSON keys differ in the
     * same way.
     */
    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Null when not sent, so comparing pages by sequence needs a null check before unboxing.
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

    /** Tiles sent with the page; stored in quickpick_page_details. */
    @Expose
    @SerializedName("quickPickPageDetails")
    private List<QuickPickPageDetailsEntity> quickPickPageDetails;

    public int getQuickPickPageID() {
        return quickPickPageID;
    }

    public void setQuickPickPageID(int quickPickPageID) {
        this.quickPickPageID = quickPickPageID;
    }

    public Integer getQuickPickMenuID() {
        return quickPickMenuID;
    }

    public void setQuickPickMenuID(Integer quickPickMenuID) {
        this.quickPickMenuID = quickPickMenuID;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public List<QuickPickPageDetailsEntity> getQuickPickPageDetails() {
        return quickPickPageDetails;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show in this page. No tile's
     * quickpickPageID is set from this page's id.
     */
    public void setQuickPickPageDetails(List<QuickPickPageDetailsEntity> quickPickPageDetails) {
        this.quickPickPageDetails = quickPickPageDetails;
    }
}
