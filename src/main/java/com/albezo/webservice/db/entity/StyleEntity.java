package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the Style table.
 */
public class StyleEntity implements Serializable {
    private int styleId;

    private String description;

    /** Position on a quick-pick page; not stored in this table. */
    private Integer sequence;

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
        return description;
    }
}
