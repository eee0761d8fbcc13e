package com.bellezo.qrcodescanner;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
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
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "GET failed with code " + conn.getResponseCode());
                return null;
            }
            return convertStreamToString(conn.getInputStream());
        } catch (IOException e) {
            Log.e(TAG, "GET failed", e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    static String convertStreamToString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append('\n');
        }
        reader.close();
        return sb.toString();
    }
}
