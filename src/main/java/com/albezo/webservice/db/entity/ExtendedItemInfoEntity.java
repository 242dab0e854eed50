/*
 * Holds one key and its value for the item named by itemID, all three as Strings, in a plain bean
 * without validation.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the ExtendedItemInfo table.
 */
public class ExtendedItemInfoEntity implements Serializable {
    /**
     * itemID is a String here, unlike the int and long ids elsewhere in this package.
     */
    private String itemID;

    private String infoKey;

    private String infoValue;

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getInfoKey() {
        return infoKey;
    }

    public void setInfoKey(String infoKey) {
        this.infoKey = infoKey;
    }

    public String getInfoValue() {
        return infoValue;
    }

    public void setInfoValue(String infoValue) {
        this.infoValue = infoValue;
    }
}
