// Stand-in for the Poynt SDK (not served): which accessory providers to list.
package co.poynt.os.model;

public class AccessoryProviderFilter {
    private final AccessoryType type;

    public AccessoryProviderFilter(AccessoryType type) {
        this.type = type;
    }

    public AccessoryType getType() { return type; }
}
