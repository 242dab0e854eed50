/*
 * Holds the RcWebServicesImpl given to its constructor and implements both callback handlers with
 * empty bodies, so a notification result or error reaching it causes no action.
 */
package com.albezo.webservice;

import com.albezo.webservice.callback.Callback;
import com.albezo.webservice.model.object.notification.NotificationObject;

class NotificationCallback implements Callback<NotificationObject> {
    final RcWebServicesImpl impl;

    NotificationCallback(final RcWebServicesImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onFailure(int statusCode, String error) {

    }

    @Override
    public void onSuccess(NotificationObject response) {
    }
}
