/*
 * Wraps the master item search reply: Gson fills the table from the MasterProduct key as rows of
 * strings, and the accessors pass that table through without copying or checking it.
 */
package com.albezo.webservice.model.response.api;

import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.model.response.RcResponse;

import java.util.List;

/**
 * The Class MasterItemSearchResponse.
 * Response of Master Item Search request.
 */
public class MasterItemSearchResponse extends RcResponse {

	private static final long serialVersionUID = 7462749422904599073L;
	
	@SerializedName("MasterProduct")
	private List<List<String>> masterProduct;
	
	public void setMasterProduct(List<List<String>> product) {
		masterProduct = product;
	}
	
	public List<List<String>> getMasterProduct() {
		return masterProduct;
	}
}
