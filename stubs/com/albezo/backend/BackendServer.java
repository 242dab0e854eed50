/*
 * Stand-in for the app's backend and the other hosts it calls (gift card STS, Gotify notifications,
 * SendGrid mail, feedback), for development and tests only; it is not the real service. A small
 * local HTTP server (JDK com.sun.net.httpserver) serving the paths of RcApiUrls, plus the Gotify
 * WebSocket stream on the next port and a KDS device listener. Start:
 *   java -cp <classes>:<gson>:<Java-WebSocket>:<slf4j-api> com.albezo.backend.BackendServer [port] [data file]
 * The app reaches it with the system property servio.server.url=http://127.0.0.1:<port>/ .
 */
package com.albezo.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {

    /** Client id of the app (RcApiUrls.getAppClientId); no plan of this stand-in licenses it. */
    static final String APP_CLIENT_ID = "servio-pos-app";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final BackendData db;
    private HttpServer http;
    private GotifyStream stream;
    private KdsListener kds;

    public BackendServer(String dataFile) throws IOException {
        db = new BackendData(Paths.get(dataFile));
    }

    /** Port given as the first argument or -Dbackend.port (default 8085); the data file as the second or -Dbackend.data. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8085);
        String data = args.length > 1 ? args[1] : System.getProperty("backend.data", "stubs/backend-data.json");
        BackendServer server = new BackendServer(data);
        server.start(port, Integer.getInteger("kds.port", 4443));
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/ (app: -Dservio.server.url=http://127.0.0.1:"
                + port + "/)");
    }

    /** Starts the HTTP server on port, the notification stream on port + 1 and the KDS listener on kdsPort (0: none). */
    public void start(int port, int kdsPort) throws IOException {
        InetAddress local = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(local, port), 0);
        http.createContext("/", this::handle);
        http.start();
        stream = new GotifyStream(new InetSocketAddress(local, http.getAddress().getPort() + 1));
        stream.start();
        if (kdsPort > 0) {
            kds = new KdsListener(kdsPort);
            Thread t = new Thread(kds, "kds-listener");
            t.setDaemon(true);
            t.start();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the stand-in holds in one of its tables (e.g. posTransactions, textReceipts), for a test to read. */
    public List<JsonObject> stored(String table) {
        synchronized (db) {
            return new ArrayList<>(db.list(table));
        }
    }

    public void stop() throws Exception {
        http.stop(0);
        stream.stop(1000);
        if (kds != null) {
            kds.close();
        }
    }

    // ---- request plumbing ----

    /** An error reply: HTTP status and message as NetworkErrorHelper reads it. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Req {
        String method;
        String[] seg;
        Map<String, String> query = new LinkedHashMap<>();
        String body;
        HttpExchange ex;

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        JsonElement json() {
            return body == null || body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }

        JsonObject obj() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        JsonArray arr() {
            JsonElement e = json();
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
            JsonArray a = new JsonArray();
            a.add(e);
            return a;
        }

        /** First row of a positional section, e.g. {"Tax":[[...]]}. */
        JsonArray row(String key) {
            JsonArray rows = rows(key);
            return rows.size() > 0 && rows.get(0).isJsonArray() ? rows.get(0).getAsJsonArray() : new JsonArray();
        }

        JsonArray rows(String key) {
            JsonObject o = obj();
            return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
        }

        boolean is(String m, String... path) {
            if (!method.equals(m) || seg.length != path.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (!path[i].equals("*") && !path[i].equals(seg[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String reply;
        try {
            Req r = new Req();
            r.ex = ex;
            // clients whose HTTP stack cannot send PATCH may POST with the usual override header
            String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            r.method = (override != null ? override : ex.getRequestMethod()).toUpperCase(Locale.US);
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            r.seg = path.isEmpty() ? new String[0] : path.split("/");
            for (int i = 0; i < r.seg.length; i++) {
                r.seg[i] = decode(r.seg[i]);
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            r.body = readBody(ex.getRequestBody());
            System.out.println("[backend] " + r.method + " /" + path);
            Object out;
            synchronized (db) {
                out = route(r);
            }
            reply = out instanceof String ? (String) out : GSON.toJson((JsonElement) out);
        } catch (Fail f) {
            status = f.status;
            JsonObject err = new JsonObject();
            err.addProperty("message", f.getMessage());
            reply = GSON.toJson(err);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 400;
            JsonObject err = new JsonObject();
            err.addProperty("message", "Bad request: " + e);
            reply = GSON.toJson(err);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                reply.startsWith("<") ? "text/xml; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    // ---- replies ----

    private static JsonObject rc(int code, String message) {
        JsonObject o = new JsonObject();
        o.add("Status", BackendData.single(String.valueOf(code), message));
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(BackendData.clean(o));
        }
        return a;
    }

    /** Legacy calls carry the register's licence key from registration. */
    private JsonObject register(Req r) {
        String key = r.header("Authentication-Key");
        JsonObject reg = key.isEmpty() ? null : db.find("registers", "licenseAuthKey", key);
        if (reg == null) {
            throw new Fail(401, "Invalid authentication key");
        }
        return reg;
    }

    /** REST calls carry the OAuth access token. */
    private void bearer(Req r) {
        String auth = r.header("Authorization");
        if (!auth.startsWith("Bearer ") || !db.tokens.containsKey(auth.substring(7))) {
            throw new Fail(401, "Invalid or expired access token");
        }
    }

    private static JsonObject need(JsonObject o, String what) {
        if (o == null) {
            throw new Fail(404, what + " not found");
        }
        return o;
    }

    // ---- routes ----

    private Object route(Req r) {
        String[] s = r.seg;
        String first = s.length > 0 ? s[0] : "";
        switch (first) {
            case "accounts":
                if (r.is("GET", "accounts", "register")) return registerAccount(r);
                break;
            case "oauth":
                if (r.is("POST", "oauth", "token")) return oauthToken(r);
                break;
            case "permissions":
                bearer(r);
                return permissions();
            case "merchants":
                return merchants(r);
            case "company":
                register(r);
                return company(r);
            case "sync":
                if (r.is("GET", "sync", "data")) return dataSync(register(r), 0);
                if (r.is("GET", "sync", "updates")) return dataSync(register(r), (long) Double.parseDouble("0" + r.q("fetchTime")));
                if (r.is("POST", "sync", "items")) {
                    register(r);
                    return itemSync(r);
                }
                break;
            case "employees":
                return employees(r, register(r));
            case "attendance":
                return attendance(r);
            case "customers":
                return customers(r);
            case "loyalty":
                return loyalty(r);
            case "locations":
                return locations(r, register(r));
            case "pos-configurations":
                register(r);
                return posConfigurations(r);
            case "taxes":
                register(r);
                saveTax(r.row("Tax"));
                return rc(0, "Tax saved");
            case "items":
                return items(r);
            case "inventory":
                register(r);
                return inventory(r);
            case "modifiers":
                bearer(r);
                return modifiers(r);
            case "quickpicks":
                bearer(r);
                return quickPicks(r);
            case "orders":
                bearer(r);
                return orders(r);
            case "carts":
                bearer(r);
                return carts(r);
            case "layouts":
            case "table-groups":
            case "tables":
                bearer(r);
                return tables(r);
            case "tasks":
                bearer(r);
                return tasks(r);
            case "transactions":
                return transactions(r);
            case "bank":
                register(r);
                return bank(r);
            case "tips":
                register(r);
                return tip(r);
            case "signatures":
                register(r);
                db.insert("signatures", "signatureId", r.obj());
                return rc(0, "Signature saved");
            case "payments":
                register(r);
                return ebt(r);
            case "cards":
            case "authorizations":
                bearer(r);
                return cards(r);
            case "receipts":
                bearer(r);
                return receipt(r);
            case "gift":
                return giftSts(r);
            case "message":
                return notification(r);
            case "v3":
                return sendGrid(r);
            case "feedback":
                bearer(r);
                return feedback(r);
            default:
                break;
        }
        throw new Fail(404, "No such endpoint: " + r.method + " /" + String.join("/", s));
    }

    // ---- account, token, plan ----

    private Object registerAccount(Req r) {
        JsonObject m = db.merchant;
        if (!BackendData.s(m, "companyCode").equalsIgnoreCase(r.q("companyCode"))
                || !BackendData.s(m, "userName").equals(r.q("userName"))
                || !BackendData.s(m, "passwordMd5").equals(r.q("password"))) {
            return rc(101, "Invalid company code, user name or password");
        }
        JsonObject reg = db.find("registers", "registerId", r.q("registerId"));
        if (reg == null) {
            return rc(102, "Register " + r.q("registerId") + " is not set up for this account");
        }
        // every registration of a device issues a new licence key; the old one stops working
        reg.addProperty("licenseAuthKey", UUID.randomUUID().toString());
        JsonObject store = db.find("stores", "storeId", BackendData.s(reg, "storeId"));
        JsonObject out = rc(0, "Success");
        JsonArray merchantRow = BackendData.row(m, "merchantId", "name", "address1", "address2", "street", "city",
                "state", "country", "phone", "mobile", "email", "status");
        merchantRow.add(String.valueOf(db.list("venues").size()));
        merchantRow.add(String.valueOf(db.list("stores").size()));
        merchantRow.add(String.valueOf(db.list("registers").size()));
        merchantRow.add(BackendData.s(reg, "storeId"));
        merchantRow.add(BackendData.s(reg, "venueId"));
        JsonArray merchantRows = new JsonArray();
        merchantRows.add(merchantRow);
        out.add("Merchant", merchantRows);
        out.add("RegisterName", BackendData.single(BackendData.s(reg, "name")));
        out.add("RegisterType", BackendData.single(BackendData.s(reg, "type")));
        out.add("StoreLogo", BackendData.single(BackendData.s(store, "logo")));
        out.add("LicenseAuthKey", BackendData.single(BackendData.s(reg, "licenseAuthKey")));
        out.add("GatewayProtocol", BackendData.rows(db.list("gatewayProtocols"), "whitelistId", "paymentGateway",
                "gatewayUrl", "gatewayProtocol"));
        return out;
    }

    private Object oauthToken(Req r) {
        String auth = r.header("Authorization");
        String client = "";
        if (auth.startsWith("Basic ")) {
            client = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        }
        if (!client.startsWith(APP_CLIENT_ID + ":")) {
            throw new Fail(401, "Unknown client");
        }
        Map<String, String> form = new LinkedHashMap<>();
        parseForm(r.body, form);
        JsonObject m = db.merchant;
        if (!"password".equals(form.get("grant_type"))
                || !BackendData.s(m, "companyCode").equalsIgnoreCase(String.valueOf(form.get("domain")))
                || !BackendData.s(m, "userName").equals(form.get("username"))
                || !BackendData.s(m, "passwordMd5").equals(BackendData.md5(form.get("password")))) {
            throw new Fail(400, "Bad credentials");
        }
        String token = UUID.randomUUID().toString();
        db.tokens.put(token, BackendData.s(m, "merchantId"));
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("token_type", "bearer");
        out.addProperty("expires_in", 86400);
        out.addProperty("scope", form.get("scope"));
        return out;
    }

    /** The plan (licence) check: this stand-in licenses no application, so the app's access is always refused. */
    private Object permissions() {
        JsonObject out = new JsonObject();
        out.add("applications", new JsonArray());
        out.add("features", new JsonArray());
        return out;
    }

    private Object merchants(Req r) {
        if (r.is("POST", "merchants")) {
            JsonObject created = db.insert("merchantSignups", "merchantId", r.obj());
            JsonObject out = BackendData.clean(created);
            out.add("Status", BackendData.single("0", "Merchant created"));
            return out;
        }
        if (r.is("POST", "merchants", "artifacts")) {
            db.insert("merchantArtifacts", "artifactId", r.obj());
            return rc(0, "Artifact saved");
        }
        throw new Fail(404, "No such endpoint");
    }

    private Object company(Req r) {
        JsonArray where = r.row("Company");
        String code = BackendData.cell(where, 1);
        JsonObject m = db.merchant;
        if (!BackendData.s(m, "companyCode").equalsIgnoreCase(code)) {
            return rc(1, "Company " + code + " not found");
        }
        JsonObject out = rc(0, "Success");
        JsonArray row = BackendData.row(m, "merchantId", "name", "companyCode", "address1", "address2", "city",
                "state", "country", "zip", "phone", "email", "website", "currency", "timeZone", "status");
        row.add("Y".equalsIgnoreCase(BackendData.s(m, "loyaltyEnabled")) || "true".equals(BackendData.s(m, "loyaltyEnabled"))
                ? "CHECKED" : "UNCHECKED");
        JsonArray rows = new JsonArray();
        rows.add(row);
        out.add("Company", rows);
        return out;
    }

    // ---- data sync ----

    private List<JsonObject> since(String table, long since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.list(table)) {
            if (BackendData.changedSince(o, since)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Full sync (since 0) or the changes since a fetch time, in the sections RcDataSyncParser reads. */
    private Object dataSync(JsonObject reg, long since) {
        long now = BackendData.now();
        JsonObject out = rc(0, "Success");
        out.add("FetchTime", BackendData.single(String.valueOf(now)));
        out.add("Store", BackendData.rows(since("stores", since), BackendData.STORE));
        out.add("StoreAddress", BackendData.rows(since("stores", since), BackendData.STORE_ADDRESS));
        out.add("Employee", BackendData.rows(since("employees", since), BackendData.EMPLOYEE));
        out.add("TaxType", BackendData.rows(since("taxes", since), BackendData.TAX));
        out.add("Discount", BackendData.rows(since("discounts", since), BackendData.DISCOUNT));
        out.add("Role", BackendData.rows(since("roles", since), "roleId", "name"));
        for (String[] a : BackendData.ATTRIBUTES) {
            out.add(a[1], BackendData.rows(since(a[0], since), java.util.Arrays.copyOfRange(a, 2, a.length)));
        }
        out.add("AccessRights", BackendData.rows(since("accessRights", since), "roleId", "functionId", "rightId"));
        out.add("AccessRightsUser", BackendData.rows(since("accessRightsUsers", since), "userId", "roleId", "rightId"));
        out.add("feeDetails", new JsonArray());
        JsonObject last = lastNumbers();
        JsonArray lastTxn = new JsonArray();
        for (String k : new String[]{"sale", "refund", "exchange"}) {
            JsonArray row = new JsonArray();
            row.add(BackendData.s(last, k));
            lastTxn.add(row);
        }
        out.add("LastTransactionNumber", lastTxn);
        out.add("LastCustomerNumber", BackendData.single(BackendData.s(last, "customer")));
        return out;
    }

    private JsonObject lastNumbers() {
        List<JsonObject> l = db.list("lastNumbers");
        if (l.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("sale", "0");
            o.addProperty("refund", "0");
            o.addProperty("exchange", "0");
            o.addProperty("customer", "0");
            l.add(o);
        }
        return l.get(0);
    }

    private Object itemSync(Req r) {
        JsonArray params = r.rows("Product");
        int page = 1;
        int limit = 500;
        long since = 0;
        for (JsonElement e : params) {
            JsonArray p = e.getAsJsonArray();
            String name = BackendData.cell(p, 0);
            String value = BackendData.cell(p, 1);
            if (value.isEmpty()) {
                continue;
            }
            if (name.equalsIgnoreCase("PageNo")) page = (int) Double.parseDouble(value);
            if (name.equalsIgnoreCase("Pagelimit")) limit = (int) Double.parseDouble(value);
            if (name.equalsIgnoreCase("Fetchtime")) since = (long) Double.parseDouble(value);
        }
        List<JsonObject> all = since("products", since);
        int from = Math.max(0, (page - 1) * limit);
        if (from >= all.size()) {
            return rc(113, "No items found");
        }
        JsonObject out = rc(0, "Success");
        out.add("Itemcount", BackendData.single(String.valueOf(all.size())));
        out.add("FetchTime", BackendData.single(String.valueOf(BackendData.now())));
        out.add("Product", productRows(all.subList(from, Math.min(all.size(), from + limit))));
        return out;
    }

    private static JsonArray productRows(List<JsonObject> products) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : products) {
            JsonArray row = BackendData.row(p, BackendData.PRODUCT);
            JsonArray ext = new JsonArray();
            if (p.has("extended") && p.get("extended").isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("extended").entrySet()) {
                    JsonArray pair = new JsonArray();
                    pair.add(e.getKey());
                    pair.add(e.getValue().getAsString());
                    ext.add(pair);
                }
            }
            row.add(ext.toString());
            rows.add(row);
        }
        return rows;
    }

    // ---- employees and attendance ----

    private static JsonArray loginRows(JsonObject emp, String roleName, String key) {
        switch (key) {
            case "EmpId":
                return BackendData.single(BackendData.s(emp, "employeeId"), BackendData.s(emp, "name"));
            case "UserId":
                return BackendData.single(BackendData.s(emp, "userId"));
            default:
                return BackendData.single(BackendData.s(emp, "roleId"), roleName);
        }
    }

    private Object login(JsonObject emp) {
        JsonObject role = db.find("roles", "roleId", BackendData.s(emp, "roleId"));
        JsonObject out = rc(0, "Success");
        for (String k : new String[]{"EmpId", "UserId", "Role"}) {
            out.add(k, loginRows(emp, BackendData.s(role, "name"), k));
        }
        return out;
    }

    private JsonObject activeEmployee(String key, String value) {
        for (JsonObject e : db.list("employees")) {
            if (!value.isEmpty() && BackendData.s(e, key).equals(value)
                    && !"inactive".equalsIgnoreCase(BackendData.s(e, "status"))) {
                return e;
            }
        }
        return null;
    }

    private Object employees(Req r, JsonObject reg) {
        if (r.is("GET", "employees", "login")) {
            JsonObject emp = db.find("employees", "username", r.q("username"));
            if (emp == null || !BackendData.s(emp, "passwordMd5").equals(r.q("password"))
                    || "inactive".equalsIgnoreCase(BackendData.s(emp, "status"))) {
                JsonObject out = rc(104, "Login failed");
                out.add("Request", BackendData.single("username", "Invalid user name or password"));
                return out;
            }
            return login(emp);
        }
        if (r.is("GET", "employees", "login", "pin")) {
            JsonObject emp = activeEmployee("pinMd5", r.q("pin"));
            if (emp == null || !"true".equalsIgnoreCase(BackendData.s(emp, "pinEnabled"))) {
                return rc(104, "Invalid PIN");
            }
            return login(emp);
        }
        if (r.is("POST", "employees", "logged-in")) {
            JsonArray rows = new JsonArray();
            for (JsonObject a : db.list("attendance")) {
                if (BackendData.s(a, "clockOut").isEmpty()) {
                    rows.add(BackendData.row(a, "employeeId", "employeeName", "clockIn"));
                }
            }
            JsonObject out = rc(0, "Success");
            out.add("LoggedinEmployee", rows);
            return out;
        }
        if (r.is("POST", "employees", "sales-person")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : r.rows("SalesPerson")) {
                JsonObject sp = new JsonObject();
                BackendData.fill(sp, e.getAsJsonArray(), 0, "transactionNumber", "userId", "tax", "total", "percentage",
                        "amount");
                db.insert("salesPersons", "salesPersonId", sp);
                rows.add(BackendData.row(sp, "salesPersonId", "transactionNumber", "userId", "amount"));
            }
            JsonObject out = rc(0, "Success");
            out.add("SalesPerson", rows);
            return out;
        }
        boolean update = r.is("POST", "employees", "update");
        if (update || r.is("POST", "employees", "add")) {
            return saveEmployee(r.row("Employee"), r.row("User"), update);
        }
        throw new Fail(404, "No such endpoint");
    }

    private Object saveEmployee(JsonArray emp, JsonArray user, boolean update) {
        int e0 = update ? 1 : 0;
        int u0 = update ? 1 : 0;
        JsonObject e;
        if (update) {
            e = need(db.find("employees", "employeeId", BackendData.cell(emp, 0)), "Employee");
        } else {
            e = new JsonObject();
        }
        String username = BackendData.cell(user, u0);
        JsonObject sameName = db.find("employees", "username", username);
        if (sameName != null && sameName != e) {
            return rc(105, "User name " + username + " is already taken");
        }
        String pin = BackendData.cell(user, u0 + (update ? 6 : 5));
        JsonObject samePin = activeEmployee("pinMd5", pin);
        if (samePin != null && samePin != e) {
            return rc(106, "This PIN is already in use");
        }
        e.addProperty("name", BackendData.cell(emp, e0));
        e.addProperty("status", BackendData.cell(emp, e0 + 5));
        e.addProperty("email", BackendData.cell(emp, e0 + 15));
        e.addProperty("username", username);
        e.addProperty("passwordMd5", BackendData.cell(user, u0 + 1));
        e.addProperty("roleId", BackendData.cell(user, u0 + 2));
        e.addProperty("pinEnabled", BackendData.cell(user, u0 + (update ? 5 : 4)));
        e.addProperty("pinMd5", pin);
        if (update) {
            BackendData.touch(e);
        } else {
            e.addProperty("userId", db.nextId("employees", "userId"));
            db.insert("employees", "employeeId", e);
        }
        JsonObject out = rc(0, update ? "Employee updated" : "Employee added");
        out.add("Employee", BackendData.single(BackendData.s(e, "employeeId")));
        out.add("User", BackendData.single(BackendData.s(e, "userId")));
        return out;
    }

    private Object attendance(Req r) {
        if (r.is("GET", "attendance")) {
            bearer(r);
            long from = parseOffsetTime(r.q("loginDateFrom"), 0);
            long to = parseOffsetTime(r.q("loginDateTo"), Long.MAX_VALUE);
            Map<String, JsonObject> totals = new LinkedHashMap<>();
            long now = BackendData.now();
            for (JsonObject a : db.list("attendance")) {
                long in = (long) BackendData.d(a, "clockIn");
                if (in < from || in > to) {
                    continue;
                }
                long out = BackendData.s(a, "clockOut").isEmpty() ? now : (long) BackendData.d(a, "clockOut");
                JsonObject t = totals.computeIfAbsent(BackendData.s(a, "employeeId"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("employeeID", Long.parseLong(k));
                    o.addProperty("employeeName", BackendData.s(a, "employeeName"));
                    o.addProperty("totalTime", 0L);
                    o.add("entries", new JsonArray());
                    return o;
                });
                t.addProperty("totalTime", t.get("totalTime").getAsLong() + Math.max(0, out - in));
                JsonObject entry = new JsonObject();
                entry.add("login", clock(in));
                entry.add("logout", BackendData.s(a, "clockOut").isEmpty() ? null : clock(out));
                t.getAsJsonArray("entries").add(entry);
            }
            JsonObject reply = new JsonObject();
            reply.add("data", array(new ArrayList<>(totals.values())));
            return reply;
        }
        boolean clockIn = r.is("POST", "attendance", "clock-in");
        if (!clockIn && !r.is("POST", "attendance", "clock-out")) {
            throw new Fail(404, "No such endpoint");
        }
        register(r);
        JsonArray row = r.row(clockIn ? "ClockIn" : "ClockOut");
        boolean byPin = "pin".equalsIgnoreCase(r.header("AuthMode"));
        String secret = BackendData.cell(row, 1);
        JsonObject who = byPin ? activeEmployee("pinMd5", secret) : db.find("employees", "username", BackendData.cell(row, 0));
        if (who == null || (!byPin && !BackendData.s(who, "passwordMd5").equals(secret))) {
            return rc(107, byPin ? "Invalid PIN" : "Invalid user name or password");
        }
        boolean force = "true".equalsIgnoreCase(BackendData.cell(row, 4));
        JsonObject emp = force ? db.find("employees", "employeeId", BackendData.cell(row, 3)) : who;
        if (emp == null || (!force && !BackendData.cell(row, 3).isEmpty()
                && !BackendData.cell(row, 3).equals(BackendData.s(who, "employeeId")))) {
            return rc(107, "Employee does not match the credentials");
        }
        String time = BackendData.cell(row, 5).isEmpty() ? String.valueOf(BackendData.now()) : BackendData.cell(row, 5);
        JsonObject open = null;
        for (JsonObject a : db.list("attendance")) {
            if (BackendData.s(a, "employeeId").equals(BackendData.s(emp, "employeeId"))
                    && BackendData.s(a, "clockOut").isEmpty()) {
                open = a;
            }
        }
        if (clockIn) {
            if (open != null) {
                return rc(108, BackendData.s(emp, "name") + " is already clocked in");
            }
            JsonObject a = new JsonObject();
            a.addProperty("employeeId", BackendData.s(emp, "employeeId"));
            a.addProperty("employeeName", BackendData.s(emp, "name"));
            a.addProperty("registerId", BackendData.cell(row, 2));
            a.addProperty("clockIn", time);
            a.addProperty("clockOut", "");
            db.insert("attendance", "attendanceId", a);
            return rc(0, BackendData.s(emp, "name") + " clocked in");
        }
        if (open == null) {
            return rc(109, BackendData.s(emp, "name") + " is not clocked in");
        }
        open.addProperty("clockOut", time);
        BackendData.touch(open);
        return rc(0, BackendData.s(emp, "name") + " clocked out");
    }

    private static JsonObject clock(long epochSeconds) {
        JsonObject c = new JsonObject();
        c.addProperty("time", java.time.Instant.ofEpochSecond(epochSeconds).toString());
        return c;
    }

    private static long parseOffsetTime(String text, long fallback) {
        if (text.isEmpty()) {
            return fallback;
        }
        // an unencoded "+" of the offset arrives as a space
        return OffsetDateTime.parse(text.replace(' ', '+'),
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX][X]")).toEpochSecond();
    }

    // ---- customers and loyalty ----

    private static final String[] CUSTOMER_BODY = {"customerNumber", "firstName", "lastName", "address", "city",
            "state", "country", "zipCode", "phoneNumber", "email", "drivingLicense", "status", "dateAdded",
            "mobilePhone", "discountPercentage", "discountOnCash", "maxDiscountValue", "dateOfBirth", "dateAnniversary",
            "spouseName", "spouseDob", "linkedCustomer1", "linkedCustomer2", "createdBy", "createdOn", "comments",
            "goGreen", "dwollaId", "alternativeId1", "paypalId", "image"};

    private static JsonArray customerRow(JsonObject c, boolean search) {
        JsonArray row = BackendData.row(c, BackendData.CUSTOMER_HEAD);
        if (search) {
            row.add(BackendData.s(c, "vip"));
            row.add(BackendData.s(c, "loyaltyPoints"));
            row.add(BackendData.s(c, "lastPurchasedDate"));
            row.add("");
        }
        row.add(BackendData.s(c, "loyaltyEnrolled").isEmpty() ? "N" : BackendData.s(c, "loyaltyEnrolled"));
        return row;
    }

    private static JsonArray extendedRows(List<JsonObject> customers) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : customers) {
            if (c.has("extended") && c.get("extended").isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("extended").entrySet()) {
                    JsonArray row = new JsonArray();
                    row.add(BackendData.s(c, "customerNumber"));
                    row.add(e.getKey());
                    row.add(e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private Object customers(Req r) {
        if (r.is("GET", "customers")) {
            bearer(r);
            int page = Math.max(1, Integer.parseInt(r.q("pageNo").isEmpty() ? "1" : r.q("pageNo")));
            int limit = Integer.parseInt(r.q("limit").isEmpty() ? "100" : r.q("limit"));
            List<JsonObject> all = db.list("customers");
            JsonArray data = new JsonArray();
            for (JsonObject c : all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit))) {
                JsonObject o = new JsonObject();
                o.addProperty("customerID", (long) BackendData.d(c, "customerId"));
                for (int i = 1; i < BackendData.CUSTOMER_HEAD.length; i++) {
                    String k = BackendData.CUSTOMER_HEAD[i];
                    if (k.equals("dateAdded") || k.equals("spouseDob")) o.addProperty(k, (long) BackendData.d(c, k));
                    else if (k.startsWith("discount") || k.equals("maxDiscountValue")) o.addProperty(k, BackendData.d(c, k));
                    else o.addProperty(k, BackendData.s(c, k));
                }
                o.addProperty("vip", BackendData.s(c, "vip"));
                o.addProperty("loyaltyPoints", (long) BackendData.d(c, "loyaltyPoints"));
                o.addProperty("lastPurchasedDate", (long) BackendData.d(c, "lastPurchasedDate"));
                o.addProperty("loyaltyProgramEnrolled", "Y".equals(BackendData.s(c, "loyaltyEnrolled")));
                JsonArray ext = new JsonArray();
                if (c.has("extended")) {
                    for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("extended").entrySet()) {
                        JsonObject kv = new JsonObject();
                        kv.addProperty("key", e.getKey());
                        kv.add("value", e.getValue());
                        ext.add(kv);
                    }
                }
                o.add("customerExtendedDetails", ext);
                data.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("pageNo", page);
            out.addProperty("limit", limit);
            out.addProperty("totalCount", all.size());
            out.addProperty("totalPages", (all.size() + limit - 1) / limit);
            out.add("data", data);
            return out;
        }
        register(r);
        if (r.is("POST", "customers", "search")) {
            long since = 0;
            int page = 1;
            int limit = Integer.MAX_VALUE;
            for (JsonElement e : r.rows("Customer")) {
                JsonArray p = e.getAsJsonArray();
                String v = BackendData.cell(p, 1);
                if (v.isEmpty()) continue;
                if (BackendData.cell(p, 0).equalsIgnoreCase("PageNo")) page = (int) Double.parseDouble(v);
                if (BackendData.cell(p, 0).equalsIgnoreCase("Pagelimit")) limit = (int) Double.parseDouble(v);
                if (BackendData.cell(p, 0).equalsIgnoreCase("Fetchtime")) since = (long) Double.parseDouble(v);
            }
            List<JsonObject> all = since("customers", since);
            long from = Math.min(all.size(), (long) (page - 1) * limit);
            List<JsonObject> pageList = all.subList((int) from, (int) Math.min(all.size(), from + limit));
            JsonObject out = rc(0, "Success");
            out.add("Customercount", BackendData.single(String.valueOf(all.size())));
            out.add("FetchTime", BackendData.single(String.valueOf(BackendData.now())));
            JsonArray rows = new JsonArray();
            for (JsonObject c : pageList) {
                rows.add(customerRow(c, true));
            }
            out.add("Customer", rows);
            out.add("CustomerExtendedDetails", extendedRows(pageList));
            return out;
        }
        boolean update = r.is("POST", "customers", "update");
        if (!update && !r.is("POST", "customers", "add")) {
            throw new Fail(404, "No such endpoint");
        }
        JsonArray row = r.row("Customer");
        int at = update ? 1 : 0;
        JsonObject c;
        if (update) {
            c = db.find("customers", "customerId", BackendData.cell(row, 0));
            if (c == null) {
                // a customer the register added carries no id yet: its number is unique per register
                c = db.find("customers", "customerNumber", BackendData.cell(row, 1));
            }
            if (c == null) {
                return rc(110, "Customer " + BackendData.cell(row, 0) + " not found");
            }
        } else {
            c = new JsonObject();
        }
        BackendData.fill(c, row, at, CUSTOMER_BODY);
        c.addProperty("loyaltyPoints", BackendData.cell(row, at + CUSTOMER_BODY.length + (update ? 1 : 2)));
        c.addProperty("loyaltyEnrolled", BackendData.cell(row, update ? at + CUSTOMER_BODY.length + 2 : at + CUSTOMER_BODY.length));
        JsonObject ext = c.has("extended") ? c.getAsJsonObject("extended") : new JsonObject();
        for (JsonElement rowEl : r.rows("CustomerExtendedDetails")) {
            for (JsonElement pair : rowEl.getAsJsonArray()) {
                String kv = pair.getAsString();
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    ext.addProperty(kv.substring(0, eq), kv.substring(eq + 1));
                }
            }
        }
        c.add("extended", ext);
        if (update) {
            BackendData.touch(c);
        } else {
            String number = BackendData.s(c, "customerNumber");
            JsonObject last = lastNumbers();
            if (number.isEmpty()) {
                number = String.valueOf((long) BackendData.d(last, "customer") + 1);
                c.addProperty("customerNumber", number);
            }
            if (db.find("customers", "customerNumber", number) != null) {
                return rc(111, "Customer number " + number + " already exists");
            }
            try {
                last.addProperty("customer", String.valueOf(Math.max((long) BackendData.d(last, "customer"), Long.parseLong(number))));
            } catch (NumberFormatException ignored) {
                // customer numbers that are not numbers leave the counter alone
            }
            c.addProperty("dateAdded", String.valueOf(BackendData.now()));
            db.insert("customers", "customerId", c);
        }
        JsonObject out = rc(0, update ? "Customer updated" : "Customer added");
        JsonArray rows = new JsonArray();
        rows.add(customerRow(c, false));
        out.add("Customer", rows);
        List<JsonObject> one = new ArrayList<>();
        one.add(c);
        out.add("CustomerExtendedDetails", extendedRows(one));
        return out;
    }

    private Object loyalty(Req r) {
        bearer(r);
        if (r.is("GET", "loyalty", "program")) {
            List<JsonObject> programs = db.list("loyaltyProgram");
            if (programs.isEmpty()) {
                throw new Fail(404, "No loyalty program is set up");
            }
            return BackendData.clean(programs.get(0));
        }
        if (r.is("POST", "loyalty", "enrollments")) {
            String number = BackendData.s(r.obj(), "customerNumber");
            JsonObject c = need(db.find("customers", "customerNumber", number), "Customer " + number);
            c.addProperty("loyaltyEnrolled", "Y");
            BackendData.touch(c);
            return rc(0, "Customer " + number + " enrolled");
        }
        throw new Fail(404, "No such endpoint");
    }

    // ---- locations, configurations, taxes ----

    private Object locations(Req r, JsonObject reg) {
        if (r.is("GET", "locations")) {
            String type = r.q("type");
            String id = r.q("id");
            String table = type.equalsIgnoreCase("V") ? "venues" : type.equalsIgnoreCase("W") ? "warehouses" : "stores";
            String idKey = table.equals("venues") ? "venueId" : table.equals("warehouses") ? "warehouseId" : "storeId";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : db.list(table)) {
                if (id.isEmpty() || id.equalsIgnoreCase("All") || BackendData.s(o, idKey).equals(id)) {
                    list.add(o);
                }
            }
            JsonObject out = rc(0, "Success");
            if (table.equals("venues")) out.add("Venue", BackendData.rows(list, BackendData.VENUE));
            else if (table.equals("warehouses")) out.add("WareHouse", BackendData.rows(list, BackendData.WAREHOUSE));
            else out.add("Store", BackendData.rows(list, BackendData.STORE));
            return out;
        }
        if (r.is("POST", "locations", "update")) {
            JsonObject store = need(db.find("stores", "storeId", BackendData.s(reg, "storeId")), "Store");
            JsonArray s = r.row("Store");
            if (s.size() > 0) {
                BackendData.fill(store, s, 0, "name", "venueId", null, "header1", "header2", "header3", "header4",
                        "header5", "footer1", "footer2", "footer3", "footer4", "footer5", "promotionalMessage",
                        "priceBookId", null, "linkedType", "linkedId", "waveOffRoyalty");
                if (BackendData.s(store, "priceBookId").isEmpty()) store.addProperty("priceBookId", "0");
            }
            JsonArray a = r.row("Address");
            if (a.size() > 0) {
                BackendData.fill(store, a, 0, "street", "zip", "city", "state", "phone", "hours");
            }
            BackendData.touch(store);
            if (r.row("TaxTypes").size() > 0) {
                saveTax(r.row("TaxTypes"));
            }
            return rc(0, "Store updated");
        }
        throw new Fail(404, "No such endpoint");
    }

    private void saveTax(JsonArray row) {
        if (row.size() == 0) {
            throw new Fail(400, "No tax sent");
        }
        JsonObject tax = db.find("taxes", "taxId", BackendData.cell(row, 0));
        boolean add = tax == null;
        if (add) {
            tax = new JsonObject();
        }
        BackendData.fill(tax, row, 1, "description", "rate1", "rate2", "dependent", "minTaxable1", "minTaxable2",
                null, null, "fullOverAmount1", "fullOverAmount2");
        if (add) {
            db.insert("taxes", "taxId", tax);
        } else {
            BackendData.touch(tax);
        }
    }

    private Object posConfigurations(Req r) {
        if (r.is("GET", "pos-configurations")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : db.list("posConfigurations")) {
                String reg = BackendData.s(c, "registerId");
                if (reg.isEmpty() || reg.equals("0") || reg.equals(r.q("registerId"))) {
                    list.add(c);
                }
            }
            JsonObject out = rc(0, "Success");
            out.add("PosConfiguration", BackendData.rows(list, "venueId", "storeId", "registerId", "configName", "enabled"));
            return out;
        }
        if (r.is("POST", "pos-configurations")) {
            for (JsonElement e : r.rows("PosConfiguration")) {
                JsonArray row = e.getAsJsonArray();
                JsonObject c = null;
                for (JsonObject o : db.list("posConfigurations")) {
                    if (BackendData.s(o, "registerId").equals(BackendData.cell(row, 2))
                            && BackendData.s(o, "configName").equals(BackendData.cell(row, 3))) {
                        c = o;
                    }
                }
                if (c == null) {
                    c = db.insert("posConfigurations", "configId", new JsonObject());
                }
                BackendData.fill(c, row, 0, "venueId", "storeId", "registerId", "configName", "enabled");
                BackendData.touch(c);
            }
            return rc(0, "Configuration saved");
        }
        throw new Fail(404, "No such endpoint");
    }

    // ---- items and inventory ----

    private Object items(Req r) {
        String[] s = r.seg;
        if (s.length >= 3 && s[2].equals("modifiers")) {
            bearer(r);
            return itemModifiers(r);
        }
        register(r);
        if (r.is("POST", "items", "search")) {
            JsonArray q = r.row("Product");
            String type = BackendData.cell(q, 0);
            String value = BackendData.cell(q, 1);
            if (!type.matches("(?i)ITEM_?ID|UPC|NAME")) {
                String t = value;
                value = type;
                type = t;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : db.list("products")) {
                boolean match = type.equalsIgnoreCase("UPC") ? BackendData.s(p, "upc").equals(value)
                        : type.equalsIgnoreCase("NAME") ? BackendData.s(p, "name").toLowerCase(Locale.US).contains(value.toLowerCase(Locale.US))
                        : BackendData.s(p, "itemId").equalsIgnoreCase(value);
                if (match) found.add(p);
            }
            if (found.isEmpty()) {
                return rc(113, "No item with " + type + " " + value);
            }
            JsonObject out = rc(0, "Success");
            out.add("Itemcount", BackendData.single(String.valueOf(found.size())));
            out.add("FetchTime", BackendData.single(String.valueOf(BackendData.now())));
            out.add("Product", productRows(found));
            return out;
        }
        if (r.is("POST", "items", "save")) {
            JsonArray row = r.row("Product");
            String itemId = BackendData.cell(row, 0);
            JsonObject p = itemId.isEmpty() ? null : db.find("products", "itemId", itemId);
            boolean add = p == null;
            if (add) {
                p = new JsonObject();
            }
            BackendData.fill(p, row, 0, BackendData.PRODUCT);
            if (itemId.isEmpty()) {
                p.addProperty("itemId", String.valueOf(db.nextId("products", "itemId")));
            }
            BackendData.touch(p);
            if (add) {
                // a new item's stock comes in through the receiving the app posts for it
                p.addProperty("quantityOnHand", 0);
                db.list("products").add(p);
            }
            return rc(0, BackendData.s(p, "itemId"));
        }
        if (r.is("POST", "items", "attributes")) {
            JsonObject attrs = r.obj().getAsJsonArray("Attribute").get(0).getAsJsonObject();
            JsonObject out = rc(0, "Success");
            for (String[] a : BackendData.ATTRIBUTES) {
                String key = a[1].equals("SubCategory") ? "Subcategory" : a[1];
                if (!attrs.has(key)) continue;
                JsonArray sent = attrs.getAsJsonArray(key).get(0).getAsJsonArray();
                String nameKey = a[3].equals("code") ? "name" : a[3];
                String name = BackendData.cell(sent, 0);
                JsonObject o = db.findIgnoreCase(a[0], nameKey, name);
                if (o == null) {
                    o = new JsonObject();
                    o.addProperty(nameKey, name);
                    if (a[3].equals("code")) o.addProperty("code", BackendData.cell(sent, 1));
                    if (a.length > 4 && a[4].equals("serializationLevel")) o.addProperty("serializationLevel", "0");
                    db.insert(a[0], "id", o);
                }
                JsonArray rows = new JsonArray();
                rows.add(BackendData.row(o, java.util.Arrays.copyOfRange(a, 2, a.length)));
                out.add(a[1], rows);
            }
            return out;
        }
        if (r.is("GET", "items", "master")) {
            JsonObject m = db.find("masterItems", "skuId", r.q("gtin"));
            if (m == null) {
                return rc(1, "No master item with GTIN " + r.q("gtin"));
            }
            JsonObject out = rc(0, "Success");
            JsonArray rows = new JsonArray();
            rows.add(BackendData.row(m, BackendData.MASTER_ITEM));
            out.add("MasterProduct", rows);
            return out;
        }
        throw new Fail(404, "No such endpoint");
    }

    private void addStock(String itemId, double qty) {
        JsonObject p = need(db.find("products", "itemId", itemId), "Item " + itemId);
        p.addProperty("quantityOnHand", BackendData.round2(BackendData.d(p, "quantityOnHand") + qty));
        BackendData.touch(p);
    }

    private Object inventory(Req r) {
        if (r.is("GET", "inventory", "qoh")) {
            JsonObject p = db.find("products", "itemId", r.q("itemId"));
            if (p == null) {
                return rc(112, "No item " + r.q("itemId"));
            }
            JsonObject qty = new JsonObject();
            qty.addProperty(BackendData.s(p, "itemId"), BackendData.s(p, "quantityOnHand"));
            JsonArray inner = new JsonArray();
            inner.add(qty);
            JsonArray outer = new JsonArray();
            outer.add(inner);
            JsonObject out = rc(0, "Success");
            out.add("Quantity", outer);
            return out;
        }
        if (r.is("POST", "inventory", "receiving")) {
            JsonArray items = r.rows("inventoryitemdetails");
            for (JsonElement e : items) {
                JsonArray it = e.getAsJsonArray();
                addStock(BackendData.cell(it, 0), BackendData.cellNum(it, 2));
                JsonObject p = db.find("products", "itemId", BackendData.cell(it, 0));
                if (!BackendData.cell(it, 1).isEmpty()) p.addProperty("costPrice", BackendData.cellNum(it, 1));
            }
            JsonObject move = new JsonObject();
            move.addProperty("type", "Receiving");
            move.add("request", r.obj());
            db.insert("inventoryMoves", "transactionNumber", move);
            return rc(0, "Received " + items.size() + " item(s)");
        }
        boolean transfer = r.is("POST", "inventory", "transfers");
        if (transfer || r.is("POST", "inventory", "adjustments")) {
            JsonObject move = new JsonObject();
            move.addProperty("type", transfer ? "Transfer" : "Adjustment");
            move.addProperty("state", "OPEN");
            move.add("items", r.rows("InventoryItemdetails"));
            move.add("transfer", r.row("InventoryTransfer"));
            for (JsonElement e : r.rows("InventoryItemdetails")) {
                need(db.find("products", "itemId", BackendData.cell(e.getAsJsonArray(), 0)), "Item");
            }
            db.insert("inventoryMoves", "transactionNumber", move);
            JsonObject out = rc(0, "Initiated");
            out.add("TransactionNumber", BackendData.single(BackendData.s(move, "transactionNumber")));
            return out;
        }
        if (r.is("POST", "inventory", "adjustments", "commit")) {
            String number = BackendData.cell(r.row("InventoryTransactions"), 0);
            JsonObject move = need(db.find("inventoryMoves", "transactionNumber", number), "Inventory transaction " + number);
            if (!"OPEN".equals(BackendData.s(move, "state"))) {
                return rc(114, "Inventory transaction " + number + " is already committed");
            }
            boolean isTransfer = "Transfer".equals(BackendData.s(move, "type"));
            for (JsonElement e : move.getAsJsonArray("items")) {
                JsonArray it = e.getAsJsonArray();
                String itemId = BackendData.cell(it, 0);
                double qty = BackendData.cellNum(it, 1);
                if (isTransfer) {
                    // stock leaves this store for the other location
                    addStock(itemId, -qty);
                } else {
                    // an adjustment sends the counted (final) quantity
                    JsonObject p = need(db.find("products", "itemId", itemId), "Item " + itemId);
                    p.addProperty("quantityOnHand", qty);
                    BackendData.touch(p);
                }
            }
            move.addProperty("state", "CLOSE");
            return rc(0, "Committed " + number);
        }
        throw new Fail(404, "No such endpoint");
    }

    // ---- modifiers ----

    private static boolean linked(JsonObject modifier, String itemId) {
        if (modifier.has("itemID") && modifier.get("itemID").isJsonArray()) {
            for (JsonElement e : modifier.getAsJsonArray("itemID")) {
                if (!e.isJsonNull() && e.getAsString().equals(itemId)) return true;
            }
        }
        return false;
    }

    private void link(JsonObject modifier, String itemId, boolean on) {
        JsonArray ids = modifier.has("itemID") && modifier.get("itemID").isJsonArray()
                ? modifier.getAsJsonArray("itemID") : new JsonArray();
        JsonArray kept = new JsonArray();
        for (JsonElement e : ids) {
            if (!e.isJsonNull() && !e.getAsString().equals(itemId)) kept.add(e);
        }
        if (on) kept.add(itemId);
        modifier.add("itemID", kept);
        BackendData.touch(modifier);
    }

    private void saveOptions(JsonObject modifier) {
        if (!modifier.has("options") || !modifier.get("options").isJsonArray()) {
            return;
        }
        long next = 1;
        for (JsonObject m : db.list("modifiers")) {
            if (m.has("options") && m.get("options").isJsonArray()) {
                for (JsonElement o : m.getAsJsonArray("options")) {
                    next = Math.max(next, (long) BackendData.d(o.getAsJsonObject(), "modifierOptionID") + 1);
                }
            }
        }
        for (JsonElement o : modifier.getAsJsonArray("options")) {
            JsonObject opt = o.getAsJsonObject();
            if (BackendData.d(opt, "modifierOptionID") <= 0) {
                opt.addProperty("modifierOptionID", next++);
            }
            opt.addProperty("modifierID", modifier.get("modifierID").getAsLong());
        }
    }

    private Object itemModifiers(Req r) {
        String itemId = r.seg[1];
        if (r.is("GET", "items", "*", "modifiers")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : db.list("modifiers")) {
                if (linked(m, itemId)) list.add(m);
            }
            return array(list);
        }
        if (r.is("POST", "items", "*", "modifiers")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject m = e.getAsJsonObject();
                if (BackendData.d(m, "modifierID") <= 0) m.addProperty("modifierID", db.nextId("modifiers", "modifierID"));
                saveOptions(m);
                link(m, itemId, true);
                db.list("modifiers").add(m);
                out.add(BackendData.clean(m));
            }
            return out;
        }
        JsonObject m = need(db.find("modifiers", "modifierID", r.seg[3]), "Modifier " + r.seg[3]);
        if (r.is("PATCH", "items", "*", "modifiers", "*")) {
            JsonElement body = r.json();
            JsonArray out = new JsonArray();
            for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : r.arr()) {
                JsonObject target = e.getAsJsonObject().has("modifierID") && BackendData.d(e.getAsJsonObject(), "modifierID") > 0
                        ? need(db.find("modifiers", "modifierID", BackendData.s(e.getAsJsonObject(), "modifierID")), "Modifier") : m;
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (!f.getKey().equals("modifierID")) target.add(f.getKey(), f.getValue());
                }
                saveOptions(target);
                if (!linked(target, itemId)) link(target, itemId, true);
                BackendData.touch(target);
                out.add(BackendData.clean(target));
            }
            return body.isJsonArray() ? out : out.get(0);
        }
        if (r.is("DELETE", "items", "*", "modifiers", "*")) {
            db.list("modifiers").remove(m);
            db.list("modifierItems").removeIf(x -> BackendData.s(x, "modifierId").equals(r.seg[3]));
            return rc(0, "Modifier deleted");
        }
        if (r.is("DELETE", "items", "*", "modifiers", "*", "options", "*")) {
            boolean removed = false;
            if (m.has("options") && m.get("options").isJsonArray()) {
                for (Iterator<JsonElement> it = m.getAsJsonArray("options").iterator(); it.hasNext(); ) {
                    if (BackendData.s(it.next().getAsJsonObject(), "modifierOptionID").equals(r.seg[5])) {
                        it.remove();
                        removed = true;
                    }
                }
            }
            if (!removed) throw new Fail(404, "Modifier option " + r.seg[5] + " not found");
            BackendData.touch(m);
            return rc(0, "Modifier option deleted");
        }
        throw new Fail(404, "No such endpoint");
    }

    private Object modifiers(Req r) {
        if (r.is("GET", "modifiers")) {
            if (r.q("pageNo").isEmpty()) {
                return array(db.list("modifiers"));
            }
            int page = Math.max(1, Integer.parseInt(r.q("pageNo")));
            int limit = r.q("limit").isEmpty() ? 100 : Integer.parseInt(r.q("limit"));
            List<JsonObject> all = db.list("modifiers");
            JsonObject out = new JsonObject();
            out.addProperty("pageNo", page);
            out.addProperty("limit", limit);
            out.addProperty("totalCount", all.size());
            out.addProperty("totalPages", (all.size() + limit - 1) / limit);
            out.add("data", array(all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit))));
            return out;
        }
        boolean unlink = r.is("PATCH", "modifiers", "items", "unlink");
        if (unlink || r.is("POST", "modifiers", "items")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject map = e.getAsJsonObject();
                JsonObject m = need(db.find("modifiers", "modifierID", BackendData.s(map, "modifierId")), "Modifier");
                need(db.find("products", "itemId", BackendData.s(map, "itemId")), "Item " + BackendData.s(map, "itemId"));
                link(m, BackendData.s(map, "itemId"), !unlink);
                db.list("modifierItems").removeIf(x -> BackendData.s(x, "modifierId").equals(BackendData.s(map, "modifierId"))
                        && BackendData.s(x, "itemId").equals(BackendData.s(map, "itemId")));
                if (!unlink) db.list("modifierItems").add(map);
                out.add(map);
            }
            return unlink ? rc(0, "Unlinked " + out.size() + " item(s)") : out;
        }
        throw new Fail(404, "No such endpoint");
    }

    // ---- quick pick menus ----

    private Object quickPicks(Req r) {
        if (r.is("GET", "quickpicks")) {
            JsonArray menus = new JsonArray();
            for (JsonObject m : db.list("quickPickMenus")) {
                JsonObject menu = BackendData.clean(m);
                JsonArray pages = new JsonArray();
                for (JsonObject p : db.list("quickPickPages")) {
                    if (!BackendData.s(p, "quickPickMenuID").equals(BackendData.s(m, "quickPickMenuID"))) continue;
                    JsonObject page = BackendData.clean(p);
                    JsonArray details = new JsonArray();
                    for (JsonObject d : db.list("quickPickDetails")) {
                        if (BackendData.s(d, "quickpickPageID").equals(BackendData.s(p, "quickPickPageID"))) {
                            details.add(BackendData.clean(d));
                        }
                    }
                    page.add("quickPickPageDetails", details);
                    pages.add(page);
                }
                menu.add("quickPickPages", pages);
                menus.add(menu);
            }
            return menus;
        }
        if (r.is("POST", "quickpicks")) {
            JsonObject m = r.obj();
            m.addProperty("modifiedDate", BackendData.isoNow());
            return BackendData.clean(db.insert("quickPickMenus", "quickPickMenuID", m));
        }
        if (r.is("POST", "quickpicks", "*", "pages")) {
            need(db.find("quickPickMenus", "quickPickMenuID", r.seg[1]), "Quick pick menu " + r.seg[1]);
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("quickPickMenuID", Long.parseLong(r.seg[1]));
                p.addProperty("modifiedDate", BackendData.isoNow());
                out.add(BackendData.clean(db.insert("quickPickPages", "quickPickPageID", p)));
            }
            return out;
        }
        if (r.is("POST", "quickpicks", "pages", "*", "details")) {
            need(db.find("quickPickPages", "quickPickPageID", r.seg[2]), "Quick pick page " + r.seg[2]);
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject d = e.getAsJsonObject();
                d.addProperty("quickpickPageID", Long.parseLong(r.seg[2]));
                d.addProperty("modifiedDate", BackendData.isoNow());
                out.add(BackendData.clean(db.insert("quickPickDetails", "quickpickPageDetailsID", d)));
            }
            return out;
        }
        boolean page = r.seg.length == 3 && r.seg[1].equals("pages");
        boolean detail = r.seg.length == 3 && r.seg[1].equals("details");
        if (page || detail) {
            String table = page ? "quickPickPages" : "quickPickDetails";
            String key = page ? "quickPickPageID" : "quickpickPageDetailsID";
            JsonObject o = need(db.find(table, key, r.seg[2]), "Quick pick " + (page ? "page " : "detail ") + r.seg[2]);
            if (r.method.equals("PUT")) {
                for (Map.Entry<String, JsonElement> f : r.obj().entrySet()) {
                    if (!f.getKey().equals(key)) o.add(f.getKey(), f.getValue());
                }
                o.addProperty("modifiedDate", BackendData.isoNow());
                BackendData.touch(o);
                return BackendData.clean(o);
            }
            if (r.method.equals("DELETE")) {
                db.list(table).remove(o);
                if (page) {
                    db.list("quickPickDetails").removeIf(d -> BackendData.s(d, "quickpickPageID").equals(r.seg[2]));
                    return BackendData.clean(o);
                }
                return rc(0, "Quick pick detail deleted");
            }
        }
        throw new Fail(404, "No such endpoint");
    }

    // ---- orders and carts ----

    private void broadcastOrder(JsonObject order, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("message", message);
        JsonObject extras = new JsonObject();
        extras.addProperty("type", "orderRefresh");
        extras.addProperty("orderId", BackendData.s(order, "orderID"));
        extras.addProperty("merchantId", Long.parseLong(BackendData.s(db.merchant, "merchantId")));
        n.add("extras", extras);
        n.addProperty("date", BackendData.isoNow());
        stream.send(GSON.toJson(n));
    }

    private long nextOrderItemId() {
        long max = 0;
        for (JsonObject o : db.list("orders")) {
            for (String k : new String[]{"items", "deletedItems"}) {
                if (o.has(k) && o.get(k).isJsonArray()) {
                    for (JsonElement i : o.getAsJsonArray(k)) {
                        max = Math.max(max, (long) BackendData.d(i.getAsJsonObject(), "orderItemID"));
                    }
                }
            }
        }
        return max + 1;
    }

    /** Item amount = price x quantity + tax - discount; order amount = subtotal + tax - discount (as the app computes it). */
    private void prepareOrder(JsonObject order) {
        long orderId = order.get("orderID").getAsLong();
        double subTotal = 0;
        double tax = 0;
        double discount = 0;
        JsonArray items = order.has("items") && order.get("items").isJsonArray() ? order.getAsJsonArray("items") : new JsonArray();
        long next = Math.max(nextOrderItemId(), nextOrderItemIdAfter(items));
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (BackendData.d(item, "orderItemID") <= 0) {
                item.addProperty("orderItemID", next++);
            }
            item.addProperty("orderID", orderId);
            double qty = BackendData.d(item, "orderQuantity") == 0 ? 1 : BackendData.d(item, "orderQuantity");
            double line = BackendData.s(item, "unitPrice").isEmpty() ? 0 : BackendData.d(item, "unitPrice") * qty;
            subTotal += line;
            tax += BackendData.d(item, "tax");
            discount += BackendData.d(item, "discount");
            item.addProperty("amount", BackendData.round2(line + BackendData.d(item, "tax") - BackendData.d(item, "discount")));
        }
        order.add("items", items);
        order.addProperty("subTotal", BackendData.round2(subTotal));
        order.addProperty("tax", BackendData.round2(tax));
        order.addProperty("discount", BackendData.round2(discount));
        order.addProperty("amount", BackendData.round2(subTotal + tax - discount));
        order.addProperty("modifiedDate", BackendData.isoNow());
        BackendData.touch(order);
    }

    private static long nextOrderItemIdAfter(JsonArray items) {
        long max = 0;
        for (JsonElement e : items) {
            max = Math.max(max, (long) BackendData.d(e.getAsJsonObject(), "orderItemID"));
        }
        return max + 1;
    }

    private Object orders(Req r) {
        String[] s = r.seg;
        if (r.is("POST", "orders")) {
            JsonObject o = r.obj();
            o.addProperty("orderID", db.nextId("orders", "orderID"));
            if (BackendData.s(o, "date").isEmpty()) o.addProperty("date", BackendData.isoNow());
            if (BackendData.s(o, "paymentStatus").isEmpty()) o.addProperty("paymentStatus", "UNPAID");
            if (BackendData.s(o, "kdsOrderOperationType").isEmpty()) o.addProperty("kdsOrderOperationType", "ORDER");
            prepareOrder(o);
            db.list("orders").add(o);
            broadcastOrder(o, "New order created");
            return BackendData.clean(o);
        }
        if (r.is("GET", "orders")) {
            List<JsonObject> found = new ArrayList<>();
            long since = parseOffsetTime(r.q("updatedSince"), Long.MIN_VALUE);
            for (JsonObject o : db.list("orders")) {
                String updated = BackendData.s(o, "modifiedDate").isEmpty() ? BackendData.s(o, "date") : BackendData.s(o, "modifiedDate");
                if (matches(o, r.query, "pageNo", "limit", "expand", "updatedSince")
                        && parseOffsetTime(updated, Long.MAX_VALUE) >= since) found.add(o);
            }
            found.sort((a, b) -> Long.compare(b.get("orderID").getAsLong(), a.get("orderID").getAsLong()));
            int page = Math.max(1, r.q("pageNo").isEmpty() ? 1 : Integer.parseInt(r.q("pageNo")));
            int limit = r.q("limit").isEmpty() ? 100 : Integer.parseInt(r.q("limit"));
            JsonObject out = new JsonObject();
            out.addProperty("pageNo", page);
            out.addProperty("limit", limit);
            out.addProperty("totalCount", found.size());
            out.addProperty("totalPages", (found.size() + limit - 1) / limit);
            out.add("data", array(found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit))));
            return out;
        }
        if (s.length >= 2 && s[1].equals("items") && r.method.equals("DELETE")) {
            List<String> ids = new ArrayList<>();
            if (s.length == 3) ids.add(s[2]);
            else for (String id : r.q("orderItemID").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
            JsonObject changed = null;
            for (String id : ids) {
                changed = removeOrderItem(id);
            }
            if (s.length == 3) return BackendData.clean(changed);
            return rc(0, "Deleted " + ids.size() + " item(s)");
        }
        if (s.length < 2) throw new Fail(400, "Order id missing");
        JsonObject order = need(db.find("orders", "orderID", s[1]), "Order " + s[1]);
        if (r.is("GET", "orders", "*")) {
            return BackendData.clean(order);
        }
        if (r.is("PATCH", "orders", "*")) {
            JsonObject body = r.obj();
            for (Map.Entry<String, JsonElement> f : body.entrySet()) {
                if (f.getKey().equals("orderID") || f.getKey().equals("items") || f.getValue().isJsonNull()) continue;
                order.add(f.getKey(), f.getValue());
            }
            // the kitchen operation of this change: the one sent, else an order
            if (BackendData.s(body, "kdsOrderOperationType").isEmpty()) order.addProperty("kdsOrderOperationType", "ORDER");
            if (body.has("items") && body.get("items").isJsonArray()) {
                JsonArray items = order.has("items") ? order.getAsJsonArray("items") : new JsonArray();
                for (JsonElement e : body.getAsJsonArray("items")) {
                    JsonObject sent = e.getAsJsonObject();
                    boolean replaced = false;
                    for (int i = 0; i < items.size(); i++) {
                        if (BackendData.d(sent, "orderItemID") > 0
                                && BackendData.s(items.get(i).getAsJsonObject(), "orderItemID").equals(BackendData.s(sent, "orderItemID"))) {
                            items.set(i, sent);
                            replaced = true;
                        }
                    }
                    if (!replaced) items.add(sent);
                }
                order.add("items", items);
            }
            prepareOrder(order);
            broadcastOrder(order, "Order updated");
            return BackendData.clean(order);
        }
        if (r.is("PATCH", "orders", "*", "merge")) {
            JsonObject body = r.obj();
            JsonArray items = order.has("items") ? order.getAsJsonArray("items") : new JsonArray();
            for (JsonElement idEl : body.has("orders") ? body.getAsJsonArray("orders") : new JsonArray()) {
                if (idEl.getAsString().equals(s[1])) continue;
                JsonObject other = need(db.find("orders", "orderID", idEl.getAsString()), "Order " + idEl.getAsString());
                if (other.has("items")) items.addAll(other.getAsJsonArray("items"));
                other.add("items", new JsonArray());
                other.addProperty("status", BackendData.s(body, "statusAfterMerge").isEmpty() ? "MERGED" : BackendData.s(body, "statusAfterMerge"));
                prepareOrder(other);
                broadcastOrder(other, "Order merged");
            }
            order.add("items", items);
            prepareOrder(order);
            broadcastOrder(order, "Orders merged");
            return BackendData.clean(order);
        }
        if (r.is("POST", "orders", "*", "checkout")) {
            return checkout(order, r.obj());
        }
        throw new Fail(404, "No such endpoint");
    }

    private JsonObject removeOrderItem(String orderItemId) {
        for (JsonObject o : db.list("orders")) {
            if (!o.has("items")) continue;
            JsonArray items = o.getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                if (BackendData.s(items.get(i).getAsJsonObject(), "orderItemID").equals(orderItemId)) {
                    JsonArray deleted = o.has("deletedItems") && o.get("deletedItems").isJsonArray()
                            ? o.getAsJsonArray("deletedItems") : new JsonArray();
                    // the deleted item, with the keys the app's void list reads (its ids stay taken)
                    JsonObject gone = items.remove(i).getAsJsonObject();
                    JsonObject p = db.find("products", "itemId", BackendData.s(gone, "itemID"));
                    gone.addProperty("name", p == null ? BackendData.s(gone, "itemID") : BackendData.s(p, "name"));
                    gone.addProperty("quantity", BackendData.d(gone, "orderQuantity"));
                    gone.addProperty("sellingPrice", BackendData.d(gone, "unitPrice"));
                    gone.addProperty("promotionAmount", BackendData.d(gone, "discount"));
                    deleted.add(gone);
                    o.add("deletedItems", deleted);
                    prepareOrder(o);
                    broadcastOrder(o, "Order item removed");
                    return o;
                }
            }
        }
        throw new Fail(404, "Order item " + orderItemId + " not found");
    }

    /** Query filters: each other parameter must equal the field of that name (any of a comma list, ignoring case). */
    private static boolean matches(JsonObject o, Map<String, String> query, String... skip) {
        outer:
        for (Map.Entry<String, String> q : query.entrySet()) {
            for (String k : skip) {
                if (k.equals(q.getKey())) continue outer;
            }
            if (q.getValue().isEmpty()) continue;
            String field = null;
            for (String key : o.keySet()) {
                if (key.equalsIgnoreCase(q.getKey())) field = BackendData.s(o, key);
            }
            if (field == null) return false;
            boolean any = false;
            for (String v : q.getValue().split(",")) {
                if (v.trim().equalsIgnoreCase(field)) any = true;
            }
            if (!any) return false;
        }
        return true;
    }

    private String nextTransactionNumber(String kind) {
        JsonObject last = lastNumbers();
        long n = (long) BackendData.d(last, kind) + 1;
        last.addProperty(kind, String.valueOf(n));
        return String.valueOf(n);
    }

    private Object checkout(JsonObject order, JsonObject request) {
        double due = BackendData.d(order, "amount") - BackendData.d(order, "paidAmount");
        if (due <= 0) {
            throw new Fail(422, "Order " + BackendData.s(order, "orderID") + " is already paid");
        }
        double amount = BackendData.s(request, "amount").isEmpty() ? due : Math.min(due, BackendData.d(request, "amount"));
        double tip = BackendData.d(request, "tipAmount");
        String number = nextTransactionNumber("sale");
        JsonObject txn = new JsonObject();
        txn.addProperty("transactionID", db.nextId("transactions", "transactionID"));
        txn.addProperty("transactionNumber", number);
        txn.addProperty("transactionTypeID", 1);
        txn.addProperty("transactionType", "Sale");
        txn.addProperty("payModeID", 2);
        txn.addProperty("date", BackendData.isoNow());
        txn.addProperty("totalAmount", BackendData.round2(amount + tip));
        txn.addProperty("tax", String.format(Locale.US, "%.2f", BackendData.d(order, "tax")));
        txn.addProperty("savings", String.format(Locale.US, "%.2f", BackendData.d(order, "discount")));
        txn.addProperty("orderID", order.get("orderID").getAsLong());
        JsonArray items = new JsonArray();
        int seq = 1;
        for (JsonElement e : order.has("items") ? order.getAsJsonArray("items") : new JsonArray()) {
            JsonObject oi = e.getAsJsonObject();
            JsonObject ti = new JsonObject();
            ti.addProperty("transactionNumber", number);
            ti.addProperty("itemID", BackendData.s(oi, "itemID"));
            ti.addProperty("name", BackendData.s(oi, "name"));
            ti.addProperty("quantity", BackendData.d(oi, "orderQuantity"));
            ti.addProperty("rate", BackendData.d(oi, "unitPrice"));
            ti.addProperty("unitCost", BackendData.d(oi, "costPrice"));
            ti.addProperty("sequence", seq++);
            items.add(ti);
            JsonObject p = db.find("products", "itemId", BackendData.s(oi, "itemID"));
            if (p != null) addStock(BackendData.s(p, "itemId"), -BackendData.d(oi, "orderQuantity"));
        }
        txn.add("items", items);
        JsonArray payments = new JsonArray();
        JsonObject pay = new JsonObject();
        pay.addProperty("transactionNumber", number);
        pay.addProperty("amount", BackendData.round2(amount + tip));
        pay.addProperty("mode", "CREDIT");
        pay.addProperty("payModeID", 2);
        pay.addProperty("authCode", String.format(Locale.US, "%06d", (long) BackendData.d(txn, "transactionID")));
        pay.addProperty("referenceNumber", number);
        payments.add(pay);
        txn.add("payments", payments);
        BackendData.touch(txn);
        db.list("transactions").add(txn);
        order.addProperty("paidAmount", BackendData.round2(BackendData.d(order, "paidAmount") + amount));
        order.addProperty("paymentStatus", amount >= due ? "PAID" : "PARTIALLY_PAID");
        JsonArray txns = order.has("transactions") && order.get("transactions").isJsonArray()
                ? order.getAsJsonArray("transactions") : new JsonArray();
        txns.add(number);
        order.add("transactions", txns);
        BackendData.touch(order);
        broadcastOrder(order, "Order paid");
        if ("true".equals(BackendData.s(request, "sendReceipt")) && !BackendData.s(request, "email").isEmpty()) {
            JsonObject mail = new JsonObject();
            mail.addProperty("email", BackendData.s(request, "email"));
            mail.addProperty("transactionNumber", number);
            db.insert("emailReceipts", "id", mail);
        }
        if ("true".equals(BackendData.s(request, "sendSMS")) && !BackendData.s(request, "mobile").isEmpty()) {
            JsonObject text = new JsonObject();
            text.addProperty("mobile", BackendData.s(request, "mobile"));
            text.addProperty("transactionNumber", number);
            db.insert("textReceipts", "id", text);
        }
        return BackendData.clean(txn);
    }

    private Object carts(Req r) {
        String[] s = r.seg;
        if (r.is("GET", "carts")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : db.list("carts")) {
                if (matches(c, r.query)) found.add(c);
            }
            return array(found);
        }
        if (r.is("PUT", "carts") || r.is("PUT", "carts", "*")) {
            JsonObject cart = r.obj();
            JsonObject old = s.length == 2 ? need(db.find("carts", "cartID", s[1]), "Cart " + s[1]) : null;
            if (old != null) {
                db.list("carts").remove(old);
                cart.addProperty("cartID", s[1]);
            } else {
                cart.addProperty("cartID", String.valueOf(db.nextId("carts", "cartID")));
                if (BackendData.s(cart, "date").isEmpty()) cart.addProperty("date", BackendData.isoNow());
            }
            long nextGuest = 1;
            for (JsonObject c : db.list("carts")) {
                if (c.has("guests")) for (JsonElement g : c.getAsJsonArray("guests")) {
                    nextGuest = Math.max(nextGuest, (long) BackendData.d(g.getAsJsonObject(), "cartGuestID") + 1);
                }
            }
            if (cart.has("guests") && cart.get("guests").isJsonArray()) {
                for (JsonElement g : cart.getAsJsonArray("guests")) {
                    if (BackendData.d(g.getAsJsonObject(), "cartGuestID") <= 0) {
                        g.getAsJsonObject().addProperty("cartGuestID", nextGuest++);
                        g.getAsJsonObject().addProperty("joinedDate", BackendData.isoNow());
                    }
                }
            }
            cart.addProperty("modifiedDate", BackendData.isoNow());
            BackendData.touch(cart);
            db.list("carts").add(cart);
            return BackendData.clean(cart);
        }
        JsonObject cart = need(db.find("carts", "cartID", s.length > 1 ? s[1] : ""), "Cart");
        if (r.is("GET", "carts", "*")) {
            return BackendData.clean(cart);
        }
        if (r.is("PATCH", "carts", "*", "guests", "*")) {
            JsonObject guest = null;
            if (cart.has("guests")) for (JsonElement g : cart.getAsJsonArray("guests")) {
                if (BackendData.s(g.getAsJsonObject(), "cartGuestID").equals(s[3])) guest = g.getAsJsonObject();
            }
            need(guest, "Guest " + s[3]);
            for (Map.Entry<String, JsonElement> f : r.obj().entrySet()) {
                if (!f.getKey().equals("cartGuestID")) guest.add(f.getKey(), f.getValue());
            }
            cart.addProperty("modifiedDate", BackendData.isoNow());
            BackendData.touch(cart);
            return guest.deepCopy();
        }
        throw new Fail(404, "No such endpoint");
    }

    // ---- layouts, table groups, tables ----

    private Object tables(Req r) {
        String[] s = r.seg;
        String table = s[0].equals("layouts") ? "layouts" : s[0].equals("tables") ? "tables" : "tableGroups";
        String key = s[0].equals("layouts") ? "layoutID" : s[0].equals("tables") ? "tableId" : "sectionId";
        if (s.length == 1 && r.method.equals("GET")) {
            return array(db.list(table));
        }
        if (s.length == 1 && r.method.equals("POST")) {
            JsonObject o = r.obj();
            if (BackendData.s(o, "status").isEmpty()) o.addProperty("status", "Active");
            o.addProperty("modifiedOn", System.currentTimeMillis());
            if (table.equals("tables")) o.addProperty("modifiedOn", BackendData.isoNow());
            if (table.equals("tableGroups") && !BackendData.s(o, "layoutID").isEmpty()) {
                need(db.find("layouts", "layoutID", BackendData.s(o, "layoutID")), "Layout");
            }
            if (table.equals("tables") && !BackendData.s(o, "sectionId").isEmpty()) {
                need(db.find("tableGroups", "sectionId", BackendData.s(o, "sectionId")), "Table group");
            }
            return BackendData.clean(db.insert(table, key, o));
        }
        JsonObject o = need(s.length == 2 ? db.find(table, key, s[1]) : null, s[0] + " entry");
        if (r.method.equals("PATCH")) {
            for (Map.Entry<String, JsonElement> f : r.obj().entrySet()) {
                if (!f.getKey().equals(key) && !f.getValue().isJsonNull()) o.add(f.getKey(), f.getValue());
            }
            o.addProperty("modifiedOn", table.equals("tables") ? BackendData.isoNow() : String.valueOf(System.currentTimeMillis()));
            BackendData.touch(o);
            return BackendData.clean(o);
        }
        if (r.method.equals("DELETE")) {
            db.list(table).remove(o);
            return rc(0, "Deleted");
        }
        throw new Fail(404, "No such endpoint");
    }

    // ---- tasks ----

    private Object tasks(Req r) {
        if (r.is("GET", "tasks", "requests")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : db.list("taskRequests")) {
                if (matches(t, r.query)) found.add(t);
            }
            return array(found);
        }
        if (r.is("PATCH", "tasks", "requests", "*")) {
            JsonObject t = need(db.find("taskRequests", "taskRequestID", r.seg[2]), "Task request " + r.seg[2]);
            for (Map.Entry<String, JsonElement> f : r.obj().entrySet()) {
                if (!f.getKey().equals("taskRequestID") && !f.getValue().isJsonNull()) t.add(f.getKey(), f.getValue());
            }
            BackendData.touch(t);
            return BackendData.clean(t);
        }
        if (r.is("POST", "tasks", "assignments")) {
            JsonObject a = r.obj();
            JsonObject t = need(db.find("taskRequests", "taskRequestID", BackendData.s(a, "taskRequestID")), "Task request");
            a.addProperty("assignedDate", BackendData.isoNow());
            if (BackendData.s(a, "status").isEmpty()) a.addProperty("status", "ASSIGNED");
            t.addProperty("status", BackendData.s(a, "status"));
            BackendData.touch(t);
            return BackendData.clean(db.insert("taskAssignments", "taskAssignmentID", a));
        }
        throw new Fail(404, "No such endpoint");
    }

    // ---- transactions and payments ----

    private Object transactions(Req r) {
        if (r.is("POST", "transactions")) {
            register(r);
            JsonObject body = r.obj();
            JsonArray head = r.row("postransactions");
            String number = BackendData.cell(head, 19);
            if (number.isEmpty()) {
                return rc(115, "Transaction number missing");
            }
            if (db.find("posTransactions", "transactionNumber", number) != null) {
                return rc(116, "Transaction " + number + " was already posted");
            }
            int type = (int) BackendData.cellNum(head, 1);
            for (JsonElement e : r.rows("postransactionsitemdetails")) {
                JsonArray it = e.getAsJsonArray();
                JsonObject p = db.find("products", "itemId", BackendData.cell(it, 0));
                if (p != null) addStock(BackendData.cell(it, 0), (type == 2 ? 1 : -1) * BackendData.cellNum(it, 1));
            }
            String kind = type == 2 ? "refund" : type == 3 ? "exchange" : "sale";
            JsonObject last = lastNumbers();
            try {
                last.addProperty(kind, String.valueOf(Math.max((long) BackendData.d(last, kind), Long.parseLong(number))));
            } catch (NumberFormatException ignored) {
                // non-numeric numbers leave the counter alone
            }
            JsonObject txn = new JsonObject();
            txn.addProperty("transactionNumber", number);
            txn.add("request", body);
            db.insert("posTransactions", "transactionID", txn);
            return rc(0, "Transaction " + number + " saved");
        }
        if (r.is("GET", "transactions", "sales", "*")) {
            bearer(r);
            JsonObject out = new JsonObject();
            JsonArray data = new JsonArray();
            JsonObject t = db.find("transactions", "transactionNumber", r.seg[2]);
            if (t != null) {
                data.add(BackendData.clean(t));
            } else {
                JsonObject posted = db.find("posTransactions", "transactionNumber", r.seg[2]);
                if (posted != null) data.add(fromPosted(posted));
            }
            out.addProperty("pageNo", data.size() > 0 ? 1 : 0);
            out.add("data", data);
            return out;
        }
        throw new Fail(404, "No such endpoint");
    }

    /** A posted register transaction in the shape of a checkout transaction. */
    private static JsonObject fromPosted(JsonObject posted) {
        JsonObject body = posted.getAsJsonObject("request");
        JsonArray head = body.getAsJsonArray("postransactions").get(0).getAsJsonArray();
        String number = BackendData.s(posted, "transactionNumber");
        JsonObject txn = new JsonObject();
        txn.addProperty("transactionID", (long) BackendData.d(posted, "transactionID"));
        txn.addProperty("transactionNumber", number);
        txn.addProperty("transactionTypeID", (int) BackendData.cellNum(head, 1));
        txn.addProperty("payModeID", (int) BackendData.cellNum(head, 7));
        txn.addProperty("date", BackendData.isoNow());
        txn.addProperty("totalAmount", BackendData.cellNum(head, 11));
        txn.addProperty("tax", BackendData.cell(head, 9));
        txn.addProperty("savings", BackendData.cell(head, 10));
        txn.addProperty("commission", BackendData.cell(head, 14));
        JsonArray items = new JsonArray();
        if (body.has("postransactionsitemdetails")) {
            int seq = 1;
            for (JsonElement e : body.getAsJsonArray("postransactionsitemdetails")) {
                JsonArray it = e.getAsJsonArray();
                JsonObject ti = new JsonObject();
                ti.addProperty("transactionNumber", number);
                ti.addProperty("itemID", BackendData.cell(it, 0));
                ti.addProperty("quantity", BackendData.cellNum(it, 1));
                ti.addProperty("rate", BackendData.cellNum(it, 2));
                ti.addProperty("unitCost", BackendData.cellNum(it, 12));
                ti.addProperty("sequence", seq++);
                items.add(ti);
            }
        }
        txn.add("items", items);
        return txn;
    }

    private Object bank(Req r) {
        JsonArray rows = r.obj().has("accounttransactions") ? r.obj().getAsJsonArray("accounttransactions") : new JsonArray();
        for (JsonElement e : rows) {
            JsonArray row = e.getAsJsonArray();
            JsonObject t = new JsonObject();
            BackendData.fill(t, row, 2, "date", "remarks", "customerId", "posId", "payModeId", "accountId", "amount",
                    "amountPaid", "reference", "type");
            JsonObject c = db.find("customers", "customerId", BackendData.s(t, "customerId"));
            if (c != null) {
                c.addProperty("accountBalance", BackendData.round2(BackendData.d(c, "accountBalance")
                        + BackendData.d(t, "amount") - BackendData.d(t, "amountPaid")));
            }
            db.insert("bankTransactions", "id", t);
        }
        return rc(0, "Saved " + rows.size() + " account transaction(s)");
    }

    private Object tip(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.rows("TipPayment")) {
            JsonObject tip = new JsonObject();
            BackendData.fill(tip, e.getAsJsonArray(), 0, "transactionNumber", "transactionDate", "tipAmount", "authCode",
                    "referenceNumber");
            db.insert("tips", "tipId", tip);
            rows.add(BackendData.row(tip, "tipId", "transactionNumber", "transactionDate", "tipAmount", "authCode",
                    "referenceNumber"));
        }
        JsonObject out = rc(0, "Tip saved");
        out.add("TipDetails", rows);
        return out;
    }

    /** EBT eligibility: the items whose product is marked ebtEligible, up to the requested amount. */
    private Object ebt(Req r) {
        if (!r.is("POST", "payments", "ebt", "authorize")) throw new Fail(404, "No such endpoint");
        JsonObject req = r.obj();
        JsonArray items = req.has("items") && req.get("items").isJsonArray() ? req.getAsJsonArray("items") : new JsonArray();
        double eligible = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = db.find("products", "itemId", BackendData.s(item, "itemID"));
            boolean ok = p != null && "true".equals(BackendData.s(p, "ebtEligible"));
            item.addProperty("eligible", ok);
            if (ok) eligible += BackendData.d(item, "totalAmount");
        }
        JsonObject result = new JsonObject();
        result.addProperty("requestedAmount", BackendData.d(req, "requestedAmount"));
        result.addProperty("eligibleAmount", BackendData.round2(Math.min(eligible, BackendData.d(req, "requestedAmount"))));
        result.add("items", items);
        db.insert("ebtChecks", "id", result.deepCopy());
        JsonObject status = new JsonObject();
        status.addProperty("code", 0);
        status.addProperty("message", "OK");
        JsonObject out = new JsonObject();
        out.add("status", status);
        out.add("result", result);
        return out;
    }

    private Object cards(Req r) {
        if (r.is("GET", "cards")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : db.list("cards")) {
                if (BackendData.s(c, "mobile").equals(r.q("mobile"))) found.add(c);
            }
            return array(found);
        }
        JsonObject req = r.obj();
        JsonObject card;
        if (r.is("POST", "cards", "*", "charge")) {
            card = need(db.find("cards", "id", r.seg[1]), "Card " + r.seg[1]);
        } else if (r.is("POST", "authorizations", "*", "settlement")) {
            if (db.find("charges", "authorizationID", r.seg[1]) != null) {
                throw new Fail(422, "Authorization " + r.seg[1] + " is already settled");
            }
            card = null;
        } else {
            throw new Fail(404, "No such endpoint");
        }
        double amount = BackendData.round2(BackendData.d(req, "amount"));
        double tip = BackendData.round2(BackendData.d(req, "tipAmount"));
        if (amount <= 0) {
            throw new Fail(422, "Amount must be above zero");
        }
        JsonObject charge = new JsonObject();
        if (card == null) charge.addProperty("authorizationID", r.seg[1]);
        charge.addProperty("status", "SUCCESS");
        charge.addProperty("message", card == null ? "Authorization captured" : "Card charged");
        charge.addProperty("responseCode", "00");
        // the amount asked already holds the tip
        charge.addProperty("amount", amount);
        charge.addProperty("approvedAmount", amount);
        charge.addProperty("tipAmount", tip);
        if (card != null) charge.add("paymentCard", BackendData.clean(card));
        db.insert("charges", "id", charge);
        charge.addProperty("referenceNumber", BackendData.s(charge, "id"));
        return BackendData.clean(charge);
    }

    // ---- receipts, mail, notifications, feedback ----

    private Object receipt(Req r) {
        boolean email = r.is("POST", "receipts", "email");
        if (!email && !r.is("POST", "receipts", "text")) throw new Fail(404, "No such endpoint");
        JsonObject saved = db.insert(email ? "emailReceipts" : "textReceipts", "id", r.obj());
        System.out.println("[backend] " + (email ? "email" : "text") + " receipt stored: " + r.body);
        JsonObject out = new JsonObject();
        out.addProperty("id", BackendData.s(saved, "id"));
        out.addProperty("message", (email ? "Email" : "Text") + " receipt queued");
        out.addProperty("status", "QUEUED");
        return out;
    }

    private Object sendGrid(Req r) {
        if (!r.is("POST", "v3", "mail", "send")) throw new Fail(404, "No such endpoint");
        if (!r.header("Authorization").startsWith("Bearer ") || r.header("Authorization").length() <= 7) {
            throw new Fail(401, "Missing API key");
        }
        JsonObject mail = r.obj();
        if (!mail.has("personalizations") || !mail.has("from")) {
            throw new Fail(400, "personalizations and from are required");
        }
        JsonObject saved = db.insert("mails", "id", mail);
        System.out.println("[sendgrid] mail stored: " + r.body);
        JsonObject out = new JsonObject();
        out.addProperty("id", BackendData.s(saved, "id"));
        out.addProperty("message", "accepted");
        return out;
    }

    private Object notification(Req r) {
        if (!r.is("POST", "message")) throw new Fail(404, "No such endpoint");
        JsonObject n = r.obj();
        n.addProperty("date", BackendData.isoNow());
        JsonObject saved = db.insert("notifications", "id", n);
        stream.send(GSON.toJson(BackendData.clean(saved)));
        return BackendData.clean(saved);
    }

    private Object feedback(Req r) {
        if (r.is("GET", "feedback", "questions")) {
            JsonObject out = new JsonObject();
            out.addProperty("statusCode", "200");
            out.add("questions", array(db.list("feedbackQuestions")));
            return out;
        }
        if (r.is("GET", "feedback", "token")) {
            String token = UUID.randomUUID().toString();
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("email", r.q("email"));
            db.insert("feedbackTokens", "id", t);
            return BackendData.clean(t);
        }
        if (r.is("POST", "feedback")) {
            return BackendData.clean(db.insert("feedback", "feedbackID", r.obj()));
        }
        throw new Fail(404, "No such endpoint");
    }

    // ---- gift card host (STS) ----

    private static String tag(String xml, String name) {
        int a = xml.indexOf("<" + name + ">");
        int b = xml.indexOf("</" + name + ">");
        return a < 0 || b < 0 ? "" : xml.substring(a + name.length() + 2, b);
    }

    private static byte lrc(byte[] data) {
        byte lrc = 0;
        for (byte b : data) {
            lrc = (byte) ((b + lrc) & 0xff);
        }
        return (byte) (((lrc ^ 0xff) + 1) & 0xff);
    }

    /** Form "Auth_Request=" STX xml ETX LRC; answers with the Response XML RcSTSResponse reads. */
    private Object giftSts(Req r) {
        if (!r.is("POST", "gift", "sts")) throw new Fail(404, "No such endpoint");
        String body = r.body.startsWith("Auth_Request=") ? r.body.substring("Auth_Request=".length()) : r.body;
        int stx = body.indexOf('\u0002');
        int etx = body.indexOf('\u0003');
        StringBuilder out = new StringBuilder("<Response>");
        if (stx < 0 || etx < stx) {
            return reply(out, "96", "FORMAT ERROR");
        }
        String xml = body.substring(stx + 1, etx);
        String sentLrc = body.substring(etx + 1);
        if (!String.valueOf(lrc((xml + '\u0003').getBytes(StandardCharsets.UTF_8))).equals(sentLrc)) {
            return reply(out, "96", "LRC MISMATCH");
        }
        String card = tag(xml, "Card_Number");
        double amount = BackendData.round2(Double.parseDouble("0" + tag(xml, "Transaction_Amount")));
        int action = Integer.parseInt(tag(xml, "Action_Code"));
        JsonObject gift = db.find("giftCards", "cardNumber", card);
        boolean active = gift != null && "true".equals(BackendData.s(gift, "active"));
        String code = "00";
        String text = "APPROVED";
        double approved = 0;
        switch (action) {
            case 6:
                if (active) {
                    code = "01";
                    text = "CARD ALREADY ACTIVE";
                    break;
                }
                if (gift == null) {
                    gift = new JsonObject();
                    gift.addProperty("cardNumber", card);
                    db.insert("giftCards", "id", gift);
                }
                gift.addProperty("active", "true");
                gift.addProperty("balance", amount);
                approved = amount;
                break;
            case 5:
                if (!active) {
                    code = "05";
                    text = "CARD NOT ACTIVE";
                }
                break;
            case 1:
            case 2:
                if (!active) {
                    code = "05";
                    text = "CARD NOT ACTIVE";
                } else if (action == 1 && amount > BackendData.d(gift, "balance")) {
                    code = "51";
                    text = "INSUFFICIENT FUNDS";
                } else {
                    gift.addProperty("balance", BackendData.round2(BackendData.d(gift, "balance") + (action == 1 ? -amount : amount)));
                    approved = amount;
                }
                break;
            default:
                code = "12";
                text = "INVALID TRANSACTION";
        }
        if (!code.equals("00")) {
            return reply(out, code, text);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("cardNumber", card);
        entry.addProperty("action", action);
        entry.addProperty("amount", approved);
        entry.addProperty("transactionId", tag(xml, "Transaction_ID"));
        JsonObject saved = db.insert("giftTransactions", "authReference", entry);
        out.append("<Response_Code>00</Response_Code><Response_Text>APPROVED</Response_Text>")
                .append("<Auth_Reference>").append(BackendData.s(saved, "authReference")).append("</Auth_Reference>")
                .append("<Amount_Balance>").append(String.format(Locale.US, "%.2f", BackendData.d(gift, "balance"))).append("</Amount_Balance>")
                .append("<Approved_Amount>").append(String.format(Locale.US, "%.2f", approved)).append("</Approved_Amount>")
                .append("<Trans_Date_Time>").append(BackendData.isoNow()).append("</Trans_Date_Time>")
                .append("<Transaction_ID>").append(tag(xml, "Transaction_ID")).append("</Transaction_ID>")
                .append("</Response>");
        return out.toString();
    }

    private static String reply(StringBuilder out, String code, String text) {
        return out.append("<Response_Code>").append(code).append("</Response_Code><Response_Text>").append(text)
                .append("</Response_Text></Response>").toString();
    }
}
