/*
 * Shows the signed-in user's books. On creation it checks connectivity and whether the server
 * responds, then uses Volley to request the book list, passing the uid and connection key kept in
 * the "sq_user" preferences. The JSON reply becomes an array of MyBooksData that is handed to
 * MyBooksAdapter, whose rows open the chapter screen. A shared MyProgressDialog is shown once the
 * request is queued, and whichever listener receives the answer dismisses it. The floating button
 * opens a dialog with two ways to add a book: scanning a code or typing one.
 */
package com.bellezo.qrcodescanner;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.GsonBuilder;

public class MyBooks extends AppCompatActivity implements IConstants, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener{
    RecyclerView booksList;

    LinearLayoutManager manager;

    FloatingActionButton fab;
    TextView heading,errormsg;
    String result ="";
    StringRequest request = null;

    /**
     * The same object is returned to every screen that calls getInstance, so the dialog shown here
     * is dismissed through this shared instance.
     */
    MyProgressDialog progress_data = MyProgressDialog.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mybooks_activity);

        // Sets up the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the back button on the Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Set up the click listener for the back button
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go back to the previous activity
                onBackPressed();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        fab = findViewById(R.id.fab);

        errormsg = (TextView) findViewById(R.id.errormsg);

        heading = (TextView) findViewById(R.id.bookHeading);
        // instantiating recyclerview
        booksList= (RecyclerView) findViewById(R.id.MyBooks);
        manager = new LinearLayoutManager(this);
        booksList.setLayoutManager(manager);
        fab.setOnClickListener(this);

        // The request is made only when both checks pass; otherwise a toast says which check
        // failed and the list stays empty.
        if(CommonCode.isConnected(this)){
            if(CommonCode.isserverResponding()){
                // getting books data
               getMyBooksData();
            }else{
                ShowMessage(getString(R.string.server_failed));
            }
        }else {
            ShowMessage(getString(R.string.connection_failed));
        }
    }

    public void ShowMessage(String message) {
        CommonCode.show_toast_success(this, message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab) {

            // Before either add-book screen opens, "book" is set to "1" in the sq_user
            // preferences; commit writes it synchronously.
            SharedPreferences sh = getSharedPreferences("sq_user", MODE_PRIVATE);
            SharedPreferences.Editor editor = sh.edit();
            editor.putString("book","1");
            editor.commit();
            // Picking either option closes the dialog, so it is gone when the user returns.
            AlertDialog.Builder materialAlertDialogBuilder = new AlertDialog.Builder(this);
            // inflating the dialog layout
            View dialogView = getLayoutInflater().inflate(R.layout.layout_add_book_alert_dialog, null);
            // Set the inflated layout to the AlertDialog.Builder
            materialAlertDialogBuilder.setView(dialogView);
            Button scanCode = dialogView.findViewById(R.id.scanCode);
            Button bookCode = dialogView.findViewById(R.id.bookCode);
            // The dialog is created before the button listeners are attached so that both
            // listeners can dismiss it by reference.
            final AlertDialog dialog = materialAlertDialogBuilder.create();

            scanCode.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(MyBooks.this, ScannerActivity.class);
                    startActivity(intent);
                }
            });

            bookCode.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(MyBooks.this, EnterBookCode.class);
                    startActivity(intent);
                }
            });

            // show the dialog
            dialog.show();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    public void getMyBooksData() {
        // A missing uid or connection_key goes into the path as the text "null", because string
        // concatenation turns null into "null".
        SharedPreferences sh = getSharedPreferences("sq_user", MODE_PRIVATE);
        String uid = sh.getString("uid", null);
        String connection_key = sh.getString("connection_key", null);
        // For uid 7 and key abc the request goes to app_url followed by
        // Dashboard/get_mybooks_data/7/abc.
        String url = app_url + "Dashboard/get_mybooks_data/" + uid + "/" + connection_key;

        Log.e("URL = get_mybooks_data", url);

        request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progress_data.hideProgress();
                // A reply of exactly "conn_error", ignoring surrounding whitespace, sends the user
                // to the Logout screen instead of showing books.
                if (response.trim().equals("conn_error")) {
                    Intent intent = new Intent(MyBooks.this, Logout.class);
                    startActivity(intent);
                    CommonCode.show_toast_success(MyBooks.this,getString(R.string.logged_in));
                }else {

                    // Any trimmed reply of two characters, such as an empty JSON array "[]", is
                    // treated as no books, and the heading is left as laid out.
                    if (response.trim().length() == 2) {
                        errormsg.setText(getString(R.string.no_result));
                    } else {
                        heading.setText("Book List");

                        Log.d("CODE", response);

                        // Gson maps the JSON array directly onto MyBooksData fields; a reply that
                        // is not a JSON array makes fromJson throw here.
                        MyBooksData[] book_data = new GsonBuilder().create().fromJson(response, MyBooksData[].class);

                        // A new adapter is built and set for each successful reply rather than
                        // updating an existing one.
                        MyBooksAdapter adapter = new MyBooksAdapter(MyBooks.this, book_data);
                        booksList.setAdapter(adapter);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every network failure, whatever its cause, is reported with the same fixed toast
                // text.
                progress_data.hideProgress();
                CommonCode.show_toast_success(MyBooks.this,"Poor internet connection");
            }
        });
        RequestQueue requestQueue = QRCodeApplication.getRequestQueue(this);
        requestQueue.add(request);
        // The dialog is shown after the request is queued; the listeners above hide it through the
        // shared instance.
        progress_data.showProgress(this,getString(R.string.loading_data),false);
    }
}
