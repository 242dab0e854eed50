// Stand-in for the Poynt SDK (not served): the merchant business the terminal is registered to.
package co.poynt.api.model;

import java.util.List;
import java.util.UUID;

public class Business {
    private UUID id;
    private String emailAddress;
    private String type;
    private List<Store> stores;

    public UUID getId() { return id; }

    public String getEmailAddress() { return emailAddress; }

    public String getType() { return type; }

    public List<Store> getStores() { return stores; }
}
