/*
 * Static helpers that the screens call before and after network work. isConnected reads the active
 * network from ConnectivityManager. isserverResponding runs one GET against app_url on a shared
 * worker pool and blocks the caller until it ends or the timeout passes. show_toast_success
 * inflates a custom toast layout and shows the message in it.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Checks shared by every screen: network state, server reachability and the success toast.
 */
public class CommonCode implements IConstants {

    /**
     * One value serves as the connect timeout, the read timeout and the caller's wait in
     * isserverResponding.
     */
    private static final int SERVER_TIMEOUT_MS = 3000;
    /**
     * A cached pool makes a thread only when none is idle, so repeated checks reuse the same
     * worker threads.
     */
    private static final ExecutorService serverCheck = Executors.newCachedThreadPool();

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network instead of throwing.
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Screens call this on the UI thread, so the request runs on a worker thread and the caller
     * waits for it at most SERVER_TIMEOUT_MS.
     */
    public static boolean isserverResponding() {
        Future<Boolean> reply = serverCheck.submit(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(app_url).openConnection();
            connection.setConnectTimeout(SERVER_TIMEOUT_MS);
            connection.setReadTimeout(SERVER_TIMEOUT_MS);
            try {
                // Only status 200 counts as responding; any other code returns false.
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } finally {
                connection.disconnect();
            }
        });
        try {
            // The caller waits at most 3000 ms, even though the worker's connect and read timeouts
            // could together run up to 6000 ms.
            return reply.get(SERVER_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Timeout, interruption, and an IOException wrapped in ExecutionException all land
            // here; cancel(true) interrupts a worker that is still running, and the result is
            // false.
            reply.cancel(true);
            return false;
        }
    }

    public static void show_toast_success(Context context, String message) {
        // The layout is inflated with no parent, so the toast's own view supplies the text view
        // that holds the message.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_toast_success, null);
        TextView text = layout.findViewById(R.id.toastTextView);
        text.setText(message);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
