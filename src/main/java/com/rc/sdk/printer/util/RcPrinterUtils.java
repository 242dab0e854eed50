/*
 * Static helpers for the printer module: a blank-string check, a long toast, and one shared
 * progress dialog shown during printer searching.
 */
package com.rc.sdk.printer.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.rc.sdk.printer.R;

public class RcPrinterUtils {

    /**
     * Static, so every caller shares one dialog, and it keeps the Context of the last call that
     * showed it.
     */
    private static ProgressDialog progressDialog;

    /**
     * A whitespace-only string counts as empty.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows or hides the one search progress dialog; showing again replaces an open one.
     */
    public static void showProgressDialog(Context context, boolean show) {
        // An open dialog is dismissed first, so a second show never leaves an earlier one stranded
        // on screen. Clearing the field makes a hide call harmless when nothing is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (show) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.printer_searching));
            // Not cancelable, so the user cannot close it; only a call with show == false removes
            // it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
