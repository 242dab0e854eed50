/*
 * Converts a list of LoyaltyItems to a JSON array string and back through a single static Gson
 * instance.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.db.entity.LoyaltyItems;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LoyaltyItemConverter {
    private static Gson gson = new Gson();

    public static List<LoyaltyItems> stringToLoyaltyItemsList(String data){
        // Null input yields an immutable empty list, so callers never see null from a null column.
        if(data == null){
            return Collections.emptyList();
        }
        // The TypeToken subclass carries the element type LoyaltyItems so Gson does not fall back
        // to maps for each element.
        Type type = new TypeToken<List<LoyaltyItems>>(){}.getType();
        return gson.fromJson(data,type);

    }

    public static String loyaltyItemsToString(List<LoyaltyItems> loyaltyItems){
        return gson.toJson(loyaltyItems);
    }
}
