/*
 * Binds the item_img_indicator layout and keeps its index text and divider view. Both inflate
 * overloads end in bind. bind looks up the two children in order and throws with the resource name
 * of the first one missing.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemImgIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final View divider;

  private ItemImgIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull TextView indexText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.indexText = indexText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_img_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view ID reported when a required view is missing.
    int id;
    // The index text is checked first and the divider second. id is set before each lookup, so a
    // missing tv_img_index is reported even if v_divider is missing too.
    missingId: {
      id = R.id.tv_img_index;
      TextView indexText = rootView.findViewById(id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // The divider is typed as plain View, so any widget with the v_divider ID satisfies this
      // lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemImgIndicatorBinding((RelativeLayout) rootView, indexText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
