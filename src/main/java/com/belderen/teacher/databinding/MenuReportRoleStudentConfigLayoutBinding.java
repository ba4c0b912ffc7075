/*
 * Wraps the LinearLayout root of the menu_report_role_student_config_layout resource. The binding
 * exposes no child views. Both inflate overloads end in bind, and callers may also pass an already
 * inflated view to bind directly.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuReportRoleStudentConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private MenuReportRoleStudentConfigLayoutBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuReportRoleStudentConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuReportRoleStudentConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root, which bind needs. Attaching
    // happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_report_role_student_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReportRoleStudentConfigLayoutBinding bind(@NonNull View rootView) {
    // A null view is rejected at once with a NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MenuReportRoleStudentConfigLayoutBinding((LinearLayout) rootView);
  }
}
