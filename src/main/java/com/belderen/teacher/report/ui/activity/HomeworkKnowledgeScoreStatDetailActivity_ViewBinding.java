/*
 * Binds HomeworkKnowledgeScoreStatDetailActivity's views with Butter Knife. The constructor finds
 * the tab layout, scrollable view pager, operation text, cover layout and content text under the
 * given root and stores them in the activity's fields. Clicks on tv_operation and btn_ok are
 * routed to the activity's onClick through debouncing listeners. btn_ok is wired for clicks only
 * and has no activity field. unbind may run once: it clears the activity's fields, then detaches
 * both listeners through the views kept in this object.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.ScrollableViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class HomeworkKnowledgeScoreStatDetailActivity_ViewBinding implements Unbinder {
    private HomeworkKnowledgeScoreStatDetailActivity target;

    @UiThread
    public HomeworkKnowledgeScoreStatDetailActivity_ViewBinding(HomeworkKnowledgeScoreStatDetailActivity target) {
        // Uses the window decor view as root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeworkKnowledgeScoreStatDetailActivity_ViewBinding(final HomeworkKnowledgeScoreStatDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the layout or the view has the
        // wrong type, and the message names the field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ScrollableViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        // Kept so unbind can remove the listener after the activity's mTvOperation is nulled.
        tvOperationButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'mLlCover'", LinearLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // btn_ok is looked up only to attach its click listener; the view is kept in okButton for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        okButton = view;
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
        HomeworkKnowledgeScoreStatDetailActivity target = this.target;
        // The first unbind clears target, so any later call throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvOperation = null;
        target.mLlCover = null;
        target.mTvContent = null;

        // Listeners are detached through the stored views because the activity's fields are
        // already null at this point.
        tvOperationButton.setOnClickListener(null);
        tvOperationButton = null;
        okButton.setOnClickListener(null);
        okButton = null;
    }

    private View tvOperationButton;
    private View okButton;
}
