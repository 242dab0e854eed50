/*
 * Stand-in for the app's backend (development and tests only): the in-memory store of the local
 * backend server. It starts from one plain JSON data file and keeps every change in memory.
 */
package com.albezo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class BackendData {

    /** Positional columns of the "RC" rows; a leading '#' marks a column sent as a JSON number. */
    static final String[] STORE = {"storeId", "name", "venueId", "waveOffRoyalty", "header1", "header2", "header3",
            "header4", "header5", "footer1", "footer2", "footer3", "footer4", "footer5", "logo", "priceBookId",
            "storeType", "linkedType", "linkedId", "promotionalMessage", "remotePrinterSupport", "remotePrinterIp",
            "remotePrinterName", "remotePrinterPort"};
    static final String[] STORE_ADDRESS = {"storeId", "name", "street", "city", "state", "zip", "phone", "hours",
            "miloEnabled", "miloStoreExists", "latitude", "longitude"};
    static final String[] EMPLOYEE = {"employeeId", "name", "username", "passwordMd5", "userId", "roleId",
            "leavingDate", "status", "email", "pinEnabled", "pinMd5"};
    static final String[] TAX = {"taxId", "description", "rate1", "rate2", "dependent", "minTaxable1", "minTaxable2",
            "fullOverAmount1", "fullOverAmount2", "label1", "label2"};
    static final String[] VENUE = {"venueId", "name", "employeeId", "priceBookId", "addressId", "addressType",
            "addressTypeId", "address1", "address2", "street", "city", "country", "zip"};
    static final String[] WAREHOUSE = {"warehouseId", "name", "venueId", "employeeId", "remotePrinterSupport",
            "remotePrinterIp", "remotePrinterName", "remotePrinterPort", "address"};
    static final String[] DISCOUNT = {"discountId", "description", "rate", "discountType", "validFrom", "validTo",
            "status", "discountOption", "discountClassId", "maximumCost"};
    static final String[] PRODUCT = {"itemId", "upc", "name", "unitOfMeasure", "#costPrice", "#sellingPrice",
            "#departmentId", "#categoryId", "#subCategoryId", "#taxId", "#discountId", "#typeId", "#quantityOnHand",
            "status", "vendorCode", "#styleId", "#sizeId", "#colorId", "#brandId", "#seasonId", "#taxInc", "image",
            "#serializationLevel", "expandedItemDetails"};
    static final String[] CUSTOMER_HEAD = {"customerId", "customerNumber", "firstName", "lastName", "address", "city",
            "state", "country", "zipCode", "phoneNumber", "email", "drivingLicense", "status", "dateAdded",
            "mobilePhone", "discountPercentage", "discountOnCash", "maxDiscountValue", "dateOfBirth", "createdBy",
            "createdOn", "goGreen", "dwollaId", "paypalId", "dateAnniversary", "spouseName", "spouseDob",
            "linkedCustomer1", "linkedCustomer2", "comments", "alternativeId1", "image"};
    static final String[] MASTER_ITEM = {"id", "source", "sourceId", "skuType", "skuId", "productId", "activeStatus",
            "name", "extendedDesc", "unitOfMeasure", "price1", "price2", "departmentName", "categoryName",
            "subCategoryName", "vendorName", "sizeName", "styleName", "colorName", "brandName", "seasonName",
            "metadata", "imageUrl"};
    /** Attribute tables of the item attributes: data key, data sync key and columns. */
    static final String[][] ATTRIBUTES = {
            {"vendors", "Vendor", "id", "code", "name"},
            {"departments", "Department", "id", "name", "serializationLevel"},
            {"categories", "Category", "id", "name", "serializationLevel"},
            {"subCategories", "SubCategory", "id", "name", "serializationLevel"},
            {"brands", "Brand", "id", "description"},
            {"sizes", "Size", "id", "description"},
            {"colors", "Color", "id", "description"},
            {"seasons", "Season", "id", "description"},
            {"styles", "Style", "id", "description"},
            {"itemTypes", "Type", "id", "name"}};

    final JsonObject merchant;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** OAuth access tokens issued, with the merchant they belong to. */
    final Map<String, String> tokens = new HashMap<>();

    BackendData(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                .getAsJsonObject();
        merchant = root.getAsJsonObject("merchant");
        hashSecret(merchant, "password", "passwordMd5");
        long now = now();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = list(e.getKey());
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    JsonObject o = el.getAsJsonObject();
                    o.addProperty("_updated", now);
                    list.add(o);
                }
            } else if (e.getValue().isJsonObject() && !e.getKey().equals("merchant")) {
                list(e.getKey()).add(e.getValue().getAsJsonObject());
            }
        }
        for (JsonObject emp : list("employees")) {
            hashSecret(emp, "password", "passwordMd5");
            hashSecret(emp, "pin", "pinMd5");
        }
    }

    /** The data file may give a plain password or PIN; only its MD5 is kept, as the app stores it. */
    private static void hashSecret(JsonObject o, String plainKey, String md5Key) {
        if (o.has(plainKey)) {
            o.addProperty(md5Key, md5(o.remove(plainKey).getAsString()));
        }
    }

    List<JsonObject> list(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject o : list(table)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject findIgnoreCase(String table, String key, String value) {
        for (JsonObject o : list(table)) {
            if (s(o, key).equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    long nextId(String table, String key) {
        long max = 0;
        for (JsonObject o : list(table)) {
            try {
                max = Math.max(max, (long) Double.parseDouble(s(o, key)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part
            }
        }
        return max + 1;
    }

    /** Adds the object with a new id under key, and marks it changed. */
    JsonObject insert(String table, String key, JsonObject o) {
        o.addProperty(key, nextId(table, key));
        touch(o);
        list(table).add(o);
        return o;
    }

    static void touch(JsonObject o) {
        o.addProperty("_updated", now());
    }

    static boolean changedSince(JsonObject o, long since) {
        return !o.has("_updated") || o.get("_updated").getAsLong() >= since;
    }

    /** Copy without the store's own bookkeeping keys. */
    static JsonObject clean(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("_updated");
        return c;
    }

    // ---- values ----

    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                return p.getAsBigDecimal().stripTrailingZeros().toPlainString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String number(double v) {
        if (v == Math.rint(v) && Math.abs(v) < 1e15) {
            return String.valueOf((long) v);
        }
        return String.valueOf(v);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String cell(JsonArray row, int i) {
        if (row == null || i >= row.size() || row.get(i).isJsonNull()) {
            return "";
        }
        JsonElement e = row.get(i);
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            return number(e.getAsDouble());
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double cellNum(JsonArray row, int i) {
        try {
            return Double.parseDouble(cell(row, i));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One positional row of the object's values in the order of the columns. */
    static JsonArray row(JsonObject o, String... cols) {
        JsonArray row = new JsonArray();
        for (String c : cols) {
            if (c.startsWith("#")) {
                String v = s(o, c.substring(1));
                row.add(v.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(Double.parseDouble(v)));
            } else {
                row.add(s(o, c));
            }
        }
        return row;
    }

    /** Puts the row's cells, from index start on, under the columns' keys. */
    static void fill(JsonObject o, JsonArray row, int start, String... cols) {
        for (int i = 0; i < cols.length; i++) {
            if (cols[i] == null) {
                continue;
            }
            String key = cols[i].startsWith("#") ? cols[i].substring(1) : cols[i];
            int at = start + i;
            if (at >= row.size() || row.get(at).isJsonNull()) {
                o.add(key, JsonNull.INSTANCE);
            } else if (cols[i].startsWith("#")) {
                o.addProperty(key, cellNum(row, at));
            } else {
                o.addProperty(key, cell(row, at));
            }
        }
    }

    static JsonArray rows(List<JsonObject> list, String... cols) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            rows.add(row(o, cols));
        }
        return rows;
    }

    static JsonArray single(String... values) {
        JsonArray rows = new JsonArray();
        JsonArray row = new JsonArray();
        for (String v : values) {
            row.add(v);
        }
        rows.add(row);
        return rows;
    }

    // ---- time and hashing ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** GMT time as the app reads it: yyyy-MM-dd'T'HH:mm:ss'Z'. */
    static String isoNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date());
    }

    static String md5(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
