/*
 * Binds the menu_report_section_config_layout resource, whose root is a RelativeLayout, to typed
 * fields. These are three EditText value inputs (start, end, step), their TextView labels, ok and
 * cancel TextViews, a bottom LinearLayout and a line view. bind checks each of the ten IDs in turn
 * and returns a binding only if all exist. Both inflate overloads inflate unattached and then
 * funnel into bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuReportSectionConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText etEndValue;

  @NonNull
  public final EditText etStartValue;

  @NonNull
  public final EditText etStepValue;

  /**
   * This line is kept as a plain View, unlike the search layout's divider, so no nested binding is
   * created for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStep;

  private MenuReportSectionConfigLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEndValue, @NonNull EditText etStartValue, @NonNull EditText etStepValue,
      @NonNull View line, @NonNull LinearLayout llBottomContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvEnd, @NonNull TextView tvOk, @NonNull TextView tvStart,
      @NonNull TextView tvStep) {
    this.root = rootView;
    this.etEndValue = etEndValue;
    this.etStartValue = etStartValue;
    this.etStepValue = etStepValue;
    this.line = line;
    this.llBottomContainer = llBottomContainer;
    this.tvCancel = tvCancel;
    this.tvEnd = tvEnd;
    this.tvOk = tvOk;
    this.tvStart = tvStart;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is typed as RelativeLayout to match the cast in bind.
    return root;
  }

  @NonNull
  public static MenuReportSectionConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuReportSectionConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Passing false keeps the
    // returned view the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.menu_report_section_config_layout, parent, false);
    if (attachToParent) {
      // This branch is reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReportSectionConfigLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one returning null leaves the block and skips
    // construction.
    missingId: {
      id = R.id.et_end_value;
      EditText etEndValue = rootView.findViewById(id);
      if (etEndValue == null) {
        break missingId;
      }

      id = R.id.et_start_value;
      EditText etStartValue = rootView.findViewById(id);
      if (etStartValue == null) {
        break missingId;
      }

      id = R.id.et_step_value;
      EditText etStepValue = rootView.findViewById(id);
      if (etStepValue == null) {
        break missingId;
      }

      // The line is accepted as any View type, so only its presence is checked, not its class.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here even when every child was found.
      return new MenuReportSectionConfigLayoutBinding((RelativeLayout) rootView, etEndValue,
          etStartValue, etStepValue, line, llBottomContainer, tvCancel, tvEnd, tvOk, tvStart,
          tvStep);
    }
    // id still holds the failed lookup's ID. For example, with tv_ok missing the message names
    // tv_ok, never a later ID such as tv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
