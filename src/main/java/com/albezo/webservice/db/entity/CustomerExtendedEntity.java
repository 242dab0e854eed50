/*
 * Stores one name/value pair of extra customer data. As a row it has CustomerNumber, InfoName and
 * InfoValue columns, and in JSON the pair appears under the keys key and value.
 */
package com.albezo.webservice.db.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerExtendedEntity implements Serializable {

	public static final String TABLE = "CustomerExtended";
	public static final String CUSTOMER_NUMBER = "CustomerNumber";
	public static final String INFO_NAME = "InfoName";
	public static final String INFO_VALUE = "InfoValue";
	/**
	 * A fixed serialVersionUID keeps previously serialized objects readable after compatible field
	 * changes, where a computed id would change.
	 */
	private static final long serialVersionUID = -6388915894356400592L;

	private String customerNumber;
	@SerializedName("key")
	private String infoName;
	@SerializedName("value")
	private String infoValue;

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getInfoName() {
		return infoName;
	}

	public void setInfoName(String infoName) {
		this.infoName = infoName;
	}

	public String getInfoValue() {
		return infoValue;
	}

	public void setInfoValue(String infoValue) {
		this.infoValue = infoValue;
	}

}
