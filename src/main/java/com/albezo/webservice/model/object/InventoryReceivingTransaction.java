/*
 * Holds the header of an inventory receiving: the user, store, warehouse, vendor and venue ids,
 * plus remarks and a poNumber, all as Strings behind plain accessors.
 */
package com.albezo.webservice.model.object;

import java.io.Serializable;

public class InventoryReceivingTransaction implements Serializable {

    /**
     * The explicit serialVersionUID keeps the serialized form readable across compatible changes.
     */
    private static final long serialVersionUID = -8733604716211952405L;

    private String userId;

    /**
     * remarks, warehouseId and poNumber declare a getter but no setter. Within this class they are
     * only read, so each stays null unless field-level access such as deserialization writes it.
     */
    private String remarks;

    private String storeId;

    private String warehouseId;

    private String vendorId;

    private String venueId;

    private String poNumber;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getPoNumber() {
        return poNumber;
    }

}
