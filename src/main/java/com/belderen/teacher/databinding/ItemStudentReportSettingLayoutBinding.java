/*
 * Binds the item_student_report_setting_layout row, a LinearLayout that holds a CheckBox and a
 * name TextView. Whether it is reached through inflate or called directly, bind is the one place
 * that checks the children exist and builds the instance through the private constructor.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * <p>创建描述：本类用来生成绑定对象</p>
 */

public final class ItemStudentReportSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView name;

  private ItemStudentReportSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView name) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudentReportSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentReportSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens separately below, and only
    // when requested.
    View root = inflater.inflate(R.layout.item_student_report_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentReportSettingLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // cb_check is also looked up by the report setting header binding. Each binding searches
      // only inside its own root view, so the shared id does not clash.
      id = R.id.cb_check;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException, even
      // after both children were found.
      return new ItemStudentReportSettingLayoutBinding((LinearLayout) rootView, checkBox, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
