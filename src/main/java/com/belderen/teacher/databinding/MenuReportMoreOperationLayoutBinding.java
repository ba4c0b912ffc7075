/*
 * Wraps a larger report operations menu, a LinearLayout root holding twelve required TextViews and
 * an ImageView under up_arrow. inflate inflates menu_report_more_operation_layout and passes the
 * root to bind. bind checks the thirteen ids one by one and builds the instance in a single
 * constructor call only when every one resolves. A missing id ends the binding at once with a
 * NullPointerException naming it, so no partly filled instance is returned. Fields are public and
 * final, so callers read them directly but cannot replace them.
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
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuReportMoreOperationLayoutBinding implements ViewBinding {
  
  /**
   * Returned by getRoot; this is the view a caller places on screen, while the other fields point
   * at its descendants.
   */
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView tvDisplayDirection;
  
  @NonNull
  public final TextView tvDownloadAllPage;
  
  @NonNull
  public final TextView tvDownloadGrade;
  
  @NonNull
  public final TextView tvDownloadGroup;
  
  @NonNull
  public final TextView tvDownloadPage;
  
  @NonNull
  public final TextView tvDownloadResource;
  
  @NonNull
  public final TextView tvDownloadScoreCompact;
  
  @NonNull
  public final TextView tvDownloadScoreStandard;
  
  @NonNull
  public final TextView tvDownloadStudent;
  
  @NonNull
  public final TextView tvExportReport;
  
  @NonNull
  public final TextView tvFilter;
  
  @NonNull
  public final TextView tvScoreInterval;
  
  @NonNull
  public final ImageView upArrow;
  
  /**
   * Private and called only from bind; arguments arrive in the order bind looks them up, and
   * swapping two TextView arguments would still compile but bind the wrong views.
   */
  private MenuReportMoreOperationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDisplayDirection, @NonNull TextView tvDownloadAllPage,
      @NonNull TextView tvDownloadGrade, @NonNull TextView tvDownloadGroup,
      @NonNull TextView tvDownloadPage, @NonNull TextView tvDownloadResource,
      @NonNull TextView tvDownloadScoreCompact, @NonNull TextView tvDownloadScoreStandard,
      @NonNull TextView tvDownloadStudent, @NonNull TextView tvExportReport,
      @NonNull TextView tvFilter, @NonNull TextView tvScoreInterval, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.tvDisplayDirection = tvDisplayDirection;
    this.tvDownloadAllPage = tvDownloadAllPage;
    this.tvDownloadGrade = tvDownloadGrade;
    this.tvDownloadGroup = tvDownloadGroup;
    this.tvDownloadPage = tvDownloadPage;
    this.tvDownloadResource = tvDownloadResource;
    this.tvDownloadScoreCompact = tvDownloadScoreCompact;
    this.tvDownloadScoreStandard = tvDownloadScoreStandard;
    this.tvDownloadStudent = tvDownloadStudent;
    this.tvExportReport = tvExportReport;
    this.tvFilter = tvFilter;
    this.tvScoreInterval = tvScoreInterval;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against a container
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static MenuReportMoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the inflater returns the layout's own root;
   * parent contributes only layout parameters and must be non-null when attachToParent is true,
   * because addView is called on it.
   */
  @NonNull
  public static MenuReportMoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_report_more_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReportMoreOperationLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The thirteen lookups run in field order and stop at the first null; if tv_download_page and
    // up_arrow are both missing, the message names tv_download_page and up_arrow is never
    // searched.
    missingId: {
      id = R.id.tv_display_direction;
      TextView tvDisplayDirection = rootView.findViewById(id);
      if (tvDisplayDirection == null) {
        break missingId;
      }

      id = R.id.tv_download_all_page;
      TextView tvDownloadAllPage = rootView.findViewById(id);
      if (tvDownloadAllPage == null) {
        break missingId;
      }

      id = R.id.tv_download_grade;
      TextView tvDownloadGrade = rootView.findViewById(id);
      if (tvDownloadGrade == null) {
        break missingId;
      }

      id = R.id.tv_download_group;
      TextView tvDownloadGroup = rootView.findViewById(id);
      if (tvDownloadGroup == null) {
        break missingId;
      }

      id = R.id.tv_download_page;
      TextView tvDownloadPage = rootView.findViewById(id);
      if (tvDownloadPage == null) {
        break missingId;
      }

      id = R.id.tv_download_resource;
      TextView tvDownloadResource = rootView.findViewById(id);
      if (tvDownloadResource == null) {
        break missingId;
      }

      id = R.id.tv_download_score_compact;
      TextView tvDownloadScoreCompact = rootView.findViewById(id);
      if (tvDownloadScoreCompact == null) {
        break missingId;
      }

      id = R.id.tv_download_score_standard;
      TextView tvDownloadScoreStandard = rootView.findViewById(id);
      if (tvDownloadScoreStandard == null) {
        break missingId;
      }

      id = R.id.tv_download_student;
      TextView tvDownloadStudent = rootView.findViewById(id);
      if (tvDownloadStudent == null) {
        break missingId;
      }

      id = R.id.tv_export_report;
      TextView tvExportReport = rootView.findViewById(id);
      if (tvExportReport == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_score_interval;
      TextView tvScoreInterval = rootView.findViewById(id);
      if (tvScoreInterval == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = rootView.findViewById(id);
      if (upArrow == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root class ends in
      // ClassCastException here, after all lookups succeeded.
      return new MenuReportMoreOperationLayoutBinding((LinearLayout) rootView, tvDisplayDirection,
          tvDownloadAllPage, tvDownloadGrade, tvDownloadGroup, tvDownloadPage, tvDownloadResource,
          tvDownloadScoreCompact, tvDownloadScoreStandard, tvDownloadStudent, tvExportReport,
          tvFilter, tvScoreInterval, upArrow);
    }
    // Only a break reaches this; id still holds the last id assigned, which is the missing one,
    // and getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
