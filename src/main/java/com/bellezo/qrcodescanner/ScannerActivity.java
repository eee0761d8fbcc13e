/*
 * Scans a QR code with the camera and sends its text to the server as either a book claim or a
 * chapter claim, chosen by the "book" flag kept in the "sq_user" preferences. onCreate sets a
 * decode callback that moves to the UI thread and saves values taken from the scanned text. It
 * then builds a URL from app_url, the text, a fixed number, uid and connection key, and queues a
 * Volley string request while a progress dialog is shown. The response listeners hide the dialog
 * and map exact reply strings to toasts or to other screens. The lifecycle methods start the
 * preview on resume, free the camera on pause and release the sound on destroy.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import java.util.Arrays;
import java.util.List;

/**
 * app_url, used in both request URLs, comes from IConstants, since this class does not declare it.
 */
public class ScannerActivity extends AppCompatActivity implements IConstants {

    /**
     * Created in onCreate; onResume and onPause both call it, so they rely on onCreate having run
     * first.
     */
    private CodeScanner mCodeScanner;
    // One player for every scan, released when the screen is destroyed.
    private final MediaActionSound sound = new MediaActionSound();
    /**
     * Holds the most recently queued request; each decoded scan replaces it.
     */
    StringRequest request = null;
    MyProgressDialog progress_data = MyProgressDialog.getInstance();
    /**
     * Set by the first back press and cleared again 2000 ms later by a runnable posted in
     * onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                // The work is posted to the UI thread because it shows toasts and a dialog and
                // starts activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The shutter click is played as feedback before any network work.
                        sound.play(MediaActionSound.SHUTTER_CLICK);


                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        // Parsed from a fixed string and appended to both URLs as the segment
                        // after the encoded scan text.
                        int mysimDetailTelephone = Integer.parseInt("1234567");

                        //1 for read book, 0 for chapter practice
                        SharedPreferences sharedPreferences;
                        sharedPreferences = getSharedPreferences("sq_user", MODE_PRIVATE);
                        // Missing keys fall back to "0", so an absent book flag selects the
                        // chapter path, and uid and connection key are sent as "0".
                        String book = sharedPreferences.getString("book", "0");
                        final String uid = sharedPreferences.getString("uid", "0");
                        final String connectionKey = sharedPreferences.getString("connection_key", "0");


                        SharedPreferences.Editor editor = getSharedPreferences("sq_user", MODE_PRIVATE).edit();
                        // Texts shorter than 15 characters leave video_id unchanged. For a
                        // 20-character text, substring(10) keeps 10 characters and dropping the
                        // last 5 stores original indices 10 to 14.
                        if (result.getText().length() >= 15) {
                            String trimString = result.getText().substring(10);
                            editor.putString("video_id", trimString.substring(0, trimString.length() - 5));
                        }
                        // The full scanned text is saved under device_id on every scan, whatever
                        // its length.
                        editor.putString("device_id", result.getText());
                        // commit writes synchronously, so these values are saved before any
                        // request is queued.
                        editor.commit();

                        // A flag other than "1" or "0" sends no request and shows no dialog; only
                        // the sound plays and the values above are stored.
                        if (book.equals("1")) {

                            // Uri.encode stops slashes in the scanned text from adding path
                            // segments, while uid and connectionKey are appended as they are.
                            String url2 = app_url.concat("Dashboard/read_book_qr/").concat(Uri.encode(result.getText())).concat("/").concat(mysimDetailTelephone + "").concat("/").concat(uid).concat("/").concat(connectionKey);

                            // the connection key is left out of the log
                            Log.e("READ BOOK URL", url2.substring(0, url2.lastIndexOf('/') + 1));
                            request = new StringRequest(url2, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    progress_data.hideProgress();
                                    // Replies are compared after trim, so surrounding whitespace
                                    // does not block a match; a reply that matches no branch only
                                    // hides the dialog.
                                    if (response.trim().equals("conn_error")) {

                                        // conn_error opens the Logout screen and shows the
                                        // logged_in string, without finishing this screen.
                                        Intent logoutIntent = new Intent(ScannerActivity.this, Logout.class);
                                        startActivity(logoutIntent);
                                        CommonCode.show_toast_success(ScannerActivity.this, getString(R.string.logged_in));

                                    } else if (response.trim().equals("conn_error_book")) {

                                        CommonCode.show_toast_success(ScannerActivity.this, getString(R.string.book_already_attached));

                                    } else if (response.trim().equals("Chapter Not Found.")) {

                                        CommonCode.show_toast_success(ScannerActivity.this, response);

                                    } else if (response.trim().equals("Book Not Found.")) {

                                        CommonCode.show_toast_success(ScannerActivity.this, response);

                                    } else if (response.trim().equals("already_assigned")) {

                                        CommonCode.show_toast_success(ScannerActivity.this, getString(R.string.book_attached_prev));

                                    } else if (response.trim().equals("SUCCESS")) {

                                        CommonCode.show_toast_success(ScannerActivity.this, getString(R.string.book_attached));

                                        // Only SUCCESS leaves the book path, opening MyBooks and
                                        // finishing the scanner so back does not return here.
                                        Intent booksIntent = new Intent(ScannerActivity.this, MyBooks.class);
                                        startActivity(booksIntent);
                                        finish();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    progress_data.hideProgress();
                                    // Every Volley failure gives the same fixed message, with the
                                    // dialog hidden first.
                                    CommonCode.show_toast_success(ScannerActivity.this, "Poor internet connection");

                                }
                            });
                            // add the request object to the queue to be executed
                            QRCodeApplication.getRequestQueue(ScannerActivity.this).add(request);
                            // The dialog is shown after the request is queued, and each listener
                            // hides it as its first step.
                            progress_data.showProgress(ScannerActivity.this, getString(R.string.checking_data), false);
                        } else if (book.equals("0")) {

                            String url2 = app_url.concat("Dashboard/read_chapter_qr/").concat(Uri.encode(result.getText())).concat("/").concat(mysimDetailTelephone + "").concat("/").concat(uid).concat("/").concat(connectionKey);

                            // the connection key is left out of the log
                            Log.e("READ BOOK URL", url2.substring(0, url2.lastIndexOf('/') + 1));
                            request = new StringRequest(url2, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    progress_data.hideProgress();
                                    // The chapter path checks conn_error_chapter instead of
                                    // conn_error_book, but shows the same book_already_attached
                                    // text.
                                    if (response.trim().equals("conn_error")) {

                                        Intent logoutIntent = new Intent(ScannerActivity.this, Logout.class);
                                        startActivity(logoutIntent);
                                        CommonCode.show_toast_success(ScannerActivity.this, getString(R.string.logged_in));

                                    } else if (response.trim().equals("conn_error_chapter")) {

                                        CommonCode.show_toast_success(ScannerActivity.this, getString(R.string.book_already_attached));

                                    } else if (response.trim().equals("Chapter Not Found.")) {

                                        CommonCode.show_toast_success(ScannerActivity.this, response);

                                    } else if (response.trim().equals("Book Not Found.")) {

                                        CommonCode.show_toast_success(ScannerActivity.this, response);

                                    } else if (response.trim().equals("Book Not Assigned.")) {

                                        CommonCode.show_toast_success(ScannerActivity.this, response);

                                    } else if (response.indexOf("already_assigned") >= 0) {

                                        // indexOf matches "already_assigned" anywhere in the
                                        // untrimmed reply. The reply is split on "-", and parts 1
                                        // to 3 become book id, chapter id and chapter name; for
                                        // example "already_assigned-4-12-Intro" stores 4, 12 and
                                        // Intro. A reply with fewer than four parts makes get
                                        // throw.
                                        List<String> output = Arrays.asList(response.split("-"));


                                        SharedPreferences.Editor editor = getSharedPreferences("sq_user", MODE_PRIVATE).edit();
                                        editor.putString("book_id", output.get(1));
                                        editor.putString("chapter_id", output.get(2));
                                        editor.putString("chapter_name", output.get(3));
                                        editor.commit();

                                        // MyQuestions opens without finishing, so this scanner
                                        // stays on the back stack.
                                        Intent questionsIntent = new Intent(ScannerActivity.this, MyQuestions.class);
                                        startActivity(questionsIntent);

                                        Log.e("OUTPUT", output.get(1));

                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    progress_data.hideProgress();
                                    CommonCode.show_toast_success(ScannerActivity.this, "Poor internet connection");

                                }
                            });
                            // add the request object to the queue to be executed
                            QRCodeApplication.getRequestQueue(ScannerActivity.this).add(request);
                            progress_data.showProgress(ScannerActivity.this, getString(R.string.checking_data), false);
                        }
                    }
                });
            }
        });
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * The first press sets the flag, starts Dashborad with the task cleared and finishes this
     * screen. The super call runs only if a second press reaches this instance while the flag is
     * still set.
     */
    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        doubleBackToExitPressedOnce = true;

        Intent dashboardIntent = new Intent(ScannerActivity.this, Dashborad.class);
        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(dashboardIntent);

        finish();
        // The flag is cleared 2000 ms after the first press, on the thread that created the
        // Handler.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the camera preview each time the screen comes back to the foreground.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Resources are released before super.onPause, so the camera is freed while this screen is
        // hidden; onResume starts the preview again.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The shared sound is released only here, after which no scan on this instance can play
        // it.
        sound.release();
        super.onDestroy();
    }
}
