/*
 * Describes a merge of orders: the ids of the orders to merge and the status they get afterwards,
 * mapped to JSON names by Gson annotations, plus a primary order id.
 */
package com.albezo.webservice.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MergeOrderRequest {
	@Expose
	@SerializedName("statusAfterMerge")
	private String statusAfterMerge;

	/**
	 * Starts as null rather than empty, so callers must check for null before iterating.
	 */
	@Expose
	@SerializedName("orders")
	private List<Long> orders = null;

	private Long primaryOrderID = null;

	public Long getPrimaryOrderID() {
		return primaryOrderID;
	}

	public void setPrimaryOrderID(Long primaryOrderID) {
		this.primaryOrderID = primaryOrderID;
	}
	
	/**
	 * @return The statusAfterMerge
	 */
	public String getStatusAfterMerge() {
		return statusAfterMerge;
	}

	/**
	 * @param statusAfterMerge
	 *            The statusAfterMerge
	 */
	public void setStatusAfterMerge(String statusAfterMerge) {
		this.statusAfterMerge = statusAfterMerge;
	}

	/**
	 * @return The orders
	 */
	public List<Long> getOrders() {
		return orders;
	}

	/**
	 * @param orders
	 *            The orders
	 */
	public void setOrders(List<Long> orders) {
		this.orders = orders;
	}
}
