/*
 * Builds the CommSetting that PosLink uses to reach a PAX terminal.
 * getPaxProcessorTypeCommSettings is the entry point. When the stored preference selects a TCP
 * processor, it returns a TCP setting aimed at the saved IP and port. Otherwise it falls back to
 * getPosLinkCommSettings, which picks USB, AIDL or TCP from the device model string. Both paths
 * share the same timeout, serial port, baud rate, MAC address and proxy defaults.
 */
package com.albezo.servio.device.pax;

import android.os.Build;

import com.pax.poslink.CommSetting;
import com.albezo.servio.storage.CommonPreferences;

public class PaxCommSettings {

    private static final String deftBaudRate = "9600";
    private static final String deftDestIP = "172.16.20.15";
    private static final String deftDestPort = "10009";
    private static final String deftSerialPort = "COM1";
    private static final String deftTimeOut = "80000";
    private static final String deftMacAddr = "";
    private static final boolean deftProxy = false;
    private static final String deftEmpty = "";

    public static CommSetting getPosLinkCommSettings() {
        CommSetting commSetting = new CommSetting();
        // Prefixes are tested in order, and the Elo check further down can override the result.
        // For example, a model named "Elo..." matches the E prefix and gets USB here, then is
        // switched to TCP below.
        if (Build.MODEL.startsWith("E")) { // for E series device
            commSetting.setType("USB");
        } else if (Build.MODEL.startsWith("A9")) { // for A9 series device
            commSetting.setType("AIDL");
        } else { // for other series device
            commSetting.setType("TCP");
        }

        commSetting.setTimeOut(deftTimeOut);
        commSetting.setSerialPort(deftSerialPort);
        commSetting.setBaudRate(deftBaudRate);
        // These are fixed default address and port values; for Elo models they are replaced by the
        // stored preferences below.
        commSetting.setDestIP("172.16.20.15");
        commSetting.setDestPort("10009");
        commSetting.setMacAddr(deftMacAddr);
        commSetting.setEnableProxy(deftProxy);

        // This runs after the defaults so that, for Elo models, both the type chosen above and the
        // default address are replaced with the stored IP and port.
        if(Build.MODEL.contains("Elo")) { // add extra handler for elo series
            commSetting.setType("TCP");
            commSetting.setDestIP(CommonPreferences.getPaxIpAddress());
            commSetting.setDestPort(CommonPreferences.getPaxPortNumber());
        }

        return commSetting;
    }

    public static CommSetting getPaxProcessorTypeCommSettings() {
        // The stored processor preference takes priority over model detection, so a TCP processor
        // gets TCP even on E or A9 models.
        if(CommonPreferences.isPaxTCPProcessor()) {
            CommSetting commSetting = new CommSetting();
            commSetting.setType("TCP");
            commSetting.setTimeOut(deftTimeOut);
            commSetting.setSerialPort(deftSerialPort);
            commSetting.setBaudRate(deftBaudRate);
            commSetting.setDestIP(CommonPreferences.getPaxIpAddress());
            commSetting.setDestPort(CommonPreferences.getPaxPortNumber());
            commSetting.setMacAddr(deftMacAddr);
            commSetting.setEnableProxy(deftProxy);
            return commSetting;
        } else {
            return getPosLinkCommSettings();
        }
    }
}
