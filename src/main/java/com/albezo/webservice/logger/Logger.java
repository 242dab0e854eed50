/*
 * Sends log lines to android.util.Log and short toasts, each log tag made of this class's full
 * name, a space and the caller's suffix. Every method is gated on the DEBUG constant, except
 * error, which writes the same line in both branches.
 */
package com.albezo.webservice.logger;

import android.content.Context;
import android.widget.Toast;

@SuppressWarnings("unused")
public class Logger {
	private static final String TAG = Logger.class.getName();

	/**
	 * Compile-time false, so info, warn, verbose, debug and both showToast overloads do nothing,
	 * while error still logs.
	 */
	private static final boolean DEBUG = false;

	public static void error(String TAG_SUFFIX, String logMessage) {
		if(DEBUG)
			android.util.Log.e(TAG + ' ' + TAG_SUFFIX, logMessage);
		else
			android.util.Log.e(TAG + ' ' + TAG_SUFFIX, logMessage);
	}

	public static void info(String TAG_SUFFIX, String logMessage) {
		if(DEBUG)
			android.util.Log.i(TAG + ' ' + TAG_SUFFIX, logMessage);
	}

	public static void warn(String TAG_SUFFIX, String logMessage) {
		if(DEBUG)
			android.util.Log.w(TAG + ' ' + TAG_SUFFIX, logMessage);
	}

	public static void verbose(String TAG_SUFFIX, String logMessage) {
		if(DEBUG)
			android.util.Log.v(TAG + ' ' + TAG_SUFFIX, logMessage);
	}

	public static void debug(String TAG_SUFFIX, String logMessage) {
		if(DEBUG)
			android.util.Log.d(TAG + ' ' + TAG_SUFFIX, logMessage);
	}

	public static void showToast(Context context, String message) {
		if(DEBUG)
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int stringId) {
		if(DEBUG)
			Toast.makeText(context, context.getResources().getString(stringId), Toast.LENGTH_SHORT).show();
	}
}
