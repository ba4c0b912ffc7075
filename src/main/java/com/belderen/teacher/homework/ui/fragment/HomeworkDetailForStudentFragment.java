/*
 * Shows the students of one homework as a grid split into a not-yet-judged section and a judged
 * section, for the task and class group passed in as arguments. newInstance stores the arguments,
 * initView copies them into fields and builds the list under a header row for submit progress, and
 * onLazyLoad creates the presenter and starts loading the committed students. setHasSubjective
 * records whether the homework has subjective questions, and showStudents uses that flag when it
 * hands the list to the adapter. The flag also decides where a tap leads: the landscape judging
 * screen or a read-only answer preview. A refresh event from the event bus only sets a flag, and
 * the next onVisible reloads.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.otto.Subscribe;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.homework.contract.StudentContract;
import com.belderen.teacher.homework.entity.StudentInfo;
import com.belderen.teacher.homework.entity.StudentInfoSection;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentLandscapeActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkPreviewWithAnswerActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkSubmitStatusActivity;
import com.belderen.teacher.homework.ui.adapter.HomeworkDetailForStudentAdapter;
import com.belderen.teacher.judgment.event.EmptyHolder;
import com.belderen.teacher.presenter.HomeworkCommitStudentPresenter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业详情: 按学生模式
 */
public class HomeworkDetailForStudentFragment extends BaseFragment implements StudentContract.View2 {

    /**
     * Argument keys shared by newInstance, which writes them, and initView, which reads them back.
     * The click handlers use separate literal keys for the activities they open.
     */
    public static final String ARG_IS_SCHOOL_TASK = "isSchoolTask";
    public static final String ARG_IS_ONLINE = "isOnline";
    public static final String ARG_TASK_INFO_ID = "taskInfoId";
    public static final String ARG_GROUP_ID = "groupId";
    public static final String ARG_COMMIT_COUNT = "commitCount";
    public static final String ARG_TOTAL_COUNT = "totalCount";
    public static final String ARG_TARGET_EXIST = "targetExist";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private HomeworkDetailForStudentAdapter adapter;

    private StudentContract.Presenter presenter;

    /**
     * Read in initView and used by buildSections as header text, so sections can only be built
     * after initView.
     */
    private String unJudgedTitle; //已结束, 未批阅标题栏
    private String judgedTitle; //已完成批阅标题栏

    /**
     * The values below are copied from the arguments in initView and keep their defaults of false
     * and 0 when there are none.
     */
    private boolean isSchoolTask; //是否为校本作业
    private boolean isOnline; //是否为网络作业
    private long taskInfoId;
    private long groupId;
    private int commitCount; //已提交人数
    private int totalCount; //应交人数
    private boolean targetExist;//对象是否存在
    /**
     * Not an argument: it is set through setHasSubjective, and showStudents and the click handler
     * read it.
     */
    private boolean hasSubjective; //是否有主观题

    /**
     * Set by onRefreshEvent and cleared by onVisible, so several events cause only one reload.
     */
    private boolean needRefresh;

    /**
     * 初始化Fragment对象
     *
     * @param taskInfoId   作业Id
     * @param groupId      班群Id
     * @param commitCount  已提交人数
     * @param totalCount   应交人数
     * @param isTargetExist 对象（班群）是否存在
     */
    public static HomeworkDetailForStudentFragment newInstance(boolean isSchoolTask, boolean isOnline, long taskInfoId, long groupId, int commitCount, int totalCount,
                                                               boolean isTargetExist) {
        // Puts made after setArguments still reach the fragment because it keeps the same Bundle
        // object.
        HomeworkDetailForStudentFragment fragment = new HomeworkDetailForStudentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        bundle.putBoolean(ARG_IS_SCHOOL_TASK, isSchoolTask);
        bundle.putBoolean(ARG_IS_ONLINE, isOnline);
        bundle.putLong(ARG_TASK_INFO_ID, taskInfoId);
        bundle.putLong(ARG_GROUP_ID, groupId);
        bundle.putInt(ARG_COMMIT_COUNT, commitCount);
        bundle.putInt(ARG_TOTAL_COUNT, totalCount);
        bundle.putBoolean(ARG_TARGET_EXIST, isTargetExist);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The presenter is created only on lazy load, and attachView comes before the load request
        // so the result has a view to report to.
        presenter = new HomeworkCommitStudentPresenter();
        presenter.attachView(this);
        // showStudents and showNoStudents hide this indicator again.
        showLoading();
        presenter.loadCommittedStudents(taskInfoId, groupId);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads without a loading indicator, so the old list stays visible until showStudents
        // replaces it.
        if (needRefresh) {
            presenter.loadCommittedStudents(taskInfoId, groupId);
            needRefresh = false;
        }
    }

    @Override
    public void setPresenter(StudentContract.Presenter presenter) {

    }

    @Override
    public void initView() {
        // Without arguments, no fields are read and no views are set up.
        if (getArguments() == null) {
            return;
        }
        isSchoolTask = getArguments().getBoolean(ARG_IS_SCHOOL_TASK);
        isOnline = getArguments().getBoolean(ARG_IS_ONLINE);
        taskInfoId = getArguments().getLong(ARG_TASK_INFO_ID);
        groupId = getArguments().getLong(ARG_GROUP_ID);
        commitCount = getArguments().getInt(ARG_COMMIT_COUNT);
        totalCount = getArguments().getInt(ARG_TOTAL_COUNT);
        targetExist = getArguments().getBoolean(ARG_TARGET_EXIST);

        unJudgedTitle = getString(R.string.text_un_judged);
        judgedTitle = getString(R.string.text_judged);

        mRecyclerView.setHasFixedSize(true);
        // The span count comes from a resource and also feeds the divider decoration, so the
        // dividers match the columns.
        int spanCount = getResources().getInteger(R.integer.item_large_count_portrait);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(spanCount,
                ContextCompat.getColor(getHostContext(), R.color.white)));
        // The adapter starts with no data; isOnline is passed in once here, while hasSubjective is
        // passed on each showStudents.
        adapter = new HomeworkDetailForStudentAdapter(R.layout.item_homework_submit_student_layout, R.layout.item_section_question_header, null);
        adapter.setOnline(isOnline);
        // Inflated without a parent and added as the adapter's header row above all sections.
        View headView = LayoutInflater.from(getHostContext()).inflate(R.layout.item_homework_detail_header, null);
        headView.findViewById(R.id.tv_un_submit_student).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("taskInfoId", taskInfoId);
                bundle.putLong("groupId", groupId);
                startActivityWithBundle(HomeworkSubmitStatusActivity.class, bundle);
            }
        });
        adapter.setHeaderView(headView);
        // Must come after setHeaderView, because the progress TextView is looked up through
        // adapter.getHeaderLayout().
        updateSubmitProgress();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (targetExist) { //班群（对象）存在
                    // Section header rows hold no student, so taps on them are ignored.
                    if (!HomeworkDetailForStudentFragment.this.adapter.getData().get(position).isHeader) {
                        StudentInfo studentInfo = HomeworkDetailForStudentFragment.this.adapter.getItem(position).t;
                        // Rows with status 2 are placed in the judged section by buildSections,
                        // but tapping them only shows the text_absent_student toast.
                        if (studentInfo.getCompleteStatus() == 2) {
                            showToastRes(R.string.text_absent_student);
                        } else {
                            // hasSubjective is read at tap time, so it must have been set through
                            // setHasSubjective for the tap to pick the right screen.
                            if (hasSubjective) { //如果有主观题
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isSchoolTask", isSchoolTask);
                                bundle.putLong("taskInfoId", taskInfoId);
                                bundle.putLong("groupId", groupId);
                                bundle.putLong("studentId", studentInfo.getStudentId());
                                bundle.putString("studentName", studentInfo.getStudentName());
                                // The question-mode fragment opens the same activity with
                                // judgeType 1 and a questionId; here it is 0 with a student id and
                                // name.
                                bundle.putInt("judgeType", 0);
                                startActivityWithBundle(HomeworkJudgmentLandscapeActivity.class, bundle);
                            } else { //纯客观题项目, 查看学生答题详情
                                Bundle bundle = new Bundle();
                                // The preview activity receives the task id under the key
                                // "taskId", not "taskInfoId".
                                bundle.putLong("taskId", taskInfoId);
                                bundle.putLong("studentId", studentInfo.getStudentId());
                                bundle.putString("studentName", studentInfo.getStudentName());
                                startActivityWithBundle(HomeworkPreviewWithAnswerActivity.class, bundle);
                            }
                        }
                    }
                } else {
                    // While targetExist is false, every tap only shows this toast.
                    showToastRes(R.string.text_graduated);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homework_detail, container, false);
    }

    /**
     * 加载提交进度
     */
    private void updateSubmitProgress() {
        // Fills the two placeholders of submit_schedule_tips from the argument counts, for example
        // 30 and 45. A reload of the list does not change them.
        String info = getString(R.string.submit_schedule_tips, commitCount, totalCount);
        TextView tvSubmitProgress = adapter.getHeaderLayout().findViewById(R.id.tv_submit_progress);
        tvSubmitProgress.setText(info);
    }

    @Override
    public View getStatusTargetView() {
        // Status views from showNoStudents and showMessage are shown in place of this
        // RecyclerView.
        return mRecyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with unregister in onDestroy.
        ClientHolder.getClient().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        // presenter is null if the fragment is destroyed before onLazyLoad has run.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Subscribe
    public void onRefreshEvent(EmptyHolder event) {
        // Any non-null event marks the data stale; its content is not read.
        if (event != null) {
            needRefresh = true;
        }
    }

    @Override
    public void showStudents(List<StudentInfo> list) {
        hideLoading();
        // Passes the current hasSubjective to the adapter before the new data, so the rebuilt rows
        // see the current value.
        adapter.setHasSubjective(hasSubjective);
        adapter.setNewData(buildSections(list));
    }

    /**
     * Status 1 or 2 goes to the judged group and any other value to the not-yet-judged group, and
     * input order is kept inside each group. The not-yet-judged section comes first, and a group
     * with no items gets no header. For example, statuses 1, 0, 2 give not-judged header, status 0
     * row, judged header, status 1 row, status 2 row.
     */
    public List<StudentInfoSection> buildSections(List<StudentInfo> list) {

        List<StudentInfo> unList = new ArrayList<>();
        List<StudentInfo> yetList = new ArrayList<>();
        for (StudentInfo item : list) {
            if (item.getCompleteStatus() == 1 || item.getCompleteStatus() == 2) {//已批阅
                yetList.add(item);
            } else {//未批阅
                unList.add(item);
            }
        }

        List<StudentInfoSection> entities = new ArrayList<>();
        if (!unList.isEmpty()) {
            entities.add(new StudentInfoSection(true, unJudgedTitle, false));
            for (StudentInfo item : unList) {
                entities.add(new StudentInfoSection(item));
            }
        }

        if (!yetList.isEmpty()) {
            entities.add(new StudentInfoSection(true, judgedTitle, false));
            for (StudentInfo item : yetList) {
                entities.add(new StudentInfoSection(item));
            }
        }
        return entities;
    }

    @Override
    public void showNoStudents(String error) {
        hideLoading();
        showStatusView(0, "",
                getString(R.string.text_no_submit_student), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        presenter.loadCommittedStudents(taskInfoId, groupId);
                    }
                });
    }

    @Override
    public void showMessage(String hasSubmitMessage) {
        // Shows the given message with a retry button and leaves the loading state as it is.
        showStatusView(0, "",
                hasSubmitMessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        presenter.loadCommittedStudents(taskInfoId, groupId);
                    }
                });
    }

    @Override
    public void setHasSubjective(boolean hasSubjective) {
        // Only stores the flag; it reaches the adapter on the next showStudents.
        this.hasSubjective = hasSubjective;
    }

    public void showEmptyView() {

        // getString needs an attached fragment, so the method does nothing while detached.
        if (!isAdded()) {
            return;
        }

        String info = getString(R.string.text_no_submit_student);
        TextView tvTableInfo = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_table_empty, null);
        // Converts 300dp to pixels for the empty view's fixed height.
        int headerHeight = ScreenUtils.dp2px(getContext(), 300.0F);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        tvTableInfo.setLayoutParams(layoutParams);
        tvTableInfo.setText(info);
        // Keeps the progress header visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(tvTableInfo);
    }
}
