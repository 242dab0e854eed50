// Stand-in for the PAX POSLink SDK (not served): listener for BroadPOS broadcasts; none are sent here.
package com.pax.poslink.broadpos;

import android.content.Context;

import com.pax.poslink.peripheries.ProcessResult;

public class BroadPOSReceiverHelper {
    public interface ReceiverListener {
        void onReceive(ProcessResult result);
    }

    private static BroadPOSReceiverHelper instance;
    private ReceiverListener listener;

    public static synchronized BroadPOSReceiverHelper getInstance(Context context) {
        if (instance == null) instance = new BroadPOSReceiverHelper();
        return instance;
    }

    public void setReceiverListener(ReceiverListener listener) {
        this.listener = listener;
    }
}
