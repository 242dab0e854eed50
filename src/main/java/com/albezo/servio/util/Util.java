/*
 * Static helpers used across the app: screen and locale queries, debug toasts and a snackbar,
 * lenient number parsing and formatting, conversions to empty strings, a small XML text lookup,
 * time helpers, intent logging, word splitting for UPC strings, and mappings from card types and
 * quick-product slots to drawables and colours. Several helpers use the app-wide context from
 * AlbeZoApp instead of taking one. Most parsers check isEmpty and isNumber first, so blank or
 * non-numeric input gives 0 or an empty string. The comma-stripping parsers only check for blank
 * input and throw NumberFormatException on other non-numeric text.
 */
package com.albezo.servio.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.pax.poslink.util.LogStaticWrapper;
import com.albezo.servio.R;
import com.albezo.servio.AlbeZoApp;
import com.albezo.servio.logger.Logger;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Util {
    private static final String TAG = Util.class.getSimpleName();
    /**
     * Because this is false, every showToast and showToastOnUI overload returns without showing
     * anything.
     */
    private static final boolean DEBUG = false;

    /**
     * Whether the screen is large or extra large
     */
    public static boolean isTablet() {
        Context context = AlbeZoApp.getAppContext();
        // screenLayout packs several fields, so SCREENLAYOUT_SIZE_MASK isolates the size bits
        // before they are compared with LARGE and XLARGE.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    public static Locale getLocale() {
        Locale locale;
        // From API 24 the configuration holds a locale list, and the first entry is the user's
        // primary locale; older versions expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = AlbeZoApp.getAppContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            locale = AlbeZoApp.getAppContext().getResources().getConfiguration().locale;
        }
        return locale;
    }

    public static void showToast(int msgId) {
        if (DEBUG) {
            showResIdToast(msgId);
        }
    }

    public static void showToastOnUI(final int msgId) {
        if (DEBUG) {
            // Posting to the main looper lets background threads request a toast, which must be
            // created on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showResIdToast(msgId);
                }
            });
        }
    }

    public static void showToastOnUI(final String msg) {
        if (DEBUG) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showMessageToast(msg);
                }
            });
        }
    }

    public static void showToast(String msg) {
        if (DEBUG) {
            showMessageToast(msg);
        }
    }

    public static void showToast(Context context, String msg) {
        if (DEBUG) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, int msgId) {
        if (DEBUG) {
            Toast.makeText(context, msgId, Toast.LENGTH_LONG).show();
        }
    }

    private static void showResIdToast(int msgId) {
        Toast.makeText(AlbeZoApp.getAppContext(), msgId, Toast.LENGTH_LONG).show();
    }

    private static void showMessageToast(String msg) {
        Toast.makeText(AlbeZoApp.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showSnackBar(View view, Context context, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG).setAction("Action", null);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.newDarkGrey));
        snackbar.show();
    }

    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, for example
        // density 1.5 and 3dp give 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dipValue * getScreenDensity(context) + 0.5);
    }

    public static float getScreenDensity(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.density;
    }


    public static boolean isEmpty(CharSequence str) {
        // Whitespace-only text counts as empty, so "   " returns true.
        if (str == null || str.toString().trim().length() == 0)
            return true;
        else
            return false;
    }

    public static boolean isNumber(String str) {
        if (isEmpty(str))
            return false;
        // Accepts an optional leading minus, digits, and an optional fraction with at least one
        // digit after the dot, so "-0.5" and "12" pass while "+1", "1.", ".5", "1,000" and "1e3"
        // fail.
        return str.matches("-[0-9]+(\\.[0-9]+)?|[0-9]+(\\.[0-9]+)?");
    }

    /**
     * An empty sequence returns true because the loop never runs. Character.isDigit also accepts
     * non-ASCII digits.
     */
    public static boolean isDigitsOnly(CharSequence str) {
        final int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Non-numeric input returns 0. A fractional value such as "1.5" goes through double and
     * truncates to 1.
     */
    public static long parseLong(String number) {
        if (isNumber(number)) {
            try {
                // Long.parseLong rejects any fraction, so "1.5" goes to the catch and becomes 1;
                // "-2.7" becomes -2 because the cast truncates toward zero. Text beyond the long
                // range also lands there, and the cast clamps it to Long.MAX_VALUE or
                // Long.MIN_VALUE.
                return Long.parseLong(number);
            } catch (NumberFormatException e) {
                return (long) (Double.parseDouble(number));
            }
        } else {
            return 0;
        }
    }

    public static int parseInt(String number) {
        if (isNumber(number)) {
            try {
                // Same fallback as parseLong: "3.9" gives 3, and "3000000000" overflows int, so
                // the cast clamps it to Integer.MAX_VALUE.
                return Integer.parseInt(number);
            } catch (NumberFormatException e) {
                return (int) (Double.parseDouble(number));
            }
        } else {
            return 0;
        }
    }

    public static float parseFloat(String number) {
        if (isNumber(number)) {
            return Float.parseFloat(number);
        } else {
            return 0F;
        }
    }

    /**
     * Convert the string to a double value that formatted by separate dots (the comma as Separate)
     */
    public static double getDouble(String price) {
        if (isEmpty(price))
            return 0.0d;

        // Only commas are removed, so "1,234.50" gives 1234.5, while text such as "12a" throws
        // NumberFormatException.
        return Double.parseDouble(price.replaceAll(",", ""));
    }

    /**
     * Convert the string to an int value, ignoring commas
     */
    public static int getIntegerValue(String price) {
        if (isEmpty(price))
            return 0;

        // "1,000" gives 1000, but any fraction such as "1.5" throws NumberFormatException because
        // Integer.parseInt accepts no dot.
        return Integer.parseInt(price.replaceAll(",", ""));
    }

    // Check the string is a correct number
    public static boolean isNumValid(String number) {
        // True only for a whole number that fits in a long: "12" passes, while "12.0" passes
        // isNumber and then fails Long.parseLong.
        boolean ret = true;
        if (Util.isNumber(number)) {
            try {
                Long.parseLong(number);
            } catch (NumberFormatException e) {
                ret = false;
            }
        } else
            ret = false;

        return ret;
    }

    public static Double round2(Double val) {
        // Building the BigDecimal from the decimal string, not from the double itself, keeps 2.675
        // as exactly 2.675, so HALF_UP gives 2.68 instead of 2.67.
        BigDecimal bd = new BigDecimal(val.toString());
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Check whether the email is valid
     */
    public static boolean isValidEmail(String email) {

        Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    /**
     * Check whether the editable is null, convert it to "", otherwise return its trimmed text
     */
    public static String validateNull(Editable editable) {
        if (editable == null)
            return "";
        else
            return editable.toString().trim();
    }

    /**
     * Check whether the string is null, convert it to ""
     */
    public static String validateNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * Convert the int to a String, zero becomes ""
     */
    public static String validateNull(int value) {
        if (value == 0)
            return "";
        else
            return String.valueOf(value);
    }

    /**
     * Convert the long to a String, zero becomes ""
     */
    public static String validateNull(long lonValue) {
        if (lonValue == 0)
            return "";
        else
            return String.valueOf(lonValue);
    }

    /**
     * Convert the double to a String, zero becomes ""
     */
    public static String validateNull(double doubleValue) {
        // -0.0 also equals 0 and returns "", and whole values keep their decimal, so 1.0 becomes
        // "1.0".
        if (doubleValue == 0)
            return "";
        else
            return String.valueOf(doubleValue);
    }

    public static boolean isZero(String value) {
        // Goes through parseFloat, so empty or non-numeric text such as "abc" counts as zero, as
        // do "0.00" and "-0".
        float temp = parseFloat(value);

        if (temp == 0f)
            return true;
        else
            return false;
    }

    /**
     * Removes the dots from the string
     */
    public static String removeComma(String str) {
        if (isEmpty(str))
            return "";

        return str.replace(".", "");
    }

    public static String formatExtData(String extData) {
        // Puts a line break between each pair of adjacent tags, for example "<a>1</a><b>2</b>"
        // becomes "<a>1</a>\n<b>2</b>".
        return extData.replaceAll("><", ">\n<");
    }

    public static String findXMl(String xmlData, String node) {
        // Wrapping the fragment in one root element lets several sibling elements parse as a
        // single document.
        String xmlRecords = "<root>" + xmlData + "</root>";

        String value = "";
        ByteArrayInputStream bais = new ByteArrayInputStream(xmlRecords.getBytes());
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Refuse DOCTYPE declarations and entity expansion where the parser supports it
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.parse(bais);
            NodeList docNodeList = document.getDocumentElement().getChildNodes();
            // Only direct children of the wrapper are checked, and the text of the first one with
            // the given name is returned. An empty matching element has no first child, so the
            // resulting exception is logged and "" is returned, as for unparsable input.
            for (int i = 0; i < docNodeList.getLength(); i++) {
                Node nodes = docNodeList.item(i);
                if (nodes.getNodeName().equals(node)) {
                    return nodes.getFirstChild().getNodeValue();

                }
            }
        } catch (Exception e) {
            LogStaticWrapper.getLog().exceptionLog(e);
        }

        return value;
    }

    /**
     * Shows the number divided by 100 with two decimals
     */
    public static String showFloatValueString(String value) {
        // Treats the input as hundredths, for example "1234" gives "12.34"; non-numeric input
        // gives "0.00". Locale.ENGLISH keeps a dot as the decimal separator on every device.
        double temp = 0.0f;
        if (isNumber(value))
            temp = Double.parseDouble(value) / 100.00f;
        return String.format(Locale.ENGLISH, "%.2f", temp);
    }

    public static double getValidatedAmount(Editable editable) {
        if (isEmpty(editable))
            return 0;

        // Strips commas like getDouble; blank text gives 0, and other non-numeric text throws
        // NumberFormatException.
        return Double.parseDouble(editable.toString().replaceAll(",", ""));
    }

    public static double getValidatedAmount(String transValue) {
        if (isEmpty(transValue))
            return 0;

        return Double.parseDouble(transValue.replaceAll(",", ""));
    }

    public static boolean validateAmount(String amount) {
        // Returns true when the amount is below 0.01 or above 99999.99, for example "0" gives true
        // and "50" gives false. Empty input gives false, and non-numeric text throws
        // NumberFormatException.
        boolean ret = false;
        if (isEmpty(amount)) {
            ret = false;
        } else {
            double amountDbl = Double.parseDouble(amount);
            if ((amountDbl < 0.01) || (amountDbl > 99999.99)) {
                ret = true;
            }
        }

        return ret;
    }

    public static long getTodayTimeStampByTime(int hour, int minute, int second) {
        Calendar thatDay = Calendar.getInstance();
        // Year, month and day are set to their current values, so the result stays on today's date
        // in the default time zone. The lenient Calendar rolls over out-of-range arguments, for
        // example hour 25 becomes 01:00 tomorrow.
        thatDay.set(Calendar.YEAR, thatDay.get(Calendar.YEAR));
        thatDay.set(Calendar.MONTH, thatDay.get(Calendar.MONTH));
        thatDay.set(Calendar.DAY_OF_MONTH, thatDay.get(Calendar.DAY_OF_MONTH));
        thatDay.set(Calendar.HOUR_OF_DAY, hour);
        thatDay.set(Calendar.MINUTE, minute); // Minutes
        thatDay.set(Calendar.SECOND, second); // Seconds
        // The current milliseconds are never cleared, but the integer division drops them, so the
        // result is whole epoch seconds.
        long time = thatDay.getTimeInMillis() / 1000;

        return time;
    }

    /**
     * Method to get timestamp into formatted time as per the format of 'hh:mm:ss a'
     */
    public static String formattedTime12HrFormat(long timeStamp) {
        // The timestamp is treated as milliseconds, so a seconds value such as the result of
        // getTodayTimeStampByTime must be multiplied by 1000 first.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
        return getFormattedDate(timeStamp, dateFormatter);
    }

    private static String getFormattedDate(long timestamp, DateFormat dfForm) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        return dfForm.format(cal.getTime());
    }

    public static void dumpIntent(Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Logs each extra as key = value at debug level; an intent without extras logs
                // nothing, and any exception is printed instead of thrown.
                Iterator iterator = bundle.keySet().iterator();
                Logger.debug(TAG, "\n Intent Keys Start \n");
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Logger.debug(TAG, key + " = " + bundle.get(key));
                }
                Logger.debug(TAG, "\n Intent Keys End \n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String trimSecondWord(String upc) {
        // Keeps everything from the last space, including the space itself, for example "ABC 123"
        // gives " 123" and "A B C" gives " C". Text without a space gives "".
        if (upc.contains(" ")) {
            upc = upc.substring(upc.lastIndexOf(" "));
        } else {
            upc = "";
        }
        return upc;
    }

    public static String trimFirstWord(String upc) {

        String str[] = upc.split(" ");
        // Only an input that splits into exactly two parts is cut, for example "ABC 123" gives
        // "ABC", while "A B C" and "ABC" come back unchanged. split drops trailing empty parts, so
        // "ABC " is unchanged, but " ABC" gives "".
        if (str.length == 2) {
            upc = str[0];
        }
        return upc;
    }

    public static int getCardImageByType(String cardType) {
        // Null becomes "" and falls to the generic credit icon. Matching is exact and
        // case-sensitive, so "visa" also gets the generic icon.
        cardType = Util.validateNull(cardType);
        switch (cardType) {
            case "VISA":
            case "VISA DEBIT":
                return R.drawable.ic_visa;

            case "MASTERCARD":
            case "DEBIT MASTERCARD":
                return R.drawable.ic_master_card;

            case "AMEX":
                return R.drawable.ic_amex;

            case "MAESTRO":
                return R.drawable.ic_maestro;

            case "DISCOVER":
                return R.drawable.ic_discover;

            case "ELECTRON":
                return R.drawable.ic_electron;

            case "JCB":
                return R.drawable.ic_jcb;

            case "DINERS":
                return R.drawable.ic_diners;

            default:
                return R.drawable.ic_credit;
        }
    }

    public static int getQPLabelBgColour(int quickProductNum) {
        int colourId = ContextCompat.getColor(AlbeZoApp.getAppContext(), R.color.newGrey);
        // Slots 0 to 11 cycle through six colours, so slot n and slot n+6 share one, for example 2
        // and 8 are both dark blue. -1 and 12 get colorPrimary, and any other value keeps newGrey.
        // This returns a resolved colour int.
        switch (quickProductNum) {
            case -1:
            case 12:
                colourId = ContextCompat.getColor(AlbeZoApp.getAppContext(), R.color.colorPrimary);
                break;
            case 0:
            case 6:
                colourId = ContextCompat.getColor(AlbeZoApp.getAppContext(), R.color.priPurple);
                break;
            case 1:
            case 7:
                colourId = ContextCompat.getColor(AlbeZoApp.getAppContext(), R.color.priGreen);
                break;
            case 2:
            case 8:
                colourId = ContextCompat.getColor(AlbeZoApp.getAppContext(), R.color.priDarkBlue);
                break;
            case 3:
            case 9:
                colourId = ContextCompat.getColor(AlbeZoApp.getAppContext(), R.color.secShadowOrange);
                break;
            case 4:
            case 10:
                colourId = ContextCompat.getColor(AlbeZoApp.getAppContext(), R.color.priYellow);
                break;
            case 5:
            case 11:
                colourId = ContextCompat.getColor(AlbeZoApp.getAppContext(), R.color.priLightBlue);
                break;

            default:
                break;
        }
        return colourId;
    }

    public static int getQPLabelBgColourResId(int quickProductNum) {
        // Returns the resource ID instead of a resolved colour. Here only -1 maps to colorPrimary,
        // and 12 falls to the default, newGrey.
        int colourId = R.color.newGrey;
        switch (quickProductNum) {
            case -1:
                colourId = R.color.colorPrimary;
                break;
            case 0:
            case 6:
                colourId = R.color.priPurple;
                break;
            case 1:
            case 7:
                colourId = R.color.priGreen;
                break;
            case 2:
            case 8:
                colourId = R.color.priDarkBlue;
                break;
            case 3:
            case 9:
                colourId = R.color.secShadowOrange;
                break;
            case 4:
            case 10:
                colourId = R.color.priYellow;
                break;
            case 5:
            case 11:
                colourId = R.color.priLightBlue;
                break;

            default:
                break;
        }
        return colourId;
    }
}
