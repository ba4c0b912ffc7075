/*
 * Holds typed references to the four TextViews of
 * R.layout.item_student_distribution_record_statistics_layout and its LinearLayout root. inflate
 * builds the tree and hands its root to bind, which resolves tv_actual_count, tv_count, tv_name
 * and tv_value in that order. It constructs the holder only when all four are found, otherwise
 * throwing a NullPointerException that names the first missing one.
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

public final class ItemStudentDistributionRecordStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActualCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemStudentDistributionRecordStatisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActualCount, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvActualCount = tvActualCount;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentDistributionRecordStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without parent layout params and left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentDistributionRecordStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_distribution_record_statistics_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentDistributionRecordStatisticsLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message if it is missing.
    int id;
    // If tv_count is missing, for example, the tv_actual_count already found is dropped, id equals
    // R.id.tv_count, and control jumps to the throw below.
    missingId: {
      id = R.id.tv_actual_count;
      TextView tvActualCount = rootView.findViewById(id);
      if (tvActualCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemStudentDistributionRecordStatisticsLayoutBinding((LinearLayout) rootView,
          tvActualCount, tvCount, tvName, tvValue);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
