/*
 * Pairs an order id with a transaction number string through plain accessors.
 */
package com.albezo.webservice.db.entity;

public class OrderTransactionMappingEntity {

	/**
	 * Boxed Long, so it is null until set, and unboxing it into a long then throws a
	 * NullPointerException.
	 */
	private Long orderID;
	private String transactionNumber;

	public Long getOrderID() {
		return orderID;
	}

	public void setOrderID(Long orderID) {
		this.orderID = orderID;
	}

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

}
