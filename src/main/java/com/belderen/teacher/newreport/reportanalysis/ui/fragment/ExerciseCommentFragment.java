/*
 * Shows a per-question analysis of a report as a swipeable tab strip, one page per exercise, for
 * either an exam report (reportType 1, grouped by subject and group) or any other type (grouped by
 * class group). After the first resume, initPresenters asks for the subject or group list. Its
 * callback resolves the current subject, group and task, then loads the saved browsing
 * preferences. The preference callback fetches the paper analysis, which is sorted, published to
 * ReportAnalysisCache and turned into pager tabs. Menus for group, subject, question and more
 * actions change this state and re-enter the chain at loadSummary, while an event bus registration
 * covers score-interval events and chart zoom.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.belderen.teacher.component.prefs.UserSession;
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
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.databinding.FragmentExerciseCommentBinding;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.contract.ExamPaperContract;
import com.belderen.teacher.analysis.contract.PreferenceContract;
import com.belderen.teacher.analysis.presenter.PaperAnalysisPresenter;
import com.belderen.teacher.analysis.presenter.PreferencePresenter;
import com.belderen.teacher.report.model.ChartZoomState;
import com.belderen.teacher.report.model.ExerciseQuestionInfo;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.AnalysisTermInfosEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.PreferenceEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.dialog.HighlightScoreRateSettingDialog;
import com.belderen.teacher.newreport.reportdetail.entity.ExerciseInfo;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseQuestionMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ReportOperationMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.newreport.reportsetting.ui.activity.CustomScoreIntervalGroupActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.awesometablayout.AwesomeTabBarAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the view for four presenters at once, and several of their callbacks start the next
 * request in the chain rather than only drawing.
 */
public class ExerciseCommentFragment extends BaseFragment implements PreferenceContract.PreferenceView,
        ReportSubjectContract.View2, MajorGroupContract.View2, ExamPaperContract.ExamPaperView {
    /**
     * Bundle keys shared by newInstance and initView, so each value must use the same key in both
     * places.
     */
    private static final String REPORT_TYPE_KEY = "reportType";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String TASK_ID_KEY = "taskId";
    private static final String GROUP_ID_KEY = "groupId";
    private static final String GROUP_NAME_KEY = "groupName";
    private static final String IS_SCHOOL_HOMEWORK_KEY = "isSchoolHomework";
    private static final String SUBJECT_CODE_KEY = "subjectCode";
    private static final String GRADE_ID_KEY = "gradeId";
    /**
     * User id from UserSession, set in initView and sent with every analysis request;
     * initPresenters also hands it to CustomReportSubjectPresenter, so initView must run before
     * it.
     */
    private long teacherId;
    private int gradeId;
    private boolean isSchoolHomework;
    //报告类型，1 按考试号加载科目分组，2 按任务加载分组
    private int reportType;
    private String examNo;
    private long taskId;
    /**
     * Selected group; zero or negative means none is chosen yet, and the selection methods then
     * fall back to a group with a positive id.
     */
    private long groupId;
    private String groupName;
    private int subjectId;
    private String subjectName;
    /**
     * Subjects with their groups for exam reports, replaced wholesale by showSubjectsAndMajors and
     * handed to the subject menu.
     */
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectList = new ArrayList<>();
    /**
     * Passed to every detail page and used to pick the more-menu mode; setJudgeByScore forces it
     * to true unless reportType is 2.
     */
    private boolean judgeByScore;
    /**
     * Set by a presenter through setOrderId and forwarded to the operation menu and to resource
     * generation.
     */
    private int orderId;
    /**
     * Groups for non-exam reports from showMajorGroups; feeds the group menu and the download-all
     * id list.
     */
    private List<MajorGroupInfo> groupList = new ArrayList<>();

    //高亮的得分率区间
    private double lowScoreRate = 0.1;
    private double highScoreRate = 0.6;
    //0按照默认顺序1按得分率升序
    private int sortType = 0;

    /**
     * View binding created in onCreateView and cleared in onDestroyView, so view work is valid
     * only between the two.
     */
    private FragmentExerciseCommentBinding binding;
    private ChooseQuestionMenu questionMenu;
    private ChooseGroupMenu groupMenu;
    private SubjectGroupMenu subjectMenu;

    /**
     * The exercises in display order; the pager tabs, the question menu and the in-range count all
     * read this list. It is replaced on new analysis data or a menu sort, and sorted in place by
     * sortExercises.
     */
    private List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseEntities;

    private PagerAdapter pagerAdapter;
    //获取考试分组信息
    private ReportSubjectContract.Presenter exerciseListPresenter;
    //获取分组信息
    private MajorGroupContract.Presenter groupListPresenter;
    //请求试卷分析信息
    private ExamPaperContract.ExamPaperPresenter exercisePresenter;
    //保存配置
    private PreferenceContract.PreferencePresenter subjectPresenter;
    //当前选中的试题id
    private long exerciseId;
    private boolean isZoomed;//记录是否改变展示类型

    /**
     * Packs the launch values into the arguments bundle so they survive re-creation, and initView
     * copies them into fields. A groupId of zero or less, or a subjectCode missing from the list,
     * lets the selection methods choose a default.
     */
    public static ExerciseCommentFragment newInstance(boolean isSchoolHomework, int reportType,
                                                      String examNo, long taskId, int gradeId, long groupId, int subjectCode) {
        ExerciseCommentFragment fragment = new ExerciseCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_SCHOOL_HOMEWORK_KEY, isSchoolHomework);
        bundle.putInt(REPORT_TYPE_KEY, reportType);
        bundle.putString(EXAM_NO_KEY, examNo);
        bundle.putLong(TASK_ID_KEY, taskId);
        bundle.putInt(GRADE_ID_KEY, gradeId);
        bundle.putLong(GROUP_ID_KEY, groupId);
        bundle.putInt(SUBJECT_CODE_KEY, subjectCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExerciseCommentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy lets the @Subscribe handler below
        // receive events for the fragment's whole life.
        ClientHolder.getClient().register(this);
    }

    /**
     * Copies the arguments into fields, labels the chooser by report type and hides the content
     * until analysis data arrives; no request is made here.
     */
    @Override
    public void initView() {
        exerciseEntities = new ArrayList<>();
        if (getArguments() != null) {
            isSchoolHomework = getArguments().getBoolean(IS_SCHOOL_HOMEWORK_KEY);
            reportType = getArguments().getInt(REPORT_TYPE_KEY);
            examNo = getArguments().getString(EXAM_NO_KEY);
            taskId = getArguments().getLong(TASK_ID_KEY);
            gradeId = getArguments().getInt(GRADE_ID_KEY);
            groupId = getArguments().getLong(GROUP_ID_KEY);
            groupName = getArguments().getString(GROUP_NAME_KEY);
            subjectId = getArguments().getInt(SUBJECT_CODE_KEY);
        }

        if (reportType == 2) {
            binding.tvChooseGroup.setText(R.string.text_choose_group);
        } else {
            binding.tvChooseGroup.setText(R.string.text_choose_subject_group);
        }
        teacherId = UserSession.getInstance().getUserId();

        // The container stays hidden until showExerciseInfos makes it visible.
        binding.llContainer.setVisibility(View.GONE);
        binding.llChooseGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Creates or re-attaches the presenters and starts the loading chain.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        initPresenters();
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
    public void onResume() {
        super.onResume();
        // The first resume starts loading through onLazyLoad, and clearing the flag keeps later
        // resumes from repeating the whole chain.
        if (isFirstResume) {
            onLazyLoad();
            isFirstResume = false;
        }
    }

    /**
     * Last step of the chain. It dismisses any progress dialog from an event reload, applies the
     * current sort order and publishes the list to ReportAnalysisCache before the pager is built.
     * It then reveals the content.
     */
    @Override
    public void showExerciseInfos(List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseInfoViews) {
        //显示数据
        dismissProgressDialog();
        hideLoading();
        this.exerciseEntities = exerciseInfoViews;
        sortExercises(sortType);
        ReportAnalysisCache.getInstance().setExerciseInfos(this.exerciseEntities);
        setupPager();
        binding.llContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sorts exerciseEntities in place. Order 0 sorts by taskExerciseIndex ascending. Any other
     * value compares score rates after truncating rate × 100 to int, so 0.555 and 0.559 both
     * become 55 and tie. Because Collections.sort is stable, tied exercises keep their previous
     * relative order.
     */
    private void sortExercises(int sortType) {
        if (sortType == 0) {
            //按照默认顺序排序
            Collections.sort(this.exerciseEntities, (exerciseInfoViewsEntity, t1) -> exerciseInfoViewsEntity.getTaskExerciseIndex() - t1.getTaskExerciseIndex());
        } else {//按照分数率升序排序
            Collections.sort(exerciseEntities, (exerciseInfoViewsEntity, t1) ->
                    (int) (exerciseInfoViewsEntity.getExerciseScoreRate() * 100) - (int) (t1.getExerciseScoreRate() * 100));
        }
    }

    @Override
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> subjects) {
        subjectList = subjects;
        // The selection must be resolved before preferences are loaded, because the later analysis
        // request uses the chosen task and group.
        loadGroupOrSubjectData();
        loadPreferences();
    }

    /**
     * Counterpart of showSubjectsAndMajors for non-exam reports: it stores the groups, resolves
     * the selected group, then requests preferences, whose callback loads the analysis.
     */
    @Override
    public void showMajorGroups(int subjectId, String subjectName, List<MajorGroupInfo> groups) {
        //显示班级列表
        groupList = groups;
        loadGroupOrSubjectData();
        loadPreferences();
    }

    /**
     * Applies saved preferences, then always requests the analysis via loadSummary. A range is
     * used only when it has exactly two entries, stored as percentages: [10, 60] becomes 0.1 and
     * 0.6, and anything else keeps the current bounds. A true sort flag means default order (0)
     * and false means score-rate order (1), matching what onSortChanged saves; a null flag keeps
     * the current sortType.
     */
    @Override
    public void showPreference(PreferenceEntity preference) {
        List<Integer> interval = preference.getScoringRateRange();
        if (interval != null && interval.size() == 2) {
            lowScoreRate = interval.get(0) * 1.0 / 100;
            highScoreRate = interval.get(1) * 1.0 / 100;
        }
        //加载是否按分数得分率升序排序
        Boolean sortTypeFlag = preference.isSortType();
        if (sortTypeFlag != null) {
            sortType = sortTypeFlag ? 0 : 1;
        }
        loadSummary();

    }

    /**
     * Resolves the group for non-exam reports, first stamping every group with the current taskId.
     * With no preselection (groupId ≤ 0), the first group with a positive id wins; with one, a
     * matching group supplies its name. For ids [0, 12, 15], groupId 0 picks 12, and groupId 15
     * keeps 15 with its name. groupId 99 stays 99 with groupName unchanged. The final check again
     * takes the first positive id when none is set, and the label then shows groupName.
     */
    public void setupGroupSelection() {
        for (MajorGroupInfo item : groupList) {
            item.setTaskId(taskId);
        }
        if (groupId <= 0) {
            for (MajorGroupInfo group : groupList) {
                if (group.getGroupId() > 0) {
                    groupId = group.getGroupId();
                    groupName = group.getGroupName();
                    break;
                }
            }
        } else {
            for (MajorGroupInfo group : groupList) {
                if (group.getGroupId() == groupId) {
                    groupId = group.getGroupId();
                    groupName = group.getGroupName();
                    break;
                }
            }
        }

        if (groupId <= 0) {
            for (MajorGroupInfo group : groupList) {
                if (group.getGroupId() > 0) {
                    groupId = group.getGroupId();
                    groupName = group.getGroupName();
                    break;
                }
            }
        }
        binding.tvChooseGroup.setText(groupName);
    }

    /**
     * Resolves subject, group and task for exam reports. The subject matching subjectId wins, else
     * the first one, so the list must hold at least one subject or get(0) throws. Within that
     * subject, a group whose positive id equals the current groupId is kept. Otherwise
     * ReportUtils.pickDefaultGroup chooses, and if its id is not positive, the first positive-id
     * group is used. taskId is read from the chosen group, and a subject without groups leaves
     * group and task unchanged.
     */
    public void setupSubjectSelection() {
        ReportSubjectEntity.SubjectAndMajorEntity currentSubject = subjectList.get(0);
        for (ReportSubjectEntity.SubjectAndMajorEntity c : subjectList) {
            if (c.getSubjectId() == subjectId) {
                currentSubject = c;
                break;
            }
        }
        subjectId = currentSubject.getSubjectId();
        subjectName = currentSubject.getSubjectName();

        List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groups = currentSubject.getGroupList();
        if (groups != null && groups.size() > 0) {
            boolean hasSelectedGroup = false;
            for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : groups) {
                long groupId = group.getGroupId();
                if (groupId > 0 && groupId == this.groupId) {
                    this.groupId = group.getGroupId();
                    groupName = group.getGroupName();
                    taskId = group.getTaskId();
                    hasSelectedGroup = true;
                    break;
                }
            }
            if (!hasSelectedGroup) {
                ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity defaultGroup = ReportUtils.pickDefaultGroup(groups);
                if (defaultGroup.getGroupId() > 0) {
                    this.groupId = defaultGroup.getGroupId();
                    groupName = defaultGroup.getGroupName();
                    taskId = defaultGroup.getTaskId();
                } else {
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : groups) {
                        if (group.getGroupId() > 0) {
                            this.groupId = group.getGroupId();
                            groupName = group.getGroupName();
                            taskId = group.getTaskId();
                            break;
                        }
                    }
                }
            }
        }

        // The label joins subject and group names through a format resource; groupName keeps its
        // earlier value if no group was resolved above.
        String chooseText = getString(R.string.text_group_subject, subjectName, groupName);
        binding.tvChooseGroup.setText(chooseText);
    }

    /**
     * The presenter's value is honored only for reportType 2; for every other type scoring is
     * treated as by score.
     */
    @Override
    public void setJudgeByScore(boolean judgeByScore) {
        if (reportType == 2) {
            this.judgeByScore = judgeByScore;
        } else {
            this.judgeByScore = true;
        }
    }

    /**
     * Opens the single-select group menu unless it is already showing. The height argument is 0
     * when zoomed, the action bar height for school homework, else 40dp; the question and subject
     * menus use the same rule. Choosing a group updates task, group and label, then reloads only
     * the analysis, without fetching the group list again.
     */
    public void showGroupMenu(View anchor) {
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        // The menu takes a list of selected ids, and here it always holds exactly the current
        // group.
        List<Long> selectedGroupIds = new ArrayList<>();
        selectedGroupIds.add(groupId);

        if (!groupMenu.isShowing()) {
            int menuHeight;
            if (isZoomed) {
                menuHeight = 0;
            } else {
                if (isSchoolHomework) {
                    menuHeight = ScreenUtils.getActionBarHeight(getHostActivity());
                } else {
                    menuHeight = ScreenUtils.dp2px(getHostActivity(), 40);
                }
            }
            groupMenu.show(getHostActivity(), menuHeight, 1,
                    groupList, selectedGroupIds, anchor, new ChooseGroupMenu.GroupSelectListener() {
                        @Override
                        public void onGroupChosen(long taskId, int gradeId, long groupId, String name) {
                            ExerciseCommentFragment.this.taskId = taskId;
                            ExerciseCommentFragment.this.groupId = groupId;
                            groupName = name;
                            binding.tvChooseGroup.setText(ExerciseCommentFragment.this.groupName);
                            loadExercisesByGroup(ExerciseCommentFragment.this.groupId);
                        }

                        @Override
                        public void onGroupsConfirmed(List<Long> groupIds, List<String> groupNames) {
                        }

                        // Reverses the cover and arrow rotation applied after the menu was shown.
                        @Override
                        public void onDismiss() {
                            ReportUtils.hideCover(binding.bgCover);
                            ReportUtils.rotateArrowDown(getHostActivity(), binding.ivGroupArrow);
                        }
                    });
            // Cover and arrow change only when the menu was actually opened; the dismiss callback
            // undoes both.
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getHostActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * Used when the subject menu changes both task and group. It shows the loading view and
     * requests the analysis, which ends in showExerciseInfos or showError; preferences are not
     * reloaded.
     */
    public void loadExercisesByTaskAndGroup(long taskId, long groupId) {
        this.taskId = taskId;
        this.groupId = groupId;
        showLoading();
        loadSummary();
    }

    /**
     * Same as loadExercisesByTaskAndGroup but keeps the current taskId.
     */
    public void loadExercisesByGroup(long groupId) {
        this.groupId = groupId;
        showLoading();
        loadSummary();
    }

    /**
     * Opens the question list with the current sort, highlight bounds, selected exercise and
     * exercise list. Picking a question scrolls the pager to its position. Changing the sort hands
     * back a reordered list, which replaces exerciseEntities, is re-cached and rebuilds the pager,
     * and then the new order is saved.
     */
    public void showQuestionMenu(View anchor) {
        if (questionMenu == null) {
            questionMenu = new ChooseQuestionMenu();
        }
        if (!questionMenu.isMenuShowing()) {
            int menuHeight;
            if (isZoomed) {
                menuHeight = 0;
            } else {
                if (isSchoolHomework) {
                    menuHeight = ScreenUtils.getActionBarHeight(getHostActivity());
                } else {
                    menuHeight = ScreenUtils.dp2px(getHostActivity(), 40);
                }
            }
            questionMenu.showWithHeadHeight(getHostActivity(), anchor, menuHeight, sortType, lowScoreRate, highScoreRate,
                    exerciseId, exerciseEntities, new ChooseQuestionMenu.QuestionSelectListener() {
                        @Override
                        public void onQuestionSelected(int position, String name) {
                            binding.viewPager.setCurrentItem(position, true);
                        }

                        @Override
                        public void onSortChanged(int type, long _exerciseId, List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseEntities) {
                            ExerciseCommentFragment.this.sortType = type;
                            ExerciseCommentFragment.this.exerciseEntities = exerciseEntities;
                            ReportAnalysisCache.getInstance().setExerciseInfos(ExerciseCommentFragment.this.exerciseEntities);
                            setupPager();
                            // Saved as a boolean, true for default order and false for score-rate
                            // order, the mapping showPreference reads back.
                            if (sortType == 0) {
                                savePreference("evaluation.webBrowsing.sortType", true);
                            } else {
                                savePreference("evaluation.webBrowsing.sortType", false);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            ReportUtils.hideCover(binding.bgCover);
                            ReportUtils.rotateArrowDown(getHostActivity(), binding.ivMoreQuestionArrow);
                        }
                    });
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getHostActivity(), binding.ivMoreQuestionArrow);
        }
    }

    /**
     * Exam reports (1) use the subject-and-group menu; every other type uses the plain group menu.
     */
    private void showGroupOrSubjectMenu(View anchor) {
        if (reportType == 1) {
            showSubjectMenu(anchor);
        } else {
            showGroupMenu(anchor);
        }
    }

    /**
     * Opens the subject and group picker, attaching the listener right after show. onConfirm takes
     * only the first entry of groupIds and groupNames, so the menu is expected to return at least
     * one. It then reloads the analysis for the new task and group without reloading preferences.
     */
    private void showSubjectMenu(View anchor) {
        if (subjectMenu == null) {
            subjectMenu = new SubjectGroupMenu();
        }
        if (!subjectMenu.isShowing()) {
            int menuHeight;
            if (isZoomed) {
                menuHeight = 0;
            } else {
                if (isSchoolHomework) {
                    menuHeight = ScreenUtils.getActionBarHeight(getHostActivity());
                } else {
                    menuHeight = ScreenUtils.dp2px(getHostActivity(), 40);
                }
            }
            subjectMenu.showSingleGroupMenu(getHostActivity(), menuHeight, anchor,
                    subjectId, groupId, subjectList);

            subjectMenu.setCallBack(new SubjectGroupMenu.OnSelectListener() {

                @Override
                public void onConfirm(long taskId, int gradeId, int subjectId, String subjectName, List<Long> groupIds, List<String> groupNames) {
                    ExerciseCommentFragment.this.taskId = taskId;
                    ExerciseCommentFragment.this.subjectId = subjectId;
                    ExerciseCommentFragment.this.groupId = groupIds.get(0);
                    ExerciseCommentFragment.this.subjectName = subjectName;
                    ExerciseCommentFragment.this.groupName = groupNames.get(0);
                    String chooseText = getString(R.string.text_group_subject, ExerciseCommentFragment.this.subjectName, ExerciseCommentFragment.this.groupName);
                    binding.tvChooseGroup.setText(chooseText);
                    loadExercisesByTaskAndGroup(ExerciseCommentFragment.this.taskId, ExerciseCommentFragment.this.groupId);
                }

                @Override
                public void onDismiss() {
                    ReportUtils.hideCover(binding.bgCover);
                    ReportUtils.rotateArrowDown(getHostActivity(), binding.ivGroupArrow);
                }
            });

            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getHostActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * Builds a new operation menu on each call. Mode 1 is used when scoring is by score or the
     * report is not school homework, else mode 0. The callbacks either open another screen with a
     * bundle or hand download work to the host, cast to SimpleReportActivity.
     */
    public void showMoreMenu() {
        ReportOperationMenu moreMenu = new ReportOperationMenu();
        int menuMode;
        if (judgeByScore || !isSchoolHomework) {
            menuMode = 1;
        } else {
            menuMode = 0;
        }
        moreMenu.showMenu(getHostActivity(), false, true, menuMode, orderId, binding.tvMore);
        moreMenu.setCallback(new ReportOperationMenu.OperationCallback() {
            @Override
            public void onExportReport() {
                Bundle bundle = new Bundle();
                bundle.putInt("reportType", reportType);
                bundle.putInt("gradeId", gradeId);
                bundle.putString("examNo", examNo);
                bundle.putLong("taskId", taskId);
                startActivityWithBundle(ExportSimpleReportActivity.class, bundle);
            }

            @Override
            public void onDownloadResource() {
                // Resource generation runs only for non-school-homework reports and needs an
                // attached host.
                if (getHostActivity() != null && !isSchoolHomework) {
                    ((SimpleReportActivity) getHostActivity()).generateReportResource(reportType, taskId, groupId, orderId);
                }
            }

            @Override
            public void onDownloadPage() {
                if (getHostActivity() != null) {
                    ((SimpleReportActivity) getHostActivity()).exportGroupSubjectReport(groupId, subjectId);
                }
            }

            // Collects every id in groupList, including any non-positive ones, and asks the host
            // to export them together.
            @Override
            public void onDownloadAll() {
                if (getHostActivity() == null || groupList == null) {
                    return;
                }
                List<Long> groupIds = new ArrayList<>();
                for (MajorGroupInfo groupInfo : groupList) {
                    groupIds.add(groupInfo.getGroupId());
                }
                ((SimpleReportActivity) getHostActivity()).exportGroupsReport(groupIds);
            }

            //设置得分率区域
            @Override
            public void onFilter() {
                showScoreRateSettingDialog();
            }

            //自定义分数区间设置
            @Override
            public void onScoreInterval() {
                Bundle bundle = new Bundle();
                bundle.putLong("taskId", taskId);
                bundle.putInt("configPlatform", 2);
                startActivityWithBundle(CustomScoreIntervalGroupActivity.class, bundle);
            }
        });
    }

    /**
     * The dialog starts from the current fractional bounds and reports percentages back. Choosing
     * 20 and 70 sets the bounds to 0.2 and 0.7 and rebuilds the pager so tab colors follow the new
     * range. It also toasts how many exercises fall inside and saves [20, 70], the integer-percent
     * form showPreference reads. The analysis is not requested again.
     */
    private void showScoreRateSettingDialog() {
        HighlightScoreRateSettingDialog dialog = HighlightScoreRateSettingDialog.newInstance(lowScoreRate, highScoreRate);
        dialog.show(getActivityFragmentManager(), "highlight");
        dialog.setCallback((selectedLowScoreRate, selectedHighScoreRate) -> {
            lowScoreRate = selectedLowScoreRate * 1.0 / 100;
            highScoreRate = selectedHighScoreRate * 1.0 / 100;
            setupPager();
            showExerciseCountInRange();
            List<Integer> scoreRateRange = new ArrayList<>();
            scoreRateRange.add(selectedLowScoreRate);
            scoreRateRange.add(selectedHighScoreRate);
            savePreference("evaluation.webBrowsing.scoringRateRange", scoreRateRange);
        });
    }

    /**
     * Counts exercises whose rate lies within the bounds, both ends inclusive: rates 0.1, 0.5 and
     * 0.8 with bounds 0.1–0.6 give 2 of 3. The bounds are shown as percentages through
     * ScoreUtils.formatNumber, and nothing happens when there is no list.
     */
    private void showExerciseCountInRange() {
        if (exerciseEntities != null) {
            int total = exerciseEntities.size();
            int rightExerciseCount = 0;
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity exercise : exerciseEntities) {
                double scoreRate = exercise.getExerciseScoreRate();
                if (scoreRate >= lowScoreRate && scoreRate <= highScoreRate) {
                    rightExerciseCount++;
                }
            }
            showToast(getString(R.string.text_report_exercise_analysis_title,
                    ScoreUtils.formatNumber(lowScoreRate * 100),
                    ScoreUtils.formatNumber(highScoreRate * 100),
                    rightExerciseCount,
                    total));
        }
    }

    @Override
    public void setPresenter(ExamPaperContract.ExamPaperPresenter presenter) {
    }

    @Override
    public void setPresenter(PreferenceContract.PreferencePresenter presenter) {
    }

    /**
     * A failed subject load shows the empty view, and retry restarts the whole chain from
     * loadExercises rather than only the failed request.
     */
    @Override
    public void showSubjectError(String errorMsg) {
        showEmptyView(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadExercises();
            }
        });
    }

    /**
     * Same retry as for subjects: the whole chain runs again from loadExercises.
     */
    @Override
    public void showMajorGroupError(String errorMsg) {
        showEmptyView(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadExercises();
            }
        });
    }

    /**
     * A failed preference load also restarts the whole chain on retry, so subjects or groups are
     * fetched again before preferences.
     */
    @Override
    public void showPreferenceError(String errorMsg) {
        showEmptyView(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadExercises();
            }
        });
    }

    @Override
    public void showStatus(int status) {
    }

    /**
     * Any message from a presenter triggers a fresh analysis request through loadSummary.
     */
    @Override
    public void showMessage(String errorMsg) {
        loadSummary();
    }

    //用于定位负责加载界面时显示内容
    @Override
    public View getStatusTargetView() {
        return binding.viewPager;
    }

    @Override
    public void showPreferenceWarning(String warning) {
    }

    @Override
    public void showSubjectWarning(String msg) {
    }

    @Override
    public void showLoading(boolean cancelable) {
    }

    /**
     * Handles an analysis failure by clearing the progress dialog from an event reload and showing
     * the empty view. Retry repeats only the analysis request, using the task form for reportType
     * 2 and the exam form otherwise.
     */
    @Override
    public void showError(String error) {
        dismissProgressDialog();
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (reportType == 2) {
                    exercisePresenter.loadTaskPaperAnalysis(teacherId, taskId, groupId);
                } else {
                    exercisePresenter.loadExamPaperAnalysis(teacherId, examNo, taskId, groupId);
                }
            }
        });
    }

    /**
     * Replaces the adapter on every call, so tab titles, colors and icons are rebuilt from the
     * current list, sort and highlight bounds. Up to two pages on each side stay alive. The
     * listener records the exerciseId of each selected page. After setup the first exercise is
     * selected, and an empty list leaves exerciseId unchanged.
     */
    private void setupPager() {
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Guards against a position beyond the current list.
                if (exerciseEntities != null && exerciseEntities.size() > position) {
                    exerciseId = exerciseEntities.get(position).getExerciseId();
                }
            }

            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.tabBar.setupWithViewPager(binding.viewPager);
        if (exerciseEntities != null && !exerciseEntities.isEmpty()) {
            exerciseId = exerciseEntities.get(0).getExerciseId();
            binding.viewPager.setCurrentItem(0, true);
        }
    }

    /**
     * Turns each exercise into a tab label, score rate and not-done flag. Without term infos, the
     * label is the exercise index, and one term gives its question index. Several terms join first
     * and last, so terms 3, 4 and 5 give "3 - 5". The flag is set if any term is not done, an
     * empty or null label becomes "--", and no exercises yields an empty list.
     */
    @NonNull
    private List<ExerciseInfo> buildExerciseInfos() {
        List<ExerciseInfo> result = new ArrayList<>();
        if (exerciseEntities != null) {
            String questionIndex;
            boolean isNotDo;
            double scoreRate;
            for (int i = 0; i < exerciseEntities.size(); i++) {
                ExamPaperAnalysisEntity.ExerciseInfoViewsEntity entity = exerciseEntities.get(i);
                List<AnalysisTermInfosEntity> termInfos = entity.getAnalysisTermInfos();
                isNotDo = false;
                if (termInfos == null || termInfos.isEmpty()) {
                    questionIndex = entity.getExerciseIndex();
                } else {
                    if (termInfos.size() == 1) {
                        questionIndex = termInfos.get(0).getQuestionIndex();
                    } else {
                        int last = termInfos.size() - 1;
                        questionIndex = termInfos.get(0).getQuestionIndex() + " - "
                                + termInfos.get(last).getQuestionIndex();
                    }
                    for (AnalysisTermInfosEntity termInfo : termInfos) {
                        if (termInfo.isNotDo()) {
                            isNotDo = true;
                            break;
                        }
                    }
                }
                scoreRate = entity.getExerciseScoreRate();
                if (TextUtils.isEmpty(questionIndex)) {
                    questionIndex = "--";
                }
                ExerciseInfo exerciseInfo = new ExerciseInfo();
                exerciseInfo.setExerciseIndex(questionIndex);
                exerciseInfo.setScoreRate(scoreRate);
                exerciseInfo.setNotDo(isNotDo);
                result.add(exerciseInfo);
            }
        }
        return result;
    }

    /**
     * Creates each presenter once. The two list presenters are re-attached on every call, while
     * the analysis and preference presenters are attached only when created. It ends by showing
     * the loading view and starting the chain.
     */
    private void initPresenters() {
        if (groupListPresenter == null) {
            groupListPresenter = new CustomReportSubjectPresenter(teacherId);
        }
        groupListPresenter.attachView(this);

        if (exerciseListPresenter == null) {
            exerciseListPresenter = new ReportSubjectPresenter();
        }
        exerciseListPresenter.attachView(this);
        if (exercisePresenter == null) {
            exercisePresenter = new PaperAnalysisPresenter();
            exercisePresenter.attachView(this);
        }
        if (subjectPresenter == null) {
            subjectPresenter = new PreferencePresenter();
            subjectPresenter.attachView(this);
        }

        showLoading();
        loadExercises();
    }

    /**
     * First step of the chain: exam reports fetch subjects with groups by examNo, and others fetch
     * groups by taskId. The reply arrives in showSubjectsAndMajors or showMajorGroups.
     */
    private void loadExercises() {
        if (reportType == 1) {
            exerciseListPresenter.loadSubjectsAndMajors(examNo, true, false);
        } else {
            groupListPresenter.loadMajorGroups(taskId, true);
        }
    }

    private void loadGroupOrSubjectData() {
        if (reportType == 2) {
            setupGroupSelection();
        } else {
            setupSubjectSelection();
        }
    }

    /**
     * Requests the paper analysis for the current selection, by examNo for exam reports or by task
     * otherwise; the reply arrives in showExerciseInfos or showError.
     */
    private void loadSummary() {
        if (reportType == 1) {
            exercisePresenter.loadExamPaperAnalysis(teacherId, examNo, taskId, groupId);
        } else {
            exercisePresenter.loadTaskPaperAnalysis(teacherId, taskId, groupId);
        }
    }

    /**
     * The boolean flag selects the exam-report preference scope when reportType is 1, the same
     * choice loadPreferences makes.
     */
    private void savePreference(String feature, Object value) {
        if (reportType == 1) {
            subjectPresenter.savePreferenceValue(true, feature, value);
        } else {
            subjectPresenter.savePreferenceValue(false, feature, value);
        }
    }

    /**
     * Loads the whole "evaluation.webBrowsing" group, whose sortType and scoringRateRange entries
     * are written through savePreference.
     */
    private void loadPreferences() {
        if (reportType == 1) {
            subjectPresenter.loadPreference(true, "evaluation.webBrowsing");
        } else {
            subjectPresenter.loadPreference(false, "evaluation.webBrowsing");
        }
    }

    /**
     * Event bus handler where only global configuration events trigger a reload, shown with a
     * progress dialog that showExerciseInfos or showError dismisses. Before initPresenters the
     * presenter is null, and the event is ignored.
     */
    @Subscribe
    public void onCustomScoreIntervalConfigEvent(ExerciseQuestionInfo exercise) {
        if (exercise != null && exercisePresenter != null && exercise.isGlobal()) {
            showProgressDialog();
            if (reportType == 2) {
                exercisePresenter.loadTaskPaperAnalysis(teacherId, taskId, groupId);
            } else {
                exercisePresenter.loadExamPaperAnalysis(teacherId, examNo, taskId, groupId);
            }
        }
    }

    @OnClick({R.id.ll_choose_group, R.id.iv_zoom, R.id.iv_more_question_arrow, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_group:
                showGroupOrSubjectMenu(view);
                break;
            case R.id.iv_zoom:
                // Toggles zoom, swaps the icon and posts a ChartZoomState with MODE_ONE on the
                // event bus; the flag also makes the menus open with height 0.
                int chartState = ChartZoomState.MODE_ONE;
                isZoomed = !isZoomed;
                binding.ivZoom.setImageResource(isZoomed ? R.drawable.ic_zoom_in : R.drawable.ic_zoom_out);
                ClientHolder.getClient().post(new ChartZoomState(chartState, isZoomed));
                break;
            case R.id.iv_more_question_arrow:
                showQuestionMenu(view);
                break;
            case R.id.tv_more:
                showMoreMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Drops the binding along with the view; the fragment, its fields and presenters live on until
     * onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Unregisters from the event bus, clears the shared exercise cache and detaches all four
     * presenters, each only if it was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        ReportAnalysisCache.getInstance().clearExerciseInfos();
        if (groupListPresenter != null) {
            groupListPresenter.detachView();
        }

        if (exerciseListPresenter != null) {
            exerciseListPresenter.detachView();
        }

        if (subjectPresenter != null) {
            subjectPresenter.detachView();
        }
        if (exercisePresenter != null) {
            exercisePresenter.detachView();
        }
        pagerAdapter = null;
        exercisePresenter = null;
    }

    /**
     * Resizes whichever menu is open, checked in the order question, group, subject. Width is
     * 240dp for the first two and 300dp for the subject menu. Height is the screen height less the
     * status bar and two 40dp bars. At density 3 with a 2000px screen and a 60px status bar, that
     * gives 2000 − 60 − 120 − 120 = 1700px.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int menuWidth;
        int menuHeight;
        if (questionMenu != null && questionMenu.isMenuShowing()) {
            menuWidth = ScreenUtils.dp2px(getHostActivity(), 240);
            menuHeight = ScreenUtils.getScreenHeight(getHostActivity()) - ScreenUtils.getStatusBarHeight(getHostActivity())
                    - ScreenUtils.dp2px(getHostActivity(), 40) - ScreenUtils.dp2px(getHostActivity(), 40);
            questionMenu.updateSize(menuWidth, menuHeight);
        } else if (groupMenu != null && groupMenu.isShowing()) {
            menuWidth = ScreenUtils.dp2px(getHostActivity(), 240);
            menuHeight = ScreenUtils.getScreenHeight(getHostActivity()) - ScreenUtils.getStatusBarHeight(getHostActivity())
                    - ScreenUtils.dp2px(getHostActivity(), 40) - ScreenUtils.dp2px(getHostActivity(), 40);
            groupMenu.updateSize(menuWidth, menuHeight);
        } else if (subjectMenu != null && subjectMenu.isShowing()) {
            menuWidth = ScreenUtils.dp2px(getHostActivity(), 300);
            menuHeight = ScreenUtils.getScreenHeight(getHostActivity()) - ScreenUtils.getStatusBarHeight(getHostActivity())
                    - ScreenUtils.dp2px(getHostActivity(), 40) - ScreenUtils.dp2px(getHostActivity(), 40);
            subjectMenu.updateSize(menuWidth, menuHeight);
        }
    }

    /**
     * Tab adapter over exerciseEntities. Titles, colors and icons are computed once in the
     * constructor, so any change to the list, sort or bounds needs a new adapter, as setupPager
     * provides.
     */
    public class PagerAdapter extends AwesomeTabBarAdapter {
        List<String> titles;
        int[] colorResIds;
        int[] bottomIconResIds;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            initItems();
        }

        /**
         * A tab gets a warning icon when its exercise is not done, else 0. In default order a tab
         * is red when its rate is within the highlight bounds, inclusive, and blue otherwise. In
         * score-rate order the color comes from fixed bands.
         */
        private void initItems() {
            titles = new ArrayList<>();
            List<ExerciseInfo> exerciseInfos = buildExerciseInfos();
            int count = exerciseInfos.size();
            colorResIds = new int[count];
            bottomIconResIds = new int[count];
            for (int i = 0; i < count; i++) {
                ExerciseInfo info = exerciseInfos.get(i);
                boolean isNotDo = info.isNotDo();
                double scoreRate = info.getScoreRate();
                String exerciseIndex = info.getExerciseIndex();
                titles.add(exerciseIndex);
                if (isNotDo) {
                    bottomIconResIds[i] = R.drawable.ic_warn;
                } else {
                    bottomIconResIds[i] = 0;
                }
                if (sortType == 0) {
                    if (scoreRate >= lowScoreRate && scoreRate <= highScoreRate) {
                        colorResIds[i] = R.color.red;
                    } else {
                        colorResIds[i] = R.color.blue;
                    }
                } else {
                    colorResIds[i] = colorResIdByScoreRate(scoreRate);
                }
            }
        }

        /**
         * Each page gets its index plus report type, scoring mode, task, group and group name. The
         * exercise list is not passed here; it is published to ReportAnalysisCache in
         * showExerciseInfos and onSortChanged.
         */
        @Override
        public Fragment getItem(int position) {
            return ExerciseCommentDetailFragment.newInstance(reportType, judgeByScore, position,
                    taskId, groupId, groupName);
        }

        /**
         * Reads the live list size, while the title, color and icon arrays keep the size they had
         * at construction.
         */
        @Override
        public int getCount() {
            return exerciseEntities != null ? exerciseEntities.size() : 0;
        }

        /**
         * POSITION_NONE makes the pager drop and recreate its pages whenever the data set is
         * reported changed.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getTextColorResId(int position) {
            return colorResIds[position];
        }

        @Override
        public int getBottomIconResId(int position) {
            return bottomIconResIds[position];
        }

        @Override
        public int getItemWidth(int position) {
            return 0;
        }

        //按得分率区间取颜色
        private int colorResIdByScoreRate(double scoreRate) {
            // Upper band limits are inclusive: 0.4 maps to purple2 and 0.41 to blue_dark, and
            // rates above 1 fall to gray.
            if (scoreRate <= 0.2) {
                return R.color.pink1;
            } else if (scoreRate <= 0.4) {
                return R.color.purple2;
            } else if (scoreRate <= 0.6) {
                return R.color.blue_dark;
            } else if (scoreRate <= 0.8) {
                return R.color.green3;
            } else if (scoreRate <= 1) {
                return R.color.green4;
            } else {
                return R.color.text_gray_dark;
            }
        }

        /**
         * Returning null means the adapter keeps no page state across a save.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * True until the first onResume starts loading.
     */
    boolean isFirstResume = true;
}
