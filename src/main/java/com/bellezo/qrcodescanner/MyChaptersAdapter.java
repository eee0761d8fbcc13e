/*
 * Shows chapters as title and description rows and supports text filtering over them. It keeps two
 * references: the full list handed in by the caller, and the list currently shown, which start as
 * the same object. The filter builds a shown list from the full one and swaps it in. Tapping a
 * title stores the chapter id and name in the sq_user preferences and opens MyQuestions.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyChaptersAdapter extends RecyclerView.Adapter<MyChaptersAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<MyChaptersData> chapterList;
    /**
     * The list the rows display; onBindViewHolder and getItemCount read only this one.
     */
    private List<MyChaptersData> chapterListFiltered;

    public MyChaptersAdapter(Context context, List<MyChaptersData> chapterList) {
        this.context = context;
        this.chapterList = chapterList;
        this.chapterListFiltered = chapterList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_mychapters_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyChaptersData chapter = chapterListFiltered.get(position);
        holder.title.setText(chapter.getTitle());
        holder.description.setText(chapter.getDescription());

        // Only the title view is clickable, not the whole row, and the listener is replaced on
        // each bind so it refers to the chapter just bound.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sh = context.getSharedPreferences("sq_user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sh.edit();
                editor.putString("chapter_id",chapter.getId());
                editor.putString("chapter_name",chapter.getTitle());
                // commit writes synchronously before MyQuestions starts, so the chapter keys are
                // already stored when that screen reads them.
                editor.commit();
                Intent intent = new Intent(context, MyQuestions.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chapterListFiltered.size();
    }

    /**
     * performFiltering runs on the Filter's worker thread and publishResults on the UI thread, so
     * the shown list is swapped only on the UI thread.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list. Otherwise the title and the description
                // are matched ignoring case.
                String charString = charSequence.toString();
                List<MyChaptersData> shownList;

                if (charString.isEmpty()) {

                    shownList = chapterList;
                } else {
                    List<MyChaptersData> filteredList = new ArrayList<>();
                    // For example, the query "INTRO" is lowercased to "intro" and keeps a row
                    // titled "Introduction", or any row whose description contains it.
                    for (MyChaptersData row : chapterList) {

                        // match on the title or the description, both case-insensitive
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase()) || row.getDescription().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    shownList = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = shownList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The cast holds because both possible results, the list MyChapters passes in and
                // filteredList, are ArrayLists.
                chapterListFiltered = (ArrayList<MyChaptersData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description;
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.chapterTitle);
            description = view.findViewById(R.id.chapterDescription);

        }
    }

}
