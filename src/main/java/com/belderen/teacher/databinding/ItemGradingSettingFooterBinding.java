/*
 * Binds the item_grading_setting_footer layout, whose root is itself a single TextView exposed as
 * add.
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

public final class ItemGradingSettingFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView add;

  private ItemGradingSettingFooterBinding(@NonNull TextView rootView, @NonNull TextView add) {
    this.rootView = rootView;
    // add and rootView hold the same object, so changes made through either field affect the one
    // view.
    this.add = add;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradingSettingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradingSettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grading_setting_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradingSettingFooterBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, this one does no id lookup; it rejects a null root
    // explicitly, naming the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a TextView; otherwise a ClassCastException is
    // thrown.
    TextView add = (TextView) rootView;

    return new ItemGradingSettingFooterBinding((TextView) rootView, add);
  }
}
