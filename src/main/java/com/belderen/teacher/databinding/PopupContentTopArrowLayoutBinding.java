/*
 * Binds the popup_content_top_arrow_layout layout: inflate builds the view tree, then bind looks
 * up the two arrow images and the tip text under a RelativeLayout root and keeps them in final
 * fields. Any missing child makes bind throw instead of returning a partly filled binding.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class PopupContentTopArrowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView upArrow;

  private PopupContentTopArrowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downArrow, @NonNull TextView tipText, @NonNull ImageView upArrow) {
    this.root = rootView;
    this.downArrow = downArrow;
    this.tipText = tipText;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupContentTopArrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContentTopArrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get its layout parameters from parent. When
    // attachToParent is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.popup_content_top_arrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContentTopArrowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in the order down_arrow, tip_text, up_arrow, so if both tip_text and up_arrow
      // are absent the error names tip_text.
      id = R.id.down_arrow;
      ImageView downArrow = rootView.findViewById(id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = rootView.findViewById(id);
      if (upArrow == null) {
        break missingId;
      }

      return new PopupContentTopArrowLayoutBinding((RelativeLayout) rootView, downArrow, tipText,
          upArrow);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
