/*
 * Pairs an int item type id with its name in a plain mutable bean.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the ItemType table.
 */
public class ItemTypeEntity implements Serializable {
    /**
     * itemTypeId stays 0 and itemTypeName stays null until set.
     */
    private int itemTypeId;

    private String itemTypeName;

    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }
}
