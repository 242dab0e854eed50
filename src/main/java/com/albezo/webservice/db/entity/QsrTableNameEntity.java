/*
 * Describes one table of a floor layout, both as stored and as exchanged through Gson. Fourteen
 * fields carry @Expose with an explicit @SerializedName key. The other three, the allocation
 * status, the allocated flag and the open order, carry neither. When Gson is built to handle only
 * @Expose fields, those three are left out of the JSON in both directions. Every field is an
 * object type, so each reads as null until set.
 */
package com.albezo.webservice.db.entity;

import com.albezo.webservice.model.object.OrderObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Row of the QsrTableNameEntity table, and the record as the REST API sends it.
 */
public class QsrTableNameEntity implements Serializable {
    @Expose
    @SerializedName("tableId")
    private Long tableId;

    @Expose
    @SerializedName("tableName")
    private String tableName;

    @Expose
    @SerializedName("alias")
    private String alias;

    /**
     * A String, not a number. The class does not parse or check it, so "4" and any other text are
     * held as given.
     */
    @Expose
    @SerializedName("seatCount")
    private String seatCount;

    @Expose
    @SerializedName("position")
    private Long position;

    @Expose
    @SerializedName("dimension")
    private String dimension;

    @Expose
    @SerializedName("shape")
    private String shape;

    /**
     * Uses the same JSON key, sectionId, as QsrTableSectionEntity, but is held here as a nullable
     * Long rather than a primitive long.
     */
    @Expose
    @SerializedName("sectionId")
    private Long sectionId;

    @Expose
    @SerializedName("color1")
    private String color1;

    @Expose
    @SerializedName("color2")
    private String color2;

    @Expose
    @SerializedName("fontSize")
    private Long fontSize;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("modifiedBy")
    private Long modifiedBy;

    /**
     * Text here, whereas QsrTableSectionEntity keeps its modifiedOn as a Long.
     */
    @Expose
    @SerializedName("modifiedOn")
    private String modifiedOn;

    /** "Available" or the table's allocation state as shown; not stored. */
    private String allocationStatus;

    /** Whether an order holds the table; not stored. */
    private Boolean allocated;

    /** The order open on the table, if any; not stored. */
    private OrderObject orderObject;

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public String getColor1() {
        return color1;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public String getColor2() {
        return color2;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public Long getFontSize() {
        return fontSize;
    }

    public void setFontSize(Long fontSize) {
        this.fontSize = fontSize;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Long modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getAllocationStatus() {
        return allocationStatus;
    }

    public void setAllocationStatus(String allocationStatus) {
        this.allocationStatus = allocationStatus;
    }

    /**
     * Returns the boxed flag as set, or null if it was never set. Using the result directly in an
     * if statement unboxes it and throws NullPointerException in that case.
     */
    public Boolean isAllocated() {
        return allocated;
    }

    public void setAllocated(Boolean allocated) {
        this.allocated = allocated;
    }

    public OrderObject getOrderObject() {
        return orderObject;
    }

    /**
     * Stores the given reference itself, so later changes to that order object show through this
     * table.
     */
    public void setOrderObject(OrderObject orderObject) {
        this.orderObject = orderObject;
    }
}
