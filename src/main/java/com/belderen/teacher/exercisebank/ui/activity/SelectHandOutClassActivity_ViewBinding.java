/*
 * Binds the views of SelectHandOutClassActivity into its fields and routes clicks on the bottom
 * bar's left button to the activity's onClick, and unbind undoes both. Each view is looked up
 * once, in the constructor, from a root view, so the layout must already be in place.
 * ButterKnife's Utils fails with an error naming the field when a required view is absent. unbind
 * may run only once, and afterwards the activity's view fields are null.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SelectHandOutClassActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and uses that null to detect a second call.
     */
    private SelectHandOutClassActivity target;
    /**
     * Holds the clickable view separately so unbind can still remove its listener after clearing
     * the activity's field.
     */
    private View viewBottomBarLeftBtn;

    @UiThread
    public SelectHandOutClassActivity_ViewBinding(SelectHandOutClassActivity target) {
        // Searches from the window's decor view, so this form works only after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectHandOutClassActivity_ViewBinding(final SelectHandOutClassActivity target, View source) {
        this.target = target;

        target.mRvHandOutClasses = Utils.findRequiredViewAsType(source, R.id.rv_hand_out_classes, "field 'mRvHandOutClasses'", RecyclerView.class);
        target.mLlSelectHandOutClassContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_hand_out_class_container, "field 'mLlSelectHandOutClassContainer'", LinearLayout.class);
        // Fetched untyped first because this one view both fills a field and gets the click
        // listener; the typed cast follows.
        View view = Utils.findRequiredView(source, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn' and method 'onClick'");
        target.mTvBottomBarLeftBtn = Utils.castView(view, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn'", TextView.class);
        viewBottomBarLeftBtn = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvBottomBarRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn'", TextView.class);
        target.mRlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar_container, "field 'mRlBottomBarContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHandOutClassActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so calling unbind again reaches the exception above.
        this.target = null;

        target.mRvHandOutClasses = null;
        target.mLlSelectHandOutClassContainer = null;
        target.mTvBottomBarLeftBtn = null;
        target.mTvBottomBarRightBtn = null;
        target.mRlBottomBarContainer = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        viewBottomBarLeftBtn.setOnClickListener(null);
        viewBottomBarLeftBtn = null;
    }
}
