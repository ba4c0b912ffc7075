/*
 * Binds item_export_radio_group_layout to typed fields for a RadioGroup and two RadioButtons under
 * a LinearLayout root. inflate builds the tree and calls bind, which resolves each child by ID
 * from the root and throws on the first missing one. Because findViewById searches the whole
 * subtree, the buttons are found even when they sit inside rgRadio.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExportRadioGroupLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbCompact;

  @NonNull
  public final RadioButton rbStandard;

  @NonNull
  public final RadioGroup rgRadio;

  private ItemExportRadioGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbCompact, @NonNull RadioButton rbStandard,
      @NonNull RadioGroup rgRadio) {
    this.rootView = rootView;
    this.rbCompact = rbCompact;
    this.rbStandard = rbStandard;
    this.rgRadio = rgRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportRadioGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are set and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportRadioGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_export_radio_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportRadioGroupLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the first view that could not be found, for the error below.
    int id;
    // Order is rb_compact, then rb_standard, then rg_radio. If rb_standard is absent, the break
    // keeps id on it and rg_radio is never searched.
    missingId: {
      id = R.id.rb_compact;
      RadioButton rbCompact = (RadioButton) rootView.findViewById(id);
      if (rbCompact == null) {
        break missingId;
      }

      id = R.id.rb_standard;
      RadioButton rbStandard = (RadioButton) rootView.findViewById(id);
      if (rbStandard == null) {
        break missingId;
      }

      id = R.id.rg_radio;
      // The group is looked up after its buttons; both buttons are already found by ID from the
      // root whether or not they are inside the group.
      RadioGroup rgRadio = (RadioGroup) rootView.findViewById(id);
      if (rgRadio == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even after all three lookups succeed.
      return new ItemExportRadioGroupLayoutBinding((LinearLayout) rootView, rbCompact, rbStandard,
          rgRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
