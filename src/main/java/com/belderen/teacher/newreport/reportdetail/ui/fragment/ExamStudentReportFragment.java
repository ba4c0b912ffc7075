/*
 * Exam version of the student report page, built on StudentReportBaseFragment. It supplies how
 * classes are loaded, how the report is requested and how the class menu is shown. On lazy load it
 * attaches a ReportSubjectPresenter. loadGroups asks that presenter for subjects with their
 * classes, showSubjectsAndMajors chooses a subject and a default class and calls refreshData, and
 * showExamReport fills in the totals, the averages and the per-subject list. Each subject row's
 * buttons open SimpleStudentReportAnalysisActivity on the matching tab.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belderen.teacher.R;
import com.belderen.teacher.databinding.FragmentExamStudentReportBinding;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleStudentReportAnalysisActivity;
import com.belderen.teacher.newreport.reportdetail.ui.adapter.SimpleStudentReportAdapter;
import com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试报告的【学生报告】页: 选班级、选学生, 显示该生各科成绩; 每科可看答题卡、原卷、正确率、错题
 */
public class ExamStudentReportFragment extends StudentReportBaseFragment implements ReportSubjectContract.View2 {

    /**
     * Callers build the fragment through ExamStudentReportFragment.Companion.newInstance, and the
     * private constructor keeps this the only Companion.
     */
    public static final Companion Companion = new Companion();

    private FragmentExamStudentReportBinding binding;
    /**
     * Starts empty, so showGroupMenu refuses to open until showSubjectsAndMajors has stored a
     * non-empty list.
     */
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities = new ArrayList<>();
    private SimpleStudentReportAdapter adapter;
    private SubjectGroupMenu subjectMenu;
    private ReportSubjectContract.Presenter subjectPresenter;

    public static final class Companion {

        private Companion() {
        }

        /**
         * Packing the five values into the arguments is left to withArguments.
         */
        public ExamStudentReportFragment newInstance(int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
            return withArguments(new ExamStudentReportFragment(), reportType, examNo, taskId, subjectCode, gradeId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExamStudentReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new SimpleStudentReportAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            StudentExamReportEntity.SubjectScoreEntity item = adapter.getItem(position);
            // A position with no item ignores the click.
            if (item == null) {
                return;
            }
            // 与学生报告分析页的四个标签一一对应
            int page = 0;
            // For example, tv_rate gives page 2, while any other child id keeps page 0.
            if (view.getId() == R.id.tv_card_origin) {
                page = 1;
            } else if (view.getId() == R.id.tv_rate) {
                page = 2;
            } else if (view.getId() == R.id.tv_wrong) {
                page = 3;
            }
            openStudentAnalysis(item, page);
        });
    }

    @Override
    protected void onLazyLoad() {
        // The presenter is attached before super.onLazyLoad() so it exists before any loading
        // starts; loadGroups would throw on a null presenter.
        if (subjectPresenter == null) {
            subjectPresenter = new ReportSubjectPresenter();
        }
        subjectPresenter.attachView(this);
        super.onLazyLoad();
    }

    @Override
    protected void loadGroups() {
        // Requests this exam's subjects together with their classes; showSubjectsAndMajors
        // receives the list.
        subjectPresenter.loadSubjectsAndMajors(examNo, true, true);
    }

    @Override
    protected void loadReport() {
        // Uses the class and student chosen so far; after a class change, studentId is 0.
        reportPresenter.loadStudentReport(examNo, taskId, groupId, studentId);
    }

    private void openStudentAnalysis(StudentExamReportEntity.SubjectScoreEntity item, int page) {
        Intent intent = new Intent(getHostActivity(), SimpleStudentReportAnalysisActivity.class);
        // The row's own task id is sent, not this fragment's taskId, so each subject opens its own
        // analysis.
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_TASK_ID, item.getTaskId());
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_GROUP_ID, groupId);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_STUDENT_ID, studentId);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_STUDENT_NAME, studentName);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_POSITION, page);
        // Both flags are sent as false: not online and not homework.
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_ONLINE, false);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_IS_HOMEWORK, false);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_SUBJECT, item.getSubjectId());
        startActivity(intent);
    }

    @Override
    protected void showGroupMenu(View anchor) {
        if (subjectMenu == null) {
            subjectMenu = new SubjectGroupMenu();
        }
        // No menu opens while one is already showing or before any subjects have loaded.
        if (subjectMenu.isShowing() || subjectEntities.isEmpty()) {
            return;
        }
        // The menu is offset by 40 dp, converted to pixels.
        int offsetY = ScreenUtils.dp2px(getHostContext(), 40.0F);
        subjectMenu.showMenu(getHostActivity(), 1, offsetY, anchor, subjectId, selectedGroupIds, subjectEntities);
        subjectMenu.setCallBack(new SubjectGroupMenu.OnSelectListener() {
            @Override
            public void onConfirm(long taskId, int majorId, int selectedSubjectId, String selectedSubjectName,
                                  List<Long> groupIds, List<String> groupNames) {
                // An empty selection changes nothing. Otherwise only the first chosen class is
                // used, together with the name at the same index.
                if (groupIds == null || groupIds.isEmpty()) {
                    return;
                }
                subjectId = selectedSubjectId;
                chooseGroup(groupIds.get(0), groupNames.get(0));
                // 换班级后从该班第一个学生看起
                studentId = 0;
                refreshData();
            }

            @Override
            public void onDismiss() {
                showCover(false, R.id.iv_group_arrow);
            }
        });
        // The cover is shown when the menu opens and is removed only through onDismiss.
        showCover(true, R.id.iv_group_arrow);
    }

    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> data) {
        if (binding == null) {
            return;
        }
        // No subjects means no student report, so the empty state replaces the page.
        if (data == null || data.isEmpty()) {
            showEmptyState(getString(R.string.text_no_student_report));
            return;
        }
        subjectEntities = data;
        // Keeps the current subjectId if the list contains it, and otherwise falls back to the
        // first subject. For example, subjectId 5 with subjects [2, 3] selects 2.
        ReportSubjectEntity.SubjectAndMajorEntity subject = data.get(0);
        for (ReportSubjectEntity.SubjectAndMajorEntity entity : data) {
            if (entity.getSubjectId() == subjectId) {
                subject = entity;
                break;
            }
        }
        subjectId = subject.getSubjectId();
        // A default class is picked only when none is chosen yet (groupId 0 or less), so a class
        // already chosen survives a reload of subjects.
        if (groupId <= 0) {
            ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group = ReportUtils.pickDefaultGroup(subject.getGroupList());
            chooseGroup(group.getGroupId(), group.getGroupName());
        }
        // The tool row appears only once subjects exist.
        binding.llTool.setVisibility(View.VISIBLE);
        refreshData();
    }

    @Override
    public void showExamReport(StudentExamReportEntity data) {
        if (binding == null) {
            return;
        }
        hideLoading();
        // A null report leaves the previous content on screen.
        if (data == null) {
            return;
        }
        showStudentName();
        // Scores and averages are formatted with one decimal place.
        binding.tvTitle.setText(getString(R.string.text_student_total_score,
                CommonUtils.formatOneDecimal(data.getStudentScore()), CommonUtils.formatOneDecimal(data.getTotalScore())));
        binding.tvContent.setText(getString(R.string.text_student_average_score,
                CommonUtils.formatOneDecimal(data.getGroupAverage()), CommonUtils.formatOneDecimal(data.getGradeAverage())));
        adapter.setNewData(data.getSubjectScores());
    }

    @Override
    public void showSubjectError(String msg) {
        // Errors and warnings from subject loading both show the retry view.
        showRetry(msg);
    }

    @Override
    public void showSubjectWarning(String msg) {
        showRetry(msg);
    }

    /**
     * Left empty; loading is hidden in showExamReport instead.
     */
    @Override
    public void showLoading(boolean tag) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subject presenter is detached when the fragment is destroyed, not when its view is;
        // the view is released in onDestroyView.
        if (subjectPresenter != null) {
            subjectPresenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive late check the binding and return once it is null.
        binding = null;
    }
}
