/*
 * Stand-in for the QR code scanner library (com.budiyev.android.codescanner), which no registry
 * here serves. The camera is a device, so its frame comes from the image file that the system
 * property "codescanner.frame" names. startPreview() decodes that frame with ZXing on a worker
 * thread and hands the Result to the DecodeCallback; a frame with no code decodes nothing.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class CodeScanner {

    public static final String FRAME_PROPERTY = "codescanner.frame";

    private final CodeScannerView view;
    private volatile DecodeCallback decodeCallback;
    private volatile Thread preview;

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    /**
     * Decodes the one frame once per call, and a frame without a code is never retried; the
     * library keeps reading camera frames until one decodes.
     */
    public void startPreview() {
        releaseResources();
        final String frame = System.getProperty(FRAME_PROPERTY);
        if (frame == null) {
            return;
        }
        final Thread thread = new Thread(() -> {
            Bitmap bitmap = readFrame(frame);
            if (bitmap == null) {
                return;
            }
            view.post(() -> view.showFrame(bitmap));
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                Result result = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
                DecodeCallback callback = decodeCallback;
                if (preview == Thread.currentThread() && callback != null) {
                    callback.onDecoded(result);
                }
            } catch (NotFoundException e) {
                // no code in this frame
            }
        }, "CodeScanner");
        preview = thread;
        thread.start();
    }

    private static Bitmap readFrame(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] data = new byte[(int) file.length()];
            file.readFully(data);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            return null;
        }
    }

    public void releaseResources() {
        preview = null;
    }
}
