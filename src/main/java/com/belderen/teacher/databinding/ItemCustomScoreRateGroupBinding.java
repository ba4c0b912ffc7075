/*
 * Binds the item_custom_score_rate_group layout, which must contain the same five child ids as
 * item_custom_score_range but has a LinearLayout as its root. The inflate overloads funnel into
 * bind. bind looks up each view once, keeps them in final fields, and throws a
 * NullPointerException naming the first id that is absent.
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

public final class ItemCustomScoreRateGroupBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this field's type fixes what the layout's top element
   * must be.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Reached only from bind, once all five views have been found.
   */
  private ItemCustomScoreRateGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomScoreRateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomScoreRateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the inflated item, while parent
    // still supplies its layout params. addView then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.item_custom_score_rate_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomScoreRateGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The views are checked in the order btn_add, btn_delete, et_end_value, et_start_value,
    // ll_container. A failure at any step exits with id set to that step's id and skips every
    // later lookup.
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

      return new ItemCustomScoreRateGroupBinding((LinearLayout) rootView, btnAdd, btnDelete,
          etEndValue, etStartValue, llContainer);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
