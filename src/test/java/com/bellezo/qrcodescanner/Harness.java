package com.bellezo.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the app under Robolectric against the server stand-in, started once on a free local port
 * and reset before each test. Seeded: student 9000000001 / secret1 (id 1) who owns book 1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Harness {

    /**
     * Seeded student with id 1, who owns book 1 and whose name the tests expect to read back as
     * "Asha Rao".
     */
    static final String MOBILE = "9000000001";
    static final String PASSWORD = "secret1";
    /**
     * Static, so the server starts and its URLs become system properties once per JVM, before the
     * first test of any subclass opens a screen.
     */
    static final StandInServer SERVER = startServer();

    private static StandInServer startServer() {
        try {
            // Port 0 lets the system pick a free port, so parallel or repeated runs never clash on
            // a fixed one.
            StandInServer server = new StandInServer("1.0").start(0);
            System.setProperty("app_url", server.appUrl());
            System.setProperty("play_store_url", server.storeUrl());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reset before each test so bookmarks, added books and profile edits made by one test never
     * show up in the next.
     */
    @Before
    public void resetServer() {
        SERVER.reset();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("sq_user", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds: Volley, AsyncTask and threads end there. */
    static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds; each pass idles the main looper, then sleeps 20 ms so
        // background threads can post their results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Checked before idling, so a condition that never holds fails the test instead of
            // hanging it.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for a second, for work whose end shows nothing. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // The condition depends only on time, so this always runs about a second of 20 ms passes,
        // around 50 looper idles.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The next activity that any screen started, waiting for it; it must be this screen. */
    static Intent assertStarted(Class<?> screen) {
        Intent[] next = new Intent[1];
        // Polls because the start often comes from a network reply's callback; the array lets the
        // lambda hand the intent out.
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        // Only the oldest unconsumed start is checked, so earlier starts left in the queue would
        // be seen first; signIn clears them for that reason.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits for a toast with this text. */
    static void assertToast(String text) {
        // Matches only toasts built on the custom layout with R.id.toastTextView, so a plain toast
        // with the same text never satisfies it.
        waitFor(() -> ShadowToast.showedCustomToast(text, R.id.toastTextView));
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start and resume; the idle then runs work
        // those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The list once it shows this many rows. */
    static RecyclerView rows(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // Counts laid-out child views, not adapter items, and needs an exact match, so a list that
        // shows more rows also times out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == count);
        return list;
    }

    static String text(RecyclerView list, int row, int id) {
        // row is an index among laid-out children, which equals the adapter position only while
        // the list is unscrolled.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when no click listener is set, so a button left unwired fails
        // here.
        assertTrue(view.performClick());
    }

    static void signIn() {
        signIn(MOBILE, PASSWORD);
    }

    /** Signs in through the Login screen and forgets the screens it opened. */
    static void signIn(String mobile, String password) {
        Login login = open(Login.class);
        type(login, R.id.mobile, mobile);
        type(login, R.id.password, password);
        click(login, R.id.sign_in_button);
        assertStarted(Dashborad.class);
        // Clears the queue so a later assertStarted sees only screens opened after sign-in.
        shadowOf(app()).clearNextStartedActivities();
    }

    /** Registers and activates a student who owns no book, through the server's replies. */
    static void newStudent(String mobile, String password) throws Exception {
        // Both calls go straight to the server; a reply of "1" means the step succeeded.
        assertEquals("1", post("User/register_user", "fullname", "Ravi Kumar", "emailid", "ravi@example.com",
                "city", "Nagpur", "mobilenumber", mobile, "password", password));
        // The OTP is taken from the server, so no SMS is involved.
        assertEquals("1", post("User/check_otp", "mobilenumber", mobile, "otp", SERVER.otpFor(mobile)));
    }

    static String post(String path, String... keysAndValues) throws Exception {
        JSONObject json = new JSONObject();
        // Arguments come in key, value pairs; an odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Trimmed because replies may carry whitespace around the bare "1".
        return WebUtils.getPostResponce(app(), json, IConstants.app_url + path).trim();
    }
}
