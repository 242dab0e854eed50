/*
 * Formats money amounts as strings with exactly two decimals and a dot separator, with variants
 * that strip symbols first or read a digit string as cents.
 */
package com.albezo.webservice.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CurrencyUtil {

    public static String toTwoDecimals(double totalPrice) {
        // Locale.ENGLISH keeps the dot as the separator on any device locale. "#0.00" keeps one
        // integer digit and no grouping, so 0.5 becomes "0.50".
        DecimalFormat format = new DecimalFormat("#0.00");
        format.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return format.format(totalPrice);
    }

    public static String toTwoDecimals(String totalPrice) {
        if (Util.isEmpty(totalPrice))
            return "0.00";

        String price = totalPrice.replaceAll("[,|\\s$]","");// Remove commas, pipes, whitespace and $ signs
        return toTwoDecimals(Double.parseDouble(price));
    }

    /**
     * Input is neither stripped nor checked for empty, so "$5" or null throws.
     */
    public static double toTwoDecimalsDouble(String totalPrice ) {
        return Double.parseDouble(toTwoDecimals(Double.parseDouble(totalPrice)));
    }

    public static double toTwoDecimalsDouble(double totalPrice ) {
        try{
            return Double.parseDouble(toTwoDecimals(totalPrice));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only when formatting or parsing fails; the input comes back unrounded.
        return totalPrice;
    }

    public static String toFormattedDecimals(String totalPrice) {
        if (Util.isEmpty(totalPrice))
            return "0.00";
        // Dots are stripped too, so the digits count as cents: "12.34" gives "12.34", "5" gives
        // "0.05" and "1.5" gives "0.15".
        String price = totalPrice.replaceAll("[,.|\\s$]","");
        double d = Double.valueOf(price);
        double value = d / (long) Math.pow(10, 2);
        return toTwoDecimals(value);
    }

}
