/*
 * Binds an array of purchasable books to RecyclerView rows that show a title, an HTML description
 * and a purchase label. Each row's label and click behavior come from the book's subscribe value.
 * A value of 0 shows Buy Now, and a tap stores the book id under ebook_id in the sq_user
 * preferences and opens CartWebview. Any other value shows Already Added, and a tap does nothing.
 */
package com.bellezo.qrcodescanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

public class ListBookPurchaseAdapter extends RecyclerView.Adapter<ListBookPurchaseAdapter.CartHolder> implements IConstants {

    private Context context;
    private ListBookPurchaseData data[];
    public List<String> id_2;
    SharedPreferences prefs;
    private String id_item = null;
    private Date newDate1;

    /**
     * The array is held by reference, and the row count is its length.
     */
    public ListBookPurchaseAdapter(Context ctx, ListBookPurchaseData[] data){

        this.context = ctx;
        this.data = data;

    }

    public class CartHolder extends RecyclerView.ViewHolder {

        TextView bookTitle,bookDesc,buyNow;
        public CartHolder(View itemView) {
        super(itemView);

            bookDesc    = (TextView) itemView.findViewById(R.id.book_desc);
            bookTitle = (TextView) itemView.findViewById(R.id.book_title);
            buyNow       = (TextView) itemView.findViewById(R.id.buy_now);
        }
    }

    @Override
    public CartHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_list_book_purchase_adapter, parent, false);
        return new CartHolder(view);
    }

    @Override
    public void onBindViewHolder(CartHolder holder, int position) {

        // book is final so that the click listener below can capture it for this row.
        final ListBookPurchaseData book = data[position];

        holder.bookTitle.setText(book.getName());
        // The description is parsed as HTML, so markup shows as formatted text rather than raw
        // tags.
        holder.bookDesc.setText(Html.fromHtml(book.getDescription()));
        holder.buyNow.setText("Buy Now"+book.getSubscribe());

        // This check sets the final label, replacing the text set on the line above. getSubscribe
        // must not return null, because equals is called on its result.
        if (book.getSubscribe().equals("0")) {
            holder.buyNow.setText("Buy Now");
        }
        else
            holder.buyNow.setText("Already Added");

        holder.buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked again at click time. The listener is replaced on every bind, so a
                // recycled row acts on the book it currently shows.
                if (book.getSubscribe().equals("0")) {

                    SharedPreferences localSharedPreferences = context.getSharedPreferences("sq_user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = localSharedPreferences.edit();
                    editor.putString("ebook_id", book.getId());
                    // commit writes synchronously, so ebook_id is stored before CartWebview
                    // starts.
                    editor.commit();
                    Intent intent = new Intent(context, CartWebview.class);
                    // Started from the adapter's context; ListBoooksPurchase passes itself as that
                    // context.
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        return data.length;
    }

}
