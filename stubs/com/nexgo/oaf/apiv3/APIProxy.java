// Stand-in for the Nexgo SDK (not served): entry point to the terminal's devices.
package com.nexgo.oaf.apiv3;

import android.content.Context;

public class APIProxy {
    private static DeviceEngine engine;

    public static synchronized DeviceEngine getDeviceEngine(Context context) {
        if (engine == null) engine = new DeviceEngine();
        return engine;
    }
}
