/*
 * Binds the layout_header layout, a CoordinatorLayout root with an AppBarLayout and a Toolbar, to
 * typed fields. inflate creates the header tree and passes it to bind. bind looks up toolbar, then
 * toolbar_main, and constructs the holder only if both exist. Otherwise it throws with the first
 * missing id.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bellezo.qrcodescanner.R;

public final class LayoutHeaderBinding implements ViewBinding {
  /**
   * Kept as CoordinatorLayout so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarMain;

  /**
   * Only bind calls this, with both views already found.
   */
  private LayoutHeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarMain) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the header detached; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned view the CoordinatorLayout
    // itself, which bind then casts.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup searches the whole subtree below rootView. The toolbar is therefore found even
    // when it sits inside the AppBarLayout and not directly under the root.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      AppBarLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      // Throws ClassCastException when the root handed to bind is not a CoordinatorLayout.
      return new LayoutHeaderBinding((CoordinatorLayout) rootView, toolbar, toolbarMain);
    }
    // id is the toolbar id when the toolbar was missing, or the toolbar_main id when only the app
    // bar was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
