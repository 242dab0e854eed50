/*
 * Gson-mapped modifier line with a name and a quantity string under ModName and ModQty; KDSReceipt
 * fills only the name, writing indented header and option lines into each item's list.
 */
package com.albezo.servio.service.kds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KDSModifier {

    @SerializedName("ModName")
    @Expose
    private String modName;
    @SerializedName("ModQty")
    @Expose
    private String modQty;

    public String getModName() {
        return modName;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public String getModQty() {
        return modQty;
    }

    public void setModQty(String modQty) {
        this.modQty = modQty;
    }

}
