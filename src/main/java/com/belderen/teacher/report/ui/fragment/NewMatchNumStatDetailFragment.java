/*
 * Shows the admission statistics of the subject at the argument position, taken from the shared
 * ReportDataSource. initView calls loadPositionData, which picks the display by group count. With
 * exactly one group, showSingleList shows that group's admission infos in a vertical list. With
 * more than one group, showPanel builds an AdmissionPanelAdapter through populatePanel and
 * countPanelRows. With no groups, it shows the empty text. Views come from the fields filled by
 * NewMatchNumStatDetailFragment_ViewBinding.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity;
import com.belderen.teacher.report.ui.adapter.MatchNumStatValueSingleAdapter;
import com.belderen.teacher.report.ui.adapter.AdmissionPanelAdapter;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

public class NewMatchNumStatDetailFragment extends BaseFragment {


    /**
     * Public key under which newInstance stores the subject index.
     */
    public final static String ARG_POSITION = "position";


    private int position;

    @BindView(R.id.ll_single_container)
    LinearLayout mLlSingleContainer;
    @BindView(R.id.recycler_view_single)
    RecyclerView mRecyclerViewSingle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel mScrollablePanel;


    /**
     * Row names are the group names, and headers are the admission infos of the first group. Cells
     * form a groupCount by admissionCount grid, read at the first group's indexes, so each group
     * needs at least as many admission infos as the first. Example: 2 groups, where the first has
     * 3 infos, give 2 row names, 3 headers and 2 cell lists of 3.
     */
    private void populatePanel(AdmissionPanelAdapter scrollablePanelAdapter,
                               List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfosEntities) {
        if (groupAdmissionInfosEntities == null || groupAdmissionInfosEntities.size() == 0) {

            return;

        }
        // The row count is computed from the first group's admission infos only.
        int rowCount = countPanelRows(groupAdmissionInfosEntities);
        scrollablePanelAdapter.setRowCount(rowCount);

        List<String> names = new ArrayList<>();
        int groupCount = groupAdmissionInfosEntities.size();
        for (int i = 0; i < groupCount; i++) {
            names.add(groupAdmissionInfosEntities.get(i).getName());
        }
        scrollablePanelAdapter.setRowNames(names);

        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfos
                = new ArrayList<>();
        // A null admission list in the first group gives 0 headers, and each group's cell list is
        // then empty.
        int admissionCount = groupAdmissionInfosEntities.get(0).getAdmissionInfos() == null
                ? 0 : groupAdmissionInfosEntities.get(0).getAdmissionInfos().size();
        for (int i = 0; i < admissionCount; i++) {
            admissionInfos.add(groupAdmissionInfosEntities.get(0).getAdmissionInfos().get(i));
        }
        scrollablePanelAdapter.setHeaders(admissionInfos);

        List<List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity>> allAdmissionInfos = new ArrayList<>();
        for (int i = 0; i < groupCount; i++) {
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> groupAdmissionInfos = new ArrayList<>();
            for (int j = 0; j < admissionCount; j++) {
                groupAdmissionInfos.add(groupAdmissionInfosEntities.get(i).getAdmissionInfos().get(j));
            }
            allAdmissionInfos.add(groupAdmissionInfos);
        }

        scrollablePanelAdapter.setCells(allAdmissionInfos);

    }

    /**
     * Each admission info adds 3 rows when its rank group name is non-empty (TextUtils.isEmpty
     * treats null and "" alike), plus one row per segment. Example: one named info with 2 segments
     * and one unnamed info with 4 segments give 3 + 2 + 0 + 4 = 9 rows.
     */
    private int countPanelRows(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfosEntities) {

        int totalRows = 0;
        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfos =
                groupAdmissionInfosEntities.get(0).getAdmissionInfos();
        // A null admission list yields 0 rows.
        if (admissionInfos == null) {
            return 0;
        }
        for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity admissionInfo : admissionInfos) {
            // a named rank group takes three rows
            if (!TextUtils.isEmpty(admissionInfo.getRankGroupName())) {
                totalRows += 3;
            }
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segments = admissionInfo.getSegments();
            if (segments != null) {
                totalRows += segments.size();
            }

        }

        return totalRows;
    }

    /**
     * When the subject list is null or position is not below its size, nothing is shown and no
     * visibility is changed. A null or empty group list only makes the empty text visible and
     * leaves the panel and the single container as they are.
     */
    private void loadPositionData() {
        position = getArguments().getInt(ARG_POSITION);
        if (ReportDataSource.getInstance().getSubjectAdmissionInfos() != null && ReportDataSource.getInstance().getSubjectAdmissionInfos().size() > position) {

            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfos =
                    ReportDataSource.getInstance().getSubjectAdmissionInfos().get(position).getGroupAdmissionInfos();
            if (groupAdmissionInfos != null && groupAdmissionInfos.size() == 1) {
                mScrollablePanel.setVisibility(View.GONE);
                mLlSingleContainer.setVisibility(View.VISIBLE);
                showSingleList(groupAdmissionInfos.get(0).getAdmissionInfos());
            } else if (groupAdmissionInfos != null && groupAdmissionInfos.size() > 1) {
                mScrollablePanel.setVisibility(View.VISIBLE);
                mLlSingleContainer.setVisibility(View.GONE);
                showPanel(groupAdmissionInfos);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }


    private void showPanel(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfosEntities) {
        // A fresh adapter is filled before it is attached to the panel.
        AdmissionPanelAdapter adapter = new AdmissionPanelAdapter();
        populatePanel(adapter, groupAdmissionInfosEntities);
        mScrollablePanel.setPanelAdapter(adapter);
    }

    /**
     * Sets up a vertical list with dividers in the divider color, backed by the single group's
     * admission infos. It uses getAttachedContext for the layout manager, the divider and the
     * color.
     */
    private void showSingleList(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfosEntities) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachedContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewSingle.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getAttachedContext())
                .color(ContextCompat.getColor(getAttachedContext(), R.color.divider)).build());
        mRecyclerViewSingle.setLayoutManager(layoutManager);
        MatchNumStatValueSingleAdapter adapter = new MatchNumStatValueSingleAdapter(admissionInfosEntities);
        mRecyclerViewSingle.setAdapter(adapter);
    }


    /**
     * Stores only the subject index, which loadPositionData reads back.
     */
    public static NewMatchNumStatDetailFragment newInstance(int position) {
        NewMatchNumStatDetailFragment questionNoScoreStatFragment = new NewMatchNumStatDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        questionNoScoreStatFragment.setArguments(bundle);
        return questionNoScoreStatFragment;
    }


    @Override
    public void initView() {
        // All loading happens here, after the views are bound.
        loadPositionData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_new_match_num_stat_detail, container, false);
        return contentView;
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }
}
