/*
 * Builds request URLs and header values as plain strings. The override property is read again on
 * every call, so changing it affects the next URL built. apiBase serves the main API paths and
 * hostOr serves the four other hosts; both rely on overrideUrl, which trims the value and ensures
 * a single trailing slash. Query values pass through encode, while numeric ids and booleans are
 * appended as they are. Header helpers are static, but the URL builders are instance methods, so
 * callers need an instance of a subclass.
 */
package com.albezo.webservice;

import android.util.Base64;

import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.request.FeedbkTokenRequest;
import com.albezo.webservice.security.SecurityAlgorithm;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Builds every URL of the web service layer. Each path is written here once.
 * <p>
 * The API base is BuildConfig.SERVER_URL. The system property {@value #SERVER_URL_PROPERTY}
 * (for example "http://127.0.0.1:8085/") replaces it and also points the gift card, notification,
 * mail and feedback hosts at the same server; the notification stream then listens on the next
 * port. The client credentials and keys below are placeholders, not keys of a real service.
 */
public abstract class RcApiUrls {

    /** System property that points every host at one server, e.g. this machine. */
    public static final String SERVER_URL_PROPERTY = "servio.server.url";

    /**
     * Sent as a header value through getApiVersion, not placed in any URL.
     */
    private static final String API_VERSION = "1.0";
    private static final String APP_CLIENT_ID = "servio-pos-app";
    private static final String APP_CLIENT_SECRET = "APP-CLIENT-SECRET-PLACEHOLDER";
    private static final String SENDGRID_API_KEY = "SENDGRID-API-KEY-PLACEHOLDER";

    private static final String GIFT_STS_HOST = "https://gift-sts.example/";
    private static final String GOTIFY_HOST = "https://notify.example/";
    private static final String SENDGRID_HOST = "https://mail-api.example/";
    private static final String FEEDBACK_HOST = "https://feedback.example/";

    /** The server named by the system property, or null when it is not set. */
    private static String overrideUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        // A blank or whitespace-only property counts as unset, so the built-in hosts are used.
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    private static String apiBase() {
        String url = overrideUrl();
        // BuildConfig.SERVER_URL is used unchanged, so it needs its own trailing slash for the
        // paths to join.
        return url != null ? url : BuildConfig.SERVER_URL;
    }

    private static String hostOr(String defaultHost) {
        String url = overrideUrl();
        return url != null ? url : defaultHost;
    }

    private static String encode(String value) {
        try {
            // A null value encodes as "". Spaces become "+" and reserved signs are escaped, so "a
            // b&c" becomes "a+b%26c".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not reached in practice.
            return "";
        }
    }

    // ---- header values ----

    static String getApiVersion() {
        return API_VERSION;
    }

    public static String getAppClientId() {
        return APP_CLIENT_ID;
    }

    /** Basic credentials of the app client, base64 of "id:secret". */
    static String getOAuthCredentials() {
        String pair = APP_CLIENT_ID + ":" + APP_CLIENT_SECRET;
        // NO_WRAP keeps the result on one line with no trailing newline, which a header value
        // cannot carry.
        return Base64.encodeToString(pair.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    static String getSendGridApiKey() {
        return SENDGRID_API_KEY;
    }

    /** WebSocket of the notification stream: the notification host, or the next port of the set server. */
    public static String getGotifyStreamWsUrl() {
        String url = overrideUrl();
        if (url == null) {
            // Without an override, replacing the leading "http" turns "https" into "wss" and
            // "http" into "ws".
            return GOTIFY_HOST.replaceFirst("^http", "ws") + "stream";
        }
        java.net.URI uri = java.net.URI.create(url);
        // A URL without an explicit port takes the scheme's default: 443 for https and 80
        // otherwise.
        int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
        String scheme = "https".equals(uri.getScheme()) ? "wss" : "ws";
        return scheme + "://" + uri.getHost() + ":" + (port + 1) + "/stream";
    }

    // ---- account and session ----

    /** Password goes as its MD5, as the app stores it. */
    String getRegistrationUrl(AccountRegisterRequest request) {
        // User name and company code are encoded. The password is hashed by SecurityAlgorithm
        // before encoding. registerId is appended as is.
        return apiBase() + "accounts/register?companyCode=" + encode(request.getCompanyCode())
                + "&userName=" + encode(request.getUserName())
                + "&password=" + encode(SecurityAlgorithm.getMD5Encryption(request.getPassword()))
                + "&registerId=" + request.getRegisterId();
    }

    String getOauthTokenUrl() {
        return apiBase() + "oauth/token";
    }

    String getPermissionsUrl() {
        return apiBase() + "permissions";
    }

    String getMerchantCreateUrl() {
        return apiBase() + "merchants";
    }

    String getMerchantArtifactUrl() {
        return apiBase() + "merchants/artifacts";
    }

    String getCompanyDetailsUrl() {
        return apiBase() + "company";
    }

    // ---- sync ----

    String getDataSyncUrl(long registerId, boolean dataSync2) {
        // registerId 7 with dataSync2 true gives "sync/data?registerId=7&version=2".
        return apiBase() + "sync/data?registerId=" + registerId + "&version=" + (dataSync2 ? 2 : 1);
    }

    String getUpdatesUrl(long registerId, long lastFetchTime, boolean updatesApi2) {
        // lastFetchTime is appended as a plain number; a false flag selects version 1.
        return apiBase() + "sync/updates?registerId=" + registerId + "&fetchTime=" + lastFetchTime
                + "&version=" + (updatesApi2 ? 2 : 1);
    }

    String getItemSyncUrl(boolean itemSync2) {
        return apiBase() + "sync/items?version=" + (itemSync2 ? 2 : 1);
    }

    // ---- employees ----

    String getEmployeeLoginUrl(String username, String password) {
        return apiBase() + "employees/login?username=" + encode(username)
                + "&password=" + encode(SecurityAlgorithm.getMD5Encryption(password));
    }

    /** The PIN is four digits; it goes zero-padded, as its MD5. */
    String getEmployeePinLoginUrl(int pin) {
        // %04d pads but never cuts: pin 42 becomes "0042" before hashing, while 12345 stays five
        // digits.
        return apiBase() + "employees/login/pin?pin="
                + SecurityAlgorithm.getMD5Encryption(String.format(Locale.US, "%04d", pin));
    }

    String getLoggedInnEmployeesUrl() {
        return apiBase() + "employees/logged-in";
    }

    String getAddSalesPersonUrl() {
        return apiBase() + "employees/sales-person";
    }

    String getAddEmployeeUrl() {
        return apiBase() + "employees/add";
    }

    String getUpdateEmployeeUrl() {
        return apiBase() + "employees/update";
    }

    String getClockInOutUrl(boolean forClockIn) {
        // One flag picks between the two attendance paths on the same base.
        return apiBase() + (forClockIn ? "attendance/clock-in" : "attendance/clock-out");
    }

    String getAttendanceReportUrl() {
        return apiBase() + "attendance";
    }

    // ---- customers and loyalty ----

    String getCustomerSearchUrl() {
        return apiBase() + "customers/search";
    }

    String getCustomerAddUrl() {
        return apiBase() + "customers/add";
    }

    String getCustomerUpdateUrl() {
        return apiBase() + "customers/update";
    }

    String getPaginatedCustomersUrl() {
        return apiBase() + "customers";
    }

    String getLoyaltyProgramUrl() {
        return apiBase() + "loyalty/program";
    }

    String getEnrollCustomerToLoyaltyProgram() {
        return apiBase() + "loyalty/enrollments";
    }

    // ---- locations, settings, taxes ----

    /** type: "V" venues, "s" stores, "w" warehouses; id: one id or "All". */
    String getLocationUrl(String type, String id) {
        // Both values are encoded, so an id of "All" goes in unchanged and odd characters are
        // escaped.
        return apiBase() + "locations?type=" + encode(type) + "&id=" + encode(id);
    }

    String getUpdateLocationUrl(String type) {
        return apiBase() + "locations/update?type=" + encode(type);
    }

    String getFetchPosConfigurationsUrl(long registerId) {
        return apiBase() + "pos-configurations?registerId=" + registerId;
    }

    String getPostPosConfigurationUrl() {
        return apiBase() + "pos-configurations";
    }

    String getUpdateTaxUrl() {
        return apiBase() + "taxes";
    }

    // ---- items and inventory ----

    String getAddAttributesUrl() {
        return apiBase() + "items/attributes";
    }

    String getProductAddUpdateUrl() {
        return apiBase() + "items/save";
    }

    String getItemSearchUrl() {
        return apiBase() + "items/search";
    }

    String getMasterItemSearchUrl(String gtin) {
        return apiBase() + "items/master?gtin=" + encode(gtin);
    }

    /**
     * singleItem appears as the text "true" or "false".
     */
    String getQohURLSingleItem(String registerId, String itemId, boolean singleItem) {
        return apiBase() + "inventory/qoh?registerId=" + encode(registerId) + "&itemId=" + encode(itemId)
                + "&single=" + singleItem;
    }

    String getInitiateReceivingUrl() {
        return apiBase() + "inventory/receiving";
    }

    String getInitiateAdjustmentUrl() {
        return apiBase() + "inventory/adjustments";
    }

    String getCommitAdjustmentUrl() {
        return apiBase() + "inventory/adjustments/commit";
    }

    String getInitiateTransferUrl() {
        return apiBase() + "inventory/transfers";
    }

    // ---- modifiers ----

    String getModifiersUrl() {
        return apiBase() + "modifiers";
    }

    String getModifiersUrl(String itemId) {
        // Encoding keeps the item id within one path segment: "A/1" becomes "A%2F1".
        return apiBase() + "items/" + encode(itemId) + "/modifiers";
    }

    String getModifierUrl(String itemId, long modifierId) {
        // Item "A1" with modifier 5 gives "items/A1/modifiers/5".
        return getModifiersUrl(itemId) + "/" + modifierId;
    }

    String getModifierOptionUrl(String itemId, long modifierId, long modifierOptionId) {
        // Adding option 9 to that gives "items/A1/modifiers/5/options/9".
        return getModifierUrl(itemId, modifierId) + "/options/" + modifierOptionId;
    }

    String getModifierItemMappingUrl() {
        return apiBase() + "modifiers/items";
    }

    String getModifierItemUnMappingUrl() {
        return apiBase() + "modifiers/items/unlink";
    }

    // ---- quick pick menus ----

    String getQuickPickMenuApi() {
        return apiBase() + "quickpicks";
    }

    String getQuickPickPageApi(long quickPickMenuId) {
        // The menu id is numeric and is placed in the path without encoding.
        return apiBase() + "quickpicks/" + quickPickMenuId + "/pages";
    }

    String getMutateQuickPickPage(String pageId) {
        return apiBase() + "quickpicks/pages/" + encode(pageId);
    }

    String getQuickPickPageDetailsApi(int pageId) {
        return apiBase() + "quickpicks/pages/" + pageId + "/details";
    }

    /** One page detail: PUT changes it, DELETE removes it. */
    String getModifyQuickPickPageDetailsApi(int pageDetailsId) {
        return apiBase() + "quickpicks/details/" + pageDetailsId;
    }

    String getQuickPickPageDetailsDeleteApi(int pageDetailsId) {
        // Returns the same URL as the modify method, so only the HTTP method sent with it tells
        // the two calls apart.
        return getModifyQuickPickPageDetailsApi(pageDetailsId);
    }

    // ---- orders, carts, tables, tasks ----

    String getOrdersUrl() {
        return apiBase() + "orders";
    }

    String getCartsUrl() {
        return apiBase() + "carts";
    }

    String getLayoutUrl() {
        return apiBase() + "layouts";
    }

    String getTableGroupsUrl() {
        return apiBase() + "table-groups";
    }

    String getTableUrl() {
        return apiBase() + "tables";
    }

    String getTaskRequestsUrl() {
        return apiBase() + "tasks/requests";
    }

    String getTaskAssignmentsUrl() {
        return apiBase() + "tasks/assignments";
    }

    // ---- transactions and payments ----

    String getPosTransactionUrl() {
        return apiBase() + "transactions";
    }

    String getTransactionSalesUrl(String txnNumber) {
        // The transaction number is encoded before being placed in the path.
        return apiBase() + "transactions/sales/" + encode(txnNumber);
    }

    String getManageBankUrl() {
        return apiBase() + "bank/transactions";
    }

    String getAddTipAmountUrl() {
        return apiBase() + "tips";
    }

    String getSignatureUrl() {
        return apiBase() + "signatures";
    }

    String getEbtAuthorizeUrl() {
        return apiBase() + "payments/ebt/authorize";
    }

    String getCardsUrl() {
        return apiBase() + "cards";
    }

    String getAuthorizationsSettlement(String merchantAuthorizationId) {
        // The authorization id is encoded and sits between the two fixed segments.
        return apiBase() + "authorizations/" + encode(merchantAuthorizationId) + "/settlement";
    }

    // ---- receipts ----

    String getEmailReceiptUrl() {
        return apiBase() + "receipts/email";
    }

    String getTextReceiptUrl() {
        return apiBase() + "receipts/text";
    }

    // ---- other hosts ----

    String getGiftStsUrl() {
        // This host and the three below follow the override when it is set, otherwise their own
        // defaults.
        return hostOr(GIFT_STS_HOST) + "gift/sts";
    }

    String getGotifyMessageURL() {
        return hostOr(GOTIFY_HOST) + "message";
    }

    String getSendGridMailUrl() {
        return hostOr(SENDGRID_HOST) + "v3/mail/send";
    }

    String getFeedbackQuestionsUrl() {
        return hostOr(FEEDBACK_HOST) + "feedback/questions";
    }

    String getFeedbackTokenUrl(FeedbkTokenRequest request) {
        // The email is encoded, so "@" becomes "%40".
        return hostOr(FEEDBACK_HOST) + "feedback/token?email=" + encode(request.getEmailID());
    }

    String getSendFeedbackUrl() {
        return hostOr(FEEDBACK_HOST) + "feedback";
    }
}
