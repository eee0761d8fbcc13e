/*
 * Profile screen: shows the name, email, city and mobile number saved in "sq_user" and posts edits
 * to User/update_profile. A tap on the update button first checks the network, then server
 * reachability, and only then runs UpdateProfileTask. The task shows a progress dialog, posts the
 * JSON built by CreateJson on a background thread, and acts on the server's code in onPostExecute.
 */
package com.bellezo.qrcodescanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bellezo.qrcodescanner.databinding.StudentprofileActivityBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the saved profile and sends changes to User/update_profile. A changed mobile number is
 * confirmed with an OTP on OTPProfile.
 */
public class StudentProfile extends AppCompatActivity implements IConstants, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    StudentprofileActivityBinding binding;
    MyProgressDialog progress_data = MyProgressDialog.getInstance();
    SharedPreferences prefs;
    /**
     * Holds the trimmed reply of the latest update.
     */
    String result = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StudentprofileActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        prefs = getSharedPreferences("sq_user", MODE_PRIVATE);
        // Missing keys show as empty fields instead of null.
        binding.fullname.setText(prefs.getString("first_name", ""));
        binding.emailid.setText(prefs.getString("uemail", ""));
        binding.city.setText(prefs.getString("city", ""));
        binding.mobilenumber.setText(prefs.getString("contact_no", ""));

        binding.updatebtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The checks run in this order; the server check blocks this UI thread for up to 3000 ms
        // before the task can start.
        if (!CommonCode.isConnected(StudentProfile.this)) {
            ShowMessage(getString(R.string.connection_failed));
        } else if (!CommonCode.isserverResponding()) {
            ShowMessage(getString(R.string.server_failed));
        } else {
            new UpdateProfileTask().execute();
        }
    }

    public void ShowMessage(String message) {
        CommonCode.show_toast_success(StudentProfile.this, message);
    }

    /**
     * Combines the saved uid and connection_key with the four field values; org.json drops a key
     * whose value is null, so a missing uid leaves out "id" entirely.
     */
    public JSONObject CreateJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", prefs.getString("uid", null));
            json.put("connection_key", prefs.getString("connection_key", null));
            json.put("fullname", binding.fullname.getText().toString());
            json.put("emailid", binding.emailid.getText().toString());
            json.put("city", binding.city.getText().toString());
            json.put("mobilenumber", binding.mobilenumber.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    class UpdateProfileTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_data.showProgress(StudentProfile.this, getString(R.string.changing_prf), false);
        }

        @Override
        protected String doInBackground(String... params) {
            // The reply is null on any failure or non-200 status; otherwise it is the body with a
            // trailing newline.
            return WebUtils.getPostResponce(StudentProfile.this, CreateJson(), app_url.concat("User/update_profile"));
        }

        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);
            progress_data.hideProgress();
            if (string == null) {
                ShowMessage("Something going wrong, please try again later");
                return;
            }
            // The trim removes the newline that HttpHandler.readReply appends, so "1\n" compares
            // equal to "1".
            result = string.trim();
            // Code "1" saves name, email and city locally; contact_no is not written here.
            if ("1".equals(result)) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("first_name", binding.fullname.getText().toString());
                editor.putString("uemail", binding.emailid.getText().toString());
                editor.putString("city", binding.city.getText().toString());
                editor.commit();
                ShowMessage("Profile updated");
            } else if ("2".equals(result)) {
                // the new number is saved only once its OTP is checked
                Intent intent = new Intent(StudentProfile.this, OTPProfile.class);
                // OTPProfile receives the user id, the saved number and the number typed into the
                // field.
                intent.putExtra("student", prefs.getString("uid", null));
                intent.putExtra("contact", prefs.getString("contact_no", null));
                intent.putExtra("mobilenumber", binding.mobilenumber.getText().toString());
                startActivity(intent);
            } else if ("conn_error".equals(result)) {
                // "conn_error" shows the logged_in string and starts Logout, which clears the
                // preferences and the task.
                ShowMessage(getString(R.string.logged_in));
                startActivity(new Intent(StudentProfile.this, Logout.class));
            } else {
                // Any other reply text is shown to the user as it stands.
                ShowMessage(result);
            }
        }
    }

    /**
     * QRCodeApplication still makes this screen the listener while it is resumed, but changes in
     * connectivity have no effect here.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
