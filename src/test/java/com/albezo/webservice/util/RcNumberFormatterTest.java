/*
 * Checks RcNumberFormatter's conversions: keypad text to plain amounts, currency with thousands
 * grouping, and doubles like 1.15 that binary stores just below their cent.
 */
package com.albezo.webservice.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RcNumberFormatterTest {

	@Test
	public void keypadDigitsBecomeAmountsAndOnlyPlainNumbersAreCurrency() {
		assertEquals("12.34", RcNumberFormatter.getFormattedNumber("$12.34", 2));
		assertEquals("1,234.50", RcNumberFormatter.toCurrency("1234.5"));
		// A negative amount is shown as 0.00 rather than keeping its sign.
		assertEquals("0.00", RcNumberFormatter.toCurrency("-3"));
		assertEquals("1,234.50", RcNumberFormatter.toCurrency("1,234.50"));
	}

	@Test
	public void amountsThatBinaryCannotHoldExactlyKeepTheirLastCent() {
		assertEquals("1.15", RcNumberFormatter.toTwoDecimals(1.15));
		assertEquals("2.01", RcNumberFormatter.toThreeDecimals(2.01));
	}
}
