/*
 * Binds the item_scrollable_title4 layout to a root LinearLayout plus TextViews for group name and
 * student name. Inflating, with or without a parent, funnels into bind. bind resolves both IDs in
 * a fixed order and builds the binding only after both lookups succeed. If a lookup fails, it
 * throws a NullPointerException built from the missing ID's resource name.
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

public final class ItemScrollableTitle4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvStudentName;

  private ItemScrollableTitle4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupName, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollableTitle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollableTitle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent is still
    // used for layout params, and attaching is done by addView below, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scrollable_title4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollableTitle4Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup sets id and breaks to the throw after this block. Because tv_group_name is
    // checked before tv_student_name, a root lacking both reports only tv_group_name.
    missingId: {
      TextView tvGroupName = (TextView) rootView.findViewById(R.id.tv_group_name);
      if (tvGroupName == null) {
        id = R.id.tv_group_name;
        break missingId;
      }

      TextView tvStudentName = (TextView) rootView.findViewById(R.id.tv_student_name);
      if (tvStudentName == null) {
        id = R.id.tv_student_name;
        break missingId;
      }

      return new ItemScrollableTitle4Binding((LinearLayout) rootView, tvGroupName, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
