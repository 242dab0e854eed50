/*
 * Listener with one method that receives an integer response code together with a message string.
 */
package com.albezo.webservice.callback;

public interface PrinterCallback {
    void onResponse(int responseCode, String message);
}
