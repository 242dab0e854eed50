/*
 * Single-method listener that is handed one value of type T through onCallback.
 */
package com.albezo.webservice.callback;

public interface DataCallback<T> {

	void onCallback(T data);

}
