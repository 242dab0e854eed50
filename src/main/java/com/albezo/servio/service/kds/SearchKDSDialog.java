/*
 * show builds the dialog, then queues one connection probe per host number, 1 to 254, on a fixed
 * pool of SCAN_THREADS threads. Each probe posts its result to the UI thread, where found and the
 * adapter grow together in the same step, so a list position indexes both. An atomic countdown
 * tells the UI which result is the last one. Dismissing the dialog shuts the pool down, which
 * keeps queued probes from starting.
 */
package com.albezo.servio.service.kds;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.albezo.servio.R;
import com.albezo.servio.listener.OnCallBackListener;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Looks for kitchen displays on this device's local network (the /24 of its own IPv4 address):
 * every host that accepts a connection on the KDS port is listed. Tapping one hands it to the
 * listener and closes the dialog.
 */
public class SearchKDSDialog {
    private static final int KDS_PORT = 4443;
    /**
     * Bounds each probe. With 32 threads, 254 probes that all time out take 8 rounds of 300 ms,
     * about 2.4 s.
     */
    private static final int CONNECT_TIMEOUT_MS = 300;
    private static final int SCAN_THREADS = 32;

    private final Activity activity;
    private OnCallBackListener<KDSDevice> listener;
    private AlertDialog dialog;
    private ExecutorService executor;

    private SearchKDSDialog(Activity activity) {
        this.activity = activity;
    }

    public static SearchKDSDialog get(Activity activity) {
        return new SearchKDSDialog(activity);
    }

    public SearchKDSDialog setListener(OnCallBackListener<KDSDevice> listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_search_kds,
                (ViewGroup) activity.getWindow().getDecorView().getRootView(), false);
        ProgressBar progressBar = view.findViewById(R.id.searchKdsProgress);
        TextView statusTv = view.findViewById(R.id.searchKdsStatusTv);
        ListView kdsLv = view.findViewById(R.id.searchKdsLv);

        List<KDSDevice> found = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        kdsLv.setAdapter(adapter);
        // Dismisses before handing the device over, so the dismiss listener has already shut the
        // scan down.
        kdsLv.setOnItemClickListener((parent, itemView, position, id) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.returnData(found.get(position));
            }
        });

        // The dismiss listener reads executor only when the dialog closes, so executor must be
        // assigned before the dialog can be dismissed, as it is just below, before show.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.search_kds_title)
                .setView(view)
                .setNegativeButton(R.string.support_dialog_cancel, null)
                .setOnDismissListener(d -> executor.shutdownNow())
                .create();

        executor = Executors.newFixedThreadPool(SCAN_THREADS);
        dialog.show();

        // The system property servio.kds.network (e.g. 127.0.0) names the network to search instead
        // of the device's own, so that a run off a device searches this machine only.
        String network = System.getProperty("servio.kds.network");
        // With the property set to 127.0.0, this becomes 127.0.0.0. No probe uses that address, so
        // all of hosts 1 to 254 are probed.
        String ownAddress = network != null ? network + ".0" : localIpv4Address();
        if (ownAddress == null) {
            progressBar.setVisibility(View.GONE);
            statusTv.setText(R.string.search_kds_no_network);
            return;
        }
        statusTv.setText(R.string.search_kds_searching);
        String prefix = ownAddress.substring(0, ownAddress.lastIndexOf('.') + 1);
        AtomicInteger pending = new AtomicInteger(254);
        for (int host = 1; host <= 254; host++) {
            String address = prefix + host;
            executor.execute(() -> {
                // The device's own address is not probed, so the device never lists itself. It
                // still counts down, so the total can reach zero.
                boolean open = !address.equals(ownAddress) && isKdsPortOpen(address);
                // Counted on the worker thread, so exactly one task sees zero and posts the
                // closing status.
                int left = pending.decrementAndGet();
                activity.runOnUiThread(() -> {
                    if (open) {
                        // Named by the last part of the address; an address ending in .37 is
                        // listed as KDS 37.
                        found.add(new KDSDevice("KDS " + address.substring(prefix.length()), address));
                        adapter.add(address);
                    }
                    if (left == 0) {
                        progressBar.setVisibility(View.GONE);
                        statusTv.setText(found.isEmpty() ? R.string.search_kds_none_found : R.string.search_kds_select);
                    }
                });
            });
        }
    }

    /**
     * Open means a TCP connection was accepted within the timeout. Refusal, a timeout or any other
     * IOException reads as closed, and try-with-resources closes the socket straight away.
     */
    private static boolean isKdsPortOpen(String address) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, KDS_PORT), CONNECT_TIMEOUT_MS);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The first site-local IPv4 address of an interface that is up, or null. */
    private static String localIpv4Address() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Loopback is skipped, so a device with only loopback up gets null and the
                // no-network status.
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Only private-range IPv4 addresses count; public and IPv6 addresses are
                    // passed over.
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return null;
        }
        return null;
    }
}
