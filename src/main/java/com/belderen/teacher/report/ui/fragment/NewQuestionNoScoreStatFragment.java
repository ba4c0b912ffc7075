/*
 * Shows, for the subject at the argument position in the shared ReportDataSource, a scrollable
 * grid of exercises against each group's score rate. initView reads position and showAll, gets the
 * exercise analysis list through getDisplayedExerciseAnalysis (trimmed to five when showAll is
 * false), fills an ExercisePanelAdapter with populatePanel and attaches it. If the list is null or
 * empty, no adapter is attached and no empty text is shown.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.ui.adapter.ExercisePanelAdapter;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

public class NewQuestionNoScoreStatFragment extends BaseFragment {


    /**
     * Argument keys written by newInstance and read in initView.
     */
    private final static String ARG_POSITION = "position";
    private final static String ARG_SHOW_ALL = "showAll";
    /**
     * Number of exercises kept when showAll is false.
     */
    private final static int MAX_SHOW_COUNT = 5;

    private int position;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel mScrollablePanel;
    private boolean showAll = true;
    private ExercisePanelAdapter adapter;


    /**
     * Column names come from the first exercise's group rates, and every exercise is read at those
     * indexes, so each needs at least that many rates in the same order. Example: 6 exercises with
     * 3 group rates each give 3 names and 6 rows of 3 cells.
     */
    private void populatePanel(ExercisePanelAdapter scrollablePanelAdapter, List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity> typeEntities) {
        if (typeEntities == null || typeEntities.size() == 0) {
            return;
        }

        int dataCount = typeEntities.size();
        scrollablePanelAdapter.setExercises(typeEntities);

        List<String> names = new ArrayList<>();
        int groupCount = typeEntities.get(0).getGroupRates().size();
        for (int i = 0; i < groupCount; i++) {
            names.add(typeEntities.get(0).getGroupRates().get(i).getGroupName());
        }
        scrollablePanelAdapter.setNames(names);
        scrollablePanelAdapter.setColumnCount(groupCount);

        List<List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity.GroupRateEntity>> groupRates = new ArrayList<>();
        // Builds one row per exercise, taking only the first groupCount rates of each.
        for (int i = 0; i < dataCount; i++) {
            List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity.GroupRateEntity> groupColumes = new ArrayList<>();
            for (int j = 0; j < groupCount; j++) {
                groupColumes.add(typeEntities.get(i).getGroupRates().get(j));
            }
            groupRates.add(groupColumes);
        }

        scrollablePanelAdapter.setRows(groupRates);

    }


    /**
     * Returns null when the data source has no subject exercises. Otherwise it returns the
     * exercise analysis list of the subject at position. When showAll is false and the list has
     * more than five entries, only the first five are returned, in a new list. Example: 7 entries
     * with showAll false give entries 0 to 4, while 3 entries give the original list object.
     */
    private List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity> getDisplayedExerciseAnalysis() {

        if (ReportDataSource.getInstance().getSubjectExercises() != null && ReportDataSource.getInstance().getSubjectExercises().size() > 0) {
            List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity> list = new ArrayList<>();
            List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity> knowledgePoints
                    = ReportDataSource.getInstance().getSubjectExercises().get(position).getExerciseAnalysisList();
            int size = knowledgePoints.size();
            if (!showAll && size > MAX_SHOW_COUNT) {
                for (int i = 0; i < 5; i++) {
                    list.add(knowledgePoints.get(i));
                }
                return list;
            } else {
                return knowledgePoints;
            }
        } else {
            return null;
        }


    }


    /**
     * Both values are always stored, so initView never falls back to the field default of showAll.
     */
    public static NewQuestionNoScoreStatFragment newInstance(int position, boolean isShowAll) {
        NewQuestionNoScoreStatFragment questionNoScoreStatFragment = new NewQuestionNoScoreStatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putBoolean(ARG_SHOW_ALL, isShowAll);
        questionNoScoreStatFragment.setArguments(bundle);
        return questionNoScoreStatFragment;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as NewKnowledgeScoreStatFragment.
        View contentView = inflater.inflate(R.layout.fragment_new_question_type_stat, container, false);
        return contentView;
    }




    @Override
    public void initView() {
        // Arguments must be read first, because getDisplayedExerciseAnalysis depends on both
        // values.
        position = getArguments().getInt(ARG_POSITION);
        showAll = getArguments().getBoolean(ARG_SHOW_ALL);
        List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity> exerciseAnalysisList = getDisplayedExerciseAnalysis();
        if (exerciseAnalysisList != null && exerciseAnalysisList.size() > 0) {
            mScrollablePanel.setRecyclerViewNestedScrollingEnabled(false);
            // The adapter is filled by populatePanel before it is handed to the panel.
            adapter = new ExercisePanelAdapter();
            populatePanel(adapter, exerciseAnalysisList);
            mScrollablePanel.setPanelAdapter(adapter);
        }
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }
}
