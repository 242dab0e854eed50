/*
 * Carries one signature record of a transaction: the signature content and its file metadata, as
 * plain fields set and read through paired accessors with no validation. Every field is an object
 * type, the Long id included, so each reads as null until set.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the PosTxnSignature table.
 */
public class PosTxnSignatureEntity implements Serializable {
    private Long id;

    /** Column TransactionNumber. */
    private String txnNumber;

    private String fileName;

    private String mimeType;

    /** Column FileExtension. */
    private String extension;

    /**
     * Stored as a String. Any encoding of the content is left to the callers that fill and read
     * it.
     */
    private String signatureData;

    /**
     * Kept as text so that leading zeros survive; "0042" stored as an int would become 42.
     */
    private String cardLastFourDigits;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTxnNumber() {
        return txnNumber;
    }

    public void setTxnNumber(String txnNumber) {
        this.txnNumber = txnNumber;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getSignatureData() {
        return signatureData;
    }

    public void setSignatureData(String signatureData) {
        this.signatureData = signatureData;
    }

    public String getCardLastFourDigits() {
        return cardLastFourDigits;
    }

    public void setCardLastFourDigits(String cardLastFourDigits) {
        this.cardLastFourDigits = cardLastFourDigits;
    }
}
