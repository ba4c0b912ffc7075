/*
 * Binds item_table_header_column, a RelativeLayout root with a single TextView under tvText. bind
 * searches once for that child and builds the binding, or throws a NullPointerException naming
 * tvText.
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

public final class ItemTableHeaderColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Public and final: callers may change the TextView's contents but cannot change which view the
   * field points to.
   */
  @NonNull
  public final TextView text;

  private ItemTableHeaderColumnBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTableHeaderColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableHeaderColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used for layout params here; the addView below does the
    // actual attaching.
    View root = inflater.inflate(R.layout.item_table_header_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableHeaderColumnBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break from this block means tvText was not found.
    missingId: {
      id = R.id.tvText;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemTableHeaderColumnBinding((RelativeLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
