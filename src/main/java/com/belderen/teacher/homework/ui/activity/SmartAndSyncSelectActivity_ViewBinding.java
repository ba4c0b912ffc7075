/*
 * Binds SmartAndSyncSelectActivity's bottom-bar views and outer container to its fields and sends
 * taps on the left button to the activity's onClick. Only that button gets a listener, so it is
 * the only view kept for unbind. unbind clears all four fields, detaches the listener and throws
 * if called twice.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SmartAndSyncSelectActivity_ViewBinding implements Unbinder {
    private SmartAndSyncSelectActivity target;

    /**
     * Held only so unbind can remove the click listener after the field on the activity has been
     * nulled.
     */
    private View bottomBarLeftView;

    @UiThread
    public SmartAndSyncSelectActivity_ViewBinding(SmartAndSyncSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartAndSyncSelectActivity_ViewBinding(final SmartAndSyncSelectActivity target, View source) {
        this.target = target;


        View view;
        // The lookup fails with this description if the layout lacks the id, so the bottom bar
        // must exist in the activity layout.
        view = Utils.findRequiredView(source, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn' and method 'onClick'");
        target.mTvBottomBarLeftBtn = Utils.castView(view, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn'", TextView.class);
        bottomBarLeftView = view;
        // Debounced so a fast double tap does not launch the count screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The right button and containers are bound without handlers; the activity only changes
        // their visibility.
        target.mTvBottomBarRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn'", TextView.class);
        target.mRlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar_container, "field 'mRlBottomBarContainer'", RelativeLayout.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so the second call throws instead of clearing
        // twice.
        SmartAndSyncSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvBottomBarLeftBtn = null;
        target.mTvBottomBarRightBtn = null;
        target.mRlBottomBarContainer = null;
        target.mLlContainer = null;

        bottomBarLeftView.setOnClickListener(null);
        bottomBarLeftView = null;
    }
}
