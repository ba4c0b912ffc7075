/*
 * Collects the views of one item_course_layout tree: a LinearLayout root, a nested LinearLayout
 * and seven TextViews, each found once so callers reach them as fields. Both inflate overloads
 * create the tree and pass it to bind, which is the only caller of the private constructor and can
 * also wrap a tree inflated elsewhere. bind checks the children in a fixed order and fails on the
 * first one that is absent.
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

public final class ItemCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup for this field casts to LinearLayout, so the ll_player view must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTimeGrade;

  private ItemCourseLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPlayer,
      @NonNull TextView tvEvaluate, @NonNull TextView tvName, @NonNull TextView tvPlayer,
      @NonNull TextView tvStatus, @NonNull TextView tvSubject, @NonNull TextView tvTeacher,
      @NonNull TextView tvTimeGrade) {
    this.rootView = rootView;
    this.llPlayer = llPlayer;
    this.tvEvaluate = tvEvaluate;
    this.tvName = tvName;
    this.tvPlayer = tvPlayer;
    this.tvStatus = tvStatus;
    this.tvSubject = tvSubject;
    this.tvTeacher = tvTeacher;
    this.tvTimeGrade = tvTimeGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching waits for the flag check, so bind gets the
    // root either way.
    View root = inflater.inflate(R.layout.item_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order, ll_player first and tv_time_grade last. The first null result
    // leaves the block with id still naming that view, so a layout lacking both tv_status and
    // tv_teacher reports only tv_status.
    missingId: {
      id = R.id.ll_player;
      LinearLayout llPlayer = (LinearLayout) rootView.findViewById(id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = (TextView) rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_player;
      TextView tvPlayer = (TextView) rootView.findViewById(id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = (TextView) rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = (TextView) rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_time_grade;
      TextView tvTimeGrade = (TextView) rootView.findViewById(id);
      if (tvTimeGrade == null) {
        break missingId;
      }

      // This is reached only once all eight children are found, so the binding never holds a null
      // view. The root must itself be a LinearLayout for this cast.
      return new ItemCourseLayoutBinding((LinearLayout) rootView, llPlayer, tvEvaluate, tvName,
          tvPlayer, tvStatus, tvSubject, tvTeacher, tvTimeGrade);
    }
    // getResourceName turns the recorded int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
