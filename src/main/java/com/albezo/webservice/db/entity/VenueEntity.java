/*
 * Holds one venue with its address flattened into the same object. That means a venue ID and name,
 * an employee ID, a price book ID, and the address ID, type and parts. Each field has a plain
 * getter and setter with no validation, so numeric fields read 0 and text fields null until set.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the Venue table.
 */
public class VenueEntity implements Serializable {
    /**
     * A long, matching StoreEntity's venueID, while the price book and address IDs below are ints.
     */
    private long venueId;

    private String venueName;

    private long employeeId;

    private int priceBookId;

    /**
     * The address fields sit directly on the venue rather than in a nested object, so one venue
     * carries exactly one address.
     */
    private int addressId;

    /**
     * Both the type text and its numeric ID are kept, and nothing here ties them together, so
     * setting one leaves the other unchanged.
     */
    private String addressType;

    private int addressTypeId;

    private String address1;

    private String address2;

    private String street;

    private String city;

    private String country;

    /**
     * The ZIP is held as text, so leading zeros are kept.
     */
    private String zip;

    public long getVenueId() {
        return venueId;
    }

    public void setVenueId(long venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public int getPriceBookId() {
        return priceBookId;
    }

    public void setPriceBookId(int priceBookId) {
        this.priceBookId = priceBookId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public int getAddressTypeId() {
        return addressTypeId;
    }

    public void setAddressTypeId(int addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
