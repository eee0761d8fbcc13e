/*
 * Stand-in for the scanner library's decode callback (see CodeScanner); it is called on the
 * scanner's worker thread.
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
