/*
 * Keeps app-wide settings and session objects in one private SharedPreferences file, through
 * static getter and setter pairs that each open the file, read or write a single key, and return.
 * Flags and plain strings are stored directly, each with its own default, while the registration
 * request, logged-in employee, last transaction numbers, KDS sub-category ids and KDS devices are
 * stored as Gson JSON text and rebuilt into new objects on every read. Setters write with apply(),
 * so a new value is visible to later reads in the same process at once while the disk write
 * finishes in the background. The class itself holds no state, and clear removes every key in the
 * file.
 */
package com.albezo.servio.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.service.kds.KDSDevice;
import com.albezo.webservice.model.object.LastTxnNumber;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so Serializable and the empty constructor carry no data; an instance has
 * nothing to save or restore.
 */
public class CommonPreferences implements Serializable {

    private static final long serialVersionUID = -4873031963818379003L;
    /**
     * Every method, clear included, opens the store by this name, so they all share one file; a
     * different name here would split reads and writes across separate stores.
     */
    private static final String PREFS_NAME = "CommonPreferences";
    /**
     * These key strings are what stays on the device, so changing a value strands anything saved
     * under the old key and its getter falls back to the default.
     */
    private static final String PREF_ACCOUNT_REGISTERED = "AccountRegistered";
    private static final String PREF_ACCOUNT_REGISTER_REQUEST = "AccountRegisterRequest";
    private static final String PREF_LOGGED_IN_EMP = "LoggedInEmp";
    private static final String PREF_LAST_TXN_NUMBERS = "LastTxnNumbers";
    private static final String PREF_EMP_LOGIN_REMEMBER = "EmpLoginRemember";
    private static final String PREF_NON_TAXABLE = "NonTaxable";
    private static final String PREF_PAY_ANY_WHERE = "PayAnyWhere";
    private static final String PREF_BO_FA = "BoFA";
    private static final String PREF_PAX_TCP_PROCESSOR = "PaxTCPProcessor";
    private static final String PREF_PAX_EXTERNAL_IP = "PaxExternalIp";
    private static final String PREF_PAX_EXTERNAL_PORT = "PaxExternalPort";
    private static final String PREF_PAX_INTEGRATED_PROCESSOR = "PaxIntegratedProcessor";
    private static final String PREF_PIN_LOGIN = "PinLogin";
    private static final String PREF_ITEMS_GRID_VIEW = "ItemsGridView";
    private static final String PREF_ITEMS_GROUP_BY = "ItemsGroupBy";
    private static final String PREF_SHOW_FEES_ON_ALL_ITEMS_QP = "ShowFeesOnAllItemsQP";
    private static final String PREF_ALL_ITEMS_ON_QP = "AllItemsOnQP";
    private static final String PREF_KDS_SUB_CAT_IDS = "KDSSubCatIds";
    private static final String KITCHEN_PRINTER_ENABLE = "KitchenPrinter";
    private static final String AUTO_KITCHEN_RECEIPT_PRINT_ON_QSR_MODE = "AutoKitchenReceiptPrintOnQSRMode";
    private static final String SELECTED_COMMENTS = "SelectedComments";
    private static final String GLOBAL_COMMENTS = "GlobalComments";
    private static final String CUSTOM_TRANSACTION_COMMENT = "Custom Transaction Comment";
    private static final String STORE_KDS_ENABLE = "STORE_KDS_ENABLE";
    private static final String STORE_KDS_DEVICES = "KDSDevices";
    private static final String STORE_KDS_IP_ADDRESS = "STORE_KDS_IP_ADDRESS";
    private static final String PREF_SNACK_GUEST = "SnackGuest";



    public CommonPreferences() {
    }

    /**
     * Each call decodes a new object from the stored JSON, so changes the caller makes to it are
     * not saved until passed back to setAccountRegistrationObj. When nothing is stored, the null
     * default reaches Util.isEmpty and the method returns null.
     */
    public static AccountRegisterRequest getAccountRegistrationObj() {
        // Mode 0 is the value of Context.MODE_PRIVATE, so this opens the same file as the methods
        // that name the constant.
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, 0);
        String accountRegisterRequestObj = settings.getString(PREF_ACCOUNT_REGISTER_REQUEST, null);
        if (!Util.isEmpty(accountRegisterRequestObj)) {
            return new Gson().fromJson(accountRegisterRequestObj, AccountRegisterRequest.class);
        }
        return null;
    }

    /**
     * The whole object is written as one JSON string that replaces any earlier value. Passing null
     * makes Gson write the text "null", which the getter decodes back to null.
     */
    public static void setAccountRegistrationObj(AccountRegisterRequest registrationObj) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, 0).edit();
        String valObj = new Gson().toJson(registrationObj);
        editor.putString(PREF_ACCOUNT_REGISTER_REQUEST, valObj);
        // apply() updates the in-memory copy at once and writes to disk in the background, so it
        // does not block the calling thread.
        editor.apply();
    }

    /**
     * Callers that change transaction numbers must read this object, change it, and write it back
     * with setLastTxnNumberObj. If two such sequences overlap, the later write replaces the whole
     * JSON, and the other's change is lost.
     */
    public static LastTxnNumber getLastTxnNumberObj() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String lastTxnNumberObj = settings.getString(PREF_LAST_TXN_NUMBERS, null);
        if (!Util.isEmpty(lastTxnNumberObj)) {
            return new Gson().fromJson(lastTxnNumberObj, LastTxnNumber.class);
        }
        return null;
    }

    public static void setLastTxnNumberObj(LastTxnNumber lastTxnNumberObj) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        String valObj = new Gson().toJson(lastTxnNumberObj);
        editor.putString(PREF_LAST_TXN_NUMBERS, valObj);
        editor.apply();
    }

    /**
     * This flag is separate from the saved registration request: saving the request does not set
     * it, and it stays false until setAccountRegistered(true) is called or after clear.
     */
    public static boolean isAccountRegistered() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, 0);
        return settings.getBoolean(PREF_ACCOUNT_REGISTERED, false);
    }

    public static void setAccountRegistered(boolean accountRegistered) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putBoolean(PREF_ACCOUNT_REGISTERED, accountRegistered);
        editor.apply();
    }

    /**
     * Returns null when no employee has been saved. Otherwise it returns a new LoggedInEmp decoded
     * from JSON on each call.
     */
    public static LoggedInEmp getLoggedInEmp() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String loggedInEmp = settings.getString(PREF_LOGGED_IN_EMP, null);
        if (!Util.isEmpty(loggedInEmp)) {
            return new Gson().fromJson(loggedInEmp, LoggedInEmp.class);
        }
        return null;
    }

    public static void setLoggedInEmp(LoggedInEmp loggedInEmp) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        String valObj = new Gson().toJson(loggedInEmp);
        editor.putString(PREF_LOGGED_IN_EMP, valObj);
        editor.apply();
    }

    /**
     * Defaults to false, so the remember choice is off until it is written explicitly.
     */
    public static boolean isLoginRemember() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_EMP_LOGIN_REMEMBER, false);
    }

    public static void setLoginRemember(boolean isLoginRemember) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_EMP_LOGIN_REMEMBER, isLoginRemember);
        editor.apply();
    }

    /**
     * These boolean getters read false for any key that has never been written, so a new install
     * starts with every such option off.
     */
    public static boolean isNonTaxable() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_NON_TAXABLE, false);
    }

    public static void setNonTaxable(boolean isNonTaxable) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_NON_TAXABLE, isNonTaxable);
        editor.apply();
    }

    public static boolean isPayAnyWhere() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_PAY_ANY_WHERE, false);
    }

    public static void setPayAnyWhere(boolean isPayAnyWhere) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_PAY_ANY_WHERE, isPayAnyWhere);
        editor.apply();
    }

    public static boolean isBoFA() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_BO_FA, false);
    }

    public static void setBoFA(boolean isBoFA) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_BO_FA, isBoFA);
        editor.apply();
    }

    /**
     * The value is saved exactly as given, with no format check.
     */
    public static void setKdsIpAddress(String kdsIpAdd) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(STORE_KDS_IP_ADDRESS, kdsIpAdd);
        editor.apply();
    }

    /**
     * Returns an empty string when unset. getPaxIpAddress returns null instead, so callers have to
     * handle both forms of "no address".
     */
    public static String getKdsIpAddress() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(STORE_KDS_IP_ADDRESS, "");
    }

    public static void setKdsEnable(boolean kdsEnable) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(STORE_KDS_ENABLE, kdsEnable);
        editor.apply();
    }

    /**
     * Defaults to false, so KDS output stays off until enabled, even if devices or sub-category
     * ids have been saved.
     */
    public static boolean isKdsEnabled() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(STORE_KDS_ENABLE, false);
    }

    public static void setKitchenPrinterEnable(boolean kitchenPrinterEnable) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KITCHEN_PRINTER_ENABLE, kitchenPrinterEnable);
        editor.apply();
    }

    public static boolean isKitchenPrinterEnabled() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(KITCHEN_PRINTER_ENABLE, false);
    }

    public static void setAutoKitchenReceiptPrintOnQSR(boolean autoKitchenReceiptPrint) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(AUTO_KITCHEN_RECEIPT_PRINT_ON_QSR_MODE, autoKitchenReceiptPrint);
        editor.apply();
    }

    /**
     * Reads the key that setAutoKitchenReceiptPrintOnQSR writes, even though the two methods are
     * named differently.
     */
    public static boolean isKitchenReceiptPrintOnQSREnabled() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(AUTO_KITCHEN_RECEIPT_PRINT_ON_QSR_MODE, false);
    }

    public static void setAllItemsQPEnable(boolean allItemsQPEnable) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_ALL_ITEMS_ON_QP, allItemsQPEnable);
        editor.apply();
    }

    /**
     * Defaults to true, unlike most flags here, so the option counts as on until false is written
     * explicitly.
     */
    public static boolean isAllItemsQPEnabled() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_ALL_ITEMS_ON_QP, true);
    }

    public static void setShowFeesOnAllItemsQP(boolean isShowFeesOnAllItemsQP) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_SHOW_FEES_ON_ALL_ITEMS_QP, isShowFeesOnAllItemsQP);
        editor.apply();
    }

    /**
     * Defaults to false, independently of isAllItemsQPEnabled, so right after install all items
     * show on QP but without fees.
     */
    public static boolean isShowFeesOnAllItemsQP() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_SHOW_FEES_ON_ALL_ITEMS_QP, false);
    }

    public static void setPaxTCPProcessor(boolean isPaxTCPProcessor) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_PAX_TCP_PROCESSOR, isPaxTCPProcessor);
        editor.apply();
    }

    public static boolean isPaxTCPProcessor() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_PAX_TCP_PROCESSOR, false);
    }

    /**
     * The address and the port are saved as separate strings, and neither is checked here.
     */
    public static void setPaxIpAddress(String ipAddress) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_PAX_EXTERNAL_IP, ipAddress);
        editor.apply();
    }

    /**
     * Returns null when no address has been saved.
     */
    public static String getPaxIpAddress() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(PREF_PAX_EXTERNAL_IP, null);
    }

    /**
     * Saves the text exactly as given. Passing null stores nothing under the key, so the getter
     * returns its default null afterwards.
     */
    public static void setGlobalComments(String globalComments) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(GLOBAL_COMMENTS, globalComments);
        editor.apply();
    }

    public static String getGlobalComments() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(GLOBAL_COMMENTS, null);
    }

    public static void setPaxPortNumber(String portNumber) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_PAX_EXTERNAL_PORT, portNumber);
        editor.apply();
    }

    /**
     * When no port has been saved, this returns the fixed default string; the port stays a String
     * and is never parsed here.
     */
    public static String getPaxPortNumber() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(PREF_PAX_EXTERNAL_PORT, "10009");
    }

    public static void setPinLogin(boolean pinLogin) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_PIN_LOGIN, pinLogin);
        editor.apply();
    }

    /**
     * Defaults to true, so PIN login is assumed until false is saved.
     */
    public static boolean isPinLogin() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_PIN_LOGIN, true);
    }

    public static void setGridView(boolean isGridView) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_ITEMS_GRID_VIEW, isGridView);
        editor.apply();
    }

    /**
     * Defaults to true, so the items screen uses the grid layout until false is saved.
     */
    public static boolean isGridView() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_ITEMS_GRID_VIEW, true);
    }

    /**
     * A true argument means items are grouped by batch. It is saved under the ItemsGroupBy key,
     * which isItemsGroupByBatch reads back.
     */
    public static void setItemsGroupBy(boolean isBatch) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_ITEMS_GROUP_BY, isBatch);
        editor.apply();
    }

    /**
     * Defaults to true, so batch grouping applies until false is saved.
     */
    public static boolean isItemsGroupByBatch() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_ITEMS_GROUP_BY, true);
    }

    /**
     * The anonymous TypeToken subclass keeps the List<String> element type at runtime, because
     * generic type arguments are otherwise erased and Gson would not know what to build.
     */
    public static List<String> getKdsSubCatIds() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String subCatIds = settings.getString(PREF_KDS_SUB_CAT_IDS, null);
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // When nothing is stored it returns a new empty ArrayList, so callers never get null for
        // an unset key. Adding to the returned list does not save anything; setKdsSubCatIds must
        // be called with the changed list.
        return Util.isEmpty(subCatIds) ? new ArrayList<>() : new Gson().fromJson(subCatIds, type);
    }

    /**
     * The whole list is written as one JSON array that replaces the previous one. For example,
     * saving ["3","7"] and then ["7"] leaves only "7" stored.
     */
    public static void setKdsSubCatIds(List<String> kdsSubCatIds) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_KDS_SUB_CAT_IDS, new Gson().toJson(kdsSubCatIds));
        editor.apply();
    }

    /**
     * Takes no argument and only ever writes true; no method here sets it back, so the flag
     * returns to false only through clear.
     */
    public static void setNeverShowSnackForGuestInHome() {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_SNACK_GUEST, true);
        editor.apply();
    }

    /**
     * Reads false until setNeverShowSnackForGuestInHome has been called, and again after clear.
     */
    public static boolean isNeverShowSnackForGuestInHome() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(PREF_SNACK_GUEST, false);
    }

    /**
     * Gson matches JSON keys to KDSDevice fields, so changing how those fields are serialized can
     * make lists saved earlier decode with missing values.
     */
    public static List<KDSDevice> getKdsDevices() {
        SharedPreferences settings = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String kdsDevices = settings.getString(STORE_KDS_DEVICES, null);
        Type type = new TypeToken<List<KDSDevice>>() {
        }.getType();
        // Unset or empty data gives a new empty list. The devices in the result are new objects
        // decoded on each call, so changes to them have to be saved with setKdsDevices.
        return Util.isEmpty(kdsDevices) ? new ArrayList<>() : new Gson().fromJson(kdsDevices, type);
    }

    /**
     * Replaces the whole saved device list with this one; to add a device, read the list, add to
     * it and write it all back.
     */
    public static void setKdsDevices(List<KDSDevice> kdsDevices) {
        SharedPreferences.Editor editor = AlbeZoApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(STORE_KDS_DEVICES, new Gson().toJson(kdsDevices));
        editor.apply();
    }

    /**
     * Unlike the other methods it uses the caller's Context, but it opens the same named file.
     * Removing every key clears registration, the logged-in employee, transaction numbers and all
     * flags. Afterwards each getter returns its default, for example isAccountRegistered false and
     * isPinLogin true.
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

}
