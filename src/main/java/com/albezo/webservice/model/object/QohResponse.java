package com.albezo.webservice.model.object;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Quantity on hand of an item.
 */
public class QohResponse {

    /** Rows of {itemId: quantity} objects. */
    @SerializedName("Quantity")
    private List<List<JsonObject>> quantity;

    public List<List<JsonObject>> getQuantity() {
        return quantity;
    }

}
