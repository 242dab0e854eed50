// Stand-in for the PAX POSLink SDK (not served): USB helpers; no PAX device is ever attached here.
package com.pax.poslink.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;

public class UsbUtil {
    public static boolean hasPermission(Context context) {
        return false;
    }

    public static UsbDevice getDevice(Context context) {
        return null;
    }
}
