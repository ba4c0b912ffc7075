/*
 * Binds the no-score detail activity's views by id and routes clicks on the toggle and on the
 * cover's OK button to its onClick. Both click views are kept in fields so unbind can remove their
 * listeners. unbind also nulls the five view fields, and it can run only once.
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

public class HomeworkQuestionNoScoreStatDetailActivity_ViewBinding implements Unbinder {
    private HomeworkQuestionNoScoreStatDetailActivity activity;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View operationView;
    private View okView;
    @UiThread
    public HomeworkQuestionNoScoreStatDetailActivity_ViewBinding(HomeworkQuestionNoScoreStatDetailActivity activity) {
        // Searches from the decor view, so the activity's content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HomeworkQuestionNoScoreStatDetailActivity_ViewBinding(final HomeworkQuestionNoScoreStatDetailActivity activity, View source) {
        this.activity = activity;

        activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayoutFB.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ScrollableViewPager.class);

        // The toggle view is found once and used both for the mTvOperation field and for the click
        // listener; the cast throws if it is not a TextView.
        View operationView = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onClick'");
        activity.mTvOperation = Utils.castView(operationView, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
        this.operationView = operationView;
        // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
        // thread, so a double tap within the same frame only toggles once.
        operationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.mLlCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'mLlCover'", LinearLayout.class);
        activity.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);

        // The OK button has no field; it is looked up only to attach the listener.
        View okView = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        this.okView = okView;
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeworkQuestionNoScoreStatDetailActivity target = this.activity;
        // Throws on a second unbind because the activity reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvOperation = null;
        target.mLlCover = null;
        target.mTvContent = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        operationView.setOnClickListener(null);
        operationView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
