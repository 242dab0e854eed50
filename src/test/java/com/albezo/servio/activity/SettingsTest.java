/*
 * Drives the configuration screens of a terminal that setUp starts and tearDown stops. Each test
 * types into fields and taps buttons, then checks preferences, the stored store record, product
 * and printer records, or the errors and messages the screens show. The screens run on
 * Robolectric's paused main looper, so most steps idle it before reading the result, and values
 * loaded or saved in the background are awaited with waitFor. Shared helpers locate fragments,
 * dialog fragments and popup menus: find walks fragment managers down through their child
 * managers, shownDialog, alert and pick read the activity held in the screen field, and choose
 * reads the newest window of an activity. Tests that use shownDialog, alert or pick must first set
 * screen, as generalTab and kitchenPrinterSearchOnAllInterfaces do.
 */
package com.albezo.servio.activity;

import static com.albezo.servio.RegisteredTerminal.read;
import static com.albezo.servio.activity.StartAndLoginTest.dialogText;
import static com.albezo.servio.activity.StartAndLoginTest.nextStarted;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albezo.sdk.cds.CDSServices;
import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.fragment.CDSConfigFragment;
import com.albezo.servio.fragment.GeneralConfigFragment;
import com.albezo.servio.fragment.GiftConfigFragment;
import com.albezo.servio.fragment.PaymentConfigFragment;
import com.albezo.servio.fragment.PrinterConfigFragment;
import com.albezo.servio.fragment.dialog.DataConfigDialogFragment;
import com.albezo.servio.fragment.dialog.OrderSourceConfigfragment;
import com.albezo.servio.fragment.dialog.OverrideLoginDialogFragment;
import com.albezo.servio.fragment.dialog.TransSequencesDialogFragment;
import com.albezo.servio.service.kds.KDSDevice;
import com.albezo.servio.storage.CommonPreferences;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.DbController;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.StoreEntity;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.model.object.LastTxnNumber;
import com.albezo.webservice.storage.ApiPreferences;
import com.google.android.material.textfield.TextInputLayout;
import com.rc.sdk.printer.FoundStarPrinters;
import com.rc.sdk.printer.IRcPrinterService;
import com.rc.sdk.printer.stario.StarPrinterDetails;
import com.rc.sdk.printer.stario.StarPrinterManager;
import com.rc.sdk.printer.stario.dialog.ConnectPrintersDialog;
import com.rc.sdk.printer.stario.dialog.DrawerOpenActiveSelectDialogFragment;
import com.rc.sdk.printer.stario.dialog.InterfaceSelectDialogFragment;
import com.rc.sdk.printer.stario.dialog.ModelConfirmDialogFragment;
import com.rc.sdk.printer.stario.dialog.PrinterNameDialogAlert;
import com.starmicronics.stario.PortInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The settings screens of a registered terminal with alex logged in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Started fresh before each test and stopped after it, so no test sees another's terminal.
     */
    private RegisteredTerminal terminal;
    /**
     * The screen that shownDialog, alert and pick search; each test that uses them assigns it
     * before calling them.
     */
    private AppCompatActivity screen;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        terminal.stop();
        // The map of ports the FoundStarPrinters shadow finds is static; clearing it keeps one
        // search test's printers out of the next.
        FoundStarPrinters.ON.clear();
    }

    @Test
    public void paymentTabNeedsValidAddressForExternalTcpAndSavesIt() throws Exception {
        AppCompatActivity settings = Robolectric.buildActivity(ConfigurationsActivity.class).setup().get();
        // The payment tab is read from the first page without paging, unlike the gift, general and
        // display tabs, which move the ViewPager first.
        View tab = fragment(settings, PaymentConfigFragment.class).getView();
        ((Spinner) tab.findViewById(R.id.paxProcessorTypeSpinner)).setSelection(1);
        // The spinner's selection listener is delivered through the main looper, so the looper is
        // idled before the fields it reveals are used.
        ShadowLooper.idleMainLooper();
        ((TextView) tab.findViewById(R.id.input_ip_address)).setText("127.0.0.300");
        ((TextView) tab.findViewById(R.id.input_port_no)).setText("10009");
        tab.findViewById(R.id.btnSave).performClick();
        assertEquals(settings.getString(R.string.enter_valid_ip_address),
                ((TextInputLayout) tab.findViewById(R.id.input_layout_ip)).getError().toString());
        assertFalse(settings.isFinishing());

        ((TextView) tab.findViewById(R.id.input_ip_address)).setText("127.0.0.30");
        // Changing only that last part to 30 makes the same save go through: the screen finishes
        // and the TCP processor, address and off state of the other mode are stored.
        tab.findViewById(R.id.btnSave).performClick();
        assertTrue(settings.isFinishing());
        assertTrue(CommonPreferences.isPaxTCPProcessor());
        assertEquals("127.0.0.30", CommonPreferences.getPaxIpAddress());
        assertFalse(CommonPreferences.isPayAnyWhere());
    }

    @Test
    public void receiptFooterSavedToServerAndStore() throws Exception {
        // The "type" extra selects which receipt text the screen edits; here it is the footer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptTextActivity.class).putExtra("type", "Footer");
        Activity screen = Robolectric.buildActivity(ReceiptTextActivity.class, intent).setup().get();
        TextView line1 = screen.findViewById(R.id.configEt);
        // The footer loads in the background, so the first line is awaited before the second is
        // changed.
        waitFor(() -> "Thank you!".contentEquals(line1.getText()));
        ((TextView) screen.findViewById(R.id.line2Et)).setText("See you soon");
        screen.findViewById(R.id.saveBtn).performClick();
        // Saving ends with a message dialog and the shared progress dialog cleared; the test waits
        // for both before reading the store.
        waitFor(() -> !dialogText().isEmpty() && BaseActivity.progressDialog == null);

        StoreEntity store = regStore();
        assertEquals("Thank you!", store.getFooterLine1());
        assertEquals("See you soon", store.getFooterLine2());
        assertEquals("Demo Cafe", store.getHeaderLine1());
    }

    @Test
    public void globalCommentsDropAnEmptyFieldAndSaveTheRest() throws Exception {
        Activity screen = Robolectric.buildActivity(AddGlobalComments.class).setup().get();
        // Three taps add three empty fields at the end of the list, so the last three children are
        // the new ones whatever the list held before.
        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.addFields).performClick();
        }
        ViewGroup fields = screen.findViewById(R.id.linear);
        ((TextView) fields.getChildAt(fields.getChildCount() - 3)).setText("No ice");
        ((TextView) fields.getChildAt(fields.getChildCount() - 2)).setText("Extra hot");
        // Only the first two new fields are filled: the last one gets the empty-comment error, yet
        // the two filled comments are still saved as a JSON array and the home screen is started.
        screen.findViewById(R.id.saveComments).performClick();
        assertEquals(screen.getString(R.string.enter_comments),
                ((TextView) fields.getChildAt(fields.getChildCount() - 1)).getError().toString());
        assertEquals("[\"No ice\",\"Extra hot\"]", CommonPreferences.getGlobalComments());
        nextStarted(HomeActivity.class.getName());
    }

    @Test
    public void companySettingsNeedStoreNameAndSaveIt() throws Exception {
        Activity screen = Robolectric.buildActivity(CompanySettingsActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.storeNameEt);
        // Store name and register name load in the background; the name is awaited before the form
        // is touched.
        waitFor(() -> "Demo Cafe Main".contentEquals(name.getText()));
        assertEquals("Front Counter", ((TextView) screen.findViewById(R.id.registerNameEt)).getText().toString());
        // An empty store name must be refused with the empty-field error on its layout.
        name.setText("");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals(screen.getString(R.string.field_can_not_be_empty),
                ((TextInputLayout) screen.findViewById(R.id.storeNameLayout)).getError().toString());

        name.setText("Demo Cafe Riverside");
        ((TextView) screen.findViewById(R.id.storeHoursEt)).setText("6am-8pm");
        screen.findViewById(R.id.btnSave).performClick();
        // the success message closes itself after two seconds, and the screen with it
        waitFor(() -> {
            // Each check moves the paused main looper's clock forward 100 ms, so the two-second
            // close comes due after about twenty checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.isFinishing();
        });
        // The renamed store is written in the background, so the stored record is re-read until it
        // shows the new name.
        waitFor(() -> "Demo Cafe Riverside".equals(regStore().getStoreName()));
    }

    @Test
    public void companySettingsRefuseATaxRateThatIsNoNumber() throws Exception {
        Activity screen = Robolectric.buildActivity(CompanySettingsActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.storeNameEt);
        waitFor(() -> "Demo Cafe Main".contentEquals(name.getText()));
        ((TextView) screen.findViewById(R.id.taxRateEt)).setText(".");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals(screen.getString(R.string.please_provide_a_valid_amount),
                ((TextInputLayout) screen.findViewById(R.id.taxRateLayout)).getError().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void managerOverrideRefusesWrongPinAndRoleWithoutRightThenAcceptsSupervisor() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(CompanySettingsActivity.class).setup().get();
        // A one-slot array lets the listener lambda report that the override happened.
        boolean[] overridden = {false};
        OverrideLoginDialogFragment dialog = OverrideLoginDialogFragment.newInstance();
        dialog.setListener(() -> overridden[0] = true);
        dialog.show(screen.getSupportFragmentManager(), "override");
        // Idling lets the fragment manager add the dialog and create its view before the keypad is
        // read.
        ShadowLooper.idleMainLooper();
        View pad = dialog.getView();

        // 9999 matches no user, so the message shown must mention the PIN.
        press(pad, R.id.key_number9, R.id.key_number9, R.id.key_number9, R.id.key_number9);
        waitFor(() -> dialogText().contains("PIN"));

        // alex is an Admin (role 1): not one of the roles that may override
        press(pad, R.id.key_number1, R.id.key_number2, R.id.key_number3, R.id.key_number4);
        waitFor(() -> dialogText().contains(screen.getString(R.string.no_permission_override_message)));
        assertFalse(overridden[0]);
        // The refused dialog stays added, and the listener has not fired.
        assertTrue(dialog.isAdded());

        // sam is a supervisor (role 8), who may override
        OverrideLoginDialogFragment again = OverrideLoginDialogFragment.newInstance();
        again.setListener(() -> overridden[0] = true);
        again.show(screen.getSupportFragmentManager(), "override2");
        ShadowLooper.idleMainLooper();
        // 5678 signs in sam, whose role may override: the listener fires and the dialog removes
        // itself.
        press(again.getView(), R.id.key_number5, R.id.key_number6, R.id.key_number7, R.id.key_number8);
        waitFor(() -> overridden[0]);
        assertFalse(again.isAdded());
    }

    @Test
    public void giftTabSavesIdsAndCreatesThePrepaidGiftItem() throws Exception {
        AppCompatActivity settings = Robolectric.buildActivity(ConfigurationsActivity.class).setup().get();
        ((ViewPager) settings.findViewById(R.id.container)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View tab = fragment(settings, GiftConfigFragment.class).getView();
        ((TextView) tab.findViewById(R.id.etMerchantId)).setText("880001");
        ((TextView) tab.findViewById(R.id.etTerminalId)).setText("01");
        tab.findViewById(R.id.btnSave).performClick();

        waitFor(() -> {
            // The product lookup is issued again on each check until an item with ID GIFT and the
            // prepaid type code exists.
            ProductEntity gift = read(cb -> ControllerItem.getInstance().getProductById("GIFT", cb));
            return gift != null && gift.getTypeID() == ItemType.PREPAID.getCode();
        });
        assertEquals("880001", ApiPreferences.getGiftMerchantID(settings));
        assertEquals("01", ApiPreferences.getGiftTerminalID(settings));
    }

    @Test
    public void orderSourcesRenamedAndAnEmptyNameKeepsTheOldOne() throws Exception {
        View tab = generalTab();
        // The phone source is read before the dialog opens, so the test can prove that a blank
        // entry leaves it unchanged.
        String phone = ApiPreferences.getPhoneOrderSource();
        tab.findViewById(R.id.changeSourceTabLabels).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = shownDialog(OrderSourceConfigfragment.class).getView();
        ((TextView) dialog.findViewById(R.id.tableEdt)).setText("Dining Room");
        ((TextView) dialog.findViewById(R.id.qsrEdt)).setText("Counter");
        ((TextView) dialog.findViewById(R.id.phoneOrderEdt)).setText(" ");
        dialog.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Dining Room", ApiPreferences.getTableSource());
        assertEquals("Counter", ApiPreferences.getQSRSource());
        assertEquals(phone, ApiPreferences.getPhoneOrderSource());
    }

    @Test
    public void sequencesShowTheLastNumbersOfTheDataSync() throws Exception {
        View tab = generalTab();
        tab.findViewById(R.id.transSequences).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = shownDialog(TransSequencesDialogFragment.class).getView();
        // The expected numbers come from the last transaction numbers stored by the data sync, so
        // the test holds whatever sequence the terminal has.
        LastTxnNumber last = ApiPreferences.getLastTxnNumberObj(RuntimeEnvironment.getApplication());
        assertEquals(last.getSaleTransactionNumber(), ((TextView) dialog.findViewById(R.id.lastSaleTxnNo)).getText().toString());
        assertEquals(last.getRefundTransactionNumber(), ((TextView) dialog.findViewById(R.id.lastReturnTxnNo)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lastExchangeTxnNo).getVisibility());
    }

    @Test
    public void purgeLimitSavedAndTooShortSyncIntervalRefused() throws Exception {
        View tab = generalTab();
        tab.findViewById(R.id.purgeDataTv).performClick();
        ShadowLooper.idleMainLooper();
        DataConfigDialogFragment purge = shownDialog(DataConfigDialogFragment.class);
        ((TextView) purge.getView().findViewById(R.id.configEt)).setText("500");
        purge.getView().findViewById(R.id.saveBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("500", ApiPreferences.getPurgeDataLimit(RuntimeEnvironment.getApplication()));
        assertFalse(purge.isAdded());

        tab.findViewById(R.id.syncIntervalTv).performClick();
        ShadowLooper.idleMainLooper();
        DataConfigDialogFragment sync = shownDialog(DataConfigDialogFragment.class);
        ((TextView) sync.getView().findViewById(R.id.configEt)).setText("45");
        sync.getView().findViewById(R.id.saveBtn).performClick();
        assertEquals(sync.getString(R.string.auto_sync_interval_less_time_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(sync.isAdded());
    }

    @Test
    public void printerTabChoosesIntegratedOrOffersPairingForExternal() throws Exception {
        screen = Robolectric.buildActivity(PrinterConfigActivity.class).setup().get();
        View tab = fragment(screen, PrinterConfigFragment.class).getView();
        Spinner type = tab.findViewById(R.id.printerTypeSpinner);
        // Choosing the second printer type shows the pair button, and tapping it opens the
        // interface choice.
        type.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.pairBtn).getVisibility());
        tab.findViewById(R.id.pairBtn).performClick();
        ShadowLooper.idleMainLooper();
        shownDialog(InterfaceSelectDialogFragment.class);

        // Going back to the first type hides the pair button and stores the type as "Integrated".
        type.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tab.findViewById(R.id.pairBtn).getVisibility());
        assertEquals("Integrated", ApiPreferences.getPrinterType(screen));
    }

    @Test
    public void printerSearchEndingAfterTheScreenTurnedLeavesTheNewScreenRunning() throws Exception {
        // A paused executor holds AsyncTask work until runAll, so the printer search can be made
        // to finish after the screen is recreated.
        PausedExecutorService search = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(search);
        ActivityController<PrinterConfigActivity> turned = Robolectric.buildActivity(PrinterConfigActivity.class).setup();
        screen = turned.get();
        View tab = fragment(screen, PrinterConfigFragment.class).getView();
        ((Spinner) tab.findViewById(R.id.printerTypeSpinner)).setSelection(1);
        ShadowLooper.idleMainLooper();
        tab.findViewById(R.id.pairBtn).performClick();
        ShadowLooper.idleMainLooper();
        pick(InterfaceSelectDialogFragment.class, 1); // Bluetooth, where the search finds no printer
        turned.recreate(); // the tablet turned while searching
        // The queued search runs only now, against the fragment of the old screen, while the
        // recreated screen is current.
        search.runAll();
        ShadowLooper.idleMainLooper();
        // The recreated screen's printer fragment must still be attached once the old search has
        // ended.
        assertTrue(fragment(turned.get(), PrinterConfigFragment.class).isAdded());
    }

    @Test
    public void kitchenPrinterGetsItsSubCategories() throws Exception {
        // a paired kitchen printer, stored as pairing stores it (the StarIO stand-in's search finds none)
        Application app = RuntimeEnvironment.getApplication();
        // Stored with an empty MAC, as a LAN printer is, so the list shows it from storage alone.
        StarPrinterDetails grill = new StarPrinterDetails();
        grill.setPrinterName("Grill");
        grill.setPortName("TCP:kitchen.local");
        grill.setMacAddress("");
        new StarPrinterManager(app, IRcPrinterService.PrinterType.SECONDARY).storePrinterDetails(Collections.singletonList(grill));

        Activity list = Robolectric.buildActivity(KitchenReceiptConfigActivity.class).setup().get();
        RecyclerView printers = list.findViewById(R.id.recyclerView);
        // The list fills in the background, so the single row is awaited before its name is
        // checked.
        waitFor(() -> printers.getChildCount() == 1);
        assertEquals("Grill", ((TextView) printers.getChildAt(0).findViewById(R.id.deviceModel)).getText().toString());
        // A long press opens the row's popup menu, which choose then reads from the activity's
        // newest window.
        printers.getChildAt(0).performLongClick();
        choose(list, 1); // edit name, assign sub-categories, disconnect
        Intent routing = nextStarted(AssignSubCatToPrinterActivity.class.getName());

        Activity assign = Robolectric.buildActivity(AssignSubCatToPrinterActivity.class, routing).setup().get();
        RecyclerView subCats = assign.findViewById(R.id.subCatRcv);
        waitFor(() -> {
            // A RecyclerView creates its rows only when laid out, so each check forces a 1000 by
            // 1000 layout before counting rows.
            subCats.measure(0, 0);
            subCats.layout(0, 0, 1000, 1000);
            return subCats.getChildCount() == 1;
        });
        subCats.getChildAt(0).performClick();
        assign.findViewById(R.id.saveBtn).performClick();
        // Tapping the only sub-category and saving closes the screen and stores that
        // sub-category's ID, "1", on the printer.
        assertTrue(assign.isFinishing());
        List<StarPrinterDetails> stored = new StarPrinterManager(app, IRcPrinterService.PrinterType.SECONDARY).getPrinterDetailsList();
        assertEquals(Collections.singletonList("1"), stored.get(0).getSubCatIds());
    }

    @Test
    @Config(shadows = FoundStarPrinters.class, instrumentedPackages = "com.starmicronics.stario")
    public void kitchenPrinterSearchOnAllInterfacesOffersOneListAndCancellingTheNameEndsThePairing() throws Exception {
        // one printer on the LAN, one over Bluetooth, none on USB
        FoundStarPrinters.ON.put("TCP:", Collections.singletonList(new PortInfo("TCP:bar.local", "", "SP742 (STR-001)")));
        FoundStarPrinters.ON.put("BT:", Collections.singletonList(new PortInfo("BT:TSP143", "00:12:F3:1E:2B:4C", "TSP143")));
        ListAdapter found = kitchenPrinterSearchOnAllInterfaces();
        assertEquals(2, found.getCount());
        assertTrue(found.getItem(1).toString().contains("BT:TSP143"));

        pick(ConnectPrintersDialog.class, 0); // the SP742 on the LAN: model, drawer, then name
        // Confirms the model, then takes the first drawer option, which leads to the name prompt.
        alert(ModelConfirmDialogFragment.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        pick(DrawerOpenActiveSelectDialogFragment.class, 0);
        alert(PrinterNameDialogAlert.class).cancel(); // Back
        // Backing out of the name prompt must end the pairing with the cancelled message and clear
        // the progress dialog.
        waitFor(() -> dialogText().contains(screen.getString(R.string.cancelled)) && BaseActivity.progressDialog == null);
    }

    @Test
    @Config(shadows = FoundStarPrinters.class, instrumentedPackages = "com.starmicronics.stario")
    public void kitchenPrinterSearchOffersOnlyPrintersNotStoredAndCancellingTheListEndsThePairing() throws Exception {
        // two records share the LAN port; the Bluetooth one is stored as pairing stores it, by its MAC
        new StarPrinterManager(RuntimeEnvironment.getApplication(), IRcPrinterService.PrinterType.SECONDARY).storePrinterDetails(Arrays.asList(
                kitchenPrinter("Grill", "TCP:kitchen.local", ""),
                kitchenPrinter("Grill 2", "TCP:kitchen.local", ""),
                kitchenPrinter("Bar", "BT:00:11:62:0A:1B:2C", "00:11:62:0A:1B:2C")));
        // the search finds those two again and one new printer
        FoundStarPrinters.ON.put("TCP:", Arrays.asList(new PortInfo("TCP:kitchen.local", "", "TSP654"), new PortInfo("TCP:bar.local", "", "TSP654")));
        FoundStarPrinters.ON.put("BT:", Collections.singletonList(new PortInfo("BT:TSP100", "00:11:62:0A:1B:2C", "TSP100")));

        // Of three ports found, kitchen.local is already stored, and BT:TSP100 has the same MAC as
        // the stored Bar, so only bar.local is offered.
        ListAdapter found = kitchenPrinterSearchOnAllInterfaces();
        assertEquals(1, found.getCount());
        assertTrue(found.getItem(0).toString().contains("TCP:bar.local"));

        // The list's negative button ends the pairing with the printer-not-plugged message once
        // the progress dialog clears.
        alert(ConnectPrintersDialog.class).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String notPlugged = screen.getString(com.rc.sdk.printer.R.string.printer_not_plugged);
        waitFor(() -> dialogText().contains(notPlugged) && BaseActivity.progressDialog == null);
    }

    /** Adds a kitchen printer, searches all interfaces and gives the port list shown. */
    private ListAdapter kitchenPrinterSearchOnAllInterfaces() throws Exception {
        // Sets screen so that the dialog helpers search this activity.
        screen = Robolectric.buildActivity(KitchenReceiptConfigActivity.class).setup().get();
        screen.findViewById(R.id.btnAddPrinter).performClick();
        ShadowLooper.idleMainLooper();
        pick(InterfaceSelectDialogFragment.class, 3); // LAN, Bluetooth, USB, All, Manual
        // The search runs in the background, so the port list dialog is awaited before its adapter
        // is read.
        waitFor(() -> find(screen.getSupportFragmentManager(), ConnectPrintersDialog.class) != null);
        return alert(ConnectPrintersDialog.class).getListView().getAdapter();
    }

    /**
     * Builds a kitchen printer record from name, port and MAC, as pairing stores it.
     */
    private static StarPrinterDetails kitchenPrinter(String name, String port, String mac) {
        StarPrinterDetails printer = new StarPrinterDetails();
        printer.setPrinterName(name);
        printer.setPortName(port);
        printer.setMacAddress(mac);
        return printer;
    }

    @Test
    public void kdsDeviceDisconnectedFromTheList() throws Exception {
        // two devices as the search stores them (the search itself scans the local network)
        CommonPreferences.setKdsDevices(new ArrayList<>(Arrays.asList(
                new KDSDevice("Grill KDS", "127.0.0.41"), new KDSDevice("Bar KDS", "127.0.0.42"))));
        Activity screen = Robolectric.buildActivity(KdsConfigActivity.class).setup().get();
        RecyclerView devices = screen.findViewById(R.id.recyclerView);
        // Both stored devices must appear as rows before the first is long pressed.
        waitFor(() -> devices.getChildCount() == 2);
        devices.getChildAt(0).performLongClick();
        // Picks menu position 2; the confirmation message awaited next shows that it is the
        // disconnect entry.
        choose(screen, 2);
        waitFor(() -> dialogText().contains(screen.getString(R.string.Are_you_sure_want_to_disconnect_this_kds)));
        ShadowDialog.getLatestDialog().findViewById(R.id.alertConfirmBtn).performClick();
        ShadowLooper.idleMainLooper();
        List<KDSDevice> left = CommonPreferences.getKdsDevices();
        // Confirming removes only the first device, Grill KDS, leaving Bar KDS.
        assertEquals(1, left.size());
        assertEquals("Bar KDS", left.get(0).getDeviceName());
    }

    @Test
    @Config(qualifiers = "land")
    public void customerDisplaySetToTextAndWebPageSaved() throws Exception {
        ActivityController<ConfigurationsActivity> controller = Robolectric.buildActivity(ConfigurationsActivity.class).setup();
        screen = controller.get();
        ((ViewPager) screen.findViewById(R.id.container)).setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        View tab = fragment(screen, CDSConfigFragment.class).getView();
        tab.findViewById(R.id.btnTextDisplay).performClick();
        RecyclerView lines = tab.findViewById(R.id.recyclerTextDisplayView);
        // Forces layout so the first text line row exists before it is filled.
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 1000);
        ((TextView) lines.getChildAt(0).findViewById(R.id.lineTextEt)).setText("Welcome to Demo Cafe");
        tab.findViewById(R.id.setDisplayButton).performClick();
        ((TextView) tab.findViewById(R.id.edtWebViewUrl)).setText("https://demo-cafe.example/menu");
        // The web address is typed with no button press, so pausing and stopping the screen is
        // what the stored URL check depends on.
        controller.pause().stop();

        CDSServices display = CDSServices.getInstance(screen);
        // The text display button stores display type 3, and the typed line becomes the first text
        // line.
        assertEquals(3, display.getDigitalDisplayType());
        assertEquals("Welcome to Demo Cafe", display.getDigitalTextDisplay().get(0).getText());
        assertEquals("https://demo-cafe.example/menu", display.getStoreInfoWebUrl());
    }

    @Test
    public void theDayStartsAtTheOperationStartTimeSetOnTheGeneralTab() throws Exception {
        // Half past the hour five hours back: already begun, today or (early in the morning) yesterday.
        Calendar start = Calendar.getInstance();
        // Five hours back, set to half past with one second: if the check runs at 03:10, start
        // becomes 22:30:01 the day before.
        start.add(Calendar.HOUR_OF_DAY, -5);
        start.set(Calendar.MINUTE, 30);
        start.set(Calendar.SECOND, 1);
        generalTab().findViewById(R.id.operationStartTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker gets start's hour and minute 30, so the chosen time has already begun today
        // or yesterday.
        picker.updateTime(start.get(Calendar.HOUR_OF_DAY), 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The expected value is start in whole epoch seconds; the division drops the milliseconds
        // but keeps the one second set above.
        assertEquals(start.getTimeInMillis() / 1000, (long) DbController.getDayStartFromOperationStartTime());
    }

    private View generalTab() {
        // Sets screen to a fresh settings screen so the dialog helpers search it.
        screen = Robolectric.buildActivity(ConfigurationsActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.container)).setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        return fragment(screen, GeneralConfigFragment.class).getView();
    }

    /** Picks the item at the given place of the popup menu shown last (a list in its own window). */
    public static void choose(Activity activity, int position) {
        // A popup menu is added to the window manager as its own window, so the newest view there
        // is the menu just opened.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        List<View> views = windows.getViews();
        ListView menu = listIn(views.get(views.size() - 1));
        // The position also serves as the item ID in the click.
        menu.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search giving the first ListView under the view, or null when there is none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** A dialog fragment shown anywhere in the app's screens. */
    private <T extends DialogFragment> T shownDialog(Class<T> type) {
        // Fails with the dialog's class name when no such fragment is attached anywhere under
        // screen.
        T found = find(screen.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return found;
    }

    /** The alert window of a shown dialog fragment. */
    private AlertDialog alert(Class<? extends DialogFragment> type) {
        // The cast throws if the fragment's dialog is not an AlertDialog.
        return (AlertDialog) shownDialog(type).getDialog();
    }

    /** Taps an item of the list in a shown dialog fragment. */
    private void pick(Class<? extends DialogFragment> type, int item) {
        // The click is passed with the row position as its ID; idling then lets the dialog act on
        // it.
        alert(type).getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches the manager's fragments in order, and each fragment's child manager before the next
     * fragment, returning the first instance of the type or null.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void press(View pad, int... keys) {
        for (int key : keys) {
            pad.findViewById(key).performClick();
        }
        // One idle after all keys lets the keypad act on the full PIN.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Same lookup as shownDialog, but for any given activity rather than screen.
     */
    private static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return found;
    }

    /**
     * The store lookup reports through a callback, so the result is held in an AtomicReference and
     * a one-slot flag until waitFor sees the callback ran.
     */
    private static StoreEntity regStore() {
        AtomicReference<StoreEntity> store = new AtomicReference<>();
        boolean[] done = {false};
        ControllerDataSync.getInstance().getRegStore(s -> {
            store.set(s);
            done[0] = true;
        });
        try {
            waitFor(() -> done[0]);
        } catch (InterruptedException e) {
            // Rethrown as unchecked so the method can be called inside waitFor lambdas, such as
            // the store-name check, which cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
        return store.get();
    }
}
