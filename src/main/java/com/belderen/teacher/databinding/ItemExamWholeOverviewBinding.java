/*
 * Binds the whole-exam overview item layout, exposing two LinearLayout rows, seventeen text views
 * and a FrameLayout, all under a LinearLayout root. The text views come largely in pairs, such as
 * tvAvgScore and tvGradeAvgScore, alongside the overview and tips texts. bind finds all twenty
 * children once, in the same order as the fields, and the constructor only stores them, so callers
 * read and fill the public fields afterwards. A layout that lacks any of these IDs fails in bind
 * rather than later on first use of a field.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExamWholeOverviewBinding implements ViewBinding {
  /**
   * Kept apart from the child fields and reached only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through a LinearLayout-typed assignment in bind, so the element carrying this ID must be
   * a LinearLayout or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llBestRate;

  @NonNull
  public final LinearLayout llPassRate;

  @NonNull
  public final TextView tvAbsentName;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvBestRate;

  @NonNull
  public final TextView tvCustomBestPassRate;

  @NonNull
  public final TextView tvGradeAvgScore;

  @NonNull
  public final TextView tvGradeBestRate;

  @NonNull
  public final TextView tvGradeHighestScore;

  @NonNull
  public final TextView tvGradeLowestScore;

  @NonNull
  public final TextView tvGradeMidScore;

  @NonNull
  public final TextView tvGradePassRate;

  @NonNull
  public final TextView tvHighestScore;

  @NonNull
  public final TextView tvLowestScore;

  @NonNull
  public final TextView tvMidScore;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvOverviewMore;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvTestNumberTips;

  @NonNull
  public final FrameLayout wholeOverviewContent;

  /**
   * Receives the twenty children in field order; bind is the only caller, and since most
   * parameters share the TextView type, a swapped argument there would still compile and silently
   * bind the wrong view to a field.
   */
  private ItemExamWholeOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBestRate, @NonNull LinearLayout llPassRate,
      @NonNull TextView tvAbsentName, @NonNull TextView tvAvgScore, @NonNull TextView tvBestRate,
      @NonNull TextView tvCustomBestPassRate, @NonNull TextView tvGradeAvgScore,
      @NonNull TextView tvGradeBestRate, @NonNull TextView tvGradeHighestScore,
      @NonNull TextView tvGradeLowestScore, @NonNull TextView tvGradeMidScore,
      @NonNull TextView tvGradePassRate, @NonNull TextView tvHighestScore,
      @NonNull TextView tvLowestScore, @NonNull TextView tvMidScore, @NonNull TextView tvOverview,
      @NonNull TextView tvOverviewMore, @NonNull TextView tvPassRate,
      @NonNull TextView tvTestNumberTips, @NonNull FrameLayout wholeOverviewContent) {
    this.rootView = rootView;
    this.llBestRate = llBestRate;
    this.llPassRate = llPassRate;
    this.tvAbsentName = tvAbsentName;
    this.tvAvgScore = tvAvgScore;
    this.tvBestRate = tvBestRate;
    this.tvCustomBestPassRate = tvCustomBestPassRate;
    this.tvGradeAvgScore = tvGradeAvgScore;
    this.tvGradeBestRate = tvGradeBestRate;
    this.tvGradeHighestScore = tvGradeHighestScore;
    this.tvGradeLowestScore = tvGradeLowestScore;
    this.tvGradeMidScore = tvGradeMidScore;
    this.tvGradePassRate = tvGradePassRate;
    this.tvHighestScore = tvHighestScore;
    this.tvLowestScore = tvLowestScore;
    this.tvMidScore = tvMidScore;
    this.tvOverview = tvOverview;
    this.tvOverviewMore = tvOverviewMore;
    this.tvPassRate = tvPassRate;
    this.tvTestNumberTips = tvTestNumberTips;
    this.wholeOverviewContent = wholeOverviewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamWholeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamWholeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so the inflater hands back its own root; attaching happens
    // only afterwards via addView, so the returned binding always wraps the item root.
    View root = inflater.inflate(R.layout.item_exam_whole_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains these IDs, such as a root inflated elsewhere, so an
   * existing item view can be wrapped without inflating again.
   */
  @NonNull
  public static ItemExamWholeOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before calling findViewById so a null result can break out with id
      // pointing at that view; for example, if tv_overview_more were absent, the first sixteen
      // lookups succeed and the message names that ID.
      id = R.id.ll_best_rate;
      LinearLayout llBestRate = rootView.findViewById(id);
      if (llBestRate == null) {
        break missingId;
      }

      id = R.id.ll_pass_rate;
      LinearLayout llPassRate = rootView.findViewById(id);
      if (llPassRate == null) {
        break missingId;
      }

      id = R.id.tv_absent_name;
      TextView tvAbsentName = rootView.findViewById(id);
      if (tvAbsentName == null) {
        break missingId;
      }

      id = R.id.tv_avg_score;
      TextView tvAvgScore = rootView.findViewById(id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_best_rate;
      TextView tvBestRate = rootView.findViewById(id);
      if (tvBestRate == null) {
        break missingId;
      }

      id = R.id.tv_custom_best_pass_rate;
      TextView tvCustomBestPassRate = rootView.findViewById(id);
      if (tvCustomBestPassRate == null) {
        break missingId;
      }

      id = R.id.tv_grade_avg_score;
      TextView tvGradeAvgScore = rootView.findViewById(id);
      if (tvGradeAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_grade_best_rate;
      TextView tvGradeBestRate = rootView.findViewById(id);
      if (tvGradeBestRate == null) {
        break missingId;
      }

      id = R.id.tv_grade_highest_score;
      TextView tvGradeHighestScore = rootView.findViewById(id);
      if (tvGradeHighestScore == null) {
        break missingId;
      }

      id = R.id.tv_grade_lowest_score;
      TextView tvGradeLowestScore = rootView.findViewById(id);
      if (tvGradeLowestScore == null) {
        break missingId;
      }

      id = R.id.tv_grade_mid_score;
      TextView tvGradeMidScore = rootView.findViewById(id);
      if (tvGradeMidScore == null) {
        break missingId;
      }

      id = R.id.tv_grade_pass_rate;
      TextView tvGradePassRate = rootView.findViewById(id);
      if (tvGradePassRate == null) {
        break missingId;
      }

      id = R.id.tv_highest_score;
      TextView tvHighestScore = rootView.findViewById(id);
      if (tvHighestScore == null) {
        break missingId;
      }

      id = R.id.tv_lowest_score;
      TextView tvLowestScore = rootView.findViewById(id);
      if (tvLowestScore == null) {
        break missingId;
      }

      id = R.id.tv_mid_score;
      TextView tvMidScore = rootView.findViewById(id);
      if (tvMidScore == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = rootView.findViewById(id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_overview_more;
      TextView tvOverviewMore = rootView.findViewById(id);
      if (tvOverviewMore == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate;
      TextView tvPassRate = rootView.findViewById(id);
      if (tvPassRate == null) {
        break missingId;
      }

      id = R.id.tv_test_number_tips;
      TextView tvTestNumberTips = rootView.findViewById(id);
      if (tvTestNumberTips == null) {
        break missingId;
      }

      // Last lookup in the sequence; the FrameLayout type means the element with this ID must be a
      // FrameLayout or a subclass.
      id = R.id.whole_overview_content;
      FrameLayout wholeOverviewContent = rootView.findViewById(id);
      if (wholeOverviewContent == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast still requires the
      // layout's top element to be a LinearLayout.
      return new ItemExamWholeOverviewBinding((LinearLayout) rootView, llBestRate, llPassRate,
          tvAbsentName, tvAvgScore, tvBestRate, tvCustomBestPassRate, tvGradeAvgScore,
          tvGradeBestRate, tvGradeHighestScore, tvGradeLowestScore, tvGradeMidScore,
          tvGradePassRate, tvHighestScore, tvLowestScore, tvMidScore, tvOverview, tvOverviewMore,
          tvPassRate, tvTestNumberTips, wholeOverviewContent);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, for
    // example com.belderen.teacher:id/tv_overview_more, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
