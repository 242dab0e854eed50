/*
 * Wraps a push message as the text to show plus a NotificationExtras object that Gson reads from
 * the nested extras key. extras is null when the message has no such key, so check it before
 * reading the type or ids.
 */
package com.albezo.webservice.model.object.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A push message: the text shown and the extras that say what changed.
 */
public class NotificationObject implements Serializable {
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("extras")
    private NotificationExtras extras;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public NotificationExtras getExtras() {
        return extras;
    }

    public void setExtras(NotificationExtras extras) {
        this.extras = extras;
    }
}
