/*
 * Binds a report navigation-bar setting row, which holds an icon, a name and an on/off switch,
 * from item_report_navbar_setting_layout. inflate builds the view tree and passes its root to
 * bind. bind resolves the three children in turn and stops at the first missing one, so a returned
 * binding always holds all three.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemReportNavbarSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwitchCompat openSwitch;

  @NonNull
  public final TextView name;

  /**
   * Fields are set once here, and the class has no setters, so the binding keeps pointing at these
   * views for as long as it lives.
   */
  private ItemReportNavbarSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull SwitchCompat switchOpen, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = ivIcon;
    this.openSwitch = switchOpen;
    this.name = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportNavbarSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportNavbarSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_navbar_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportNavbarSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run icon, then switch, then name. If several are absent, the exception names the
    // earliest of them in that order.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.switch_open;
      SwitchCompat openSwitch = rootView.findViewById(id);
      if (openSwitch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a view whose root is another
      // type throws ClassCastException instead of the missing-view error.
      return new ItemReportNavbarSettingLayoutBinding((LinearLayout) rootView, icon, openSwitch,
          name);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
