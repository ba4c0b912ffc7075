/*
 * Binds the item_column_header4 layout, whose LinearLayout root carries two text views, tv_name01
 * and tv_name02. inflate creates the hierarchy and optionally attaches it, then bind resolves both
 * children in order. A missing child stops the binding with a NullPointerException that names its
 * resource.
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

public final class ItemColumnHeader4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvName01;

  @NonNull
  public final TextView tvName02;

  private ItemColumnHeader4Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName01,
      @NonNull TextView tvName02) {
    this.root = rootView;
    this.tvName01 = tvName01;
    this.tvName02 = tvName02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemColumnHeader4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnHeader4Binding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the addView below attaches it on
    // request. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_column_header4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnHeader4Binding bind(@NonNull View rootView) {
    int id;
    // tv_name01 is checked first. If both are absent, tv_name02 is never looked up and the
    // exception names tv_name01.
    missingId: {
      TextView tvName01 = rootView.findViewById(R.id.tv_name01);
      if (tvName01 == null) {
        id = R.id.tv_name01;
        break missingId;
      }
      TextView tvName02 = rootView.findViewById(R.id.tv_name02);
      if (tvName02 == null) {
        id = R.id.tv_name02;
        break missingId;
      }
      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemColumnHeader4Binding((LinearLayout) rootView, tvName01, tvName02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
