/*
 * Holds one account transaction row as a mutable bean. The static strings give the table name and
 * the column names, and the private fields hold the values. Each field has a plain getter and
 * setter with no checks or conversion. Nothing in the class ties a constant to a field, so code
 * that reads or writes rows must pair them itself, and some names differ between the two, such as
 * OFFLINE_STATUS and the field isInOffline.
 */
package com.albezo.webservice.db.entity;

public class AccountTransactionsEntity {

	public static final String TABLE = "AccountTransactions";
	public static final String TRANSACTION_ID = "TransactionID";
	public static final String POS_ID = "PosID";
	public static final String BALANCE_MODE = "BalanceMode";
	public static final String USER_NAME = "UserName";
	public static final String PASSWORD = "Password";
	public static final String TRANSACTION_DATE = "TransactionDate";
	public static final String REMARKS = "Remarks";
	public static final String CUSTOMER_ID = "CustomerID";
	public static final String PAY_MODE_ID = "PayModeID";
	public static final String ACCOUNT_ID = "AccountID";
	public static final String AMOUNT = "Amount";
	public static final String AMOUNT_PAID = "AmountPaid";
	public static final String TRANSACTION_TYPE = "TransactionType";
	public static final String REF_DOCUMENT_NUMBER = "RefDocumentNumber";
	public static final String OFFLINE_STATUS = "OfflineStatus";
	
	private int transactionID;
	/**
	 * posID and transactionDate are long while the other ids are int, so a value past the int
	 * range fits here but not in customerID or accountID.
	 */
	private long posID;
	private String balanceMode;
	private String userName;
	private String password;
	/**
	 * Kept as a bare long with no unit or time zone fixed here, so callers decide how it converts
	 * to and from a date.
	 */
	private long transactionDate;
	private String remarks;
	private int customerID;
	private int payModeID;
	private int accountID;
	/**
	 * amount and amountPaid are doubles, so arithmetic on them carries binary rounding; for
	 * example 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double amount;
	private double amountPaid;
	private String refDocumentNumber;
	/**
	 * A bare int code; the class defines no set of allowed values and accepts any int.
	 */
	private int transactionType;
	/**
	 * Read through isInOffline() and written through setInOffline(). It is false on a new object
	 * until set.
	 */
	private boolean isInOffline;

	public int getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(int transactionID) {
		this.transactionID = transactionID;
	}

	public String getBalanceMode() {
		return balanceMode;
	}

	public void setBalanceMode(String balanceMode) {
		this.balanceMode = balanceMode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public long getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(long transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public int getCustomerID() {
		return customerID;
	}

	public void setCustomerID(int customerID) {
		this.customerID = customerID;
	}

	public long getPosID() {
		return posID;
	}

	public void setPosID(long posID) {
		this.posID = posID;
	}

	public int getPayModeID() {
		return payModeID;
	}

	public void setPayModeID(int payModeID) {
		this.payModeID = payModeID;
	}

	public int getAccountID() {
		return accountID;
	}

	public void setAccountID(int accountID) {
		this.accountID = accountID;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(double amountPaid) {
		this.amountPaid = amountPaid;
	}

	public String getRefDocumentNumber() {
		return refDocumentNumber;
	}

	public void setRefDocumentNumber(String refDocumentNumber) {
		this.refDocumentNumber = refDocumentNumber;
	}

	public int getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}

	public boolean isInOffline() {
		return isInOffline;
	}

	public void setInOffline(boolean inOffline) {
		isInOffline = inOffline;
	}
}
