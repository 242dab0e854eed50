/*
 * Holds one check of an order: its id, number and total, plus the id of the order, with constants
 * for the table and column names.
 */
package com.albezo.webservice.db.entity;

public class OrderChecksEntity {
	
	public static final String TABLE = "OrderCheckEntity";
	public static final String ORDER_ID = "OrderID";
	public static final String CHECK_ID = "CheckId";
	public static final String CHECK_NO = "CheckNumber";
	public static final String TOTAL_AMOUNT = "TotalAmount";

	private int checkID;
	private long orderID;
	/**
	 * Kept as a double, so totals summed from it carry binary floating-point rounding.
	 */
	private double totalAmount;
	private int checkNumber;
	/**
	 * No column constant is defined for modifiedDate, unlike the other fields.
	 */
	private String modifiedDate;

	public String getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public long getOrderID() {
		return orderID;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}

	public int getCheckID() {
		return checkID;
	}

	public void setCheckID(int checkID) {
		this.checkID = checkID;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public int getCheckNumber() {
		return checkNumber;
	}

	public void setCheckNumber(int checkNumber) {
		this.checkNumber = checkNumber;
	}
}
