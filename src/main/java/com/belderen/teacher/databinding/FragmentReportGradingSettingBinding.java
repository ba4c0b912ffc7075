/*
 * Binds the report grading-setting layout: inflate builds the tree and bind collects its views
 * into public final fields. Unlike the other fields, llContainer is not searched for: bind takes
 * the root view itself, so llContainer and the private rootView refer to the same LinearLayout.
 * The remaining nine views are looked up by id in a fixed order: two LinearLayouts, two
 * RadioGroups, four RadioButtons and one RecyclerView. The first one absent makes bind throw a
 * NullPointerException that names it.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentReportGradingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns, since bind assigns the cast root view here
   * rather than calling findViewById.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llForeignLanguageGradingScore;

  @NonNull
  public final LinearLayout llTotalScoreRankType;

  @NonNull
  public final RadioGroup radioGradingScore;

  @NonNull
  public final RadioGroup radioGroupType;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbOtherThree;

  @NonNull
  public final RadioButton rbThreeOneTwo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentReportGradingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llForeignLanguageGradingScore,
      @NonNull LinearLayout llTotalScoreRankType, @NonNull RadioGroup radioGradingScore,
      @NonNull RadioGroup radioGroupType, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbOtherThree, @NonNull RadioButton rbThreeOneTwo,
      @NonNull RadioButton rbYes, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llForeignLanguageGradingScore = llForeignLanguageGradingScore;
    this.llTotalScoreRankType = llTotalScoreRankType;
    this.radioGradingScore = radioGradingScore;
    this.radioGroupType = radioGroupType;
    this.rbNo = rbNo;
    this.rbOtherThree = rbOtherThree;
    this.rbThreeOneTwo = rbThreeOneTwo;
    this.rbYes = rbYes;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportGradingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportGradingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated LinearLayout rather than the parent,
    // while a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_report_grading_setting, parent, false);
    // attachToParent true requires a non-null parent. The root is added with addView, so the
    // binding still wraps the inflated layout and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportGradingSettingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast to LinearLayout before any lookup, so a root of another type throws
      // ClassCastException here, before any missing-id check can run.
      LinearLayout llContainer = (LinearLayout) rootView;

      // From here each failed lookup breaks to the throw with id still set. For example, if rb_no
      // and recycler_view are both missing, only rb_no is reported because it is checked first.
      id = R.id.ll_foreign_language_grading_score;
      LinearLayout llForeignLanguageGradingScore = (LinearLayout) rootView.findViewById(id);
      if (llForeignLanguageGradingScore == null) {
        break missingId;
      }

      id = R.id.ll_total_score_rank_type;
      LinearLayout llTotalScoreRankType = (LinearLayout) rootView.findViewById(id);
      if (llTotalScoreRankType == null) {
        break missingId;
      }

      id = R.id.radio_grading_score;
      RadioGroup radioGradingScore = (RadioGroup) rootView.findViewById(id);
      if (radioGradingScore == null) {
        break missingId;
      }

      id = R.id.radio_group_type;
      RadioGroup radioGroupType = (RadioGroup) rootView.findViewById(id);
      if (radioGroupType == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = (RadioButton) rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_other_three;
      RadioButton rbOtherThree = (RadioButton) rootView.findViewById(id);
      if (rbOtherThree == null) {
        break missingId;
      }

      id = R.id.rb_three_one_two;
      RadioButton rbThreeOneTwo = (RadioButton) rootView.findViewById(id);
      if (rbThreeOneTwo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = (RadioButton) rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentReportGradingSettingBinding((LinearLayout) rootView, llContainer,
          llForeignLanguageGradingScore, llTotalScoreRankType, radioGradingScore, radioGroupType,
          rbNo, rbOtherThree, rbThreeOneTwo, rbYes, recyclerView);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
