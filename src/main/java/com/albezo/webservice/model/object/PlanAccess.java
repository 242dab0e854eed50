/*
 * Top-level Gson model for plan access, splitting the JSON into a currentUser part and an allUsers
 * part that holds FeatureAllUsers defaults and overrides.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.SerializedName;

public class PlanAccess {

	@SerializedName("currentUser")
	private PlanCurrentUser planCurrentUser;
	@SerializedName("allUsers")
	private FeatureAllUsers featureAllUsers;

	/**
	 * 
	 * @param planCurrentUser
	 *            The currentUser
	 */
	public void setPlanCurrentUser(PlanCurrentUser planCurrentUser) {
		this.planCurrentUser = planCurrentUser;
	}

	/**
	 * 
	 * @return The currentUser
	 */
	public PlanCurrentUser getPlanCurrentUser() {
		return this.planCurrentUser;
	}

	/**
	 * 
	 * @param featureAllUsers
	 *            The allUsers
	 */
	public void setFeatureAllUsers(FeatureAllUsers featureAllUsers) {
		this.featureAllUsers = featureAllUsers;
	}

	/**
	 * 
	 * @return The allUsers
	 */
	public FeatureAllUsers getFeatureAllUsers() {
		return this.featureAllUsers;
	}

}
