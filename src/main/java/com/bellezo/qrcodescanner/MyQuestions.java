/*
 * Shows one chapter's questions in a list the user can search. onCreate reads book_id, chapter_id
 * and chapter_name from the sq_user preferences and sets the heading. It calls getMyQuestionsData
 * only when CommonCode reports both a connection and a responding server; otherwise it shows a
 * toast and the list stays empty. getMyQuestionsData sends a Volley GET and decodes the JSON array
 * reply with Gson into questionList. That is the same list object MyQuestionsAdapter displays, so
 * clearing it, refilling it and notifying the adapter refreshes the rows. The search box filters
 * through the adapter's Filter.
 */
package com.bellezo.qrcodescanner;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

// shows the questions of the selected chapter
public class MyQuestions extends AppCompatActivity implements IConstants,View.OnClickListener,ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Created here and handed to the adapter by reference. It is refilled in place and never
     * reassigned, so the adapter keeps reading the current contents.
     */
    private List<MyQuestionsData> questionList;
    private MyQuestionsAdapter mAdapter;
    private SearchView searchView;
    TextView errormsg, heading;
    RecyclerView questionsList;
    LinearLayoutManager manager;
    String result = "";
    StringRequest request = null;
    MyProgressDialog progress_data = MyProgressDialog.getInstance();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myquestions_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The toolbar arrow runs the normal back handling rather than navigating to a parent
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        errormsg = findViewById(R.id.errormsg);

        heading = findViewById(R.id.questionHeading);

        questionsList = (RecyclerView) findViewById(R.id.MyQuestions);

        questionList = new ArrayList<>();

        // The adapter gets this activity as its context, which it later uses to start activities
        // and read preferences.
        mAdapter = new MyQuestionsAdapter(this, questionList);

        // Applied once, before any data arrives.
        whiteNotificationBar(questionsList);

        manager = new LinearLayoutManager(this);

        questionsList.setLayoutManager(manager);

        questionsList.setItemAnimator(new DefaultItemAnimator());

        questionsList.setAdapter(mAdapter);

        // Both checks run before the preferences are read, so an offline start never builds a
        // request.
        if (!CommonCode.isConnected(MyQuestions.this)) {
            ShowMessage(getString(R.string.connection_failed));
            return;
        } else if (!CommonCode.isserverResponding()) {
            ShowMessage(getString(R.string.server_failed));
            return;
        } else {

            SharedPreferences sharedPreferences = getSharedPreferences("sq_user", Context.MODE_PRIVATE);
            String book_id = sharedPreferences.getString("book_id", null);
            String chapter_id = sharedPreferences.getString("chapter_id", null);
            // chapter_name falls back to "0", so a missing value gives the heading "0 -
            // Questions". The two ids fall back to null and are passed on unchanged.
            String chapter_name = sharedPreferences.getString("chapter_name", "0");
            heading.setText(chapter_name + " - Questions");

            getMyQuestionsData(book_id, chapter_id);
        }

    }

    public void ShowMessage(String message) {
        CommonCode.show_toast_success(MyQuestions.this, message);
    }

    @Override
    public void onClick(View view) {

    }

    // fetches the questions of the given book and chapter from the server
    public void getMyQuestionsData(String bookId, String chapterid) {

        SharedPreferences sharedPreferences = getSharedPreferences("sq_user", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", null);
        String conn_key = sharedPreferences.getString("connection_key", null);
        // The segments follow the path in a fixed order. For example, uid 7, book 3, chapter 12
        // and key abc give ".../Dashboard/get_myquestions_data/7/3/12/abc".
        String url = app_url.concat("Dashboard/get_myquestions_data/").concat(uid).concat("/").concat(bookId).concat("/").concat(chapterid).concat("/").concat(conn_key);

        Log.e("URL = ", url);
        // The three-argument StringRequest constructor sends a GET. Volley calls both listeners on
        // the main thread, so they may touch views and the list directly.
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progress_data.hideProgress();
                // A null reply only shows the no-result toast; the current rows stay as they are.
                if (response == null) {
                    CommonCode.show_toast_success(MyQuestions.this, getString(R.string.no_result_qs));
                } else if (response.trim().equals("conn_error")) {

                    // A conn_error reply opens Logout and leaves the list unchanged.
                    Intent myintent = new Intent(MyQuestions.this, Logout.class);
                    startActivity(myintent);
                    CommonCode.show_toast_success(MyQuestions.this, getString(R.string.logged_in));
                } else {

                    // Clearing before addAll stops a repeated load from duplicating rows.
                    questionList.clear();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type, which
                    // erasure would drop. This lets Gson build MyQuestionsData objects rather than
                    // maps.
                    Type listType = new TypeToken<List<MyQuestionsData>>(){}.getType();
                    List<MyQuestionsData> questions = gson.fromJson(response,listType);

                    questionList.addAll(questions);
                    // A full refresh, since any number of rows may have changed.
                    mAdapter.notifyDataSetChanged();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is hidden on failure as well as success, so it never stays open.
                progress_data.hideProgress();
                Log.e("Error: ", String.valueOf(error.getMessage()));
                CommonCode.show_toast_success(MyQuestions.this, error.getMessage());

            }
        });

        // adding the request to the queue
        RequestQueue requestQueue = QRCodeApplication.getRequestQueue(this);
        requestQueue.add(request);
        // Volley posts its callbacks to the main thread, which is busy running this method. So
        // this show always happens before either listener can call hideProgress.
        progress_data.showProgress(MyQuestions.this, getString(R.string.loading_data), false);

    }

    // this is for search
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchManager searchManager =(SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // With no width limit, the expanded search field can use the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submitting and typing both filter the same way, so results follow every
                // keystroke.
                mAdapter.getFilter().filter(query);
                // Returning false leaves the submit to SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });
        return true;
    }



    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // OR-ing keeps any flags already set. The light-status-bar flag gives dark icons,
            // which stay visible on the white bar set next. Below API 23 nothing changes.
            view.setSystemUiVisibility(view.getSystemUiVisibility()| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

}
