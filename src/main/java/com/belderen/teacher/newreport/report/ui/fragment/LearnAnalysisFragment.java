/*
 * Teacher-facing analysis screen. It first loads the grade list through a GradePresenter, then
 * builds a three-page ViewPager: an exam report list, a homework report list and a FlutterBoost
 * page. The first two pages share the selected grade, and a grade popup pushes any new grade into
 * both of them. The current page and two per-page template flags decide whether the grade selector
 * is shown. The scan button checks the camera permission, launches CustomCaptureActivity and hands
 * the scanned text to QrCodeInfoViewModel. The observed QrCodeEntity is matched against the
 * teacher's school and opens an exam, task or student report activity, or a tips dialog.
 */
package com.belderen.teacher.newreport.report.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.analysis.selector.GradeMenu;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.contract2.GradeContract;
import com.belderen.teacher.databinding.FragmentLearnAnalysisBinding;
import com.belderen.teacher.examination.entity.GradeEntity;
import com.belderen.teacher.judge.presenter.GradePresenter;
import com.belderen.teacher.newreport.report.entity.QrCodeEntity;
import com.belderen.teacher.newreport.report.ui.activity.CustomCaptureActivity;
import com.belderen.teacher.newreport.report.ui.dialog.SeeExerciseAnalysisDialog;
import com.belderen.teacher.newreport.report.viewmodel.QrCodeInfoViewModel;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleStudentReportAnalysisActivity;
import com.belderen.teacher.permission.PermissionSettings;
import com.belderen.teacher.permission.PermissionUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.TipsDialog;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.king.zxing.CameraScan;

import java.util.ArrayList;
import java.util.List;

public class LearnAnalysisFragment extends BaseFragment implements GradeContract.GradeView,PermissionUtils.PermissionCallbacks {

    /**
     * Fragment-scoped ViewModel. observeViewModel observes it, the scan callback feeds it, and
     * onDestroy unsubscribes it.
     */
    private QrCodeInfoViewModel qrCodeViewModel;
    /**
     * Request code passed both to requestPermissions and to the settings dialog. The permission
     * callbacks here never compare it.
     */
    private static final int REQUEST_CAMERA = 2;
    private ActivityResultLauncher<Intent> scanLauncher;
    private FragmentLearnAnalysisBinding binding;
    private GradeContract.GradePresenter presenter;
    /**
     * Stays null until showGrades runs. showGradePopup handles null by offering an empty list.
     */
    private List<GradeEntity> grades;
    /**
     * Page order is fixed by setupViewPager: index 0 is exam, 1 is homework, 2 is Flutter. The
     * adapter returns pages by this index, and updateGradeView relies on the same numbering.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ReportPagerAdapter pagerAdapter;
    /**
     * Defaults to the last entry from showGrades and afterwards changes only when the popup picks
     * a different grade.
     */
    private int gradeId;
    private String gradeName;
    /**
     * Mirrors the ViewPager selection and starts at 0, the exam page shown first.
     */
    private int currentPage;

    private CustomExamReportListFragment examReportFragment;
    private CustomHomeworkReportListFragment homeworkReportFragment;
    private FlutterBoostFragment flutterFragment;

    // 模板状态 - 各页面独立初始化
    private boolean examHasTemplate = false;
    /**
     * Both flags start false, so updateGradeView hides the selector on pages 0 and 1 until
     * onExamTemplateChanged or onHomeworkTemplateChanged reports a template.
     */
    private boolean homeworkHasTemplate = false;

    /**
     * 初始化二维码扫描Launcher
     */
    private void initScanLauncher() {
        // AndroidX requires registerForActivityResult before the fragment is started, so this
        // belongs in initView and not in the click path. startScanner reuses this one launcher for
        // every scan.
        scanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK with a non-null data Intent is handled; a cancelled scan does
                    // nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // 解析二维码并加载报告信息
                            String qrCode = CameraScan.parseScanResult(data);
                            // The result is not returned here. It arrives through
                            // getQrCodeLiveData, which observeViewModel handles.
                            qrCodeViewModel.loadQrCodeInfo(qrCode);
                        }
                    }
                }
            }
        );
    }

    /**
     * 初始化ToolBar
     */
    private void initToolbar() {
        // An empty toolbar title leaves tvToolbarTitle as the only visible heading.
        binding.toolbar.setTitle("");
        binding.tvToolbarTitle.setVisibility(View.VISIBLE);
        binding.tvToolbarTitle.setText(R.string.learn_analysis_title);
        // Skipped when no host activity is available; otherwise the host is cast to
        // AppCompatActivity to install the toolbar.
        if (getBaseActivity() != null) {
            ((AppCompatActivity) getBaseActivity()).setSupportActionBar(binding.toolbar);
        }
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoped to this fragment, so the same instance survives configuration changes but not
        // removal of the fragment.
        qrCodeViewModel = new ViewModelProvider(this).get(QrCodeInfoViewModel.class);
    }

    public static LearnAnalysisFragment newInstance() {
        // The arguments Bundle is empty, and nothing in this class reads it.
        LearnAnalysisFragment fragment = new LearnAnalysisFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 观察ViewModel的LiveData
     */
    private void observeViewModel() {
        // 观察加载状态
        qrCodeViewModel.getShowLoadingLiveData().observe(this, new Observer<Boolean>() {
            // Both observers use the fragment as lifecycle owner, so values are delivered only
            // while it is at least started.
            @Override
            public void onChanged(Boolean showLoading) {
                if (showLoading) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }
        });

        // 观察二维码信息
        qrCodeViewModel.getQrCodeLiveData().observe(this, new Observer<QrCodeEntity>() {
            @Override
            public void onChanged(QrCodeEntity qrCodeEntity) {
                // Status 0 goes on to the school check; any other status shows the server message
                // in a tips dialog.
                if (qrCodeEntity.getStatus() == 0) {
                    // API 返回成功
                    long schoolId = prefs.getUserInfo().getSchoolId(); // 获取当前老师账号的学校id
                    String schoolIdS = qrCodeEntity.getSchoolId();
                    String subAccountId = qrCodeEntity.getSubAccountId();
                    // Stays 0 when schoolId is null or unparsable (for example "12a"), so such
                    // codes match only a teacher whose own schoolId is 0.
                    long examSchoolId = 0;
                    if (schoolIdS != null) {
                        try {
                            examSchoolId = Long.parseLong(schoolIdS);
                        } catch (NumberFormatException e) {
                            // 解析失败，不处理
                        }
                    }
                    // Example: teacher school 305 and entity schoolId "305" match. An empty
                    // subAccountId opens the report directly with subjectOrganCode; a non-empty
                    // one opens the dialog so the user chooses subject and report kind.
                    if (schoolId == examSchoolId) {
                        if (subAccountId == null || subAccountId.isEmpty()) {
                            // 获取subject_organ_code
                            int defaultSubject = qrCodeEntity.getSubjectOrganCode();
                            openReportFromQr(defaultSubject, qrCodeEntity);
                        } else {
                            showExerciseAnalysisDialog(qrCodeEntity);
                        }
                    } else {
                        // 获取提示文本
                        String tips = getString(R.string.text_see_report_tips);
                        showTips(tips);
                    }
                } else {
                    // 获取提示文本
                    String tips = qrCodeEntity.getMsg();
                    showTips(tips);
                }
            }
        });
    }

    /**
     * Packs an exam into a Bundle for SimpleReportActivity with reportType 1; examNo carries the
     * exam id string as given.
     */
    private void openExamReport(String examId, long orgId, String examName, int gradeId, String gradeName, int subjectId){
        Bundle bundle = new Bundle();
        bundle.putInt("reportType", 1);
        bundle.putString("examNo", examId);
        bundle.putLong("groupId", orgId);
        bundle.putString("taskName", examName);
        bundle.putInt("gradeId", gradeId);
        bundle.putString("gradeName", gradeName);
        bundle.putInt("subjectCode", subjectId);
        bundle.putInt("position", 7);
        startActivityWithBundle(SimpleReportActivity.class, bundle);
    }

    /**
     * Same target as openExamReport but with reportType 2. The task id goes in twice: as examNo
     * text and as the long taskId. For example, 8812 becomes "8812" and 8812L.
     */
    private void openTaskReport(long taskId, long orgId, String taskName,int gradeId, String gradeName,int subjectId){
        Bundle bundle = new Bundle();
        String examId = String.valueOf(taskId);
        bundle.putInt("reportType", 2);
        bundle.putString("examNo", examId);
        bundle.putLong("groupId", orgId);
        bundle.putLong("taskId", taskId);
        bundle.putString("taskName", taskName);
        bundle.putInt("gradeId", gradeId);
        bundle.putInt("subjectCode", subjectId);
        bundle.putString("gradeName", gradeName);
        bundle.putInt("position", 7);
        startActivityWithBundle(SimpleReportActivity.class, bundle);
    }

    /**
     * Example: on page 1 with homeworkHasTemplate false, the text is updated but ll_grade is
     * hidden; page 2 never shows it.
     */
    private void updateGradeView() {
        // 根据当前页更新选中年级的文本，以及年级选择器是否可见（有报告模板时才显示）
        if (currentPage == 0) {
            // 考试报告列表
            binding.tvGrade.setText(gradeName);
            binding.llGrade.setVisibility(examHasTemplate ? View.VISIBLE : View.GONE);
        } else if (currentPage == 1){
            // 作业报告列表
            binding.tvGrade.setText(gradeName);
            binding.llGrade.setVisibility(homeworkHasTemplate ? View.VISIBLE : View.GONE);
        } else {
            // 其他页面不显示年级
            binding.llGrade.setVisibility(View.GONE);
        }
    }

    @Override
    public View getStatusTargetView() {
        // The ViewPager is the view handed to the base class as the status target.
        return binding.viewPager;
    }

    /**
     * Both list fragments receive the current grade before the adapter is attached. The order of
     * the add calls defines the page indexes used everywhere else.
     */
    private void setupViewPager() {
        examReportFragment = CustomExamReportListFragment.newInstance();
        examReportFragment.setGradeId(gradeId);
        examReportFragment.setGradeName(gradeName);
        homeworkReportFragment = CustomHomeworkReportListFragment.newInstance(false);
        homeworkReportFragment.setGradeId(gradeId);
        homeworkReportFragment.setGradeName(gradeName);

        // 创建 Flutter 页面容器 Fragment
        flutterFragment = new FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterBoostFragment.class).url("homeStageReport").build();

        // Must stay in this order to keep index 0 exam, 1 homework, 2 Flutter.
        fragments.add(examReportFragment);
        fragments.add(homeworkReportFragment);
        fragments.add(flutterFragment);

        pagerAdapter = new ReportPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        // With three pages, a limit of 3 creates all of them up front and keeps them when
        // switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page before refreshing, because updateGradeView reads currentPage.
                currentPage = position;
                updateGradeView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionUtils with this fragment as the PermissionCallbacks target
        // for onPermissionsGranted and onPermissionsDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    /*
     * 报告列表分页适配器
     * */
    private class ReportPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Read from resources when the adapter is built. getCount uses this length, so the array
         * must not have more entries than the fragments list, or getItem fails with an index
         * error.
         */
        private final String[] titles = getResources().getStringArray(R.array.custom_report_array2);

        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from setupViewPager instead of creating one.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * 更新考试报告模板状态并刷新UI
     * 同时更新对应按钮的 visibility 属性
     */
    public void onExamTemplateChanged(boolean hasTemplate) {
        // Stores the flag, then refreshes the selector. Because visibility follows currentPage,
        // the change shows at once only while page 0 is selected.
        setExamHasTemplate(hasTemplate);
        updateGradeView();
    }

    /**
     * 更新作业报告模板状态并刷新UI
     * 同时更新对应按钮的 visibility 属性
     */
    public void onHomeworkTemplateChanged(boolean hasTemplate) {
        // Same as onExamTemplateChanged, but it affects the selector only while page 1 is
        // selected.
        setHomeworkHasTemplate(hasTemplate);
        updateGradeView();
    }


    /**
     * Opens SimpleStudentReportAnalysisActivity with the student, task, group and subject, plus
     * whether the task is homework.
     */
    public void openStudentReport(long taskId,long orgId,int subjectId,long studentId,String studentName,boolean isHomework) {
        Bundle bundle = new Bundle();
        bundle.putLong("taskId", taskId);
        bundle.putLong("groupId", orgId);
        bundle.putInt("subject", subjectId);
        bundle.putLong("studentId",studentId);
        bundle.putString("studentName", studentName);
        bundle.putInt("position", 2);
        bundle.putBoolean("isHomework", isHomework);
        startActivityWithBundle(SimpleStudentReportAnalysisActivity.class, bundle);
    }

    @Override
    public void showGrades(List<GradeEntity> entities) {
        // Entities must be non-empty, because the last grade becomes the default. For example,
        // with [G1, G2, G3], G3 is selected. ll_grade is made visible here, but updateGradeView at
        // page 0 hides it again unless examHasTemplate is set.
        hideStatusView();
        binding.llGrade.setVisibility(View.VISIBLE);
        binding.ivScan.setVisibility(View.VISIBLE);
        this.grades = entities;
        gradeId = grades.get(grades.size() - 1).getGradeId();
        gradeName = grades.get(grades.size() -1).getGradeName();
        updateGradeView();
        setupViewPager();
    }

    @Override
    public void showGradeError(String msg) {
        // The retry shows the loading view and requests grades again through the same presenter.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadGrades();
            }
        });
    }

    @Override
    public void showLoadError(String msg) {
        // While attached, the fixed no-group string replaces msg; msg is shown only when the
        // fragment is detached.
        showEmptyView(isAdded() ? getString(R.string.text_report_no_group) : msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadGrades();
            }
        });
    }

    private void setExamHasTemplate(boolean hasTemplate) {
        this.examHasTemplate = hasTemplate;
    }

    private void setHomeworkHasTemplate(boolean hasTemplate) {
        this.homeworkHasTemplate = hasTemplate;
    }


    /**
     * Ignored; initView creates and attaches the presenter itself.
     */
    @Override
    public void setPresenter(GradeContract.GradePresenter presenter) {

    }

    @Override
    public void initView() {
        initToolbar();
        initScanLauncher();
        initViewModel();
        observeViewModel();

        // Creates and attaches the presenter only once, even if initView runs again.
        if (presenter == null) {
            presenter = new GradePresenter();
            presenter.attachView(this);
        }
        // 年级数据加载完成前先隐藏
        binding.llGrade.setVisibility(View.GONE);
        // The selector and scan button stay hidden until showGrades succeeds.
        binding.ivScan.setVisibility(View.GONE);
        showLoading();
        // The outcome comes back through showGrades, showGradeError or showLoadError.
        presenter.loadGrades();
    }

    @OnClick({R.id.iv_scan, R.id.ll_grade})
    public void onClick(View view) {
        // Reached through the click listeners that LearnAnalysisFragment_ViewBinding sets on
        // iv_scan and ll_grade.
        switch (view.getId()) {
            case R.id.iv_scan:
                // 扫码
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//Android 5.0 及以上
                    // Below LOLLIPOP a toast is shown instead and no scan starts.
                    checkCameraPermission();
                } else {
                    //Android 5.0 以下
                    showToast("系统版本太低");
                }
                break;
            case R.id.ll_grade:
                showGradePopup();
                break;
        }
    }

    /**
     * Three outcomes: with permission and a usable camera, the scanner starts. With permission but
     * no usable camera, a toast appears and the app settings open. Without permission, it is
     * requested with a rationale.
     */
    public void checkCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (PermissionUtils.hasPermissions(getBaseActivity(), perms)) {
            // Already have permission, do the thing
            if (CommonUtils.isCameraAvailable()) {
                startScanner();
            } else {
                // 相机不可用，提示并打开权限设置
                showToastRes(R.string.rationale_camera_permission);
                PermissionSettings.openSettings(getBaseActivity());
            }
        } else {
            // Do not have permissions, request them now
            PermissionUtils.requestPermissions(this, getString(R.string.rationale_camera_permission),REQUEST_CAMERA, perms);
        }
    }

    /**
     * Launches through the launcher registered in initView; its callback handles the scanned
     * result.
     */
    public void startScanner(){
        Intent intent = new Intent(getBaseActivity(), CustomCaptureActivity.class);
        scanLauncher.launch(intent);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // requestCode and perms are not checked, so any grant reported here starts the scanner.
        startScanner();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Returns early when there is no host activity, before any dialog is built.
        if (getBaseActivity() == null) {
            return;
        }
        PermissionUtils.showSettingsDialog(getBaseActivity(),
                getString(R.string.rationale_camera_permission),
                getString(R.string.rationale_title),
                getString(android.R.string.ok),
                getString(android.R.string.cancel),
                REQUEST_CAMERA);
    }

    /**
     * 展示年级选择弹窗
     */
    private void showGradePopup() {
        // Converts each GradeEntity into a GradeItem and passes the current gradeId to the menu. A
        // null grade list yields an empty menu.
        GradeMenu gradeMenu = new GradeMenu();
        List<GradeMenu.GradeItem> list = new ArrayList<>();
        if (grades != null) {
            for (GradeEntity gradeEntity : grades) {
                GradeMenu.GradeItem gradeItem = new GradeMenu.GradeItem();
                gradeItem.setId(gradeEntity.getGradeId());
                gradeItem.setName(gradeEntity.getGradeName());
                list.add(gradeItem);
            }
        }

        gradeMenu.show(getBaseActivity(), binding.llGrade, gradeId, list);
        // The listener is attached after show() has been called.
        gradeMenu.setListener(new GradeMenu.GradeSelectListener() {  //回调
            @Override
            public void onGradeSelected(int gradeId, String gradeName) {
                // Reselecting the current grade does nothing. Otherwise both list fragments always
                // receive the new grade, but each reloads only when its template flag is set. Exam
                // uses refreshData, and homework uses setGradeAndReload.
                if (LearnAnalysisFragment.this.gradeId != gradeId) {  //选中的年级变化时才重新设置数据
                    LearnAnalysisFragment.this.gradeId = gradeId;
                    LearnAnalysisFragment.this.gradeName = gradeName;
                    binding.tvGrade.setText(LearnAnalysisFragment.this.gradeName);
                    if (examReportFragment != null) {
                        examReportFragment.setGradeId(LearnAnalysisFragment.this.gradeId);
                        examReportFragment.setGradeName(LearnAnalysisFragment.this.gradeName);
                        if (examHasTemplate){
                            examReportFragment.refreshData(LearnAnalysisFragment.this.gradeId);}
                    }
                    if (homeworkReportFragment != null) {
                        homeworkReportFragment.setGradeId(LearnAnalysisFragment.this.gradeId);
                        homeworkReportFragment.setGradeName(LearnAnalysisFragment.this.gradeName);
                        if (homeworkHasTemplate){
                            homeworkReportFragment.setGradeAndReload(LearnAnalysisFragment.this.gradeId, LearnAnalysisFragment.this.gradeName);}
                    }
                }
            }

            @Override
            public void onDismiss() {
                // Plays rotation_down on dismiss to reverse the rotation_up started when the popup
                // opened.
                Animation downAnimation = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.rotation_down);
                downAnimation.setInterpolator(new LinearInterpolator());
                binding.ivGrade.startAnimation(downAnimation);
            }
        });

        Animation upAnimation = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.rotation_up);
        upAnimation.setInterpolator(new LinearInterpolator());
        binding.ivGrade.startAnimation(upAnimation);
    }

    @Override
    public void onDestroy() {
        // After super, the ViewModel subscription is released, the presenter detached and binding
        // cleared. Any later use of binding would throw NullPointerException.
        super.onDestroy();
        
        // 取消ViewModel中的订阅
        if (qrCodeViewModel != null) {
            qrCodeViewModel.unsubscribe();
        }
        
        if (presenter != null) presenter.detachView();
        binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the returned root becomes the fragment's view.
        binding = FragmentLearnAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void showTips(String tips){

        // Shown only while the fragment is added, on the host fragment manager under the tag
        // "tips".
        if (isAdded()) {
            TipsDialog tipsDialog = TipsDialog.newInstance(tips);
            tipsDialog.showDialog(getHostFragmentManager(), "tips");
        }
    }

    /**
     * 显示查看习题解析弹窗
     */
    private void showExerciseAnalysisDialog(final QrCodeEntity qrCodeEntity) {
        // Opens only while added. The dialog gets the default subject and exercise completion, and
        // its two callbacks route to the student report or the class report with the chosen
        // subject.
        if (isAdded()) {
            int defaultSubject = qrCodeEntity.getSubjectOrganCode();
            SeeExerciseAnalysisDialog dialog = SeeExerciseAnalysisDialog.newInstance(defaultSubject, qrCodeEntity.getExerciseComplete());
            dialog.show(getHostFragmentManager(), "see");
            dialog.setListener(new SeeExerciseAnalysisDialog.SubjectSelectListener() {
                @Override
                public void onStudentReport(int subjectId) {
                    openStudentReportFromQr(subjectId, qrCodeEntity);
                }
                @Override
                public void onReport(int subjectId) {
                    openReportFromQr(subjectId, qrCodeEntity);
                }
            });
        }
    }

    /**
     * taskId and studentId fall back to 0 when their strings are null or unparsable; "abc" gives
     * 0. taskType 1 is passed on as isHomework.
     */
    public void openStudentReportFromQr(int subjectId, QrCodeEntity qrCodeEntity){
        String taskIds = qrCodeEntity.getTaskInfoId();
        long taskId = 0;
        if (taskIds != null) {
            try {
                taskId = Long.parseLong(qrCodeEntity.getTaskInfoId());
            } catch (NumberFormatException e) {
                // 解析失败，使用默认值
            }
        }
        long orgId = qrCodeEntity.getGroupId();
        long studentId = 0;
        if (qrCodeEntity.getSubAccountId() != null){
            try{
                studentId = Long.parseLong(qrCodeEntity.getSubAccountId());
            }catch (NumberFormatException e){
               // 解析失败，使用默认值
            }
        }

        String studentName = qrCodeEntity.getName();
        openStudentReport(taskId,orgId,subjectId,studentId,studentName,qrCodeEntity.getTaskType() == 1);
    }

    /**
     * taskType 2 opens the exam report keyed by examNo; any other value opens the task report
     * keyed by the parsed taskInfoId. For example, taskType 1 with "8812" calls
     * openTaskReport(8812, ...). In both cases the name comes from getTaskName.
     */
    public void openReportFromQr(int subjectId, QrCodeEntity qrCodeEntity){
        int taskType = qrCodeEntity.getTaskType();
        String examId = qrCodeEntity.getExamNo();
        String taskIds = qrCodeEntity.getTaskInfoId();
        long taskId = 0;
        if (taskIds != null) {
            try {
                taskId = Long.parseLong(qrCodeEntity.getTaskInfoId());
            } catch (NumberFormatException e) {

            }
        }
        String examName = qrCodeEntity.getTaskName();
        int gradeId = qrCodeEntity.getGradeCode();
        long orgId = qrCodeEntity.getGroupId();
        String gradeName = qrCodeEntity.getGradeName();

        if (taskType == 2) {
            // 阅卷类型 - 跳转到考试报告
            openExamReport(examId, orgId, examName, gradeId, gradeName, subjectId);
        } else {
            // 其他类型 - 跳转到任务报告
            openTaskReport(taskId, orgId, examName, gradeId, gradeName, subjectId);
        }
    }
}
