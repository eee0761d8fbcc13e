/*
 * Lists the chapters of the book chosen on the books screen and lets the user filter them from a
 * search field in the toolbar. It reads the book id and name stored in the sq_user preferences,
 * titles the screen with the name and requests that book's chapters from the server. The reply is
 * parsed into MyChaptersData and copied into the same list object MyChaptersAdapter was built
 * around, so the adapter only needs a refresh. Search text goes to the adapter's filter, which
 * narrows what is shown without altering the fetched list.
 */
package com.bellezo.qrcodescanner;

import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MyChapters extends AppCompatActivity implements IConstants, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener{

    /**
     * Backing list for the adapter; getMyChaptersData refills it.
     */
    private List<MyChaptersData> chapterList;
    private MyChaptersAdapter mAdapter;
    private SearchView searchView;

    RecyclerView chaptersList;

    LinearLayoutManager manager;

    TextView heading,errormsg;
    String result ="";
    StringRequest request = null;

    MyProgressDialog progress_data = MyProgressDialog.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mychapters_activity);

        // Sets up the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the back button on the Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        errormsg = (TextView) findViewById(R.id.errormsg);

        heading = (TextView) findViewById(R.id.chapterHeading);
        // instantiating recyclerview
        chaptersList= (RecyclerView) findViewById(R.id.MyChapters);
        chapterList = new ArrayList<>();
        // The adapter keeps this very list object, which is why getMyChaptersData clears and
        // refills it in place rather than assigning a new list.
        mAdapter = new MyChaptersAdapter(MyChapters.this, chapterList);

        // The status bar styling is applied through this view's system UI flags.
        whiteNotificationBar(chaptersList);
        manager = new LinearLayoutManager(this);
        chaptersList.setLayoutManager(manager);
        chaptersList.setItemAnimator(new DefaultItemAnimator());
        chaptersList.setAdapter(mAdapter);

        if(CommonCode.isConnected(this)){
            if(CommonCode.isserverResponding()){
                SharedPreferences sh = getSharedPreferences("sq_user", MODE_PRIVATE);
                String book_id = sh.getString("book_id", null);
                // A missing name falls back to "0", giving the heading "0 - Chapters"; a missing
                // id stays null.
                String book_name = sh.getString("book_name", "0");
                heading.setText(book_name + " - Chapters");
                // getting chapters data
                getMyChaptersData(book_id);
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

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
    public void getMyChaptersData(String book_id) {
        SharedPreferences sh = getSharedPreferences("sq_user", MODE_PRIVATE);
        String uid = sh.getString("uid", null);
        String connection_key = sh.getString("connection_key", null);
        // String.concat rejects null, so uid, book_id and connection_key must all be stored; for
        // uid 7, book 3 and key abc the path ends in get_mychapters_data/7/3/abc.
        String url = app_url.concat("Dashboard/get_mychapters_data/").concat(uid).concat("/").concat(book_id).concat("/").concat(connection_key);

        Log.e("URL = ", url);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progress_data.hideProgress();

                // A null reply is reported as having no chapters and leaves the current list
                // unchanged.
                if (null == response) {
                    CommonCode.show_toast_success(MyChapters.this,getString(R.string.no_result_ch));
                } else {
                    // As on the books screen, a trimmed reply of "conn_error" sends the user to
                    // Logout instead of showing chapters.
                    if (response.trim().equals("conn_error")) {
                        Intent intent = new Intent(MyChapters.this, Logout.class);
                        startActivity(intent);
                        CommonCode.show_toast_success(MyChapters.this,getString(R.string.logged_in));

                    }else {
                        // The anonymous TypeToken subclass carries the generic
                        // List<MyChaptersData> type, which a plain class literal cannot express.
                        List<MyChaptersData> items = new Gson().fromJson(response, new TypeToken<List<MyChaptersData>>() {
                        }.getType());

                        // adding chapters to the chapter list
                        chapterList.clear();
                        chapterList.addAll(items);

                        // refreshing recycler view
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress_data.hideProgress();
                Log.e("Error: ", String.valueOf(error.getMessage()));
                CommonCode.show_toast_success(MyChapters.this,error.getMessage());
            }
        });
        RequestQueue requestQueue = QRCodeApplication.getRequestQueue(this);
        requestQueue.add(request);
        progress_data.showProgress(this,getString(R.string.loading_data),false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // The menu's search item must use the AppCompat SearchView as its action view, because the
        // cast targets that class.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Links the field to this activity's searchable configuration, obtained from the
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE removes the default width limit so the field can stretch across the
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                // Returning false lets the SearchView also run its default submit handling after
                // the list is filtered.
                return false;
            }

            // Filtering on every text change makes the list follow each keystroke, and clearing
            // the field restores the full list.
            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mAdapter.getFilter().filter(query);
                return false;
            }
        });
        // Returning true makes the menu appear.
        return true;
    }
    private void whiteNotificationBar(View view) {
        // made status bar icons to dark

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Existing flags are kept and only the light-status-bar bit is added; that flag exists
            // only from API 23, which is why the version check guards it.
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }
}
