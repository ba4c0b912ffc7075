/*
 * Gives typed access to the views of the activity_score_rank_subject_analysis layout under a
 * CoordinatorLayout root: a toolbar and title, an AAChartView, a RecyclerView, a ScrollableLayout,
 * texts for a student's name, number, score, subject and grade and group ranks, and three place
 * blocks each with a layout, a more icon, a group name and a student name. Either inflate method
 * builds the layout and passes the top view to bind. bind looks up all twenty-eight views by id in
 * one fixed order and constructs the binding only if none is absent; otherwise it throws naming
 * the first absent id. Fields are set once in the private constructor.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityScoreRankSubjectAnalysisBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view object bind received, typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final FrameLayout rankSpaceLayout;

  /**
   * The first, second and third groups of fields mirror each other: a more icon, a place layout, a
   * group name text and a student name text for each, resolved from the matching first, second and
   * third ids.
   */
  @NonNull
  public final ImageView firstMoreIcon;

  @NonNull
  public final ImageView secondMoreIcon;

  @NonNull
  public final ImageView subjectIcon;

  @NonNull
  public final ImageView thirdMoreIcon;

  @NonNull
  public final LinearLayout firstPlaceLayout;

  @NonNull
  public final LinearLayout secondPlaceLayout;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final LinearLayout thirdPlaceLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as this ScrollableLayout class, so the view under R.id.scrollableLayout must be that
   * class for bind to succeed.
   */
  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView firstGroupNameText;

  @NonNull
  public final TextView firstStudentNameText;

  @NonNull
  public final TextView gradeRankText;

  @NonNull
  public final TextView groupRankText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankSpaceTitleText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView secondGroupNameText;

  @NonNull
  public final TextView secondStudentNameText;

  @NonNull
  public final TextView studentNoText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView thirdGroupNameText;

  @NonNull
  public final TextView thirdStudentNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * Only bind calls this, after each of the twenty-eight lookups returned non-null; the parameter
   * order must match the argument order there, because many parameters share the TextView type and
   * a shift would compile without error.
   */
  private ActivityScoreRankSubjectAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AAChartView chartView, @NonNull FrameLayout rankSpaceLayout,
      @NonNull ImageView firstMoreIcon, @NonNull ImageView secondMoreIcon,
      @NonNull ImageView subjectIcon, @NonNull ImageView thirdMoreIcon,
      @NonNull LinearLayout firstPlaceLayout, @NonNull LinearLayout secondPlaceLayout,
      @NonNull LinearLayout subjectLayout, @NonNull LinearLayout thirdPlaceLayout,
      @NonNull RecyclerView recyclerView, @NonNull ScrollableLayout scrollableLayout,
      @NonNull Toolbar toolbar, @NonNull TextView firstGroupNameText,
      @NonNull TextView firstStudentNameText, @NonNull TextView gradeRankText,
      @NonNull TextView groupRankText, @NonNull TextView nameText,
      @NonNull TextView rankSpaceTitleText, @NonNull TextView scoreText,
      @NonNull TextView secondGroupNameText, @NonNull TextView secondStudentNameText,
      @NonNull TextView studentNoText, @NonNull TextView subjectText,
      @NonNull TextView thirdGroupNameText, @NonNull TextView thirdStudentNameText,
      @NonNull TextView titleText, @NonNull TextView toolbarTitleText) {
    this.root = rootView;
    this.chartView = chartView;
    this.rankSpaceLayout = rankSpaceLayout;
    this.firstMoreIcon = firstMoreIcon;
    this.secondMoreIcon = secondMoreIcon;
    this.subjectIcon = subjectIcon;
    this.thirdMoreIcon = thirdMoreIcon;
    this.firstPlaceLayout = firstPlaceLayout;
    this.secondPlaceLayout = secondPlaceLayout;
    this.subjectLayout = subjectLayout;
    this.thirdPlaceLayout = thirdPlaceLayout;
    this.recyclerView = recyclerView;
    this.scrollableLayout = scrollableLayout;
    this.toolbar = toolbar;
    this.firstGroupNameText = firstGroupNameText;
    this.firstStudentNameText = firstStudentNameText;
    this.gradeRankText = gradeRankText;
    this.groupRankText = groupRankText;
    this.nameText = nameText;
    this.rankSpaceTitleText = rankSpaceTitleText;
    this.scoreText = scoreText;
    this.secondGroupNameText = secondGroupNameText;
    this.secondStudentNameText = secondStudentNameText;
    this.studentNoText = studentNoText;
    this.subjectText = subjectText;
    this.thirdGroupNameText = thirdGroupNameText;
    this.thirdStudentNameText = thirdStudentNameText;
    this.titleText = titleText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScoreRankSubjectAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the top view is returned unattached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreRankSubjectAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call because the inflater would then return the parent;
    // adding the view by hand keeps root as the layout's top view while the parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_score_rank_subject_analysis, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreRankSubjectAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Every check below follows one pattern: id is assigned first, then a null result breaks out
    // of the block, so id at the exit always names the failing lookup. Ids are checked in the
    // order written here, so if tv_score and tv_title are both absent, tv_score is reported
    // because it comes earlier.
    missingId: {
      id = R.id.AAChartView;
      // findViewById also matches rootView itself and searches all descendants; a view of another
      // class under this id throws ClassCastException here, which bypasses the missing-id message.
      AAChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.fl_rank_space;
      FrameLayout rankSpaceLayout = rootView.findViewById(id);
      if (rankSpaceLayout == null) {
        break missingId;
      }

      id = R.id.iv_first_more;
      ImageView firstMoreIcon = rootView.findViewById(id);
      if (firstMoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_second_more;
      ImageView secondMoreIcon = rootView.findViewById(id);
      if (secondMoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_subject;
      ImageView subjectIcon = rootView.findViewById(id);
      if (subjectIcon == null) {
        break missingId;
      }

      id = R.id.iv_third_more;
      ImageView thirdMoreIcon = rootView.findViewById(id);
      if (thirdMoreIcon == null) {
        break missingId;
      }

      id = R.id.ll_first_place;
      LinearLayout firstPlaceLayout = rootView.findViewById(id);
      if (firstPlaceLayout == null) {
        break missingId;
      }

      id = R.id.ll_second_place;
      LinearLayout secondPlaceLayout = rootView.findViewById(id);
      if (secondPlaceLayout == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout subjectLayout = rootView.findViewById(id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.ll_third_place;
      LinearLayout thirdPlaceLayout = rootView.findViewById(id);
      if (thirdPlaceLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only located here; no adapter or layout manager is set by this class.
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
      // This needs the androidx.appcompat Toolbar class or a subclass at R.id.toolbar; a platform
      // Toolbar there would fail the assignment's cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_first_group_name;
      TextView firstGroupNameText = rootView.findViewById(id);
      if (firstGroupNameText == null) {
        break missingId;
      }

      id = R.id.tv_first_student_name;
      TextView firstStudentNameText = rootView.findViewById(id);
      if (firstStudentNameText == null) {
        break missingId;
      }

      id = R.id.tv_grade_rank;
      TextView gradeRankText = rootView.findViewById(id);
      if (gradeRankText == null) {
        break missingId;
      }

      id = R.id.tv_group_rank;
      TextView groupRankText = rootView.findViewById(id);
      if (groupRankText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_rank_space_title;
      TextView rankSpaceTitleText = rootView.findViewById(id);
      if (rankSpaceTitleText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_second_group_name;
      TextView secondGroupNameText = rootView.findViewById(id);
      if (secondGroupNameText == null) {
        break missingId;
      }

      id = R.id.tv_second_student_name;
      TextView secondStudentNameText = rootView.findViewById(id);
      if (secondStudentNameText == null) {
        break missingId;
      }

      id = R.id.tv_student_no;
      TextView studentNoText = rootView.findViewById(id);
      if (studentNoText == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView subjectText = rootView.findViewById(id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.tv_third_group_name;
      TextView thirdGroupNameText = rootView.findViewById(id);
      if (thirdGroupNameText == null) {
        break missingId;
      }

      id = R.id.tv_third_student_name;
      TextView thirdStudentNameText = rootView.findViewById(id);
      if (thirdStudentNameText == null) {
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

      // The cast to CoordinatorLayout runs only after all twenty-eight lookups passed, so an
      // absent view is always reported before a wrong root type would be.
      return new ActivityScoreRankSubjectAnalysisBinding((CoordinatorLayout) rootView, chartView,
          rankSpaceLayout, firstMoreIcon, secondMoreIcon, subjectIcon, thirdMoreIcon,
          firstPlaceLayout, secondPlaceLayout, subjectLayout, thirdPlaceLayout, recyclerView,
          scrollableLayout, toolbar, firstGroupNameText, firstStudentNameText, gradeRankText,
          groupRankText, nameText, rankSpaceTitleText, scoreText, secondGroupNameText,
          secondStudentNameText, studentNoText, subjectText, thirdGroupNameText,
          thirdStudentNameText, titleText, toolbarTitleText);
    }
    // getResourceName yields the full name of the failing id for the message; the local reuses the
    // label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
