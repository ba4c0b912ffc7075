/*
 * Binds item_table_header_left_top, a RelativeLayout root holding one TextView with the id tvText.
 * It matches the column and row header bindings in shape and differs only in the layout it
 * inflates.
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

/**
 * <p>创建描述：本类用来生成绑定对象</p>
 */

public final class ItemTableHeaderLeftTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView text;

  private ItemTableHeaderLeftTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTableHeaderLeftTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableHeaderLeftTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_header_left_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableHeaderLeftTopBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole subtree, so tvText may sit at any depth under the root, not
    // only as a direct child.
    missingId: {
      id = R.id.tvText;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemTableHeaderLeftTopBinding((RelativeLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id, ending in id/tvText, so a mismatched layout is easy to trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
