/*
 * Feeds the code scanner a still image in place of a camera. frame() writes a PNG that is either
 * blank or holds a QR code, and publishes its path in a system property that the scanner reads;
 * noCamera clears it after each test. The "book" preference decides how a code is read: "1"
 * attaches a book by its code, while "0" resolves a question code to its book, chapter and video.
 */
package com.bellezo.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** Scanning a book's or a chapter's QR code, with the camera's frame read from a file. */
public class ScannerTest extends Harness {

    /** Makes the scanner's next frame show this text as a QR code, or no code for null. */
    static void frame(String text) throws Exception {
        int size = 240;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // A null text leaves an all-white frame, which holds no code.
        if (text != null) {
            // The matrix is encoded at the bitmap's own size, so each matrix cell maps to one
            // pixel.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    if (code.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        File file = File.createTempFile("frame", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the black and white modules reach the decoder unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(CodeScanner.FRAME_PROPERTY, file.getPath());
    }

    @After
    public void noCamera() {
        // Clearing the property keeps one test's frame from reaching another test's scanner.
        System.clearProperty(CodeScanner.FRAME_PROPERTY);
    }

    @Test
    public void aBookQrCodeAddsTheBook() throws Exception {
        signIn();
        prefs().edit().putString("book", "1").commit();
        frame("CHE1-2024");
        ScannerActivity scanner = open(ScannerActivity.class);
        assertToast(scanner.getString(R.string.book_attached));
        assertStarted(MyBooks.class);
        // The scanned text is stored as device_id.
        assertEquals("CHE1-2024", prefs().getString("device_id", null));
    }

    @Test
    public void aChapterQrCodeOpensItsQuestions() throws Exception {
        signIn();
        prefs().edit().putString("book", "0").commit();
        // questionQr returns the code the server issues for a question, which the scanner resolves
        // to that question's book, chapter and video.
        frame(SERVER.questionQr("3"));
        open(ScannerActivity.class);
        assertStarted(MyQuestions.class);
        assertEquals("1", prefs().getString("book_id", null));
        assertEquals("2", prefs().getString("chapter_id", null));
        assertEquals("Motion in a Straight Line", prefs().getString("chapter_name", null));
        assertEquals("MotionVid03", prefs().getString("video_id", null));
    }

    @Test
    public void unreadableAndUnassignedCodesOpenNothing() throws Exception {
        signIn();
        prefs().edit().putString("book", "0").commit();
        frame(null);
        ScannerActivity scanner = open(ScannerActivity.class);
        // settle() gives the blank frame a second to be read; nothing shows when no code is found,
        // so only the absent device_id can be checked.
        settle();
        assertNull(prefs().getString("device_id", null));

        frame(SERVER.questionQr("5"));  // a chapter of a book that the student does not own
        // Tapping the scanner view makes it scan again, this time reading the new frame.
        click(scanner, R.id.scanner_view);
        assertToast("Book Not Assigned.");
        assertNull(shadowOf(app()).getNextStartedActivity());

        scanner.onBackPressed();
        Intent next = assertStarted(Dashborad.class);
    }
}
