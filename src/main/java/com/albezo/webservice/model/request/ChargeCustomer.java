/*
 * Carries the customer part of a card-on-file charge. It has setters only, so the caller fills it
 * and Gson reads it back when it writes the charge body, with each field under the JSON key in its
 * annotation.
 */
package com.albezo.webservice.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Customer part of a card-on-file charge.
 */
public class ChargeCustomer {

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * Unset fields stay null, and Gson by default omits null fields from the output.
     */
    @SerializedName("referenceNumber")
    @Expose
    private String referenceNumber;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

}
