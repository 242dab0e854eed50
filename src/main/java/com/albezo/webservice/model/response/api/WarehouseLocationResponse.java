/*
 * Holds the warehouse location reply as string rows bound by Gson to the key spelled WareHouse,
 * which the annotation must keep matching. The table stays null when the key is absent.
 */
package com.albezo.webservice.model.response.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.model.response.RcResponse;

import java.util.List;

/**
 * Response of warehouse location request
 *
 */
public class WarehouseLocationResponse extends RcResponse {

	@SerializedName("WareHouse")
	@Expose
	private List<List<String>> wareHouse = null;

	public List<List<String>> getWareHouse() {
		return wareHouse;
	}

	public void setWareHouse(List<List<String>> wareHouse) {
		this.wareHouse = wareHouse;
	}

}
