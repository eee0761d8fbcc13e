/*
 * Stand-in for the scanner library's preview view (see CodeScanner): it shows the frame that the
 * scanner reads, on black until one arrives.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No viewfinder overlay is drawn here, unlike the library's view.
 */
public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    void showFrame(Bitmap frame) {
        setBackground(new BitmapDrawable(getResources(), frame));
    }
}
