/*
 * Carries one merchant's identity, address and contact text, counts of venues, stores and
 * registers, and single store, venue and register ids with register labels. It is a plain bean
 * with no behavior and no Gson annotations. A Gson limited to @Expose fields therefore writes none
 * of its fields, and a default Gson uses the Java field names as keys. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding or removing fields changes it
 * for older serialized copies.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the Merchant table.
 */
public class MerchantEntity implements Serializable {
    /**
     * ID is an int while merchantID is a long, so values above 2,147,483,647 fit only in
     * merchantID.
     */
    private int ID;

    private long merchantID;

    private String merchantName;

    private String address1;

    private String address2;

    private String street;

    private String city;

    private String state;

    private String country;

    /** Column Phone. */
    private String phoneNumber;

    /** Column Mobile. */
    private String mobileNumber;

    private String email;

    /**
     * status is free text, not an enum or boolean, and nothing here restricts its values.
     */
    private String status;

    private int venueCount;

    private int storeCount;

    /**
     * registerCount is a long while venueCount and storeCount are ints. Mixing them in arithmetic
     * widens the int values to long.
     */
    private long registerCount;

    /**
     * storeId, venueId and registerId are single values, so one instance holds one store, one
     * venue and one register at a time.
     */
    private int storeId;

    private int venueId;

    private long registerId;

    private String registerName;

    private String registerType;

    private String storeLogo;

    /**
     * licenseAuthKey is an ordinary, non-transient String field, so Java serialization of this
     * object includes the key.
     */
    private String licenseAuthKey;

    /**
     * Bean introspection names this property ID, not iD, because Introspector.decapitalize keeps
     * names whose first two letters are both capitals.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public long getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(long merchantID) {
        this.merchantID = merchantID;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getVenueCount() {
        return venueCount;
    }

    public void setVenueCount(int venueCount) {
        this.venueCount = venueCount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public long getRegisterCount() {
        return registerCount;
    }

    public void setRegisterCount(long registerCount) {
        this.registerCount = registerCount;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public long getRegisterId() {
        return registerId;
    }

    public void setRegisterId(long registerId) {
        this.registerId = registerId;
    }

    public String getRegisterName() {
        return registerName;
    }

    public void setRegisterName(String registerName) {
        this.registerName = registerName;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getLicenseAuthKey() {
        return licenseAuthKey;
    }

    public void setLicenseAuthKey(String licenseAuthKey) {
        this.licenseAuthKey = licenseAuthKey;
    }
}
