/*
 * Serializes a list of LoyaltyPromotions to JSON text and restores it with Gson, so the list can
 * be kept in one text value.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.db.entity.LoyaltyPromotions;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LoyaltyPromotionConverter {
    private static Gson gson = new Gson();

    public static List<LoyaltyPromotions> stringToLLoyaltyPromotionsList (String data){
        // Null text returns the immutable empty list; adding to that result throws
        // UnsupportedOperationException.
        if(data == null){
            return Collections.emptyList();
        }
        // Gson needs the full generic type List<LoyaltyPromotions>, which the anonymous TypeToken
        // keeps at runtime.
        Type type = new TypeToken<List<LoyaltyPromotions>>(){}.getType();
        return gson.fromJson(data,type);
    }

    public static String loyaltyPromotionsToString(List<LoyaltyPromotions> loyaltyPromotions){
        return gson.toJson(loyaltyPromotions);
    }
}
