/*
 * Checks the kitchen printout for two ways a cart of coffee and a muffin can end: holding the
 * order, and paying it in cash with automatic kitchen receipts switched on. setUp starts the
 * terminal, stores a secondary Star printer called Grill and enables kitchen printing, then swaps
 * System.out for a stream into printed, so everything written during a test can be searched.
 * tearDown puts the console back before stopping the terminal. Each test waits until the captured
 * text holds the order header and the muffin, then checks for the coffee.
 */
package com.albezo.servio.sale;

import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.sale.CartJobsTest.cartWithCoffeeAndMuffin;
import static com.albezo.servio.sale.CartJobsTest.open;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.CashTenderActivity;
import com.albezo.servio.activity.FinalCheckoutActivity;
import com.albezo.servio.storage.CommonPreferences;
import com.rc.sdk.printer.IRcPrinterService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * The kitchen printer: a held order's ticket, and a counter sale's kitchen receipt when the receipt
 * settings print it automatically. A Star kitchen printer is stored as pairing stores it; the StarIO
 * stand-in writes what it is sent to standard output, which the tests read.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenPrintJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects everything written to standard output during a test; it is read as a whole with
     * toString.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream console;
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(context);
        RegisteredTerminal.storeStarPrinter(context, IRcPrinterService.PrinterType.SECONDARY, "Grill", "TCP:kitchen.local");
        CommonPreferences.setKitchenPrinterEnable(true);
        console = System.out;
        // Autoflush is on, so each println reaches printed at once while the waits poll it.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void tearDown() throws Exception {
        // Restores standard output first, so output from stopping the terminal goes back to the
        // console.
        System.setOut(console);
        terminal.stop();
    }

    @Test
    public void aHeldOrderPrintsItsKitchenTicket() throws Exception {
        CartItemsActivity cart = cartWithCoffeeAndMuffin();
        cart.findViewById(R.id.llHold).performClick();
        waitFor(() -> printed.toString().contains("ORDER PRINT") && printed.toString().contains("Blueberry Muffin"));
        // The message argument is the whole captured output, which is shown if the assertion
        // fails.
        assertTrue(printed.toString(), printed.toString().contains(" Coffee"));
    }

    @Test
    public void aCounterSalePrintsItsKitchenReceiptWhenSetToPrintAutomatically() throws Exception {
        // Set before the cart is built, so the setting is already in place when the sale
        // completes.
        CommonPreferences.setAutoKitchenReceiptPrintOnQSR(true);
        CartItemsActivity cart = cartWithCoffeeAndMuffin();
        cart.findViewById(R.id.llTenderCash).performClick();
        CashTenderActivity cash = open(CashTenderActivity.class);
        ((TextView) cash.findViewById(R.id.tenderedEt)).setText("20.00");
        cash.findViewById(R.id.transactionBtn).performClick();
        open(FinalCheckoutActivity.class);
        waitFor(() -> printed.toString().contains("ORDER PRINT") && printed.toString().contains("Blueberry Muffin"));
        assertTrue(printed.toString(), printed.toString().contains(" Coffee"));
    }
}
