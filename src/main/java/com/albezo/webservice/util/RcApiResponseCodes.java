/*
 * Groups HTTP status codes with in-app codes for client-side failures. Three predicates sort a
 * code into offline-handling sets, and the sets differ only in whether code 1 counts and which
 * HTTP range counts.
 */
package com.albezo.webservice.util;

public class RcApiResponseCodes {
	public static final int OK = 200;
	public static final int BAD_REQUEST_CODE = 400;
	public static final int RESOURCE_NOT_FOUND_CODE = 404;
	public static final int METHOD_NOT_ALLOWED_CODE = 405;
	public static final int REQUEST_TIMEOUT_CODE = 408;

	public static final int SERVICE_UNAVAILABLE_CODE = 503;
	public static final int BAD_GATEWAY_CODE = 502;
	public static final int NETWORK_AUTHENTICATION_CODE = 511;

	public static final int GENERIC_ERROR_CODE = 1;
	public static final int CLIENT_PROTOCOL_CODE = 1007;
	public static final int HTTP_SOCKET_TIMEOUT_CODE = 2000;
	public static final int NULL_POINTER_CODE = 900;
	public static final int UNKNOWN_CONNECTION = -1;

	/**
	 * OFFLINE_CODES_WITHOUT_API_ERROR
	 */
	public static boolean isLoginOfflineCodes(final int code) {
		// && binds tighter than ||, so the 404/405 exclusion applies only to the 400-599 range.
		// The result is true for -1, 1, 900, 1007, 2000 and any code from 400 to 599 except 404
		// and 405.
		return (code == UNKNOWN_CONNECTION || code == GENERIC_ERROR_CODE || code == NULL_POINTER_CODE
				|| code == CLIENT_PROTOCOL_CODE || code == HTTP_SOCKET_TIMEOUT_CODE
				// No API Call Error
				|| (code >= BAD_REQUEST_CODE && code <= 599)
				&& (!(code == RESOURCE_NOT_FOUND_CODE || code == METHOD_NOT_ALLOWED_CODE)));
	}

	/**
	 * Codes when no connectivity
	 */
	public static boolean isOfflineCodes(final int code) {
		// Same set as isLoginOfflineCodes but without GENERIC_ERROR_CODE, so 1 gives false here
		// while 400 still gives true.
		return (code == UNKNOWN_CONNECTION || code == NULL_POINTER_CODE
				|| code == CLIENT_PROTOCOL_CODE || code == HTTP_SOCKET_TIMEOUT_CODE
				// No API Call Error
				|| (code >= BAD_REQUEST_CODE && code <= 599)
				&& (!(code == RESOURCE_NOT_FOUND_CODE || code == METHOD_NOT_ALLOWED_CODE)));
	}

	/**
	 * Codes when no connectivity
	 */
	public static boolean isPlatformOfflineCodes(final int code) {
		// Only server errors from 500 to 599 count here, so 400 or 408 give false, unlike the two
		// checks above.
		return (code == UNKNOWN_CONNECTION || code == NULL_POINTER_CODE
				|| code == CLIENT_PROTOCOL_CODE || code == HTTP_SOCKET_TIMEOUT_CODE
				// No API Call Error
				|| (code >= 500 && code <= 599));
	}

}
