package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * One line of a report query: a label with its total amount or its count. Either stays null
 * when the query does not give it.
 */
public class ReportData implements Serializable {
    private String transType;

    private Double amount;

    private Long count;

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
