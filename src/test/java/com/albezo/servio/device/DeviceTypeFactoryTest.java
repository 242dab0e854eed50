/*
 * Checks which device type the app picks on a plain machine, and what NexgoDevice, PAXDevice and
 * PayAnyWhereTransactionProcess hand to an outside payment app or report back. Most tests first
 * register an activity for the payment app's action with handled, then call the device and read
 * the intent it started for a result from the activity's shadow. The EBT tests build a cart
 * through HomeActivity on a started RegisteredTerminal and pay the cart total in cents. The
 * database tests queue a delay on the shared diskIO thread, so the work under test has to get past
 * it. Printing is checked with a shadow that makes POSLinkPrinter unreachable.
 */
package com.albezo.servio.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;

import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.backoffice.ReportJobsTest;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.device.general.GeneralDevice;
import com.albezo.servio.device.nexgo.NexgoDevice;
import com.albezo.servio.device.pax.PAXDevice;
import com.albezo.servio.device.poynt.PrintPoyntReceipt;
import com.albezo.servio.sale.CartJobsTest;
import com.albezo.servio.start.AppLauncher;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.entity.PosAuthDotNetTxnsEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.transaction.PayAnyWhereTransactionProcess;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.pax.poslink.peripheries.POSLinkPrinter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class DeviceTypeFactoryTest {

    /**
     * Ignores both outcomes; used where the test inspects the started intent rather than the
     * callback.
     */
    private static final Callback<RcResponse> NO_CALLBACK = new Callback<RcResponse>() {
        @Override
        public void onSuccess(RcResponse response) {
        }

        @Override
        public void onFailure(int code, String message) {
        }
    };

    @Test
    public void aMachineThatIsNoPaxPoyntOrNexgoGetsTheGeneralDevice() {
        // AlbeZoApp.onCreate chose the type from Build.MANUFACTURER, which is none of the terminals here.
        assertEquals(DeviceTypeFactory.EcrDeviceType.GENERAL, DeviceTypeFactory.getDeviceType());
        // The activity is only created, not taken through its lifecycle, and that is enough for
        // getDevice here.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertTrue(DeviceTypeFactory.getDevice(activity) instanceof GeneralDevice);
    }

    @Test
    public void anUnverifiedCardReturnOnNexgoAsksThePaymentAppForAReturn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers an activity for the Nexgo action so the implicit intent resolves; this action
        // needs no data scheme.
        handled(activity, "android.intent.action.Integrator", null);

        // The amount goes in as 550 and reaches the payment JSON as 5.5.
        new NexgoDevice(activity).unverifiedReturnTxn(550, PaymentMode.CREDIT, NO_CALLBACK);

        Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // The request travels as a JSON string in the Input extra, with the payment fields under a
        // payment object.
        JSONObject payment = new JSONObject(started.getStringExtra("Input")).getJSONObject("payment");
        assertEquals("Return", payment.getString("type"));
        assertEquals(5.5, payment.getDouble("amount"), 0.001);
    }

    @Test
    public void aCardExchangeOnPaxThroughPayAnywhereChargesTheDifferenceInDollars() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The payanywhere scheme is added because this request is started as a VIEW of a URI that
        // carries the amount as its chargeAmount query parameter.
        handled(activity, Intent.ACTION_VIEW, "payanywhere");
        CommonPreferences.setPayAnyWhere(true);

        new PAXDevice(activity).unverifiedExchangeTxn(550, PaymentMode.CREDIT, NO_CALLBACK);

        Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("5.5", started.getData().getQueryParameter("chargeAmount"));
    }

    @Test
    public void anEbtSaleOnPaxThroughPayAnywhereChargesOnlyTheEligibleItems() throws Exception {
        RegisteredTerminal terminal = RegisteredTerminal.start(RuntimeEnvironment.getApplication());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            CartJobsTest.pick(home, "Coffee");
            CartJobsTest.pick(home, "Blueberry Muffin");
            handled(home, Intent.ACTION_VIEW, "payanywhere");
            CommonPreferences.setPayAnyWhere(true);

            // the muffin is EBT eligible, the coffee is not; EBT taxation is not configured
            new PAXDevice(home).pay(Math.round(TempTxnData.txnAmountToPay * 100), PaymentMode.EBT, NO_CALLBACK);
            // The start comes after the device's own background work, so the test polls with peek,
            // which leaves the intent queued for the get below.
            RegisteredTerminal.waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivityForResult() != null);

            Intent started = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
            assertEquals("3.52", started.getData().getQueryParameter("chargeAmount"));
        } finally {
            // The terminal is stopped in finally, so a failed assertion still leaves no running
            // terminal for later tests.
            terminal.stop();
        }
    }

    @Test
    public void anEbtSaleOnPaxWithNothingEligibleIsReportedAsFailedToItsCaller() throws Exception {
        RegisteredTerminal terminal = RegisteredTerminal.start(RuntimeEnvironment.getApplication());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            CartJobsTest.pick(home, "Coffee");
            // With only the coffee in the cart nothing is EBT eligible, and the callback receives
            // failure code 1 with this message.
            assertEquals("1 Please select different tender", ebtFailure(new PAXDevice(home)));
        } finally {
            terminal.stop();
        }
    }

    @Test
    public void anEbtSaleOnNexgoChargesOnlyTheEligibleItemsAndReportsNothingEligibleToItsCaller() throws Exception {
        RegisteredTerminal terminal = RegisteredTerminal.start(RuntimeEnvironment.getApplication());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            CartJobsTest.pick(home, "Coffee");
            // The nothing-eligible case is checked before any activity is registered for the Nexgo
            // action.
            assertEquals("1 Please select different tender", ebtFailure(new NexgoDevice(home)));

            // the muffin is EBT eligible, the coffee is not; EBT taxation is not configured
            CartJobsTest.pick(home, "Blueberry Muffin");
            handled(home, "android.intent.action.Integrator", null);
            new NexgoDevice(home).pay(Math.round(TempTxnData.txnAmountToPay * 100), PaymentMode.EBT, NO_CALLBACK);
            RegisteredTerminal.waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivityForResult() != null);

            Intent started = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
            // The Nexgo request carries the amount as a JSON number in dollars, unlike the
            // PayAnywhere query string, so it is compared within 0.001.
            assertEquals(3.52, new JSONObject(started.getStringExtra("Input")).getJSONObject("payment").getDouble("amount"), 0.001);
        } finally {
            terminal.stop();
        }
    }

    /**
     * A card sale's authorisation record is stored with its reference and last four digits, the
     * database thread is held for a second, and then the refund result is processed. The
     * assertions run right after the constructor returns, so by then the refund must already have
     * found the sale's record despite the queued delay and reached postTransactionToServer.
     */
    @Test
    public void aRefundThroughPayAnywhereIsRecordedWithTheOriginalSalesCardWhileTheDatabaseIsBusy() throws Exception {
        PosAuthDotNetTxnsEntity sale = new PosAuthDotNetTxnsEntity();
        sale.setTxnNumber("S-PAW");
        sale.setPayModeId(PaymentMode.CREDIT.getCode());
        sale.setReferenceNumber("PAW-SALE");
        sale.setTxnKey("4711");
        sale.setCardLastFourDigits(4242);
        ControllerTxns.getInstance().insertAuthDotNetTxns(sale, id -> { });
        // another database job holds the database thread for a second
        ControllerTxns.getInstance().getThreadExecutor().diskIO().execute(() -> DbController.addDelay(1000));
        // The refund points back at the stored sale through this shared field.
        TempTxnData.returnRefTxnNumber = "S-PAW";
        // An approved result with the refund's own id; the assertions show that the recorded
        // reference is the sale's, not this one.
        Intent refunded = new Intent().putExtra("transactionResult", "Approved").putExtra("transactionUniqueId", "PAW-REFUND");
        PosTxnSplitTenderEntity[] posted = new PosTxnSplitTenderEntity[1];

        // postTransactionToServer is overridden to capture the split-tender record instead of
        // sending it.
        new PayAnyWhereTransactionProcess(RuntimeEnvironment.getApplication(), TransactionType.REFUND, PaymentMode.CREDIT, refunded, NO_CALLBACK) {
            @Override
            protected void postTransactionToServer() {
                posted[0] = posTxnSplitTender;
            }
        };

        assertEquals("PAW-SALE", posted[0].getReferenceNumber());
        // The last four digits were stored as the int 4242 and come back as the string 4242.
        assertEquals("4242", posted[0].getCardNumber());
    }

    /**
     * Stores a sale, holds the database thread for a second and a half, and prints its receipt
     * with no printer bound. The test has no assertion: it fails only if building the receipt
     * throws.
     */
    @Test
    public void aPoyntReceiptIsBuiltFromTheSaleWhileTheDatabaseIsBusy() throws Exception {
        AppLauncher.refusePoyntBinds(RuntimeEnvironment.getApplication());
        // built first, as the app's screens do: building a controller replaces the shared database thread
        ControllerDataSync.getInstance();
        PosTxnsEntity sale = new PosTxnsEntity();
        sale.setTxnNumber("S-POYNT");
        sale.setTxnType(TransactionType.SALE.getCode());
        sale.setTxnDate("1700000000");
        ControllerTxns.getInstance().insertPosTxn(sale, id -> { });
        // another database job holds the database thread for a second and a half
        ControllerTxns.getInstance().getThreadExecutor().diskIO().execute(() -> DbController.addDelay(1500));
        // The receipt is built for the transaction named here.
        TempTxnData.txnNumber = "S-POYNT";

        // no printer is bound here, so the receipt is built and goes nowhere
        new PrintPoyntReceipt(RuntimeEnvironment.getApplication()).printReceipt(true, (code, message) -> { });
    }

    /**
     * The shadow replaces POSLinkPrinter.getInstance. Its package must be listed as instrumented
     * because Robolectric shadows only classes it instruments, and this library class is not part
     * of Android.
     */
    @Test
    @Config(shadows = UnreachablePaxPrinter.class, instrumentedPackages = "com.pax.poslink.peripheries")
    public void aPaxReceiptWhosePrinterCannotBeReachedIsReportedAsNotPrinted() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReportJobsTest.storeCashSale("S-PAX", 5.00, 1700000000L);
        String[] reply = new String[1];

        new PAXDevice(activity).print("S-PAX", true, (code, message) -> reply[0] = code + " " + message);

        // The code is 1 and the message is the webservice module's failed-to-print string, so the
        // thrown exception reaches the caller as a reported failure.
        assertEquals("1 " + activity.getString(com.albezo.webservice.R.string.failed_to_print_Receipt), reply[0]);
    }

    /** The terminal's printer service, not reachable. */
    @Implements(POSLinkPrinter.class)
    public static class UnreachablePaxPrinter {
        /**
         * Throws on every call, so any code that asks for the printer meets the exception.
         */
        @Implementation
        protected static POSLinkPrinter getInstance(Context context) {
            throw new IllegalStateException("printer service not bound");
        }
    }

    /** The payment app that takes this action (and scheme), as if installed. */
    /** Pays the cart's amount by EBT on the device and gives the failure that its caller is told of. */
    private static String ebtFailure(DeviceType device) throws Exception {
        // The failure is kept in a one-slot array, and the method polls until onFailure has filled
        // it.
        String[] failure = new String[1];
        device.pay(Math.round(TempTxnData.txnAmountToPay * 100), PaymentMode.EBT, new Callback<RcResponse>() {
            @Override
            public void onSuccess(RcResponse response) {
            }

            @Override
            public void onFailure(int code, String message) {
                failure[0] = code + " " + message;
            }
        });
        RegisteredTerminal.waitFor(() -> failure[0] != null);
        return failure[0];
    }

    /**
     * Adds an activity in a separate package to the shadow package manager, with a filter for the
     * action, the DEFAULT category that implicit starts require, and the scheme when one is given,
     * so an implicit intent matching them resolves to it.
     */
    private static void handled(Activity activity, String action, String scheme) throws Exception {
        ComponentName app = new ComponentName("com.example.payments", "com.example.payments.Pay");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        Shadows.shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        Shadows.shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
    }
}
