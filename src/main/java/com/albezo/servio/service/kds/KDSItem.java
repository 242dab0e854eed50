/*
 * One kitchen line item as written by Gson for the KDS devices and the kitchen printer.
 * KDSReceipt.populateItems fills one per order item, and sendToKds filters them per device by
 * subCatId. The SerializedName values are the keys on the wire and mix cases, as in ItemName,
 * comments and subCatId. Renaming a field changes nothing on the wire, but editing an annotation
 * changes the JSON the receivers get. Counts and IDs travel as strings.
 */
package com.albezo.servio.service.kds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KDSItem {

    @SerializedName("ItemName")
    @Expose
    private String itemName;
    @SerializedName("Quantity")
    @Expose
    private String quantity;
    /**
     * Starts null, and the default Gson used here leaves null fields out of the JSON, so the
     * Addons key is absent unless a list is set.
     */
    @SerializedName("Addons")
    @Expose
    private List<KDSAddon> addons = null;
    @SerializedName("Modifiers")
    @Expose
    private List<KDSModifier> modifiers = null;
    @SerializedName("TableNumber")
    @Expose
    private String tableNumber;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("SeatNo")
    @Expose
    private String seatNo;
    @SerializedName("CartId")
    @Expose
    private String cartId;
    /**
     * Defaults to 1, so an item counts as new unless KDSReceipt clears it to 0 for an item already
     * sent or one whose own isNew flag is false.
     */
    @SerializedName("IsNew")
    @Expose
    private Integer isNew = 1;
    @SerializedName("OrderItemId")
    @Expose
    private String orderItemId;
    /**
     * Matched ignoring case against a device's subcategory IDs to decide which devices receive
     * this item; a null value never matches a device that filters.
     */
    @SerializedName("subCatId")
    @Expose
    private String subCatId;
    @SerializedName("course")
    @Expose
    private String course;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public List<KDSAddon> getAddons() {
        return addons;
    }

    public void setAddons(List<KDSAddon> addons) {
        this.addons = addons;
    }

    public List<KDSModifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<KDSModifier> modifiers) {
        this.modifiers = modifiers;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

}
