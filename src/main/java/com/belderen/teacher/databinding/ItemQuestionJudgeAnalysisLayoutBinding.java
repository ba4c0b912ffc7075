/*
 * Inflates the item_question_judge_analysis_layout resource and wraps it in an object that holds
 * typed references to its root LinearLayout and seven descendant views. Both inflate overloads
 * funnel into bind. bind looks up each required child by ID in a fixed order and either returns a
 * fully populated binding or throws, so every public field of a constructed instance is non-null.
 * The root view is stored twice: once as the private rootView returned by getRoot and once as the
 * public container field.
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

public final class ItemQuestionJudgeAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so
   * changing container's properties changes the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout option;

  @NonNull
  public final TextView analysisName;

  @NonNull
  public final TextView nameList;

  @NonNull
  public final TextView optionContent;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final TextView studentCount;

  @NonNull
  public final TextView studentCountRate;

  private ItemQuestionJudgeAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOption,
      @NonNull TextView tvAnalysisName, @NonNull TextView tvNameList,
      @NonNull TextView tvOptionContent, @NonNull TextView tvOptionName,
      @NonNull TextView tvStudentCount, @NonNull TextView tvStudentCountRate) {
    this.rootView = rootView;
    this.container = llContainer;
    this.option = llOption;
    this.analysisName = tvAnalysisName;
    this.nameList = tvNameList;
    this.optionContent = tvOptionContent;
    this.optionName = tvOptionName;
    this.studentCount = tvStudentCount;
    this.studentCountRate = tvStudentCountRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionJudgeAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the addView branch in the other overload is never reached
    // and the inflater builds the root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionJudgeAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params can be generated from it.
    // Attachment is always left to the explicit addView below, so bind receives the inflated
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_question_judge_analysis_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionJudgeAnalysisLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root must be a LinearLayout or this cast throws ClassCastException before any ID
      // check. A null root passes the cast and fails instead at the first findViewById.
      LinearLayout llContainer = (LinearLayout) rootView;

      // Lookups run in this order, so when several views are missing only the first one reached
      // here is named in the exception.
      id = R.id.ll_option;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.tv_analysis_name;
      TextView tvAnalysisName = rootView.findViewById(id);
      if (tvAnalysisName == null) {
        break missingId;
      }

      id = R.id.tv_name_list;
      TextView tvNameList = rootView.findViewById(id);
      if (tvNameList == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      TextView tvOptionContent = rootView.findViewById(id);
      if (tvOptionContent == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = rootView.findViewById(id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tv_student_count;
      TextView tvStudentCount = rootView.findViewById(id);
      if (tvStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_student_count_rate;
      TextView tvStudentCountRate = rootView.findViewById(id);
      if (tvStudentCountRate == null) {
        break missingId;
      }

      return new ItemQuestionJudgeAnalysisLayoutBinding((LinearLayout) rootView, llContainer,
          llOption, tvAnalysisName, tvNameList, tvOptionContent, tvOptionName, tvStudentCount,
          tvStudentCountRate);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
