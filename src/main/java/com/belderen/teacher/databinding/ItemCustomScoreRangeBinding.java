/*
 * Inflates the item_custom_score_range layout and holds typed references to its RelativeLayout
 * root and five child views, so callers read fields instead of repeating findViewById. Both
 * inflate overloads end in bind, and bind is the only place an instance is built. If a required
 * view is missing, bind stops with a NullPointerException that names the first id it could not
 * find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCustomScoreRangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout, so a layout whose top
   * element has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null.
   */
  private ItemCustomScoreRangeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageView btnDelete, @NonNull EditText etEndValue, @NonNull EditText etStartValue,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.etEndValue = etEndValue;
    this.etStartValue = etStartValue;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomScoreRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // keeps none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomScoreRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent. The
    // parent is still used to build the root's layout params, and attaching is done by hand below
    // when asked.
    View root = inflater.inflate(R.layout.item_custom_score_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomScoreRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the fixed order btn_add, btn_delete, et_end_value, et_start_value,
    // ll_container. For example, if only et_end_value is absent, the first two lookups succeed, id
    // is left holding et_end_value, and control jumps to the throw.
    missingId: {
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

      return new ItemCustomScoreRangeBinding((RelativeLayout) rootView, btnAdd, btnDelete,
          etEndValue, etStartValue, llContainer);
    }
    // getResourceName returns the package:type/entry form, so the message says exactly which id
    // broke the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
