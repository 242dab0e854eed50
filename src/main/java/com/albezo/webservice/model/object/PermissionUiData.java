package com.albezo.webservice.model.object;

import java.io.Serializable;

/**
 * The access granted on a feature, and whether it overrides the role default.
 */
public class PermissionUiData implements Serializable {
    private String access;

    private boolean override;

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public boolean isOverride() {
        return override;
    }

    public void setOverride(boolean override) {
        this.override = override;
    }
}
