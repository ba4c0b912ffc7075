/*
 * Holds typed references to the five children of item_custom_score_group, which have the same ids
 * and types as in the rank group binding: two EditText inputs, a TextView, an ImageView and a
 * nested LinearLayout under a LinearLayout root. inflate passes the new view to bind, and bind
 * returns an object only when all five are found, so no field of a returned binding is null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCustomScoreGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final EditText etEndValue;

  @NonNull
  public final EditText etStartValue;

  @NonNull
  public final LinearLayout llContainer;

  private ItemCustomScoreGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageView btnDelete, @NonNull EditText etEndValue, @NonNull EditText etStartValue,
      @NonNull LinearLayout llContainer) {
    this.root = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.etEndValue = etEndValue;
    this.etStartValue = etStartValue;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomScoreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and its layout_ attributes are not
    // applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomScoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, and addView below does the attaching instead; attachToParent set
    // to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_custom_score_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomScoreGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // The ids are checked in this order, and only the first missing one is reported.
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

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

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      return new ItemCustomScoreGroupBinding((LinearLayout) rootView, btnAdd, btnDelete, etEndValue,
          etStartValue, llContainer);
    }
    // Example: if btn_add and btn_delete are found but et_end_value is not, id holds
    // R.id.et_end_value and getResourceName gives its package:id/et_end_value name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
