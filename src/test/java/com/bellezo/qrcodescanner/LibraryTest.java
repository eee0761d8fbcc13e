/*
 * Drives the dashboard grid, the My books list and the book-code screen through the Harness
 * helpers, checked against the seeded student 1, who owns book 1. Where a screen needs a session,
 * each test signs in first and then opens the screen. Rows, toasts and started activities are then
 * awaited on the main looper rather than asserted at once, since the server's replies arrive
 * asynchronously.
 */
package com.bellezo.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard, My books and adding a book by its code. */
public class LibraryTest extends Harness {

    @Test
    public void eachDashboardItemOpensItsScreen() {
        Dashborad dashboard = open(Dashborad.class);
        GridView grid = dashboard.findViewById(R.id.grid);
        // The order must match the grid adapter's order, because item i is clicked and must start
        // screens[i]; the count check below catches a grid that gains or loses an item.
        Class<?>[] screens = {MyBooks.class, ScannerActivity.class, MyBookmarkedQuestions.class,
                ListBoooksPurchase.class, PlayYoutubeVideoNew.class, StudentProfile.class, Logout.class};
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // getView(i, null, grid) builds a fresh item view for the click, and performItemClick
            // returns true only when an item click listener is set.
            assertTrue(grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i));
            assertStarted(screens[i]);
        }
        // After the scanner item has been clicked, "book" is expected to be "0", which ScannerTest
        // uses to have the scanner read a question code rather than a book code.
        assertEquals("0", prefs().getString("book", null));
        assertEquals("My Books", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.texts)).getText().toString());
    }

    @Test
    public void myBooksListsTheLibraryAndOpensChapters() {
        signIn();
        MyBooks books = open(MyBooks.class);
        // rows() waits until the adapter is set and exactly one child is laid out, so a library of
        // any other size times out instead of failing here.
        RecyclerView list = rows(books, R.id.MyBooks, 1);
        assertEquals("Physics Part 1", text(list, 0, R.id.bookTitle));
        assertEquals("Added on - Sat 01-Jun-2024", text(list, 0, R.id.bookPurchase));

        assertTrue(list.getChildAt(0).performClick());
        assertStarted(MyChapters.class);
        // Tapping a row stores the book's id and name, the same keys that QuestionsTest seeds
        // before it opens MyChapters.
        assertEquals("1", prefs().getString("book_id", null));
        assertEquals("Physics Part 1", prefs().getString("book_name", null));
    }

    @Test
    public void addBookDialogOffersScanAndCode() {
        signIn();
        MyBooks books = open(MyBooks.class);
        click(books, R.id.fab);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.scanCode).performClick());
        assertStarted(ScannerActivity.class);
        // The dialog's scan option sets "book" to "1", unlike the dashboard item, so the scanner
        // treats the next code as a book code.
        assertEquals("1", prefs().getString("book", null));
        assertTrue(dialog.findViewById(R.id.bookCode).performClick());
        assertStarted(EnterBookCode.class);
    }

    @Test
    public void anEmptyLibrarySaysSo() throws Exception {
        // A freshly registered number keeps this test away from student 1's library; the new
        // student owns no book, so the list stays empty.
        newStudent("9000000006", "pass12");
        signIn("9000000006", "pass12");
        MyBooks books = open(MyBooks.class);
        TextView error = books.findViewById(R.id.errormsg);
        // The wait is on the error text rather than on the list, since an empty library shows the
        // no_result string in errormsg.
        waitFor(() -> error.getText().toString().equals(books.getString(R.string.no_result)));
    }

    @Test
    public void aBookCodeAddsTheBook() {
        signIn();
        EnterBookCode code = open(EnterBookCode.class);
        // CHE1-2024 is a code for a book that student 1 does not own yet.
        type(code, R.id.bookCode, "CHE1-2024");
        click(code, R.id.assignBook);
        assertToast(code.getString(R.string.book_attached));
        assertStarted(MyBooks.class);
        // The code screen finishes itself after a success, so it does not stay behind My books.
        assertTrue(code.isFinishing());

        // A new MyBooks instance fetches the library again, and the added book follows Physics as
        // the second row.
        RecyclerView list = rows(open(MyBooks.class), R.id.MyBooks, 2);
        assertEquals("Chemistry Part 1", text(list, 1, R.id.bookTitle));
    }

    @Test
    public void eachRefusedBookCodeHasItsMessage() {
        signIn();
        EnterBookCode code = open(EnterBookCode.class);
        click(code, R.id.assignBook);
        assertToast("Please enter the book code.");
        type(code, R.id.bookCode, "NOPE-2024");
        click(code, R.id.assignBook);
        assertToast("Book code not found, please check the code.");
        type(code, R.id.bookCode, "PHY1-2024");
        click(code, R.id.assignBook);
        // PHY1-2024 is the code of book 1, which student 1 already owns.
        assertToast("Book already assigned.");
        type(code, R.id.bookCode, "MAT1-2024");  // another student's book
        click(code, R.id.assignBook);
        assertToast(code.getString(R.string.book_already_attached));
        // After the refusals the screen stays open for another try.
        assertTrue(!code.isFinishing());
    }
}
