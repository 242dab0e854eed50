/*
 * Carries one quick-pick menu as stored and as exchanged through Gson. Its pages are nested as a
 * list, so a whole menu, its pages and, through QuickPickPageEntity, their tiles travel in one
 * JSON document. The menu id is a primitive int and reads 0 when absent. The venue, store and
 * register ids are boxed Integers and stay null when they are not sent.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Row of the quickpick_menu table, and the record as the REST API sends it.
 */
public class QuickPickMenuEntity implements Serializable {
    @Expose
    @SerializedName("quickPickMenuID")
    private int quickPickMenuID;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Boxed, so that an absent value stays distinct from zero: a menu sent without venueID keeps
     * null here, not 0.
     */
    @Expose
    @SerializedName("venueID")
    private Integer venueID;

    @Expose
    @SerializedName("storeID")
    private Integer storeID;

    @Expose
    @SerializedName("registerID")
    private Integer registerID;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("modifiedDate")
    private String modifiedDate;

    @Expose
    @SerializedName("category")
    private String category;

    /** Pages sent with the menu; stored in quickpick_page. */
    @Expose
    @SerializedName("quickPickPages")
    private List<QuickPickPageEntity> quickPickPages;

    /**
     * Returns 0 for a menu whose JSON had no quickPickMenuID, and callers cannot tell that apart
     * from an id of 0.
     */
    public int getQuickPickMenuID() {
        return quickPickMenuID;
    }

    public void setQuickPickMenuID(int quickPickMenuID) {
        this.quickPickMenuID = quickPickMenuID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getVenueID() {
        return venueID;
    }

    public void setVenueID(Integer venueID) {
        this.venueID = venueID;
    }

    public Integer getStoreID() {
        return storeID;
    }

    public void setStoreID(Integer storeID) {
        this.storeID = storeID;
    }

    public Integer getRegisterID() {
        return registerID;
    }

    public void setRegisterID(Integer registerID) {
        this.registerID = registerID;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<QuickPickPageEntity> getQuickPickPages() {
        return quickPickPages;
    }

    /**
     * Keeps the caller's list itself, not a copy, so pages added to that list later also appear in
     * this menu. The field is null when no list was set or sent.
     */
    public void setQuickPickPages(List<QuickPickPageEntity> quickPickPages) {
        this.quickPickPages = quickPickPages;
    }
}
