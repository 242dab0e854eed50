/*
 * Maps one page of modifiers from the data key with totalPages. When the reply leaves those keys
 * out, data is null and totalPages is 0.
 */
package com.albezo.webservice.model.response;

import com.albezo.webservice.db.entity.ModifiersEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of modifiers.
 */
public class ModifiersPageResponse {

    @SerializedName("data")
    private List<ModifiersEntity> data;

    @SerializedName("totalPages")
    private int totalPages;

    public List<ModifiersEntity> getData() {
        return data;
    }

    public int getTotalPages() {
        return totalPages;
    }

}
