/*
 * Gives typed access to the views of the otpprofile_activity layout: a LinearLayout root holding
 * two TextViews, an inner LinearLayout, an EditText, a Button and a Toolbar. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up each child by ID and calls the
 * private constructor only when all six were found, so every public field of an instance is
 * non-null. Callers inflate once, show getRoot(), then use the fields.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class OtpprofileActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), whose return type narrows ViewBinding's View to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomLine;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final EditText otpView;

  @NonNull
  public final Button sendOTP;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topheading;

  private OtpprofileActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomLine,
      @NonNull LinearLayout login, @NonNull EditText otpView, @NonNull Button sendOTP,
      @NonNull Toolbar toolbar, @NonNull TextView topheading) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.login = login;
    this.otpView = otpView;
    this.sendOTP = sendOTP;
    this.toolbar = toolbar;
    this.topheading = topheading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpprofileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to anything; the caller must place getRoot() itself, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpprofileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done separately below. A null parent with attachToParent true reaches addView on null and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.otpprofile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpprofileActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is stored before each lookup, so after any break id holds the first missing view in
    // lookup order.
    missingId: {
      id = R.id.bottom_line;
      TextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topheading;
      TextView topheading = ViewBindings.findChildViewById(rootView, id);
      if (topheading == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups succeed.
      return new OtpprofileActivityBinding((LinearLayout) rootView, bottomLine, login, otpView,
          sendOTP, toolbar, topheading);
    }
    // Converts the numeric ID into its full resource name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
