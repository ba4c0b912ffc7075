/*
 * Wraps the LinearLayout root of the menu_report_role_teacher_config_layout resource and holds no
 * child references. inflate creates the view and optionally adds it to a parent. bind wraps an
 * existing view after a null check.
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

public final class MenuReportRoleTeacherConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private MenuReportRoleTeacherConfigLayoutBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuReportRoleTeacherConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuReportRoleTeacherConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the returned view. The parent only supplies
    // layout parameters here, and the optional addView below attaches it.
    View root = inflater.inflate(R.layout.menu_report_role_teacher_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReportRoleTeacherConfigLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast needs the layout root to be a LinearLayout, otherwise a ClassCastException is
    // thrown.
    return new MenuReportRoleTeacherConfigLayoutBinding((LinearLayout) rootView);
  }
}
