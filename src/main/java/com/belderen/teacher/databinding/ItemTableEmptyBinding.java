/*
 * Binds item_table_empty, whose root is itself a TextView, so no child lookup is needed and root
 * and content are one view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * <p>创建描述：本类用来生成绑定对象</p>
 */

public final class ItemTableEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView content;

  private ItemTableEmptyBinding(@NonNull TextView rootView, @NonNull TextView content) {
    this.root = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTableEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableEmptyBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail on, this is the only guard. A null view would otherwise
    // pass the casts below, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and root both come from this cast, so a root of any other type throws
    // ClassCastException.
    TextView content = (TextView) rootView;

    return new ItemTableEmptyBinding((TextView) rootView, content);
  }
}
