/*
 * Maps an OrderAddress to a JSON object string and back with Gson; it writes the same JSON form as
 * DeliveryAddress does for the same type.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.model.object.OrderAddress;

import java.lang.reflect.Type;

public class OrderAddressConverter {

    private static Gson gson = new Gson();

    public static OrderAddress stringToOrderAddress(String data){
        // Null text maps to a null address.
        if(data == null){
            return null;
        }
        Type type = new TypeToken<OrderAddress>(){}.getType();
        return gson.fromJson(data,type);
    }

    /**
     * A null address is written as the JSON literal null, which stringToOrderAddress reads back as
     * null.
     */
    public static String orderAddressToString(OrderAddress orderAddress){
        return gson.toJson(orderAddress);
    }

}
