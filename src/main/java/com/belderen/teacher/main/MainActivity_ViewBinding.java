/*
 * Binds MainActivity's views and tab clicks. The constructor looks up each required view by ID and
 * stores it in the activity's package-private fields. It also wires the four tab containers to
 * MainActivity.onClick through debouncing listeners. unbind undoes this by clearing the listeners
 * and nulling every field it set, and it may be called only once.
 */
package com.belderen.teacher.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these four views.
     */
    private View llHomeworkView;
    private View llExamView;
    private View llLearnAnalysisView;
    private View llMineView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // or the required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type fails here. The quoted text names the field or
        // method in that failure message.
        target.mIvHomework = Utils.findRequiredViewAsType(source, R.id.iv_homework, "field 'mIvHomework'", ImageView.class);
        target.mTvHomework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'mTvHomework'", TextView.class);
        target.mIvExam = Utils.findRequiredViewAsType(source, R.id.iv_exam, "field 'mIvExam'", ImageView.class);
        target.mTvExam = Utils.findRequiredViewAsType(source, R.id.tv_exam, "field 'mTvExam'", TextView.class);
        target.mIvLearnAnalysis = Utils.findRequiredViewAsType(source, R.id.iv_learn_analysis, "field 'mIvLearnAnalysis'", ImageView.class);
        target.mTvLearnAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_learn_analysis, "field 'mTvLearnAnalysis'", TextView.class);
        target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
        target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
        target.mTvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'mTvUnreadCount'", TextView.class);
        llHomeworkView = Utils.findRequiredView(source, R.id.ll_homework, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread
        // next runs its queue, so a fast double tap switches tabs only once.
        llHomeworkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llExamView = Utils.findRequiredView(source, R.id.ll_exam, "method 'onClick'");
        llExamView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llLearnAnalysisView = Utils.findRequiredView(source, R.id.ll_learn_analysis, "method 'onClick'");
        llLearnAnalysisView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llMineView = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
        llMineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled first, so a second unbind call hits the check and throws.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvHomework = null;
        target.mTvHomework = null;
        target.mIvExam = null;
        target.mTvExam = null;
        target.mIvLearnAnalysis = null;
        target.mTvLearnAnalysis = null;
        target.mIvMine = null;
        target.mTvMine = null;
        target.mTvUnreadCount = null;

        // Removing the listeners drops their reference to the activity held through target.
        llHomeworkView.setOnClickListener(null);
        llHomeworkView = null;
        llExamView.setOnClickListener(null);
        llExamView = null;
        llLearnAnalysisView.setOnClickListener(null);
        llLearnAnalysisView = null;
        llMineView.setOnClickListener(null);
        llMineView = null;
    }
}
