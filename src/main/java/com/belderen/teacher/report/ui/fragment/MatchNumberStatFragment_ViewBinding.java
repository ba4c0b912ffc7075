/*
 * Fills six view fields of MatchNumberStatFragment from a source view: the empty-state container
 * and its text, a bar chart, a list, and a label and count text. Each lookup requires the id to
 * exist and the view to be of the given class, so the layout must contain all six. unbind clears
 * the same fields and may run only once.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.belderen.teacher.R;

public class MatchNumberStatFragment_ViewBinding implements Unbinder {

    private MatchNumberStatFragment target;

    @UiThread
    public MatchNumberStatFragment_ViewBinding(MatchNumberStatFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // string labels the field in that error.
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        // The empty-state text field is bound from the id tv_content.
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvEmpty'", TextView.class);
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its view fields can
        // still be nulled afterwards.
        MatchNumberStatFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlEmpty = null;
        target.mTvEmpty = null;
        target.mBarChart = null;
        target.mRecyclerView = null;
        target.mTvLabel = null;
        target.mTvCount = null;
    }
}
