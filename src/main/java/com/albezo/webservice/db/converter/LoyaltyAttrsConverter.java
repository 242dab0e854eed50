/*
 * Writes a list of LoyaltyAttributes as JSON array text with Gson and parses it back, using one
 * static Gson for both directions.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.db.entity.LoyaltyAttributes;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LoyaltyAttrsConverter {
    private static Gson gson = new Gson();

    public static List<LoyaltyAttributes> stringToLoyaltyAttributesList(String data){
        // A null column becomes Collections.emptyList(), which is immutable, rather than null.
        if(data == null){
            return Collections.emptyList();
        }
        // Capturing List<LoyaltyAttributes> through a TypeToken subclass lets Gson create typed
        // elements; malformed text throws JsonSyntaxException.
        Type type = new TypeToken<List<LoyaltyAttributes>>() {}.getType();
        return gson.fromJson(data, type);
    }

    public static String loyaltyAttributesToString(List<LoyaltyAttributes> loyaltyAttributes){
        return gson.toJson(loyaltyAttributes);
    }
}
