/*
 * Pairs a tender fee id with a tender String in a plain bean with no validation.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the FeeTenderDetails table.
 */
public class FeeTenderEntity implements Serializable {
    private int tenderFeeId;

    /**
     * tender is free text and null until set.
     */
    private String tender;

    public int getTenderFeeId() {
        return tenderFeeId;
    }

    public void setTenderFeeId(int tenderFeeId) {
        this.tenderFeeId = tenderFeeId;
    }

    public String getTender() {
        return tender;
    }

    public void setTender(String tender) {
        this.tender = tender;
    }
}
