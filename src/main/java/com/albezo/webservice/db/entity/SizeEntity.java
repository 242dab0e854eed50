package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the Size table.
 */
public class SizeEntity implements Serializable {
    private int sizeId;

    private String description;

    /** Position on a quick-pick page; not stored in this table. */
    private Integer sequence;

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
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
