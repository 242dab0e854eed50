/*
 * Holds a kitchen ticket's header (table, section, transaction number, order date, global comment,
 * id-check flag) and its items, as Gson reads them from the keys in the annotations. The boolean
 * flags stay false when their keys are absent, and the strings and the item list stay null.
 */
package com.rc.sdk.printer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A kitchen ticket, read from the app's KDS order JSON (same keys). The employee name is not part
 * of that JSON and is set by the caller.
 */
public class KDSOrder {

    @SerializedName("SectionNameAndTableName")
    private String sectionNameAndTableName;
    @SerializedName("TransactionNumber")
    private String transactionNumber;
    /**
     * Epoch milliseconds as a decimal string.
     */
    @SerializedName("OrderDate")
    private String orderDate;
    @SerializedName("TableNumber")
    private String tableNumber;
    @SerializedName("items")
    private List<KDSItem> items;
    @SerializedName("GlobalComment")
    private String globalComment;
    @SerializedName("CartId")
    private String cartId;
    @SerializedName("OrderAppType")
    private String orderAppType;
    @SerializedName("IsDelete")
    private boolean isDelete;
    @SerializedName("OperationType")
    private String operationType;
    @SerializedName("needIdCheck")
    private boolean needIdCheck;
    @SerializedName("EmployeeName")
    private String employeeName;

    public String getSectionNameAndTableName() {
        return sectionNameAndTableName;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    /**
     * Returned unparsed, so a reader must turn the digits into a long itself and cope with an
     * empty or non-numeric value.
     */
    public String getOrderDate() {
        return orderDate;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    /**
     * Returns the list Gson built, or null when the JSON has no items key. Each entry's getIsNew
     * decides whether that entry prints.
     */
    public List<KDSItem> getItems() {
        return items;
    }

    public String getGlobalComment() {
        return globalComment;
    }

    public boolean isNeedIdCheck() {
        return needIdCheck;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * Overwrites any EmployeeName value Gson read, so a name set after parsing is the one that
     * takes effect.
     */
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
