/*
 * Binds the number_picker_with_selector_wheel resource to its one NumberPicker.CustomEditText
 * child. inflate always adds the layout's content to a required parent and then binds that parent.
 * The parent itself therefore becomes the binding's root rather than a separate layout root.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.numberpicker.NumberPicker;

public final class NumberPickerWithSelectorWheelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPicker.CustomEditText npNumberpickerInput;

  private NumberPickerWithSelectorWheelBinding(@NonNull View rootView,
      @NonNull NumberPicker.CustomEditText npNumberpickerInput) {
    this.rootView = rootView;
    this.npNumberpickerInput = npNumberpickerInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerWithSelectorWheelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because the content is always attached to it and it becomes the
    // root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind searches the
    // parent's tree for the input view.
    inflater.inflate(R.layout.number_picker_with_selector_wheel, parent);
    return bind(parent);
  }

  @NonNull
  public static NumberPickerWithSelectorWheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.np__numberpicker_input;
      NumberPicker.CustomEditText npNumberpickerInput = rootView.findViewById(id);
      if (npNumberpickerInput == null) {
        break missingId;
      }

      return new NumberPickerWithSelectorWheelBinding(rootView, npNumberpickerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
