/*
 * Gives typed access to the views of the activity_reset_password layout: a button, phone and
 * check-code edit fields, two PasswordEditText fields, a check-code text and a version text.
 * Either inflate method builds the layout and passes its top view to bind, which finds all seven
 * views by id in a fixed order and throws naming the first one absent, so every field of a built
 * binding is non-null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.PasswordEditText;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button okButton;

  /**
   * Both password fields are declared as PasswordEditText, so the views at those ids must be that
   * class or a subclass; a plain EditText there would throw ClassCastException in bind.
   */
  @NonNull
  public final PasswordEditText passwordAgainEdit;

  @NonNull
  public final EditText checkCodeEdit;

  @NonNull
  public final PasswordEditText passwordNewEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView checkCodeText;

  @NonNull
  public final TextView versionText;

  private ActivityResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button okButton, @NonNull PasswordEditText passwordAgainEdit,
      @NonNull EditText checkCodeEdit, @NonNull PasswordEditText passwordNewEdit,
      @NonNull EditText phoneEdit, @NonNull TextView checkCodeText,
      @NonNull TextView versionText) {
    this.root = rootView;
    this.okButton = okButton;
    this.passwordAgainEdit = passwordAgainEdit;
    this.checkCodeEdit = checkCodeEdit;
    this.passwordNewEdit = passwordNewEdit;
    this.phoneEdit = phoneEdit;
    this.checkCodeText = checkCodeText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_forget_password_ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.et_forget_password_again;
      PasswordEditText passwordAgainEdit = rootView.findViewById(id);
      if (passwordAgainEdit == null) {
        break missingId;
      }

      // Any EditText subclass at this id satisfies the lookup, since the local is typed EditText.
      id = R.id.et_forget_password_check_code;
      EditText checkCodeEdit = rootView.findViewById(id);
      if (checkCodeEdit == null) {
        break missingId;
      }

      id = R.id.et_forget_password_new;
      PasswordEditText passwordNewEdit = rootView.findViewById(id);
      if (passwordNewEdit == null) {
        break missingId;
      }

      id = R.id.et_forget_password_phone;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_get_check_code;
      TextView checkCodeText = rootView.findViewById(id);
      if (checkCodeText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order; the two PasswordEditText values share a type,
      // so swapping them would compile and bind each field to the other view.
      return new ActivityResetPasswordBinding((CoordinatorLayout) rootView, okButton,
          passwordAgainEdit, checkCodeEdit, passwordNewEdit, phoneEdit, checkCodeText, versionText);
    }
    // Throwing instead of returning null is what keeps the @NonNull return contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
