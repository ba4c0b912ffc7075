/*
 * Binds the menu_homework_filter_layout layout, a LinearLayout root, to a save button, five
 * TextViews and a nested binding for an included divider. The inflate overloads build the tree and
 * pass its root to bind. bind looks up each child in a fixed order and wraps the divider view in a
 * DividerStyle1Binding. It then either builds this binding or throws, naming the first missing id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuHomeworkFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Holds a binding, not a view: bind finds the view with id mid_line and passes it to
   * DividerStyle1Binding.bind.
   */
  @NonNull
  public final DividerStyle1Binding midLine;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvSortPublishType;

  @NonNull
  public final TextView tvSortScanType;

  @NonNull
  public final TextView tvStartDate;

  private MenuHomeworkFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull DividerStyle1Binding midLine, @NonNull TextView tvBg, @NonNull TextView tvEndDate,
      @NonNull TextView tvSortPublishType, @NonNull TextView tvSortScanType,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.midLine = midLine;
    this.tvBg = tvBg;
    this.tvEndDate = tvEndDate;
    this.tvSortPublishType = tvSortPublishType;
    this.tvSortScanType = tvSortScanType;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHomeworkFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeworkFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root is returned; attachToParent true then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.menu_homework_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHomeworkFilterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its search, so a break reports the id that failed: if btn_save
    // and mid_line are found but tv_bg is not, the message names tv_bg.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.mid_line;
      View midLine = rootView.findViewById(id);
      if (midLine == null) {
        break missingId;
      }
      // Runs only after the null check on mid_line, so the nested bind receives a found view, and
      // it runs before the remaining lookups.
      DividerStyle1Binding binding_midLine = DividerStyle1Binding.bind(midLine);

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_sort_publish_type;
      TextView tvSortPublishType = rootView.findViewById(id);
      if (tvSortPublishType == null) {
        break missingId;
      }

      id = R.id.tv_sort_scan_type;
      TextView tvSortScanType = rootView.findViewById(id);
      if (tvSortScanType == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The nested binding, not the raw mid_line view, goes to the constructor; rootView must be a
      // LinearLayout or the cast throws.
      return new MenuHomeworkFilterLayoutBinding((LinearLayout) rootView, btnSave,
          binding_midLine, tvBg, tvEndDate, tvSortPublishType, tvSortScanType, tvStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
