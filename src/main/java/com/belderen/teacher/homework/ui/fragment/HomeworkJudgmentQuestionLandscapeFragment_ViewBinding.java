/*
 * Binds five views of the landscape judgment question fragment from an inflated layout into its
 * fields, and unbind() nulls them again so the fragment stops holding those views.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkJudgmentQuestionLandscapeFragment_ViewBinding implements Unbinder {
    private HomeworkJudgmentQuestionLandscapeFragment target;

    /**
     * Each lookup throws an IllegalStateException naming the field if source has no view with that
     * id, so the layout must contain all five ids.
     */
    @UiThread public HomeworkJudgmentQuestionLandscapeFragment_ViewBinding(
            HomeworkJudgmentQuestionLandscapeFragment target, View source) {
        this.target = target;

        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
        target.mTvNotDoLabel = Utils.findRequiredViewAsType(source, R.id.tv_not_do_label, "field 'mTvNotDoLabel'", TextView.class);
    }

    @Override @CallSuper public void unbind() {
        HomeworkJudgmentQuestionLandscapeFragment target = this.target;
        // A second unbind() throws instead of doing nothing, because target is cleared on the
        // first call and the binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlContainer = null;
        target.progressBar = null;
        target.mTvTips = null;
        target.mIvLabel = null;
        target.mTvNotDoLabel = null;
    }
}
