/*
 * Lets a signed-in user attach a book by typing its code. A click on the assign button checks that
 * the field is not blank, that the device is online and that the server responds. getBookCode then
 * sends one GET request through the shared Volley queue, with the code, the stored uid and the
 * connection key as path segments. The trimmed reply picks a toast: SUCCESS opens MyBooks and
 * closes this screen, and conn_error starts Logout.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class EnterBookCode extends AppCompatActivity implements  IConstants,View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener{

    Button   assignBook;
    EditText bookCode;


    /**
     * Shared progress dialog from the singleton; getBookCode shows it and both Volley listeners
     * hide it, so it closes on a reply and on an error alike.
     */
    MyProgressDialog progress_data = MyProgressDialog.getInstance();
    /**
     * Holds the request last built by getBookCode; each click replaces it.
     */
    StringRequest request;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_book_code);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up arrow is shown here, and the navigation listener below routes it to
        // onBackPressed, so it behaves like the system back key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EnterBookCode.this.onBackPressed();
            }
        });

        bookCode                    = (EditText)findViewById(R.id.bookCode);



        assignBook           = (Button) findViewById(R.id.assignBook);


        assignBook.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.assignBook)
        {

                // Text made only of whitespace counts as empty. getBookCode reads the raw,
                // untrimmed text, so any spaces around the code are encoded into the URL.
                if (bookCode.getText().toString().trim().length() == 0) {

                    CommonCode.show_toast_success(EnterBookCode.this,"Please enter the book code.");

                } else {

                    // Connectivity is checked before the server is checked; each failure shows its
                    // own string resource and no request is sent.
                    if (CommonCode.isConnected(EnterBookCode.this))
                    {
                        if (CommonCode.isserverResponding()) {

                            getBookCode();

                        } else {

                            CommonCode.show_toast_success(EnterBookCode.this,getString(R.string.server_failed));
                        }

                    } else {
                        CommonCode.show_toast_success(EnterBookCode.this,getString(R.string.connection_failed));
                    }

                }


        }

    }

    public void getBookCode(){

        // uid and connection_key come from the sq_user preferences. If either is missing,
        // getString returns null and concatenation writes the text null into the path.
        SharedPreferences prefs = getSharedPreferences("sq_user", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        String connection_key = prefs.getString("connection_key",null);

        StringBuilder path = new StringBuilder();
        path.append(app_url);
        path.append("Dashboard/read_book_code" + "/");
        // Uri.encode percent-escapes the code so it stays a single path segment, e.g. AB 12/3
        // becomes AB%2012%2F3.
        path.append(Uri.encode(bookCode.getText().toString()) + "/");
        path.append("123456" + "/");
        path.append(uid + "/");
        // The result is app_url + Dashboard/read_book_code/<code>/123456/<uid>/<connection_key>,
        // sent as GET because the StringRequest constructor that takes two listeners uses GET.
        path.append(connection_key);

        String url = path.toString();

        request = new StringRequest(url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                progress_data.hideProgress();

                // Each test trims the reply first. The exact conn_error reply is checked first,
                // then any two-character reply gets the generic error before the named replies are
                // compared.
                if (response.trim().equals("conn_error")) {

                    // On conn_error the logged_in message is shown and Logout is started; this
                    // activity itself is not finished.
                    CommonCode.show_toast_success(EnterBookCode.this, getString(R.string.logged_in));
                    Intent intent1 = new Intent(EnterBookCode.this, Logout.class);
                    startActivity(intent1);

                } else if (response.trim().length() == 2) {

                    CommonCode.show_toast_success(EnterBookCode.this, "Something went wrong. Please try again later!");

                } else if (response.trim().equals("Book Not Found.")) {

                    CommonCode.show_toast_success(EnterBookCode.this, "Book code not found, please check the code.");

                } else if (response.trim().equals("already_assigned")) {

                    CommonCode.show_toast_success(EnterBookCode.this, "Book already assigned.");

                }else if (response.trim().equals("conn_error_book")) {

                    CommonCode.show_toast_success(EnterBookCode.this, getString(R.string.book_already_attached));

                }else {

                    // Only the exact reply SUCCESS counts as attached. finish() removes this
                    // screen, so pressing back from MyBooks does not return to the code form. Any
                    // other unmatched reply falls to the generic toast.
                    if (response.trim().equals("SUCCESS")) {  // SUCCESS

                        CommonCode.show_toast_success(EnterBookCode.this, getString(R.string.book_attached));
                        Intent myintent = new Intent(EnterBookCode.this, MyBooks.class);
                        startActivity(myintent);
                        finish();
                    } else {
                        CommonCode.show_toast_success(EnterBookCode.this, "Something went wrong. Please try again later!");
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Any Volley error, such as a timeout or an HTTP error status, hides the dialog
                // and shows the same connection message.
                progress_data.hideProgress();
                CommonCode.show_toast_success(EnterBookCode.this, "Poor internet connection");

            }
        });

        // Add the request to the RequestQueue.
        QRCodeApplication.getRequestQueue(this).add(request);
        // The dialog is shown once the request is queued; the two listeners above dismiss it.
        progress_data.showProgress(EnterBookCode.this, getString(R.string.loading_data), false);
    }

    /**
     * Connectivity changes are ignored here; the checks happen only when the button is clicked.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
