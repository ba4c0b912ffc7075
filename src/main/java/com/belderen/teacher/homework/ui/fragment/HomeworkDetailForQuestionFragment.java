/*
 * Shows one homework's questions as a grid split into an objective section and a subjective
 * section, for the task and class group passed in as arguments. newInstance stores the arguments,
 * initView copies them into fields and builds the list with a header row for submit progress, and
 * onLazyLoad creates the presenter and starts the first load. showQuestions, showError and
 * showWarning are the view callbacks for that load. A refresh event from the event bus only sets a
 * flag, and the next onVisible reloads. Tapping a question opens a judging screen for subjective
 * ones or an exercise detail screen for objective ones, but only while the target exists.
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
import com.belderen.teacher.homework.contract.QuestionContract;
import com.belderen.teacher.homework.entity.QuestionInfo;
import com.belderen.teacher.homework.entity.QuestionInfoSection;
import com.belderen.teacher.homework.ui.activity.ExerciseDetailActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentLandscapeActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkSubmitStatusActivity;
import com.belderen.teacher.homework.ui.adapter.HomeworkDetailForQuestionAdapter;
import com.belderen.teacher.judgment.event.EmptyHolder;
import com.belderen.teacher.presenter.HomeworkCommitQuestionPresenter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业详情: 按试题模式
 */
public class HomeworkDetailForQuestionFragment extends BaseFragment implements QuestionContract.View2 {

    /**
     * Argument keys: newInstance writes them and initView reads them back, so both sides must use
     * the same constant. The click handlers below put literal strings such as "taskInfoId" into
     * bundles for other activities, and those are separate keys.
     */
    public static final String ARG_IS_SCHOOL_TASK = "isSchoolTask";
    public static final String ARG_TASK_INFO_ID = "taskInfoId";
    public static final String ARG_GROUP_ID = "groupId";
    public static final String ARG_COMMIT_COUNT = "commitCount";
    public static final String ARG_TOTAL_COUNT = "totalCount";
    public static final String ARG_TARGET_EXIST = "targetExist";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private HomeworkDetailForQuestionAdapter adapter;

    private QuestionContract.Presenter presenter;

    /**
     * Read from resources in initView and used by buildSections as section header text, so
     * buildSections must run after initView.
     */
    private String objectiveTitle; //客观题标题名称
    private String subjectiveTitle; //主观题标题名称

    /**
     * These six values are copied from the arguments in initView; if there are no arguments they
     * keep their defaults of false and 0.
     */
    private boolean isSchoolTask; //是否为校本作业
    private long taskInfoId;
    private long groupId;
    private int commitCount; //已提交人数
    private int totalCount; //应交人数
    private boolean targetExist;//对象是否存在

    /**
     * Set by onRefreshEvent and cleared by onVisible, so several events before the fragment
     * becomes visible cause a single reload.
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
    public static HomeworkDetailForQuestionFragment newInstance(boolean isSchoolTask, long taskInfoId, long groupId, int commitCount, int totalCount,
                                                                boolean isTargetExist) {
        // Puts made after setArguments still reach the fragment because it holds the same Bundle
        // object.
        HomeworkDetailForQuestionFragment fragment = new HomeworkDetailForQuestionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        bundle.putBoolean(ARG_IS_SCHOOL_TASK, isSchoolTask);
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
        // The presenter is created only on lazy load, and attachView comes before loadQuestions so
        // the load has a view to report to.
        presenter = new HomeworkCommitQuestionPresenter();
        presenter.attachView(this);
        // showQuestions and showError hide this indicator again.
        showLoading();
        presenter.loadQuestions(taskInfoId, groupId);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads without showLoading, so the current list stays on screen while new data is
        // fetched.
        if (needRefresh) {
            presenter.loadQuestions(taskInfoId, groupId);
            needRefresh = false;
        }
    }

    @Override
    public void setPresenter(QuestionContract.Presenter presenter) {

    }

    @Override
    public void initView() {
        // With no arguments, the method returns before any view setup.
        if (getArguments() == null) {
            return;
        }
        isSchoolTask = getArguments().getBoolean(ARG_IS_SCHOOL_TASK);
        taskInfoId = getArguments().getLong(ARG_TASK_INFO_ID);
        groupId = getArguments().getLong(ARG_GROUP_ID);
        commitCount = getArguments().getInt(ARG_COMMIT_COUNT);
        totalCount = getArguments().getInt(ARG_TOTAL_COUNT);
        targetExist = getArguments().getBoolean(ARG_TARGET_EXIST);

        objectiveTitle = getString(R.string.text_objective_title);
        subjectiveTitle = getString(R.string.text_subjective_title);

        mRecyclerView.setHasFixedSize(true);
        // The span count comes from an integer resource and is reused for the divider decoration,
        // so the dividers line up with the columns.
        int spanCount = getResources().getInteger(R.integer.hw_circle_item_count_portrait);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(spanCount,
                ContextCompat.getColor(getHostContext(), R.color.white)));
        // The adapter starts with null data and is filled later by setNewData in showQuestions;
        // the two layouts are the question cell and the section header row.
        adapter = new HomeworkDetailForQuestionAdapter(R.layout.item_homework_question_no_layout, R.layout.item_section_question_header, null);
        // Inflated with no parent and added to the adapter as a header view above all sections.
        View headView = LayoutInflater.from(getHostContext()).inflate(R.layout.item_homework_detail_header, null);
        headView.findViewById(R.id.tv_un_submit_student).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Only the task and group ids are passed to the submit status screen.
                bundle.putLong("taskInfoId", taskInfoId);
                bundle.putLong("groupId", groupId);
                startActivityWithBundle(HomeworkSubmitStatusActivity.class, bundle);
            }
        });
        adapter.setHeaderView(headView);
        // Must run after setHeaderView, because it finds the progress TextView through
        // adapter.getHeaderLayout().
        updateSubmitProgress();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (targetExist) { //班群（对象）存在
                    // Section header rows hold only a title and no question, so taps on them do
                    // nothing.
                    if (!HomeworkDetailForQuestionFragment.this.adapter.getData().get(position).isHeader) {
                        QuestionInfo questionInfo = HomeworkDetailForQuestionFragment.this.adapter.getItem(position).t;
                        // Subjective questions open the landscape judging screen, and objective
                        // ones open the exercise detail screen.
                        if (!questionInfo.isObjective()) { //主观题
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isSchoolTask", isSchoolTask);
                            bundle.putLong("taskInfoId", taskInfoId);
                            bundle.putLong("groupId", groupId);
                            bundle.putLong("questionId", questionInfo.getQuestionId());
                            // The student-mode fragment opens the same activity with judgeType 0;
                            // here it is 1 and the bundle carries a questionId instead of a
                            // studentId.
                            bundle.putInt("judgeType", 1);
                            startActivityWithBundle(HomeworkJudgmentLandscapeActivity.class, bundle);
                        } else { //客观题
                            Bundle bundle = new Bundle();
                            long questionId = questionInfo.getQuestionId();
                            String questionNo = questionInfo.getQuestionNo();
                            bundle.putLong("taskInfoId", taskInfoId);
                            bundle.putLong("questionId", questionId);
                            bundle.putString("questionNo", questionNo);
                            startActivityWithBundle(ExerciseDetailActivity.class, bundle);
                        }
                    }
                } else {
                    // While targetExist is false, every tap only shows this toast and opens
                    // nothing.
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
        // Fills the two placeholders of submit_schedule_tips, for example 12 and 40 for 12 of 40
        // students. The counts come from the arguments, so a reload of the list does not change
        // them.
        String info = getString(R.string.submit_schedule_tips, commitCount, totalCount);
        TextView tvSubmitProgress = adapter.getHeaderLayout().findViewById(R.id.tv_submit_progress);
        tvSubmitProgress.setText(info);
    }

    @Override
    public View getStatusTargetView() {
        return mRecyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for bus events here; onDestroy unregisters, so the two calls stay paired over
        // the fragment's life.
        ClientHolder.getClient().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        // presenter is still null if the fragment is destroyed before onLazyLoad has run.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Subscribe
    public void onRefreshEvent(EmptyHolder event) {
        // Any non-null event marks the list as stale; the event's content is not read.
        if (event != null) {
            needRefresh = true;
        }
    }

    /**
     * Groups questions with objective ones first, then subjective ones, and keeps input order
     * within each group. A group with no items gets no header. For example, input S1, O1, O2 gives
     * objective header, O1, O2, subjective header, S1. An empty input gives an empty list.
     */
    public List<QuestionInfoSection> buildSections(List<QuestionInfo> list) {

        List<QuestionInfo> objectiveList = new ArrayList<>();
        List<QuestionInfo> subjectiveList = new ArrayList<>();
        for (QuestionInfo item : list) {
            if (item.isObjective()) {//客观题
                objectiveList.add(item);
            } else {//主观题
                subjectiveList.add(item);
            }
        }

        List<QuestionInfoSection> entities = new ArrayList<>();
        if (!objectiveList.isEmpty()) {
            entities.add(new QuestionInfoSection(true, objectiveTitle, false));
            for (QuestionInfo item : objectiveList) {
                entities.add(new QuestionInfoSection(item));
            }
        }

        if (!subjectiveList.isEmpty()) {
            entities.add(new QuestionInfoSection(true, subjectiveTitle, false));
            for (QuestionInfo item : subjectiveList) {
                entities.add(new QuestionInfoSection(item));
            }
        }
        return entities;
    }

    @Override
    public void showError(String error) {
        hideLoading();
        // The error text passed in is not displayed; the status view shows text_no_submit_student,
        // and its button shows loading and runs the same load again.
        showStatusView(0, "",
                getString(R.string.text_no_submit_student), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        presenter.loadQuestions(taskInfoId, groupId);
                    }
                });
    }

    @Override
    public void showWarning(String warning) {
        // Shows the warning text with a retry button but, unlike showError, leaves the loading
        // state as it is.
        showStatusView(0, "",
                warning, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        presenter.loadQuestions(taskInfoId, groupId);
                    }
                });
    }

    @Override
    public void showQuestions(List<QuestionInfo> questionInfoList) {
        hideLoading();
        // setNewData replaces the whole list, so each reload rebuilds every section from the new
        // data.
        adapter.setNewData(buildSections(questionInfoList));
    }

    private void showEmptyView() {

        // getString needs the fragment to be attached to its host, so the method does nothing
        // while it is detached.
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
        // Keeps the header row with the submit progress visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(tvTableInfo);
    }
}
