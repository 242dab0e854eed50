/*
 * Static helpers used across the app: blank and null checks for strings, lenient number parsing,
 * simple tag extraction from XML text, phone number formatting with the device locale, and drawing
 * a bitmap from a serialized list of signature points. The methods hold no state. The parsers
 * build on isEmpty and isNumber, and getCountryCode builds on getLocale.
 */
package com.albezo.webservice.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.text.Editable;
import android.widget.Toast;

import com.albezo.webservice.logger.Logger;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Util {
    public static void showToast(Context context, String message) {

    }

    public static void showToast(Context context, int message) {
    }

    public static void showToastOnUI(Context context, int message) {

    }

    public static void showToastOnUI(Context context, String message) {

    }

    public static final boolean DEBUG = false;
    private static final String TAG = "Util";

    /**
     * Whitespace-only text counts as empty too.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * Returns packaged Locale for targeted sdk version.
     *
     * @param context
     * @return {@link Locale}
     */
    public static Locale getLocale(Context context) {
        // From Android N onward the first entry of the locale list is used; older versions read
        // the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }

        return context.getResources().getConfiguration().locale;
    }

    public static String getCountryCode(Context context, String number) {
        // Numbers already starting with "+" are returned as given, without formatting.
        if (number.startsWith("+")) {
            return number;
        } else {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(context);

            String countryCode = "";
            try {
                // Parses the number as a national number for the device's country and formats it
                // in international form; if parsing fails, the result stays the empty string.
                countryCode = phoneNumberUtil.format(
                        phoneNumberUtil.parse(number, getLocale(context).getCountry()),
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            } catch (NumberParseException e) {
                Logger.error(TAG, "error during parsing a number");

                e.printStackTrace();
            }

            return countryCode;
        }
    }

    public static String validateNull(String data) {
        return data == null ? "" : data;
    }

    public static String validateNull(Editable data) {
        return data == null ? "" : data.toString();
    }

    /**
     * The numeric overloads map zero to "", so 0 is treated like a missing value; any other value
     * becomes its decimal text.
     */
    public static String validateNull(int data) {
        return data == 0 ? "" : String.valueOf(data);
    }

    public static String validateNull(long data) {
        return data == 0 ? "" : String.valueOf(data);
    }

    public static String validateNull(double data) {
        return data == 0 ? "" : String.valueOf(data);
    }

    public static boolean isEmptyString(CharSequence str) {
        return str == null || str.equals("null") || str.toString().trim().length() == 0;
    }

    /**
     * Going through val.toString() rounds the shortest decimal text of the double rather than its
     * exact binary value: 2.675 becomes "2.675" and rounds half up to 2.68, where new
     * BigDecimal(2.675) would give 2.67. A null val throws NullPointerException.
     */
    public static Double round2(Double val) {
        return new BigDecimal(val.toString()).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Returns the text between the first opening tag and the first closing tag, with CDATA markers
     * removed, or "" when either tag is absent; tags carrying attributes do not match.
     */
    public static String retrieveFromXMLTag(String input, String tagName) {
        String openTag = "<" + tagName + ">";
        String closeTag = "</" + tagName + ">";

        int openIndex = input.indexOf(openTag);
        int closeIndex = input.indexOf(closeTag);

        String value = "";

        if (openIndex == -1 || closeIndex == -1) {
            value = "";
        } else {
            openIndex = openIndex + openTag.length();
            // Turns closeIndex into a length measured from the content start: for "<a>x</a>",
            // openIndex becomes 3, closeIndex becomes 4 − 3 = 1, and the substring is "x".
            closeIndex = closeIndex - openIndex;

            value = input.substring(openIndex, openIndex + closeIndex);
            value = value.replaceAll(Pattern.quote("<![CDATA["), "");
            value = value.replaceAll(Pattern.quote("]]>"), "");
        }
        return value;
    }

    /**
     * Reads the input as consecutive two-digit hex pairs, each becoming the char with that code
     * (for example, "41" gives char 65). An odd trailing digit is skipped by the loop bound, and a
     * non-hex pair or a null input makes the whole result null.
     */
    public static String convertHexToString(String original) {
        StringBuilder output = null;
        try {

            output = new StringBuilder();

            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < original.length() - 1; i += 2) {
                //grab the hex in pairs
                String hexPair = original.substring(i, (i + 2));
                //convert hex to decimal
                int decimal = Integer.parseInt(hexPair, 16);
                //convert the decimal to character
                output.append((char) decimal);

                temp.append(decimal);
            }
        } catch (Exception e) {
            output = null;
        }
        return output == null ? null : output.toString();
    }

    private static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private static void showToastResId(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isNumber(String s) {
        if (isEmpty(s))
            return false;

        // Accepts an optional leading minus, digits, and an optional fraction with at least one
        // digit after the point; plus signs, exponents, commas, ".5" and surrounding spaces all
        // fail.
        return s.matches("-[0-9]+(\\.[0-9]+)?|[0-9]+(\\.[0-9]+)?");
    }

    /**
     * An empty sequence returns true, and Character.isDigit also accepts non-ASCII digits.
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

    public static long parseLong(String s) {
        // Decimal text such as "3.5" returns 0 instead of being truncated. Digits beyond the long
        // range still pass isNumber and make Long.parseLong throw NumberFormatException.
        if (isNumber(s) && !s.contains("."))
            return Long.parseLong(s);

        return 0;
    }

    public static int parseInt(String s) {
        // Same rule as parseLong, with the int range.
        if (isNumber(s) && !s.contains("."))
            return Integer.parseInt(s);

        return 0;
    }

    public static float parseFloat(String s) {
        // Unlike the integer parsers, this one accepts decimals.
        if (isNumber(s))
            return Float.parseFloat(s);

        return 0;
    }

    public static boolean isSpecialCharacter(String text) {
        // True when at least one listed punctuation character appears anywhere in the text; the
        // pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!]");
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    public static double getDouble(String price) {
        if (isEmpty(price))
            return 0;

        // Commas are removed as grouping separators, so "1,234.50" gives 1234.5; other non-numeric
        // text still throws NumberFormatException instead of returning 0.
        if (price.contains(",")) {
            price = price.replaceAll(",", "");
        }

        return Double.parseDouble(price);
    }

    public static int getIntegerValue(String price) {
        if (isEmpty(price))
            return 0;

        // After the comma removal, "12.5" or any other non-integer text throws
        // NumberFormatException.
        if (price.contains(",")) {
            price = price.replaceAll(",", "");
        }
        return Integer.parseInt(price);
    }

    public static int findStringId(String[] monthArray, String month) {
        // Exact, case-sensitive match that returns the first index, or -1 when the value is
        // absent.
        List<String> list = Arrays.asList(monthArray);
        return list.indexOf(month);

    }

    public static String findXMl(String str, String value) {
        // Wrapping the input in a root element lets it hold several top-level elements. Only
        // direct children of that root are searched, and the text of the first match's first child
        // is returned.
        String data = "<root>" + str + "</root>";
        InputStream stream = new ByteArrayInputStream(data.getBytes());
        try {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = db.parse(stream);
            NodeList nodeList = doc.getDocumentElement().getChildNodes();
            Node node;
            for (int i = 0; i < nodeList.getLength(); i++) {
                node = nodeList.item(i);
                if (node.getNodeName().equals(value)) {
                    value = node.getFirstChild().getNodeValue();
                    return value;
                }
            }
        } catch (Exception e) {
            // Malformed XML, or a matching element with no child node, ends here and gives "".
            e.printStackTrace();
        }
        return "";
    }

    public static android.graphics.Bitmap generateBmpFromSignature(String totalSignaturePoints) {
        Bitmap mBitmap = null;

        String etString = totalSignaturePoints;

        // The input is "x,y" points joined by "^". The bounds pass reads every element except the
        // last, skipping any that fail to parse and any whose y is 65535.
        String[] singlePoints = etString.split("\\^");


        int width, height;

        ArrayList<Integer> x_Value = new ArrayList<Integer>(singlePoints.length);
        ArrayList<Integer> y_Value = new ArrayList<Integer>(singlePoints.length);
        System.out.println("size =" + singlePoints.length);
        int counter = 0;
        while (counter < (singlePoints.length - (1))) {
            try {
                int commaindex = singlePoints[counter].indexOf(",");
                String xString = singlePoints[counter].substring(0, commaindex);
                String yString = singlePoints[counter].substring(commaindex + 1);
                int YValue = Integer.parseInt(yString);
                if (YValue != 65535) {
                    x_Value.add(Integer.parseInt(xString));
                    y_Value.add(Integer.parseInt(yString));
                }
            } catch (Exception e) {
            }
            counter++;
        }
        // Each list is sorted on its own, so its first and last entries are the minimum and
        // maximum for that axis.
        Collections.sort(y_Value);
        Collections.sort(x_Value);
        // With no usable points, zeros are added, so the bounds become 0 and a 21 × 21 bitmap is
        // produced.
        if (x_Value.isEmpty()) {
            int c1 = 0;
            while (c1 < Math.max(1, singlePoints.length - (1))) {
                y_Value.add(0);
                x_Value.add(0);
                c1++;
            }
        }

        int minx = Integer.parseInt(x_Value.get(0).toString());
        int miny = Integer.parseInt(y_Value.get(0).toString());
        System.out.println("minx=" + minx);
        System.out.println("miny=" + miny);
        // The span plus one, plus 20 for a 10-pixel margin on each side, which matches the +10
        // offset used when drawing: x from 5 to 50 gives a width of 66.
        width = Integer.parseInt(x_Value.get(x_Value.size() - 1).toString()) - minx + 1 + 20;
        height = Integer.parseInt(y_Value.get(y_Value.size() - 1).toString()) - miny + 1 + 20;
        System.out.println("widht1 = " + width);
        System.out.println("height1 = " + height);


        Point p1 = new Point();
        Point p2 = new Point();
        Paint paint = new Paint();
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                mBitmap.setPixel(i, j, Color.WHITE);
            }
        }
        paint.setColor(Color.BLACK);

        paint.setStrokeWidth(2);
        Canvas mCanvas = new Canvas();


        mCanvas.setBitmap(mBitmap);

        int j = 1;
        // Draws a line between each pair of consecutive elements when neither has y 65535, so no
        // line runs into or out of such a point. As in the bounds pass, the last element is never
        // read, but here a malformed element throws instead of being skipped.
        while (j < (singlePoints.length - 1)) {

            String szY = singlePoints[j - 1].substring(singlePoints[j - 1].indexOf(",") + 1);
            String szX = singlePoints[j - 1].substring(0, singlePoints[j - 1].indexOf(","));
            if (Integer.parseInt(szY) != 65535) {
                p1.x = Integer.parseInt(szX) + 10 - minx;
                p1.y = Integer.parseInt(szY) + 10 - miny;
                String szY1 = singlePoints[j].substring(singlePoints[j].indexOf(",") + 1);
                String szX1 = singlePoints[j].substring(0, singlePoints[j].indexOf(","));
                if (Integer.parseInt(szY1) != 65535) {
                    p2.x = Integer.parseInt(szX1) + 10 - minx;
                    p2.y = Integer.parseInt(szY1) + 10 - miny;
                    mCanvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                    j++;
                } else
                    j++;
            } else
                j++;
        }

        mCanvas.save();
        mCanvas.restore();
        return mBitmap;
    }

    public static String replaceHiphenToSlash(String dateOfBirthString) {
        // Replaces every hyphen, so "a-b-c" becomes "a/b/c".
        return dateOfBirthString.replace("-", "/");
    }
}
