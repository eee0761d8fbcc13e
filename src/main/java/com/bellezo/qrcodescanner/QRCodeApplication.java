/*
 * The application class. It registers a connectivity receiver for the whole process and routes its
 * callbacks to whichever listener activity is currently resumed. The listener is set on resume and
 * cleared on pause through the activity lifecycle callbacks. It also creates one Volley request
 * queue on first use and hands the same queue to every caller.
 */
package com.bellezo.qrcodescanner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Registers the ConnectivityReceiver once for the app and hands it the screen in front, and holds
 * the one Volley queue that the screens share.
 */
public class QRCodeApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until the first getRequestQueue call creates it.
     */
    private RequestQueue requestQueue;

    /** Screens and taps reuse this queue instead of each starting its own dispatcher threads. */
    public static RequestQueue getRequestQueue(Context context) {
        // The cast requires the manifest to name this class as the application; otherwise it
        // throws ClassCastException.
        QRCodeApplication application = (QRCodeApplication) context.getApplicationContext();
        if (application.requestQueue == null) {
            application.requestQueue = Volley.newRequestQueue(application);
        }
        return application.requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver is registered once for the life of the process, and each connectivity
        // broadcast makes it report the current state to the listener.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only activities that implement the listener interface become the target; other
        // activities leave the field as it is.
        if (activity instanceof ConnectivityReceiver.ConnectivityReceiverListener) {
            ConnectivityReceiver.connectivityReceiverListener = (ConnectivityReceiver.ConnectivityReceiverListener) activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The field is cleared only if the pausing activity is the current listener, so a pause
        // from a different activity never removes another screen's registration.
        if (ConnectivityReceiver.connectivityReceiverListener == activity) {
            ConnectivityReceiver.connectivityReceiverListener = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
