/*
 * Gson model pairing two FeatureAccess lists read from the JSON keys defaults and overrides. The
 * setters store the given list and the getters hand back that same reference, so a missing key
 * leaves null.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeatureAllUsers {

	@SerializedName("defaults")
	private List<FeatureAccess> defaults;
	@SerializedName("overrides")
	private List<FeatureAccess> overrides;

	/**
	 * 
	 * @param defaults
	 *            The defaults
	 */
	public void setDefaults(List<FeatureAccess> defaults) {
		this.defaults = defaults;
	}

	/**
	 * 
	 * @return The defaults
	 */
	public List<FeatureAccess> getDefaults() {
		return this.defaults;
	}

	/**
	 * 
	 * @param overrides
	 *            The overrides
	 */
	public void setOverrides(List<FeatureAccess> overrides) {
		this.overrides = overrides;
	}

	/**
	 * 
	 * @return The overrides
	 */
	public List<FeatureAccess> getOverrides() {
		return this.overrides;
	}

}
