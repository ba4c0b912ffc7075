/*
 * Binds the fragment_batch_compare_exam layout, whose root must be a LinearLayout, to ten typed
 * child views, from a save button to several text labels. The inflate overloads create the tree
 * and pass its root to bind. bind looks up all ten children in alphabetical id order and builds
 * the binding only if every one exists. Callers get the root from getRoot and the children through
 * final public fields that never change after construction.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentBatchCompareExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as a plain View, so any view class placed under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvResetDefault;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private; bind is the only caller, and by the time it runs all ten references have been checked
   * for null.
   */
  private FragmentBatchCompareExamBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull View divider, @NonNull ImageView ivArrow, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llSubject, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvModify, @NonNull TextView tvResetDefault,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.llContainer = llContainer;
    this.llSubject = llSubject;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.tvModify = tvModify;
    this.tvResetDefault = tvResetDefault;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchCompareExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchCompareExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params the inflater creates; the root is attached solely
    // by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batch_compare_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchCompareExamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_save;
      // Each lookup's result is assigned to a concrete widget type, so a view under btn_save that
      // is not a Button fails with a cast error rather than being treated as missing.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider;
      // Lookups cover rootView and all of its descendants, so these ids may sit at any depth under
      // the root.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = rootView.findViewById(id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // The result must be a RelativeLayout even though the root and most containers here are
      // LinearLayouts; the two types are not interchangeable in this assignment.
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_reset_default;
      TextView tvResetDefault = rootView.findViewById(id);
      if (tvResetDefault == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the root only; a root of any other type throws
      // ClassCastException even when all ten children are present.
      return new FragmentBatchCompareExamBinding((LinearLayout) rootView, btnSave, divider, ivArrow,
          llContainer, llSubject, recyclerView, rlBottom, tvModify, tvResetDefault, tvSubject);
    }
    // Lookups run in a fixed order, so a layout missing both iv_arrow and tv_modify reports only
    // iv_arrow, the earlier one. Fixing that one and binding again would then report tv_modify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
