/*
 * Shows a server video page full-screen in a WebView, with overlay control bars that fade out
 * after four seconds and come back on touch. onCreate runs a fixed order: window setup, a
 * preference reset, view lookup, WebView setup and page load, listeners, then the auto-hide timer,
 * so the views exist before listeners use them and the Handler exists before onResume or a touch
 * reaches it. The page address is built from the uid, connection key and video id in the "sq_user"
 * preferences. The controlsVisible flag is the state that showControls, hideControls and the touch
 * listener read and flip.
 */
package com.bellezo.qrcodescanner;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.net.CookieHandler;
import java.net.CookiePolicy;

public class PlayVideoLiveFullScreen extends AppCompatActivity {

    private WebView tWebView;
    private String url;
    private String video_title;
    private ProgressBar progressBar;

    // Control Views
    private LinearLayout topControlBar;
    private LinearLayout bottomControlBar;
    private ImageView btnBack;
    private ImageView btnSettings;
    private ImageView btnMore;
    private ImageView orientationToggle;
    private TextView videoTitle;
    private TextView connectionStatus;
    private RelativeLayout loadingOverlay;

    // Control visibility
    private boolean controlsVisible = true;
    /**
     * Created in setupAutoHideControls; it carries the 4000 ms hide runnable and the delayed
     * showControls posts from orientation changes, and all of them are dropped in onDestroy.
     */
    private Handler hideControlsHandler;
    /**
     * Kept as a single instance so removeCallbacks can cancel exactly the pending hide before a
     * new one is posted.
     */
    private Runnable hideControlsRunnable;
    private boolean isFullscreen = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playvideofullscreen_activity);

        // Allow orientation changes
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // Setup immersive mode
        setupImmersiveMode();

        // Resets scroll_to_batch to "0" and positionsubject to 0 in "sq_user" each time this
        // screen is created.
        saveUserPreferences();

        // Initialize views
        initializeViews();

        // Setup WebView
        setupWebView();

        // Setup control listeners
        setupControlListeners();

        // Setup auto-hide controls
        setupAutoHideControls();
    }

    /**
     * Lets the layout draw behind the system bars, hides those bars until the user swipes from an
     * edge, and sets fullscreen, keep-screen-on and secure flags. It runs again on focus gain and
     * on a change to landscape, so the bars are hidden again after they have been shown.
     */
    private void setupImmersiveMode() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        // With no controller the bar hiding is skipped, but the window flags below are still
        // applied.
        if (windowInsetsController != null) {
            windowInsetsController.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        }

        // Fullscreen and keep screen on
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
                | android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Secure flag
        getWindow().setFlags(
                android.view.WindowManager.LayoutParams.FLAG_SECURE,
                android.view.WindowManager.LayoutParams.FLAG_SECURE
        );
    }

    private void saveUserPreferences() {
        SharedPreferences preferences = getSharedPreferences("sq_user", MODE_PRIVATE);
        SharedPreferences.Editor sh_book_editor = preferences.edit();

        sh_book_editor.putString("scroll_to_batch", "0");
        sh_book_editor.putInt("positionsubject", 0);
        // commit writes synchronously and returns a success flag, which is not checked here.
        sh_book_editor.commit();
    }

    private void initializeViews() {
        tWebView = findViewById(R.id.liveclass_webview);
        progressBar = findViewById(R.id.progressBar);
        loadingOverlay = findViewById(R.id.loading_overlay);

        // Control views
        topControlBar = findViewById(R.id.top_control_bar);
        bottomControlBar = findViewById(R.id.bottom_control_bar);
        btnBack = findViewById(R.id.btn_back);
        orientationToggle = findViewById(R.id.orientation_toggle);

        // Info views
        videoTitle = findViewById(R.id.video_title);
        // Placeholder until loading reaches 100 percent ("Class - Connected") or a real page title
        // arrives (the stored video title).
        videoTitle.setText("Class - Connecting...");
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        // createInstance has to run before any getInstance call, including those in onResume and
        // onPause, or getInstance throws IllegalStateException.
        CookieSyncManager.createInstance(PlayVideoLiveFullScreen.this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().setAcceptCookie(true);

        // Installs a process-wide default java.net CookieHandler with an accept-all policy, so it
        // also governs java.net HTTP connections made elsewhere in the process.
        CookieHandler.setDefault(new WebkitCookieManagerProxy(null, CookiePolicy.ACCEPT_ALL));

        tWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100 and can reach 100 more than once; hideLoadingOverlay
                // ignores calls once the overlay is no longer visible.
                if (newProgress == 100) {
                    hideLoadingOverlay();
                    videoTitle.setText("Class - Connected");
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title is never shown; any real title only switches the label to
                // video_title, which is assigned below before loadUrl, so it is set before a title
                // can arrive.
                if (title != null && !title.isEmpty() && !title.contains("about:blank")) {
                    videoTitle.setText(video_title);
                }
            }
        });

        WebSettings webSettings = tWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);

        // Enable hardware acceleration
        tWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        // Exposes this activity to page script as window.Android; only methods marked
        // @JavascriptInterface, here setValue, can be called from the page.
        tWebView.addJavascriptInterface(this, "Android");

        SharedPreferences sh_loginuser = getSharedPreferences("sq_user", MODE_PRIVATE);
        String uid = sh_loginuser.getString("uid", null);
        String connection_key = sh_loginuser.getString("connection_key", null);
        String video_id = sh_loginuser.getString("video_id", null);
        video_title = sh_loginuser.getString("video_title", "");

        // video_id, uid and connection_key default to null, which goes into the path as "null".
        Log.e("Video ID = ", String.valueOf(video_id));
        // For example, uid "12", key "ab" and id "7" give app_url +
        // "Dashboard/play_video/12/ab/7".
        url = IConstants.app_url + "Dashboard/play_video/"
                + uid + "/"
                + connection_key + "/"
                + video_id;

        tWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after each finished page load, so it only affects elements already in the
                // DOM at that moment: it hides buttons labelled Share and Open App, and strips the
                // href from YouTube-domain anchors, replacing their click with an alert.
                String js = "javascript:(function(){ " +
                        // Hide share and open app buttons
                        "var shareBtn = document.querySelector('button[aria-label=\"Share\"]');" +
                        "if(shareBtn) { shareBtn.style.display='none'; }" +
                        "var openApp = document.querySelector('button[aria-label=\"Open App\"]');" +
                        "if(openApp) { openApp.style.display='none'; }" +

                        // 🚫 Prevent YouTube links from working
                        "var anchors = document.getElementsByTagName('a');" +
                        "for (var i = 0; i < anchors.length; i++) {" +
                        "   if (anchors[i].href && (anchors[i].href.indexOf('youtube.com') > -1 ||" +
                        "                            anchors[i].href.indexOf('m.youtube.com') > -1 ||" +
                        "                            anchors[i].href.indexOf('youtu.be') > -1)) {" +
                        "       anchors[i].removeAttribute('href');" + // disable link
                        "       anchors[i].onclick = function(e) {" +
                        "           e.preventDefault();" +
                        "           alert('YouTube is disabled. Please watch videos only inside this app.');" +
                        "           return false;" +
                        "       };" +
                        "   }" +
                        "}" +
                        "})();";

                view.evaluateJavascript(js, null);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Toast.makeText(PlayVideoLiveFullScreen.this,
                        "Connection error: " + description,
                        Toast.LENGTH_SHORT).show();
            }
        });

        tWebView.loadUrl(url);
    }

    private void setupControlListeners() {
        // Back button
        btnBack.setOnClickListener(v -> {
            // Sets the slide animations used for the exit, then closes the activity.
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            finish();
        });

        // Orientation toggle
        orientationToggle.setOnClickListener(v -> toggleOrientation());

        // Touching the WebView shows the controls or restarts the auto-hide timer
        tWebView.setOnTouchListener((v, event) -> {
            if (controlsVisible) {
                resetAutoHideTimer();
            } else {
                showControls();
            }
            // Returning false leaves the touch unconsumed, so the WebView still scrolls and
            // handles clicks.
            return false;
        });

        // System UI visibility listener
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // A cleared SYSTEM_UI_FLAG_FULLSCREEN bit means the status bar has been shown, for
            // example by a swipe, so the overlay bars are shown along with it.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                // System UI is visible, show our controls
                showControls();
            }
        });
    }

    /**
     * Requests the orientation opposite to the current one and swaps the icon to match; for
     * example, in landscape it requests portrait and sets ic_fullscreen. This fixed request
     * replaces the sensor mode until onResume restores it, and showControls is posted 500 ms
     * later.
     */
    private void toggleOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;

        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            orientationToggle.setImageResource(R.drawable.ic_fullscreen);
            Toast.makeText(this, "Switched to Portrait", Toast.LENGTH_SHORT).show();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            orientationToggle.setImageResource(R.drawable.ic_fullscreen_exit);
            Toast.makeText(this, "Switched to Landscape", Toast.LENGTH_SHORT).show();
        }

        // Show controls after orientation change
        hideControlsHandler.postDelayed(this::showControls, 500);
    }

    private void showMoreOptions() {
        Toast.makeText(this, "More options coming soon", Toast.LENGTH_SHORT).show();
    }

    private void showSettingsMenu() {
        Toast.makeText(this, "Settings menu", Toast.LENGTH_SHORT).show();
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, here the main thread, and the
     * first hide fires 4000 ms after creation.
     */
    private void setupAutoHideControls() {
        hideControlsHandler = new Handler();
        hideControlsRunnable = this::hideControls;

        // Start auto-hide timer
        hideControlsHandler.postDelayed(hideControlsRunnable, 4000);
    }

    /**
     * Removing before reposting keeps a single hide pending, so the bars hide 4 s after the most
     * recent touch or show.
     */
    private void resetAutoHideTimer() {
        hideControlsHandler.removeCallbacks(hideControlsRunnable);
        hideControlsHandler.postDelayed(hideControlsRunnable, 4000);
    }

    private void showControls() {
        // Does nothing when the bars are already visible, including the timer reset; the touch
        // listener resets the timer itself in that case.
        if (!controlsVisible) {
            controlsVisible = true;
            // Visibility must be restored first, because hideControls leaves the bars GONE at
            // alpha 0.
            topControlBar.setVisibility(View.VISIBLE);
            bottomControlBar.setVisibility(View.VISIBLE);

            // Animate fade in
            topControlBar.animate().alpha(1f).setDuration(300);
            bottomControlBar.animate().alpha(1f).setDuration(300);

            resetAutoHideTimer();
        }
    }

    private void hideControls() {
        if (controlsVisible) {
            // The flag flips at once while the 300 ms fade is still running; the bars become GONE
            // only when the fade ends.
            controlsVisible = false;

            // Animate fade out
            topControlBar.animate().alpha(0f).setDuration(300).withEndAction(() ->
                    topControlBar.setVisibility(View.GONE));

            bottomControlBar.animate().alpha(0f).setDuration(300).withEndAction(() ->
                    bottomControlBar.setVisibility(View.GONE));
        }
    }

    private void hideLoadingOverlay() {
        // Only acts while the overlay is present and still visible; it fades over 500 ms and then
        // becomes GONE.
        if (loadingOverlay != null && loadingOverlay.getVisibility() == View.VISIBLE) {
            loadingOverlay.animate().alpha(0f).setDuration(500).withEndAction(() ->
                    loadingOverlay.setVisibility(View.GONE));
        }
    }

    @JavascriptInterface
    public void setValue(int value) {
        if (progressBar != null) {
            progressBar.setProgress(value);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Called instead of a restart only for configuration changes the activity handles itself.
        // Landscape reapplies immersive mode and the exit icon, portrait only swaps the icon, and
        // every case posts showControls after 300 ms.
        super.onConfigurationChanged(newConfig);

        // Update UI based on orientation
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Update controls for landscape
            setupImmersiveMode();
            orientationToggle.setImageResource(R.drawable.ic_fullscreen_exit);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Update controls for portrait
            orientationToggle.setImageResource(R.drawable.ic_fullscreen);
        }

        // Show controls after orientation change
        hideControlsHandler.postDelayed(this::showControls, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
        // Restores sensor rotation, undoing any fixed orientation set by toggleOrientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        showControls();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Flushes cookies to storage and cancels the pending hide, so the bars keep their current
        // state while the activity is paused.
        CookieSyncManager.getInstance().sync();
        if (hideControlsHandler != null) {
            hideControlsHandler.removeCallbacks(hideControlsRunnable);
        }
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Remove the pending hide and the delayed shows
        if (hideControlsHandler != null) {
            // A null token removes every callback and message on this handler, which covers both
            // the hide runnable and the delayed showControls posts.
            hideControlsHandler.removeCallbacksAndMessages(null);
        }

        // Clean up WebView
        if (tWebView != null) {
            // The WebView is emptied, its cache cleared (true also removes disk files), and its
            // history cleared; it is then detached from its parent before destroy, which must be
            // the last call made on it.
            tWebView.loadUrl("about:blank");
            tWebView.clearCache(true);
            tWebView.clearHistory();
            ((ViewGroup) tWebView.getParent()).removeView(tWebView);
            tWebView.destroy();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies immersive mode whenever the window regains focus, for example after the
        // notification shade or another app.
        if (hasFocus) {
            setupImmersiveMode();
        }
    }
}
