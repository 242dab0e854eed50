/*
 * Persists app settings in one private SharedPreferences file and reads them back with fixed
 * defaults. Each static method reopens the file by name from the given Context, so they all share
 * one store and hold no state of their own. Setters write through an Editor with apply(). Product
 * lists and the digital text map are stored as JSON strings built with Gson. clear() wipes every
 * key, so later reads fall back to their defaults.
 */
package com.albezo.sdk.cds.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.albezo.sdk.cds.R;
import com.albezo.sdk.cds.adapter.SparseArrayTypeAdapter;
import com.albezo.sdk.cds.model.DigitalTextDisplay;
import com.albezo.sdk.cds.model.Product;
import com.albezo.sdk.cds.util.Util;

import java.lang.reflect.Type;
import java.util.List;

public class PreferenceManager {

	/**
	 * Name of the one preferences file that every method opens. Renaming it leaves values saved
	 * under the old name unreachable.
	 */
	private static final String PREFS_NAME = "cds_pref";
	private static final String PREF_APP_THEME = "app_theme";
	private static final String PREF_WEB_VIEW_URL = "web_view_url";
	private static final String PREF_WEB_VIEW_ENABLE = "web_view_enable";
	private static final String PREF_REC_ITEMS_VIEW_ENABLE = "rec_items_view_enable";
	/**
	 * Both the recommended-items methods and the carousel methods use this key. Whatever either
	 * pair writes is what the other pair reads.
	 */
	private static final String PREF_RECOMMENDED_ITEMS = "recommended_items";
	private static final String PREF_STORE_NAME = "store_name";
	private static final String PREF_STORE_LOGO = "store_logo";
	private static final String PREF_DIGITAL_DISPLAY_TYPE = "digital_display_type";
	private static final String PREF_DIGITAL_DISPLAY_TEXT = "digital_display_text";
	private static final String PREF_DIGITAL_IMAGE_URL = "digital_display_image_url";
	private static final String PREF_SHIFT_Z_REPORT = "shift_Z_report";
	private static final String PREF_EDGE_FEE_ENABLE = "edge_fee_enable";
	/**
	 * These two keys contain spaces. SharedPreferences accepts any string as a key, but renaming
	 * them would lose values already stored.
	 */
	private static final String OPERATION_START_TIME = "operation start time";
	private static final String OPERATION_END_TIME = "operation end time";

	public static void setAppTheme(Context ctx, boolean isLightModeTheme) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);

		Editor editor = prefs.edit();
		editor.putBoolean(PREF_APP_THEME, isLightModeTheme);
		// apply() updates the in-memory values at once and writes to disk in the background, so a
		// read right after this call already sees the new value.
		editor.apply();
	}

	public static boolean isLightModeTheme(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// Returns false until a theme has been saved.
		return prefs.getBoolean(PREF_APP_THEME, false);
	}

	public static void setStoreName(Context ctx, String storeName) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);

		Editor editor = prefs.edit();
		editor.putString(PREF_STORE_NAME, storeName);
		editor.apply();
	}

	public static String getStoreName(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// Returns null when no name has been stored, so callers must handle null.
		return prefs.getString(PREF_STORE_NAME, null);
	}

	public static void storeWebViewUrl(Context ctx, String value) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);

		Editor editor = prefs.edit();
		editor.putString(PREF_WEB_VIEW_URL, value);
		editor.apply();
	}

	public static String getWebViewUrl(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// When no URL is stored, the fallback is the website_url string resource, not null.
		return prefs.getString(PREF_WEB_VIEW_URL, ctx.getResources().getString(R.string.website_url));
	}

	/**
	 * The string is stored exactly as given. getRecommendedItems later parses it as a JSON array
	 * of Product, so it must already be in that form.
	 */
	public static void setRecommendedItems(Context ctx, String rcItems) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);

		Editor editor = prefs.edit();
		editor.putString(PREF_RECOMMENDED_ITEMS, rcItems);
		editor.apply();
	}

	public static List<Product> getRecommendedItems(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		String json = prefs.getString(PREF_RECOMMENDED_ITEMS, null);
		// Null, empty or whitespace-only text counts as nothing stored and gives null, not an
		// empty list. Malformed JSON makes Gson throw JsonSyntaxException.
		if (!Util.isEmpty(json)) {
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the generic List<Product> type at runtime, so
			// Gson builds Product objects rather than generic maps.
			Type typeOfT = new TypeToken<List<Product>>() {
			}.getType();
			return gson.fromJson(json, typeOfT);
		} else {
			return null;
		}
	}

	public static void storeWebViewEnable(Context ctx, boolean value) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);

		Editor editor = prefs.edit();
		editor.putBoolean(PREF_WEB_VIEW_ENABLE, value);
		editor.apply();
	}

	public static boolean isWebViewEnable(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return prefs.getBoolean(PREF_WEB_VIEW_ENABLE, false);
	}

    public static void storeRecItemsViewEnable(Context ctx, boolean value) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        Editor editor = prefs.edit();
        editor.putBoolean(PREF_REC_ITEMS_VIEW_ENABLE, value);
        editor.apply();
    }

    public static boolean isRecItemsViewEnable(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Unlike the other flags this defaults to true, so the recommended-items view is on until
        // it is switched off.
        return prefs.getBoolean(PREF_REC_ITEMS_VIEW_ENABLE, true);
    }

    public static void setStoreLogo(Context ctx, String logo) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        Editor editor = prefs.edit();
        editor.putString(PREF_STORE_LOGO, logo);
        editor.apply();
    }

    public static String getStoreLogo(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Returns an empty string rather than null when unset.
        return prefs.getString(PREF_STORE_LOGO, "");
    }

    public static void setDigitalDisplayType(Context ctx, int value) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        Editor editor = prefs.edit();
        editor.putInt(PREF_DIGITAL_DISPLAY_TYPE, value);
        editor.apply();
    }

    public static int getDigitalDisplayType(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Returns type 1 until a value has been stored.
        return prefs.getInt(PREF_DIGITAL_DISPLAY_TYPE, 1);
    }

    public static void setDigitalDisplayImageUrl(Context ctx, String value) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        Editor editor = prefs.edit();
        editor.putString(PREF_DIGITAL_IMAGE_URL, value);
        editor.apply();
    }

    public static String getDigitalDisplayImageUrl(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return prefs.getString(PREF_DIGITAL_IMAGE_URL, "");
    }

    public static void setDigitalDisplayText(Context ctx, SparseArray<DigitalTextDisplay> value) {
        // Gson cannot serialize a SparseArray by itself, so a custom adapter is registered for
        // this exact parameterized type. getDigitalDisplayText registers the same adapter under
        // the same type so the JSON round-trips.
        Type type = new TypeToken<SparseArray<DigitalTextDisplay>>(){}.getType();
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(type, new SparseArrayTypeAdapter<DigitalTextDisplay>(DigitalTextDisplay.class));
        Gson gson = builder.create();
        // Passing the type explicitly makes Gson use the registered adapter instead of inferring
        // the raw class from value.
        String json = gson.toJson(value, type);
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        Editor editor = prefs.edit();
        editor.putString(PREF_DIGITAL_DISPLAY_TEXT, json);
        editor.apply();
    }

    public static SparseArray<DigitalTextDisplay> getDigitalDisplayText(Context ctx) {
        SparseArray<DigitalTextDisplay> sparseArray;
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        String json = prefs.getString(PREF_DIGITAL_DISPLAY_TEXT, null);
        // Blank or absent JSON gives null, so callers must check before iterating.
        if (Util.isEmpty(json)) {
            sparseArray = null;
        } else {
            Type type = new TypeToken<SparseArray<DigitalTextDisplay>>(){}.getType();
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(type, new SparseArrayTypeAdapter<DigitalTextDisplay>(DigitalTextDisplay.class));
            Gson gson = builder.create();
            sparseArray = gson.fromJson(json, type);
        }

        return sparseArray;
    }

    /**
     * A null list serializes to the JSON text "null". getCarouselDisplayItems does not treat that
     * text as blank, so it parses it back to null.
     */
    public static void setCarouselDisplayItems(Context ctx, List<Product> carouselDisplayItems) {
        Gson gson = new Gson();
        String json = gson.toJson(carouselDisplayItems);

        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        Editor editor = prefs.edit();
        editor.putString(PREF_RECOMMENDED_ITEMS, json);
        editor.apply();
    }

    public static List<Product> getCarouselDisplayItems(Context ctx) {
        List<Product> carouselDisplayItems;
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        String json = prefs.getString(PREF_RECOMMENDED_ITEMS, null);
        if (!Util.isEmpty(json)) {
            Gson gson = new Gson();
            Type typeOfT = new TypeToken<List<Product>>() {
            }.getType();
            carouselDisplayItems = gson.fromJson(json, typeOfT);
        } else {
            carouselDisplayItems = null;
        }

        return carouselDisplayItems;
    }

    public static void setLastShiftReportCheckedTime(Context ctx, long timestamp) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        Editor editor = prefs.edit();
        // getLastShiftReportCheckedTime returns 0 when nothing has been saved under this key.
        editor.putLong(PREF_SHIFT_Z_REPORT, timestamp);
        editor.apply();
    }

    public static void setOperationStartTime(Context ctx, String startTime) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        Editor editor = prefs.edit();
        editor.putString(OPERATION_START_TIME, startTime);
        editor.apply();
    }

    public static String getOperationStartTime(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Times are kept as plain strings with an empty default, and no format is checked here.
        return prefs.getString(OPERATION_START_TIME, "");
    }

    public static void setOperationEndTime(Context ctx, String endTime) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        Editor editor = prefs.edit();
        editor.putString(OPERATION_END_TIME, endTime);
        editor.apply();
    }

    public static String getOperationEndTime(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return prefs.getString(OPERATION_END_TIME, "");
    }

    public static long getLastShiftReportCheckedTime(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return prefs.getLong(PREF_SHIFT_Z_REPORT, 0);
    }

    public static void setEdgeFeeEnable(Context ctx, boolean enable) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        Editor editor = prefs.edit();
        editor.putBoolean(PREF_EDGE_FEE_ENABLE, enable);
        editor.apply();
    }

    public static boolean isEdgeFeeEnabled(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_EDGE_FEE_ENABLE, false);
    }

	/**
	 * Removes every key in the file, including the theme and the JSON lists, so each getter
	 * returns its default afterwards.
	 */
	public static void clear(final Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);

		Editor editor = prefs.edit();
		editor.clear();
		editor.apply();
	}
}
