/*
 * Carries the customer service reply as Gson-bound tables of string rows: customer count, customer
 * rows, fetch time and extended details, each under the JSON key named in its annotation. The
 * class adds no logic of its own. No field is initialized, so callers must handle null for any key
 * the reply leaves out.
 */
package com.albezo.webservice.model.response.api;

import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.model.response.RcResponse;

import java.util.List;

/**
 * Response of the customers web service
 *
 */
public class GetCustomersApiResponse extends RcResponse {

	private static final long serialVersionUID = -8522164170558204017L;

	/**
	 * The payload key is spelled Customercount, so the annotation, not the field name, must match
	 * it when renaming.
	 */
	@SerializedName("Customercount")
	private List<List<String>> customersCount;
	
	@SerializedName("Customer")
	private List<List<String>> customer;
	
	@SerializedName("FetchTime")
	private List<List<String>> fetchTime;
	
	@SerializedName("CustomerExtendedDetails")
	private List<List<String>> customerExtendedDetails;
	
	public void setCustomersCount(List<List<String>> customercount) {
		customersCount = customercount;
	}

	public List<List<String>> getCustomersCount() {
		return customersCount;
	}

	public void setCustomer(List<List<String>> customer) {
		this.customer = customer;
	}

	public List<List<String>> getCustomer() {
		return customer;
	}

	public void setFetchTime(List<List<String>> fetchTime) {
		this.fetchTime = fetchTime;
	}

	public List<List<String>> getFetchTime() {
		return fetchTime;
	}

	public void setCustomerExtendedDetails(List<List<String>> customerextendeddetails) {
		this.customerExtendedDetails = customerextendeddetails;
	}

	public List<List<String>> getCustomerExtendedDetails() {
		return customerExtendedDetails;
	}

}
