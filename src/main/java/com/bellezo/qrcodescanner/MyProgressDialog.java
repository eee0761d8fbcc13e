/*
 * Provides one progress-dialog helper that screens share through getInstance. showProgress builds
 * and shows a titled, indeterminate dialog, and hideProgress dismisses it. Only the most recently
 * shown dialog is remembered.
 */
package com.bellezo.qrcodescanner;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MyProgressDialog {

    ProgressBar mProgressBar;
    public static MyProgressDialog customProgress = null;
    private Dialog mDialog;

    /**
     * Created on the first call; later calls return the same object.
     */
    public static MyProgressDialog getInstance(){
        if(customProgress == null){
            customProgress = new MyProgressDialog();
        }
        return customProgress;
    }

    public void showProgress(Context context, String title, boolean cancelable) {


        // Each call builds a new Dialog and replaces the stored reference, so hideProgress
        // dismisses only the latest one.
        mDialog = new Dialog(context);
        // no title for the dialog

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.layout_myprograssdialog);
        mProgressBar = (ProgressBar) mDialog.findViewById(R.id.progress_bar);

        TextView mTitleTv = (TextView) mDialog.findViewById(R.id.progress_text);
        // Concatenating with "" turns a null title into the text "null".
        mTitleTv.setText(""+title);
        mTitleTv.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);

        mProgressBar.setIndeterminate (true);

        // With cancelable false, as the screens pass it, neither back nor a touch outside closes
        // the dialog; only hideProgress does.
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
    }

    public void hideProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the reference makes a repeated hideProgress call do nothing.
            mDialog = null;
        }
    }
}
