/*
 * Robolectric tests build the sale screens on a registered terminal and check the cart kept in the
 * static TempSaleItems and TempTxnData state. They check the line count, each line's name,
 * quantity and price, and the subtotal, tax and totals shown. Items go in through product tiles,
 * keypad keys, key events sent as a scanner would, and picks in dialogs. The helpers at the end
 * are shared with other tests: open rebuilds the last started activity after a Parcel round trip,
 * row and findRow lay a RecyclerView out and search its rows by exact text, and idle runs the main
 * looper in short rounds.
 */
package com.albezo.servio.sale;

import static com.albezo.servio.RegisteredTerminal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.AttributesProductActivity;
import com.albezo.servio.activity.BaseActivity;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.EditCartItemActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.ProductsActivity;
import com.albezo.servio.fragment.QuickPickItemFragment;
import com.albezo.servio.fragment.dialog.CartMoreOptionsDialogFragment;
import com.albezo.servio.fragment.dialog.VariableItemDialogFragment;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QuickPickItemEntity;
import com.albezo.webservice.db.entity.QuickPickLabelEntity;
import com.albezo.webservice.enums.DiscountType;
import com.albezo.webservice.model.object.RcSaleItem;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempSaleItems;
import com.albezo.webservice.transaction.temp.TempTxnData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart jobs on a registered, synced terminal with alex signed in: items added from the quick pick
 * pages, quick pick labels, keypad, scanner and attribute pages (a zero-priced one at a typed
 * price), the cart's totals with the stand-in's 8.25 % tax, editing a line (quantity, price,
 * discount), removing and clearing lines, and tax exempt.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        terminal.stop();
    }

    /**
     * Picks Coffee and Muffin, checks the cart bar's count and total, then opens the cart screen
     * and checks that subtotal, tax, total due and the cash tender amount agree.
     */
    @Test
    public void twoItemsPickedOnTheQuickPickPageGiveTheCartTotalsWithTax() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, "Coffee");
        pick(home, "Blueberry Muffin");
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 2);
        // 2.50 + 3.25, taxed at 8.25 %.
        assertEquals("2", text(home, R.id.cartCountTv));
        // Tax is worked out a line at a time, to the cent: 0.21 + 0.27.
        assertEquals("$6.23", text(home, R.id.cartTotalTv));

        home.findViewById(R.id.cartBar).performClick();
        CartItemsActivity cart = open(CartItemsActivity.class);
        assertEquals("$5.75", text(cart, R.id.subtotal));
        // Taxing 5.75 as a whole would give 0.474375, which rounds to 0.47. Rounding each line
        // first gives 0.20625 to 0.21 and 0.268125 to 0.27, so the cart shows 0.48.
        assertEquals("$0.48", text(cart, R.id.taxAmount));
        assertEquals("$6.23", text(cart, R.id.totalDue));
        assertEquals("$6.23", text(cart, R.id.cashTenderAmount));
    }

    @Test
    public void aQsrOrderIsHeldWithTheTicketNumberAssignedAndANonNumberKeepsTheCounter() throws Exception {
        // The counter is set before the sale screen is built, so the value the dialog fills in is
        // known.
        ApiPreferences.setLastOrderTicketNumber(RuntimeEnvironment.getApplication(), 7);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, "Coffee");
        pick(home, "Blueberry Muffin");
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 2);
        home.findViewById(R.id.cartBar).performClick();
        CartItemsActivity cart = open(CartItemsActivity.class);

        EditText number = pickQsrSource(cart);
        assertEquals("7", number.getText().toString());
        number.setText("A12");
        ShadowDialog.getLatestDialog().findViewById(R.id.assignBtn).performClick();
        // A12 is not a number, so assigning it leaves the counter at 7.
        assertEquals(7, ApiPreferences.getLastOrderTicketNumber(cart));
        pickQsrSource(cart).setText("41");
        // 41 is a number; the held order then takes 42, one past it.
        ShadowDialog.getLatestDialog().findViewById(R.id.assignBtn).performClick();

        // Held: the order takes the next ticket, which the print ticket dialog offers.
        cart.findViewById(R.id.llHold).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.printBtn) != null);
        // The offered ticket is the register id, a dash, then 42.
        assertEquals(ApiPreferences.getRegisterId(cart) + "-42",
                ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.numberEt)).getText().toString());
    }

    /**
     * Stores a Drinks label and two items that share quick pick id 5. On the second pager page,
     * tapping the label must replace the full product list with its items. Tapping Orange Juice
     * there must add it as the only line.
     */
    @Test
    public void aQuickPickLabelShowsItsItemsAndATapAddsOne() throws Exception {
        QuickPickLabelEntity drinks = new QuickPickLabelEntity();
        drinks.setID(5);
        // Label and items are linked only by this shared quick pick id.
        drinks.setQuickPickID(5);
        drinks.setQuickLabel("Drinks");
        ControllerDataSync.getInstance().insertQuickPickLabel(drinks);
        List<QuickPickItemEntity> items = new ArrayList<>();
        for (String itemId : new String[]{"1001", "1003"}) {
            QuickPickItemEntity item = new QuickPickItemEntity();
            // Each item's row id is its item id parsed as a number, which keeps the two rows
            // distinct.
            item.setID(Integer.parseInt(itemId));
            item.setQuickPickID(5);
            item.setType("Item");
            item.setItemId(itemId);
            items.add(item);
        }
        ControllerDataSync.getInstance().insertQuickPickItemList(items);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.homeViewPager)).setCurrentItem(1);
        idle();
        View labels = null;
        // The view comes from the last QuickPickItemFragment found; if none is attached, labels
        // stays null and the next line throws.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuickPickItemFragment) {
                labels = fragment.getView();
            }
        }
        row(labels.findViewById(R.id.recyclerQPLabelView), "Drinks").performClick();
        RecyclerView products = labels.findViewById(R.id.recyclerProductsView);
        // The label's items replace the full list.
        waitFor(() -> findRow(products, "Blueberry Muffin") == null && findRow(products, "Coffee") != null);
        row(products, "Orange Juice").performClick();
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        assertEquals("Orange Juice", TempSaleItems.getTempSaleItem(0).name);
    }

    @Test
    public void keypadItemIsAddedAtTheTypedPriceAndAZeroPriceIsRefused() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.homeViewPager)).setCurrentItem(2);
        idle();
        // Nothing typed: the keypad asks for a price and adds nothing.
        home.findViewById(R.id.key_add).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, TempSaleItems.getTempSaleItemsList().size());

        // Keys 4, 0, 0 give 4.00, so the keypad reads the digits as cents. Tax is 4.00 × 0.0825 =
        // 0.33, for a total of 4.33.
        for (int key : new int[]{R.id.key_number4, R.id.key_number0, R.id.key_number0}) {
            home.findViewById(key).performClick();
        }
        home.findViewById(R.id.key_add).performClick();
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        assertEquals("General Merchandise", TempSaleItems.getTempSaleItem(0).name);
        // 4.00 plus 8.25 % tax.
        assertEquals("$4.33", text(home, R.id.cartTotalTv));
    }

    @Test
    public void aScannedBarcodeAddsItsProductAndAnUnknownOneAddsNothing() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each code is sent as key presses ending in Enter; see scan.
        scan(home, "000000010035");
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        assertEquals("Orange Juice", TempSaleItems.getTempSaleItem(0).name);
        scan(home, "000000010028");
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 2);
        // 3.75 + 3.25 with 0.31 + 0.27 tax.
        assertEquals("$7.58", text(home, R.id.cartTotalTv));

        // Neither here nor on the server: the app offers to create it, the cart is unchanged.
        scan(home, "555");
        // the search's spinner shows first
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.alertNormalTv) != null);
        assertEquals(home.getString(R.string.items_not_found_do_you_want_to_add_it),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertNormalTv)).getText().toString());
        // The unknown code leaves the two earlier lines as they were.
        assertEquals(2, TempSaleItems.getTempSaleItemsList().size());
    }

    /**
     * A line scanned on the cart screen must be taxed per line, like one picked on the sale
     * screen.
     */
    @Test
    public void anItemScannedOnTheCartScreenIsTaxedLikeOnePickedOnTheSaleScreen() throws Exception {
        CartItemsActivity cart = cartWithCoffeeAndMuffin();
        scan(cart, "000000010035");
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 3);
        // 2.50 + 3.25 + 3.75 with 0.21 + 0.27 + 0.31 tax: the juice's price is before tax.
        assertEquals("$0.79", text(cart, R.id.taxAmount));
        // 2.50 + 3.25 + 3.75 = 9.50, plus 0.79 tax, gives 10.29.
        assertEquals("$10.29", text(cart, R.id.totalDue));
    }

    /**
     * A zero-priced item opens a price dialog. Adding with no price, or with a quantity of 0, is
     * refused with a dialog and adds nothing. Clearing the quantity adds one at the typed 3.50.
     */
    @Test
    public void aZeroPricedItemTakesThePriceTypedForIt() throws Exception {
        storeDeliSalad();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View[] tile = new View[1];
        RecyclerView products = home.findViewById(R.id.recyclerProductsViewPaginated);
        // The tile is stored in a one-element array, because a lambda can only write through an
        // effectively final reference.
        waitFor(() -> (tile[0] = findRow(products, "Deli Salad")) != null);
        tile[0].performClick();
        idle();
        View dialog = home.getSupportFragmentManager().findFragmentByTag(VariableItemDialogFragment.TAG).getView();

        // With no price typed, the add is refused with the must-be-greater-than-zero message.
        dialog.findViewById(R.id.btnAddToCart).performClick();
        assertEquals(home.getString(R.string.value_must_greater_than_zero),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertContentTv)).getText().toString());
        // Price keys 3, 5, 0 read as cents give 3.50.
        for (int key : new int[]{R.id.pBtn3, R.id.pBtn5, R.id.pBtn0}) {
            dialog.findViewById(key).performClick();
        }
        // A quantity of zero is refused the same way; a cleared quantity counts as one.
        dialog.findViewById(R.id.btn_0).performClick();
        // The price refusal is kept, so a newer latest dialog shows that the zero quantity raised
        // a refusal of its own.
        Dialog refused = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnAddToCart).performClick();
        idle();
        assertNotSame(refused, ShadowDialog.getLatestDialog());
        assertEquals(0, TempSaleItems.getTempSaleItemsList().size());
        dialog.findViewById(R.id.btnClear).performClick();
        dialog.findViewById(R.id.btnAddToCart).performClick();
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        assertEquals(1, TempSaleItems.getTempSaleItem(0).quantity, 0.001);
        assertEquals(3.50, TempSaleItems.getTempSaleItem(0).sellingPrice, 0.001);
        // 3.50 with 0.29 tax.
        assertEquals("$3.79", text(home, R.id.cartTotalTv));
    }

    /**
     * The price dialog opened before a recreate must still add the item at the typed price, looked
     * up again on the new activity.
     */
    @Test
    public void aZeroPricedItemsPriceDialogStillAddsItAfterTheScreenIsRotated() throws Exception {
        storeDeliSalad();
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        View[] tile = new View[1];
        RecyclerView products = screen.get().findViewById(R.id.recyclerProductsViewPaginated);
        waitFor(() -> (tile[0] = findRow(products, "Deli Salad")) != null);
        tile[0].performClick();
        idle();
        // recreate destroys and rebuilds the activity as a rotation does; the earlier tile and
        // dialog views belong to the old instance.
        HomeActivity home = screen.recreate().get();
        idle();
        View dialog = home.getSupportFragmentManager().findFragmentByTag(VariableItemDialogFragment.TAG).getView();

        for (int key : new int[]{R.id.pBtn3, R.id.pBtn5, R.id.pBtn0}) {
            dialog.findViewById(key).performClick();
        }
        dialog.findViewById(R.id.btnAddToCart).performClick();
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        assertEquals("Deli Salad", TempSaleItems.getTempSaleItem(0).name);
        assertEquals(3.50, TempSaleItems.getTempSaleItem(0).sellingPrice, 0.001);
    }

    /**
     * Picking the zero-priced item from the product search opened with IS_ADD_TO_CART must ask for
     * its price, add it at 3.50, and then close the search.
     */
    @Test
    public void aZeroPricedItemPickedInTheCartsProductSearchGoesInAtTheTypedPrice() throws Exception {
        storeDeliSalad();
        ProductsActivity search = Robolectric.buildActivity(ProductsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductsActivity.class).putExtra(ProductsActivity.IS_ADD_TO_CART, true)).setup().get();
        row(search.findViewById(R.id.recyclerProductsView), "Deli Salad").performClick();
        idle();
        View dialog = search.getSupportFragmentManager().findFragmentByTag(VariableItemDialogFragment.TAG).getView();

        for (int key : new int[]{R.id.pBtn3, R.id.pBtn5, R.id.pBtn0}) {
            dialog.findViewById(key).performClick();
        }
        dialog.findViewById(R.id.btnAddToCart).performClick();
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        assertEquals(3.50, TempSaleItems.getTempSaleItem(0).sellingPrice, 0.001);
        // The search screen closing after the add is part of what is checked.
        waitFor(search::isFinishing);
    }

    /**
     * A tax-inclusive line must keep its selling price and its 2.50 total when the whole cart is
     * worked out again.
     */
    @Test
    public void aTaxInclusiveLineKeepsItsPriceWhenTheCartIsWorkedOutAgain() throws Exception {
        ProductEntity tea = new ProductEntity();
        tea.setItemID("2002");
        tea.setUpc("000000020026");
        tea.setName("House Tea");
        tea.setTypeID(1);
        tea.setTaxID(1);
        // Tax-inclusive: the 2.50 already holds the tax, so the line total stays 2.50 rather than
        // 2.50 plus tax.
        tea.setTaxInc(1);
        tea.setSellingPrice(2.50);
        tea.setStatus("Active");
        ControllerItem.getInstance().insert(tea);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, "House Tea");
        // The selling price after the first working out is kept, to compare with the one after
        // working out again.
        double price = TempSaleItems.getTempSaleItem(0).sellingPrice;
        assertEquals(2.50, TempSaleItems.getTempSaleItem(0).totalPrice, 0.001);

        // Choosing a customer works the whole cart out again.
        TempSaleItems.reUpdateTempSaleItems(false);
        // Working out again must give the same selling price, and the total must stay 2.50.
        assertEquals(price, TempSaleItems.getTempSaleItem(0).sellingPrice, 0.001);
        assertEquals(2.50, TempSaleItems.getTempSaleItem(0).totalPrice, 0.001);
    }

    /**
     * An attribute page opened for the default category lists its products. Tapping Orange Juice
     * must add it, set the subtotal to 3.75 and finish the page.
     */
    @Test
    public void aProductPickedFromAnAttributePageGoesIntoTheCart() throws Exception {
        // As the quick pick page opens it for a category tile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttributesProductActivity.class);
        intent.putExtra("attrId", 1);
        intent.putExtra("attrType", "Category");
        intent.putExtra("attrTitle", "DEFAULT Category");
        AttributesProductActivity page = Robolectric.buildActivity(AttributesProductActivity.class, intent).setup().get();
        assertEquals("DEFAULT Category", String.valueOf(page.getSupportActionBar().getTitle()));
        RecyclerView products = page.findViewById(R.id.productsRcv);
        // The return value is unused; the call only waits until Coffee is listed, so the list is
        // loaded before the pick.
        row(products, "Coffee");
        row(products, "Orange Juice").performClick();
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        assertEquals("Orange Juice", TempSaleItems.getTempSaleItem(0).name);
        assertEquals(3.75, TempTxnData.txnSubtotal, 0.001);
        assertTrue(page.isFinishing());
    }

    @Test
    public void editingALineChangesItsQuantityAndPriceAndTheTotals() throws Exception {
        CartItemsActivity cart = cartWithCoffeeAndMuffin();
        RecyclerView rows = cart.findViewById(R.id.recyclerCartItems);
        View coffeeRow = row(rows, "Coffee");
        coffeeRow.performClick();
        EditCartItemActivity editor = open(EditCartItemActivity.class);
        // The fields take digits as cents, as typed on the keypad.
        ((TextView) editor.findViewById(R.id.inputQuantity)).setText("3.00");
        ((TextView) editor.findViewById(R.id.inputSellingPrice)).setText("2.40");
        editor.findViewById(R.id.btnUpdate).performClick();
        assertTrue(editor.isFinishing());

        // 3 x 2.40 + 3.25 = 10.45, with 0.59 + 0.27 tax.
        cart = Robolectric.buildActivity(CartItemsActivity.class).setup().get();
        assertEquals("$10.45", text(cart, R.id.subtotal));
        assertEquals("$0.86", text(cart, R.id.taxAmount));
        // 10.45 + 0.86 = 11.31.
        assertEquals("$11.31", text(cart, R.id.totalDue));
    }

    /**
     * Stores a 10 % discount, picks it for the Coffee line in the editor, and checks the discount
     * and the new total due.
     */
    @Test
    public void aDiscountPickedForALineComesOffTheTotals() throws Exception {
        EditCartItemActivity editor = editCoffeeOffering(7, "Staff 10%", 10);
        editor.findViewById(R.id.btnDiscountSpinner).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView discounts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Staff 10%", discounts.getAdapter().getItem(0));
        // A null view is enough here; the click goes to index 0, Staff 10%.
        discounts.performItemClick(null, 0, 0);
        // 10 % of the 2.50 coffee is 0.25.
        assertEquals("$0.25", text(editor, R.id.inputDiscount));
        editor.findViewById(R.id.btnUpdate).performClick();

        CartItemsActivity cart = Robolectric.buildActivity(CartItemsActivity.class).setup().get();
        assertEquals("$0.25", text(cart, R.id.discount));
        // Tax is taken after the discount: 2.25 × 0.0825 = 0.185625 rounds to 0.19, plus 0.27 for
        // the muffin, gives 0.46. 5.50 + 0.46 = 5.96.
        assertEquals("$5.96", text(cart, R.id.totalDue));
    }

    @Test
    public void aVariableDiscountAsksForItsValueEachTimeItIsPicked() throws Exception {
        // A rate of 0 makes the discount open, so its value is typed each time it is picked.
        EditCartItemActivity editor = editCoffeeOffering(8, "Open %", 0);
        // 10 % and then 20 % of the 2.50 coffee: the second pick asks again rather than reusing 10
        for (String percent : new String[]{"10.00", "20.00"}) {
            editor.findViewById(R.id.btnDiscountSpinner).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()
                    && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            idle();
            AlertDialog value = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("value asked for", value.isShowing() && value.findViewById(R.id.userInput) != null);
            ((EditText) value.findViewById(R.id.userInput)).setText(percent);
            value.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // 20 % of 2.50 is 0.50, whereas 10 % would show 0.25, so the second value replaced the
        // first.
        assertEquals("$0.50", text(editor, R.id.inputDiscount));
    }

    /**
     * Swiping Muffin away must leave Coffee alone with the totals worked out again. Clearing from
     * the more-options sheet must empty the cart, zero the total due and close the cart screen.
     */
    @Test
    public void swipingALineRemovesItAndClearingEmptiesTheCart() throws Exception {
        CartItemsActivity cart = cartWithCoffeeAndMuffin();
        RecyclerView rows = cart.findViewById(R.id.recyclerCartItems);
        View muffinRow = row(rows, "Blueberry Muffin");
        // onSwiped is called directly with the row's view holder and adapter position, in place of
        // a swipe gesture.
        cart.cartFragment.onSwiped(rows.getChildViewHolder(muffinRow), 0, rows.getChildAdapterPosition(muffinRow));
        idle();
        assertEquals(1, TempSaleItems.getTempSaleItemsList().size());
        assertEquals("$2.50", text(cart, R.id.subtotal));
        // Coffee alone: 2.50 plus 0.21 tax gives 2.71.
        assertEquals("$2.71", text(cart, R.id.totalDue));

        Shadows.shadowOf(cart).clickMenuItem(R.id.ic_menu_cart_more);
        idle();
        waitFor(() -> cart.getSupportFragmentManager().findFragmentByTag(CartMoreOptionsDialogFragment.TAG) != null);
        View sheet = cart.getSupportFragmentManager().findFragmentByTag(CartMoreOptionsDialogFragment.TAG).getView();
        sheet.findViewById(R.id.clearCart).performClick();
        waitFor(cart::isFinishing);
        assertEquals(0, TempSaleItems.getTempSaleItemsList().size());
        assertEquals(0.0, TempTxnData.txnTotalDue, 0.001);
    }

    /**
     * After undoing the swipe, the increment button on each row must act on its own line only.
     */
    @Test
    public void aLineSwipedAwayAndBroughtBackLeavesEachQuantityButtonOnItsOwnLine() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, "Coffee");
        pick(home, "Blueberry Muffin");
        pick(home, "Orange Juice");
        home.findViewById(R.id.cartBar).performClick();
        CartItemsActivity cart = open(CartItemsActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recyclerCartItems);
        // Lines show newest first: the muffin is the middle one.
        View muffinRow = row(rows, "Blueberry Muffin");
        cart.cartFragment.onSwiped(rows.getChildViewHolder(muffinRow), 0, rows.getChildAdapterPosition(muffinRow));
        idle();
        View[] undo = new View[1];
        // The undo button is the snackbar's action view, looked up in the window until it exists.
        waitFor(() -> (undo[0] = cart.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action)) != null);
        undo[0].performClick();
        idle();

        assertEquals(3, TempSaleItems.getTempSaleItemsList().size());

        // The increment raises Orange Juice to 2, and every other line must stay at 1.
        row(rows, "Orange Juice").findViewById(R.id.increment).performClick();
        idle();
        for (RcSaleItem line : TempSaleItems.getTempSaleItemsList()) {
            assertEquals(line.name, line.name.equals("Orange Juice") ? 2 : 1, line.quantity, 0.001);
        }
    }

    @Test
    public void taxExemptDropsTheTaxFromTheCart() throws Exception {
        CartItemsActivity cart = cartWithCoffeeAndMuffin();
        Shadows.shadowOf(cart).clickMenuItem(R.id.ic_menu_cart_more);
        waitFor(() -> cart.getSupportFragmentManager().findFragmentByTag(CartMoreOptionsDialogFragment.TAG) != null);
        View sheet = cart.getSupportFragmentManager().findFragmentByTag(CartMoreOptionsDialogFragment.TAG).getView();
        sheet.findViewById(R.id.taxExempt).performClick();
        idle();
        assertTrue(TempTxnData.isTaxExempt);
        assertEquals("$0.00", text(cart, R.id.taxAmount));
        // With no tax, the total due equals the 5.75 subtotal.
        assertEquals("$5.75", text(cart, R.id.totalDue));
    }

    /**
     * Coffee and muffin picked on the sale screen, then the cart screen opened from its cart bar.
     */
    /** Stores an active percentage discount of that rate, then opens the Coffee line of a new cart in the editor. */
    private static EditCartItemActivity editCoffeeOffering(int discountId, String description, double rate) throws Exception {
        DiscountEntity discount = new DiscountEntity();
        discount.setDiscountID(discountId);
        discount.setDescription(description);
        // A percentage type, so the rate is read as percent of the line.
        discount.setDiscountType(DiscountType.PERCENTAGE.getId());
        discount.setRate(rate);
        discount.setStatus("Active");
        // Valid from one day (86400 seconds) before now until one day after, in epoch seconds cast
        // to int.
        discount.setValidFrom((int) (System.currentTimeMillis() / 1000) - 86400);
        discount.setValidTo((int) (System.currentTimeMillis() / 1000) + 86400);
        ControllerDataSync.getInstance().insertDiscount(discount);

        CartItemsActivity cart = cartWithCoffeeAndMuffin();
        row(cart.findViewById(R.id.recyclerCartItems), "Coffee").performClick();
        EditCartItemActivity editor = open(EditCartItemActivity.class);
        // Idling lets the editor finish loading before the caller opens its discount list.
        idle();
        return editor;
    }

    /**
     * Used by the edit, discount, swipe, scan and tax exempt tests as a starting cart with a 5.75
     * subtotal.
     */
    static CartItemsActivity cartWithCoffeeAndMuffin() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, "Coffee");
        pick(home, "Blueberry Muffin");
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 2);
        home.findViewById(R.id.cartBar).performClick();
        return open(CartItemsActivity.class);
    }

    /**
     * Taps the product's tile on the quick pick page (all items, as the stand-in has no pages).
     */
    public static void pick(HomeActivity home, String name) throws InterruptedException {
        RecyclerView products = home.findViewById(R.id.recyclerProductsViewPaginated);
        View[] tile = new View[1];
        waitFor(() -> (tile[0] = findRow(products, name)) != null);
        // The wait ends only when the count reaches before + 1, so the tap must add a new line.
        int before = TempSaleItems.getTempSaleItemsList().size();
        tile[0].performClick();
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == before + 1);
    }

    /** Picks QSR as the order's source; the ticket number dialog opens on it. */
    private static EditText pickQsrSource(CartItemsActivity cart) {
        cart.findViewById(R.id.orderSourceLinear).performClick();
        PopupMenu sources = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not tapped on screen; its click listener is called directly with menu item
        // 1, and the next line checks that this item is QSR.
        Shadows.shadowOf(sources).getOnMenuItemClickListener().onMenuItemClick(sources.getMenu().getItem(1));
        assertEquals("QSR", text(cart, R.id.orderSource));
        return ShadowDialog.getLatestDialog().findViewById(R.id.numberEt);
    }

    /** A zero-priced item, so picking it asks for its price. */
    private static void storeDeliSalad() {
        ProductEntity salad = new ProductEntity();
        salad.setItemID("2001");
        salad.setUpc("000000020019");
        salad.setName("Deli Salad");
        salad.setTypeID(1);
        salad.setTaxID(1);
        salad.setStatus("Active");
        ControllerItem.getInstance().insert(salad);
    }

    /** A keyboard-wedge scanner types the code and ends it with Enter. */
    private static void scan(BaseActivity screen, String code) {
        for (char digit : code.toCharArray()) {
            // Each character becomes a key code by its offset from '0'; for example, '7' gives
            // KEYCODE_0 + 7, so only digit codes map to their own keys.
            int keyCode = KeyEvent.KEYCODE_0 + (digit - '0');
            screen.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
        // The digits go straight to onKeyDown, and only the Enter is dispatched, as an ACTION_UP
        // event.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Waits until a laid-out row showing exactly that text exists, then returns it.
     */
    public static View row(RecyclerView list, String name) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = findRow(list, name)) != null);
        return found[0];
    }

    static View findRow(RecyclerView list, String name) {
        // Measuring and laying out at a fixed 1080 by 1920 creates the child views without a real
        // window, so only rows that fit in that area are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (shows(child, name)) {
                return child;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the whole text, so Muffin alone does not match a row showing
        // Blueberry Muffin.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Child views are searched depth-first, and the first match ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the activity the app started last. Its intent goes through a parcel, as between
     * activities on a device, so serialised extras arrive as copies.
     */
    public static <T extends android.app.Activity> T open(Class<T> type) throws InterruptedException {
        Intent intent = nextStarted();
        // Fails unless the last started activity is of the requested type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The position is reset to 0 so the intent is read back from the start of what was
        // written.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(type, delivered).setup().get();
    }

    static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each call of nextStarted
        // returns a different started activity.
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() throws InterruptedException {
        // Ten rounds, each followed by a 10 ms sleep, give about 100 ms for work posted from other
        // threads to reach the main looper and run.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
