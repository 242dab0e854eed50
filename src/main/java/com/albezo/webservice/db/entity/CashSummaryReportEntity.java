/*
 * Serializable holder for one cash summary report row: a long id and date, then employee,
 * register, store and the report's money figures, all as Strings. Accessors read and write the
 * fields directly.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the CashSummaryReport table.
 */
public class CashSummaryReportEntity implements Serializable {
    private long id;

    private long date;

    /**
     * employeeId and registerId are Strings here, whereas CashManagementEntity keeps them as int
     * and long. Values moved between the two classes need converting.
     */
    private String employeeId;

    private String registerId;

    private String store;

    /**
     * From openingBalance through specialTransaction, each amount is a String. A caller must parse
     * it before doing arithmetic, and text that is not a number is stored as given.
     */
    private String openingBalance;

    private String cashPickUp;

    private String cashPayout;

    private String cashSales;

    private String closingBalance;

    private String specialTransaction;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getCashPickUp() {
        return cashPickUp;
    }

    public void setCashPickUp(String cashPickUp) {
        this.cashPickUp = cashPickUp;
    }

    public String getCashPayout() {
        return cashPayout;
    }

    public void setCashPayout(String cashPayout) {
        this.cashPayout = cashPayout;
    }

    public String getCashSales() {
        return cashSales;
    }

    public void setCashSales(String cashSales) {
        this.cashSales = cashSales;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public String getSpecialTransaction() {
        return specialTransaction;
    }

    public void setSpecialTransaction(String specialTransaction) {
        this.specialTransaction = specialTransaction;
    }
}
