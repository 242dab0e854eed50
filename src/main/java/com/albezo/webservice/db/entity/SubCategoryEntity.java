package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the SubCategory table.
 */
public class SubCategoryEntity implements Serializable {
    private int subCategoryId;

    private String subCategoryName;

    private int serializationLevel;

    /** Position on a quick-pick page; not stored in this table. */
    private Integer sequence;

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public int getSerializationLevel() {
        return serializationLevel;
    }

    public void setSerializationLevel(int serializationLevel) {
        this.serializationLevel = serializationLevel;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * The name, by which attribute lists are sorted and shown.
     */
    @Override
    public String toString() {
        return subCategoryName;
    }
}
