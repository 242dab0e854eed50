/*
 * Exercises the printer module's kitchen receipt and its stored printer list, with a plain
 * Application. The first test stores a secondary printer limited to sub category 5 and converts an
 * app KDS order into the module's own KDSOrder through a Gson round trip. It then prints the order
 * and checks that the captured text holds only items that are new and in that sub category. The
 * second test registers printers as the service does, removes two, and checks that the stored list
 * keeps the rest in order. Every manager made with the same context and type reads the list these
 * tests store.
 */
package com.rc.sdk.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.albezo.servio.service.kds.KDSItem;
import com.albezo.servio.service.kds.KDSOrder;
import com.rc.sdk.printer.callback.OnCallBackListener;
import com.rc.sdk.printer.stario.StarModelCapability;
import com.rc.sdk.printer.stario.StarPrinterDetails;
import com.rc.sdk.printer.stario.StarPrinterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// The module on its own, without the app's Application start-up.
@Config(application = Application.class)
public class KitchenReceiptTest {

    // Stored as RcStarPrinterService.registerPrinter stores a new printer.
    private static StarPrinterDetails register(Context context, String portName) {
        StarPrinterManager manager = new StarPrinterManager(context, IRcPrinterService.PrinterType.SECONDARY);
        StarPrinterDetails printer = new StarPrinterDetails();
        // The ID comes from the manager before the printer is stored, which is the value a later
        // removal has to tell apart from the other printers.
        printer.setId(manager.getStarPrinterDetailId());
        printer.setPortName(portName);
        manager.storePrinterDetails(printer);
        return printer;
    }

    private static KDSItem item(String name, String subCatId, int isNew) {
        KDSItem item = new KDSItem();
        item.setItemName(name);
        item.setQuantity("2.0");
        item.setSubCatId(subCatId);
        item.setIsNew(isNew);
        return item;
    }

    @Test
    public void kitchenPrinterGetsOnlyNewItemsOfItsSubCategories() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StarPrinterDetails kitchen = new StarPrinterDetails();
        kitchen.setModelIndex(StarModelCapability.MC_PRINT3);
        kitchen.setPortName("TCP:kitchen.local");
        kitchen.setPortSettings("");
        kitchen.setPaperSize(576);
        kitchen.setSubCatIds(Collections.singletonList("5"));
        new StarPrinterManager(context, IRcPrinterService.PrinterType.SECONDARY).storePrinterDetails(kitchen);

        // The app's KDS order, handed over through JSON as KDSReceipt does.
        KDSOrder order = new KDSOrder();
        order.setTransactionNumber("42(B:1)");
        order.setOrderDate("1700000000000");
        // Burger is new and in sub category 5; Salad is new but in 9; Fries is in 5 but has isNew
        // 0. Only Burger fits the kitchen printer.
        order.setItems(Arrays.asList(item("Burger", "5", 1), item("Salad", "9", 1), item("Fries", "5", 0)));
        // Only fields whose JSON names match carry over in this round trip; the employee name is
        // set on the module's ticket directly.
        com.rc.sdk.printer.model.KDSOrder ticket = new Gson().fromJson(new Gson().toJson(order), com.rc.sdk.printer.model.KDSOrder.class);
        ticket.setEmployeeName("Ann");

        List<String> results = new ArrayList<>();
        StarPrintCapture capture = new StarPrintCapture();
        IRcReceiptModelService.getInstance(context, new OnCallBackListener<String>() {
            @Override
            public void onSuccess(String message) {
                results.add(message);
            }

            @Override
            public void onError(String message) {
                // Errors are prefixed so that a failed print shows its message in the first
                // assertion instead of passing silently.
                results.add("error: " + message);
            }
        }).printKitchenReceipt(ticket, false);
        // The test waits through the capture until the listener has added a result.
        capture.await(() -> !results.isEmpty());

        assertEquals("Success!", results.get(0));
        String printed = capture.text();
        assertTrue(printed.contains("ORDER PRINT"));
        assertTrue(printed.contains("ORDER NO   : 42(B:1)"));
        assertTrue(printed.contains("EMPLOYEE   : Ann"));
        assertTrue(printed.contains(" Burger"));
        assertFalse(printed.contains("Salad"));
        assertFalse(printed.contains("Fries"));
    }

    @Test
    public void printerRegisteredAfterADisconnectIsTheOneRemovedWhenDisconnected() {
        Context context = RuntimeEnvironment.getApplication();
        StarPrinterDetails first = register(context, "TCP:one");
        register(context, "TCP:two");
        register(context, "TCP:three");
        // removed as closeConnection removes a printer
        new StarPrinterManager(context, IRcPrinterService.PrinterType.SECONDARY).removePrinterDetails(first);
        // The expected list shows that removing the fourth printer takes out only that printer,
        // leaving two and three in the order they were registered.
        StarPrinterDetails fourth = register(context, "TCP:four");
        new StarPrinterManager(context, IRcPrinterService.PrinterType.SECONDARY).removePrinterDetails(fourth);

        List<String> left = new ArrayList<>();
        for (StarPrinterDetails printer : new StarPrinterManager(context, IRcPrinterService.PrinterType.SECONDARY).getPrinterDetailsList()) {
            left.add(printer.getPortName());
        }
        assertEquals(Arrays.asList("TCP:two", "TCP:three"), left);
    }
}
