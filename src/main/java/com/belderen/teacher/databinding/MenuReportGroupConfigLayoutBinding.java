/*
 * Wraps the report group configuration menu, a LinearLayout root, and holds nine required
 * descendants: two LinearLayout containers, two AutoNextLineLinearLayout containers, a
 * RecyclerView and four TextViews. inflate inflates menu_report_group_config_layout and passes its
 * root to bind. bind looks each id up in a fixed order, stops at the first one that is missing and
 * throws NullPointerException with that id's resource name. Callers therefore either get every
 * field non-null or no instance at all.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public final class MenuReportGroupConfigLayoutBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final LinearLayout llBottomContainer;
  
  @NonNull
  public final LinearLayout llGradeContainer;
  
  /**
   * Typed as AutoNextLineLinearLayout, so the view under ll_grade_group_container must be of that
   * class; a mismatch fails at the assignment inside bind with ClassCastException rather than with
   * the missing-view message.
   */
  @NonNull
  public final AutoNextLineLinearLayout llGradeGroupContainer;
  
  @NonNull
  public final AutoNextLineLinearLayout llTopContainer;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final TextView tvCancel;
  
  @NonNull
  public final TextView tvGradeTitle;
  
  @NonNull
  public final TextView tvGroupTitle;
  
  @NonNull
  public final TextView tvOk;
  
  /**
   * Private, so fields are filled only by bind after every lookup succeeded; the argument order
   * here must match the order in which bind passes them.
   */
  private MenuReportGroupConfigLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llGradeContainer,
      @NonNull AutoNextLineLinearLayout llGradeGroupContainer,
      @NonNull AutoNextLineLinearLayout llTopContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvGradeTitle, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llBottomContainer = llBottomContainer;
    this.llGradeContainer = llGradeContainer;
    this.llGradeGroupContainer = llGradeGroupContainer;
    this.llTopContainer = llTopContainer;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvGradeTitle = tvGradeTitle;
    this.tvGroupTitle = tvGroupTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuReportGroupConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToParent false so the layout's root, not parent, is returned for
   * binding; parent still provides layout parameters, and when attachToParent is true it must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static MenuReportGroupConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_report_group_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReportGroupConfigLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Example: if ll_top_container and tv_ok are both absent, the first three lookups succeed,
    // ll_top_container returns null, and the block exits with id equal to R.id.ll_top_container,
    // so the message names that id and tv_ok is never looked up.
    missingId: {
      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_grade_container;
      LinearLayout llGradeContainer = rootView.findViewById(id);
      if (llGradeContainer == null) {
        break missingId;
      }

      id = R.id.ll_grade_group_container;
      AutoNextLineLinearLayout llGradeGroupContainer = rootView.findViewById(id);
      if (llGradeGroupContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      AutoNextLineLinearLayout llTopContainer = rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_grade_title;
      TextView tvGradeTitle = rootView.findViewById(id);
      if (tvGradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = rootView.findViewById(id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new MenuReportGroupConfigLayoutBinding((LinearLayout) rootView, llBottomContainer,
          llGradeContainer, llGradeGroupContainer, llTopContainer, recyclerView, tvCancel,
          tvGradeTitle, tvGroupTitle, tvOk);
    }
    // getResourceName resolves id through the root's Resources, producing the full
    // package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
