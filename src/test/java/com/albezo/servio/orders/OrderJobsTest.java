/*
 * Robolectric tests of the order screens. Each test posts orders to the terminal with
 * OrderScreens.postOrder and then drives one screen: the orders list and its filters, end of day
 * reconciliation, the restaurant QSR tab, order detail with adding and deleting items, merging,
 * the guest list and split check by item. Results are checked against what the screen shows, the
 * server order from serverOrder and the items stored locally. A screen started by a click is built
 * from the Intent the shadow recorded. Fetches finish asynchronously, so every check that depends
 * on them goes through waitFor.
 */
package com.albezo.servio.orders;

import static com.albezo.servio.RegisteredTerminal.call;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.albezo.servio.orders.OrderScreens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.EndDayProcessActivity;
import com.albezo.servio.activity.EndDayProcessDetailsActivity;
import com.albezo.servio.activity.GuestCountActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.MergeOrdersActivity;
import com.albezo.servio.activity.OrderAddNewItemActivity;
import com.albezo.servio.activity.OrderDetailActivity;
import com.albezo.servio.activity.OrdersActivity;
import com.albezo.servio.activity.RestaurantHomeActivity;
import com.albezo.servio.activity.SetPrimaryMergeOrderActivity;
import com.albezo.servio.activity.SplitCheckByItemActivity;
import com.albezo.servio.fragment.OrdersFragment;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.entity.CartEntity;
import com.albezo.webservice.db.entity.CartGuest;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Orders: listed and filtered, opened and added to, items deleted and shown as void, merged into a primary. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Assigned in setUp from the Robolectric application.
     */
    private Context context;
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        allowPatch();
        // A fresh terminal per test, started only after PATCH is enabled.
        terminal = RegisteredTerminal.start(context);
    }

    @After
    public void tearDown() throws Exception {
        terminal.stop();
    }

    /**
     * Posts one order with one item and one with two, expects both rows, then switches the filter
     * to paid and expects an empty list.
     */
    @Test
    public void twoPostedOrdersAreListedAndThePaidFilterHidesThem() throws Exception {
        OrderObject first = postOrder(context, "1001");
        OrderObject second = postOrder(context, "1002", "1003");
        // The list screen is built with an explicit Intent to itself.
        OrdersActivity screen = Robolectric.buildActivity(OrdersActivity.class,
                new Intent(context, OrdersActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.ordersRcv);
        // Polls the adapter count because the orders arrive from an asynchronous fetch.
        waitFor("both orders listed", () -> list.getAdapter().getItemCount() == 2);
        String shown = texts(laidOut(list));
        // The collected text is the failure message, so a miss shows what the list did hold.
        assertTrue(shown, shown.contains(idText(context, first)));
        assertTrue(shown, shown.contains(idText(context, second)));

        // the filter menu's payment item flips UNPAID to PAID: neither order is paid
        shadowOf(screen).clickMenuItem(R.id.menu_filter);
        // The popup that clickMenuItem just showed.
        PopupMenu filter = ShadowPopupMenu.getLatestPopupMenu();
        // The item-click listener is called directly with the paid item, as a tap on that entry
        // would.
        shadowOf(filter).getOnMenuItemClickListener().onMenuItemClick(filter.getMenu().findItem(R.id.menu_paid));
        waitFor("paid orders only", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theCancelledFilterListsACancelledOrder() throws Exception {
        OrderObject order = postOrder(context, "1001");
        // The update carries only the order id and the new status.
        OrderObject cancel = new OrderObject();
        cancel.setOrderID(order.getOrderID());
        cancel.setStatus("CANCELED");
        // call blocks until the server has answered the update, so the list fetched below already
        // sees the cancellation.
        RegisteredTerminal.<OrderObject>call(cb -> RcWebServices.getInstance(context).updateOrder(cancel, cb));
        OrdersActivity screen = Robolectric.buildActivity(OrdersActivity.class,
                new Intent(context, OrdersActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.ordersRcv);

        // only Cancelled ticked, then applied
        shadowOf(screen).clickMenuItem(R.id.menu_filter);
        PopupMenu filter = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(filter).getOnMenuItemClickListener().onMenuItemClick(filter.getMenu().findItem(R.id.menu_canceled));
        shadowOf(filter).getOnMenuItemClickListener().onMenuItemClick(filter.getMenu().findItem(R.id.menu_apply));
        // Only the one cancelled order passes the Cancelled filter.
        waitFor("cancelled order listed", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(laidOut(list)).contains(idText(context, order)));
    }

    /**
     * The end of day hub's reconcile button opens the open-order list. Changing the first order's
     * status there must cancel it on the server and leave the second one alone.
     */
    @Test
    public void reconcilingAtEndOfDayListsTodaysOpenOrdersAndCancelsOne() throws Exception {
        OrderObject first = postOrder(context, "1001");
        OrderObject second = postOrder(context, "1002", "1003");
        EndDayProcessActivity hub = Robolectric.buildActivity(EndDayProcessActivity.class).setup().get();
        hub.findViewById(R.id.reconcileOpenorders).performClick();
        // The details screen is built from the Intent the hub's click recorded.
        EndDayProcessDetailsActivity step = Robolectric.buildActivity(EndDayProcessDetailsActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        RecyclerView list = step.findViewById(R.id.ordersRcv);
        waitFor("both open orders listed", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(laidOut(list)).contains(idText(context, second)));

        // The status button sits inside the first order's row and opens a list dialog.
        rowWith(list, idText(context, first)).findViewById(R.id.changeStatus).performClick();
        ListView statuses = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the dialog's row at position 5; the wait below expects that choice to cancel the
        // order on the server.
        statuses.performItemClick(null, 5, 5);
        waitFor("canceled on the server", () -> "CANCELED".equals(serverOrder(context, first.getOrderID()).getStatus()));
        // The untouched order keeps the status a posted order starts with.
        assertEquals("INITIATED", serverOrder(context, second.getOrderID()).getStatus());
    }

    /**
     * Posts one order as QSR and one as PHONE ORDER. The QSR tab must list only the first, and its
     * add button must start a sale carrying the QSR source.
     */
    @Test
    public void restaurantQsrTabListsOnlyItsSourceAndStartsANewOrder() throws Exception {
        // postOrder keeps ORDER_SOURCE across its clearing, so setting it before each call tags
        // that order.
        TempTxnData.ORDER_SOURCE = "QSR";
        OrderObject counter = postOrder(context, "1001");
        TempTxnData.ORDER_SOURCE = "PHONE ORDER";
        OrderObject phone = postOrder(context, "1002", "1003");
        // The field is static, so it is cleared before the rest of the test.
        TempTxnData.ORDER_SOURCE = null;
        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class,
                new Intent(context, RestaurantHomeActivity.class)).setup().get();
        // Looks for the OrdersFragment whose arguments name QSR. If none is found, qsr stays null
        // and the next line throws.
        OrdersFragment qsr = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrdersFragment && "QSR".equals(f.getArguments().getString(OrdersFragment.ORDER_SOURCE))) {
                qsr = (OrdersFragment) f;
            }
        }
        RecyclerView list = qsr.getView().findViewById(R.id.ordersRcv);
        // Both conditions are needed: the count alone would pass with the wrong order listed.
        waitFor("the QSR order listed", () -> list.getAdapter().getItemCount() == 1
                && texts(laidOut(list)).contains(idText(context, counter)));
        // The wait above has just laid the list out, so it is read as it stands.
        assertFalse(texts(list).contains(idText(context, phone)));

        // The add button starts the sale screen with the tab's source as an extra.
        qsr.getView().findViewById(R.id.fabAddOrder).performClick();
        Intent sale = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("QSR", sale.getStringExtra(OrdersFragment.ORDER_SOURCE));
    }

    /**
     * Opens a one-item order and adds Muffin and Orange Juice through the add screen. Three items
     * must then be stored, two of them with the new products' ids.
     */
    @Test
    public void openedOrderTakesTwoMoreItems() throws Exception {
        OrderObject order = postOrder(context, "1001");
        OrderDetailActivity detail = openDetail(context, order);
        RecyclerView items = detail.findViewById(R.id.itemsRcv);
        waitFor("coffee shown", () -> texts(laidOut(items)).contains("Coffee"));

        detail.findViewById(R.id.fabAdd).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderAddNewItemActivity.class.getName(), next.getComponent().getClassName());
        OrderAddNewItemActivity add = Robolectric.buildActivity(OrderAddNewItemActivity.class, next).setup().get();
        // Empties the temporary cart so that only the two picks below count.
        TempSaleItems.clearTempSaleItems();
        RecyclerView products = add.findViewById(R.id.recyclerProductsViewPaginated);
        // Each pass searches, waits for the product row, clicks it and waits until the cart grows
        // by exactly one. The count taken before each pick makes a missed or doubled add fail.
        for (String name : new String[]{"Muffin", "Orange Juice"}) {
            int before = TempSaleItems.getTempSaleItemsList().size();
            add.searchProducts(name);
            waitFor(name + " found", () -> texts(laidOut(products)).contains(name));
            rowWith(products, name).performClick();
            waitFor(name + " in the cart", () -> TempSaleItems.getTempSaleItemsList().size() == before + 1);
        }
        // setButton is called directly before the add button's visibility is checked.
        add.setButton();
        View button = add.findViewById(R.id.addItemsBtn);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();

        // The order's one original item plus the two added ones gives 3.
        waitFor("three items stored", () -> storedItems(order.getOrderID()).size() == 3);
        List<String> names = new ArrayList<>();
        for (OrderItem item : storedItems(order.getOrderID())) {
            names.add(item.getItemID());
        }
        assertTrue(names.toString(), names.contains("1002") && names.contains("1003"));
    }

    /**
     * Deletes the muffin from a two-item order. The local order must keep only the coffee, and the
     * server order must list one void item.
     */
    @Test
    public void deletedItemLeavesTheOrderForItsVoidList() throws Exception {
        OrderObject order = postOrder(context, "1001", "1002");
        OrderDetailActivity detail = openDetail(context, order);
        RecyclerView items = detail.findViewById(R.id.itemsRcv);
        waitFor("muffin shown", () -> texts(laidOut(items)).contains("Muffin"));

        // Both items must be stored locally before the delete, so that the drop from 2 to 1 shows
        // the delete itself.
        waitFor("order stored", () -> storedItems(order.getOrderID()).size() == 2);
        View muffinRow = rowWith(items, "Muffin");
        muffinRow.findViewById(R.id.closeBtn).performClick();
        // Lets the main looper show the dialog that the close button asked for.
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog choices = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = choices.getListView();
        // Delete is expected as the last option, and its label is checked before it is clicked.
        int delete = options.getCount() - 1;
        assertEquals(context.getString(R.string.delete), options.getAdapter().getItem(delete));
        // Clicks with the option's own view, so the dialog's item listener gets a real row.
        options.performItemClick(options.getAdapter().getView(delete, null, options), delete, delete);

        // 2 stored items less the deleted one leaves 1.
        waitFor("one item left", () -> storedItems(order.getOrderID()).size() == 1);
        OrderObject reread = serverOrder(context, order.getOrderID());
        assertEquals(1, reread.getVoidOrderItems().size());

        // The item left is 1001, the coffee.
        assertEquals("1001", storedItems(order.getOrderID()).get(0).getItemID());
    }

    /**
     * Tries to merge with one order picked, which must show a dialog asking for more than one. It
     * then picks both and makes the first the primary. The second must be MERGED on the server and
     * the first must hold both items.
     */
    @Test
    public void twoOrdersMergeIntoThePickedPrimary() throws Exception {
        OrderObject first = postOrder(context, "1001");
        OrderObject second = postOrder(context, "1002");
        ActivityController<MergeOrdersActivity> merge = Robolectric.buildActivity(MergeOrdersActivity.class,
                new Intent(context, MergeOrdersActivity.class)).setup();
        RecyclerView list = merge.get().findViewById(R.id.ordersRcv);
        waitFor("both orders listed", () -> list.getAdapter().getItemCount() == 2);
        // Waits out the fetch and the list refresh after it, so the picks below are not cleared.
        settle(merge.get().findViewById(R.id.progressBar));

        // one order picked is not enough to merge
        rowWith(list, idText(context, first)).performClick();
        // With a single order selected, the merge must stop at the dialog checked next.
        merge.get().findViewById(R.id.mergeOrders).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(context.getString(R.string.selectMoreThanOneOrder)));
        // Dismissed so that the next getLatestDialog check is not confused by it.
        ShadowDialog.getLatestDialog().dismiss();

        // Selecting the second row makes two picks, which lets the merge start the primary-choice
        // screen.
        rowWith(list, idText(context, second)).performClick();
        merge.get().findViewById(R.id.mergeOrders).performClick();
        Intent next = shadowOf(merge.get()).getNextStartedActivity();
        assertEquals(SetPrimaryMergeOrderActivity.class.getName(), next.getComponent().getClassName());

        SetPrimaryMergeOrderActivity primary = Robolectric.buildActivity(SetPrimaryMergeOrderActivity.class, next)
                .setup().get();
        RecyclerView picks = primary.findViewById(R.id.ordersRcv);
        // The list is laid out first so the primary's row exists to click.
        rowWith(laidOut(picks), idText(context, first)).performClick();
        primary.findViewById(R.id.proceed).performClick();

        // The status is compared without regard to case.
        waitFor("second merged away", () -> "MERGED".equalsIgnoreCase(serverOrder(context, second.getOrderID()).getStatus()));
        OrderObject merged = serverOrder(context, first.getOrderID());
        // One item from each order: 1 + 1 = 2.
        assertEquals(2, merged.getItems().size());
    }


    /**
     * Opens the guest list for an order without a cart and expects a "Not Found" dialog. It then
     * stores a cart with a host and a guest who joined from a device, and checks the count and the
     * pin. Finally it makes the joined guest primary through the row's menu.
     */
    @Test
    public void guestListShowsTheCartAndMakesAJoinedGuestPrimary() throws Exception {
        OrderObject order = postOrder(context, "1001", "1002");
        // an order without a cart: the screen reports it
        GuestCountActivity none = Robolectric.buildActivity(GuestCountActivity.class,
                new Intent(context, GuestCountActivity.class).putExtra("OrderID", order.getOrderID())).setup().get();
        // The dialog only exists once the fetch fails, so both its presence and its text are
        // polled.
        waitFor("no cart reported", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Not Found"));
        ShadowDialog.getLatestDialog().dismiss();
        // Finished so that the second screen below reads the newly stored cart.
        none.finish();

        // the table's cart as the guests' phones leave it: the host and one guest who joined with the shared code
        CartEntity cart = new CartEntity();
        cart.setOrderID(order.getOrderID());
        // A guest count of 2 is what the totalCount view must show below.
        cart.setGuestCount(2);
        cart.setPin(4821);
        cart.setGuests(Arrays.asList(guest("Host", true, false), guest("Ann", false, true)));
        // call blocks until the server has the cart, before the screen that reads it is built.
        call((Callback<CartEntity> cb) -> RcWebServices.getInstance(context).updateCart(cart, cb));

        GuestCountActivity guests = Robolectric.buildActivity(GuestCountActivity.class,
                new Intent(context, GuestCountActivity.class).putExtra("OrderID", order.getOrderID())).setup().get();
        RecyclerView list = guests.findViewById(R.id.guestRecy);
        waitFor("guests shown", () -> texts(laidOut(list)).contains("Ann"));
        assertEquals("2", ((TextView) guests.findViewById(R.id.totalCount)).getText().toString());
        // The cart's pin must appear somewhere in the screen's visible text.
        assertTrue(texts(guests.findViewById(android.R.id.content)).contains("4821"));

        // The row's more icon opens a popup menu for that guest.
        rowWith(list, "Ann").findViewById(R.id.moreIv).performClick();
        ShadowLooper.idleMainLooper();
        // the guest's menu (an AppCompat popup): its one entry, Make primary
        ListView entries = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's list is laid out so that its entry rows exist to read and click.
        laidOut(entries);
        assertTrue(texts(entries), texts(entries).contains("Make Primary"));
        // Clicks entry 0, the one entry checked above.
        entries.performItemClick(entries.getChildAt(0), 0, 0);
        waitFor("Ann primary", () -> {
            // The result is read from the app's cart cache keyed by order id. Index 1 is Ann and
            // index 0 is the host, so the primary flag must have moved from the host to Ann.
            CartEntity now = TempTxnData.CACHED_CARTS.get(order.getOrderID());
            return now != null && now.getGuests().get(1).isIsPrimaryGuest() && !now.getGuests().get(0).isIsPrimaryGuest();
        });
    }

    /**
     * Builds one guest with its name, primary flag and joined-from-device flag.
     */
    private static CartGuest guest(String name, boolean primary, boolean fromDevice) {
        CartGuest guest = new CartGuest();
        guest.setName(name);
        guest.setIsPrimaryGuest(primary);
        guest.setJoinedFromDevice(fromDevice);
        return guest;
    }

    /**
     * Adds a second check, moves the muffin to it, then splits the coffee left on check 1 into two
     * lines. Each line must carry about half of the 2.71 total.
     */
    @Test
    public void splitCheckByItemMovesAnItemToANewCheckAndSplitsAnother() throws Exception {
        RecyclerView checks = openSplitChecks(postOrder(context, "1001", "1002"));
        // The list's context is the split activity, which owns the add button.
        SplitCheckByItemActivity split = (SplitCheckByItemActivity) checks.getContext();
        split.findViewById(R.id.fabAddChecks).performClick();
        // The heading that check 2 shows, taken from the same string resource the screen uses.
        String second = context.getString(R.string.checkNumber, "2");
        waitFor("second check", () -> texts(laidOut(checks)).contains(second));

        // Tapping the item opens a dialog that lists the checks it can move to.
        itemRow(checks, 0, "Muffin").performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.checks);
        rowWith(targets, second).performClick();
        // The muffin must be on check 2 and gone from check 1.
        waitFor("muffin on check 2", () -> texts(checkRow(checks, 1)).contains("Muffin")
                && !texts(checkRow(checks, 0)).contains("Muffin"));
        assertTrue(texts(checkRow(checks, 0)).contains("Coffee"));

        // split an item: a long press on the coffee halves it into two lines on its check
        itemRow(checks, 0, "Coffee").performLongClick();
        // Lets the looper show the split dialog that the long press opened.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The split count is expected to be prefilled with 2.
        assertEquals("2", ((TextView) dialog.findViewById(R.id.splitedNumberEdt)).getText().toString());
        dialog.findViewById(R.id.splitBut).performClick();

        // split with a limit of -1 keeps trailing empty parts, so 3 parts means "Coffee" occurs
        // exactly twice.
        waitFor("two coffee lines", () -> texts(checkRow(checks, 0)).split("Coffee", -1).length == 3);
        // each half carries half the price and tax (2.71 in all, the check's total)
        String lines = texts(checkRow(checks, 0).findViewById(R.id.checkItemsRecy));
        // 2.71 halved is about 1.355. Neither line may still show 2.71, and the halves are
        // expected to show an amount starting with 1.3.
        assertFalse(lines, lines.contains("2.71"));
        assertTrue(lines, lines.contains("1.3"));
    }

    /** The order detail's Split check by item: the screen opens with the order's items on check 1. */
    private RecyclerView openSplitChecks(OrderObject order) throws Exception {
        // Opens the detail screen for the order, which must have two items.
        OrderDetailActivity detail = openDetail(context, order);
        // The two items must be stored locally before the split menu is used.
        waitFor("order stored", () -> storedItems(order.getOrderID()).size() == 2);
        // Chooses the detail menu's split check by item entry.
        shadowOf(detail).clickMenuItem(R.id.split_check_by_item);
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes the Intent from the shadow's queue, so updateAndGet keeps
        // the first one found instead of losing it on the next poll.
        waitFor("split screen started", () -> next.updateAndGet(i -> i != null ? i : shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(SplitCheckByItemActivity.class.getName(), next.get().getComponent().getClassName());
        SplitCheckByItemActivity split = Robolectric.buildActivity(SplitCheckByItemActivity.class, next.get()).setup().get();
        RecyclerView checks = split.findViewById(R.id.checksRecy);
        // The screen opens with both of the order's items on check 1.
        waitFor("check 1 with both items", () -> texts(checkRow(checks, 0)).contains("Muffin")
                && texts(checkRow(checks, 0)).contains("Coffee"));
        return checks;
    }

    /**
     * Returns the check's row at the given index after a fresh layout.
     */
    private static View checkRow(RecyclerView checks, int index) {
        laidOut(checks);
        // A missing row becomes an empty View, whose text is "". Waits on a check that is not
        // shown yet then keep polling instead of throwing.
        return checks.getChildCount() > index ? checks.getChildAt(index) : new View(checks.getContext());
    }

    /**
     * Finds the item row with the given name inside one check's own item list.
     */
    private static View itemRow(RecyclerView checks, int check, String name) {
        return rowWith(checkRow(checks, check).findViewById(R.id.checkItemsRecy), name);
    }
}
