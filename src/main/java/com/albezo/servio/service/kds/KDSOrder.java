/*
 * Top-level order payload that KDSReceipt serializes with Gson and sends to each KDS device over
 * TCP. KDSReceipt also reparses that JSON into the printer SDK's order model for kitchen receipts.
 * It carries the order's identity (transaction number and cart ID), display fields, the item list
 * and flags for deletion and ID checks. The same instance is reused across devices while sending,
 * so its item list may be swapped between sends.
 */
package com.albezo.servio.service.kds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KDSOrder {

    @SerializedName("SectionNameAndTableName")
    @Expose
    private String sectionNameAndTableName;
    @SerializedName("TransactionNumber")
    @Expose
    private String transactionNumber;
    @SerializedName("OrderDate")
    @Expose
    private String orderDate;
    @SerializedName("TableNumber")
    @Expose
    private String tableNumber;
    /**
     * Key is lowercase items, unlike most keys here; the list starts null, and Gson omits it until
     * it is set.
     */
    @SerializedName("items")
    @Expose
    private List<KDSItem> items = null;
    @SerializedName("GlobalComment")
    @Expose
    private String globalComment;
    @SerializedName("CartId")
    @Expose
    private String cartId;
    @SerializedName("OrderAppType")
    @Expose
    private String orderAppType;
    /**
     * Primitive, so it is always written to the JSON, as false unless deleteRequest sets it.
     */
    @SerializedName("IsDelete")
    @Expose
    private boolean isDelete = false;

    @SerializedName("OperationType")
    @Expose
    private String operationType;

    /**
     * Set true only when the order's tags contain IDCheck but not IDCheckVerified; also always
     * serialized.
     */
    @SerializedName("needIdCheck")
    @Expose
    private boolean needIdCheck = false;

    public String getSectionNameAndTableName() {
        return sectionNameAndTableName;
    }

    public void setSectionNameAndTableName(String sectionNameAndTableName) {
        this.sectionNameAndTableName = sectionNameAndTableName;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public List<KDSItem> getItems() {
        return items;
    }

    public void setItems(List<KDSItem> items) {
        this.items = items;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Gson reads the field itself, so this getter's name has no effect on the IsDelete key.
     */
    public boolean isDelete() {
        return isDelete;
    }

    public String getGlobalComment() {
        return globalComment;
    }

    public void setGlobalComment(String globalComment) {
        this.globalComment = globalComment;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getOrderAppType() {
        return orderAppType;
    }

    public void setOrderAppType(String orderAppType) {
        this.orderAppType = orderAppType;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public boolean isNeedIdCheck() {
        return needIdCheck;
    }

    public void setNeedIdCheck(boolean needIdCheck) {
        this.needIdCheck = needIdCheck;
    }
}
