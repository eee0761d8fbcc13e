/*
 * Holds typed views for one row of the layout_mybookmarkedquestions_adapter layout: three
 * TextViews and two ImageViews under a LinearLayout. inflate builds a row and hands it to bind;
 * bind can also wrap an existing row view. bind looks up bookName, bookmark, chapterName,
 * playvideo and questionTitle in that order. It builds the holder only when all five exist, and
 * otherwise throws naming the first one missing.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class LayoutMybookmarkedquestionsAdapterBinding implements ViewBinding {
  /**
   * The row root, typed as LinearLayout for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookName;

  /**
   * bookmark and playvideo are ImageViews, distinct from the three TextView fields; each is
   * resolved by its own id.
   */
  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final ImageView playvideo;

  @NonNull
  public final TextView questionTitle;

  /**
   * Private, so no binding exists with any of its five views null.
   */
  private LayoutMybookmarkedquestionsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookName, @NonNull ImageView bookmark, @NonNull TextView chapterName,
      @NonNull ImageView playvideo, @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.bookmark = bookmark;
    this.chapterName = chapterName;
    this.playvideo = playvideo;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMybookmarkedquestionsAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; callers inside an adapter should use the three-argument
    // form so row layout params come from the list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMybookmarkedquestionsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the row, not parent; adding it happens below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mybookmarkedquestions_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMybookmarkedquestionsAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Five lookups run in order and stop at the first miss. If playvideo and questionTitle are
    // both absent, bookName, bookmark and chapterName succeed, then id stops at R.id.playvideo and
    // questionTitle is never looked up.
    missingId: {
      id = R.id.bookName;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.chapterName;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.playvideo;
      ImageView playvideo = ViewBindings.findChildViewById(rootView, id);
      if (playvideo == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // The five views are all non-null at this point. The cast requires the row root to be a
      // LinearLayout.
      return new LayoutMybookmarkedquestionsAdapterBinding((LinearLayout) rootView, bookName,
          bookmark, chapterName, playvideo, questionTitle);
    }
    // The resource name of the id that failed is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
