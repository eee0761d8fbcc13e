/*
 * Checks the OTP that confirms a changed mobile number and stores the user profile the server
 * returns. The send button first checks connectivity and the server, then runs OTPActivityTask.
 * Its doInBackground posts the JSON from CreateJson to user/check_otp_profile and stores the reply
 * in the result field. onPostExecute reads that field and ignores its Bundle argument. A reply of
 * "0" shows Invalid OTP; any other reply is parsed for a userdata object, saved to sq_user, and
 * the screen is replaced by StudentProfile.
 */
package com.bellezo.qrcodescanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPProfile extends AppCompatActivity implements IConstants, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    private EditText mOTPView;
    EditText otp_view;
    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask guarantees that writes from
     * the background step are visible to the post-execute step.
     */
    String result = "";
    MyProgressDialog progress_data = MyProgressDialog.getInstance();
    TextView topheading, bottom_line;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otpprofile_activity);

        topheading = (TextView) findViewById(R.id.topheading);
        bottom_line = (TextView) findViewById(R.id.bottom_line);
        // Holds the code the user types. CreateJson reads it when the request is built.
        mOTPView = (EditText) findViewById(R.id.otp_view);

        Button send =  findViewById(R.id.sendOTP);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        send.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sendOTP) {

                if(!CommonCode.isConnected(OTPProfile.this)){
                    ShowMessage(getString(R.string.connection_failed));
                    return;
                }
                else if(!CommonCode.isserverResponding())
                {
                    ShowMessage(getString(R.string.server_failed));
                    return;
                }
                else {
                    // An AsyncTask instance can run only once, so each tap creates a new one.
                    new OTPActivityTask().execute();
                }

        }
    }
    public void ShowMessage(String message){
        CommonCode.show_toast_success(OTPProfile.this,message);
    }
    class OTPActivityTask extends AsyncTask<String, Void, Bundle> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the POST begins, and hidden first thing in
            // onPostExecute.
            progress_data.showProgress(OTPProfile.this, getString(R.string.check_otp), false);
        }

        @Override
        protected void onPostExecute(Bundle bundle) {
            super.onPostExecute(bundle);
            progress_data.hideProgress();
            if(result!= null) {
                System.out.println("result = " + result);
                // Trimming lets a reply with trailing whitespace or a newline still equal "0" and
                // parse as JSON.
                result = result.trim();
                // "0" means the OTP was rejected; any other reply is parsed as JSON holding a
                // "userdata" object.
                if ("0".equals(result)) {
                    ShowMessage("Invalid OTP");
                    return;
                } else {
                    SharedPreferences prefs = getSharedPreferences("contact", MODE_PRIVATE);
                    String contact_no = prefs.getString("contact_no", null);

                    JSONObject jobj = null;

                    SharedPreferences.Editor editor;
                    try {
                        System.out.println("RESULT = "+result);
                        // If the reply is not that JSON, nothing is saved and the error is shown
                        // instead of the success message and the profile.
                        jobj = new JSONObject(result).getJSONObject("userdata");

                        // All fields are read before the editor is opened. If any key is missing,
                        // getString throws before anything in sq_user is written.
                        String uid = jobj.getString("id");
                        String email = jobj.getString("email");
                        String name = jobj.getString("name");
                        String mobile = jobj.getString("mobile");
                        String city = jobj.getString("city");
                        String connection_key = jobj.getString("connection_key");
                        String profile_img = jobj.getString("profile");

                        System.out.println("Mobile number updated. ".concat(mobile));
                        SharedPreferences userPrefs = getSharedPreferences("sq_user", MODE_PRIVATE);
                        editor = userPrefs.edit();
                        editor.putString("uemail", email);
                        editor.putString("city", city);
                        editor.putString("first_name", name);
                        // last_name is set to an empty string. The null for category removes that
                        // key, as SharedPreferences treats a null string value as remove.
                        editor.putString("last_name", "");
                        editor.putString("contact_no", mobile);
                        editor.putString("connection_key", connection_key);
                        editor.putString("category", null);
                        editor.putString("profile",profile_img);
                        // commit writes synchronously, so the new values are stored before
                        // StudentProfile starts.
                        editor.commit();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ShowMessage("Something going wrong, please try again later");
                        return;
                    }

                    ShowMessage("Mobile number updated.");
                    Intent myintent = new Intent(OTPProfile.this, StudentProfile.class);
                    startActivity(myintent);
                    // Finishing removes this screen, so going back from the profile does not
                    // return to the OTP entry.
                    OTPProfile.this.finish();
                    return;
                }
            }
            else{
                ShowMessage("Something going wrong, please try again later");
            }
        }

        @Override
        protected Bundle doInBackground(String... params) {
            // checking the OTP on the server
            String url = app_url.concat("user/check_otp_profile");
            // CreateJson reads the EditText on the worker thread.
            result = WebUtils.getPostResponce(OTPProfile.this, CreateJson(), url);

            System.out.println("result-" + result);

            // The return value is unused, because the reply travels through the result field.
            return null;

        }
    }
    public JSONObject CreateJson(){


        Intent intent = getIntent();
        // The three values come from the intent that started this screen. An absent extra is null.
        String student = intent.getStringExtra("student");
        String contact = intent.getStringExtra("contact");
        String mobile_number = intent.getStringExtra("mobilenumber");

        System.out.println(mobile_number);

        JSONObject json = new JSONObject();
        try {
            json.put("otp", mOTPView.getText().toString());
            json.put("id", student);
            json.put("contact", contact);
            // JSONObject.put with a null value removes the key, so an absent extra is left out of
            // the body instead of being sent as null.
            json.put("mobilenumber", mobile_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
