/*
 * Describes one guest on a cart for Gson, with JSON keys equal to the field names. It is
 * Java-serializable, which lets a CartEntity holding guests be serialized as a whole.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartGuest implements Serializable {

	@SerializedName("cartGuestID")
	@Expose
	private long cartGuestID;
	@SerializedName("customerNumber")
	@Expose
	private String customerNumber;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("mobileNumber")
	@Expose
	private String mobileNumber;
	@SerializedName("joinedDate")
	@Expose
	private String joinedDate;
	@SerializedName("isPrimaryGuest")
	@Expose
	private boolean isPrimaryGuest;
	@SerializedName("isJoinedFromDevice")
	@Expose
	private Boolean isJoinedFromDevice;

	public long getCartGuestID() {
		return cartGuestID;
	}

	public void setCartGuestID(long cartGuestID) {
		this.cartGuestID = cartGuestID;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getJoinedDate() {
		return joinedDate;
	}

	public void setJoinedDate(String joinedDate) {
		this.joinedDate = joinedDate;
	}

	public boolean isIsPrimaryGuest() {
		return isPrimaryGuest;
	}

	public void setIsPrimaryGuest(boolean isPrimaryGuest) {
		this.isPrimaryGuest = isPrimaryGuest;
	}

	public Boolean getJoinedFromDevice() {
		return isJoinedFromDevice;
	}

	public void setJoinedFromDevice(Boolean joinedFromDevice) {
		isJoinedFromDevice = joinedFromDevice;
	}
}
