/*
 * Copies the container fragment's operation text, title, toolbar, tab strip and pager from the
 * inflated view into its fields, and clears them again on unbind. The constructor does every
 * lookup at once, and unbind may run only once after it.
 */
package com.belderen.teacher.tutor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

/**
 * Binds the views of TutorListContainerFragment (the ButterKnife binding for its @BindView fields).
 */
public class TutorListContainerFragment_ViewBinding implements Unbinder {
    private TutorListContainerFragment target;

    @UiThread
    public TutorListContainerFragment_ViewBinding(final TutorListContainerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or the view has
        // another type, naming the field in its message. A layout change therefore fails at
        // binding time rather than later.
        target.mTvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        target.mVpTutorPage = Utils.findRequiredViewAsType(source, R.id.vp_tutor_list_page, "field 'mVpTutorPage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorListContainerFragment target = this.target;
        // Because target is nulled on the first unbind, a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views while the fragment
        // instance lives on.
        target.mTvOperation = null;
        target.mTvToolbarTitle = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mVpTutorPage = null;
    }
}
