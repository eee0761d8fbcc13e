/*
 * Signs the user out by clearing every key in the "sq_user" preferences, then starts Login as the
 * only activity in a new task and finishes itself.
 */
package com.bellezo.qrcodescanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Clears the saved session and returns to the sign-in screen with the task cleared.
 */
public class Logout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences.Editor editor = getSharedPreferences("sq_user", MODE_PRIVATE).edit();
        editor.clear();
        // commit is synchronous, so the preferences are empty before Login starts.
        editor.commit();

        Intent intent = new Intent(Logout.this, Login.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the old task, so Back from
        // Login cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
