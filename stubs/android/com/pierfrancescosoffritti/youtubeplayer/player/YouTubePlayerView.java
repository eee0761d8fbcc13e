/*
 * Stand-in for the YouTube player library (com.pierfrancescosoffritti.youtubeplayer), which no
 * registry here serves. The view holds a WebView and the player's controls; initialize() hands a
 * YouTubePlayer to the listener and calls onReady on the player's listeners once it is set up;
 * release() destroys the WebView.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {

    private final WebView webView;
    private final PlayerUIController playerUIController;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (220 * getResources().getDisplayMetrics().density)));
        playerUIController = new PlayerUIController(context);
        addView(playerUIController.controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public PlayerUIController getPlayerUIController() {
        return playerUIController;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        webView.getSettings().setJavaScriptEnabled(true);
        YouTubePlayer player = new YouTubePlayer(webView);
        listener.onInitSuccess(player);
        post(player::ready);
    }

    public void release() {
        webView.destroy();
    }
}
