/*
 * Robolectric tests that open InventoryManagementDialog over ProductsActivity, once in receiving
 * mode and once in count-adjustment mode, for products read from the local database. After the
 * dialog's work, stockShownFor opens AddEditProductsActivity in view mode and waits for its
 * quantity field to be filled, and the test compares that text. The terminal is started before
 * each test and stopped after it.
 */
package com.albezo.servio.backoffice;

import static com.albezo.servio.RegisteredTerminal.read;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.backoffice.PeopleJobsTest.waitForDialog;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.AddEditProductsActivity;
import com.albezo.servio.activity.ProductsActivity;
import com.albezo.servio.custom.InventoryManagementDialog;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.ProductEntity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Stock receiving and count adjustment from the products screen; the stock on hand is then read back
 * through the product's view screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryJobsTest {

    /**
     * Mode codes passed as the last argument of InventoryManagementDialog.getInstance: 1 receives
     * stock, 2 sets the counted quantity.
     */
    private static final int RECEIVING = 1;
    private static final int ADJUSTMENT = 2;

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
    public void receivingNeedsAQuantityAndAddsToTheStock() throws Exception {
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        ProductEntity juice = read(cb -> ControllerItem.getInstance().getProductById("1003", cb));
        // As the product's menu does for "receiving".
        InventoryManagementDialog.getInstance(products, juice, RECEIVING).show();
        // show() hands back no dialog, so the test takes the latest dialog Robolectric recorded as
        // shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText quantity = dialog.findViewById(R.id.adjustmentEt);
        quantity.setText("");
        dialog.findViewById(R.id.adjustBtn).performClick();
        // An empty quantity is refused with the data_cannot_zero error on the adjustment layout.
        assertEquals(products.getString(R.string.data_cannot_zero),
                String.valueOf(((TextInputLayout) dialog.findViewById(R.id.adjustLayout)).getError()));

        quantity.setText("6");
        dialog.findViewById(R.id.adjustBtn).performClick();
        waitForDialog("Received 1 item(s)");
        // Receiving adds to the stock: the expected 31 is the stock before plus the 6 received, so
        // the product starts at 25.
        assertEquals("31", stockShownFor(juice));
    }

    @Test
    public void countAdjustmentSetsTheFinalQuantity() throws Exception {
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        ProductEntity coffee = read(cb -> ControllerItem.getInstance().getProductById("1001", cb));
        InventoryManagementDialog.getInstance(products, coffee, ADJUSTMENT).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.adjustmentEt)).setText("80");
        dialog.findViewById(R.id.adjustBtn).performClick();
        // Initiated, then committed.
        waitFor(() -> {
            // Every dialog shown so far is scanned, not just the latest. One counts only if it is
            // still showing and has a title view whose text starts with Committed.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView title = d.findViewById(R.id.alertTitleTv);
                if (d.isShowing() && title != null && title.getText().toString().startsWith("Committed ")) {
                    return true;
                }
            }
            return false;
        });
        // Adjustment replaces rather than adds, so the shown stock equals the 80 typed.
        assertEquals("80", stockShownFor(coffee));
    }

    /** The stock on hand as the product's view screen shows it (it asks the server). */
    private String stockShownFor(ProductEntity product) throws InterruptedException {
        // Sets -1 on the given product, changing the caller's object, so the quantity field starts
        // at -1. Once it reads anything else the screen has loaded the stock, and that text is
        // returned.
        product.setQuantityOnHand(-1);
        Intent view = new Intent(context, AddEditProductsActivity.class);
        view.putExtra(AddEditProductsActivity.IS_VIEW_PRODUCT, true);
        view.putExtra(AddEditProductsActivity.PRODUCT_OBJECT, product);
        AddEditProductsActivity screen = Robolectric.buildActivity(AddEditProductsActivity.class, view).setup().get();
        EditText quantity = screen.findViewById(R.id.inputQuantity);
        waitFor(() -> !"-1".equals(quantity.getText().toString()));
        return quantity.getText().toString();
    }
}
