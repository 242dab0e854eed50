/*
 * Stores app settings, session objects and counters in one private Android SharedPreferences file,
 * through static get/set pairs keyed by the constants below. Plain values go in as strings, longs,
 * ints or booleans. Registration, logged-in employee and transaction-number objects are saved as
 * Gson JSON text and parsed back on read. Methods that take a Context and methods that call
 * AppController.getAppContext() open the same file by name, so a value written through one path is
 * read by the other. Every setter uses apply(): the in-memory value changes at once, the disk
 * write happens later, and no setter reports success or failure.
 */
package com.albezo.webservice.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.albezo.webservice.AppController;
import com.albezo.webservice.model.object.LastTxnNumber;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.util.Util;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

/**
 * All members are static, so callers use the class directly and never hold an instance; all state
 * lives in the preferences file, not in fields.
 */
public class ApiPreferences implements Serializable {
    private static final long serialVersionUID = -8488265406530646094L;

    /**
     * Name of the single preferences file used by every method here. Changing it would point all
     * getters at a new, empty file, so they would return their defaults and earlier values would
     * be unreachable.
     */
    private static final String PREFS_NAME = "ApiPreferences";

    /**
     * The string values of these keys, not the constant names, are what is saved on the device, so
     * editing a value orphans data already stored under the old text. Each key must also keep one
     * type: reading a key with a getter of a different type than its setter wrote throws
     * ClassCastException.
     */
    private static final String PREF_ACCOUNT_REGISTER_REQUEST = "AccountRegisterRequest";
    private static final String PREF_REGISTER_ID = "RegisterId";
    private static final String PREF_LICENSE_AUTH_KEY = "LicenseAuthKey";
    private static final String PREF_LOGGED_IN_EMP = "LoggedInEmp";
    private static final String PREF_LAST_TXN_NUMBERS = "LastTxnNumbers";
    private static final String PREF_LAST_CUSTOMER_NUMBER = "LastCustomerNumber";
    private static final String PREF_OAUTH_ACCESS_TOKEN = "OAuthAccessToken";
    private static final String PREF_PRINTER_TYPE = "PRINTER_TYPE";
    private static final String PREF_PURGE_DATA_AFTER = "PREF_PURGE_DATA_AFTER";
    private static final String PREF_FETCH_TIME = "FetchTime";
    private static final String PREF_GIFT_MERCHANT = "GIFT_MERCHANT";
    private static final String PREF_GIFT_TERMINAL = "GIFT_TERMINAL";
    private static final String PREF_SYNC_INTERVAL = "PREF_SYNC_INTERVAL";
    private static final String PREF_TAX_RATE2_ENABLED = "TaxRate2Enabled";
    private static final String PREF_ITEM_SYNC_FETCH_TIME = "ItemSyncFetchTime";
    private static final String PREF_EDGE_FEE_ENABLE = "EdgeFeeEnable";
    private static final String PREF_TAX_EXEMPT = "TaxExempt";
    private static final String PREF_RECEIPT_SURCHARGE_LABEL = "ReceiptSurchargeLabel";
    private static final String PREF_RECEIPT_CASH_DISCOUNT_LABEL = "ReceiptCashDiscountLabel";
    private static final String PREF_TIP_ENABLE = "TipEnable";
    private static final String PREF_TIP_ON_GLASS = "TipOnGlass";
    private static final String PREF_ORDER_FETCH_TIME = "ORDER_FETCH_TIME";
    private static final String PREF_TASK_FETCH_TIME = "PREF_TASK_FETCH_TIME";
    private static final String PREF_AUTO_LOGOUT = "PREF_AUTO_LOGOUT";
    private static final String PREF_MODIFIERS_ON_RECEIPT = "MODIFIERS_ON_RECEIPT";
    private static final String PREF_TXN_ERROR_RECEIPT = "TxnErrorReceipt";
    private static final String PREF_PRICE_BOOK_DISCOUNT = "PriceBookDiscount";
    private static final String PREF_EMP_ROLE_ID = "RoleID";

    /**
     * Order source labels. Each getter returns a fixed label, such as "TABLE" or "PHONE ORDER",
     * until a setter stores a replacement.
     */
    private static final String PREF_TABLE_SOURCE = "TABLE_SOURCE";
    private static final String PREF_QSR_SOURCE = "QSR_SOURCE";
    private static final String PREF_PHONE_ORDER_SOURCE = "PHONE_ORDER_SOURCE";
    private static final String PREF_DELIVERY_SOURCE = "DELIVERY_SOURCE";
    private static final String PREF_ONLINE_SOURCE = "ONLINE_SOURCE";
    private static final String PREF_BAR_TAB_SOURCE = "BAR_TAB_SOURCE";
    private static final String PREF_TIKT_SOURCE = "TIKT_SOURCE";
    private static final String PREF_OTHER_SOURCE = "OTHER_SOURCE";

    /**
     * On/off flags for order tabs, with defaults that differ per tab: the table, QSR, online and
     * TIKT tabs read true when unset, while the phone order, delivery, bar tab and other tabs read
     * false.
     */
    private static final String PREF_TABLE_TAB = "TABLE_TAB";
    private static final String PREF_QSR_TAB = "QSR_TAB";
    private static final String PREF_PHONE_ORDER_TAB = "PHONE_ORDER_TAB";
    private static final String PREF_DELIVERY_TAB = "DELIVERY_TAB";
    private static final String PREF_ONLINE_TAB = "ONLINE_TAB";
    private static final String PREF_BARTABS_TAB = "BARTAB_TAB";
    private static final String PREF_TIKT_TAB = "TIKT_TAB";
    private static final String PREF_OTHER_TAB = "OTHER_TAB";

    private static final String PREF_DEVICE_TYPE = "DeviceType";
    private static final String PREF_BOFA_MID = "BofaMid";
    /**
     * The stored key text differs from the constant name. The ticket number and the day it was
     * last assigned are kept under these two keys, and setLastOrderTicketNumber writes both.
     */
    private static final String PREF_LAST_ORDER_TICKET_NUMBER = "last_qsr_table_order_assign";
    private static final String PREF_LAST_ORDER_TICKET_NUMBER_ASSIGN_DATE = "last_qsr_table_order_assign_date";
    private static final String PREF_TABLE_SLAB_SPAN = "TABLE_SLAB_SPAN";
    private static final String PREF_AUTO_ACCEPT_TIKT = "AutoAcceptTikt";
    private static final String PREF_ORDERS_ENABLE = "PREF_ORDERS_ENABLE";
    private static final String PREF_HAS_NEW_PERMISSION_TOKEN = "HasNewPermissionToken";
    /**
     * Distinct from PREF_BARTABS_TAB. This key backs isBarTabsEnabled, while that one backs
     * enableBarTab, so the two flags are stored and changed independently.
     */
    private static final String PREF_BAR_TABS = "BarTabs";
    private static final String PREF_RESTAURANT_MODE = "RestaurantMode";
    private static final String LOYALTY_STATUS = "LOYALTY_STATUS";

    /**
     * Returns null when nothing is stored or when Util.isEmpty reports the stored text empty.
     * Otherwise Gson rebuilds the object from JSON, and text that is not valid JSON makes fromJson
     * throw instead of returning null.
     */
    public static AccountRegisterRequest getAccountRegistrationObj(Context context) {

        String response = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).getString(PREF_ACCOUNT_REGISTER_REQUEST, null);

        if (!Util.isEmpty(response))
            return new Gson().fromJson(response, AccountRegisterRequest.class);

        return null;
    }

    /**
     * Gson turns a null argument into the text "null", and parsing that text gives null, so
     * passing null leaves the key present while the getter yields null.
     */
    public static void setAccountRegistrationObj(Context context, AccountRegisterRequest aObj) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_ACCOUNT_REGISTER_REQUEST, new Gson().toJson(aObj));
        editor.apply();
    }

    /**
     * Stored as a long. getRegisterId returns 0 until this is called, so to callers a saved 0 and
     * a missing value look the same.
     */
    public static void setRegisterId(Context context, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(PREF_REGISTER_ID, value);
        editor.apply();
    }

    public static long getRegisterId(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(PREF_REGISTER_ID, 0);
    }

    /**
     * Returns null, not an empty string, when no key is stored. Passing null to the setter removes
     * the key, because SharedPreferences treats putting a null string as a removal.
     */
    public static String getLicenseAuthKey(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_LICENSE_AUTH_KEY, null);
    }

    public static void setLicenseAuthKey(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_LICENSE_AUTH_KEY, value);
        editor.apply();
    }

    /**
     * Uses the same JSON read path as getAccountRegistrationObj: null when absent or empty,
     * otherwise Gson parsing with a fresh Gson instance on each call.
     */
    public static LoggedInEmp getLoggedInEmp(Context context) {
        String response = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_LOGGED_IN_EMP, null);
        if (!Util.isEmpty(response)) {
            return new Gson().fromJson(response, LoggedInEmp.class);
        }
        return null;
    }

    /**
     * Writes the whole employee object as JSON in one apply() call, replacing any earlier object
     * rather than merging fields into it.
     */
    public static void setLoggedInEmp(Context context, LoggedInEmp obj) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_LOGGED_IN_EMP, new Gson().toJson(obj));
        editor.apply();
    }

    public static void setLastTxnNumberObj(Context context, LastTxnNumber value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_LAST_TXN_NUMBERS, new Gson().toJson(value));
        editor.apply();
    }

    /**
     * The object round-trips through JSON, so each call returns a new copy. Changing the returned
     * object does not change storage until it is passed back to setLastTxnNumberObj.
     */
    public static LastTxnNumber getLastTxnNumberObj(Context context) {
        String response = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_LAST_TXN_NUMBERS, null);
        if (!Util.isEmpty(response)) {
            return new Gson().fromJson(response, LastTxnNumber.class);
        }
        return null;
    }

    /**
     * Kept as a string with default "0". Callers that do arithmetic must parse it, and any
     * non-numeric text saved by the setter comes back unchanged.
     */
    public static String getLastCustomerNumber(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_LAST_CUSTOMER_NUMBER, "0");
    }

    public static void setLastCustomerNumber(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_LAST_CUSTOMER_NUMBER, value);
        editor.apply();
    }

    /**
     * Returns an empty string when no token is stored. getLicenseAuthKey returns null instead, so
     * the two need different checks for absence.
     */
    public static String getOAuthAccessToken(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_OAUTH_ACCESS_TOKEN, "");
    }

    public static void setOAuthAccessToken(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_OAUTH_ACCESS_TOKEN, value);
        editor.apply();
    }

    /**
     * Returns "Integrated" until a printer type has been saved.
     */
    public static String getPrinterType(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_PRINTER_TYPE, "Integrated");
    }

    public static void setPrinterType(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_PRINTER_TYPE, value);
        editor.apply();
    }

    /**
     * The limit is kept as text with default "500". The setter accepts any string, so a caller
     * that parses it must handle text that is not a number.
     */
    public static String getPurgeDataLimit(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_PURGE_DATA_AFTER, "500");
    }

    public static void setPurgeDataLimit(Context context, String afterTransaction) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_PURGE_DATA_AFTER, afterTransaction);
        editor.apply();
    }

    /**
     * Stored as text; getSyncInterval returns "120" until this has been called.
     */
    public static void setSyncInterval(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_SYNC_INTERVAL, value);
        editor.apply();
    }

    public static String getSyncInterval(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_SYNC_INTERVAL, "120");
    }

    /**
     * Returns 0 until setDataSyncFetchTime is first called. This time is kept under its own key,
     * separate from the item sync time.
     */
    public static long getDataSyncFetchTime(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(PREF_FETCH_TIME, 0);
    }

    public static void setDataSyncFetchTime(Context context, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(PREF_FETCH_TIME, value);
        editor.apply();
    }

    /**
     * Both gift IDs return null when unset, so callers need null checks before using them.
     */
    public static String getGiftMerchantID(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_GIFT_MERCHANT, null);
    }

    public static void setGiftMerchantID(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_GIFT_MERCHANT, value);
        editor.apply();
    }

    public static String getGiftTerminalID(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_GIFT_TERMINAL, null);
    }

    public static void setGiftTerminalID(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_GIFT_TERMINAL, value);
        editor.apply();
    }

    /**
     * The second tax rate stays off until it is explicitly enabled.
     */
    public static boolean isTaxRate2Enabled(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_TAX_RATE2_ENABLED, false);
    }

    public static void setTaxRate2Enabled(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_TAX_RATE2_ENABLED, value);
        editor.apply();
    }

    /**
     * Returns 0 when no item sync time has been recorded, independent of the data sync time.
     */
    public static long getItemSyncFetchTime(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(PREF_ITEM_SYNC_FETCH_TIME, 0);
    }

    public static void setItemSyncFetchTime(Context context, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(PREF_ITEM_SYNC_FETCH_TIME, value);
        editor.apply();
    }

    /**
     * From here on, most methods take no Context and reach the file through
     * AppController.getAppContext(). They therefore depend on that call returning a usable context
     * when they run.
     */
    public static void setEdgeFeeEnable(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_EDGE_FEE_ENABLE, value);
        editor.apply();
    }

    public static boolean isEdgeFeeEnabled() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_EDGE_FEE_ENABLE, false);
    }

    /**
     * Tax exemption reads as false until it is set.
     */
    public static boolean isTaxExempt() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_TAX_EXEMPT, false);
    }

    public static void setTaxExempt(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_TAX_EXEMPT, value);
        editor.apply();
    }

    public static void setReceiptSurchargeLabel(String value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_RECEIPT_SURCHARGE_LABEL, value);
        editor.apply();
    }

    /**
     * Falls back in two steps. The getString default covers a missing key, and the
     * Util.isEmptyString check replaces a saved value it judges empty with "SURCHARGES". Storing
     * an empty label therefore still makes the getter return the default text.
     */
    public static String getReceiptSurchargeLabel() {
        String value = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_RECEIPT_SURCHARGE_LABEL, "SURCHARGES");
        return !Util.isEmptyString(value) ? value : "SURCHARGES";
    }

    public static void setReceiptCashDiscountLabel(String value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_RECEIPT_CASH_DISCOUNT_LABEL, value);
        editor.apply();
    }

    /**
     * Uses the same two-step fallback as the surcharge label, with "CASH DISCOUNT" in place of the
     * saved value when the key is missing or the value is judged empty.
     */
    public static String getReceiptCashDiscountLabel() {
        String value = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_RECEIPT_CASH_DISCOUNT_LABEL, "CASH DISCOUNT");
        return !Util.isEmptyString(value) ? value : "CASH DISCOUNT";
    }

    public static void setTipEnable(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_TIP_ENABLE, value);
        editor.apply();
    }

    /**
     * Tips read as enabled when the flag has never been set.
     */
    public static boolean isTipEnabled() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_TIP_ENABLE, true);
    }

    public static void setTipOnGlassEnable(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_TIP_ON_GLASS, value);
        editor.apply();
    }

    /**
     * When tip-on-glass has never been set, its default is the current tip flag, so it follows
     * setTipEnable until setTipOnGlassEnable is called. For example, with tips turned off and no
     * tip-on-glass value saved, this returns false. Once set to true, it stays true even if tips
     * are later turned off. isTipEnabled runs on every call, even when a stored value makes its
     * result unused.
     */
    public static boolean isTipOnGlassEnabled() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_TIP_ON_GLASS, isTipEnabled());
    }

    /**
     * Orders count as enabled unless they have been switched off.
     */
    public static boolean isOrderEnabled() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(PREF_ORDERS_ENABLE, true);
    }

    public static void setOrderEnabled(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_ORDERS_ENABLE, value);
        editor.apply();
    }

    /**
     * Returns 0 when no ticket number has been stored.
     */
    public static long getLastOrderTicketNumber(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(PREF_LAST_ORDER_TICKET_NUMBER, 0);
    }

    /**
     * Saves the number, then stamps today's epoch day, so every ticket-number save also refreshes
     * the assignment date. The two keys go through separate editors and apply() calls, so they are
     * not committed as a single edit.
     */
    public static void setLastOrderTicketNumber(Context context, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(PREF_LAST_ORDER_TICKET_NUMBER, value);
        editor.apply();
        ApiPreferences.setLastQsrTableOrderAssignDate(context, LocalDate.now().toEpochDay());
    }

    /**
     * Private, so the date changes only as a side effect of saving the ticket number, which keeps
     * the two values in step.
     */
    private static void setLastQsrTableOrderAssignDate(Context context, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(PREF_LAST_ORDER_TICKET_NUMBER_ASSIGN_DATE, value);
        editor.apply();
    }

    /**
     * Stored as LocalDate.toEpochDay(), a count of days, so two dates compare as plain longs, and
     * the next day is exactly one larger. With nothing stored, the default is today's count, so a
     * caller comparing this with today sees the same day rather than an older one.
     */
    public static long getLastQsrTableOrderAssignDate(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(PREF_LAST_ORDER_TICKET_NUMBER_ASSIGN_DATE, LocalDate.now().toEpochDay());
    }

    /**
     * Loyalty is off until it is enabled. The key constant lacks the PREF_ prefix but is stored in
     * the same file.
     */
    public static void setLoyaltyEnabled(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(LOYALTY_STATUS, value);
        editor.apply();
    }

    public static boolean isLoyaltyEnabled(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(LOYALTY_STATUS, false);
    }

    /**
     * Auto-accept stays off unless it has been set.
     */
    public static void setAutoAcceptTiktEnabled(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_AUTO_ACCEPT_TIKT, value);
        editor.apply();
    }

    public static boolean isAutoAcceptTiktEnabled(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_AUTO_ACCEPT_TIKT, false);
    }

    public static void setTableSlabSpan(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_TABLE_SLAB_SPAN, value);
        editor.apply();
    }

    /**
     * Returns "60" by default and is stored as text, like the other numeric-looking settings here.
     */
    public static String getTableSlabSpan(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_TABLE_SLAB_SPAN, "60");
    }

    /**
     * The data and item sync times are longs, but the order and task fetch times are strings. An
     * empty string is returned when none has been saved.
     */
    public static void setOrderFetchTime(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_ORDER_FETCH_TIME, value);
        editor.apply();
    }

    public static String getOrderFetchTime(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_ORDER_FETCH_TIME, "");
    }

    public static void setTaskFetchTime(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_TASK_FETCH_TIME, value);
        editor.apply();
    }

    public static String getTaskFetchTime(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_TASK_FETCH_TIME, "");
    }

    /**
     * Auto logout is off by default.
     */
    public static boolean isAutoLogoutEnabled() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_AUTO_LOGOUT, false);
    }

    public static void setAutoLogoutEnable(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_AUTO_LOGOUT, value);
        editor.apply();
    }

    public static void setModifiersOnReceiptEnable(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_MODIFIERS_ON_RECEIPT, value);
        editor.apply();
    }

    /**
     * Modifiers read as enabled when the flag has never been set.
     */
    public static boolean isModifiersOnReceiptEnabled() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_MODIFIERS_ON_RECEIPT, true);
    }

    public static void setRoleId(int value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(PREF_EMP_ROLE_ID, value);
        editor.apply();
    }

    /**
     * Returns 3 when no role id has been stored. The value is stored with putInt, so any getter
     * for this key must read an int.
     */
    public static int getRoleId() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(PREF_EMP_ROLE_ID, 3);
    }

    public static void setPriceBookDiscount(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_PRICE_BOOK_DISCOUNT, value);
        editor.apply();
    }

    /**
     * The primitive read is boxed on return, so the result is never null even though the return
     * type is Boolean.
     */
    public static Boolean isPriceBookDiscount() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_PRICE_BOOK_DISCOUNT, false);
    }

    public static void setTxnErrorReceipt(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_TXN_ERROR_RECEIPT, value);
        editor.apply();
    }

    /**
     * Defaults to true, unlike most flags in this file.
     */
    public static Boolean isTxnErrorReceipt() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_TXN_ERROR_RECEIPT, true);
    }

    /**
     * Passing null removes the key, so the getter returns "TABLE" again. The same holds for each
     * source setter below, each with its own default label.
     */
    public static void setTableSource(String value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_TABLE_SOURCE, value);
        editor.apply();
    }

    public static String getTableSource() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_TABLE_SOURCE, "TABLE");
    }

    public static String getQSRSource() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_QSR_SOURCE, "QSR");
    }

    public static void setQSRSource(String value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_QSR_SOURCE, value);
        editor.apply();
    }

    public static String getPhoneOrderSource() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_PHONE_ORDER_SOURCE, "PHONE ORDER");
    }

    public static void setPhoneOrderSource(String value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_PHONE_ORDER_SOURCE, value);
        editor.apply();
    }

    public static String getDeliveryOrderSource() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_DELIVERY_SOURCE, "DELIVERY");
    }

    public static void setDeliveryOrderSource(String value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_DELIVERY_SOURCE, value);
        editor.apply();
    }

    public static String getOnlineOrderSource() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_ONLINE_SOURCE, "ONLINE");
    }

    public static void setOnlineOrderSource(String value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_ONLINE_SOURCE, value);
        editor.apply();
    }

    public static String getBarTabOrderSource() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_BAR_TAB_SOURCE, "BAR TAB");
    }

    public static void setBarTabOrderSource(String value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_BAR_TAB_SOURCE, value);
        editor.apply();
    }

    public static String getTiktOrderSource() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_TIKT_SOURCE, "TIKT");
    }

    public static void setTiktOrderSource(String value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_TIKT_SOURCE, value);
        editor.apply();
    }

    public static String getOtherOrderSource() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_OTHER_SOURCE, "OTHER");
    }

    public static void setOtherOrderSource(String value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_OTHER_SOURCE, value);
        editor.apply();
    }

    /**
     * The tab getters return a boxed Boolean, and the setters unbox their argument for putBoolean.
     * Passing null to any setEnable...Tab method throws NullPointerException before anything is
     * written.
     */
    public static Boolean enableTabletab() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_TABLE_TAB, true);
    }

    public static void setEnableTableTab(Boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_TABLE_TAB, value);
        editor.apply();
    }

    public static Boolean enableQSRTab() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_QSR_TAB, true);
    }

    public static void setEnableQSRTab(Boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_QSR_TAB, value);
        editor.apply();
    }

    public static Boolean enablePhoneOrderTab() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_PHONE_ORDER_TAB, false);
    }

    public static void setEnablePhoneOrderTab(Boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_PHONE_ORDER_TAB, value);
        editor.apply();
    }

    public static Boolean enableDeliveryTab() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_DELIVERY_TAB, false);
    }

    public static void setEnableDeliveryTab(Boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_DELIVERY_TAB, value);
        editor.apply();
    }

    public static Boolean enableOnlineTab() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_ONLINE_TAB, true);
    }

    public static void setEnableOnlineTab(Boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_ONLINE_TAB, value);
        editor.apply();
    }

    /**
     * Reads PREF_BARTABS_TAB with default false. This is separate from isBarTabsEnabled, which
     * reads PREF_BAR_TABS.
     */
    public static Boolean enableBarTab() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_BARTABS_TAB, false);
    }

    public static void setEnableBarTab(Boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_BARTABS_TAB, value);
        editor.apply();
    }

    public static Boolean enableTiktTab() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_TIKT_TAB, true);
    }

    public static void setEnableTiktTab(Boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_TIKT_TAB, value);
        editor.apply();
    }

    public static Boolean enableOtherTab() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_OTHER_TAB, false);
    }

    public static void setEnableOtherTab(Boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_OTHER_TAB, value);
        editor.apply();
    }

    public static void setBofaMid(String value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_BOFA_MID, value);
        editor.apply();
    }

    /**
     * Returns an empty string, not null, when unset.
     */
    public static String getBofaMid() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_BOFA_MID, "");
    }

    /**
     * Starts false, and no method here resets it, so a caller that sets it true must clear it
     * again itself.
     */
    public static void setHasNewPermissionToken(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_HAS_NEW_PERMISSION_TOKEN, value);
        editor.apply();
    }

    public static Boolean isNewPermissionToken() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_HAS_NEW_PERMISSION_TOKEN, false);
    }

    public static void setEnableBarTabs(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_BAR_TABS, value);
        editor.apply();
    }

    /**
     * Reads the key written by setEnableBarTabs, default false, independent of the bar tab flag
     * read by enableBarTab.
     */
    public static Boolean isBarTabsEnabled() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_BAR_TABS, false);
    }

    public static void setEnableRestaurantMode(boolean value) {
        SharedPreferences.Editor editor = AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_RESTAURANT_MODE, value);
        editor.apply();
    }

    /**
     * Restaurant mode is off until setEnableRestaurantMode turns it on.
     */
    public static Boolean isRestaurantMode() {
        return AppController.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PREF_RESTAURANT_MODE, false);
    }

}
