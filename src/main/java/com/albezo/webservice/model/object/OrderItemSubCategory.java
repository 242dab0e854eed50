/*
 * Pairs a subcategory id with its description for an order item. Both are mapped by Gson under
 * their annotated keys.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sub-category of an order item.
 */
public class OrderItemSubCategory implements Serializable {
    /**
     * The id is a String, so ids are compared as text: "07" and "7" are different values.
     */
    @Expose
    @SerializedName("subCategoryID")
    private String subCategoryID;

    @Expose
    @SerializedName("description")
    private String description;

    public String getSubCategoryID() {
        return subCategoryID;
    }

    public void setSubCategoryID(String subCategoryID) {
        this.subCategoryID = subCategoryID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
