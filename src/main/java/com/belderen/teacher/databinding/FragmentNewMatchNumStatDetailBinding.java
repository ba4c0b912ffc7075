/*
 * Collects the views of fragment_new_match_num_stat_detail under a RelativeLayout root: two
 * LinearLayouts, a RecyclerView, a ScrollablePanel and the view under tv_empty. bind checks them
 * in declaration order and stops at the first missing one. It then passes the tv_empty view to
 * ItemTableEmptyBinding.bind, so callers reach that view's children through a nested binding. The
 * inflate overloads only produce the root and hand it to bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public final class FragmentNewMatchNumStatDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSegmentName;

  @NonNull
  public final LinearLayout llSingleContainer;

  @NonNull
  public final RecyclerView recyclerViewSingle;

  @NonNull
  public final ScrollablePanel scrollablePanel;

  /**
   * Holds a binding rather than a View, built in bind from the view found under tv_empty.
   */
  @NonNull
  public final ItemTableEmptyBinding tvEmpty;

  private FragmentNewMatchNumStatDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSegmentName, @NonNull LinearLayout llSingleContainer,
      @NonNull RecyclerView recyclerViewSingle, @NonNull ScrollablePanel scrollablePanel,
      @NonNull ItemTableEmptyBinding tvEmpty) {
    this.rootView = rootView;
    this.llSegmentName = llSegmentName;
    this.llSingleContainer = llSingleContainer;
    this.recyclerViewSingle = recyclerViewSingle;
    this.scrollablePanel = scrollablePanel;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMatchNumStatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMatchNumStatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so parent only supplies layout parameters and
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_new_match_num_stat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMatchNumStatDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_segment_name;
      LinearLayout llSegmentName = rootView.findViewById(id);
      if (llSegmentName == null) {
        break missingId;
      }

      id = R.id.ll_single_container;
      LinearLayout llSingleContainer = rootView.findViewById(id);
      if (llSingleContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_single;
      RecyclerView recyclerViewSingle = rootView.findViewById(id);
      if (recyclerViewSingle == null) {
        break missingId;
      }

      id = R.id.scrollable_panel;
      // The view under scrollable_panel must be a ScrollablePanel or a subclass, or this
      // assignment throws ClassCastException.
      ScrollablePanel scrollablePanel = rootView.findViewById(id);
      if (scrollablePanel == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // Looked up as a plain View because only its presence is checked here; its type is left to
      // ItemTableEmptyBinding.
      View tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view;
      // nothing here catches what it throws.
      ItemTableEmptyBinding binding_tvEmpty = ItemTableEmptyBinding.bind(tvEmpty);

      return new FragmentNewMatchNumStatDetailBinding((RelativeLayout) rootView, llSegmentName,
          llSingleContainer, recyclerViewSingle, scrollablePanel, binding_tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
