/*
 * Shows a report's swing-student list, read from the shared ReportDataSource singleton rather than
 * from the arguments. newInstance packs the exam, task, subject, major and display type into
 * arguments, and initView reads them back. initView then configures the RecyclerView and adapter,
 * and shows either an empty placeholder or the students, cut to the first five unless showAll is
 * set. The display type selects which header columns are visible. Tapping an item child opens the
 * person report for that student, forwarding the same identifiers plus the student's id, name and
 * group.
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
import com.belderen.teacher.report.ui.activity.PersonReportActivity;
import com.belderen.teacher.report.ui.adapter.FluctuantStudentAdapter;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：报告 摇摆学生
 */
public class FluctuantStudentFragment extends BaseFragment {

    /**
     * Argument keys, reused as keys in the bundle sent to the person report so the values keep
     * their names.
     */
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SHOW_ALL = "showAll";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_EXAM_TITLE = "examTitle";
    private static final String KEY_MAJOR_ID = "majorId";
    private static final String KEY_SUBJECT_ID = "subjectId";
    private static final String KEY_TYPE = "type";
    /**
     * Upper bound on rows shown when showAll is false.
     */
    private static final int MAX_DISPLAY_COUNT = 5;
    /**
     * Display type codes checked in updateLineVisibility; the adapter also receives the type.
     */
    private static final int TYPE_CLASS_SUBJECT = 1;
    private static final int TYPE_CLASS_ADMISSION = 2;
    private static final int TYPE_SUBJECT_TEACHER = 3;
    private static final int TYPE_ADMISSION = 4;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.line_class_name)
    View mLineClassName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.line_swing_subject)
    View mLineSwingSubject;
    @BindView(R.id.tv_swing_subject)
    TextView mTvSwingSubject;
    @BindView(R.id.line_admission)
    View mLineAdmission;
    @BindView(R.id.tv_admission)
    TextView mTvAdmission;
    @BindView(R.id.line_teacher)
    View mLineTeacher;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;

    /**
     * Student list from the data source singleton; it may be null, which initView treats like an
     * empty list.
     */
    private List<GroupStudentAnalysisEntity.SwingStudentsEntity> swingStudents;
    /**
     * Defaults to true but is always overwritten from the arguments in initView.
     */
    private boolean showAll = true;
    private String examNo;
    private String examTitle;
    private long taskId;
    private int majorId;
    private int subjectId;
    private int type;

    public static FluctuantStudentFragment newInstance(int majorId, long taskId, String examNo, String examTitle,
                                                       int subjectId, boolean isShowAll, int type) {
        FluctuantStudentFragment aptitudesFragment = new FluctuantStudentFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_TASK_ID, taskId);
        args.putBoolean(KEY_SHOW_ALL, isShowAll);
        args.putString(KEY_EXAM_NO, examNo);
        args.putString(KEY_EXAM_TITLE, examTitle);
        args.putInt(KEY_MAJOR_ID, majorId);
        args.putInt(KEY_SUBJECT_ID, subjectId);
        args.putInt(KEY_TYPE, type);
        aptitudesFragment.setArguments(args);
        return aptitudesFragment;
    }

    /**
     * 更新标题栏可见性
     */
    private void updateLineVisibility() {
        // Sets the visibility of each header column and its divider by type: 1 shows class,
        // subject and teacher; 3 shows subject and teacher; 2 shows class and admission; 4 shows
        // admission only. Any other type leaves the layout's default visibility.
        if (type == TYPE_CLASS_SUBJECT) {
            mLineClassName.setVisibility(View.VISIBLE);
            mTvClassName.setVisibility(View.VISIBLE);
            mLineSwingSubject.setVisibility(View.VISIBLE);
            mTvSwingSubject.setVisibility(View.VISIBLE);
            mLineAdmission.setVisibility(View.GONE);
            mTvAdmission.setVisibility(View.GONE);
            mLineTeacher.setVisibility(View.VISIBLE);
            mTvTeacher.setVisibility(View.VISIBLE);
            return;
        }
        if (type == TYPE_SUBJECT_TEACHER) {
            mLineClassName.setVisibility(View.GONE);
            mTvClassName.setVisibility(View.GONE);
            mLineSwingSubject.setVisibility(View.VISIBLE);
            mTvSwingSubject.setVisibility(View.VISIBLE);
            mLineAdmission.setVisibility(View.GONE);
            mTvAdmission.setVisibility(View.GONE);
            mLineTeacher.setVisibility(View.VISIBLE);
            mTvTeacher.setVisibility(View.VISIBLE);
            return;
        }
        if (type == TYPE_CLASS_ADMISSION) {
            mLineClassName.setVisibility(View.VISIBLE);
            mTvClassName.setVisibility(View.VISIBLE);
            mLineSwingSubject.setVisibility(View.GONE);
            mTvSwingSubject.setVisibility(View.GONE);
            mLineAdmission.setVisibility(View.VISIBLE);
            mTvAdmission.setVisibility(View.VISIBLE);
            mLineTeacher.setVisibility(View.GONE);
            mTvTeacher.setVisibility(View.GONE);
            return;
        }
        if (type == TYPE_ADMISSION) {
            mLineClassName.setVisibility(View.GONE);
            mTvClassName.setVisibility(View.GONE);
            mLineSwingSubject.setVisibility(View.GONE);
            mTvSwingSubject.setVisibility(View.GONE);
            mLineAdmission.setVisibility(View.VISIBLE);
            mTvAdmission.setVisibility(View.VISIBLE);
            mLineTeacher.setVisibility(View.GONE);
            mTvTeacher.setVisibility(View.GONE);
        }
    }

    private void showEmptyView(FluctuantStudentAdapter adapter) {
        // Inflates with a null parent, so no layout params come from XML; explicit ones are set
        // below.
        View emptyView = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_table_empty, null);
        TextView tvEmptyTips = emptyView.findViewById(R.id.tv_content);
        tvEmptyTips.setText(R.string.text_swing_student_empty_tips);
        // Converts 40dp to pixels for the current screen density and uses it as the placeholder's
        // fixed height.
        int height = DensityUtils.dp2px(getHostActivity(), 40.0F);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void initView() {
        // Reads whatever the singleton currently holds, so the data must be stored there before
        // this view is initialised.
        swingStudents = ReportDataSource.getInstance().getSwingStudents();
        Bundle args = getArguments();
        showAll = args.getBoolean(KEY_SHOW_ALL);
        examNo = args.getString(KEY_EXAM_NO);
        examTitle = args.getString(KEY_EXAM_TITLE);
        majorId = args.getInt(KEY_MAJOR_ID);
        subjectId = args.getInt(KEY_SUBJECT_ID);
        taskId = args.getLong(KEY_TASK_ID);
        type = args.getInt(KEY_TYPE);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        HorizontalDividerItemDecoration.Builder horizontalDividerBuilder = new HorizontalDividerItemDecoration.Builder(getHostActivity());
        mRecyclerView.addItemDecoration(horizontalDividerBuilder.color(ContextCompat.getColor(getHostActivity(), R.color.divider)).build());
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with no data; rows are supplied through setNewData, or an empty view
        // is set.
        final FluctuantStudentAdapter adapter = new FluctuantStudentAdapter(null);
        adapter.setDisplayType(type);
        mRecyclerView.setAdapter(adapter);
        // Header visibility is updated only when there are rows, so the empty cases keep the
        // layout's default header.
        if (swingStudents != null) {
            int studentCount = swingStudents.size();
            if (studentCount == 0) {
                showEmptyView(adapter);
            } else {
                // Shows every student when showAll is set or there are at most five. For example,
                // eight students with showAll false display only the first five, while three
                // students always display all three.
                if (showAll || studentCount <= MAX_DISPLAY_COUNT) {
                    adapter.setNewData(swingStudents);
                    updateLineVisibility();
                } else {
                    List<GroupStudentAnalysisEntity.SwingStudentsEntity> displayStudents = new ArrayList<>();
                    // Copies the first MAX_DISPLAY_COUNT entries into a new list instead of
                    // changing the shared singleton list.
                    for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
                        GroupStudentAnalysisEntity.SwingStudentsEntity entity = swingStudents.get(i);
                        displayStudents.add(entity);
                    }
                    adapter.setNewData(displayStudents);
                    updateLineVisibility();
                }
            }
        } else {
            showEmptyView(adapter);
        }

        // Looks the student up by adapter position in the full swingStudents list. In truncated
        // mode the shown rows are its first five entries, so the positions still line up.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the person-report bundle with the same keys as this fragment's arguments,
                // plus studentId, studentName and groupId for the tapped row.
                long studentId = swingStudents.get(position).getStudentId();
                String studentName = swingStudents.get(position).getName();
                long groupId = swingStudents.get(position).getGroupId();
                Bundle bundle = new Bundle();
                bundle.putLong(KEY_TASK_ID, taskId);
                bundle.putString(KEY_EXAM_NO, examNo);
                bundle.putString(KEY_EXAM_TITLE, examTitle);
                bundle.putInt(KEY_SUBJECT_ID, subjectId);
                bundle.putLong("studentId", studentId);
                bundle.putString("studentName", studentName);
                bundle.putLong("groupId", groupId);
                bundle.putInt(KEY_MAJOR_ID, majorId);
                openActivity(PersonReportActivity.class, bundle);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout without attaching it; the container adds it.
        return inflater.inflate(R.layout.fragment_fluctuant_student, container, false);
    }

    @Override
    public View getContentView() {
        // Returns null; the layout comes from onCreateView instead.
        return null;
    }
}
