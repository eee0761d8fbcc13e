/*
 * Holds typed references to the views of the enternewpassword_activity layout, so callers reach
 * its fields, image, button and inner layout without looking each one up by id. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves all six children and only then
 * creates the holder, or throws with the first missing id.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class EnternewpasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomLine;

  @NonNull
  public final ImageView kdlogo;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final EditText otpView;

  @NonNull
  public final Button sendOTP;

  @NonNull
  public final TextView topheading;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private EnternewpasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomLine, @NonNull ImageView kdlogo, @NonNull LinearLayout login,
      @NonNull EditText otpView, @NonNull Button sendOTP, @NonNull TextView topheading) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.kdlogo = kdlogo;
    this.login = login;
    this.otpView = otpView;
    this.sendOTP = sendOTP;
    this.topheading = topheading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnternewpasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root have no container to be resolved
    // against, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnternewpasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the new root rather than
    // parent, while parent still shapes the root's layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.enternewpassword_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnternewpasswordActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. The block
    // otherwise ends in return, so the lines after it run only on failure. Example: bottom_line is
    // found but kdlogo is not, so id is R.id.kdlogo and the message names that resource.
    missingId: {
      id = R.id.bottom_line;
      TextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.kdlogo;
      ImageView kdlogo = ViewBindings.findChildViewById(rootView, id);
      if (kdlogo == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.otp_view;
      EditText otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.sendOTP;
      Button sendOTP = ViewBindings.findChildViewById(rootView, id);
      if (sendOTP == null) {
        break missingId;
      }

      id = R.id.topheading;
      TextView topheading = ViewBindings.findChildViewById(rootView, id);
      if (topheading == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new EnternewpasswordActivityBinding((LinearLayout) rootView, bottomLine, kdlogo, login,
          otpView, sendOTP, topheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
