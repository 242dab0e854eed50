/*
 * Five item kinds with numeric codes 1 to 5 and display labels; getValue converts a stored code
 * into its label.
 */
package com.albezo.webservice.enums;

import java.io.Serializable;

public enum ItemType implements Serializable {
    STORE_ITEM(1, "Store Item"),
    SERVICE(2, "Service"),
    PACKAGE(3,"Package"),
    PREPAID(4,"Prepaid"),
    MODIFIER(5,"Modifier");



    /**
     * Despite its name, this field holds the numeric code returned by getCode.
     */
    private int itemType;
    private String value;

    @Override
    public String toString() {
        return value;
    }

    ItemType(int code, String value) {
        this.itemType = code;
        this.value = value;

    }

    public int getCode() {
        return itemType;
    }

    public static String getValue(int id){
        // Compares the id with each code in turn, so getValue(3) returns Package, and any
        // unmatched id such as 0 returns an empty string rather than null.
        return (id == STORE_ITEM.getCode()) ? STORE_ITEM.toString() :
                (id == SERVICE.getCode()) ? SERVICE.toString() :
                    (id == PACKAGE.getCode()) ? PACKAGE.toString() :
                        (id == PREPAID.getCode()) ? PREPAID.toString() :
                            (id == MODIFIER.getCode()) ? MODIFIER.toString() : "";
    }
}
