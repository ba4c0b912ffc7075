/*
 * Wraps the inflated item_border_setting_header view tree and exposes its RelativeLayout root, an
 * ImageView and three TextViews as final fields. Both inflate overloads delegate to bind. bind
 * looks up the four children by ID in a fixed order and passes them to the private constructor, or
 * throws a NullPointerException naming the first ID that is absent.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * Use the {@link #inflate} or {@link #bind} methods to get an instance of this class.
 */
public final class ItemBorderSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView secondText;

  /**
   * Parameter names follow the IDs tv_first, tv_name and tv_second, while the fields are
   * firstText, name and secondText. The assignment order below is what pairs them.
   */
  private ItemBorderSettingHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvFirst, @NonNull TextView tvName, @NonNull TextView tvSecond) {
    this.root = rootView;
    this.icon = icon;
    this.firstText = tvFirst;
    this.name = tvName;
    this.secondText = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBorderSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBorderSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_border_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBorderSettingHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The order here is icon, tv_first, tv_name, tv_second. If tv_first and tv_second are both
    // missing, the message names only tv_first.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemBorderSettingHeaderBinding((RelativeLayout) rootView, icon, firstText, name,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
