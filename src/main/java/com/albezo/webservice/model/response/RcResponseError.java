package com.albezo.webservice.model.response;

/**
 * Code and message of a failed request (see NetworkErrorHelper).
 */
public class RcResponseError {

    private int errorCode;

    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public RcResponseError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

}
