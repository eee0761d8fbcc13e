/*
 * Final step of password reset: sends the new password typed in the field to the server's
 * User/set_password endpoint, together with the mobile number from the launching intent's
 * mobilenumber extra. A click checks connectivity and server reachability, then runs
 * OTPActivityTask. Its background step posts the JSON through WebUtils and stores the reply in the
 * result field, which onPostExecute reads on the main thread. A trimmed reply of 1 opens Login,
 * and any other text is shown to the user as it is. Back returns to Login with the task cleared.
 */
package com.bellezo.qrcodescanner;

import android.content.Intent;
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

public class EnterNewPassword extends AppCompatActivity implements  IConstants,View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener{

    /**
     * Holds the new password text; CreateJson sends its content under the password key.
     */
    private EditText mOTPView;
    /**
     * Reply shared between the two halves of the task: written in doInBackground and read in
     * onPostExecute. AsyncTask makes the write visible before onPostExecute runs.
     */
    String result = "";
    TextView topheading,bottom_line;
    EditText otp_view;
    MyProgressDialog progress_data = MyProgressDialog.getInstance();
    /**
     * Set by the first back press and cleared two seconds later by a posted Runnable.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.enternewpassword_activity);

        topheading  = (TextView) findViewById(R.id.topheading);
        bottom_line = (TextView) findViewById(R.id.bottom_line);

        mOTPView    = (EditText) findViewById(R.id.otp_view);

        Button sendOTP = (Button) findViewById(R.id.sendOTP);
        sendOTP.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.sendOTP){


                if (CommonCode.isConnected(EnterNewPassword.this)) {

                    if (CommonCode.isserverResponding()) {

                       // A new task is made on each click because an AsyncTask instance can run
                       // only once.
                       new OTPActivityTask().execute();
                    } else {

                        ShowMessage(getString(R.string.server_failed));

                    }
                }else {
                    ShowMessage(getString(R.string.connection_failed));
                }

        }

    }

    public void ShowMessage(String data){

        CommonCode.show_toast_success(EnterNewPassword.this,data);
    }

    public JSONObject CreateJson()
    {

        // The number must arrive as the mobilenumber extra. If it is absent, the value is null,
        // and JSONObject.put with a null value removes the key, so the body then carries only the
        // password.
        Intent mobilenumber = getIntent();
        String mobile_number = mobilenumber.getStringExtra("mobilenumber");
        System.out.println(mobile_number);

        JSONObject jsonObject = new JSONObject();

        try {

            // The password is sent exactly as typed, untrimmed.
            jsonObject.put("password",mOTPView.getText().toString());
            jsonObject.put("mobilenumber",mobile_number);

        }catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    class OTPActivityTask extends AsyncTask<String, Void, Bundle> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progress_data.showProgress(EnterNewPassword.this, getString(R.string.changing_pwd), false);
        }

        @Override
        protected void onPostExecute(Bundle res) {
            super.onPostExecute(res);

            progress_data.hideProgress();

            // A null reply gets the generic message instead of the server text.
            if (result != null) {

                System.out.println("result = " +result);

                result = result.trim();

                // Example: a reply of " 1\n" trims to 1 and opens Login, without finishing this
                // screen; a reply of Error is shown verbatim as a toast.
                if ("1".equals(result)) {

                    CommonCode.show_toast_success(EnterNewPassword.this, "Password changed");
                    Intent myIntent = new Intent(EnterNewPassword.this, Login.class);
                    startActivity(myIntent);

                } else {

                    ShowMessage(result);
                }
            } else {
                ShowMessage("Something going wrong, please try again later");
            }
        }

        @Override
        protected Bundle doInBackground(String... params) {

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(app_url);
            stringBuilder.append("User/set_password");
            String url = stringBuilder.toString();

            // CreateJson runs here on the worker thread, so the field text is read when the task
            // executes. The returned Bundle is unused; the reply travels through the result field.
            result = WebUtils.getPostResponce(EnterNewPassword.this, CreateJson(), url);

            System.out.println("result-"+result);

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
            Intent mainIntent = new Intent(EnterNewPassword.this, Login.class);
            // NEW_TASK combined with CLEAR_TASK empties the current task, so Login becomes its
            // only activity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();

        }
        // Reached only on the first press, because the second press returns early. Example: a
        // press at 0 ms sets the flag, and this Runnable clears it at 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
