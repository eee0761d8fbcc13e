/*
 * Gives typed access to one row of the layout_list_book_purchase_adapter layout: three TextViews
 * under a LinearLayout. A list adapter would call the three-argument inflate with its parent and
 * false. That path creates the row and passes it to bind, which resolves book_desc, book_title and
 * buy_now in order. The holder is built only if all three are found.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class LayoutListBookPurchaseAdapterBinding implements ViewBinding {
  /**
   * The row's root view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final TextView bookTitle;

  /**
   * buyNow is typed as TextView; bind assigns whatever view has that id to a TextView reference.
   */
  @NonNull
  public final TextView buyNow;

  /**
   * Private; bind guarantees all three arguments are non-null.
   */
  private LayoutListBookPurchaseAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookDesc, @NonNull TextView bookTitle, @NonNull TextView buyNow) {
    this.rootView = rootView;
    this.bookDesc = bookDesc;
    this.bookTitle = bookTitle;
    this.buyNow = buyNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBookPurchaseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row's XML width and height attributes are not applied as layout params
    // from a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBookPurchaseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the row root; the attachToParent branch adds it only
    // when requested, and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_book_purchase_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBookPurchaseAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order decides the reported id. With only book_title missing, book_desc succeeds first
    // and id ends as R.id.book_title.
    missingId: {
      id = R.id.book_desc;
      TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.buy_now;
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      // All three views are non-null here. The LinearLayout cast assumes the row's top element has
      // that type.
      return new LayoutListBookPurchaseAdapterBinding((LinearLayout) rootView, bookDesc, bookTitle,
          buyNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
