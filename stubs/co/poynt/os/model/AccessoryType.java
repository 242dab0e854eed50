// Stand-in for the Poynt SDK (not served): kinds of accessory; type() is the action their services bind with.
package co.poynt.os.model;

public enum AccessoryType {
    PRINTER("co.poynt.os.services.v1.IPoyntPrinterService");

    private final String type;

    AccessoryType(String type) { this.type = type; }

    public String type() { return type; }
}
