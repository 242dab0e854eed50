/*
 * Holds one store's address row as plain fields behind paired accessors, with no parsing or
 * checks: the name, contact details, hours, the milo columns and the map coordinates. The store id
 * is a primitive long and reads 0 until set. Every other field is a String and reads null until
 * set.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the StoreAddress table.
 */
public class StoreAddressEntity implements Serializable {
    private long storeID;

    private String storeName;

    private String street;

    private String city;

    private String state;

    /** Column Zip_Code. */
    private String zipCode;

    /**
     * Text, so leading zeros, spaces and a leading + are kept as given.
     */
    private String phone;

    private String hours;

    /** Column milo_enabled. */
    private String miloEnabled;

    /** Column milo_store_exists. */
    private String miloStoreExists;

    /**
     * Latitude and longitude are Strings, so a caller computing with them must parse them, for
     * example with Double.parseDouble. That call throws NumberFormatException on malformed text
     * and NullPointerException on null.
     */
    private String latitude;

    private String longitude;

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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMiloEnabled() {
        return miloEnabled;
    }

    /**
     * Takes any text; the class neither restricts it to a set of values nor converts it to a
     * boolean.
     */
    public void setMiloEnabled(String miloEnabled) {
        this.miloEnabled = miloEnabled;
    }

    public String getMiloStoreExists() {
        return miloStoreExists;
    }

    public void setMiloStoreExists(String miloStoreExists) {
        this.miloStoreExists = miloStoreExists;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
