package com.albezo.servio.objects;

import java.io.Serializable;

/**
 * One attribute (department, category, size, ...) offered for a quick pick page, by id and name.
 */
public class QuickPageAttributes implements Serializable {
    private int attributeId;
    private String attributeName;

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }
}
