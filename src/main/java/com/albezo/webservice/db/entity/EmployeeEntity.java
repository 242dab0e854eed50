/*
 * Holds one employee and the login details tied to them as a mutable bean. Credentials are stored
 * only as Strings that callers have already encrypted. This class performs no encryption, hashing
 * or comparison, so callers must supply and check those values.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the employee table.
 */
public class EmployeeEntity implements Serializable {
    /**
     * employeeID and userId are separate longs; the entity does not keep them in step.
     */
    private long employeeID;

    private String status;

    private String email;

    private String leavingDate;

    private String username;

    private long userId;

    /**
     * Stores the given String as it is; this class never derives it from a plain password.
     */
    private String encryptedPassword;

    private String name;

    /**
     * userRoll is an int code with no check against a set of roles.
     */
    private int userRoll;

    /** Column EnablePin. */
    private boolean pinEnabled;

    /**
     * encryptedPin is stored apart from pinEnabled, so a PIN can be present while pinEnabled is
     * false.
     */
    private String encryptedPin;

    public long getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(long employeeID) {
        this.employeeID = employeeID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLeavingDate() {
        return leavingDate;
    }

    public void setLeavingDate(String leavingDate) {
        this.leavingDate = leavingDate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public void setEncryptedPassword(String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserRoll() {
        return userRoll;
    }

    public void setUserRoll(int userRoll) {
        this.userRoll = userRoll;
    }

    public boolean isPinEnabled() {
        return pinEnabled;
    }

    public void setPinEnabled(boolean pinEnabled) {
        this.pinEnabled = pinEnabled;
    }

    public String getEncryptedPin() {
        return encryptedPin;
    }

    public void setEncryptedPin(String encryptedPin) {
        this.encryptedPin = encryptedPin;
    }
}
