/*
 * Connects QuestionAnalysisTestDialog to its inflated layout. The constructor looks up each
 * required view by id, stores it in the dialog's field, and sends taps on the close icon and the
 * OK button to the dialog's onClick. unbind reverses this by nulling those fields and removing
 * both listeners, and it may run only once per binding.
 */
package com.belderen.teacher.exercisebank.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.CircularProgressBar;

public class QuestionAnalysisTestDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private QuestionAnalysisTestDialog target;

    /**
     * Kept so that unbind can detach the click listeners installed below.
     */
    private View viewOk;
    private View viewClose;

    @UiThread
    public QuestionAnalysisTestDialog_ViewBinding(final QuestionAnalysisTestDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the layout lacks the id or the view
        // has another type.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgress'", CircularProgressBar.class);
        target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
        target.mLoadingMsg = Utils.findRequiredViewAsType(source, R.id.loading_msg, "field 'mLoadingMsg'", TextView.class);
        target.mEtExerciseId = Utils.findRequiredViewAsType(source, R.id.et_exercise_id, "field 'mEtExerciseId'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mTvExerciseContent = Utils.findRequiredViewAsType(source, R.id.tv_exercise_content, "field 'mTvExerciseContent'", FlexibleRichTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        // Both views share the dialog's onClick, which tells them apart by view id; the debouncing
        // listener drops a tap that follows right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAnalysisTestDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the cleanup, so a second unbind call throws instead of repeating it.
        this.target = null;

        target.mNestedScrollView = null;
        target.mProgress = null;
        target.mLlLoading = null;
        target.mLoadingMsg = null;
        target.mEtExerciseId = null;
        target.mEtPassword = null;
        target.mTvExerciseContent = null;

        // Removing the listeners drops the views' references to the anonymous classes, which hold
        // the dialog.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
