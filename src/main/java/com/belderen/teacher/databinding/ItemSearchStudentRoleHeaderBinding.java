/*
 * Wraps the student role search header layout so callers reach its views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the layout and pass the root to
 * bind, which finds the group, name and operation text views by id and throws if any is absent.
 * The container field is never looked up: it is the root itself, cast to LinearLayout.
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

public final class ItemSearchStudentRoleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child, so
   * changing its children or layout params changes the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView operationText;

  private ItemSearchStudentRoleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvGroup, @NonNull TextView tvName,
      @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.container = container;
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
  public static ItemSearchStudentRoleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStudentRoleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the attach happens through
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_student_role_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStudentRoleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before the null check, so after a break id names the first
    // missing view in lookup order; for example, if tv_group exists but tv_name does not, the
    // message names tv_name.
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

      return new ItemSearchStudentRoleHeaderBinding((LinearLayout) rootView, container, groupText,
          nameText, operationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
