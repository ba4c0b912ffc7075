/*
 * Binds a report overview module card from item_report_overview_module_layout. The card has an
 * icon, a tips image, a title row, an operation area, a switch and two description lines. Callers
 * go through inflate or bind, and inflate always ends in bind, which checks all eight children
 * before it builds the object. The result is a holder whose public final fields give direct access
 * to those views without further searches.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemReportOverviewModuleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout operaLayout;

  @NonNull
  public final SwitchCompat openSwitch;

  @NonNull
  public final TextView desc01;

  @NonNull
  public final TextView desc02;

  @NonNull
  public final TextView title;

  /**
   * Three TextView arguments come last (desc01, desc02, then title), so the order at the call in
   * bind is the only thing that keeps the two description lines and the title from being swapped.
   */
  private ItemReportOverviewModuleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTips, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlOpera, @NonNull SwitchCompat switchOpen,
      @NonNull TextView tvDesc01, @NonNull TextView tvDesc02, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = ivIcon;
    this.tips = ivTips;
    this.titleLayout = llTitle;
    this.operaLayout = rlOpera;
    this.openSwitch = switchOpen;
    this.desc01 = tvDesc01;
    this.desc02 = tvDesc02;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportOverviewModuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOverviewModuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_report_overview_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOverviewModuleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups run in a fixed order, and each overwrites id first. Say iv_icon, iv_tips and
    // ll_title exist but rl_opera does not: id is left at R.id.rl_opera, the remaining four
    // lookups never run, and the message names rl_opera.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rl_opera;
      RelativeLayout operaLayout = rootView.findViewById(id);
      if (operaLayout == null) {
        break missingId;
      }

      id = R.id.switch_open;
      SwitchCompat openSwitch = rootView.findViewById(id);
      if (openSwitch == null) {
        break missingId;
      }

      id = R.id.tv_desc01;
      TextView desc01 = rootView.findViewById(id);
      if (desc01 == null) {
        break missingId;
      }

      id = R.id.tv_desc02;
      TextView desc02 = rootView.findViewById(id);
      if (desc02 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only after every lookup has succeeded is the root cast and the binding built. No partly
      // filled binding can come out of this method.
      return new ItemReportOverviewModuleLayoutBinding((LinearLayout) rootView, icon, tips,
          titleLayout, operaLayout, openSwitch, desc01, desc02, title);
    }
    // Reached only through a break, because the block above returns on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
