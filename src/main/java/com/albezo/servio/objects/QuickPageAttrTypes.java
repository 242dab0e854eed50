/*
 * Serializable holder that pairs an attribute type string with its list of QuickPageAttributes
 * entries, set and read through plain accessors.
 */
package com.albezo.servio.objects;

import java.io.Serializable;
import java.util.List;

public class QuickPageAttrTypes implements Serializable {
    private String attributeType;
    /**
     * Java serialization of this object succeeds only if every list element is itself
     * serializable.
     */
    private List<QuickPageAttributes> attributesList;

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public List<QuickPageAttributes> getAttributesList() {
        return attributesList;
    }

    public void setAttributesList(List<QuickPageAttributes> attributesList) {
        this.attributesList = attributesList;
    }
}
