/*
 * Runs the sign-in screen. On creation it goes straight to Dashborad when the uid stored in the
 * sq_user preferences is anything but "0"; otherwise it wires up the form, reports connectivity or
 * server problems, and starts a background version check. A sign-in click must pass the network
 * and server check and the non-empty field check before UserLoginTask posts the trimmed mobile and
 * password as JSON to app_url + "User/login_user" off the main thread. The reply is sorted on the
 * main thread into "0", one of three fixed error strings, or a JSON user record. That record is
 * written to the same preferences file isUserLoggedIn reads, so a successful login lets later
 * launches skip this screen.
 */
package com.bellezo.qrcodescanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class Login extends AppCompatActivity implements IConstants, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    private static final String TAG = "LoginActivity";
    private EditText mMobileView, mPasswordView;
    private TextView errorMessage, forget, register;
    private Button mEmailSignInButton;
    /**
     * Shared by the activity and UserLoginTask: it is shown in onPreExecute and hidden in
     * onPostExecute before the reply is handled, so the spinner covers exactly the request.
     */
    private final MyProgressDialog progressDialog = MyProgressDialog.getInstance();

    // Constants
    private static final String PREF_NAME = "sq_user";
    /**
     * A system property named play_store_url overrides the default page; it is read once, when the
     * class is loaded.
     */
    private static final String PLAY_STORE_URL = System.getProperty("play_store_url", "https://play.google.com/store/apps/details?id=com.bellezo.qrcodescanner&hl=en");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() - Starting Login Activity");

        setContentView(R.layout.login_activity);

        // Check if user is already logged in
        if (isUserLoggedIn()) {
            Log.d(TAG, "User already logged in, redirecting to Dashboard");
            navigateToDashboard();
            // On this path the view fields stay unassigned and no version check starts, so nothing
            // after this return may rely on them here.
            return;
        }

        // Views must be bound before the status check, because showErrorMessage writes into the
        // errorMessage TextView.
        initializeViews();
        setupToolbar();
        checkNetworkAndServerStatus();
        // The version check runs alongside the rest of the screen and only acts when its
        // onPostExecute fires.
        new FetchAppVersionFromGooglePlayStore().execute();
    }

    /**
     * Initialize all views and set click listeners
     */
    private void initializeViews() {
        Log.d(TAG, "initializeViews() - Setting up UI components");

        // Find views
        mMobileView = (EditText) findViewById(R.id.mobile);
        mPasswordView = (EditText) findViewById(R.id.password);
        errorMessage = (TextView) findViewById(R.id.errormsg);
        forget = (TextView) findViewById(R.id.forgot);
        register = (TextView) findViewById(R.id.register);
        mEmailSignInButton = (Button) findViewById(R.id.sign_in_button);

        // Set click listeners
        forget.setOnClickListener(this);
        register.setOnClickListener(this);
        mEmailSignInButton.setOnClickListener(this);

        Log.d(TAG, "UI components initialized successfully");
    }

    /**
     * Setup toolbar
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Log.d(TAG, "Toolbar setup completed");
    }

    /**
     * Check if user is already logged in
     */
    private boolean isUserLoggedIn() {
        SharedPreferences preferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // A missing uid defaults to "0", so a fresh install and a stored id of "0" both count as
        // logged out.
        String uid = preferences.getString("uid", "0");
        boolean isLoggedIn = !uid.equals("0");

        Log.d(TAG, "Checking login status - User ID: " + (isLoggedIn ? "Logged in" : "Not logged in"));
        return isLoggedIn;
    }

    /**
     * Navigate to Dashboard and finish current activity
     */
    private void navigateToDashboard() {
        Intent intent = new Intent(this, Dashborad.class);
        startActivity(intent);
        finish();
        Log.d(TAG, "Navigated to Dashboard");
    }

    /**
     * Check network connectivity and server status
     */
    private void checkNetworkAndServerStatus() {
        Log.d(TAG, "checkNetworkAndServerStatus() - Checking connectivity");

        // The server is queried only after the connection check passes, so at most one of the two
        // error messages is shown.
        if (CommonCode.isConnected(this)) {
            Log.d(TAG, "Network connected, checking server status");
            if (CommonCode.isserverResponding()) {
                Log.d(TAG, "Server is responding");
            } else {
                Log.w(TAG, "Server is not responding");
                showErrorMessage(getString(R.string.server_failed));
            }
        } else {
            Log.w(TAG, "No network connection available");
            showErrorMessage(getString(R.string.connection_failed));
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The resource name is only for the log; getResourceName falls back to the raw id when the
        // lookup throws.
        Log.d(TAG, "onClick() - View clicked: " + getResourceName(viewId));

        if (viewId == R.id.sign_in_button) {
            handleLoginClick();
        } else if (viewId == R.id.forgot) {
            navigateToForgotPassword();
        } else if (viewId == R.id.register) {
            navigateToRegister();
        }
    }

    /**
     * Handle login button click with validation
     */
    private void handleLoginClick() {
        Log.d(TAG, "handleLoginClick() - Processing login attempt");

        // Connectivity is checked again at click time because the state seen in onCreate may have
        // changed since.
        if (!validateNetworkAndServer()) {
            return;
        }

        if (validateInputFields()) {
            Log.d(TAG, "Input validation passed, starting login process");
            new UserLoginTask().execute();
        } else {
            Log.w(TAG, "Input validation failed");
        }
    }

    /**
     * Validate network connectivity and server status
     */
    private boolean validateNetworkAndServer() {
        if (!CommonCode.isConnected(this)) {
            Log.w(TAG, "Network check failed during login attempt");
            showErrorMessage(getString(R.string.connection_failed));
            return false;
        }

        if (!CommonCode.isserverResponding()) {
            Log.w(TAG, "Server check failed during login attempt");
            showErrorMessage(getString(R.string.server_failed));
            return false;
        }

        return true;
    }

    /**
     * Validate input fields
     */
    private boolean validateInputFields() {
        String mobile = mMobileView.getText().toString().trim();
        String password = mPasswordView.getText().toString().trim();

        Log.d(TAG, "validateInputFields() - Mobile length: " + mobile.length() + ", Password length: " + password.length());

        boolean isValid = true;

        // Both fields are checked without stopping early, so both errors can show at once. For
        // example, a blank mobile and "abc" as password flag only the mobile field and return
        // false. Input is trimmed first, so "   " counts as empty.
        if (TextUtils.isEmpty(mobile)) {
            Log.w(TAG, "Mobile/User ID field is empty");
            mMobileView.setError("Phone No. / User ID is required!");
            isValid = false;
        }

        if (TextUtils.isEmpty(password)) {
            Log.w(TAG, "Password field is empty");
            mPasswordView.setError("Password is required!");
            isValid = false;
        }

        return isValid;
    }

    /**
     * Navigate to Forgot Password screen
     */
    private void navigateToForgotPassword() {
        Log.d(TAG, "Navigating to Forgot Password");
        Intent intent = new Intent(this, ForgetPassword.class);
        startActivity(intent);
    }

    /**
     * Navigate to Register screen
     */
    private void navigateToRegister() {
        Log.d(TAG, "Navigating to Register");
        Intent intent = new Intent(this, Register.class);
        startActivity(intent);
    }

    /**
     * Show error message
     */
    private void showErrorMessage(String message) {
        Log.e(TAG, "Showing error message: " + message);
        errorMessage.setText(message);
        // The message goes to the on-screen TextView and is also passed to
        // CommonCode.show_toast_success.
        CommonCode.show_toast_success(this, message);
    }

    /**
     * Get resource name for logging
     */
    private String getResourceName(int resourceId) {
        try {
            return getResources().getResourceName(resourceId);
        } catch (Exception e) {
            return "Unknown resource: " + resourceId;
        }
    }

    /**
     * User Login Async Task
     */
    private class UserLoginTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG, "UserLoginTask.onPreExecute() - Starting login request");
            progressDialog.showProgress(Login.this, getString(R.string.login_check), false);
        }

        @Override
        protected String doInBackground(String... params) {
            Log.d(TAG, "UserLoginTask.doInBackground() - Making API call");

            try {
                // The endpoint is built from app_url, which this class gets from outside its own
                // declarations.
                String fullUrl = app_url + "User/login_user";
                Log.d(TAG, "API URL: " + fullUrl);

                // The body is built from the field contents at the moment the task runs, using
                // createLoginJson.
                String response = WebUtils.getPostResponce(Login.this, createLoginJson(), fullUrl);
                Log.d(TAG, "API response received - Length: " + (response != null ? response.length() : 0));

                return response;

            } catch (Exception e) {
                Log.e(TAG, "Error in API call", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Log.d(TAG, "UserLoginTask.onPostExecute() - Processing login result");

            progressDialog.hideProgress();
            // onPostExecute runs on the main thread, which is what lets handleLoginResponse update
            // views and start Dashborad.
            handleLoginResponse(response);
        }
    }

    /**
     * Create JSON object for login request
     */
    private JSONObject createLoginJson() {
        String mobile = mMobileView.getText().toString().trim();
        String password = mPasswordView.getText().toString().trim();

        Log.d(TAG, "createLoginJson() - Creating JSON for mobile: " + mobile);

        // Both values are trimmed the same way as in validateInputFields, so the text that passed
        // validation is the text sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("mobilenumber", mobile);
            jsonObject.put("password", password);
            Log.d(TAG, "JSON object created successfully");
        } catch (JSONException e) {
            Log.e(TAG, "Error creating JSON object", e);
        }

        return jsonObject;
    }

    /**
     * Handle login response from server
     */
    private void handleLoginResponse(String response) {
        // Only the length is logged, the response carries user credentials
        Log.d(TAG, "handleLoginResponse() - Processing response of length: " +
                (response != null ? response.length() : 0));

        // TextUtils.isEmpty covers both the null from a failed task and an empty body.
        if (TextUtils.isEmpty(response)) {
            Log.e(TAG, "Empty response received");
            showErrorMessage("Login failed. Please try again.");
            return;
        }

        // Trimming first lets a reply such as "0\n" match the exact comparisons below.
        response = response.trim();

        // Handle specific error responses
        if ("0".equals(response)) {
            Log.w(TAG, "Login failed - Mobile number not registered");
            showErrorMessage("Mobile number not registered");
        } else if (isErrorResponse(response)) {
            Log.w(TAG, "Login failed - Error response: " + response);
            showErrorMessage(response);
        } else {
            try {
                JSONObject userDetails = new JSONObject(response);
                Log.d(TAG, "Login successful - Processing user data");
                if (saveUserSession(userDetails)) {
                    navigateToDashboard();
                } else {
                    showErrorMessage("Login response parsing error. Please try again.");
                }

            } catch (JSONException e) {
                Log.e(TAG, "Error parsing login response JSON", e);
                showErrorMessage("Login response parsing error. Please try again.");
            }
        }
    }

    /**
     * Check if response contains known error messages
     */
    private boolean isErrorResponse(String response) {
        // Matches are exact and case-sensitive, spelling included, so a reply must equal one of
        // these character for character.
        String[] errorMessages = {
                "Invalid Login Credentials",
                "Invalid Username or Paswword",
                "Username or Paswword can't be empty"
        };

        for (String error : errorMessages) {
            if (error.equals(response)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Save user session data to SharedPreferences; false when a field is missing and nothing is saved
     */
    private boolean saveUserSession(JSONObject userDetails) {
        try {
            Log.d(TAG, "saveUserSession() - Saving user session data");

            SharedPreferences preferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // Extract user data from JSON
            String uid = userDetails.getString("id");
            String email = userDetails.getString("email");
            String name = userDetails.getString("name");
            String mobile = userDetails.getString("mobile");
            String club = userDetails.getString("city");
            String connectionKey = userDetails.getString("connection_key");
            String profile = userDetails.getString("profile");

            // Save data to SharedPreferences
            editor.putString("uid", uid);
            editor.putString("uemail", email);
            // Any previously stored password is dropped from the preferences.
            editor.remove("userpassword");
            editor.putString("first_name", name);
            editor.putString("last_name", "");
            editor.putString("contact_no", mobile);
            editor.putString("city", club);
            editor.putString("gid", "0");
            // Passing null to putString acts as removing the key in SharedPreferences.
            editor.putString("category", null);
            editor.putString("profile", profile);
            editor.putString("connection_key", connectionKey);

            // commit writes synchronously, so the session is stored before navigateToDashboard
            // starts Dashborad.
            boolean saved = editor.commit();
            Log.d(TAG, "User session " + (saved ? "saved successfully" : "failed to save") + " - UID: " + uid);
            return true;
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing user data for session save", e);
            return false;
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Connectivity changes are only logged here; the screen does not re-run its checks.
        Log.d(TAG, "onNetworkConnectionChanged() - Network status: " + (isConnected ? "Connected" : "Disconnected"));
    }

    /**
     * Version checking async task
     */
    private class FetchAppVersionFromGooglePlayStore extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            Log.d(TAG, "FetchAppVersionFromGooglePlayStore.doInBackground() - Fetching version info");

            // Both lookups run on the background thread; the Jsoup request is a blocking network
            // call.
            String currentVersion = getCurrentAppVersion();
            String newVersion = getPlayStoreVersion();

            // The result has the form "store,current", for example "2.1,2.0". Either side may be
            // "Unknown" when its lookup fails.
            String result = newVersion + "," + currentVersion;
            Log.d(TAG, "Version check result: " + result);

            return result;
        }

        /**
         * Get current app version
         */
        private String getCurrentAppVersion() {
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionName = packageInfo.versionName;
                Log.d(TAG, "Current app version - Name: " + versionName + ", Code: " + packageInfo.versionCode);
                return versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Error getting current app version", e);
                return "Unknown";
            }
        }

        /**
         * Get version from Google Play Store
         */
        private String getPlayStoreVersion() {
            try {
                Log.d(TAG, "Fetching version from Play Store: " + PLAY_STORE_URL);

                // The request waits up to 30000 ms and sends the given user agent and referrer
                // headers.
                Document document = Jsoup.connect(PLAY_STORE_URL)
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                // Only the text directly inside the first element matched by the selector is
                // taken, not the text of its children.
                String playStoreVersion = document
                        .select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                        .first()
                        .ownText();

                Log.d(TAG, "Play Store version: " + playStoreVersion);
                return playStoreVersion;
            } catch (IOException e) {
                Log.e(TAG, "Error fetching Play Store version", e);
                return "Unknown";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d(TAG, "FetchAppVersionFromGooglePlayStore.onPostExecute() - Version string: " + result);

            try {
                // The pattern allows spaces around the comma, so "2.1 , 2.0" splits into "2.1" and
                // "2.0". The length check guards against a string without a comma.
                String[] versions = result.split("\\s*,\\s*");
                if (versions.length >= 2) {
                    String newVersion = versions[0];
                    String currentVersion = versions[1];

                    Log.d(TAG, "Version comparison - Current: " + currentVersion + ", Play Store: " + newVersion);

                    // This is a plain string comparison, so "2.0" and "2.0.0" count as different.
                    // An unknown store version never triggers the dialog, but an unknown current
                    // version with a store version of "2.1" does.
                    if (!currentVersion.equals(newVersion) && !"Unknown".equals(newVersion)) {
                        Log.d(TAG, "Update available, showing update dialog");
                        showUpdateDialog();
                    } else {
                        Log.d(TAG, "App is up to date");
                    }
                }
            } catch (Exception e) {
                // Failures here are only logged, so a broken version check never blocks sign-in.
                Log.e(TAG, "Error processing version check result", e);
            }
        }

        /**
         * Show update dialog
         */
        private void showUpdateDialog() {
            try {
                // The package name of the running app is passed to
                // UpdateMeeDialog.showDialogAddRoute together with this activity.
                String appPackageName = getApplicationContext().getPackageName();
                UpdateMeeDialog dialog = new UpdateMeeDialog();
                dialog.showDialogAddRoute(Login.this, appPackageName);
                Log.d(TAG, "Update dialog shown for package: " + appPackageName);
            } catch (Exception e) {
                Log.e(TAG, "Error showing update dialog", e);
            }
        }
    }
}
