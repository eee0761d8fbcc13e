/*
 * Checks that Logout wipes the stored session and restarts at Login as a new task. It also checks
 * that each screen calling the server with a missing or rejected connection key sends the user to
 * Logout.
 */
package com.bellezo.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

/** Log out, and the session error replies that lead to it. */
public class LogoutTest extends Harness {

    @Test
    public void logoutClearsTheSessionAndReturnsToSignIn() {
        signIn();
        Logout logout = open(Logout.class);
        assertNull(prefs().getString("uid", null));
        assertNull(prefs().getString("connection_key", null));
        Intent next = assertStarted(Login.class);
        // Masking with the flag keeps the check true whatever other flags are set alongside
        // CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(logout.isFinishing());
    }

    @Test
    public void aStaleSessionLeadsToLogout() {
        open(MyBooks.class);  // no session stored yet
        assertStarted(Logout.class);

        signIn();
        // A key the server will not accept, with book and chapter ids set so that the chapter and
        // question screens get as far as their requests.
        prefs().edit().putString("connection_key", "stale").putString("book_id", "1").putString("chapter_id", "1").commit();
        open(MyBooks.class);
        assertStarted(Logout.class);
        open(ListBoooksPurchase.class);
        assertStarted(Logout.class);
        open(MyChapters.class);
        assertStarted(Logout.class);
        open(MyQuestions.class);
        assertStarted(Logout.class);
        open(MyBookmarkedQuestions.class);
        assertStarted(Logout.class);

        // These last two screens only send their request when a button is pressed, so the stale
        // key is met on the click.
        EnterBookCode code = open(EnterBookCode.class);
        type(code, R.id.bookCode, "CHE1-2024");
        click(code, R.id.assignBook);
        assertStarted(Logout.class);

        click(open(StudentProfile.class), R.id.updatebtn);
        assertStarted(Logout.class);
    }
}
