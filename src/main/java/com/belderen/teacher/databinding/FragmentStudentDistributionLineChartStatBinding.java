/*
 * Binds the views of the fragment_student_distribution_line_chart_stat layout, a RelativeLayout
 * holding two charting-library LineCharts and four text views, to typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind, which may also be called directly on an
 * inflated root. bind checks each looked-up id in order and throws on the first missing one;
 * rlContainer alone is not looked up but taken from the root itself. Fields are final and set once
 * in the private constructor.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.belderen.teacher.R;

public final class FragmentStudentDistributionLineChartStatBinding implements ViewBinding {
  /**
   * The RelativeLayout root; the same object is also stored in rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flChartContainer;

  @NonNull
  public final LineChart lineChart;

  /**
   * Second chart of the same LineChart class; bind tells the two apart only by their ids.
   */
  @NonNull
  public final LineChart lineChartNormalDistribution;

  /**
   * Holds the root view itself rather than a child, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNormalDistributionIntroduce;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * Private, so instances exist only after bind has checked every looked-up view.
   */
  private FragmentStudentDistributionLineChartStatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flChartContainer, @NonNull LineChart lineChart,
      @NonNull LineChart lineChartNormalDistribution, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvCount, @NonNull TextView tvLabel,
      @NonNull TextView tvNormalDistributionIntroduce, @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.flChartContainer = flChartContainer;
    this.lineChart = lineChart;
    this.lineChartNormalDistribution = lineChartNormalDistribution;
    this.rlContainer = rlContainer;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.tvNormalDistributionIntroduce = tvNormalDistributionIntroduce;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentDistributionLineChartStatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No-parent overload: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentDistributionLineChartStatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, while parent, if given, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_student_distribution_line_chart_stat, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up and casts each child, a wrongly typed view raises ClassCastException rather than the
   * message below; any break leaves id set to the lookup that returned null.
   */
  @NonNull
  public static FragmentStudentDistributionLineChartStatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.fl_chart_container;
      FrameLayout flChartContainer = (FrameLayout) rootView.findViewById(id);
      if (flChartContainer == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = (LineChart) rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_chart_normal_distribution;
      LineChart lineChartNormalDistribution = (LineChart) rootView.findViewById(id);
      if (lineChartNormalDistribution == null) {
        break missingId;
      }

      // rlContainer comes from casting the root instead of a lookup, so it has no null check and
      // does not set id; if rootView is not a RelativeLayout, this cast throws before the text
      // views are checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_normal_distribution_introduce;
      TextView tvNormalDistributionIntroduce = (TextView) rootView.findViewById(id);
      if (tvNormalDistributionIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = (TextView) rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Both the root argument and rlContainer are the same rootView cast to RelativeLayout.
      return new FragmentStudentDistributionLineChartStatBinding((RelativeLayout) rootView,
          flChartContainer, lineChart, lineChartNormalDistribution, rlContainer, tvCount, tvLabel,
          tvNormalDistributionIntroduce, tvTotalScore);
    }
    // Converts the failing id to its resource name, so a missing tv_total_score yields a message
    // ending in ":id/tv_total_score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
