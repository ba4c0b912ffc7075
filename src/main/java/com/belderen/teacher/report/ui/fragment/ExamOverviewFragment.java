/*
 * Shows the statistics report for one exam as a scrolling page. The page has a per-subject
 * overview, a score-level breakdown, knowledge-point, question-type and unscored-question
 * statistics, a radar chart comparing class score rates, rank-group match counts and a
 * student-group analysis. The Bundle arguments are read in initView, which derives reportType;
 * every section is then shown, hidden or sized according to that type. The presenter answers
 * through onGradeExamReportLoaded, onOverviewLoaded and onGroupStudentAnalysisLoaded. Each
 * callback first writes its lists into the shared ReportDataSource singleton, then refreshes the
 * pagers and fixes their heights in posted runnables. Activity results and bus events change the
 * comparison settings and trigger partial or full reloads.
 */
package com.belderen.teacher.report.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.fangxu.allangleexpandablebutton.ButtonData;
import com.fangxu.allangleexpandablebutton.ButtonEventListener;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.component.prefs.AppPrefs;
import com.belderen.teacher.mvp.contract.ReportContract;
import com.belderen.teacher.mvp.event.AttendChangedEvent;
import com.belderen.teacher.mvp.event.GlobalConfigEvent;
import com.belderen.teacher.mvp.event.RefreshRankGroupEvent;
import com.belderen.teacher.mvp.event.ScoreDistributionRefreshEvent;
import com.belderen.teacher.mvp.presenter.ReportPresenterImpl;
import com.belderen.teacher.report.datasource.GroupInfo;
import com.belderen.teacher.report.datasource.SubjectInfo;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.ChartHelper;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity;
import com.belderen.teacher.report.entity.GroupSubjectListEntity;
import com.belderen.teacher.report.entity.ReportOverviewEntity;
import com.belderen.teacher.report.ui.activity.CustomBestAndPassRateActivity;
import com.belderen.teacher.report.ui.activity.CustomExportReportActivity;
import com.belderen.teacher.report.ui.activity.CustomGlobalConfigActivity;
import com.belderen.teacher.report.ui.activity.CustomRankGroupActivity;
import com.belderen.teacher.report.ui.activity.CustomSubjectStudentBorderActivity;
import com.belderen.teacher.report.ui.activity.ExamStudentGroupAnalysisActivity;
import com.belderen.teacher.report.ui.activity.KnowledgeScoreStatDetailActivity;
import com.belderen.teacher.report.ui.activity.MatchNumStatDetailActivity;
import com.belderen.teacher.report.ui.activity.PaperGroupsActivity;
import com.belderen.teacher.report.ui.activity.PreviousExamActivity;
import com.belderen.teacher.report.ui.activity.QuestionNoScoreStatDetailActivity;
import com.belderen.teacher.report.ui.activity.QuestionTypeScoreStatDetailActivity;
import com.belderen.teacher.report.ui.adapter.ClassNameAdapter;
import com.belderen.teacher.report.ui.dialog.AbsentStudentDialog;
import com.belderen.teacher.utils.CollectionUtils;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.popupwindow.TipPopupWindow;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b>考试报告统计概览
 */
public class ExamOverviewFragment extends BaseFragment implements ReportContract.ReportView {

    /**
     * Keys under which newInstance stores each argument and initView reads it back. Both sides
     * must use the same key and the same type (long, int, String or parcelable list), or initView
     * gets the type's default value.
     */
    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_EXAM_TITLE = "examTitle";
    private static final String ARG_MAJOR_ID = "majorId";
    private static final String ARG_GRADE_ID = "gradeId";
    private static final String ARG_SUBJECT_ID = "subjectId";
    private static final String ARG_SUBJECT_NAME = "subjectName";
    private static final String ARG_GROUP_ID = "groupId";
    /**
     * 科目列表
     */
    private static final String ARG_SUBJECT_INFOS = "subjectInfos";
    /**
     * 班级列表
     */
    private static final String ARG_GROUP_INFOS = "groupInfos";

    /**
     * Number of cells per row in the match-number grid. The match-number height calculation
     * divides a segment count by this value and rounds up, so 15 segments give 3 rows. The
     * class-name grid in initClassNameList uses its own literal 7 rather than this constant.
     */
    private static final int GRID_SPAN_COUNT = 7;

    /**
     * Request codes that onActivityResult matches to decide how much to reload. 101 replaces the
     * comparison classes and reloads everything; 102 reloads only the overview; 103 and 104 reload
     * only the student-group analysis; 105 reloads everything.
     */
    private static final int REQUEST_PAPER_GROUPS = 101;
    private static final int REQUEST_BEST_PASS_RATE = 102;
    private static final int REQUEST_RANK_GROUP = 103;
    private static final int REQUEST_PREVIOUS_EXAM = 104;
    private static final int REQUEST_GLOBAL_CONFIG = 105;

    /**
     * The expandable action button whose entries are built in initExpandableButton. Its click
     * indices 1 to 3 map to export, class comparison and global settings.
     */
    @BindView(R.id.button_expandable)
    AllAngleExpandableButton mExpandableButton;
    /**
     * The outer scroll view, handed to the base class through getScrollContainer.
     */
    @BindView(R.id.nsv_container)
    NestedScrollView mViewPagerScroller;

    /**
     * Subject tabs above the overview pager. They are hidden when the overview holds one subject
     * or none, and filled with subject names otherwise.
     */
    @BindView(R.id.tab_layout_overview)
    SegmentTabLayout mTabLayoutOverview;
    @BindView(R.id.view_pager_overview)
    ViewPager mViewPagerOverview;
    /**
     * Radar chart of subject score rates for the checked classes. It is only set up for report
     * types 1 and 3, and its data is rebuilt in updateRadarChartData.
     */
    @BindView(R.id.radar_chart)
    RadarChart mRadarChart;
    /**
     * Grid of class chips. The user taps chips to pick which classes appear on the radar chart.
     * Its adapter exists only for report types 1 and 3.
     */
    @BindView(R.id.recycler_view_class_name)
    RecyclerView mRecyclerViewClassName;

    /**
     * The ViewPager fields below are given explicit heights in posted runnables instead of
     * wrapping their content. Each runnable checks its field for null before touching the layout
     * params.
     */
    @BindView(R.id.view_pager_score_distribution)
    ViewPager mViewPagerScoreDistribution;

    @BindView(R.id.view_pager_knowledge_score)
    ViewPager mViewPagerKnowledgeScore;

    @BindView(R.id.view_pager_question_type_score)
    ViewPager mViewPagerQuestionTypeScore;

    @BindView(R.id.view_pager_question_no_score)
    ViewPager mViewPagerQuestionNoScore;

    /**
     * Labels under the radar chart, toggled by updateGroupLabels. mTvGradeName is for the entry
     * with id -1, mTvGroupName is for a real class (id > 0), and mTvContrastGroup is for any other
     * id.
     */
    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;
    @BindView(R.id.tv_contrast_group)
    TextView mTvContrastGroup;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;

    /**
     * Tabs and pager for the student-group analysis. They show two pages when stage is 2 and three
     * otherwise. The selected page index is kept in studentGroupPosition.
     */
    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayoutStudentGroupAnalysis;
    @BindView(R.id.view_pager)
    MultiTouchViewPager mViewPagerStudentGroupAnalysis;

    /**
     * 概览Tab学生数、参考数以及未参考
     */
    @BindView(R.id.tv_test_number_tips)
    TextView mTvTestNumberTips;
    /**
     * 关注学生的说明
     */
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    /**
     * 自定义优良率、及格率
     */
    @BindView(R.id.tv_custom_best_pass_rate)
    TextView mTvCustomBestPassRate;

    /**
     * Subject tabs for the four per-subject sections. Each is hidden when its list has at most one
     * subject.
     */
    @BindView(R.id.tab_layout_score_distribution)
    SegmentTabLayout mTabLayoutScoreDistribution;
    @BindView(R.id.tab_layout_knowledge_score)
    SegmentTabLayout mTabLayoutKnowledgeScore;
    @BindView(R.id.tab_layout_question_type_score)
    SegmentTabLayout mTabLayoutQuestionTypeScore;
    @BindView(R.id.tab_layout_question_no_score)
    SegmentTabLayout mTabLayoutQuestionNoScore;

    /**
     * Section containers. The knowledge, question-type and unscored-question containers are shown
     * only for report types 2 and 4, and the subject-contrast container only for types 1 and 3.
     */
    @BindView(R.id.ll_subject_score_contrast)
    LinearLayout mLlSubjectScoreContrast;
    @BindView(R.id.ll_knowledge_score_stat)
    LinearLayout mLlKnowledgeScoreStat;
    @BindView(R.id.ll_question_type_score_stat)
    LinearLayout mLlQuestionTypeScoreStat;
    @BindView(R.id.ll_question_no_score_stat)
    LinearLayout mLlQuestionNoScoreStat;
    /**
     * 匹配科目的人数匹配情况
     */
    @BindView(R.id.tab_layout_match_num)
    SegmentTabLayout mTabLayoutMatchNum;
    /**
     * 人数匹配
     */
    @BindView(R.id.view_pager_match_num)
    ViewPager mViewPagerMatchNum;
    /**
     * 关注学生设置
     */
    @BindView(R.id.tv_student_group_setting)
    TextView mTvStudentGroupSetting;

    /**
     * Copies of the fragment arguments, filled in initView. They are passed on to child pages and
     * launched activities, and used as presenter parameters.
     */
    private long taskId;
    private String examNo;
    private String examTitle;
    private int majorId;
    private int gradeId;
    /**
     * A value of 0 or less means no subject was chosen; initReportType uses this to pick the
     * report type.
     */
    private int subjectId;
    private String subjectName;
    /**
     * A value of 0 or less means no class was chosen. The value is sent unchanged to every
     * presenter load call.
     */
    private long groupId;
    /**
     * Taken from the loaded grade report and 0 until then. A value of 2 selects the two-page
     * student-group layout, the alternative tip text and the alternative setting-button labels;
     * any other value selects the three-page layout.
     */
    private int stage;

    /**
     * Passed on unchanged to the export, previous-exam and comparison screens.
     */
    private ArrayList<SubjectInfo> subjectInfos;
    private ArrayList<GroupInfo> groupInfos;

    /**
     * 对比考试的考试编号
     */
    private ArrayList<String> compareExamNos;
    /**
     * 对比考试的类型
     */
    private int examType = -1;
    /**
     * 对比班级的id
     */
    private List<Long> selectedGroupIds;
    /**
     * 对比考试的科目
     */
    private ArrayList<Integer> subjectCodes;
    /**
     * 对比考试的开始时间
     */
    private long beginDate = -1L;
    /**
     * 对比考试的结束时间
     */
    private long endDate = -1L;


    /**
     * 报告展示类型，1、未点班级，无已选科目，全年级信息。2、未点班级，有已选科目，某个科目相关的信息。3、点了班级，无已选科目，只展示班级。
     * 4、点了班级，有已选科目，展示班级以及某个科目相关的信息。
     */
    private int reportType;
    /**
     * 当前单选的班级id
     */
    private long selectedGroupId;

    /**
     * Created in onCreate or in onFirstLoad, whichever runs first; the null check in each prevents
     * a second instance. Detached and set to null in onDestroy.
     */
    private ReportContract.ReportPresenter presenter;

    /**
     * Process-wide singleton shared with the detail pages. This fragment writes each loaded list
     * into it, and calls clear() on it in onDestroy.
     */
    private ReportDataSource reportDataSource;

    /**
     * Stays null until the first grade report arrives. The match-number detail click does nothing
     * until then.
     */
    private GradeExamReportEntity gradeReport;
    /**
     * Each adapter's items are replaced by reference through setItems. All adapters return
     * POSITION_NONE, so notifyDataSetChanged rebuilds every page.
     */
    private ClassNameAdapter classNameAdapter;
    private OverviewPagerAdapter overviewAdapter;
    private ScoreDistributionPagerAdapter scoreDistributionAdapter;
    private KnowledgeScorePagerAdapter knowledgeScoreAdapter;
    private QuestionTypePagerAdapter questionTypeScoreAdapter;
    private QuestionNoScorePagerAdapter questionNoScoreAdapter;
    /**
     * Built again in initStudentGroupPager after each grade report, because its titles depend on
     * stage.
     */
    private StudentGroupPagerAdapter studentGroupAdapter;
    /**
     * 人数匹配
     */
    private MatchNumPagerAdapter matchNumAdapter;


    /**
     * The class entries whose chips are checked, in adapter order. These are the same objects held
     * by classNameAdapter, so setCheck on either side shows up in both. The list drives the
     * labels, the radar datasets and the tooltip text.
     */
    private List<GroupSubjectListEntity> checkedGroups;

    /**
     * Taken from the overview response and passed into each overview page when the page is
     * created. A page built before the overview arrives gets null and false values; it picks up
     * the real values only when notifyDataSetChanged recreates it.
     */
    private String gradeName;
    private boolean showExcellentRate;
    private boolean showGoodRate;
    private boolean showPassRate;
    /**
     * Taken from the student-group analysis and passed into each match-number page when the page
     * is created.
     */
    private boolean exerciseComplete;

    /**
     * Index of the score-distribution page last selected by swipe or tab.
     * adjustScoreDistributionHeight compares it with the adapter count and does nothing when it is
     * past the last page.
     */
    private int scoreDistributionPosition = 0;
    /**
     * Index of the current student-group page. onClick combines it with stage to decide what the
     * setting button does: in stage 2, index 0 is comparison; otherwise index 0 is the custom
     * border.
     */
    private int studentGroupPosition;

    /**
     * Packs all values into the argument Bundle, so they survive fragment re-creation by the
     * framework. Both lists travel as parcelable lists.
     */
    public static ExamOverviewFragment newInstance(long taskId, final String examNo, final String examTitle,
                                                   final int majorId, final int subjectId, final String subjectName, final long groupId,
                                                   final int gradeId,
                                                   ArrayList<SubjectInfo> subjectInfos,
                                                   ArrayList<GroupInfo> groupInfos) {
        ExamOverviewFragment fragment = new ExamOverviewFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_TASK_ID, taskId);
        args.putString(ARG_EXAM_NO, examNo);
        args.putString(ARG_EXAM_TITLE, examTitle);
        args.putInt(ARG_MAJOR_ID, majorId);
        args.putInt(ARG_SUBJECT_ID, subjectId);
        args.putString(ARG_SUBJECT_NAME, subjectName);
        args.putLong(ARG_GROUP_ID, groupId);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putParcelableArrayList(ARG_SUBJECT_INFOS, subjectInfos);
        args.putParcelableArrayList(ARG_GROUP_INFOS, groupInfos);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the main report for the current report type. It stores the lists in the shared data
     * source before refreshing each section. It then rebuilds the match-number and student-group
     * pagers and fires a separate student-group request, whose reply arrives in
     * onGroupStudentAnalysisLoaded.
     */
    @Override
    public void onGradeExamReportLoaded(final GradeExamReportEntity gradeReport) {
        dismissLoadingView();
        showContentView();

        ExamOverviewFragment.this.gradeReport = gradeReport;
        // stage must be assigned before initStudentGroupPager below, because that method picks the
        // tab array and the adapter titles from it.
        ExamOverviewFragment.this.stage = gradeReport.getStage();

        reportDataSource.setSubjectGroupStudentLevelList(gradeReport.getSubjectGroupStudentLevelList());
        reportDataSource.setSubjectKnowledgePoints(gradeReport.getSubjectKnowledgePoints());
        reportDataSource.setKnowledgeChart(gradeReport.getKnowledgeChart());

        reportDataSource.setSubjectExerciseTypes(gradeReport.getSubjectExerciseTypes());
        reportDataSource.setTypeChart(gradeReport.getTypeChart());

        reportDataSource.setSubjectExercises(gradeReport.getSubjectExercises());
        reportDataSource.setExerciseChart(gradeReport.getExerciseChart());

        // Does something only for report types 1 and 3. For the other types checkedGroups stays
        // empty and the radar chart is not touched.
        initCheckedGroups(gradeReport); //初始化班级选择
        // Calls size() without a null check, so the report is expected to always carry this list,
        // even if it is empty.
        updateScoreDistributionView(gradeReport.getSubjectGroupStudentLevelList()); //成绩分档
        updateKnowledgeScoreView(gradeReport.getSubjectKnowledgePoints()); //知识点得分率统计
        updateQuestionTypeScoreView(gradeReport.getSubjectExerciseTypes()); //题型得分统计
        updateQuestionNoScoreView(gradeReport.getSubjectExercises());//题目未得分明细统计

        // Creates a new match-number adapter on each report load, which drops the previous pages.
        // The adapter stays empty until the student-group reply fills it.
        initMatchNumPager();
        initStudentGroupPager();
        // The reply to this call fills the match-number and student-group sections. A failure
        // lands in onLoadFailed.
        loadStudentGroupAnalysis(); //获取关注学生界面数据
    }

    /**
     * Gives the base fragment the outer NestedScrollView as the scrolling view for this screen.
     */
    @Override
    public View getScrollContainer() {
        return mViewPagerScroller;
    }

    /**
     * Reply to loadOverview, which runs after every loadReportData and on its own after the
     * pass-rate settings screen returns OK.
     */
    @Override
    public void onOverviewLoaded(ReportOverviewEntity reportOverview) {
        showContentView();
        dismissLoadingView();

        // The overview list is stored before updateOverviewInfo runs, because the best/pass-rate
        // click later reads the first entry's subject id from the data source.
        reportDataSource.setOverviewInfos(reportOverview.getOverviewInfos());
        updateOverviewInfo(reportOverview);
    }

    /**
     * Runs the first data load. The presenter normally already exists from onCreate; the null
     * check keeps a second presenter from being attached.
     */
    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        if (presenter == null) {
            presenter = new ReportPresenterImpl();
            presenter.attachView(this);
        }

        showLoadingView();
        loadReportData();
    }

    @Override
    protected void onViewHidden() {
        super.onViewHidden();
    }

    /**
     * Reply to loadStudentGroupAnalysis. It stores the match-number and three student lists in the
     * data source, then sizes the student-group pager and fills the match-number pager.
     */
    @Override
    public void onGroupStudentAnalysisLoaded(final GroupStudentAnalysisEntity groupStudentAnalysis) {
        dismissLoadingView();

        // Must be assigned before updateMatchNumView, because the match-number pages read it when
        // notifyDataSetChanged recreates them.
        ExamOverviewFragment.this.exerciseComplete = groupStudentAnalysis.isExerciseComplete();

        reportDataSource.setSubjectAdmissionInfos(groupStudentAnalysis.getSubjectAdmissionInfos()); //人数匹配
        reportDataSource.setConcernedStudents(groupStudentAnalysis.getConcernedStudents());
        reportDataSource.setBorderStudents(groupStudentAnalysis.getBorderStudents());
        reportDataSource.setSwingStudents(groupStudentAnalysis.getSwingStudents());

        // Sizes the pager and, in the same posted runnable, calls notifyDataSetChanged on the
        // student-group adapter so its pages are rebuilt for the new lists.
        updateStudentGroupHeight(groupStudentAnalysis);
        updateMatchNumView(groupStudentAnalysis.getSubjectAdmissionInfos());
    }

    /**
     * On failure the student-group pager shrinks to its one-row height (36 + 40 + 10 dp) and its
     * pages are rebuilt. The message is not shown.
     */
    @Override
    public void onLoadFailed(final String message) {
        dismissLoadingView();
        updateStudentGroupHeight(null);

    }

    /**
     * Shows a non-blocking error as a toast and leaves the current content on screen.
     */
    @Override
    public void onShowError(final String message) {
        dismissLoadingView();
        showToast(message);
    }

    /**
     * Reads the arguments first, because initReportType needs subjectId and groupId and every
     * later step branches on reportType. updateRadarChart must run before any grade report
     * arrives, since it creates classNameAdapter, which initCheckedGroups uses.
     */
    @Override
    public void initView() {
        taskId = getArguments().getLong(ARG_TASK_ID);
        examNo = getArguments().getString(ARG_EXAM_NO);
        examTitle = getArguments().getString(ARG_EXAM_TITLE);
        majorId = getArguments().getInt(ARG_MAJOR_ID);
        subjectId = getArguments().getInt(ARG_SUBJECT_ID);
        subjectName = getArguments().getString(ARG_SUBJECT_NAME);
        groupId = getArguments().getLong(ARG_GROUP_ID);
        gradeId = getArguments().getInt(ARG_GRADE_ID);
        subjectInfos = getArguments().getParcelableArrayList(ARG_SUBJECT_INFOS);
        groupInfos = getArguments().getParcelableArrayList(ARG_GROUP_INFOS);

        initReportType();
        updateBestPassRateVisibility();
        initOverviewPager();
        updateRadarChart();
        // The score-distribution adapter is always created. The three per-subject adapters below
        // are created only for report types 2 and 4; for types 1 and 3 they stay null.
        initScoreDistributionPager();

        initKnowledgeScorePager();
        initQuestionTypeScorePager();
        initQuestionNoScorePager();

        initExpandableButton();
    }

    /**
     * Replaces the content with an error view whose retry click repeats the full load: the
     * type-specific report plus the overview.
     */
    @Override
    public void showRetryError(final String message) {
        dismissLoadingView();
        showErrorView(message, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                showLoadingView();
                loadReportData();
            }
        });
    }

    /**
     * Any result other than RESULT_OK, including a cancel, is ignored. For each known request
     * code, a loading view or dialog is shown before the reload.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PAPER_GROUPS) {
            // Expects the comparison screen to return a "groupIds" long array. The previous
            // selection is replaced entirely; for example, a returned array {12, 15} gives
            // selectedGroupIds [12, 15]. The next presenter calls send these ids.
            long[] selectedGroupIds = data.getLongArrayExtra("groupIds");
            int n = selectedGroupIds.length;
            if (this.selectedGroupIds == null) {
                this.selectedGroupIds = new ArrayList<>();
            } else {
                this.selectedGroupIds.clear();
            }
            for (int i = 0; i < n; i++) {
                this.selectedGroupIds.add(selectedGroupIds[i]);
            }
            showLoadingView();
            loadReportData();
        } else if (requestCode == REQUEST_BEST_PASS_RATE) {
            showLoadingDialog();
            loadOverview();
        } else if (requestCode == REQUEST_PREVIOUS_EXAM) {
            showLoadingDialog();
            // The comparison choices are stored so the next launch of the previous-exam screen is
            // pre-filled. compareExamNos also goes into every later student-group request. Missing
            // extras fall back to -1 for the type and the dates.
            this.compareExamNos = data.getStringArrayListExtra("compareExamNos");
            this.examType = data.getIntExtra("examType", -1);
            this.subjectCodes = data.getIntegerArrayListExtra("subjectCodes");
            this.beginDate = data.getLongExtra("begin_date", -1L);
            this.endDate = data.getLongExtra("end_date", -1L);
            loadStudentGroupAnalysis();
        } else if (requestCode == REQUEST_GLOBAL_CONFIG) {
            showLoadingView();
            loadReportData();
        } else if (requestCode == REQUEST_RANK_GROUP) {
            showLoadingDialog();
            loadStudentGroupAnalysis();
        }
    }

    /**
     * One handler for all clickable views in the layout. The Bundle is created up front and filled
     * only by the branches that launch a screen.
     */
    @OnClick(
        {
            R.id.tv_student_group_setting,
            R.id.tv_absent_name,
            R.id.tv_view_match_num_detail,
            R.id.tv_view_knowledge_detail,
            R.id.tv_view_student_detail,
            R.id.tv_view_question_type_detail,
            R.id.tv_view_question_no_detail,
            R.id.tv_custom_best_pass_rate,
            R.id.iv_mark,
            R.id.tv_match_number_setting
        }
    )
    public void onClick(final View view) {
        int id = view.getId();
        Bundle data = new Bundle();
        switch (id) {
            // Shows the explanation for the student groups as a drop-down under the info icon. The
            // text depends on stage: stage 2 gets the alternative string.
            case R.id.iv_mark: {
                //提示关注学生说明
                String tips = "";
                if (stage == 2) {
                    tips = getString(R.string.text_student_group_tips2);
                } else {
                    tips = getString(R.string.text_student_group_tips);
                }

                TipPopupWindow impl = new TipPopupWindow(tips);
                impl.showAsDropDown(mIvMark);
                break;
            }
            // The action depends on stage and the current student-group page. With stage 2, page 0
            // opens the exam comparison and page 1 posts AttendChangedEvent(1). Otherwise page 0
            // opens the custom border screen, page 1 the exam comparison and page 2 the event.
            // Only the comparison screen is started for a result.
            case R.id.tv_student_group_setting: { //修改关注学生

                if (stage == 2) {

                    if (studentGroupPosition == 0) {//考试对比
                        data.putString("examNo", examNo);
                        data.putLong("groupId", groupId);
                        data.putParcelableArrayList("subjectInfos", subjectInfos);
                        data.putStringArrayList("compareExamNos", compareExamNos);
                        data.putInt("examType", examType);
                        data.putIntegerArrayList("subjectCodes", subjectCodes);
                        data.putLong("begin_date", beginDate);
                        data.putLong("end_date", endDate);
                        launchActivityForResult(PreviousExamActivity.class, REQUEST_PREVIOUS_EXAM, data);
                    } else if (studentGroupPosition == 1) {
                        //新增关注学生
                        EventBusHelper.getInstance().post(new AttendChangedEvent(1));
                    }
                } else {

                    // Started without a request code, so onActivityResult never sees its result.
                    // Any refresh after it has to come through a bus event.
                    if (studentGroupPosition == 0) {//自定义分档
                        data.putString("examNo", examNo);
                        data.putInt("subjectId", subjectId);
                        data.putInt("configPlatform", 1);
                        data.putInt("gradeId", gradeId);
                        launchActivityWithBundle(CustomSubjectStudentBorderActivity.class, data);
                    } else if (studentGroupPosition == 1) {//考试对比
                        data.putString("examNo", examNo);
                        data.putLong("groupId", groupId);
                        data.putParcelableArrayList("subjectInfos", subjectInfos);
                        data.putStringArrayList("compareExamNos", compareExamNos);
                        data.putInt("examType", examType);
                        data.putIntegerArrayList("subjectCodes", subjectCodes);
                        data.putLong("begin_date", beginDate);
                        data.putLong("end_date", endDate);
                        launchActivityForResult(PreviousExamActivity.class, REQUEST_PREVIOUS_EXAM, data);
                    } else if (studentGroupPosition == 2) {
                        //新增关注学生
                        EventBusHelper.getInstance().post(new AttendChangedEvent(1));
                    }
                }

                break;
            }
            // Opens the rank-group settings. Its OK result reloads only the student-group
            // analysis.
            case R.id.tv_match_number_setting: {//名次组设置
                data.putString("examNo", examNo);
                data.putInt("configPlatform", 1);
                data.putInt("gradeId", gradeId);
                launchActivityForResult(CustomRankGroupActivity.class, REQUEST_RANK_GROUP, data);
                break;
            }
            // Sends the subject id of the first overview entry, or 0 when no overview has been
            // stored yet. The local variable shadows the field subjectId.
            case R.id.tv_custom_best_pass_rate: {//自定义优良率、及格率的配置
                int subjectId = 0;
                if (reportDataSource.getSubjectOverviewList() != null && reportDataSource.getSubjectOverviewList().size() > 0) {
                    subjectId = reportDataSource.getSubjectOverviewList().get(0).getSubjectId();
                }
                data.putString("examNo", examNo);
                data.putLong("taskID", taskId);
                data.putInt("configPlatform", 1);
                data.putInt("subject", subjectId);
                launchActivityForResult(CustomBestAndPassRateActivity.class, REQUEST_BEST_PASS_RATE, data);
                break;
            }
            case R.id.tv_absent_name: { //未参考
                //显示未参考学生对话框
                showAbsentStudentDialog();
                break;
            }
            // Passes the current student-group page and the report type, so the detail screen can
            // open on the same page.
            case R.id.tv_view_student_detail: {
                data.putInt("position", studentGroupPosition);
                data.putInt("type", reportType);
                data.putLong("taskId", taskId);
                data.putString("examNo", examNo);
                data.putString("examTitle", examTitle);
                data.putInt("majorId", majorId);
                data.putInt("gradeId", gradeId);
                data.putInt("subjectId", subjectId);
                data.putString("subjectName", subjectName);
                data.putInt("stage", stage);
                launchActivityWithBundle(ExamStudentGroupAnalysisActivity.class, data);
                break;
            }
            case R.id.tv_view_knowledge_detail: { //知识点得分率统计

                // Evaluates to true only when reportType is 2, meaning a subject was chosen but no
                // class; type 4 gives false. The detail screen always opens at page 0.
                boolean isGroup = reportType != 4 && reportType == 2;
                data.putInt("position", 0);
                data.putBoolean("isGroup", isGroup);
                launchActivityWithBundle(KnowledgeScoreStatDetailActivity.class, data);
                break;
            }
            case R.id.tv_view_question_type_detail: { //题型得分

                boolean isGroup = reportType != 4 && reportType == 2;
                data.putInt("position", 0);
                data.putBoolean("isGroup", isGroup);
                launchActivityWithBundle(QuestionTypeScoreStatDetailActivity.class, data);
                break;
            }
            case R.id.tv_view_question_no_detail: { //题目未得分

                boolean isGroup = reportType != 4 && reportType == 2;
                data.putInt("position", 0);
                data.putBoolean("isGroup", isGroup);
                launchActivityWithBundle(QuestionNoScoreStatDetailActivity.class, data);
                break;
            }
            // Opens the detail only after the grade report has arrived. Before that the click does
            // nothing.
            case R.id.tv_view_match_num_detail: { //人数匹配情况

                if (gradeReport != null) {
                    launchActivity(MatchNumStatDetailActivity.class);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Registers on the event bus here; onDestroy unregisters, and the two must stay paired. The
     * score-distribution callback is created once. It is handed to every score-distribution page
     * so that a change in a page's check-type row re-measures the pager.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
        reportDataSource = ReportDataSource.getInstance();

        if (presenter == null) {
            presenter = new ReportPresenterImpl();
            presenter.attachView(this);
        }

        if (checkTypeListener == null) {
            checkTypeListener = new OnCheckTypeListener() {

                @Override
                public void onCheckTypeChanged(boolean isCheckTypeVisible) {
                    adjustScoreDistributionHeight();
                }
            };
        }
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup container,
        @Nullable final Bundle savedInstanceState
    ) {
        // Inflates without attaching to the container (third argument false), as fragments
        // require; the framework attaches the view itself.
        return inflater.inflate(R.layout.fragment_exam_overview, container, false);
    }

    /**
     * Tears down in reverse of onCreate: it unregisters from the bus, calls clear() on the shared
     * data source and detaches the presenter. The presenter is set to null so a later onFirstLoad
     * would create a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);

        if (reportDataSource != null) {
            reportDataSource.clear();
        }

        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * Reloads the student groups only for type 2 events. Type 1 events are the ones this fragment
     * itself posts from the setting button.
     */
    @Subscribe
    public void onRefreshAttendStudent(final AttendChangedEvent event) {
        if (event.getType() == 2) {
            loadStudentGroupAnalysis();
        }
    }

    /**
     * 关注学生的配置变化
     *
     * @param event 事件
     */
    @Subscribe
    public void onRefreshStudentBorder(final GlobalConfigEvent event) {
        boolean refreshNothing = event.isRefreshNothing();
        if (!refreshNothing) {
            // Waits 1000 ms before reloading the student groups. The loading dialog is shown only
            // if the fragment is resumed at that moment, but the reload runs in every case.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isResumed()) {
                        showLoadingDialog();
                    }
                    // 获取数据
                    loadStudentGroupAnalysis();
                }
            }, 1000L);
        }
    }

    /**
     * Opens the rank-group settings for a result, exactly as the setting button does, so its OK
     * result also reloads the student groups.
     */
    @Subscribe
    public void onRefreshRankGroup(RefreshRankGroupEvent event) {
        Bundle data = new Bundle();
        data.putString("examNo", examNo);
        data.putInt("configPlatform", 1);
        data.putInt("gradeId", gradeId);
        launchActivityForResult(CustomRankGroupActivity.class, REQUEST_RANK_GROUP, data);
    }

    @Subscribe
    public void onRefreshScoreDistribution(ScoreDistributionRefreshEvent event) {
        // Waits 1000 ms and then reloads the whole report and overview. The loading dialog appears
        // only when the fragment is resumed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed()) {
                    showLoadingDialog();
                }
                loadReportData();
            }
        }, 1000L);
    }

    /**
     * 设置班级列表并勾选到第一个班级为止
     */
    private void setGroupSubjects(GradeExamReportEntity gradeReport) {
        // Checks entries from the start of the list up to and including the first real class (id >
        // 0), and records that class's id in selectedGroupId. For ids [-1, 0, 101, 102], the
        // entries -1, 0 and 101 are checked and selectedGroupId becomes 101. Entries after the
        // break keep their existing check flag.
        if (checkedGroups == null) {
            checkedGroups = new ArrayList<>();
        } else {
            // Passing the list to its own removeAll empties it.
            checkedGroups.removeAll(checkedGroups);
        }

        List<GroupSubjectListEntity> groupSubjectListEntities = gradeReport.getGroupSubjectList();
        if (groupSubjectListEntities != null && groupSubjectListEntities.size() > 0) {
            checkedGroups.removeAll(checkedGroups);
            for (GroupSubjectListEntity groupSubjectListEntity : groupSubjectListEntities) {
                groupSubjectListEntity.setCheck(true);
                checkedGroups.add(groupSubjectListEntity);
                if (groupSubjectListEntity.getGroupId() > 0L) {
                    selectedGroupId = groupSubjectListEntity.getGroupId();
                    break;
                }
            }
            // The adapter receives the whole list, not only the checked prefix. With a null or
            // empty list the adapter keeps its previous data.
            classNameAdapter.setNewData(groupSubjectListEntities);
        }
    }

    /**
     * 初始化班级勾选列表
     */
    private void initCheckedGroups(GradeExamReportEntity gradeReport) {
        // Only for report types 1 and 3, the types whose radar section exists. It calls
        // setGroupSubjects to fill the adapter and selectedGroupId, then rebuilds checkedGroups
        // with the same prefix rule. Finally it refreshes the chips, the labels and the radar
        // chart.
        if (checkedGroups == null) {
            checkedGroups = new ArrayList<>();
        } else {
            checkedGroups.removeAll(checkedGroups);
        }
        int type = reportType;
        if (type == 3 || type == 1) {
            setGroupSubjects(gradeReport);
            checkedGroups.removeAll(checkedGroups);
            List<GroupSubjectListEntity> groupSubjects = gradeReport.getGroupSubjectList();
            // A null group list is iterated as an empty one, which leaves checkedGroups empty and
            // the radar chart without datasets.
            for (GroupSubjectListEntity groupSubject : groupSubjects != null ? groupSubjects : new ArrayList<GroupSubjectListEntity>()) {
                groupSubject.setCheck(true);
                checkedGroups.add(groupSubject);
                if (groupSubject.getGroupId() > 0L) {
                    break;
                }
            }
            // classNameAdapter exists here because updateRadarChart creates it for the same report
            // types 1 and 3.
            classNameAdapter.notifyDataSetChanged();
            this.updateGroupLabels();
        }
    }

    /**
     * 切换班级后，更新雷达图的标签和数据
     */
    private void updateGroupLabels() {
        // Hides all three labels, then shows one for each kind of checked entry: id -1 shows the
        // grade label, id > 0 shows the class label with its name (the last such class wins), and
        // any other id shows the contrast label.
        mTvGradeName.setVisibility(View.GONE);
        mTvContrastGroup.setVisibility(View.GONE);
        mTvGroupName.setVisibility(View.GONE);
        for (GroupSubjectListEntity checkedGroup : checkedGroups) {
            if (checkedGroup.getGroupId() == -1L) {
                mTvGradeName.setVisibility(View.VISIBLE);
            } else if (checkedGroup.getGroupId() > 0L) {
                mTvGroupName.setText(checkedGroup.getGroupName());
                mTvGroupName.setVisibility(View.VISIBLE);
            } else {
                mTvContrastGroup.setVisibility(View.VISIBLE);
            }
        }
        updateRadarChartData();
    }

    /**
     * Connects the student-group tabs and pager in both directions. A tab click moves the pager,
     * and a page change updates the tab, studentGroupPosition and the setting button text.
     */
    private void setupStudentGroupTabs(String[] items) {
        mTabLayoutStudentGroupAnalysis.setTabData(items);
        mTabLayoutStudentGroupAnalysis.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(final int position) {
                mViewPagerStudentGroupAnalysis.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(final int position) {

            }
        });
        mViewPagerStudentGroupAnalysis.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {

                // The label chosen here must match the branches in onClick. For stage 2, page 0
                // reads as exam comparison; otherwise page 0 is the custom border and page 1 the
                // exam comparison.
                studentGroupPosition = position;
                if (stage == 2) {

                    if (position == 0) {
                        mTvStudentGroupSetting.setText(R.string.text_custom_exam_contrast);
                    } else if (position == 1) {
                        mTvStudentGroupSetting.setText(R.string.text_more_student_attend);
                    }
                } else {

                    if (position == 0) {
                        mTvStudentGroupSetting.setText(R.string.text_custom_border);
                    } else if (position == 1) {
                        mTvStudentGroupSetting.setText(R.string.text_custom_exam_contrast);
                    } else if (position == 2) {
                        mTvStudentGroupSetting.setText(R.string.text_more_student_attend);
                    }
                }

                mTabLayoutStudentGroupAnalysis.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    /**
     * Connects the score-distribution tabs and pager. Each page change also records the index and
     * re-measures, because pages can differ in height.
     */
    private void setupScoreDistributionTabs(String[] items) {
        mTabLayoutScoreDistribution.setTabData(items);
        mTabLayoutScoreDistribution.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(final int position) {
                mViewPagerScoreDistribution.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(final int position) {

            }
        });
        mViewPagerScoreDistribution.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                scoreDistributionPosition = position;
                mTabLayoutScoreDistribution.setCurrentTab(position);

                // The fragment lookup inside uses the pager's current item, which already equals
                // the new position at this point.
                adjustScoreDistributionHeight();
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    /**
     * A tab click sets the pager page, and a swipe updates the selected tab. No height work is
     * done, since this pager's height depends on the largest subject, not the current page.
     */
    private void setupKnowledgeScoreTabs(String[] items) {
        mTabLayoutKnowledgeScore.setTabData(items);
        mTabLayoutKnowledgeScore.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(final int position) {
                mViewPagerKnowledgeScore.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(final int position) {

            }
        });
        mViewPagerKnowledgeScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                mTabLayoutKnowledgeScore.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    /**
     * Same two-way tab and pager link for the unscored-question section; its height is also fixed
     * from the largest subject.
     */
    private void setupQuestionNoScoreTabs(String[] items) {
        mTabLayoutQuestionNoScore.setTabData(items);
        mTabLayoutQuestionNoScore.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(final int position) {
                mViewPagerQuestionNoScore.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(final int position) {

            }
        });
        mViewPagerQuestionNoScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                mTabLayoutQuestionNoScore.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    /**
     * Same two-way tab and pager link for the question-type section.
     */
    private void setupQuestionTypeScoreTabs(String[] items) {
        mTabLayoutQuestionTypeScore.setTabData(items);
        mTabLayoutQuestionTypeScore.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(final int position) {
                mViewPagerQuestionTypeScore.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(final int position) {

            }
        });
        mViewPagerQuestionTypeScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                mTabLayoutQuestionTypeScore.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    /**
     * Same two-way tab and pager link for the overview. The overview height is set only once after
     * an update, not on page changes.
     */
    private void setupOverviewTabs(String[] items) {
        mTabLayoutOverview.setTabData(items);
        mTabLayoutOverview.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(final int position) {
                mViewPagerOverview.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(final int position) {

            }
        });
        mViewPagerOverview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                mTabLayoutOverview.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }

    /**
     * Same two-way tab and pager link for the match-number section.
     */
    private void setupMatchNumTabs(String[] items) {
        mTabLayoutMatchNum.setTabData(items);
        mTabLayoutMatchNum.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(final int position) {
                mViewPagerMatchNum.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(final int position) {

            }
        });
        mViewPagerMatchNum.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                mTabLayoutMatchNum.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }


    /**
     * The adapter titles and the tab labels come from the same stage-dependent string array, so
     * the number of pages matches the number of tabs. It is called after each grade report, once
     * stage is known.
     */
    private void initStudentGroupPager() {

        studentGroupAdapter = new StudentGroupPagerAdapter(getChildFragmentManager());
        mViewPagerStudentGroupAnalysis.setAdapter(studentGroupAdapter);

        // A fresh adapter builds all its pages from scratch, so the setting label is reset here to
        // the text for page 0.
        if (stage == 2) {
            mTvStudentGroupSetting.setText(R.string.text_custom_exam_contrast);
            setupStudentGroupTabs(getResources().getStringArray(R.array.student_group_analysis_array2));
        } else {
            mTvStudentGroupSetting.setText(R.string.text_custom_border); //自定义分档
            setupStudentGroupTabs(getResources().getStringArray(R.array.student_group_analysis_array));
        }
    }

    /**
     * The knowledge, question-type and unscored-question sections exist only when a subject was
     * chosen (types 2 and 4). For other types the section is hidden and the adapter stays null.
     * The matching update methods check the type again before touching the adapter.
     */
    private void initKnowledgeScorePager() {
        if (reportType == 4 || reportType == 2) {
            mLlKnowledgeScoreStat.setVisibility(View.VISIBLE);
            knowledgeScoreAdapter = new KnowledgeScorePagerAdapter(getChildFragmentManager());
            mViewPagerKnowledgeScore.setAdapter(knowledgeScoreAdapter);
        } else {
            mLlKnowledgeScoreStat.setVisibility(View.GONE);
        }
    }

    private void initQuestionTypeScorePager() {
        if (reportType == 4 || reportType == 2) {
            mLlQuestionTypeScoreStat.setVisibility(View.VISIBLE);
            questionTypeScoreAdapter = new QuestionTypePagerAdapter(getChildFragmentManager());
            mViewPagerQuestionTypeScore.setAdapter(questionTypeScoreAdapter);
        } else {
            mLlQuestionTypeScoreStat.setVisibility(View.GONE);
        }
    }

    private void initQuestionNoScorePager() {
        if (reportType == 4 || reportType == 2) {
            mLlQuestionNoScoreStat.setVisibility(View.VISIBLE);
            questionNoScoreAdapter = new QuestionNoScorePagerAdapter(getChildFragmentManager());
            mViewPagerQuestionNoScore.setAdapter(questionNoScoreAdapter);
        } else {
            mLlQuestionNoScoreStat.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps up to two pages on each side of the current one alive, so nearby subjects don't reload
     * while swiping.
     */
    private void initMatchNumPager() {
        matchNumAdapter = new MatchNumPagerAdapter(getChildFragmentManager());
        mViewPagerMatchNum.setAdapter(matchNumAdapter);
        mViewPagerMatchNum.setOffscreenPageLimit(2);
    }

    /**
     * The adapter starts with a null list and a count of 0 until the overview arrives.
     */
    private void initOverviewPager() {
        overviewAdapter = new OverviewPagerAdapter(getChildFragmentManager());
        mViewPagerOverview.setAdapter(overviewAdapter);
        mViewPagerOverview.setOffscreenPageLimit(2);
    }

    private void initScoreDistributionPager() {
        scoreDistributionAdapter = new ScoreDistributionPagerAdapter(getChildFragmentManager());
        mViewPagerScoreDistribution.setAdapter(scoreDistributionAdapter);
        mViewPagerScoreDistribution.setOffscreenPageLimit(2);
    }

    /**
     * 更新概览信息
     *
     * @param reportOverviewEntity 概览统计
     */
    private void updateOverviewInfo(ReportOverviewEntity reportOverviewEntity) {
        gradeName = reportOverviewEntity.getGradeName();
        showExcellentRate = reportOverviewEntity.isShowExcellentRate();
        showGoodRate = reportOverviewEntity.isShowGoodRate();
        showPassRate = reportOverviewEntity.isShowPassRate();

        int type = reportType;
        // 未点班级时展示全年级人数
        if (type == 2 || type == 1) {
            int studentCount = reportOverviewEntity.getStudentNum();
            int attendStudentCount = reportOverviewEntity.getAttendStudentNum();
            this.reportDataSource.setAttendStudentNum(attendStudentCount);
            int absentStudentCount = reportOverviewEntity.getAbsentStudentNum();
            String formatString = getString(
                R.string.text_test_number_tips,
                studentCount,
                attendStudentCount,
                absentStudentCount
            );
            mTvTestNumberTips.setText(formatString);

        } else if (type == 4 || type == 3) {
            int groupStudentNum = reportOverviewEntity.getGroupStudentNum();
            int groupAttendNum = reportOverviewEntity.getGroupAttendNum();
            this.reportDataSource.setAttendStudentNum(groupAttendNum);
            int absentStudentCount = reportOverviewEntity.getGroupAbsentNum();
            String formatString = getString(
                R.string.text_test_number_tips,
                groupStudentNum,
                groupAttendNum,
                absentStudentCount
            );
            mTvTestNumberTips.setText(formatString);
        }
        // Runs after the fields above are set, so pages recreated by this call receive the new
        // grade name and rate flags.
        updateOverviewPager(reportOverviewEntity.getOverviewInfos());
    }

    /**
     * 更新科目概览
     */
    private void updateOverviewPager(List<ReportOverviewEntity.SubjectOverviewEntity> subjectOverviewEntities) {
        // A null list returns early and an empty list does nothing, so the previous pages stay on
        // screen in both cases. Tabs are shown only when there are two or more subjects.
        if (subjectOverviewEntities == null) {
            return;
        }
        int subjectCount = subjectOverviewEntities.size();
        if (subjectCount > 0) {
            ExamOverviewFragment.this.overviewAdapter.setItems(subjectOverviewEntities);
            ExamOverviewFragment.this.overviewAdapter.notifyDataSetChanged();
            if (subjectCount <= 1) {
                mTabLayoutOverview.setVisibility(View.GONE);
            } else {
                mTabLayoutOverview.setVisibility(View.VISIBLE);
                String[] tabItems = new String[subjectCount];
                for (int i = 0; i < subjectCount; i++) {
                    tabItems[i] = subjectOverviewEntities.get(i).getSubjectName();
                }
                setupOverviewTabs(tabItems);
            }
            // Posted so it runs after the pager has laid out its pages. It resizes only once a
            // first child exists and is a ViewGroup, meaning a page view is attached.
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mViewPagerOverview != null && mViewPagerOverview.getChildCount() != 0
                        && mViewPagerOverview.getChildAt(0) != null
                        && mViewPagerOverview.getChildAt(0) instanceof ViewGroup) {
                        adjustOverviewPagerHeight();
                    }
                }
            });
        }
    }

    /**
     * Asks the adapter for the fragment at the current position; FragmentStatePagerAdapter returns
     * the page it already holds there. The pager takes that page's measured root height. A height
     * of 0 means not measured yet, and the current height is kept.
     */
    private void adjustOverviewPagerHeight() {
        if (overviewAdapter != null && mViewPagerOverview != null) {
            Object fragment = overviewAdapter.instantiateItem(
                mViewPagerOverview,
                mViewPagerOverview.getCurrentItem()
            );
            if (!(fragment instanceof HomeworkOverviewStatFragment)) {
                return;
            }
            int rootViewHeight = ((HomeworkOverviewStatFragment) fragment).getRootViewHeight();
            if (rootViewHeight == 0) {
                return;
            }
            ViewGroup.LayoutParams params = mViewPagerOverview.getLayoutParams();
            params.height = rootViewHeight;
            mViewPagerOverview.setLayoutParams(params);
        }
    }

    /**
     * 按概览的行数计算高度，最多展示5行
     */
    private int calculateOverviewHeight() {
        // Height in pixels from the overview row count. Types 1 and 2 count the groups of the
        // first subject, type 3 counts the subject rates of its first group, and type 4 gives 0
        // rows. Above 5 rows the height is 10 + 32 (doubled to 64 for type 1) + 5 × 40 dp;
        // otherwise it is 10 + 32 + rows × 40 dp. For example, 3 rows give 162 dp and 8 rows in
        // type 1 give 274 dp. Needs a non-empty overview list for types 1 to 3.
        List<ReportOverviewEntity.SubjectOverviewEntity> overviewInfos = reportDataSource.getSubjectOverviewList();
        int height = 0;
        int rowCount;
        if (reportType == 1 || reportType == 2) {
            List<GroupSubjectListEntity> groupSubjectList = overviewInfos.get(0).getGroupSubjectList();
            rowCount = groupSubjectList != null ? groupSubjectList.size() : 0;
        } else if (reportType == 3 && overviewInfos.get(0).getGroupSubjectList() != null
            && overviewInfos.get(0).getGroupSubjectList().size() > 0) {
            List<GroupSubjectListEntity.SubjectRatesEntity> subjectRates =
                overviewInfos.get(0).getGroupSubjectList().get(0).getSubjectRates();
            rowCount = subjectRates != null ? subjectRates.size() : 0;
        } else {
            rowCount = 0;
        }
        if (rowCount > 0) {
            int margin = DensityUtils.dp2px(getBaseActivity(), 10);
            int headerHeight = DensityUtils.dp2px(getBaseActivity(), 32);
            int itemHeight = DensityUtils.dp2px(getBaseActivity(), 40);
            if (rowCount > 5) {
                height = margin + (reportType == 1 ? headerHeight * 2 : headerHeight) + itemHeight * 5;
            } else {
                height = margin + headerHeight + rowCount * itemHeight;
            }
        }
        return height;
    }

    private void updateScoreDistributionView(List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> scoreDistributions) {
        // Expects a non-null list. With an empty list the pager, tabs and height are left as they
        // were.
        int subjectCount = scoreDistributions.size();
        if (subjectCount > 0) {
            scoreDistributionAdapter.setItems(scoreDistributions);
            scoreDistributionAdapter.notifyDataSetChanged();
            if (subjectCount <= 1) {
                mTabLayoutScoreDistribution.setVisibility(View.GONE);
            } else {
                mTabLayoutScoreDistribution.setVisibility(View.VISIBLE);
                String[] tabItems = new String[subjectCount];
                for (int i = 0; i < subjectCount; i++) {
                    tabItems[i] = scoreDistributions.get(i).getSubjectName();
                }
                setupScoreDistributionTabs(tabItems);
            }
            // Same posted re-measure as the overview: it waits for an attached page view and then
            // copies that page's root height onto the pager.
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mViewPagerScoreDistribution != null
                        && mViewPagerScoreDistribution.getChildCount() != 0
                        && mViewPagerScoreDistribution.getChildAt(0) != null
                        && mViewPagerScoreDistribution.getChildAt(0) instanceof ViewGroup) {
                        adjustScoreDistributionHeight();
                    }
                }
            });
        }
    }

    /**
     * Returns early when the adapter or pager is missing or when the stored index is past the last
     * page. Otherwise it copies the measured root height of the current page onto the pager. A
     * height of 0 (not measured yet) is skipped; the check-type callback triggers the measurement
     * again later.
     */
    private void adjustScoreDistributionHeight() {
        if (scoreDistributionAdapter == null
            || mViewPagerScoreDistribution == null
            || scoreDistributionPosition > scoreDistributionAdapter.getCount() - 1) {
            return;
        }
        Object fragment = scoreDistributionAdapter.instantiateItem(
            mViewPagerScoreDistribution,
            mViewPagerScoreDistribution.getCurrentItem()
        );
        if (!(fragment instanceof ScoreDistributionStatFragment)) {
            return;
        }
        int rootViewHeight = ((ScoreDistributionStatFragment) fragment).getRootViewHeight();
        if (rootViewHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams params = mViewPagerScoreDistribution.getLayoutParams();
        params.height = rootViewHeight;
        mViewPagerScoreDistribution.setLayoutParams(params);
    }

    /**
     * Only for types 2 and 4. The height is 72 dp plus 40 dp per row, where rows is the largest
     * knowledge-point count over all subjects, capped at 5. For example, 3 points give 192 dp, 9
     * give 272 dp, and 0 gives 112 dp. A null or empty list shows one placeholder page at 40 dp.
     */
    private void updateKnowledgeScoreView(List<GradeExamReportEntity.SubjectKnowledgePointEntity> knowledgePoints) {
        if (reportType == 4 || reportType == 2) {
            if (knowledgePoints != null && knowledgePoints.size() > 0) {
                int subjectCount = knowledgePoints.size();
                knowledgeScoreAdapter.setItems(knowledgePoints);
                knowledgeScoreAdapter.notifyDataSetChanged();

                if (subjectCount <= 1) {
                    mTabLayoutKnowledgeScore.setVisibility(View.GONE);
                } else {
                    mTabLayoutKnowledgeScore.setVisibility(View.VISIBLE);
                    String[] tabItems = new String[subjectCount];
                    for (int i = 0; i < subjectCount; i++) {
                        tabItems[i] = knowledgePoints.get(i).getSubjectName();
                    }
                    setupKnowledgeScoreTabs(tabItems);
                }

                //计算最大知识点数量，调整ViewPager的高度
                int maxKnowledgePointCount = 0;
                // Entries with a null point list are skipped, so they count as 0 rows.
                for (GradeExamReportEntity.SubjectKnowledgePointEntity knowledgePoint : knowledgePoints) {
                    List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity> points = knowledgePoint.getKnowledgePoints();
                    if (points != null && maxKnowledgePointCount < points.size()) {
                        maxKnowledgePointCount = points.size();
                    }
                }
                if (maxKnowledgePointCount > 0) {
                    int pagerBaseHeight = DensityUtils.dp2px(getBaseActivity(), 72);
                    final int itemHeight = DensityUtils.dp2px(getBaseActivity(), 40);
                    int maxRowCount = 5;
                    int pagerHeight;
                    if (maxKnowledgePointCount > maxRowCount) {
                        pagerHeight = pagerBaseHeight + itemHeight * maxRowCount;
                    } else {
                        pagerHeight = pagerBaseHeight + maxKnowledgePointCount * itemHeight;
                    }
                    final int totalHeight = pagerHeight;
                    // The height is applied in a posted runnable, after the current layout pass,
                    // and only if the pager field is still set.
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (mViewPagerKnowledgeScore != null) {
                                ViewGroup.LayoutParams params = mViewPagerKnowledgeScore.getLayoutParams();
                                params.height = totalHeight;
                                mViewPagerKnowledgeScore.setLayoutParams(params);
                            }
                        }
                    });
                } else {
                    final int totalHeight = DensityUtils.dp2px(getBaseActivity(), 72) + DensityUtils.dp2px(getBaseActivity(), 40);
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (mViewPagerKnowledgeScore != null) {
                                ViewGroup.LayoutParams params = mViewPagerKnowledgeScore.getLayoutParams();
                                params.height = totalHeight;
                                mViewPagerKnowledgeScore.setLayoutParams(params);
                            }
                        }
                    });
                }
            } else {
                // A single default-constructed entity gives the adapter one page to render, so the
                // page shows its no-data state instead of nothing.
                final List<GradeExamReportEntity.SubjectKnowledgePointEntity> dataList = new ArrayList<>();
                dataList.add(new GradeExamReportEntity.SubjectKnowledgePointEntity()); //添加一个数据 展现没有数据效果

                knowledgeScoreAdapter.setItems(dataList);
                knowledgeScoreAdapter.notifyDataSetChanged();

                //不显示自定义导航
                mTabLayoutKnowledgeScore.setVisibility(View.GONE);

                //调整高度为一个行的高度
                final int minHeight = DensityUtils.dp2px(getBaseActivity(), 40);
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mViewPagerKnowledgeScore != null) {
                            ViewGroup.LayoutParams params = mViewPagerKnowledgeScore.getLayoutParams();
                            params.height = minHeight;
                            mViewPagerKnowledgeScore.setLayoutParams(params);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same height rule as the knowledge section (72 dp plus 40 dp per type, capped at 5 rows). A
     * null or empty list, or report type 1 or 3, changes nothing, so no placeholder page is added.
     */
    private void updateQuestionTypeScoreView(List<GradeExamReportEntity.SubjectExerciseTypeEntity> exerciseTypes) {
        if ((reportType == 4 || reportType == 2) && exerciseTypes != null && exerciseTypes.size() > 0) {
            int subjectCount = exerciseTypes.size();
            questionTypeScoreAdapter.setItems(exerciseTypes);
            questionTypeScoreAdapter.notifyDataSetChanged();

            if (subjectCount <= 1) {
                mTabLayoutQuestionTypeScore.setVisibility(View.GONE);
            } else {
                mTabLayoutQuestionTypeScore.setVisibility(View.VISIBLE);
                String[] tabItems = new String[subjectCount];
                for (int i = 0; i < subjectCount; i++) {
                    tabItems[i] = exerciseTypes.get(i).getSubjectName();
                }
                setupQuestionTypeScoreTabs(tabItems);
            }

            //计算最大试题类型数量，调整ViewPager的高度
            int maxTypeCount = 0;
            // Uses the subject with the most question types, so every page fits inside the shared
            // pager height.
            for (GradeExamReportEntity.SubjectExerciseTypeEntity exerciseType : exerciseTypes) {
                List<GradeExamReportEntity.SubjectExerciseTypeEntity.TypeEntity> typeEntities = exerciseType.getTypes();
                if (typeEntities != null && maxTypeCount < typeEntities.size()) {
                    maxTypeCount = typeEntities.size();
                }
            }
            if (maxTypeCount > 0) {
                int pagerBaseHeight = DensityUtils.dp2px(getBaseActivity(), 72);
                final int itemHeight = DensityUtils.dp2px(getBaseActivity(), 40);
                int maxRowCount = 5;
                int pagerHeight;
                if (maxTypeCount > maxRowCount) {
                    pagerHeight = pagerBaseHeight + itemHeight * maxRowCount;
                } else {
                    pagerHeight = pagerBaseHeight + maxTypeCount * itemHeight;
                }
                final int totalHeight = pagerHeight;
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mViewPagerQuestionTypeScore != null) {
                            ViewGroup.LayoutParams params = mViewPagerQuestionTypeScore.getLayoutParams();
                            params.height = totalHeight;
                            mViewPagerQuestionTypeScore.setLayoutParams(params);
                        }
                    }
                });
            } else {
                final int totalHeight = DensityUtils.dp2px(getBaseActivity(), 72) + DensityUtils.dp2px(getBaseActivity(), 40);
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mViewPagerQuestionTypeScore != null) {
                            ViewGroup.LayoutParams params = mViewPagerQuestionTypeScore.getLayoutParams();
                            params.height = totalHeight;
                            mViewPagerQuestionTypeScore.setLayoutParams(params);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same height rule, counting exercises per subject. With no exercises, or report type 1 or 3,
     * the section is left as it is.
     */
    private void updateQuestionNoScoreView(List<GradeExamReportEntity.SubjectExerciseEntity> subjectExercises) {
        if ((reportType == 4 || reportType == 2) && subjectExercises != null && subjectExercises.size() > 0) {
            int subjectCount = subjectExercises.size();
            questionNoScoreAdapter.setItems(subjectExercises);
            questionNoScoreAdapter.notifyDataSetChanged();
            if (subjectCount <= 1) {
                mTabLayoutQuestionNoScore.setVisibility(View.GONE);
            } else {
                mTabLayoutQuestionNoScore.setVisibility(View.VISIBLE);
                String[] tabItems = new String[subjectCount];
                for (int i = 0; i < subjectCount; i++) {
                    tabItems[i] = subjectExercises.get(i).getSubjectName();
                }
                setupQuestionNoScoreTabs(tabItems);
            }

            //计算最大试题数量，调整ViewPager的高度
            int maxExerciseCount = 0;
            // Subjects with a null exercise list count as 0 and don't affect the maximum.
            for (GradeExamReportEntity.SubjectExerciseEntity subjectExercise : subjectExercises) {
                List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity> exerciseAnalysisEntities = subjectExercise.getExerciseAnalysisList();
                if (exerciseAnalysisEntities != null && maxExerciseCount < exerciseAnalysisEntities.size()) {
                    maxExerciseCount = exerciseAnalysisEntities.size();
                }
            }
            if (maxExerciseCount > 0) {
                int pagerBaseHeight = DensityUtils.dp2px(getBaseActivity(), 72);
                final int itemHeight = DensityUtils.dp2px(getBaseActivity(), 40);
                int maxRowCount = 5;
                int pagerHeight;
                if (maxExerciseCount > maxRowCount) {
                    pagerHeight = pagerBaseHeight + itemHeight * maxRowCount;
                } else {
                    pagerHeight = pagerBaseHeight + maxExerciseCount * itemHeight;
                }
                final int totalHeight = pagerHeight;
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mViewPagerQuestionNoScore != null) {
                            ViewGroup.LayoutParams params = mViewPagerQuestionNoScore.getLayoutParams();
                            params.height = totalHeight;
                            mViewPagerQuestionNoScore.setLayoutParams(params);
                        }
                    }
                });
            } else {
                final int totalHeight = DensityUtils.dp2px(getBaseActivity(), 72) + DensityUtils.dp2px(getBaseActivity(), 40);
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mViewPagerQuestionNoScore != null) {
                            ViewGroup.LayoutParams params = mViewPagerQuestionNoScore.getLayoutParams();
                            params.height = totalHeight;
                            mViewPagerQuestionNoScore.setLayoutParams(params);
                        }
                    }
                });
            }
        }
    }

    /**
     * Chooses between three layouts. With no subjects there is one placeholder page at 40 dp. If
     * no group has admission entries the height is 142 dp. Otherwise it is 250 dp plus 30 dp per
     * grid row plus 15 dp, where rows come from the first group of the first subject. When that
     * subject has exactly one group, only 250 dp is used.
     */
    private void updateMatchNumView(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> admissionInfosEntities) {
        if (admissionInfosEntities != null && admissionInfosEntities.size() > 0) {
            int subjectCount = admissionInfosEntities.size();
            matchNumAdapter.setItems(admissionInfosEntities);
            matchNumAdapter.notifyDataSetChanged();
            if (subjectCount <= 1) {
                mTabLayoutMatchNum.setVisibility(View.GONE);
            } else {
                mTabLayoutMatchNum.setVisibility(View.VISIBLE);
                String[] tabItems = new String[subjectCount];
                for (int i = 0; i < subjectCount; i++) {
                    tabItems[i] = admissionInfosEntities.get(i).getSubjectName();
                }
                setupMatchNumTabs(tabItems);
            }
            // hasAdmissionInfos looks at every group of every subject, so one non-empty admission
            // list anywhere selects the taller grid layout.
            if (!hasAdmissionInfos(admissionInfosEntities)) {

                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mViewPagerMatchNum != null) {
                            int pagerHeight = DensityUtils.dp2px(getBaseActivity(), 142);
                            ViewGroup.LayoutParams params = mViewPagerMatchNum.getLayoutParams();
                            params.height = pagerHeight;
                            mViewPagerMatchNum.setLayoutParams(params);
                        }
                    }
                });
            } else {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mViewPagerMatchNum != null) {
                            int pagerHeight = DensityUtils.dp2px(getBaseActivity(), 250);
                            int segmentHeight = DensityUtils.dp2px(getBaseActivity(), 30);
                            int remainsHeight = DensityUtils.dp2px(getBaseActivity(), 15);
                            // Reads the list from the data source rather than the parameter.
                            // onGroupStudentAnalysisLoaded stores the same list there just before
                            // this call.
                            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> subjectAdmissionInfos =
                                ReportDataSource.getInstance().getSubjectAdmissionInfos();

                            // If the first subject's group list is null or empty, segmentHeight
                            // and remainsHeight keep their defaults, giving 250 + 30 + 15 = 295
                            // dp.
                            int maxSegmentCount = 0;
                            if (subjectAdmissionInfos.size() > 0) {
                                //获取科目匹配的情况
                                List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfos = subjectAdmissionInfos.get(0).getGroupAdmissionInfos();
                                if (groupAdmissionInfos != null && groupAdmissionInfos.size() > 0) {
                                    if (groupAdmissionInfos.size() == 1) {
                                        segmentHeight = 0;
                                        remainsHeight = 0;
                                    } else {
                                        //计算行数
                                        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfosEntities = groupAdmissionInfos.get(0).getAdmissionInfos();
                                        // Adds up the segment counts of every admission entry in
                                        // the first group of the first subject. Each entry's
                                        // segment list is expected to be non-null.
                                        for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity admissionInfosEntity : admissionInfosEntities) {
                                            maxSegmentCount += admissionInfosEntity.getSegments().size();
                                        }
                                        //一行展示7格
                                        maxSegmentCount = maxSegmentCount % GRID_SPAN_COUNT == 0 ? maxSegmentCount / GRID_SPAN_COUNT : (maxSegmentCount / GRID_SPAN_COUNT + 1);
                                        // maxSegmentCount now holds a number of grid rows: the
                                        // segment total divided by 7, rounded up. For example, 16
                                        // segments give 3 rows, so 90 dp of segments and a total
                                        // of 250 + 90 + 15 = 355 dp.
                                        segmentHeight = segmentHeight * maxSegmentCount;
                                    }
                                }
                            }

                            int totalHeight = pagerHeight + segmentHeight + remainsHeight;
                            ViewGroup.LayoutParams params = mViewPagerMatchNum.getLayoutParams();
                            params.height = totalHeight;
                            mViewPagerMatchNum.setLayoutParams(params);
                        }
                    }
                });
            }
        } else {
            //不显示自定义导航
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> dataList = new ArrayList<>();
            dataList.add(new GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity());//添加一个数据 展现没有数据效果
            matchNumAdapter.setItems(dataList);
            matchNumAdapter.notifyDataSetChanged();
            mTabLayoutMatchNum.setVisibility(View.GONE);

            //调整高度为一个行的高度
            final int minHeight = DensityUtils.dp2px(getBaseActivity(), 40);
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mViewPagerMatchNum != null) {
                        ViewGroup.LayoutParams params = mViewPagerMatchNum.getLayoutParams();
                        params.height = minHeight;
                        mViewPagerMatchNum.setLayoutParams(params);
                    }
                }
            });
        }
    }

    /**
     * Returns true as soon as any group of any subject has a non-empty admission list. Null
     * subject lists or group lists are treated as empty.
     */
    private boolean hasAdmissionInfos(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> admissionInfos) {
        if (admissionInfos != null) {
            for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity admissionInfo : admissionInfos) {
                List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfoss = admissionInfo.getGroupAdmissionInfos();
                if (groupAdmissionInfoss != null) {
                    for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity groupAdmissionInfos : groupAdmissionInfoss) {
                        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfosEntitys = groupAdmissionInfos.getAdmissionInfos();
                        if (admissionInfosEntitys != null && admissionInfosEntitys.size() > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 按关注学生的数量调整ViewPager的高度
     */
    private void updateStudentGroupHeight(GroupStudentAnalysisEntity groupStudentAnalysis) {
        // The row count is the largest of the border, swing and concerned student counts, capped
        // at 5 and at least 1. The height is 36 dp for the header, plus 40 dp per row, plus a 10
        // dp footer. For example, counts 2, 7 and 4 give 5 rows and 246 dp; all zeros give 86 dp.
        // The three lists must be non-null.
        if (groupStudentAnalysis != null) {
            int borderStudentCount = groupStudentAnalysis.getBorderStudents().size();
            int swingStudentCount = groupStudentAnalysis.getSwingStudents().size();
            int concernedStudentCount = groupStudentAnalysis.getConcernedStudents().size();
            //计算行数
            int maxRowCount = borderStudentCount < swingStudentCount ? swingStudentCount : borderStudentCount;
            maxRowCount = maxRowCount < concernedStudentCount ? concernedStudentCount : maxRowCount;

            int headerHeight = DensityUtils.dp2px(getBaseActivity(), 36);
            final int itemHeight = DensityUtils.dp2px(getBaseActivity(), 40);
            final int footerMargin = DensityUtils.dp2px(getBaseActivity(), 10);

            int pagerHeight;
            int maxRowCount2 = 5;
            if (maxRowCount != 0) {
                if (maxRowCount <= maxRowCount2) {
                    pagerHeight = headerHeight + maxRowCount * itemHeight;
                } else {
                    pagerHeight = headerHeight + maxRowCount2 * itemHeight;
                }
            } else {
                pagerHeight = headerHeight + itemHeight;
            }
            pagerHeight += footerMargin;
            final int totalHeight = pagerHeight;
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mViewPagerStudentGroupAnalysis != null) {
                        ViewGroup.LayoutParams params = mViewPagerStudentGroupAnalysis.getLayoutParams();
                        params.height = totalHeight;
                        mViewPagerStudentGroupAnalysis.setLayoutParams(params);

                        // The adapter returns POSITION_NONE, so this rebuilds every student-group
                        // page after the resize and they show the newly stored lists.
                        if (studentGroupAdapter != null) {
                            studentGroupAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } else {
            //无数据，展示一行的高度
            int headerHeight = DensityUtils.dp2px(getBaseActivity(), 36);
            final int itemHeight = DensityUtils.dp2px(getBaseActivity(), 40);
            final int footerMargin = DensityUtils.dp2px(getBaseActivity(), 10);

            int pagerHeight;
            pagerHeight = headerHeight + itemHeight;
            pagerHeight += footerMargin;
            final int totalHeight = pagerHeight;
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mViewPagerStudentGroupAnalysis != null) {
                        ViewGroup.LayoutParams params = mViewPagerStudentGroupAnalysis.getLayoutParams();
                        params.height = totalHeight;
                        mViewPagerStudentGroupAnalysis.setLayoutParams(params);

                        if (studentGroupAdapter != null) {
                            studentGroupAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * 按勾选的班级更新雷达图数据
     */
    private void updateRadarChartData() {
        // The axis labels come from the first chip entry's subject rates, skipping entries with
        // subject id 0 or less and combined-subject entries. If the adapter is missing, empty or
        // has no rates, touch is turned off and the current chart data is kept.
        if (classNameAdapter != null && !CollectionUtils.isEmpty(classNameAdapter.getData())
            && !CollectionUtils.isEmpty(((GroupSubjectListEntity) classNameAdapter.getData().get(0)).getSubjectRates())) {
            List<String> subjectNames = new ArrayList<>();
            for (GroupSubjectListEntity.SubjectRatesEntity subjectRate : ((GroupSubjectListEntity) classNameAdapter.getData().get(0)).getSubjectRates()) {
                //去除全科列
                if (subjectRate.getSubjectId() > 0 && !subjectRate.isSynthesis()) {
                    subjectNames.add(subjectRate.getSubjectName());
                }
            }
            // With no checked classes the chart keeps its axis labels, loses all datasets and
            // stops reacting to touch.
            if (CollectionUtils.isEmpty(checkedGroups)) {
                mRadarChart.setTouchEnabled(false);
                mRadarChart.setData(new RadarData(subjectNames, new ArrayList<IRadarDataSet>()));
                mRadarChart.invalidate();
                return;
            }

            //得分率的最小值和最大值
            float minRate = Float.MAX_VALUE;
            // The minimum and maximum are taken over every rate of every checked class, including
            // the skipped columns, each multiplied by 100.
            float maxRate = Float.MIN_VALUE;
            for (GroupSubjectListEntity checkedGroup : checkedGroups) {
                for (GroupSubjectListEntity.SubjectRatesEntity subjectRate : checkedGroup.getSubjectRates()) {
                    float rate = (float) subjectRate.getGroupRate() * 100.0F;
                    if (rate < minRate) {
                        minRate = rate;
                    }
                    if (rate > maxRate) {
                        maxRate = rate;
                    }
                }
            }
            // Stretches the range from the minimum to the rounded-up maximum onto 0 to 100. For
            // example, rates 0.5, 0.625 and 0.75 become 50, 62.5 and 75; the scale is 100 / (75 −
            // 50) = 4, so they plot at 0, 50 and 100.
            float scale = 100.0F / ((float) Math.ceil(maxRate) - minRate);

            ArrayList<IRadarDataSet> dataSets = new ArrayList<>();
            for (GroupSubjectListEntity checkedGroup : checkedGroups) {
                ArrayList<Entry> entries = new ArrayList<>();
                int xIndex = 0;
                for (GroupSubjectListEntity.SubjectRatesEntity subjectRate : checkedGroup.getSubjectRates()) {
                    // Applies the same filter as the axis labels, so xIndex counts only real
                    // subjects and each point lines up with its label.
                    if (subjectRate.getSubjectId() > 0 && !subjectRate.isSynthesis()) {
                        float value = (float) (subjectRate.getGroupRate() * 100.0) - minRate;
                        entries.add(new Entry(value * scale, xIndex));
                        xIndex++;
                    }
                }
                int color;
                // The dataset colour follows the same id rule as the labels: blue for id -1, green
                // for a real class and light blue for any other id.
                if (checkedGroup.getGroupId() == -1L) {
                    color = ContextCompat.getColor(getBaseActivity(), R.color.blue);
                } else if (checkedGroup.getGroupId() > 0L) {
                    color = ContextCompat.getColor(getBaseActivity(), R.color.green1);
                } else {
                    color = ContextCompat.getColor(getBaseActivity(), R.color.text_blue_light);
                }
                RadarDataSet dataSet = new RadarDataSet(entries, "groupSet");
                dataSet.setColor(color);
                dataSet.setFillColor(color);
                dataSet.setFillAlpha(24);
                dataSet.setLineWidth(1.4F);
                dataSet.setDrawFilled(false);
                dataSet.setDrawValues(true);
                dataSet.setValueTextColor(color);
                dataSet.setValueTextSize(10.0F);
                dataSets.add(dataSet);
            }

            // The rotation angle is saved before setData and restored afterwards if it changed, so
            // the user's rotation survives a data change.
            float rotationAngle = mRadarChart.getRotationAngle();
            RadarData radarData = new RadarData(subjectNames, dataSets);
            radarData.setDrawValues(false);
            radarData.setHighlightEnabled(false);
            mRadarChart.setData(radarData);
            //保持原来的旋转角度
            if (rotationAngle != mRadarChart.getRotationAngle()) {
                mRadarChart.setRotationAngle(rotationAngle);
            }
            mRadarChart.invalidate();
            mRadarChart.setTouchEnabled(true);
            return;
        }
        mRadarChart.setTouchEnabled(false);
    }

    /**
     * 初始化科目得分率对比的雷达图
     */
    private void updateRadarChart() {
        if (reportType == 3 || reportType == 1) {
            mLlSubjectScoreContrast.setVisibility(View.VISIBLE);
            ChartHelper.initRadarChart(getBaseActivity(), mRadarChart);
            mRadarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(final Entry e, final int dataSetIndex, final Highlight h) {
                    TipPopupWindow impl = new TipPopupWindow(buildRadarTooltipText(e.getXIndex()));
                    impl.showAtCenter(getBaseActivity());
                }

                @Override
                public void onNothingSelected() {
                }
            });
            initClassNameList();
        } else {
            mLlSubjectScoreContrast.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden for type 1 (no subject and no class) and shown for types 2 to 4. reportType is always
     * one of these after initReportType.
     */
    private void updateBestPassRateVisibility() {
        if (reportType == 1) {
            mTvCustomBestPassRate.setVisibility(View.GONE);
        } else if (reportType == 2) {
            mTvCustomBestPassRate.setVisibility(View.VISIBLE);
        } else if (reportType == 3) {
            mTvCustomBestPassRate.setVisibility(View.VISIBLE);
        } else if (reportType == 4) {
            mTvCustomBestPassRate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建班级列表
     */
    private void initClassNameList() {
        // 初始化班级名单列表
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this.getBaseActivity(), 7);
        // Builds the chip grid. In the click handler, real classes (id > 0) act as a single
        // choice: tapping a new class unchecks the others and selects it, and tapping the selected
        // class clears the choice, setting selectedGroupId to 0. Other entries, such as the grade
        // (-1), toggle independently.
        mRecyclerViewClassName.setHasFixedSize(true);
        mRecyclerViewClassName.setNestedScrollingEnabled(false);
        mRecyclerViewClassName.setLayoutManager(layoutManager);
        mRecyclerViewClassName.addItemDecoration(new GridDividerItemDecoration(
            20,
            ContextCompat.getColor(this.getBaseActivity(), R.color.white)));
        classNameAdapter = new ClassNameAdapter(null);
        mRecyclerViewClassName.setAdapter(classNameAdapter);
        mRecyclerViewClassName.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(
                final BaseQuickAdapter adapter,
                final View view,
                final int position
            ) {
                // For example, with class 101 selected, tapping 102 unchecks 101, checks 102 and
                // sets selectedGroupId to 102. Tapping 102 again unchecks it and sets the id to 0.
                long checkedGroupId = ((GroupSubjectListEntity) classNameAdapter.getData().get(position)).getGroupId();
                //班级只能单选，先取消其他班级
                if (checkedGroupId > 0 && selectedGroupId > 0) {
                    for (GroupSubjectListEntity data : classNameAdapter.getData()) {
                        if (data.getGroupId() > 0) {
                            data.setCheck(false);
                        }
                    }
                }

                for (GroupSubjectListEntity data : classNameAdapter.getData()) {
                    if (checkedGroupId > 0) {
                        if (checkedGroupId == data.getGroupId()) {
                            if (selectedGroupId != data.getGroupId()) {
                                //单选班级
                                data.setCheck(true);
                                selectedGroupId = checkedGroupId;
                            } else {
                                data.setCheck(false);
                                selectedGroupId = 0L;
                            }
                        }
                    } else {
                        if (checkedGroupId == data.getGroupId()) {
                            data.setCheck(!data.isCheck());
                        }
                    }
                }
                classNameAdapter.notifyDataSetChanged();

                // checkedGroups is rebuilt from the adapter's check flags in adapter order, and
                // then the labels and the radar chart are redrawn from it.
                checkedGroups.removeAll(checkedGroups);
                for (GroupSubjectListEntity groupSubjectListEntity : classNameAdapter.getData()) {
                    if (groupSubjectListEntity.isCheck()) {
                        checkedGroups.add(groupSubjectListEntity);
                    }
                }

                updateGroupLabels();
            }
        });
    }

    /**
     * Builds the text for one radar axis. For each checked class it filters the rates as the chart
     * does, so the index means the same subject. The subject name comes first, followed by one
     * line per class with its rate, or with "0%" plus a not-attended note when the rate is -1.
     * With no checked classes it returns an empty string.
     */
    private String buildRadarTooltipText(int position) {
        if (CollectionUtils.isEmpty(checkedGroups)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        List<GroupSubjectListEntity.SubjectRatesEntity> subjectRates;
        for (GroupSubjectListEntity groupSubject : checkedGroups) {
            subjectRates = new ArrayList<>();
            for (GroupSubjectListEntity.SubjectRatesEntity subjectRate : groupSubject.getSubjectRates()) {
                //去除全科列
                if (subjectRate.getSubjectId() > 0 && !subjectRate.isSynthesis()) {
                    subjectRates.add(subjectRate);
                }
            }
            // A class with fewer real subjects than the touched index is left out of the tooltip.
            if (subjectRates.size() > position) {
                //拼接科目名称
                if (CollectionUtils.isEmptyText(sb)) {
                    sb.append(subjectRates.get(position).getSubjectName());
                    sb.append("：");
                }
                //拼接班级名称
                String groupName = groupSubject.getGroupName();
                //拼接班级得分率
                double groupRate = subjectRates.get(position).getGroupRate();
                // A rate of -1 marks a class that did not take the exam; it is shown as 0% instead
                // of being formatted.
                if (groupRate != -1.0) {
                    String attendGroupRate = getString(R.string.text_rate_format, (groupRate * 100));
                    sb.append("\n");
                    sb.append(groupName);
                    sb.append("：");
                    sb.append(attendGroupRate);
                } else {
                    sb.append("\n");
                    sb.append(groupName);
                    sb.append("：");
                    sb.append("0%（未参与考试）");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Picks the presenter call for the report type; types 2 and 4 also send taskId. Every type
     * then requests the overview as well, so two replies are expected: onGradeExamReportLoaded and
     * onOverviewLoaded.
     */
    private void loadReportData() {
        if (reportType == 1) {
            presenter.loadGradeReport(selectedGroupIds, examNo, groupId);
        } else if (reportType == 2) {
            presenter.loadGradeSubjectReport(selectedGroupIds, examNo, groupId, taskId);
        } else if (reportType == 3) {
            presenter.loadGroupReport(selectedGroupIds, examNo, groupId);
        } else if (reportType == 4) {
            presenter.loadGroupSubjectReport(selectedGroupIds, examNo, groupId, taskId);
        }
        loadOverview();
    }

    /**
     * Sends the comparison classes and the compared exam numbers chosen earlier. Both stay null
     * until the user picks them.
     */
    private void loadStudentGroupAnalysis() {
        presenter.loadGroupStudentAnalysis(selectedGroupIds, compareExamNos, examNo, groupId, taskId);
    }

    private void loadOverview() {
        presenter.loadReportOverview(selectedGroupIds, examNo, groupId, taskId);
    }

    /**
     * Shows the absent-student dialog in the child fragment manager, scoped to the current exam,
     * task and class.
     */
    private void showAbsentStudentDialog() {
        FragmentManager fm = this.getChildFragmentManager();
        AbsentStudentDialog dialog = AbsentStudentDialog.newInstanceByExamNo(examNo, taskId, groupId);
        dialog.show(fm, "absent");
    }

    /**
     * 初始化报告类型，1 无科目无班级，2 有科目无班级，3 无科目有班级，4 有科目有班级
     */
    private void initReportType() {

        if (subjectId <= 0 && groupId <= 0L) {
            reportType = 1;
        } else if (subjectId > 0 && groupId <= 0L) {
            reportType = 2;
        } else if (subjectId <= 0 && groupId > 0L) {
            reportType = 3;
        } else if (subjectId > 0 && groupId > 0L) {
            reportType = 4;
        }
    }

    /**
     * 初始化展开按钮
     */
    private void initExpandableButton() {
        // Builds the button entries in order: the icon entry, export, class comparison, and global
        // settings only when the preference allows it. The click handler maps index 1 to export, 2
        // to comparison and 3 to global settings, following the order of the labelled entries
        // after the first.
        if (getBaseActivity() == null) {
            return;
        }
        String exportString = getString(R.string.text_export);
        String contrastString = getString(R.string.text_contrast_class);
        String globalString = getString(R.string.text_global_setting);

        List<ButtonData> mButtonData = new ArrayList<>();

        ButtonData buttonElement1 = ButtonData.a(getBaseActivity(), R.drawable.ic_add_blue, 15);
        buttonElement1.k(getBaseActivity(), R.color.blue);
        mButtonData.add(buttonElement1);

        ButtonData buttonElement2 = ButtonData.b(exportString);
        buttonElement2.k(getBaseActivity(), R.color.blue);
        mButtonData.add(buttonElement2);

        ButtonData buttonElement3 = ButtonData.b(contrastString);
        buttonElement3.k(getBaseActivity(), R.color.blue);
        mButtonData.add(buttonElement3);

        if (AppPrefs.getInstance().isShowGlobalSetting()) {
            // 全局设置
            ButtonData buttonElement5 = ButtonData.b(globalString);
            buttonElement5.k(getBaseActivity(), R.color.blue);
            mButtonData.add(buttonElement5);
        }

        mExpandableButton.s0(mButtonData);
        mExpandableButton.setButtonEventListener(new ButtonEventListener() {

            @Override
            public void a() {
            }

            @Override
            public void c() {
            }

            @Override
            public void onButtonClicked(int index) {
                Bundle data;
                if (index == 1) {//数据导出

                    data = new Bundle();
                    data.putString("examNo", examNo);
                    data.putParcelableArrayList("groupInfos", groupInfos);
                    data.putParcelableArrayList("subjectInfos", subjectInfos);
                    launchActivityWithBundle(CustomExportReportActivity.class, data);
                } else if (index == 2) {// 对比班级
                    data = new Bundle();
                    data.putString("examNo", examNo);
                    data.putLong("groupId", groupId);
                    data.putLong("taskId", taskId);
                    // Passes the current comparison ids, which is an empty array before any
                    // selection, so the comparison screen can show them as already chosen.
                    data.putLongArray("groupIds", getSelectedGroupIds());
                    launchActivityForResult(PaperGroupsActivity.class, REQUEST_PAPER_GROUPS, data);
                } else if (index == 3) {//全局设置
                    data = new Bundle();
                    data.putString("examNo", examNo);
                    data.putInt("gradeId", gradeId);
                    data.putInt("stage", stage);
                    // stage is sent along; it is 0 if the grade report has not arrived yet.
                    launchActivityForResult(CustomGlobalConfigActivity.class, REQUEST_GLOBAL_CONFIG, data);
                }
            }
        });
    }

    /**
     * 获取对比班级的id
     */
    private long[] getSelectedGroupIds() {
        // Copies the comparison ids into a primitive array for the Bundle. A null list is first
        // replaced with an empty one, which later presenter calls then receive instead of null.
        if (selectedGroupIds == null) {
            selectedGroupIds = new ArrayList<>();
        }
        long[] groupIds = new long[selectedGroupIds.size()];
        int n = selectedGroupIds.size();
        for (int i = 0; i < n; i++) {
            groupIds[i] = selectedGroupIds.get(i);
        }
        return groupIds;
    }

    /**
     * Left empty, because the fragment creates and attaches its own presenter in onCreate and
     * onFirstLoad.
     */
    @Override
    public void setPresenter(final ReportContract.ReportPresenter presenter) {

    }

    /**
     * Callback given to each score-distribution page. This fragment answers it by re-measuring the
     * score-distribution pager.
     */
    public interface OnCheckTypeListener {

        void onCheckTypeChanged(boolean isCheckTypeVisible);
    }

    /**
     * 关注学生的Tab
     */
    private class StudentGroupPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Fixed when the adapter is constructed, from the stage at that moment. Because
         * initStudentGroupPager builds a new adapter after each report, a changed stage takes
         * effect on the next load.
         */
        private final String[] titles;

        public StudentGroupPagerAdapter(final FragmentManager fm) {
            super(fm);
            if (stage == 2) {
                titles = getResources().getStringArray(R.array.student_group_analysis_array2);
            } else {
                titles = getResources().getStringArray(R.array.student_group_analysis_array);
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(final int position) {
            // The page type depends on stage and position. Stage 2 has comparison and
            // followed-student pages; other stages have border, comparison and followed-student
            // pages. Positions without a branch leave the result null.
            Fragment navigateFragment = null;
            if (stage == 2) {
                if (position == 0) {
                    navigateFragment = FluctuantStudentFragment.newInstance(
                        majorId,
                        taskId,
                        examNo,
                        examTitle,
                        subjectId,
                        false,
                        reportType);
                } else if (position == 1) {
                    navigateFragment = FollowStudentFragment.newInstance(
                        majorId,
                        taskId,
                        examNo,
                        examTitle,
                        subjectId,
                        subjectName,
                        false,
                        reportType);
                }
            } else {
                if (position == 0) {
                    navigateFragment = BorderStudentFragment.newInstance(
                        majorId,
                        taskId,
                        examNo,
                        examTitle,
                        gradeId,
                        subjectId,
                        false,
                        reportType);
                } else if (position == 1) {
                    navigateFragment = FluctuantStudentFragment.newInstance(
                        majorId,
                        taskId,
                        examNo,
                        examTitle,
                        subjectId,
                        false,
                        reportType);
                } else if (position == 2) {
                    navigateFragment = FollowStudentFragment.newInstance(
                        majorId,
                        taskId,
                        examNo,
                        examTitle,
                        subjectId,
                        subjectName,
                        false,
                        reportType);
                }
            }

            return navigateFragment;
        }

        @Override
        public int getItemPosition(@NonNull final Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages, so
            // new pages see the latest fields and stored data.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return titles[position];
        }
    }

    /**
     * 成绩分档的viewPager
     */
    private class ScoreDistributionPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Starts as an empty list, so getCount is 0 until setItems. setItems stores the caller's
         * list itself, without copying it.
         */
        private List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> items;

        public ScoreDistributionPagerAdapter(final FragmentManager fm) {
            super(fm);
            items = new ArrayList<>();
        }

        public void setItems(List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(final int position) {
            // Each page is built for its own subject and task, taken from the item at its
            // position.
            int subjectId = this.items.get(position).getSubjectId();
            String subjectName = this.items.get(position).getSubjectName();
            long taskId = items.get(position).getTaskId();
            return ScoreDistributionStatFragment.newExamInstance(
                position,
                examNo,
                subjectId,
                subjectName,
                taskId,
                checkTypeListener);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return items.get(position).getSubjectName();
        }

        @Override
        public int getItemPosition(@NonNull final Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Assigned in onCreate, before any score-distribution page can be created, so every page
     * receives it.
     */
    private OnCheckTypeListener checkTypeListener;

    /**
     * Its items are used only for the page count and the titles. Each page gets just its index and
     * a false flag.
     */
    private class KnowledgeScorePagerAdapter extends FragmentStatePagerAdapter {

        private List<GradeExamReportEntity.SubjectKnowledgePointEntity> items;

        public KnowledgeScorePagerAdapter(FragmentManager fm) {
            super(fm);
            items = new ArrayList<>();
        }

        public void setItems(List<GradeExamReportEntity.SubjectKnowledgePointEntity> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            return NewKnowledgeScoreStatFragment.newInstanceWithoutTask(position, false);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String subjectName = items.get(position).getSubjectName();
            // A missing subject name becomes an empty title rather than null.
            return subjectName == null ? "" : subjectName;
        }

        @Override
        public int getItemPosition(@NonNull final Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Like the knowledge adapter: the items give the count and titles, and each page gets its
     * index and a false flag.
     */
    private class QuestionTypePagerAdapter extends FragmentStatePagerAdapter {

        private List<GradeExamReportEntity.SubjectExerciseTypeEntity> items;

        public QuestionTypePagerAdapter(FragmentManager fm) {
            super(fm);
            items = new ArrayList<>();
        }

        public void setItems(List<GradeExamReportEntity.SubjectExerciseTypeEntity> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            return NewQuestionTypeScoreStatFragment.newInstance(position, false);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getSubjectName();
        }

        @Override
        public int getItemPosition(@NonNull final Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Same pattern for the unscored-question pages. The constructor and setItems are
     * package-private, unlike the other adapters.
     */
    private class QuestionNoScorePagerAdapter extends FragmentStatePagerAdapter {

        private List<GradeExamReportEntity.SubjectExerciseEntity> items;

        QuestionNoScorePagerAdapter(FragmentManager fm) {
            super(fm);
            items = new ArrayList<>();
        }

        void setItems(List<GradeExamReportEntity.SubjectExerciseEntity> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            return NewQuestionNoScoreStatFragment.newInstance(position, false);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getSubjectName();
        }

        @Override
        public int getItemPosition(@NonNull final Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Pages get their index and the exerciseComplete value at creation, so
     * onGroupStudentAnalysisLoaded must set that value before notifying.
     */
    private class MatchNumPagerAdapter extends FragmentStatePagerAdapter {

        private List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> items;

        public MatchNumPagerAdapter(FragmentManager fm) {
            super(fm);
            items = new ArrayList<>();
        }

        public void setItems(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            //是否完成练习
            return MatchNumberStatFragment.newInstance(position, exerciseComplete);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getSubjectName();
        }

        @Override
        public int getItemPosition(@NonNull final Object object) {
            return POSITION_NONE;
        }
    }

    private class OverviewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Null until the first overview arrives; getCount treats null as 0.
         */
        private List<ReportOverviewEntity.SubjectOverviewEntity> items;

        public OverviewPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        public void setItems(List<ReportOverviewEntity.SubjectOverviewEntity> overviews) {
            items = overviews;
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Fragment getItem(final int position) {
            // Passes reportType, groupId, the grade name and the three rate flags as they are when
            // the page is created. Pages created before the overview arrives get null and false
            // for the name and flags.
            return HomeworkOverviewStatFragment.newInstance(
                position,
                false,
                reportType,
                groupId,
                gradeName,
                showExcellentRate,
                showGoodRate,
                showPassRate, false);
        }

        @Override
        public int getItemPosition(@NonNull final Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Always empty; the overview tabs are filled from subject names in updateOverviewPager
            // instead.
            return "";
        }
    }
}
