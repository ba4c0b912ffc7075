/*
 * Wraps the item_knowledge_name resource in a holder for its LinearLayout root, the ImageView
 * ivLeftIcon and the TextView tvName. Callers inflate a new tree, optionally attaching it, or bind
 * an existing one. Both routes resolve the two children by id and throw with the first missing id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemKnowledgeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView tvName;

  private ItemKnowledgeNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching so that the returned view is the item root, not the
   * parent. Any attaching is then done by hand with addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemKnowledgeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // iv_left_icon is checked before tv_name. If both are absent, the exception names
      // iv_left_icon.
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a different root type fails with
      // ClassCastException.
      return new ItemKnowledgeNameBinding((LinearLayout) rootView, ivLeftIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
