/*
 * Holds typed references to the children of item_custom_report_exam_list_layout under a
 * RelativeLayout root; the children include a custom AutoNextLineLinearLayout and a Button. Both
 * inflate overloads inflate the layout and pass the result to bind. bind checks each child by id
 * and builds the object only when all are found. rlHomeworkListItem is the root view itself, so
 * getRoot and that field return the same object.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public final class ItemCustomReportExamListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AutoNextLineLinearLayout llSubject;

  @NonNull
  public final RelativeLayout rlAbove;

  @NonNull
  public final RelativeLayout rlHomeworkListItem;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final Button tvReport;

  @NonNull
  public final TextView tvTime;

  private ItemCustomReportExamListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoNextLineLinearLayout llSubject, @NonNull RelativeLayout rlAbove,
      @NonNull RelativeLayout rlHomeworkListItem, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull Button tvReport, @NonNull TextView tvTime) {
    this.root = rootView;
    this.llSubject = llSubject;
    this.rlAbove = rlAbove;
    this.rlHomeworkListItem = rlHomeworkListItem;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomReportExamListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomReportExamListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and the parent only sets layout params. The branch
    // below adds the view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_report_exam_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomReportExamListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // The assignment casts to the custom layout type, so a view with this id but of another
      // class throws ClassCastException.
      id = R.id.ll_subject;
      AutoNextLineLinearLayout llSubject = rootView.findViewById(id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.rl_above;
      RelativeLayout rlAbove = rootView.findViewById(id);
      if (rlAbove == null) {
        break missingId;
      }

      // Taken straight from rootView with no lookup or null check, so this field can never be the
      // reported missing id; the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlHomeworkListItem = (RelativeLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_report;
      Button tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCustomReportExamListLayoutBinding((RelativeLayout) rootView, llSubject, rlAbove,
          rlHomeworkListItem, tvDetail, tvName, tvReport, tvTime);
    }
    // Example: with ll_subject and rl_above found but tv_detail absent, id is R.id.tv_detail and
    // the message ends with package:id/tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
