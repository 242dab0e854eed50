// Stand-in for the PAX POSLink SDK (not served): the terminal's barcode scanner; it finds nothing.
package com.pax.poslink.peripheries;

import android.content.Context;

public class POSLinkScanner {
    public interface ScannerListener {
        void onRead(String value);

        void onFinish();
    }

    public static POSLinkScanner getPOSLinkScanner(Context context, String mode) {
        return new POSLinkScanner();
    }

    public ProcessResult open() {
        return new ProcessResult("000000", "OK");
    }

    /** The scan ends without reading any barcode. */
    public void start(ScannerListener listener) {
        listener.onFinish();
    }

    public ProcessResult close() {
        return new ProcessResult("000000", "OK");
    }
}
