/*
 * Exposes the two buttons of the layout_add_book_alert_dialog layout, bookCode and scanCode, as
 * typed fields under a LinearLayout root. inflate creates the dialog's view tree and delegates to
 * bind. bind resolves both buttons and builds the holder, or throws naming the missing button id.
 */
package com.bellezo.qrcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellezo.qrcodescanner.R;

public final class LayoutAddBookAlertDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view a dialog builder would receive as its content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookCode;

  @NonNull
  public final Button scanCode;

  /**
   * Private constructor; bind is the only way in, and it checks both buttons first.
   */
  private LayoutAddBookAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull Button bookCode,
      @NonNull Button scanCode) {
    this.rootView = rootView;
    this.bookCode = bookCode;
    this.scanCode = scanCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddBookAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits content built for a dialog before any container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddBookAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added manually only when asked, so the inflater always returns the dialog root
    // itself; a null parent with attachToParent true cannot be added.
    View root = inflater.inflate(R.layout.layout_add_book_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddBookAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // bookCode is looked up first, so if neither button exists, id stays R.id.bookCode and that
    // name appears in the exception.
    missingId: {
      id = R.id.bookCode;
      Button bookCode = ViewBindings.findChildViewById(rootView, id);
      if (bookCode == null) {
        break missingId;
      }

      id = R.id.scanCode;
      Button scanCode = ViewBindings.findChildViewById(rootView, id);
      if (scanCode == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views. The root must be a LinearLayout or
      // the cast throws.
      return new LayoutAddBookAlertDialogBinding((LinearLayout) rootView, bookCode, scanCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
