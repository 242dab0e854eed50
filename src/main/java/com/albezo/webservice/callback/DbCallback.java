/*
 * Single-method listener through which the database controllers in this package hand back query
 * and insert results.
 */
package com.albezo.webservice.callback;

public interface DbCallback<T> {

void onResponse(T t);

}
