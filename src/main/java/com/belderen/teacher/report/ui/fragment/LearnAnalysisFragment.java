/*
 * Hosts the learning-analysis screen. After the presenter delivers the grade list, it builds a
 * three-tab pager of exam, homework and stage report lists. A grade selector shows only on a tab
 * whose template flag is set, and grade changes are pushed into the exam and homework tabs. The
 * scan button checks camera permission, launches a capture activity through an activity-result
 * launcher, and hands the decoded text to QrCodeInfoViewModel. The view model's observers then
 * open a report, a subject-choice dialog or a tips dialog. initView registers the launcher and
 * observers, so it must run before any scan.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentLearnAnalysisBinding;
import com.belderen.teacher.mvp.contract.LearnAnalysisContract;
import com.belderen.teacher.mvp.presenter.LearnAnalysisPresenter;
import com.belderen.teacher.examination.entity.GradeEntity;
import com.belderen.teacher.permission.PermissionGuide;
import com.belderen.teacher.permission.PermissionUtils;
import com.belderen.teacher.report.entity.QrCodeEntity;
import com.belderen.teacher.report.ui.activity.SimpleReportActivity;
import com.belderen.teacher.report.ui.activity.SimpleStudentReportAnalysisActivity;
import com.belderen.teacher.report.ui.dialog.SeeExerciseAnalysisDialog;
import com.belderen.teacher.report.ui.menu.GradeSelectMenu;
import com.belderen.teacher.report.viewmodel.QrCodeInfoViewModel;
import com.belderen.teacher.utils.TipsDialog;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

public class LearnAnalysisFragment extends BaseFragment implements LearnAnalysisContract.View2, PermissionUtils.PermissionCallbacks {

    /**
     * Request code used both for the camera permission request and for the settings dialog shown
     * after a denial.
     */
    private static final int REQUEST_CODE_CAMERA = 2;

    private FragmentLearnAnalysisBinding binding;
    /**
     * Pager pages in tab order (exam, homework, stage); TitlePagerAdapter.getItem reads positions
     * straight from this list, so its order must match the title array.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Selected tab index, written by the pager listener; values 0 and 1 drive the grade selector
     * and the statistics event, and any other value hides the selector.
     */
    private int currentPage;
    private CustomExamReportListFragment examReportFragment;
    private CustomHomeworkReportFragment homeworkReportFragment;
    private CustomStageReportListFragment stageReportFragment;
    private TitlePagerAdapter pagerAdapter;

    /**
     * Changed only through setExamTemplate and setHomeworkTemplate; each flag decides both whether
     * the grade selector shows on its tab and whether a grade change reloads that tab.
     */
    private boolean hasExamTemplate = false;
    private boolean hasHomeworkTemplate = false;

    private LearnAnalysisContract.Presenter presenter;
    /**
     * Grade list from the presenter; gradeId and gradeName start as its last entry and then follow
     * the popup selection.
     */
    private List<GradeEntity> gradeEntities;
    private int gradeId;
    private String gradeName;

    // 二维码解析结果 ViewModel
    private QrCodeInfoViewModel qrCodeInfoViewModel;

    // 扫描二维码 Launcher
    private androidx.activity.result.ActivityResultLauncher<android.content.Intent> scanLauncher;

    /**
     * The callback acts only on RESULT_OK with a non-null data intent: it parses the text with
     * CameraScan and asks the view model to resolve it, and the answer arrives later through the
     * observer in observeViewModel.
     */
    private void initScanLauncher() {
        scanLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>() {
                    @Override
                    public void onActivityResult(androidx.activity.result.ActivityResult result) {
                        if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
                            String scanResult = com.king.zxing.CameraScan.parseScanResult(result.getData());
                            qrCodeInfoViewModel.loadQrCodeInfo(scanResult);
                        }
                    }
                }
        );
    }

    /**
     * Blanks the toolbar's own title so only tvTitle shows text, then installs the toolbar as the
     * action bar when a host exists; the cast requires that host to be an AppCompatActivity.
     */
    private void initToolbar() {
        binding.toolbar.setTitle("");
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(R.string.learn_analysis_title);
        if (getHostActivity() != null) {
            ((AppCompatActivity) getHostActivity()).setSupportActionBar(binding.toolbar);
        }
    }

    /**
     * 初始化 ViewModel
     */
    private void initViewModel() {
        // Scoped to this fragment, so the same instance survives while the fragment lives and its
        // LiveData is observed with this fragment as owner.
        qrCodeInfoViewModel = new ViewModelProvider(this).get(QrCodeInfoViewModel.class);
    }

    @Override
    public View getContentView() {
        // Hands the pager, not the whole root layout, to BaseFragment as the content view.
        return binding.viewPager;
    }

    /**
     * Starts with an empty argument bundle; the grade state is loaded later by the presenter, not
     * passed in.
     */
    public static LearnAnalysisFragment newInstance() {
        LearnAnalysisFragment mLearnAnalysisFragment = new LearnAnalysisFragment();
        Bundle args = new Bundle();
        mLearnAnalysisFragment.setArguments(args);
        return mLearnAnalysisFragment;
    }

    @Override
    public void setPresenter(LearnAnalysisContract.Presenter presenter) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the binding is kept until onDestroy sets it
        // to null.
        binding = FragmentLearnAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @OnClick({R.id.iv_scan, R.id.ll_grade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // Scanning needs API level 21 or higher; older systems only get a toast.
                if (Build.VERSION.SDK_INT >= 21) {
                    requestCameraPermission();
                } else {
                    showToast("系统版本太低");
                }
                break;
            case R.id.ll_grade:
                // Page 0 sends event id 101 and type 1, every other page sends 102 and type 2,
                // together with the current grade id.
                Statistics.onClickEvent(5, currentPage == 0 ? 101 : 102, 1,
                        currentPage == 0 ? 1 : 2, "", 0L, gradeId, context);
                showGradePopup();
                break;
        }
    }

    /**
     * Sets up the toolbar, launcher, view model and observers, then hides the grade and scan
     * controls and shows loading until the grade list arrives.
     */
    @Override
    public void initView() {
        initToolbar();
        initScanLauncher();
        initViewModel();
        observeViewModel();
        // The presenter is created and attached only when absent, so a repeated initView does not
        // attach a second one.
        if (presenter == null) {
            presenter = new LearnAnalysisPresenter();
            presenter.attachView(this);
        }
        binding.llGrade.setVisibility(View.GONE);
        binding.ivScan.setVisibility(View.GONE);
        showLoading();
        presenter.loadGradeList();
    }

    @Override
    public void onNoGroup(String msg) {
        // Uses the localized no-group text while attached, otherwise the presenter's message;
        // retry shows loading and reloads the grade list.
        showLoadError(isAdded() ? getString(R.string.text_report_no_group) : msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadGradeList();
            }
        });
    }

    @Override
    public void onGradeListLoaded(List<GradeEntity> gEntities) {
        // Needs a non-empty list, because the last grade becomes the default. Both controls are
        // revealed, then refreshTemplateVisibility hides the grade row again unless the current
        // tab's flag is set; only after that is the pager built.
        hideLoading();
        binding.llGrade.setVisibility(View.VISIBLE);
        binding.ivScan.setVisibility(View.VISIBLE);
        gradeEntities = gEntities;
        gradeId = gradeEntities.get(gradeEntities.size() - 1).getGradeId();
        gradeName = gradeEntities.get(gradeEntities.size() - 1).getGradeName();
        refreshTemplateVisibility();
        setupViewPager();

    }

    @Override
    public void onGradeListFailed(String msg) {
        showLoadError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadGradeList();
            }
        });
    }

    /**
     * 请求摄像头权限
     */
    public void requestCameraPermission() {
        // Without permission, asks for it, and the outcome comes back through onPermissionsGranted
        // or onPermissionsDenied. With permission, it still checks ScoreUtils.isCameraAvailable;
        // if that fails it shows the rationale toast and opens the permission settings instead of
        // scanning.
        String[] perms = {"android.permission.CAMERA"};
        if (!PermissionUtils.hasPermissions(getHostActivity(), perms)) {
            PermissionUtils.requestPermissions(this, getString(R.string.rationale_camera_permission), REQUEST_CODE_CAMERA, perms);
        } else {
            boolean result = ScoreUtils.isCameraAvailable();
            if (result) {
                startScan();
            } else {
                showToastById(R.string.rationale_camera_permission);
                PermissionGuide.openPermissionSettings(getHostActivity());
            }
        }
    }


    /**
     * Reached through PermissionUtils.onRequestPermissionsResult; starts scanning without
     * repeating the camera availability check.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startScan();
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Without a host activity no dialog can be shown; otherwise the settings dialog is offered
        // with the same request code.
        if (getHostActivity() == null) {
            return;
        }
        PermissionUtils.showSettingsDialog(getHostActivity(), getString(R.string.rationale_camera_permission), getString(R.string.rationale_title),
                getString(android.R.string.ok), getString(android.R.string.cancel), REQUEST_CODE_CAMERA);

    }

    /**
     * Page count comes from the title string array, while pages come from the outer fragments
     * list, so the array must not hold more titles than the list holds pages.
     */
    private class TitlePagerAdapter extends FragmentStatePagerAdapter {
        private final String[] titles;


        public TitlePagerAdapter(FragmentManager fm) {
            super(fm);
            titles = LearnAnalysisFragment.this.getResources().getStringArray(R.array.custom_report_array2);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * The exam and homework tabs get the current grade id and name; the stage tab gets neither.
     * With an offscreen limit of 3 and three pages, every page stays alive while tabs are
     * switched.
     */
    private void setupViewPager() {

        examReportFragment = CustomExamReportListFragment.newInstance();
        examReportFragment.setGradeId(gradeId);
        examReportFragment.setGradeName(gradeName);
        homeworkReportFragment = CustomHomeworkReportFragment.newInstance();
        homeworkReportFragment.changeGradeId(gradeId);
        homeworkReportFragment.setGradeName(gradeName);
        stageReportFragment = CustomStageReportListFragment.newInstance();

        fragments.add(examReportFragment);
        fragments.add(homeworkReportFragment);
        fragments.add(stageReportFragment);

        pagerAdapter = new TitlePagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page is stored before refreshing so refreshTemplateVisibility reads the flag
                // of the newly selected tab.
                currentPage = position;
                refreshTemplateVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });


    }

    /**
     * Updates the exam flag and re-evaluates the grade selector at once; setHomeworkTemplate does
     * the same for the homework flag.
     */
    public void setExamTemplate(boolean hasReportTemplate) {
        setExamHasTemplate(hasReportTemplate);
        refreshTemplateVisibility();

    }

    public void setHomeworkTemplate(boolean hasReportTemplate) {
        setHomeworkHasTemplate(hasReportTemplate);
        refreshTemplateVisibility();
    }

    private void setExamHasTemplate(boolean hasExamTemplate) {
        this.hasExamTemplate = hasExamTemplate;
    }

    private void setHomeworkHasTemplate(boolean hasHomeworkTemplate) {
        this.hasHomeworkTemplate = hasHomeworkTemplate;
    }

    /**
     * Tab 0 follows hasExamTemplate, tab 1 follows hasHomeworkTemplate, and other tabs always hide
     * the row. For example, on tab 1 with hasHomeworkTemplate false the row is hidden even if the
     * exam flag is true. The grade text is refreshed only for the first two tabs.
     */
    private void refreshTemplateVisibility() {
        if (currentPage == 0) {
            binding.tvGrade.setText(gradeName);
            binding.llGrade.setVisibility(hasExamTemplate ? View.VISIBLE : View.GONE);
        } else if (currentPage == 1) {
            binding.tvGrade.setText(gradeName);
            binding.llGrade.setVisibility(hasHomeworkTemplate ? View.VISIBLE : View.GONE);
        } else {
            binding.llGrade.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the menu items from gradeEntities, with no items while that list is still null. It
     * shows the popup anchored to the grade row with the current grade marked and rotates the
     * arrow up; the dismiss callback rotates it back down.
     */
    private void showGradePopup() {
        GradeSelectMenu menu = new GradeSelectMenu();


        //====================创建GradeItem列表==================
        List<GradeSelectMenu.GradeItem> gradeItems = new ArrayList<>();
        if (gradeEntities != null) {
            for (GradeEntity gradeEntity : gradeEntities) {
                GradeSelectMenu.GradeItem item = new GradeSelectMenu.GradeItem();
                item.setGradeId(gradeEntity.getGradeId());
                item.setGradeName(gradeEntity.getGradeName());
                gradeItems.add(item);
            }
        }

        //=======================弹出菜单=========================
        menu.show(getHostActivity(), binding.llGrade, gradeId, gradeItems);

        // 设置选择监听
        menu.setOnGradeSelectedListener(new GradeSelectMenu.OnGradeSelectedListener() {
            @Override
            public void onGradeSelected(int type, String name) {
                // Picking the grade that is already current does nothing. Otherwise both tabs
                // always receive the new id and name, but only a tab whose template flag is set is
                // asked to reload.
                if (gradeId != type) {
                    gradeId = type;
                    gradeName = name;
                    binding.tvGrade.setText(gradeName);
                    if (examReportFragment != null) {
                        examReportFragment.setGradeId(gradeId);
                        examReportFragment.setGradeName(gradeName);
                        if (hasExamTemplate) {
                            examReportFragment.reloadByGrade(gradeId);
                        }
                    }
                    if (homeworkReportFragment != null) {
                        homeworkReportFragment.changeGradeId(gradeId);

                        homeworkReportFragment.setGradeName(gradeName);
                        if (hasHomeworkTemplate) {
                            homeworkReportFragment.changeGrade(gradeId, gradeName);
                        }
                    }
                }
            }

            @Override
            public void onDismiss() {
                Animation rotationDown = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                rotationDown.setInterpolator(new LinearInterpolator());
                binding.ivArrow.startAnimation(rotationDown);
            }
        });

        //=======================动画=========================

        Animation rotationUp = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        rotationUp.setInterpolator(new LinearInterpolator());
        binding.ivArrow.startAnimation(rotationUp);
    }

    /**
     * 统计报表
     */
    private void openExamReport(String taskId, long groupId, String taskName, int gradeId, String gradeName, int subject) {

        Bundle bundle = new Bundle();
        // hasEnglish is true only for subject code 3; reportType is 1 here and 2 in
        // openHomeworkReport, and the exam's id travels as examNo.
        bundle.putBoolean("hasEnglish", subject == 3);
        bundle.putInt("reportType", 1);

        bundle.putString("examNo", taskId);
        bundle.putLong("groupId", groupId);
        bundle.putString("taskName", taskName);

        bundle.putInt("gradeId", gradeId);
        bundle.putString("gradeName", gradeName);
        bundle.putInt("subjectCode", subject);

        bundle.putInt("position", 7);

        launchActivity(SimpleReportActivity.class, bundle);

    }

    /**
     * 打开作业统计报表
     */
    private void openHomeworkReport(long taskInfoId, long groupId, String taskName, int gradeId, String gradeName, int subject) {
        Bundle bundle = new Bundle();
        // The numeric task id is sent twice, once as the examNo string and once as the long
        // taskId.
        String examNo = String.valueOf(taskInfoId);
        bundle.putBoolean("hasEnglish", subject == 3);
        bundle.putInt("reportType", 2);

        bundle.putString("examNo", examNo);
        bundle.putLong("groupId", groupId);
        bundle.putLong("taskId", taskInfoId);
        bundle.putString("taskName", taskName);

        bundle.putInt("gradeId", gradeId);
        bundle.putInt("subjectCode", subject);
        bundle.putString("gradeName", gradeName);

        bundle.putInt("position", 7);
        launchActivity(SimpleReportActivity.class, bundle);
    }

    /**
     * Opens a single student's analysis; the caller decides isHomework, and
     * openStudentReportFromQr passes true when the QR task type is 1.
     */
    public void openStudentReport(long taskId, long groupId, int subject, long studentId, String studentName, boolean isHomework) {
        Bundle bundle = new Bundle();
        bundle.putLong("taskId", taskId);
        bundle.putLong("groupId", groupId);
        bundle.putInt("subject", subject);
        bundle.putLong("studentId", studentId);
        bundle.putString("studentName", studentName);
        bundle.putInt("position", 2);
        bundle.putBoolean("isHomework", isHomework);
        launchActivity(SimpleStudentReportAnalysisActivity.class, bundle);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to PermissionUtils, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroy() {
        // Releases the view model subscriptions and detaches the presenter from this view, then
        // drops the binding.
        super.onDestroy();
        // 清理 ViewModel 订阅
        if (qrCodeInfoViewModel != null) {
            qrCodeInfoViewModel.clearSubscriptions();
        }
        //清理Presenter
        if (presenter != null) {
            presenter.detachView();
        }
        binding = null;
    }

    private void showSeeExerciseDialog(QrCodeEntity qrCodeEntity) {
        // Shown only while attached; the dialog's two choices lead to the class report or the
        // student report, using the subject code the user picked.
        if (isAdded()) {
            SeeExerciseAnalysisDialog seeExerciseAnalysisDialog = SeeExerciseAnalysisDialog.newInstance(qrCodeEntity.getSubjectOrganCode(), qrCodeEntity.getExerciseComplete());
            seeExerciseAnalysisDialog.show(getDialogFragmentManager(), "see");
            seeExerciseAnalysisDialog.setOnSeeReportListener(new SeeExerciseAnalysisDialog.OnSeeReportListener() {
                @Override
                public void onSeeClassReport(int subjectCode) {
                    openReportFromQr(subjectCode, qrCodeEntity);
                }

                @Override
                public void onSeeStudentReport(int subjectCode) {
                    openStudentReportFromQr(subjectCode, qrCodeEntity);
                }
            });

        }
    }

    private void showTips(String msg) {
        // No dialog is shown once the fragment is detached.
        if (!isAdded()) {
            return;
        }
        TipsDialog tipsDialog = TipsDialog.newInstance(msg);
        tipsDialog.showDialog(getDialogFragmentManager(), "tips");
    }

    /**
     * Both observers use the fragment as lifecycle owner, so they deliver only while it is
     * started.
     */
    private void observeViewModel() {
        // 观察加载状态
        qrCodeInfoViewModel.getShowLoadingLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }
        });

        // 观察二维码信息数据
        qrCodeInfoViewModel.getQrCodeLiveData().observe(this, new Observer<QrCodeEntity>() {
            @Override
            public void onChanged(QrCodeEntity qrCodeEntity) {
                // On status 0, the QR's school id is parsed, staying 0 if it is absent or not
                // numeric, and must equal the user's school id. A non-empty sub-account id then
                // leads to the subject-choice dialog; otherwise the class report opens with the
                // QR's own subject. A school mismatch shows the report tips text, and any other
                // status shows the entity's message.
                if (qrCodeEntity.getStatus() == 0) {
                    long schoolId = application.getUserInfo().getSchoolId();
                    String subId = qrCodeEntity.getSubAccountId();
                    long qrSchoolId = 0;
                    String schoolIdStr = qrCodeEntity.getSchoolId();
                    if (schoolIdStr != null) {
                        try {
                            qrSchoolId = Long.parseLong(schoolIdStr);
                        } catch (NumberFormatException e) {
                            // ignore
                        }
                    }
                    if (schoolId == qrSchoolId) {
                        if (subId != null && !subId.isEmpty()) { // 学生
                            showSeeExerciseDialog(qrCodeEntity);
                        } else {
                            int defaultSubject = qrCodeEntity.getSubjectOrganCode();
                            openReportFromQr(defaultSubject, qrCodeEntity);
                        }
                    } else {
                        String msg = getString(R.string.text_see_report_tips);
                        showTips(msg);
                    }
                } else {
                    String msg = qrCodeEntity.getMsg();
                    showTips(msg);
                }
            }
        });
    }

    /**
     * Needs initScanLauncher to have run first, since scanLauncher is assigned only there.
     */
    public void startScan() {
        android.content.Intent intent = new android.content.Intent(getHostActivity(), com.belderen.teacher.report.ui.activity.CustomCaptureActivity.class);
        scanLauncher.launch(intent);
    }


    /**
     * The task id and the sub-account id, which is used as the student id, are each parsed
     * separately and fall back to 0 when absent or not numeric. Only task type 1 is passed as
     * homework.
     */
    public void openStudentReportFromQr(int subjectCode, QrCodeEntity qrCodeEntity) {
        long taskId = 0;
        String taskIdStr = qrCodeEntity.getTaskInfoId();
        if (taskIdStr != null) {
            try {
                taskId = Long.parseLong(qrCodeEntity.getTaskInfoId());
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        long groupId = qrCodeEntity.getGroupId();
        String subIdStr = qrCodeEntity.getSubAccountId();
        long studentId = 0;
        if (subIdStr != null) {
            try {
                studentId = Long.parseLong(subIdStr);
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        String studentName = qrCodeEntity.getName();
        int taskType = qrCodeEntity.getTaskType();
        openStudentReport(taskId, groupId, subjectCode, studentId, studentName, taskType == 1);
    }

    /**
     * Task type 2 opens the exam report keyed by examNo; every other type opens the homework
     * report keyed by the parsed task id, which is 0 when that id is missing or not numeric. Grade
     * and group come from the QR, not from the selector.
     */
    public void openReportFromQr(int subjectCode, QrCodeEntity qrCodeEntity) {
        int taskType = qrCodeEntity.getTaskType();
        String examNo = qrCodeEntity.getExamNo();
        long taskId = 0;
        String taskIdStr = qrCodeEntity.getTaskInfoId();
        if (taskIdStr != null) {
            try {
                taskId = Long.parseLong(qrCodeEntity.getTaskInfoId());
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        String taskName = qrCodeEntity.getTaskName();
        int gradeId = qrCodeEntity.getGradeCode();
        long groupId = qrCodeEntity.getGroupId();
        String gradeName = qrCodeEntity.getGradeName();
        if (taskType == 2) {
            openExamReport(examNo, groupId, taskName, gradeId, gradeName, subjectCode);
        } else {
            openHomeworkReport(taskId, groupId, taskName, gradeId, gradeName, subjectCode);
        }
    }


}
