/*
 * Binds the item_select_student_layout layout and exposes a CheckBox, an ImageView, a nested
 * RelativeLayout, a TextView and a divider View under a RelativeLayout root. The inflate overloads
 * create the view tree and pass its root to bind. Bind resolves all five children by ID and fails
 * on the first one that is missing. References are set once in the constructor and never change.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemSelectStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox cbStudentSelect;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout llItemContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vItemStudentListDivider;

  private ItemSelectStudentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbStudentSelect, @NonNull ImageView ivHead,
      @NonNull RelativeLayout llItemContainer, @NonNull TextView tvName,
      @NonNull View vItemStudentListDivider) {
    this.root = rootView;
    this.cbStudentSelect = cbStudentSelect;
    this.ivHead = ivHead;
    this.llItemContainer = llItemContainer;
    this.tvName = tvName;
    this.vItemStudentListDivider = vItemStudentListDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView below. A true flag
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_student_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectStudentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in declaration order, and each one sets id first, so the exception below
    // always names the first view not found.
    missingId: {
      id = R.id.cb_student_select;
      CheckBox cbStudentSelect = rootView.findViewById(id);
      if (cbStudentSelect == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      // findViewById also tests rootView itself. If the root carried this ID, the field would be
      // the root rather than a nested container.
      RelativeLayout llItemContainer = rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_item_student_list_divider;
      View vItemStudentListDivider = rootView.findViewById(id);
      if (vItemStudentListDivider == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout root is not a RelativeLayout, even
      // when every child was found.
      return new ItemSelectStudentLayoutBinding((RelativeLayout) rootView, cbStudentSelect, ivHead,
          llItemContainer, tvName, vItemStudentListDivider);
    }
    // Reached only through a break. id then holds the missing view's ID, and getResourceName gives
    // its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
