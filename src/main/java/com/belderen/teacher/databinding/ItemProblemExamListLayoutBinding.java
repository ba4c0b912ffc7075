/*
 * Binds the four text views of the item_problem_exam_list_layout resource, which sit under a
 * LinearLayout root. Inflating or binding an existing view both end in bind. bind checks
 * tv_exam_name, tv_exam_type_name, tv_subject and tv_time in that order and throws on the first
 * one absent. The resulting holder keeps final references, so callers can reuse it instead of
 * searching the tree again.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemProblemExamListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the tv_ prefix: examName comes from tv_exam_name, examTypeName from
   * tv_exam_type_name, and so on.
   */
  @NonNull
  public final TextView examName;

  @NonNull
  public final TextView examTypeName;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView time;

  private ItemProblemExamListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExamName, @NonNull TextView tvExamTypeName, @NonNull TextView tvSubject,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.examName = tvExamName;
    this.examTypeName = tvExamTypeName;
    this.subject = tvSubject;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemExamListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemExamListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; adding to it is a separate step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_problem_exam_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemExamListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break leaves id at the last id tried; if tv_subject is missing, tv_exam_name and
    // tv_exam_type_name were found, and the message names tv_subject, not tv_time.
    missingId: {
      id = R.id.tv_exam_name;
      TextView examName = rootView.findViewById(id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.tv_exam_type_name;
      TextView examTypeName = rootView.findViewById(id);
      if (examTypeName == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, ClassCastException is thrown here rather than the
      // missing-view exception.
      return new ItemProblemExamListLayoutBinding((LinearLayout) rootView, examName, examTypeName,
          subject, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
