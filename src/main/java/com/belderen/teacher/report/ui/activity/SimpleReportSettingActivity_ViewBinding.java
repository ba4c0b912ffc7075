/*
 * Binds SimpleReportSettingActivity's views from a source view. Each required view is looked up
 * and cast into the activity's field. The settings and grade containers also get debounced click
 * listeners that forward to the activity's onClick. unbind clears those fields and listeners, and
 * it may run only once.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class SimpleReportSettingActivity_ViewBinding implements Unbinder {
  private SimpleReportSettingActivity target;

  private View viewSetting;

  private View viewGrade;

  @UiThread
  public SimpleReportSettingActivity_ViewBinding(SimpleReportSettingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleReportSettingActivity_ViewBinding(final SimpleReportSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting' and method 'onClick'");
    target.mLlSetting = Utils.castView(view, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
    viewSetting = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'mLlGrade' and method 'onClick'");
    target.mLlGrade = Utils.castView(view, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleReportSettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSetting = null;
    target.mLlGrade = null;
    target.mTvGrade = null;
    target.mIvArrow = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The two views are kept only so their listeners can be removed here.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewGrade.setOnClickListener(null);
    viewGrade = null;
  }
}
