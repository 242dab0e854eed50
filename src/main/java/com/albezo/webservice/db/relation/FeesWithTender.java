/*
 * Pairs one fee record with the list of its tender records. Both are set separately and returned
 * as given, so the list may be null until setTenderDetailsList runs.
 */
package com.albezo.webservice.db.relation;

import com.albezo.webservice.db.entity.FeeDetailsEntity;
import com.albezo.webservice.db.entity.FeeTenderEntity;

import java.util.List;

/**
 * One fee with the tenders it applies to.
 */
public class FeesWithTender {
    private FeeDetailsEntity feeDetails;

    /**
     * The list is stored by reference, so later changes the caller makes to it show through the
     * getter.
     */
    private List<FeeTenderEntity> tenderDetailsList;

    public FeeDetailsEntity getFeeDetails() {
        return feeDetails;
    }

    public void setFeeDetails(FeeDetailsEntity feeDetails) {
        this.feeDetails = feeDetails;
    }

    public List<FeeTenderEntity> getTenderDetailsList() {
        return tenderDetailsList;
    }

    public void setTenderDetailsList(List<FeeTenderEntity> tenderDetailsList) {
        this.tenderDetailsList = tenderDetailsList;
    }
}
