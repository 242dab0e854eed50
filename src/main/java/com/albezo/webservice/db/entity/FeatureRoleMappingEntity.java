/*
 * Links one feature id and one role id to a list of access strings and an override flag, through
 * plain getters and setters.
 */
package com.albezo.webservice.db.entity;

import java.util.List;

public class FeatureRoleMappingEntity {

	private long featureId;
	private long roleId;
	/**
	 * Kept by reference exactly as passed to setAccess, and null until then.
	 */
	private List<String> access;
	private boolean isOverride;

	public long getFeatureId() {
		return featureId;
	}

	public void setFeatureId(long featureId) {
		this.featureId = featureId;
	}

	public void setRoleId(long roleId) {
		this.roleId = roleId;
	}

	public void setAccess(List<String> access) {
		this.access = access;
	}

	public long getRoleId() {
		return roleId;
	}

	public List<String> getAccess() {
		return access;
	}

	public boolean isOverride() {
		return isOverride;
	}

	public void setOverride(boolean override) {
		isOverride = override;
	}

}
