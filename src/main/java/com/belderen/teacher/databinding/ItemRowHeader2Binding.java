/*
 * Binds a two-column row header, group name and student name, from item_row_header2. inflate
 * creates the tree and optionally adds it to a parent, then calls bind. bind finds both text views
 * or throws a NullPointerException naming the first missing ID.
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

public final class ItemRowHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView studentName;

  /**
   * Both text arguments are TextViews, so swapping them in the call from bind would put the group
   * name where the student name belongs.
   */
  private ItemRowHeader2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvGroupName,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.groupName = tvGroupName;
    this.studentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the row to it happens in the next step,
    // and only when asked.
    View root = inflater.inflate(R.layout.item_row_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowHeader2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is group name, then student name. If both are missing, the message names
    // tv_group_name because the first failure breaks out.
    missingId: {
      id = R.id.tv_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws ClassCastException.
      return new ItemRowHeader2Binding((LinearLayout) rootView, groupName, studentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
