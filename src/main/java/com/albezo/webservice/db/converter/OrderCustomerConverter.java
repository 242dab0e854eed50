/*
 * Round-trips an OrderCustomer through JSON text with a shared static Gson, so the customer can be
 * stored as a single string.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.model.object.OrderCustomer;

import java.lang.reflect.Type;

public class OrderCustomerConverter {
    private static Gson gson = new Gson();

    public static OrderCustomer stringToOrderCustomer(String data){
        // Null input gives null; malformed JSON makes Gson throw JsonSyntaxException.
        if(data == null){
            return null;
        }
        Type type = new TypeToken<OrderCustomer>(){}.getType();
        return gson.fromJson(data,type);
    }

    /**
     * Gson writes the customer's fields by reflection, so renaming a field changes the stored JSON
     * keys.
     */
    public static String orderCustomerToString(OrderCustomer orderCustomer){
        return gson.toJson(orderCustomer);
    }
}
