/*
 * Binds a header row of item_header_checked_layout and keeps typed references to its CheckBox and
 * its name label under a LinearLayout root. Callers either inflate and bind in one step or bind a
 * view they already hold. Either way each field is set exactly once, in the private constructor.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemHeaderCheckedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView name;

  private ItemHeaderCheckedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCheckedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_checked_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path even though the parameter allows null, since addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCheckedLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before the null check. A null result casts without error, so only a view of
    // another class under cb_check fails here, with ClassCastException.
    CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.cb_check);
    if (checkBox == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.cb_check)));
    }
    TextView name = (TextView) rootView.findViewById(R.id.tv_name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_name)));
    }

    return new ItemHeaderCheckedLayoutBinding((LinearLayout) rootView, checkBox, name);
  }
}
