/*
 * Robolectric tests that drive the sale screen's navigation drawer. They cover four flows: a saved
 * comment picked for a sale reaching both the held order's notes and the kitchen display ticket,
 * which is read from a loopback socket; a failure toast when the kitchen display cannot be
 * reached; a comment added from the saved comments list; and a tip adjusted on a stored card sale.
 * Each test runs against a RegisteredTerminal started in setUp after PATCH is enabled, and stopped
 * in tearDown. Screens started by a click are picked up with CartJobsTest.open, and rows are found
 * and read with the OrderScreens helpers.
 */
package com.albezo.servio.orders;

import static com.albezo.servio.RegisteredTerminal.read;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.orders.OrderScreens.*;
import static com.albezo.servio.sale.CartJobsTest.open;
import static com.albezo.servio.sale.CartJobsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.AddGlobalComments;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.ConfigurationsActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.SelectSavedCommentsActivity;
import com.albezo.servio.activity.TipAdjustmentActivity;
import com.albezo.servio.activity.TransactionListActivity;
import com.albezo.servio.backoffice.ReportJobsTest;
import com.albezo.servio.service.kds.KDSDevice;
import com.albezo.servio.service.kds.KDSOrder;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.PosTxnSplitTenderEntity;
import com.albezo.webservice.enums.PaymentMode;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.pax.poslink.PaymentRequest;
import com.pax.poslink.PosLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The sale screen's drawer entries: transaction comments and tip adjustment (requests and the floor editor are
 * opened through theirs in TableJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerEntriesJobsTest {

    /**
     * The Robolectric application, used for string resources and passed to the terminal.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Started fresh for each test in setUp and stopped in tearDown.
     */
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        // Enables PATCH, which the order, table and guest updates use, before the terminal is
        // started.
        allowPatch();
        terminal = RegisteredTerminal.start(context);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failed or not, so one test's terminal never stays running into
        // the next.
        terminal.stop();
    }

    /**
     * Stores two saved comments and one kitchen display on loopback, then listens there for one
     * ticket. It picks a coffee, chooses "No onions" through the drawer's comments entry and holds
     * the cart. It then checks that the ticket and the server order carry the comment.
     */
    @Test
    public void aSavedCommentPickedForTheSaleReachesTheHeldOrderAndItsKdsTicket() throws Exception {
        // The saved comments are stored as a Gson JSON array of strings, and the comments screen
        // lists them from there.
        CommonPreferences.setGlobalComments(new Gson().toJson(Arrays.asList("No onions", "Rush")));
        CommonPreferences.setKdsEnable(true);
        // The display's address is the loopback one, so the app's ticket lands on the ServerSocket
        // opened below.
        CommonPreferences.setKdsDevices(new ArrayList<>(Collections.singletonList(new KDSDevice("Kitchen", "127.0.0.1"))));
        // the kitchen display: the app sends its tickets to port 4443
        try (ServerSocket kds = new ServerSocket(4443, 1, InetAddress.getLoopbackAddress())) {
            // Written on the listener thread and polled from the test thread, so it needs a
            // thread-safe holder.
            AtomicReference<String> ticket = new AtomicReference<>();
            // Accepts a single connection and reads one readUTF string, which is a two-byte length
            // followed by modified UTF-8. If anything throws, for example when the socket closes
            // at the end of the try block, ticket stays null and the kitchen-ticket wait fails.
            new Thread(() -> {
                try (Socket socket = kds.accept()) {
                    ticket.set(new DataInputStream(socket.getInputStream()).readUTF());
                } catch (IOException ignored) {
                }
            }).start();

            // setup() runs the activity through create, start and resume, so its drawer and views
            // exist.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            pick(home, "Coffee");
            tap(home, R.id.nav_txn_comments);
            SelectSavedCommentsActivity comments = open(SelectSavedCommentsActivity.class);
            RecyclerView list = comments.findViewById(R.id.recyView);
            // The list is filled asynchronously. laidOut forces a layout on each poll so the rows
            // exist before their text is read.
            waitFor("comments listed", () -> texts(laidOut(list)).contains("Rush"));
            // The click goes to the row's commentItem view rather than to the row itself.
            rowWith(list, "No onions").findViewById(R.id.commentItem).performClick();
            comments.findViewById(R.id.saveComments).performClick();

            // After saving, the app returns to the home screen; the cart bar leads to the cart,
            // where hold sends the order.
            open(HomeActivity.class).findViewById(R.id.cartBar).performClick();
            open(CartItemsActivity.class).findViewById(R.id.llHold).performClick();
            waitFor("kitchen ticket", () -> ticket.get() != null);
            KDSOrder sent = new Gson().fromJson(ticket.get(), KDSOrder.class);
            // Both values are expected as the picked comment followed by a newline.
            assertEquals("No onions\n", sent.getGlobalComment());
            // The ticket carries the cart id as a string. It is parsed to a long and used as the
            // order id for the server lookup.
            assertEquals("No onions\n", serverOrder(context, Long.parseLong(sent.getCartId())).getNotes());
        }
    }

    /**
     * With a display address that nothing answers, holding the cart must end in a toast that names
     * that address.
     */
    @Test
    public void aHeldOrderTheKitchenDisplayCannotTakeIsReported() throws Exception {
        CommonPreferences.setKdsEnable(true);
        // a kitchen display that is switched off: nothing answers at its address
        CommonPreferences.setKdsDevices(new ArrayList<>(Collections.singletonList(new KDSDevice("Kitchen", "127.0.0.2"))));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, "Coffee");
        home.findViewById(R.id.cartBar).performClick();
        open(CartItemsActivity.class).findViewById(R.id.llHold).performClick();
        // String.valueOf turns a missing toast into "null", so each poll returns false instead of
        // throwing.
        waitFor("failure shown", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("KDS at 127.0.0.2"));
    }

    /**
     * Adds "Rush" through the add button on the saved comments screen, via the settings screen,
     * then checks that the reopened list shows it.
     */
    @Test
    public void aCommentAddedFromSavedCommentsIsSavedBackToSavedComments() throws Exception {
        tap(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.nav_txn_comments);
        // The add button starts the settings screen, whose Intent is built by hand below.
        open(SelectSavedCommentsActivity.class).findViewById(R.id.fabAddComments).performClick();
        // in portrait the settings screen hands on to the comments screen from onCreate and finishes unshown
        Robolectric.buildActivity(ConfigurationsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        // The comments editor that the settings screen started from onCreate.
        AddGlobalComments add = open(AddGlobalComments.class);
        // addFields adds an input row. The first child of the linear container is taken as that
        // new EditText.
        add.findViewById(R.id.addFields).performClick();
        ((EditText) ((ViewGroup) add.findViewById(R.id.linear)).getChildAt(0)).setText("Rush");
        add.findViewById(R.id.saveComments).performClick();

        // Opening the saved comments screen again shows whether the save reached the stored list.
        RecyclerView list = open(SelectSavedCommentsActivity.class).findViewById(R.id.recyView);
        waitFor("new comment listed", () -> texts(laidOut(list)).contains("Rush"));
    }

    /**
     * Runs a credit SALE through PosLink and stores sale 1-0701 with a credit tender holding the
     * response's reference and auth code. It then adjusts the tip from the drawer's tip list and
     * checks the stored tip and the return to the home screen.
     */
    @Test
    public void aCardSalesTipIsAdjustedFromTheTipList() throws Exception {
        // the card sale as the terminal approved it and the tender screen stored it
        PosLink pax = new PosLink();
        // The request amount is the string "1800", which matches the 18.00 stored below for the
        // sale and its tender.
        pax.PaymentRequest = new PaymentRequest();
        pax.PaymentRequest.TransType = pax.PaymentRequest.ParseTransType("SALE");
        pax.PaymentRequest.TenderType = pax.PaymentRequest.ParseTenderType("CREDIT");
        pax.PaymentRequest.Amount = "1800";
        pax.ProcessTrans();
        // Stores the sale record itself with a timestamp in epoch seconds. The credit tender for
        // it is inserted separately below.
        ReportJobsTest.storeCashSale("1-0701", 18.00, System.currentTimeMillis() / 1000);
        PosTxnSplitTenderEntity tender = new PosTxnSplitTenderEntity();
        tender.setTxnNumber("1-0701");
        tender.setPayModeId(PaymentMode.CREDIT.getCode());
        tender.setTenderAmount(18.00);
        tender.setTotalAmount(18.00);
        tender.setReferenceNumber(pax.PaymentResponse.RefNum);
        tender.setAuthCode(pax.PaymentResponse.AuthCode);
        // read blocks until the insert's DbCallback delivers its result, so the tender exists
        // before the screens query it.
        read((DbCallback<Long> cb) -> ControllerTxns.getInstance().insertPosTxnSplitTender(tender, cb));

        tap(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.nav_tip_adjust);
        TransactionListActivity tips = open(TransactionListActivity.class);
        // The title shows that the transaction list opened for tip adjustment.
        assertEquals(context.getString(R.string.title_activity_tip_adjust_transaction), tips.getTitle().toString());
        RecyclerView list = tips.findViewById(R.id.recycler_transaction_View);
        waitFor("sale listed", () -> texts(laidOut(list)).contains("1-0701"));
        rowWith(list, "1-0701").performClick();
        TipAdjustmentActivity adjust = open(TipAdjustmentActivity.class);
        ((EditText) adjust.findViewById(R.id.tipAmountEt)).setText("250");
        adjust.findViewById(R.id.btnAdjust).performClick();

        // Each poll reads the tender again from the database; the tip is compared to 2.50 as a
        // double.
        waitFor("tip stored", () -> read((DbCallback<PosTxnSplitTenderEntity> cb) -> ControllerTxns.getInstance()
                .getTxnSplitTenderByTxnNumber("1-0701", cb)).getTipAmount() == 2.50);
        // Once the adjustment is done, the screen is expected to start the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(adjust).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the entry in the sale screen's drawer. */
    static void tap(HomeActivity home, int entry) {
        // The drawer is found through its view, and its menu handles the item without the drawer
        // being opened.
        NavigationView drawer = home.findViewById(R.id.navView);
        // performIdentifierAction runs the menu item's selection handling as a tap would; 0 passes
        // no flags.
        drawer.getMenu().performIdentifierAction(entry, 0);
    }
}
