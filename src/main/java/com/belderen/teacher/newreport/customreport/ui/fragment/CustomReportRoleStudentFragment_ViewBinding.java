/*
 * Looks up the tab strip and the view pager in the fragment's root view and assigns them to the
 * fragment's fields. It fails at once if either view is missing or has the wrong type. unbind
 * clears both fields, so the fragment keeps no views afterwards.
 */
package com.belderen.teacher.newreport.customreport.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * Binds the views of CustomReportRoleStudentFragment that it marks with @BindView, and clears them in unbind().
 */
public class CustomReportRoleStudentFragment_ViewBinding implements Unbinder {
    private CustomReportRoleStudentFragment target;

    @UiThread
    public CustomReportRoleStudentFragment_ViewBinding(CustomReportRoleStudentFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the view is absent or is not of the given class, and
        // names the field in its message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomReportRoleStudentFragment target = this.target;
        // target is nulled by the first unbind, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
