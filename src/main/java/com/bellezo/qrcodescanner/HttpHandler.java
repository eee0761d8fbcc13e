/*
 * Runs plain HttpURLConnection requests. makeServiceCall does a GET and returns the body as text.
 * open and readReply are the shared steps that WebUtils also uses for its POST: open sets the
 * method and the timeouts, and readReply turns a 200 reply into a string and anything else into
 * null.
 */
package com.bellezo.qrcodescanner;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpHandler {

    private static final String TAG = HttpHandler.class.getSimpleName();

    /**
     * GETs the URL and returns the reply body, or null when the request fails.
     */
    public String makeServiceCall(String reqUrl) {
        // Starting at null lets the finally block skip disconnect when open throws.
        HttpURLConnection conn = null;
        try {
            conn = open(reqUrl, "GET");
            return readReply(conn);
        } catch (IOException e) {
            Log.e(TAG, "GET failed", e);
            // Connection and read failures both end here; a non-200 reply returns null from
            // readReply without an exception.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Package-visible so WebUtils can use it; both the connect and the read timeout are 15
     * seconds.
     */
    static HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        return conn;
    }

    /**
     * The reply body, or null when the server did not answer 200.
     */
    static String readReply(HttpURLConnection conn) throws IOException {
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            // getResponseCode is called a second time, but the connection has already read the
            // status, so the same code is logged.
            Log.e(TAG, conn.getRequestMethod() + " failed with code " + conn.getResponseCode());
            return null;
        }
        // The body is decoded as UTF-8 whatever charset the server declares.
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // readLine strips line endings and '\n' is appended after each line, so a body such as
            // "1" comes back as "1\n" and callers trim it.
            sb.append(line).append('\n');
        }
        reader.close();
        return sb.toString();
    }
}
