/*
 * Runs the app's registration, PIN login, order and gift card calls through RcWebServices against
 * a local BackendServer loaded from a JSON data file. It checks both the replies and what the
 * calls store in preferences. Each test starts a fresh server, points RcWebServices at it through
 * a system property and opens the database. The helpers build requests the way the app's screens
 * do. The Result callback turns Volley's asynchronous delivery into a blocking await by idling the
 * main looper. The login and order tests register first.
 */
package com.albezo.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.albezo.backend.BackendServer;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.giftsts.RcSTSRequest;
import com.albezo.webservice.giftsts.RcSTSResponse;
import com.albezo.webservice.giftsts.STSConstants;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.object.PlanApplication;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.model.request.AccountRegisterRequest;
import com.albezo.webservice.model.request.EmpLoginRequest;
import com.albezo.webservice.model.request.RequestBuilder;
import com.albezo.webservice.model.response.AccountRegisterResponse;
import com.albezo.webservice.model.response.LoggedInEmp;
import com.albezo.webservice.model.response.OrdersResponse;
import com.albezo.webservice.model.response.PermissionsResponse;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.albezo.webservice.util.RcApiResponseCodes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The app's web service jobs through RcWebServices against the backend stand-in and its data file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendJobsTest {

    private BackendServer backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Lets the JDK's HttpURLConnection send PATCH. It runs before any request, and once PATCH
        // is in the allowed list, later calls leave that list unchanged.
        PatchMethodHostFix.allowPatch();
        backend = new BackendServer("stubs/backend-data.json");
        backend.start(0, 0);
        // The URL is built from backend.port(), read after start, so it names the port the server
        // actually took. tearDown clears the property so it does not carry into later test
        // classes.
        System.setProperty(RcApiUrls.SERVER_URL_PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        context = RuntimeEnvironment.getApplication();
        // Opens the database before any call stores or reads local data.
        DbController.createInstance(context);
        // a fresh install: nothing cached from an earlier test's registration
        RcWebServices.authenticationKey = null;
        RcWebServices.oauthAccessToken = null;
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(RcApiUrls.SERVER_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void registrationRefusesWrongCredentialsAndStopsAtPlanCheck() throws Exception {
        Result<AccountRegisterResponse> wrong = register("owner", "wrong");
        // Wrong credentials fail with code 101 and leave no license key stored.
        assertEquals(101, wrong.code);
        assertNull(ApiPreferences.getLicenseAuthKey(context));

        Result<AccountRegisterResponse> right = register("owner", "owner123");
        assertEquals(0, right.value.getResponseCode());
        // A successful registration stores both the license key and the OAuth access token.
        assertNotNull(ApiPreferences.getLicenseAuthKey(context));
        assertNotNull(ApiPreferences.getOAuthAccessToken(context));

        // RegistrationActivity's next call and its reading of the reply
        Result<PermissionsResponse> plan = new Result<>();
        RcWebServices.getInstance(context).getPermissions(plan);
        boolean allowAccess = false;
        // await returns the same Result, so plan.value inside the loop holds the reply read here.
        if (plan.await().value.getApplications() != null) {
            for (PlanApplication application : plan.value.getApplications()) {
                // The |= keeps allowAccess true once any application matches this app's client id
                // (ignoring case) with status ACTIVE. A null application list leaves it false.
                allowAccess |= application.getClientID().equalsIgnoreCase(RcWebServices.getInstance(context).getAppClient())
                        && application.getStatus().equalsIgnoreCase("ACTIVE");
            }
        }
        // The reply grants no active plan to this client, so registration stops at this check.
        assertFalse(allowAccess);
    }

    @Test
    public void pinLoginAcceptsStoredPinAndRefusesOther() throws Exception {
        register("owner", "owner123");
        Result<LoggedInEmp> right = pinLogin(1234);
        assertEquals(1, right.value.getEmpId());
        assertEquals("Alex Manager", right.value.getEmpName());

        // Any other PIN fails with code 104 and no employee. isLoginOfflineCodes must reject 104,
        // so the error is shown rather than handled as an offline login.
        Result<LoggedInEmp> wrong = pinLogin(4321);
        assertNull(wrong.value);
        assertEquals(104, wrong.code);
        assertFalse("shown, not taken offline", RcApiResponseCodes.isLoginOfflineCodes(wrong.code));
    }

    @Test
    public void orderPostedChangedAndListed() throws Exception {
        register("owner", "owner123");
        // one coffee with the data file's 8.25% tax in the cart, built into an order as CartItemsActivity's hold does
        TempTxnData.orderId = null;
        TempTxnData.orderObject = null;
        TempSaleItems.newInstance();
        RcSaleItem coffee = new RcSaleItem();
        coffee.itemId = "1001";
        coffee.name = "Coffee";
        coffee.sellingPrice = 2.5;
        coffee.quantity = 1;
        coffee.taxId = 1;
        // The tax 0.21 is 2.50 at 8.25% (0.20625), rounded. The total 2.71 is 2.50 plus 0.21.
        coffee.taxAmount = 0.21;
        coffee.totalPrice = 2.71;
        TempSaleItems.addToTempSaleItemList(coffee);
        OrderObject order = RequestBuilder.getOrderRequest(context, false);

        Result<OrderObject> posted = new Result<>();
        RcWebServices.getInstance(context).postOrder(order, posted);
        OrderObject saved = posted.await().value;
        assertEquals(2.71, saved.getAmount(), 0.001);
        // The saved order keeps the cart total and starts in the INITIATED status.
        assertEquals("INITIATED", saved.getStatus());

        // OrdersFragment's status change: only the id and the new status
        OrderObject change = new OrderObject();
        change.setOrderID(saved.getOrderID());
        change.setStatus("SENT FOR PROCESSING");
        Result<OrderObject> changed = new Result<>();
        RcWebServices.getInstance(context).updateOrder(change, changed);
        assertEquals("SENT FOR PROCESSING", changed.await().value.getStatus());
        // The amount is still 2.71 even though the change carried only the id and status, so the
        // update must keep the fields it was not sent.
        assertEquals(2.71, changed.value.getAmount(), 0.001);

        Result<OrdersResponse> listed = new Result<>();
        // The filter asks for unpaid TABLE orders in the new status, with the space written as +
        // in the query. Exactly the changed order must match.
        RcWebServices.getInstance(context).fetchOrder(1, "type=TABLE&paymentStatus=UNPAID&status=SENT+FOR+PROCESSING", listed);
        assertEquals(1, listed.await().value.getData().size());
        assertEquals(saved.getOrderID(), listed.value.getData().get(0).getOrderID());
    }

    @Test
    public void giftCardActivatedAndBalanceRead() throws Exception {
        // The merchant and terminal ids go into preferences because gift() reads them from there.
        ApiPreferences.setGiftMerchantID(context, "880001");
        ApiPreferences.setGiftTerminalID(context, "01");
        RcSTSResponse activated = gift(STSConstants.STSGiftProcessOption.ACTIVATION, 25.0);
        assertEquals("00", activated.getResponseCode());

        // A balance enquiry sends amount 0 and must report the 25.0 just activated. The reply
        // gives the balance as text, so it is parsed first.
        RcSTSResponse balance = gift(STSConstants.STSGiftProcessOption.BALANCE_ENQUIRY, 0.00);
        assertEquals("00", balance.getResponseCode());
        assertEquals(25.0, Double.parseDouble(balance.getAmountBalance()), 0.001);
    }

    // ---- the app's calls, as its screens make them ----

    private Result<AccountRegisterResponse> register(String userName, String password) throws InterruptedException {
        AccountRegisterRequest request = new AccountRegisterRequest();
        request.setUserName(userName);
        request.setPassword(password);
        request.setCompanyCode("DEMOCAFE");
        request.setRegisterId(1);
        Result<AccountRegisterResponse> result = new Result<>();
        // Each registration sends company code DEMOCAFE and register id 1; only the credentials
        // vary.
        RcWebServices.getInstance(context).registerAccount(request, result);
        return result.await();
    }

    private Result<LoggedInEmp> pinLogin(int pin) throws InterruptedException {
        EmpLoginRequest request = new EmpLoginRequest();
        request.setEmpPin(pin);
        Result<LoggedInEmp> result = new Result<>();
        RcWebServices.getInstance(context).employeePinLogin(request, result);
        return result.await();
    }

    /** GiftOperationsActivity's request and its reading of the reply. */
    private RcSTSResponse gift(STSConstants.STSGiftProcessOption action, double amount) throws InterruptedException {
        RcSTSRequest request = new RcSTSRequest();
        request.setMerchantNumber(ApiPreferences.getGiftMerchantID(context));
        request.setTerminalID(ApiPreferences.getGiftTerminalID(context));
        request.setCardNumber("6035710000004321");
        request.setTransactionId("");
        request.setTransactionAmount(amount);
        request.setActionCode(action);
        Result<String> result = new Result<>();
        RcWebServices.getInstance(context).giftOperations(request, result);
        // The raw reply string is parsed into an RcSTSResponse with the REDEMPTION option,
        // whichever action was sent.
        return new RcSTSResponse(STSConstants.STSGiftProcessOption.REDEMPTION, result.await().value);
    }

    /** A callback that records the reply; await idles the main looper, where Volley delivers. */
    private static class Result<T> implements Callback<T> {
        /**
         * The fields are volatile so the polling loop sees what the callback writes. onSuccess
         * leaves code at 0 and onFailure leaves value null, which the PIN login test checks.
         */
        volatile boolean done;
        volatile T value;
        volatile int code;
        volatile String message;

        @Override
        public void onSuccess(T response) {
            value = response;
            done = true;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            code = errorCode;
            message = errorMsg;
            done = true;
        }

        Result<T> await() throws InterruptedException {
            // Gives up after 15 seconds, idling the main looper every 20 ms so queued deliveries
            // run. On timeout the assert fails the test rather than returning an empty Result.
            long end = System.currentTimeMillis() + 15000;
            while (!done && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertTrue("callback reached", done);
            return this;
        }
    }
}
