/*
 * Turns a MetaData object into JSON text and back with Gson, so it can be stored in one text
 * value.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.model.object.MetaData;

import java.lang.reflect.Type;

public class OrderMetaDataConverter {
    private static Gson gson = new Gson();

    public static MetaData stringToMetaData(String data){
        // Null text returns null; text that is not valid JSON makes Gson throw
        // JsonSyntaxException.
        if(data == null){
            return null;
        }
        Type type = new TypeToken<MetaData>(){}.getType();
        return gson.fromJson(data,type);
    }

    /**
     * A null MetaData is written as the JSON literal null, which reads back as null.
     */
    public static String metaDataToString(MetaData metaData){
        return gson.toJson(metaData);
    }
}
