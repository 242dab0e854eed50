// Stand-in for the Poynt SDK (not served): a receipt for the Poynt printer service.
package co.poynt.os.model;

public class PrintedReceiptV2 {
    private PrintedReceiptSection body1;

    public PrintedReceiptSection getBody1() { return body1; }

    public void setBody1(PrintedReceiptSection body1) { this.body1 = body1; }
}
