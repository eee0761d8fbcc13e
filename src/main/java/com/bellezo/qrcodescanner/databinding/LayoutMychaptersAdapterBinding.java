/*
 * Exposes one row of the layout_mychapters_adapter layout, two TextViews under a LinearLayout, as
 * typed fields. The inflate overloads create the row and pass it to bind. bind resolves
 * chapterDescription before chapterTitle and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class LayoutMychaptersAdapterBinding implements ViewBinding {
  /**
   * The row's root view, kept for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterDescription;

  @NonNull
  public final TextView chapterTitle;

  /**
   * Private, so instances exist only with both TextViews found.
   */
  private LayoutMychaptersAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterDescription, @NonNull TextView chapterTitle) {
    this.rootView = rootView;
    this.chapterDescription = chapterDescription;
    this.chapterTitle = chapterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMychaptersAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the row's size attributes are not applied as layout
    // params from any list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMychaptersAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually keeps the return value the row root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mychapters_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMychaptersAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // chapterDescription comes first. If only chapterTitle is missing, the first lookup succeeds
    // and id ends as R.id.chapterTitle.
    missingId: {
      id = R.id.chapterDescription;
      TextView chapterDescription = ViewBindings.findChildViewById(rootView, id);
      if (chapterDescription == null) {
        break missingId;
      }

      id = R.id.chapterTitle;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      // Reached only after both checks pass; the cast assumes the row root is a LinearLayout.
      return new LayoutMychaptersAdapterBinding((LinearLayout) rootView, chapterDescription,
          chapterTitle);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
