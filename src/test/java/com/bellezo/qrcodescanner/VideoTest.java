/*
 * Covers the question's video page and the live class player, which both take their video from the
 * preferences. The video page test checks the loaded URL and that the JavaScript bridge exposes
 * only setValue. It also checks that the top controls hide after five seconds of looper time, that
 * the toggle asks for landscape, and that cookies set in WebView's CookieManager are seen by
 * java.net's CookieHandler.
 */
package com.bellezo.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.junit.Test;

import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The question's video page and the live class player. */
public class VideoTest extends Harness {

    @Test
    public void videoPageLoadsAndItsControlsHide() throws Exception {
        prefs().edit().putString("uid", "1").putString("connection_key", "k1")
                .putString("video_id", "UnitsIntro1").putString("video_title", "What is an SI unit?").commit();
        PlayVideoLiveFullScreen video = open(PlayVideoLiveFullScreen.class);
        WebView page = video.findViewById(R.id.liveclass_webview);
        // The URL joins uid, connection key and video id in that order.
        assertEquals(IConstants.app_url + "Dashboard/play_video/1/k1/UnitsIntro1", shadowOf(page).getLastLoadedUrl());
        // the page may call only the bridge's annotated methods
        List<String> callable = new ArrayList<>();
        // getMethods includes the inherited public methods, so only the annotation picks out what
        // the page's JavaScript can call.
        for (Method method : shadowOf(page).getJavascriptInterface("Android").getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                callable.add(method.getName());
            }
        }
        assertEquals(Collections.singletonList("setValue"), callable);

        View controls = video.findViewById(R.id.top_control_bar);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // idleFor moves the looper's clock forward by five seconds, which runs the delayed hide
        // without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, controls.getVisibility());

        click(video, R.id.orientation_toggle);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());

        // HTTP calls outside the page share the WebView's cookies
        android.webkit.CookieManager.getInstance().setCookie(IConstants.app_url, "seen=1");
        // The default CookieHandler must read the same store as the WebView, so HTTP calls made
        // outside the page send the page's cookies.
        assertEquals(Collections.singletonList("seen=1"),
                CookieHandler.getDefault().get(URI.create(IConstants.app_url), Collections.emptyMap()).get("Cookie"));
    }

    @Test
    public void liveClassPlaysTheStoredVideo() {
        prefs().edit().putString("video_id", "MotionVid03").commit();
        PlayYoutubeVideoNew player = open(PlayYoutubeVideoNew.class);
        // The player's first child is its WebView, and the embed URL loads asynchronously, hence
        // the wait.
        WebView page = (WebView) ((ViewGroup) player.binding.youTubePlayerView).getChildAt(0);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/embed/MotionVid03"));
    }
}
