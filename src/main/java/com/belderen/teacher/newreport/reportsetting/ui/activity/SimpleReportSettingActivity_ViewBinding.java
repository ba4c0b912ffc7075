/*
 * Butter Knife binding for SimpleReportSettingActivity that fills seven view fields from a source
 * view and sends clicks on the setting and grade rows to the activity's onClick through debouncing
 * listeners. The two clickable views are also kept here, so unbind can remove their listeners
 * after it nulls the activity's fields.
 */
package com.belderen.teacher.newreport.reportsetting.ui.activity;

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

    private View settingView;
    private View gradeView;

    @UiThread
    public SimpleReportSettingActivity_ViewBinding(SimpleReportSettingActivity target) {
        // The whole decor view is searched, so every bound id must be in the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleReportSettingActivity_ViewBinding(final SimpleReportSettingActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once, then cast for the field, so the stored field, the kept reference
        // and the listener owner are the same view.
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting' and method 'onClick'");
        target.mLlSetting = Utils.castView(view, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
        settingView = view;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a
        // double tap does not open a dialog or start a grade load twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onClick can switch on its id; target is
                // captured here, so the listener holds the activity until it is removed.
                target.onClick(p0);
            }
        });
        target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_grade, "field 'mLlGrade' and method 'onClick'");
        target.mLlGrade = Utils.castView(view, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
        gradeView = view;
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
        // A second unbind fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlSetting = null;
        target.mTvSetting = null;
        target.mLlGrade = null;
        target.mTvGrade = null;
        target.mIvArrow = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listeners drops their captured reference to the activity, and nulling the
        // kept views stops a repeat of this cleanup.
        settingView.setOnClickListener(null);
        settingView = null;
        gradeView.setOnClickListener(null);
        gradeView = null;
    }
}
