/*
 * Exercises loyalty for a customer who is made the sale's customer through the shared
 * TempTxnData.customer field. Both tests first store the loyalty program fetched from the web
 * service, and wait for its database row id. The first test opens the customer chip's popup menu,
 * picks Loyalty Points and enters points in the redeem dialog. It checks that a value below the
 * minimum is refused and that an accepted value shows as a discount on the cart. The second test
 * pays a juice sale in cash with loyalty switched on, then waits for the stored customer's points
 * to reach one. Views are found by their exact text through named.
 */
package com.albezo.servio.sale;

import static com.albezo.servio.sale.CartJobsTest.cartWithCoffeeAndMuffin;
import static com.albezo.servio.sale.CartJobsTest.idle;
import static com.albezo.servio.sale.CartJobsTest.open;
import static com.albezo.servio.sale.CartJobsTest.pick;
import static com.albezo.servio.sale.CartJobsTest.text;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.CashTenderActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.servio.activity.TenderSelectionActivity;
import com.albezo.webservice.RcWebServices;
import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.db.controller.ControllerCustomer;
import com.albezo.webservice.db.controller.LoyaltyRepository;
import com.albezo.webservice.db.entity.CustomerEntity;
import com.albezo.webservice.db.entity.LoyaltyProgramEntity;
import com.albezo.webservice.storage.ApiPreferences;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


/** Loyalty: a customer's points redeemed from the cart's customer menu come off the sale; a sale earns points. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyJobsTest {

    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        terminal.stop();
    }

    @Test
    public void redeemedPointsComeOffTheCartTotal() throws Exception {
        // The program must be stored before the redeem dialog reads its minimum and its point
        // value.
        storeProgram();
        // a customer with points, as the customer screen stores it, picked for the sale
        CustomerEntity ann = new CustomerEntity();
        ann.setCustomerNumber("C-100");
        ann.setFirstName("Ann");
        ann.setLoyaltyProgramEnrolled(true);
        ann.setLoyaltyPoints(500);
        // Ann is stored in the database and also set as the current sale's customer, so both
        // database lookups and the cart see her.
        ControllerCustomer.getInstance().insertCustomer(ann);
        TempTxnData.customer = ann;

        CartItemsActivity cart = cartWithCoffeeAndMuffin();
        // Checks the total before any redemption, as the base for the later discount.
        assertEquals("$6.23", text(cart, R.id.totalDue));
        idle();
        // the action bar's customer chip, showing the customer's name
        View customer = named(cart.getWindow().getDecorView(), "Ann ");
        customer.performClick();
        idle();
        // the customer's menu (an AppCompat popup): Loyalty Points is its last entry
        ListView entries = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        entries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 1080, 1920);
        // Index 3 is the fourth entry. Checking its text first makes a changed menu fail here
        // instead of clicking the wrong entry.
        assertNotNull(named(entries.getChildAt(3), "Loyalty Points"));
        entries.performItemClick(entries.getChildAt(3), 3, 3);
        // A one-element array lets the lambda store the fragment it finds.
        Fragment[] dialog = new Fragment[1];
        // Waits for both the fragment and its view, since the sheet's fields are read from that
        // view.
        waitFor(() -> (dialog[0] = cart.getSupportFragmentManager().findFragmentByTag("LoyaltyRedeemDialog")) != null
                && dialog[0].getView() != null);
        idle();
        View sheet = dialog[0].getView();
        TextView points = sheet.findViewById(R.id.pointsRedeemEt);

        // fewer than the program's minimum: refused, nothing taken off
        points.setText("50");
        sheet.findViewById(R.id.applyBtn).performClick();
        assertEquals("Enter at least minimum redeemable points: 100",
                String.valueOf(((TextInputLayout) sheet.findViewById(R.id.pointsRedeemLayout)).getError()));
        assertFalse(TempTxnData.isLoyaltyPromotionApplied);

        points.setText("200");
        // 200 points at a cent a point is $2.00, which is shown before the points are applied.
        assertEquals("2.00", ((TextView) sheet.findViewById(R.id.valueAmountEt)).getText().toString());
        sheet.findViewById(R.id.applyBtn).performClick();
        idle();
        // A newly built cart screen is used to read the cart after the redemption.
        CartItemsActivity after = Robolectric.buildActivity(CartItemsActivity.class).setup().get();
        assertEquals("$2.00", text(after, R.id.discount));
        // $2.00 off 5.75 before tax: 3.75 plus 8.25 % tax
        assertEquals("$4.05", text(after, R.id.totalDue));
    }

    @Test
    public void aSaleEarnsTheEnrolledCustomerPoints() throws Exception {
        storeProgram();
        // the company's loyalty switch (general settings) on
        ApiPreferences.setLoyaltyEnabled(RuntimeEnvironment.getApplication(), true);
        CustomerEntity marco = new CustomerEntity();
        marco.setCustomerNumber("C-200");
        marco.setFirstName("Marco");
        marco.setLoyaltyProgramEnrolled(true);
        ControllerCustomer.getInstance().insertCustomer(marco);
        // Marco starts with no points set, so a count of one after the sale is what this sale
        // earned.
        TempTxnData.customer = marco;

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, "Orange Juice");
        TenderSelectionActivity tenders = Robolectric.buildActivity(TenderSelectionActivity.class,
                new Intent(home, TenderSelectionActivity.class)).setup().get();
        idle();
        tenders.findViewById(R.id.tenderCash).performClick();
        open(CashTenderActivity.class).findViewById(R.id.transactionBtn).performClick();
        // a point a sale
        waitFor(() -> RegisteredTerminal.<CustomerEntity>read(cb -> ControllerCustomer.getInstance()
                .getCustomerByNumber("C-200", cb)).getLoyaltyPoints() == 1);
    }

    /** The program as registration stores it (a point a sale; a cent a point, 100 to 1000 points). */
    private static void storeProgram() throws InterruptedException {
        // A one-element array lets the insert callback hand the row id back to the waiting thread.
        Long[] row = new Long[1];
        RcWebServices.getInstance(RuntimeEnvironment.getApplication()).getLoyaltyProgram(new Callback<LoyaltyProgramEntity>() {
            @Override
            public void onSuccess(LoyaltyProgramEntity data) {
                // The fetched program is inserted into the local database, and the insert callback
                // sets the row id.
                LoyaltyRepository.getInstance().insertLoyaltyProgram(data, id -> row[0] = id);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        // Blocks until the insert callback has run.
        waitFor(() -> row[0] != null);
    }

    /**
     * Searches the view and its descendants depth-first and returns the first TextView whose text
     * equals text exactly, or null if there is none. contentEquals compares against the
     * CharSequence, so styled text matches by its characters. The loop condition checks for a
     * ViewGroup on each pass, so a plain view ends the loop at once.
     */
    private static View named(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = named(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
