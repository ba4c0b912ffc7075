/*
 * Binds the item_student_report_setting_header layout: a CheckBox, a plain View held as line, and
 * a title TextView under a LinearLayout root. inflate builds the view tree and passes it to bind,
 * which finds the three children and fails at once if any is missing.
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

public final class ItemStudentReportSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed only as View, so callers get nothing beyond the base View API without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private ItemStudentReportSettingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull View line, @NonNull TextView title) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudentReportSettingHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentReportSettingHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_report_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentReportSettingHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the throw with id
    // still set to the failed lookup. For example, id is R.id.line if the CheckBox was found but
    // the line was not.
    missingId: {
      id = R.id.cb_check;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemStudentReportSettingHeaderBinding((LinearLayout) rootView, checkBox, line,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
