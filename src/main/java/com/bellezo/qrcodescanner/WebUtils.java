/*
 * Sends a JSON object as a UTF-8 POST body and returns the reply text. It reuses HttpHandler's
 * open for the timeouts and readReply for the status check and body decoding.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class WebUtils {

    private static final String TAG = "WebUtils";

    /**
     * POSTs the JSON object to the URL and returns the reply body, or null when the request
     * fails.
     */
    public static String getPostResponce(Context context, JSONObject json, String url) {
        HttpURLConnection connection = null;
        try {
            connection = HttpHandler.open(url, "POST");
            // setDoOutput is needed before getOutputStream can send a request body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");

            OutputStream out = connection.getOutputStream();
            // The bytes are UTF-8 to match the charset declared in Content-Type.
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            out.close();

            // A non-200 status returns null here without throwing.
            return HttpHandler.readReply(connection);
        } catch (Exception e) {
            Log.e(TAG, "POST failed", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
