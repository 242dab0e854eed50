/*
 * Formats money values as strings with exactly two decimals and a dot as the separator, and parses
 * such strings back into doubles.
 */
package com.albezo.sdk.cds.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CurrencyUtil {
	
	public static String toTwoDecimals(String number) {
        if(Util.isEmpty(number)) {
            return CurrencyUtil.toTwoDecimals(0.0d);
        } else {
            // Removes commas, pipes, whitespace and dollar signs before parsing, so "$ 1,234.5"
            // becomes "1234.5" and then "1234.50". Any other stray character makes parseDouble
            // throw.
            String temp = number.replaceAll("[,|\\s$]", "");
            return CurrencyUtil.toTwoDecimals(Double.parseDouble(temp));
        }
    }

    public static String toTwoDecimals(double number) {
        DecimalFormat df = new DecimalFormat("#0.00");
        // English symbols force a dot separator on any device locale, which lets the result be
        // parsed again. Rounding is half-even, so 0.125 gives "0.12".
        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
        df.setDecimalFormatSymbols(dfs);
        return df.format(number);
    }

    public static double toTwoDecimalsDouble(String number) {
        // There is no blank check here, so null or empty input throws.
        double doubleNo = Double.parseDouble(number);
        String decimalString = CurrencyUtil.toTwoDecimals(doubleNo);
        return Double.parseDouble(decimalString);
    }

    public static double toTwoDecimalsDouble(double number) {
        double temp = number;
        try {
            String decimalString = CurrencyUtil.toTwoDecimals(number);
            temp = Double.parseDouble(decimalString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * @param text - 150 => 1.50
     *               1050 => 10.50
     * @return the value divided by 100, with two decimals
     */
    public static String toFormattedDecimals(String text) {
        if(Util.isEmpty(text)) {
            return CurrencyUtil.toTwoDecimals(0.0d);
        } else {
            // Unlike toTwoDecimals this also removes dots. Both "10.50" and "1050" become 1050,
            // which divided by 100 gives "10.50".
            String temp = text.replaceAll("[,.|\\s$]", "");
            double currentPrice = Double.parseDouble(temp);
            long precision = (long) Math.pow(10, 2);
            return CurrencyUtil.toTwoDecimals(currentPrice / precision);
        }
    }
}
