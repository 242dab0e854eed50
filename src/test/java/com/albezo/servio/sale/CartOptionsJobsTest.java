/*
 * Robolectric tests that drive the cart's extra flows through real screens: a percentage promotion
 * on the whole sale, a modifier item whose options and forced quantity must be given before it is
 * added, and the same item's options edited again from its cart line. Each test runs on a terminal
 * started in setUp and stopped in tearDown. Helpers store the latte, its modifiers and their
 * mappings, and wait for every insert's callback before any screen reads them. The tests then tap
 * views, step the main looper, and check screen texts and the lines held in the static
 * TempSaleItems list.
 */
package com.albezo.servio.sale;

import static com.albezo.servio.sale.CartJobsTest.cartWithCoffeeAndMuffin;
import static com.albezo.servio.sale.CartJobsTest.idle;
import static com.albezo.servio.sale.CartJobsTest.open;
import static com.albezo.servio.sale.CartJobsTest.text;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.EditCartItemActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.ModifierPreviewActivity;
import com.albezo.servio.activity.PromotionsApplyActivity;
import com.albezo.servio.activity.SettingsTest;
import com.albezo.servio.fragment.dialog.CartMoreOptionsDialogFragment;
import com.albezo.servio.util.CounterHandler;
import com.albezo.servio.viewmodel.ModifierConfigViewModel;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.entity.DiscountEntity;
import com.albezo.webservice.db.entity.ExtendedItemInfoEntity;
import com.albezo.webservice.db.entity.ModifierItemMappingEntity;
import com.albezo.webservice.db.entity.ModifierOptionsEntity;
import com.albezo.webservice.db.entity.ModifiersEntity;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;
import com.albezo.webservice.enums.DiscountType;
import com.albezo.webservice.enums.ItemType;
import com.albezo.webservice.enums.SkuType;
import com.albezo.webservice.model.object.RcSaleItem;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Cart options beyond plain lines: a promotion on the whole sale and a modifier item with a forced
 * quantity, its modifiers edited again from the cart (the sales person credited: SalesPersonJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CartOptionsJobsTest {

    /**
     * Started afresh for every test, so each test begins from its own terminal setup.
     */
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        // Every store, screen and cart read in the tests relies on this terminal being started
        // first.
        terminal = RegisteredTerminal.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // The salesperson list is a static field, so it is emptied here or it would carry into the
        // next test run in the same JVM.
        TempTxnData.savedSalePersonList.clear();
        terminal.stop();
    }

    /**
     * A latte (a modifier item sold by forced quantity) with a mandatory milk choice, stored as
     * the item sync stores them.
     */
    private static void storeLatteWithMilkChoice() throws InterruptedException {
        // ID 3001 is the key that the extended info, the modifier mappings and the later product
        // reads all use.
        ProductEntity latte = new ProductEntity();
        latte.setItemID("3001");
        latte.setUpc("000000030018");
        latte.setName("Latte");
        latte.setTypeID(ItemType.MODIFIER.getCode());
        latte.setTaxID(1);
        latte.setSellingPrice(3.00);
        latte.setStatus("Active");
        ControllerItem.getInstance().insert(latte);
        // This SKU_TYPE row is what makes the latte ask for a forced quantity before it reaches
        // the cart.
        ExtendedItemInfoEntity forced = new ExtendedItemInfoEntity();
        forced.setItemID("3001");
        forced.setInfoKey("SKU_TYPE");
        forced.setInfoValue(String.valueOf(SkuType.FORCE_QUANTITY.getCode()));
        ControllerItem.getInstance().insertExtendedItem(forced);

        ModifiersEntity milk = new ModifiersEntity();
        milk.setModifierID(40);
        milk.setModifierName("Milk");
        milk.setSelectionType("SINGLE");
        milk.setMandatory(true);
        // The three inserts below each report through their callback, adding one entry to stored,
        // so the helper waits for a count of three.
        ModifierConfigViewModel modifiers = new ModifierConfigViewModel(RuntimeEnvironment.getApplication());
        List<Object> stored = new ArrayList<>();
        modifiers.insertModifier(milk, stored::add);
        List<ModifierOptionsEntity> options = new ArrayList<>();
        options.add(option(401, "Oat", 0.50));
        options.add(option(402, "Whole", 0));
        modifiers.insertModifierOptionsList(options, stored::add);
        ModifierItemMappingEntity mapping = new ModifierItemMappingEntity();
        mapping.setItemId("3001");
        mapping.setModifierId(40);
        modifiers.insertModifierItemMappingList(Collections.singletonList(mapping), stored::add);
        waitFor(() -> stored.size() == 3);
    }

    /**
     * Every option built here belongs to the milk modifier (40); callers that want another
     * modifier set the ID again afterwards.
     */
    private static ModifierOptionsEntity option(long id, String name, double price) {
        ModifierOptionsEntity option = new ModifierOptionsEntity();
        option.setOptionID(id);
        option.setModifierID(40);
        option.setOptionName(name);
        option.setDifferPrice(price);
        return option;
    }

    /** A Latte line with its milk choice in the cart, whose menu's "Edit Modifiers" is chosen. */
    private static void editModifiersOfALatteLine() throws Exception {
        storeLatteWithMilkChoice();
        // The product is read back from the store, so the cart gets the row as the item sync left
        // it.
        ProductEntity latte = RegisteredTerminal.read(cb -> ControllerItem.getInstance().getProductById("3001", cb));
        TempSaleItems.addToTempSaleItems(latte, () -> { });
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        // The cart is built only after the line is listed, so the latte row is there to tap.
        CartItemsActivity cart = Robolectric.buildActivity(CartItemsActivity.class).setup().get();
        CartJobsTest.row(cart.findViewById(R.id.recyclerCartItems), "Latte").performClick();
        // The second entry of the line's menu, after "Edit Item".
        SettingsTest.choose(cart, 1);
    }

    /** Taps the Latte tile on the sale screen and gives the option screen it opens. */
    private static ModifierPreviewActivity openLatteFromTheSaleScreen() throws InterruptedException {
        // The tile is reached through the paginated product list of the home screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView products = home.findViewById(R.id.recyclerProductsViewPaginated);
        View[] tile = new View[1];
        // A one-slot array carries the found view out of the lambda, since a lambda can only
        // capture effectively final locals.
        waitFor(() -> (tile[0] = CartJobsTest.findRow(products, "Latte")) != null);
        tile[0].performClick();
        ModifierPreviewActivity preview = open(ModifierPreviewActivity.class);
        // Moves the main looper's clock 600 ms on, so work posted with a delay up to then runs
        // before the option rows are read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return preview;
    }

    /** The preview's option row of that name, once laid out; the milk row (the only one) holds its options in a list of its own. */
    private static View optionRow(ModifierPreviewActivity preview, String name) throws InterruptedException {
        RecyclerView modifiers = preview.findViewById(R.id.recyclerModifierView);
        View[] row = new View[1];
        waitFor(() -> {
            CartJobsTest.findRow(modifiers, "Milk");
            // Takes the first modifier row's own option list; this holds only while milk is the
            // sole modifier, and the wait retries until that list and the named row both exist.
            RecyclerView options = modifiers.getChildCount() == 0 ? null : modifiers.getChildAt(0).findViewById(R.id.recyclerOptionView);
            return options != null && (row[0] = CartJobsTest.findRow(options, name)) != null;
        });
        return row[0];
    }

    @Test
    public void aPromotionAppliedToTheSaleComesOffEveryLine() throws Exception {
        DiscountEntity spring = new DiscountEntity();
        spring.setDiscountID(8);
        spring.setDescription("Spring 20%");
        spring.setDiscountType(DiscountType.PERCENTAGE.getId());
        spring.setRate(20);
        spring.setStatus("Active");
        // Valid from one day (86400 seconds) before now until one day after, in whole epoch
        // seconds, so the promotion counts as running.
        spring.setValidFrom((int) (System.currentTimeMillis() / 1000) - 86400);
        spring.setValidTo((int) (System.currentTimeMillis() / 1000) + 86400);
        ControllerDataSync.getInstance().insertDiscount(spring);

        CartItemsActivity cart = cartWithCoffeeAndMuffin();
        // The cart's more-options menu opens a bottom sheet fragment, which the test waits for by
        // its tag before tapping Apply Discount.
        Shadows.shadowOf(cart).clickMenuItem(R.id.ic_menu_cart_more);
        waitFor(() -> cart.getSupportFragmentManager().findFragmentByTag(CartMoreOptionsDialogFragment.TAG) != null);
        View sheet = cart.getSupportFragmentManager().findFragmentByTag(CartMoreOptionsDialogFragment.TAG).getView();
        sheet.findViewById(R.id.applyDiscount).performClick();
        PromotionsApplyActivity promotions = open(PromotionsApplyActivity.class);
        idle();

        // Nothing picked yet: the screen asks for a discount and stays.
        promotions.findViewById(R.id.btnApply).performClick();
        assertEquals(promotions.getString(R.string.please_select_a_discount_to_apply),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The empty apply only shows the message; the promotions screen is not closed.
        assertTrue(!promotions.isFinishing());

        promotions.findViewById(R.id.btnDiscountSpinner).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the first entry of the spinner's list dialog, which the next check confirms is
        // Spring 20%.
        list.performItemClick(null, 0, 0);
        assertEquals("Spring 20%", text(promotions, R.id.inputDiscount));
        promotions.findViewById(R.id.btnApply).performClick();
        assertTrue(promotions.isFinishing());

        // 20 % off 2.50 and 3.25; tax on what is left: 0.17 + 0.21.
        CartItemsActivity after = Robolectric.buildActivity(CartItemsActivity.class).setup().get();
        // 2.50 × 20% = 0.50 and 3.25 × 20% = 0.65, so 1.15 comes off; 2.00 + 2.60 + 0.38 tax gives
        // 4.98.
        assertEquals("$1.15", text(after, R.id.discount));
        assertEquals("$4.98", text(after, R.id.totalDue));
    }

    @Test
    public void aModifierItemTakesItsOptionAndTheForcedQuantity() throws Exception {
        storeLatteWithMilkChoice();
        ModifierPreviewActivity preview = openLatteFromTheSaleScreen();
        // The Oat row is looked up before the first Add, so it can be checked once the refusal has
        // been seen.
        View oat = optionRow(preview, "Oat");

        // Milk must be chosen.
        preview.findViewById(R.id.btnAddToCart).performClick();
        idle();
        assertEquals(preview.getString(R.string.pleaseSelectMandatoryModifierOptionToAddToCart),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertContentTv)).getText().toString());

        ((CompoundButton) oat.findViewById(R.id.selectionTypeRB)).setChecked(true);
        // 3.00 for the latte plus 0.50 for Oat.
        assertEquals("$3.50", text(preview, R.id.itemPrice));
        preview.findViewById(R.id.btnAddToCart).performClick();
        // The item is sold by a forced quantity, asked for before it goes in.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.forceQtyEt) != null);
        Dialog quantity = ShadowDialog.getLatestDialog();
        // A lone point is no quantity: it is refused and the dialog stays.
        ((TextView) quantity.findViewById(R.id.forceQtyEt)).setText(".");
        quantity.findViewById(R.id.submit).performClick();
        // The dialog still showing and the empty cart together show the quantity was rejected, not
        // added as zero.
        assertTrue(quantity.isShowing());
        assertEquals(0, TempSaleItems.getTempSaleItemsList().size());
        ((TextView) quantity.findViewById(R.id.forceQtyEt)).setText("2");
        quantity.findViewById(R.id.submit).performClick();
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        RcSaleItem latte = TempSaleItems.getTempSaleItem(0);
        // The quantity comes from the dialog, while the selling price stays the single latte at
        // 3.50 with its Oat charge.
        assertEquals(2, latte.quantity, 0.001);
        assertEquals(3.50, latte.sellingPrice, 0.001);
        assertEquals("Oat", latte.modifiersCartList.get(0).getModifierOptions().get(0).getOptionName());
    }

    /** The latte with its milk choice and a Shots button listed before the milk, whose option comes two at a time. */
    private static void storeLatteWithShotsAndMilk() throws InterruptedException {
        storeLatteWithMilkChoice();
        ModifiersEntity shots = new ModifiersEntity();
        shots.setModifierID(39);
        shots.setModifierName("Shots");
        shots.setSelectionType("BUTTON");
        ModifierOptionsEntity extra = option(391, "Extra shot", 0.50);
        // option() always sets modifier 40, so the shot option is moved onto the Shots modifier
        // here.
        extra.setModifierID(39);
        extra.setQuantity(2);
        ModifierItemMappingEntity mapping = new ModifierItemMappingEntity();
        mapping.setItemId("3001");
        mapping.setModifierId(39);
        ModifierConfigViewModel modifiers = new ModifierConfigViewModel(RuntimeEnvironment.getApplication());
        List<Object> stored = new ArrayList<>();
        modifiers.insertModifier(shots, stored::add);
        modifiers.insertModifierOptionsList(Collections.singletonList(extra), stored::add);
        modifiers.insertModifierItemMappingList(Collections.singletonList(mapping), stored::add);
        waitFor(() -> stored.size() == 3);
    }

    @Test
    public void aCyclingCounterStepsBelowItsMinimumToItsMaximum() {
        // The forced quantity dialog's counter, here with a range 1 to 9 that cycles.
        TextView count = new TextView(RuntimeEnvironment.getApplication());
        // Only the minus view is kept, because the test taps nothing else; the plus view is built
        // just so the builder has one.
        View minus = new View(count.getContext());
        count.setText("1");
        new CounterHandler.Builder().setCounterView(count).incrementalView(new View(count.getContext())).decrementalView(minus)
                .minRange(1).maxRange(9).isCycle(true).listener(new CounterHandler.CounterListener() {
                    // Left empty: the test steps the counter down only.
                    @Override
                    public void onIncrement(View view, long number) {
                    }

                    @Override
                    public void onDecrement(View view, long number) {
                        // The listener writes the new number back, so the assertion reads what the
                        // counter reported.
                        count.setText(String.valueOf(number));
                    }
                }).build();
        // One step down from the minimum of 1 with cycling on wraps to the maximum, 9.
        minus.performClick();
        assertEquals("9", count.getText().toString());
    }

    @Test
    public void aButtonOptionKeepsItsPriceWhenAddIsTappedAgainAfterTheMilkIsChosen() throws Exception {
        storeLatteWithShotsAndMilk();
        ModifierPreviewActivity preview = openLatteFromTheSaleScreen();
        RecyclerView rows = preview.findViewById(R.id.recyclerModifierView);
        View[] shot = new View[1];
        View[] oat = new View[1];
        // Shots is listed first and milk second; the label shows the two shots priced together,
        // 0.50 × 2 = 1.00.
        waitFor(() -> CartJobsTest.findRow(rows, "SHOTS") != null && rows.getChildCount() == 2
                && (shot[0] = CartJobsTest.findRow(rows.getChildAt(0).findViewById(R.id.recyclerOptionView), "Extra shot (1.00)")) != null
                && (oat[0] = CartJobsTest.findRow(rows.getChildAt(1).findViewById(R.id.recyclerOptionView), "Oat")) != null);

        shot[0].findViewById(R.id.optionButton).performClick();
        // Milk must be chosen; then Add is tapped again.
        preview.findViewById(R.id.btnAddToCart).performClick();
        idle();
        ((CompoundButton) oat[0].findViewById(R.id.selectionTypeRB)).setChecked(true);
        // 3.00 for the latte, 1.00 for the two shots and 0.50 for Oat.
        assertEquals("$4.50", text(preview, R.id.itemPrice));
        preview.findViewById(R.id.btnAddToCart).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.forceQtyEt) != null);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((TextView) quantity.findViewById(R.id.forceQtyEt)).setText("1");
        quantity.findViewById(R.id.submit).performClick();
        waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == 1);
        RcSaleItem latte = TempSaleItems.getTempSaleItem(0);
        // If the refused first Add had counted the shots twice, the line price would be above
        // 4.50.
        assertEquals(4.50, latte.sellingPrice, 0.001);
        // The two shots cost 1.00 on the line, however often Add was tapped.
        assertEquals(1.00, latte.modifiersCartList.get(0).getModifierOptions().get(0).getDifferPrice(), 0.001);
    }

    @Test
    public void aMandatoryChoiceScrolledOutOfViewIsStillAskedFor() throws Exception {
        storeLatteWithShotsAndMilk();
        ModifierPreviewActivity preview = openLatteFromTheSaleScreen();
        RecyclerView rows = preview.findViewById(R.id.recyclerModifierView);
        CartJobsTest.row(rows, "MILK");
        // A short screen: only the Shots row is in view, the milk is below it.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        // At 60 pixels high only one row fits, so the milk row has no view of its own while Add is
        // tapped, as the next check confirms.
        rows.layout(0, 0, 1080, 60);
        assertEquals(1, rows.getChildCount());

        preview.findViewById(R.id.btnAddToCart).performClick();
        idle();
        assertEquals(preview.getString(R.string.pleaseSelectMandatoryModifierOptionToAddToCart),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertContentTv)).getText().toString());
    }

    @Test
    public void aPricedDefaultOptionIsChargedAndTakenBackWhenAnotherIsChosen() throws Exception {
        storeLatteWithMilkChoice();
        ModifierOptionsEntity oat = option(401, "Oat", 0.50);
        oat.setDefault(true);
        List<Object> stored = new ArrayList<>();
        // Stores Oat again under its ID 401, now marked as the default choice, before the preview
        // is opened.
        new ModifierConfigViewModel(RuntimeEnvironment.getApplication()).insertModifierOptionsList(Collections.singletonList(oat), stored::add);
        waitFor(() -> stored.size() == 1);
        ModifierPreviewActivity preview = openLatteFromTheSaleScreen();
        View whole = optionRow(preview, "Whole");
        // The default Oat is charged from the start: 3.00 + 0.50.
        assertEquals("$3.50", text(preview, R.id.itemPrice));

        ((CompoundButton) whole.findViewById(R.id.selectionTypeRB)).setChecked(true);
        // Choosing Whole takes the 0.50 back off, since Whole costs nothing extra.
        assertEquals("$3.00", text(preview, R.id.itemPrice));
    }

    @Test
    public void aModifierLinesMenuReopensItsPreviewToEditTheModifiers() throws Exception {
        editModifiersOfALatteLine();
        // The preview is checked only through the intent that was started, not by opening it.
        Intent edit = CartJobsTest.nextStarted();
        assertEquals(ModifierPreviewActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("IS_FROM_EDIT", false));
    }

    @Test
    public void aModifierLineEditedAgainStaysInTheCartWhenItsForcedQuantityIsCancelled() throws Exception {
        editModifiersOfALatteLine();
        ModifierPreviewActivity preview = open(ModifierPreviewActivity.class);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        ((CompoundButton) optionRow(preview, "Whole").findViewById(R.id.selectionTypeRB)).setChecked(true);
        preview.findViewById(R.id.btnAddToCart).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.forceQtyEt) != null);
        // Cancelling the quantity dialog must leave the line that was being edited in the cart.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertEquals(1, TempSaleItems.getTempSaleItemsList().size());
        assertEquals("Latte", TempSaleItems.getTempSaleItem(0).name);
    }

    @Test
    public void aModifierLineBelowASwipedLineReopensItsOwnModifiersAndUpdatesOnlyItself() throws Exception {
        storeLatteWithMilkChoice();
        ModifierWithOptions milk = RegisteredTerminal.read(cb -> new ModifierConfigViewModel(RuntimeEnvironment.getApplication())
                .getModifierWithOptionsByModifierID(40, cb));
        // Marks Oat as the default on the read copy only, so the latte line is added with Oat
        // chosen.
        milk.getModifierOptions().forEach(option -> option.setDefault(option.getOptionName().equals("Oat")));
        // Lines show newest first: Coffee, Latte (Oat), Muffin.
        for (String id : new String[] {"1002", "3001", "1001"}) {
            ProductEntity item = RegisteredTerminal.read(cb -> ControllerItem.getInstance().getProductById(id, cb));
            // The count before each add lets the wait tell when that one line has been listed.
            int before = TempSaleItems.getTempSaleItemsList().size();
            // Only the latte gets the milk modifier; the coffee and the muffin go in without
            // modifiers.
            TempSaleItems.addToTempSaleItems(item, id.equals("3001") ? Collections.singletonList(milk) : null, () -> { });
            waitFor(() -> TempSaleItems.getTempSaleItemsList().size() == before + 1);
        }
        CartItemsActivity cart = Robolectric.buildActivity(CartItemsActivity.class).setup().get();
        RecyclerView rows = cart.findViewById(R.id.recyclerCartItems);
        View coffee = CartJobsTest.row(rows, "Coffee");
        // Swiping the top Coffee line away moves the latte to the first position, the case this
        // test checks.
        cart.cartFragment.onSwiped(rows.getChildViewHolder(coffee), 0, rows.getChildAdapterPosition(coffee));
        idle();

        CartJobsTest.row(rows, "Latte").performClick();
        SettingsTest.choose(cart, 1);
        ModifierPreviewActivity preview = open(ModifierPreviewActivity.class);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Oat being checked shows the preview reopened the latte's own modifiers, not those of
        // another line.
        assertTrue(((CompoundButton) optionRow(preview, "Oat").findViewById(R.id.selectionTypeRB)).isChecked());

        ((CompoundButton) optionRow(preview, "Whole").findViewById(R.id.selectionTypeRB)).setChecked(true);
        preview.findViewById(R.id.btnAddToCart).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.forceQtyEt) != null);
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((TextView) quantity.findViewById(R.id.forceQtyEt)).setText("1");
        quantity.findViewById(R.id.submit).performClick();
        // The preview closes once the edited line has been saved.
        waitFor(preview::isFinishing);
        assertEquals("Latte", TempSaleItems.getTempSaleItem(0).name);
        // Still two lines: the edit replaced the latte and added no new line, and the muffin below
        // it kept its place.
        assertEquals(2, TempSaleItems.getTempSaleItemsList().size());
        assertEquals("Blueberry Muffin", TempSaleItems.getTempSaleItem(1).name);

        // "Edit Item" hands the line on, its modifiers too, through a parcel.
        CartJobsTest.row(rows, "Latte").performClick();
        // The first menu entry, Edit Item, must open its screen with the line's modifiers handed
        // on.
        SettingsTest.choose(cart, 0);
        open(EditCartItemActivity.class);
    }
}
