/*
 * Exercises product and quick pick page screens on a terminal that setUp registers with
 * RegisteredTerminal and tearDown stops, so each test starts from the data that registration
 * loads. Products are added, scanned, edited and viewed through AddEditProductsActivity, whose
 * mode comes from intent extras. Results are checked in the local database through ControllerItem
 * and ControllerQuickPick and, for stock, in the records the terminal's server has stored. The
 * quick pick test creates the menu on the server and stores it locally, then saves a page and
 * reopens it from the sale screen's popup menu to add two items. Dialogs are confirmed with
 * PeopleJobsTest.confirm and list rows are reached with CartJobsTest helpers.
 */
package com.albezo.servio.backoffice;

import static com.albezo.servio.backoffice.PeopleJobsTest.confirm;
import static com.albezo.servio.RegisteredTerminal.read;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.RegisteredTerminal.waitForRead;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.AddEditProductsActivity;
import com.albezo.servio.activity.AddQuickPageDetailsActivity;
import com.albezo.servio.activity.AddQuickPickPageActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.fragment.AddQuickPageItemsFragment;
import com.albezo.servio.sale.CartJobsTest;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.entity.QuickPickMenuEntity;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;
import com.albezo.webservice.db.entity.ProductEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Products (add, edit, view) and quick pick pages on a registered terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {

    /**
     * The Robolectric application, used for the terminal, the intents and the web service calls.
     */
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
    public void addedProductsNeedANameAndAreStoredOneAfterAnother() throws Exception {
        AddEditProductsActivity screen = Robolectric.buildActivity(AddEditProductsActivity.class).setup().get();
        TextView department = screen.findViewById(R.id.inputDepartment);
        // Waits for the department field to show DEFAULT before typing, as the form fills it after
        // setup.
        waitFor(() -> "DEFAULT".equals(department.getText().toString()));
        EditText itemId = screen.findViewById(R.id.inputItemID);
        EditText name = screen.findViewById(R.id.inputItemName);

        itemId.setText("2001");
        // With only the item ID filled, saving must stop at the empty name field.
        screen.findViewById(R.id.btnAddUpdateProduct).performClick();
        assertEquals(screen.getString(R.string.empty_input_error_msg), String.valueOf(name.getError()));

        name.setText("Green Tea");
        ((EditText) screen.findViewById(R.id.inputSellingPrice)).setText("2.75");
        ((EditText) screen.findViewById(R.id.inputQuantity)).setText("5");
        screen.findViewById(R.id.btnAddUpdateProduct).performClick();
        confirm("Product added successfully");
        // The form is cleared for the next product.
        waitFor(() -> itemId.length() == 0 && name.length() == 0);

        // The second product goes through the same screen, which stays open after the first save.
        itemId.setText("2002");
        name.setText("Scone");
        ((EditText) screen.findViewById(R.id.inputSellingPrice)).setText("3.10");
        ((EditText) screen.findViewById(R.id.inputQuantity)).setText("12");
        screen.findViewById(R.id.btnAddUpdateProduct).performClick();
        confirm("Product added successfully");

        // Both products are read back from the local database; prices and counts are doubles
        // compared within 0.001.
        ProductEntity tea = waitForRead(cb -> ControllerItem.getInstance().getProductById("2001", cb));
        assertEquals("Green Tea", tea.getName());
        assertEquals(2.75, tea.getSellingPrice(), 0.001);
        assertEquals(5, tea.getQuantityOnHand(), 0.001);
        ProductEntity scone = waitForRead(cb -> ControllerItem.getInstance().getProductById("2002", cb));
        assertEquals(3.10, scone.getSellingPrice(), 0.001);
        assertEquals(12, scone.getQuantityOnHand(), 0.001);
        // the second is taxed as the first, and the stand-in holds each one's opening stock once
        assertEquals(1, tea.getTaxID());
        assertEquals(1, scone.getTaxID());
        // The server record may arrive after the local one, so the test waits for product 2002's
        // count of 12 before reading 2001's count of 5 directly.
        waitFor(() -> onHand("2002") == 12);
        assertEquals(5, onHand("2001"), 0.001);
        // Adding does not close the screen, unlike an update.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void productFoundInTheMasterCatalogueIsSavedWithItsUpc() throws Exception {
        AddEditProductsActivity screen = Robolectric.buildActivity(AddEditProductsActivity.class).setup().get();
        TextView department = screen.findViewById(R.id.inputDepartment);
        waitFor(() -> "DEFAULT".equals(department.getText().toString()));
        EditText name = screen.findViewById(R.id.inputItemName);
        // scanned with the camera (zxing) of this generic device
        Shadows.shadowOf(screen).clickMenuItem(R.id.ic_menu_scan);
        Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "000000020010"));
        // The name is filled in from the catalogue lookup of the scanned code, and the item ID
        // field takes the code itself.
        waitFor(() -> "Sparkling Water 500ml".equals(name.getText().toString()));
        assertEquals("000000020010", ((EditText) screen.findViewById(R.id.inputItemID)).getText().toString());
        screen.findViewById(R.id.btnAddUpdateProduct).performClick();
        confirm("Product added successfully");
        ProductEntity water = waitForRead(cb -> ControllerItem.getInstance().getProductById("000000020010", cb));
        // The scanned code is stored both as the item ID and as the UPC.
        assertEquals("000000020010", water.getUpc());
    }

    /**
     * Looks the item up among the product records the terminal's server has stored and returns its
     * quantityOnHand, or -1 when no record has that itemId; for example 12 for 2002 once the
     * second save has reached the server.
     */
    private double onHand(String itemId) {
        return terminal.server().stored("products").stream().filter(p -> itemId.equals(p.get("itemId").getAsString()))
                .findFirst().map(p -> p.get("quantityOnHand").getAsDouble()).orElse(-1d);
    }

    @Test
    public void editedProductKeepsItsIdAndStoresTheNewNameAndPrice() throws Exception {
        // Product 1001 comes from the data loaded at registration; passing it with IS_UPDATE opens
        // the screen in update mode.
        ProductEntity coffee = read(cb -> ControllerItem.getInstance().getProductById("1001", cb));
        Intent edit = new Intent(context, AddEditProductsActivity.class);
        edit.putExtra(AddEditProductsActivity.IS_UPDATE, true);
        edit.putExtra(AddEditProductsActivity.PRODUCT_OBJECT, coffee);
        AddEditProductsActivity screen = Robolectric.buildActivity(AddEditProductsActivity.class, edit).setup().get();
        TextView department = screen.findViewById(R.id.inputDepartment);
        waitFor(() -> "DEFAULT".equals(department.getText().toString()));
        // In update mode the ID cannot be changed and the button shows the update label.
        assertFalse(screen.findViewById(R.id.inputItemID).isEnabled());
        assertEquals(screen.getString(R.string.label_update_item),
                ((TextView) screen.findViewById(R.id.btnAddUpdateProduct)).getText().toString());

        ((EditText) screen.findViewById(R.id.inputItemName)).setText("House Coffee");
        ((EditText) screen.findViewById(R.id.inputSellingPrice)).setText("2.95");
        screen.findViewById(R.id.btnAddUpdateProduct).performClick();
        confirm("Product updated successfully");
        // Unlike adding, a successful update closes the screen.
        assertTrue(screen.isFinishing());
        // The product is read again from the database until the new name shows, then the price of
        // 2.95 is checked.
        waitFor(() -> "House Coffee".equals(RegisteredTerminal.<ProductEntity>read(
                cb -> ControllerItem.getInstance().getProductById("1001", cb)).getName()));
        assertEquals(2.95, RegisteredTerminal.<ProductEntity>read(
                cb -> ControllerItem.getInstance().getProductById("1001", cb)).getSellingPrice(), 0.001);
    }

    @Test
    public void viewedProductShowsTheStockOnHandAndOpensForEditFromTheMenu() throws Exception {
        ProductEntity juice = read(cb -> ControllerItem.getInstance().getProductById("1003", cb));
        // A stale local count: the screen shows the server's.
        juice.setQuantityOnHand(0);
        Intent view = new Intent(context, AddEditProductsActivity.class);
        view.putExtra(AddEditProductsActivity.IS_VIEW_PRODUCT, true);
        view.putExtra(AddEditProductsActivity.PRODUCT_OBJECT, juice);
        AddEditProductsActivity screen = Robolectric.buildActivity(AddEditProductsActivity.class, view).setup().get();
        // IS_VIEW_PRODUCT gives the view title and hides the save button.
        assertEquals(screen.getString(R.string.title_activity_view_product), screen.getTitle().toString());
        assertFalse(screen.findViewById(R.id.btnAddUpdateProduct).isShown());
        EditText quantity = screen.findViewById(R.id.inputQuantity);
        // The quantity on hand comes from the server.
        waitFor(() -> "25".equals(quantity.getText().toString()) && quantity.isShown());

        // The edit menu item turns the same screen into the edit form: new title, save button
        // shown, quantity field hidden.
        Shadows.shadowOf(screen).clickMenuItem(R.id.ic_menu_edit);
        assertEquals(screen.getString(R.string.title_activity_edit_product), screen.getTitle().toString());
        assertTrue(screen.findViewById(R.id.btnAddUpdateProduct).isShown());
        assertFalse(quantity.isShown());
    }

    @Test
    public void quickPickPageNeedsANameAndIsSavedWithThePickedColour() throws Exception {
        // The store's quick pick menu, as registration creates it.
        QuickPickMenuEntity menu = new QuickPickMenuEntity();
        menu.setName("Servio QUICK PICK");
        menu.setRegisterID(1);
        menu.setStoreID(1);
        menu.setVenueID(1);
        menu.setStatus("Active");
        // Filled by the success callback; waitFor below holds the test until it is set, and a
        // failure throws inside the callback.
        AtomicReference<QuickPickMenuEntity> created = new AtomicReference<>();
        RcWebServices.getInstance(context).createQuickPickMenu(menu, new Callback<QuickPickMenuEntity>() {
            @Override
            public void onSuccess(QuickPickMenuEntity response) {
                created.set(response);
            }

            @Override
            public void onFailure(int code, String message) {
                throw new AssertionError(message);
            }
        });
        waitFor(() -> created.get() != null);
        // The menu returned by the server, with its ID, is stored locally so a new page has a menu
        // to belong to.
        ControllerQuickPick.getInstance().insertQuickPickMenu(created.get());

        AddQuickPickPageActivity screen = Robolectric.buildActivity(AddQuickPickPageActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.inputName);
        // Saving with no name puts the err_msg_username text on the name field.
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals(screen.getString(R.string.err_msg_username), String.valueOf(name.getError()));

        name.setText("Breakfast");
        ((EditText) screen.findViewById(R.id.inputDescription)).setText("Morning items");
        ((EditText) screen.findViewById(R.id.inputSequence)).setText("2");
        // The colour 0xFF336699 is shown as #336699, without its alpha byte.
        screen.onColorSelected(0, 0xFF336699);
        assertEquals("#336699", ((EditText) screen.findViewById(R.id.inputColor)).getText().toString());
        screen.findViewById(R.id.btnSave).performClick();

        Intent[] next = new Intent[1];
        // Saving starts HomeActivity; the array keeps the intent from the polling lambda for the
        // checks and for building the sale screen below.
        waitFor(() -> (next[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        List<QuickPickPageEntity> pages = waitForRead(cb -> ControllerQuickPick.getInstance().getQuickPickPageData(cb));
        assertEquals(1, pages.size());
        assertEquals("Breakfast", pages.get(0).getName());
        assertEquals("#336699", pages.get(0).getColor());
        assertEquals(2, (int) pages.get(0).getSequence());
        // The page belongs to the menu created above; the cast to Object makes assertEquals
        // compare both IDs as objects.
        assertEquals((Object) created.get().getQuickPickMenuID(), pages.get(0).getQuickPickMenuID());

        // opened for editing from its menu on the sale screen, the page gets two items through
        // "Add Items"; back on the sale screen it shows them
        ActivityController<HomeActivity> sale = Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        // A long click on the page's card opens its popup menu, whose edit item is then fired
        // directly through the menu's click listener.
        CartJobsTest.row(sale.get().findViewById(R.id.recyclerQPMenuView), "Breakfast")
                .findViewById(R.id.card_view).performLongClick();
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.menu_edit));
        AddQuickPickPageActivity editing = CartJobsTest.open(AddQuickPickPageActivity.class);
        waitFor(() -> "Breakfast".contentEquals(((EditText) editing.findViewById(R.id.inputName)).getText()));
        editing.findViewById(R.id.btnAddItems).performClick();
        AddQuickPageDetailsActivity details = CartJobsTest.open(AddQuickPageDetailsActivity.class);
        View tab = null;
        // The details screen holds fragments; the view of the AddQuickPageItemsFragment is the tab
        // with the item list and save button.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddQuickPageItemsFragment) tab = f.getView();
        }
        // Clicking the two product rows selects them before saving.
        CartJobsTest.row(tab.findViewById(R.id.itemRcv), "Blueberry Muffin").performClick();
        CartJobsTest.row(tab.findViewById(R.id.itemRcv), "Coffee").performClick();
        tab.findViewById(R.id.saveBtn).performClick();
        // The test polls the details stored for the page until there are two, since the save does
        // not finish within the click.
        waitFor(() -> RegisteredTerminal.<List<QuickPickPageDetailsEntity>>read(cb -> ControllerQuickPick.getInstance()
                .getQuickPageDetailsByPageId(pages.get(0).getQuickPickPageID(), cb)).size() == 2);
        // Pausing and resuming the sale screen makes it load the page's items again, and both
        // products are then looked up among its product rows.
        sale.pause().resume();
        CartJobsTest.row(sale.get().findViewById(R.id.recyclerProductsView), "Blueberry Muffin");
        CartJobsTest.row(sale.get().findViewById(R.id.recyclerProductsView), "Coffee");
    }
}
