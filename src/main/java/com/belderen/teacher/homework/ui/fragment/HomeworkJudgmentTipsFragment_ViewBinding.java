/*
 * Binds four views of HomeworkJudgmentTipsFragment and sends taps on the ll_container view to its
 * onClick, then undoes both in unbind().
 */
package com.belderen.teacher.homework.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkJudgmentTipsFragment_ViewBinding implements Unbinder {
    private HomeworkJudgmentTipsFragment target;
    private View llContainerView;

    @UiThread public HomeworkJudgmentTipsFragment_ViewBinding(final HomeworkJudgmentTipsFragment target,
            View source) {
        this.target = target;

        target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
        target.mBtnDo = Utils.findRequiredViewAsType(source, R.id.btn_do, "field 'mBtnDo'", Button.class);
        // The container is kept in a field only so unbind() can remove its listener; the
        // debouncing listener drops rapid repeat taps before they reach onClick.
        llContainerView = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
        llContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        HomeworkJudgmentTipsFragment target = this.target;
        // A second unbind() throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoading = null;
        target.mTvMessage = null;
        target.mIvLabel = null;
        target.mBtnDo = null;

        // Removing the listener releases the anonymous class's reference to the fragment.
        llContainerView.setOnClickListener(null);
        llContainerView = null;
    }
}
