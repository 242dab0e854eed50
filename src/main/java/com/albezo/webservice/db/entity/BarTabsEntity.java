/*
 * Serializable holder for one bar tab: its id and names, the authorized amount and codes,
 * card-related strings from the payment reply, a status, a transaction number and a paid flag.
 * Each getter and setter reads or writes its field directly, with no checks or conversions, so the
 * object carries whatever its caller last set. Only status starts with a value other than the Java
 * default. tabId, as a boxed Long, starts as null.
 */
package com.albezo.webservice.db.entity;

import com.albezo.webservice.enums.BarTabStatus;

import java.io.Serializable;

/**
 * Row of the BarTabs table.
 */
public class BarTabsEntity implements Serializable {
    /**
     * Boxed, so a new instance holds null here rather than 0 until setTabId is called.
     */
    private Long tabId;

    private String tabName;

    private String customerName;

    /**
     * Held as a double and 0.0 until set. This class does no rounding or currency handling.
     */
    private double authAmount;

    private String authCode;

    private String authRefNo;

    /**
     * From cardType through resultText, every field is a String stored exactly as given. None is
     * parsed, trimmed or checked here, so null or empty values pass straight through.
     */
    private String cardType;

    private String orderId;

    private String cardNumber;

    private String troutd;

    private String avsCode;

    private String cvsCode;

    private String entryMode;

    private String cardHolderName;

    private String appLabel;

    private String appIdentifier;

    private String appCryptogramType;

    private String appCryptogram;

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

    /**
     * A String, not a date type, so its format is whatever the caller writes.
     */
    private String authDate;

    /** A tab is opened by its pre-auth, so a new one starts as AUTH. */
    private String status = BarTabStatus.AUTH;

    /**
     * Set independently of orderId; nothing in this class relates the two.
     */
    private String txnNumber;

    /** Whether the tab's order is paid; read from the order, not stored. */
    private boolean orderPaid;

    /**
     * Returns null for a tab whose id was never set. Unboxing that into a long would throw
     * NullPointerException.
     */
    public Long getTabId() {
        return tabId;
    }

    public void setTabId(Long tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public double getAuthAmount() {
        return authAmount;
    }

    public void setAuthAmount(double authAmount) {
        this.authAmount = authAmount;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthRefNo() {
        return authRefNo;
    }

    public void setAuthRefNo(String authRefNo) {
        this.authRefNo = authRefNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getTroutd() {
        return troutd;
    }

    public void setTroutd(String troutd) {
        this.troutd = troutd;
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

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public String getAuthDate() {
        return authDate;
    }

    public void setAuthDate(String authDate) {
        this.authDate = authDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Replaces the AUTH default with whatever String it is given, null included.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getTxnNumber() {
        return txnNumber;
    }

    public void setTxnNumber(String txnNumber) {
        this.txnNumber = txnNumber;
    }

    public boolean isOrderPaid() {
        return orderPaid;
    }

    public void setOrderPaid(boolean orderPaid) {
        this.orderPaid = orderPaid;
    }
}
