/*
 * Serializes a list of OrderPromotion to JSON array text and parses it back with Gson, so the
 * promotions fit in one stored string.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.model.object.OrderPromotion;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class OrderPromotionConverter {
    private static final Gson gson = new Gson();

    public static List<OrderPromotion> stringTOrderPromotionList(String data){
        // Null input gives an immutable empty list, so callers can iterate the result without a
        // null check but cannot add to it.
        if(data == null){
            return Collections.emptyList();
        }
        // The anonymous TypeToken subclass keeps the element type, so each parsed element is an
        // OrderPromotion and not a map.
        Type type = new TypeToken<List<OrderPromotion>>(){}.getType();
        return gson.fromJson(data,type);
    }

    public static String orderPromotionsToString(List<OrderPromotion> orderPromotions){
        return gson.toJson(orderPromotions);
    }
}
