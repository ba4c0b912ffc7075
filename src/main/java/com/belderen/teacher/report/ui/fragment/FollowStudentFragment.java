/*
 * Shows a list of students taken from ReportDataSource, with header columns chosen by a display
 * type. newInstance stores the exam, subject, type and show-all flag as arguments, and initView
 * reads them back once the views are bound. initView then fills the adapter with either every
 * student or only the first few, and picks the header columns through updateViewsByType. A null or
 * empty list gets a tappable empty row that posts an AttendChangedEvent. Tapping a child view in a
 * row opens PersonReportActivity for that student, passing the stored exam and subject values.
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
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.mvp.event.AttendChangedEvent;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity;
import com.belderen.teacher.report.ui.activity.PersonReportActivity;
import com.belderen.teacher.report.ui.adapter.FollowStudentAdapter;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：关注学生
 */

public class FollowStudentFragment extends BaseFragment {
    /**
     * These keys are used by newInstance and initView, and several are reused in the bundle sent
     * to PersonReportActivity, so renaming one also changes what the report screen receives.
     */
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_EXAM_TITLE = "examTitle";
    private static final String KEY_MAJOR_ID = "majorId";
    private static final String KEY_SUBJECT_ID = "subjectId";
    private static final String KEY_SUBJECT_NAME = "subjectName";
    private static final String KEY_SHOW_ALL = "showAll";
    private static final String KEY_TYPE = "type";
    /**
     * 1、班级摇摆薄弱
     */
    private static final int TYPE_CLASS_SWING_WEAK = 1;
    /**
     * 2、班级总分年级排名
     */
    private static final int TYPE_CLASS_SCORE_RANK = 2;
    /**
     * 3、摇摆薄弱
     */
    private static final int TYPE_SWING_WEAK = 3;
    /**
     * 4、总分年级排名
     */
    private static final int TYPE_SCORE_RANK = 4;
    /**
     * In preview mode only this many leading students are shown; for example, 8 students give rows
     * for indexes 0 to 4.
     */
    private static final int PREVIEW_COUNT = 5;

    /**
     * Each header column is a divider view and a text view, filled in by
     * FollowStudentFragment_ViewBinding and always shown or hidden together in updateViewsByType.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.line_class_name)
    View mLineClassName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;

    @BindView(R.id.line_subject_total_score)
    View mLineSubjectTotalScore;
    @BindView(R.id.tv_subject_total_score)
    TextView mTvSubjectTotalScore;

    @BindView(R.id.line_subject_grade_rank)
    View mLineSubjectGradeRank;
    @BindView(R.id.tv_subject_grade_rank)
    TextView mTvSubjectGradeRank;

    @BindView(R.id.line_weak_subject)
    View mLineWeakSubject;
    @BindView(R.id.tv_weak_subject)
    TextView mTvWeakSubject;

    @BindView(R.id.line_swing_subject)
    View mLineSwingSubject;
    @BindView(R.id.tv_swing_subject)
    TextView mTvSwingSubject;

    /**
     * 学生列表
     */
    private List<GroupStudentAnalysisEntity.ConcernedStudentsEntity> mStudents;
    /**
     * Overwritten from the arguments in initView; besides limiting the list, it decides whether
     * tapping the empty row closes the host activity.
     */
    private boolean mShowAll = true;
    private String mSubjectName;
    /**
     * 1、班级摇摆薄弱
     * 2、班级总分年级排名
     * 3、摇摆薄弱
     * 4、总分年级排名
     */
    private int mType;
    private String mExamNo;
    private String mExamTitle;
    private long mTaskId;
    private int mMajorId;
    private int mSubjectId;

    /**
     * Everything goes into the arguments bundle rather than fields, so the values stay with the
     * fragment if it is re-created; initView reads them back under the same keys.
     */
    public static FollowStudentFragment newInstance(int majorId, long taskId, String examNo,
                                                    String examTitle, int subjectId, String subjectName, boolean showAll, int type) {
        FollowStudentFragment fragment = new FollowStudentFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_TASK_ID, taskId);
        args.putString(KEY_EXAM_NO, examNo);
        args.putString(KEY_EXAM_TITLE, examTitle);
        args.putInt(KEY_MAJOR_ID, majorId);
        args.putInt(KEY_SUBJECT_ID, subjectId);
        args.putString(KEY_SUBJECT_NAME, subjectName);
        args.putBoolean(KEY_SHOW_ALL, showAll);
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Types 1 and 3 show the swing and weak subject columns, and types 2 and 4 show the subject
     * score and grade rank columns; types 1 and 2 also show the class name column. Any other value
     * leaves the layout's own visibility unchanged.
     */
    private void updateViewsByType() {
        if (mType == TYPE_CLASS_SWING_WEAK) {
            //1.班级摇摆薄弱
            mLineClassName.setVisibility(View.VISIBLE);
            mTvClassName.setVisibility(View.VISIBLE);

            mLineSubjectTotalScore.setVisibility(View.GONE);
            mTvSubjectTotalScore.setVisibility(View.GONE);

            mLineSubjectGradeRank.setVisibility(View.GONE);
            mTvSubjectGradeRank.setVisibility(View.GONE);

            mLineSwingSubject.setVisibility(View.VISIBLE);
            mTvSwingSubject.setVisibility(View.VISIBLE);

            mLineWeakSubject.setVisibility(View.VISIBLE);
            mTvWeakSubject.setVisibility(View.VISIBLE);

        } else if (mType == TYPE_SWING_WEAK) {
            //3.摇摆薄弱
            mLineClassName.setVisibility(View.GONE);
            mTvClassName.setVisibility(View.GONE);

            mLineSubjectTotalScore.setVisibility(View.GONE);
            mTvSubjectTotalScore.setVisibility(View.GONE);

            mLineSubjectGradeRank.setVisibility(View.GONE);
            mTvSubjectGradeRank.setVisibility(View.GONE);

            mLineSwingSubject.setVisibility(View.VISIBLE);
            mTvSwingSubject.setVisibility(View.VISIBLE);

            mLineWeakSubject.setVisibility(View.VISIBLE);
            mTvWeakSubject.setVisibility(View.VISIBLE);

        } else if (mType == TYPE_CLASS_SCORE_RANK) {
            //2.班级总分年级排名
            mLineClassName.setVisibility(View.VISIBLE);
            mTvClassName.setVisibility(View.VISIBLE);

            mLineSubjectTotalScore.setVisibility(View.VISIBLE);
            mTvSubjectTotalScore.setVisibility(View.VISIBLE);

            mLineSubjectGradeRank.setVisibility(View.VISIBLE);
            mTvSubjectGradeRank.setVisibility(View.VISIBLE);

            mLineSwingSubject.setVisibility(View.GONE);
            mTvSwingSubject.setVisibility(View.GONE);

            mLineWeakSubject.setVisibility(View.GONE);
            mTvWeakSubject.setVisibility(View.GONE);

            // Only the score and rank types set header text, and they build it from mSubjectName,
            // so this method must run after initView has read the arguments.
            mTvSubjectTotalScore.setText(getString(R.string.text_subject_score, mSubjectName));
            mTvSubjectGradeRank.setText(getString(R.string.text_subject_grade_rank, mSubjectName));
        } else if (mType == TYPE_SCORE_RANK) {
            //4.总分年级排名
            mLineClassName.setVisibility(View.GONE);
            mTvClassName.setVisibility(View.GONE);

            mLineSubjectTotalScore.setVisibility(View.VISIBLE);
            mTvSubjectTotalScore.setVisibility(View.VISIBLE);

            mLineSubjectGradeRank.setVisibility(View.VISIBLE);
            mTvSubjectGradeRank.setVisibility(View.VISIBLE);

            mLineSwingSubject.setVisibility(View.GONE);
            mTvSwingSubject.setVisibility(View.GONE);

            mLineWeakSubject.setVisibility(View.GONE);
            mTvWeakSubject.setVisibility(View.GONE);

            mTvSubjectTotalScore.setText(getString(R.string.text_subject_score, mSubjectName));
            mTvSubjectGradeRank.setText(getString(R.string.text_subject_grade_rank, mSubjectName));
        }
    }

    /**
     * Inflates item_table_empty as a full-width row 40dp high and installs it as the adapter's
     * empty view, which takes the place of rows while the adapter holds no data.
     */
    private void showEmptyView(FollowStudentAdapter adapter) {
        View emptyView = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_table_empty, null);
        TextView tvContent = (TextView) emptyView.findViewById(R.id.tv_content);
        String content = getString(R.string.text_attend_student_empty_tips);
        tvContent.setText(ScoreUtils.buildStyledText(getHostActivity(), content, 8));
        int height = DensityUtils.dp2px(getHostActivity(), 40.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        emptyView.setLayoutParams(params);
        adapter.setEmptyView(emptyView);

        // Tapping the empty row posts AttendChangedEvent(1) through EventBusHelper so other
        // screens can react, whatever the show-all mode.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往添加关注学生
                EventBusHelper.getInstance().post(new AttendChangedEvent(1));
                // The host activity is closed only in full-list mode; in preview mode it stays
                // open.
                if (mShowAll) {
                    // The click can arrive after the fragment has left its activity, so a null
                    // host is skipped.
                    if (getHostActivity() != null) {
                        getHostActivity().finish();
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_student, container, false);
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void initView() {
        // The list comes from the ReportDataSource singleton rather than the arguments, so it must
        // already be filled when the views are set up; null is handled below like an empty list.
        mStudents = ReportDataSource.getInstance().getConcernedStudents();
        mShowAll = getArguments().getBoolean(KEY_SHOW_ALL);
        mExamNo = getArguments().getString(KEY_EXAM_NO);
        mExamTitle = getArguments().getString(KEY_EXAM_TITLE);
        mMajorId = getArguments().getInt(KEY_MAJOR_ID);
        mSubjectId = getArguments().getInt(KEY_SUBJECT_ID);
        mSubjectName = getArguments().getString(KEY_SUBJECT_NAME);
        mTaskId = getArguments().getLong(KEY_TASK_ID);
        mType = getArguments().getInt(KEY_TYPE);

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getHostActivity()).color(
                        ContextCompat.getColor(getHostActivity(), R.color.divider))
                        .build());
        mRecyclerView.setNestedScrollingEnabled(false);

        // The adapter starts empty and gets the same type value that drives the header columns.
        FollowStudentAdapter adapter = new FollowStudentAdapter(null);
        adapter.setDisplayType(mType);
        mRecyclerView.setAdapter(adapter);
        // Null and empty lists both end in the empty row, and updateViewsByType runs only when
        // there are students, so an empty list keeps the layout's default header.
        if (mStudents != null) {
            int studentSize = mStudents.size();
            if (studentSize == 0) {
                showEmptyView(adapter);
            } else {
                //是否显示全部
                if (!mShowAll && studentSize > PREVIEW_COUNT) {
                    //只显示部分条数
                    List<GroupStudentAnalysisEntity.ConcernedStudentsEntity> previewList = new ArrayList<>();
                    // Copies the first PREVIEW_COUNT entries into a new list; for example, 12
                    // students with showAll false give 5 rows, while exactly 5 students take the
                    // full-list branch because 5 is not greater than 5.
                    for (int i = 0; i < PREVIEW_COUNT; i++) {
                        previewList.add(mStudents.get(i));
                    }
                    adapter.setNewData(previewList);

                    updateViewsByType();
                } else {
                    // In full-list mode the adapter is given the shared list itself, not a copy.
                    adapter.setNewData(mStudents);

                    updateViewsByType();
                }
            }
        } else {
            showEmptyView(adapter);
        }

        // Fires for clicks on child views inside rows; position indexes mStudents directly, which
        // matches the preview too, because its rows are the first entries of the same list.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                long studentId = mStudents.get(position).getStudentId();
                String name = mStudents.get(position).getName();
                long groupId = mStudents.get(position).getGroupId();
                Bundle bundle = new Bundle();
                // Task, exam and subject reuse this fragment's keys, while student id, name, group
                // and major use literal keys; the literal "majorId" has the same value as
                // KEY_MAJOR_ID.
                bundle.putLong(KEY_TASK_ID, mTaskId);
                bundle.putString(KEY_EXAM_NO, mExamNo);
                bundle.putString(KEY_EXAM_TITLE, mExamTitle);
                bundle.putInt(KEY_SUBJECT_ID, mSubjectId);
                bundle.putLong("studentId", studentId);
                bundle.putString("studentName", name);
                bundle.putLong("groupId", groupId);
                bundle.putInt("majorId", mMajorId);
                launchActivity(PersonReportActivity.class, bundle);
            }
        });
    }
}
