package com.albezo.servio.sale;

import static com.albezo.servio.RegisteredTerminal.read;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.sale.CartJobsTest.findRow;
import static com.albezo.servio.sale.CartJobsTest.idle;
import static com.albezo.servio.sale.CartJobsTest.open;
import static com.albezo.servio.sale.CartJobsTest.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.AssignItemsToQuickPickActivity;
import com.albezo.servio.activity.CashDrawerDialogFragment;
import com.albezo.servio.activity.EndDayProcessActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.fragment.QuickPickItemFragment;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.entity.QuickPickItemEntity;
import com.albezo.webservice.db.entity.QuickPickLabelEntity;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.rc.sdk.printer.IRcPrinterService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;

/**
 * Parts reached from the sale and end-of-day screens on a generic device: a quick pick label's
 * items assigned from its "Quick Items" tile (and unticked again after a save), the cash drawer
 * opened from the end of day, and a camera (zxing) scan from the sale screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAndDrawerJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(context);
    }

    @After
    public void tearDown() throws Exception {
        terminal.stop();
    }

    @Test
    public void aLabelsItemsTickedOnItsAssignTileShowInQuickItems() throws Exception {
        QuickPickLabelEntity drinks = new QuickPickLabelEntity();
        drinks.setID(5);
        drinks.setQuickPickID(5);
        drinks.setQuickLabel("Drinks");
        ControllerDataSync.getInstance().insertQuickPickLabel(drinks);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ((ViewPager) home.findViewById(R.id.homeViewPager)).setCurrentItem(1);
        idle();
        View tab = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuickPickItemFragment) {
                tab = fragment.getView();
            }
        }
        row(tab.findViewById(R.id.recyclerQPLabelView), "Drinks").performClick();
        RecyclerView products = tab.findViewById(R.id.recyclerProductsView);
        row(products, "+ Assign New Item").performClick();

        AssignItemsToQuickPickActivity assign = open(AssignItemsToQuickPickActivity.class);
        row(assign.findViewById(R.id.itemRcv), "Orange Juice").performClick();
        assign.findViewById(R.id.saveBtn).performClick();
        waitFor(assign::isFinishing);
        controller.pause().resume();
        waitFor(() -> findRow(products, "Orange Juice") != null && findRow(products, "Coffee") == null);
    }

    @Test
    public void anItemLeftTickedThroughASaveCanStillBeUntickedFromTheLabel() throws Exception {
        QuickPickItemEntity juice = new QuickPickItemEntity();
        juice.setQuickPickID(5);
        juice.setType("Item");
        juice.setItemId("1003");
        ControllerDataSync.getInstance().insertQuickPickItemList(Collections.singletonList(juice));
        Intent label = new Intent(context, AssignItemsToQuickPickActivity.class).putExtra("id", 5);

        AssignItemsToQuickPickActivity unchanged = Robolectric.buildActivity(AssignItemsToQuickPickActivity.class, label).setup().get();
        row(unchanged.findViewById(R.id.itemRcv), "Orange Juice");
        unchanged.findViewById(R.id.saveBtn).performClick();
        waitFor(unchanged::isFinishing);

        AssignItemsToQuickPickActivity untick = Robolectric.buildActivity(AssignItemsToQuickPickActivity.class, label).setup().get();
        row(untick.findViewById(R.id.itemRcv), "Orange Juice").performClick();
        untick.findViewById(R.id.saveBtn).performClick();
        waitFor(untick::isFinishing);
        assertEquals(0, read((DbCallback<List<QuickPickItemEntity>> cb) -> ControllerDataSync.getInstance().getQuickPickItemsByQPId(5, cb)).size());
    }

    @Test
    public void cashDrawerBalanceOpensTheDrawerThroughTheDevicesPrinter() throws Exception {
        // an external Star printer, as pairing stores it; the StarIO stand-in writes what it is sent
        ApiPreferences.setPrinterType(context, "External");
        RegisteredTerminal.storeStarPrinter(context, IRcPrinterService.PrinterType.PRIMARY, "Front", "TCP:printer.local");

        EndDayProcessActivity endOfDay = Robolectric.buildActivity(EndDayProcessActivity.class).setup().get();
        endOfDay.findViewById(R.id.cashDrawerBalance).performClick();
        idle();
        Fragment dialog = endOfDay.getSupportFragmentManager().findFragmentByTag(CashDrawerDialogFragment.TAG);
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            dialog.getView().findViewById(R.id.btn_Open).performClick();
            // the drawer kick: one BEL byte to the printer's port
            waitFor(() -> printed.toString().contains("[Star printer TCP:printer.local]" + System.lineSeparator() + "\u0007"));
        } finally {
            System.setOut(console);
        }
    }

    @Test
    public void aCameraScanOnTheSaleScreenAddsTheScannedProduct() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity screen = Shadows.shadowOf(home);
        screen.clickMenuItem(R.id.ic_menu_scan);
        Intent scan = screen.getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        screen.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "000000010035"));
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        assertEquals("Orange Juice", TempSaleItems.getTempSaleItem(0).name);
    }
}
