/*
 * Shows, for one subject chosen by position in the shared ReportDataSource, a scrollable grid of
 * knowledge points against each group's score rate, or an empty-state text when there are none.
 * The factories store position, showAll and, optionally, taskId and groupId in the arguments, and
 * initView reads them back. initView then picks the list, trimming it to the first five when
 * showAll is false, fills a KnowledgeScorePanelAdapter through populatePanel and attaches it to
 * the panel. When taskId is positive, this fragment becomes the adapter's relate-click listener,
 * so a click opens a QuestionInfoDialog with the clicked related ids.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.ui.adapter.KnowledgeScorePanelAdapter;
import com.belderen.teacher.report.ui.dialog.QuestionInfoDialog;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告中知识点得分率统计Fragment
 */

public class NewKnowledgeScoreStatFragment extends BaseFragment implements KnowledgeScorePanelAdapter.OnRelateClickListener {


    /**
     * Argument keys shared by both factories and by initView.
     */
    private final static String ARG_POSITION = "position";
    private final static String ARG_SHOW_ALL = "showAll";
    private final static String ARG_TASK_ID = "taskId";
    private final static String ARG_GROUP_ID = "groupId";
    /**
     * Number of knowledge points kept when showAll is false.
     */
    private final static int MAX_SHOW_COUNT = 5;

    private int position;
    @BindView(R.id.tv_content)
    TextView mTvEmpty;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel mScrollablePanel;
    private KnowledgeScorePanelAdapter adapter;
    /**
     * Overwritten in initView from the arguments, which both factories always set.
     */
    private boolean showAll = true;
    /**
     * Stays 0 for fragments built by newInstanceWithoutTask, because Bundle.getLong returns 0 for
     * a missing key; 0 turns relate clicks off.
     */
    private long taskId;
    private long groupId;


    /**
     * Column headers are the group names of the first knowledge point, and every later point is
     * read at the same indexes, so each point needs at least as many group rates as the first, in
     * the same order. Example: 3 points with 4 group rates each give 4 names, column count 4 and 3
     * rows of 4 cells.
     */
    private void populatePanel(KnowledgeScorePanelAdapter scrollablePanelAdapter, List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity> typeEntities) {
        // On a null or empty list the adapter is left unfilled.
        if (typeEntities == null || typeEntities.size() == 0) {
            return;
        }

        int dataCount = typeEntities.size();
        scrollablePanelAdapter.setKnowledgePoints(typeEntities);

        List<String> names = new ArrayList<>();
        int groupCount = typeEntities.get(0).getGroupRates().size();
        for (int i = 0; i < groupCount; i++) {
            names.add(typeEntities.get(0).getGroupRates().get(i).getGroupName());
        }
        scrollablePanelAdapter.setGroupNames(names);
        scrollablePanelAdapter.setColumnCount(groupCount);

        List<List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity.GroupRateEntity>> groupRates = new ArrayList<>();
        // Builds one row per knowledge point, taking only the first groupCount rates of each.
        for (int i = 0; i < dataCount; i++) {
            List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity.GroupRateEntity> groupColumes = new ArrayList<>();
            for (int j = 0; j < groupCount; j++) {
                groupColumes.add(typeEntities.get(i).getGroupRates().get(j));
            }
            groupRates.add(groupColumes);
        }

        scrollablePanelAdapter.setRows(groupRates);

    }


    /**
     * Returns null when the data source has no subject knowledge points. Otherwise it takes the
     * subject at position and, when showAll is false and there are more than five points, returns
     * a new list of the first five. Example: with 8 points and showAll false, points 0 to 4 are
     * returned. With 4 points, or with showAll true, the subject's own list object is returned.
     */
    private List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity> getDisplayedKnowledgePoints() {

        if (ReportDataSource.getInstance().getSubjectKnowledgePoints() != null && ReportDataSource.getInstance().getSubjectKnowledgePoints().size() > 0) {
            List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity> list = new ArrayList<>();
            List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity> knowledgePoints = ReportDataSource.getInstance().getSubjectKnowledgePoints().get(position).getKnowledgePoints();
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
     * Stores task and group ids, so the adapter is created with relate clicks on when taskId is
     * positive.
     */
    public static NewKnowledgeScoreStatFragment newInstance(int position, long taskId, long groupId, boolean isShowAll) {
        NewKnowledgeScoreStatFragment questionNoScoreStatFragment = new NewKnowledgeScoreStatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putLong(ARG_TASK_ID, taskId);
        bundle.putLong(ARG_GROUP_ID, groupId);
        bundle.putBoolean(ARG_SHOW_ALL, isShowAll);
        questionNoScoreStatFragment.setArguments(bundle);
        return questionNoScoreStatFragment;
    }

    /**
     * Stores no task or group id, so both read back as 0 and relate clicks stay off.
     */
    public static NewKnowledgeScoreStatFragment newInstanceWithoutTask(int position, boolean isShowAll) {
        NewKnowledgeScoreStatFragment questionNoScoreStatFragment = new NewKnowledgeScoreStatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putBoolean(ARG_SHOW_ALL, isShowAll);
        questionNoScoreStatFragment.setArguments(bundle);
        return questionNoScoreStatFragment;
    }


    /**
     * The dialog gets the type "knowledge", the current task and group ids and the clicked ids. It
     * is shown on the child fragment manager, which ties it to this fragment.
     */
    private void showRelateQuestions(List<Long> relateIds) {
        QuestionInfoDialog.newInstance("knowledge", taskId, groupId, relateIds).show(getChildFragmentManager(), "questionInfo");
    }

    @Override
    public void onRelateClick(List<Long> relates) {
        showRelateQuestions(relates);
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
        // Uses the same layout as NewQuestionNoScoreStatFragment.
        View contentView = inflater.inflate(R.layout.fragment_new_question_type_stat, container, false);
        return contentView;
    }




    @Override
    public void initView() {
        // Arguments must be read first, because getDisplayedKnowledgePoints depends on position
        // and showAll, and the adapter setup depends on taskId.
        position = getArguments().getInt(ARG_POSITION);
        showAll = getArguments().getBoolean(ARG_SHOW_ALL);
        taskId = getArguments().getLong(ARG_TASK_ID);
        groupId = getArguments().getLong(ARG_GROUP_ID);

        List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity> knowledgePoints = getDisplayedKnowledgePoints();
        if (knowledgePoints != null && knowledgePoints.size() > 0) {
            mScrollablePanel.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            mScrollablePanel.setRecyclerViewNestedScrollingEnabled(false);
            // The constructor flag and the listener registration both follow taskId > 0, so they
            // stay in step.
            adapter = new KnowledgeScorePanelAdapter(taskId > 0);
            if (taskId > 0) {
                adapter.setOnRelateClickListener(NewKnowledgeScoreStatFragment.this);
            }
            // The adapter is filled before it is handed to the panel.
            populatePanel(adapter, knowledgePoints);
            mScrollablePanel.setPanelAdapter(adapter);
        } else {
            // A null or empty list hides the panel and shows the text_knowledge_empty string
            // instead.
            mScrollablePanel.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setText(R.string.text_knowledge_empty);
        }

    }

    /**
     * Gives the base class no status target view.
     */
    @Override
    public View getStatusTargetView() {
        return null;
    }
}
