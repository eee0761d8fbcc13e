/*
 * Gives typed access to the views of the studentprofile_activity layout: a CoordinatorLayout root
 * holding four EditTexts, an inner LinearLayout, an ImageView, a Toolbar, a TextView and a Button.
 * The inflate overloads create the tree and pass its root to bind. bind looks up all nine children
 * by ID and only then calls the private constructor, so no field of a returned binding is null.
 * Field names follow the IDs in camel case, so top_heading becomes topHeading and profile_pic
 * becomes profilePic.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class StudentprofileActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot() as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText emailid;

  @NonNull
  public final EditText fullname;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final EditText mobilenumber;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topHeading;

  @NonNull
  public final Button updatebtn;

  /**
   * Private; instances come only from bind, which passes nothing null.
   */
  private StudentprofileActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText city,
      @NonNull EditText emailid, @NonNull EditText fullname, @NonNull LinearLayout login,
      @NonNull EditText mobilenumber, @NonNull ImageView profilePic, @NonNull Toolbar toolbar,
      @NonNull TextView topHeading, @NonNull Button updatebtn) {
    this.rootView = rootView;
    this.city = city;
    this.emailid = emailid;
    this.fullname = fullname;
    this.login = login;
    this.mobilenumber = mobilenumber;
    this.profilePic = profilePic;
    this.toolbar = toolbar;
    this.topHeading = topHeading;
    this.updatebtn = updatebtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentprofileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentprofileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater builds layout params for the root without attaching it,
    // and any attach is done by addView next. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.studentprofile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentprofileActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break exits with id still set to the lookup that failed. A layout missing both email and
    // heading views reports emailid, the earlier one.
    missingId: {
      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.emailid;
      EditText emailid = ViewBindings.findChildViewById(rootView, id);
      if (emailid == null) {
        break missingId;
      }

      id = R.id.fullname;
      EditText fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mobilenumber;
      EditText mobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (mobilenumber == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment casts to the appcompat Toolbar. A view of another class under this ID
      // throws ClassCastException rather than taking the missing-view path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_heading;
      TextView topHeading = ViewBindings.findChildViewById(rootView, id);
      if (topHeading == null) {
        break missingId;
      }

      id = R.id.updatebtn;
      Button updatebtn = ViewBindings.findChildViewById(rootView, id);
      if (updatebtn == null) {
        break missingId;
      }

      // Runs only after all nine lookups found a view. The root cast requires a CoordinatorLayout.
      return new StudentprofileActivityBinding((CoordinatorLayout) rootView, city, emailid, fullname,
          login, mobilenumber, profilePic, toolbar, topHeading, updatebtn);
    }
    // Converts the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
