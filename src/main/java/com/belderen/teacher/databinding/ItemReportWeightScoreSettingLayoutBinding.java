/*
 * Binds one editable row of the report weight-score settings, built from
 * item_report_weight_score_setting_layout with a RelativeLayout root. The row holds a check box, a
 * value input, a container and five text views for full score, question attribute, question
 * number, question type and subject name. inflate produces the view tree and delegates to bind.
 * bind resolves all eight children in order and only then creates the binding, so a caller that
 * gets an instance can use every field without null checks.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemReportWeightScoreSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText valueEdit;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView fullScore;

  @NonNull
  public final TextView questionAttr;

  @NonNull
  public final TextView questionNo;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final TextView subjectName;

  /**
   * Five TextView parameters in a row (full score, attribute, number, type, subject) depend on
   * matching the argument order in bind. Reordering either side silently swaps what each field
   * shows.
   */
  private ItemReportWeightScoreSettingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbIcon, @NonNull EditText etValue, @NonNull LinearLayout llContainer,
      @NonNull TextView tvFullScore, @NonNull TextView tvQuestionAttr,
      @NonNull TextView tvQuestionNo, @NonNull TextView tvQuestionType,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.checkBox = cbIcon;
    this.valueEdit = etValue;
    this.container = llContainer;
    this.fullScore = tvFullScore;
    this.questionAttr = tvQuestionAttr;
    this.questionNo = tvQuestionNo;
    this.questionType = tvQuestionType;
    this.subjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportWeightScoreSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportWeightScoreSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets the root pick up layout params from
    // it. The returned view is still this row, not the parent.
    View root = inflater.inflate(R.layout.item_report_weight_score_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportWeightScoreSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the eight steps sets id before it searches, and the first null breaks out. For
    // example, if only tv_question_no is missing, the five lookups before it succeed, id is left
    // at R.id.tv_question_no, and tv_question_type and tv_subject_name are never searched.
    missingId: {
      id = R.id.cb_icon;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // This is the only input widget in the row. Like the other children, it is required, and a
      // layout without et_value makes bind throw.
      id = R.id.et_value;
      EditText valueEdit = rootView.findViewById(id);
      if (valueEdit == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_full_score;
      TextView fullScore = rootView.findViewById(id);
      if (fullScore == null) {
        break missingId;
      }

      id = R.id.tv_question_attr;
      TextView questionAttr = rootView.findViewById(id);
      if (questionAttr == null) {
        break missingId;
      }

      id = R.id.tv_question_no;
      TextView questionNo = rootView.findViewById(id);
      if (questionNo == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView questionType = rootView.findViewById(id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root type changes would throw
      // ClassCastException here even if all the IDs are present.
      return new ItemReportWeightScoreSettingLayoutBinding((RelativeLayout) rootView, checkBox,
          valueEdit, container, fullScore, questionAttr, questionNo, questionType, subjectName);
    }
    // getResourceName converts the failing integer ID into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
