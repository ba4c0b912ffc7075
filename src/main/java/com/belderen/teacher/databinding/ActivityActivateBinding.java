/*
 * Holds typed references to the views of the activity_activate layout: a button, two password
 * fields, a protocol row and its text. bind finds each view by id and throws naming the first
 * missing one. The inflate overloads inflate the layout and then call bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityActivateBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnActivateOk;

  @NonNull
  public final EditText etActivatePassword;

  @NonNull
  public final EditText etActivatePasswordAgain;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView tvActivateProtocol;

  /**
   * Reached only from bind, once all five views are found.
   */
  private ActivityActivateBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnActivateOk,
      @NonNull EditText etActivatePassword, @NonNull EditText etActivatePasswordAgain,
      @NonNull LinearLayout llProtocol, @NonNull TextView tvActivateProtocol) {
    this.rootView = rootView;
    this.btnActivateOk = btnActivateOk;
    this.etActivatePassword = etActivatePassword;
    this.etActivatePasswordAgain = etActivatePasswordAgain;
    this.llProtocol = llProtocol;
    this.tvActivateProtocol = tvActivateProtocol;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when asked, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, for the error message.
    int id;
    // A missing view breaks out of this block; reaching the return means all five were found,
    // checked in field order.
    missingId: {
      id = R.id.btn_activate_ok;
      Button btnActivateOk = (Button) rootView.findViewById(id);
      if (btnActivateOk == null) {
        break missingId;
      }

      id = R.id.et_activate_password;
      EditText etActivatePassword = (EditText) rootView.findViewById(id);
      if (etActivatePassword == null) {
        break missingId;
      }

      id = R.id.et_activate_password_again;
      EditText etActivatePasswordAgain = (EditText) rootView.findViewById(id);
      if (etActivatePasswordAgain == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = (LinearLayout) rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.tv_activate_protocol;
      TextView tvActivateProtocol = (TextView) rootView.findViewById(id);
      if (tvActivateProtocol == null) {
        break missingId;
      }

      return new ActivityActivateBinding((CoordinatorLayout) rootView, btnActivateOk,
          etActivatePassword, etActivatePasswordAgain, llProtocol, tvActivateProtocol);
    }
    // Resolves the id of the first missing view to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with a NullPointerException whose message includes that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
