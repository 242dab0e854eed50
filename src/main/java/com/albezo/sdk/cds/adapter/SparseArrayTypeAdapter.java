/*
 * Converts a SparseArray to and from a JSON object keyed by the decimal form of each int key.
 * write emits entries in the array's key order and hands each value to an internal Gson. read
 * parses each name back to an int and puts the decoded value. A null array maps to JSON null in
 * both directions.
 */
package com.albezo.sdk.cds.adapter;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for a SparseArray: written as a JSON object whose names are the int keys, for
 * example {"0":{...},"2":{...}}. Values are converted as plain Gson does for valueClass.
 */
public class SparseArrayTypeAdapter<T> extends TypeAdapter<SparseArray<T>> {

    private final Gson gson = new Gson();
    private final Class<T> valueClass;

    public SparseArrayTypeAdapter(Class<T> valueClass) {
        this.valueClass = valueClass;
    }

    @Override
    public void write(JsonWriter out, SparseArray<T> sparseArray) throws IOException {
        if (sparseArray == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        for (int i = 0; i < sparseArray.size(); i++) {
            out.name(String.valueOf(sparseArray.keyAt(i)));
            gson.toJson(sparseArray.valueAt(i), valueClass, out);
        }
        out.endObject();
    }

    @Override
    public SparseArray<T> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        SparseArray<T> sparseArray = new SparseArray<>();
        in.beginObject();
        while (in.hasNext()) {
            // A name that is not an integer throws NumberFormatException; a repeated key keeps the
            // last value, because put replaces it.
            int key = Integer.parseInt(in.nextName());
            T value = gson.fromJson(in, valueClass);
            sparseArray.put(key, value);
        }
        in.endObject();
        return sparseArray;
    }
}
