/*
 * Binds the item_scrollable_title2 layout, exposing its root LinearLayout and the two TextViews
 * for group name and student name. The inflate overloads build the view tree and pass it to bind.
 * bind looks up each ID in turn and constructs the binding only when both views are found. A
 * missing view ends in a NullPointerException whose message carries the resource name of the
 * absent ID.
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

public final class ItemScrollableTitle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvStudentName;

  private ItemScrollableTitle2Binding(@NonNull LinearLayout rootView,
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
  public static ItemScrollableTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollableTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root take layout params generated by that
    // parent without being added yet. Attaching happens through addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scrollable_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollableTitle2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set, so only the first missing view is
    // reported. For example, if both views are absent, the message names tv_group_name, because it
    // is checked first.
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

      return new ItemScrollableTitle2Binding((LinearLayout) rootView, tvGroupName, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
