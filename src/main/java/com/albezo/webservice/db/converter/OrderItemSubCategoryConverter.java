/*
 * Converts an OrderItemSubCategory to JSON text and back with Gson; stringToOrderItemSubCategory
 * parses what orderItemSubCategoryToString writes.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.model.object.OrderItemSubCategory;

import java.lang.reflect.Type;

public class OrderItemSubCategoryConverter {
    private static Gson gson = new Gson();

    public static OrderItemSubCategory stringToOrderItemSubCategory(String data){
        // Null text yields null rather than an empty object.
        if(data == null){
            return null;
        }
        Type type = new TypeToken<OrderItemSubCategory>(){}.getType();
        return gson.fromJson(data,type);
    }

    /**
     * Fields are written under their Java names, so old stored text stops matching a renamed
     * field, which then reads back as its default value.
     */
    public static String orderItemSubCategoryToString(OrderItemSubCategory orderItemSubCategory){
        return gson.toJson(orderItemSubCategory);
    }
}
