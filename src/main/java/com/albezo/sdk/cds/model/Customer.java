/*
 * Holds a customer's details as strings, each null until set; the cart screen greets the customer
 * by firstName and lastName and shows loyaltyPoints with a Pts suffix.
 */
package com.albezo.sdk.cds.model;

/**
 * The customer shown on the display; loyaltyPoints is display text.
 */
public class Customer {

    private String number;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    /**
     * Kept as text and shown unchanged, so the sender decides how it is formatted.
     */
    private String loyaltyPoints;

    public void setNumber(String number) {
        this.number = number;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }
}
