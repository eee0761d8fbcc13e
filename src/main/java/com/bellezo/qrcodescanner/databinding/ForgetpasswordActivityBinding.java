/*
 * Binds the forgetpassword_activity layout to typed fields: a scroll container, an inner form
 * layout, a progress bar, an EditText, a reset button, a heading and an image. inflate builds the
 * tree and hands it to bind. bind finds the seven views in a fixed order and builds the immutable
 * holder only when all are present. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class ForgetpasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ImageView kdlogo;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final Button resetPassword;

  @NonNull
  public final TextView topHeading;

  private ForgetpasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emailLoginForm, @NonNull ImageView kdlogo,
      @NonNull ScrollView loginForm, @NonNull ProgressBar loginProgress, @NonNull EditText mobile,
      @NonNull Button resetPassword, @NonNull TextView topHeading) {
    this.rootView = rootView;
    this.emailLoginForm = emailLoginForm;
    this.kdlogo = kdlogo;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.mobile = mobile;
    this.resetPassword = resetPassword;
    this.topHeading = topHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetpasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching; the caller must
    // add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetpasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root by hand after inflating with false keeps the return value the new root.
    // Passing true would make the inflater return parent.
    View root = inflater.inflate(R.layout.forgetpassword_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetpasswordActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order of the lookups sets which id is reported when several are missing. If both mobile
    // and resetPassword are absent, id stops at R.id.mobile, because the break happens before
    // resetPassword is looked up.
    missingId: {
      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.kdlogo;
      ImageView kdlogo = ViewBindings.findChildViewById(rootView, id);
      if (kdlogo == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.resetPassword;
      Button resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.top_heading;
      TextView topHeading = ViewBindings.findChildViewById(rootView, id);
      if (topHeading == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element is one; any other root
      // type throws here, not earlier.
      return new ForgetpasswordActivityBinding((LinearLayout) rootView, emailLoginForm, kdlogo,
          loginForm, loginProgress, mobile, resetPassword, topHeading);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
