/*
 * Holds typed references to the eleven named views of the activity_simple_report layout. These are
 * a toolbar, title and count text, tab and pager widgets, a download frame and a more-menu group.
 * inflate creates the view tree and passes the root to bind, which resolves each view by id in the
 * same order as the fields and stops at the first one missing. Callers get either a complete
 * binding with every field non-null or a NullPointerException naming that id, never a partial
 * object.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belderen.teacher.R;

public final class ActivitySimpleReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same CoordinatorLayout given to
   * the constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMoreMenu;

  @NonNull
  public final RelativeLayout rlTopContainer;

  /**
   * The binding only holds the TabLayout and the ViewPager2. Any linking of tabs to pages is left
   * to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreMenu;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySimpleReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flDownload, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llMoreMenu, @NonNull RelativeLayout rlTopContainer,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvCount,
      @NonNull TextView tvMore, @NonNull TextView tvMoreMenu, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flDownload = flDownload;
    this.llContainer = llContainer;
    this.llMoreMenu = llMoreMenu;
    this.rlTopContainer = rlTopContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvMore = tvMore;
    this.tvMoreMenu = tvMoreMenu;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of
    // this layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_simple_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if tab_layout and view_pager were both absent, the first four checks pass and
      // tab_layout fails fifth. tab_layout is then the only id reported.
      id = R.id.fl_download;
      FrameLayout flDownload = rootView.findViewById(id);
      if (flDownload == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_more_menu;
      LinearLayout llMoreMenu = rootView.findViewById(id);
      if (llMoreMenu == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = rootView.findViewById(id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_menu;
      TextView tvMoreMenu = rootView.findViewById(id);
      if (tvMoreMenu == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups succeeded. The cast to CoordinatorLayout still
      // throws ClassCastException if the root has another type.
      return new ActivitySimpleReportBinding((CoordinatorLayout) rootView, flDownload, llContainer,
          llMoreMenu, rlTopContainer, tabLayout, toolbar, tvCount, tvMore, tvMoreMenu,
          tvToolbarTitle, viewPager);
    }
    // id holds whichever lookup broke out of the labelled block, so the message names exactly that
    // view and no later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
