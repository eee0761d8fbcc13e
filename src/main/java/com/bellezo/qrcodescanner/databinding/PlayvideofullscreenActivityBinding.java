/*
 * Gives typed access to the views of the playvideofullscreen_activity layout: a RelativeLayout
 * root holding a WebView, a SeekBar, a ProgressBar, two LinearLayouts, two nested RelativeLayouts,
 * two ImageViews and four TextViews. Both inflate overloads create the tree and route its root
 * through bind. bind finds each of the thirteen children by ID in a fixed order and throws on the
 * first missing one. Only after all are found does it call the private constructor, so every field
 * of a returned binding refers to a real view.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class PlayvideofullscreenActivityBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind, so getRoot() returns it without widening.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomControlBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final WebView liveclassWebview;

  @NonNull
  public final RelativeLayout loadingOverlay;

  @NonNull
  public final ImageView orientationToggle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout topControlBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final SeekBar videoProgress;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views.
   */
  private PlayvideofullscreenActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomControlBar, @NonNull ImageView btnBack,
      @NonNull TextView currentTime, @NonNull WebView liveclassWebview,
      @NonNull RelativeLayout loadingOverlay, @NonNull ImageView orientationToggle,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressContainer,
      @NonNull TextView subtitle, @NonNull LinearLayout topControlBar, @NonNull TextView totalTime,
      @NonNull SeekBar videoProgress, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.bottomControlBar = bottomControlBar;
    this.btnBack = btnBack;
    this.currentTime = currentTime;
    this.liveclassWebview = liveclassWebview;
    this.loadingOverlay = loadingOverlay;
    this.orientationToggle = orientationToggle;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.subtitle = subtitle;
    this.topControlBar = topControlBar;
    this.totalTime = totalTime;
    this.videoProgress = videoProgress;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayvideofullscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. Without a parent the inflater has no container to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayvideofullscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build the root's layout params for
    // that container. Attaching is done separately with addView, and bind runs either way. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.playvideofullscreen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayvideofullscreenActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order the fields are declared. If the layout lacks both btn_back and
    // subtitle, id is left at btn_back and only that one is reported.
    missingId: {
      id = R.id.bottom_control_bar;
      // Searches the views below rootView for this ID. A null result means the layout has no such
      // child.
      LinearLayout bottomControlBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.liveclass_webview;
      // Assigning the result to WebView casts it. If a different view class uses this ID, a
      // ClassCastException is thrown instead of the missing-view exception.
      WebView liveclassWebview = ViewBindings.findChildViewById(rootView, id);
      if (liveclassWebview == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      RelativeLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.orientation_toggle;
      ImageView orientationToggle = ViewBindings.findChildViewById(rootView, id);
      if (orientationToggle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.top_control_bar;
      LinearLayout topControlBar = ViewBindings.findChildViewById(rootView, id);
      if (topControlBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.video_progress;
      SeekBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast applies to the root passed in. Binding any other root type fails
      // here with ClassCastException.
      return new PlayvideofullscreenActivityBinding((RelativeLayout) rootView, bottomControlBar,
          btnBack, currentTime, liveclassWebview, loadingOverlay, orientationToggle, progressBar,
          progressContainer, subtitle, topControlBar, totalTime, videoProgress, videoTitle);
    }
    // Converts the stored ID back to its resource name for the message, so a failure names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
