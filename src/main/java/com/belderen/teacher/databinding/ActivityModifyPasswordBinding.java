/*
 * Binds the activity_modify_password layout: one button and three text inputs under a
 * CoordinatorLayout root. Both inflate overloads end in bind, which finds the four views by id and
 * throws with the first missing id's name rather than returning a partial binding.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * 密码修改
 */
public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * 完成
   */
  @NonNull
  public final Button completeButton;

  /**
   * 确认密码输入框
   */
  @NonNull
  public final EditText confirmPasswordInput;

  /**
   * 新密码输入框
   */
  @NonNull
  public final EditText newPasswordInput;

  /**
   * 旧密码输入框
   */
  @NonNull
  public final EditText oldPasswordInput;

  /**
   * Private, so instances come from bind only; btnComplete and the three et arguments are stored
   * as completeButton and the password inputs.
   */
  private ActivityModifyPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnComplete, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword) {
    this.rootView = rootView;
    this.completeButton = btnComplete;
    this.confirmPasswordInput = etConfirmPassword;
    this.newPasswordInput = etNewPassword;
    this.oldPasswordInput = etOldPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root; it is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Checks the button, then the confirm, new and old password inputs; for example, if only
    // et_old_password is absent, three lookups succeed and the fourth throws.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      return new ActivityModifyPasswordBinding((CoordinatorLayout) rootView, btnComplete,
          etConfirmPassword, etNewPassword, etOldPassword);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
