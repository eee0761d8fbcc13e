/*
 * Binds bookmarked questions into RecyclerView rows, filters them by a search query and sends
 * bookmark toggles to the server. Each row shows the title, book and chapter, and picks its
 * bookmark icon from the bookmark id. Tapping the title or play icon saves the video id and title
 * to the "sq_user" preferences and opens the player. The Filter builds a new shown list off the UI
 * thread and swaps it in when results are published, leaving the full list untouched. A bookmark
 * tap runs BookmarkUpdate, an AsyncTask that calls the server and, on a reply of 1 or 0, starts
 * MyBookmarkedQuestions again.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for bookmarked questions. questionList holds every item, and
 * questionListFiltered is what is currently shown.
 */
public class MyBookmarkedQuestionsAdapter extends RecyclerView.Adapter<MyBookmarkedQuestionsAdapter.MyViewHolder> implements IConstants, Filterable {
    private Context context;
    private List<MyBookmarkedQuestionsData> questionList;
    private List<MyBookmarkedQuestionsData> questionListFiltered;
    /**
     * A shared instance from getInstance, shown while a bookmark update runs and hidden when it
     * returns.
     */
    MyProgressDialog progress_data = MyProgressDialog.getInstance();

    /**
     * Holds the row's views, looked up once when the row is inflated and reused on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView bookmark,playvideo;
        public TextView bookName,chapterName;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.questionTitle);
            bookmark = view.findViewById(R.id.bookmark);
            playvideo = view.findViewById(R.id.playvideo);
            bookName = view.findViewById(R.id.bookName);
            chapterName = view.findViewById(R.id.chapterName);
        }
    }

    public MyBookmarkedQuestionsAdapter(Context context, List<MyBookmarkedQuestionsData> questionList) {
        this.context = context;
        this.questionList = questionList;
        // Both fields start as the caller's list, so the caller's changes show after
        // notifyDataSetChanged until a filter replaces questionListFiltered.
        this.questionListFiltered = questionList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_mybookmarkedquestions_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Reads from the shown list, matching getItemCount.
        final MyBookmarkedQuestionsData question = questionListFiltered.get(position);

        holder.title.setText(question.getTitle());
        holder.bookName.setText("Book : " + question.getBook());
        holder.chapterName.setText( "Chapter : " + question.getChapter());

        //pick the bookmark icon based on the bookmark id.
        if(question.getBookmarkId().equals("0"))
        {
            // A bookmark id of "0" gets the plain icon; any other value, such as "17", gets the
            // saved icon.
            holder.bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.bookmark));
        }else
        {
            holder.bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.saved_bookmark));
        }

        // Listeners are set again on every bind, replacing the old ones, so a recycled view acts
        // on its current question.
        holder.playvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences videoPref = context.getSharedPreferences("sq_user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = videoPref.edit();
                editor.putString("video_id", question.getYoutubeid());
                editor.putString("video_title", question.getTitle());
                // commit writes synchronously, so video_id and video_title are stored before
                // PlayVideoLiveFullScreen is started.
                editor.commit();
                Intent intent = new Intent(context, PlayVideoLiveFullScreen.class);
                context.startActivity(intent);
            }
        });

        // Tapping the title does the same as tapping the play icon.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences videoPref = context.getSharedPreferences("sq_user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = videoPref.edit();
                editor.putString("video_id", question.getYoutubeid());
                editor.putString("video_title", question.getTitle());
                editor.commit();
                Intent intent = new Intent(context, PlayVideoLiveFullScreen.class);
                context.startActivity(intent);
            }
        });

        holder.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks connectivity, then whether the server responds, before the update; each
                // failure shows its own string.
                if (CommonCode.isConnected(context)) {
                    //checking if server is working properly.
                    if (CommonCode.isserverResponding()) {
                        //execute update using async task
                        BookmarkUpdate update = new BookmarkUpdate();
                        // The order matters: doInBackground reads param[0] as the bookmark id and
                        // param[1] as the question id.
                        update.execute(question.getBookmarkId(), question.getId());
                    } else {
                        ShowMessage(context.getString(R.string.server_failed));
                    }
                } else {
                    //internet not available
                    ShowMessage(context.getString(R.string.connection_failed));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so a filter that matches nothing shows zero rows.
        return questionListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on a worker thread, so the shown list is only assigned in
                // publishResults.
                String charString = charSequence.toString();
                List<MyBookmarkedQuestionsData> shownList;

                // An empty query publishes the full list itself, not a copy.
                if (charString.isEmpty()) {
                    shownList = questionList;
                } else {
                    List<MyBookmarkedQuestionsData> filteredList = new ArrayList<>();
                    for (MyBookmarkedQuestionsData row : questionList) {
                        // Case-insensitive substring match on title, description, book or chapter;
                        // for example, the query "ALG" matches the title "Algebra basics" because
                        // both sides are lowercased.
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase()) || row.getDescription().toLowerCase().contains(charString.toLowerCase())
                                || row.getBook().toLowerCase().contains(charString.toLowerCase()) || row.getChapter().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, so the swap and the notify happen before the next layout.
                questionListFiltered = (ArrayList<MyBookmarkedQuestionsData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    //function to show the messages to the user using this function.
    public void ShowMessage(String message)
    {
        CommonCode.show_toast_success(context, message);
    }

    // ====================== API REQUEST & RESPONSES BELOW =====================

    class BookmarkUpdate extends AsyncTask<String, String, String> {
        /**
         * Shows the shared progress dialog with the update_bookmark text on the UI thread before
         * the request starts.
         */
        @Override
        protected void onPreExecute() {
            // Showing progress dialog
            progress_data.showProgress(context, context.getString(R.string.update_bookmark), false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... param) {
            // Runs on a background thread; uid comes from the same preferences the activity reads.
            SharedPreferences user = context.getSharedPreferences("sq_user", Context.MODE_PRIVATE);
            final String uid = user.getString("uid", null);
            String ques_id = param[1];
            String bookmark_id = param[0];
            String url = app_url;
            // The path is uid, question id, then bookmark id; for example, uid 42, question 7 and
            // bookmark 0 give Dashboard/set_bookmark/42/7/0 after app_url.
            String urlName = "Dashboard/set_bookmark" + "/" + uid + "/" + ques_id + "/" + bookmark_id;
            StringBuilder sb = new StringBuilder(url);
            sb.append(urlName);
            String urlFinal = sb.toString();
            System.out.println("1234356 = " + urlFinal);
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(urlFinal);

            // The raw reply text goes to onPostExecute, which checks it for null.
            return jsonStr;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            //hide progress bar
            progress_data.hideProgress();
            System.out.print("result = " + result);
            // A null reply, or any text other than 1 or 0, only hides the dialog, with no message.
            if (result != null) {
                System.out.print("result1234 = " + result);
                if (result.trim().equals("1")) {
                    //show success message to user
                    ShowMessage("Bookmark updated successfully");
                    // The bookmarks screen replaces itself after the update, so the list is
                    // reloaded with the new bookmark state.
                    Intent intent = new Intent(context, MyBookmarkedQuestions.class);
                    // For an activity with the standard launch mode, CLEAR_TOP finishes the
                    // existing instance and the screens above it and creates a new one, whose
                    // onCreate loads again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

                if (result.trim().equals("0")) {
                    //show failed message to user
                    ShowMessage("Something went wrong!");
                    // A failure also restarts the screen, so the rows are reloaded from the
                    // server.
                    Intent intent = new Intent(context, MyBookmarkedQuestions.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        }
    }

}
