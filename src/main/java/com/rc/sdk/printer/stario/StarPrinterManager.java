/*
 * Keeps lists of Star printer details as a JSON array in the app's private SharedPreferences file,
 * under one key per printer type. The constructor picks that key and loads the stored array into
 * memory. The list-based store and remove calls change the in-memory list and then rewrite the
 * whole array under the key, so memory and storage match after each of them. The class also works
 * out the next free id from the loaded list and can build sample lists.
 */
package com.rc.sdk.printer.stario;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rc.sdk.printer.IRcPrinterService;
import com.rc.sdk.printer.util.RcPrinterUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Manager class to store/load/delete printer details from SharedPref
 */
public class StarPrinterManager {

    private static final String TAG = StarPrinterManager.class.getName();

    /**
     * One preferences file holds all three keys; only the key differs between printer types.
     */
    private static final String PREFS_NAME = "RcReceiptsConfig";

    private static final String PREF_KEY_PRIMARY_PRINTER_DETAILS = "primary_printer_details";
    private static final String PREF_KEY_SECONDARY_PRINTER_DETAILS = "secondary_printer_details";
    private static final String PREF_KEY_THIRD_PRINTER_DETAILS = "third_printer_details";

    /**
     * Set once by setPrefKey in the constructor; every read and write in this class uses it.
     */
    private String PREF_KEY;

    private Context context;
    private IRcPrinterService.PrinterType printerType;

    /**
     * The last record passed to storePrinterDetails(StarPrinterDetails); it stays null until then
     * and is never loaded from storage.
     */
    private StarPrinterDetails printerDetails;
    /**
     * Null when nothing is stored or loading failed, otherwise the list that later stores append
     * to and removes take from.
     */
    private List<StarPrinterDetails> printerDetailsList;

    public StarPrinterManager(Context context, IRcPrinterService.PrinterType printerType) {
        this.context = context;
        this.printerType = printerType;
        setPrefKey();
        // setPrefKey must run first, because fetchPrinterDetails reads PREF_KEY.
        printerDetailsList = this.fetchPrinterDetails();
    }

    public StarPrinterDetails getPrinterDetails() {
        return printerDetails;
    }

    public List<StarPrinterDetails> getPrinterDetailsList() {
        return printerDetailsList;
    }

    /**
     * The next id is the highest stored id plus one. For example, stored ids 1 and 2 give 3, and a
     * missing or empty list gives 1.
     */
    public int getStarPrinterDetailId() {
        // Starting at 0 means ids of zero or below never raise the maximum, so a list holding only
        // such ids also gives 1.
        int starPrinterDetailId = 0;
        if (printerDetailsList == null) {
            starPrinterDetailId = 0;
        } else {
            for (StarPrinterDetails details : printerDetailsList) {
                starPrinterDetailId = Math.max(starPrinterDetailId, details.getId());
            }
        }
        return starPrinterDetailId + 1;
    }

    private void setPrefKey() {
        // SECONDARY and THIRD get their own keys and every other type falls to the primary key; a
        // null printerType throws NullPointerException here, from the constructor.
        switch (printerType) {
            case SECONDARY:
                PREF_KEY = PREF_KEY_SECONDARY_PRINTER_DETAILS;
                break;
            case THIRD:
                PREF_KEY = PREF_KEY_THIRD_PRINTER_DETAILS;
                break;
            default:
                PREF_KEY = PREF_KEY_PRIMARY_PRINTER_DETAILS;
                break;
        }
    }

    /**
     * Wraps the single record in a one-element list so it goes through the same append-and-rewrite
     * path.
     */
    public void storePrinterDetails(StarPrinterDetails printerDetails) {
        this.printerDetails = printerDetails;
        List<StarPrinterDetails> printerDetailsList = new ArrayList<>();
        printerDetailsList.add(this.printerDetails);
        this.storePrinterDetails(printerDetailsList);
    }

    public void storePrinterDetails(List<StarPrinterDetails> newPrinterDetailsList) {
        // No id check is made, so storing a record whose id is already present adds a second
        // entry. When nothing was loaded, the caller's list object itself becomes the held list,
        // and later stores and removes change that object.
        if (this.printerDetailsList != null) {
            this.printerDetailsList.addAll(newPrinterDetailsList);
        } else {
            this.printerDetailsList = newPrinterDetailsList;
        }
        Gson gson = new Gson();
        // The whole held list is serialized, not just the new entries, so the stored value is
        // replaced by the full array.
        String printerDetailsJsonStr = gson.toJson(printerDetailsList);
        this.storePrinterDetails(printerDetailsJsonStr);
    }

    /**
     * Writes the string as given, without parsing it, so a direct call does not update
     * printerDetailsList. apply() updates the in-memory preferences at once and writes to disk in
     * the background. Any exception is only logged, so the caller is not told of a failure.
     */
    public void storePrinterDetails(String printerDetailsJsonStr) {
        try {
            Log.d(TAG, "storePrinterDetails :: " + printerDetailsJsonStr);
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(PREF_KEY, printerDetailsJsonStr);
            editor.apply();
        } catch (Exception ex) {
            Log.e(TAG, "storePrinterDetails :: " + ex.getMessage());
        }
    }

    /**
     * Returns null both when RcPrinterUtils.isEmpty judges the stored string empty and when
     * reading or parsing throws.
     */
    private List<StarPrinterDetails> fetchPrinterDetails() {
        try {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String printerDetailsJsonStr = settings.getString(PREF_KEY, null);
            if (!RcPrinterUtils.isEmpty(printerDetailsJsonStr)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type
                // List<StarPrinterDetails>, so Gson builds StarPrinterDetails elements rather than
                // generic maps.
                Type printerListType = new TypeToken<List<StarPrinterDetails>>() {
                }.getType();
                return gson.fromJson(printerDetailsJsonStr, printerListType);
            }
        } catch (Exception ex) {
            Log.e(TAG, "storePrinterDetails :: " + ex.getMessage());
        }
        return null;
    }

    /**
     * Matches by id only, removes the first entry with that id and rewrites storage. Nothing is
     * written when no id matches or the list is null or empty. A null argument throws inside the
     * try and is only logged.
     */
    public void removePrinterDetails(StarPrinterDetails removePrinterDetails) {
        try {
            if (this.printerDetailsList != null && this.printerDetailsList.size() > 0) {
                for (StarPrinterDetails printerDetails : this.printerDetailsList) {
                    if (printerDetails.getId() == removePrinterDetails.getId()) {
                        this.printerDetailsList.remove(printerDetails);
                        Gson gson = new Gson();
                        String printerDetailsJsonStr = gson.toJson(printerDetailsList);
                        this.storePrinterDetails(printerDetailsJsonStr);
                        // Continuing the for-each after remove can make the iterator throw
                        // ConcurrentModificationException, so the loop ends right after the first
                        // match.
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "storePrinterDetails :: " + ex.getMessage());
        }
    }

    /**
     * Builds size records with ids 1 to size and the same fixed field values. A size of zero or
     * below gives an empty list.
     */
    public static List<StarPrinterDetails> getStarDummyPrinterList(int size) {
        List<StarPrinterDetails> printerDetailsList = new ArrayList<>();
        for (int i = 1; i <= size; i++) {
            StarPrinterDetails printerDetails = new StarPrinterDetails();
            printerDetails.setId(i);
            printerDetails.setModelIndex(StarModelCapability.TSP100);
            printerDetails.setPortName("TCP:192.168.0.143");
            printerDetails.setPortSettings("");
            printerDetails.setMacAddress("a3:6b:75:y6:hf");
            printerDetails.setModelName("Star TSP143ECO");
            printerDetails.setPrinterName("Star TSP143ECO");
            printerDetails.setCashDrawerOpenActiveHigh(true);
            printerDetails.setPaperSize(576);

            printerDetailsList.add(printerDetails);
        }
        return printerDetailsList;
    }
}
