/*
 * Serializable holder for one cash-management entry: who made it, at which register, when, what
 * kind, and for how much. Fields read 0 or null until set, and accessors pass values through
 * unchanged.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the CashManagement table.
 */
public class CashManagementEntity implements Serializable {
    private long id;

    /**
     * employeeId is an int, while id and registerId are longs. Any conversion between them is up
     * to the caller.
     */
    private int employeeId;

    private long registerId;

    /**
     * Stored as a long; this class assigns it no unit or time zone.
     */
    private long date;

    /**
     * Any String is accepted; no set of types is enforced here.
     */
    private String cashManagementType;

    private double cashTransAmount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public long getRegisterId() {
        return registerId;
    }

    public void setRegisterId(long registerId) {
        this.registerId = registerId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getCashManagementType() {
        return cashManagementType;
    }

    public void setCashManagementType(String cashManagementType) {
        this.cashManagementType = cashManagementType;
    }

    public double getCashTransAmount() {
        return cashTransAmount;
    }

    public void setCashTransAmount(double cashTransAmount) {
        this.cashTransAmount = cashTransAmount;
    }
}
