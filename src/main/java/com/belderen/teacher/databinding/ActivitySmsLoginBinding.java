/*
 * Binds the activity_sms_login layout to typed fields. It covers the login button, the privacy
 * checkbox and text, the phone and code inputs, the get-code text and the version text. inflate
 * builds the tree and calls bind. bind finds all seven views in a fixed order and constructs the
 * binding only when none is missing, so callers can use every field without null checks.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * All seven view fields are final and public; the root stays private behind getRoot.
 */
public final class ActivitySmsLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button loginButton;

  /**
   * Plain android.widget.CheckBox, so its checked state is read through isChecked on this field.
   */
  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText smsCodeEditText;

  @NonNull
  public final TextView getSmsCodeText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView versionText;

  private ActivitySmsLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull Button loginButton,
      @NonNull CheckBox privacyCheckBox, @NonNull EditText phoneEditText,
      @NonNull EditText smsCodeEditText, @NonNull TextView getSmsCodeText,
      @NonNull TextView privacyText, @NonNull TextView versionText) {
    this.root = rootView;
    this.loginButton = loginButton;
    this.privacyCheckBox = privacyCheckBox;
    this.phoneEditText = phoneEditText;
    this.smsCodeEditText = smsCodeEditText;
    this.getSmsCodeText = getSmsCodeText;
    this.privacyText = privacyText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order; a layout lacking both et_phone and tv_version fails on
      // et_phone, the third lookup, and tv_version is never checked.
      id = R.id.btn_login;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox privacyCheckBox = rootView.findViewById(id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText smsCodeEditText = rootView.findViewById(id);
      if (smsCodeEditText == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      TextView getSmsCodeText = rootView.findViewById(id);
      if (getSmsCodeText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      // Last lookup; passing it means all seven views exist in the tree.
      id = R.id.tv_version;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout, otherwise
      // ClassCastException is thrown here and not a missing-view error.
      return new ActivitySmsLoginBinding((CoordinatorLayout) rootView, loginButton, privacyCheckBox,
          phoneEditText, smsCodeEditText, getSmsCodeText, privacyText, versionText);
    }
    // id is left over from the failed lookup, so the exception message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
