/*
 * Wraps the grid_item layout, a RelativeLayout holding one ImageView and two TextViews, in a
 * holder with typed fields. Callers use inflate to create a new item or bind to wrap an existing
 * item view. Both paths end in bind, which resolves images, texts and texts2 in that order and
 * fails fast on the first missing one.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView images;

  @NonNull
  public final TextView texts;

  @NonNull
  public final TextView texts2;

  /**
   * Private, so a GridItemBinding exists only after all three views were found.
   */
  private GridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView images,
      @NonNull TextView texts, @NonNull TextView texts2) {
    this.rootView = rootView;
    this.images = images;
    this.texts = texts;
    this.texts2 = texts2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item gets no layout params from a container; a parent-aware caller
    // should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater's return value the item root. The parent argument is still used to
    // build the item's layout params.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // texts is checked before texts2. When both are missing, the exception names texts.
    missingId: {
      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.texts;
      TextView texts = ViewBindings.findChildViewById(rootView, id);
      if (texts == null) {
        break missingId;
      }

      id = R.id.texts2;
      TextView texts2 = ViewBindings.findChildViewById(rootView, id);
      if (texts2 == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException when bind is given a view whose type
      // differs from the layout's root.
      return new GridItemBinding((RelativeLayout) rootView, images, texts, texts2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
