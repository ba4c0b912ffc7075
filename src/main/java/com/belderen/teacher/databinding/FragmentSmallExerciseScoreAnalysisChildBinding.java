/*
 * Binds the child score-analysis layout under a LinearLayout root: a chart view, a
 * ScrollableLayout, left and right RecyclerViews, nine TextViews, two LinearLayouts and a plain
 * View. Callers either inflate through one of the two overloads, which delegate to bind, or call
 * bind on a tree they already have. bind looks up sixteen IDs in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing ID. Every field is final and was checked for null in bind, so code using the
 * binding needs no null checks of its own.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.belderen.teacher.view.scrollablelayout.ScrollableLayout;

public final class FragmentSmallExerciseScoreAnalysisChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AAChartView. The assignment from findViewById in bind casts to this type, so a
   * different view class at that ID throws ClassCastException.
   */
  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView leftTitleText;

  @NonNull
  public final TextView questionNoText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreRateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout layoutScoreTitle;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvScoreTitle;

  /**
   * groupOnlyTitle must be a TextView, while groupOnlyView is typed as a plain View, so any view
   * class at group_only_view is accepted.
   */
  @NonNull
  public final TextView groupOnlyTitle;

  @NonNull
  public final View groupOnlyView;

  /**
   * Parameters arrive in bind's lookup order and are stored under new names. For example,
   * recyclerLeft becomes leftRecycler and tvLeftTitleName becomes leftTitleText, so callers use
   * the field names, not the ID names.
   */
  private FragmentSmallExerciseScoreAnalysisChildBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView chartView, @NonNull LinearLayout llLeftContainer,
      @NonNull RecyclerView recyclerLeft, @NonNull RecyclerView recyclerRight,
      @NonNull ScrollableLayout scrollableLayout, @NonNull TextView tvCount,
      @NonNull TextView tvLeftTitleName, @NonNull TextView tvQuestionNo, @NonNull TextView tvScore,
      @NonNull TextView tvScoreRate, @NonNull TextView tvTitle,
      @NonNull LinearLayout layoutScoreTitle, @NonNull TextView tvRankTitle,
      @NonNull TextView tvScoreTitle, @NonNull TextView groupOnlyTitle,
      @NonNull View groupOnlyView) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.leftContainer = llLeftContainer;
    this.leftRecycler = recyclerLeft;
    this.rightRecycler = recyclerRight;
    this.scrollableLayout = scrollableLayout;
    this.countText = tvCount;
    this.leftTitleText = tvLeftTitleName;
    this.questionNoText = tvQuestionNo;
    this.scoreText = tvScore;
    this.scoreRateText = tvScoreRate;
    this.titleText = tvTitle;
    this.layoutScoreTitle = layoutScoreTitle;
    this.tvRankTitle = tvRankTitle;
    this.tvScoreTitle = tvScoreTitle;
    this.groupOnlyTitle = groupOnlyTitle;
    this.groupOnlyView = groupOnlyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmallExerciseScoreAnalysisChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmallExerciseScoreAnalysisChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_small_exercise_score_analysis_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallExerciseScoreAnalysisChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs first, so a layout missing several views reports this ID before any
      // other.
      id = R.id.AAChartView;
      AAChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.ll_left_container;
      LinearLayout llLeftContainer = rootView.findViewById(id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.recycler_left;
      RecyclerView recyclerLeft = rootView.findViewById(id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = rootView.findViewById(id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_left_title_name;
      TextView tvLeftTitleName = rootView.findViewById(id);
      if (tvLeftTitleName == null) {
        break missingId;
      }

      id = R.id.tv_question_no;
      TextView tvQuestionNo = rootView.findViewById(id);
      if (tvQuestionNo == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView tvScoreRate = rootView.findViewById(id);
      if (tvScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked after tv_title. A layout that has every view up to tv_title but lacks
      // layout_score_title still fails here, because all sixteen views are required.
      id = R.id.layout_score_title;
      LinearLayout layoutScoreTitle = rootView.findViewById(id);
      if (layoutScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      TextView tvRankTitle = rootView.findViewById(id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = rootView.findViewById(id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.group_only_title;
      TextView groupOnlyTitle = rootView.findViewById(id);
      if (groupOnlyTitle == null) {
        break missingId;
      }

      id = R.id.group_only_view;
      View groupOnlyView = rootView.findViewById(id);
      if (groupOnlyView == null) {
        break missingId;
      }

      // The only cast of the root happens here, after the sixteen lookups. A root that is not a
      // LinearLayout gets through every null check and then throws ClassCastException.
      return new FragmentSmallExerciseScoreAnalysisChildBinding((LinearLayout) rootView, chartView,
          llLeftContainer, recyclerLeft, recyclerRight, scrollableLayout, tvCount, tvLeftTitleName,
          tvQuestionNo, tvScore, tvScoreRate, tvTitle, layoutScoreTitle, tvRankTitle, tvScoreTitle,
          groupOnlyTitle, groupOnlyView);
    }
    // id still holds the value from the lookup that returned null, so getResourceName yields the
    // name of that missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
