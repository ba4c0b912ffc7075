/*
 * Binds item_export_custom_report_layout, whose root view is itself the CheckBox. bind does no ID
 * lookups: it casts the root and stores it in both the private root field and the public checkbox
 * field.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExportCustomReportLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * Refers to the same object as rootView, so checking or restyling it changes the root.
   */
  @NonNull
  public final CheckBox checkbox;

  private ItemExportCustomReportLayoutBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportCustomReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportCustomReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the later add requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_export_custom_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportCustomReportLayoutBinding bind(@NonNull View rootView) {
    // The only failure check, since nothing is searched by ID. A non-CheckBox root fails the next
    // cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBox checkbox = (CheckBox) rootView;

    return new ItemExportCustomReportLayoutBinding((CheckBox) rootView, checkbox);
  }
}
