package com.rc.sdk.printer.model;

import com.google.gson.annotations.SerializedName;

/**
 * A modifier line printed under a kitchen ticket item. Keys match the app's KDS order JSON.
 */
public class KDSModifier {

    @SerializedName("ModName")
    private String modName;
    @SerializedName("ModQty")
    private String modQty;

    public String getModName() {
        return modName;
    }
}
