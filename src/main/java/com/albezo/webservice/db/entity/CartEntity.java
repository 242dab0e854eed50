/*
 * Carries a cart and its guests as JSON through Gson. Every field has @Expose and an
 * @SerializedName equal to its own name, so JSON keys match the field names. The nested guests and
 * payment are converted by their own annotations. The class is Serializable, so for Java
 * serialization of a whole cart to succeed, any non-null payment or guest must be Serializable
 * too.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartEntity implements Serializable {

	@SerializedName("customerNumber")
	@Expose
	private String customerNumber;
	@SerializedName("mobileNumber")
	@Expose
	private String mobileNumber;
	@SerializedName("guestName")
	@Expose
	private String guestName;
	@SerializedName("cartID")
	@Expose
	private String cartID;
	@SerializedName("guestCount")
	@Expose
	private long guestCount;
	@SerializedName("pin")
	@Expose
	private long pin;
	@SerializedName("modifiedDate")
	@Expose
	private String modifiedDate;
	@SerializedName("date")
	@Expose
	private String date;
	@SerializedName("tableID")
	@Expose
	private long tableID;
	@SerializedName("orderID")
	@Expose
	private long orderID;
	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("source")
	@Expose
    private String source;
	@SerializedName("guests")
	@Expose
	private List<CartGuest> guests = null;
	@SerializedName("payment")
	@Expose
	private CartPayment payment;

	public String getCartID() {
		return cartID;
	}

	public void setCartID(String cartID) {
		this.cartID = cartID;
	}

	public String getGuestName() {
		return guestName;
	}

	public void setGuestName(String guestName) {
		this.guestName = guestName;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public long getGuestCount() {
		return guestCount;
	}

	public void setGuestCount(long guestCount) {
		this.guestCount = guestCount;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public long getPin() {
		return pin;
	}

	public void setPin(long pin) {
		this.pin = pin;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public long getTableID() {
		return tableID;
	}

	public void setTableID(long tableID) {
		this.tableID = tableID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public long getOrderID() {
		return orderID;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public CartPayment getPayment() {
		return payment;
	}

	public void setPayment(CartPayment payment) {
		this.payment = payment;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this cart.
	 */
	public List<CartGuest> getGuests() {
		return guests;
	}

	public void setGuests(List<CartGuest> guests) {
		this.guests = guests;
	}
}
