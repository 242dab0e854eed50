/*
 * Holds one card payment transaction record as a bean without Gson annotations or behavior. It
 * keeps ids, the transaction number and date, card and transaction types, amount and balance, a
 * result code and text, several response codes, and application label, identifier and cryptogram
 * fields. The date is kept as a String, so sorting or parsing depends on the format the writer
 * used. Every field is a plain value with a matching getter and setter, and none is derived from
 * another.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the PosAuthDotNetTxns table.
 */
public class PosAuthDotNetTxnsEntity implements Serializable {
    /** Column _Id. */
    private int id;

    /** Column TransID. */
    private int txnId;

    /** Column TransactionNumber. */
    private String txnNumber;

    /** Column TransactionDate. */
    private String txnDate;

    /**
     * cardType is free text, and nothing here maps it to a fixed set of card kinds.
     */
    private String cardType;

    /** Column TransactionType. */
    private String txnType;

    /** Column PaymentID. */
    private int payModeId;

    /**
     * amount and balanceAmount are doubles that receive no rounding here, so they hold exactly
     * what the writer set.
     */
    private double amount;

    /**
     * troutd is kept as an opaque String and passed through unchanged by its getter and setter.
     */
    private String troutd;

    /**
     * The numeric result and the resultText field at the end of the class are set separately, and
     * nothing here keeps them consistent.
     */
    private int result;

    private String authCode;

    /**
     * avsCode and cvsCode are kept as text as received, and no validation happens here.
     */
    private String avsCode;

    private String cvsCode;

    /** Column TransactionKey. */
    private String txnKey;

    private String referenceNumber;

    /**
     * sequenceNumber defaults to 0 on a new instance, which cannot be told apart from a real
     * sequence number of 0.
     */
    private int sequenceNumber;

    private String entryMode;

    /**
     * cardHolderName is an ordinary, non-transient field, so any Java serialization of the object
     * carries the name.
     */
    private String cardHolderName;

    /**
     * cardLastFourDigits is held as an int, so leading zeros are lost: digits 0042 are stored as
     * 42. To show them, pad back to four places; String.format("%04d", 42) gives 0042.
     */
    private int cardLastFourDigits;

    private String appLabel;

    private String appIdentifier;

    private String appCryptogramType;

    /**
     * appCryptogramType and appCryptogram are separate strings, and nothing here checks that one
     * is set when the other is.
     */
    private String appCryptogram;

    private double balanceAmount;

    /**
     * The fields from tvr through tsn are opaque strings with plain getters and setters, stored
     * and returned unparsed.
     */
    private String tvr;

    private String tsi;

    private String ac;

    private String arc;

    private String cvm;

    private String iad;

    private String cid;

    private String mid;

    private String rrn;

    private String tsn;

    private String resultText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the int transaction id, which is separate from the text txnNumber. Neither is
     * derived from the other here.
     */
    public int getTxnId() {
        return txnId;
    }

    public void setTxnId(int txnId) {
        this.txnId = txnId;
    }

    public String getTxnNumber() {
        return txnNumber;
    }

    public void setTxnNumber(String txnNumber) {
        this.txnNumber = txnNumber;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public int getPayModeId() {
        return payModeId;
    }

    public void setPayModeId(int payModeId) {
        this.payModeId = payModeId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTroutd() {
        return troutd;
    }

    public void setTroutd(String troutd) {
        this.troutd = troutd;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAvsCode() {
        return avsCode;
    }

    public void setAvsCode(String avsCode) {
        this.avsCode = avsCode;
    }

    public String getCvsCode() {
        return cvsCode;
    }

    public void setCvsCode(String cvsCode) {
        this.cvsCode = cvsCode;
    }

    public String getTxnKey() {
        return txnKey;
    }

    public void setTxnKey(String txnKey) {
        this.txnKey = txnKey;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(String entryMode) {
        this.entryMode = entryMode;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public int getCardLastFourDigits() {
        return cardLastFourDigits;
    }

    public void setCardLastFourDigits(int cardLastFourDigits) {
        this.cardLastFourDigits = cardLastFourDigits;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public String getAppCryptogramType() {
        return appCryptogramType;
    }

    public void setAppCryptogramType(String appCryptogramType) {
        this.appCryptogramType = appCryptogramType;
    }

    public String getAppCryptogram() {
        return appCryptogram;
    }

    public void setAppCryptogram(String appCryptogram) {
        this.appCryptogram = appCryptogram;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getTvr() {
        return tvr;
    }

    public void setTvr(String tvr) {
        this.tvr = tvr;
    }

    public String getTsi() {
        return tsi;
    }

    public void setTsi(String tsi) {
        this.tsi = tsi;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getArc() {
        return arc;
    }

    public void setArc(String arc) {
        this.arc = arc;
    }

    public String getCvm() {
        return cvm;
    }

    public void setCvm(String cvm) {
        this.cvm = cvm;
    }

    public String getIad() {
        return iad;
    }

    public void setIad(String iad) {
        this.iad = iad;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getTsn() {
        return tsn;
    }

    public void setTsn(String tsn) {
        this.tsn = tsn;
    }

    /**
     * resultText may be null on a fresh instance while result reads 0. A check on result alone
     * therefore cannot tell an unset record from a result code of 0.
     */
    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }
}
