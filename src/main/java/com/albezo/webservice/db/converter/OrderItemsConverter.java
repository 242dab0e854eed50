/*
 * Stores a list of OrderItem as a JSON array string and rebuilds it with Gson, using one static
 * Gson instance for both directions.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.model.object.OrderItem;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class OrderItemsConverter {
    private static Gson gson = new Gson();

    public static List<OrderItem> stringToOrderItemList(String data){
        // A null column gives an immutable empty list rather than null.
        if(data == null){
            return Collections.emptyList();
        }
        // The TypeToken keeps List<OrderItem> at runtime so each parsed element is an OrderItem.
        Type type = new TypeToken<List<OrderItem>>(){}.getType();
        return gson.fromJson(data,type);
    }

    /**
     * A null list is written as the JSON literal null.
     */
    public static String orderItemsToString(List<OrderItem> orderItems){
        return gson.toJson(orderItems);
    }
}
