/*
 * Holds the reply of the attribute add service as nine lookup tables, vendor through style, each a
 * list of rows of string columns. Gson maps each table from its capitalized JSON key. A key
 * missing from the reply leaves that field null, so callers must check before indexing rows. Each
 * getter returns its stored list as is, so a caller that edits a returned list edits this
 * response.
 */
package com.albezo.webservice.model.response.api;

import com.albezo.webservice.model.response.RcResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of the item attribute add service; rows as in the data sync
 */
public class AttributesApiResponse extends RcResponse {

    /**
     * Keeps the Java serialization version fixed; changing it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 3957720036017006012L;

    @SerializedName("Vendor")
    private List<List<String>> vendor;

    @SerializedName("Department")
    private List<List<String>> department;

    @SerializedName("Category")
    private List<List<String>> category;

    @SerializedName("SubCategory")
    private List<List<String>> subCategory;

    @SerializedName("Brand")
    private List<List<String>> brand;

    @SerializedName("Size")
    private List<List<String>> size;

    @SerializedName("Color")
    private List<List<String>> color;

    @SerializedName("Season")
    private List<List<String>> season;

    @SerializedName("Style")
    private List<List<String>> style;

    public List<List<String>> getVendor() {
        return vendor;
    }

    public List<List<String>> getDepartment() {
        return department;
    }

    public List<List<String>> getCategory() {
        return category;
    }

    public List<List<String>> getSubCategory() {
        return subCategory;
    }

    public List<List<String>> getBrand() {
        return brand;
    }

    public List<List<String>> getSize() {
        return size;
    }

    public List<List<String>> getColor() {
        return color;
    }

    public List<List<String>> getSeason() {
        return season;
    }

    public List<List<String>> getStyle() {
        return style;
    }

}
