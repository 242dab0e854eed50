/*
 * Drives the cash tender screen, alone and at the end of a landscape sale started from the home
 * screen. It checks the change shown, the refusal of too little cash and the amounts stored once
 * the sale is posted. Both tests rely on static state: the amount due and cart in TempTxnData and
 * TempSaleItems, the tender callback and the shared progress dialog, all of which tearDown clears
 * after each test. Robolectric does not launch the screens the app starts, so waitForStart takes
 * each started Intent and the next screen is built from it by hand.
 */
package com.albezo.servio.activity;

import static com.albezo.servio.RegisteredTerminal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
/**
 * The sale screens: a cash tender below the amount due, and a cash sale from the sale screen to
 * the checkout.
 */
public class SaleScreensTest {

    @After
    public void tearDown() {
        // The spinner is shared by all screens; it must not outlive this test's activities.
        BaseActivity.progressDialog = null;
        // The callback is static, so the one from the first test would otherwise still receive
        // results in a later test.
        CashTenderActivity.setCallback(null);
        // The cart and transaction data are static; left alone, the two items and the due amount
        // would carry into the next test.
        TempSaleItems.clearTempSaleItems();
        TempTxnData.clearTempTxnData();
    }

    @Test
    public void cashBelowTheAmountDueIsRefusedAndNothingIsPosted() {
        // The due amount is set straight on the static transaction data, since no sale screen runs
        // before this tender screen.
        TempTxnData.txnAmountToPay = 17.35;
        // Records one word for each outcome the tender screen reports, so the later assertion can
        // prove that neither success nor failure came.
        List<String> reported = new ArrayList<>();
        CashTenderActivity.setCallback(new Callback<RcResponse>() {
            @Override
            public void onSuccess(RcResponse response) {
                reported.add("success");
            }

            @Override
            public void onFailure(int errorCode, String errMessage) {
                reported.add("failure");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashTenderActivity.class);
        intent.putExtra(CashTenderActivity.TRANS_TYPE, TransactionType.SALE);
        intent.putExtra(CashTenderActivity.PAY_MODE, PaymentMode.CASH);
        // setup() runs create, start and resume, so the views exist and the screen is live before
        // any typing.
        CashTenderActivity activity = Robolectric.buildActivity(CashTenderActivity.class, intent).setup().get();

        TextInputEditText tenderedEt = activity.findViewById(R.id.tenderedEt);
        TextView changeTv = activity.findViewById(R.id.changeTv);
        // The change follows the amount typed, worked out to the cent.
        tenderedEt.setText("20.00");
        // Worked: 20.00 tendered minus 17.35 due gives 2.65.
        assertEquals("$2.65", changeTv.getText().toString());

        // One cent short of 17.35: the change shows $0.00 rather than a negative sum, and the tap
        // below must be refused.
        tenderedEt.setText("17.34");
        assertEquals("$0.00", changeTv.getText().toString());
        activity.findViewById(R.id.transactionBtn).performClick();

        TextInputLayout tenderedLayout = activity.findViewById(R.id.tenderedLayout);
        // getError returns a CharSequence, so String.valueOf compares its text and turns a missing
        // error into "null", which fails the assert instead of throwing.
        assertEquals(activity.getString(R.string.tendered_less_than_due_msg), String.valueOf(tenderedLayout.getError()));
        // The refusal stays inside the screen: no callback fires, and the screen stays open for
        // another amount.
        assertTrue(reported.isEmpty());
        assertFalse(activity.isFinishing());
    }

    /**
     * Landscape, so the sale screen holds the cart and the tender buttons. The sale is posted to
     * the backend stand-in by a registered terminal with its cashier signed in.
     */
    @Test
    @Config(qualifiers = "land")
    public void cashSaleFromTheSaleScreenEndsAtCheckoutWithTheChange() throws Exception {
        RegisteredTerminal terminal = RegisteredTerminal.start(RuntimeEnvironment.getApplication());
        // The finally block stops the terminal even when an assertion fails, so it never outlives
        // the test.
        try {
            sellTwoItemsForCash();
        } finally {
            terminal.stop();
        }
    }

    private static void sellTwoItemsForCash() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The homeTabs view only serves as the start point of the fly animation; the product
        // itself is passed separately.
        View anyItemView = home.findViewById(R.id.homeTabs);
        home.addToCartWithFlyAnimation(anyItemView, product("101", "Tea", 2.50));
        // The item may reach the cart after the call returns, so the count is awaited before the
        // next item is added.
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        home.addToCartWithFlyAnimation(anyItemView, product("102", "Scone", 4.25));
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 2);
        // 2.50 + 4.25 = 6.75, with no tax added, since product() marks each item tax exempt.
        assertEquals("$6.75", ((TextView) home.findViewById(R.id.cashTenderAmount)).getText().toString());

        home.findViewById(R.id.llTenderCash).performClick();
        // Takes the Intent that the cash tap started; because Robolectric does not launch it, the
        // tender screen is built from it by hand below.
        Intent cashIntent = waitForStart();
        assertEquals(CashTenderActivity.class.getName(), cashIntent.getComponent().getClassName());
        CashTenderActivity cash = Robolectric.buildActivity(CashTenderActivity.class, cashIntent).setup().get();
        ((TextInputEditText) cash.findViewById(R.id.tenderedEt)).setText("10.00");
        cash.findViewById(R.id.transactionBtn).performClick();

        // The tender Intent was already consumed, so this is the next screen started: the
        // checkout.
        Intent checkout = waitForStart();
        assertEquals(FinalCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        // 10.00 tendered minus 6.75 due leaves 3.25 change and nothing still due.
        assertEquals(3.25, TempTxnData.changeAmount, 0.001);
        assertEquals(0.0, TempTxnData.txnTotalDue, 0.001);
        String txnNumber = TempTxnData.txnNumber;
        // A one-slot array lets the callback inside the lambda hand its result back out.
        PosTxnsEntity[] saved = new PosTxnsEntity[1];
        waitFor(() -> {
            // Each check issues the lookup again, so a transaction stored after the first attempt
            // is still found.
            ControllerTxns.getInstance().getTxnsByTxnNumber(txnNumber, txn -> saved[0] = txn);
            return saved[0] != null;
        });
        assertEquals(6.75, saved[0].getTxnAmount(), 0.001);
    }

    /**
     * Builds a product whose item ID and UPC share one value, with type 1 and tax ID 0, marked tax
     * exempt so that totals equal the plain sum of prices.
     */
    private static ProductEntity product(String id, String name, double price) {
        ProductEntity product = new ProductEntity();
        product.setItemID(id);
        product.setUpc(id);
        product.setName(name);
        product.setSellingPrice(price);
        product.setTypeID(1);
        product.setTaxID(0);
        product.setTaxExempt(true);
        return product;
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so two calls in a row yield two
     * different screens rather than the same one twice.
     */
    private static Intent waitForStart() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the Intent found by the successful check,
        // because another call would already return the following one.
        waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
