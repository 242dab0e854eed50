/*
 * Grants a list of access names to either a role or a user, and is read and written through Gson.
 */
package com.albezo.webservice.model.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Access to a plan feature granted to a role or to a user.
 */
public class FeatureAccess implements Serializable {
    /**
     * roleID and userID are boxed Longs, so whichever one the JSON omits stays null, and unboxing
     * that one throws NullPointerException.
     */
    @Expose
    @SerializedName("roleID")
    private Long roleID;

    @Expose
    @SerializedName("userID")
    private Long userID;

    /**
     * Each entry is one access name string, and the list is null when the key is missing.
     */
    @Expose
    @SerializedName("access")
    private List<String> access;

    public Long getRoleID() {
        return roleID;
    }

    public void setRoleID(Long roleID) {
        this.roleID = roleID;
    }

    public Long getUserID() {
        return userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public List<String> getAccess() {
        return access;
    }

    public void setAccess(List<String> access) {
        this.access = access;
    }
}
