/*
 * A Robolectric test posts a two-item order and deletes its Muffin line from the detail screen
 * through the delete choice in the line's dialog. It waits for the stored order to drop to one
 * item, then opens the void items screen from the detail's menu. It checks that the deleted row
 * shows its quantity, full name and price. setUp starts a RegisteredTerminal and tearDown stops
 * it.
 */
package com.albezo.servio.orders;

import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.orders.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.OrderDetailActivity;
import com.albezo.servio.activity.VoidOrDeletedOrderItemsActivity;
import com.albezo.webservice.model.object.OrderObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** An order's deleted items, listed by the order detail's void items screen. */
@RunWith(RobolectricTestRunner.class)
public class VoidItemsJobsTest {

    private Context context;
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        allowPatch();
        terminal = RegisteredTerminal.start(context);
    }

    @After
    public void tearDown() throws Exception {
        terminal.stop();
    }

    @Test
    public void deletedItemIsListedWithItsNameAndAmount() throws Exception {
        OrderObject order = postOrder(context, "1001", "1002");
        OrderDetailActivity detail = openDetail(context, order);
        RecyclerView items = detail.findViewById(R.id.itemsRcv);
        waitFor("order stored", () -> storedItems(order.getOrderID()).size() == 2);
        rowWith(items, "Muffin").findViewById(R.id.closeBtn).performClick();
        ShadowLooper.idleMainLooper();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The delete choice is taken as the last entry in the dialog's list; for example, with
        // three choices it is index 2.
        int delete = options.getCount() - 1;
        // performItemClick takes a row view, so one is built from the adapter; position and id
        // both use the same index.
        options.performItemClick(options.getAdapter().getView(delete, null, options), delete, delete);
        waitFor("muffin deleted", () -> storedItems(order.getOrderID()).size() == 1);

        // the detail's own copy, refreshed from the server, carries the deleted item
        waitFor("void items opened", () -> {
            // The menu is clicked again on each check, because the started intent only counts once
            // its order carries void items; an intent without them is dropped and the check
            // returns false.
            shadowOf(detail).clickMenuItem(R.id.voidItems);
            Intent next = shadowOf(detail).getNextStartedActivity();
            OrderObject shown = next == null ? null : (OrderObject) next.getSerializableExtra("order");
            if (shown == null || shown.getVoidOrderItems() == null || shown.getVoidOrderItems().isEmpty()) {
                return false;
            }
            VoidOrDeletedOrderItemsActivity voids = Robolectric.buildActivity(VoidOrDeletedOrderItemsActivity.class, next)
                    .setup().get();
            String row = texts(rowWith(voids.findViewById(R.id.itemsRcv), "Muffin"));
            assertTrue(row, row.contains("1.0 X Blueberry Muffin"));
            assertTrue(row, row.contains("$3.25"));
            return true;
        });
        // Reading the void screen must leave exactly one stored item.
        assertEquals(1, storedItems(order.getOrderID()).size());
    }
}
