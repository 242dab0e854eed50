/*
 * Keeps one lazily created instance per process. It stores the application context in a static
 * field and builds a Volley queue on the first request. getAppContext returns null until
 * createInstance or getInstance has run once.
 */
package com.albezo.webservice;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the application context and the one Volley request queue that every web service call
 * goes through.
 */
public class AppController {

    private static AppController mInstance;
    private static Context appContext;

    private RequestQueue mRequestQueue;

    private AppController(Context context) {
        // The application context is stored rather than the passed one, so no Activity is held by
        // this static field.
        appContext = context.getApplicationContext();
    }

    public static synchronized void createInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppController(context);
        }
    }

    /**
     * The context is used only on the first call. Later calls return the existing instance and
     * ignore it.
     */
    public static synchronized AppController getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppController(context);
        }
        return mInstance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // The queue is created on the first addToRequestQueue call, not when the instance is
            // built.
            mRequestQueue = Volley.newRequestQueue(appContext);
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}
