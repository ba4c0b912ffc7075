/*
 * Binds the item_cell_layout4 layout, a LinearLayout root with two required TextViews,
 * tvHtSchoolNo and tvSchoolNo. Inflating routes through bind. Bind looks up both views in order
 * and builds the binding only when both are present, otherwise it throws an exception naming the
 * first missing ID.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCellLayout4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHtSchoolNo;

  @NonNull
  public final TextView tvSchoolNo;

  private ItemCellLayout4Binding(@NonNull LinearLayout rootView, @NonNull TextView tvHtSchoolNo,
      @NonNull TextView tvSchoolNo) {
    this.rootView = rootView;
    this.tvHtSchoolNo = tvHtSchoolNo;
    this.tvSchoolNo = tvSchoolNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false builds the right layout parameters and still returns
    // the layout root. The optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cell_layout4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellLayout4Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Example: if tv_ht_school_no is missing, the block is left at once with id equal to
    // R.id.tv_ht_school_no, and tv_school_no is not checked.
    missingId: {
      id = R.id.tv_ht_school_no;
      TextView tvHtSchoolNo = (TextView) rootView.findViewById(id);
      if (tvHtSchoolNo == null) {
        break missingId;
      }

      id = R.id.tv_school_no;
      TextView tvSchoolNo = (TextView) rootView.findViewById(id);
      if (tvSchoolNo == null) {
        break missingId;
      }

      // The root is cast unchecked here, so a non-LinearLayout root throws a ClassCastException
      // instead of the missing-view exception.
      return new ItemCellLayout4Binding((LinearLayout) rootView, tvHtSchoolNo, tvSchoolNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
