/*
 * Listener, serializable, that gets either a result value or a failure status code with a message.
 */
package com.albezo.webservice.callback;

import java.io.Serializable;

public interface Callback<T> extends Serializable {

	void onSuccess(T t);

	void onFailure(int statusCode, String message);
}
