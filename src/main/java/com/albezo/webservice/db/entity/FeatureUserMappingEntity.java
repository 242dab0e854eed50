/*
 * Links a feature id to a user id, with a list of access strings and an override flag, in a
 * mutable bean.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Row of the FeatureUserMapping table.
 */
public class FeatureUserMappingEntity implements Serializable {
    private long featureId;

    private long userId;

    private List<String> access;

    /** Column isOverride. */
    private boolean override;

    public long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until setAccess is called.
     */
    public List<String> getAccess() {
        return access;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setAccess(List<String> access) {
        this.access = access;
    }

    public boolean isOverride() {
        return override;
    }

    public void setOverride(boolean override) {
        this.override = override;
    }
}
