package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentExamStudentReportBinding;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSimpleReportEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleStudentReportAnalysisActivity;
import com.belderen.teacher.newreport.reportdetail.ui.adapter.SimpleStudentReportAdapter;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseStudentMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.contract2.StudentInfoContract;
import com.belderen.teacher.report.contract2.StudentReportContract;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.StudentListPresenter;
import com.belderen.teacher.report.presenter2.StudentReportPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试报告的【学生报告】页: 选班级、选学生, 显示该生各科成绩; 每科可看答题卡、原卷、正确率、错题
 */
public class ExamStudentReportFragment extends BaseFragment implements ReportSubjectContract.View2,
        StudentInfoContract.View2, StudentReportContract.View2 {

    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_GRADE_ID = "gradeId";
    /**
     * 学生列表按成绩排序
     */
    private static final int SORT_BY_SCORE = 2;

    public static final Companion Companion = new Companion();

    private FragmentExamStudentReportBinding binding;
    private int reportType;
    private String examNo;
    private long taskId;
    private int subjectId;
    private int gradeId;
    private long groupId;
    private long studentId;
    private String studentName;
    private int sortType = SORT_BY_SCORE;
    private boolean favoriteOnly;

    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities = new ArrayList<>();
    private List<Long> selectedGroupIds = new ArrayList<>();
    private SimpleStudentReportAdapter adapter;
    private SubjectGroupMenu subjectMenu;
    private ChooseStudentMenu studentMenu;
    private ReportSubjectContract.Presenter subjectPresenter;
    private StudentInfoContract.Presenter studentPresenter;
    private StudentReportContract.Presenter reportPresenter;

    public static final class Companion {

        private Companion() {
        }

        public ExamStudentReportFragment newInstance(int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
            ExamStudentReportFragment fragment = new ExamStudentReportFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_REPORT_TYPE, reportType);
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
            reportPresenter.loadStudentReport(examNo, taskId, groupId, studentId);
        } else {
            studentPresenter.loadStudentList(reportType, sortType, examNo, taskId, groupId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExamStudentReportBinding.inflate(inflater, container, false);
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
            examNo = args.getString(KEY_EXAM_NO);
            taskId = args.getLong(KEY_TASK_ID);
            subjectId = args.getInt(KEY_SUBJECT_CODE);
            gradeId = args.getInt(KEY_GRADE_ID);
        }
        binding.llTool.setVisibility(View.GONE);
        adapter = new SimpleStudentReportAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            StudentExamReportEntity.SubjectScoreEntity item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            // 与学生报告分析页的四个标签一一对应
            int page = 0;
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
        super.onLazyLoad();
        if (subjectPresenter == null) {
            subjectPresenter = new ReportSubjectPresenter();
        }
        subjectPresenter.attachView(this);
        if (studentPresenter == null) {
            studentPresenter = new StudentListPresenter();
        }
        studentPresenter.attachView(this);
        if (reportPresenter == null) {
            reportPresenter = new StudentReportPresenter();
        }
        reportPresenter.attachView(this);
        showLoading();
        subjectPresenter.loadSubjectsAndMajors(examNo, true, true);
    }

    private void openStudentAnalysis(StudentExamReportEntity.SubjectScoreEntity item, int page) {
        Intent intent = new Intent(getHostActivity(), SimpleStudentReportAnalysisActivity.class);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_TASK_ID, item.getTaskId());
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_GROUP_ID, groupId);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_STUDENT_ID, studentId);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_STUDENT_NAME, studentName);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_POSITION, page);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_ONLINE, false);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_IS_HOMEWORK, false);
        intent.putExtra(SimpleStudentReportAnalysisActivity.EXTRA_SUBJECT, item.getSubjectId());
        startActivity(intent);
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
        if (subjectMenu == null) {
            subjectMenu = new SubjectGroupMenu();
        }
        if (subjectMenu.isShowing() || subjectEntities.isEmpty()) {
            return;
        }
        int offsetY = ScreenUtils.dp2px(getHostContext(), 40.0F);
        subjectMenu.showMenu(getHostActivity(), 1, offsetY, anchor, subjectId, selectedGroupIds, subjectEntities);
        subjectMenu.setCallBack(new SubjectGroupMenu.OnSelectListener() {
            @Override
            public void onConfirm(long taskId, int majorId, int selectedSubjectId, String selectedSubjectName,
                                  List<Long> groupIds, List<String> groupNames) {
                if (groupIds == null || groupIds.isEmpty()) {
                    return;
                }
                subjectId = selectedSubjectId;
                setGroupId(groupIds.get(0));
                binding.tvChooseGroup.setText(groupNames.get(0));
                // 换班级后从该班第一个学生看起
                studentId = 0;
                refreshData();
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

    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> data) {
        if (data == null || data.isEmpty()) {
            hideLoading();
            showEmptyView(getString(R.string.text_no_student_report), null);
            return;
        }
        subjectEntities = data;
        ReportSubjectEntity.SubjectAndMajorEntity subject = data.get(0);
        for (ReportSubjectEntity.SubjectAndMajorEntity entity : data) {
            if (entity.getSubjectId() == subjectId) {
                subject = entity;
                break;
            }
        }
        subjectId = subject.getSubjectId();
        if (groupId <= 0) {
            ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group = ReportUtils.pickDefaultGroup(subject.getGroupList());
            setGroupId(group.getGroupId());
            binding.tvChooseGroup.setText(group.getGroupName());
        }
        binding.llTool.setVisibility(View.VISIBLE);
        refreshData();
    }

    @Override
    public void showStudentInfo(List<StudentInfoEntity> data) {
        if (data == null || data.isEmpty()) {
            hideLoading();
            showEmptyView(getString(R.string.text_no_student_report), null);
            return;
        }
        studentId = data.get(0).getStudentId();
        studentName = data.get(0).getStudentName();
        reportPresenter.loadStudentReport(examNo, taskId, groupId, studentId);
    }

    @Override
    public void showExamReport(StudentExamReportEntity data) {
        hideLoading();
        if (data == null) {
            return;
        }
        if (studentName != null) {
            binding.tvName.setText(studentName);
            binding.tvChooseStudent.setText(studentName);
        }
        binding.tvTitle.setText(getString(R.string.text_student_total_score,
                CommonUtils.formatOneDecimal(data.getStudentScore()), CommonUtils.formatOneDecimal(data.getTotalScore())));
        binding.tvContent.setText(getString(R.string.text_student_average_score,
                CommonUtils.formatOneDecimal(data.getGroupAverage()), CommonUtils.formatOneDecimal(data.getGradeAverage())));
        adapter.setNewData(data.getSubjectScores());
    }

    @Override
    public void showSimpleReport(StudentSimpleReportEntity data) {
    }

    private void showRetryView(String msg) {
        hideLoading();
        showEmptyView(msg, v -> {
            showLoading();
            subjectPresenter.loadSubjectsAndMajors(examNo, true, true);
        });
    }

    @Override
    public void showError4(String msg) {
        showRetryView(msg);
    }

    @Override
    public void showWarning5(String msg) {
        showRetryView(msg);
    }

    @Override
    public void showStatus(int subjectId) {
    }

    @Override
    public void showLoading(boolean tag) {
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
        if (subjectPresenter != null) {
            subjectPresenter.detachView();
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
}
