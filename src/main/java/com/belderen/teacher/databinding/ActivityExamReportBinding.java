/*
 * Wraps the exam report screen layout, whose root is a LinearLayout. Its toolbar, a
 * SegmentTabLayout, a ScrollableViewPager and several text and image views are exposed as final
 * fields. Both inflate overloads build the tree from R.layout.activity_exam_report and pass it to
 * bind. bind checks eight ids in order and either returns a binding or throws naming the first one
 * absent. A tree inflated elsewhere can go to bind directly.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.view.ScrollableViewPager;

public final class ActivityExamReportBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout after all eight children are found, so a tree with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.iv_arrow. Several fields here drop the id's type prefix (iv_, rl_, tv_), so look
   * them up by id rather than by field name.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView newReportText;

  @NonNull
  public final TextView operationText;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * Arguments are positional. Three of them are TextViews, so reordering those at the call in bind
   * would swap fields without a compile error.
   */
  private ActivityExamReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlTabContainer, @NonNull SegmentTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvNewReport, @NonNull TextView tvOperation,
      @NonNull TextView tvToolbarTitle, @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.arrow = ivArrow;
    this.tabContainer = rlTabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.newReportText = tvNewReport;
    this.operationText = tvOperation;
    this.toolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so parent only supplies layout parameters. With attachToParent true,
   * parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityExamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if iv_arrow and rl_tab_container are found but tab_layout is not, id still holds
   * R.id.tab_layout at the break and the message names it. Later ids are never searched.
   */
  @NonNull
  public static ActivityExamReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_tab_container;
      RelativeLayout rlTabContainer = rootView.findViewById(id);
      if (rlTabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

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
      ScrollableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityExamReportBinding((LinearLayout) rootView, ivArrow, rlTabContainer,
          tabLayout, toolbar, tvNewReport, tvOperation, tvToolbarTitle, viewPager);
    }
    // Resolves the id to its full resource name for the exception, so no partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
