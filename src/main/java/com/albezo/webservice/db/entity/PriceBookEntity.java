/*
 * Holds one price book row, its id, description and status, as plain fields set and read through
 * paired accessors. The id is a primitive long and reads 0 until set; the description and status
 * read null.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the PriceBook table.
 */
public class PriceBookEntity implements Serializable {
    private long priceBookId;

    private String description;

    private String status;

    public long getPriceBookId() {
        return priceBookId;
    }

    public void setPriceBookId(long priceBookId) {
        this.priceBookId = priceBookId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
