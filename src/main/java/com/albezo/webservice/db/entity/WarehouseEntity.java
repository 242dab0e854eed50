/*
 * Holds one warehouse as a plain bean: a numeric ID, a name, venue and employee references, remote
 * printer settings and a single-line address, each with its own getter and setter.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the Warehouse table.
 */
public class WarehouseEntity implements Serializable {
    private int warehouseID;

    private String warehouseName;

    /**
     * Held as text here, whereas VenueEntity's venueId is a long. Matching a warehouse to a venue
     * therefore needs Long.parseLong, which throws NumberFormatException on null or non-numeric
     * text.
     */
    private String venueId;

    /**
     * The capitalised field name is kept as it stands, and its accessors are getWEmployeeId and
     * setWEmployeeId.
     */
    private String WEmployeeId;

    /**
     * The same four text printer fields as on StoreEntity, so printer settings read from either
     * class have the same shape.
     */
    private String remotePrinterSupport;

    private String remotePrinterIP;

    private String remotePrinterName;

    private String remotePrinterPort;

    /**
     * The whole address is one string, unlike VenueEntity's separate address parts.
     */
    private String warehouseAddress;

    public int getWarehouseID() {
        return warehouseID;
    }

    public void setWarehouseID(int warehouseID) {
        this.warehouseID = warehouseID;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getWEmployeeId() {
        return WEmployeeId;
    }

    public void setWEmployeeId(String WEmployeeId) {
        this.WEmployeeId = WEmployeeId;
    }

    public String getRemotePrinterSupport() {
        return remotePrinterSupport;
    }

    public void setRemotePrinterSupport(String remotePrinterSupport) {
        this.remotePrinterSupport = remotePrinterSupport;
    }

    public String getRemotePrinterIP() {
        return remotePrinterIP;
    }

    public void setRemotePrinterIP(String remotePrinterIP) {
        this.remotePrinterIP = remotePrinterIP;
    }

    public String getRemotePrinterName() {
        return remotePrinterName;
    }

    public void setRemotePrinterName(String remotePrinterName) {
        this.remotePrinterName = remotePrinterName;
    }

    public String getRemotePrinterPort() {
        return remotePrinterPort;
    }

    public void setRemotePrinterPort(String remotePrinterPort) {
        this.remotePrinterPort = remotePrinterPort;
    }

    public String getWarehouseAddress() {
        return warehouseAddress;
    }

    public void setWarehouseAddress(String warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
    }
}
