/*
 * Wraps the student role search row layout in typed fields for its group, name and operation text
 * views. The inflate overloads create the root without attaching it, optionally add it to parent,
 * and hand it to bind. Unlike the header binding, this one has no container field, so the root is
 * reachable only through getRoot.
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

public final class ItemSearchStudentRoleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView operationText;

  private ItemSearchStudentRoleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroup, @NonNull TextView tvName, @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.groupText = tvGroup;
    this.nameText = tvName;
    this.operationText = tvOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStudentRoleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStudentRoleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent only provides layout params; with attachToParent
    // true, addView is called on parent, so it must not be null.
    View root = inflater.inflate(R.layout.item_search_student_role_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStudentRoleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means all three views were found; any break skips the return
    // and falls through to the throw, which turns the last assigned id into its resource name.
    missingId: {
      id = R.id.tv_group;
      TextView groupText = (TextView) rootView.findViewById(id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView operationText = (TextView) rootView.findViewById(id);
      if (operationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all three text views were found.
      return new ItemSearchStudentRoleLayoutBinding((LinearLayout) rootView, groupText, nameText,
          operationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
