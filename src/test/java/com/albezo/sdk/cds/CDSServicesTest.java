/*
 * Robolectric test checking that a cart handed to CDSServices appears on a CustomerPresentation on
 * an external presentation display. It adds a shadow display, marks it as a presentation display,
 * and idles the main looper so the display update is delivered. It then sets the transaction data
 * and idles again. Finally it lays out the latest dialog at the display's size and checks the line
 * list and the total text.
 */
package com.albezo.sdk.cds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.sdk.cds.model.Product;
import com.albezo.sdk.cds.model.TransactionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
// The module on its own, without the app's Application start-up.
@Config(application = Application.class)
public class CDSServicesTest {

    /**
     * The name also serves as the item ID; quantity and unit selling price are set as given.
     */
    private static Product product(String name, double quantity, double price) {
        Product product = new Product();
        product.setItemId(name);
        product.setName(name);
        product.setQuantity(quantity);
        product.setSellingPrice(price);
        return product;
    }

    @Test
    public void cartIsShownOnTheCustomerDisplay() {
        Application app = RuntimeEnvironment.getApplication();
        // The qualifiers give a 1024x600 dp external display, which the presentation must land on.
        int displayId = ShadowDisplayManager.addDisplay("w1024dp-h600dp", Display.TYPE_EXTERNAL);
        Display display = app.getSystemService(DisplayManager.class).getDisplay(displayId);
        // A presentation display: the media router's live-video route then picks it.
        shadowOf(display).setFlags(Display.FLAG_PRESENTATION);
        // The same qualifiers are re-applied after the flag change, to send a display-changed
        // update; idling lets the main-looper listeners run.
        ShadowDisplayManager.changeDisplay(displayId, "w1024dp-h600dp");
        shadowOf(Looper.getMainLooper()).idle();

        TransactionData cart = new TransactionData();
        cart.setProductList(Arrays.asList(product("Latte", 2, 4.25), product("Bagel", 1, 3.00)));
        cart.setTax("0.95");
        cart.setSavings("0.00");
        cart.setTotal("12.45");
        CDSServices.getInstance(app).setTransactionData(cart);
        // The presentation's work is posted to the main looper, so the looper is idled before the
        // dialog is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog presentation = ShadowDialog.getLatestDialog();
        assertTrue(presentation instanceof CustomerPresentation);
        assertTrue(presentation.getWindow().getDecorView().isAttachedToWindow());
        assertEquals(displayId, ((CustomerPresentation) presentation).getDisplay().getDisplayId());
        View root = presentation.getWindow().getDecorView();
        // The window is measured and laid out at the display size, because the RecyclerView
        // creates its row views only during layout; without this, getChildCount would be 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1024, 600);
        RecyclerView lines = presentation.findViewById(R.id.transactionRcv);
        assertEquals(2, lines.getChildCount());
        TextView secondName = lines.getChildAt(1).findViewById(R.id.itemName);
        TextView firstPrice = lines.getChildAt(0).findViewById(R.id.itemPrice);
        assertEquals("Bagel", secondName.getText().toString());
        // The first line is Latte, 2 × 4.25 = 8.50, so the row shows the line total with "$ " and
        // a space. The total 8.50 + 3.00 + 0.95 tax = 12.45 is shown as "$12.45" with no space,
        // under a "Total" line.
        assertEquals("$ 8.50", firstPrice.getText().toString());
        assertEquals("Total\n$12.45", ((TextView) presentation.findViewById(R.id.totalTV)).getText().toString());
    }
}
