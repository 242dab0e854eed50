package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the Category table.
 */
public class CategoryEntity implements Serializable {
    private int categoryId;

    private String categoryName;

    private int serializationLevel;

    /** Position on a quick-pick page; not stored in this table. */
    private Integer sequence;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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
        return categoryName;
    }
}
