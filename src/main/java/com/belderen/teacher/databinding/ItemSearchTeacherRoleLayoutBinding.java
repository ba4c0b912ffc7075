/*
 * Wraps the teacher role search row layout in typed fields for its group, name, operation and
 * subject text views. The inflate overloads create the root, optionally attach it to parent, and
 * pass it to bind, which finds each view by id and throws naming the first one missing. There is
 * no container field here; the root is exposed only by getRoot.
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

public final class ItemSearchTeacherRoleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView operationText;

  @NonNull
  public final TextView subjectText;

  private ItemSearchTeacherRoleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroup, @NonNull TextView tvName, @NonNull TextView tvOperation,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.groupText = tvGroup;
    this.nameText = tvName;
    this.operationText = tvOperation;
    this.subjectText = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTeacherRoleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTeacherRoleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only shapes the layout params; addView below does the attaching
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_teacher_role_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTeacherRoleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block before the return, so control reaches the throw only when a lookup
    // failed, and id then holds that lookup's id.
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

      id = R.id.tv_subject;
      TextView subjectText = (TextView) rootView.findViewById(id);
      if (subjectText == null) {
        break missingId;
      }

      // ClassCastException results here if the inflated root is not a LinearLayout, regardless of
      // whether the four text views were found.
      return new ItemSearchTeacherRoleLayoutBinding((LinearLayout) rootView, groupText, nameText,
          operationText, subjectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
