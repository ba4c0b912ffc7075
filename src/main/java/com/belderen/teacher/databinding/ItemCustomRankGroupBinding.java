/*
 * Holds typed references to the children of the item_custom_rank_group layout: two EditText
 * inputs, a TextView, an ImageView and a nested LinearLayout. Both inflate overloads end in bind.
 * bind checks every child before it builds the object, so a returned binding never has a null
 * field.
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

public final class ItemCustomRankGroupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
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

  private ItemCustomRankGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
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
  public static ItemCustomRankGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, passing the parent only so the root's layout
    // params are built for it; attaching happens in the branch below. Passing attachToParent as
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_custom_rank_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomRankGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is ever
      // reported.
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

      // The cast needs the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemCustomRankGroupBinding((LinearLayout) rootView, btnAdd, btnDelete, etEndValue,
          etStartValue, llContainer);
    }
    // Example: if et_end_value is the first lookup to return null, id still holds
    // R.id.et_end_value and the message ends with its name in package:id/et_end_value form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
