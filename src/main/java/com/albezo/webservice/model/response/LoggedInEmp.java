/*
 * Holds the signed-in employee's identity, role and credentials as plain fields with getters and
 * setters and no logic. It is Serializable but declares no serialVersionUID, so under Java
 * serialization the JVM computes one from the class shape. Adding or removing a field then makes
 * older serialized copies unreadable.
 */
package com.albezo.webservice.model.response;

import java.io.Serializable;

/**
 * The employee signed in on this register, as kept in the preferences.
 */
public class LoggedInEmp implements Serializable {
    private int empId;

    private String empName;

    /**
     * userId and empId are separate ints, each 0 until set.
     */
    private int userId;

    private String username;

    /**
     * password and encryptedPassword are independent fields; neither is derived from the other
     * here, and setting one leaves the other as it was.
     */
    private String password;

    private String encryptedPassword;

    /**
     * This is an int, so a PIN such as 0042 is held as 42.
     */
    private int empPin;

    private int roleId;

    private String roleType;

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public void setEncryptedPassword(String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }

    public int getEmpPin() {
        return empPin;
    }

    public void setEmpPin(int empPin) {
        this.empPin = empPin;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
}
