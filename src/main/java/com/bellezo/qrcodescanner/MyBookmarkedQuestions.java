/*
 * Shows the signed-in user's bookmarked questions in a searchable list fetched from the server
 * with Volley. onCreate wires the views, toolbar and RecyclerView, then loadBookmarkedQuestions
 * checks connectivity and the stored uid and connection key before sending one request. A
 * successful response is parsed by Gson on a single background thread, and the result comes back
 * through a main-looper Handler that fills the list and switches between the loading, error, empty
 * and content views. The isLoading flag keeps only one load in flight. isDestroyed, set first in
 * onDestroy, makes late callbacks return without touching views.
 */
package com.bellezo.qrcodescanner;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * Receives connectivity changes through onNetworkConnectionChanged, which starts another load
 * while the list is still empty.
 */
public class MyBookmarkedQuestions extends AppCompatActivity implements IConstants, ConnectivityReceiver.ConnectivityReceiverListener {

    private TextView errormsg, heading;
    /**
     * This is the same list instance the adapter gets as its full data, so clear and addAll here
     * change what the adapter shows and filters over; it is only changed on the main thread.
     */
    private List<MyBookmarkedQuestionsData> questionList;
    private MyBookmarkedQuestionsAdapter mAdapter;
    private RecyclerView questionsList;
    private SearchView searchView;

    // Cached helpers
    private SharedPreferences userPrefs;
    private ProgressBar loadingProgress;
    private LinearLayout emptyStateLayout;
    /**
     * A single thread, so responses are parsed one at a time in the order they arrive; it is shut
     * down in onDestroy.
     */
    private ExecutorService executorService;
    /**
     * Every view change goes through this handler, including work started on the parsing thread.
     */
    private Handler mainHandler;
    /**
     * Created for each activity instance with the application context, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    // Request settings
    private static final String TAG = "MyBookmarkedQuestions";
    private static final int TIMEOUT_MS = 15000; // 15 seconds
    /**
     * With zero retries and a 15000 ms timeout, DefaultRetryPolicy makes a single attempt that
     * fails with a VolleyError after 15 seconds; the multiplier only matters when retries happen.
     */
    private static final int MAX_RETRIES = 0; // No retries
    private static final float BACKOFF_MULT = 1f;

    // State management
    private boolean isLoading = false;
    /**
     * Set first in onDestroy; posted UI tasks and listeners check it because Volley and Handler
     * deliveries can still arrive afterwards.
     */
    private boolean isDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure during setup ends the activity with a short Toast instead of leaving a
        // half-built screen.
        try {
            setContentView(R.layout.mybookmarkedquestions_activity);
            // Components must exist before toolbar and RecyclerView setup use them, and the
            // adapter must be attached before loading fills its list.
            initializeComponents();
            setupToolbar();
            setupRecyclerView();
            loadBookmarkedQuestions();
        } catch (Exception e) {
            Log.e(TAG, "Error in onCreate", e);
            handleCriticalError("Failed to initialize activity");
        }
    }

    private void initializeComponents() {
        // Initialize views
        errormsg = findViewById(R.id.errormsg);
        heading = findViewById(R.id.questionHeading);
        questionsList = findViewById(R.id.MyBookmarkedQuestions);
        loadingProgress = findViewById(R.id.loading_progress);
        emptyStateLayout = findViewById(R.id.empty_state_layout);

        // Initialize data structures
        questionList = new ArrayList<>(100000);
        mAdapter = new MyBookmarkedQuestionsAdapter(this, questionList);
        executorService = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        // Initialize request queue
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Empties this new queue's Volley cache before any request is added.
        requestQueue.getCache().clear();

        // Cache shared preferences
        userPrefs = getSharedPreferences("sq_user", MODE_PRIVATE);

        // Set up UI appearance
        whiteNotificationBar(questionsList);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Set up back navigation
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        questionsList.setLayoutManager(layoutManager);
        questionsList.setItemAnimator(new DefaultItemAnimator());
        questionsList.setAdapter(mAdapter);

        // RecyclerView tuning
        questionsList.setHasFixedSize(true);
        // Keeps up to 50 off-screen rows bound, so scrolling back to them does not rebind them.
        questionsList.setItemViewCacheSize(50);
        questionsList.setDrawingCacheEnabled(false);
        questionsList.setNestedScrollingEnabled(false);
    }

    private void loadBookmarkedQuestions() {
        // Drops a second call while a request is pending, for example a connectivity callback
        // during the first load, and starts nothing after destruction.
        if (isLoading || isDestroyed) {
            return;
        }

        isLoading = true;
        // The call posts its work, so the views change after the current task; a later showError
        // post still runs afterwards and overrides these visibilities.
        showLoadingState();

        if (!CommonCode.isConnected(this)) {
            // isLoading is reset before returning so onNetworkConnectionChanged can start a new
            // load once the connection is back.
            isLoading = false;
            showError(getString(R.string.connection_failed));
            return;
        }

        performNetworkRequest();
    }

    private void performNetworkRequest() {
        String uid = userPrefs.getString("uid", null);
        String connectionKey = userPrefs.getString("connection_key", null);

        // A missing login value stops the load before a URL is built that would contain the text
        // null.
        if (uid == null || connectionKey == null) {
            isLoading = false;
            showError("User not logged in");
            return;
        }

        // Both values become path segments; for example, uid 42 and key abc give
        // Dashboard/get_mybookmarkedquestions_data/42/abc after app_url.
        String url = app_url + "Dashboard/get_mybookmarkedquestions_data/" + uid + "/" + connectionKey;
        Log.d(TAG, "Requesting bookmarked questions for uid " + uid);

        // Volley calls both listeners on the main thread; this constructor sends a GET.
        StringRequest request = new StringRequest(url, this::handleSuccessResponse, this::handleErrorResponse);

        // Set retry policy
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULT));
        // The tag lets onDestroy and onBackPressed cancel only this activity's requests.
        request.setTag(TAG);

        requestQueue.add(request);
    }

    private void handleSuccessResponse(String response) {
        // Runs on the main thread; returning here avoids submitting work to the executor after
        // onDestroy has shut it down.
        if (isDestroyed) return;

        Log.d(TAG, "Response received, processing in background...");

        // Process response in background thread to avoid UI blocking
        executorService.execute(() -> {
            try {
                // A null body is shown as an empty list rather than as an error.
                if (response == null) {
                    mainHandler.post(() -> {
                        isLoading = false;
                        hideLoadingState();
                        showEmptyState();
                    });
                    return;
                }

                // The server reports a session problem as the plain text "conn_error".
                if (response.trim().equals("conn_error")) {
                    mainHandler.post(() -> {
                        isLoading = false;
                        // The session is treated as ended: handleConnectionError opens Logout and
                        // closes this screen.
                        handleConnectionError();
                    });
                    return;
                }

                // Parse JSON data in background
                Log.d(TAG, "Parsing JSON with " + response.length() + " items...");
                Gson gson = new Gson();
                // Expects a JSON array; any other shape throws and lands in the catch below, while
                // an empty body makes Gson return null, which updateQuestionsList shows as the
                // empty state.
                List<MyBookmarkedQuestionsData> data = gson.fromJson(response,
                        new TypeToken<List<MyBookmarkedQuestionsData>>(){}.getType());

                Log.d(TAG, "JSON parsed successfully: " + (data != null ? data.size() : 0) + " items");

                // Update UI on main thread
                mainHandler.post(() -> {
                    isLoading = false;
                    hideLoadingState();
                    updateQuestionsList(data);
                });

            } catch (Exception e) {
                Log.e(TAG, "Error processing response", e);
                mainHandler.post(() -> {
                    isLoading = false;
                    hideLoadingState();
                    showError("Error processing data: " + e.getMessage());
                });
            }
        });
    }

    private void handleErrorResponse(VolleyError error) {
        if (isDestroyed) return;

        // Already on the main thread, so isLoading is reset directly without posting.
        isLoading = false;
        hideLoadingState();

        // Gives "Network error: <message>" when a message exists, and plain "Network error" when
        // the error or its message is null.
        String errorMessage = error != null && error.getMessage() != null ?
                "Network error: " + error.getMessage() : "Network error";

        Log.e(TAG, errorMessage);
        showError(errorMessage);
    }

    private void updateQuestionsList(List<MyBookmarkedQuestionsData> data) {
        if (isDestroyed) return;

        try {
            // Null and empty results both show the empty state and keep the previous list
            // contents.
            if (data == null || data.isEmpty()) {
                showEmptyState();
                return;
            }

            Log.d(TAG, "Updating UI with " + data.size() + " items");

            // Update list on main thread
            questionList.clear();
            questionList.addAll(data);

            // Notify adapter of changes
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            // The visibility switch is posted, so it runs after the adapter has been notified.
            showContentState();

            Log.d(TAG, "UI update completed successfully");

        } catch (Exception e) {
            Log.e(TAG, "Error updating questions list", e);
            showError("Error displaying questions");
        }
    }

    // UI State Management Methods
    private void showLoadingState() {
        // Leaves only the spinner visible; posting lets callers on either thread use it.
        mainHandler.post(() -> {
            if (isDestroyed) return;

            loadingProgress.setVisibility(View.VISIBLE);
            errormsg.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.GONE);
            questionsList.setVisibility(View.GONE);
        });
    }

    private void hideLoadingState() {
        mainHandler.post(() -> {
            if (isDestroyed) return;
            // Only the spinner is hidden; whichever state is posted next decides what else becomes
            // visible.
            loadingProgress.setVisibility(View.GONE);
        });
    }

    private void showEmptyState() {
        mainHandler.post(() -> {
            if (isDestroyed) return;

            errormsg.setVisibility(View.GONE);
            questionsList.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);

            // Also shows the no-results text as a toast, together with the empty layout.
            showMessage(getString(R.string.no_result_qs));
        });
    }

    private void showContentState() {
        mainHandler.post(() -> {
            if (isDestroyed) return;

            errormsg.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.GONE);
            questionsList.setVisibility(View.VISIBLE);

            // Logs the item count after the list's next layout pass, once it has become visible.
            questionsList.post(() -> {
                if (mAdapter != null) {
                    Log.d(TAG, "RecyclerView visible with " + mAdapter.getItemCount() + " items");
                }
            });
        });
    }

    private void showError(String message) {
        mainHandler.post(() -> {
            if (isDestroyed) return;

            errormsg.setVisibility(View.VISIBLE);
            errormsg.setText(message);
            emptyStateLayout.setVisibility(View.GONE);
            questionsList.setVisibility(View.GONE);
            // The error text appears both in errormsg and as a toast.
            showMessage(message);
        });
    }

    private void showMessage(String message) {
        // Skips the toast once the activity is destroyed; exceptions from the toast are only
        // logged, so they never break the state change that asked for it.
        if (isDestroyed) return;

        try {
            CommonCode.show_toast_success(this, message);
        } catch (Exception e) {
            Log.e(TAG, "Error showing message", e);
        }
    }

    private void handleConnectionError() {
        // Logout is started before finish, so the user lands there and not on the previous screen;
        // the toast uses the logged_in string.
        startActivity(new Intent(this, Logout.class));
        showMessage(getString(R.string.logged_in));
        finish();
    }

    private void handleCriticalError(String message) {
        // The Toast uses the activity context, then the activity finishes because the screen could
        // not be set up.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Returning false on failure keeps the menu from being shown.
            getMenuInflater().inflate(R.menu.search_menu, menu);
            setupSearchView(menu);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Error creating options menu", e);
            return false;
        }
    }

    private void setupSearchView(Menu menu) {
        try {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem searchMenuItem = menu.findItem(R.id.action_search);
            // Search is left unwired when this action view or the SearchManager is null.
            searchView = (SearchView) searchMenuItem.getActionView();

            if (searchView != null && searchManager != null) {
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                // Lets the expanded search field take the full toolbar width.
                searchView.setMaxWidth(Integer.MAX_VALUE);

                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Submit and each keystroke both run the adapter's filter, so results
                        // update while typing; returning false keeps the default handling.
                        if (mAdapter != null) {
                            mAdapter.getFilter().filter(query);
                        }
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        if (mAdapter != null) {
                            mAdapter.getFilter().filter(newText);
                        }
                        return false;
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "Error setting up search view", e);
        }
    }

    private void whiteNotificationBar(View view) {
        // The light-status-bar flag needs API 23 (M); it draws dark icons so they stay visible on
        // the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(Color.WHITE);
            } catch (Exception e) {
                Log.e(TAG, "Error setting notification bar", e);
            }
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Reloads only when nothing has loaded yet and no request is pending, so a reconnect does
        // not replace a list already on screen.
        if (isConnected && questionList.isEmpty() && !isLoading) {
            loadBookmarkedQuestions();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before cleanup so callbacks that still run see it and return.
        isDestroyed = true;

        // Clean up request queue
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
            // cancelAll stops delivery of this screen's responses, and stop halts the queue's
            // threads.
            requestQueue.stop();
        }

        // Clean up executor
        if (executorService != null) {
            // shutdownNow interrupts a parse that is still running and drops any queued one.
            executorService.shutdownNow();
        }

        // Remove handler callbacks
        if (mainHandler != null) {
            // A null token removes every pending Runnable and message, including posted state
            // changes.
            mainHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the spinner when leaving the foreground; the request itself keeps running.
        hideLoadingState();
    }

    @Override
    public void onBackPressed() {
        // A cancelled request calls no listener, so isLoading has to be cleared here.
        if (isLoading && requestQueue != null) {
            requestQueue.cancelAll(TAG);
            isLoading = false;
        }
        super.onBackPressed();
    }
}
