/*
 * Binds the four views of the subject score group screen into the activity's fields and nulls them
 * on unbind. The one-argument form searches the window's decor view, so setContentView must
 * already have run. A missing or mistyped view makes the lookup throw, with the field name in its
 * message.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomSubjectScoreGroupActivity_ViewBinding implements Unbinder {
    private CustomSubjectScoreGroupActivity target;

    @UiThread
    public CustomSubjectScoreGroupActivity_ViewBinding(CustomSubjectScoreGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomSubjectScoreGroupActivity_ViewBinding(CustomSubjectScoreGroupActivity target, View source) {
        this.target = target;

        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomSubjectScoreGroupActivity target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips = null;
        target.mToolbar = null;
        target.mTvToolbarTitle = null;
        target.mContent = null;
    }
}
