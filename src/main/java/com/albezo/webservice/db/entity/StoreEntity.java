/*
 * Holds one store's settings as a plain mutable bean: identifiers, the receipt header and footer
 * text, a logo, price book, type and link fields, a promotional message and remote printer
 * settings. Every field is private and is reached through its own getter and setter pair. There is
 * no validation and no derived value, so whatever a setter receives is exactly what the getter
 * returns. Numeric fields start at 0 and text fields at null until set. It implements
 * Serializable, and every field is a primitive or a String, so all of them travel with the object
 * when it is serialized.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the Store table.
 */
public class StoreEntity implements Serializable {
    /**
     * A primitive long, so an entity that was never filled reads 0 here rather than null, and
     * callers cannot tell an unset ID from a stored 0.
     */
    private long storeID;

    private String storeName;

    /**
     * Same long type as VenueEntity's venueId, so the two compare directly without conversion.
     */
    private long venueID;

    /**
     * Kept as a long, and no rule or range is applied when it is set.
     */
    private long waveOffRoyalty;

    /**
     * The five header lines are separate fields rather than a list. Each is null until set, and
     * the setters accept null or empty text without checks.
     */
    private String headerLine1;

    private String headerLine2;

    private String headerLine3;

    private String headerLine4;

    private String headerLine5;

    /**
     * The footer lines mirror the header lines: five independent nullable fields, each read on its
     * own.
     */
    private String footerLine1;

    private String footerLine2;

    private String footerLine3;

    private String footerLine4;

    private String footerLine5;

    private String logo;

    /**
     * An int here, while storeID and venueID are longs. VenueEntity also keeps its price book ID
     * as an int.
     */
    private int priceBookID;

    private String storeType;

    private String linkedType;

    /**
     * Text, unlike the numeric IDs above, so any numeric comparison needs a parse first.
     */
    private String linkedID;

    private String promotionalMessage;

    /**
     * The four remote printer fields are all text, including support and port, and the same four
     * appear on WarehouseEntity. The port must be parsed before it is used as a number, and
     * Integer.parseInt throws NumberFormatException for null or non-digit text.
     */
    private String remotePrinterSupport;

    private String remotePrinterIP;

    private String remotePrinterName;

    private String remotePrinterPort;

    public long getStoreID() {
        return storeID;
    }

    public void setStoreID(long storeID) {
        this.storeID = storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public long getVenueID() {
        return venueID;
    }

    public void setVenueID(long venueID) {
        this.venueID = venueID;
    }

    public long getWaveOffRoyalty() {
        return waveOffRoyalty;
    }

    public void setWaveOffRoyalty(long waveOffRoyalty) {
        this.waveOffRoyalty = waveOffRoyalty;
    }

    public String getHeaderLine1() {
        return headerLine1;
    }

    public void setHeaderLine1(String headerLine1) {
        this.headerLine1 = headerLine1;
    }

    public String getHeaderLine2() {
        return headerLine2;
    }

    public void setHeaderLine2(String headerLine2) {
        this.headerLine2 = headerLine2;
    }

    public String getHeaderLine3() {
        return headerLine3;
    }

    public void setHeaderLine3(String headerLine3) {
        this.headerLine3 = headerLine3;
    }

    public String getHeaderLine4() {
        return headerLine4;
    }

    public void setHeaderLine4(String headerLine4) {
        this.headerLine4 = headerLine4;
    }

    public String getHeaderLine5() {
        return headerLine5;
    }

    public void setHeaderLine5(String headerLine5) {
        this.headerLine5 = headerLine5;
    }

    public String getFooterLine1() {
        return footerLine1;
    }

    public void setFooterLine1(String footerLine1) {
        this.footerLine1 = footerLine1;
    }

    public String getFooterLine2() {
        return footerLine2;
    }

    public void setFooterLine2(String footerLine2) {
        this.footerLine2 = footerLine2;
    }

    public String getFooterLine3() {
        return footerLine3;
    }

    public void setFooterLine3(String footerLine3) {
        this.footerLine3 = footerLine3;
    }

    public String getFooterLine4() {
        return footerLine4;
    }

    public void setFooterLine4(String footerLine4) {
        this.footerLine4 = footerLine4;
    }

    public String getFooterLine5() {
        return footerLine5;
    }

    public void setFooterLine5(String footerLine5) {
        this.footerLine5 = footerLine5;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getPriceBookID() {
        return priceBookID;
    }

    public void setPriceBookID(int priceBookID) {
        this.priceBookID = priceBookID;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getLinkedType() {
        return linkedType;
    }

    public void setLinkedType(String linkedType) {
        this.linkedType = linkedType;
    }

    public String getLinkedID() {
        return linkedID;
    }

    public void setLinkedID(String linkedID) {
        this.linkedID = linkedID;
    }

    public String getPromotionalMessage() {
        return promotionalMessage;
    }

    public void setPromotionalMessage(String promotionalMessage) {
        this.promotionalMessage = promotionalMessage;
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
}
