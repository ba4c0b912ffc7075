/*
 * Shows a table of borderline students taken from the shared ReportDataSource, with a header whose
 * columns depend on a layout type passed in the fragment arguments. newInstance packs the exam,
 * grade, subject, task and display settings into a Bundle, and initView reads them back into
 * fields, sets up the RecyclerView and adapter, then either fills the list or shows a clickable
 * empty view. Types 1 and 3 show the total-score header columns, and types 2 and 4 show
 * per-subject columns. The per-subject headings come from the first student's subject list.
 * Tapping a row child opens a personal report, and tapping the empty view opens the custom border
 * screen, both reusing the stored argument fields as extras.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity;
import com.belderen.teacher.report.ui.activity.CustomSubjectStudentBorderActivity;
import com.belderen.teacher.report.ui.activity.PersonReportActivity;
import com.belderen.teacher.report.ui.adapter.BorderStudentAdapter;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BorderStudentFragment extends BaseFragment {
    /**
     * Keys shared by newInstance, initView and the extras sent to launched activities, so a
     * renamed key must match on both the writing and the reading side.
     */
    private static final String KEY_SHOW_ALL = "showAll";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_EXAM_TITLE = "examTitle";
    private static final String KEY_SUBJECT_ID = "subjectId";
    private static final String KEY_GRADE_ID = "gradeId";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_TYPE = "type";
    private static final String KEY_MAJOR_ID = "majorId";

    /**
     * Row cap applied in initView only when mShowAll is false and there are more rows than this.
     */
    private static final int MAX_VISIBLE_COUNT = 5;
    /**
     * Used both as layout type 1 in applyTypeLayout and as the fixed "configPlatform" extra in
     * showEmptyState.
     */
    private static final int CONFIG_PLATFORM_DEFAULT = 1;
    /**
     * Layout type that selects the per-subject header with the class column shown.
     */
    private static final int TYPE_TWO = 2;
    /**
     * 隐藏班级列（总分布局）
     */
    private static final int TYPE_HIDE_GROUP_FIRST = 3;
    /**
     * 隐藏班级列（科目布局）
     */
    private static final int TYPE_HIDE_GROUP_SECOND = 4;

    /**
     * Each header column is a TextView paired with a separator View, and both members of a pair
     * are always shown or hidden together.
     */
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.line_group_name)
    View mLineGroupName;

    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.line_total_score)
    View mLineTotalScore;

    @BindView(R.id.tv_grade_rank)
    TextView mTvGradeRank;
    @BindView(R.id.line_grade_rank)
    View mLineGradeRank;

    @BindView(R.id.tv_border_name)
    TextView mTvBorderName;
    @BindView(R.id.line_border_name)
    View mLineBorderName;

    /**
     * Column shown only in the per-subject layouts (types 2 and 4).
     */
    @BindView(R.id.tv_total_score_rank)
    TextView mTvTotalScoreRank;
    @BindView(R.id.line_total_score_rank)
    View mLineTotalScoreRank;

    /**
     * The All, One, Two and Three pairs are four per-subject column slots, filled in that order by
     * bindSubjectBorders, so at most four subjects get a header.
     */
    @BindView(R.id.tv_all_total_score_rank)
    TextView mTvAllTotalScoreRank;
    @BindView(R.id.line_all_total_score_rank)
    View mLineAllTotalScoreRank;
    @BindView(R.id.tv_all_total_border)
    TextView mTvAllTotalBorder;
    @BindView(R.id.line_all_total_border)
    View mLineAllTotalBorder;

    @BindView(R.id.tv_one_total_score_rank)
    TextView mTvOneTotalScoreRank;
    @BindView(R.id.line_one_total_score_rank)
    View mLineOneTotalScoreRank;
    @BindView(R.id.tv_one_border)
    TextView mTvOneBorder;
    @BindView(R.id.line_one_border)
    View mLineOneBorder;

    @BindView(R.id.tv_two_total_score_rank)
    TextView mTvTwoTotalScoreRank;
    @BindView(R.id.line_two_total_score_rank)
    View mLineTwoTotalScoreRank;
    @BindView(R.id.tv_two_border)
    TextView mTvTwoBorder;
    @BindView(R.id.line_two_border)
    View mLineTwoBorder;

    @BindView(R.id.tv_three_total_score_rank)
    TextView mTvThreeTotalScoreRank;
    @BindView(R.id.line_three_total_score_rank)
    View mLineThreeTotalScoreRank;
    @BindView(R.id.tv_three_border)
    TextView mTvThreeBorder;
    @BindView(R.id.line_three_border)
    View mLineThreeBorder;


    @BindView(R.id.tv_weak_subject)
    TextView mTvWeakSubject;
    @BindView(R.id.line_weak_subject)
    View mLineWeakSubject;

    @BindView(R.id.tv_teacher_subject)
    TextView mTvTeacherSubject;
    @BindView(R.id.line_teacher_subject)
    View mLineTeacherSubject;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * 是否显示全部
     */
    private boolean mShowAll = true;
    /**
     * 布局类型
     */
    private int mType;
    /**
     * majorId
     */
    private int mMajorId;
    /**
     * 任务id
     */
    private long mTaskId;
    /**
     * 考试编号
     */
    private String mExamNo;
    /**
     * 考试标题
     */
    private String mExamTitle;
    /**
     * 科目id
     */
    private int mSubjectId;
    /**
     * 年级id
     */
    private int mGradeId;
    /**
     * 边缘生集合
     */
    private List<GroupStudentAnalysisEntity.BorderStudentsEntity> mBorderStudents;


    /**
     * Returns null, so this fragment supplies no footer view.
     */
    public View createFooterView() {
        return null;
    }

    /**
     * 按类型适配布局
     */
    private void applyTypeLayout() {
        // Types 1 and 3 need no data, because their columns are fixed. Any type other than 1 to 4
        // changes nothing and leaves the layout's own visibilities.
        if (mType == CONFIG_PLATFORM_DEFAULT || mType == TYPE_HIDE_GROUP_FIRST) {
            showSingleTypeColumns(mType);
        } else if (mType == TYPE_TWO || mType == TYPE_HIDE_GROUP_SECOND) {
            // Subject headings for the whole table are built from the first student's subject
            // list. An empty or null list leaves the header untouched.
            if (mBorderStudents != null && mBorderStudents.size() > 0) {
                GroupStudentAnalysisEntity.BorderStudentsEntity borderStudentsEntity = mBorderStudents.get(0);
                bindSubjectBorders(borderStudentsEntity, mType);
            }
        }
    }

    /**
     * 显示空view
     *
     * @param adapter
     */
    private void showEmptyState(BorderStudentAdapter adapter) {
        // Inflated without a parent, so the layout's root params are dropped and the explicit
        // 40dp-high params set below are the ones used.
        View emptyView = LayoutInflater.from(getAttachedContext()).inflate(R.layout.item_table_empty, null);
        TextView tvContent = (TextView) emptyView.findViewById(R.id.tv_content);
        String err = getString(R.string.text_border_student_empty_tips);
        // The tip text is styled through ScoreUtils.buildSpannable before display rather than set
        // as a plain string.
        tvContent.setText(ScoreUtils.buildSpannable(getAttachedContext(), err, 11));
        int height = DensityUtils.dp2px(getAttachedContext(), 40);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        adapter.setEmptyView(emptyView);
        // The click reads mExamNo, mSubjectId and mGradeId when it fires, so it uses the values
        // initView stored from the arguments.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle extras = new Bundle();
                extras.putString(KEY_EXAM_NO, mExamNo);
                extras.putInt(KEY_SUBJECT_ID, mSubjectId);
                extras.putInt("configPlatform", CONFIG_PLATFORM_DEFAULT);
                extras.putInt(KEY_GRADE_ID, mGradeId);
                launchActivity(CustomSubjectStudentBorderActivity.class, extras);
            }
        });
    }

    /**
     * @param majorId   majorId
     * @param taskId    任务id
     * @param examNo    考试编号
     * @param examTitle 考试标题
     * @param gradeId   年级id
     * @param subjectId 科目id
     * @param isShowAll 是否显示全部
     * @param type      布局类型
     * @return
     */
    public static BorderStudentFragment newInstance(int majorId, long taskId, String examNo, String examTitle, int gradeId, int subjectId, boolean isShowAll, int type) {
        // Every value put here is read back in initView under the same key, so this factory is the
        // way to create the fragment with complete arguments.
        BorderStudentFragment borderStudentFragment = new BorderStudentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MAJOR_ID, majorId);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putBoolean(KEY_SHOW_ALL, isShowAll);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putString(KEY_EXAM_TITLE, examTitle);
        bundle.putInt(KEY_GRADE_ID, gradeId);
        bundle.putInt(KEY_SUBJECT_ID, subjectId);
        bundle.putInt(KEY_TYPE, type);
        borderStudentFragment.setArguments(bundle);
        return borderStudentFragment;
    }

    /**
     * @param type 布局类型
     */
    private void showSingleTypeColumns(int type) {
        // Type 3 hides the class column, and every other value passed here (type 1 in practice)
        // shows it.
        if (type == TYPE_HIDE_GROUP_FIRST) {
            mLineGroupName.setVisibility(View.GONE);
            mTvGroupName.setVisibility(View.GONE);
        } else {
            mLineGroupName.setVisibility(View.VISIBLE);
            mTvGroupName.setVisibility(View.VISIBLE);
        }
        // Total layout: total score, grade rank, border name, weak subject and teacher subject
        // columns are visible.
        mLineTotalScore.setVisibility(View.VISIBLE);
        mTvTotalScore.setVisibility(View.VISIBLE);
        mLineGradeRank.setVisibility(View.VISIBLE);
        mTvGradeRank.setVisibility(View.VISIBLE);
        mLineBorderName.setVisibility(View.VISIBLE);
        mTvBorderName.setVisibility(View.VISIBLE);
        mLineWeakSubject.setVisibility(View.VISIBLE);
        mTvWeakSubject.setVisibility(View.VISIBLE);
        mLineTeacherSubject.setVisibility(View.VISIBLE);
        mTvTeacherSubject.setVisibility(View.VISIBLE);

        // All subject columns are hidden, so switching away from a subject layout leaves no stale
        // subject headers behind.
        mLineTotalScoreRank.setVisibility(View.GONE);
        mTvTotalScoreRank.setVisibility(View.GONE);
        mLineAllTotalScoreRank.setVisibility(View.GONE);
        mTvAllTotalScoreRank.setVisibility(View.GONE);
        mLineAllTotalBorder.setVisibility(View.GONE);
        mTvAllTotalBorder.setVisibility(View.GONE);
        mLineOneTotalScoreRank.setVisibility(View.GONE);
        mTvOneTotalScoreRank.setVisibility(View.GONE);
        mLineOneBorder.setVisibility(View.GONE);
        mTvOneBorder.setVisibility(View.GONE);
        mLineTwoTotalScoreRank.setVisibility(View.GONE);
        mTvTwoTotalScoreRank.setVisibility(View.GONE);
        mLineTwoBorder.setVisibility(View.GONE);
        mTvTwoBorder.setVisibility(View.GONE);
        mLineThreeTotalScoreRank.setVisibility(View.GONE);
        mTvThreeTotalScoreRank.setVisibility(View.GONE);
        mLineThreeBorder.setVisibility(View.GONE);
        mTvThreeBorder.setVisibility(View.GONE);
    }

    /**
     * @param borderStudentsEntity
     * @param type                 布局类型
     */
    private void bindSubjectBorders(GroupStudentAnalysisEntity.BorderStudentsEntity borderStudentsEntity, int type) {
        // Type 4 hides the class column, and any other value (type 2 from applyTypeLayout) shows
        // it.
        if (type == TYPE_HIDE_GROUP_SECOND) {
            mLineGroupName.setVisibility(View.GONE);
            mTvGroupName.setVisibility(View.GONE);
        } else {
            mLineGroupName.setVisibility(View.VISIBLE);
            mTvGroupName.setVisibility(View.VISIBLE);
        }
        // Subject layouts show the total-score-rank column and hide every total-layout column.
        mLineTotalScoreRank.setVisibility(View.VISIBLE);
        mTvTotalScoreRank.setVisibility(View.VISIBLE);

        mLineTotalScore.setVisibility(View.GONE);
        mTvTotalScore.setVisibility(View.GONE);
        mLineGradeRank.setVisibility(View.GONE);
        mTvGradeRank.setVisibility(View.GONE);
        mLineBorderName.setVisibility(View.GONE);
        mTvBorderName.setVisibility(View.GONE);
        mLineWeakSubject.setVisibility(View.GONE);
        mTvWeakSubject.setVisibility(View.GONE);
        mLineTeacherSubject.setVisibility(View.GONE);
        mTvTeacherSubject.setVisibility(View.GONE);

        // How many subject slots are shown depends only on the size of this list: one subject,
        // several, or none or null.
        List<GroupStudentAnalysisEntity.BorderStudentsEntity.subjectBorderInfo> subjectBorders = borderStudentsEntity.getSubjectBorders();
        // A single subject goes into the One slot, not the All slot, and takes its heading from
        // text_subject_rank formatted with the subject name.
        if (subjectBorders != null && subjectBorders.size() == 1) {
            mTvOneTotalScoreRank.setText(getString(R.string.text_subject_rank, subjectBorders.get(0).getSubjectName()));

            mLineAllTotalScoreRank.setVisibility(View.GONE);
            mTvAllTotalScoreRank.setVisibility(View.GONE);
            mLineAllTotalBorder.setVisibility(View.GONE);
            mTvAllTotalBorder.setVisibility(View.GONE);
            mLineOneTotalScoreRank.setVisibility(View.VISIBLE);
            mTvOneTotalScoreRank.setVisibility(View.VISIBLE);
            mLineOneBorder.setVisibility(View.VISIBLE);
            mTvOneBorder.setVisibility(View.VISIBLE);
            mLineTwoTotalScoreRank.setVisibility(View.GONE);
            mTvTwoTotalScoreRank.setVisibility(View.GONE);
            mLineTwoBorder.setVisibility(View.GONE);
            mTvTwoBorder.setVisibility(View.GONE);
            mLineThreeTotalScoreRank.setVisibility(View.GONE);
            mTvThreeTotalScoreRank.setVisibility(View.GONE);
            mLineThreeBorder.setVisibility(View.GONE);
            mTvThreeBorder.setVisibility(View.GONE);
        } else if (subjectBorders != null && subjectBorders.size() > 1) {
            mLineAllTotalScoreRank.setVisibility(View.GONE);
            mTvAllTotalScoreRank.setVisibility(View.GONE);
            mLineAllTotalBorder.setVisibility(View.GONE);
            mTvAllTotalBorder.setVisibility(View.GONE);
            mLineOneTotalScoreRank.setVisibility(View.GONE);
            mTvOneTotalScoreRank.setVisibility(View.GONE);
            mLineOneBorder.setVisibility(View.GONE);
            mTvOneBorder.setVisibility(View.GONE);
            mLineTwoTotalScoreRank.setVisibility(View.GONE);
            mTvTwoTotalScoreRank.setVisibility(View.GONE);
            mLineTwoBorder.setVisibility(View.GONE);
            mTvTwoBorder.setVisibility(View.GONE);
            mLineThreeTotalScoreRank.setVisibility(View.GONE);
            mTvThreeTotalScoreRank.setVisibility(View.GONE);
            mLineThreeBorder.setVisibility(View.GONE);
            mTvThreeBorder.setVisibility(View.GONE);
            for (int i = 0, size = subjectBorders.size(); i < size; i++) {
                if (i == 0) {
                    mTvAllTotalScoreRank.setText(getString(R.string.text_subject_rank, subjectBorders.get(i).getSubjectName()));
                    mLineAllTotalScoreRank.setVisibility(View.VISIBLE);
                    mTvAllTotalScoreRank.setVisibility(View.VISIBLE);
                    mLineAllTotalBorder.setVisibility(View.VISIBLE);
                    mTvAllTotalBorder.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    mTvOneTotalScoreRank.setText(getString(R.string.text_subject_rank, subjectBorders.get(i).getSubjectName()));

                    mLineOneTotalScoreRank.setVisibility(View.VISIBLE);
                    mTvOneTotalScoreRank.setVisibility(View.VISIBLE);
                    mLineOneBorder.setVisibility(View.VISIBLE);
                    mTvOneBorder.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    mTvTwoTotalScoreRank.setText(getString(R.string.text_subject_rank, subjectBorders.get(i).getSubjectName()));

                    mLineTwoTotalScoreRank.setVisibility(View.VISIBLE);
                    mTvTwoTotalScoreRank.setVisibility(View.VISIBLE);
                    mLineTwoBorder.setVisibility(View.VISIBLE);
                    mTvTwoBorder.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    mTvThreeTotalScoreRank.setText(getString(R.string.text_subject_rank, subjectBorders.get(i).getSubjectName()));

                    mLineThreeTotalScoreRank.setVisibility(View.VISIBLE);
                    mTvThreeTotalScoreRank.setVisibility(View.VISIBLE);
                    mLineThreeBorder.setVisibility(View.VISIBLE);
                    mTvThreeBorder.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With no subject list, only the class column (for type 2) and the total-score-rank
            // column remain from the subject layout.
            mLineAllTotalScoreRank.setVisibility(View.GONE);
            mTvAllTotalScoreRank.setVisibility(View.GONE);
            mLineAllTotalBorder.setVisibility(View.GONE);
            mTvAllTotalBorder.setVisibility(View.GONE);
            mLineOneTotalScoreRank.setVisibility(View.GONE);
            mTvOneTotalScoreRank.setVisibility(View.GONE);
            mLineOneBorder.setVisibility(View.GONE);
            mTvOneBorder.setVisibility(View.GONE);
            mLineTwoTotalScoreRank.setVisibility(View.GONE);
            mTvTwoTotalScoreRank.setVisibility(View.GONE);
            mLineTwoBorder.setVisibility(View.GONE);
            mTvTwoBorder.setVisibility(View.GONE);
            mLineThreeTotalScoreRank.setVisibility(View.GONE);
            mTvThreeTotalScoreRank.setVisibility(View.GONE);
            mLineThreeBorder.setVisibility(View.GONE);
            mTvThreeBorder.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // The student list comes from the ReportDataSource singleton, not from the arguments. A
        // null result falls through to the empty state below.
        mBorderStudents = ReportDataSource.getInstance().getBorderStudents();
        // getArguments() is used without a null check, so the fragment is expected to carry the
        // Bundle built by newInstance. A missing key reads as 0, false or null, and in particular
        // mShowAll becomes false, overriding its field default of true.
        mMajorId = getArguments().getInt(KEY_MAJOR_ID);
        mTaskId = getArguments().getLong(KEY_TASK_ID);
        mShowAll = getArguments().getBoolean(KEY_SHOW_ALL);
        mExamNo = getArguments().getString(KEY_EXAM_NO);
        mExamTitle = getArguments().getString(KEY_EXAM_TITLE);
        mGradeId = getArguments().getInt(KEY_GRADE_ID);
        mSubjectId = getArguments().getInt(KEY_SUBJECT_ID);
        mType = getArguments().getInt(KEY_TYPE);

        // A vertical list with colored dividers. Nested scrolling is turned off so the list does
        // not take part in nested scrolling with an enclosing scroll container.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachedContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getAttachedContext());
        RecyclerView.ItemDecoration decoration = builder.color(ContextCompat.getColor(getAttachedContext(), R.color.divider)).build();
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with no data and is told the layout type so its rows can match the
        // header columns chosen by applyTypeLayout.
        BorderStudentAdapter adapter = new BorderStudentAdapter(null);
        adapter.setDisplayType(mType);
        mRecyclerView.setAdapter(adapter);
        // Both a null list and an empty list show the same empty view. Only a non-empty list sets
        // the header columns and fills the adapter.
        int size = 0;
        if (mBorderStudents != null) {
            size = mBorderStudents.size();
            if (size == 0) {
                showEmptyState(adapter);
            } else {
                // Example: 8 students with showAll false give a new list holding the first 5,
                // while mBorderStudents itself keeps all 8. With showAll true, or with 5 or fewer
                // students, the full list is handed to the adapter.
                if (!mShowAll && size > MAX_VISIBLE_COUNT) {// 最多展示5
                    applyTypeLayout();
                    List<GroupStudentAnalysisEntity.BorderStudentsEntity> borderStudentsEntities = new ArrayList<>();
                    // Copies indices 0 to 4. This is within bounds because size is known to exceed
                    // MAX_VISIBLE_COUNT here.
                    for (int i = 0; i < MAX_VISIBLE_COUNT; i++) {
                        GroupStudentAnalysisEntity.BorderStudentsEntity borderStudentsEntity = mBorderStudents.get(i);
                        borderStudentsEntities.add(borderStudentsEntity);
                    }
                    adapter.setNewData(borderStudentsEntities);
                } else {
                    applyTypeLayout();
                    adapter.setNewData(mBorderStudents);
                }
            }
        } else {
            showEmptyState(adapter);
        }

        // Row child clicks open the personal report for the tapped student.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The click position indexes mBorderStudents directly. That matches the displayed
                // rows because the trimmed list is a prefix of the full list.
                long studentId = mBorderStudents.get(position).getStudentId();
                String studentName = mBorderStudents.get(position).getName();
                long studentGroupId = mBorderStudents.get(position).getGroupId();
                // Sends the stored task, exam, subject and major values together with the tapped
                // student's id, name and group id.
                Bundle extras = new Bundle();
                extras.putLong(KEY_TASK_ID, mTaskId);
                extras.putString(KEY_EXAM_NO, mExamNo);
                extras.putString(KEY_EXAM_TITLE, mExamTitle);
                extras.putInt(KEY_SUBJECT_ID, mSubjectId);
                extras.putLong("studentId", studentId);
                extras.putString("studentName", studentName);
                extras.putLong("groupId", studentGroupId);
                extras.putInt(KEY_MAJOR_ID, mMajorId);
                launchActivity(PersonReportActivity.class, extras);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_border_student, container, false);
    }

}
