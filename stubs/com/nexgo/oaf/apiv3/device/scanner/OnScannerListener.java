// Stand-in for the Nexgo SDK (not served): scanner callbacks (0 is success, -3 a timeout).
package com.nexgo.oaf.apiv3.device.scanner;

public interface OnScannerListener {
    void onInitResult(int retCode);

    void onScannerResult(int retCode, String data);
}
