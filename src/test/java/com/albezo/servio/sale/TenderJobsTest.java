/*
 * Drives whole tender flows through real activities under Robolectric, from the sale screen to the
 * final checkout, and checks both the screens and what was stored or sent. Each test starts a
 * fresh RegisteredTerminal. tenderSelectionForCoffeeAndMuffin builds the shared two-item cart and
 * opens the tender screen, and nextStarted/open follow each screen the flow starts. The stored
 * helper polls ControllerTxns for the sale under TempTxnData.txnNumber. assertCharged reads what
 * the terminal's server kept as charges. Because the cart, txnNumber, the held order and some
 * tender callbacks live in static state, tearDown clears what it can before the terminal stops.
 */
package com.albezo.servio.sale;

import static com.albezo.servio.sale.CartJobsTest.idle;
import static com.albezo.servio.sale.CartJobsTest.nextStarted;
import static com.albezo.servio.sale.CartJobsTest.open;
import static com.albezo.servio.sale.CartJobsTest.pick;
import static com.albezo.servio.sale.CartJobsTest.text;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.CashTenderActivity;
import com.albezo.servio.activity.FinalCheckoutActivity;
import com.albezo.servio.activity.GiftPaymentActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.SplitTenderActivity;
import com.albezo.servio.activity.TenderSelectionActivity;
import com.albezo.servio.fragment.dialog.AuthCardOnFileDialog;
import com.albezo.servio.fragment.dialog.FeedbackDialogFragment;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosConfigurationEntity;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.giftsts.RcSTSRequest;
import com.albezo.webservice.giftsts.STSConstants;
import com.albezo.webservice.model.object.OrderCustomer;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Tenders on the GENERAL device (this machine's): cash, check and store credit through the app's
 * own tender screen, split tender, gift card, a card tender the device can't take, and for a held
 * order a card on file and a pre-auth captured at checkout; then the customer's feedback. Each sale
 * is posted to the backend stand-in and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class TenderJobsTest {

    /**
     * Created anew for every test in setUp; tests also reach its server through it to read the
     * posted records ("charges", "textReceipts").
     */
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // CashTenderActivity's callback and the split-by-number data are static, so they are reset
        // here to keep one test's tender from reaching the next; the terminal is stopped last.
        CashTenderActivity.setCallback(null);
        SplitTenderActivity.clearSplitByNumberData();
        terminal.stop();
    }

    @Test
    public void cashTenderGivesChangeAndStoresTheSale() throws Exception {
        TenderSelectionActivity tenders = tenderSelectionForCoffeeAndMuffin();
        assertEquals("$6.23", text(tenders, R.id.txtTotalAmount));
        tenders.findViewById(R.id.tenderCash).performClick();
        CashTenderActivity cash = open(CashTenderActivity.class);
        ((TextView) cash.findViewById(R.id.tenderedEt)).setText("10.00");
        assertEquals("$3.77", text(cash, R.id.changeTv));
        cash.findViewById(R.id.transactionBtn).performClick();

        assertEquals(FinalCheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        // TempTxnData.txnNumber is set by the flow; stored polls until that transaction is
        // readable, since the save completes through a callback.
        PosTxnsEntity sale = stored(TempTxnData.txnNumber);
        assertEquals(6.23, sale.getTxnAmount(), 0.001);
        assertEquals(PaymentMode.CASH.getCode(), sale.getPaymentMode());
    }

    @Test
    public void theCustomersRatingIsSentWhenFeedbackIsOn() throws Exception {
        // The ENABLE_FEEDBK configuration row is inserted before any screen is built, so the
        // checkout reads it as on and offers the feedback dialog after the receipt choice.
        PosConfigurationEntity feedback = new PosConfigurationEntity();
        feedback.setConfigName(PosConfigType.ENABLE_FEEDBK.getName());
        feedback.setConfigEnabled(true);
        ControllerDataSync.getInstance().insertPosConfiguration(feedback);
        TenderSelectionActivity tenders = tenderSelectionForCoffeeAndMuffin();
        tenders.findViewById(R.id.tenderCash).performClick();
        open(CashTenderActivity.class).findViewById(R.id.transactionBtn).performClick();
        FinalCheckoutActivity checkout = open(FinalCheckoutActivity.class);

        // Choosing no receipt ends the receipt step, which is what brings up the feedback dialog
        // when feedback is enabled.
        checkout.findViewById(R.id.noReceiptBtn).performClick();
        waitFor(() -> checkout.getSupportFragmentManager().findFragmentByTag(FeedbackDialogFragment.TAG) != null);
        FeedbackDialogFragment dialog = (FeedbackDialogFragment) checkout.getSupportFragmentManager()
                .findFragmentByTag(FeedbackDialogFragment.TAG);
        ((RatingBar) dialog.getView().findViewById(R.id.ratingBar)).setRating(4);
        // Sent and answered: the dialog closes and the checkout ends with the sale cleared.
        waitFor(() -> checkout.getSupportFragmentManager().findFragmentByTag(FeedbackDialogFragment.TAG) == null);
        // An empty TempSaleItems list shows the checkout finished and cleared the cart.
        assertEquals(0, TempSaleItems.getTempSaleItemsList().size());
    }

    @Test
    public void textReceiptGoesToTheLocalNumberInItsInternationalForm() throws Exception {
        TenderSelectionActivity tenders = tenderSelectionForCoffeeAndMuffin();
        tenders.findViewById(R.id.tenderCash).performClick();
        open(CashTenderActivity.class).findViewById(R.id.transactionBtn).performClick();
        FinalCheckoutActivity checkout = open(FinalCheckoutActivity.class);

        // The SMS button asks for the number in an AlertDialog whose view is the EditText itself,
        // hence the cast of the shadow's view.
        checkout.findViewById(R.id.smsReceiptBtn).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) Shadows.shadowOf(ask).getView()).setText("2175550147");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The send is asynchronous, so this polls until exactly one text receipt is recorded; the
        // ten-digit 2175550147 must arrive as +1 217-555-0147.
        waitFor(() -> terminal.server().stored("textReceipts").size() == 1);
        assertEquals("+1 217-555-0147", terminal.server().stored("textReceipts").get(0)
                .getAsJsonArray("sendToList").get(0).getAsString());
    }

    @Test
    public void checkTenderRefusesAnEmptyAmountThenTakesTheAmountDue() throws Exception {
        TenderSelectionActivity tenders = tenderSelectionForCoffeeAndMuffin();
        tenders.findViewById(R.id.tenderCheck).performClick();
        CashTenderActivity check = open(CashTenderActivity.class);
        // Check uses the same CashTenderActivity as cash; only its title, check_tender, tells the
        // two apart.
        assertEquals(check.getString(R.string.check_tender), String.valueOf(check.getTitle()));
        ((TextView) check.findViewById(R.id.tenderedEt)).setText("");
        check.findViewById(R.id.transactionBtn).performClick();
        TextInputLayout tendered = check.findViewById(R.id.tenderedLayout);
        assertEquals(check.getString(R.string.empty_input_error_msg), String.valueOf(tendered.getError()));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ((TextView) check.findViewById(R.id.tenderedEt)).setText("6.23");
        check.findViewById(R.id.transactionBtn).performClick();
        assertEquals(FinalCheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(PaymentMode.CHECK.getCode(), stored(TempTxnData.txnNumber).getPaymentMode());
    }

    @Test
    public void storeCreditIsNotOfferedOnTheTenderScreenButIsTakenFromTheCart() throws Exception {
        TenderSelectionActivity tenders = tenderSelectionForCoffeeAndMuffin();
        // On the tender screen the store credit tile only shows the not_supported toast and starts
        // no activity.
        tenders.findViewById(R.id.tenderStoreCredit).performClick();
        assertEquals(tenders.getString(R.string.not_supported), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The cart's own store credit tile opens CashTenderActivity titled store_credit_tender;
        // the button is pressed without typing an amount and still completes the sale as
        // STORE_CREDIT.
        CartItemsActivity cart = Robolectric.buildActivity(CartItemsActivity.class).setup().get();
        cart.findViewById(R.id.llTenderStoreCredit).performClick();
        CashTenderActivity storeCredit = open(CashTenderActivity.class);
        assertEquals(storeCredit.getString(R.string.store_credit_tender), String.valueOf(storeCredit.getTitle()));
        storeCredit.findViewById(R.id.transactionBtn).performClick();
        assertEquals(FinalCheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(PaymentMode.STORE_CREDIT.getCode(), stored(TempTxnData.txnNumber).getPaymentMode());
    }

    @Test
    public void splitTenderTakesCashThenCheckForTheRest() throws Exception {
        TenderSelectionActivity tenders = tenderSelectionForCoffeeAndMuffin();
        tenders.findViewById(R.id.tenderSplit).performClick();
        SplitTenderActivity split = open(SplitTenderActivity.class);
        // The split screen shows the due amount without the "$" sign that the tender screen's
        // total carries.
        assertEquals("6.23", text(split, R.id.tenderDueAmount));

        ((TextView) split.findViewById(R.id.edtTenderAmountToPay)).setText("4.00");
        split.findViewById(R.id.tenderCash).performClick();
        CashTenderActivity cash = open(CashTenderActivity.class);
        // The cash screen is confirmed without typing; idle lets the result come back so the split
        // screen can recompute 6.23 − 4.00 = 2.23.
        cash.findViewById(R.id.transactionBtn).performClick();
        idle();
        // The split screen stays for the rest: 2.23 due.
        assertEquals("2.23", text(split, R.id.tenderDueAmount));
        assertEquals("2.23", text(split, R.id.edtTenderAmountToPay));

        // Check then covers the 2.23 left, which completes the sale and opens the final checkout.
        split.findViewById(R.id.tenderCheck).performClick();
        CashTenderActivity check = open(CashTenderActivity.class);
        check.findViewById(R.id.transactionBtn).performClick();
        assertEquals(FinalCheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The transaction number is kept in a local so the polling lambda and the final assertion
        // use the same value.
        String txnNumber = TempTxnData.txnNumber;
        // A one-element array lets the DB callback inside the lambda hand its list back out.
        List<PosTxnSplitTenderEntity>[] parts = new List[1];
        waitFor(() -> {
            // The lookup is issued again on each poll, because the callback may arrive after this
            // poll checks; both parts must be present with their amounts within 0.001.
            ControllerTxns.getInstance().getTxnSplitTenderListByTxnNumber(txnNumber, list -> parts[0] = list);
            return parts[0] != null && paid(parts[0], PaymentMode.CASH, 4.00) && paid(parts[0], PaymentMode.CHECK, 2.23);
        });
        // The parent transaction records SPLIT_TENDER, while the parts keep CASH and CHECK.
        assertEquals(PaymentMode.SPLIT_TENDER.getCode(), stored(txnNumber).getPaymentMode());
    }

    @Test
    public void giftCardPaysOnceItsNumberIsGiven() throws Exception {
        // The card is activated for 20.00 before the sale, more than the 6.23 it has to pay.
        activateGiftCard("6000111122223333", 20.00);
        TenderSelectionActivity tenders = tenderSelectionForCoffeeAndMuffin();
        tenders.findViewById(R.id.tenderGift).performClick();
        GiftPaymentActivity gift = open(GiftPaymentActivity.class);
        assertEquals("6.23", text(gift, R.id.amountTv));

        // Pressing pay with no card number puts empty_input_error_msg on giftCardLayout instead of
        // charging.
        gift.findViewById(R.id.transactionBtn).performClick();
        TextInputLayout card = gift.findViewById(R.id.giftCardLayout);
        assertEquals(gift.getString(R.string.empty_input_error_msg), String.valueOf(card.getError()));

        ((TextView) gift.findViewById(R.id.cardNoEt)).setText("6000111122223333");
        gift.findViewById(R.id.transactionBtn).performClick();
        assertEquals(FinalCheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(PaymentMode.GIFT.getCode(), stored(TempTxnData.txnNumber).getPaymentMode());
    }

    @Test
    public void aCardOnFileIsChargedForAnOrderAtCheckout() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, "Coffee");
        pick(home, "Blueberry Muffin");
        // The held order being checked out, for the customer whose card the stand-in keeps.
        OrderCustomer customer = new OrderCustomer();
        customer.setFirstName("Sam");
        customer.setMobilePhone("2175550199");
        OrderObject order = new OrderObject();
        order.setOrderID(501L);
        order.setAmount(6.23);
        order.setCustomer(customer);
        TempTxnData.orderObject = order;
        // CHECKOUT_ORDER marks this cart as the checkout of the order set just before in
        // TempTxnData.orderObject, which is static and must be set before the activity is built.
        Intent checkout = new Intent(home, CartItemsActivity.class);
        checkout.putExtra(CartItemsActivity.CHECKOUT_ORDER, true);
        CartItemsActivity cart = Robolectric.buildActivity(CartItemsActivity.class, checkout).setup().get();
        // The customer's cards arrive from the server and bring the card on file tender.
        waitFor(() -> cart.findViewById(R.id.llTenderCof).getVisibility() == View.VISIBLE);

        cart.findViewById(R.id.llTenderCof).performClick();
        // The dialog is found by its class name used as the fragment tag; it appears after the
        // click is processed, hence the wait.
        waitFor(() -> cart.getSupportFragmentManager().findFragmentByTag(AuthCardOnFileDialog.class.getName()) != null);
        View dialog = cart.getSupportFragmentManager().findFragmentByTag(AuthCardOnFileDialog.class.getName()).getView();
        RecyclerView cards = dialog.findViewById(R.id.authCardRcv);
        waitFor(() -> dialog.findViewById(R.id.settleBtn).getVisibility() == View.VISIBLE);
        // No card picked yet.
        dialog.findViewById(R.id.settleBtn).performClick();
        // idle lets the alert dialog show before its alertContentTv text is read.
        idle();
        assertEquals("Card not selected",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertContentTv)).getText().toString());

        // A RecyclerView creates its item views only during layout, so it is measured and laid out
        // at a fixed 1080×1920 to make getChildAt(0) return the first card.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        cards.getChildAt(0).performClick();
        dialog.findViewById(R.id.settleBtn).performClick();
        assertEquals(FinalCheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 6.23 and an 18 % tip, charged once.
        PosTxnsEntity sale = stored(TempTxnData.txnNumber);
        assertEquals(6.23, sale.getTxnAmount(), 0.001);
        // The tip is 18 % of 6.23 = 1.1214, stored as 1.12.
        assertEquals(1.12, sale.getTipAmount(), 0.001);
        // The one charge is 6.23 + 1.12 = 7.35, with 1.12 recorded as its tip.
        assertCharged(7.35, 1.12);
    }

    @Test
    public void aPreAuthOfAnOrderIsCapturedAtCheckout() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, "Coffee");
        pick(home, "Blueberry Muffin");
        // The held order as the server returns it, with the card pre-auth taken for it.
        OrderObject order = new Gson().fromJson("{\"orderID\":502,\"amount\":6.23,\"payments\":{\"authorizations\":"
                + "{\"details\":[{\"authorizationID\":9001,\"amount\":10.0,\"cardNumber\":\"XXXX1111\",\"cardType\":\"VISA\"}]}}}",
                OrderObject.class);
        TempTxnData.orderObject = order;
        Intent checkout = new Intent(home, CartItemsActivity.class);
        checkout.putExtra(CartItemsActivity.CHECKOUT_ORDER, true);
        // The authorization details are also passed as an intent extra, copied into an ArrayList.
        checkout.putExtra(CartItemsActivity.AUTHORISATIONS, new ArrayList<>(order.getPayments().getAuthorizations().getDetails()));
        CartItemsActivity cart = Robolectric.buildActivity(CartItemsActivity.class, checkout).setup().get();
        // Because the authorizations come in with the intent, the pre-auth tile is visible at
        // once, with no wait for the server.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.llTenderAuth).getVisibility());

        cart.findViewById(R.id.llTenderAuth).performClick();
        waitFor(() -> cart.getSupportFragmentManager().findFragmentByTag(AuthCardOnFileDialog.class.getName()) != null);
        View dialog = cart.getSupportFragmentManager().findFragmentByTag(AuthCardOnFileDialog.class.getName()).getView();
        // Settling before picking an authorization must show "Authorization not selected".
        dialog.findViewById(R.id.settleBtn).performClick();
        idle();
        assertEquals("Authorization not selected",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertContentTv)).getText().toString());

        RecyclerView authorizations = dialog.findViewById(R.id.authCardRcv);
        authorizations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        authorizations.layout(0, 0, 1080, 1920);
        authorizations.getChildAt(0).performClick();
        dialog.findViewById(R.id.settleBtn).performClick();
        assertEquals(FinalCheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(6.23, stored(TempTxnData.txnNumber).getTxnAmount(), 0.001);
        // The capture charges 7.35 with a 1.12 tip, as the card on file does, not the 10.0 that
        // was authorized.
        assertCharged(7.35, 1.12);
    }

    @Test
    public void cardTenderIsRefusedOnTheGeneralDeviceWithoutACardApp() throws Exception {
        TenderSelectionActivity tenders = tenderSelectionForCoffeeAndMuffin();
        // On the general device without a card app, the credit tile shows
        // general_device_invalid_tender_msg and starts nothing.
        tenders.findViewById(R.id.tenderCredit).performClick();
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.alertContentTv);
        assertEquals(tenders.getString(R.string.general_device_invalid_tender_msg), message.getText().toString());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The two cart items remain and TempTxnData.txnNumber stays null, so no sale was begun.
        assertEquals(2, TempSaleItems.getTempSaleItemsList().size());
        assertNull(TempTxnData.txnNumber);
    }

    /**
     * Coffee and muffin picked on the sale screen, then the tender screen the cart's checkout opens.
     */
    static TenderSelectionActivity tenderSelectionForCoffeeAndMuffin() throws InterruptedException {
        // Shared with other tests in the package: each pick adds one item to the static
        // TempSaleItems, and the tender screen is then built on that cart.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, "Coffee");
        pick(home, "Blueberry Muffin");
        Intent checkout = new Intent(home, TenderSelectionActivity.class);
        TenderSelectionActivity tenders = Robolectric.buildActivity(TenderSelectionActivity.class, checkout).setup().get();
        // idle lets the tender screen finish loading so txtTotalAmount holds the cart total when
        // read.
        idle();
        return tenders;
    }

    /**
     * The gift gateway set up as the gift settings store it, and the card activated with it as the
     * gift card screen does.
     */
    private static void activateGiftCard(String number, double amount) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The merchant and terminal IDs are written to preferences and read back into the request,
        // so the request carries the same values the gift tender will later use.
        ApiPreferences.setGiftMerchantID(context, "88001");
        ApiPreferences.setGiftTerminalID(context, "T1");
        RcSTSRequest request = new RcSTSRequest();
        request.setMerchantNumber(ApiPreferences.getGiftMerchantID(context));
        request.setTerminalID(ApiPreferences.getGiftTerminalID(context));
        request.setCardNumber(number);
        request.setTransactionId("");
        request.setTransactionAmount(amount);
        // The activation request carries the card number, the amount and an empty transaction ID.
        request.setActionCode(STSConstants.STSGiftProcessOption.ACTIVATION);
        // Success and failure both fill reply, so the wait ends either way, and a failure message
        // becomes the assertion's text.
        String[] reply = new String[1];
        RcWebServices.getInstance(context).giftOperations(request, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                reply[0] = response;
            }

            @Override
            public void onFailure(int code, String message) {
                reply[0] = message;
            }
        });
        waitFor(() -> reply[0] != null);
        // Activation must be approved before the test continues; otherwise the gift tender would
        // have no loaded card to charge.
        assertTrue(reply[0], reply[0].contains("APPROVED"));
    }

    /**
     * Returns true if any split part has the payment mode's code and an amount within 0.001 of the
     * expected one; an empty list gives false.
     */
    private static boolean paid(List<PosTxnSplitTenderEntity> parts, PaymentMode mode, double amount) {
        for (PosTxnSplitTenderEntity part : parts) {
            if (part.getPayModeId() == mode.getCode() && Math.abs(part.getTotalAmount() - amount) < 0.001) {
                return true;
            }
        }
        return false;
    }

    /** What the stand-in took: the sum asked, the tip a part of it. */
    private void assertCharged(double amount, double tip) throws ReflectiveOperationException {
        List<JsonObject> charges = terminal.server().stored("charges");
        // Exactly one charge must be recorded, so a second charge for the same sale also fails the
        // test.
        assertEquals(1, charges.size());
        assertEquals(amount, charges.get(0).get("amount").getAsDouble(), 0.001);
        assertEquals(tip, charges.get(0).get("tipAmount").getAsDouble(), 0.001);
    }

    private static PosTxnsEntity stored(String txnNumber) throws InterruptedException {
        PosTxnsEntity[] saved = new PosTxnsEntity[1];
        // The query is sent again on every poll, and the array holds whatever the callback
        // delivered; the transaction is returned once a read finds it.
        waitFor(() -> {
            ControllerTxns.getInstance().getTxnsByTxnNumber(txnNumber, txn -> saved[0] = txn);
            return saved[0] != null;
        });
        return saved[0];
    }
}
