/*
 * Checks the OTP sent during registration or a password reset. After the connectivity and server
 * checks, the send button runs OTPActivityTask. It posts the OTP and mobile number to
 * User/check_otp and leaves the reply in the result field for onPostExecute. On a "1" reply, the
 * gid value in sq_user picks the next screen: Login for Registration, EnterNewPassword for
 * ForgetPassword. Any other reply shows Invalid OTP. Back returns to ScannerActivity in a fresh
 * task.
 */
package com.bellezo.qrcodescanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPRegister extends AppCompatActivity implements IConstants, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    private EditText mOTPView;
    EditText otp_view;
    String result = "";
    MyProgressDialog progress_data = MyProgressDialog.getInstance();
    TextView topheading, bottom_line;
    /**
     * Set by the first back press and cleared two seconds later by a posted Runnable.
     */
    boolean doubleBackToExitPressedOnce = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otpregister_activity);

        topheading = (TextView) findViewById(R.id.topheading);
        bottom_line = (TextView) findViewById(R.id.bottom_line);
        mOTPView = (EditText) findViewById(R.id.otp_view);

        Button send =  findViewById(R.id.sendOTP);

        send.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sendOTP) {

                if(!CommonCode.isConnected(OTPRegister.this)){
                    ShowMessage(getString(R.string.connection_failed));
                    return;
                }
                else if(!CommonCode.isserverResponding())
                {
                    ShowMessage(getString(R.string.server_failed));
                    return;
                }
                else {
                    // Each tap needs a new task, since an AsyncTask instance runs only once.
                    new OTPActivityTask().execute();
                }

        }
    }
    public void ShowMessage(String message){
        CommonCode.show_toast_success(OTPRegister.this,message);
    }
    class OTPActivityTask extends AsyncTask<String, Void, Bundle> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_data.showProgress(OTPRegister.this, getString(R.string.check_otp), false);
        }

        @Override
        protected void onPostExecute(Bundle bundle) {
            super.onPostExecute(bundle);
            progress_data.hideProgress();
            if(result!= null) {
                System.out.println("result = " + result);
                result = result.trim();
                // Only an exact "1" after trimming counts as accepted.
                if ("1".equals(result)) {

                    SharedPreferences prefs = getSharedPreferences("sq_user", MODE_PRIVATE);
                    String gid = prefs.getString("gid", null);

                    // gid selects the follow-up flow. A value other than the two handled here
                    // opens nothing, and the user stays on this screen.
                    if(gid.equals("Registration")) {

                        CommonCode.show_toast_success(OTPRegister.this, "Account activated");
                        Intent myintent = new Intent(OTPRegister.this, Login.class);
                        startActivity(myintent);
                    }else if(gid.equals("ForgetPassword")){

                        Intent myintent = new Intent(OTPRegister.this, EnterNewPassword.class);
                        myintent.putExtra("mobilenumber",getIntent().getStringExtra("mobilenumber"));
                        // The typed OTP is passed under the "password" extra, together with the
                        // mobile number this screen was started with.
                        myintent.putExtra("password",mOTPView.getText().toString());
                        startActivity(myintent);

                    }
                    return;
                } else {
                    ShowMessage("Invalid OTP");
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
            String url = app_url.concat("User/check_otp");
            // CreateJson runs here on the worker thread, so the OTP text is read when the request
            // is built.
            result = WebUtils.getPostResponce(OTPRegister.this, CreateJson(), url);

            System.out.println("result-" + result);

            return null;

        }
    }
    public JSONObject CreateJson(){


        Intent intent = getIntent();
        // A missing extra gives null, and JSONObject.put with null drops the key from the body.
        String mobile_number = intent.getStringExtra("mobilenumber");

        System.out.println(mobile_number);

        JSONObject json = new JSONObject();
        try {
            json.put("otp", mOTPView.getText().toString());
            json.put("mobilenumber", mobile_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public void onBackPressed() {

        // The first back press already clears the task and returns to ScannerActivity, then finishes
        // this screen, so the second branch is reached only if a second press arrives before that
        // happens.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        }
        else {
            this.doubleBackToExitPressedOnce = true;
            Intent intent = new Intent(OTPRegister.this, ScannerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

            // The Handler uses the main looper, so after 2000 ms the flag is cleared on the main
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
