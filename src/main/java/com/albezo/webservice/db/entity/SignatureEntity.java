/*
 * Groups the signatures of one transaction under a signature id, holding them as a list of
 * SignaturesData.
 */
package com.albezo.webservice.db.entity;

import com.albezo.webservice.model.object.SignaturesData;

import java.io.Serializable;
import java.util.List;

/**
 * Row of the Signatures table.
 */
public class SignatureEntity implements Serializable {
    /**
     * A primitive long, so it reads 0 until set.
     */
    private long signatureId;

    private String transactionNumber;

    private List<SignaturesData> signatures;

    public long getSignatureId() {
        return signatureId;
    }

    public void setSignatureId(long signatureId) {
        this.signatureId = signatureId;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public List<SignaturesData> getSignatures() {
        return signatures;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getSignatures.
     */
    public void setSignatures(List<SignaturesData> signatures) {
        this.signatures = signatures;
    }
}
