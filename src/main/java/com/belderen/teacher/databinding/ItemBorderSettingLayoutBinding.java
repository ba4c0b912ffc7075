/*
 * Wraps the inflated item_border_setting_layout view tree and exposes its RelativeLayout root, two
 * EditTexts, two plain Views and a TextView as final fields. Both inflate overloads end in bind,
 * which checks five IDs in order and builds the binding from them, or throws naming the first ID
 * not found. bind runs the lookups once per instance, so callers reuse the fields instead of
 * searching the tree again.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * Use the {@link #inflate} or {@link #bind} methods to get an instance of this class.
 */
public final class ItemBorderSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  /**
   * icon and line are held as plain View, so the layout may use any view class for those IDs
   * without breaking bind.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  private ItemBorderSettingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etFirst, @NonNull EditText etSecond, @NonNull View icon,
      @NonNull View line, @NonNull TextView tvName) {
    this.root = rootView;
    this.firstInput = etFirst;
    this.secondInput = etSecond;
    this.icon = icon;
    this.line = line;
    this.name = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBorderSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBorderSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_border_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBorderSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // No later lookup runs after a failed one. For example, if et_second and line are both
      // absent, the check stops at et_second and the exception reports et_second, not line.
      id = R.id.et_first;
      EditText firstInput = rootView.findViewById(id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.et_second;
      EditText secondInput = rootView.findViewById(id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, and the root cast needs a RelativeLayout.
      return new ItemBorderSettingLayoutBinding((RelativeLayout) rootView, firstInput, secondInput,
          icon, line, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
