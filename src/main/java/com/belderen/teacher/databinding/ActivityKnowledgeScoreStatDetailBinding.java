/*
 * Gives typed access to the activity_knowledge_score_stat_detail layout, whose CoordinatorLayout
 * root holds five required views: a CustomTextView, a LinearLayout, a SlidingTabLayoutFB, a
 * TextView and a ScrollableViewPager. Every inflate path ends in bind, which resolves each view
 * once and keeps it in a public final field. Callers then use those fields instead of calling
 * findViewById.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomTextView;
import com.belderen.teacher.view.ScrollableViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public final class ActivityKnowledgeScoreStatDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomTextView btnOk;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final SlidingTabLayoutFB tabLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ScrollableViewPager viewPager;

  private ActivityKnowledgeScoreStatDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomTextView btnOk, @NonNull LinearLayout llCover,
      @NonNull SlidingTabLayoutFB tabLayout, @NonNull TextView tvContent,
      @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llCover = llCover;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeScoreStatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeScoreStatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and parent only informs its layout parameters.
    // attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_knowledge_score_stat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeScoreStatDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block and is reported by its ID.
    int id;
    // Checks stop at the first missing view in this order. A layout lacking both tab_layout and
    // view_pager reports tab_layout, and view_pager is never searched.
    missingId: {
      id = R.id.btn_ok;
      CustomTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = rootView.findViewById(id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException even though every lookup succeeded.
      return new ActivityKnowledgeScoreStatDetailBinding((CoordinatorLayout) rootView, btnOk,
          llCover, tabLayout, tvContent, viewPager);
    }
    // getResourceName maps the failing ID to a name such as package:id/btn_ok, so the exception
    // points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
