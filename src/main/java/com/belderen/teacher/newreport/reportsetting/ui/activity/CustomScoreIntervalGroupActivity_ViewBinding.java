/*
 * Butter Knife binding for CustomScoreIntervalGroupActivity that fills the toolbar, toolbar title
 * and content frame fields from a source view, and nulls them again on unbind.
 */
package com.belderen.teacher.newreport.reportsetting.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomScoreIntervalGroupActivity_ViewBinding implements Unbinder {
    private CustomScoreIntervalGroupActivity target;

    @UiThread
    public CustomScoreIntervalGroupActivity_ViewBinding(CustomScoreIntervalGroupActivity target) {
        // Uses the window decor view as the search root, so all three ids must be in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomScoreIntervalGroupActivity_ViewBinding(CustomScoreIntervalGroupActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, so a layout
        // lacking any of the three views fails at bind time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomScoreIntervalGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, a second unbind throws IllegalStateException because the stored target is
        // null.
        this.target = null;

        target.mToolbar = null;
        target.mTvToolbarTitle = null;
        target.mContent = null;
    }
}
