/*
 * Binds a student report header item: its mark image, group-average container and student-name
 * text are found once under a LinearLayout root and kept in final fields. inflate builds the
 * layout and delegates to bind, and bind rejects any layout that lacks one of these three
 * children.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemSimpleStudentReportHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final LinearLayout llGroupAvg;

  @NonNull
  public final TextView tvStudentName;

  private ItemSimpleStudentReportHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMark, @NonNull LinearLayout llGroupAvg,
      @NonNull TextView tvStudentName) {
    this.root = rootView;
    this.ivMark = ivMark;
    this.llGroupAvg = llGroupAvg;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSimpleStudentReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleStudentReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this item's root; the manual addView after
    // it assumes parent is non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_simple_student_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleStudentReportHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in declared order: if both iv_mark and tv_student_name were absent, the exception
      // would name iv_mark, since checking stops at the first null.
      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ll_group_avg;
      LinearLayout llGroupAvg = rootView.findViewById(id);
      if (llGroupAvg == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root that is not a LinearLayout throws
      // ClassCastException after all three lookups succeed.
      return new ItemSimpleStudentReportHeaderBinding((LinearLayout) rootView, ivMark, llGroupAvg,
          tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
