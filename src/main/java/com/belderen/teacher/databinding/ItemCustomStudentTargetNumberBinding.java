/*
 * Binds the item_custom_student_target_number layout: a LinearLayout root holding the etValue
 * input and the tvTargetName label. inflate builds the view tree and hands it to bind, which
 * resolves both children once and throws a NullPointerException naming whichever id is missing
 * first.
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

public final class ItemCustomStudentTargetNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvTargetName;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ItemCustomStudentTargetNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etValue, @NonNull TextView tvTargetName) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvTargetName = tvTargetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomStudentTargetNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomStudentTargetNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item itself. The parent, when given, still shapes its layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.item_custom_student_target_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomStudentTargetNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // et_value is checked before tv_target_name. If both are absent, the message names only
    // et_value.
    missingId: {
      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      TextView tvTargetName = rootView.findViewById(id);
      if (tvTargetName == null) {
        break missingId;
      }

      return new ItemCustomStudentTargetNumberBinding((LinearLayout) rootView, etValue,
          tvTargetName);
    }
    // The resource name is looked up only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
