/*
 * Answers permission questions for the role id read from ApiPreferences when an instance is built,
 * using fixed role checks and an asynchronous role-and-function lookup.
 */
package com.albezo.webservice.util;

import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.storage.ApiPreferences;

public class AccessRight {
    private int role;
    public static int PRICE_BOOK = 253;

    /**
     * The role is read once, so a long-held instance does not see later role changes; getInstance
     * builds a fresh one each time.
     */
    private AccessRight() {
        this.role = ApiPreferences.getRoleId();
    }

    public static AccessRight getInstance() {
        return new AccessRight();
    }

    public boolean canAdjustQuantity() {
        return role == 3 || role == 7 || role == 8 || role == 2;
    }

    public boolean isForceSupport() {
        return role == 2 || role == 3 || role == 7 || role == 8;
    }
    public boolean canAccessCashiers() {
        return role == 2 || role == 3 || role == 7 || role == 8;
    }
    public boolean isSupervisor() {
        return role == 8;
    }

    /**
     * The callback receives true when ControllerDataSync finds a record for this role and
     * functionId, and false when it returns null.
     */
    public void isValidateFunction(int functionId, DbCallback<Boolean> callback) {
        ControllerDataSync.getInstance().getAccessRightByRoleAndFunctionId(role, functionId, data-> callback.onResponse(data != null));
    }

    /**
     * Checks the role passed in instead of the stored one.
     */
    public boolean isForceSupport(int role) {
        return role == 2 || role == 3 || role == 7 || role == 8;
    }
}
