/*
 * Binds the student target-number screen layout to final public fields. The layout has a
 * LinearLayout root with a toolbar and its title text, a tips text, a tab strip, a LinearLayout
 * tab container and a ViewPager. inflate turns the layout resource into a view tree and bind
 * resolves the six children by id in a fixed order, keeping the root for getRoot(). The first id
 * that cannot be found stops binding with a NullPointerException naming it. Instances exist only
 * through bind, since the constructor is private.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.belderen.teacher.R;

public final class ActivityCustomStudentTargetNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a LinearLayout at rl_tab_container. The lookup searches the whole tree, so other views
   * are not required to be its children.
   */
  @NonNull
  public final LinearLayout rlTabContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCustomStudentTargetNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlTabContainer, @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvTips, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rlTabContainer = rlTabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomStudentTargetNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomStudentTargetNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed only for layout parameters, so the call returns the layout root. The
    // root is then added to the parent by hand when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_custom_student_target_number, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomStudentTargetNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error. If toolbar and view_pager are both missing, toolbar is
      // reported and the search stops before view_pager.
      id = R.id.rl_tab_container;
      LinearLayout rlTabContainer = rootView.findViewById(id);
      if (rlTabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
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

      // The root is cast to LinearLayout. Any other root class throws ClassCastException here,
      // after the child lookups.
      return new ActivityCustomStudentTargetNumberBinding((LinearLayout) rootView, rlTabContainer,
          tabLayout, toolbar, tvTips, tvToolbarTitle, viewPager);
    }
    // Entered only by a break, with id holding the missing view's id, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
