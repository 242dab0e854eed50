/*
 * Turns a Volley failure into an RcResponseError holding a code and a user-facing message.
 * getErrorResponse clears the shared static ERROR_CODE and then calls parseErrorResponse, which
 * takes the code from the HTTP status and the message from known keys in the JSON body. Only when
 * no positive code results does getErrorResponse choose a code by error type. ERROR_CODE and
 * ERROR_MESSAGE are class-wide fields rewritten on every call, so the returned object, not these
 * fields, carries each result.
 */
package com.albezo.webservice;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.albezo.webservice.logger.Logger;
import com.albezo.webservice.model.response.RcResponseError;
import com.albezo.webservice.util.RcApiResponseCodes;
import com.albezo.webservice.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkErrorHelper {
    private static final String TAG = "NetworkErrorHelper";
    private static final String GENERIC_ERROR = "Oops! Something went wrong, please try again or contact support for help";
    public static final String NO_INTERNET_ERROR = "Looks like you have an unstable network at the moment, Please try again in a while";
    private static final String TIMEOUT_ERROR = "The server encountered an internal error or misconfiguration and was unable to complete your request";
    private static final String SERVER_ERROR = "The server encountered a temporary error and could not complete your request. Please try again in a while";
    private static String ERROR_MESSAGE;
    private static int ERROR_CODE;

    public static RcResponseError getErrorResponse(VolleyError error) {
        // Clear the code left over from a previous error
        ERROR_CODE = 0;
        ERROR_MESSAGE = parseErrorResponse(error);

        // A response with a positive status keeps that status and the parsed message; a 404 with
        // body {"message":"Not found","error":"x"} yields 404 and "Not found". This block runs
        // when there was no response or the status was zero or below.
        if (ERROR_CODE <= 0) {
            // A NetworkError lands here only when it carried a response with a non-positive
            // status, since one without a response is already coded by parseErrorResponse.
            if (isNetworkProblem(error)) {
                ERROR_CODE = RcApiResponseCodes.NETWORK_AUTHENTICATION_CODE;
                ERROR_MESSAGE = NO_INTERNET_ERROR;
            } else if (error instanceof TimeoutError) {
                ERROR_CODE = RcApiResponseCodes.REQUEST_TIMEOUT_CODE;
                ERROR_MESSAGE = TIMEOUT_ERROR;
            } else {
                // ERROR_MESSAGE keeps whatever parseErrorResponse returned, such as GENERIC_ERROR
                // for a ParseError without a response.
                ERROR_CODE = RcApiResponseCodes.GENERIC_ERROR_CODE;
            }
        }

        Logger.error(TAG, ERROR_CODE + " : " + ERROR_MESSAGE);

        // Respond Error
        return new RcResponseError(ERROR_CODE, ERROR_MESSAGE);
    }

    /**
     * AuthFailureError is grouped with ServerError as a server-side failure.
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError);
    }

    /**
     * Unlike parseErrorResponse, it reads the body only for 400, 401, 404 and 422 and checks error
     * before message, so the body above gives "x" here. 502 and 503 map to SERVER_ERROR, and every
     * other status maps to TIMEOUT_ERROR.
     */
    private static String handleServerError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            ERROR_CODE = response.statusCode;
            switch (response.statusCode) {
                case 400:
                case 401:
                case 404:
                case 422:
                    try {
                        String data = new String(error.networkResponse.data);
                        // An empty body skips the key lookup and falls through to the
                        // VolleyError's own message below.
                        if (Util.isEmpty(data)) {
                            Logger.error(TAG, "Error Response :: No data found");
                        } else {
                            Logger.error(TAG, "Error Response :: " + data);
                            JSONObject obj = new JSONObject(data);
                            if (obj.has("description")) {
                                return obj.get("description").toString();
                            } else if (obj.has("error")) {
                                return obj.get("error").toString();
                            } else if (obj.has("message")) {
                                return obj.get("message").toString();
                            } else if (obj.has("error_description")) {
                                return obj.get("error_description").toString();
                            } else if (obj.has("detail")) {
                                return obj.get("detail").toString();
                            } else {
                                return error.getMessage();
                            }
                        }
                    } catch (JSONException je) {
                        Logger.error(TAG, "Could not parse error response");
                        // Malformed JSON gives GENERIC_ERROR rather than the exception text.
                        return GENERIC_ERROR;
                    }
                    return error.getMessage();
                case 502:
                case 503:
                    return SERVER_ERROR;
                default:
                    return TIMEOUT_ERROR;
            }
        } else {
            return GENERIC_ERROR;
        }
    }

    /**
     * Returns the first key present in the JSON body, checked in the order description, message,
     * error, error_description, detail. Otherwise it returns NO_INTERNET_ERROR for a NetworkError
     * with no response, or GENERIC_ERROR. ERROR_CODE is left at
     * the status, or set to 511 for a NetworkError with no response.
     */
    private static String parseErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            ERROR_CODE = response.statusCode;
            try {
                // The bytes are decoded with the platform default charset.
                String data = new String(error.networkResponse.data);
                if (Util.isEmpty(data)) {
                    Logger.error(TAG, "Error Response :: No data found");
                } else {
                    Logger.error(TAG, "Error Response :: " + data);
                    JSONObject obj = new JSONObject(data);
                    // Keys are tried in a fixed order, so when several are present the earliest
                    // one in this chain wins.
                    if (obj.has("description")) {
                        return obj.get("description").toString();
                    } else if (obj.has("message")) {
                        return obj.get("message").toString();
                    } else if (obj.has("error")) {
                        return obj.get("error").toString();
                    } else if (obj.has("error_description")) {
                        return obj.get("error_description").toString();
                    } else if (obj.has("detail")) {
                        return obj.get("detail").toString();
                    }
                }
            } catch (JSONException je) {
                // After a parse failure, an empty body or JSON with none of the keys, control
                // reaches the GENERIC_ERROR return while ERROR_CODE keeps the status.
                Logger.error(TAG, "Could not parse error response");
            }
        } else {
            // With no response, a ParseError leaves ERROR_CODE at zero, so getErrorResponse
            // assigns the generic code.
            if (error instanceof ParseError) {
                Logger.error(TAG, "Could not parse error response");
            } else if (error instanceof NetworkError) {
                // getErrorResponse ends with this code and NO_INTERNET_ERROR either way, since its
                // own NetworkError branch sets the same pair.
                ERROR_CODE = RcApiResponseCodes.NETWORK_AUTHENTICATION_CODE;
                return NO_INTERNET_ERROR;
            }
        }
        return GENERIC_ERROR;
    }
}
