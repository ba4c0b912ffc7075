/*
 * Binds the homework detail layout to typed, final fields for a container, a scrollable layout, a
 * sliding tab layout, four text views and a ViewPager. inflate builds the layout and hands its
 * root to bind. bind looks up the eight required children in a fixed order and throws
 * NullPointerException naming the first id it cannot find. When all are present, it stores them
 * with the root CoordinatorLayout in an instance that keeps no other state.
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
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;
import com.belderen.teacher.view.scrollablelayout.ScrollableLayout;

public final class ActivityHomeworkDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  /**
   * Tab strip of the app's own SlidingTabLayoutFB type. It sits in the same layout as viewPager,
   * but any pairing of the two is not made in this code.
   */
  @NonNull
  public final SlidingTabLayoutFB tabLayout;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHomeworkDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull ScrollableLayout scrollableLayout,
      @NonNull SlidingTabLayoutFB tabLayout, @NonNull TextView deadlineText,
      @NonNull TextView groupNameText, @NonNull TextView nameText, @NonNull TextView reportText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.scrollableLayout = scrollableLayout;
    this.tabLayout = tabLayout;
    this.deadlineText = deadlineText;
    this.groupNameText = groupNameText;
    this.nameText = nameText;
    this.reportText = reportText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout given to bind, which is the view to display.
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and its XML layout params are
    // not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent only supplies layout params. addView
    // attaches afterwards when asked, so bind always gets the root. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_homework_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is recorded before each findViewById, so the break carries the id of the view that
      // returned null. If only tv_report is missing, six checks pass and the message names
      // tv_report.
      id = R.id.ll_container;
      LinearLayout container = rootView.findViewById(R.id.ll_container);
      if (container == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(R.id.scrollableLayout);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayoutFB tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView deadlineText = rootView.findViewById(R.id.tv_deadline);
      if (deadlineText == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupNameText = rootView.findViewById(R.id.tv_group_name);
      if (groupNameText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView reportText = rootView.findViewById(R.id.tv_report);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeed. A root that is not a CoordinatorLayout makes the
      // cast throw ClassCastException.
      return new ActivityHomeworkDetailBinding((CoordinatorLayout) rootView, container,
          scrollableLayout, tabLayout, deadlineText, groupNameText, nameText, reportText, viewPager);
    }
    // Resolves the numeric id to its full package, type and entry name so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
