/*
 * Shows an exam or task report one exercise per page, with a title counting the exercises whose
 * score rate lies inside a chosen range, and menus for switching subject, group, question and sort
 * order. initView reads the arguments, and onFragmentStart creates the presenters and sends a
 * primary request that depends on reportType. onSubjectsLoaded and onGroupsLoaded each settle on a
 * subject or group and then request the exercise list. onExercisesLoaded rebuilds questionItems,
 * the title and the ViewPager from exerciseList. The adapter, the title, the question menu and the
 * current-question label all read the shared exerciseList, questionItems and currentPosition
 * fields, so every reload or re-sort rebuilds them together.
 */
package com.belderen.teacher.report.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;

import butterknife.OnClick;

import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.databinding.FragmentExerciseCommentBinding;
import com.belderen.teacher.exam.contract.ExamReportContract2;
import com.belderen.teacher.exam.contract.ExamReviewContract;
import com.belderen.teacher.exam.contract.ExerciseOrderContract;
import com.belderen.teacher.exam.event.CustomScoreIntervalEvent;
import com.belderen.teacher.exam.presenter.ExamReportPresenterImpl2;
import com.belderen.teacher.exam.presenter.ExerciseListPresenterImpl;
import com.belderen.teacher.exam.presenter.ExerciseOrderPresenterImpl;
import com.belderen.teacher.exam.util.MenuAnimHelper;
import com.belderen.teacher.report.datasource.QuestionIndexItem;
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.report.entity.AnalysisTermInfosEntity;
import com.belderen.teacher.report.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.report.entity.ReportSubjectEntity;
import com.belderen.teacher.report.ui.activity.CustomScoreIntervalGroupActivity;
import com.belderen.teacher.report.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.report.ui.activity.SimpleReportActivity;
import com.belderen.teacher.report.ui.dialog.HighlightScoreRateSettingDialog;
import com.belderen.teacher.report.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.report.ui.menu.ChooseQuestionMenu;
import com.belderen.teacher.report.ui.menu.ChooseSubjectMenu2;
import com.belderen.teacher.report.ui.menu.ExportMenu;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description：具体试题评语构成
 */

public class ExerciseCommentFragment extends BaseFragment implements ExamReportContract2.ExamReportView, ExerciseOrderContract.ExerciseOrderView, ExamReviewContract.ExamReviewView {

    /**
     * Bundle keys for newInstance and newInstanceWithHomework. onExportClick reuses several of
     * them to build the extras for ExportSimpleReportActivity.
     */
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_GROUP_ID = "groupId";
    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_IS_SCHOOL_HOMEWORK = "isSchoolHomework";
    private static final String ARG_SUBJECT_CODE = "subjectCode";
    private static final String ARG_GRADE_ID = "gradeId";

    /**
     * Created lazily in initPresenters. exercisePresenter may instead be created in
     * onActivityCreated, and it is the only presenter set back to null in onDestroy.
     */
    private ExamReportContract2.ExamReportPresenter groupPresenter;
    private ExerciseOrderContract.ExerciseOrderPresenter orderPresenter;
    private ExamReviewContract.ExamReviewPresenter exercisePresenter;

    private PagerAdapter pagerAdapter;
    private FragmentExerciseCommentBinding binding;

    private boolean isSchoolHomework;
    /**
     * The code tests only for 1 against any other value: 1 takes the examNo and subject path,
     * anything else takes the taskId and group path. The value 2 matters only for the group label
     * text.
     */
    private int reportType;
    private String examNo;
    private long taskId;
    private long groupId;
    private int subjectCode;
    private int gradeId;
    /**
     * Set by a presenter through setOrderId and passed on to ExportMenu and requestSimpleReport.
     */
    private int orderId;
    /**
     * Set through setJudgeByScore. It is handed to every detail page and, for school homework,
     * picks the export menu type.
     */
    private boolean judgeByScore;

    private int majorId;
    private int subjectId;
    private String subjectName;
    private String groupName;
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectList = new ArrayList<>();
    /**
     * Backs the pager adapter's count and pages. It is replaced as a whole on each load or re-sort
     * and set to null in onDestroyView.
     */
    private List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseList;

    private List<ReportGroup> reportGroups = new ArrayList<>();
    /**
     * Index into questionItems and the pager. It resets to 0 on each load or re-sort and follows
     * onPageSelected.
     */
    private int currentPosition;
    private List<QuestionIndexItem> questionItems;
    /**
     * Passed to the question menu so it can mark the exercise now on screen.
     */
    private long currentExerciseId;

    /**
     * 0 sorts by task exercise index and 1 by score rate, as sortExercises shows. Only 1 is
     * re-applied when a new list arrives.
     */
    private int sortType = 0;
    /**
     * Fractions from 0 to 1, and the range is inclusive at both ends. The highlight dialog returns
     * whole percents, which are divided by 100: 10 and 60 become 0.1 and 0.6.
     */
    private double minScoreRate = 0.1;
    private double maxScoreRate = 0.6;

    private ChooseSubjectMenu2 subjectMenu;
    private ChooseGroupMenu groupMenu;
    private ChooseQuestionMenu questionMenu;

    private long teacherId;

    /**
     * 获取新实例
     */
    public static ExerciseCommentFragment newInstance(int reportType, long groupId, String examNo, long taskId, int
            subjectCode, int gradeId) {
        // ARG_IS_SCHOOL_HOMEWORK is not written here, so Bundle.getBoolean in initView gives false
        // for fragments built this way.
        ExerciseCommentFragment fragment = new ExerciseCommentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putString(ARG_EXAM_NO, examNo);
        args.putLong(ARG_TASK_ID, taskId);
        args.putInt(ARG_SUBJECT_CODE, subjectCode);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putLong(ARG_GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取新实例，附带是否为校本作业
     */
    public static ExerciseCommentFragment newInstanceWithHomework(int reportType, boolean isSchoolHomework,
                                                                  long groupId, String examNo, long taskId, int
                                                                          subjectCode, int gradeId) {
        // Same as newInstance, but also stores the school-homework flag, which hides the analysis
        // title and widens the group and question menus.
        ExerciseCommentFragment fragment = new ExerciseCommentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putBoolean(ARG_IS_SCHOOL_HOMEWORK, isSchoolHomework);
        args.putString(ARG_EXAM_NO, examNo);
        args.putLong(ARG_TASK_ID, taskId);
        args.putInt(ARG_SUBJECT_CODE, subjectCode);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putLong(ARG_GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Arguments missing from the Bundle fall back to Bundle defaults: 0 for numbers, false for
        // the flag, null for examNo. exerciseList starts empty so the adapter count is 0 until
        // data arrives.
        teacherId = UserSession.getInstance().getTeacherId();
        exerciseList = new ArrayList<>();
        if (getArguments() != null) {
            reportType = getArguments().getInt(ARG_REPORT_TYPE);
            isSchoolHomework = getArguments().getBoolean(ARG_IS_SCHOOL_HOMEWORK);
            examNo = getArguments().getString(ARG_EXAM_NO);
            taskId = getArguments().getLong(ARG_TASK_ID);
            groupId = getArguments().getLong(ARG_GROUP_ID);
            subjectCode = getArguments().getInt(ARG_SUBJECT_CODE);
            gradeId = getArguments().getInt(ARG_GRADE_ID);
        }
        if (reportType == 2) {
            binding.tvGroupName.setText(R.string.text_choose_group);
        } else {
            binding.tvGroupName.setText(R.string.text_choose_subject_group);
        }
        // The choose row stays hidden until onSubjectsLoaded or onGroupsLoaded has chosen
        // something to show in it.
        binding.llChooseGroup.setVisibility(View.GONE);
    }

    /**
     * Runs on every fragment start, so each start sends the primary request again. The order and
     * group presenters are attached every time. The exercise presenter is attached only when
     * created here, because onActivityCreated may already have created and attached it.
     */
    private void initPresenters() {
        if (orderPresenter == null) {
            orderPresenter = new ExerciseOrderPresenterImpl(teacherId);
        }
        orderPresenter.attachView(this);

        if (groupPresenter == null) {
            groupPresenter = new ExamReportPresenterImpl2();
        }
        groupPresenter.attachView(this);
        if (exercisePresenter == null) {
            exercisePresenter = new ExerciseListPresenterImpl();
            exercisePresenter.attachView(this);
        }
        showLoading();
        requestPrimaryData();
    }

    /**
     * Also the retry target for onPublishStateLoaded2, onLoadFailed and onQueryFailed. With
     * reportType 1 the report is loaded by examNo; otherwise the order is loaded by taskId.
     */
    private void requestPrimaryData() {
        if (reportType == 1) {
            groupPresenter.loadReport(examNo, true, false);
        } else {
            orderPresenter.loadOrder(taskId, true);
        }
    }

    /**
     * Uses whatever taskId and groupId hold at call time, so callers set those fields first. With
     * reportType 1 the request also carries examNo.
     */
    private void requestExerciseList() {
        if (reportType == 1) {
            exercisePresenter.loadExerciseList(teacherId, examNo, taskId, groupId);
        } else {
            exercisePresenter.loadExerciseListBySubject(teacherId, taskId, groupId);
        }
    }

    @Override
    protected void onFragmentStart() {
        super.onFragmentStart();
        // The enter event is recorded before the presenters start loading. onFragmentResume
        // records it again.
        recordEnterEvent();
        initPresenters();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        recordEnterEvent();
    }

    @Override
    protected void onFragmentStop() {
        super.onFragmentStop();
        recordQuitEvent();
    }


    /**
     * Records click events 7 and 8 before opening the group or question menu. The more button
     * records nothing here; the export menu items record their own events.
     */
    @OnClick({R.id.tv_more, R.id.ll_choose_group, R.id.ll_more_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_group:
                //选择题组或者学科
                recordClickEvent(7);
                onGroupChooseClick(view);
                break;
            case R.id.ll_more_question:
                //选择题目
                recordClickEvent(8);
                showQuestionMenu(view);
                break;
            case R.id.tv_more:
                showMoreMenu();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the first menu found showing is resized, checked in the order question, group,
        // subject. Height is screen height minus status bar minus two 40dp bars. For example, a
        // 1920px screen with a 60px status bar, where 40dp maps to 80px, gives 1920 - 60 - 80 - 80
        // = 1700px.
        if (questionMenu != null && questionMenu.isPopupShowing()) {
            int menuWidth = DensityUtils.dp2px(getBaseActivity(), 240);
            int menuHeight = DensityUtils.getScreenHeight(getBaseActivity()) - DensityUtils
                    .getStatusBarHeight
                            (getBaseActivity()) - DensityUtils.dp2px(getBaseActivity(), 40) - DensityUtils.dp2px(getBaseActivity(), 40);
            questionMenu.updatePopupSize(menuWidth, menuHeight);

        } else if (groupMenu != null && groupMenu.isShowing()) {
            int menuWidth = DensityUtils.dp2px(getBaseActivity(), 240);
            int menuHeight = DensityUtils.getScreenHeight(getBaseActivity()) - DensityUtils
                    .getStatusBarHeight
                            (getBaseActivity()) - DensityUtils.dp2px(getBaseActivity(), 40) - DensityUtils.dp2px(getBaseActivity(), 40);
            groupMenu.updateSize(menuWidth, menuHeight);

        } else if (subjectMenu != null && subjectMenu.isShowing()) {
            // The subject menu is wider, at 300dp against 240dp for the other two.
            int menuWidth = DensityUtils.dp2px(getBaseActivity(), 300);
            int menuHeight = DensityUtils.getScreenHeight(getBaseActivity()) - DensityUtils
                    .getStatusBarHeight
                            (getBaseActivity()) - DensityUtils.dp2px(getBaseActivity(), 40) - DensityUtils.dp2px(getBaseActivity(), 40);
            subjectMenu.updateSize(menuWidth, menuHeight);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes sure exercisePresenter exists before onFragmentStart runs, and keeps
        // initPresenters from attaching it twice.
        if (exercisePresenter == null) {
            exercisePresenter = new ExerciseListPresenterImpl();
            exercisePresenter.attachView(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so onCustomScoreIntervalConfigEvent can fire while
        // no view exists; the binding check there covers that case.
        EventBusHelper.getInstance().register(this);
    }

    /**
     * 点击选择题组或者学科
     */
    private void onGroupChooseClick(View anchor) {
        // Matches the data the primary request loaded: subjects with their groups when reportType
        // is 1, otherwise plain groups.
        if (reportType == 1) {
            showSubjectMenu(anchor);
        } else {
            showGroupMenu(anchor);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // binding lives from here until onDestroyView sets it to null. Every view access in this
        // class depends on it.
        binding = FragmentExerciseCommentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Subscribe
    public void onCustomScoreIntervalConfigEvent(CustomScoreIntervalEvent event) {
        // A refresh happens only when the event asks for one, the presenter still exists and the
        // view is present. The presenter is nulled in onDestroy.
        if (event != null && exercisePresenter != null && binding != null && event.isRefreshRequired()) {
            showProgressDialog();
            requestExerciseList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops further bus events before the presenters are detached.
        EventBusHelper.getInstance().unregister(this);
        if (orderPresenter != null) {
            orderPresenter.detachView();
        }
        if (groupPresenter != null) {
            groupPresenter.detachView();
        }
        if (exercisePresenter != null) {
            exercisePresenter.detachView();
        }
        exercisePresenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing and nulling the lists makes the adapter report 0 pages and makes
        // updateCurrentQuestion skip its work until new data arrives.
        binding = null;
        if (exerciseList != null) {
            exerciseList.clear();
        }
        exerciseList = null;
        if (questionItems != null) {
            questionItems.clear();
        }
        questionItems = null;
    }

    @Override
    public void setJudgeByScore(boolean judge) {
        judgeByScore = judge;
    }

    @Override
    public View getStateView() {
        // Valid only while binding exists, between onCreateView and onDestroyView.
        return binding.stateLayout;
    }

    @Override
    public void onGradeLoaded(int gradeId) {

    }

    @Override
    public void onSubjectsLoaded(List<ReportSubjectEntity.SubjectAndMajorEntity> subjectList) {
        // The list must not be empty, because its first entry is read unconditionally as the
        // default. The loop then prefers the subject whose id equals subjectCode from the
        // arguments.
        this.subjectList = subjectList;
        ReportSubjectEntity.SubjectAndMajorEntity selectedSubject;
        selectedSubject = subjectList.get(0);
        for (ReportSubjectEntity.SubjectAndMajorEntity subject : subjectList) {
            if (subject.getSubjectId() == subjectCode) {
                selectedSubject = subject;
                break;
            }
        }
        subjectId = selectedSubject.getSubjectId();
        subjectName = selectedSubject.getSubjectName();
        List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupList = selectedSubject.getGroupList();
        // Group choice order: first the group whose positive id equals the current groupId, then
        // MenuAnimHelper.pickGroup, and if that gives an id of 0 or less, the first group with a
        // positive id. If none qualifies, groupId, groupName, majorId and taskId keep their
        // earlier values.
        if (groupList != null && groupList.size() > 0) {
            //优先选取同组试卷作为默认数据源
            boolean hasPicked = false;
            for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : groupList) {
                // A groupId of 0 from the arguments never matches here, so the fallback below
                // decides.
                if (group.getGroupId() > 0 && group.getGroupId() == groupId) {
                    groupId = group.getGroupId();
                    groupName = group.getGroupName();
                    majorId = group.getMajorId();
                    taskId = group.getTaskId();
                    hasPicked = true;
                    break;
                }
            }
            if (!hasPicked) {
                ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity = MenuAnimHelper.pickGroup(groupList);
                if (groupEntity.getGroupId() > 0) {
                    groupId = groupEntity.getGroupId();
                    groupName = groupEntity.getGroupName();
                    majorId = groupEntity.getMajorId();
                    taskId = groupEntity.getTaskId();
                } else {
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : groupList) {
                        if (group.getGroupId() > 0) {
                            groupId = group.getGroupId();
                            groupName = group.getGroupName();
                            majorId = group.getMajorId();
                            taskId = group.getTaskId();
                            break;
                        }
                    }
                }
            }
        }
        // The title joins the subject name and the group name. groupName may still be null if no
        // group was chosen.
        String title = getString(R.string.text_group_subject, subjectName, groupName);
        binding.llChooseGroup.setVisibility(View.VISIBLE);
        binding.tvGroupName.setText(title);
        requestExerciseList();
    }

    @Override
    public void onGroupsLoaded(List<ReportGroup> reportGroups) {
        // Every group is stamped with the current taskId, so the group menu can hand back a task
        // id with each selection.
        this.reportGroups = reportGroups;
        for (ReportGroup group : reportGroups) {
            group.setTaskId(taskId);
        }
        //优先选取同组试卷作为默认数据源
        if (groupId > 0) {
            for (ReportGroup group : reportGroups) {
                if (group.getGroupId() == groupId) {
                    groupId = group.getGroupId();
                    groupName = group.getGroupName();
                    break;
                }
            }
        } else {
            for (ReportGroup group : reportGroups) {
                if (group.getGroupId() > 0) {
                    groupId = group.getGroupId();
                    groupName = group.getGroupName();
                    break;
                }
            }
        }
        // A second pass looks again for a positive id when groupId is still 0 or less.
        boolean hasPicked = false;
        if (groupId <= 0) {
            for (ReportGroup group : reportGroups) {
                if (group.getGroupId() > 0) {
                    groupId = group.getGroupId();
                    groupName = group.getGroupName();
                    hasPicked = true;
                    break;
                }
            }
        } else {
            hasPicked = true;
        }
        // Both branches show the choose row with groupName and request the list with the current
        // groupId, whether or not a positive id was found.
        if (!hasPicked) {
            binding.llChooseGroup.setVisibility(View.VISIBLE);
            binding.tvGroupName.setText(groupName);
            requestExerciseList();
        } else {
            binding.llChooseGroup.setVisibility(View.VISIBLE);
            binding.tvGroupName.setText(groupName);
            requestExerciseList();
        }
    }

    @Override
    public void setExercisePresenter(ExamReviewContract.ExamReviewPresenter presenter) {

    }

    @Override
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onExercisesLoaded(List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseInfoViews) {
        // Closes both indicators because the request may have started with the progress dialog
        // (event refresh) or the loading state (start, selection, retry).
        dismissProgressDialog();
        hideLoading();
        if (isSchoolHomework) {
            binding.tvAnalysisTitle.setVisibility(View.GONE);
        } else {
            binding.tvAnalysisTitle.setVisibility(View.VISIBLE);
        }
        exerciseList = exerciseInfoViews;
        // Re-applies a score-rate sort chosen earlier in the question menu. With sortType 0 the
        // list keeps the order it arrived in.
        if (sortType == 1) {
            sortExercises(sortType);
        }
        // Every new list goes back to the first page. Items, title and label are built before
        // setupPager creates the new adapter.
        currentPosition = 0;
        questionItems = buildQuestionItems();
        refreshAnalysisTitle();
        updateCurrentQuestion();
        setupPager();
    }

    /**
     * 试题排序
     */
    private void sortExercises(int sortType) {
        // The comparators return a plain int difference. In the score-rate case each rate is first
        // truncated to whole percents, so 0.456 and 0.459 both become 45 and count as equal,
        // keeping their relative order because Collections.sort is stable.
        if (sortType == 0) {
            Collections.sort(exerciseList, (o1, o2) -> o1.getTaskExerciseIndex() - o2.getTaskExerciseIndex());
        } else {
            Collections.sort(exerciseList, (o1, o2) -> (int) (o1.getExerciseScoreRate() * 100) - (int) (o2
                    .getExerciseScoreRate() * 100));
        }
    }

    @NonNull
    private List<QuestionIndexItem> buildQuestionItems() {
        // Builds one item per exercise in exerciseList order, so item position equals pager page.
        // The label is the exercise index when there are no sub-terms, the single term's index
        // when there is one, and otherwise the first and last joined, as in "3 - 5". An empty
        // label becomes "--".
        List<QuestionIndexItem> questionItems = new ArrayList<>();
        if (exerciseList != null) {
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity exercise : exerciseList) {
                List<AnalysisTermInfosEntity> subExercises = exercise.getAnalysisTermInfos();
                String indexName = null;
                boolean notDo = false;
                if (subExercises == null || subExercises.isEmpty()) {
                    indexName = exercise.getExerciseIndex();
                } else {
                    int childSize = subExercises.size();
                    if (childSize == 1) {
                        indexName = subExercises.get(0).getQuestionIndex();
                    } else {
                        String startName = subExercises.get(0).getQuestionIndex();
                        String endName = subExercises.get(childSize - 1).getQuestionIndex();
                        indexName = startName + " - " + endName;
                    }
                    // The exercise counts as not done if any sub-term is not done. The loop stops
                    // at the first such term.
                    for (AnalysisTermInfosEntity subExercise : subExercises) {
                        if (subExercise.isNotDo()) {
                            notDo = subExercise.isNotDo();
                            break;
                        }
                    }
                }
                long exerciseId = exercise.getExerciseId();
                double totalScoreRate = exercise.getExerciseScoreRate();
                if (TextUtils.isEmpty(indexName)) {
                    indexName = "--";
                }
                QuestionIndexItem questionItem = new QuestionIndexItem();
                questionItem.setExerciseId(exerciseId);
                questionItem.setQuestionIndex(indexName);
                questionItem.setScoreRate(totalScoreRate);
                questionItem.setNotDo(notDo);
                questionItems.add(questionItem);
            }
        }
        return questionItems;
    }

    /**
     * 刷新分析标题
     */
    private void refreshAnalysisTitle() {
        // Counts exercises whose rate is inside the inclusive range. Rates 0.05, 0.3, 0.6 and 0.8
        // with range 0.1 to 0.6 give 2 of 4. The bounds are shown as percents by passing 10 and 60
        // to ScoreUtils.formatRate. With a null list the title is left as it was.
        int totalSize = 0;
        int rightSize = 0;
        if (exerciseList != null) {
            totalSize = exerciseList.size();
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity exercise : exerciseList) {
                double rate = exercise.getExerciseScoreRate();
                if (minScoreRate <= rate && rate <= maxScoreRate) {
                    rightSize++;
                }
            }
            String rightCountTitle = getString(R.string.text_report_exercise_analysis_title,
                    ScoreUtils.formatRate(minScoreRate * 100),
                    ScoreUtils.formatRate(maxScoreRate * 100), rightSize, totalSize);
            binding.tvAnalysisTitle.setText(rightCountTitle);
        }
    }

    private void setupPager() {
        // A new adapter is created for each new list, so pages from the old list are not reused.
        // Three pages on each side of the current one are kept alive.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the label and currentExerciseId in step with swipes and with
                // setCurrentItem calls from the question menu.
                currentPosition = position;
                updateCurrentQuestion();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateCurrentQuestion() {
        // The bounds check makes an empty or missing item list a no-op. currentExerciseId is
        // updated even when the fragment is not added, but the views are touched only while it is
        // added.
        if (questionItems != null && questionItems.size() > currentPosition) {
            String currentQuestionName = questionItems.get(currentPosition).getQuestionIndex();
            currentExerciseId = questionItems.get(currentPosition).getExerciseId();
            boolean isNotDo = questionItems.get(currentPosition).isNotDo();
            if (!isAdded()) {
                return;
            }
            binding.tvCurrentQuestion.setText(getString(R.string.text_current_question_no, currentQuestionName));
            binding.notDoLabel.setVisibility(isNotDo ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPublishStateLoaded(boolean isAllPublished) {
    }

    @Override
    public void onPublishStateLoaded2(String errorCode) {
        // Retry restarts from the primary request, not only the exercise list.
        showLoadError(errorCode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestPrimaryData();
            }
        });
    }

    @Override
    public void onLoadFailed(String errorCode) {
        // Same retry path as the publish-state error: the loading state followed by the primary
        // request.
        showLoadError(errorCode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestPrimaryData();
            }
        });
    }

    @Override
    public void onQueryFailed(String errorCode) {
        // Same retry path again, starting from the primary request.
        showLoadError(errorCode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestPrimaryData();
            }
        });
    }

    @Override
    public void onExerciseLoadFailed(String errorCode) {
        // Only the exercise list is retried here, since subject or group selection already
        // succeeded.
        dismissProgressDialog();
        showLoadError(errorCode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestExerciseList();
            }
        });
    }

    /**
     * Changes only groupId and keeps the current taskId. Callers that also change the task use
     * setTaskAndGroup.
     */
    public void onGroupSelected(long groupId) {
        this.groupId = groupId;
        showLoading();
        requestExerciseList();
    }

    /**
     * Public entry that changes both ids and reloads the exercise list with the loading state.
     */
    public void setTaskAndGroup(long taskId, long groupId) {
        this.taskId = taskId;
        this.groupId = groupId;
        showLoading();
        requestExerciseList();
    }


    private void showSubjectMenu(View anchor) {
        // One menu instance is kept and reused. The listener is set again each time the menu
        // opens, and nothing happens while it is already showing.
        if (subjectMenu == null) {
            subjectMenu = new ChooseSubjectMenu2();
        }
        if (!subjectMenu.isShowing()) {
            subjectMenu.show(getBaseActivity(), anchor, subjectId, groupId, subjectList);
            subjectMenu.setSubjectSelectListener(new ChooseSubjectMenu2.SubjectSelectListener() {
                @Override
                public void onSubjectSelected(long taskId, int majorId, int subjectId, String subjectName,
                                              List<Long> groupIds, List<String> groupNames) {
                    // The first entries of groupIds and groupNames become the selection, so the
                    // menu must supply non-empty lists. setTaskAndGroup then assigns the same task
                    // and group again and reloads.
                    ExerciseCommentFragment.this.taskId = taskId;
                    ExerciseCommentFragment.this.majorId = majorId;
                    ExerciseCommentFragment.this.subjectId = subjectId;
                    ExerciseCommentFragment.this.groupId = groupIds.get(0);
                    ExerciseCommentFragment.this.subjectName = subjectName;
                    ExerciseCommentFragment.this.groupName = groupNames.get(0);
                    String title = getString(R.string.text_group_subject, subjectName, groupNames
                            .get(0));
                    binding.tvGroupName.setText(title);
                    setTaskAndGroup(taskId, groupIds.get(0));
                }

                @Override
                public void onDismiss() {
                    // Closing the menu reverses the arrow rotation and the mask fade started
                    // below.
                    MenuAnimHelper.rotateArrowDown(binding.ivArrow);
                    MenuAnimHelper.fadeOut(getBaseActivity(), binding.groupMenuMask);
                }
            });
            MenuAnimHelper.rotateArrowUp(binding.ivArrow);
            MenuAnimHelper.fadeIn(getBaseActivity(), binding.groupMenuMask);
        }
    }

    private void showScoreRateDialog() {
        // The new range only redraws the title. The question menu picks it up the next time it
        // opens, because showQuestionMenu reads minScoreRate and maxScoreRate.
        HighlightScoreRateSettingDialog dialog = HighlightScoreRateSettingDialog.newInstance(minScoreRate,
                maxScoreRate);
        dialog.show(getHostFragmentManager(), "highlight");
        dialog.setOnRateChangedListener(new HighlightScoreRateSettingDialog.OnRateChangedListener() {
            @Override
            public void onRateChanged(int newMin, int newMax) {
                minScoreRate = newMin / 100.0;
                maxScoreRate = newMax / 100.0;
                refreshAnalysisTitle();
            }
        });
    }

    public void showGroupMenu(View anchor) {
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        // The current groupId alone, wrapped in a list, is passed as the preselected entry.
        List<Long> groupIds = new ArrayList<>();
        groupIds.add(groupId);
        if (!groupMenu.isShowing()) {
            // Full screen width for school homework, otherwise 40dp.
            int menuWidth = isSchoolHomework ? DensityUtils.getScreenWidth(getBaseActivity()) : DensityUtils
                    .dp2px(getBaseActivity(), 40);
            groupMenu.show(getBaseActivity(), menuWidth, 1, reportGroups, groupIds, anchor, new ChooseGroupMenu
                    .Callback2() {
                @Override
                public void onItemSelected(long taskId, int majorId, long groupId, String groupName) {
                    // taskId comes from the chosen group, which onGroupsLoaded stamped with the
                    // task id at load time. The exercise list is then reloaded through
                    // onGroupSelected.
                    ExerciseCommentFragment.this.taskId = taskId;
                    ExerciseCommentFragment.this.groupId = groupId;
                    ExerciseCommentFragment.this.groupName = groupName;
                    binding.tvGroupName.setText(ExerciseCommentFragment.this.groupName);
                    onGroupSelected(ExerciseCommentFragment.this.groupId);
                }

                @Override
                public void onConfirm(List<Long> groupIds, List<String> groupNames) {

                }

                @Override
                public void onDismiss() {
                    MenuAnimHelper.rotateArrowDown(binding.ivArrow);
                    MenuAnimHelper.fadeOut(getBaseActivity(), binding.groupMenuMask);
                }
            });
            MenuAnimHelper.rotateArrowUp(binding.ivArrow);
            MenuAnimHelper.fadeIn(getBaseActivity(), binding.groupMenuMask);
        }
    }

    public void showQuestionMenu(View anchor) {
        if (questionMenu == null) {
            questionMenu = new ChooseQuestionMenu();
        }
        if (!questionMenu.isPopupShowing()) {
            // The menu receives the current sort, range, exercise and list. It uses the same width
            // rule as the group menu.
            questionMenu.showAtAnchor(getBaseActivity(), anchor, isSchoolHomework ? DensityUtils.getScreenWidth(getBaseActivity())
                            : DensityUtils
                            .dp2px(getBaseActivity(), 40),
                    sortType, minScoreRate, maxScoreRate, currentExerciseId, exerciseList, new ChooseQuestionMenu
                            .MenuCallback() {
                        @Override
                        public void onQuestionSelected(int position, String questionName) {
                            // The position is used directly as a pager page, so it counts in
                            // exerciseList order.
                            binding.viewPager.setCurrentItem(position, true);
                        }

                        @Override
                        public void onSortChanged(int sort, long selectedExerciseId, List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity>
                                exerciseItems) {
                            // The menu supplies the already sorted list. Everything is rebuilt as
                            // in onExercisesLoaded, and the pager returns to page 0 rather than to
                            // selectedExerciseId.
                            sortType = sort;
                            exerciseList = exerciseItems;
                            questionItems = buildQuestionItems();
                            currentPosition = 0;
                            refreshAnalysisTitle();
                            updateCurrentQuestion();
                            setupPager();
                            binding.viewPager.setCurrentItem(currentPosition, true);
                        }

                        @Override
                        public void onDismiss() {
                            MenuAnimHelper.rotateArrowDown(binding.ivArrow);
                            MenuAnimHelper.fadeOut(getBaseActivity(), binding.questionMenuMask);
                        }
                    });

            MenuAnimHelper.rotateArrowUp(binding.ivArrow);
            MenuAnimHelper.fadeIn(getBaseActivity(), binding.questionMenuMask);
        }
    }

    public void showMoreMenu() {
        ExportMenu exportMenu = new ExportMenu();
        // Menu type is 1 unless this is school homework not judged by score, which gives 0. So
        // homework judged by score gives 1, other homework gives 0, and any other report gives 1.
        int menuType = 0;
        if (isSchoolHomework) {
            menuType = judgeByScore ? 1 : 0;
        } else {
            menuType = 1;
        }
        exportMenu.show(getBaseActivity(), menuType, orderId, binding.tvMore);
        exportMenu.setOnMenuItemClickListener(new ExportMenu.OnMenuItemClickListener() {
            @Override
            public void onShareClick() {

            }

            @Override
            public void onGroupClick() {
                recordClickEvent(15);
                // Sends the ids of every loaded group for comparison. The host activity must be a
                // SimpleReportActivity, or the cast fails.
                if (getBaseActivity() != null && reportGroups != null) {
                    List<Long> groupIds = new ArrayList<>();
                    for (ReportGroup group : reportGroups) {
                        groupIds.add(group.getGroupId());
                    }
                    ((SimpleReportActivity) getBaseActivity()).requestCompareStats(groupIds);
                }
            }

            @Override
            public void onHighlightClick() {
                recordClickEvent(29);
                showScoreRateDialog();
            }

            @Override
            public void onCustomScoreIntervalClick() {
                // Opens the interval settings for this task with configPlatform 2. A
                // CustomScoreIntervalEvent that asks for a refresh reaches
                // onCustomScoreIntervalConfigEvent and reloads the exercise list.
                Bundle bundle = new Bundle();
                bundle.putLong("taskId", taskId);
                bundle.putInt("configPlatform", 2);
                launchActivity(CustomScoreIntervalGroupActivity.class, bundle);
            }

            @Override
            public void onSaveClick() {
            }

            @Override
            public void onPrintClick() {
            }

            @Override
            public void onSimpleReportClick() {
                recordClickEvent(19);
                if (getBaseActivity() != null) {
                    // With reportType 1 the subject id comes from the subject list chosen in
                    // onSubjectsLoaded or the subject menu. Otherwise it is subjectCode from the
                    // arguments. The homework branch makes the same choice in one expression.
                    if (isSchoolHomework) {
                        ((SimpleReportActivity) getBaseActivity()).requestSubjectGroupStats(groupId,
                                reportType == 1 ? subjectId : subjectCode);
                    } else {
                        if (reportType == 1) {
                            ((SimpleReportActivity) getBaseActivity()).requestSubjectGroupStats(groupId, subjectId);
                        } else {
                            ((SimpleReportActivity) getBaseActivity()).requestSubjectGroupStats(groupId, subjectCode);
                        }
                    }
                }
            }

            @Override
            public void onSwitchReportClick() {
                // Not offered for school homework; it passes the current task, group and orderId
                // to the host activity.
                if (getBaseActivity() != null && !isSchoolHomework) {
                    ((SimpleReportActivity) getBaseActivity()).requestSimpleReport(reportType, taskId, groupId, orderId);
                }
            }

            @Override
            public void onExportClick() {
                recordClickEvent(18);
                // Reuses the fragment's argument keys, so the export activity reads the same
                // names.
                Bundle args = new Bundle();
                args.putInt(ARG_REPORT_TYPE, reportType);
                args.putInt(ARG_GRADE_ID, gradeId);
                args.putString(ARG_EXAM_NO, examNo);
                args.putLong(ARG_TASK_ID, taskId);
                launchActivity(ExportSimpleReportActivity.class, args);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    public void recordEnterEvent() {
        // Reports of type 1 are identified by examNo with task 0, and other reports by taskId with
        // an empty exam number. The same split appears in recordQuitEvent and recordClickEvent.
        if (reportType == 1) {
            Statistics.onEnterEvent(119, 1, 1, examNo, 0, gradeId, platformFlag);
        } else {
            Statistics.onEnterEvent(119, 1, 2, "", taskId, gradeId, platformFlag);
        }
    }

    public void recordQuitEvent() {
        if (reportType == 1) {
            Statistics.onQuitEvent(119, 1, 1, examNo, 0, gradeId, platformFlag);
        } else {
            Statistics.onQuitEvent(119, 1, 2, "", taskId, gradeId, platformFlag);
        }
    }

    /**
     * The click id is passed first, followed by the same identifiers as the enter and quit events.
     */
    public void recordClickEvent(int eventId) {
        if (reportType == 1) {
            Statistics.onClickEvent(eventId, 119, 1, 1, examNo, 0, gradeId, platformFlag);
        } else {
            Statistics.onClickEvent(eventId, 119, 1, 2, "", taskId, gradeId, platformFlag);
        }
    }

    /**
     * A state adapter that reads exerciseList live and creates one detail page per exercise.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returning POSITION_NONE marks every page as changed, so a data-set change recreates all
         * pages.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            return exerciseList != null ? exerciseList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page copies the outer fields at creation time. A page that already exists keeps
            // the group, task and flags it was built with until it is created again.
            ExamPaperAnalysisEntity.ExerciseInfoViewsEntity exerciseItem = exerciseList.get(position);
            return ExerciseCommentDetailFragment.newInstance(platformFlag, reportType, judgeByScore, isSchoolHomework,
                    examNo, taskId, gradeId, groupId, groupName, exerciseItem);
        }
    }
}
