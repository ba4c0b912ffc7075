/*
 * Binds the item_column_header2 layout: a LinearLayout root with three text views, a main tv_name
 * and two sub-labels, tv_sub_name01 and tv_sub_name02. inflate and bind both produce a fully
 * populated holder or throw. The lookups run in a fixed order, and the first ID not found in the
 * hierarchy stops the binding and is named in a NullPointerException.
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

public final class ItemColumnHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * Bound from R.id.tv_sub_name01, and tvSubName02 is bound from R.id.tv_sub_name02.
   */
  @NonNull
  public final TextView tvSubName01;

  @NonNull
  public final TextView tvSubName02;

  private ItemColumnHeader2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvSubName01, @NonNull TextView tvSubName02) {
    this.root = rootView;
    this.tvName = tvName;
    this.tvSubName01 = tvSubName01;
    this.tvSubName02 = tvSubName02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemColumnHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnHeader2Binding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_column_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnHeader2Binding bind(@NonNull View rootView) {
    int id;
    // The order is tv_name, tv_sub_name01, tv_sub_name02. If the two sub-labels are both absent,
    // the message names only tv_sub_name01.
    missingId: {
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvSubName01 = rootView.findViewById(R.id.tv_sub_name01);
      if (tvSubName01 == null) {
        id = R.id.tv_sub_name01;
        break missingId;
      }
      TextView tvSubName02 = rootView.findViewById(R.id.tv_sub_name02);
      if (tvSubName02 == null) {
        id = R.id.tv_sub_name02;
        break missingId;
      }
      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new ItemColumnHeader2Binding((LinearLayout) rootView, tvName, tvSubName01,
          tvSubName02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
