/*
 * Binds R.layout.item_column_header9, exposing the TextViews tv_name01 and tv_name02 inside its
 * LinearLayout root. bind looks them up in that order and throws a NullPointerException naming the
 * first one absent; inflate creates the tree and funnels it through bind.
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

public final class ItemColumnHeader9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName01;

  @NonNull
  public final TextView tvName02;

  private ItemColumnHeader9Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName01,
      @NonNull TextView tvName02) {
    this.rootView = rootView;
    this.tvName01 = tvName01;
    this.tvName02 = tvName02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given LayoutParams from a container.
   */
  @NonNull
  public static ItemColumnHeader9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnHeader9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_column_header9, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnHeader9Binding bind(@NonNull View rootView) {
    int id;
    // If tv_name01 is found but tv_name02 is not, id holds R.id.tv_name02 at the break and the
    // message names it.
    missingId: {
      id = R.id.tv_name01;
      TextView tvName01 = rootView.findViewById(id);
      if (tvName01 == null) {
        break missingId;
      }

      id = R.id.tv_name02;
      TextView tvName02 = rootView.findViewById(id);
      if (tvName02 == null) {
        break missingId;
      }

      return new ItemColumnHeader9Binding((LinearLayout) rootView, tvName01, tvName02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
