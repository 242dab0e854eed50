/*
 * Creates the PosLink object for a PAX terminal, warning the user when the configured link is USB
 * but no device is attached.
 */
package com.albezo.servio.device.pax;

import android.content.Context;

import com.pax.poslink.CommSetting;
import com.pax.poslink.PosLink;
import com.pax.poslink.poslink.POSLinkCreator;
import com.pax.poslink.usb.UsbUtil;
import com.albezo.servio.util.Util;

public class POSLinkCreatorWrapper {

    public static PosLink getPosLinkInstance(Context mContext) {
        CommSetting commSetting = PaxCommSettings.getPaxProcessorTypeCommSettings();
        if(commSetting.getType().equals("USB")) {
            // The toast is only a hint: the instance is created afterwards whether or not USB
            // permission is granted or a device is found.
            if (!UsbUtil.hasPermission(mContext)) {
                if (UsbUtil.getDevice(mContext) == null) {
                    Util.showToast(mContext, "Please plug in the POS machine with USB.");
                }
            }
        }
        return POSLinkCreator.createPoslink(mContext);
    }
}
