/*
 * Shows one student's homework score summary, with tabbed detail pages below it, on top of the
 * shared student-report base. On first load it attaches a class presenter, and the base then calls
 * loadGroups. showMajorGroups keeps the current class or falls back to the first one, then calls
 * refreshData; that loads either the student list (when studentId is 0) or this student's report
 * head. showSimpleReport fills the summary text and rebuilds the pages: four tabs for offline
 * homework, two for online. The pager and the tab strip follow each other through listeners, and
 * the adapter reads the shared fragments list and titles array.
 */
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
import com.belderen.teacher.databinding.FragmentHomeworkStudentReportBinding;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSimpleReportEntity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.utils.CommonUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业报告的【学生报告】页: 选班级、选学生, 显示该生得分概况, 下方按标签看答题卡、原卷、正确率、错题
 */
public class HomeworkStudentReportFragment extends StudentReportBaseFragment implements MajorGroupContract.View2 {

    /**
     * StudentSimpleReportEntity.onlineOrOffline: 线上作业没有答题卡
     */
    private static final int ONLINE = 1;

    /**
     * Static factory holder; newInstance packs reportType, examNo, taskId, subjectCode and gradeId
     * into the arguments that the base initView reads back.
     */
    public static final Companion Companion = new Companion();

    private FragmentHomeworkStudentReportBinding binding;

    /**
     * Classes from the last showMajorGroups; while it is still empty, showGroupMenu refuses to
     * open.
     */
    private List<MajorGroupInfo> majorGroups = new ArrayList<>();
    /**
     * Replaced together with fragments in buildPages; the adapter indexes titles by page position,
     * so both must have the same length.
     */
    private String[] titles = new String[0];
    /**
     * Final because the adapter reads this same list on every call; it is cleared and refilled in
     * place, never replaced.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private StudentPagerAdapter pagerAdapter;
    private ChooseGroupMenu groupMenu;
    /**
     * Created once in onLazyLoad with the user id, attached on every lazy load and detached in
     * onDestroy.
     */
    private MajorGroupContract.Presenter groupPresenter;

    public static final class Companion {

        private Companion() {
        }

        public HomeworkStudentReportFragment newInstance(int reportType, boolean isSchoolwork, String examNo, long taskId,
                                                         int subjectCode, int gradeId) {
            return withArguments(new HomeworkStudentReportFragment(), reportType, examNo, taskId, subjectCode, gradeId);
        }
    }

    @Override
    protected String studentListKey() {
        // Homework student lists are requested by task id instead of examNo; for example, taskId
        // 1234 gives "1234".
        return String.valueOf(taskId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cleared in onDestroyView; the presenter callbacks check it for null because replies can
        // arrive after the view is gone.
        binding = FragmentHomeworkStudentReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        // Uses the child fragment manager so the tab pages live and die with this fragment.
        pagerAdapter = new StudentPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The two listeners keep the pager and the tab strip on the same position, whichever one
        // the user moves.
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
        // The presenter must be attached before super.onLazyLoad, because the base calls
        // loadGroups from there and loadGroups uses groupPresenter.
        if (groupPresenter == null) {
            groupPresenter = new CustomReportSubjectPresenter(prefs.getUserInfo().getUserId());
        }
        groupPresenter.attachView(this);
        super.onLazyLoad();
    }

    @Override
    protected void loadGroups() {
        groupPresenter.loadMajorGroups(taskId, true);
    }

    @Override
    protected void loadReport() {
        // The reply arrives in showSimpleReport.
        reportPresenter.loadHomeworkReportHead(taskId, groupId, studentId);
    }

    @Override
    protected void showGroupMenu(View anchor) {
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        // Does nothing while the menu is already open or before any classes have arrived.
        if (groupMenu.isShowing() || majorGroups.isEmpty()) {
            return;
        }
        // Single-choice mode, so only onGroupChosen carries a selection; selectedGroupIds marks
        // the current class.
        groupMenu.showWithDefaultHeader(getHostActivity(), ChooseGroupMenu.TYPE_SINGLE, majorGroups, selectedGroupIds, anchor,
                new ChooseGroupMenu.GroupSelectListener() {
                    @Override
                    public void onGroupChosen(long taskId, int majorId, long chosenGroupId, String groupName) {
                        chooseGroup(chosenGroupId, groupName);
                        // 换班级后从该班第一个学生看起
                        studentId = 0;
                        // With studentId at 0, refreshData requests the student list, and
                        // showStudentInfo then picks its first entry and loads that report.
                        refreshData();
                    }

                    @Override
                    public void onGroupsConfirmed(List<Long> groupIds, List<String> groupNames) {
                    }

                    @Override
                    public void onDismiss() {
                        showCover(false, R.id.iv_group_arrow);
                    }
                });
        // The cover and arrow go up after the menu is shown; onDismiss puts them back.
        showCover(true, R.id.iv_group_arrow);
    }

    /**
     * 按作业是否在线作答建好下方的页面; 与学生报告分析页的页面相同
     */
    private void buildPages(boolean online) {
        // Cleared first so that pages from the previous student do not pile up.
        fragments.clear();
        if (online) {
            titles = getResources().getStringArray(R.array.person_report_analysis_array2);
            fragments.add(QuestionRateAnalysisFragment.newInstance(true, true, taskId, groupId, studentId, subjectId));
            fragments.add(WrongQuestionStatFragment.newHomeworkInstance(true, taskId, groupId, studentId, subjectId));
        } else {
            titles = getResources().getStringArray(R.array.student_report_analysis_array);
            // Every page captures taskId, groupId and studentId at build time, which is why the
            // pages are rebuilt for each report.
            fragments.add(QuestionAnswerCardFragment.newInstance(taskId, studentId));
            fragments.add(QuestionAnswerCardFragment.newOriginInstance(true, taskId, groupId, studentId));
            fragments.add(QuestionRateAnalysisFragment.newInstance(true, true, taskId, groupId, studentId, subjectId));
            fragments.add(WrongQuestionStatFragment.newHomeworkInstance(true, taskId, groupId, studentId, subjectId));
        }
        binding.tabLayout.setTabData(titles);
        // Because the adapter returns POSITION_NONE, this drops every cached page and creates the
        // new ones.
        pagerAdapter.notifyDataSetChanged();
        // Goes back to the first tab, since the page count can drop from four to two and the old
        // position might no longer exist.
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.setCurrentTab(0);
    }

    @Override
    public void showMajorGroups(int subjectCode, String subjectName, List<MajorGroupInfo> groups) {
        if (binding == null) {
            return;
        }
        // No classes shows an empty state and leaves the tool bar hidden.
        if (groups == null || groups.isEmpty()) {
            showEmptyState(getString(R.string.text_no_student_report));
            return;
        }
        majorGroups = groups;
        // Prefers the class already in groupId, for example one set through setGroupId; with
        // groups 10 and 20 and groupId 20 it keeps 20, and with groupId 0 it takes 10.
        MajorGroupInfo group = groups.get(0);
        for (MajorGroupInfo info : groups) {
            if (info.getGroupId() == groupId) {
                group = info;
                break;
            }
        }
        chooseGroup(group.getGroupId(), group.getGroupName());
        // The tool bar, hidden in the base initView, appears only once a class is known.
        binding.llTool.setVisibility(View.VISIBLE);
        refreshData();
    }

    @Override
    public void showSimpleReport(StudentSimpleReportEntity data) {
        if (binding == null) {
            return;
        }
        // Loading is hidden before the null check, so a null report does not leave the spinner
        // running.
        hideLoading();
        if (data == null) {
            return;
        }
        showStudentName();
        // The student score, full score, class average and grade average each go through
        // CommonUtils.formatOneDecimal before filling the summary string.
        binding.tvContent.setText(getString(R.string.text_student_homework_summary,
                CommonUtils.formatOneDecimal(data.getStudentScore()), CommonUtils.formatOneDecimal(data.getTotalScore()),
                CommonUtils.formatOneDecimal(data.getGroupAverage()), CommonUtils.formatOneDecimal(data.getGradeAverage())));
        // onlineOrOffline equal to ONLINE builds the two-page layout without answer cards; any
        // other value builds four pages.
        buildPages(data.getOnlineOrOffline() == ONLINE);
    }

    @Override
    public void showMajorGroupError(String msg) {
        // The retry view's action reruns loadGroups.
        showRetry(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (groupPresenter != null) {
            // The student-list and report presenters are detached in the base onDestroy.
            groupPresenter.detachView();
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
            // The count follows fragments, so it is 0 until the first buildPages.
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the titles array, which buildPages sets together with fragments.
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
