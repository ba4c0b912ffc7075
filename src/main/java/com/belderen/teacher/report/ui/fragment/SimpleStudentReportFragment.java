/*
 * Shows one student's report inside the simplified school report, either for an exam (reportType
 * 1) or for homework (any other value). loadData builds four presenters and starts a chain of
 * loads. For an exam it loads subjects and flattens their classes; for homework it loads groups.
 * Either way it picks the first class, gets that class's first student from the network or from
 * studentInfoMap, and then loads and renders that student's report. The class and student popup
 * menus change groupId or studentId and rerun the end of that chain. Clicking the name toggles
 * following, presenters are detached with the view and released in onDestroy, and the more menu
 * hands its actions to SimpleReportActivity or the export screen.
 */
package com.belderen.teacher.report.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.PrefsManager;
import com.belderen.teacher.databinding.FragmentSimpleStudentReportBinding;
import com.belderen.teacher.mvp.contract.ExamReportContract;
import com.belderen.teacher.mvp.contract.HomeworkReportContract;
import com.belderen.teacher.mvp.contract.StudentAnalysisContract;
import com.belderen.teacher.mvp.contract.StudentListContract;
import com.belderen.teacher.mvp.presenter.ExamReportPresenter;
import com.belderen.teacher.mvp.presenter.HomeworkReportPresenter;
import com.belderen.teacher.mvp.presenter.StudentAnalysisPresenter;
import com.belderen.teacher.mvp.presenter.StudentListPresenter;
import com.belderen.teacher.mvp.helper.PopupMaskHelper;
import com.belderen.teacher.report.datasource.ReportGroupItem;
import com.belderen.teacher.report.entity.ReportSubjectEntity;
import com.belderen.teacher.report.entity.StudentExamReportEntity;
import com.belderen.teacher.report.entity.StudentInfoEntity;
import com.belderen.teacher.report.entity.StudentSimpleReportEntity;
import com.belderen.teacher.report.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.report.ui.activity.SimpleReportActivity;
import com.belderen.teacher.report.ui.activity.SimpleStudentReportAnalysisActivity;
import com.belderen.teacher.report.ui.adapter.SimpleStudentReportAdapter;
import com.belderen.teacher.report.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.report.ui.menu.ChooseStudentMenu;
import com.belderen.teacher.report.ui.menu.ReportMoreMenu;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ImageLoader;
import com.belderen.teacher.view.popupwindow.TipPopupWindow;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简版学校报告-单个学生报告页面
 */
public class SimpleStudentReportFragment extends BaseFragment
        implements ExamReportContract.ExamReportView, HomeworkReportContract.HomeworkReportView, StudentListContract.StudentListView, StudentAnalysisContract.StudentAnalysisView {
    /**
     * Argument keys read back in initView; onExport reuses the first three so the export screen
     * gets the same report type, exam number and task id.
     */
    public static final String KEY_REPORT_TYPE = "reportType";
    public static final String KEY_EXAM_NO = "examNo";
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_SUBJECT  = "subject";
    /**
     * Created once in loadData and kept across view recreation; initView reattaches them,
     * onDestroyView detaches them and onDestroy drops them.
     */
    private ExamReportContract.Presenter       examReportPresenter;
    private HomeworkReportContract.Presenter   homeworkReportPresenter;
    private StudentListContract.Presenter      studentListPresenter;
    private StudentAnalysisContract.Presenter studentAnalysisPresenter;
    private FragmentSimpleStudentReportBinding    mBinding;
    //考试/作业id
    private long                                  taskId;
    /**
     * Currently chosen class; every student list and student report request is scoped by it, and
     * it is the key into studentInfoMap.
     */
    private long                                  groupId;
    private String                                groupName;
    private long                                  studentId;
    private String                                studentName;
    private String                                studentNo;
    /**
     * Selects the group label in both descriptions: 0 gives the grade text, 1 the arts group, 2
     * the science group; any other value leaves the label empty.
     */
    private int                                   majorId;
    /**
     * Whether the current student is followed; it picks the header icon and decides whether a name
     * click follows or unfollows.
     */
    private boolean                               attention;
    private int                                   reportType; //报告类型 1:考试报告 2：作业报告
    private String                                examNo;//考试编号
    private int                                   subject;//科目
    /**
     * Classes offered by the group menu; replaced wholesale on each subject or group load, and its
     * first entry becomes the default class.
     */
    private List<ReportGroupItem>                 groupList = new ArrayList<>();
    /**
     * Ids the group menu shows as selected; choosing a single class resets it to just that id.
     */
    private List<Long>                            selectedGroupIds = new ArrayList<>();
    //key为GroupId，value为该班该科的首个学生
    private Map<Long, StudentInfoEntity>          studentInfoMap = new HashMap<>();
    /**
     * Only created for exam reports, so it stays null for homework and onExamReportLoaded checks
     * it before use.
     */
    private SimpleStudentReportAdapter            subjectAdapter;
    private ChooseGroupMenu                       groupMenu;
    private ChooseStudentMenu                     studentMenu;


    /**
     * No subject is stored here, so initView reads the default 0 for subject.
     */
    public static SimpleStudentReportFragment newInstance(int reportType, String examNo, long taskId) {
        SimpleStudentReportFragment fragment = new SimpleStudentReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putLong(KEY_TASK_ID, taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The extra subject is what the tv_card, tv_rate and tv_wrong branches of onClick forward to
     * openAnalysis.
     */
    public static SimpleStudentReportFragment newInstanceWithSubject(int reportType, String examNo, long taskId, int subject) {
        SimpleStudentReportFragment fragment = new SimpleStudentReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putInt(KEY_SUBJECT, subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding is cleared again in
        // onDestroyView.
        mBinding = FragmentSimpleStudentReportBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * Reattaches surviving presenters, reads the arguments into fields that loadData and the load
     * methods use, and for exam reports sets up the per-subject list.
     */
    @Override
    public void initView() {
        // Presenters kept from an earlier view are attached again to the new one.
        if (examReportPresenter != null) {
            examReportPresenter.attachView(this);
        }
        if(homeworkReportPresenter != null){
            homeworkReportPresenter.attachView(this);
        }
        if(studentListPresenter != null){
            studentListPresenter.attachView(this);
        }
        if(studentAnalysisPresenter != null){
            studentAnalysisPresenter.attachView(this);
        }
        // With no arguments or no host activity it returns early, leaving reportType at 0, which
        // loadData treats as homework.
        if(getArguments() == null || getHostActivity() == null){
            return;
        }
        reportType = getArguments().getInt(KEY_REPORT_TYPE);
        examNo = getArguments().getString(KEY_EXAM_NO);
        taskId = getArguments().getLong(KEY_TASK_ID);
        subject = getArguments().getInt(KEY_SUBJECT);
        // Only exam reports show a per-subject list; the homework layout has none.
        if(reportType == 1){
            mBinding.rvSubject.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.rvSubject.setLayoutManager(linearLayoutManager);
            HorizontalDividerItemDecoration hDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getHostActivity()).color(ContextCompat.getColor(getHostActivity(), R.color.divider)).build();
            mBinding.rvSubject.addItemDecoration(hDividerItemDecoration);
            // Starts empty; onExamReportLoaded fills it with the student's subject scores.
            subjectAdapter = new SimpleStudentReportAdapter(null);
            mBinding.rvSubject.setAdapter(subjectAdapter);
            // With nested scrolling off, the list does not take nested scrolls and moves with its
            // enclosing layout.
            mBinding.rvSubject.setNestedScrollingEnabled(false);
            // Row clicks use that row's own taskId and subjectId rather than the fragment fields;
            // tv_card opens analysis tab 0, tv_rate tab 1 and tv_wrong tab 2.
            mBinding.rvSubject.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int vId = view.getId();
                    Bundle bundle = new Bundle();
                    long taskId = subjectAdapter.getItem(position).getTaskId();
                    int subject = subjectAdapter.getItem(position).getSubjectId();
                    if(vId == R.id.tv_card){
                        openAnalysis(bundle, taskId, subject, 0);
                    }else if(vId == R.id.tv_rate){
                        openAnalysis(bundle, taskId, subject, 1);
                    }else if(vId == R.id.tv_wrong){
                        openAnalysis(bundle, taskId, subject, 2);
                    }
                }
            });
        }
    }

    /**
     * Creates any missing presenter, then shows the loading layout and starts the first step of
     * the load chain for the current report type.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (examReportPresenter == null) {
            examReportPresenter = new ExamReportPresenter();
            examReportPresenter.attachView(this);
        }
        if(homeworkReportPresenter == null){
            // The homework presenter is bound to the logged-in user's id, taken from stored
            // preferences.
            long userId = PrefsManager.getInstance().getUserInfo().getUserId();
            homeworkReportPresenter = new HomeworkReportPresenter(userId);
            homeworkReportPresenter.attachView(this);
        }
        if(studentListPresenter == null){
            studentListPresenter = new StudentListPresenter();
            studentListPresenter.attachView(this);
        }
        if(studentAnalysisPresenter == null){
            studentAnalysisPresenter = new StudentAnalysisPresenter();
            studentAnalysisPresenter.attachView(this);
        }
        showLoadingLayout();
        if(reportType == 1){
            mBinding.llExamReport.setVisibility(View.VISIBLE);
            mBinding.llHomeworkReport.setVisibility(View.GONE);
            // Loads the exam's subjects with both flags false; the result arrives in
            // onReportSubjectsLoaded or onReportSubjectsError.
            examReportPresenter.loadReportSubjects(examNo, false, false);
        }else{
            mBinding.llExamReport.setVisibility(View.GONE);
            mBinding.llHomeworkReport.setVisibility(View.VISIBLE);
            // Loads the homework's classes by task id; the result arrives in onGroupsLoaded or
            // onHomeworkReportError.
            homeworkReportPresenter.loadGroups(taskId, false);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * Last step of the exam chain: fills the description and header, then hands the per-subject
     * scores to the list when it exists.
     */
    @Override
    public void onExamReportLoaded(StudentExamReportEntity entity) {
        showContentLayout();
        showExamDescription(entity);
        updateHeader();
        List<StudentExamReportEntity.SubjectScoreEntity> subjectScoreList = entity.getSubjectScores();
        if(subjectAdapter != null){
            subjectAdapter.setNewData(subjectScoreList);
        }
    }

    /**
     * Homework counterpart of onExamReportLoaded; there is no subject list to fill.
     */
    @Override
    public void onHomeworkReportLoaded(StudentSimpleReportEntity entity) {
        showContentLayout();
        showHomeworkDescription(entity);
        updateHeader();
    }

    /**
     * Builds the exam sentence from formatted scores, the class label and the subject count, then
     * enlarges and colours the student's score inside it.
     */
    private void showExamDescription(StudentExamReportEntity entity){
        if(getHostActivity() == null){
            return;
        }
        int totalCount = entity.getTotalStudentCount();
        String totalScore = ImageLoader.formatScore(entity.getTotalScore());
        String studentScore = ImageLoader.formatScore(entity.getStudentScore());
        String gradeAvgScore = ImageLoader.formatScore(entity.getGradeAverage());
        String groupAverage = ImageLoader.formatScore(entity.getGroupAverage());
        // The subject count is the number of subject score entries in this report.
        int subjectNumbers = entity.getSubjectScores().size();
        String groupNameTip = "";
        // getString needs an attached fragment, so the label stays empty when the fragment is not
        // added.
        if(majorId == 0){
            if(isAdded()){
                groupNameTip =getString(R.string.grade);
            }
        }else if(majorId == 1){
            if(isAdded()){
                groupNameTip =getString(R.string.text_art_group);
            }
        }else if(majorId == 2){
            if(isAdded()){
                groupNameTip =getString(R.string.text_science_group);
            }
        }
        String examDes = getString(R.string.text_student_report_exam_des, totalScore, groupNameTip, totalCount, gradeAvgScore, groupAverage, subjectNumbers, studentScore);
        // The highlighted span ends two characters before the end of the text and covers the score
        // plus the two characters before it. For example, with a 40-character text and score
        // "95.5", the span is start = 40-2-4-2 = 32 and end = 38.
        int startIndex = examDes.length() - 2 - studentScore.length() - 2;
        int endIndex = examDes.length() - 2;
        int color = ContextCompat.getColor(getHostActivity(), R.color.orange_light1);
        // 16dp converted to pixels for the highlighted part.
        int textSize = DensityUtils.dp2px(getHostActivity(), 16f);
        ImageLoader.setSpanColorAndSize(mBinding.layoutHeader.tvReportDes, examDes, color, textSize, startIndex, endIndex);

    }

    /**
     * Same as showExamDescription, but it counts attending students, has no subject count and uses
     * the homework string.
     */
    private void showHomeworkDescription(StudentSimpleReportEntity entity){
        if(getHostActivity() == null){
            return;
        }
        int totalCount = entity.getAttendStudentNum();
        String fullScore = ImageLoader.formatScore(entity.getTotalScore());
        String studentScore = ImageLoader.formatScore(entity.getStudentScore());
        String gradeAvgScore = ImageLoader.formatScore(entity.getGradeAverage());
        String groupAverage = ImageLoader.formatScore(entity.getGroupAverage());
        String groupNameTip = "";
        if(majorId == 0){
            if(isAdded()){
                groupNameTip =getString(R.string.grade);
            }
        }else if(majorId == 1){
            if(isAdded()){
                groupNameTip =getString(R.string.text_art_group);
            }
        }else if(majorId == 2){
            if(isAdded()){
                groupNameTip =getString(R.string.text_science_group);
            }
        }
        String homeworkDes = getString(R.string.text_student_report_homework_des, fullScore, groupNameTip, totalCount, gradeAvgScore, groupAverage, studentScore);
        // Same span arithmetic as the exam text: the score plus the two characters before it,
        // ending two characters from the end.
        int startIndex = homeworkDes.length() - 2 - studentScore.length() - 2;
        int endIndex = homeworkDes.length() - 2;
        int color = ContextCompat.getColor(getHostActivity(), R.color.orange_light1);
        int textSize = DensityUtils.dp2px(getHostActivity(), 16f);
        ImageLoader.setSpanColorAndSize(mBinding.layoutHeader.tvReportDes, homeworkDes, color, textSize, startIndex, endIndex);
    }


    /**
     * Sets the follow icon from attention, writes the name-and-number title with the name
     * coloured, and copies the name into the summary block.
     */
    private void updateHeader(){
        if (attention) {
            mBinding.layoutHeader.tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
        }else{
            mBinding.layoutHeader.tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_un_favorite, 0, 0, 0);
        }
        if(mBinding.layoutHeader.tvName != null && isAdded()){
            String nameAndNo = getString(R.string.text_student_report_title, studentName, studentNo);
            if (getHostActivity() != null && studentName != null) {
                int color = ContextCompat.getColor(getHostActivity(), R.color.blue_color_selector);
                int startIndex = 0;
                // Colours the first studentName.length() characters; for the name "Li" the span is
                // [0, 2), so the title text is expected to begin with the name.
                int endIndex = studentName.length();
                ImageLoader.setSpanColor(mBinding.layoutHeader.tvName, nameAndNo, color, startIndex, endIndex);
            }
        }
        mBinding.layoutSummary.tvStudentName.setText(studentName);
    }

    // 汇总各科目下 groupId 大于 0 的班级，去重
    private List<ReportGroupItem> buildGroupList(List<ReportSubjectEntity.SubjectAndMajorEntity> groups){
        // Order follows first appearance across subjects, and contains relies on ReportGroupItem
        // equality, so equal items met in a later subject are dropped.
        List<ReportGroupItem> groupList = new ArrayList<>();
        for(ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity : groups){
            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupEntities = subjectAndMajorEntity.getGroupList();
            if(groupEntities != null){
                for(ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : groupEntities){
                    if(groupEntity.getGroupId() > 0){
                        ReportGroupItem reportGroupItem = new ReportGroupItem();
                        reportGroupItem.setGroupId(groupEntity.getGroupId());
                        reportGroupItem.setGroupName(groupEntity.getGroupName());
                        reportGroupItem.setMajorId(groupEntity.getMajorId());
                        reportGroupItem.setTaskId(groupEntity.getTaskId());
                        if(!groupList.contains(reportGroupItem)){
                            groupList.add(reportGroupItem);
                        }
                    }
                }
            }
        }
        return groupList;
    }

    /**
     * Takes the first class from the flattened list along with its own taskId, since each exam
     * class carries one. If no class has a positive id, nothing further is loaded.
     */
    @Override
    public void onReportSubjectsLoaded(List<ReportSubjectEntity.SubjectAndMajorEntity> subjectAndMajorList) {
        groupList = buildGroupList(subjectAndMajorList);
        if(groupList.size() > 0){
            taskId = groupList.get(0).getTaskId();
            groupId = groupList.get(0).getGroupId();
            majorId = groupList.get(0).getMajorId();
            groupName = groupList.get(0).getGroupName();
            // Appended, not reset, so the group menu marks this class as chosen.
            selectedGroupIds.add(groupId);
            mBinding.tvGroupName.setText(groupName);
            // A cached class restores only the student id and name; studentNo and attention keep
            // their current values.
            if(studentInfoMap.containsKey(groupId)){
                StudentInfoEntity studentInfo = studentInfoMap.get(groupId);
                if(studentInfo != null){
                    studentId = studentInfo.getStudentId();
                    studentName = studentInfo.getStudentName();
                    loadStudentReport();
                }
            }else{
                loadStudentList();
            }
        }
    }

    /**
     * Homework classes take the fragment's taskId, so a class picked from the group menu hands the
     * same task back through onGroupSelected.
     */
    @Override
    public void onGroupsLoaded(List<ReportGroupItem> groups) {
        groupList = groups;
        for(ReportGroupItem reportGroupItem : groupList){
            reportGroupItem.setTaskId(this.taskId);
        }
        groupId = groupList.get(0).getGroupId();
        majorId = groupList.get(0).getMajorId();
        groupName = groupList.get(0).getGroupName();
        selectedGroupIds.add(groupId);
        mBinding.tvGroupName.setText(groupName);
        //如果不为空，从上次切换班级中取
        if(studentInfoMap.containsKey(groupId)){
            StudentInfoEntity studentInfo = studentInfoMap.get(groupId);
            if(studentInfo != null){
                studentId = studentInfo.getStudentId();
                studentName = studentInfo.getStudentName();
                loadStudentReport();
            }
        }else{
            loadStudentList();
        }
    }

    /**
     * The first student in the list becomes the default and is cached under the groupId that was
     * current when the list was requested, then that student's report is loaded.
     */
    @Override
    public void onStudentInfoLoaded(List<StudentInfoEntity> studentList) {
        StudentInfoEntity studentInfo = studentList.get(0);
        studentInfoMap.put(groupId, studentInfo);
        studentId = studentInfo.getStudentId();
        studentName = studentInfo.getStudentName();
        studentNo = studentInfo.getStudentNo();
        attention = studentInfo.isAttention();
        loadStudentReport();
    }

    /**
     * Turns following on, redraws the header icon and, when attached, shows the local success text
     * in place of the server message.
     */
    @Override
    public void onAttendSuccess(String msg) {
        hideLoading();
        attention = true;
        if(isAdded()){
            updateHeader();
            msg = getString(R.string.text_attend_success_tips);
        }
        showToast(msg);
    }

    /**
     * Only the server message is shown; attention is unchanged, so the icon keeps its old state.
     */
    @Override
    public void onAttendFail(String msg) {
        hideLoading();
        showToast(msg);
    }

    /**
     * Mirror of onAttendSuccess: turns following off and shows the local cancel text when
     * attached.
     */
    @Override
    public void onCancelAttendSuccess(String msg) {
        hideLoading();
        attention = false;
        if(isAdded()){
            updateHeader();
            msg = getString(R.string.text_cancel_attend_success_tips);
        }
        showToast(msg);
    }

    @Override
    public void onCancelAttendFail(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onSubjectChanged(int subjectId) {

    }


    /**
     * Retry restarts the exam chain from subject loading rather than from the student report.
     */
    @Override
    public void onExamReportError(String msg) {
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                examReportPresenter.loadReportSubjects(examNo, false, false);
            }
        });
    }

    @Override
    public void onReportSubjectsError(String msg) {
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                examReportPresenter.loadReportSubjects(examNo, false, false);
            }
        });
    }

    /**
     * Retry reloads the homework classes, restarting the whole homework chain.
     */
    @Override
    public void onHomeworkReportError(String msg) {
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                homeworkReportPresenter.loadGroups(taskId, false);
            }
        });
    }
    /**
     * Retry reloads the student list for the current class only.
     */
    @Override
    public void onGroupLoadError(String msg) {
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                loadStudentList();
            }
        });
    }

    /**
     * When attached, the local no-student text replaces the server message; retry asks for the
     * class's student list again.
     */
    @Override
    public void onNoStudent(String msg) {
        if(isAdded()){
            msg = getString(R.string.text_no_student);
        }
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                loadStudentList();
            }
        });
    }

    /**
     * Retry goes straight to the student report with the current ids.
     */
    @Override
    public void onStudentInfoError(String msg) {
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                loadStudentReport();
            }
        });
    }

    @Override
    public void onStudentReportError(String msg) {
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                loadStudentReport();
            }
        });
    }

    /**
     * Area the base class switches between content, loading and error states.
     */
    @Override
    public View getContentView() {
        return mBinding.layoutContent;
    }

    /**
     * On rotation, resizes whichever menu is open, preferring the student menu, to a 240dp width
     * and a height of screen minus status bar minus two 40dp bars. At 3x density, with a 1920px
     * screen and a 60px status bar, that is 1920-60-120-120 = 1620px.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(studentMenu != null && studentMenu.isShowing()){
            int width = DensityUtils.dp2px(getHostActivity(), 240f);
            int paddingTop = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity()) - DensityUtils.dp2px(getHostActivity(), 40f) - DensityUtils.dp2px(getHostActivity(), 40f);
            studentMenu.resize(width, paddingTop);
        }else if(groupMenu != null && groupMenu.isShowing()){
            int width = DensityUtils.dp2px(getHostActivity(), 240f);
            int paddingTop = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity()) - DensityUtils.dp2px(getHostActivity(), 40f) - DensityUtils.dp2px(getHostActivity(), 40f);
            groupMenu.resize(width, paddingTop);
        }

    }

    /**
     * Exam reports also send the exam number; homework reports are scoped by task, class and
     * student only.
     */
    public void loadStudentReport(){
        if(reportType == 1){
            studentAnalysisPresenter.loadExamStudentReport(examNo, taskId, groupId, studentId);
        }else{
            studentAnalysisPresenter.loadHomeworkStudentReport(taskId, groupId, studentId);
        }
    }

    /**
     * For homework the task id, written as a string, fills the slot where exams pass the exam
     * number.
     */
    public void loadStudentList(){
        if(reportType == 1){
            studentListPresenter.loadStudentList(reportType, examNo, taskId, groupId);
        }else{
            String targetId = String.valueOf(taskId);
            studentListPresenter.loadStudentList(reportType, targetId, taskId, groupId);
        }
    }

    /**
     * Handles the ButterKnife-bound clicks: the class and student pickers, the more menu, the
     * class-average tip and the follow toggle on the name.
     */
    @OnClick({R.id.ll_choose_group, R.id.tv_more, R.id.ll_choose_student, R.id.ll_group_avg, R.id.tv_name})
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.ll_choose_group) {
            showGroupMenu(v);
        }  else if (vId == R.id.tv_more) {
            showMoreMenu();
        } else if (vId == R.id.ll_choose_student) {
            showStudentMenu(v);
        } else if(vId == R.id.ll_group_avg){
            String tips = getString(R.string.text_group_avg_score_tips);
            new TipPopupWindow(tips).show(mBinding.layoutSummary.ivGroupAvgTips);
        } else if(vId == R.id.tv_name){
            // Shows loading until one of the attend or cancel callbacks hides it; the presenter
            // call is chosen by both the follow state and the report type.
            showLoading();
            long userId = UserSession.getInstance().getUserId();
            if(attention){
                if(reportType == 1){
                    studentAnalysisPresenter.cancelAttendExamStudent(userId, studentId);
                }else{
                    studentAnalysisPresenter.cancelAttendHomeworkStudent(userId, studentId);
                }
            }else{
                if(reportType == 1){
                    studentAnalysisPresenter.attendExamStudent(userId, studentId);
                }else{
                    studentAnalysisPresenter.attendHomeworkStudent(userId, studentId);
                }
            }
        } else if(vId == R.id.tv_card){
            Bundle bundle = new Bundle();
            openAnalysis(bundle, taskId, subject, 0);
        } else if(vId == R.id.tv_rate){
            Bundle bundle = new Bundle();
            openAnalysis(bundle, taskId, subject, 1);
        } else if(vId == R.id.tv_wrong){
            Bundle bundle = new Bundle();
            openAnalysis(bundle, taskId, subject, 2);
        }
    }

    /**
     * Packs the current class, student and tab position into the bundle; isHomework is true only
     * for reportType 2.
     */
    public void openAnalysis(Bundle bundle, long taskId, int subject, int type){
        bundle.putLong("taskId", taskId);
        bundle.putInt("subject", subject);
        bundle.putLong("groupId", groupId);
        bundle.putLong("studentId", studentId);
        bundle.putString("studentName", studentName);
        bundle.putInt("position", type);
        bundle.putBoolean("isHomework", reportType == 2);
        startActivity(SimpleStudentReportAnalysisActivity.class, bundle);
    }

    /**
     * The menu is made once and reused, and a click while it is open is ignored. The mask and
     * arrow are shown after the menu and undone in onDismiss.
     */
    public void showGroupMenu(View view){
        if(groupMenu == null){
            groupMenu = new ChooseGroupMenu();
        }
        if(groupMenu.isShowing()){
            return;
        }
        groupMenu.show(getHostActivity(), 1, groupList,
                selectedGroupIds, view, new ChooseGroupMenu.ChooseGroupListener() {
                    @Override
                    public void onGroupsSelected(List<Long> groupIds, List<String> groupNames) {
                        // The multi-select result is only stored; it does not reload anything.
                        selectedGroupIds = groupIds;
                    }

                    @Override
                    public void onGroupSelected(long taskId, int majorId, long groupId, String groupName) {
                        SimpleStudentReportFragment.this.taskId = taskId;
                        SimpleStudentReportFragment.this.majorId = majorId;
                        selectedGroupIds.clear();
                        SimpleStudentReportFragment.this.groupId = groupId;
                        SimpleStudentReportFragment.this.groupName = groupName;
                        mBinding.tvGroupName.setText(SimpleStudentReportFragment.this.groupName);
                        selectedGroupIds.add(groupId);
                        switchGroup(SimpleStudentReportFragment.this.taskId, SimpleStudentReportFragment.this.majorId, groupId);
                    }

                    @Override
                    public void onDismiss() {
                        PopupMaskHelper.hideMask(mBinding.viewMask);
                        PopupMaskHelper.collapseArrow(getHostActivity(), mBinding.ivGroupArrow);
                    }
                });
        PopupMaskHelper.showMask(mBinding.viewMask);
        PopupMaskHelper.expandArrow(getHostActivity(), mBinding.ivGroupArrow);
    }

    /**
     * Uses the cached first student of the class if present, otherwise fetches the class list;
     * both paths show the loading layout first.
     */
    public void switchGroup(long taskId, int majorId, long groupId){
        this.taskId = taskId;
        this.majorId = majorId;
        this.groupId = groupId;
        if(studentInfoMap.containsKey(groupId)){
            StudentInfoEntity studentInfo = studentInfoMap.get(this.groupId);
            if(studentInfo != null){
                studentId = studentInfo.getStudentId();
                studentName = studentInfo.getStudentName();
                showLoadingLayout();
                loadStudentReport();
            }
        }else{
            showLoadingLayout();
            loadStudentList();
        }
    }

    /**
     * Passes the current report, class and student so the menu can list that class's students and
     * mark the one shown.
     */
    public void showStudentMenu(View view){
        if(studentMenu == null){
            studentMenu = new ChooseStudentMenu();
        }
        if(studentMenu.isShowing()){
            return;
        }
        studentMenu.show(getHostActivity(), view, reportType, examNo, taskId, groupId, studentId, new ChooseStudentMenu.ChooseStudentListener() {
            @Override
            public void onStudentSelected(long studentId, String stu, String zkzh, boolean attend) {
                SimpleStudentReportFragment.this.studentId = studentId;
                studentName = stu;
                switchStudent(SimpleStudentReportFragment.this.studentId, SimpleStudentReportFragment.this.studentName, zkzh, attend);
            }

            @Override
            public void onDismiss() {
                PopupMaskHelper.hideMask(mBinding.viewMask);
                PopupMaskHelper.collapseArrow(getHostActivity(), mBinding.ivStudentArrow);
            }
        });
        PopupMaskHelper.showMask(mBinding.viewMask);
        PopupMaskHelper.expandArrow(getHostActivity(), mBinding.ivStudentArrow);
    }

    /**
     * This does not update studentInfoMap, so returning to this class later restores the class's
     * first student, not this one.
     */
    public void switchStudent(long studentId, String studentName, String studentNo, boolean attend){
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentNo = studentNo;
        attention = attend;
        showLoadingLayout();
        loadStudentReport();
    }

    /**
     * A new menu is built on every click; publish, recommend and retest are handed to the host
     * SimpleReportActivity with the current ids.
     */
    public void showMoreMenu(){
        ReportMoreMenu moreMenu = new ReportMoreMenu();
        moreMenu.show(getHostActivity(), 2, 0, mBinding.tvMore);
        moreMenu.setListener(new ReportMoreMenu.Listener() {
            @Override
            public void onViewDetailReport() {
            }

            @Override
            public void onPublishScore() {
                if(getHostActivity() != null){
                    ((SimpleReportActivity)getHostActivity()).publishScore(taskId, groupId);
                }
            }

            @Override
            public void onRecount() {
            }

            @Override
            public void onExport() {
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_REPORT_TYPE, reportType);
                bundle.putString(KEY_EXAM_NO, examNo);
                bundle.putLong(KEY_TASK_ID, taskId);
                startActivity(ExportSimpleReportActivity.class, bundle);
            }

            @Override
            public void onFillVolunteer() {
            }

            @Override
            public void onPersonalRecommend() {
                if(getHostActivity() != null){
                    ((SimpleReportActivity)getHostActivity()).showPersonalRecommend(taskId, groupId, studentId);
                }

            }

            @Override
            public void onRetest() {
                if(getHostActivity() != null){
                    ((SimpleReportActivity)getHostActivity()).retest(taskId, groupId);
                }

            }

            @Override
            public void onTempSummary() {

            }

            @Override
            public void onCreateAnalysisTask() {
            }

            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * The presenters are created in loadData, so injected ones are ignored.
     */
    @Override
    public void setStudentListPresenter(StudentListContract.Presenter presenter) {

    }

    @Override
    public void setStudentAnalysisPresenter(StudentAnalysisContract.Presenter presenter) {

    }

    /**
     * Detaches and nulls every presenter, so a later loadData would build fresh ones.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (examReportPresenter != null) {
            examReportPresenter.detachView();
            examReportPresenter = null;
        }
        if(homeworkReportPresenter != null){
            homeworkReportPresenter.detachView();
            homeworkReportPresenter = null;
        }
        if(studentListPresenter != null){
            studentListPresenter.detachView();
            studentListPresenter = null;
        }
        if(studentAnalysisPresenter != null){
            studentAnalysisPresenter.detachView();
            studentAnalysisPresenter = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters are detached with the view; initView attaches them again to a new view.
        if (examReportPresenter != null) {
            examReportPresenter.detachView();
        }
        if(homeworkReportPresenter != null){
            homeworkReportPresenter.detachView();
        }
        if(studentListPresenter != null){
            studentListPresenter.detachView();
        }
        if(studentAnalysisPresenter != null){
            studentAnalysisPresenter.detachView();
        }
        // The view is gone, so the binding is dropped; onCreateView inflates a new one.
        mBinding = null;
    }
}
