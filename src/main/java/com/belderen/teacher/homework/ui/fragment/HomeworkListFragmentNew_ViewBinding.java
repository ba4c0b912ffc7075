/*
 * Binds six views to HomeworkListFragmentNew's fields and routes clicks on the refresh icon to the
 * fragment's OnClick. unbind sets those fields back to null and removes the click listener. Each
 * lookup throws if its view is missing from the layout or has a different type.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkListFragmentNew_ViewBinding implements Unbinder {
    private HomeworkListFragmentNew target;

    private View refreshListView;

    @UiThread
    public HomeworkListFragmentNew_ViewBinding(final HomeworkListFragmentNew target, View source) {
        this.target = target;

        View view;
        target.mRvHomeworkList = Utils.findRequiredViewAsType(source, R.id.rv_homework_list, "field 'mRvHomeworkList'", RecyclerView.class);
        target.mSrlHomeworkList = Utils.findRequiredViewAsType(source, R.id.srl_homework_list, "field 'mSrlHomeworkList'", SwipeRefreshLayout.class);
        target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
        target.mLlSelectedTimeBar = Utils.findRequiredViewAsType(source, R.id.ll_selected_time_bar, "field 'mLlSelectedTimeBar'", LinearLayout.class);
        target.mPbWaiting = Utils.findRequiredViewAsType(source, R.id.pb_waiting, "field 'mPbWaiting'", ProgressBar.class);
        // The lookup message names both the field and the OnClick method, because this one view
        // serves both.
        view = Utils.findRequiredView(source, R.id.iv_refresh_list, "field 'mIvRefreshList' and method 'OnClick'");
        target.mIvRefreshList = Utils.castView(view, R.id.iv_refresh_list, "field 'mIvRefreshList'", ImageView.class);
        // The view is kept in this class so that unbind can remove its listener after the target's
        // field has been cleared.
        refreshListView = view;
        // ButterKnife's debouncing listener drops a further click that arrives before the previous
        // one has been handled, so quick double taps on the icon call OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkListFragmentNew target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHomeworkList = null;
        target.mSrlHomeworkList = null;
        target.mTvSelectedTime = null;
        target.mLlSelectedTimeBar = null;
        target.mPbWaiting = null;
        target.mIvRefreshList = null;

        // The anonymous listener holds the fragment, so removing it stops the refresh view from
        // keeping the fragment reachable.
        refreshListView.setOnClickListener(null);
        refreshListView = null;
    }
}
