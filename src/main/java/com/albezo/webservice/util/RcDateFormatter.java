/*
 * Static helpers that turn epoch timestamps into display strings, parse date strings back, and
 * compute second-based bounds for today, tomorrow, this or next week and this or next month. Units
 * differ by method: most formatters take milliseconds, but getFormatedDate,
 * formattedDateTime24HrFormat(String, long), getFormattedDate(String, String), milliSecondsToDate,
 * validateDiscount and getDayOfMonth take seconds. Every bound helper returns seconds. Most
 * formatting ends in a getFormattedDate overload, which places the instant in a Calendar and
 * formats it with the given pattern or DateFormat. Formatters are built per call, except where the
 * caller passes its own DateFormat.
 */
package com.albezo.webservice.util;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public class RcDateFormatter implements Serializable {
	private static final long serialVersionUID = -8700334836127387840L;

	public static String formattedDateTime(String date) {
		// The string is parsed as milliseconds, and a non-numeric value throws
		// NumberFormatException. Locale.ENGLISH keeps month names and AM/PM in English whatever
		// the device language.
		return getFormattedDate(Long.parseLong(date), new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH));
	}

	public static String formattedShortDateTime(String date) {
		return getFormattedDate(Long.parseLong(date), new SimpleDateFormat("MM/dd/yy hh:mm:ss a"));
	}

	public static String formattedDate(long date) {
		// No locale is given, so the month abbreviation follows the device's default language.
		return getFormattedDate(date, new SimpleDateFormat("dd MMM yyyy"));
	}

	public static String formattedDateWithAMPM(long date) {
		return getFormattedDate(date, new SimpleDateFormat("MMM/dd/yyyy h:mm a", Locale.US));
	}

	public static String dateOnly(long date) {
		return getFormattedDate(date, new SimpleDateFormat("MM/dd/yyyy"));
	}

	public static String getFormatedDate(long date) {
		// The argument is in seconds and is scaled to milliseconds here, unlike dateOnly, which
		// takes milliseconds with the same pattern.
		return getFormattedDate(date * 1000, new SimpleDateFormat("MM/dd/yyyy"));
	}

	public static String formattedLongDate(long date) {
		return getFormattedDate(date, new SimpleDateFormat("MMMM dd"));
	}

	/**
	 * Coverting Milliseconds into 12 hour time.
	 *
	 * @param dateMilliseconds
	 * @return
	 */
	public static String formattedTime12HrFormat(long dateMilliseconds) {
		return getFormattedDate(dateMilliseconds, new SimpleDateFormat("hh:mm:ss a", Locale.getDefault()));
	}

	public static String formattedTime24HrFormat(long dateMilliseconds) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(dateMilliseconds);
		return getFormattedDate(dateMilliseconds, new SimpleDateFormat("HH:mm", Locale.getDefault()));
	}

	public static String formattedDateTime24HrFormat(String timeZone, long date) {
		// The date is in seconds. TimeZone.getTimeZone falls back to GMT for an ID it does not
		// recognise, so a mistyped zone formats in GMT rather than failing.
		Date utilDate = new Date(date * 1000);
		SimpleDateFormat sdf_from = new SimpleDateFormat("MM/dd/yyyy HH:mm");
		sdf_from.setTimeZone(TimeZone.getTimeZone(timeZone));
		String converted = sdf_from.format(utilDate);
		System.out.println(converted);
		return converted;
	}

	public static String formattedTime24HrFormat(TimeZone timeZone, long date) {
		// Unlike the String-zone overload above, date here is already in milliseconds.
		Date utilDate = new Date(date);
		SimpleDateFormat sdf_from = new SimpleDateFormat("HH:mm");
		sdf_from.setTimeZone(timeZone);
		String converted = sdf_from.format(utilDate);
		System.out.println(converted);
		return converted;
	}

	public static Date getDateFromString(String dateFormat, String dateString) {
		DateFormat formatter = new SimpleDateFormat(dateFormat);
		Date date = null;
		try {
			// On a ParseException the trace is printed and null is returned, so callers must
			// handle a null Date.
			date = formatter.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;
	}

	/**
	 * Convert GMT Time to Local Time
	 *
	 * @param gmtTime
	 * @return Local time
	 */
	public static String convertGmtToLocalTime(String gmtTime) {
		// The 'Z' is a literal, so only UTC strings ending in Z parse here. The GMT zone makes the
		// parse read the fields as UTC.
		SimpleDateFormat converter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		converter.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date localTime = null;
		try {
			localTime = converter.parse(gmtTime);
		} catch (ParseException e) {
		}

		if (!(localTime == null)) {
			// This formatter has the device's default zone, so the UTC instant is shown in local
			// time; for example, 03:04:05Z on a device at UTC+5:30 prints 8:34 AM.
			converter = new SimpleDateFormat("MM/dd/yyyy h:mm a", Locale.US);

			return converter.format(localTime);
		} else {

			// Fallback for strings with a numeric offset such as +02:00. The text keeps its own
			// offset rather than the device zone, and a string that is not ISO-8601 throws
			// DateTimeParseException.
			DateTimeFormatter dtf = DateTimeFormatter.ofPattern("MM/dd/yyyy h:mm a");
			return OffsetDateTime.parse(gmtTime).format(dtf);
		}
	}

	/**
	 * Convert GMT Time to Local Time
	 *
	 * @param gmtTime
	 * @return Local time
	 */
	public static Long convertGmtToLocalTimeInMillis(String gmtTime) {
		SimpleDateFormat converter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		converter.setTimeZone(TimeZone.getTimeZone("GMT"));
		// Starts as the current time, so a string that fails to parse yields now rather than null
		// or zero.
		long currentDateTimeInMillis = System.currentTimeMillis();
		Date localTime = null;
		try {
			localTime = converter.parse(gmtTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (!(localTime == null)) {
			// The result is the epoch milliseconds of the UTC instant; no zone shift is applied.
			currentDateTimeInMillis = localTime.getTime();
		}
		return currentDateTimeInMillis;
	}

	public static String getISO8601FormatDate(long timestampMillis) {
		// "XXX" is the ISO offset (+05:30, Z) that IsoDateConverter reads back. java.text's "ZZZZZ" writes
		// it so only with Android's ICU; elsewhere it writes +0530, which the converter refuses.
		return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
				.format(Instant.ofEpochMilli(timestampMillis).atZone(ZoneId.systemDefault()));
	}

	public static String getDate(Date dateAndTime, String format) {
		DateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(dateAndTime);
	}

	public static String getFormattedDate(long dateinmilliseconds, DateFormat sdf) {
		Calendar calendar = Calendar.getInstance();
		// The Calendar only carries the instant; the output zone and locale come from sdf itself.
		calendar.setTimeInMillis(dateinmilliseconds);
		return sdf.format(calendar.getTime());
	}

	public static String getFormattedDate(String dateinmilliseconds, DateFormat sdf) {
		// Read as milliseconds, unlike the String-and-pattern overload below, which reads its
		// string as seconds.
		long timeStamp = Long.parseLong(dateinmilliseconds);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeStamp);
		return sdf.format(calendar.getTime());
	}

	public static String getFormattedDate(long dateinmilliseconds, String format) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateinmilliseconds);
		return new SimpleDateFormat(format).format(calendar.getTime());
	}

	public static String getFormattedDate(String dateinmilliseconds, String format) {
		long timeStamp = Long.parseLong(dateinmilliseconds);
		Calendar calendar = Calendar.getInstance();
		// Scaled by 1000 because this overload reads its string as seconds; for example, "60"
		// formats the instant one minute after the epoch.
		calendar.setTimeInMillis(timeStamp * 1000);
		return new SimpleDateFormat(format).format(calendar.getTime());
	}

	public static String timestampToDate(long timeStamp) {
		// Zero or negative timestamps give an empty string instead of a date near the epoch.
		// Positive values are in milliseconds.
		return ((timeStamp > 0) ? getFormattedDate(timeStamp, new SimpleDateFormat("MM-dd-yyyy", Locale.US)) : "");
	}

	public static String timestampToDate(String timeStamp) {
		// An empty string gives "". Otherwise the text is parsed as milliseconds through
		// getFormattedDate(String, DateFormat).
		return (!Util.isEmpty(timeStamp) ? getFormattedDate(timeStamp, new SimpleDateFormat("MM/dd/yyyy", Locale.US))
				: "");
	}

	public static String timestampToDate(String timeStamp, DateFormat sdf) {
		return getFormattedDate(timeStamp, sdf);
	}

	public static String timestampToDate(long timeStamp, DateFormat sdf) {
		return getFormattedDate(timeStamp, sdf);
	}

	public static long dateToTimestamp(String date, DateFormat df) {
		long timeStamp = 0;
		try {
			// The result is in whole seconds, truncated, so a parse landing at 1500 ms gives 1. A
			// ParseException leaves the result at 0.
			timeStamp = Long.parseLong(Long.toString((df.parse(date).getTime() / 1000)));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timeStamp;
	}

	/**
	 * Validate discount start date and end date.
	 *
	 * @param fromDate
	 * @param endDate
	 * @return true/false
	 */
	public static boolean validateDiscount(long fromDate, long endDate) {
		Calendar currentDate = Calendar.getInstance();

		Calendar startBetweenCal = Calendar.getInstance();
		// Both bounds arrive in seconds and are scaled to milliseconds.
		startBetweenCal.setTimeInMillis(fromDate * 1000);

		Calendar endBetweenCal = Calendar.getInstance();
		endBetweenCal.setTimeInMillis(endDate * 1000);
		// Both bounds are exclusive, so the discount counts as invalid exactly at its start or end
		// instant.
		return currentDate.before(endBetweenCal) && currentDate.after(startBetweenCal);
	}

	/**
	 * Convert date(Milliseconds) to user defined format
	 *
	 * @param time
	 * @param format
	 * @return
	 */
	public static String convertMilliSecondsToDate(long time, String format) {
		// Uses android.text.format.DateFormat patterns, with time in milliseconds, formatted in
		// the device's default zone.
		return android.text.format.DateFormat.format(format, time).toString();
	}

	/**
	 * Convert date(Milliseconds) to user defined format
	 *
	 * @param time
	 * @param format
	 * @return
	 */
	public static String convertMilliSecondsToDate(String time, String format) {
		return android.text.format.DateFormat.format(format, Long.parseLong(time)).toString();
	}

	/**
	 * Convert date(seconds) to "yyyy-MM-dd HH:mm:ss.SSS"
	 *
	 * @param time
	 * @return
	 */
	public static String milliSecondsToDate(long time) {
		// time is in seconds, as the overload it calls expects; for example, 1 formats one second
		// after the epoch.
		return milliSecondsToDate(time, "yyyy-MM-dd HH:mm:ss.SSS");
	}

	/**
	 * Convert date(seconds) to user defined format, using the current time when empty
	 *
	 * @param time
	 * @param format
	 * @return
	 */
	public static String milliSecondsToDate(String time, String format) {
		// An empty string uses the current time, divided to seconds to match the unit the long
		// overload expects.
		long timestampInMill = Util.isEmpty(time) ? ((Calendar.getInstance().getTimeInMillis() / 1000)) :
				Long.parseLong(time);
		return milliSecondsToDate(timestampInMill, format);
	}

	/**
	 * Convert date(seconds) to user defined format
	 *
	 * @param time
	 * @param format
	 * @return
	 */
	public static String milliSecondsToDate(long time, String format) {
		// The default Calendar zone is the device default, so this restates SimpleDateFormat's own
		// default zone.
		TimeZone tz = Calendar.getInstance().getTimeZone();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		sdf.setTimeZone(tz);
		// Multiplying by 1000 fixes the input unit at seconds.
		return sdf.format(new Date(time * 1000));
	}

	public static long getDayStartTimeInMillis() {
		//create calendar
		Calendar thisCal = Calendar.getInstance();
		// Sets today to 00:00:01. The millisecond field is not reset and keeps the current
		// milliseconds, which the division by 1000 then drops.
		thisCal.set(thisCal.get(Calendar.YEAR), thisCal.get(Calendar.MONTH), thisCal.get(Calendar.DAY_OF_MONTH), 0, 0,
				1);
		// Returned in seconds, not milliseconds.
		long calTimestamp = thisCal.getTimeInMillis() / 1000;
		System.out.println("\nCalendar Current start time: " + calTimestamp);
		return calTimestamp;
	}

	public static long getDayEndTimeInMillis() {
		//create calendar
		Calendar thisCal = Calendar.getInstance();
		// Sets today to 23:59:59, and the value is returned below in seconds.
		thisCal.set(thisCal.get(Calendar.YEAR), thisCal.get(Calendar.MONTH), thisCal.get(Calendar.DAY_OF_MONTH), 23, 59,
				59);
		long calTimestamp = thisCal.getTimeInMillis() / 1000;
		System.out.println("\nCalendar Current start time: " + calTimestamp);
		return calTimestamp;
	}

	public static long getCurrentTimeStamp() {
		return (System.currentTimeMillis() / 1000);
	}

	public static long getTimeStampDaysAgo(int days) {
		// The 24L literal makes the product long. In int arithmetic, 30 days would be
		// 2,592,000,000 ms, which is above Integer.MAX_VALUE of 2,147,483,647.
		return ((System.currentTimeMillis() - (days * 24L * 60 * 60 * 1000)) / 1000);
	}

	public static long getTimeStampDaysAfter(int days) {
		return ((System.currentTimeMillis() + (days * 24L * 60 * 60 * 1000)) / 1000);
	}

	public static long getTimeStampDaysAfter(long timeStamp, int days) {
		// timeStamp must be in milliseconds while the result is in seconds; for example,
		// 86,400,000 with days 1 gives 172,800.
		return ((timeStamp + (days * 24L * 60 * 60 * 1000)) / 1000);
	}

	public static long getTodayTimeStampByTime(final int hourOfDay, final int minute, final int second) {
		//create calendar
		Calendar thisCal = Calendar.getInstance();
		// The default Calendar is lenient and rolls out-of-range fields over, so hourOfDay 25
		// lands at 01:00 the next day.
		thisCal.set(thisCal.get(Calendar.YEAR), thisCal.get(Calendar.MONTH), thisCal.get(Calendar.DAY_OF_MONTH),
				hourOfDay, minute, second);
		long calTimestamp = thisCal.getTimeInMillis() / 1000;
		System.out.println("\nCalendar time: " + calTimestamp);
		return calTimestamp;
	}

	/**
	 * Whether a timeStampInMillis corresponds to yesterday's date
	 *
	 * @return true if the date corresponds to yesterday's date, false otherwise.
	 */
	public static boolean isYesterday(Long timeStampInMillis) {
		return LocalDate.now()
				.minusDays(1)
				.compareTo(LocalDate.ofEpochDay(timeStampInMillis)) == 0;
	}

	/**
	 * Whether a timeStampInMillis corresponds to today's date
	 *
	 * @return true if the date corresponds to today's date, false otherwise.
	 */
	public static boolean isToday(Long timeStampInMillis) {
		return LocalDate.now()
				.compareTo(LocalDate.ofEpochDay(timeStampInMillis)) == 0;
	}

	public static long[] getTomorrowMinMaxTimestamp() {
		//Set tomorrow's date
		Calendar thisCal = Calendar.getInstance();
		// DATE rolls over month and year ends, so the last day of a month becomes the 1st of the
		// next.
		thisCal.add(Calendar.DATE, 1);
		//Get max min timestamp of tomorrow
		return getMinMaxTimestamp(thisCal);
	}

	/**
	 * Mutates the passed Calendar: on return it is set to 23:59:59.999 of that day, so a caller
	 * that needs its value afterwards must pass a copy.
	 */
	public static long[] getMinMaxTimestamp(Calendar thisCal) {
		// Index 0 holds the day's start and index 1 its end, both in seconds. The 1 and 999
		// milliseconds vanish in the division.
		long[] minMaxTimestamp = new long[2];
		//Start date
		//Set time is 00:00:00.001
		thisCal.set(Calendar.HOUR_OF_DAY, 0);
		thisCal.set(Calendar.MINUTE, 0);
		thisCal.set(Calendar.SECOND, 0);
		thisCal.set(Calendar.MILLISECOND, 1);
		//put minimum timestamp
		minMaxTimestamp[0] = thisCal.getTimeInMillis() / 1000;
		//End date
		//Set time is 23:59:59.999
		thisCal.set(Calendar.HOUR_OF_DAY, 23);
		thisCal.set(Calendar.MINUTE, 59);
		thisCal.set(Calendar.SECOND, 59);
		thisCal.set(Calendar.MILLISECOND, 999);
		//put maximum timestamp
		minMaxTimestamp[1] = thisCal.getTimeInMillis() / 1000;
		return minMaxTimestamp;
	}

	public static long[] getThisWeekMinMaxTimestamp() {
		// The end is the start plus one week, which is the next week's first day at 00:00:00.001,
		// so it equals the start that getNextWeekMinMaxTimestamp returns.
		long[] minMaxTimestamp = new long[2];
		//create calendar
		Calendar thisCal = Calendar.getInstance();
		//Start date
		//Set time is 00:00:00.001
		thisCal.set(Calendar.HOUR_OF_DAY, 0);
		thisCal.set(Calendar.MINUTE, 0);
		thisCal.set(Calendar.SECOND, 0);
		thisCal.set(Calendar.MILLISECOND, 1);
		// The time is zeroed before moving to the first weekday. That day depends on the default
		// locale, for example Sunday in the US and Monday in much of Europe.
		thisCal.set(Calendar.DAY_OF_WEEK, thisCal.getFirstDayOfWeek());
		//put minimum timestamp
		minMaxTimestamp[0] = thisCal.getTimeInMillis() / 1000;
		//End date
		thisCal.add(Calendar.WEEK_OF_YEAR, 1);
		//put maximum timestamp
		minMaxTimestamp[1] = thisCal.getTimeInMillis() / 1000;
		return minMaxTimestamp;
	}

	public static long[] getNextWeekMinMaxTimestamp() {
		long[] minMaxTimestamp = new long[2];
		//create calendar
		Calendar thisCal = Calendar.getInstance();
		// The week is advanced before snapping to its first day. The end below is one week after
		// that start.
		thisCal.add(Calendar.WEEK_OF_YEAR, 1);
		//Start date
		//Set time is 00:00:00.001
		thisCal.set(Calendar.HOUR_OF_DAY, 0);
		thisCal.set(Calendar.MINUTE, 0);
		thisCal.set(Calendar.SECOND, 0);
		thisCal.set(Calendar.MILLISECOND, 1);
		thisCal.set(Calendar.DAY_OF_WEEK, thisCal.getFirstDayOfWeek());
		//put minimum timestamp
		minMaxTimestamp[0] = thisCal.getTimeInMillis() / 1000;
		//End date
		thisCal.add(Calendar.WEEK_OF_YEAR, 1);
		//put maximum timestamp
		minMaxTimestamp[1] = thisCal.getTimeInMillis() / 1000;
		return minMaxTimestamp;
	}

	public static long[] getThisMonthMinMaxTimestamp() {
		long[] minMaxTimestamp = new long[2];
		//create calendar, get current date
		Calendar thisCal = Calendar.getInstance();
		// Only the day is changed and the time of day is not reset, so both bounds keep the
		// current hour, minute and second.
		thisCal.set(Calendar.DAY_OF_MONTH, thisCal.getActualMinimum(Calendar.DAY_OF_MONTH));
		//put minimum timestamp
		minMaxTimestamp[0] = thisCal.getTimeInMillis() / 1000;
		//End date
		thisCal.set(Calendar.DAY_OF_MONTH, thisCal.getActualMaximum(Calendar.DAY_OF_MONTH));
		//put maximum timestamp
		minMaxTimestamp[1] = thisCal.getTimeInMillis() / 1000;
		return minMaxTimestamp;
	}

	public static long[] getNextMonthMinMaxTimestamp() {
		long[] minMaxTimestamp = new long[2];
		//create calendar, get current date
		Calendar thisCal = Calendar.getInstance();
		// Adding a month clamps the day, so starting from a 31st into a 30-day month lands on the
		// 30th, before the day is set to the 1st.
		thisCal.add(Calendar.MONTH, 1);
		thisCal.set(Calendar.DAY_OF_MONTH, thisCal.getActualMinimum(Calendar.DAY_OF_MONTH));
		//put minimum timestamp
		minMaxTimestamp[0] = thisCal.getTimeInMillis() / 1000;
		//End date
		thisCal.set(Calendar.DAY_OF_MONTH, thisCal.getActualMaximum(Calendar.DAY_OF_MONTH));
		//put maximum timestamp
		minMaxTimestamp[1] = thisCal.getTimeInMillis() / 1000;
		return minMaxTimestamp;
	}

	/**
	 * Input format HH:mm-HH:mm
	 * Output format K:mm a-K:mm a
	 *
	 * @param timeIn24Format 17:00-12:00
	 * @return 5:00 PM-0:00 PM
	 */

	public static String get12HoursTimeWithoutPrefix(String timeIn24Format) {
		String hrs = "";
		// Input is expected as two HH:mm halves joined by '-'.
		String[] separated = timeIn24Format.split("-");
		try {
			SimpleDateFormat sdfSource = new SimpleDateFormat("HH:mm");
			Date date = sdfSource.parse(separated[0]);

			// K counts hours 0-11, so noon prints as 0:00 PM and 13:30 as 1:30 PM.
			SimpleDateFormat sdfDestination = new SimpleDateFormat("K:mm a");
			hrs = sdfDestination.format(date);
		} catch (ParseException pe) {
			pe.printStackTrace();
		}

		String hrs2 = "";
		try {
			SimpleDateFormat sdfSource = new SimpleDateFormat("HH:mm");
			Date date = sdfSource.parse(separated[1]);

			SimpleDateFormat sdfDestination = new SimpleDateFormat("K:mm a");
			hrs2 = sdfDestination.format(date);
		} catch (ParseException pe) {
			pe.printStackTrace();
		}
		String time;
		// A half that failed to parse stays empty and is dropped. A bad end gives just the start,
		// and a bad start gives '-' followed by the end.
		time = !Util.isEmpty(hrs) ? hrs : "";
		if (!Util.isEmpty(hrs2)) {
			time += "-" + hrs2;
		}
		return time;
	}

	/**
	 * Input format HH:mm-HH:mm
	 * Output format hh:mm a-hh:mm a
	 *
	 * @param timeIn24Format 05:00-12:00
	 * @return 05:00 AM-12:00 PM
	 */

	public static String get12HoursTime(String timeIn24Format) {
		String hrs = "";
		// An empty input returns the empty hrs without parsing.
		if (!Util.isEmpty(timeIn24Format)) {
			String[] separated = timeIn24Format.split("-");
			try {
				SimpleDateFormat sdfSource = new SimpleDateFormat("HH:mm");
				Date date = sdfSource.parse(separated[0]);

				// hh pads to two digits and shows noon and midnight as 12, unlike K in the method
				// above.
				SimpleDateFormat sdfDestination = new SimpleDateFormat("hh:mm a");
				hrs = sdfDestination.format(date);
			} catch (Exception pe) {
				pe.printStackTrace();
			}

			String hrs2 = "";
			try {
				SimpleDateFormat sdfSource = new SimpleDateFormat("HH:mm");
				Date date = sdfSource.parse(separated[1]);

				SimpleDateFormat sdfDestination = new SimpleDateFormat("hh:mm a");
				hrs2 = sdfDestination.format(date);
			} catch (Exception pe) {
				pe.printStackTrace();
			}
			String time;
			time = !Util.isEmpty(hrs) ? hrs : "";
			if (!Util.isEmpty(hrs2)) {
				time += "-" + hrs2;
			}
			return time;
		}
		return hrs;
	}

	public static int getDayOfMonth(String dateMillis) {
		// Parsed as seconds, as the long overload expects.
		return getDayOfMonth(Long.parseLong(dateMillis));
	}

	/**
	 * @param dateMillis timestamp in seconds
	 * @return day of month
	 */
	public static int getDayOfMonth(long dateMillis) {
		int year, month, day, dayOfWeek, dayOfMonth, dayOfYear;
		Calendar calendar = Calendar.getInstance();
		// Seconds are scaled to milliseconds, and the day is taken in the device's default zone.
		calendar.setTimeInMillis(dateMillis * 1000);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		month = calendar.get(Calendar.MONTH);
		year = calendar.get(Calendar.YEAR);
		dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		return dayOfMonth;
	}

	/**
	 * Returns date and time in specific format(String).
	 *
	 * @return
	 */
	public static String getCurrentDateAndTimeInLong() {
		return getCurrentDateAndTime("MMM dd, yyyy HH:mm:ss");
	}

	/**
	 * Returns date and time in specific format(String).
	 *
	 * @return
	 */
	public static String getCurrentDateAndTimeInShart() {
		return getCurrentDateAndTime("MM/dd/yyyy HH:mm:ss");
	}

	/**
	 * Returns date and time in specific format(String).
	 *
	 * @return
	 */
	public static String getCurrentDateAndTime(String format) {
		Date currentTime = Calendar.getInstance().getTime();
		System.out.println("Current time => " + currentTime);

		SimpleDateFormat df = new SimpleDateFormat(format);

		return df.format(currentTime);
	}

	/**
	 * Convert seconds to hours and minutes like:
	 * <p>
	 * 1:05
	 *
	 * @param seconds
	 */

	public static String secondsToTime(final long seconds) {
		// For example, 3,900 seconds gives hours 1 and minutes 5, and the padding below yields
		// "1:05". Leftover seconds do not appear in the result.
		final long hours = seconds / 3600;
		final long minutes = seconds % 3600 / 60;
		final long secs = seconds % 60;

		String time = "", strHour = "", strMinute = "";

		if (hours > 0) {
			// Hours are not padded, so 12 hours gives "12:" but zero hours gives "00:".
			strHour = hours + ":";
		} else {
			strHour = "00" + ":";
		}

		// Pads one-digit minutes, so 5 becomes "05"; zero minutes become "00" in the next step.
		if (minutes < 10 && minutes > 0) {
			strMinute = "0";
		} else {
			strMinute = "";
		}

		if (minutes > 0) {
			strMinute += String.valueOf(minutes);
		} else {
			strMinute += "00";
		}

		time = strHour + strMinute;

		return time;
	}

	public static Locale getCurrentLocale(Context context) {
		// Returns the first entry of the configuration's locale list, which is the user's top
		// preferred locale.
		LocaleListCompat locales = ConfigurationCompat.getLocales(context.getResources().getConfiguration());
		return locales.get(0);
	}

	public static String getHourMinuteFrom(OffsetDateTime timeFrom) {
		// Measures elapsed time from timeFrom to now. Comparing instants means differing offsets
		// do not affect the result.
		final Duration diff = Duration.between(timeFrom.toInstant(), OffsetDateTime.now()
				.toInstant());
		return RcDateFormatter.secondsToTime(diff.getSeconds());
	}

	public static long getMinuteFrom(OffsetDateTime timeFrom) {
		final Duration diff = Duration.between(timeFrom.toInstant(), OffsetDateTime.now()
				.toInstant());
		// toMinutes truncates, so 119 seconds gives 1.
		return diff.toMinutes();
	}

	public static String getDateFromTimeStamp(Long timeStamp) {
		// timeStamp is in milliseconds here.
		return new SimpleDateFormat("MMM dd yyy").format(new Date(timeStamp));
	}
}
