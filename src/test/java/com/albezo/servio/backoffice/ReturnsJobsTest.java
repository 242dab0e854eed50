/*
 * Drives the return, exchange and transfer screens end to end under Robolectric against a started
 * RegisteredTerminal, taking each job through the same screens a cashier uses. Sales are set up by
 * tapping products on HomeActivity and paying through TenderSelectionActivity and
 * CashTenderActivity. Each test then stages a return on ReturnVerifiedTransactionActivity and
 * checks what ControllerTxns has stored. The cart and the current transaction live in the static
 * TempSaleItems and TempTxnData, which every screen shares, so cashTender clears both after each
 * payment before the next job begins. Screens start each other through the application's queue of
 * started intents, which nextStarted drains one intent at a time, so each call must follow the
 * step that started the screen it expects.
 */
package com.albezo.servio.backoffice;

import static com.albezo.servio.RegisteredTerminal.read;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.backoffice.PeopleJobsTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;


import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.AddEditProductsActivity;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.CashTenderActivity;
import com.albezo.servio.activity.FinalCheckoutActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.ReturnVerifiedTransactionActivity;
import com.albezo.servio.activity.TenderSelectionActivity;
import com.albezo.servio.activity.TransferActivity;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.WarehouseEntity;
import com.albezo.webservice.model.response.api.WarehouseLocationResponse;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosTxnItemsEntity;
import com.albezo.webservice.db.entity.PosTxnsEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.albezo.webservice.enums.TransactionType;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Returns on the GENERAL device: of a stored sale found by its number (verified), an exchange and an
 * unverified return, each settled in cash; and a stock transfer to another location.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnsJobsTest {

    /**
     * The Robolectric application; its shadow records every activity any screen starts, which is
     * where nextStarted reads them from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(app);
    }

    @After
    public void tearDown() throws Exception {
        // The callback is set through a static method on CashTenderActivity, so it is cleared here
        // to keep one test's callback out of the next one.
        CashTenderActivity.setCallback(null);
        terminal.stop();
    }

    /**
     * The stored sale is searched by its number and one of its two items is staged for return.
     * Paying in cash then stores a refund, whose type and payment mode are checked.
     */
    @Test
    public void verifiedReturnFindsTheSaleByNumberAndRefundsPartOfItInCash() throws Exception {
        String sale = cashSale("Coffee", "Blueberry Muffin");
        ReturnVerifiedTransactionActivity returns = Robolectric.buildActivity(ReturnVerifiedTransactionActivity.class).setup().get();
        RecyclerView found = returns.findViewById(R.id.transactionListRcv);
        // An unknown number lists nothing.
        search(returns).setQuery("1-9999", true);
        waitFor(() -> rows(found) == 0);
        returnPartOf(returns, sale, "Coffee");
        // Only the picked item of the sale's two is staged in the cart.
        assertEquals(1, TempSaleItems.getTempSaleItemsList().size());

        // cashTender returns the refund's own number, and stored waits until the database holds
        // that transaction.
        PosTxnsEntity refund = stored(cashTender());
        assertEquals(TransactionType.REFUND.getCode(), refund.getTxnType());
        assertEquals(PaymentMode.CASH.getCode(), refund.getPaymentMode());
    }

    /**
     * The return is staged while the network is up, and the active network is cleared just before
     * paying, so only the payment and its storage run offline.
     */
    @Test
    public void aReturnMadeWithoutNetworkStillMarksTheReturnedItemRefunded() throws Exception {
        String sale = cashSale("Coffee", "Blueberry Muffin");
        ReturnVerifiedTransactionActivity returns = Robolectric.buildActivity(ReturnVerifiedTransactionActivity.class).setup().get();
        returnPartOf(returns, sale, "Coffee");
        // A null active network info makes the ConnectivityManager report no connection.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        cashTender();
        // Kept locally and queued, and the returned item can't be returned again.
        waitFor(() -> RegisteredTerminal.<List<PosTxnItemsEntity>>read(cb -> ControllerTxns.getInstance().getTxnItemsListByTxnNumber(sale, cb))
                .stream().anyMatch(item -> "Coffee".equals(item.getItemName()) && item.isRefunded()));
    }

    /**
     * There are two sales. The first is tapped and its coffee picked, then the second is searched
     * and tapped and its juice picked. The cart must end with only the juice, and the return must
     * refer to the second sale.
     */
    @Test
    public void aPartialReturnStagesOnlyWhatIsPickedOnTheSaleTappedLast() throws Exception {
        String first = cashSale("Coffee", "Blueberry Muffin");
        String second = cashSale("Orange Juice");
        ReturnVerifiedTransactionActivity returns = Robolectric.buildActivity(ReturnVerifiedTransactionActivity.class).setup().get();
        RecyclerView found = returns.findViewById(R.id.transactionListRcv);
        RecyclerView items = returns.findViewById(R.id.partialProductsRcv);
        search(returns).setQuery(first, true);
        waitFor(() -> rows(found) == 1);
        // Partial mode is chosen before the sale is tapped, in the same order returnPartOf uses,
        // and the tap fills partialProductsRcv with that sale's items.
        returns.findViewById(R.id.partialRb).performClick();
        found.getChildAt(0).performClick();
        waitFor(() -> rows(items) == 2);
        rowNamed(items, "Coffee").performClick();

        // Another sale is tapped: the coffee picked on the first is not refunded against it.
        search(returns).setQuery(second, true);
        // This also waits for the list to be replaced after the new search. The id text is matched
        // with a trailing space, so a longer number that only begins with the second sale's number
        // is not taken for it: "1-0201 12.40" passes for 1-0201 but not for 1-020.
        waitFor(() -> rows(found) == 1 && ((TextView) found.getChildAt(0).findViewById(R.id.transactionIdTv))
                .getText().toString().startsWith(second + " "));
        found.getChildAt(0).performClick();
        waitFor(() -> rows(items) == 1);
        rowNamed(items, "Orange Juice").performClick();
        returns.findViewById(R.id.proceedBtn).performClick();
        // One staged item: the coffee picked on the first sale was dropped.
        assertEquals(1, TempSaleItems.getTempSaleItemsList().size());
        assertEquals(second, TempTxnData.returnRefTxnNumber);
    }

    /**
     * A muffin is returned, then juice is picked on the sale screen, which turns the cart into an
     * exchange. Paying the difference in cash stores a sale that carries an exchange number.
     */
    @Test
    public void exchangeReturnsOneItemAndSellsAnother() throws Exception {
        String sale = cashSale("Coffee", "Blueberry Muffin");
        ReturnVerifiedTransactionActivity returns = Robolectric.buildActivity(ReturnVerifiedTransactionActivity.class).setup().get();
        returnPartOf(returns, sale, "Blueberry Muffin");
        pickOnHome("Orange Juice");
        assertTrue(TempTxnData.isExchangeTxn);

        // Cash for the difference is taken at once, without the cash screen.
        tenderScreen().findViewById(R.id.tenderCash).performClick();
        assertEquals(FinalCheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Filed as the sale of the new item, tied to its exchange record.
        PosTxnsEntity exchange = stored(TempTxnData.txnNumber);
        assertEquals(TransactionType.SALE.getCode(), exchange.getTxnType());
        assertFalse(exchange.getExchangeTxnNumber().isEmpty());
    }

    /**
     * Choosing unverified leaves the return screen for HomeActivity, where the items to refund are
     * picked without any stored sale behind them.
     */
    @Test
    public void unverifiedReturnRefundsWhatIsPickedOnTheSaleScreen() throws Exception {
        ReturnVerifiedTransactionActivity returns = Robolectric.buildActivity(ReturnVerifiedTransactionActivity.class).setup().get();
        returns.findViewById(R.id.unverifiedRb).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        pickOnHome("Coffee", "Orange Juice");

        PosTxnsEntity refund = stored(cashTender());
        assertEquals(TransactionType.REFUND.getCode(), refund.getTxnType());
    }

    /**
     * Tapping transfer with no quantity shows the empty-input error on the quantity layout. After
     * the warehouses are stored, a location is picked from a dialog, four units are transferred,
     * and the product view must then show 21 on hand.
     */
    @Test
    public void transferNeedsAQuantityAndLocationThenMovesStockToTheWarehouse() throws Exception {
        Intent intent = new Intent(app, TransferActivity.class);
        intent.putExtra(TransferActivity.PRODUCT_ID, "1003");
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
        screen.findViewById(R.id.transferBtn).performClick();
        assertEquals(screen.getString(R.string.empty_input_error_msg),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.layoutQuantity)).getError()));

        // The warehouses, as the app's update sync fetches and stores them.
        RcWebServices.getInstance(app).getWarehouseLocationList(new Callback<WarehouseLocationResponse>() {
            @Override
            public void onSuccess(WarehouseLocationResponse response) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        // The callback above is empty, so the only sign that the fetch has finished is the local
        // warehouse table becoming non-empty, which this polls for.
        waitFor(() -> !RegisteredTerminal.<List<WarehouseEntity>>read(cb -> ControllerDataSync.getInstance().getWarehouseList(cb)).isEmpty());
        screen.findViewById(R.id.warehouseRb).performClick();
        screen.findViewById(R.id.locationEt).performClick();
        // The location tap offers its choices in an AlertDialog; the test polls until that dialog
        // is the latest one and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView places = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so the view for position 0 is built from the list's
        // own adapter; the first entry is expected to be Back Room.
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        assertEquals("Back Room", ((TextView) screen.findViewById(R.id.locationEt)).getText().toString());
        ((EditText) screen.findViewById(R.id.quantityEt)).setText("4");
        screen.findViewById(R.id.transferBtn).performClick();
        waitForDialog("Committed 1");
        assertEquals("21", stockShownFor("1003"));
    }

    // ---- helpers ----

    /** The items picked on the sale screen and paid in cash through the tender screens; its number. */
    private String cashSale(String... names) throws Exception {
        pickOnHome(names);
        return cashTender();
    }

    /**
     * Opens a fresh HomeActivity and taps each named product in turn. Each tap is awaited until
     * the shared cart has grown by exactly one, so the next tap starts from a settled cart; before
     * is taken anew for each name because the lambda needs an effectively final value.
     */
    private static void pickOnHome(String... names) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView products = home.findViewById(R.id.recyclerProductsViewPaginated);
        for (String name : names) {
            int before = TempSaleItems.getTempSaleItemsList().size();
            rowNamed(products, name).performClick();
            waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == before + 1);
        }
    }

    /** The sale found by its number, the named item picked for a partial return and staged. */
    private void returnPartOf(ReturnVerifiedTransactionActivity returns, String sale, String name) throws Exception {
        RecyclerView found = returns.findViewById(R.id.transactionListRcv);
        search(returns).setQuery(sale, true);
        waitFor(() -> rows(found) == 1);
        returns.findViewById(R.id.partialRb).performClick();
        found.getChildAt(0).performClick();
        RecyclerView items = returns.findViewById(R.id.partialProductsRcv);
        // Every caller passes a two-item sale, so two rows mean the list is complete.
        waitFor(() -> rows(items) == 2);
        rowNamed(items, name).performClick();
        // Proceeding opens CartItemsActivity; consuming that start here means later nextStarted
        // calls only see screens started after it.
        returns.findViewById(R.id.proceedBtn).performClick();
        assertEquals(CartItemsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The search field is the action view of the action_txn_search menu item, reached through the
     * options menu that the shadow exposes after setup.
     */
    private static SearchView search(ReturnVerifiedTransactionActivity returns) {
        return (SearchView) Shadows.shadowOf(returns).getOptionsMenu().findItem(R.id.action_txn_search).getActionView();
    }

    /** The cart's items paid (or refunded) in cash for the amount due; the stored transaction's number. */
    private String cashTender() throws Exception {
        // Paying starts from a new TenderSelectionActivity, which works on the cart already held
        // in TempSaleItems and TempTxnData.
        tenderScreen().findViewById(R.id.tenderCash).performClick();
        Intent cash = nextStarted();
        // The cash screen is built from the intent the tender screen started, sent through a
        // parcel so its extras arrive as a real start would deliver them.
        CashTenderActivity screen = Robolectric.buildActivity(CashTenderActivity.class, parcelled(cash)).setup().get();
        screen.findViewById(R.id.transactionBtn).performClick();
        assertEquals(FinalCheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The number must be read before clearTempTxnData empties it.
        String number = TempTxnData.txnNumber;
        // Waiting for storage here means callers get a number that ControllerTxns can already
        // find.
        stored(number);
        // Clearing the cart and the transaction lets the next sale or return start empty.
        TempSaleItems.clearTempSaleItems();
        TempTxnData.clearTempTxnData();
        return number;
    }

    private TenderSelectionActivity tenderScreen() {
        return Robolectric.buildActivity(TenderSelectionActivity.class, new Intent(app, TenderSelectionActivity.class)).setup().get();
    }

    /**
     * Polls ControllerTxns until a transaction with this number is stored, then returns it; the
     * one-slot array carries the value out of the lambda.
     */
    private static PosTxnsEntity stored(String number) throws InterruptedException {
        PosTxnsEntity[] saved = new PosTxnsEntity[1];
        waitFor(() -> (saved[0] = read(cb -> ControllerTxns.getInstance().getTxnsByTxnNumber(number, cb))) != null);
        return saved[0];
    }

    /** The stock on hand as the product's view screen shows it (it asks the server). */
    private String stockShownFor(String id) throws InterruptedException {
        // The product is loaded from the local table and its on-hand quantity set to -1, so the
        // field shows -1 until the screen's own lookup replaces it. The wait ends at the first
        // other value, such as 21 after the transfer test.
        ProductEntity product = read(cb -> ControllerItem.getInstance().getProductById(id, cb));
        product.setQuantityOnHand(-1);
        Intent view = new Intent(app, AddEditProductsActivity.class);
        view.putExtra(AddEditProductsActivity.IS_VIEW_PRODUCT, true);
        view.putExtra(AddEditProductsActivity.PRODUCT_OBJECT, product);
        AddEditProductsActivity screen = Robolectric.buildActivity(AddEditProductsActivity.class, view).setup().get();
        EditText quantity = screen.findViewById(R.id.inputQuantity);
        waitFor(() -> !"-1".equals(quantity.getText().toString()));
        return quantity.getText().toString();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call yields the
     * next started screen in order and never the same one twice; polling covers screens that are
     * started after a background step.
     */
    private Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Writes the intent into a Parcel, rewinds to position 0 and reads it back, giving a copy
     * built the way a delivered intent is; the parcel is recycled once it has been read.
     */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return delivered;
    }

    /**
     * The list is measured and laid out at exactly 1000 by 2000 pixels so the RecyclerView binds
     * rows for its current data before they are counted; getChildCount then counts the rows laid
     * out in that area, not the adapter's item count.
     */
    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount();
    }

    /** The shown row holding the text. */
    private static View rowNamed(RecyclerView list, String text) throws InterruptedException {
        // Lays the list out, then scans its rows for one that holds the text in any of its views,
        // retrying until one is found; with several matches, the last row scanned wins.
        View[] row = new View[1];
        waitFor(() -> {
            rows(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holds(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /**
     * Searches depth first: a TextView matches only on exactly equal text, a ViewGroup matches
     * when any descendant does, and any other view never matches.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (holds(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
