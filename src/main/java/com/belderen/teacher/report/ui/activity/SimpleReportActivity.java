/*
 * Runs the single-subject report screen. It reads the task, grade and tab position from the
 * launching Intent, then asks one of two presenters for the data that shapes the tabs. Only when
 * that answer or its error arrives does it build the toolbar and the pager of report fragments.
 * For schoolwork of report type 2, the student presenter loads task info that picks a two-fragment
 * or nine-fragment layout; otherwise the exam presenter loads report templates into
 * ReportTemplateCache. The public request methods show a progress dialog and forward to the shared
 * report presenter, and a ViewModel keeps the export count shown on the download badge.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.component.prefs.PrefsManager;
import com.belderen.teacher.databinding.ActivitySimpleReportBinding;
import com.belderen.teacher.mvp.contract.ExamReportContract;
import com.belderen.teacher.mvp.contract.SimpleReportContract;
import com.belderen.teacher.mvp.contract.StudentReportContract2;
import com.belderen.teacher.mvp.presenter.ExamReportPresenterImpl;
import com.belderen.teacher.mvp.presenter.SimpleReportPresenterImpl;
import com.belderen.teacher.mvp.presenter.StudentReportPresenterImpl2;
import com.belderen.teacher.report.datasource.ExamTemplateSource;
import com.belderen.teacher.report.datasource.HomeworkTemplateSource;
import com.belderen.teacher.report.datasource.ReportTemplateCache;
import com.belderen.teacher.report.entity.DownloadResourceStatusEntity;
import com.belderen.teacher.report.entity.ReportTemplateInfoEntity;
import com.belderen.teacher.report.entity.TaskBaseInfoEntity;
import com.belderen.teacher.report.ui.dialog.GenerateDialog;
import com.belderen.teacher.report.ui.fragment.ExerciseCommentFragment;
import com.belderen.teacher.report.ui.fragment.KnowledgePointStatFragment;
import com.belderen.teacher.report.ui.fragment.QuestionScoreFragment;
import com.belderen.teacher.report.ui.fragment.QuestionTypeStatFragment;
import com.belderen.teacher.report.ui.fragment.ScoreRankFragment;
import com.belderen.teacher.report.ui.fragment.SimpleStudentReportKotlinFragment;
import com.belderen.teacher.report.ui.fragment.StudentDistributionStatFragment;
import com.belderen.teacher.report.ui.fragment.ThreeRateScoreFragment;
import com.belderen.teacher.report.ui.fragment.UpperLineStatFragment;
import com.belderen.teacher.report.ui.menu.ReportMoreMenu;
import com.belderen.teacher.report.viewmodel.DownloadCountViewModel;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for three presenter contracts at once, so callbacks from all three share the
 * same loading view and progress dialog.
 */
public class SimpleReportActivity extends BaseActivity implements ExamReportContract.ExamReportView, SimpleReportContract.SimpleReportView, StudentReportContract2.StudentReportView {

    /**
     * Keys for the launching Intent; several are also reused as Bundle keys when this screen opens
     * the download list, custom report, export and setting screens.
     */
    public static final String EXTRA_REPORT_TYPE = "reportType";
    public static final String EXTRA_IS_SCHOOLWORK = "isSchoolwork";
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_TASK_NAME = "taskName";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_SUBJECT_CODE = "subjectCode";
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_HAS_ENGLISH = "hasEnglish";
    public static final String EXTRA_GRADE_ID = "gradeId";
    public static final String EXTRA_GRADE_NAME = "gradeName";
    public static final String EXTRA_POSITION = "position";

    private SimpleReportContract.SimpleReportPresenter reportPresenter;
    private ExamReportContract.ExamReportPresenter examPresenter;
    private StudentReportContract2.StudentReportPresenter studentPresenter;
    private ReportPagerAdapter pagerAdapter;
    private DownloadCountViewModel downloadCountViewModel;

    /**
     * Copied from the Intent in onCreate; taskId and groupId are later overwritten by
     * requestSimpleReport, and status retries and the regenerate dialog reuse them.
     */
    private int reportType;
    private boolean isSchoolwork;
    private String examNo;
    private long groupId;
    private long taskId;
    private String taskName;
    private int subjectCode;
    private long userId;
    private long schoolId;
    private int count;
    private boolean hasEnglish;
    private int gradeId;
    private String gradeName;
    private int position;
    private ActivitySimpleReportBinding binding;
    /**
     * Starts empty, so a reportType other than 1 or 2 leaves zero tabs; the adapter's getCount
     * then reports no pages.
     */
    private String[] tabNames = new String[0];
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Turned off when the Intent has no grade name or for schoolwork of type 2; showMoreMenu hands
     * it to the menu.
     */
    private boolean settingEnabled = true;
    /**
     * Stays false until onTaskInfoLoaded reads it from the task info.
     */
    private boolean judgeByScore;
    /**
     * Zero until requestSimpleReport stores a value; generateReport calls from the status callback
     * and the dialog send it back.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySimpleReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusHelper.getInstance().register(this);
        // userId goes to the report presenter constructor, the exam template request and the
        // download count query.
        userId = PrefsManager.getInstance().getUser().getUserId();
        schoolId = PrefsManager.getInstance().getUser().getSchoolId();
        reportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, 0);
        isSchoolwork = getIntent().getBooleanExtra(EXTRA_IS_SCHOOLWORK, false);
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        taskName = getIntent().getStringExtra(EXTRA_TASK_NAME);
        subjectCode = getIntent().getIntExtra(EXTRA_SUBJECT_CODE, 0);
        count = getIntent().getIntExtra(EXTRA_COUNT, 0);
        hasEnglish = getIntent().getBooleanExtra(EXTRA_HAS_ENGLISH, false);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        gradeName = getIntent().getStringExtra(EXTRA_GRADE_NAME);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        // judgeByScore still holds its default false here, so for type 2 only isSchoolwork
        // decides; onTaskInfoLoaded picks the list again once the real flag is known.
        if (reportType == 1) {
            tabNames = getResources().getStringArray(R.array.exam_simple_report_array);
        } else if (reportType == 2) {
            // 作业的单科报告
            if (isSchoolwork && !judgeByScore) {
                tabNames = getResources().getStringArray(R.array.schoolwork_simple_report_array);
            } else {
                tabNames = getResources().getStringArray(R.array.homework_simple_report_array);
            }
        }
        // Without a grade name the setting entry of the more menu is passed as disabled.
        if (gradeName == null) {
            settingEnabled = false;
        }
        DensityUtils.adaptScreen(this);
        // Each presenter is created once and attached to this view before any request is made
        // through it.
        if (reportPresenter == null) {
            reportPresenter = new SimpleReportPresenterImpl(userId);
            reportPresenter.attachView(this);
        }
        // The ViewModel must exist before observeDownloadCount and before onResume calls
        // refreshDownloadCount, because both dereference it.
        initViewModel();
        observeDownloadCount();
        if (examPresenter == null) {
            examPresenter = new ExamReportPresenterImpl();
            examPresenter.attachView(this);
        }
        if (studentPresenter == null) {
            studentPresenter = new StudentReportPresenterImpl2();
            studentPresenter.attachView(this);
        }
        // Schoolwork of type 2 hides the custom-report entry, forces settings off and loads task
        // info. Every other case loads templates through the exam presenter. Either way the tabs
        // and fragments are built only in the matching success or error callback.
        if (reportType == 2 && isSchoolwork) {
            settingEnabled = false;
            binding.tvMore.setVisibility(View.GONE);
            showLoading();
            studentPresenter.requestReport(taskId);
        } else {
            showLoading();
            examPresenter.requestReport(reportType, userId, schoolId);
        }
    }

    /**
     * 初始化ToolBar
     */
    private void initToolbar() {
        //下载历史有新报告
        if (count > 0) {
            // count here is the Intent value; the download count observer later replaces it
            // through updateMoreBadge.
            binding.tvDownloadCount.setVisibility(View.VISIBLE);
            binding.tvDownloadCount.setText(String.valueOf(count));
        } else {
            binding.tvDownloadCount.setVisibility(View.GONE);
        }
        binding.toolbar.setTitle(taskName);
        setSupportActionBar(binding.toolbar);
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoped to this activity, so the same ViewModel instance is returned while the activity
        // stays alive across configuration changes.
        downloadCountViewModel = new ViewModelProvider(this).get(DownloadCountViewModel.class);
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // For example, with reportType 2, isSchoolwork true and judgeByScore false, only the
        // comment and student fragments are added, matching the two-entry schoolwork tab array. If
        // judgeByScore is true, the nine-fragment branch below runs instead.
        if (reportType == 2 && isSchoolwork && !judgeByScore) {
            ExerciseCommentFragment commentFragment = ExerciseCommentFragment.newInstanceWithHomework(reportType, true, groupId, examNo, taskId, subjectCode, gradeId);
            SimpleStudentReportKotlinFragment studentReportFragment = SimpleStudentReportKotlinFragment.Companion.newInstance(reportType, true, examNo, taskId, subjectCode, gradeId);
            fragments.add(commentFragment);
            fragments.add(studentReportFragment);
        } else {
            ThreeRateScoreFragment threeRateScoreFragment = ThreeRateScoreFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
            QuestionScoreFragment questionScoreFragment = QuestionScoreFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
            ScoreRankFragment scoreRankFragment = ScoreRankFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
            // Remembers the comparison exam chosen in the rank tab, so a later export can pass it
            // along as compareExamNo.
            scoreRankFragment.setCompareExamListener(new ScoreRankFragment.OnCompareExamChangedListener() {
                @Override
                public void onCompareExamChanged(String compareExamNo, String compareExamName) {
                    SimpleReportActivity.this.compareExamNo = compareExamNo;
                }
            });
            StudentDistributionStatFragment studentDistributionStatFragment = StudentDistributionStatFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
            UpperLineStatFragment upperLineStatFragment = UpperLineStatFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
            QuestionTypeStatFragment questionTypeStatFragment = QuestionTypeStatFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
            KnowledgePointStatFragment knowledgePointStatFragment = KnowledgePointStatFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
            ExerciseCommentFragment commentFragment = ExerciseCommentFragment.newInstanceWithHomework(reportType, isSchoolwork, groupId, examNo, taskId, subjectCode, gradeId);
            SimpleStudentReportKotlinFragment studentReportFragment = SimpleStudentReportKotlinFragment.Companion.newInstance(reportType, isSchoolwork, examNo, taskId, subjectCode, gradeId);
            fragments.add(threeRateScoreFragment);
            fragments.add(questionScoreFragment);
            fragments.add(scoreRankFragment);
            fragments.add(studentDistributionStatFragment);
            fragments.add(upperLineStatFragment);
            fragments.add(questionTypeStatFragment);
            fragments.add(knowledgePointStatFragment);
            fragments.add(commentFragment);
            fragments.add(studentReportFragment);
        }

        // The adapter keeps the same tab array and list. Tab i titles fragment i, and getCount
        // reads the array length, so the array must not have more entries than there are
        // fragments.
        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager(), tabNames, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive offscreen, so swiping between tabs does not destroy and recreate
        // the fragments.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setViewPager(binding.viewPager);
        // The Intent's position picks the starting tab; the default is 0.
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * 监听导出报告数量的变化
     */
    private void observeDownloadCount() {
        // Observes with this activity as lifecycle owner and ignores null values. After a finished
        // generation, refreshDownloadCount(true) sets exportPending, so the next count update also
        // shows the export tips toast.
        downloadCountViewModel.getDownloadCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    count = integer;
                    updateMoreBadge();
                    if (exportPending) {
                        String tips = getString(R.string.text_export_tips);
                        showToast(tips);
                    }
                }
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The toolbar is set before the fragments. This runs from whichever load callback fires,
        // once the tab array has been chosen.
        initToolbar();
        initFragments();
    }

    /**
     * 显示独立生成简单报告的弹框
     */
    private void showGenerateDialog() {
        // Shown when a generation reply reports a change; confirming sends generateReport again
        // with mode 2 and the ids stored by requestSimpleReport.
        GenerateDialog generateDialog = GenerateDialog.newInstance();
        generateDialog.show(getSupportFragmentManager(), "generate");
        generateDialog.setCallback(new GenerateDialog.Callback2() {
            @Override
            public void onConfirm() {
                showProgressDialog();
                reportPresenter.generateReport(reportType, taskId, groupId, orderId, 2);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus registered in onCreate, then destroys each presenter and
        // clears the ViewModel.
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);

        if (reportPresenter != null) {
            reportPresenter.destroy();
        }
        if (downloadCountViewModel != null) {
            downloadCountViewModel.clear();
        }
        if (examPresenter != null) {
            examPresenter.destroy();
        }
        if (studentPresenter != null) {
            studentPresenter.destroy();
        }

        // Drops the adapter and fragment references held by this activity.
        pagerAdapter = null;
        fragments.clear();
        fragments = null;

        // Removes the templates this screen stored for its report type in ReportTemplateCache.
        ReportTemplateCache.clear(reportType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the download list closes, and
        // updates the badge without the export tip.
        refreshDownloadCount(false);
    }

    /**
     * The three views are wired to this method by SimpleReportActivity_ViewBinding.
     */
    @OnClick({R.id.fl_download, R.id.ll_more_menu, R.id.tv_more})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fl_download:
                recordClickEvent(20);
                // Type 1 is keyed by exam number; any other type is keyed by the task id as text,
                // so taskId 42 becomes "42".
                String examNum1 = reportType == 1 ? examNo : String.valueOf(taskId);
                bundle.putInt(EXTRA_REPORT_TYPE, reportType);
                bundle.putInt(EXTRA_GRADE_ID, gradeId);
                bundle.putLong(EXTRA_TASK_ID, taskId);
                bundle.putString("examName", taskName);
                bundle.putString(EXTRA_EXAM_NO, examNum1);
                launchActivity(ReportDownloadListActivity.class, bundle);
                break;
            case R.id.ll_more_menu:
                showMoreMenu();
                break;
            case R.id.tv_more:
                recordClickEvent(22);
                boolean hasTemplate;
                // Whether a template exists is checked in ExamTemplateSource or
                // HomeworkTemplateSource, but the URL and template id come from
                // ReportTemplateCache. If that cache holds no template, the url and templateId
                // extras are left out.
                if (reportType == 1) {
                    hasTemplate = ExamTemplateSource.getInstance().getTemplate() != null;
                } else {
                    hasTemplate = HomeworkTemplateSource.getInstance().getTemplate() != null;
                }
                if (hasTemplate) {
                    String examNum2 = reportType == 1 ? examNo : String.valueOf(taskId);
                    ReportTemplateInfoEntity templateEntity = ReportTemplateCache.getTemplate(reportType);
                    if (templateEntity != null) {
                        String address = templateEntity.getAddress();
                        long templateId = templateEntity.getId();
                        bundle.putString("url", address);
                        bundle.putLong("templateId", templateId);
                    }
                    bundle.putInt(EXTRA_REPORT_TYPE, reportType);
                    bundle.putString(EXTRA_EXAM_NO, examNum2);
                    bundle.putLong(EXTRA_TASK_ID, taskId);
                    bundle.putInt(EXTRA_GRADE_ID, gradeId);
                    bundle.putString(EXTRA_GRADE_NAME, gradeName);
                    bundle.putString("titleName", taskName);
                    launchActivity(CustomReportDetailActivity.class, bundle);
                } else {
                    showToastRes(R.string.text_no_custom_report_tips);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the ids before generating, because onDownloadStatusChanged and the regenerate dialog
     * resend generateReport with these fields; the first request uses mode 1.
     */
    public void requestSimpleReport(int reportType, long taskId, long groupId, int orderId) {
        showProgressDialog();
        this.taskId = taskId;
        this.groupId = groupId;
        this.orderId = orderId;
        reportPresenter.generateReport(reportType, taskId, groupId, orderId, 1);
    }

    /**
     * Null until the rank fragment reports a comparison exam; it is passed unchanged to the export
     * screen.
     */
    private String compareExamNo;

    public void requestCompareScore(int queryType, String examNo, String compareExamNo, List<Integer> subjectIds, List<Long> groupIds) {
        showProgressDialog();
        reportPresenter.requestCompareScore(queryType, examNo, compareExamNo, subjectIds, groupIds);
    }

    /**
     * Wraps this screen's subjectCode as the only subject and passes reportType as query type, the
     * fixed dimension value 50, and null for the last two arguments.
     */
    public void requestCompareStats(List<Long> groupIds) {
        showProgressDialog();
        List<Integer> subjectIds = new ArrayList<>();
        subjectIds.add(subjectCode);
        List<Integer> dimList = new ArrayList<>();
        dimList.add(50);
        reportPresenter.requestCompareDetail(reportType, examNo, groupIds, subjectIds, true, dimList, null, null);
    }

    public void requestKnowledgeStats(int queryType, String examNo, List<Integer> subjectIds, List<Long> groupIds) {
        showProgressDialog();
        reportPresenter.requestKnowledgeStats(queryType, examNo, subjectIds, groupIds);
    }

    public void requestQuestionTypeStats(int queryType, String examNo, List<Integer> subjectIds, List<Long> groupIds) {
        showProgressDialog();
        reportPresenter.requestQuestionTypeStats(queryType, examNo, subjectIds, groupIds);
    }

    public void requestRateScore(int queryType, String examNo, int subjectId, List<Long> groupIds) {
        showProgressDialog();
        reportPresenter.requestRateScore(queryType, examNo, subjectId, groupIds);
    }

    public void requestScoreDistribution(int queryType, String examNo, int subjectId, List<Long> groupIds) {
        showProgressDialog();
        reportPresenter.requestScoreDistribution(queryType, examNo, subjectId, groupIds);
    }

    public void requestUpperLineStats(int queryType, String examNo, int subjectCode, List<Long> groupIds) {
        showProgressDialog();
        reportPresenter.requestUpperLineStats(queryType, examNo, subjectCode, groupIds);
    }

    public void requestScoreRank(int queryType, String examNo, int subjectCode, List<Long> groupIds, boolean ascOrder) {
        showProgressDialog();
        reportPresenter.requestScoreRank(queryType, examNo, subjectCode, groupIds, ascOrder);
    }

    /**
     * Wraps the single group id in a list and uses the screen's examNo.
     */
    public void requestSubjectGroupStats(long groupId, int subjectId) {
        showProgressDialog();
        List<Long> groupIds = new ArrayList<>();
        groupIds.add(groupId);
        reportPresenter.requestSubjectGroupStats(examNo, subjectId, groupIds);
    }

    /**
     * The query type and exam number come from this screen's fields; only the ids are taken from
     * the caller.
     */
    public void requestTaskStats(long taskId, long groupId) {
        showProgressDialog();
        reportPresenter.requestTaskStats(reportType, examNo, taskId, groupId);
    }

    public void requestTaskExport(long taskId, long groupId) {
        showProgressDialog();
        reportPresenter.requestTaskExport(reportType, examNo, taskId, groupId);
    }

    public void requestStudentReport(long taskId, long groupId, long studentId) {
        showProgressDialog();
        reportPresenter.requestStudentReport(reportType, examNo, taskId, groupId, studentId);
    }

    /**
     * Stores whether the next count update should show the export tip, then asks the ViewModel for
     * the count by user and exam number.
     */
    public void refreshDownloadCount(boolean needTips) {
        exportPending = needTips;
        downloadCountViewModel.refreshCount(userId, examNo);
    }

    /**
     * On failure, the cache for this type is set to null and the view is still built, so the tabs
     * appear without templates.
     */
    @Override
    public void onReportInfoError(String msg) {
        hideLoading();
        ReportTemplateCache.setTemplates(reportType, null);
        initView();
    }

    @Override
    public void onDownloadStatusChanged(DownloadResourceStatusEntity resourceStatusEntity) {
        // Status 1 means done: if the report changed, the regenerate dialog is offered, otherwise
        // the count is refreshed with the tip. Statuses 2 and 0 resend generateReport with mode 2
        // or 1 and the same ids, keeping the progress dialog up. Any other status closes the
        // dialog and shows the server message.
        if (reportPresenter != null) {
            int responseStatus = resourceStatusEntity.getResponseStatus();
            String statusMsg = resourceStatusEntity.getResponseMsg();
            boolean isChange = resourceStatusEntity.isChange();
            if (responseStatus == 1) {
                dismissProgressDialog();
                if (isChange) {
                    showGenerateDialog();
                } else {
                    refreshDownloadCount(true);
                }
            } else if (responseStatus == 2) {
                reportPresenter.generateReport(reportType, taskId, groupId, orderId, 2);
            } else if (responseStatus == 0) {
                reportPresenter.generateReport(reportType, taskId, groupId, orderId, 1);
            } else {
                dismissProgressDialog();
                showToast(statusMsg);
            }
        }
    }

    @Override
    public void onDownloadError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    /**
     * Set only by refreshDownloadCount and read by the download count observer.
     */
    private boolean exportPending;

    @Override
    public void onExportFinished(String url) {
        dismissProgressDialog();
        // A non-empty URL is opened directly; an empty one only refreshes the badge, without the
        // tip.
        if (!url.isEmpty()) {
            ScoreUtils.openFile(this, url);
        } else {
            refreshDownloadCount(false);
        }
    }

    @Override
    public void onExportError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onTemplateError(String msg) {
        hideLoading();
        // Handled the same way as onReportInfoError: no templates are cached and the tabs are
        // still built.
        ReportTemplateCache.setTemplates(reportType, null);
        initView();
    }

    @Override
    public void onTemplatesLoaded(List<ReportTemplateInfoEntity> entities) {
        hideLoading();
        // Caches the loaded templates per report type; the tv_more click later reads the entry for
        // this type.
        ReportTemplateCache.setTemplates(reportType, entities);
        initView();
    }

    @Override
    public void setPresenter2(ExamReportContract.ExamReportPresenter presenter) {

    }

    @Override
    public void onTaskInfoLoaded(TaskBaseInfoEntity baseInfoEntity) {
        hideLoading();
        // The flag must be set before initView, because initFragments reads it to choose between
        // the two-fragment and nine-fragment layouts.
        this.judgeByScore = baseInfoEntity.getJudgeByScore();
        if (this.isSchoolwork && !judgeByScore) {
            tabNames = getResources().getStringArray(R.array.schoolwork_simple_report_array);
        } else {
            tabNames = getResources().getStringArray(R.array.homework_simple_report_array);
        }
        initView();
    }

    @Override
    public void showRetryError(String msg) {
        // Retrying repeats the task info request that onCreate made for schoolwork.
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                studentPresenter.requestReport(taskId);
            }
        });
    }

    @Override
    public void setPresenter(StudentReportContract2.StudentReportPresenter presenter) {

    }

    @Override
    public View getSnackbarAnchor() {
        // Snackbars attach to the content layout of this screen.
        return binding.contentLayout;
    }

    /**
     * Serves pages by index from the shared fragment list, with titles from the tab array.
     */
    private static class ReportPagerAdapter extends FragmentStatePagerAdapter {
        private String[] tabNames;
        private List<Fragment> fragments;

        public ReportPagerAdapter(FragmentManager fm, String[] tabName, List<Fragment> fragments) {
            super(fm);
            this.tabNames = tabName;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The page count follows the tab array, not the fragment list.
            return tabNames.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNames[position];
        }

        /**
         * 返回POSITION_NONE，notifyDataSetChanged后重新创建fragment
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

    }

    /**
     * 刷新下载数量标签
     */
    public void updateMoreBadge() {
        // Shows the count when it is positive and hides the badge for zero or a negative count.
        if (count > 0) {
            binding.tvDownloadCount.setVisibility(View.VISIBLE);
            binding.tvDownloadCount.setText(String.valueOf(count));
        } else {
            binding.tvDownloadCount.setVisibility(View.GONE);
        }
    }

    /**
     * 显示「更多」菜单
     */
    public void showMoreMenu() {
        ReportMoreMenu reportMoreMenu = new ReportMoreMenu();
        // The menu is anchored at the more-menu view; settingEnabled is passed for the setting
        // entry.
        reportMoreMenu.show(this, settingEnabled, binding.llMoreMenu);
        reportMoreMenu.setMoreMenuListener(new ReportMoreMenu.MoreMenuListener() {

            @Override
            public void onExportClick() {
                // 导出简单报告
                Bundle bundle = new Bundle();
                // Uses the same exam-number rule as the click handler: examNo for type 1, the task
                // id as text otherwise.
                String examNum = reportType == 1 ? examNo : String.valueOf(taskId);
                bundle.putInt(EXTRA_REPORT_TYPE, reportType);
                bundle.putInt(EXTRA_GRADE_ID, gradeId);
                bundle.putString(EXTRA_EXAM_NO, examNum);
                bundle.putLong("taskId", taskId);
                // May be null if no comparison exam was chosen in the rank tab.
                bundle.putString("compareExamNo", compareExamNo);
                launchActivity(ExportSimpleReportActivity.class, bundle);
            }

            @Override
            public void onSettingClick() {
                // 设置
                recordClickEvent(21);
                String examNum = reportType == 1 ? examNo : String.valueOf(taskId);
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_REPORT_TYPE, reportType);
                bundle.putBoolean(EXTRA_HAS_ENGLISH, hasEnglish);
                bundle.putString(EXTRA_EXAM_NO, examNum);
                bundle.putLong(EXTRA_TASK_ID, taskId);
                bundle.putString("name", taskName);
                bundle.putInt(EXTRA_GRADE_ID, gradeId);
                bundle.putString(EXTRA_GRADE_NAME, gradeName);
                launchActivity(SimpleReportSettingActivity.class, bundle);
            }

            @Override
            public void onDismiss() {

            }

        });
    }

    /**
     * 统计打点
     *
     * @param action 点击事件的类型
     */
    public void recordClickEvent(int action) {
        // Type 1 sends the exam number and 0 for the task id; other types send an empty string and
        // the task id.
        if (reportType == 1) {
            Statistics.onClickEvent(action, 100,
                    1,
                    1, examNo, 0, gradeId, statisticsSource);
        } else {
            Statistics.onClickEvent(action, 100,
                    1, 2,
                    "", taskId, gradeId, statisticsSource);
        }
    }

}
