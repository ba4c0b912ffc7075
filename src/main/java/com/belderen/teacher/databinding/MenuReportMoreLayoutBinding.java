/*
 * Wraps a small report menu layout, a LinearLayout root with two TextViews and an ImageView under
 * up_arrow. inflate inflates menu_report_more_layout and delegates to bind. bind requires all
 * three views and throws NullPointerException naming the first one missing, checked in the order
 * tv_export_report, tv_setting, up_arrow.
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

public final class MenuReportMoreLayoutBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView tvExportReport;
  
  @NonNull
  public final TextView tvSetting;
  
  /**
   * Typed ImageView, so the view under up_arrow must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView upArrow;
  
  private MenuReportMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExportReport, @NonNull TextView tvSetting, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.tvExportReport = tvExportReport;
    this.tvSetting = tvSetting;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuReportMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation; with attachToParent true the root
   * is added afterwards through addView, which requires a non-null parent.
   */
  @NonNull
  public static MenuReportMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_report_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReportMoreLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_export_report;
      TextView tvExportReport = rootView.findViewById(id);
      if (tvExportReport == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = rootView.findViewById(id);
      if (upArrow == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root must itself be a LinearLayout
      // for this cast.
      return new MenuReportMoreLayoutBinding((LinearLayout) rootView, tvExportReport, tvSetting,
          upArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
