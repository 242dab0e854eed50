/*
 * Encodes a list of strings as a JSON array and decodes it with Gson. For example, a list holding
 * a and b is written as ["a","b"].
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class StringListConverter {

    private static final Gson gson = new Gson();

    public static List<String> stringToList(String data){
        // Null text gives an immutable empty list.
        if (data == null){
            return Collections.emptyList();
        }
        Type type = new TypeToken<List<String>>() {}.getType();
        return gson.fromJson(data,type);
    }

    /**
     * A null list is written as the JSON literal null, and null elements are written as null
     * inside the array.
     */
    public static String listToString(List<String> strings){
        return gson.toJson(strings);
    }

}
