/*
 * Binds HomeworkReportActivity's view fields and sends clicks on the operation area and the
 * new-report button to its onClick. All lookups happen once in the constructor. The two clickable
 * views are held so unbind can detach their listeners before clearing every field, and a binding
 * can be unbound only once.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SegmentTabLayoutFB;

public class HomeworkReportActivity_ViewBinding implements Unbinder {
  private HomeworkReportActivity target;

  private View llOperationView;

  private View newReportView;

  @UiThread
  public HomeworkReportActivity_ViewBinding(HomeworkReportActivity target) {
    // The single-argument form binds against the window's decor view, searching the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkReportActivity_ViewBinding(final HomeworkReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, naming the
    // field in the message.
    target.mRlTabContainer = Utils.findRequiredViewAsType(source, R.id.rl_tab_container, "field 'mRlTabContainer'", RelativeLayout.class);
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSegmentTabLayout'", SegmentTabLayoutFB.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // One lookup serves as both the mLlOperation field and the click source, and the description
    // names both for error messages.
    view = Utils.findRequiredView(source, R.id.ll_operation, "field 'mLlOperation' and method 'onClick'");
    target.mLlOperation = Utils.castView(view, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);
    llOperationView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the group
    // menu or start a load twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // Only a method is bound here; the new-report button has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_new_report, "method 'onClick'");
    newReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkReportActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTabContainer = null;
    target.mSegmentTabLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.mTvToolbarTitle = null;
    target.mLlOperation = null;
    target.mTvOperation = null;
    target.mIvArrow = null;

    // Removing the listeners drops their captured reference to the activity.
    llOperationView.setOnClickListener(null);
    llOperationView = null;
    newReportView.setOnClickListener(null);
    newReportView = null;
  }
}
