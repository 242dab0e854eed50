package com.rc.sdk.printer.callback;

/**
 * Choice made in a dialog, or its cancellation.
 */
public interface DataCallback<T> {
    void onCallback(T data);

    void onCancel();
}
