package com.albezo.webservice.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Row of the modifier_item_mapping table, and the record as the REST API sends it.
 */
public class ModifierItemMappingEntity implements Serializable {
    @Expose
    @SerializedName("itemId")
    private String itemId;

    @Expose
    @SerializedName("modifierId")
    private long modifierId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public long getModifierId() {
        return modifierId;
    }

    public void setModifierId(long modifierId) {
        this.modifierId = modifierId;
    }
}
