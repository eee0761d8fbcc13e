/*
 * Binds MyQuestionsData rows to list items and filters them for the search box. The displayed list
 * starts as the full list and is swapped by the Filter between that full list and a new list of
 * matches. Tapping a title or the play icon stores the question's video id and title in sq_user
 * and opens PlayVideoLiveFullScreen. Tapping the bookmark icon runs BookmarkUpdate, which calls
 * the server. On a "1" or "0" reply it starts MyQuestions again, so the questions are fetched
 * anew.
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

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionsAdapter extends RecyclerView.Adapter<MyQuestionsAdapter.MyViewHolder> implements IConstants, Filterable {
    MyProgressDialog progress_data = MyProgressDialog.getInstance();
    /**
     * MyQuestions passes itself here. That lets startActivity be called on this context without a
     * new-task flag.
     */
    private Context context;
    /**
     * questionList is the full list shared with the activity; questionListFiltered is what is
     * displayed and starts as the same object.
     */
    private List<MyQuestionsData> questionList;
    private List<MyQuestionsData> questionListFiltered;

    /**
     * Caches the three child views, which are looked up once per inflated row rather than on every
     * bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView bookmark;
        public ImageView playvideo;

        public MyViewHolder(View view) {
            super(view);
            title =  view.findViewById(R.id.questionTitle);
            bookmark = view.findViewById(R.id.bookmark);
            playvideo = view.findViewById(R.id.playvideo);
        }
    }

    public MyQuestionsAdapter(Context context, List<MyQuestionsData> questionList) {
        this.context = context;
        this.questionList = questionList;
        this .questionListFiltered = questionList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_myquestions_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // position indexes the displayed list, so during a search it refers to the filtered rows,
        // not the full list.
        final MyQuestionsData question = questionListFiltered.get(position);
        holder.title.setText(question.getTitle());
        // A bookmark id of "0" shows the plain bookmark icon; any other value shows the saved
        // icon.
        if(question.getBookmarkId().equals("0")) {
            holder.bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.bookmark));
        }else{
            holder.bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.saved_bookmark));
        }
        // Listeners are set again on every bind because holders are recycled. Capturing the final
        // question ties each click to the row bound now, not to an earlier one.
        holder.playvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefs = context.getSharedPreferences("sq_user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("video_id", question.getYoutubeid());
                editor.putString("video_title", question.getTitle());

                // commit writes synchronously, so both values are stored before the next screen
                // starts.
                editor.commit();

                Intent intent = new Intent(context, PlayVideoLiveFullScreen.class);
                context.startActivity(intent);
            }
        });

        // Tapping the title does the same as the play icon.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefs = context.getSharedPreferences("sq_user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("video_id", question.getYoutubeid());
                editor.putString("video_title", question.getTitle());

                editor.commit();

                Intent intent = new Intent(context, PlayVideoLiveFullScreen.class);
                context.startActivity(intent);
            }
        });
        holder.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same connection and server checks as MyQuestions, made before any background
                // work starts.
                if(!CommonCode.isConnected(context)){
                    ShowMessage(context.getString(R.string.connection_failed));
                    return;
                }
                else if(!CommonCode.isserverResponding())
                {
                    ShowMessage(context.getString(R.string.server_failed));
                    return;
                }
                else {

                    // The order matters. The current bookmark id goes first and becomes params[0]
                    // (status), and the question id becomes params[1].
                    new BookmarkUpdate().execute(question.getBookmarkId(),question.getId());
                }
            }
        });
        }


    @Override
    public int getItemCount() {
        return questionListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on a worker thread, so the displayed list is only assigned
                // in publishResults on the main thread.
                String charString = charSequence.toString();
                List<MyQuestionsData> shownList;
                if (charString.isEmpty()) {

                    // An empty query brings back the full list object itself, not a copy.
                    shownList = questionList;

                } else {
                    List<MyQuestionsData> filteredList = new ArrayList<>();
                    // The match is a case-insensitive substring test on title or description. For
                    // example, "ACID" becomes "acid" and matches a title "Acids and Bases" or a
                    // description mentioning "amino acid". Matches keep their original order.
                    for (MyQuestionsData row : questionList) {

                        // match on title or description
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())|| row.getDescription().toLowerCase().contains(charString.toLowerCase())) {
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
                // The cast holds for both outcomes: the full list is the ArrayList created in
                // MyQuestions, and the filtered list is a new ArrayList.
                questionListFiltered = (ArrayList<MyQuestionsData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Sends one bookmark change off the main thread and reacts to the server's reply on it.
     */
    class BookmarkUpdate extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {

            // onPreExecute runs on the main thread before doInBackground, so the dialog is up
            // before the call starts.
            progress_data.showProgress(context, context.getString(R.string.update_bookmark), false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {


            SharedPreferences sharedPreferences = context.getSharedPreferences("sq_user", Context.MODE_PRIVATE);
            String userid = sharedPreferences.getString("uid", null);
            String vid = params[1];
            String status = params[0];

            // The question id is followed by the current bookmark id as status. For example, uid
            // 7, question 42 and bookmark id 0 give ".../Dashboard/set_bookmark/7/42/0".
            String url = app_url.concat("Dashboard/set_bookmark/").concat(userid).concat("/").concat(vid).concat("/").concat(status);
            System.out.println("1234356 = "+url);

            HttpHandler sh = new HttpHandler();
            return sh.makeServiceCall(url);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Hidden before the reply is examined, so it closes on every outcome, including a null
            // reply.
            progress_data.hideProgress();

            System.out.print("result = "+result);
            if (result != null) {

                System.out.print("result1234 = "+result);
                // After either "1" or "0", MyQuestions replaces itself to reload the data; any
                // other reply does nothing.
                if(result.trim().equals("1")){
                    ShowMessage("Bookmark updated successfully");

                    // In the standard launch mode, CLEAR_TOP finishes the existing MyQuestions and
                    // creates a new one. Its onCreate then fetches the questions again, with
                    // updated bookmark ids.
                    Intent i = new Intent(context, MyQuestions.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }
                if(result.trim().equals("0")){
                    // The same restart follows a "0" reply, with an error toast instead.
                    ShowMessage("Something went wrong!");
                    Intent i = new Intent(context, MyQuestions.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }
            }

        }
    }
    /**
     * Every message here goes through the success toast helper, errors included.
     */
    public void ShowMessage(String message){
        CommonCode.show_toast_success(context,message);
    }
}
