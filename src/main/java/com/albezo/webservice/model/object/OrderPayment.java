/*
 * Wraps the authorizations and payments parts of an order's payment JSON as single objects, each
 * read and written by Gson through its exposed field. Either one is null when its key is absent.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderPayment implements Serializable {
	
	@Expose
	@SerializedName("authorizations")
    private OrderPayAuthorization authorizations;

	@Expose
	@SerializedName("payments")
    private OrderPayPayment payments;

	public OrderPayAuthorization getAuthorizations() {
		return authorizations;
	}

	public void setAuthorizations(OrderPayAuthorization authorizations) {
		this.authorizations = authorizations;
	}

	public OrderPayPayment getPayments() {
		return payments;
	}

	public void setPayments(OrderPayPayment payments) {
		this.payments = payments;
	}
	

}
