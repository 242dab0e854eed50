/*
 * Converts a list of VoidOrderItem to JSON array text and back with Gson, so the whole list can be
 * held in one stored string.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.model.object.VoidOrderItem;

import java.lang.reflect.Type;
import java.util.List;

public class VoidOrderItemConverter {
    private static final Gson gson = new Gson();

    public static List<VoidOrderItem> stringToDeletedOrderItems(String data){
        // Null text gives null here, not an empty list, so callers must check for null before
        // using the result.
        if(data == null){
            return null;
        }
        // The TypeToken keeps List<VoidOrderItem> at runtime so Gson builds VoidOrderItem elements
        // instead of maps.
        Type type = new TypeToken<List<VoidOrderItem>>(){}.getType();
        return gson.fromJson(data,type);
    }

    public static String deletedOrderItemsToString(List<VoidOrderItem> orderItems){
        return gson.toJson(orderItems);
    }
}
