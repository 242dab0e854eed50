/*
 * Serializable holder of three long ids (role, function and right), each 0 until set; unlike
 * AccessRightsUsersEntity it has no id or user id of its own.
 */
package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * Row of the AccessRights table.
 */
public class AccessRightsEntity implements Serializable {
    private long roleId;

    private long functionId;

    private long rightId;

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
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
