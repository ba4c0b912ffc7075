/*
 * Binds the activity_match_num_stat_detail layout: a divider, a SlidingTabLayoutFB and a ViewPager
 * under a CoordinatorLayout root. The inflate overloads inflate the layout and pass its root to
 * bind, which checks the three ids in turn and throws with the first missing id's name.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

/**
 * 统计详情
 */
public final class ActivityMatchNumStatDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * 分隔线
   */
  @NonNull
  public final View dividerView;

  /**
   * 滑动标签
   */
  @NonNull
  public final SlidingTabLayoutFB tabLayout;

  /**
   * Bound from the view_pager id.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Private, so bind is the only way in; the viewPager argument is stored as pager and divider as
   * dividerView.
   */
  private ActivityMatchNumStatDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View divider, @NonNull SlidingTabLayoutFB tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dividerView = divider;
    this.tabLayout = tabLayout;
    this.pager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchNumStatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchNumStatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so the value passed to bind is the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_match_num_stat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchNumStatDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Typed as plain View, so any view class under the divider id satisfies this lookup.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Typed lookup: a view of another class under tab_layout throws ClassCastException at this
      // assignment.
      SlidingTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMatchNumStatDetailBinding((CoordinatorLayout) rootView, divider, tabLayout,
          viewPager);
    }
    // Builds the message from the id's resource name, such as one ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
