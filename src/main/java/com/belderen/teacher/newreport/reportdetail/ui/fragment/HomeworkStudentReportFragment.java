package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentHomeworkStudentReportBinding;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSimpleReportEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseStudentMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.StudentInfoContract;
import com.belderen.teacher.report.contract2.StudentReportContract;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.StudentListPresenter;
import com.belderen.teacher.report.presenter2.StudentReportPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业报告的【学生报告】页: 选班级、选学生, 显示该生得分概况, 下方按标签看答题卡、原卷、正确率、错题
 */
public class HomeworkStudentReportFragment extends BaseFragment implements MajorGroupContract.View2,
        StudentInfoContract.View2, StudentReportContract.View2 {

    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_IS_SCHOOLWORK = "isSchoolwork";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_GRADE_ID = "gradeId";
    /**
     * 学生列表按成绩排序
     */
    private static final int SORT_BY_SCORE = 2;
    /**
     * StudentSimpleReportEntity.onlineOrOffline: 线上作业没有答题卡
     */
    private static final int ONLINE = 1;

    public static final Companion Companion = new Companion();

    private FragmentHomeworkStudentReportBinding binding;
    private int reportType;
    private boolean isSchoolwork;
    private String examNo;
    private long taskId;
    private int subjectId;
    private int gradeId;
    private long groupId;
    private long studentId;
    private String studentName;
    private int sortType = SORT_BY_SCORE;
    private boolean favoriteOnly;

    private List<MajorGroupInfo> majorGroups = new ArrayList<>();
    private List<Long> selectedGroupIds = new ArrayList<>();
    private String[] titles = new String[0];
    private final List<Fragment> fragments = new ArrayList<>();
    private StudentPagerAdapter pagerAdapter;
    private ChooseGroupMenu groupMenu;
    private ChooseStudentMenu studentMenu;
    private MajorGroupContract.Presenter groupPresenter;
    private StudentInfoContract.Presenter studentPresenter;
    private StudentReportContract.Presenter reportPresenter;

    public static final class Companion {

        private Companion() {
        }

        public HomeworkStudentReportFragment newInstance(int reportType, boolean isSchoolwork, String examNo, long taskId,
                                                         int subjectCode, int gradeId) {
            HomeworkStudentReportFragment fragment = new HomeworkStudentReportFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_REPORT_TYPE, reportType);
            args.putBoolean(KEY_IS_SCHOOLWORK, isSchoolwork);
            args.putString(KEY_EXAM_NO, examNo);
            args.putLong(KEY_TASK_ID, taskId);
            args.putInt(KEY_SUBJECT_CODE, subjectCode);
            args.putInt(KEY_GRADE_ID, gradeId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
        selectedGroupIds.clear();
        selectedGroupIds.add(groupId);
    }

    /**
     * 重新加载当前班级和学生的报告(从报告的其它页跳到某个学生时调用)
     */
    public void refreshData() {
        if (binding == null || reportPresenter == null) {
            return;
        }
        showLoading();
        if (studentId > 0) {
            reportPresenter.loadStudentAnswers(taskId, groupId, studentId);
        } else {
            studentPresenter.loadStudentList(reportType, sortType, String.valueOf(taskId), taskId, groupId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeworkStudentReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public View getStatusTargetView() {
        return binding.flContainer;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if (args != null) {
            reportType = args.getInt(KEY_REPORT_TYPE);
            isSchoolwork = args.getBoolean(KEY_IS_SCHOOLWORK);
            examNo = args.getString(KEY_EXAM_NO);
            taskId = args.getLong(KEY_TASK_ID);
            subjectId = args.getInt(KEY_SUBJECT_CODE);
            gradeId = args.getInt(KEY_GRADE_ID);
        }
        binding.llTool.setVisibility(View.GONE);
        pagerAdapter = new StudentPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }
        });
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (groupPresenter == null) {
            groupPresenter = new CustomReportSubjectPresenter(prefs.getUserInfo().getUserId());
        }
        groupPresenter.attachView(this);
        if (studentPresenter == null) {
            studentPresenter = new StudentListPresenter();
        }
        studentPresenter.attachView(this);
        if (reportPresenter == null) {
            reportPresenter = new StudentReportPresenter();
        }
        reportPresenter.attachView(this);
        showLoading();
        groupPresenter.loadMajorGroups(taskId, true);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_choose_group) {
            showGroupMenu(view);
        } else if (id == R.id.ll_choose_student || id == R.id.tv_name) {
            showStudentMenu(binding.llChooseStudent);
        } else if (id == R.id.tv_more) {
            if (studentId > 0 && getHostActivity() instanceof SimpleReportActivity) {
                ((SimpleReportActivity) getHostActivity()).exportStudentReport(taskId, groupId, studentId);
            }
        }
    }

    private void showGroupMenu(View anchor) {
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        if (groupMenu.isShowing() || majorGroups.isEmpty()) {
            return;
        }
        groupMenu.showWithDefaultHeader(getHostActivity(), ChooseGroupMenu.TYPE_SINGLE, majorGroups, selectedGroupIds, anchor,
                new ChooseGroupMenu.GroupSelectListener() {
                    @Override
                    public void onGroupChosen(long taskId, int majorId, long chosenGroupId, String groupName) {
                        setGroupId(chosenGroupId);
                        binding.tvChooseGroup.setText(groupName);
                        // 换班级后从该班第一个学生看起
                        studentId = 0;
                        refreshData();
                    }

                    @Override
                    public void onGroupsConfirmed(List<Long> groupIds, List<String> groupNames) {
                    }

                    @Override
                    public void onDismiss() {
                        ReportUtils.hideCover(binding.bgCover);
                        ReportUtils.rotateArrowDown(getHostContext(), binding.ivGroupArrow);
                    }
                });
        ReportUtils.showCover(binding.bgCover);
        ReportUtils.rotateArrowUp(getHostContext(), binding.ivGroupArrow);
    }

    private void showStudentMenu(View anchor) {
        if (studentMenu == null) {
            studentMenu = new ChooseStudentMenu();
        }
        if (studentMenu.isPopupShowing()) {
            return;
        }
        studentMenu.showWithSort(getHostActivity(), anchor, reportType, sortType, favoriteOnly, false,
                examNo, taskId, groupId, studentId, new ChooseStudentMenu.StudentPickListener() {
                    @Override
                    public void onStudentPicked(long id, String name, String no, boolean attention) {
                        studentId = id;
                        studentName = name;
                        refreshData();
                    }

                    @Override
                    public void onDismiss() {
                        ReportUtils.hideCover(binding.bgCover);
                        ReportUtils.rotateArrowDown(getHostContext(), binding.ivStudentArrow);
                    }
                }, new ChooseStudentMenu.FavoriteSortListener() {
                    @Override
                    public void onFavoriteToggled(boolean favorite) {
                        favoriteOnly = favorite;
                    }

                    @Override
                    public void onSortChanged(int type) {
                        sortType = type;
                    }
                });
        ReportUtils.showCover(binding.bgCover);
        ReportUtils.rotateArrowUp(getHostContext(), binding.ivStudentArrow);
    }

    /**
     * 按作业是否在线作答建好下方的页面; 与学生报告分析页的页面相同
     */
    private void buildPages(boolean online) {
        fragments.clear();
        if (online) {
            titles = getResources().getStringArray(R.array.person_report_analysis_array2);
            fragments.add(QuestionRateAnalysisFragment.newInstance(isSchoolwork, true, taskId, groupId, studentId, subjectId));
            fragments.add(WrongQuestionStatFragment.newHomeworkInstance(isSchoolwork, taskId, groupId, studentId, subjectId));
        } else {
            titles = getResources().getStringArray(R.array.student_report_analysis_array);
            fragments.add(QuestionAnswerCardFragment.newInstance(taskId, studentId));
            fragments.add(QuestionAnswerCardFragment.newOriginInstance(true, taskId, groupId, studentId));
            fragments.add(QuestionRateAnalysisFragment.newInstance(isSchoolwork, true, taskId, groupId, studentId, subjectId));
            fragments.add(WrongQuestionStatFragment.newHomeworkInstance(isSchoolwork, taskId, groupId, studentId, subjectId));
        }
        binding.tabLayout.setTabData(titles);
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.setCurrentTab(0);
    }

    @Override
    public void showMajorGroups(int subjectCode, String subjectName, List<MajorGroupInfo> groups) {
        if (groups == null || groups.isEmpty()) {
            showEmptyState(getString(R.string.text_no_student_report));
            return;
        }
        majorGroups = groups;
        MajorGroupInfo group = groups.get(0);
        for (MajorGroupInfo info : groups) {
            if (info.getGroupId() == groupId) {
                group = info;
                break;
            }
        }
        setGroupId(group.getGroupId());
        binding.tvChooseGroup.setText(group.getGroupName());
        binding.llTool.setVisibility(View.VISIBLE);
        refreshData();
    }

    @Override
    public void showStudentInfo(List<StudentInfoEntity> data) {
        if (data == null || data.isEmpty()) {
            showEmptyState(getString(R.string.text_no_student_report));
            return;
        }
        studentId = data.get(0).getStudentId();
        studentName = data.get(0).getStudentName();
        reportPresenter.loadStudentAnswers(taskId, groupId, studentId);
    }

    @Override
    public void showSimpleReport(StudentSimpleReportEntity data) {
        hideLoading();
        if (data == null) {
            return;
        }
        if (studentName != null) {
            binding.tvName.setText(studentName);
            binding.tvChooseStudent.setText(studentName);
        }
        binding.tvContent.setText(getString(R.string.text_student_homework_summary,
                CommonUtils.formatOneDecimal(data.getStudentScore()), CommonUtils.formatOneDecimal(data.getTotalScore()),
                CommonUtils.formatOneDecimal(data.getGroupAverage()), CommonUtils.formatOneDecimal(data.getGradeAverage())));
        buildPages(data.getOnlineOrOffline() == ONLINE);
    }

    @Override
    public void showExamReport(StudentExamReportEntity data) {
    }

    private void showRetryView(String msg) {
        hideLoading();
        showEmptyView(msg, v -> {
            showLoading();
            groupPresenter.loadMajorGroups(taskId, true);
        });
    }

    @Override
    public void showStatus(int status) {
    }

    @Override
    public void showError5(String msg) {
        showRetryView(msg);
    }

    @Override
    public void bindPresenter(StudentInfoContract.Presenter presenter) {
        this.studentPresenter = presenter;
    }

    @Override
    public void showError(String msg) {
        showRetryView(msg);
    }

    @Override
    public void showWarning(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void showStatus(boolean showStatus, int status) {
    }

    @Override
    public void setPresenter(StudentReportContract.Presenter presenter) {
        this.reportPresenter = presenter;
    }

    @Override
    public void showEmptyError(String msg) {
        showRetryView(msg);
    }

    @Override
    public void showNetworkError(String msg) {
        showRetryView(msg);
    }

    @Override
    public void showInfo(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void showEmptyState(String msg) {
        hideLoading();
        showEmptyView(msg, null);
    }

    @Override
    public void showRetry(String msg) {
        showRetryView(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (groupPresenter != null) {
            groupPresenter.detachView();
        }
        if (studentPresenter != null) {
            studentPresenter.detachView();
        }
        if (reportPresenter != null) {
            reportPresenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private class StudentPagerAdapter extends FragmentStatePagerAdapter {

        StudentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * 换学生后页面全部重建
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
