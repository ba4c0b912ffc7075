/*
 * Binds ExamFragment's toolbar, title, tab layout, pager and search icon from the inflated layout.
 * Search taps are routed through a debouncing listener to the fragment's onClick. unbind clears
 * every bound field and the click listener, and it may run only once.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class ExamFragment_ViewBinding implements Unbinder {
    private ExamFragment target;
    private View searchView;

    @UiThread
    public ExamFragment_ViewBinding(final ExamFragment target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        // The search icon is both a field and a click target. It is found once as a plain View,
        // then cast to ImageView for the field and kept as searchView so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamFragment target = this.target;
        // A null target means unbind already ran; the exception stops a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mTvToolbarTitle = null;
        target.mIvSearch = null;

        // Removing the listener drops the click listener's captured reference to the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
