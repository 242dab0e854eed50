/*
 * Holds one tender line of a split-payment transaction: the amounts, the card and authorization
 * details, and the payment mode, coupon and serial number, as plain fields behind paired getters
 * and setters. Nothing here computes one amount from another or checks one against another.
 * Whatever relation the tender, tip, total, tendered and change amounts bear is set by the code
 * that fills the bean. The int and double fields read 0 and 0.0 when never set, and the String
 * fields read null.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the PosTxnSplitTender table.
 */
public class PosTxnSplitTenderEntity implements Serializable {
    private int id;

    /** Column PaymentID. */
    private int payModeId;

    /**
     * All five amounts are binary doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004.
     * Totals built from them need rounding to cents before they are compared.
     */
    private double tenderAmount;

    private double tipAmount;

    private double totalAmount;

    private double tenderedAmount;

    private double changeAmount;

    private String referenceNumber;

    private String authCode;

    /**
     * Holds whatever card text the caller sets; the class neither masks nor truncates it.
     */
    private String cardNumber;

    /** Column TransactionNumber. */
    private String txnNumber;

    /**
     * An int rather than a boolean. It reads 0 until set, and the class places no limit on which
     * values it takes.
     */
    private int checkValidated;

    private String cardType;

    /** Column SrlNumber. */
    private int serialNumber;

    private String processor;

    /**
     * A primitive int, so a tender with no coupon reads as 0 rather than null.
     */
    private int couponId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPayModeId() {
        return payModeId;
    }

    public void setPayModeId(int payModeId) {
        this.payModeId = payModeId;
    }

    public double getTenderAmount() {
        return tenderAmount;
    }

    public void setTenderAmount(double tenderAmount) {
        this.tenderAmount = tenderAmount;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTenderedAmount() {
        return tenderedAmount;
    }

    public void setTenderedAmount(double tenderedAmount) {
        this.tenderedAmount = tenderedAmount;
    }

    public double getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getTxnNumber() {
        return txnNumber;
    }

    public void setTxnNumber(String txnNumber) {
        this.txnNumber = txnNumber;
    }

    public int getCheckValidated() {
        return checkValidated;
    }

    public void setCheckValidated(int checkValidated) {
        this.checkValidated = checkValidated;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getProcessor() {
        return processor;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }
}
