/*
 * Callback that receives each barcode read by a scanner as a string.
 */
package com.albezo.servio.listener;

public interface OnScannerListener {
    void barcodeDataRead(String data);
}
