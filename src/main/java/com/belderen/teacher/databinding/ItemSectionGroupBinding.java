/*
 * Wraps the section group layout, exposing an add button held as a TextView, a delete button held
 * as an ImageView, start and end value inputs, and an inner container. inflate builds the layout
 * and passes the root to bind, which finds the five views by id and throws naming the first one
 * absent. Unlike the header bindings, container here is found by id rather than being the root.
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

public final class ItemSectionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final EditText endValueInput;

  @NonNull
  public final EditText startValueInput;

  /**
   * Found by searching ll_container, so it is a separate view from the root unless the root itself
   * carries that id, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout container;

  private ItemSectionGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageView btnDelete, @NonNull EditText etEndValue, @NonNull EditText etStartValue,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.addButton = btnAdd;
    this.deleteButton = btnDelete;
    this.endValueInput = etEndValue;
    this.startValueInput = etStartValue;
    this.container = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so parent only provides layout params; addView does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_section_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its null check, so a break leaves id naming the missing view; if
    // btn_add and btn_delete exist but et_end_value does not, the message names et_end_value.
    missingId: {
      id = R.id.btn_add;
      TextView addButton = (TextView) rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView deleteButton = (ImageView) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.et_end_value;
      EditText endValueInput = (EditText) rootView.findViewById(id);
      if (endValueInput == null) {
        break missingId;
      }

      id = R.id.et_start_value;
      EditText startValueInput = (EditText) rootView.findViewById(id);
      if (startValueInput == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new ItemSectionGroupBinding((LinearLayout) rootView, addButton, deleteButton,
          endValueInput, startValueInput, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
