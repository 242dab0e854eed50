package com.rc.sdk.printer.callback;

/**
 * Result of a printer operation: the value on success, a message on failure.
 */
public interface OnCallBackListener<T> {
    void onSuccess(T object);

    void onError(String message);
}
