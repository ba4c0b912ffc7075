/*
 * Binds ExamAvgScoreFragment's views. The constructor finds the average-score TextView and the
 * refresh view in the inflated layout, and stores the text view in the fragment. Refresh clicks
 * are routed through a debouncing listener to the fragment's onClick. unbind reverses this and
 * throws if it is called a second time.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamAvgScoreFragment_ViewBinding implements Unbinder {
    private ExamAvgScoreFragment target;
    private View refreshView;

    @UiThread
    public ExamAvgScoreFragment_ViewBinding(final ExamAvgScoreFragment target, View source) {
        this.target = target;

        View view;
        target.mTvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'mTvAvgScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamAvgScoreFragment target = this.target;
        // target doubles as the bound flag; it is cleared before the views, so a second unbind
        // throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAvgScore = null;

        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
