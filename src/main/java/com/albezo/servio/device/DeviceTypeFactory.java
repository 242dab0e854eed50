/*
 * Picks which DeviceType implementation to build from a device kind held in a static field. Until
 * setDeviceType is called, and also for GENERAL, getDevice builds a GeneralDevice. Each call
 * returns a new instance bound to the given activity.
 */
package com.albezo.servio.device;

import android.app.Activity;

import com.albezo.servio.device.general.GeneralDevice;
import com.albezo.servio.device.nexgo.NexgoDevice;
import com.albezo.servio.device.pax.PAXDevice;
import com.albezo.servio.device.poynt.PoyntDevice;

public class DeviceTypeFactory {

    public enum EcrDeviceType {
        PAX,NEXGO,POYNT,GENERAL
    }

    public static DeviceType device;

    private static EcrDeviceType deviceType;

    public static DeviceType getDevice(Activity activity) {

        if (deviceType == EcrDeviceType.PAX) {
            return new PAXDevice(activity);
        }  else if (deviceType == EcrDeviceType.NEXGO) {
            return new NexgoDevice(activity);
        }  else if (deviceType == EcrDeviceType.POYNT) {
            return new PoyntDevice(activity);
        } else {
            return new GeneralDevice(activity);
        }
    }


    /**
     * Builds a PAX device whatever type is configured; GeneralDevice uses this to hand its work to
     * the PAX path.
     */
    public static DeviceType getPAXDevice(Activity activity) {
        return new PAXDevice(activity);
    }


    public static void setDeviceType(EcrDeviceType ecrDeviceType) {
        deviceType = ecrDeviceType;
    }

    public static EcrDeviceType getDeviceType() {
        return deviceType;
    }
}
