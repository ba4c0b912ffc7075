/*
 * Connects a HomeworkAnswerAnalysisAdapter.ViewHolder to an answer-option row. The constructor
 * looks up the option text and the count text into the holder's fields. It makes the whole row
 * layout clickable through a debouncing listener that calls the holder's onClick. unbind clears
 * the fields and the listener, and throws if called twice.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HomeworkAnswerAnalysisAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeworkAnswerAnalysisAdapter.ViewHolder target;

    private View viewItem;

    @UiThread
    public HomeworkAnswerAnalysisAdapter$ViewHolder_ViewBinding(final HomeworkAnswerAnalysisAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.mTvAnswerOption = Utils.findRequiredViewAsType(source, R.id.tv_answer_option, "field 'mTvAnswerOption'", TextView.class);
        target.mTvScoring = Utils.findRequiredViewAsType(source, R.id.tv_scoring, "field 'mTvScoring'", TextView.class);
        // The row layout is only a click source, not a field, so it is kept in viewItem for unbind
        // to detach.
        view = Utils.findRequiredView(source, R.id.ll_item_answer_analysis, "method 'onClick'");
        viewItem = view;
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
        HomeworkAnswerAnalysisAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAnswerOption = null;
        target.mTvScoring = null;

        viewItem.setOnClickListener(null);
        viewItem = null;
    }
}
