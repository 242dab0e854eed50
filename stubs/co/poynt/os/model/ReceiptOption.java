// Stand-in for the Poynt SDK (not served): a receipt choice offered on the second screen.
package co.poynt.os.model;

public class ReceiptOption {
    private ReceiptType type;
    private String id;

    public void setType(ReceiptType type) { this.type = type; }

    public void setId(String id) { this.id = id; }
}
