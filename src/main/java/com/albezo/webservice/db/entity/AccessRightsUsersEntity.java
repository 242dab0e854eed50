/*
 * Serializable holder that ties a user id to the same role, function and right ids that
 * AccessRightsEntity holds, plus an id of its own. Every field is a long that reads 0 until its
 * setter runs, and getters return values unchanged.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the AccessRightsUsers table.
 */
public class AccessRightsUsersEntity implements Serializable {
    /**
     * A primitive long, so an entry never given an id reads 0, not null.
     */
    private long id;

    private long roleId;

    private long userId;

    private long functionId;

    private long rightId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getFunctionId() {
        return functionId;
    }

    public void setFunctionId(long functionId) {
        this.functionId = functionId;
    }

    public long getRightId() {
        return rightId;
    }

    public void setRightId(long rightId) {
        this.rightId = rightId;
    }
}
