/*
 * Wraps activity_person_report_analysis: inflate builds its view tree, and bind looks up five
 * views under the root in this order: rl_tab_container, tab_layout, toolbar, tv_toolbar_title and
 * view_pager. Each is kept in a final field beside the root LinearLayout. A missing view makes
 * bind throw before any binding exists, so a returned binding has every field set.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public final class ActivityPersonReportAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout rlTabContainer;

  @NonNull
  public final SlidingTabLayoutFB tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final MultiTouchViewPager viewPager;

  private ActivityPersonReportAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTabContainer, @NonNull SlidingTabLayoutFB tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle,
      @NonNull MultiTouchViewPager viewPager) {
    this.root = rootView;
    this.rlTabContainer = rlTabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPersonReportAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back unattached and without
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonReportAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The single addView below does
    // the attaching, so the view is added only once.
    View root = inflater.inflate(R.layout.activity_person_report_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonReportAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.rl_tab_container;
      RelativeLayout rlTabContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlTabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The cast assumes the view under tab_layout is a SlidingTabLayoutFB. A view of another
      // class under that id throws ClassCastException rather than breaking out.
      SlidingTabLayoutFB tabLayout = (SlidingTabLayoutFB) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MultiTouchViewPager viewPager = (MultiTouchViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        // Lookups stop at the first miss. If both toolbar and view_pager were absent, id would
        // hold toolbar, and only toolbar would be reported.
        break missingId;
      }

      return new ActivityPersonReportAnalysisBinding((LinearLayout) rootView, rlTabContainer,
          tabLayout, toolbar, tvToolbarTitle, viewPager);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message ends
    // with, for example, id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
