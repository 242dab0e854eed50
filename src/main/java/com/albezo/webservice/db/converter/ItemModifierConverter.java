/*
 * Stores a list of OrderModifier as one JSON array string and rebuilds it with Gson; the two
 * static methods share one Gson instance.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.model.object.OrderModifier;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ItemModifierConverter {
    private static final Gson gson = new Gson();

    public static List<OrderModifier> stringTOrderModifierList(String data){
        // Null text gives an immutable empty list, so callers must not add to the result.
        if(data == null){
            return Collections.emptyList();
        }
        // The anonymous TypeToken subclass keeps the List<OrderModifier> type argument, so Gson
        // builds OrderModifier elements rather than generic maps.
        Type type = new TypeToken<List<OrderModifier>>(){}.getType();
        return gson.fromJson(data,type);
    }

    public static String orderModifiersToString(List<OrderModifier> orderModifiers){
        return gson.toJson(orderModifiers);
    }
}
