// Stand-in for Firebase Crashlytics (served, but it needs a Firebase project and its server): custom keys and log lines go to standard error.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        System.err.println("[crashlytics] " + key + value);
    }

    public void setCustomKey(String key, long value) {
        setCustomKey(key, String.valueOf(value));
    }

    public void log(String message) {
        System.err.println("[crashlytics] " + message);
    }
}
