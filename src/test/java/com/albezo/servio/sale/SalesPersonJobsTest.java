/*
 * Picks two employees as sales persons for a cart, through the cart's more-options dialog and the
 * sales person screen. It then pays the sale in cash and checks the stored sales person rows for
 * that transaction. The picks are held in the static TempTxnData.savedSalePersonList, which the
 * test expects to be empty after payment. tearDown clears the list anyway, so a failure cannot
 * pass the picks on to later tests. The rows are read back through ControllerTxns by the
 * transaction number, waiting until two of them exist.
 */
package com.albezo.servio.sale;

import static com.albezo.servio.RegisteredTerminal.read;
import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.sale.CartJobsTest.cartWithCoffeeAndMuffin;
import static com.albezo.servio.sale.CartJobsTest.findRow;
import static com.albezo.servio.sale.CartJobsTest.idle;
import static com.albezo.servio.sale.CartJobsTest.nextStarted;
import static com.albezo.servio.sale.CartJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.AddSalesPersonActivity;
import com.albezo.servio.activity.CartItemsActivity;
import com.albezo.servio.activity.CashTenderActivity;
import com.albezo.servio.activity.FinalCheckoutActivity;
import com.albezo.servio.fragment.dialog.CartMoreOptionsDialogFragment;
import com.albezo.webservice.callback.DbCallback;
import com.albezo.webservice.db.controller.ControllerTxns;
import com.albezo.webservice.db.entity.SalesPersonEntity;
import com.albezo.webservice.transaction.temp.TempTxnData;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** The sales persons of a sale, named from the cart's options and credited once the sale is paid. */
@RunWith(RobolectricTestRunner.class)
public class SalesPersonJobsTest {

    private RegisteredTerminal terminal;

    @Before
    public void setUp() throws Exception {
        terminal = RegisteredTerminal.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared before stopping the terminal, since the list is static and outlives the test.
        TempTxnData.savedSalePersonList.clear();
        terminal.stop();
    }

    @Test
    public void twoSalesPersonsPickedInTheCartShareAPaidSale() throws Exception {
        CartItemsActivity cart = cartWithCoffeeAndMuffin();
        // Opens the options dialog from the action bar's more item.
        Shadows.shadowOf(cart).clickMenuItem(R.id.ic_menu_cart_more);
        waitFor(() -> cart.getSupportFragmentManager().findFragmentByTag(CartMoreOptionsDialogFragment.TAG) != null);
        cart.getSupportFragmentManager().findFragmentByTag(CartMoreOptionsDialogFragment.TAG).getView()
                .findViewById(R.id.salesPerson).performClick();
        AddSalesPersonActivity salesPersons = open(AddSalesPersonActivity.class);
        // the logged-in list (none clocked in) answers first, then the Employees tab lists all
        idle();
        ((TabLayout) salesPersons.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView people = salesPersons.findViewById(R.id.salesPersonRecy);
        View[] picks = new View[2];
        // Waits until both names have row views, and keeps each view so its pick button can be
        // clicked.
        waitFor(() -> (picks[0] = findRow(people, "Alex Manager")) != null && (picks[1] = findRow(people, "Sam Supervisor")) != null);
        picks[0].findViewById(R.id.salesPersonBut).performClick();
        picks[1].findViewById(R.id.salesPersonBut).performClick();
        salesPersons.findViewById(R.id.save).performClick();

        cart.findViewById(R.id.llTenderCash).performClick();
        open(CashTenderActivity.class).findViewById(R.id.transactionBtn).performClick();
        // The checkout screen being started shows that the cash sale went through.
        assertEquals(FinalCheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The stand-in answers with the rows it keeps; the register stores them for tips.
        String txnNumber = TempTxnData.txnNumber;
        // A raw generic array holds the list that the lambda reads back.
        List<SalesPersonEntity>[] rows = new List[1];
        // Polls the rows for the sale's transaction number until there are two.
        waitFor(() -> (rows[0] = read((DbCallback<List<SalesPersonEntity>> cb) -> ControllerTxns.getInstance()
                .getSalesPersonListByTxnNo(txnNumber, cb))).size() == 2);
        for (SalesPersonEntity row : rows[0]) {
            // User id 1 is matched to Alex Manager, and any other id to Sam Supervisor.
            assertEquals(row.getUserId() == 1 ? "Alex Manager" : "Sam Supervisor", row.getServerName());
            assertEquals(50, row.getPercent(), 0.001);
            // Each of the two persons at 50 percent of the $6.23 total gets 3.115.
            assertEquals(3.115, row.getPercentAmount(), 0.001);
            assertEquals(6.23, row.getTotalAmount(), 0.001);
        }
        // The picks do not outlast the paid sale, so they will not carry into the next one.
        assertTrue(TempTxnData.savedSalePersonList.isEmpty());
    }
}
