/*
 * Connects SelectHandOutClassActivity to its layout: it finds each bound view by id, assigns it to
 * the matching field, and routes clicks on the left bottom-bar button to the activity's onClick
 * through a debouncing listener. unbind reverses this by clearing the fields and the click
 * listener.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SelectHandOutClassActivity_ViewBinding implements Unbinder {
    private SelectHandOutClassActivity target;

    private View leftBtnView;

    @UiThread
    public SelectHandOutClassActivity_ViewBinding(SelectHandOutClassActivity target) {
        // Binds against the activity window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectHandOutClassActivity_ViewBinding(final SelectHandOutClassActivity target, View source) {
        this.target = target;

        View view;
        target.mRvHandOutClasses = Utils.findRequiredViewAsType(source, R.id.rv_hand_out_classes, "field 'mRvHandOutClasses'", RecyclerView.class);
        target.mLlSelectHandOutClassContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_hand_out_class_container, "field 'mLlSelectHandOutClassContainer'", LinearLayout.class);
        // The findRequired calls fail when a view is missing from the layout; the string names the
        // field and method for that failure message.
        view = Utils.findRequiredView(source, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn' and method 'onClick'");
        target.mTvBottomBarLeftBtn = Utils.castView(view, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn'", TextView.class);
        // Kept so unbind can remove the click listener later.
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvBottomBarRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn'", TextView.class);
        target.mRlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar_container, "field 'mRlBottomBarContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHandOutClassActivity target = this.target;
        // A second call throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHandOutClasses = null;
        target.mLlSelectHandOutClassContainer = null;
        target.mTvBottomBarLeftBtn = null;
        target.mTvBottomBarRightBtn = null;
        target.mRlBottomBarContainer = null;

        // Detaching the listener drops the listener's reference to the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
    }
}
