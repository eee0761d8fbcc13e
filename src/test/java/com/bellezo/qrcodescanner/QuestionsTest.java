/*
 * Covers the chapter, question and bookmarked-question lists for the signed-in student 1. The
 * chosen book and chapter are written straight into the preferences before each screen opens.
 * Searches go through the toolbar's SearchView, and each list's Filter is also called directly to
 * check that filtering alone leaves the adapter's rows alone. Bookmark state is read back from the
 * server through HttpHandler, and the last test turns the network off and on to check that the
 * bookmarked list reloads on a connectivity broadcast.
 */
package com.bellezo.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.lang.reflect.Method;

/** Chapters, questions and bookmarked questions, with their search. */
public class QuestionsTest extends Harness {

    /**
     * The search item exists only once the options menu is inflated, so this waits for it.
     * setQuery with submit false relies on the screen filtering as the text changes, not on
     * submit.
     */
    static void search(Activity screen, String query) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    /** Android filters on a worker thread, so the filtering itself must leave the shown rows alone. */
    static void assertFilteringKeepsTheRows(RecyclerView list, String query) throws Exception {
        // performFiltering is protected, so it is reached by reflection and run on this thread;
        // its results are never published, so the row count must stay as it was.
        Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtering.setAccessible(true);
        int count = list.getAdapter().getItemCount();
        filtering.invoke(((Filterable) list.getAdapter()).getFilter(), query);
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /**
     * Fetches the bookmarked questions straight from the server with the stored key and returns
     * the raw body; an empty list comes back as [].
     */
    static String bookmarks() {
        return new HttpHandler().makeServiceCall(IConstants.app_url + "Dashboard/get_mybookmarkedquestions_data/1/"
                + prefs().getString("connection_key", null));
    }

    @Test
    public void chaptersAreListedFilteredAndOpened() throws Exception {
        signIn();
        // Stores the book as a tap in My books would, so that MyChapters lists that book's
        // chapters.
        prefs().edit().putString("book_id", "1").putString("book_name", "Physics Part 1").commit();
        MyChapters chapters = open(MyChapters.class);
        RecyclerView list = rows(chapters, R.id.MyChapters, 2);
        assertEquals("Physics Part 1 - Chapters", ((TextView) chapters.findViewById(R.id.chapterHeading)).getText().toString());

        // The upper-case query still matches "Motion in a Straight Line", so the filter must
        // ignore case.
        assertFilteringKeepsTheRows(list, "MOTION");
        search(chapters, "MOTION");
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Motion in a Straight Line", text(list, 0, R.id.chapterTitle));
        // The tap goes to the title view rather than the row, and it stores the chapter's id and
        // name for MyQuestions.
        assertTrue(list.getChildAt(0).findViewById(R.id.chapterTitle).performClick());
        assertStarted(MyQuestions.class);
        assertEquals("2", prefs().getString("chapter_id", null));
        assertEquals("Motion in a Straight Line", prefs().getString("chapter_name", null));
    }

    @Test
    public void questionsArePlayedAndBookmarked() throws Exception {
        signIn();
        // book_id and chapter_id choose the questions, while chapter_name only feeds the heading
        // checked below.
        prefs().edit().putString("book_id", "1").putString("chapter_id", "1").putString("chapter_name", "Units").commit();
        MyQuestions questions = open(MyQuestions.class);
        RecyclerView list = rows(questions, R.id.MyQuestions, 2);
        assertEquals("Units - Questions", ((TextView) questions.findViewById(R.id.questionHeading)).getText().toString());

        // The second row's play button stores that question's video id and title and opens the
        // video page.
        assertTrue(list.getChildAt(1).findViewById(R.id.playvideo).performClick());
        assertStarted(PlayVideoLiveFullScreen.class);
        assertEquals("ErrorsVid02", prefs().getString("video_id", null));
        assertEquals("How are errors combined?", prefs().getString("video_title", null));

        // The bookmark button of the first row toggles the bookmark on the server, then restarts
        // MyQuestions to show the new state.
        assertTrue(list.getChildAt(0).findViewById(R.id.bookmark).performClick());
        assertToast("Bookmark updated successfully");
        assertStarted(MyQuestions.class);
        assertTrue(bookmarks().contains("What is an SI unit?"));

        assertFilteringKeepsTheRows(list, "errors");
        search(questions, "errors");
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("How are errors combined?", text(list, 0, R.id.questionTitle));
    }

    @Test
    public void bookmarkedQuestionsAreListedAndRemoved() throws Exception {
        signIn();
        // One question is bookmarked through the server before the screen opens, so the list
        // starts with exactly one row.
        assertEquals("1", new HttpHandler().makeServiceCall(IConstants.app_url + "Dashboard/set_bookmark/1/3/0").trim());
        MyBookmarkedQuestions bookmarked = open(MyBookmarkedQuestions.class);
        RecyclerView list = rows(bookmarked, R.id.MyBookmarkedQuestions, 1);
        assertEquals("Velocity from a graph", text(list, 0, R.id.questionTitle));
        assertEquals("Book : Physics Part 1", text(list, 0, R.id.bookName));
        assertEquals("Chapter : Motion in a Straight Line", text(list, 0, R.id.chapterName));
        assertFilteringKeepsTheRows(list, "units");

        // Tapping the bookmark of an already bookmarked question removes it; the screen restarts
        // itself, and the server then returns an empty array.
        assertTrue(list.getChildAt(0).findViewById(R.id.bookmark).performClick());
        assertToast("Bookmark updated successfully");
        assertStarted(MyBookmarkedQuestions.class);
        assertEquals("[]", bookmarks().trim());

        MyBookmarkedQuestions empty = open(MyBookmarkedQuestions.class);
        View emptyState = empty.findViewById(R.id.empty_state_layout);
        // With no bookmarks left, the empty-state layout is shown instead of rows.
        waitFor(() -> emptyState.getVisibility() == View.VISIBLE);
    }

    @Test
    public void bookmarkedQuestionsReloadWhenTheNetworkComesBack() {
        signIn();
        new HttpHandler().makeServiceCall(IConstants.app_url + "Dashboard/set_bookmark/1/1/0");
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored later.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MyBookmarkedQuestions bookmarked = open(MyBookmarkedQuestions.class);
        TextView error = bookmarked.findViewById(R.id.errormsg);
        waitFor(() -> error.getText().toString().equals(bookmarked.getString(R.string.connection_failed)));

        shadowOf(cm).setActiveNetworkInfo(network);
        // The screen listens for CONNECTIVITY_ACTION, so this broadcast, sent once a network is
        // present again, is what triggers the reload.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RecyclerView list = rows(bookmarked, R.id.MyBookmarkedQuestions, 1);
        assertEquals("What is an SI unit?", text(list, 0, R.id.questionTitle));
    }
}
