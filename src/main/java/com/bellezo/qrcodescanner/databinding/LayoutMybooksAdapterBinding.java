/*
 * Binds one row of the layout_mybooks_adapter layout, two TextViews under a LinearLayout, into a
 * holder with typed fields. inflate creates the row and passes it to bind. bind resolves
 * bookPurchase and then bookTitle and returns the holder only when both are found.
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

public final class LayoutMybooksAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the row view an adapter places in its list.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookPurchase;

  @NonNull
  public final TextView bookTitle;

  /**
   * Private; bind checks both text views before this runs.
   */
  private LayoutMybooksAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookPurchase, @NonNull TextView bookTitle) {
    this.rootView = rootView;
    this.bookPurchase = bookPurchase;
    this.bookTitle = bookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMybooksAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMybooksAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root. attachToParent true adds it to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.layout_mybooks_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMybooksAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // bookPurchase is looked up first, so it is the id reported if both views are missing.
    missingId: {
      id = R.id.bookPurchase;
      TextView bookPurchase = ViewBindings.findChildViewById(rootView, id);
      if (bookPurchase == null) {
        break missingId;
      }

      id = R.id.bookTitle;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // Both views are present here. A root that is not a LinearLayout throws ClassCastException
      // at the cast.
      return new LayoutMybooksAdapterBinding((LinearLayout) rootView, bookPurchase, bookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
