/*
 * Wraps the activity_create_homework layout and binds eight child views. These are an operation
 * icon, layout and text, a tab container, a SlidingTabLayoutFB, a Toolbar, a title TextView and a
 * ViewPager. Both inflate overloads build the tree and route it through bind. Bind looks the views
 * up in a fixed order and either returns a fully populated instance or throws naming the first
 * absent id. The CoordinatorLayout root is kept private and reached through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public final class ActivityCreateHomeworkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * operationIcon, operationLayout and operationText hold iv_operation, ll_operation and
   * tv_operation.
   */
  @NonNull
  public final ImageView operationIcon;

  @NonNull
  public final LinearLayout operationLayout;

  /**
   * tabContainer holds rl_tab_container; tabLayout, toolbar and viewPager use ids matching their
   * names, and toolbarTitleText holds tv_toolbar_title.
   */
  @NonNull
  public final RelativeLayout tabContainer;

  /**
   * SlidingTabLayoutFB is a view class of this project; the layout must declare this class or a
   * subclass under tab_layout, since findViewById's result is cast on assignment.
   */
  @NonNull
  public final SlidingTabLayoutFB tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView operationText;

  @NonNull
  public final TextView toolbarTitleText;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCreateHomeworkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivOperation, @NonNull LinearLayout llOperation,
      @NonNull RelativeLayout rlTabContainer, @NonNull SlidingTabLayoutFB tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvOperation, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.operationIcon = ivOperation;
    this.operationLayout = llOperation;
    this.tabContainer = rlTabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.operationText = tvOperation;
    this.toolbarTitleText = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params;
    // addView then attaches it only when asked, and a null parent in that case fails.
    View root = inflater.inflate(R.layout.activity_create_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of these eight lookups decides which view is reported when several are missing;
    // with tab_layout and view_pager both absent, the message names tab_layout.
    missingId: {
      id = R.id.iv_operation;
      ImageView ivOperation = rootView.findViewById(id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.rl_tab_container;
      RelativeLayout rlTabContainer = rootView.findViewById(id);
      if (rlTabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A view with this id of another type throws ClassCastException here rather than reaching
      // the null check.
      SlidingTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast of the root to CoordinatorLayout is the last point that
      // can fail.
      return new ActivityCreateHomeworkBinding((CoordinatorLayout) rootView, ivOperation,
          llOperation, rlTabContainer, tabLayout, toolbar, tvOperation, tvToolbarTitle, viewPager);
    }
    // id still holds the failed lookup's id; getResourceName expands it to "package:type/name" for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
