/*
 * Stores a list of SignaturesData as JSON array text and restores it with Gson, so the whole list
 * fits in one string value.
 */
package com.albezo.webservice.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.webservice.model.object.SignaturesData;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class SignatureDataConverter {
    private static Gson gson = new Gson();

    public static List<SignaturesData> stringSignaturesDataList(String data){
        // Null text returns an immutable empty list rather than null.
        if(data == null){
            return Collections.emptyList();
        }
        // Gson needs the generic type List<SignaturesData>, which the TypeToken subclass keeps at
        // runtime; without it, elements would come back as maps.
        Type type = new TypeToken<List<SignaturesData>>(){}.getType();
        return gson.fromJson(data,type);

    }

    public static String signaturesDataToString(List<SignaturesData> signaturesData){
        return gson.toJson(signaturesData);
    }
}
