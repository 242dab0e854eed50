/*
 * Opens a bar tab from BarTabsActivity by filling the pre-auth form with a tab name, customer and
 * amount, then pressing authorise. That must start HomeActivity with the new tab as BAR_TAB_OBJ,
 * holding a 40.00 amount and AUTH status. A freshly built BarTabsActivity must then list the tab,
 * and tapping its row must start HomeActivity again. Started activities are read through
 * CartJobsTest's open and nextStarted helpers.
 */
package com.albezo.servio.sale;

import static com.albezo.servio.sale.CartJobsTest.idle;
import static com.albezo.servio.sale.CartJobsTest.nextStarted;
import static com.albezo.servio.sale.CartJobsTest.open;
import static com.albezo.servio.sale.CartJobsTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.BarTabsActivity;
import com.albezo.servio.activity.BarTabsPreAuthActivity;
import com.albezo.servio.activity.HomeActivity;
import com.albezo.webservice.db.entity.BarTabsEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Bar tabs: a tab opened with a card pre-auth on the PAX terminal, then listed and taken to the
 * sale screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BarTabsJobsTest {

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
    public void aTabOpenedWithAPreAuthIsListedAndLeadsToTheSaleScreen() throws Exception {
        BarTabsActivity tabs = Robolectric.buildActivity(BarTabsActivity.class).setup().get();
        tabs.findViewById(R.id.btnTab).performClick();
        BarTabsPreAuthActivity preAuth = open(BarTabsPreAuthActivity.class);
        ((TextView) preAuth.findViewById(R.id.inputTabName)).setText("Window seat");
        ((TextView) preAuth.findViewById(R.id.inputCustomerName)).setText("Jo");
        // Typed as on the keypad: cents.
        ((TextView) preAuth.findViewById(R.id.inputAmount)).setText("4000");
        // The field reformats as text is set: 4000 shows as 40.00.
        assertEquals("40.00", ((TextView) preAuth.findViewById(R.id.inputAmount)).getText().toString());
        preAuth.findViewById(R.id.btnAuthorize).performClick();

        Intent sale = nextStarted();
        assertEquals(HomeActivity.class.getName(), sale.getComponent().getClassName());
        // The tab arrives as a serialised extra and is checked for its name, amount and status.
        BarTabsEntity tab = (BarTabsEntity) sale.getSerializableExtra("BAR_TAB_OBJ");
        assertEquals("Window seat", tab.getTabName());
        // The 0.001 tolerance absorbs floating-point error in the stored double.
        assertEquals(40.00, tab.getAuthAmount(), 0.001);
        assertEquals("AUTH", tab.getStatus());

        // A new BarTabsActivity loads the list again, and idle gives the load time to finish.
        BarTabsActivity listed = Robolectric.buildActivity(BarTabsActivity.class).setup().get();
        idle();
        RecyclerView list = listed.findViewById(R.id.recyclerView);
        row(list, "Window seat").performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
