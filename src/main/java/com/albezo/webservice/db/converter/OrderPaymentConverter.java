/*
 * Round-trips an OrderPayment through JSON text with a single final Gson shared by both methods.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.model.object.OrderPayment;

import java.lang.reflect.Type;

public class OrderPaymentConverter {

    private static final Gson gson = new Gson();

    public static OrderPayment stringToOrderPayment(String data){
        // Null text gives a null payment rather than an empty one.
        if(data == null){
            return null;
        }
        Type type = new TypeToken<OrderPayment>(){}.getType();
        return gson.fromJson(data,type);
    }

    /**
     * Gson writes fields by reflection, so stored keys follow the OrderPayment field names, and
     * renaming a field breaks reading of old text.
     */
    public static String orderPaymentToString(OrderPayment orderPayment){
        return gson.toJson(orderPayment);
    }

}
