/*
 * Binds a layout with a RelativeLayout root that holds a Button, a CheckBox and a TextView, found
 * by btn_save, checkbox and tv_reset_default. Both inflate overloads lead into bind. The no-parent
 * overload passes null and false, so the root gets no parent layout params. bind checks the three
 * ids in that order and builds the binding only when all are found.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemSaveDefaultSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView resetDefaultText;

  private ItemSaveDefaultSettingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button saveButton, @NonNull CheckBox checkBox, @NonNull TextView resetDefaultText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.checkBox = checkBox;
    this.resetDefaultText = resetDefaultText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveDefaultSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveDefaultSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the explicit addView below does it instead.
    // That step requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_save_default_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveDefaultSettingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Because id is reassigned before each lookup, a failure always reports the first absent view
    // in order. For example, if both checkbox and tv_reset_default are missing, only checkbox is
    // named.
    missingId: {
      id = R.id.btn_save;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_reset_default;
      TextView resetDefaultText = rootView.findViewById(id);
      if (resetDefaultText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ItemSaveDefaultSettingLayoutBinding((RelativeLayout) rootView, saveButton,
          checkBox, resetDefaultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
