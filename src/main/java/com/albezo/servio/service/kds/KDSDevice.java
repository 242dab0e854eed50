package com.albezo.servio.service.kds;

import java.util.List;

/**
 * A kitchen display found on the local network, kept in the preferences (Gson). Orders go to its
 * address; an empty sub-category list means it gets every item.
 */
public class KDSDevice {
    private String deviceName;
    private String ipAddress;
    private List<String> subCatIds;

    public KDSDevice(String deviceName, String ipAddress) {
        this.deviceName = deviceName;
        this.ipAddress = ipAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public List<String> getSubCatIds() {
        return subCatIds;
    }

    public void setSubCatIds(List<String> subCatIds) {
        this.subCatIds = subCatIds;
    }
}
