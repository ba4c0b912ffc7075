/*
 * Wraps one inflated menu layout whose root is a LinearLayout and holds its five required child
 * views in public final fields, so callers can use them without further lookups. Both inflate
 * overloads end in bind, which finds each child by id and either builds the binding or throws if
 * one is absent. The inflater is told not to attach, and attachment is done by hand afterward, so
 * the returned root is the layout's own root and not the parent.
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
import com.belderen.teacher.view.SegmentTabLayoutFB;

public final class MenuChooseQuestionLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llDoNotTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final TextView tvTips;

  private MenuChooseQuestionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llColor, @NonNull LinearLayout llDoNotTips,
      @NonNull RecyclerView recyclerView, @NonNull SegmentTabLayoutFB tabLayout,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llColor = llColor;
    this.llDoNotTips = llDoNotTips;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuChooseQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuChooseQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's LayoutParams from parent
    // while still returning the layout's own root. When attachToParent is true, parent must be
    // non-null, because it is dereferenced on the next line.
    View root = inflater.inflate(R.layout.menu_choose_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuChooseQuestionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_color;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_do_not_tips;
      LinearLayout llDoNotTips = rootView.findViewById(id);
      if (llDoNotTips == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child id was found.
      return new MenuChooseQuestionLayoutBinding((LinearLayout) rootView, llColor, llDoNotTips,
          recyclerView, tabLayout, tvTips);
    }
    // Reached only through a break, so id holds the first missing id in lookup order. For example,
    // if both tab_layout and tv_tips are absent, the message names tab_layout. getResourceName
    // gives the full package:type/entry name, not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
