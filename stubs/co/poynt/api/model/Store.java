// Stand-in for the Poynt SDK (not served): a store of the business.
package co.poynt.api.model;

import java.util.List;

public class Store {
    private List<StoreDevice> storeDevices;

    public List<StoreDevice> getStoreDevices() { return storeDevices; }
}
