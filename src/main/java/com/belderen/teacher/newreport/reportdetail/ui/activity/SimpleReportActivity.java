/*
 * Shows one exam (reportType 1) or homework report as a tabbed ViewPager2 whose pages are chosen
 * by a server-side navbar configuration. Loading runs as a chain of view callbacks: onCreate calls
 * loadSubjectInfo, onGradeLoaded requests the navbar config, showNavbarConfig builds the fragment
 * and title lists and requests report templates, and each template callback stores its result and
 * builds the toolbar and pager. Pages call the public export methods, which raise a progress
 * dialog and forward to the download presenter; results return through showSuccess, showFailure,
 * showDownloadWarning and showResourceStatus. A ViewModel supplies the download badge count,
 * refreshed on resume and after exports. Otto events and a FlutterBoost event reload the tabs,
 * resize the header or jump to a student's page.
 */
package com.belderen.teacher.newreport.reportdetail.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.otto.Subscribe;
import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.ListenerRemover;

import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.databinding.ActivitySimpleReportBinding;
import com.belderen.teacher.newreport.customreport.entity.ReportExamTemplateSource;
import com.belderen.teacher.newreport.customreport.entity.ReportHomeworkTemplateSource;
import com.belderen.teacher.newreport.customreport.entity.ReportTemplateInfoEntity;
import com.belderen.teacher.newreport.customreport.ui.activity.CustomReportDetailActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.CriticalAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ExerciseCommentFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ExerciseTypeAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.GradingScoreAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.KnowledgeAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ReachLineAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ScoreRankAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.SmallExerciseScoreAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.StudentDistributionAnalysisFragment;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.ThreeRateScoreAnalysisFragment;
import com.belderen.teacher.newreport.reportdetail.entity.DownloadResourceStatusEntity;
import com.belderen.teacher.newreport.reportdetail.entity.TaskBaseInfoEntity;
import com.belderen.teacher.newreport.reportdetail.ui.dialog.GenerateDialog;
import com.belderen.teacher.newreport.reportdetail.ui.fragment.ExamStudentReportFragment;
import com.belderen.teacher.newreport.reportdetail.ui.fragment.HomeworkStudentReportFragment;
import com.belderen.teacher.newreport.reportdetail.ui.fragment.ReportOverviewFragment;
import com.belderen.teacher.newreport.reportdetail.ui.menu.MoreMenu;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.newreport.reportexport.viewmodel.DownloadCountViewModel;
import com.belderen.teacher.newreport.reportsetting.entity.ReportNavbarConfigEntity;
import com.belderen.teacher.newreport.reportsetting.ui.activity.SimpleReportSettingActivity;
import com.belderen.teacher.report.contract2.DownloadResourceContract;
import com.belderen.teacher.report.contract2.ReportNavbarContract;
import com.belderen.teacher.report.contract2.ReportTemplateContract;
import com.belderen.teacher.report.model.ChartZoomState;
import com.belderen.teacher.report.model.ReportEmptyModel;
import com.belderen.teacher.report.presenter2.CustomReportTemplatePresenter;
import com.belderen.teacher.report.presenter2.ReportDownloadPresenter;
import com.belderen.teacher.report.presenter2.ReportPresenter;
import com.belderen.teacher.report.util.ReportConfigHelper;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 简单报告（考试、作业）
 */
public class SimpleReportActivity extends BaseActivity implements ReportTemplateContract.View2, DownloadResourceContract.View2,
    ReportNavbarContract.View2 {

    //Bundle传值参数
    public static final String KEY_REPORT_TYPE = "reportType";
    /**
     * Each key is read once in onCreate; a missing int or long extra becomes 0, a missing boolean
     * false and a missing string null.
     */
    public static final String KEY_IS_SCHOOLWORK = "isSchoolwork";
    public static final String KEY_EXAM_NO = "examNo";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_TASK_NAME = "taskName";
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_SUBJECT_CODE = "subjectCode";
    public static final String KEY_COUNT = "count";
    public static final String KEY_GRADE_ID = "gradeId";
    public static final String KEY_GRADE_NAME = "gradeName";
    public static final String KEY_POSITION = "position";
    private ActivitySimpleReportBinding binding;
    /**
     * 1 means exam and selects navbarType 3, 2 means homework and selects navbarType 4; any other
     * value leaves navbarType at 0.
     */
    private int reportType;
    private boolean isSchoolwork;
    private long groupId;
    /**
     * For homework, the screens launched from this activity receive taskId as text under the
     * "examNo" key instead of this value.
     */
    private String examNo;
    private long taskId;
    private String taskName;
    private int subjectCode;
    /**
     * userId and schoolId come from the current session in onCreate and are passed to the
     * presenters and the download-count fetch.
     */
    private long userId;
    private long schoolId;
    /**
     * Starts from the intent's count extra and is replaced by each non-null value the ViewModel
     * emits.
     */
    private int downloadCount;
    private boolean hasForeignLanguage;
    private int gradeId;
    private String gradeName;
    private int position;
    /**
     * Sent with taskId on every navbar config request, including retries and reloads.
     */
    private int navbarType;
    private DownloadCountViewModel downloadCountViewModel;
    private DownloadResourceContract.Presenter downloadPresenter;
    private ReportTemplateContract.Presenter templatePresenter;
    private ReportNavbarContract.Presenter navbarPresenter;
    /**
     * Set by generateReportResource so showResourceStatus and the overwrite dialog can repeat the
     * request without receiving it again.
     */
    private int orderId;
    /**
     * Null until ScoreRankAnalysisFragment reports a chosen comparison exam; passed on to the
     * export screen.
     */
    private String compareExamNo;
    /**
     * Read by the download-count observer to decide whether to toast; it keeps the value of the
     * most recent refreshDownloadCount call.
     */
    private boolean showExportTips;
    /**
     * Handle for the FlutterBoost listener added in onCreate; onDestroy calls remove on it.
     */
    private ListenerRemover studentReportSubscription;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * titles and fragments are parallel lists: index i of each describes the same tab. The adapter
     * counts pages from titles but returns pages from fragments, so showNavbarConfig must add to
     * both together.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Turned off for school-based homework, which hides the setting entry in the more menu.
     */
    private boolean showSetting = true;
    /**
     * Posted with a three-second delay on each onResume and removed in onDestroy.
     */
    private Runnable refreshCountRunnable = new Runnable() {
        @Override
        public void run() {
            // false means no export toast when the new count arrives.
            refreshDownloadCount(false);
        }
    };
    //部分页面内部需要横向滑动，禁止ViewPager2滑动切换
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Score rank, small exercise score and exercise comment pages handle their own
            // horizontal gestures, so swiping between pages is turned off while one of them is
            // selected; tab taps still change pages because setUserInputEnabled only affects
            // swipes.
            if (!(fragments.get(position) instanceof ScoreRankAnalysisFragment)
                    && !(fragments.get(position) instanceof SmallExerciseScoreAnalysisFragment)
                    && !(fragments.get(position) instanceof ExerciseCommentFragment)) {
                binding.viewPager.setUserInputEnabled(true);
            } else {
                binding.viewPager.setUserInputEnabled(false);
            }
        }
    };

    private void initToolbar() {
        // Same badge rule as updateDownloadCount: a count of 3 shows "3", while 0 or less hides
        // the badge.
        if (downloadCount > 0) {
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.tvCount.setText(String.valueOf(downloadCount));
        } else {
            binding.tvCount.setVisibility(View.GONE);
        }
        //Toolbar
        binding.toolbar.setTitle(taskName);
        // The title is set on the toolbar before it becomes the action bar.
        setSupportActionBar(binding.toolbar);
    }

    private void initViewModel() {
        // Scoped to this activity, so the same ViewModel instance is returned across configuration
        // changes.
        downloadCountViewModel = new ViewModelProvider(this).get(DownloadCountViewModel.class);
    }

    private void initViewPager() {
        //ViewPager2
        binding.viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        binding.viewPager.setUserInputEnabled(true);
        FragmentStateAdapter adapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance already held in the list, so the page shown is the same
                // object that goToStudentReport later casts and calls.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // An empty titles list gives a pager with no pages.
                return titles.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Labels each tab with the title at the same index as its page.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        });
        // attach needs the adapter set first, which the order above ensures.
        tabLayoutMediator.attach();
    }

    /**
     * 跳转到学生报告
     */
    @SuppressWarnings("ConstantConditions")
    private void goToStudentReport(String s, Map map) {
        // Both map values must be numeric strings; a missing or non-numeric value makes parseLong
        // throw, and a non-String value makes the cast throw.
        long studentId = Long.parseLong((String) map.get("studentId"));
        // This local shadows the groupId field, which stays unchanged.
        long groupId = Long.parseLong((String) map.get("groupId"));
        int count = fragments.size();
        int position = -1;
        // Finds the first student report page; if the navbar config disabled that page, position
        // stays -1 and the event is ignored.
        for (int i = 0; i < count; i++) {
            if ((fragments.get(i) instanceof ExamStudentReportFragment) || (fragments.get(i) instanceof HomeworkStudentReportFragment)) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        binding.viewPager.setCurrentItem(position, true);
        // The cast follows the same rule showNavbarConfig used for value 11: an exam fragment when
        // reportType is 1, otherwise a homework fragment.
        if (this.reportType == 1) {
            ((ExamStudentReportFragment) this.fragments.get(position)).setStudentId(studentId);
            ((ExamStudentReportFragment) this.fragments.get(position)).setGroupId(groupId);
            //刷新
            ((ExamStudentReportFragment) this.fragments.get(position)).refreshData();
        } else {
            ((HomeworkStudentReportFragment) this.fragments.get(position)).setStudentId(studentId);
            ((HomeworkStudentReportFragment) this.fragments.get(position)).setGroupId(groupId);
            //刷新
            ((HomeworkStudentReportFragment) this.fragments.get(position)).refreshData();
        }
    }

    private void observeDownloadCount() {
        downloadCountViewModel.getDownloadCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Null emissions are skipped, leaving the badge as it was.
                if (integer != null) {
                    downloadCount = integer;
                    updateDownloadCount();
                    // Toasts only when the refresh was started with showTips true, as after a
                    // finished generation in showResourceStatus.
                    if (showExportTips) {
                        String tipText = getString(R.string.text_export_tips);
                        showToast(tipText);
                    }
                }
            }
        });
    }

    /**
     * 显示是否覆盖资源对话框
     */
    private void showGenerateDialog() {
        GenerateDialog dialog = GenerateDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "generate");
        // The final argument 2 matches what showResourceStatus sends for status 2; the first
        // request and status 0 send 1.
        dialog.setCallback(new GenerateDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                showProgressDialog();
                //点击确定，覆盖已生成的文档
                downloadPresenter.downloadOrderReport(reportType, taskId, groupId, orderId, 2);
            }
        });
    }

    private void initView() {
        // Called from all three template callbacks, so the pager is built only after
        // showNavbarConfig has filled the lists.
        initToolbar();
        initViewPager();
    }

    public void exportGroupsReport(List<Long> groupIds) {
        showProgressDialog();
        // Exports a single subject, subjectCode, with a fixed value list of [50] and both trailing
        // arguments null.
        List<Integer> subjectIds = new ArrayList<>();
        subjectIds.add(subjectCode);
        List<Integer> values = new ArrayList<>();
        values.add(50);
        downloadPresenter.exportReport(reportType, examNo, groupIds, subjectIds, true, values, null, null);
    }

    /**
     * Wraps the single group in a list; examNo comes from the field, not from a parameter.
     */
    public void exportGroupSubjectReport(long groupId, int subjectId) {
        showProgressDialog();
        List<Long> groupIds = new ArrayList<>();
        groupIds.add(groupId);
        downloadPresenter.exportExerciseCommentPage(examNo, subjectId, groupIds);
    }

    public void exportSubjectGroupReport(int queryType, String examNo, List<Integer> subjectIdList, List<Long> groupIdList) {
        // Like the other export methods, this leaves the progress dialog up; showSuccess,
        // showFailure, showDownloadWarning and the final branches of showResourceStatus are the
        // callbacks here that dismiss it.
        showProgressDialog();
        downloadPresenter.exportThreeRateScoreReport(queryType, examNo, subjectIdList, groupIdList);
    }

    public void exportTaskGroupReport(long taskId, long groupId) {
        showProgressDialog();
        // Uses the activity's reportType and examNo with the given task and group.
        downloadPresenter.downloadTaskResource(reportType, examNo, taskId, groupId);
    }

    public void exportSubjectGroupSummary(int queryType, String examNo, List<Integer> subjectIdList, List<Long> groupIdList) {
        showProgressDialog();
        downloadPresenter.exportReachLineReport(queryType, examNo, subjectIdList, groupIdList);
    }

    public void exportTaskGroupSummary(long taskId, long groupId) {
        showProgressDialog();
        downloadPresenter.downloadTeacherResource(reportType, examNo, taskId, groupId);
    }

    public void exportScoreTypeReport(int scoreType, long taskId, int subjectId, long groupId) {
        showProgressDialog();
        downloadPresenter.exportScoreTypePrintInfo(reportType, scoreType, examNo, taskId, subjectId, groupId);
    }

    public void exportSubjectReport(int queryType, String examNo, int subjectId, List<Long> groupIdList) {
        showProgressDialog();
        downloadPresenter.exportExerciseTypeReport(queryType, examNo, subjectId, groupIdList);
    }

    @Override
    public void showWarning(String msg) {
        // The retry click reloads only the navbar config, reusing the current gradeId rather than
        // calling loadSubjectInfo again.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                navbarPresenter.loadNavbarConfig(navbarType, taskId);
            }
        });
    }

    @Override
    public void showResourceStatus(DownloadResourceStatusEntity entity) {
        // Ignores a status if no download presenter exists.
        if (downloadPresenter == null) {
            return;
        }
        int responseStatus = entity.getResponseStatus();
        String responseMsg = entity.getResponseMsg();
        boolean isChange = entity.isChange();
        // Status 1 ends generation: if isChange, the user is asked whether to overwrite; otherwise
        // the count is refreshed with the export toast. Status 2 repeats the request with mode 2
        // and status 0 with mode 1, both keeping the dialog up. Any other status closes the dialog
        // and toasts the message. For example, 0 leads to a mode-1 request, then 1 with no change,
        // then a toast once the new count arrives.
        if (responseStatus == 1) {
            dismissProgressDialog();
            if (isChange) {
                //需要覆盖
                showGenerateDialog();
            } else {
                //不需要覆盖
                refreshDownloadCount(true);
            }
        } else if (responseStatus == 2) {
            downloadPresenter.downloadOrderReport(reportType, taskId, groupId, orderId, 2);
        } else if (responseStatus == 0) {
            downloadPresenter.downloadOrderReport(reportType, taskId, groupId, orderId, 1);
        } else {
            dismissProgressDialog();
            showToast(responseMsg);
        }
    }

    public void exportSubjectSummary(int queryType, String examNo, int subjectId, List<Long> groupIdList) {
        showProgressDialog();
        downloadPresenter.exportKnowledgeReport(queryType, examNo, subjectId, groupIdList);
    }

    public void exportSubjectDetail(int queryType, String examNo, int subjectId, List<Long> groupIdList) {
        showProgressDialog();
        downloadPresenter.exportSmallExerciseScoreReport(queryType, examNo, subjectId, groupIdList);
    }

    public void generateReportResource(int reportType, long taskId, long groupId, int orderId) {
        showProgressDialog();
        // Kept in fields because the follow-up requests in showResourceStatus and in the
        // overwrite dialog reuse taskId, groupId and orderId instead of receiving them again.
        this.taskId = taskId;
        this.groupId = groupId;
        this.orderId = orderId;
        // The reportType parameter is used here, but the follow-up requests use the reportType
        // field.
        downloadPresenter.downloadOrderReport(reportType, taskId, groupId, orderId, 1);
    }

    public void exportCompareReport(int queryType, String examNo, String compareExamNoStr, List<Integer> subjectIdList, List<Long> groupIdList) {
        showProgressDialog();
        downloadPresenter.exportScoreRankReport(queryType, examNo, compareExamNoStr, subjectIdList, groupIdList);
    }

    public void exportSortedSubjectReport(int queryType, String examNo, int subjectId, List<Long> groupIdList, boolean isAsc) {
        showProgressDialog();
        downloadPresenter.exportStudentDistributionReport(queryType, examNo, subjectId, groupIdList, isAsc);
    }

    @Override
    public void showNavbarConfig(final List<ReportNavbarConfigEntity> data) {
        // Both lists are cleared and rebuilt in full on every config load, including reloads from
        // navbarChange and the warning retry.
        titles.clear();
        fragments.clear();
        position = 0;
        // Pages follow the order of data; disabled entries and values without a branch, such as
        // 12, add nothing. Value 13 is checked before 8, which has no effect because the values
        // are distinct.
        for (int i = 0; i < data.size(); i++) {
            ReportNavbarConfigEntity entity = data.get(i);
            int value = entity.getValue();
            String title = entity.getTitle();
            if (entity.isEnable()) {
                if (value == 1) {
                    // The overview page takes groupId where the analysis pages below take gradeId.
                    ReportOverviewFragment fragment = ReportOverviewFragment.newInstance(reportType, examNo, taskId, groupId, subjectCode);
                    fragments.add(fragment);
                    titles.add(title);
                } else if (value == 2) {
                    ThreeRateScoreAnalysisFragment fragment = ThreeRateScoreAnalysisFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
                    fragments.add(fragment);
                    titles.add(title);
                } else if (value == 3) {
                    SmallExerciseScoreAnalysisFragment fragment = SmallExerciseScoreAnalysisFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
                    fragments.add(fragment);
                    titles.add(title);
                } else if (value == 4) {
                    ScoreRankAnalysisFragment fragment = ScoreRankAnalysisFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
                    // Keeps only the chosen exam number for the export screen; the name is
                    // ignored.
                    fragment.setCompareExamCallback(new ScoreRankAnalysisFragment.CompareExamCallback() {
                        @Override
                        public void onCompareExamSelected(String compareExamNo, String compareExamName) {
                            SimpleReportActivity.this.compareExamNo = compareExamNo;
                        }
                    });
                    fragments.add(fragment);
                    titles.add(title);
                } else if (value == 5) {
                    GradingScoreAnalysisFragment fragment = GradingScoreAnalysisFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
                    fragments.add(fragment);
                    titles.add(title);
                } else if (value == 6) {
                    StudentDistributionAnalysisFragment fragment = StudentDistributionAnalysisFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
                    fragments.add(fragment);
                    titles.add(title);
                } else if (value == 7) {
                    ReachLineAnalysisFragment fragment = ReachLineAnalysisFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
                    fragments.add(fragment);
                    titles.add(title);
                } else if (value == 13) {
                    CriticalAnalysisFragment fragment = CriticalAnalysisFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
                    fragments.add(fragment);
                    titles.add(title);
                } else if (value == 8) {
                    ExerciseTypeAnalysisFragment fragment = ExerciseTypeAnalysisFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
                    fragments.add(fragment);
                    titles.add(title);
                } else if (value == 9) {
                    KnowledgeAnalysisFragment fragment = KnowledgeAnalysisFragment.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
                    fragments.add(fragment);
                    titles.add(title);
                } else if (value == 10) {
                    // The comment page is the only one here that also receives isSchoolwork and
                    // groupId.
                    ExerciseCommentFragment fragment = ExerciseCommentFragment.newInstance(isSchoolwork, reportType, examNo, taskId, gradeId, groupId, subjectCode);
                    fragments.add(fragment);
                    titles.add(title);
                } else if (value == 11) {
                    if (reportType == 1) {
                        //考试
                        BaseFragment fragment = ExamStudentReportFragment.Companion.newInstance(reportType, examNo, taskId, subjectCode, gradeId);
                        fragments.add(fragment);
                        titles.add(title);
                    } else {
                        //作业
                        BaseFragment fragment = HomeworkStudentReportFragment.Companion.newInstance(reportType, isSchoolwork, examNo, taskId, subjectCode, gradeId);
                        fragments.add(fragment);
                        titles.add(title);
                    }
                }
            }
        }
        //获取报告模板
        templatePresenter.loadTemplates(reportType, userId, schoolId);
    }

    public void exportStudentReport(long taskId, long groupId, long studentId) {
        showProgressDialog();
        // The student print export uses the activity's reportType and examNo with the given task,
        // group and student.
        downloadPresenter.exportStudentPrintInfo(reportType, examNo, taskId, groupId, studentId);
    }

    @Override
    public void showTemplatesWarning(String response) {
        // The templates for this reportType are cleared, but the report is still built so its tabs
        // appear without templates.
        hideLoading();
        ReportConfigHelper.setTemplateEntities(reportType, null);
        initView();
    }

    public void exportSubjectGroupDetail(int queryType, String examNo, List<Integer> subjectIdList, List<Long> groupIdList) {
        showProgressDialog();
        downloadPresenter.exportCriticalReport(queryType, examNo, subjectIdList, groupIdList);
    }

    public void exportSubjectGroupStatistics(int queryType, String workNumber, List<Integer> subjectIdList, List<Long> groupIdList) {
        showProgressDialog();
        // workNumber goes into the same argument slot that the other exports fill with examNo.
        downloadPresenter.exportGradingScoreReport(queryType, workNumber, subjectIdList, groupIdList);
    }

    /**
     * 刷新下载资源个数
     *
     * @param showTips true：刷新后提示导出信息
     */
    public void refreshDownloadCount(boolean showTips) {
        // The flag is set before the fetch so the observer sees it when the new count arrives.
        showExportTips = showTips;
        // The count is fetched with examNo even for homework reports.
        downloadCountViewModel.fetchDownloadCount(userId, examNo);
    }

    @Override
    public void showSuccess(String filepath) {
        dismissProgressDialog();
        // A non-empty path is opened in the browser; an empty one means a stored resource, so the
        // badge count is refreshed without a toast.
        if (!filepath.isEmpty()) {
            CommonUtils.openUrlInBrowser(this, filepath);
        } else {
            //文件地址为空时，刷新下载资源个数
            refreshDownloadCount(false);
        }
    }

    public void updateDownloadCount() {
        // A count of 0 or less hides the badge; otherwise it shows the number.
        if (downloadCount > 0) {
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.tvCount.setText(String.valueOf(downloadCount));
        } else {
            binding.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * 显示[更多设置]菜单列表
     */
    public void showMoreMenu() {
        // A new menu is built on each tap, anchored to llMoreMenu; showSetting decides whether it
        // offers the setting entry.
        MoreMenu moreMenu = new MoreMenu();
        moreMenu.showMenu(this, showSetting, binding.llMoreMenu);
        moreMenu.setCallBack(new MoreMenu.MoreMenuCallback() {
            @Override
            public void onExportReport() {
                //导出简单报告
                Bundle bundle = new Bundle();
                // Exam reports pass examNo; homework passes taskId as text under the same key, so
                // the export screen receives a single identifier.
                String examNo = reportType == 1 ? SimpleReportActivity.this.examNo : String.valueOf(taskId);
                bundle.putInt("reportType", reportType);
                bundle.putInt("gradeId", gradeId);
                bundle.putString("examNo", examNo);
                bundle.putLong("taskId", taskId);
                bundle.putString("compareExamNo", compareExamNo);
                startActivityWithBundle(ExportSimpleReportActivity.class, bundle);
            }

            @Override
            public void onSettingClick() {
                //获取考试编号
                String examNo = reportType == 1 ? SimpleReportActivity.this.examNo : String.valueOf(taskId);
                Bundle bundle = new Bundle();
                bundle.putInt("reportType", reportType);
                bundle.putBoolean("hasForeignLanguage", hasForeignLanguage);
                bundle.putString("examNo", examNo);
                bundle.putLong("taskId", taskId);
                bundle.putString("name", taskName);
                bundle.putInt("gradeId", gradeId);
                bundle.putString("gradeName", gradeName);
                startActivityWithBundle(SimpleReportSettingActivity.class, bundle);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void showTemplatesError(String response) {
        // Handled the same way as showTemplatesWarning.
        hideLoading();
        //重置
        ReportConfigHelper.setTemplateEntities(reportType, null);
        initView();
    }

    @Override
    public View getStatusTargetView() {
        return binding.llContainer;
    }

    @Override
    public void setHasSpecialSubject(boolean hasForeignLanguage) {
        // Stored only so the setting screen can receive it.
        this.hasForeignLanguage = hasForeignLanguage;
    }

    @Subscribe
    public void navbarChange(ReportEmptyModel model) {
        //重新获取数据源
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navbarPresenter.loadNavbarConfig(navbarType, taskId);
            }
        }, 1000);
    }

    @OnClick({R.id.fl_download, R.id.tv_more, R.id.ll_more_menu})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fl_download:
                // Download list gets the same exam-or-task identifier rule as the more menu.
                String examNo = reportType == 1 ? this.examNo : String.valueOf(taskId);
                bundle.putInt("reportType", reportType);
                bundle.putInt("gradeId", gradeId);
                bundle.putLong("taskId", taskId);
                bundle.putString("examName", taskName);
                bundle.putString("examNo", examNo);
                startActivityWithBundle(ReportDownloadListActivity.class, bundle);
                break;
            case R.id.tv_more:
                //跳转到定制报告-详情
                boolean isSource = false;
                if (reportType == 1) {
                    //考試源數據
                    ReportExamTemplateSource source = ReportExamTemplateSource.getInstance();
                    if (source.getReportTemplateInfoEntities() != null) {
                        isSource = true;
                    }
                } else {
                    //作业源数据
                    ReportHomeworkTemplateSource source = ReportHomeworkTemplateSource.getInstance();
                    if (source.getReportTemplateInfoEntities() != null) {
                        isSource = true;
                    }
                }
                if (isSource) {
                    String examNoOrTaskId = reportType == 1 ? this.examNo : String.valueOf(taskId);
                    ReportTemplateInfoEntity reportTemplate = ReportConfigHelper.getLeafEntity(reportType);
                    // With no leaf template, url and templateId are left out of the bundle and the
                    // rest is still sent.
                    if (reportTemplate != null) {
                        String address = reportTemplate.getAddress();
                        long id = reportTemplate.getId();
                        bundle.putString("url", address);
                        bundle.putLong("templateId", id);
                    }
                    bundle.putInt("reportType", reportType);
                    bundle.putString("examNo", examNoOrTaskId);
                    bundle.putLong("taskId", taskId);
                    bundle.putInt("gradeId", gradeId);
                    bundle.putString("gradeName", gradeName);
                    bundle.putString("titleName", taskName);
                    startActivityWithBundle(CustomReportDetailActivity.class, bundle);
                } else {
                    showToastRes(R.string.text_no_custom_report_tips);
                }
                break;
            case R.id.ll_more_menu:
                showMoreMenu();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySimpleReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registers for Otto events such as navbarChange and onZoomEvent; onDestroy unregisters.
        ClientHolder.getClient().register(this);
        userId = SessionManager.getInstance().getSession().getUserId();
        schoolId = SessionManager.getInstance().getSession().getSchoolId();
        // All fields below come from intent extras, with defaults from the KEY_ constants'
        // comment.
        this.reportType = getIntent().getIntExtra(KEY_REPORT_TYPE, 0);
        this.isSchoolwork = getIntent().getBooleanExtra(KEY_IS_SCHOOLWORK, false);
        this.examNo = getIntent().getStringExtra(KEY_EXAM_NO);
        this.groupId = getIntent().getLongExtra(KEY_GROUP_ID, 0);
        this.taskId = getIntent().getLongExtra(KEY_TASK_ID, 0);
        this.taskName = getIntent().getStringExtra(KEY_TASK_NAME);
        this.subjectCode = getIntent().getIntExtra(KEY_SUBJECT_CODE, 0);
        this.downloadCount = getIntent().getIntExtra(KEY_COUNT, 0);
        this.gradeId = getIntent().getIntExtra(KEY_GRADE_ID, 0);
        this.gradeName = getIntent().getStringExtra(KEY_GRADE_NAME);
        this.position = getIntent().getIntExtra(KEY_POSITION, 0);
        //导航配置类型
        if (reportType == 1) {
            navbarType = 3;
        } else if (reportType == 2) {
            navbarType = 4;
        }

        //跳转到单个学生的报告
        studentReportSubscription = FlutterBoost.instance().addEventListener("goToStudentReport", new EventListener() {
            @Override
            public void onEvent(String s, Map<String, Object> map) {
                goToStudentReport(s, map);
            }
        });

        // Each presenter is created and attached once, before any request goes out.
        if (downloadPresenter == null) {
            downloadPresenter = new ReportDownloadPresenter(userId);
            downloadPresenter.attachView(this);
        }
        //初始化下载资源个数
        initViewModel();
        observeDownloadCount();
        if (templatePresenter == null) {
            templatePresenter = new CustomReportTemplatePresenter();
            templatePresenter.attachView(this);
        }
        if (navbarPresenter == null) {
            navbarPresenter = new ReportPresenter();
            navbarPresenter.attachView(this);
        }
        //校本作业不显示设置
        if (reportType == 2) {
            if (isSchoolwork) {
                showSetting = false;
                binding.tvMore.setVisibility(View.GONE);
            }
        }
        showLoading();
        // First step of the loading chain; the pager is built only once the template callbacks
        // run.
        navbarPresenter.loadSubjectInfo(reportType, userId, taskId, examNo);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate and initViewPager: Otto, presenters,
        // ViewModel, Flutter listener, pending count refresh, tab mediator and page callback.
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        if (downloadPresenter != null) {
            downloadPresenter.detachView();
        }
        if (downloadCountViewModel != null) {
            downloadCountViewModel.dispose();
        }
        if (templatePresenter != null) {
            templatePresenter.detachView();
        }
        if (navbarPresenter != null) {
            navbarPresenter.detachView();
        }
        if (studentReportSubscription != null) {
            studentReportSubscription.remove();
        }
        fragments.clear();
        fragments = null;
        // Pairs with the setTemplateEntities calls made for this reportType.
        ReportConfigHelper.destroySource(reportType);
        // Drops a count refresh still pending from onResume.
        handler.removeCallbacks(refreshCountRunnable);
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen refreshes the badge three seconds later, for example after
        // coming back from the download list.
        handler.postDelayed(refreshCountRunnable, 3 * 1000);
    }

    @Subscribe
    public void onZoomEvent(ChartZoomState event) {
        // Only MODE_ONE events resize the header: zooming in collapses rlTopContainer by 40 dp
        // converted to pixels, and zooming out expands it by the same height.
        if (event.getMode() == ChartZoomState.MODE_ONE) {
            int viewHeight = ScreenUtils.dp2px(this, 40);
            if (event.isZoomIn()) {
                ReportUtils.collapseHeight(binding.rlTopContainer, viewHeight);
            } else {
                ReportUtils.expandHeight(binding.rlTopContainer, viewHeight);
            }
        }
    }

    @Override
    public void onGradeLoaded(int gradeId) {
        // A negative grade keeps the value from the intent, so -1 leaves it unchanged, while 0 or
        // more replaces it; the navbar config loads either way.
        if (gradeId >= 0) {
            this.gradeId = gradeId;
        }
        navbarPresenter.loadNavbarConfig(navbarType, taskId);
    }

    @Override
    public void showDownloadWarning(String error) {
        // Closes the progress dialog raised by an export and shows the error text.
        dismissProgressDialog();
        showToast(error);
    }

    @Override
    public void showTemplates(List<ReportTemplateInfoEntity> data) {
        hideLoading();
        // Templates are stored for this reportType before initView builds the pages that may read
        // them.
        ReportConfigHelper.setTemplateEntities(reportType, data);
        initView();
    }

    @Override
    public void showFailure(String msg) {
        // Closes the progress dialog and shows the failure message.
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void showTaskInfo(TaskBaseInfoEntity data) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showNavbarLoading(boolean isLoading) {

    }

    @Override
    public void bindPresenter(ReportNavbarContract.Presenter presenter) {

    }

    @Override
    public void bindTemplatePresenter(ReportTemplateContract.Presenter presenter) {

    }
}
