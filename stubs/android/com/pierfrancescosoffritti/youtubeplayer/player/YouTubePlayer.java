/*
 * Stand-in for the YouTube player library's player (see YouTubePlayerView): loadVideo loads the
 * embed page of the video into the view's WebView.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer {

    static final String EMBED_URL = "https://www.youtube.com/embed/";

    private final WebView webView;
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();

    YouTubePlayer(WebView webView) {
        this.webView = webView;
    }

    public boolean addListener(AbstractYouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    public void loadVideo(String videoId, float startSeconds) {
        // The start is cut to whole seconds; the library passes the float on.
        webView.loadUrl(EMBED_URL + videoId + "?autoplay=1&start=" + (int) startSeconds);
    }

    void ready() {
        for (AbstractYouTubePlayerListener listener : listeners) {
            listener.onReady();
        }
    }
}
