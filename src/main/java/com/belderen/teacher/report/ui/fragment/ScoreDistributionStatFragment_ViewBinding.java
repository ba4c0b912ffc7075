/*
 * Binds the views of a ScoreDistributionStatFragment (two line charts, a list, an edit field,
 * labels and a check row) to that fragment's fields. It sends clicks from four views to the
 * fragment's single onClick: the average-setting link, the two sort labels and the
 * normal-distribution row. unbind clears every field and removes those four listeners, so it must
 * run only once per constructor call.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.belderen.teacher.R;

public class ScoreDistributionStatFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind sets it to null and uses that value to
     * detect a repeated call.
     */
    private ScoreDistributionStatFragment target;

    /**
     * The four clickable views are held here as well as in the fragment, so their listeners can
     * still be removed after the fragment fields are set to null.
     */
    private View viewTvModifyAvgSetting;

    private View viewTvLowToHigh;

    private View viewTvHighToLow;

    private View viewRlNormalDistributionCheck;

    @UiThread
    public ScoreDistributionStatFragment_ViewBinding(final ScoreDistributionStatFragment target, View source) {
        this.target = target;

        View view;
        // The layout id rl_container is stored in the fragment as mRootView, so the field name
        // does not follow the id. Each required lookup fails with the field description if the id
        // is absent.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRootView'", RelativeLayout.class);
        target.mLineChartNormalDistribution = Utils.findRequiredViewAsType(source, R.id.line_chart_normal_distribution, "field 'mLineChartNormalDistribution'", LineChart.class);
        // Both charts use the same LineChart type and differ only by id, so swapping the two ids
        // would swap which chart each field drives without any error.
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Views that are both a field and a click target are found once, then cast, so the same
        // object gets the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_modify_avg_setting, "field 'mTvModifyAvgSetting' and method 'onClick'");
        target.mTvModifyAvgSetting = Utils.castView(view, R.id.tv_modify_avg_setting, "field 'mTvModifyAvgSetting'", TextView.class);
        viewTvModifyAvgSetting = view;
        // All four listeners forward to the same target.onClick, so the fragment must branch on
        // the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
        // The edit field is bound without any listener here, so any text handling has to be set up
        // by the fragment itself.
        target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_low_to_high, "field 'mTvLowToHigh' and method 'onClick'");
        target.mTvLowToHigh = Utils.castView(view, R.id.tv_low_to_high, "field 'mTvLowToHigh'", TextView.class);
        viewTvLowToHigh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two sort labels are separate targets; nothing here links their states, so any
        // exclusive selection between them is left to onClick.
        view = Utils.findRequiredView(source, R.id.tv_high_to_low, "field 'mTvHighToLow' and method 'onClick'");
        target.mTvHighToLow = Utils.castView(view, R.id.tv_high_to_low, "field 'mTvHighToLow'", TextView.class);
        viewTvHighToLow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The whole row is the click target, not the check icon inside it, so a tap anywhere in
        // the row reaches onClick. The icon below is bound only as a field.
        view = Utils.findRequiredView(source, R.id.rl_normal_distribution_check, "field 'mRlNormalDistributionCheck' and method 'onClick'");
        target.mRlNormalDistributionCheck = Utils.castView(view, R.id.rl_normal_distribution_check, "field 'mRlNormalDistributionCheck'", RelativeLayout.class);
        viewRlNormalDistributionCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvCheckboxNormalDistribution = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_normal_distribution, "field 'mIvCheckboxNormalDistribution'", ImageView.class);
        target.mTvNormalDistributionIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_normal_distribution_introduce, "field 'mTvNormalDistributionIntroduce'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreDistributionStatFragment target = this.target;
        // Rejects a second unbind before it would call setOnClickListener on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mLineChartNormalDistribution = null;
        target.mLineChart = null;
        target.mRecyclerView = null;
        target.mTvModifyAvgSetting = null;
        target.mTvTotalScore = null;
        target.mEtValue = null;
        target.mTvLabel = null;
        target.mTvCount = null;
        target.mTvLowToHigh = null;
        target.mTvHighToLow = null;
        target.mRlNormalDistributionCheck = null;
        target.mIvCheckboxNormalDistribution = null;
        target.mTvNormalDistributionIntroduce = null;

        viewTvModifyAvgSetting.setOnClickListener(null);
        viewTvModifyAvgSetting = null;
        viewTvLowToHigh.setOnClickListener(null);
        viewTvLowToHigh = null;
        viewTvHighToLow.setOnClickListener(null);
        viewTvHighToLow = null;
        viewRlNormalDistributionCheck.setOnClickListener(null);
        viewRlNormalDistributionCheck = null;
    }
}
