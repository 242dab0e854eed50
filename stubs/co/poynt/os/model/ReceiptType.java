// Stand-in for the Poynt SDK (not served): ways a customer may take a receipt.
package co.poynt.os.model;

public enum ReceiptType {
    NONE, SMS, PAPER, EMAIL
}
