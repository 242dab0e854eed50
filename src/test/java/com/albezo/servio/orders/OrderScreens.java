/*
 * Static helpers for the order and table tests. They enable PATCH by reflection and post an order
 * the way the cart's hold builds it. They also fetch server orders, locally stored items and
 * products, blocking with waitFor until each callback has answered. For reading screens, laidOut
 * forces a measure and layout pass so that RecyclerView rows exist. rowWith and texts then find
 * rows by the visible text of their TextViews. postOrder saves TempTxnData's table and source
 * around its clearing, so tests pick them by setting those fields first.
 */
package com.albezo.servio.orders;

import static com.albezo.servio.RegisteredTerminal.call;
import static com.albezo.servio.RegisteredTerminal.waitFor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.OrderDetailActivity;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerOrder;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.model.object.OrderItem;
import com.albezo.webservice.model.object.OrderObject;
import com.albezo.webservice.model.request.RequestBuilder;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Test helper for the order and table screens: the app's calls as its screens make them, and reading screens. */
final class OrderScreens {

    /**
     * Only static helpers; never instantiated.
     */
    private OrderScreens() {
    }

    /** PATCH (order, table and guest updates) on the JVM's HttpURLConnection: the test-only host fix. */
    static void allowPatch() throws Exception {
        // The class is looked up by name, and getDeclaredMethod finds the method whatever its
        // access. The method is static, so it is invoked with a null receiver.
        java.lang.reflect.Method allow = Class.forName("com.albezo.webservice.PatchMethodHostFix")
                .getDeclaredMethod("allowPatch");
        allow.setAccessible(true);
        allow.invoke(null);
    }

    /** The cart's hold: the products go into the cart and the order built from it is posted (on the table and source picked, if any). */
    static OrderObject postOrder(Context context, String... itemIds) throws Exception {
        // clearTempTxnData runs next, so the table and source the test chose are saved first and
        // put back after it.
        Long table = TempTxnData.TABLE_ID;
        String source = TempTxnData.ORDER_SOURCE;
        TempSaleItems.clearTempSaleItems();
        TempTxnData.clearTempTxnData();
        TempTxnData.TABLE_ID = table;
        TempTxnData.ORDER_SOURCE = source;
        for (String id : itemIds) {
            // A one-element array, so that the add callback lambda can set a flag the wait reads.
            boolean[] added = {false};
            TempSaleItems.addToTempSaleItems(product(id), () -> added[0] = true);
            // Each add must finish before the next one starts, so items go in the given order.
            waitFor("item added", () -> added[0]);
        }
        OrderObject order = RequestBuilder.getOrderRequest(context, false);
        // The stand-in compares ids as doubles, which loses the app's 64-bit item ids: the server numbers them.
        for (OrderItem item : order.getItems()) {
            item.setOrderItemID(null);
        }
        // call blocks until the server's answer arrives, and the order returned is that saved
        // copy.
        OrderObject saved = call(cb -> RcWebServices.getInstance(context).postOrder(order, cb));
        // Leaves the temporary cart and transaction data empty for whatever runs next.
        TempSaleItems.clearTempSaleItems();
        TempTxnData.clearTempTxnData();
        return saved;
    }

    /** The order's id as its row shows it. */
    static String idText(Context context, OrderObject order) {
        // Formats the id with the same string resource the order rows use, so the text matches a
        // row exactly.
        return context.getString(R.string.order_id, String.valueOf(order.getOrderID()));
    }

    static OrderDetailActivity openDetail(Context context, OrderObject order) {
        // The screen receives the whole order in its "order" extra.
        Intent intent = new Intent(context, OrderDetailActivity.class).putExtra("order", order);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    static OrderObject serverOrder(Context context, long orderId) {
        try {
            // Checked exceptions are wrapped in IllegalStateException, so this can be called from
            // inside waitFor lambdas.
            return call(cb -> RcWebServices.getInstance(context).getOrder(String.valueOf(orderId), cb));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static List<OrderItem> storedItems(long orderId) {
        AtomicReference<List<OrderItem>> items = new AtomicReference<>();
        // The item list arrives on a callback; the wait below blocks until it is non-null.
        ControllerOrder.getInstance().getItemsByOrderId(orderId, items::set);
        try {
            waitFor("items read", () -> items.get() != null);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return items.get();
    }

    static ProductEntity product(String itemId) throws InterruptedException {
        AtomicReference<ProductEntity> product = new AtomicReference<>();
        // Looks the product up in the local item store by id, waiting until the callback delivers
        // it.
        ControllerItem.getInstance().getProductById(itemId, product::set);
        waitFor("product " + itemId, () -> product.get() != null);
        return product.get();
    }

    /** Waits for the screen's fetch to end and the list it stores to come back, so a pick is not reset. */
    static void settle(View progress) throws InterruptedException {
        // First waits for the progress view to hide. The main looper is then idled every 10 ms for
        // 500 ms, so any callbacks posted after the fetch are delivered too.
        waitFor("fetch done", () -> progress.getVisibility() != View.VISIBLE);
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    static <T extends View> T laidOut(T view) {
        // Pending main-thread work is run first so adapter updates apply. The view is then
        // measured and laid out at exactly 1080 by 4000, so a RecyclerView creates rows only for
        // items within that height.
        ShadowLooper.idleMainLooper();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    static View rowWith(RecyclerView list, String text) {
        laidOut(list);
        // Returns the first child whose collected text contains the given text as a substring.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure lists all the text in the list, to show what was there instead.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each TextView's text is followed by a newline, so a check can tell separate values
            // apart. Buttons and EditTexts are TextViews too, so they are included.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
