/*
 * Shows the books a user can buy. On create it checks connectivity and server reachability, then
 * getBooksList asks the server for the purchase list through the app's shared Volley queue, using
 * the stored uid and connection key. The reply either sends the user to Logout, shows a no-result
 * message, or is parsed by Gson into ListBookPurchaseData entries. A ListBookPurchaseAdapter then
 * puts those entries into the vertical RecyclerView.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ListBoooksPurchase extends AppCompatActivity implements  IConstants,View.OnClickListener {

    /**
     * Hidden at every reply and shown again only for an empty list, where it replaces the list.
     */
    TextView         errormsg;
    RecyclerView     bookList;
    StringRequest request;
    LinearLayoutManager bookListLayout;
    /**
     * Shared progress dialog; getBooksList shows it and both listeners hide it.
     */
    MyProgressDialog progress_data = MyProgressDialog.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listbookpurchase);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar up arrow acts like the system back key.
                ListBoooksPurchase.this.onBackPressed();
            }
        });

        errormsg = (TextView) findViewById(R.id.errormsg);
        bookList = (RecyclerView) findViewById(R.id.books_list);

        bookListLayout = new LinearLayoutManager(this);
        bookList.setLayoutManager(bookListLayout);

        // The list is requested only once, here. If either check fails, only a toast is shown and
        // the list stays empty.
        if (CommonCode.isConnected(ListBoooksPurchase.this)) {

            if (CommonCode.isserverResponding()) {

                getBooksList();

            } else {

                ShowMessage(getString(R.string.server_failed));

            }
        }else {
            ShowMessage(getString(R.string.connection_failed));
        }

    }


    public void getBooksList(){

        SharedPreferences prefs = getSharedPreferences("sq_user", Context.MODE_PRIVATE);
        // A missing preference gives null, which concatenation writes into the path as the text
        // null.
        String uid = prefs.getString("uid", null);
        String connection_key = prefs.getString("connection_key",null);

        StringBuilder path = new StringBuilder();
        path.append(app_url);
        path.append("Dashboard/get_purchase_books_data" + "/");
        path.append(uid + "/");
        // Example: uid 42 and key abc give app_url + Dashboard/get_purchase_books_data/42/abc.
        path.append(connection_key);

        String url = path.toString();

        request = new StringRequest(url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                progress_data.hideProgress();

                // Reset before branching so that an earlier message does not remain over a filled
                // list.
                errormsg.setVisibility(View.INVISIBLE);

                System.out.println("CartWebview Package responce ===="+response);

                if (response.trim().equals("conn_error")) {

                    CommonCode.show_toast_success(ListBoooksPurchase.this, getString(R.string.logged_in));
                    Intent intent1 = new Intent(ListBoooksPurchase.this, Logout.class);
                    startActivity(intent1);

                } else if (response.trim().length()==2){

                    // Any two-character reply, such as an empty JSON array [], counts as no
                    // results: the list is hidden and the message is shown.
                    errormsg.setVisibility(View.VISIBLE);
                    errormsg.setText(getString(R.string.no_result));
                    bookList.setVisibility(View.INVISIBLE);

                }
                else {

                    Log.d("CODE", response);
                    Gson gson = new GsonBuilder().create();

                    // The reply is parsed as a JSON array whose elements map onto
                    // ListBookPurchaseData fields by name.
                    ListBookPurchaseData[] data = gson.fromJson(response, ListBookPurchaseData[].class);

                    bookList.setVisibility(View.VISIBLE);
                    // A new adapter is built for each reply, with this activity as the context
                    // used for starting CartWebview.
                    ListBookPurchaseAdapter adapter = new ListBookPurchaseAdapter(ListBoooksPurchase.this, data);
                    bookList.setAdapter(adapter);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Any Volley error hides the dialog and shows one connection message; the list is
                // left as it was.
                progress_data.hideProgress();
                CommonCode.show_toast_success(ListBoooksPurchase.this, "Poor internet connection");

            }
        });

        // Add the request to the RequestQueue.
        QRCodeApplication.getRequestQueue(this).add(request);
        // Shown after queuing; the listeners above dismiss it.
        progress_data.showProgress(ListBoooksPurchase.this, getString(R.string.loading_data), false);
    }

    public void ShowMessage(String data){

        CommonCode.show_toast_success(ListBoooksPurchase.this,data);
    }

    @Override
    public void onClick(View view) {

    }
}
