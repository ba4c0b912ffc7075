/*
 * Assigns the activity's toolbar, tab layout and view pager from a source view, and sets them back
 * to null on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set when it runs.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

/**
 * Binds the views of CreateHomeworkActivity by resource id and clears them again in unbind.
 */
public class CreateHomeworkActivity_ViewBinding implements Unbinder {
    private CreateHomeworkActivity target;

    @UiThread
    public CreateHomeworkActivity_ViewBinding(CreateHomeworkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateHomeworkActivity_ViewBinding(CreateHomeworkActivity target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
        // type, and the quoted field name appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateHomeworkActivity target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call hits the check above.
        this.target = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
