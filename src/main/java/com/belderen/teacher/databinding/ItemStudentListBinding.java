/*
 * Holds typed references to R.layout.item_student_list: a RelativeLayout root and ten required
 * descendants, including image, text, container and plain View children. Both inflate overloads
 * create the tree and pass the root to bind. bind resolves the ten ids in declaration order and
 * stops at the first absent one, throwing a NullPointerException with that id's resource name, so
 * a returned holder never has a null field.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemStudentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed RelativeLayout because bind assigns the view with id ll_item_container to this type. A
   * view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llItemContainer;

  @NonNull
  public final LinearLayout llStudentInfo;

  @NonNull
  public final RelativeLayout rlStdInfoContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStdListActivate;

  @NonNull
  public final TextView tvStdListPhone;

  @NonNull
  public final TextView tvStudentSelected;

  /**
   * Typed as plain View, so any view class with this id is accepted; only its presence is checked.
   */
  @NonNull
  public final View vItemStudentListDivider;

  @NonNull
  public final View vStudentSelected;

  private ItemStudentListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull RelativeLayout llItemContainer, @NonNull LinearLayout llStudentInfo,
      @NonNull RelativeLayout rlStdInfoContainer, @NonNull TextView tvName,
      @NonNull TextView tvStdListActivate, @NonNull TextView tvStdListPhone,
      @NonNull TextView tvStudentSelected, @NonNull View vItemStudentListDivider,
      @NonNull View vStudentSelected) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llItemContainer = llItemContainer;
    this.llStudentInfo = llStudentInfo;
    this.rlStdInfoContainer = rlStdInfoContainer;
    this.tvName = tvName;
    this.tvStdListActivate = tvStdListActivate;
    this.tvStdListPhone = tvStdListPhone;
    this.tvStudentSelected = tvStudentSelected;
    this.vItemStudentListDivider = vItemStudentListDivider;
    this.vStudentSelected = vStudentSelected;
  }

  /**
   * Returns the exact view bind received, so it is the one to add to a parent when inflating
   * detached.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this item's root rather than parent; the
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_student_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message if it is missing.
    int id;
    // There are up to ten lookups. If v_student_selected alone is missing, nine views are found
    // and discarded before the throw, and the message names v_student_selected.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      RelativeLayout llItemContainer = rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_student_info;
      LinearLayout llStudentInfo = rootView.findViewById(id);
      if (llStudentInfo == null) {
        break missingId;
      }

      id = R.id.rl_std_info_container;
      RelativeLayout rlStdInfoContainer = rootView.findViewById(id);
      if (rlStdInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_std_list_activate;
      TextView tvStdListActivate = rootView.findViewById(id);
      if (tvStdListActivate == null) {
        break missingId;
      }

      id = R.id.tv_std_list_phone;
      TextView tvStdListPhone = rootView.findViewById(id);
      if (tvStdListPhone == null) {
        break missingId;
      }

      id = R.id.tv_student_selected;
      TextView tvStudentSelected = rootView.findViewById(id);
      if (tvStudentSelected == null) {
        break missingId;
      }

      id = R.id.v_item_student_list_divider;
      View vItemStudentListDivider = rootView.findViewById(id);
      if (vItemStudentListDivider == null) {
        break missingId;
      }

      id = R.id.v_student_selected;
      View vStudentSelected = rootView.findViewById(id);
      if (vStudentSelected == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemStudentListBinding((RelativeLayout) rootView, ivHead, llItemContainer,
          llStudentInfo, rlStdInfoContainer, tvName, tvStdListActivate, tvStdListPhone,
          tvStudentSelected, vItemStudentListDivider, vStudentSelected);
    }
    // id still holds the failed lookup's id here, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
