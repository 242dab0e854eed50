/*
 * Generic callback through which a result of type T is handed back.
 */
package com.albezo.servio.listener;

public interface OnCallBackListener<T> {
    void returnData(T obj);
}
