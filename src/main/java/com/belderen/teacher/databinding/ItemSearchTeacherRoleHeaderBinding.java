/*
 * Wraps the teacher role search header layout, which has the student header's group, name and
 * operation text views plus a subject text view. inflate builds the layout and passes the root to
 * bind, which looks up the four text views by id in a fixed order and throws on the first one
 * missing. The container field is the root itself rather than a child found by id.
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

public final class ItemSearchTeacherRoleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same view as rootView, since bind assigns the cast root directly, so anything
   * done to container is done to the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView operationText;

  @NonNull
  public final TextView subjectText;

  private ItemSearchTeacherRoleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvGroup, @NonNull TextView tvName,
      @NonNull TextView tvOperation, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.container = container;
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
  public static ItemSearchTeacherRoleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTeacherRoleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout params from parent; attachment then
    // depends on addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_teacher_role_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTeacherRoleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order group, name, operation, subject, and id keeps the last one tried;
    // if only tv_subject is absent, the exception message names tv_subject.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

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

      return new ItemSearchTeacherRoleHeaderBinding((LinearLayout) rootView, container, groupText,
          nameText, operationText, subjectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
