/*
 * Robolectric tests drive the table screens of a registered terminal and check the results on
 * screen and on the server through RcWebServices. The screens covered are the floor editor, the
 * table picker opened from an order's detail and from a split, the task requests list, the
 * restaurant floor and the guest dialog. setUp starts a RegisteredTerminal and creates a floor
 * layout named Default before any screen opens, and tearDown stops the terminal. Sections and
 * tables are made either by tapping through the editor or by the section and table helpers, which
 * call the same web service methods. Some tests set static TempTxnData fields before postOrder,
 * and their later checks rely on the posted order carrying those values.
 */
package com.albezo.servio.orders;

import static com.albezo.servio.RegisteredTerminal.call;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.orders.OrderScreens.*;
import static com.albezo.servio.sale.CartJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.MergeOrdersActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.OrderDetailActivity;
import com.albezo.servio.activity.RestaurantHomeActivity;
import com.albezo.servio.activity.SplitOrderActivity;
import com.albezo.servio.activity.TableManagementActivity;
import com.albezo.servio.activity.TasksRequestsActivity;
import com.albezo.servio.fragment.RestaurantTableFragment;
import com.albezo.servio.fragment.dialog.GuestCountDialog;
import com.albezo.servio.fragment.dialog.SectionOrTableNameDialog;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.entity.CartEntity;
import com.albezo.webservice.db.entity.CartGuest;
import com.albezo.webservice.db.entity.LayoutEntity;
import com.albezo.webservice.db.entity.PosConfigurationEntity;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.db.entity.TaskRequestEntity;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.transaction.temp.TempTxnData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/** Sections and tables: added on the floor editor; an order moved to a chosen table; an order split onto another. */
@RunWith(RobolectricTestRunner.class)
public class TableJobsTest {

    private Context context;
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        allowPatch();
        // The terminal is kept in a field so tearDown can stop the same instance.
        terminal = RegisteredTerminal.start(context);
        // as GetUpdates does on a merchant with no floor layout yet
        RegisteredTerminal.<LayoutEntity>call(cb -> RcWebServices.getInstance(context).createLayout("Default", cb));
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After even when a test fails, so the terminal is stopped either way.
        terminal.stop();
    }

    /**
     * Opens the floor editor from the home drawer's tables entry and adds a section named Patio
     * through its name dialog. It then adds T1 (rectangle, 4 seats) and T2 (circle, 2 seats)
     * through addTable, and checks that both are listed.
     */
    @Test
    public void sectionAndTwoTablesAddedOnTheFloorEditor() throws Exception {
        // Tapping the drawer entry only starts TableManagementActivity; open then builds that
        // activity from the started intent.
        DrawerEntriesJobsTest.tap(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.nav_tables);
        TableManagementActivity floor = open(TableManagementActivity.class);
        shadowOf(floor).clickMenuItem(R.id.addSection);
        // Idling the main looper lets the dialog fragment's transaction run, so findFragmentByTag
        // can find it on the next line.
        ShadowLooper.idleMainLooper();
        DialogFragment name = (DialogFragment) floor.getSupportFragmentManager().findFragmentByTag(SectionOrTableNameDialog.TAG);
        EditText field = name.getView().findViewById(R.id.sectionNameEdt);

        // an empty name is refused and the dialog stays
        name.getView().findViewById(R.id.ok).performClick();
        // String.valueOf turns the CharSequence error into a String; if no error were set it would
        // give "null" and the check would fail.
        assertEquals(context.getString(R.string.enter_a_valid_name), String.valueOf(field.getError()));
        assertTrue(name.getDialog().isShowing());

        field.setText("Patio");
        name.getView().findViewById(R.id.ok).performClick();
        RecyclerView sections = floor.findViewById(R.id.sectionRecy);
        // The section list fills after the save returns, so the name is waited for rather than
        // asserted once.
        waitFor("section listed", () -> texts(laidOut(sections)).contains("Patio"));

        addTable(floor, sections, "T1", "4", R.id.rectangleShapeTv);
        addTable(floor, sections, "T2", "2", R.id.circleShapeTv);
        // Both names are read from a single pass over the list, and that text becomes the assert
        // message if either table is missing.
        String shown = texts(laidOut(sections));
        assertTrue(shown, shown.contains("T1") && shown.contains("T2"));
    }

    /**
     * Assigns an order to T7 through the picker that its detail screen opens. With nothing
     * selected, Assign must show a refusal. With T7 selected, it must finish with RESULT_OK, and
     * once the detail gets that result the server copy of the order must carry T7's table id.
     */
    @Test
    public void orderMovesToTheChosenTable() throws Exception {
        QsrTableNameEntity t7 = patioTable("T7");
        OrderObject order = postOrder(context, "1001", "1002");
        OrderDetailActivity detail = openDetail(context, order);
        detail.findViewById(R.id.tableTv).performClick();
        // The same intent is kept and passed to receiveResult later, so the detail matches the
        // result to the request it made.
        Intent choose = shadowOf(detail).getNextStartedActivity();
        // The picker is built from the detail's own intent, so it opens in whatever mode the
        // detail asked for.
        TableManagementActivity floor = Robolectric.buildActivity(TableManagementActivity.class, choose).setup().get();

        // no table picked: refused
        floor.findViewById(R.id.assign).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Select a destination table"));
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView sections = floor.findViewById(R.id.sectionRecy);
        waitFor("table offered", () -> texts(laidOut(sections)).contains("T7"));
        tableCard(sections, "T7").performClick();
        floor.findViewById(R.id.assign).performClick();
        // Assign with a table chosen sets RESULT_OK on the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(floor).getResultCode());

        // The picker was built as its own activity, so its result does not reach the detail by
        // itself; it is handed over with the intent the detail started.
        shadowOf(detail).receiveResult(choose, Activity.RESULT_OK, null);
        // The order is read from the server on each check until its table id equals T7's.
        waitFor("order on T7", () -> t7.getTableId().equals(serverOrder(context, order.getOrderID()).getTableID()));
    }

    /**
     * Splits an order of items 1001 and 1002. The order picker is opened in split mode, the order
     * is picked, and a split with nothing selected must be refused. Muffin is then selected and
     * moved to T8. Afterwards the first order keeps only 1001, and the order at the next id holds
     * 1002 on T8.
     */
    @Test
    public void orderSplitMovesThePickedItemToANewOrderOnAnotherTable() throws Exception {
        QsrTableNameEntity t8 = patioTable("T8");
        OrderObject order = postOrder(context, "1001", "1002");
        // With IS_SPLIT true, the picker is expected to start SplitOrderActivity; the next started
        // intent is built as one.
        MergeOrdersActivity pick = Robolectric.buildActivity(MergeOrdersActivity.class,
                new Intent(context, MergeOrdersActivity.class).putExtra(MergeOrdersActivity.IS_SPLIT, true)).setup().get();
        RecyclerView orders = pick.findViewById(R.id.ordersRcv);
        // Only this test's order should exist, so the list must hold exactly one row.
        waitFor("order listed", () -> orders.getAdapter().getItemCount() == 1);
        rowWith(orders, idText(context, order)).performClick();
        Intent next = shadowOf(pick).getNextStartedActivity();
        SplitOrderActivity split = Robolectric.buildActivity(SplitOrderActivity.class, next).setup().get();
        RecyclerView items = split.findViewById(R.id.itemsRcv);
        waitFor("items shown", () -> texts(laidOut(items)).contains("Muffin"));

        // nothing picked: refused
        split.findViewById(R.id.splitOrder).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(context.getString(R.string.selectAtleastItemToSplit)));
        ShadowDialog.getLatestDialog().dismiss();

        rowWith(items, "Muffin").performClick();
        split.findViewById(R.id.splitOrder).performClick();
        Intent choose = shadowOf(split).getNextStartedActivity();
        TableManagementActivity floor = Robolectric.buildActivity(TableManagementActivity.class, choose).setup().get();
        RecyclerView sections = floor.findViewById(R.id.sectionRecy);
        waitFor("table offered", () -> texts(laidOut(sections)).contains("T8"));
        tableCard(sections, "T8").performClick();
        floor.findViewById(R.id.assign).performClick();
        // As in the detail test, the picker's OK result is delivered to the split screen by hand.
        shadowOf(split).receiveResult(choose, Activity.RESULT_OK, null);

        // The first order is read back until the muffin is gone and one item is left.
        waitFor("muffin left the order", () -> serverOrder(context, order.getOrderID()).getItems().size() == 1);
        // the delete follows the new order's post, which is stored once it is answered
        waitFor("new order stored", () -> storedItems(order.getOrderID() + 1).size() == 1);
        assertEquals("1001", serverOrder(context, order.getOrderID()).getItems().get(0).getItemID());
        // The new order is looked up at the first order's id plus one; for example, a posted order
        // 40 gives 41. The check holds only when no other order is posted in between.
        OrderObject moved = serverOrder(context, order.getOrderID() + 1);
        assertEquals(t8.getTableId(), moved.getTableID());
        assertEquals("1002", moved.getItems().get(0).getItemID());
    }

    /**
     * Accepts the Water refill request from the task requests screen. The first choice in its
     * status dialog must be Accept. After it is picked, the row leaves the first tab and shows on
     * the second, and the stored task reads ASSIGNED.
     */
    @Test
    public void serviceRequestAcceptedMovesToTheAcceptedTab() throws Exception {
        DrawerEntriesJobsTest.tap(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.nav_tasks);
        TasksRequestsActivity requests = open(TasksRequestsActivity.class);
        RecyclerView list = requests.findViewById(R.id.tasksRcv);
        waitFor("request listed", () -> texts(laidOut(list)).contains("Water refill"));
        rowWith(list, "Water refill").findViewById(R.id.statusBtn).performClick();
        ShadowLooper.idleMainLooper();
        // The status button opens a platform AlertDialog, which is cast to reach its list of
        // choices.
        ListView choices = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(context.getString(R.string.accept), choices.getAdapter().getItem(0));
        // performItemClick needs a row view, so one is made from the adapter for position 0.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);

        waitFor("gone from new", () -> list.getAdapter().getItemCount() == 0);
        TabLayout tabs = requests.findViewById(R.id.tabLayout);
        // The second tab reuses the same RecyclerView, which is why the same list is checked for
        // the accepted row.
        tabs.getTabAt(1).select();
        waitFor("in accepted", () -> texts(laidOut(list)).contains("Water refill"));
        // The stored tasks are read back through the web service, and the first one in the list is
        // checked.
        List<TaskRequestEntity> stored = RegisteredTerminal.<List<TaskRequestEntity>>call(
                cb -> RcWebServices.getInstance(context).getAllTasks(null, cb));
        assertEquals("ASSIGNED", stored.get(0).getStatus());
    }

    /**
     * Builds a Patio section with T1 and T2 and posts an order while T1 is the current table. On
     * the restaurant floor, tapping T1 must open OrderDetailActivity for that order, and tapping
     * T2 must start HomeActivity with T2's id as SELECTED_TABLE_ID.
     */
    @Test
    public void floorOpensTheOrderOfAnOccupiedTableAndANewSaleOnAFreeOne() throws Exception {
        QsrTableSectionEntity patio = section("Patio");
        QsrTableNameEntity t1 = table(patio, "T1");
        QsrTableNameEntity t2 = table(patio, "T2");
        // Set before postOrder so the posted order belongs to T1; the floor's later checks depend
        // on it.
        TempTxnData.TABLE_ID = t1.getTableId();
        OrderObject order = postOrder(context, "1001", "1002");

        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class,
                new Intent(context, RestaurantHomeActivity.class)).setup().get();
        RecyclerView sections = home.findViewById(R.id.sectionRecy);
        waitFor("both tables on the floor", () -> texts(laidOut(sections)).contains("T2")
                && texts(laidOut(sections)).contains("T1"));

        // Two stored items match the two item ids that were posted.
        waitFor("order stored", () -> storedItems(order.getOrderID()).size() == 2);
        // a tap before the floor shows the order would start a new sale on T1
        waitFor("T1 shows its order", () -> rowWith(laidOut(sections).getChildAt(0).findViewById(R.id.tableRowsRecy), "T1")
                .findViewById(R.id.orderTime).isShown());
        tableCard(sections, "T1").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The order travels as a serialised extra under the key "order", and its id must match the
        // posted one.
        assertEquals(order.getOrderID(), ((OrderObject) next.getSerializableExtra("order")).getOrderID());
        tableCard(sections, "T2").performClick();
        Intent sale = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), sale.getComponent().getClassName());
        // getLongExtra returns 0 when the extra is missing, so a missing id fails the check. The
        // cast makes both sides long for the numeric assertEquals.
        assertEquals((long) t2.getTableId(), sale.getLongExtra(RestaurantTableFragment.SELECTED_TABLE_ID, 0));
    }

    /**
     * In expediter mode, a long press on a table whose order has a guest cart opens
     * GuestCountDialog, which must show two guests, Ann among them, and the cart pin. The cart on
     * the server is then changed to drop Ann. Making Ann primary from the dialog that still shows
     * her must bring up a refusal and leave her not primary in the cached cart.
     */
    @Test
    public void expediterLongPressOnAGuestOrderedTableShowsItsGuests() throws Exception {
        // the store's configuration as the data sync stores it: expediter mode on
        PosConfigurationEntity expediter = new PosConfigurationEntity();
        expediter.setConfigName(PosConfigType.ENABLE_EXPEDITOR_MODE.getName());
        expediter.setConfigEnabled(true);
        // The configuration goes straight into the local store before any screen that reads it is
        // built.
        ControllerDataSync.getInstance().insertPosConfiguration(expediter);
        QsrTableNameEntity t3 = table(section("Bar"), "T3");
        // an order the guests placed from their phones at T3, and their shared cart
        TempTxnData.TABLE_ID = t3.getTableId();
        // Set together with TABLE_ID before postOrder so both apply to this order.
        TempTxnData.ORDER_SOURCE = "TIKT";
        OrderObject order = postOrder(context, "1001", "1003");
        CartEntity cart = new CartEntity();
        cart.setOrderID(order.getOrderID());
        // The count of 2 matches the two guests set below: Host is primary and Ann joined from a
        // device (see guest).
        cart.setGuestCount(2);
        cart.setPin(5150);
        cart.setGuests(Arrays.asList(guest("Host", true), guest("Ann", false)));
        // The cart is saved under the order's id, which links it to the order on T3.
        RegisteredTerminal.<CartEntity>call(cb -> RcWebServices.getInstance(context).updateCart(cart, cb));

        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class,
                new Intent(context, RestaurantHomeActivity.class)).setup().get();
        RecyclerView sections = home.findViewById(R.id.sectionRecy);
        waitFor("order stored", () -> storedItems(order.getOrderID()).size() == 2);
        // The floor fragment is found by type among the activity's fragments; the last match wins,
        // and with none, floor stays null and the next line throws.
        RestaurantTableFragment floor = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RestaurantTableFragment) floor = (RestaurantTableFragment) f;
        }
        // GuestCountDialog is shown on the floor fragment's child manager, tagged with its class
        // name.
        FragmentManager dialogs = floor.getChildFragmentManager();
        // The long press is repeated on each check until the dialog exists, since a press made
        // before the order and cart load may not open it. Once the dialog is open, the check waits
        // for Ann to appear in its guest list.
        waitFor("guests shown", () -> {
            if (dialogs.findFragmentByTag(GuestCountDialog.class.getName()) == null) {
                tableCard(sections, "T3").performLongClick();
                ShadowLooper.idleMainLooper();
                // Returning false after a press makes the next check look for the dialog again.
                return false;
            }
            View shown = ((DialogFragment) dialogs.findFragmentByTag(GuestCountDialog.class.getName())).getView();
            return texts(laidOut(shown.findViewById(R.id.guestRecy))).contains("Ann");
        });
        View shown = ((DialogFragment) dialogs.findFragmentByTag(GuestCountDialog.class.getName())).getView();
        assertEquals("2", ((TextView) shown.findViewById(R.id.totalCount)).getText().toString());
        // The pin set on the cart must appear somewhere in the dialog.
        assertTrue(texts(shown).contains("5150"));

        // Ann leaves the table, then is made primary from the dialog still showing her: refused.
        CartEntity shownCart = TempTxnData.CACHED_CARTS.get(order.getOrderID());
        // The update keeps the cart id and order id but lists only Host, while the dialog still
        // holds the earlier copy that includes Ann.
        CartEntity left = new CartEntity();
        left.setCartID(shownCart.getCartID());
        left.setOrderID(order.getOrderID());
        left.setGuests(Arrays.asList(guest("Host", true)));
        RegisteredTerminal.<CartEntity>call(cb -> RcWebServices.getInstance(context).updateCart(left, cb));
        // Ann's more button opens a popup list of actions, and its first entry is picked below.
        rowWith(shown.findViewById(R.id.guestRecy), "Ann").findViewById(R.id.moreIv).performClick();
        ShadowLooper.idleMainLooper();
        // The popup's content is a ListView; laying it out creates the row views that
        // performItemClick needs.
        ListView entries = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        laidOut(entries);
        entries.performItemClick(entries.getChildAt(0), 0, 0);
        waitFor("refusal shown", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.alertContentTv) != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Guest"));
        // Index 1 is Ann in the cached cart, so she must still not be primary.
        assertTrue(!shownCart.getGuests().get(1).isIsPrimaryGuest());
    }

    /**
     * A guest is marked as joined from a device exactly when it is not primary, so Host gets false
     * and Ann gets true.
     */
    private static CartGuest guest(String name, boolean primary) {
        CartGuest guest = new CartGuest();
        guest.setName(name);
        guest.setIsPrimaryGuest(primary);
        guest.setJoinedFromDevice(!primary);
        return guest;
    }

    /**
     * Creates a section under layout id 1 and returns the server's answer, whose section id the
     * table helper needs.
     */
    private QsrTableSectionEntity section(String name) throws Exception {
        QsrTableSectionEntity section = new QsrTableSectionEntity();
        section.setSectionName(name);
        section.setLayoutID(1L);
        return call(cb -> RcWebServices.getInstance(context).createTableGroup(section, cb));
    }

    /**
     * Every table made here is Round, seats 4 and is Available; only the name and section change.
     */
    private QsrTableNameEntity table(QsrTableSectionEntity section, String name) throws Exception {
        QsrTableNameEntity table = new QsrTableNameEntity();
        table.setTableName(name);
        table.setShape("Round");
        table.setSeatCount("4");
        table.setAllocationStatus("Available");
        table.setSectionId(section.getSectionId());
        return call(cb -> RcWebServices.getInstance(context).createTable(table, cb));
    }

    /** A table in a new section Patio, through the calls the floor editor makes. */
    private QsrTableNameEntity patioTable(String name) throws Exception {
        return table(section("Patio"), name);
    }

    /** The section's add-table cell, the form (an empty name refused once), then the new table listed. */
    static void addTable(TableManagementActivity floor, RecyclerView sections, String name, String seats, int shape)
            throws Exception {
        // The add button sits in the first section's table row list, which must be laid out before
        // the button can be found.
        RecyclerView row = laidOut(sections).getChildAt(0).findViewById(R.id.tableRowsRecy);
        laidOut(row).findViewById(R.id.addBtn).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment form = (DialogFragment) floor.getSupportFragmentManager().findFragmentByTag("");
        // Stops the test here if the form did not open.
        assertNotNull(form);
        EditText tableName = form.getView().findViewById(R.id.tableNameEt);
        form.getView().findViewById(R.id.saveBtn).performClick();
        // The first save, with no name typed, must set the empty-input error on the name field.
        assertEquals(floor.getString(R.string.empty_input_error_msg), String.valueOf(tableName.getError()));

        // The shape is chosen by the view id the caller passes, before the name and seats are
        // filled.
        form.getView().findViewById(shape).performClick();
        tableName.setText(name);
        ((EditText) form.getView().findViewById(R.id.seatCountEt)).setText(seats);
        form.getView().findViewById(R.id.saveBtn).performClick();
        waitFor(name + " listed", () -> texts(laidOut(sections)).contains(name));
    }

    private static android.view.View tableCard(RecyclerView sections, String name) {
        // Only the first section row is searched, so a table in any later section would not be
        // found.
        RecyclerView row = laidOut(sections).getChildAt(0).findViewById(R.id.tableRowsRecy);
        return rowWith(row, name).findViewById(R.id.tableCard);
    }
}
