/*
 * Holds typed references to R.layout.item_student_distribution_statistics_layout: a LinearLayout
 * root and the TextViews tvName, tvSee, tvSegmentCount and tvTotalCount. inflate creates the tree,
 * optionally adds it to a parent, and passes the root to bind. bind checks each id in turn and
 * throws on the first absent one instead of returning a partly filled holder.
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

public final class ItemStudentDistributionStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvSegmentCount;

  @NonNull
  public final TextView tvTotalCount;

  private ItemStudentDistributionStatisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvSee, @NonNull TextView tvSegmentCount,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSee = tvSee;
    this.tvSegmentCount = tvSegmentCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentDistributionStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adding by hand after inflation, instead of through the inflater, keeps the returned root the
   * same whether or not it is attached.
   */
  @NonNull
  public static ItemStudentDistributionStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_distribution_statistics_layout, parent,
        false);
    // Attaching needs a non-null parent; attachToParent true with parent null throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentDistributionStatisticsLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message if it is missing.
    int id;
    // There are at most four lookups. A layout that lacks both tv_see and tv_total_count reports
    // only tv_see, the earlier of the two.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_segment_count;
      TextView tvSegmentCount = rootView.findViewById(id);
      if (tvSegmentCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemStudentDistributionStatisticsLayoutBinding((LinearLayout) rootView, tvName,
          tvSee, tvSegmentCount, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
