/*
 * Holds one ordered item of a kitchen ticket: its quantity, add-ons, modifiers, table, seat,
 * comments, course and sub-category, as Gson reads them from the keys in the annotations.
 * Quantities and ids stay the strings that were sent, so readers must parse them themselves and
 * handle empty or non-numeric values.
 */
package com.rc.sdk.printer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One item of a kitchen ticket. Keys match the app's KDS order JSON, mixed casing included.
 */
public class KDSItem {

    @SerializedName("ItemName")
    private String itemName;
    @SerializedName("Quantity")
    private String quantity;
    @SerializedName("Addons")
    private List<KDSAddon> addons;
    @SerializedName("Modifiers")
    private List<KDSModifier> modifiers;
    @SerializedName("TableNumber")
    private String tableNumber;
    @SerializedName("comments")
    private String comments;
    @SerializedName("SeatNo")
    private String seatNo;
    @SerializedName("CartId")
    private String cartId;
    /**
     * Only items with a non-zero value are printed.
     */
    @SerializedName("IsNew")
    private Integer isNew = 1;
    @SerializedName("OrderItemId")
    private String orderItemId;
    @SerializedName("subCatId")
    private String subCatId;
    @SerializedName("course")
    private String course;

    public String getItemName() {
        return itemName;
    }

    public String getQuantity() {
        return quantity;
    }

    public List<KDSAddon> getAddons() {
        return addons;
    }

    /**
     * Null when the JSON has no Modifiers key, just like getAddons.
     */
    public List<KDSModifier> getModifiers() {
        return modifiers;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public String getComments() {
        return comments;
    }

    public String getSeatNo() {
        return seatNo;
    }

    /**
     * Returns 1 when the JSON omits IsNew, because Gson builds the object through the implicit
     * no-argument constructor and so runs the initializer. An explicit null in the JSON is stored
     * as null, so unboxing the result would throw.
     */
    public Integer getIsNew() {
        return isNew;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public String getCourse() {
        return course;
    }
}
