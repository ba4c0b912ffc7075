/*
 * Shows one exercise statistics table for a chart entry held by the shared ReportDataSource
 * singleton. The arguments pick which chart list (knowledge, type or exercise, through TYPE_ONE to
 * TYPE_THREE) and which entry index. initView reads them, fetches that entry's rate info list,
 * wraps it in ExerciseStatData together with the group flag and hands it to an
 * ExerciseTableAdapter. onDestroyView then releases the data source.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.datasource.ExerciseStatData;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.ui.adapter.ExerciseTableAdapter;

import java.util.List;

public class HotChartStatFragment extends BaseFragment {
    /**
     * Selects the chart list in getRateInfoList: 1 is knowledge, 2 is type, 3 is exercise; any
     * other value leaves the table empty.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    private static final String ARG_POSITION = "position";
    private static final String ARG_TYPE = "type";
    private static final String ARG_IS_GROUP = "isGroup";
    @BindView(R.id.tableLayout)
    AdaptiveTableLayout mTableLayout;
    private int position;
    private int type;
    private boolean isGroup;
    private ExerciseTableAdapter tableAdapter;
    private ExerciseStatData dataSource;

    public static HotChartStatFragment newInstance(int position, int type, boolean isGroup) {
        HotChartStatFragment fragment = new HotChartStatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putInt(ARG_TYPE, type);
        bundle.putBoolean(ARG_IS_GROUP, isGroup);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void initView() {
        position = getArguments().getInt(ARG_POSITION);
        type = getArguments().getInt(ARG_TYPE);
        isGroup = getArguments().getBoolean(ARG_IS_GROUP);
        List<GradeExamReportEntity.ChartEntity.RateInfoEntity> rateInfoList = getRateInfoList();
        // With no rate info the table gets no adapter and dataSource stays null, which
        // onDestroyView checks.
        if (rateInfoList != null) {
            dataSource = new ExerciseStatData(isGroup, rateInfoList);
            tableAdapter = new ExerciseTableAdapter(getContext(), dataSource);
            mTableLayout.setAdapter(tableAdapter);
        }
    }

    /**
     * Returns the rate info of the entry at position in the chosen chart, or null when that chart
     * is empty or the type is unknown. Only emptiness is checked, so position must be below the
     * chart's size.
     */
    private List<GradeExamReportEntity.ChartEntity.RateInfoEntity> getRateInfoList() {
        if (type == TYPE_ONE) {
            if (ReportDataSource.getInstance().getKnowledgeChart().size() > 0) {
                return ReportDataSource.getInstance().getKnowledgeChart().get(position)
                        .getExerciseAnalysisList();
            } else {
                return null;
            }
        } else if (type == TYPE_TWO) {
            if (ReportDataSource.getInstance().getTypeChart().size() > 0) {
                return ReportDataSource.getInstance().getTypeChart().get(position)
                        .getExerciseAnalysisList();
            } else {
                return null;
            }
        } else if (type == TYPE_THREE) {
            if (ReportDataSource.getInstance().getExerciseChart().size() > 0) {
                return ReportDataSource.getInstance().getExerciseChart().get(position)
                        .getExerciseAnalysisList();
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_chart_stat, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases only when initView created a data source.
        if (dataSource != null) {
            dataSource.release();
        }
    }

    /**
     * No content view is given to the base class.
     */
    @Override
    public View getContentView() {
        return null;
    }
}
