/*
 * Carries one customer both as a database row and as the JSON object the REST API exchanges, with
 * Gson annotations fixing each JSON key. Every JSON field has @Expose and an explicit
 * @SerializedName equal to its Java name, so renaming a Java field leaves its JSON key unchanged.
 * The two sale counters at the end have no annotations. A Gson instance built with
 * excludeFieldsWithoutExposeAnnotation skips them, but Java serialization still writes them
 * because neither is transient. Every accessor only reads or writes its field, with no checks or
 * conversion.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Row of the Customers table, also the customer as the REST API sends it.
 */
public class CustomerEntity implements Serializable {
    /**
     * A primitive long, so a JSON object without this key leaves it at 0 rather than null, and
     * callers cannot tell an unset id from an id of 0.
     */
    @Expose
    @SerializedName("customerID")
    private long customerID;

    /**
     * The customer number is a String kept apart from the numeric customerID; it is null when the
     * JSON lacks the key.
     */
    @Expose
    @SerializedName("customerNumber")
    private String customerNumber;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    /**
     * The address fields are free text with no format check; zipCode is a String, so leading zeros
     * survive a JSON round trip.
     */
    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("zipCode")
    private String zipCode;

    /** Column Phone. */
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * drivingLicense and status are free-form Strings; no set of allowed status values is enforced
     * here.
     */
    @Expose
    @SerializedName("drivingLicense")
    private String drivingLicense;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * dateAdded is a long, while dateOfBirth and createdOn below are Strings, so dates in this
     * class come in two forms and need converting before they can be compared.
     */
    @Expose
    @SerializedName("dateAdded")
    private long dateAdded;

    @Expose
    @SerializedName("mobilePhone")
    private String mobilePhone;

    /**
     * The three discount values are doubles with no range check. A missing key leaves each at 0.0,
     * and double arithmetic on them can carry binary rounding error: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @Expose
    @SerializedName("discountPercentage")
    private double discountPercentage;

    @Expose
    @SerializedName("discountOnCash")
    private double discountOnCash;

    @Expose
    @SerializedName("maxDiscountValue")
    private double maxDiscountValue;

    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("createdOn")
    private String createdOn;

    /**
     * goGreen is kept as a String rather than a boolean, so no true/false conversion happens on
     * read or write.
     */
    @Expose
    @SerializedName("goGreen")
    private String goGreen;

    /** Column Dwolla_Id. */
    @Expose
    @SerializedName("dwollaId")
    private String dwollaId;

    /** Column PayPal_Id. */
    @Expose
    @SerializedName("paypalId")
    private String paypalId;

    @Expose
    @SerializedName("dateAnniversary")
    private String dateAnniversary;

    @Expose
    @SerializedName("spouseName")
    private String spouseName;

    /**
     * spouseDob is a long, unlike dateOfBirth, which is a String, so the two birth dates cannot be
     * compared without conversion.
     */
    @Expose
    @SerializedName("spouseDob")
    private long spouseDob;

    /**
     * linkedCustomer1 and linkedCustomer2 are plain Strings and are not resolved to other
     * CustomerEntity objects here.
     */
    @Expose
    @SerializedName("linkedCustomer1")
    private String linkedCustomer1;

    @Expose
    @SerializedName("linkedCustomer2")
    private String linkedCustomer2;

    /** Column Comment. */
    @Expose
    @SerializedName("comments")
    private String comments;

    /** Column alt_id1. */
    @Expose
    @SerializedName("alternativeId1")
    private String alternativeId1;

    /**
     * image is stored as whatever String it is given; the entity does no encoding or decoding.
     */
    @Expose
    @SerializedName("image")
    private String image;

    /**
     * vip is a String, as it is in CustomerCategoryLevelsEntity.
     */
    @Expose
    @SerializedName("vip")
    private String vip;

    /**
     * loyaltyPoints is not changed by setEarnedPoints or setRedeemedPoints. Any adjustment after a
     * sale has to be made by calling setLoyaltyPoints.
     */
    @Expose
    @SerializedName("loyaltyPoints")
    private long loyaltyPoints;

    /**
     * lastPurchasedDate is a long and stays 0 when the JSON lacks the key.
     */
    @Expose
    @SerializedName("lastPurchasedDate")
    private long lastPurchasedDate;

    /** Column LoyaltyProgram. */
    @Expose
    @SerializedName("loyaltyProgramEnrolled")
    private boolean loyaltyProgramEnrolled;

    /** Column OfflineStatus. */
    @Expose
    @SerializedName("inOffline")
    private boolean inOffline;

    /** Extended details sent with the customer; stored in CustomerExtended. */
    @Expose
    @SerializedName("customerExtendedDetails")
    private List<CustomerExtendedEntity> customerExtendedDetails;

    /** Points earned by the current sale; not stored. */
    private long earnedPoints;

    /** Points redeemed by the current sale; not stored. */
    private long redeemedPoints;

    /**
     * The getter and setter pairs from here on only read and write their field; none validates or
     * converts.
     */
    public long getCustomerID() {
        return customerID;
    }

    public void setCustomerID(long customerID) {
        this.customerID = customerID;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public double getDiscountOnCash() {
        return discountOnCash;
    }

    public void setDiscountOnCash(double discountOnCash) {
        this.discountOnCash = discountOnCash;
    }

    public double getMaxDiscountValue() {
        return maxDiscountValue;
    }

    public void setMaxDiscountValue(double maxDiscountValue) {
        this.maxDiscountValue = maxDiscountValue;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getGoGreen() {
        return goGreen;
    }

    public void setGoGreen(String goGreen) {
        this.goGreen = goGreen;
    }

    public String getDwollaId() {
        return dwollaId;
    }

    public void setDwollaId(String dwollaId) {
        this.dwollaId = dwollaId;
    }

    public String getPaypalId() {
        return paypalId;
    }

    public void setPaypalId(String paypalId) {
        this.paypalId = paypalId;
    }

    public String getDateAnniversary() {
        return dateAnniversary;
    }

    public void setDateAnniversary(String dateAnniversary) {
        this.dateAnniversary = dateAnniversary;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public long getSpouseDob() {
        return spouseDob;
    }

    public void setSpouseDob(long spouseDob) {
        this.spouseDob = spouseDob;
    }

    public String getLinkedCustomer1() {
        return linkedCustomer1;
    }

    public void setLinkedCustomer1(String linkedCustomer1) {
        this.linkedCustomer1 = linkedCustomer1;
    }

    public String getLinkedCustomer2() {
        return linkedCustomer2;
    }

    public void setLinkedCustomer2(String linkedCustomer2) {
        this.linkedCustomer2 = linkedCustomer2;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAlternativeId1() {
        return alternativeId1;
    }

    public void setAlternativeId1(String alternativeId1) {
        this.alternativeId1 = alternativeId1;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public long getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(long loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public long getLastPurchasedDate() {
        return lastPurchasedDate;
    }

    public void setLastPurchasedDate(long lastPurchasedDate) {
        this.lastPurchasedDate = lastPurchasedDate;
    }

    public boolean getLoyaltyProgramEnrolled() {
        return loyaltyProgramEnrolled;
    }

    public void setLoyaltyProgramEnrolled(boolean loyaltyProgramEnrolled) {
        this.loyaltyProgramEnrolled = loyaltyProgramEnrolled;
    }

    public boolean isInOffline() {
        return inOffline;
    }

    public void setInOffline(boolean inOffline) {
        this.inOffline = inOffline;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this entity. It is null when the JSON had no customerExtendedDetails key.
     */
    public List<CustomerExtendedEntity> getCustomerExtendedDetails() {
        return customerExtendedDetails;
    }

    /**
     * Stores the caller's list reference without copying, so the caller and the entity then share
     * one list.
     */
    public void setCustomerExtendedDetails(List<CustomerExtendedEntity> customerExtendedDetails) {
        this.customerExtendedDetails = customerExtendedDetails;
    }

    public long getEarnedPoints() {
        return earnedPoints;
    }

    public void setEarnedPoints(long earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public long getRedeemedPoints() {
        return redeemedPoints;
    }

    public void setRedeemedPoints(long redeemedPoints) {
        this.redeemedPoints = redeemedPoints;
    }
}
