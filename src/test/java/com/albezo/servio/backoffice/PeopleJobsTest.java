/*
 * Drives the customer, employee and clock in/out screens under Robolectric against a terminal that
 * is started fresh before each test and stopped after it. Each test then checks what the screens
 * show and what reached the local database or the terminal's server. Each test builds an activity,
 * fills its fields and clicks its buttons. Saves and lookups finish through callbacks, so the
 * tests poll with waitFor or waitForRead until that background work lands. The static confirm and
 * waitForDialog helpers find a showing dialog by searching its view tree through holds for an
 * exact text, and ReportJobsTest reuses confirm.
 */
package com.albezo.servio.backoffice;

import static com.albezo.servio.RegisteredTerminal.read;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.RegisteredTerminal.waitForRead;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.AddEditCustomerActivity;
import com.albezo.servio.activity.AddEditEmployeeActivity;
import com.albezo.servio.activity.ClockInOutActivity;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.ControllerDataSync;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.EmployeeEntity;
import com.google.android.material.textfield.TextInputLayout;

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

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Customers (add, view, edit), employees (add, edit) and clock in/out on a registered terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {

    /**
     * The application context from Robolectric, used both to start the terminal and to build the
     * intents for screens opened with extras.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Replaced before every test, so each test sees a freshly started terminal; server() exposes
     * the records its server has stored.
     */
    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(context);
    }

    @After
    public void tearDown() throws Exception {
        // Stopping in @After runs even when an assertion has failed, so a failing test does not
        // leave its terminal running into the next one.
        terminal.stop();
    }

    @Test
    public void addedCustomersNeedAFirstNameAndTakeTheNextNumbers() throws Exception {
        AddEditCustomerActivity first = Robolectric.buildActivity(AddEditCustomerActivity.class).setup().get();
        EditText number = first.findViewById(R.id.inputCustNumber);
        // The customer number is filled in by background work after setup, so the field is polled
        // until it is non-empty before it is read.
        waitFor(() -> number.length() > 0);
        String firstNumber = number.getText().toString();

        // No first name: refused on the screen.
        first.findViewById(R.id.btnAddUpdateCustomer).performClick();
        EditText firstName = first.findViewById(R.id.inputFirstName);
        // With the first name empty, the click only sets an error on that field. String.valueOf is
        // used because getError returns a CharSequence, and a missing error becomes the text null
        // and fails the comparison.
        assertEquals(first.getString(R.string.field_should_not_be_empty), String.valueOf(firstName.getError()));

        firstName.setText("Dana");
        ((EditText) first.findViewById(R.id.inputLastName)).setText("Reed");
        first.findViewById(R.id.btnAddUpdateCustomer).performClick();
        // The success dialog must be confirmed before the screen finishes; confirm also idles the
        // main looper so that the finish is processed before isFinishing is checked.
        confirm("Customer added successfully");
        assertTrue(first.isFinishing());
        // waitForRead turns the callback lookup into a returned value; looking up by the number
        // read from the screen proves the number shown is the one stored.
        CustomerEntity dana = waitForRead(cb -> ControllerCustomer.getInstance().getCustomerByNumber(firstNumber, cb));
        assertEquals("Reed", dana.getLastName());

        AddEditCustomerActivity second = Robolectric.buildActivity(AddEditCustomerActivity.class).setup().get();
        EditText secondNumber = second.findViewById(R.id.inputCustNumber);
        waitFor(() -> secondNumber.length() > 0);
        String next = secondNumber.getText().toString();
        // The number's sequence follows its last slash, and the next screen must offer the same
        // prefix with the sequence plus one, e.g. P/7 must be followed by P/8. Without a slash,
        // lastIndexOf gives -1, so the whole number is parsed and the prefix is empty.
        long firstSeq = Long.parseLong(firstNumber.substring(firstNumber.lastIndexOf('/') + 1));
        assertEquals(firstNumber.substring(0, firstNumber.lastIndexOf('/') + 1) + (firstSeq + 1), next);
        ((EditText) second.findViewById(R.id.inputFirstName)).setText("Sam");
        second.findViewById(R.id.btnAddUpdateCustomer).performClick();
        confirm("Customer added successfully");
        // The type witness is needed because the result is chained straight into getFirstName,
        // where there is no target type to infer the entity type from.
        assertEquals("Sam", RegisteredTerminal.<CustomerEntity>waitForRead(cb -> ControllerCustomer.getInstance().getCustomerByNumber(next, cb)).getFirstName());
    }

    @Test
    public void viewedCustomerIsReadOnlyUntilEditThenSavesTheChange() throws Exception {
        // added on this register, as its add screen adds one
        AddEditCustomerActivity add = Robolectric.buildActivity(AddEditCustomerActivity.class).setup().get();
        EditText number = add.findViewById(R.id.inputCustNumber);
        waitFor(() -> number.length() > 0);
        String priyaNumber = number.getText().toString();
        ((EditText) add.findViewById(R.id.inputFirstName)).setText("Priya");
        ((EditText) add.findViewById(R.id.inputLastName)).setText("Okafor");
        ((EditText) add.findViewById(R.id.inputMobile)).setText("3125550147");
        add.findViewById(R.id.btnAddUpdateCustomer).performClick();
        confirm("Customer added successfully");
        // The customer is read back as stored, so the view screen is opened with the stored object
        // rather than one built by the test.
        CustomerEntity stored = waitForRead(cb -> ControllerCustomer.getInstance().getCustomerByNumber(priyaNumber, cb));
        // a date of birth stored earlier, kept by an edit that picks no new date
        stored.setDateOfBirth("03-14-1990");

        // Opening with IS_CUSTOMER_VIEW and the customer object shows the customer with disabled
        // fields and a hidden save button, as the assertions below require.
        Intent view = new Intent(context, AddEditCustomerActivity.class);
        view.putExtra(AddEditCustomerActivity.IS_CUSTOMER_VIEW, true);
        view.putExtra(AddEditCustomerActivity.CUSTOMER_OBJECT, stored);
        AddEditCustomerActivity screen = Robolectric.buildActivity(AddEditCustomerActivity.class, view).setup().get();
        EditText mobile = screen.findViewById(R.id.inputMobile);
        assertEquals("3125550147", mobile.getText().toString());
        assertFalse(mobile.isEnabled());
        assertFalse(screen.findViewById(R.id.btnAddUpdateCustomer).isShown());

        // Choosing the edit menu item is what enables the fields and lets the save button be
        // clicked.
        Shadows.shadowOf(screen).clickMenuItem(R.id.ic_menu_edit);
        assertTrue(mobile.isEnabled());
        mobile.setText("3125550199");
        screen.findViewById(R.id.btnAddUpdateCustomer).performClick();
        confirm("Customer updated successfully");
        // The update completes asynchronously, so the database is polled by customer number until
        // the new mobile number appears; the date of birth is then checked to have come through
        // the edit.
        waitFor(() -> "3125550199".equals(RegisteredTerminal.<CustomerEntity>read(cb -> ControllerCustomer.getInstance().getCustomerByNumber(priyaNumber, cb)).getMobilePhone()));
        assertEquals("03-14-1990", RegisteredTerminal.<CustomerEntity>read(cb -> ControllerCustomer.getInstance().getCustomerByNumber(priyaNumber, cb)).getDateOfBirth());
        // nothing on the screens asks for go-green, so the customer stays without it ("N")
        assertTrue(terminal.server().stored("customers").stream().anyMatch(c -> priyaNumber.equals(c.get("customerNumber").getAsString())
                && "3125550199".equals(c.get("mobilePhone").getAsString()) && "N".equals(c.get("goGreen").getAsString())));
    }

    @Test
    public void addedEmployeeIsStoredAndATakenPinIsRefused() throws Exception {
        // Built with no extras, the employee screen is the add form.
        AddEditEmployeeActivity screen = Robolectric.buildActivity(AddEditEmployeeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.fullNameEt)).setText("Jamie Lee");
        ((EditText) screen.findViewById(R.id.usernameEt)).setText("jamie");
        ((EditText) screen.findViewById(R.id.passwordEt)).setText("jamie123");
        EditText pin = screen.findViewById(R.id.pinEt);
        // A two-digit PIN fails the screen's own check, and the error appears on the PIN layout
        // rather than on the field itself.
        pin.setText("56");
        screen.findViewById(R.id.saveBtn).performClick();
        assertEquals(screen.getString(R.string.invalid_pin),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.pinLayout)).getError()));

        pin.setText("2468");
        screen.findViewById(R.id.saveBtn).performClick();
        // With a four-digit PIN the save stores the employee, which is looked up by username
        // through the data-sync controller.
        EmployeeEntity jamie = waitForRead(cb -> ControllerDataSync.getInstance().getEmployeeByUsername("jamie", cb));
        assertEquals("Jamie Lee", jamie.getName());
        // An id above 1 shows the new employee got a fresh id rather than id 1, which editAlex
        // opens as the employee already stored.
        assertTrue(jamie.getEmployeeID() > 1);
        // The success note closes by itself and takes the screen with it.
        waitFor(() -> {
            // The note closes on a timer, so each poll advances the main looper by one second
            // until the screen is finishing.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return screen.isFinishing();
        });

        // PIN 1234 is already held by the stored employee, the one who clocks in with it in the
        // clock test, so this save must be refused.
        AddEditEmployeeActivity another = Robolectric.buildActivity(AddEditEmployeeActivity.class).setup().get();
        ((EditText) another.findViewById(R.id.fullNameEt)).setText("Kim Ray");
        ((EditText) another.findViewById(R.id.usernameEt)).setText("kim");
        ((EditText) another.findViewById(R.id.passwordEt)).setText("kim123");
        ((EditText) another.findViewById(R.id.pinEt)).setText("1234");
        another.findViewById(R.id.saveBtn).performClick();
        // The refusal comes as a dialog rather than as a field error; waitForDialog keeps polling
        // until a showing dialog holds the text.
        Dialog refused = waitForDialog("This PIN is already in use");
        assertNotNull(refused);
        assertFalse(another.isFinishing());
        // Nothing is stored under the new username, so the refusal comes before any save.
        assertEquals(null, RegisteredTerminal.<EmployeeEntity>read(cb -> ControllerDataSync.getInstance().getEmployeeByUsername("kim", cb)));
    }

    @Test
    public void editedEmployeeKeepsTheChangedNameAndNewPin() throws Exception {
        // editAlex returns only after the stored data has filled the form, so the edits below are
        // not overwritten by the load.
        AddEditEmployeeActivity screen = editAlex();
        EditText name = screen.findViewById(R.id.fullNameEt);
        // Opening with an employee id gives the screen the modify title instead of the add one.
        assertEquals(screen.getString(R.string.modify_cashier), screen.getTitle().toString());

        name.setText("Alex Morgan");
        // Clicking changePin before typing the new PIN is the path covered here; the next test
        // leaves it unclicked.
        screen.findViewById(R.id.changePin).performClick();
        ((EditText) screen.findViewById(R.id.pinEt)).setText("4321");
        screen.findViewById(R.id.saveBtn).performClick();
        waitFor(() -> "Alex Morgan".equals(RegisteredTerminal.<EmployeeEntity>read(cb -> ControllerDataSync.getInstance().getEmployeeByUsername("alex", cb)).getName()));
        // Finding an employee by the new PIN shows that the PIN itself was saved, not only the
        // name.
        waitFor(() -> RegisteredTerminal.<EmployeeEntity>read(cb -> ControllerDataSync.getInstance().getEmployeeByPin("4321", cb)) != null);
    }

    @Test
    public void editedEmployeeWithoutANewPinKeepsPinLogin() throws Exception {
        AddEditEmployeeActivity screen = editAlex();
        EditText name = screen.findViewById(R.id.fullNameEt);

        name.setText("Alex Morgan");
        screen.findViewById(R.id.saveBtn).performClick();
        // Polling waits until the edit has reached the server before the stricter check below.
        waitFor(() -> terminal.server().stored("employees").stream().anyMatch(e -> "Alex Morgan".equals(e.get("name").getAsString())));
        // The record on the server must still have pinEnabled true, so a save without a new PIN
        // does not turn PIN login off.
        assertTrue(terminal.server().stored("employees").stream().anyMatch(e -> "Alex Morgan".equals(e.get("name").getAsString())
                && "true".equalsIgnoreCase(e.get("pinEnabled").getAsString())));
    }

    /** The edit screen of the stored employee Alex Manager, once it shows the name. */
    private AddEditEmployeeActivity editAlex() throws Exception {
        Intent edit = new Intent(context, AddEditEmployeeActivity.class);
        // EMP_ID 1 selects the employee the terminal starts with.
        edit.putExtra(AddEditEmployeeActivity.EMP_ID, 1L);
        AddEditEmployeeActivity screen = Robolectric.buildActivity(AddEditEmployeeActivity.class, edit).setup().get();
        // Polling on the name field waits for that employee to finish loading asynchronously.
        waitFor(() -> "Alex Manager".equals(((EditText) screen.findViewById(R.id.fullNameEt)).getText().toString()));
        return screen;
    }

    @Test
    public void clockInThenOutByPinAfterAnEmptyPinIsRefused() throws Exception {
        ClockInOutActivity in = Robolectric.buildActivity(ClockInOutActivity.class).setup().get();
        // Submitting with no PIN puts the empty-input error on the PIN layout, and no one is
        // clocked in.
        in.findViewById(R.id.submitBtn).performClick();
        assertEquals(in.getString(R.string.empty_input_error_msg),
                String.valueOf(((TextInputLayout) in.findViewById(R.id.pinLayout)).getError()));
        ((EditText) in.findViewById(R.id.pinEt)).setText("1234");
        in.findViewById(R.id.submitBtn).performClick();
        // The message names the employee who owns PIN 1234, so the PIN alone identified them.
        confirm("Alex Manager clocked in");
        assertTrue(in.isFinishing());

        ClockInOutActivity out = Robolectric.buildActivity(ClockInOutActivity.class).setup().get();
        // The second choice of the in/out group is clock out.
        ((RadioGroup) out.findViewById(R.id.clockInOutRg)).getChildAt(1).performClick();
        ((EditText) out.findViewById(R.id.pinEt)).setText("1234");
        out.findViewById(R.id.submitBtn).performClick();
        confirm("Alex Manager clocked out");
        assertTrue(out.isFinishing());
    }

    // ---- helpers ----

    /** Waits for a shown dialog holding the text, taps its confirm button. */
    static void confirm(String text) throws InterruptedException {
        Dialog dialog = waitForDialog(text);
        dialog.findViewById(R.id.alertConfirmBtn).performClick();
        // Idling the main looper runs what the confirm click posted, such as finishing the
        // activity, before the caller checks it.
        ShadowLooper.idleMainLooper();
    }

    static Dialog waitForDialog(String text) throws InterruptedException {
        // The AtomicReference lets the lambda, which may only capture effectively final locals,
        // hand the matching dialog back.
        AtomicReference<Dialog> found = new AtomicReference<>();
        waitFor(() -> {
            // Every shown dialog is scanned on each poll and only those still showing count; when
            // several hold the text, the last in the list is kept.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && holds(d.getWindow().getDecorView(), text)) {
                    found.set(d);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    private static boolean holds(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches on its
        // characters alone; the whole text must match, not only a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first search through the child views, returning at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
