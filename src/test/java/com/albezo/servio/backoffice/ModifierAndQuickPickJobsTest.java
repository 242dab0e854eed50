/*
 * Robolectric tests for back-office setup screens on a registered terminal: modifier groups,
 * copying groups to another item, quick pick page details, items assigned to a quick pick, and a
 * detail's sequence. Screens are driven by clicks on their views. laidOut idles the main looper so
 * RecyclerView rows exist before row() or child lookups use them. Results are checked by polling
 * local repositories through RegisteredTerminal.read inside waitFor. Menus, pages and page details
 * are created on the server through RcWebServices with call, then inserted locally.
 */
package com.albezo.servio.backoffice;

import static com.albezo.servio.RegisteredTerminal.call;
import static com.albezo.servio.backoffice.PeopleJobsTest.confirm;
import static com.albezo.servio.RegisteredTerminal.read;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.AddQuickPageDetailsActivity;
import com.albezo.servio.activity.AssignItemsToQuickPickActivity;
import com.albezo.servio.activity.AssignModifierToItemActivity;
import com.albezo.servio.activity.ModifierConfigActivity;
import com.albezo.servio.activity.SettingsTest;
import com.albezo.servio.adapter.ProductsViewAdapter;
import com.albezo.servio.custom.ConfigSequenceDialog;
import com.albezo.servio.fragment.AddQuickPageAttributesFragment;
import com.albezo.servio.fragment.AddQuickPageItemsFragment;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.controller.ControllerItem;
import com.albezo.webservice.db.controller.ModifierRepository;
import com.albezo.webservice.db.entity.ProductEntity;
import com.albezo.webservice.db.entity.QuickPickItemEntity;
import com.albezo.webservice.db.entity.QuickPickMenuEntity;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;
import com.albezo.webservice.db.relation.ModifierWithOptions;
import com.albezo.webservice.model.response.RcResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Modifier groups, assigning them to items, and quick pick page details on a registered terminal.
 */
@RunWith(RobolectricTestRunner.class)
// a screen tall enough for the option rows to be laid out
@Config(qualifiers = "w800dp-h1600dp")
public class ModifierAndQuickPickJobsTest {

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
    public void modifierGroupNeedsANameAndIsSavedWithItsOptionsForTheItem() throws Exception {
        ModifierConfigActivity screen = openModifiers("1001");
        // Saving with no group name is refused with the mandatory-fields message, checked with
        // confirm.
        screen.findViewById(R.id.saveModifierBtn).performClick();
        confirm(screen.getString(R.string.pleaseEnterTheVauesInMandatoryFields));

        addGroup(screen, "Milk", "Oat", "Soy");

        // Two options in total means the single Milk group with Oat and Soy.
        List<ModifierWithOptions> saved = waitForOptions("1001", 2);
        assertEquals(1, saved.size());
        assertEquals("Milk", saved.get(0).getModifier().getModifierName());
        // addGroup picks no selection type, and the stored group reads SINGLE.
        assertEquals("SINGLE", saved.get(0).getModifier().getSelectionType());
        assertEquals("Oat", saved.get(0).getModifierOptions().get(0).getOptionName());
        // Only the first row gets a price, 0.50, as addGroup types it; the options come back in
        // the order typed.
        assertEquals(0.50, saved.get(0).getModifierOptions().get(0).getDifferPrice(), 0.001);
        assertEquals("Soy", saved.get(0).getModifierOptions().get(1).getOptionName());
    }

    @Test
    public void aGroupWithOptionsCanBeAddedAfterATextBoxGroupIsSaved() throws Exception {
        ModifierConfigActivity screen = openModifiers("1001");
        ((EditText) screen.findViewById(R.id.inputOptionName)).setText("Notes");
        // Opens the option type dropdown so the next call can pick from its menu.
        screen.findViewById(R.id.dropdownOptionType).performClick();
        // the last entry of the type menu
        SettingsTest.choose(screen, 3);
        screen.findViewById(R.id.saveModifierBtn).performClick();
        // The name field clearing shows the text box group was saved before the next group is
        // typed.
        waitFor(() -> ((EditText) screen.findViewById(R.id.inputOptionName)).length() == 0);

        // the text box carries one option, named after its group
        addGroup(screen, "Milk", "Oat", "Soy");
        // 3 options = 1 for the text box + 2 for Milk, spread over 2 groups.
        assertEquals(2, waitForOptions("1001", 3).size());
    }

    @Test
    public void modifiersOfOtherItemsAreAssignedToTheItemOnceSelected() throws Exception {
        // Product 1003 gets two groups of two options each, 4 in total, to copy from.
        ModifierConfigActivity juice = openModifiers("1003");
        addGroup(juice, "Pulp", "None", "Extra");
        addGroup(juice, "Ice", "Crushed", "Cubes");
        waitForOptions("1003", 4);

        Intent intent = new Intent(context, AssignModifierToItemActivity.class);
        // Product 1002 is the target; the confirmation text below must contain Muffin.
        intent.putExtra(AssignModifierToItemActivity.PRODUCT_OBJECT, product("1002"));
        AssignModifierToItemActivity screen = Robolectric.buildActivity(AssignModifierToItemActivity.class, intent).setup().get();
        screen.findViewById(R.id.assignBtn).performClick();
        // Assigning with nothing selected is refused with a prompt to select a modifier.
        confirm(screen.getString(R.string.select_atleast_one_modifier));

        RecyclerView list = screen.findViewById(R.id.modifiersRcv);
        // Only rows already laid out are scanned, so at least two must exist before the Pulp and
        // Ice rows are clicked by their name text.
        waitFor(() -> laidOut(list) >= 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            CharSequence name = ((TextView) list.getChildAt(i).findViewById(R.id.modifierNameTv)).getText();
            if ("Pulp".contentEquals(name) || "Ice".contentEquals(name)) list.getChildAt(i).performClick();
        }
        screen.findViewById(R.id.assignBtn).performClick();
        // The assign click raises a confirmation dialog whose text starts with the assign question
        // and names the item.
        Dialog question = ShadowDialog.getLatestDialog();
        String asked = ((TextView) question.findViewById(R.id.alertNormalTv)).getText().toString();
        assertTrue(asked, asked.startsWith(screen.getString(R.string.doYouWantToAssignselectedModifiersTo)) && asked.contains("Muffin"));
        question.findViewById(R.id.alertConfirmBtn).performClick();

        List<ModifierWithOptions> muffin = waitForOptions("1002", 4);
        // After confirming, 1002 holds both groups with all 4 options.
        assertEquals(2, muffin.size());
    }

    @Test
    public void itemsPickedOnAQuickPickPageAreSavedAsItsDetails() throws Exception {
        QuickPickPageEntity page = page("Drinks");
        AddQuickPageDetailsActivity screen = openDetails(page);
        // The page's detail count is taken first, so the later check looks for exactly two more.
        int before = RegisteredTerminal.<List<QuickPickPageDetailsEntity>>read(cb -> ControllerQuickPick.getInstance()
                .getQuickPageDetailsByPageId(page.getQuickPickPageID(), cb)).size();
        View tab = null;
        // The items tab is found among the activity's fragments, and its root view is used for the
        // lookups below.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddQuickPageItemsFragment) tab = f.getView();
        }
        RecyclerView items = tab.findViewById(R.id.itemRcv);
        // Three rows are expected in the item list before anything is picked.
        waitFor(() -> laidOut(items) == 3);
        tab.findViewById(R.id.saveBtn).performClick();
        // Saving with nothing picked is refused with the message checked here.
        confirm(screen.getString(R.string.please_choose_item_not_present_in_quickpick));

        row(items, 0).performClick();
        row(items, 1).performClick();
        tab.findViewById(R.id.saveBtn).performClick();
        // Two rows picked, so the count must grow by exactly 2; the newest detail must be typed
        // item.
        waitFor(() -> RegisteredTerminal.<List<QuickPickPageDetailsEntity>>read(cb -> ControllerQuickPick.getInstance()
                .getQuickPageDetailsByPageId(page.getQuickPickPageID(), cb)).size() == before + 2);
        List<QuickPickPageDetailsEntity> details = read(cb -> ControllerQuickPick.getInstance()
                .getQuickPageDetailsByPageId(page.getQuickPickPageID(), cb));
        assertEquals("item", details.get(details.size() - 1).getType());
    }

    @Test
    public void attributesPickedOnAQuickPickPageAreSavedAsItsDetails() throws Exception {
        QuickPickPageEntity page = page("Departments");
        AddQuickPageDetailsActivity screen = openDetails(page);
        View tab = null;
        // The attributes tab is found the same way as the items tab in the previous test.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddQuickPageAttributesFragment) tab = f.getView();
        }
        RecyclerView types = tab.findViewById(R.id.recyclerAttributesTypeView);
        waitFor(() -> laidOut(types) >= 2);
        // Each of the first two attribute type rows holds its own nested list; the test waits for
        // its single value and clicks it.
        for (int row = 0; row < 2; row++) {
            RecyclerView values = row(types, row).findViewById(R.id.recyclerAttributesView);
            waitFor(() -> laidOut(values) == 1);
            values.getChildAt(0).performClick();
        }
        tab.findViewById(R.id.saveBtn).performClick();

        // Polls until at least two attribute-typed details exist for the page, then expects one
        // Department and one Category, each with attribute ID 1.
        waitFor(() -> RegisteredTerminal.<List<QuickPickPageDetailsEntity>>read(cb -> ControllerQuickPick.getInstance()
                .getQuickPageDetailsByPageId(page.getQuickPickPageID(), cb)).stream()
                .filter(d -> "attribute".equals(d.getType())).count() >= 2);
        List<QuickPickPageDetailsEntity> details = read(cb -> ControllerQuickPick.getInstance()
                .getQuickPageDetailsByPageId(page.getQuickPickPageID(), cb));
        assertTrue(details.stream().anyMatch(d -> "Department".equals(d.getAttributeType()) && "1".equals(d.getAttributeID())));
        assertTrue(details.stream().anyMatch(d -> "Category".equals(d.getAttributeType()) && "1".equals(d.getAttributeID())));
    }

    @Test
    public void itemsTickedForAQuickPickAreStoredForIt() throws Exception {
        Intent intent = new Intent(context, AssignItemsToQuickPickActivity.class);
        // Extra id 3 names the quick pick. Rows 0 and 2 are ticked, so two items must be stored
        // under quick pick 3, and the screen finishes after saving.
        intent.putExtra("id", 3);
        AssignItemsToQuickPickActivity screen = Robolectric.buildActivity(AssignItemsToQuickPickActivity.class, intent).setup().get();
        RecyclerView items = screen.findViewById(R.id.itemRcv);
        waitFor(() -> laidOut(items) == 3);
        row(items, 0).performClick();
        row(items, 2).performClick();
        screen.findViewById(R.id.saveBtn).performClick();

        waitFor(() -> RegisteredTerminal.<List<QuickPickItemEntity>>read(
                cb -> ControllerDataSync.getInstance().getQuickPickItemsByQPId(3, cb)).size() == 2);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sequenceOfAnItemOnAPageIsSavedFromTheDialog() throws Exception {
        QuickPickPageEntity page = page("Bakery");
        QuickPickPageDetailsEntity juice = new QuickPickPageDetailsEntity();
        juice.setQuickpickPageID(page.getQuickPickPageID());
        juice.setName("Orange Juice");
        juice.setItemID("1003");
        juice.setType("item");
        juice.setStatus("Active");
        juice.setSequence(0);
        // The detail is created on the server with sequence 0. The returned entity, with its
        // assigned ID, is inserted locally, and the lookup by page and item is polled until it
        // finds it.
        List<QuickPickPageDetailsEntity> saved = call(cb -> RcWebServices.getInstance(context)
                .createQuickPickPageDetails(Collections.singletonList(juice), cb));
        ControllerQuickPick.getInstance().insertAllQuickPickPageDetails(saved);
        waitFor(() -> RegisteredTerminal.<QuickPickPageDetailsEntity>read(cb -> ControllerQuickPick.getInstance().getQuickPickPageDetailsByItem(page.getQuickPickPageID(), "1003", cb)) != null);

        AddQuickPageDetailsActivity screen = openDetails(page);
        boolean[] edited = {false};
        // background work runs one task at a time: the dialog's lookup waits behind this one
        CountDownLatch busy = new CountDownLatch(1);
        // This task blocks until busy.countDown below, so the dialog's lookup queued after it
        // cannot run before the dialog is shown.
        AsyncTask.execute(() -> { try { busy.await(); } catch (InterruptedException ignored) { } });
        ConfigSequenceDialog dialog = ConfigSequenceDialog.getInstance(screen, product("1003"), page, false, null, 0);
        dialog.setListener(() -> edited[0] = true);
        dialog.show(); // straight away, as the page grid's edit menu does, before the lookup ends
        busy.countDown();
        Dialog shown = ShadowDialog.getLatestDialog();
        EditText sequence = shown.findViewById(R.id.sequenceNumber);
        // the entry is looked up on a background thread; the saved sequence fills the field once found
        waitFor(() -> "0".equals(sequence.getText().toString()));
        // Sequence 4 is typed and saved; both the listener flag and the local record must show the
        // change.
        sequence.setText("4");
        shown.findViewById(R.id.save).performClick();
        waitFor(() -> edited[0]);
        waitFor(() -> Integer.valueOf(4).equals(RegisteredTerminal.<QuickPickPageDetailsEntity>read(cb -> ControllerQuickPick.getInstance()
                .getQuickPickPageDetailsByItem(page.getQuickPickPageID(), "1003", cb)).getSequence()));

        // a number too long for an int puts the item last
        edited[0] = false;
        ConfigSequenceDialog next = ConfigSequenceDialog.getInstance(screen, product("1003"), page, false, null, 0);
        next.setListener(() -> edited[0] = true);
        next.show();
        Dialog again = ShadowDialog.getLatestDialog();
        EditText last = again.findViewById(R.id.sequenceNumber);
        // The second dialog first shows the 4 saved before.
        waitFor(() -> "4".equals(last.getText().toString()));
        // 99999999999 is above Integer.MAX_VALUE (2147483647), and the stored sequence must be
        // exactly MAX_VALUE.
        last.setText("99999999999");
        again.findViewById(R.id.save).performClick();
        waitFor(() -> edited[0]);
        assertEquals(Integer.valueOf(Integer.MAX_VALUE), RegisteredTerminal.<QuickPickPageDetailsEntity>read(cb -> ControllerQuickPick.getInstance()
                .getQuickPickPageDetailsByItem(page.getQuickPickPageID(), "1003", cb)).getSequence());

        // an entry the server no longer has: the refusal is shown
        int id = saved.get(0).getQuickpickPageDetailsID();
        // Only the server copy is deleted. The field is then awaited until non-empty, so save is
        // pressed only after the lookup has filled it, and the message must carry this ID.
        RegisteredTerminal.<RcResponse>call(cb -> RcWebServices.getInstance(context).deleteQuickPickPageDetails(id, cb));
        ConfigSequenceDialog.getInstance(screen, product("1003"), page, false, null, 0).show();
        Dialog gone = ShadowDialog.getLatestDialog();
        waitFor(() -> !"".equals(((EditText) gone.findViewById(R.id.sequenceNumber)).getText().toString()));
        gone.findViewById(R.id.save).performClick();
        PeopleJobsTest.waitForDialog("Quick pick detail " + id + " not found");
    }

    /** The page's grid (whose last tile opens the details screen), then the details screen. */
    private AddQuickPageDetailsActivity openDetails(QuickPickPageEntity page) {
        new ProductsViewAdapter(context, null, new ArrayList<>(), true);
        Intent intent = new Intent(context, AddQuickPageDetailsActivity.class);
        intent.putExtra(AddQuickPageDetailsActivity.QUICKPICK_PAGE_DATA, page);
        return Robolectric.buildActivity(AddQuickPageDetailsActivity.class, intent).setup().get();
    }

    /** A page on the store's quick pick menu, made as AddQuickPickPageActivity makes one. */
    private QuickPickPageEntity page(String name) throws InterruptedException {
        QuickPickMenuEntity menu = new QuickPickMenuEntity();
        menu.setName("Servio QUICK PICK");
        menu.setRegisterID(1);
        menu.setStoreID(1);
        menu.setVenueID(1);
        menu.setStatus("Active");
        // The menu is created on the server first because the page needs its assigned menu ID.
        QuickPickMenuEntity created = call(cb -> RcWebServices.getInstance(context).createQuickPickMenu(menu, cb));
        QuickPickPageEntity page = new QuickPickPageEntity();
        page.setQuickPickMenuID(created.getQuickPickMenuID());
        page.setName(name);
        page.setColor("#336699");
        page.setStatus("Active");
        // The page returned by the server, with its ID, is stored locally and returned, so callers
        // key detail lookups on that ID.
        QuickPickPageEntity saved = call(cb -> RcWebServices.getInstance(context).createQuickPickPage(page, cb));
        ControllerQuickPick.getInstance().insertQuickPickPage(saved);
        return saved;
    }

    private ProductEntity product(String id) {
        // Reads the product from the local database and returns it synchronously through read.
        return read(cb -> ControllerItem.getInstance().getProductById(id, cb));
    }

    private ModifierConfigActivity openModifiers(String itemId) {
        Intent intent = new Intent(context, ModifierConfigActivity.class);
        intent.putExtra(ModifierConfigActivity.PRODUCT_OBJECT, product(itemId));
        return Robolectric.buildActivity(ModifierConfigActivity.class, intent).setup().get();
    }

    /** Types a group name and two options (the first at 0.50), then saves. */
    private static void addGroup(ModifierConfigActivity screen, String name, String first, String second)
            throws InterruptedException {
        ((EditText) screen.findViewById(R.id.inputOptionName)).setText(name);
        // Each of the two clicks on the add button adds an option row to this list.
        RecyclerView options = screen.findViewById(R.id.recyclerModifierGroupItems);
        screen.findViewById(R.id.btnAddOptionalValue).performClick();
        screen.findViewById(R.id.btnAddOptionalValue).performClick();
        waitFor(() -> laidOut(options) == 2);
        // typed again until the rows stay as typed once laid out
        waitFor(() -> {
            try {
                // The texts are checked first and retyped only when either differs, with 0.50 on
                // the first row; the loop ends once both rows read as typed.
                EditText one = row(options, 0).findViewById(R.id.inputOptionValue);
                EditText two = row(options, 1).findViewById(R.id.inputOptionValue);
                if (first.contentEquals(one.getText()) && second.contentEquals(two.getText())) return true;
                one.setText(first);
                ((EditText) row(options, 0).findViewById(R.id.inputPrice)).setText("0.50");
                two.setText(second);
                // Idles the looper so the retyped values go through layout before the next check.
                laidOut(options);
                return false;
            } catch (InterruptedException e) {
                // row can throw InterruptedException, which is rethrown unchecked from inside the
                // condition.
                throw new IllegalStateException(e);
            }
        });
        screen.findViewById(R.id.saveModifierBtn).performClick();
        // the form returns to create mode once saved
        waitFor(() -> ((EditText) screen.findViewById(R.id.inputOptionName)).length() == 0);
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Waits until the list has more laid-out children than the position and a view holder is
        // bound for it, then returns that row's view.
        waitFor(() -> laidOut(list) > position && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int laidOut(RecyclerView list) {
        // Runs queued main-thread work for 20 ms so posted layout and adapter updates take effect,
        // then counts laid-out child views, not adapter items.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return list.getChildCount();
    }

    private static List<ModifierWithOptions> waitForOptions(String itemId, int options) throws InterruptedException {
        // Sums options over every group of the item and stops only on an exact match, so a count
        // past the target never ends the wait.
        waitFor(() -> {
            int count = 0;
            for (ModifierWithOptions m : RegisteredTerminal.<List<ModifierWithOptions>>read(
                    cb -> ModifierRepository.getInstance().getModifiersWithOptionsByItemID(itemId, cb))) {
                count += m.getModifierOptions().size();
            }
            return count == options;
        });
        // Reads the list again so the caller gets the groups as they stood once the count matched.
        return read(cb -> ModifierRepository.getInstance().getModifiersWithOptionsByItemID(itemId, cb));
    }
}
