/*
 * A view binding for activity_live_class_player. It inflates the layout, finds the required
 * YouTubePlayerView by id, and keeps it with the LinearLayout root. bind throws when that child is
 * missing, naming the missing id. The inflate overloads both end in bind.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

/**
 * Binds R.layout.activity_live_class_player with a LinearLayout root holding the player view.
 */
public final class ActivityLiveClassPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  private ActivityLiveClassPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveClassPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveClassPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and then added by hand, so it takes the
    // parent's layout params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_live_class_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveClassPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the error path below, while a found view
    // returns from inside the block.
    missingId: {
      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityLiveClassPlayerBinding((LinearLayout) rootView, youTubePlayerView);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
