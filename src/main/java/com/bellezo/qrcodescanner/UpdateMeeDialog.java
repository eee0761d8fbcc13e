package com.bellezo.qrcodescanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * Tells the user that the store has a newer version; its button opens the app's store page.
 */
public class UpdateMeeDialog {

    public void showDialogAddRoute(final Activity activity, final String appPackageName) {
        final Dialog dialog = new Dialog(activity);
        // requestWindowFeature must run before setContentView, or the window feature cannot be
        // applied.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_update_mee_dialog);

        Button buttonUpdate = dialog.findViewById(R.id.buttonUpdate);
        buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                // Dismissal follows either branch once startActivity returns.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
