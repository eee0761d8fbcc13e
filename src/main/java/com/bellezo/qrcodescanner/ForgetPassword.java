/*
 * First step of password reset: sends the typed mobile number to User/forget_password and, on
 * success, moves to the OTP screen. A click checks connectivity and server reachability, then
 * ForgotActivityTask posts the JSON on a worker thread and keeps the reply in the result field for
 * onPostExecute. A trimmed reply of 0 means the number is not registered, and 1 means an OTP was
 * sent. On 1 the flow is marked in the preferences and OTPRegister starts with the number. Back
 * returns to Login with the task cleared.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassword extends AppCompatActivity implements  IConstants,View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener  {

    private EditText mMobileView;
    MyProgressDialog progress_data = MyProgressDialog.getInstance();
    /**
     * Reply shared between doInBackground, which writes it, and onPostExecute, which reads it; it
     * starts as an empty string and is overwritten on each run.
     */
    private  String result = "";
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.forgetpassword_activity);

                // The only input on this screen. It is read twice: once for the request body and
                // once for the extra passed to OTPRegister.
                mMobileView         = (EditText) findViewById(R.id.mobile);

                Button sendOTP    = (Button) findViewById(R.id.resetPassword);
                sendOTP.setOnClickListener(ForgetPassword.this);
        }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.resetPassword){


                if (CommonCode.isConnected(ForgetPassword.this)) {

                    if (CommonCode.isserverResponding()) {

                        // The mobile field is not checked before sending; an empty entry goes out
                        // as an empty string and the server reply decides the outcome.
                        new ForgotActivityTask().execute();
                    } else {

                        ShowMessage(getString(R.string.server_failed));

                    }
                }else {
                    ShowMessage(getString(R.string.connection_failed));
                }

        }

    }

    public void ShowMessage(String data){

        CommonCode.show_toast_success(ForgetPassword.this,data);
    }

    public JSONObject CreateJson()
    {

        // Read untrimmed, on the worker thread, when the task runs.
        String mobile_number =  mMobileView.getText().toString();
        System.out.println(mobile_number);

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("mobilenumber",mobile_number);

        }catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    class ForgotActivityTask extends AsyncTask<String, Void, Bundle> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progress_data.showProgress(ForgetPassword.this, getString(R.string.register_check), false);
        }

        @Override
        protected void onPostExecute(Bundle res) {
            super.onPostExecute(res);



            // A failed request gives null, which is answered like any other unknown reply.
            if (result == null) {
                result = "";
            }
            // Example: a reply of "0\n" trims to 0, which means not registered; 1 takes the OTP
            // path; an empty string (including a null reply) or any other text gives the generic
            // message.
            if(result.trim().equals("0")){
                ShowMessage("Mobile number not registered");
            }
            else if (result.trim().equals("1"))
                {

                CommonCode.show_toast_success(ForgetPassword.this,"OTP sent on registered mobile number");

                // Saves gid = ForgetPassword in sq_user. commit writes synchronously, so the value
                // is stored before OTPRegister starts.
                SharedPreferences localSharedPreferences = getSharedPreferences("sq_user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = localSharedPreferences.edit();
                editor.putString("gid","ForgetPassword");
                editor.commit();
                Intent myIntent = new Intent(ForgetPassword.this, OTPRegister.class);

                    // Uses the same extra key that EnterNewPassword reads for the number. The
                    // value is read again from the field, not taken from the request body.
                    myIntent.putExtra("mobilenumber",mMobileView.getText().toString());
                    startActivity(myIntent);
            }
            else {
                ShowMessage("Something going wrong, please try again later");
            }

            // The dialog is hidden last, after any toast or activity start above.
            progress_data.hideProgress();
        }

        @Override
        protected Bundle doInBackground(String... params) {

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(app_url);
            stringBuilder.append("User/forget_password");
            String url = stringBuilder.toString();

            // The returned Bundle is unused; the reply reaches onPostExecute through result, and
            // AsyncTask makes the write visible there.
            result = WebUtils.getPostResponce(ForgetPassword.this, CreateJson(), url);

            // String.valueOf logs a null reply as the text null.
            Log.e("result-",String.valueOf(result));

            return null;
        }
    }

     /* ***********************************************************************
    * METHOD   Back pressed: returns to the login screen; a second press
    *          within two seconds falls through to the default behavior
    *************************************************************************/
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        else {
            doubleBackToExitPressedOnce = true;
            Intent mainIntent = new Intent(ForgetPassword.this, Login.class);
            // Clears the task so that Login is its only activity; this screen is finished as well.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();

        }
        // Armed only after the first press. Example: a press at 0 ms sets the flag and it clears
        // at 2000 ms, so only a second press before then calls super.onBackPressed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    /**
     * Connectivity changes are ignored; the state is checked only on click.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
