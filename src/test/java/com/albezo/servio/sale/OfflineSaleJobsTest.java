package com.albezo.servio.sale;

import static com.albezo.servio.RegisteredTerminal.waitFor;
import static com.albezo.servio.sale.CartJobsTest.nextStarted;
import static com.albezo.servio.sale.CartJobsTest.open;
import static com.albezo.servio.sale.TenderJobsTest.tenderSelectionForCoffeeAndMuffin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;


import com.albezo.servio.R;
import com.albezo.servio.RegisteredTerminal;
import com.albezo.servio.activity.CashTenderActivity;
import com.albezo.servio.activity.FinalCheckoutActivity;
import com.albezo.webservice.transaction.temp.TempTxnData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A sale made while the terminal has no network: kept and queued through WorkManager, then posted by the
 * app's worker once the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineSaleJobsTest {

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
    public void anOfflineCashSaleIsPostedByTheWorkerWhenTheNetworkIsBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = Shadows.shadowOf(connectivity);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadow.setActiveNetworkInfo(null);

        tenderSelectionForCoffeeAndMuffin().findViewById(R.id.tenderCash).performClick();
        open(CashTenderActivity.class).findViewById(R.id.transactionBtn).performClick();
        assertEquals(FinalCheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        String number = TempTxnData.txnNumber;
        assertFalse(posted(number));
        // WorkManager reads the network state and then registers its callback when it schedules the queued
        // sale, on its own thread: the network comes back only once that callback is there to hear it.
        waitFor("WorkManager tracking the network", () -> !shadow.getNetworkCallbacks().isEmpty());

        // The network is back, as the system reports it to the callbacks registered for it.
        shadow.setActiveNetworkInfo(network);
        Network active = connectivity.getActiveNetwork();
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadow.setNetworkCapabilities(active, validated);
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            callback.onAvailable(active);
            callback.onCapabilitiesChanged(active, validated);
        }
        waitFor("sale posted by TransactionWorker", () -> posted(number));
    }

    private boolean posted(String number) {
        return terminal.server().stored("posTransactions").stream()
                .anyMatch(txn -> number.equals(txn.get("transactionNumber").getAsString()));
    }
}
