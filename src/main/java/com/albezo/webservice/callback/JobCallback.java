/*
 * No-argument listener with one completion method, onJobFinished, for signalling that work has
 * ended.
 */
package com.albezo.webservice.callback;

public interface JobCallback {
	void onJobFinished();
}
