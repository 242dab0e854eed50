package com.albezo.servio.logger;

import android.content.Context;
import android.util.Log;

/**
 * A class that sole purpose is to centralize its log functions instead of
 * scattered with the logging class all over the code.
 */
public class Logger {
	/**
	 * Every logcat tag is this fully qualified class name, a space, then the caller's tag, so
	 * filters must match that prefix.
	 */
	private final static String TAG = Logger.class.getName();
	/**
	 * Compile-time constant; while false, verbose and debug calls never reach logcat.
	 */
	private final static boolean DEBUG = false;

	
	/**
	 * With error logging priority
	 * @param onError error tag showed in the logcat
	 * @param logMessage log message
	 */
	public static void error(String onError, String logMessage){
		Log.e(TAG + " " + onError, logMessage);
	}

	/**
	 * With warning logging priority
	 * @param onWarn warning tag show in the logcat
	 * @param logMessage log mssage
	 */
	public static void warn(String onWarn, String logMessage){
		Log.w(TAG + " " + onWarn, logMessage);
	}

	/**
	 * With information logging priority
	 */
	public static void info(String onInfo, String logMessage){
		Log.i(TAG + " " + onInfo, logMessage);
	}
	
	public static void verbose(String onVerbose, String logMessage){
		if(DEBUG)Log.v(TAG + " " + onVerbose, logMessage);
	}
	
	public static void debug(String onDebug, String logMessage){
		if(DEBUG)Log.d(TAG + " " + onDebug, logMessage);
	}

	/**
	 * Toast messages are disabled; does nothing.
	 */
	public static void showToast(Context context, String message){
	}

    /**
     * Same no-op as the String overload.
     */
    public static void showToast(Context context, int message){
    }
}
