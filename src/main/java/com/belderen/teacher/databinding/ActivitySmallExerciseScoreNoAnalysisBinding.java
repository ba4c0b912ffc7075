/*
 * Binds the activity_small_exercise_score_no_analysis layout to typed fields. inflate builds the
 * view tree and hands it to bind. bind looks up the nineteen child views by id and passes them to
 * the private constructor. An instance is only created once every lookup has succeeded, so every
 * public field is non-null for the life of the binding. Callers either inflate a fresh tree or
 * bind one they already have, then read getRoot and the fields to fill the chart, list, score
 * texts and toolbar.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.belderen.teacher.view.scrollablelayout.ScrollableLayout;

/**
 * Holds direct references to the views so callers do not repeat findViewById; every field is final
 * and set exactly once in the constructor.
 */
public final class ActivitySmallExerciseScoreNoAnalysisBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as ViewBinding requires; it is the same object bind
   * received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Chart widget from the app's own AAChartCoreLib package, looked up under the id AAChartView.
   */
  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView exerciseNoIcon;

  @NonNull
  public final LinearLayout exerciseNoLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView exerciseNoText;

  @NonNull
  public final TextView platformNoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView schoolNoText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreRateText;

  @NonNull
  public final TextView studentNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * Private so that bind is the only way to build an instance, which means each argument has
   * already passed a null check.
   */
  private ActivitySmallExerciseScoreNoAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AAChartView chartView, @NonNull ImageView arrowIcon,
      @NonNull ImageView exerciseNoIcon, @NonNull LinearLayout exerciseNoLayout,
      @NonNull LinearLayout scoreLayout, @NonNull RecyclerView recyclerView,
      @NonNull ScrollableLayout scrollableLayout, @NonNull Toolbar toolbar,
      @NonNull TextView countText, @NonNull TextView exerciseNoText, @NonNull TextView platformNoText,
      @NonNull TextView nameText, @NonNull TextView rankText, @NonNull TextView schoolNoText,
      @NonNull TextView scoreText, @NonNull TextView scoreRateText,
      @NonNull TextView studentNameText, @NonNull TextView titleText,
      @NonNull TextView toolbarTitleText) {
    this.root = rootView;
    this.chartView = chartView;
    this.arrowIcon = arrowIcon;
    this.exerciseNoIcon = exerciseNoIcon;
    this.exerciseNoLayout = exerciseNoLayout;
    this.scoreLayout = scoreLayout;
    this.recyclerView = recyclerView;
    this.scrollableLayout = scrollableLayout;
    this.toolbar = toolbar;
    this.countText = countText;
    this.exerciseNoText = exerciseNoText;
    this.platformNoText = platformNoText;
    this.nameText = nameText;
    this.rankText = rankText;
    this.schoolNoText = schoolNoText;
    this.scoreText = scoreText;
    this.scoreRateText = scoreRateText;
    this.studentNameText = studentNameText;
    this.titleText = titleText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and attaches nothing, so layout_ attributes on the layout's root tag
   * have no parent to resolve against.
   */
  @NonNull
  public static ActivitySmallExerciseScoreNoAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallExerciseScoreNoAnalysisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching was requested, so inflate returns the layout root itself
    // and not the parent; a given parent still supplies layout params, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_small_exercise_score_no_analysis, parent, false);
    // Parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a CoordinatorLayout; findViewById searches the
   * whole subtree, so a matching id in a nested view also satisfies a lookup.
   */
  @NonNull
  public static ActivitySmallExerciseScoreNoAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in a fixed order and the first absent one wins: with both tv_rank and
      // tv_title missing, id holds tv_rank at the break, since it is looked up thirteenth and
      // tv_title eighteenth.
      id = R.id.AAChartView;
      AAChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_exercise_no;
      ImageView exerciseNoIcon = rootView.findViewById(id);
      if (exerciseNoIcon == null) {
        break missingId;
      }

      id = R.id.ll_exercise_no;
      LinearLayout exerciseNoLayout = rootView.findViewById(id);
      if (exerciseNoLayout == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_exercise_no;
      TextView exerciseNoText = rootView.findViewById(id);
      if (exerciseNoText == null) {
        break missingId;
      }

      // The lookup uses the id tv_huike_no while the field is named platformNoText, so searching
      // the layout for the field name will not find this view.
      id = R.id.tv_huike_no;
      TextView platformNoText = rootView.findViewById(id);
      if (platformNoText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_school_no;
      TextView schoolNoText = rootView.findViewById(id);
      if (schoolNoText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_score_rate;
      TextView scoreRateText = rootView.findViewById(id);
      if (scoreRateText == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView studentNameText = rootView.findViewById(id);
      if (studentNameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitleText = rootView.findViewById(id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return a view; the cast throws ClassCastException
      // if the root passed in is not a CoordinatorLayout.
      return new ActivitySmallExerciseScoreNoAnalysisBinding((CoordinatorLayout) rootView,
          chartView, arrowIcon, exerciseNoIcon, exerciseNoLayout, scoreLayout, recyclerView,
          scrollableLayout, toolbar, countText, exerciseNoText, platformNoText, nameText, rankText,
          schoolNoText, scoreText, scoreRateText, studentNameText, titleText, toolbarTitleText);
    }
    // id still holds the value from the failed lookup; getResourceName returns the full
    // package:type/entry form, for example com.belderen.teacher:id/tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with a null field, keeps the @NonNull contract
    // of the fields true and names the missing id at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
