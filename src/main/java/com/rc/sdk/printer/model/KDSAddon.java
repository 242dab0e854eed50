package com.rc.sdk.printer.model;

import com.google.gson.annotations.SerializedName;

/**
 * An add-on line of a kitchen ticket item. Keys match the app's KDS order JSON.
 */
public class KDSAddon {

    @SerializedName("AddonName")
    private String addonName;
    @SerializedName("AddonQuantity")
    private String addonQuantity;

    public String getAddonName() {
        return addonName;
    }

    public String getAddonQuantity() {
        return addonQuantity;
    }
}
