/*
 * Connects a HomeworkPreviewActivity to its inflated layout: the constructor looks up seven views
 * by id, stores them in the activity's fields, and attaches a debounced click listener to the
 * push-time and due-time text views that forwards taps to the activity's onClick. unbind reverses
 * this by clearing the fields and detaching both listeners, and it may be called only once per
 * binding.
 */
package com.belderen.teacher.homework.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkPreviewActivity_ViewBinding implements Unbinder {
    private HomeworkPreviewActivity target;

    @UiThread
    public HomeworkPreviewActivity_ViewBinding(HomeworkPreviewActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeworkPreviewActivity_ViewBinding(final HomeworkPreviewActivity target, View source) {
        this.target = target;

        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mLlDateTime = Utils.findRequiredViewAsType(source, R.id.ll_date_time, "field 'mLlDateTime'", LinearLayout.class);
        View view;
        // The raw view is also kept in pushTimeView, so unbind can still remove its listener after
        // the activity's field has been nulled.
        view = Utils.findRequiredView(source, R.id.tv_push_time, "field 'mTvPushDateTime' and method 'onClick'");
        target.mTvPushDateTime = Utils.castView(view, R.id.tv_push_time, "field 'mTvPushDateTime'", TextView.class);
        pushTimeView = view;
        // Both time views route to the same target.onClick with the tapped view as its argument;
        // DebouncingOnClickListener drops taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_due_time, "field 'mTvDueDateTime' and method 'onClick'");
        target.mTvDueDateTime = Utils.castView(view, R.id.tv_due_time, "field 'mTvDueDateTime'", TextView.class);
        dueTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    private View pushTimeView;
    private View dueTimeView;

    @Override
    @CallSuper
    public void unbind() {
        HomeworkPreviewActivity target = this.target;
        // A null target marks a binding that is already unbound, so a second unbind call fails
        // here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips = null;
        target.mTvGroupName = null;
        target.mLlDateTime = null;
        target.mTvPushDateTime = null;
        target.mTvDueDateTime = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        // Removing the listeners stops the views from keeping a reference back to the activity
        // through the anonymous listener classes.
        pushTimeView.setOnClickListener(null);
        pushTimeView = null;
        dueTimeView.setOnClickListener(null);
        dueTimeView = null;
    }
}
