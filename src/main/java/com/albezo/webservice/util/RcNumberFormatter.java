/*
 * Turns prices and quantities, given as doubles or as user-entered strings, into fixed-pattern
 * decimal text, and truncates doubles to two or three places. String inputs are stripped of
 * grouping commas, whitespace and '|' before parsing. The checked price conversions fall back to
 * "0.00" when the text fails the digit test.
 */
package com.albezo.webservice.util;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class RcNumberFormatter implements Serializable {
	private static final long serialVersionUID = -4576975722105208486L;
	/**
	 * Each pattern is one static instance shared by all calls. The #,##0.00 pattern groups
	 * thousands, so 1234.5 gives "1,234.50".
	 */
	private static final DecimalFormat CURRENCY_DECIMAL_FORMATTER = new DecimalFormat("#,##0.00");
	private static final DecimalFormat CURRENCY_NORMAL_FORMATTER = new DecimalFormat("#0.00");
	private static final DecimalFormat QUANTITY_NORMAL_FORMAT = new DecimalFormat("#0.0");

	public static String convertToFormatted(String strPrice) {
		strPrice = strPrice.replace(",", "");
		if (!TextUtils.isEmpty(strPrice) && TextUtils.isDigitsOnly(strPrice.replace(".", ""))) {
			return toNormalFormattedDecimal(Double.parseDouble(strPrice.replaceAll("[|\\s]", "")));
		}
		return "0.00";
	}

	public static String toNormalFormattedDecimal(double totalPrice) {
		return CURRENCY_NORMAL_FORMATTER.format(totalPrice);
	}

	public static String toCurrency(String strPrice) {
		// Only digits, dots and commas pass the check, e.g. "12.5" gives "12.50" and "-3" gives "0.00".
		if (!TextUtils.isEmpty(strPrice) && TextUtils.isDigitsOnly(strPrice.replace(".", "").replace(",", ""))) {
			return toCurrency(Double.parseDouble(strPrice.replaceAll("[,|\\s]", "")));
		}
		return "0.00";
	}

	public static String toCurrency(double totalPrice) {
		return CURRENCY_DECIMAL_FORMATTER.format(totalPrice);
	}

	public static String toQuantity(double totalPrice) {
		return QUANTITY_NORMAL_FORMAT.format(totalPrice);
	}

	public static String getFormattedNumber(String number, int val) {
		// Every dot and comma is removed before val shifts the decimal point back. For example,
		// "$12.34" with val 2 becomes 1234 / 100, which prints "12.34".
		number = number.replaceAll("[$,.|\\s]", "");
		if (TextUtils.isEmpty(number)) {
			return "0.00";
		}

		NumberFormat formatter = new DecimalFormat("#,##0.00");
		double myNumber = Double.parseDouble(number);
		myNumber = myNumber / (long) Math.pow(10, val);
		return formatter.format(myNumber);
	}

	public static String getFormattedNumber(String number) {
		// The decimal point is stripped too, so "1,234.56" becomes 123456 and prints "123,456".
		number = number.replaceAll("[$,.|\\s]", "");
		if (TextUtils.isEmpty(number)) {
			return "0";
		}

		NumberFormat formatter = new DecimalFormat("#,##0");
		double myNumber = Double.parseDouble(number);
		return formatter.format(myNumber);
	}

	public static String toTwoDecimals(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			// BigDecimal.valueOf cannot hold NaN or infinity, so these go through a long cast
			// instead; NaN gives "0.0".
			return String.valueOf(((long) (value * 100)) / 100.0);
		}
		// DOWN truncates toward zero, so 1.239 gives "1.23" and -1.239 gives "-1.23". Trailing
		// zeros are lost in the double, so 1.5 gives "1.5".
		return String.valueOf(BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).doubleValue());
	}

	public static String toThreeDecimals(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return String.valueOf(((long) (value * 1000)) / 1000.0);
		}
		return String.valueOf(BigDecimal.valueOf(value).setScale(3, RoundingMode.DOWN).doubleValue());
	}
}
