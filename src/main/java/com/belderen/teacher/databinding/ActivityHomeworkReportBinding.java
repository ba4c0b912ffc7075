/*
 * Binds the homework report layout, whose root is a LinearLayout, to its toolbar, tab strip, pager
 * and operation views. inflate builds the view tree and hands its root to bind. bind resolves nine
 * ids in a fixed order and builds the instance through the private constructor only when every id
 * is found. The first absent id stops the lookups and is named in a NullPointerException, so no
 * partly filled binding is ever returned.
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
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.ScrollableViewPager;
import com.belderen.teacher.view.SegmentTabLayoutFB;

public final class ActivityHomeworkReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RelativeLayout rlTabContainer;

  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNewReport;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * Reached only from bind, which passes the nine views in the same order as the fields.
   */
  private ActivityHomeworkReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llOperation, @NonNull RelativeLayout rlTabContainer,
      @NonNull SegmentTabLayoutFB tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvNewReport, @NonNull TextView tvOperation,
      @NonNull TextView tvToolbarTitle, @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llOperation = llOperation;
    this.rlTabContainer = rlTabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvNewReport = tvNewReport;
    this.tvOperation = tvOperation;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; returning root rather than parent
    // keeps bind searching from this layout's own top view.
    View root = inflater.inflate(R.layout.activity_homework_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkReportBinding bind(@NonNull View rootView) {
    int id;
    // Any break below exits to the code after this block with id still set to the lookup that
    // returned null.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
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
      SegmentTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The assignment casts to the AndroidX Toolbar, so the layout's toolbar id must refer to
      // that class or a subclass, or a ClassCastException is thrown.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_new_report;
      TextView tvNewReport = rootView.findViewById(id);
      if (tvNewReport == null) {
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
      // view_pager must be a ScrollableViewPager here; the same id name is bound as
      // CustomViewPager and ViewPager in other bindings, since each layout resolves it separately.
      ScrollableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive this layout's outermost view and
      // not one of its children.
      return new ActivityHomeworkReportBinding((LinearLayout) rootView, ivArrow, llOperation,
          rlTabContainer, tabLayout, toolbar, tvNewReport, tvOperation, tvToolbarTitle, viewPager);
    }
    // Only the first missing id is reported; if tv_operation were absent, tv_toolbar_title and
    // view_pager would not be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
