/*
 * Puts the tab layout, pager and selected-count label of ManuallySelectMainActivity into its
 * annotated fields, and sends taps on the label to the activity's onClick through a debouncing
 * listener. unbind nulls the fields and removes the listener, and it may run only once.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class ManuallySelectMainActivity_ViewBinding implements Unbinder {
    private ManuallySelectMainActivity target;

    /**
     * Kept so that unbind can remove the listener, which holds a reference to the activity.
     */
    private View viewSelectedExercise;

    @UiThread
    public ManuallySelectMainActivity_ViewBinding(ManuallySelectMainActivity target) {
        // Finds views under the decor view, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManuallySelectMainActivity_ViewBinding(final ManuallySelectMainActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        target.mVpManuallySelectTypes = Utils.findRequiredViewAsType(source, R.id.vp_manually_select_types, "field 'mVpManuallySelectTypes'", ViewPager.class);
        // The label is both a field and a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_selected_exercise, "field 'mTvSelectedExercise' and method 'onClick'");
        target.mTvSelectedExercise = Utils.castView(view, R.id.tv_selected_exercise, "field 'mTvSelectedExercise'", TextView.class);
        viewSelectedExercise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ManuallySelectMainActivity target = this.target;
        // The first unbind cleared target, so a second call throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mVpManuallySelectTypes = null;
        target.mTvSelectedExercise = null;

        viewSelectedExercise.setOnClickListener(null);
        viewSelectedExercise = null;

    }
}
