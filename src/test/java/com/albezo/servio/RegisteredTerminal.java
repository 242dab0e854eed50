package com.albezo.servio;

import android.app.Application;
import android.content.Context;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.albezo.backend.BackendServer;
import com.albezo.servio.activity.BaseActivity;
import com.albezo.servio.start.AppLauncher;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.webservice.AppController;
import com.albezo.webservice.RcApiUrls;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.AppDatabase;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.controller.PermissionRepository;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.request.DataSyncRequest;
import com.albezo.webservice.model.request.EmpLoginRequest;
import com.albezo.webservice.model.request.ItemSyncRequest;
import com.albezo.webservice.model.response.AccountRegisterResponse;
import com.albezo.webservice.model.response.DataSyncResponse;
import com.albezo.webservice.model.response.ItemSyncResponse;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.model.response.PermissionsResponse;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.google.gson.Gson;
import com.rc.sdk.printer.IRcPrinterService;
import com.rc.sdk.printer.stario.StarPrinterManager;
import com.rc.sdk.printer.stario.StarModelCapability;
import com.rc.sdk.printer.stario.StarPrinterDetails;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Test helper: a terminal registered with the backend stand-in, its data and items synced through the app's
 * own calls and employee alex (PIN 1234) logged in, as RegistrationActivity and PinLoginActivity leave it.
 * The plan check is not passed: the state an allowed plan would leave is stored here by the test.
 */
public final class RegisteredTerminal {

    /** Features as an allowed plan grants them to the Admin role (alex's role). */
    private static final String PLAN_FEATURES = "{\"features\":["
            + feature(1, "cart") + "," + feature(2, "cart.clear") + "," + feature(3, "cart.customer") + ","
            + feature(4, "cart.promotion") + "," + feature(5, "pos.report.zreport") + "," + feature(6, "cart.salesperson") + "]}";

    private final BackendServer server;

    private RegisteredTerminal(BackendServer server) {
        this.server = server;
    }

    public static RegisteredTerminal start(Context context) throws Exception {
        // as on a generic device, where binding the absent Poynt OS services fails
        AppLauncher.refusePoyntBinds((Application) context.getApplicationContext());
        BackendServer server = new BackendServer("stubs/backend-data.json");
        server.start(0, 0);
        System.setProperty(RcApiUrls.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        // A fresh process: statics of an earlier test of the same class (another Application) are dropped.
        for (String name : new String[]{"authenticationKey", "oauthAccessToken"}) {
            clearStatic(RcWebServices.class, name);
        }
        clearStatic(AppController.class, "mInstance");
        AppController.createInstance(context);
        // and WorkManager, which the manifest's startup provider initialises as the process starts
        clearStatic(AppInitializer.class, "sInstance");
        clearStatic(WorkManagerImpl.class, "sDelegatedInstance");
        clearStatic(WorkManagerImpl.class, "sDefaultInstance");
        AppLauncher.installProviders((Application) context.getApplicationContext());
        // and its database: this Application gets its own, as a new install would
        clearStatic(AppDatabase.class, "sInstance");
        Field database = DbController.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(null, AppDatabase.getInstance(context, DbController.getInstance(context).getThreadExecutor()));

        AccountRegisterRequest request = new AccountRegisterRequest();
        request.setUserName("owner");
        request.setPassword("owner123");
        request.setCompanyCode("DEMOCAFE");
        request.setRegisterId(1);
        call("registration", (Callback<AccountRegisterResponse> call) -> RcWebServices.getInstance(context).registerAccount(request, call));
        ApiPreferences.setHasNewPermissionToken(true);
        // what RegistrationActivity stores once the plan check allows access
        PermissionRepository.getInstance().insertFeaturesWithAccess(
                new Gson().fromJson(PLAN_FEATURES, PermissionsResponse.class).getFeatures());
        CommonPreferences.setAccountRegistrationObj(request);

        DataSyncRequest dataSync = new DataSyncRequest();
        dataSync.setRegisterId(1);
        dataSync.setDataSync2(false);
        DataSyncResponse data = call("data sync", call -> RcWebServices.getInstance(context).getDataSync(dataSync, call));
        CommonPreferences.setLastTxnNumberObj(data.getLastTxnNumbers());
        ApiPreferences.setLastTxnNumberObj(context, data.getLastTxnNumbers());
        ApiPreferences.setLastCustomerNumber(context, data.getLastCustomerId());

        ItemSyncRequest itemSync = new ItemSyncRequest();
        itemSync.setPageNo("1");
        itemSync.setPageLimit("500");
        itemSync.setFetchTime("");
        itemSync.setItemSync2(false);
        ItemSyncResponse items = call("item sync", call -> RcWebServices.getInstance(context).itemSync(itemSync, call));
        ApiPreferences.setItemSyncFetchTime(context, Long.parseLong(items.getFetchTime()));
        CommonPreferences.setAccountRegistered(true);

        // the inserts run on the disk executor
        waitFor("products stored", () -> read((DbCallback<ProductEntity> cb) -> ControllerItem.getInstance().getProductById("1003", cb)) != null);
        waitFor("employee stored", () -> read((DbCallback<EmployeeEntity> cb) -> ControllerDataSync.getInstance().getEmployeeByEmpUserId(1, 1, cb)) != null);

        // PinLoginActivity's login with PIN 1234
        EmpLoginRequest pin = new EmpLoginRequest();
        pin.setEmpPin(1234);
        LoggedInEmp emp = call("PIN login", call -> RcWebServices.getInstance(context).employeePinLogin(pin, call));
        EmployeeEntity employee = read((DbCallback<EmployeeEntity> cb) -> ControllerDataSync.getInstance()
                .getEmployeeByEmpUserId(emp.getEmpId(), emp.getUserId(), cb));
        emp.setUsername(employee.getUsername());
        emp.setEncryptedPassword(employee.getEncryptedPassword());
        ApiPreferences.setLoggedInEmp(context, emp);
        CommonPreferences.setLoggedInEmp(emp);
        ApiPreferences.setRoleId(emp.getRoleId());
        return new RegisteredTerminal(server);
    }

    public BackendServer server() {
        return server;
    }

    /** A Star printer stored as pairing stores it; the StarIO stand-in writes what it is sent to standard output. */
    public static void storeStarPrinter(Context context, IRcPrinterService.PrinterType type, String name, String port) {
        StarPrinterDetails printer = new StarPrinterDetails();
        printer.setPrinterName(name);
        printer.setPortName(port);
        printer.setModelIndex(StarModelCapability.TSP650II);
        printer.setPaperSize(576);
        new StarPrinterManager(context, type).storePrinterDetails(Collections.singletonList(printer));
    }

    /** Stops the backend and ends the sale session; the spinner is shared by all screens, so it goes too. */
    public void stop() throws Exception {
        System.clearProperty(RcApiUrls.SERVER_URL_PROPERTY);
        server.stop();
        Field spinner = BaseActivity.class.getDeclaredField("progressDialog");
        spinner.setAccessible(true);
        spinner.set(null, null);
        TempSaleItems.clearTempSaleItems();
        TempTxnData.clearTempTxnData();
    }

    private static void clearStatic(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    private static String feature(int id, String key) {
        return "{\"featureID\":" + id + ",\"key\":\"" + key + "\",\"noAccessAction\":\"OVERRIDE\",\"status\":\"ACTIVE\","
                + "\"planAccess\":{\"allUsers\":{\"defaults\":[{\"roleID\":1,\"access\":[\"FULLACCESS\"]}]}}}";
    }

    /** Runs one of the app's web calls and idles the main looper (where Volley answers) until it answers. */
    public static <T> T call(Consumer<Callback<T>> call) throws InterruptedException {
        return call("web call", call);
    }

    private static <T> T call(String what, Consumer<Callback<T>> call) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        boolean[] done = {false};
        call.accept(new Callback<T>() {
            @Override
            public void onSuccess(T response) {
                value.set(response);
                done[0] = true;
            }

            @Override
            public void onFailure(int code, String message) {
                failure.set(code + " " + message);
                done[0] = true;
            }
        });
        waitFor(what, () -> done[0]);
        if (failure.get() != null) {
            throw new IllegalStateException(what + " failed: " + failure.get());
        }
        return value.get();
    }

    /** A database read: its answer, once it comes (on the disk thread or the main looper). */
    public static <T> T read(Consumer<DbCallback<T>> read) {
        AtomicReference<T> value = new AtomicReference<>();
        boolean[] done = {false};
        read.accept(result -> {
            value.set(result);
            done[0] = true;
        });
        try {
            waitFor("database read", () -> done[0]);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return value.get();
    }

    /** A database read, asked again until it answers with something. */
    public static <T> T waitForRead(Consumer<DbCallback<T>> read) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        waitFor(() -> {
            value.set(read(read));
            return value.get() != null;
        });
        return value.get();
    }

    /** Lets the main looper and the database threads run until the condition holds (at most 15 s). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(what + ": not within 15 s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor("condition", condition);
    }
}
