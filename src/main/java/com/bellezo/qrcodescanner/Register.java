/*
 * Collects registration details from a form, validates them on the UI thread, and posts them as
 * JSON to the server's register endpoint in a background task. onClick gates submission on
 * connectivity, a server check and IsValidate, then starts RegistrationTask. Its onPreExecute
 * shows a progress dialog, doInBackground sends CreateJson's output, and onPostExecute either
 * stores a marker in the "sq_user" preferences and opens OTPRegister with the mobile number, or
 * toasts the server's reply. Clicking the already-have-account view opens Login instead.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Register extends AppCompatActivity implements IConstants, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Dialog shown in onPreExecute and hidden at the end of onPostExecute.
     */
    MyProgressDialog progress_data = MyProgressDialog.getInstance();
    EditText fullname, emailid, city, mobilenumber, password, confirmpassword;
    Button btnSendSMS;
    TextView already_account;
    int error = 0;
    String result = "";
    public final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    String email_value = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);

        fullname = findViewById(R.id.fullname);
        emailid = findViewById(R.id.emailid);
        city = findViewById(R.id.city);
        mobilenumber = findViewById(R.id.mobilenumber);
        password = findViewById(R.id.password);
        confirmpassword = findViewById(R.id.confirmpassword);
        city = findViewById(R.id.city);
        already_account = findViewById(R.id.already_account);

        btnSendSMS = findViewById(R.id.btnSendSMS);
        btnSendSMS.setOnClickListener(this);
        already_account.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only two views get this listener, so every click that is not the send button comes from
        // the already_account link.
        if (v.getId() == R.id.btnSendSMS) {
            error = 0;
            if (CommonCode.isConnected(Register.this)) {
                if (CommonCode.isserverResponding()) {
                    if (IsValidate()) {
                        new RegistrationTask().execute();
                    }
                } else {
                    ShowMessage(getString(R.string.server_failed));
                }
            } else {
                ShowMessage(getString(R.string.connection_failed));
            }
        } else {
            startActivity(new Intent(this, Login.class));
        }
    }

    /**
     * Sends five fields; the confirm-password value is used only for local validation. If a put
     * throws, the stack trace is printed and the partly filled object is still returned.
     */
    public JSONObject CreateJson() {

        JSONObject json = new JSONObject();
        try {
            json.put("fullname", fullname.getText().toString());
            json.put("emailid", emailid.getText().toString());
            json.put("city", city.getText().toString());
            json.put("mobilenumber", mobilenumber.getText().toString());
            json.put("password", password.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    class RegistrationTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_data.showProgress(Register.this,
                    getString(R.string.register_check),
                    false);
        }

        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);
            // Trimming lets a reply such as "1\n" count as success; null means no response came
            // back.
            String result = string != null ? string.trim() : null;
            if (result != null) {
                System.out.println("result = " + result);
                // "1" is the only success code; any other non-null text is shown to the user
                // verbatim as the error.
                if ("1".equals(result)) {
                    // Commits "gid" = "Registration" synchronously to the private "sq_user"
                    // preferences before the OTP screen is started.
                    SharedPreferences settings = getSharedPreferences("sq_user",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = settings.edit();
                    edit.putString("gid", "Registration");
                    edit.commit();

                    Intent next = new Intent(Register.this, OTPRegister.class);
                    // The number is read from the field again here rather than taken from the JSON
                    // that was sent.
                    next.putExtra("mobilenumber", mobilenumber.getText().toString());
                    startActivity(next);
                } else {
                    ShowMessage(result);
                }
            } else {
                ShowMessage("Something going wrong, please try again later");
            }
            // Runs on every branch, so the dialog is dismissed whether registration succeeded or
            // failed.
            progress_data.hideProgress();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the UI thread but reads the EditText fields through CreateJson(), so the
            // values sent are whatever the fields hold when the task runs.
            result = WebUtils.getPostResponce(
                    Register.this,
                    CreateJson(),
                    app_url.concat("User/register_user"));

            System.out.println("URL-" + app_url.concat("User/register_user"));
            System.out.println("result-" + result);
            return result;
        }
    }

    private boolean IsValidate() {
        if (fullname.getText().toString().trim().length() > 0) {
            if (emailid.getText().toString().trim().length() > 0) {
                String email_id = emailid.getText().toString();
                if (checkEmail(email_id)) {
                    email_value = emailid.getText().toString();
                } else {
                    ShowMessage("Please enter your Valid Email id.");
                    return false;
                }
            } else {
                ShowMessage("Please enter your Email id ");
                return false;
            }
        } else {
            ShowMessage("Please enter your Name ");
            return false;
        }

        if (city.getText().toString().trim().length() <= 0) {
            ShowMessage("Please enter your City ");
            return false;
        }

        if (mobilenumber.getText().toString().trim().length() <= 0) {
            ShowMessage("Please enter your Mobile Number .");
            return false;
        }

        if (password.getText().toString().trim().length() <= 0) {
            ShowMessage("Please enter your Password .");
            return false;
        }

        if (confirmpassword.getText().toString().trim().length() <= 0) {
            ShowMessage("Please enter your Confirm Password .");
            return false;
        }

        // Exact comparison: password "abc" with confirmation "abc " is reported as a mismatch even
        // though both pass the trimmed emptiness checks.
        if (!password.getText().toString().equals(confirmpassword.getText().toString())) {
            ShowMessage("Password Mismatch!");
            return false;
        }

        return true;
    }

    private boolean checkEmail(String email) {
        // matches() requires the whole string to fit the pattern, so trailing text after a valid
        // address fails.
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    /**
     * Every message, errors included, goes through the same success-toast helper.
     */
    public void ShowMessage(String message) {
        CommonCode.show_toast_success(Register.this, message);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
