// Stand-in for the Nexgo SDK (not served): the terminal's scanner; a scan finds nothing and times out.
package com.nexgo.oaf.apiv3.device.scanner;

public class Scanner {
    public void initScanner(ScannerCfgEntity cfg, OnScannerListener listener) {
        listener.onInitResult(0);
    }

    public int startScan(int timeoutSeconds, OnScannerListener listener) {
        listener.onScannerResult(-3, null);
        return 0;
    }
}
