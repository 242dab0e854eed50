// Stand-in for the Poynt SDK (not served): a terminal of a store.
package co.poynt.api.model;

public class StoreDevice {
    private String deviceId;

    public String getDeviceId() { return deviceId; }
}
