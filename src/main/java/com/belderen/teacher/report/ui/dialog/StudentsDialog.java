/*
 * Shows, in a dialog, the students who fall into one score level of one subject entry from
 * ReportDataSource, grouped under per-group headers. Callers create it through newInstance, and
 * onCreateDialog copies those arguments into fields before binding views and calling setupViews.
 * buildSections reads those fields to pick the subject entry (position), the level (xIndex) and an
 * optional group to list first (dataSetIndex). As a side effect it sets mTitle, which setupViews
 * then shows. The resulting flat list of header and student items is laid out five columns wide by
 * StudentsAdapter.
 */
package com.belderen.teacher.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.entity.StudentsSection;
import com.belderen.teacher.report.ui.adapter.StudentsAdapter;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的描述：学生列表的Dialog
 */
public class StudentsDialog extends DialogFragment {

    /**
     * mType only sets the order of the two score bounds in the title: TYPE_TWO puts the maximum
     * first, and any other value puts the minimum first.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    /**
     * Argument keys written by newInstance and read back in onCreateDialog.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_POSITION = "position";
    public static final String KEY_X_INDEX = "xIndex";
    public static final String KEY_DATA_SET_INDEX = "dataSetIndex";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Context mDialogContext;
    private StudentsAdapter mAdapter;

    private int mType = TYPE_ONE;
    private int mPosition;
    private int mXIndex;
    /**
     * Both -1 and 0 mean that no group is listed first, because buildSections pins a group only
     * for an index above 0.
     */
    private int mDataSetIndex = -1;
    private String mTitle;

    /**
     * Also passes dataSetIndex, so the group at that index of the subject's group list is added
     * before the other checked groups.
     */
    public static StudentsDialog newInstance(int type, int position, int xIndex, int dataSetIndex) {
        StudentsDialog fragment = new StudentsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_POSITION, position);
        bundle.putInt(KEY_X_INDEX, xIndex);
        bundle.putInt(KEY_DATA_SET_INDEX, dataSetIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves dataSetIndex out of the arguments, so Bundle.getInt returns 0 for it in
     * onCreateDialog and no group is pinned.
     */
    public static StudentsDialog newInstance(int type, int position, int xIndex) {
        StudentsDialog fragment = new StudentsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_POSITION, position);
        bundle.putInt(KEY_X_INDEX, xIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_students_layout, null, false);
        mDialogContext = requireContext();
        // The arguments must be read before setupViews, because buildSections indexes the data
        // source with these fields. This expects a fragment created by one of the newInstance
        // methods.
        mType = getArguments().getInt(KEY_TYPE);
        mPosition = getArguments().getInt(KEY_POSITION);
        mXIndex = getArguments().getInt(KEY_X_INDEX);
        mDataSetIndex = getArguments().getInt(KEY_DATA_SET_INDEX);
        // Binding before setupViews fills mTvTitle and mRecyclerView, which setupViews writes to.
        ButterKnife.bind(this, view);
        Dialog dialog = new MaterialDialog.Builder(mDialogContext)
                .customView(view, false)
                .build();
        // A touch outside does not close the dialog; the close icon, through onClick, dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false);
        setupViews();
        return dialog;
    }

    /**
     * 构建分组信息
     */
    private List<StudentsSection> buildSections() {
        List<StudentsSection> sections = new ArrayList<>();
        // mPosition picks the subject entry. Every level list read below is indexed with mXIndex,
        // so each one needs more than mXIndex entries or List.get throws.
        GradeExamReportEntity.SubjectGroupStudentLevelListEntity entity = ReportDataSource.getInstance().getSubjectGroupStudentLevelList().get(mPosition);
        List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity> groupList = entity.getGroupStudentLevelList();
        long filterGroupId = 0;
        // A group is pinned only for an index from 1 to size minus 1. For example, with four
        // groups and mDataSetIndex 2, the third group is added first, whether or not it is checked
        // or excluded.
        if (mDataSetIndex > 0 && groupList.size() > mDataSetIndex) {
            filterGroupId = groupList.get(mDataSetIndex).getGroupId();
            String groupName = groupList.get(mDataSetIndex).getGroupName();
            List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity> levelsEntityList = groupList.get(mDataSetIndex).getLevels();
            List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity.StudentsEntityX> studentsEntityXList = levelsEntityList.get(mXIndex).getStudents();
            int count = studentsEntityXList.size();
            String groupTitle;
            // Compare groups also show the level's average student count, formatted by ScoreUtils;
            // other groups show only their name and count.
            if (ScoreUtils.isCompareGroup(filterGroupId)) {
                double average = levelsEntityList.get(mXIndex).getAverageStudentCount();
                groupTitle = getString(R.string.text_compare_group_count, groupName, count, ScoreUtils.formatNumber(average));
            } else {
                groupTitle = getString(R.string.text_group_count, groupName, count);
            }
            // Header for the pinned group. Its third flag is true, while headers added in the loop
            // below pass false.
            sections.add(new StudentsSection(true, groupTitle, true, false));
            for (GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity.StudentsEntityX student : studentsEntityXList) {
                sections.add(new StudentsSection(student));
            }
        }
        // Each remaining group adds one header, followed by one item per student in level mXIndex.
        for (GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity item : groupList) {
            long groupId = item.getGroupId();
            String groupName = item.getGroupName();
            boolean isChecked = item.isCheck();
            // Groups that are unchecked, or that ScoreUtils reports as excluded, add nothing.
            if (!isChecked || ScoreUtils.isExcludedGroup(groupId)) {
                continue;
            }
            // Skips the group already added first. With nothing pinned, filterGroupId stays 0.
            if (groupId == filterGroupId) {
                continue;
            }
            List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity> levelsEntityList = item.getLevels();
            // mTitle is overwritten for every group that gets this far, so the title shows the
            // bounds of the last such group. If no group does, mTitle keeps its earlier value.
            double leftValue = levelsEntityList.get(mXIndex).getMinScore();
            double rightValue = levelsEntityList.get(mXIndex).getMaxScore();
            // For example, with min 60 and max 80, TYPE_TWO formats the title as 80 then 60, and
            // any other type as 60 then 80.
            if (mType == TYPE_TWO) {
                mTitle = getString(R.string.text_score_segment_name, ScoreUtils.formatNumber(rightValue), ScoreUtils.formatNumber(leftValue));
            } else {
                mTitle = getString(R.string.text_score_segment_name, ScoreUtils.formatNumber(leftValue), ScoreUtils.formatNumber(rightValue));
            }
            List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity.StudentsEntityX> studentsEntityXList = levelsEntityList.get(mXIndex).getStudents();
            int count = studentsEntityXList.size();
            String groupTitle = null;
            if (ScoreUtils.isCompareGroup(groupId)) {
                double average = levelsEntityList.get(mXIndex).getAverageStudentCount();
                groupTitle = getString(R.string.text_compare_group_count, groupName, count, ScoreUtils.formatNumber(average));
            } else {
                groupTitle = getString(R.string.text_group_count, groupName, count);
            }
            sections.add(new StudentsSection(true, groupTitle, false, false));
            for (GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity.StudentsEntityX student : studentsEntityXList) {
                sections.add(new StudentsSection(student));
            }
        }
        return sections;
    }

    private void setupViews() {
        // buildSections must run before the title is set, because it assigns mTitle.
        List<StudentsSection> sectionList = buildSections();
        mTvTitle.setText(mTitle);
        // Five columns that scroll vertically. The student item layout and the section header
        // layout are both handed to StudentsAdapter.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new StudentsAdapter(R.layout.item_absent_student_layout, R.layout.item_absent_section_header, sectionList);
        mRecyclerView.setAdapter(mAdapter);

    }

}
