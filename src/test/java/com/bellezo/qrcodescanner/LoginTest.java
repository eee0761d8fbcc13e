/*
 * Exercises the Login screen: a good sign-in, the shortcut taken when a uid is already stored, the
 * local check of empty fields, each kind of refused reply, and the store-version check that runs
 * when the screen opens. Refusals are read from the errormsg view. The test that stops the server
 * restarts it on the same port in a finally block, so that later tests still reach the URL that
 * Harness published.
 */
package com.bellezo.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;

public class LoginTest extends Harness {

    @Test
    public void signInSavesTheSessionAndOpensTheDashboard() {
        signIn();
        assertEquals("1", prefs().getString("uid", null));
        assertEquals("Asha Rao", prefs().getString("first_name", null));
        assertEquals(MOBILE, prefs().getString("contact_no", null));
        // Only the key's presence is checked; the password itself must not be kept in the
        // preferences.
        assertFalse(prefs().getString("connection_key", "").isEmpty());
        assertNull(prefs().getString("userpassword", null));
    }

    @Test
    public void savedSessionSkipsTheForm() {
        // Only uid is stored, so uid alone must be enough for Login to skip its form.
        prefs().edit().putString("uid", "1").commit();
        Login login = open(Login.class);
        assertStarted(Dashborad.class);
        // Login must finish after starting the dashboard, so it is not left under it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() {
        Login login = open(Login.class);
        click(login, R.id.sign_in_button);
        assertNotNull(((EditText) login.findViewById(R.id.mobile)).getError());
        assertNotNull(((EditText) login.findViewById(R.id.password)).getError());
        // No started activity shows that the empty fields stopped the sign-in.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void refusedSignInsAreShown() throws Exception {
        Login login = open(Login.class);
        TextView error = login.findViewById(R.id.errormsg);
        type(login, R.id.mobile, MOBILE);
        type(login, R.id.password, "wrong");
        click(login, R.id.sign_in_button);
        waitFor(() -> error.getText().toString().equals("Invalid Login Credentials"));

        // Only the mobile number changes and the wrong password stays typed, so the reply for an
        // unknown number must win over the password check.
        type(login, R.id.mobile, "9999999999");
        click(login, R.id.sign_in_button);
        waitFor(() -> error.getText().toString().equals("Mobile number not registered"));

        // The port is read from the published URL so that the server can come back where the app
        // expects it.
        int port = URI.create(SERVER.appUrl()).getPort();
        SERVER.stop();
        try {
            click(login, R.id.sign_in_button);
            // This is checked without waitFor: the failure text is expected as soon as the click
            // returns.
            assertEquals(login.getString(R.string.server_failed), error.getText().toString());
        } finally {
            SERVER.start(port);
        }

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network must make the app report no connection, again as soon as the click
        // returns.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(login, R.id.sign_in_button);
        assertEquals(login.getString(R.string.connection_failed), error.getText().toString());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // None of the refused attempts may leave a session behind.
        assertNull(prefs().getString("uid", null));
    }

    @Test
    public void aNewerStoreVersionShowsTheUpdateNotice() {
        open(Login.class);
        // settle() gives the version check a second to finish, since nothing visible marks its end
        // when no notice is due.
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        // Raising the store version makes a newly opened Login show the update dialog.
        SERVER.setStoreVersion("2.0");
        Login login = open(Login.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.buttonUpdate).performClick());
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.bellezo.qrcodescanner", store.getDataString());
    }
}
