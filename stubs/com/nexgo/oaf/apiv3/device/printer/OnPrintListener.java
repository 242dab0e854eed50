// Stand-in for the Nexgo SDK (not served): result of a print job (0 is success).
package com.nexgo.oaf.apiv3.device.printer;

public interface OnPrintListener {
    void onPrintResult(int retCode);
}
