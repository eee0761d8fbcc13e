/*
 * Gives typed access to the views of the register_activity layout: a CoordinatorLayout root with a
 * ScrollView, two LinearLayouts, six EditTexts, two TextViews, an ImageView and a Button.
 * Inflation in either overload ends in bind. bind resolves all thirteen children by ID before
 * anything is constructed. Because the fields are final and set once, a binding always points at
 * the views of the tree it was bound to. Inflating again makes a new tree with its own binding.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class RegisterActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot(), whose return type is narrowed to CoordinatorLayout to match the cast in
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and non-null once built. Callers read values from the EditTexts
   * through these references at the moment of use.
   */
  @NonNull
  public final TextView alreadyAccount;

  @NonNull
  public final Button btnSendSMS;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText confirmpassword;

  @NonNull
  public final TextView dividerLine;

  @NonNull
  public final EditText emailid;

  @NonNull
  public final EditText fullname;

  @NonNull
  public final ImageView kdlogo;

  @NonNull
  public final EditText mobilenumber;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout register;

  @NonNull
  public final LinearLayout registerForm;

  @NonNull
  public final ScrollView registerFormScroll;

  /**
   * Only bind calls this, after every lookup has produced a view.
   */
  private RegisterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView alreadyAccount, @NonNull Button btnSendSMS, @NonNull EditText city,
      @NonNull EditText confirmpassword, @NonNull TextView dividerLine, @NonNull EditText emailid,
      @NonNull EditText fullname, @NonNull ImageView kdlogo, @NonNull EditText mobilenumber,
      @NonNull EditText password, @NonNull LinearLayout register, @NonNull LinearLayout registerForm,
      @NonNull ScrollView registerFormScroll) {
    this.rootView = rootView;
    this.alreadyAccount = alreadyAccount;
    this.btnSendSMS = btnSendSMS;
    this.city = city;
    this.confirmpassword = confirmpassword;
    this.dividerLine = dividerLine;
    this.emailid = emailid;
    this.fullname = fullname;
    this.kdlogo = kdlogo;
    this.mobilenumber = mobilenumber;
    this.password = password;
    this.register = register;
    this.registerForm = registerForm;
    this.registerFormScroll = registerFormScroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the optional attach happens
    // through addView below. With attachToParent true, parent must be non-null or that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup. When a view is missing, the break carries the ID of
    // the first absent child in this order to the exception below, for example register_form if
    // every child before it was found.
    missingId: {
      id = R.id.already_account;
      TextView alreadyAccount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAccount == null) {
        break missingId;
      }

      id = R.id.btnSendSMS;
      Button btnSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSMS == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.confirmpassword;
      EditText confirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmpassword == null) {
        break missingId;
      }

      id = R.id.divider_line;
      TextView dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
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

      id = R.id.kdlogo;
      ImageView kdlogo = ViewBindings.findChildViewById(rootView, id);
      if (kdlogo == null) {
        break missingId;
      }

      id = R.id.mobilenumber;
      EditText mobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (mobilenumber == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      LinearLayout register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_form;
      LinearLayout registerForm = ViewBindings.findChildViewById(rootView, id);
      if (registerForm == null) {
        break missingId;
      }

      id = R.id.register_form_scroll;
      // The ScrollView is looked up among the root's descendants like every other child, not only
      // among its direct children.
      ScrollView registerFormScroll = ViewBindings.findChildViewById(rootView, id);
      if (registerFormScroll == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root must be a CoordinatorLayout or
      // this cast throws ClassCastException.
      return new RegisterActivityBinding((CoordinatorLayout) rootView, alreadyAccount, btnSendSMS,
          city, confirmpassword, dividerLine, emailid, fullname, kdlogo, mobilenumber, password,
          register, registerForm, registerFormScroll);
    }
    // Converts the numeric ID into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
