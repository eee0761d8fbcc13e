/*
 * The screen shown after sign-in: a grid of seven entries, each starting one activity when tapped.
 * Four parallel arrays supply each cell's icon, title, subtitle and target class. A tap on the
 * scanner entry first stores a preference value that the scanner reads.
 */
package com.bellezo.qrcodescanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The hub after sign-in: a grid whose items open the student's screens.
 */
public class Dashborad extends AppCompatActivity implements IConstants {

    /**
     * The titles, subtitles, imageId and screens arrays are indexed by grid position, so all four
     * must keep the same length and order.
     */
    String[] titles = {"My Books", "Scan QR code", "Bookmarked", "Buy books", "Live class", "Profile", "Logout"};
    String[] subtitles = {"Your library", "Open a chapter", "Saved questions", "Add to your library", "Watch now", "Your details", "Sign out"};
    int[] imageId = {
            R.drawable.ic_book_black_24dp,
            R.drawable.scanqr,
            R.drawable.bookmark_icon,
            R.drawable.ic_assignment_black_24dp,
            R.drawable.ic_video_call_black_24dp,
            R.drawable.ic_person_black_24dp,
            R.drawable.ic_exit_to_app_black_24dp
    };
    /**
     * The grid position picks the class to start; for example, position 1 starts ScannerActivity
     * and position 6 starts Logout.
     */
    Class<?>[] screens = {MyBooks.class, ScannerActivity.class, MyBookmarkedQuestions.class,
            ListBoooksPurchase.class, PlayYoutubeVideoNew.class, StudentProfile.class, Logout.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        GridView grid = findViewById(R.id.grid);
        // GridAdapter receives the icons, titles and subtitles that each cell shows.
        grid.setAdapter(new GridAdapter(this, imageId, titles, subtitles));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check compares classes, not positions, so it still holds if the entries are
                // reordered.
                if (screens[position] == ScannerActivity.class) {
                    // the scanner reads "0" as a chapter code
                    SharedPreferences.Editor editor = getSharedPreferences("sq_user", MODE_PRIVATE).edit();
                    editor.putString("book", "0");
                    // commit writes synchronously, so the value is stored before the scanner
                    // activity starts and reads it.
                    editor.commit();
                }
                startActivity(new Intent(Dashborad.this, screens[position]));
            }
        });
    }
}
