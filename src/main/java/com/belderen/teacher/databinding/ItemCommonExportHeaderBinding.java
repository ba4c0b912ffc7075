/*
 * Binds R.layout.item_common_export_header, whose LinearLayout root must contain a View with ID
 * line, an AutoNextLineLinearLayout ll_container and the TextViews tv_new, tv_old and tv_title.
 * inflate creates the tree and passes it to bind, which resolves these five IDs in that order.
 * bind throws a NullPointerException naming the first absent one; otherwise it returns a binding
 * whose fields are all set.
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
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public final class ItemCommonExportHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so any widget type under ID line binds.
   */
  @NonNull
  public final View line;

  /**
   * Typed as AutoNextLineLinearLayout, so a different view class under ll_container fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final AutoNextLineLinearLayout llContainer;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonExportHeaderBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull AutoNextLineLinearLayout llContainer, @NonNull TextView tvNew,
      @NonNull TextView tvOld, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llContainer = llContainer;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonExportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonExportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the root itself reaches bind; a true attachToParent then adds it via
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_common_export_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonExportHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_old is missing, line, ll_container and tv_new are found, id is R.id.tv_old at
    // the break and tv_title is not looked up.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_container;
      AutoNextLineLinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = rootView.findViewById(id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCommonExportHeaderBinding((LinearLayout) rootView, line, llContainer, tvNew,
          tvOld, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
