package com.albezo.webservice.model.response.api;

import com.google.gson.annotations.SerializedName;
import com.albezo.webservice.model.response.RcResponse;

import java.util.List;

/**
 * The Class PosConfigurationResponse. Response of POS packet configuration
 * request.
 */
public class PosConfigurationResponse extends RcResponse {

	/**
	 * Fixed so that serialized forms stay readable after field changes.
	 */
	private static final long serialVersionUID = -3093436368849328091L;

	/** Rows of POS configuration. */
	@SerializedName("PosConfiguration")
	private List<List<String>> posConfiguration;

	/**
	 * Sets the POS packet configurations array.
	 *
	 * @param posConfiguration the new POS packet configurations array
	 */
	public void setPosConfiguration(List<List<String>> posConfiguration) {
		// Stores the given list itself.
		this.posConfiguration = posConfiguration;
	}

	/**
	 * Pos configuration.
	 *
	 * @return the POS packet configurations array
	 */
	public List<List<String>> getPosConfiguration() {
		// Returns null until set or deserialized. The field has no @Expose, so Gson set to require
		// it leaves it null.
		return posConfiguration;
	}
}
