/*
 * Binds an array of MyBooksData to RecyclerView rows, showing each book's name and its creation
 * date reformatted for display. Tapping a row saves the book's id and name into the sq_user
 * preferences and starts MyChapters, which reads those two keys to decide which chapters to load
 * and how to title the screen. The array is kept exactly as passed in and is never modified here.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyBooksAdapter extends RecyclerView.Adapter<MyBooksAdapter.BooksHolder> implements IConstants {

    private final Context context;
    private final MyBooksData[] data;

    /**
     * MyChapters reads these two keys back to build its heading and its request URL.
     */
    private static final String BOOK_ID_KEY = "book_id";
    private static final String BOOK_NAME_KEY = "book_name";
    /**
     * Dates arrive from the server as year-month-day and are shown as abbreviated weekday,
     * two-digit day, abbreviated month and four-digit year.
     */
    private static final String INPUT_DATE_FORMAT = "yyyy-MM-dd";
    private static final String OUTPUT_DATE_FORMAT = "EEE dd-MMM-yyyy";
    /**
     * A fixed US locale keeps weekday and month names in English whatever the device language.
     */
    private static final Locale LOCALE_REGION = Locale.US;
    private static final String SHARED_PREF_NAME = "sq_user";

    public MyBooksAdapter(Context context, MyBooksData[] data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public BooksHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_mybooks_adapter, parent, false);
        return new BooksHolder(view);
    }

    @Override
    public void onBindViewHolder(BooksHolder holder, int position) {
        MyBooksData currentItem = data[position];
        holder.bookTitle.setText(currentItem.getName());

        String formattedDate = formatDate(currentItem.getCreateDate());
        holder.bookPurchase.setText(String.format("Added on - %s", formattedDate));

        // The lambda captures this row's item, and a recycled holder gets a new listener on each
        // bind, so a tap opens the book currently shown in that row.
        holder.itemView.setOnClickListener(v -> navigateToChapters(currentItem));
    }

    @Override
    public int getItemCount() {
        // A null array shows zero rows instead of failing.
        return data != null ? data.length : 0;
    }

    private void navigateToChapters(MyBooksData currentItem) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BOOK_ID_KEY, currentItem.getId());
        editor.putString(BOOK_NAME_KEY, currentItem.getName());
        // apply updates the in-memory preferences at once, so MyChapters sees the new id and name
        // even though the disk write finishes later.
        editor.apply();

        Intent intent = new Intent(context, MyChapters.class);
        context.startActivity(intent);
    }

    private String formatDate(String inputDate) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(INPUT_DATE_FORMAT, LOCALE_REGION);
            SimpleDateFormat outputFormat = new SimpleDateFormat(OUTPUT_DATE_FORMAT, LOCALE_REGION);
            // parse reads from the start of the text and ignores anything after the date, so a
            // value with a trailing time still formats; text that cannot be parsed falls back to
            // the raw string.
            Date date = inputFormat.parse(inputDate);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return inputDate; // Return the original date if parsing fails
        }
    }

    public static class BooksHolder extends RecyclerView.ViewHolder {
        final TextView bookTitle;
        final TextView bookPurchase;

        public BooksHolder(View view) {
            super(view);
            bookTitle = view.findViewById(R.id.bookTitle);
            bookPurchase = view.findViewById(R.id.bookPurchase);
        }
    }
}
