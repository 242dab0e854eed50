/*
 * Holds one vendor's numeric ID, code and name as a plain bean, with one getter and one setter per
 * field.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the Vendor table.
 */
public class VendorEntity implements Serializable {
    /**
     * An int, so it reads 0 until set. The code and name start as null and accept any text,
     * including empty text.
     */
    private int vendorID;

    private String vendorCode;

    private String vendorName;

    public int getVendorID() {
        return vendorID;
    }

    public void setVendorID(int vendorID) {
        this.vendorID = vendorID;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
