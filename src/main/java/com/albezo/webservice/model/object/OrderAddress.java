/*
 * Holds one postal address as eight Strings: name, two address lines, city, state, country, zip
 * and phone. Gson reads and writes them under the keys named on each field, and plain accessors
 * expose them.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Billing or delivery address of an order.
 */
public class OrderAddress implements Serializable {
    /**
     * Each SerializedName pins the JSON key, so renaming the Java field does not change what is
     * sent or read. Expose lets the field pass a Gson built with
     * excludeFieldsWithoutExposeAnnotation.
     */
    @Expose
    @SerializedName("fullName")
    private String fullName;

    @Expose
    @SerializedName("address1")
    private String address1;

    @Expose
    @SerializedName("address2")
    private String address2;

    /**
     * city, state and country are free text; no codes or lists are checked here.
     */
    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * zip is a String, so a code such as "02134" keeps its leading zero, which a numeric type
     * would drop. Non-numeric postal codes also fit.
     */
    @Expose
    @SerializedName("zip")
    private String zip;

    /**
     * phone is stored as received, with any spaces or symbols intact; no format is enforced.
     */
    @Expose
    @SerializedName("phone")
    private String phone;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
