/*
 * Gson-mapped addon entry holding a name and a quantity, both as strings, under the JSON keys
 * AddonName and AddonQuantity; KDSItem carries a list of these under its Addons key.
 */
package com.albezo.servio.service.kds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KDSAddon {

    @SerializedName("AddonName")
    @Expose
    private String addonName;
    @SerializedName("AddonQuantity")
    @Expose
    private String addonQuantity;

    public String getAddonName() {
        return addonName;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public String getAddonQuantity() {
        return addonQuantity;
    }

    public void setAddonQuantity(String addonQuantity) {
        this.addonQuantity = addonQuantity;
    }

}
