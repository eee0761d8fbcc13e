/*
 * Gives typed access to the views of the otpregister_activity layout: a LinearLayout root with
 * three TextViews, an ImageView, an inner LinearLayout, an EditText, a Button and a Toolbar.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves all eight
 * children by ID before it calls the private constructor, so an instance never holds a null field.
 * It shares the child IDs bottom_line, login, otp_view, sendOTP, toolbar and topheading with the
 * otpprofile_activity binding and adds kdlogo and toolbar_title.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class OtpregisterActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot() as a LinearLayout rather than a plain View.
   */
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
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView topheading;

  private OtpregisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomLine, @NonNull ImageView kdlogo, @NonNull LinearLayout login,
      @NonNull EditText otpView, @NonNull Button sendOTP, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView topheading) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.kdlogo = kdlogo;
    this.login = login;
    this.otpView = otpView;
    this.sendOTP = sendOTP;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topheading = topheading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpregisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpregisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done through addView below instead of by the inflater, and bind runs in
    // both cases. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.otpregister_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpregisterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block carrying the ID of the first child that was not found. Lookups that
    // come after it are not attempted, so only one missing view is reported per call.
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

      id = R.id.toolbar;
      // The result is cast to the appcompat Toolbar on assignment. A view of another class under
      // this ID throws ClassCastException rather than taking the missing-view path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topheading;
      TextView topheading = ViewBindings.findChildViewById(rootView, id);
      if (topheading == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast requires the root to be a
      // LinearLayout.
      return new OtpregisterActivityBinding((LinearLayout) rootView, bottomLine, kdlogo, login,
          otpView, sendOTP, toolbar, toolbarTitle, topheading);
    }
    // Builds the exception text from the resource name of the ID left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
