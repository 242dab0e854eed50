/*
 * Identifies the customer on an order by number, first and last name, email and mobile phone. Each
 * field is a String that Gson maps under its annotated key, with plain accessors.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The customer an order belongs to.
 */
public class OrderCustomer implements Serializable {
    /**
     * customerNumber is text, so values such as "000451" keep their leading zeros and are compared
     * character by character.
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
     * Neither email nor mobilePhone is validated here; whatever the JSON or a caller supplies is
     * kept.
     */
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("mobilePhone")
    private String mobilePhone;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
