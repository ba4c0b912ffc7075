/*
 * Binds item_scrollable_title9 to its root LinearLayout and to TextViews for group name and
 * student name. Every inflate path ends in bind. bind resolves tv_group_name, then
 * tv_student_name, and constructs the binding only after both lookups succeed. A failure raises a
 * NullPointerException naming the ID that was not found.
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

public final class ItemScrollableTitle9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvStudentName;

  private ItemScrollableTitle9Binding(@NonNull LinearLayout rootView,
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
  public static ItemScrollableTitle9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollableTitle9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from that parent while
    // leaving it unattached. When attachToParent is true, addView below attaches it and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_scrollable_title9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollableTitle9Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup records its ID and breaks to the throw, so at most one missing ID is
    // reported. If tv_group_name is missing, tv_student_name is never searched.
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

      return new ItemScrollableTitle9Binding((LinearLayout) rootView, tvGroupName, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
