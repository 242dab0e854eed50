// Stand-in for the Poynt SDK (not served): outcome of a Poynt payment.
package co.poynt.os.model;

public enum PaymentStatus {
    COMPLETED, REFUNDED
}
