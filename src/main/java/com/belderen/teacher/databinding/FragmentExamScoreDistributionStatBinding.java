/*
 * Wraps the fragment_exam_score_distribution_stat layout, whose root is a ScrollView, and exposes
 * its eighteen child views as public fields. The path is the same for any entry: inflate creates
 * the tree from the layout resource, then bind finds every child by ID and passes them to the
 * private constructor. bind throws NullPointerException naming the first ID it cannot find, so a
 * returned instance never holds a null field. The fields are final and set once, which means a
 * binding belongs to the one view tree it was made from; re-inflating the layout needs a new
 * binding.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.belderen.teacher.R;

public final class FragmentExamScoreDistributionStatBinding implements ViewBinding {
  /**
   * The ScrollView type is fixed by the cast in bind; changing the layout's root element type
   * means changing this field, getRoot and that cast together.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final FrameLayout flChartContainer;

  @NonNull
  public final ImageView ivCheckboxNormalDistribution;

  /**
   * Found by its own ID, distinct from the one behind lineChartNormalDistribution, so the two
   * charts are separate views.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LineChart lineChartNormalDistribution;

  @NonNull
  public final LinearLayout llAvgSetting;

  @NonNull
  public final LinearLayout llFullScore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlNormalDistributionCheck;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHighToLow;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLowToHigh;

  @NonNull
  public final TextView tvModifyAvgSetting;

  @NonNull
  public final TextView tvNormalDistributionIntroduce;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotalScore;

  private FragmentExamScoreDistributionStatBinding(@NonNull ScrollView rootView,
      @NonNull EditText etValue, @NonNull FrameLayout flChartContainer,
      @NonNull ImageView ivCheckboxNormalDistribution, @NonNull LineChart lineChart,
      @NonNull LineChart lineChartNormalDistribution, @NonNull LinearLayout llAvgSetting,
      @NonNull LinearLayout llFullScore, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlNormalDistributionCheck,
      @NonNull TextView tvCount, @NonNull TextView tvHighToLow, @NonNull TextView tvLabel,
      @NonNull TextView tvLowToHigh, @NonNull TextView tvModifyAvgSetting,
      @NonNull TextView tvNormalDistributionIntroduce, @NonNull TextView tvTips,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.flChartContainer = flChartContainer;
    this.ivCheckboxNormalDistribution = ivCheckboxNormalDistribution;
    this.lineChart = lineChart;
    this.lineChartNormalDistribution = lineChartNormalDistribution;
    this.llAvgSetting = llAvgSetting;
    this.llFullScore = llFullScore;
    this.recyclerView = recyclerView;
    this.rlContainer = rlContainer;
    this.rlNormalDistributionCheck = rlNormalDistributionCheck;
    this.tvCount = tvCount;
    this.tvHighToLow = tvHighToLow;
    this.tvLabel = tvLabel;
    this.tvLowToHigh = tvLowToHigh;
    this.tvModifyAvgSetting = tvModifyAvgSetting;
    this.tvNormalDistributionIntroduce = tvNormalDistributionIntroduce;
    this.tvTips = tvTips;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to bind, typed as ScrollView rather than View so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static FragmentExamScoreDistributionStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamScoreDistributionStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. The parent, when given, only lets the inflater
    // build matching layout params for the root. The real attachment happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exam_score_distribution_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the missing-view check applies however the tree was
    // created.
    return bind(root);
  }

  @NonNull
  public static FragmentExamScoreDistributionStatBinding bind(@NonNull View rootView) {
    // Assigned just before each findViewById call, so when the block is left early it names the
    // lookup that returned null.
    int id;
    // The order of these eighteen lookups decides which ID is reported when several are missing.
    // For example, if et_value is present but both fl_chart_container and line_chart are not, the
    // block exits with id equal to R.id.fl_chart_container, and line_chart is never looked up.
    missingId: {
      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.fl_chart_container;
      FrameLayout flChartContainer = rootView.findViewById(id);
      if (flChartContainer == null) {
        break missingId;
      }

      id = R.id.iv_checkbox_normal_distribution;
      ImageView ivCheckboxNormalDistribution = rootView.findViewById(id);
      if (ivCheckboxNormalDistribution == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_chart_normal_distribution;
      LineChart lineChartNormalDistribution = rootView.findViewById(id);
      if (lineChartNormalDistribution == null) {
        break missingId;
      }

      id = R.id.ll_avg_setting;
      LinearLayout llAvgSetting = rootView.findViewById(id);
      if (llAvgSetting == null) {
        break missingId;
      }

      id = R.id.ll_full_score;
      LinearLayout llFullScore = rootView.findViewById(id);
      if (llFullScore == null) {
        break missingId;
      }

      // findViewById searches only this root and its descendants, so an ID name also used in
      // another layout does not clash here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_normal_distribution_check;
      RelativeLayout rlNormalDistributionCheck = rootView.findViewById(id);
      if (rlNormalDistributionCheck == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_high_to_low;
      TextView tvHighToLow = rootView.findViewById(id);
      if (tvHighToLow == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_low_to_high;
      TextView tvLowToHigh = rootView.findViewById(id);
      if (tvLowToHigh == null) {
        break missingId;
      }

      id = R.id.tv_modify_avg_setting;
      TextView tvModifyAvgSetting = rootView.findViewById(id);
      if (tvModifyAvgSetting == null) {
        break missingId;
      }

      id = R.id.tv_normal_distribution_introduce;
      TextView tvNormalDistributionIntroduce = rootView.findViewById(id);
      if (tvNormalDistributionIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Runs only after all eighteen views were found. The cast throws ClassCastException if the
      // bound root is not a ScrollView, which is a different failure from the missing-view
      // exception.
      return new FragmentExamScoreDistributionStatBinding((ScrollView) rootView, etValue,
          flChartContainer, ivCheckboxNormalDistribution, lineChart, lineChartNormalDistribution,
          llAvgSetting, llFullScore, recyclerView, rlContainer, rlNormalDistributionCheck, tvCount,
          tvHighToLow, tvLabel, tvLowToHigh, tvModifyAvgSetting, tvNormalDistributionIntroduce,
          tvTips, tvTotalScore);
    }
    // Looks up the readable resource name of the failed ID, so the thrown message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
