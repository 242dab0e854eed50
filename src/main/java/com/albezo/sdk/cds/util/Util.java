/*
 * Logging and toast helpers switched by a debug flag, plus number formatting and checks for blank
 * text and email addresses.
 */
package com.albezo.sdk.cds.util;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class Util {

    /**
     * Controls every logger and toast in this class except e(), which always logs.
     */
    private static final Boolean DEBUG = true;
    private static final String TAG = "CDS_Util";
    public static final String ALERT = "Alert";

    public static void d(final String txt) {
        if (DEBUG)
            Log.d(TAG, txt);
    }

    public static void v(final String txt) {
        if (DEBUG)
            Log.v(TAG, txt);
    }

    public static void w(final String txt) {
        if (DEBUG)
            Log.w(TAG, txt);
    }

    public static void i(final String txt) {
        if (DEBUG)
            Log.i(TAG, txt);
    }

    public static void e(final String txt) {
        Log.e(TAG, txt);
    }

    public static void showToast(final Context ctx, final String text) {
        if (DEBUG) {
            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Here text is a string resource id, which Toast.makeText resolves.
     */
    public static void showToast(final Context ctx, int text) {
        if (DEBUG) {
            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static String getFormattedQuantity(double qty) {
        // DecimalFormat groups using only the last interval in the pattern, so this groups by
        // thousands: 1234567 gives "1,234,567". Fractions round half-even to whole numbers, and
        // the device locale's symbols apply.
        DecimalFormat qtyFormat = new DecimalFormat("#,##,##0"); // ex: 1,234
        return qtyFormat.format(qty);
    }

    public static String getDecimals(final double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##0.00"); // ex: 1,234.56
        // Uses the device locale's symbols, unlike CurrencyUtil, so 1234.5 gives "$ 1,234.50"
        // under an English locale.
        return "$ " + decimalFormat.format(value);
    }

    public static boolean isEmpty(CharSequence text) {
        // Text made only of whitespace also counts as empty.
        return text == null || text.toString().trim().length() == 0;
    }
    
    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isEmailValid(String email) {
        // The final label must be 2 to 4 letters, and matching ignores case. email must not be
        // null, because Pattern.matcher throws on null.
        String regexpr = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(regexpr, Pattern.CASE_INSENSITIVE);
        return pattern.matcher(email).matches();
    }
}
