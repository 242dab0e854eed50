/*
 * Plain serializable holder for one payment transaction's details, with no JSON mapping
 * annotations. Every field is set and read only through its bean-style accessors.
 */
package com.albezo.webservice.model.object;

import java.io.Serializable;

public class TransactionData implements Serializable {

	/**
	 * Fixed serialization id, so serialized instances still deserialize after compatible field
	 * changes. Changing it stops older copies from being read.
	 */
	private static final long serialVersionUID = 3426900689721996231L;

	private String txnNumber;
	/**
	 * The date is kept as text, and no format is checked here.
	 */
	private String txnDate;
	private String customerNumber;
	private String customerName;
	/**
	 * Card and reference numbers are Strings, so leading zeros are kept.
	 */
	private String cardNumber;
	private String referenceNumber;
	/**
	 * Money values are primitive doubles that default to 0.0 when never set, so a zero amount
	 * cannot be told apart from a missing one.
	 */
	private double txnAmount;
	private double tipAmount;
	/**
	 * Type and pay mode codes are plain ints defaulting to 0, and this class only stores them.
	 */
	private int txnType;
	private int payModeId;
	private String authCode;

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

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public double getTxnAmount() {
		return txnAmount;
	}

	public void setTxnAmount(double txnAmount) {
		this.txnAmount = txnAmount;
	}

	public double getTipAmount() {
		return tipAmount;
	}

	public void setTipAmount(double tipAmount) {
		this.tipAmount = tipAmount;
	}

	public int getTxnType() {
		return txnType;
	}

	public void setTxnType(int txnType) {
		this.txnType = txnType;
	}

	public int getPayModeId() {
		return payModeId;
	}

	public void setPayModeId(int payModeId) {
		this.payModeId = payModeId;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

}
