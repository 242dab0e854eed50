/*
 * Robolectric tests that drive the app's screens on a terminal already registered, synced and
 * logged in by RegisteredTerminal. One test takes a restaurant-mode order at a table through to
 * Hold, then queries the backend for it. The other checks that the open-bank form refuses an empty
 * amount and saves a typed one. setUp starts a new terminal for each test and tearDown stops it.
 * The helpers wait on asynchronous web calls, database reads and started activities by idling the
 * main looper until a condition holds.
 */
package com.albezo.servio.activity;

import static com.albezo.servio.RegisteredTerminal.call;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.RegisteredTerminal.waitForRead;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.custom.CustomAlertDialog;
import com.albezo.servio.fragment.RestaurantTableFragment;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerCashManagement;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.CashManagementEntity;
import com.albezo.webservice.db.entity.LayoutEntity;
import com.albezo.webservice.db.entity.PosConfigurationEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QsrTableNameEntity;
import com.albezo.webservice.db.entity.QsrTableSectionEntity;
import com.albezo.webservice.enums.PosConfigType;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.response.OrdersResponse;
import com.albezo.webservice.model.response.RcResponse;
import com.albezo.webservice.transaction.temp.TempSaleItems;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** An order taken at a table in restaurant mode, and an open-bank entry on the cash management screen. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantAndCashManagementTest {

    private Application app;
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test starts from a newly registered terminal with items synced, so products such as
        // 1001 and 1002 can be read from the database.
        terminal = RegisteredTerminal.start(app);
    }

    @After
    public void tearDown() throws Exception {
        // orderSource is a static, so it is reset here or a value left by one test would carry
        // into the next.
        HomeActivity.orderSource = null;
        terminal.stop();
    }

    @Test
    public void orderTakenAtATableIsHeldWithThatTable() throws Exception {
        // Restaurant mode on, as the settings switch stores it: posted, then the register's settings fetched.
        PosConfigurationEntity mode = new PosConfigurationEntity();
        mode.setRegisterId(1);
        mode.setConfigName(PosConfigType.SERVIO_RESTAURANT_MODE.getName());
        mode.setConfigEnabled(true);
        // The explicit type argument is needed because a lambda alone does not fix T for call.
        RegisteredTerminal.<RcResponse>call(cb -> RcWebServices.getInstance(app).postPosConfigurations(mode, cb));
        RegisteredTerminal.<List<PosConfigurationEntity>>call(cb -> RcWebServices.getInstance(app).getPosConfigurations(1, cb));
        // a floor with one table, sent as the floor editor sends it
        RegisteredTerminal.<LayoutEntity>call(cb -> RcWebServices.getInstance(app).createLayout("Default", cb));
        QsrTableSectionEntity section = new QsrTableSectionEntity();
        section.setSectionName("Patio");
        // The section points at layout 1, the ID the test expects the layout created above to get;
        // that call's returned entity is not read.
        section.setLayoutID(1L);
        QsrTableSectionEntity patio = call(cb -> RcWebServices.getInstance(app).createTableGroup(section, cb));
        QsrTableNameEntity table = new QsrTableNameEntity();
        table.setTableName("T4");
        table.setShape("Rectangle");
        table.setSeatCount("4");
        table.setAllocationStatus("Available");
        // The table is tied to the section ID the server returned, not to a guessed value.
        table.setSectionId(patio.getSectionId());
        QsrTableNameEntity t4 = call(cb -> RcWebServices.getInstance(app).createTable(table, cb));

        // Leaving the settings goes home, which restaurant mode makes the restaurant home.
        Robolectric.buildActivity(ConfigurationsActivity.class).setup().get().onBackPressed();
        // Robolectric only records started activities, so the recorded intent is used to build the
        // next screen by hand.
        Intent home = nextStarted(RestaurantHomeActivity.class);
        RestaurantHomeActivity restaurant = Robolectric.buildActivity(RestaurantHomeActivity.class, home).setup().get();
        RecyclerView sections = restaurant.findViewById(R.id.sectionRecy);
        // Each poll lays the list out again so newly fetched sections get bound row views, then
        // searches their text for "T4".
        waitFor(() -> texts(laidOut(sections)).contains("T4"));
        // The first section's inner table list is laid out too, so its first card, the only table,
        // exists to be clicked.
        laidOut((RecyclerView) sections.getChildAt(0).findViewById(R.id.tableRowsRecy))
                .getChildAt(0).findViewById(R.id.tableCard).performClick();

        Intent order = nextStarted(HomeActivity.class);
        assertTrue(order.getBooleanExtra(RestaurantTableFragment.IS_FROM_HOME_RESTAURANT_MODE, false));
        // The extra must carry the server's ID for T4; a missing extra would give the default 0
        // and fail.
        assertEquals((long) t4.getTableId(), order.getLongExtra(RestaurantTableFragment.SELECTED_TABLE_ID, 0));
        HomeActivity sale = Robolectric.buildActivity(HomeActivity.class, order).setup().get();
        View anyItemView = sale.findViewById(R.id.homeTabs);
        // homeTabs only serves as the anchor view for the animation; the product itself comes from
        // the database.
        sale.addToCartWithFlyAnimation(anyItemView, product("1001"));
        // Each add waits until the cart has grown, so the second add cannot race the first.
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        sale.addToCartWithFlyAnimation(anyItemView, product("1002"));
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 2);
        assertEquals("2", ((TextView) sale.findViewById(R.id.cartCountTv)).getText().toString());

        sale.findViewById(R.id.cartBar).performClick();
        CartItemsActivity cart = Robolectric.buildActivity(CartItemsActivity.class, nextStarted(CartItemsActivity.class))
                .setup().get();
        cart.findViewById(R.id.llHold).performClick();
        // Hold is taken as done once a CustomAlertDialog appears; only then is the backend
        // queried.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomAlertDialog);

        // Held: posted with its table and source.
        OrdersResponse posted = call(cb -> RcWebServices.getInstance(app).fetchOrder(1, "tableID=" + t4.getTableId(), cb));
        assertEquals(1, posted.getData().size());
        OrderObject held = posted.getData().get(0);
        assertEquals("TABLE", held.getSource());
        assertEquals(2, held.getItems().size());
    }

    @Test
    public void openBankRefusesAnEmptyAmountThenSavesTheAmountEntered() throws Exception {
        ManagementActivity management = Robolectric.buildActivity(ManagementActivity.class).setup().get();
        // Pager fragments are found by the tag format "android:switcher:<pager id>:<position>";
        // position 0 is the open-bank page.
        View openBank = management.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.managementViewPager + ":0").getView();
        EditText amount = openBank.findViewById(R.id.inputTxnAmount);

        amount.setText("");
        openBank.findViewById(R.id.btnSave).performClick();
        // The looper is idled so the validation dialog is shown before its text is read.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.please_enter_transaction_amount)));
        // Dismissed so the validation dialog does not stay over the form during the next save.
        ShadowDialog.getLatestDialog().dismiss();

        // Typed digits fill from the cents: 1, 5, 0, 0, 0 give 150.00.
        amount.setText("15000");
        // The field formats input as cents, so the five digits read back as 150.00.
        assertEquals("150.00", amount.getText().toString());
        openBank.findViewById(R.id.btnSave).performClick();

        // An empty list is mapped to null, so waitForRead keeps asking until the saved entry
        // appears.
        List<CashManagementEntity> saved = waitForRead((DbCallback<List<CashManagementEntity>> cb) -> ControllerCashManagement
                .getInstance().getCashManagementList(false, list -> cb.onResponse(list.isEmpty() ? null : list)));
        assertEquals(1, saved.size());
        assertEquals("OPEN BANK", saved.get(0).getCashManagementType());
        assertEquals(150.0, saved.get(0).getCashTransAmount(), 0.001);
        // The screen closes once the saved message is confirmed.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.alertConfirmBtn).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.alertConfirmBtn).performClick();
        assertTrue(management.isFinishing());
    }

    /**
     * Polls the product lookup for up to 15 s and fails if the ID never resolves.
     */
    private ProductEntity product(String id) throws InterruptedException {
        AtomicReference<ProductEntity> product = new AtomicReference<>();
        ControllerItem.getInstance().getProductById(id, product::set);
        waitFor(() -> product.get() != null);
        return product.get();
    }

    /**
     * Each poll takes the next recorded intent off the queue, so intents for other screens are
     * consumed and dropped. An empty queue returns null and the wait continues.
     */
    private Intent nextStarted(Class<?> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(screen.getName()));
        return started[0];
    }

    /**
     * Idles first so pending adapter updates are applied, then lays the view out at 1080x1800 so
     * RecyclerViews bind their children.
     */
    private static <T extends View> T laidOut(T view) {
        ShadowLooper.idleMainLooper();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1800);
        return view;
    }

    /**
     * Collects the text of every TextView under the view depth first, one per line; buttons and
     * edit fields are TextViews too, so a card labelled "T4" contributes "T4\n".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
