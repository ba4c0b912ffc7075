/*
 * Binds the bottom bar views and content container of SmartAndSyncSelectActivity and sends clicks
 * on the left bottom-bar button to its onClick. unbind clears these fields and the listener, and
 * throws if called a second time.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SmartAndSyncSelectActivity_ViewBinding implements Unbinder {
    private SmartAndSyncSelectActivity target;
    /**
     * Kept so unbind can remove the click listener after the activity's field is cleared.
     */
    private View viewBottomBarLeftBtn;

    @UiThread
    public SmartAndSyncSelectActivity_ViewBinding(SmartAndSyncSelectActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartAndSyncSelectActivity_ViewBinding(final SmartAndSyncSelectActivity target, View source) {
        this.target = target;

        // Fetched untyped and then cast because this view is both a field and the click target.
        View view = Utils.findRequiredView(source, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn' and method 'onClick'");
        target.mTvBottomBarLeftBtn = Utils.castView(view, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn'", TextView.class);
        viewBottomBarLeftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvBottomBarRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn'", TextView.class);
        target.mRlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar_container, "field 'mRlBottomBarContainer'", RelativeLayout.class);
        // This container is what getStatusTargetView returns.
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartAndSyncSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind call reaches the exception above.
        this.target = null;

        target.mTvBottomBarLeftBtn = null;
        target.mTvBottomBarRightBtn = null;
        target.mRlBottomBarContainer = null;
        target.mLlContainer = null;

        // Removing the listener drops its reference to the activity.
        viewBottomBarLeftBtn.setOnClickListener(null);
        viewBottomBarLeftBtn = null;
    }
}
