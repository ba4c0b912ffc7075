/*
 * Binds a RelativeLayout student row with a selection CheckBox, a head ImageView, an inner
 * LinearLayout, class and name TextViews and a divider View. bind looks up all six children by id
 * in declaration order and builds the binding only if each one exists. The first null result jumps
 * out of the labeled block to a throw naming that id. Both inflate overloads inflate the row and
 * end in bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * ViewBinding for R.layout.item_add_student_list
 */
public final class ItemAddStudentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final TextView tvStudentClassName;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vItemStudentListDivider;

  private ItemAddStudentListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivHead, @NonNull LinearLayout llItemContainer,
      @NonNull TextView tvStudentClassName, @NonNull TextView tvStudentName,
      @NonNull View vItemStudentListDivider) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivHead = ivHead;
    this.llItemContainer = llItemContainer;
    this.tvStudentClassName = tvStudentClassName;
    this.tvStudentName = tvStudentName;
    this.vItemStudentListDivider = vItemStudentListDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddStudentListBinding bind(@NonNull View rootView) {

    int id;
    // There are six sequential lookups. If only v_item_student_list_divider is absent, the first
    // five succeed, id becomes R.id.v_item_student_list_divider, and the break leads to an
    // exception naming it.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // Found by id as a child view; the root itself is a RelativeLayout.
      id = R.id.ll_item_container;
      LinearLayout llItemContainer = rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_student_class_name;
      TextView tvStudentClassName = rootView.findViewById(id);
      if (tvStudentClassName == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.v_item_student_list_divider;
      View vItemStudentListDivider = rootView.findViewById(id);
      if (vItemStudentListDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed.
      return new ItemAddStudentListBinding((RelativeLayout) rootView, cbSelect, ivHead,
          llItemContainer, tvStudentClassName, tvStudentName, vItemStudentListDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAddStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even when not attaching. With attachToParent true,
    // it also receives the view through addView.
    View root = inflater.inflate(R.layout.item_add_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
