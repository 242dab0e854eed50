package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the CustomerAssignments table: a customer placed in a customer category. The sync
 * rows carry the category id second; it is held in customerId, stored in CategoryId.
 */
public class CustomerAssignmentEntity implements Serializable {
    /** Column CategoryId. */
    private int customerId;

    private String customerNumber;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }
}
