/*
 * Converts a list of OrderTax to a JSON array string and back using a single static final Gson.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.model.object.OrderTax;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class OrderTaxConverter {
    private static final Gson gson = new Gson();

    public static List<OrderTax> stringToOrderTaxList(String data){
        // A null column maps to Collections.emptyList(), which is immutable.
        if(data == null){
            return Collections.emptyList();
        }
        // The TypeToken captures List<OrderTax> so Gson builds OrderTax elements; malformed text
        // throws JsonSyntaxException.
        Type type = new TypeToken<List<OrderTax>>(){}.getType();
        return gson.fromJson(data,type);
    }

    /**
     * A null list is written as the JSON literal null.
     */
    public static String orderTaxesToString(List<OrderTax> orderTaxes){
        return gson.toJson(orderTaxes);
    }
}
