/*
 * Loads the cart web page for the signed-in user and the selected book into a full-screen WebView.
 * It builds the page URL from three values saved in the "sq_user" preferences. The toolbar's up
 * arrow acts as Back.
 */
package com.bellezo.qrcodescanner;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows the server's cart page for the book chosen on the purchase list (prefs "ebook_id").
 */
public class CartWebview extends AppCompatActivity implements IConstants {

    WebView cartWebview;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        SharedPreferences prefs = getSharedPreferences("sq_user", MODE_PRIVATE);
        // Each key defaults to null when it is absent, and string concatenation writes a null as
        // the text "null" in the URL path.
        String uid = prefs.getString("uid", null);
        String ebook_id = prefs.getString("ebook_id", null);
        String connection_key = prefs.getString("connection_key", null);

        cartWebview = findViewById(R.id.cart_webview);
        // JavaScript is turned on for every page this WebView loads, not only the cart page.
        cartWebview.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links the page follows load inside this WebView instead
        // of being handed to a browser app.
        cartWebview.setWebViewClient(new WebViewClient());
        // The path order is uid, then ebook_id, then connection_key, all appended to app_url.
        cartWebview.loadUrl(app_url + "Dashboard/cart/" + uid + "/" + ebook_id + "/" + connection_key);
    }
}
