/*
 * Binds WrongQuestionDetailStatFragment's four @BindView fields to views in its layout and sends
 * taps on tv_more to the fragment's onClick. The constructor assigns every field before returning.
 * unbind nulls those fields, removes the click listener and fails if it is called a second time.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class WrongQuestionDetailStatFragment_ViewBinding implements Unbinder {
    private WrongQuestionDetailStatFragment target;

    private View moreView;

    @UiThread
    public WrongQuestionDetailStatFragment_ViewBinding(final WrongQuestionDetailStatFragment target, View source) {
        this.target = target;

        View view;
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mTvExerciseContent = Utils.findRequiredViewAsType(source, R.id.tv_exercise_content, "field 'mTvExerciseContent'", FlexibleRichTextView.class);
        // A single lookup of tv_more serves both the mTvMore field and the click binding. castView
        // then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RecyclerView is bound last. A missing id here makes the constructor fail even though
        // the listener above is already installed.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the bound views can still be
        // nulled on it. A null target means bindings were already cleared.
        WrongQuestionDetailStatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mNestedScrollView = null;
        target.mTvExerciseContent = null;
        target.mTvMore = null;
        target.mRecyclerView = null;

        moreView.setOnClickListener(null);
        moreView = null;
    }
}
