/*
 * Binds a LinearLayout row with a name TextView and start and end EditText fields. bind finds the
 * three children by id and returns the binding only when all exist; otherwise it throws with the
 * name of the first missing one. inflate builds the row and delegates to bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * ViewBinding for R.layout.item_absent_setting_layout
 */
public final class ItemAbsentSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEndValue;

  @NonNull
  public final EditText etStartValue;

  @NonNull
  public final TextView tvName;

  private ItemAbsentSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEndValue, @NonNull EditText etStartValue, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etEndValue = etEndValue;
    this.etStartValue = etStartValue;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbsentSettingLayoutBinding bind(@NonNull View rootView) {

    // Updated before each lookup so that, on a break, it names the view that was not found. For
    // example, it holds R.id.tv_name when both EditTexts exist.
    int id;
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAbsentSettingLayoutBinding((LinearLayout) rootView, etEndValue, etStartValue,
          tvName);
    }
    // Reached only through a break. The message is the literal prefix joined with the resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAbsentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbsentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params from parent. The view is
    // added separately, so a null parent must pair with attachToParent false.
    View root = inflater.inflate(R.layout.item_absent_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
