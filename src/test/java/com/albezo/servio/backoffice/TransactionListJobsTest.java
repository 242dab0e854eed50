/*
 * Stores two cash sales directly with ReportJobsTest.storeCashSale, opens TransactionListActivity
 * on a started RegisteredTerminal, and reads the rows back as number and amount text. The search
 * field from the options menu then filters the rows by part of a transaction number.
 */
package com.albezo.servio.backoffice;

import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.backoffice.ReportJobsTest.storeCashSale;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.TransactionListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


/**
 * The transaction list: stored sales are listed and the search narrows them.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionListJobsTest {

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
    public void storedSalesAreListedAndTheSearchNarrowsThem() throws Exception {
        // Times are in seconds, with the first sale thirty seconds older than the second.
        long now = System.currentTimeMillis() / 1000;
        storeCashSale("1-0201", 12.40, now - 30);
        storeCashSale("1-0202", 7.80, now);
        TransactionListActivity screen = Robolectric.buildActivity(TransactionListActivity.class).setup().get();
        assertEquals(screen.getString(R.string.transactions), screen.getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.recycler_transaction_View);
        waitFor(() -> rows(list) == 2);
        // Both rows are joined so the checks do not depend on which sale is listed first; the
        // joined text doubles as the failure message.
        String shown = rowText(list, 0) + rowText(list, 1);
        assertTrue(shown, shown.contains("1-0201") && shown.contains("12.40"));
        assertTrue(shown, shown.contains("1-0202") && shown.contains("7.80"));

        SearchView search = (SearchView) Shadows.shadowOf(screen).getOptionsMenu()
                .findItem(R.id.action_txn_search).getActionView();
        // Submit is false, so the list narrows from the typed text alone; 0202 matches only
        // 1-0202.
        search.setQuery("0202", false);
        waitFor(() -> rows(list) == 1);
        assertTrue(rowText(list, 0).contains("1-0202"));
    }

    /**
     * Measuring and laying out at a fixed size makes the RecyclerView bind rows for its current,
     * possibly filtered, data before getChildCount counts them.
     */
    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount();
    }

    /**
     * Joins the row's number and amount with a space, as in 1-0201 12.40.
     */
    private static String rowText(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        return ((TextView) row.findViewById(R.id.transactionIdTv)).getText() + " "
                + ((TextView) row.findViewById(R.id.transactionAmountTv)).getText();
    }
}
