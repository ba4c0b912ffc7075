/*
 * Binds the progress activity's annotated fields to views found by id under a source view, and
 * sends clicks on the continue button to the activity's onClick. unbind nulls every field and
 * removes that click listener, and works only once.
 */
package com.belderen.teacher.examination.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belderen.teacher.R;

/**
 * 阅卷进度界面的视图绑定
 */
public class ExamJudgmentProgressActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null marks the bindings as cleared.
     */
    private ExamJudgmentProgressActivity target;

    /**
     * Kept so unbind can take its click listener off again.
     */
    private View viewTvContinue;

    /**
     * For an activity, the window's decor view is the root searched for every id.
     */
    @UiThread
    public ExamJudgmentProgressActivity_ViewBinding(ExamJudgmentProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required, so a layout missing any of these ids fails at binding time with a
     * message naming the field.
     */
    @UiThread
    public ExamJudgmentProgressActivity_ViewBinding(final ExamJudgmentProgressActivity target, View source) {
        this.target = target;

        View view;
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", LinearLayout.class);
        // Bound as a plain View, so no type check is needed.
        target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mTvCurrentQuestionJudgmentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_question_judgment_progress, "field 'mTvCurrentQuestionJudgmentProgress'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
        target.mTvJudgmentProgress = Utils.findRequiredViewAsType(source, R.id.tv_judgment_progress, "field 'mTvJudgmentProgress'", TextView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mTvUnJudgedNum = Utils.findRequiredViewAsType(source, R.id.tv_un_judged_num, "field 'mTvUnJudgedNum'", TextView.class);
        target.mTvJudgedNum = Utils.findRequiredViewAsType(source, R.id.tv_judged_num, "field 'mTvJudgedNum'", TextView.class);
        // The continue view is found once, then used both for the typed field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onClick'");
        target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
        viewTvContinue = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap cannot send the
        // continue result or event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_status_label, "field 'mTvStatusLabel'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.rcp_bar, "field 'mProgressBar'", RoundCornerProgressBar.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamJudgmentProgressActivity target = this.target;
        // A second unbind throws, since the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainer = null;
        target.mLlTopContainer = null;
        target.mDivider = null;
        target.mTvCurrentQuestionJudgmentProgress = null;
        target.mTvCount = null;
        target.mTvRate = null;
        target.mTvJudgmentProgress = null;
        target.mTvProgress = null;
        target.mTvUnJudgedNum = null;
        target.mTvJudgedNum = null;
        target.mTvContinue = null;
        target.mTvStatusLabel = null;
        target.mRecyclerView = null;
        target.mProgressBar = null;
        target.mToolbar = null;

        // Removing the listener drops the view's reference to the activity held by the anonymous
        // click listener.
        viewTvContinue.setOnClickListener(null);
        viewTvContinue = null;
    }
}
