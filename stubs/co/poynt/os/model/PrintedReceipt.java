// Stand-in for the Poynt SDK (not served): receipt geometry of the Poynt printer.
package co.poynt.os.model;

public class PrintedReceipt {
    /** Characters in one line of the Poynt printer's paper at its receipt font. */
    public int getMaxTextLineLength() {
        return 32;
    }
}
