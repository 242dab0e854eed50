/*
 * Holds the store location reply: Gson binds the Store key to a list of string rows, which the
 * accessors pass through unchanged and which stays null if the key is absent.
 */
package com.albezo.webservice.model.response.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.model.response.RcResponse;

import java.util.List;

/*
 * Response of the store location web service
 */
public class StoreLocationResponse extends RcResponse{

	@SerializedName("Store")
	@Expose
	private List<List<String>> store = null;

	public List<List<String>> getStore() {
		return store;
	}

	public void setStore(List<List<String>> store) {
		this.store = store;
	}
}
