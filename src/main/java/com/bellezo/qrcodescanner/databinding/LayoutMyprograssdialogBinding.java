/*
 * Binds the layout_myprograssdialog layout, a RelativeLayout holding a ProgressBar and a TextView,
 * to typed fields. inflate creates the tree and delegates to bind. bind resolves progress_bar,
 * then progress_text, and constructs the holder only if both are present. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class LayoutMyprograssdialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as the RelativeLayout that bind cast the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * Private; bind calls it only with both views checked non-null.
   */
  private LayoutMyprograssdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyprograssdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, which fits content built for a dialog before it has a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyprograssdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new RelativeLayout itself; the branch below attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_myprograssdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyprograssdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The progress bar is looked up first. With both views missing, id stays R.id.progress_bar and
    // that name is reported.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new LayoutMyprograssdialogBinding((RelativeLayout) rootView, progressBar, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
