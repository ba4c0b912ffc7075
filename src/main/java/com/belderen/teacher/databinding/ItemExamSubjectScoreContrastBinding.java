/*
 * Wraps the views of one subject-score contrast item so callers reach its radar chart, class-name
 * list and four text views through final fields instead of repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or hand an
 * already inflated view straight to bind. bind checks each required child in a fixed order. It
 * then either builds the binding through the private constructor or throws with the resource name
 * of the first id it could not find. The root view is also exposed as llSubjectScoreContrast, so
 * those two fields refer to the same object.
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

import com.github.mikephil.charting.charts.RadarChart;
import com.belderen.teacher.R;

public final class ItemExamSubjectScoreContrastBinding implements ViewBinding {
  /**
   * Same object as llSubjectScoreContrast; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llSubjectScoreContrast;

  @NonNull
  public final RadarChart radarChart;

  @NonNull
  public final RecyclerView recyclerViewClassName;

  @NonNull
  public final TextView tvContrastGroup;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvScoreContrastTitle;

  private ItemExamSubjectScoreContrastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubjectScoreContrast, @NonNull RadarChart radarChart,
      @NonNull RecyclerView recyclerViewClassName, @NonNull TextView tvContrastGroup,
      @NonNull TextView tvGradeName, @NonNull TextView tvGroupName,
      @NonNull TextView tvScoreContrastTitle) {
    this.root = rootView;
    this.llSubjectScoreContrast = llSubjectScoreContrast;
    this.radarChart = radarChart;
    this.recyclerViewClassName = recyclerViewClassName;
    this.tvContrastGroup = tvContrastGroup;
    this.tvGradeName = tvGradeName;
    this.tvGroupName = tvGroupName;
    this.tvScoreContrastTitle = tvScoreContrastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExamSubjectScoreContrastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to build layout params from, and nothing is
    // attached, so the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamSubjectScoreContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this item's own root rather than the parent, while a
    // non-null parent still shapes its layout params; attaching is done by hand below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_subject_score_contrast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamSubjectScoreContrastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // No lookup is needed for this field because it is the root itself; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llSubjectScoreContrast = (LinearLayout) rootView;

      // Lookups run in this order, so when several views are absent the error names the earliest,
      // e.g. radar_chart before recycler_view_class_name.
      id = R.id.radar_chart;
      RadarChart radarChart = rootView.findViewById(id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.recycler_view_class_name;
      RecyclerView recyclerViewClassName = rootView.findViewById(id);
      if (recyclerViewClassName == null) {
        break missingId;
      }

      id = R.id.tv_contrast_group;
      TextView tvContrastGroup = rootView.findViewById(id);
      if (tvContrastGroup == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      TextView tvGradeName = rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_score_contrast_title;
      TextView tvScoreContrastTitle = rootView.findViewById(id);
      if (tvScoreContrastTitle == null) {
        break missingId;
      }

      return new ItemExamSubjectScoreContrastBinding((LinearLayout) rootView,
          llSubjectScoreContrast, radarChart, recyclerViewClassName, tvContrastGroup, tvGradeName,
          tvGroupName, tvScoreContrastTitle);
    }
    // Reached only through a break, so id holds the last id tried, which is the one whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
