/*
 * A java.net.CookieManager whose put and get read and write Android's WebView cookie store.
 * Cookies set by HTTP replies are stored there, and the same cookies are attached to later
 * requests. Any HTTP stack that uses this as its handler therefore shares cookies with WebView
 * pages.
 */
package com.bellezo.qrcodescanner;

import java.io.IOException;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A java.net.CookieManager that keeps its cookies in the WebView's CookieManager, so HTTP calls
 * made outside the WebView share the page's cookies.
 */
public class WebkitCookieManagerProxy extends java.net.CookieManager {

    private final android.webkit.CookieManager webkitCookieManager;

    public WebkitCookieManagerProxy(CookieStore store, CookiePolicy cookiePolicy) {
        // With a null store, java.net.CookieManager makes its own in-memory store, which the
        // overridden put and get below bypass; the store argument is not used.
        super(null, cookiePolicy);
        this.webkitCookieManager = android.webkit.CookieManager.getInstance();
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        String url = uri.toString();
        for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
            // Header names match in any case, and the status line's null key never matches because
            // equalsIgnoreCase(null) is false.
            if ("Set-Cookie".equalsIgnoreCase(header.getKey()) || "Set-Cookie2".equalsIgnoreCase(header.getKey())) {
                for (String cookie : header.getValue()) {
                    // A reply with two Set-Cookie values makes two setCookie calls for the same
                    // URL.
                    webkitCookieManager.setCookie(url, cookie);
                }
            }
        }
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        Map<String, List<String>> cookies = new HashMap<>();
        // getCookie returns every cookie for the URL as one string, such as "a=1; b=2", or null
        // when none are stored.
        String cookie = webkitCookieManager.getCookie(uri.toString());
        if (cookie != null) {
            // No cookies leave the map empty, so no Cookie header is added to the request.
            cookies.put("Cookie", Collections.singletonList(cookie));
        }
        return cookies;
    }
}
