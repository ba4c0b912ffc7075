/*
 * Shows one student's exam report: the activity reads exam, student, class group and task
 * identifiers from its launching intent and asks a StudentExamReportContract presenter to load the
 * report. It renders the result as a highlighted name line, a summary sentence and a per-subject
 * list. The loading state is shown before each request and hidden in showReport, while showError
 * offers a retry with the same identifiers. Tapping the card, rate or wrong-answer control in a
 * list row opens HomeworkPersonReportAnalysisActivity on tab 0, 1 or 2.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.mvp.contract.StudentExamReportContract;
import com.belderen.teacher.mvp.presenter.StudentExamReportPresenter;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;
import com.belderen.teacher.report.ui.adapter.PersonReportAdapter;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.popupwindow.TipPopupWindow;
import com.belderen.teacher.view.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 学生考试报告
 */

public class PersonReportActivity extends LoginBaseActivity implements StudentExamReportContract.ReportView {

    /**
     * Keys for the launching intent's extras; init reads the numeric ones it uses with a default
     * of 0 when they are absent.
     */
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_EXAM_TITLE = "examTitle";
    public static final String EXTRA_STUDENT_ID = "studentId";
    public static final String EXTRA_STUDENT_NAME = "studentName";
    public static final String EXTRA_SUBJECT_ID = "subjectId";
    public static final String EXTRA_MAJOR_ID = "majorId";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_TASK_ID = "taskId";

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private PersonReportAdapter adapter;

    /**
     * Created in onCreate only if still null; setPresenter ignores its argument, so this field
     * holds the only presenter the activity talks to.
     */
    private StudentExamReportContract.ReportPresenter presenter;
    private String examNo;
    private String examTitle;
    private long studentId;
    private String studentName;
    /**
     * Selects the summary template in showReportTips: 0, 1 and 2 each pick a different string, and
     * any other value leaves the summary text unchanged.
     */
    private int majorId;
    private long groupId;
    private long taskId;


    /**
     * Must run before initToolbar, which reads the examTitle set here, and before the load in
     * onCreate, which sends the identifiers read here.
     */
    private void init() {
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        examTitle = getIntent().getStringExtra(EXTRA_EXAM_TITLE);
        studentId = getIntent().getLongExtra(EXTRA_STUDENT_ID, 0);
        studentName = getIntent().getStringExtra(EXTRA_STUDENT_NAME);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        majorId = getIntent().getIntExtra(EXTRA_MAJOR_ID, 0);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> builder = new HorizontalDividerItemDecoration.Builder(this);
        mRecyclerView.addItemDecoration(builder
                .color(ContextCompat.getColor(this, R.color.divider))
                .build());
        // Starts with no rows; showReport fills it through setNewData once the report arrives.
        adapter = new PersonReportAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // The list sits inside the NestedScrollView, so turning off its own nested scrolling lets
        // the page scroll as one piece.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                Bundle bundle = new Bundle();
                // Task and subject come from the tapped row, and this local taskId shadows the
                // activity's field; group, student and name come from the activity.
                long taskId = PersonReportActivity.this.adapter.getItem(position).getTaskId();
                int subjectId = PersonReportActivity.this.adapter.getItem(position).getSubjectId();
                // All three branches open the same analysis screen and differ only in position (0
                // card, 1 rate, 2 wrong answers); only the rate and wrong branches pass the row's
                // subject, and a click on any other child view does nothing.
                if (id == R.id.tv_card) {
                    bundle.putLong("taskId", taskId);
                    bundle.putLong("groupId", groupId);
                    bundle.putLong("studentId", studentId);
                    bundle.putString("studentName", studentName);
                    bundle.putInt("position", 0);
                    bundle.putBoolean("isHomework", false);
                    openActivityWithExtras(HomeworkPersonReportAnalysisActivity.class, bundle);
                } else if (id == R.id.tv_rate) {
                    bundle.putLong("taskId", taskId);
                    bundle.putLong("groupId", groupId);
                    bundle.putLong("studentId", studentId);
                    bundle.putString("studentName", studentName);
                    bundle.putInt("position", 1);
                    bundle.putInt("subject", subjectId);
                    bundle.putBoolean("isHomework", false);
                    openActivityWithExtras(HomeworkPersonReportAnalysisActivity.class, bundle);
                } else if (id == R.id.tv_wrong) {
                    bundle.putLong("taskId", taskId);
                    bundle.putLong("groupId", groupId);
                    bundle.putLong("studentId", studentId);
                    bundle.putString("studentName", studentName);
                    bundle.putInt("position", 2);
                    bundle.putInt("subject", subjectId);
                    bundle.putBoolean("isHomework", false);
                    openActivityWithExtras(HomeworkPersonReportAnalysisActivity.class, bundle);
                }
            }
        });
    }

    private void initToolbar() {
        mToolbar.setTitle(examTitle);
        setSupportActionBar(mToolbar);
    }

    private void showStudentName() {
        mTvStudentName.setText(studentName);
    }

    /**
     * Highlights the student's name inside the name template, then fills the summary from the
     * report.
     */
    private void showReportTips(StudentExamReportEntity reportEntity) {
        String tips = getString(R.string.text_student_name_tips, studentName);
        int colorAndSizeColor = ContextCompat.getColor(this, R.color.orange_light1);
        int colorAndSizeSize = DensityUtils.dp2px(this, 16f);
        // The highlight starts at character 4 and covers exactly the name's length: a
        // three-character name gives the span [4, 7), and a null name gives an empty span at 4.
        int indexOfSymbol = 4;
        int plusLength = studentName != null ? studentName.length() : 0;
        int colorAndSizeIndex = indexOfSymbol + plusLength;
        ScoreUtils.setColorAndSizeSpan(mTvName, tips, colorAndSizeColor, colorAndSizeSize, indexOfSymbol, colorAndSizeIndex);

        // Full figures appear only when isAllPublish is true; otherwise a fixed partial-publish
        // message replaces the summary.
        if (reportEntity.isAllPublish()) {
            int gradeCount = reportEntity.getTotalStudentCount();
            double gradeScore = reportEntity.getGradeAverage();
            double classScore = reportEntity.getGroupAverage();
            double studentScore = reportEntity.getStudentScore();
            // The subject count is the size of the same list that showReport later hands to the
            // adapter.
            int subjectCount = reportEntity.getSubjectScores().size();
            String contentTips;
            // All three templates take the same arguments in the same order, and the three
            // averages and scores go through ScoreUtils.formatScore.
            if (majorId == 0) {
                contentTips = getString(R.string.text_grade_student_exam_report_tips, gradeCount, ScoreUtils.formatScore(gradeScore), ScoreUtils.formatScore(classScore), subjectCount, ScoreUtils.formatScore(studentScore));
                mTvContent.setText(contentTips);
            } else if (majorId == 1) {
                contentTips = getString(R.string.text_art_student_exam_report_tips, gradeCount, ScoreUtils.formatScore(gradeScore), ScoreUtils.formatScore(classScore), subjectCount, ScoreUtils.formatScore(studentScore));
                mTvContent.setText(contentTips);
            } else if (majorId == 2) {
                contentTips = getString(R.string.text_science_student_exam_report_tips, gradeCount, ScoreUtils.formatScore(gradeScore), ScoreUtils.formatScore(classScore), subjectCount, ScoreUtils.formatScore(studentScore));
                mTvContent.setText(contentTips);
            }
        } else {
            mTvContent.setText(getString(R.string.text_report_part_publish_tips));
        }
    }

    /**
     * 设置颜色以及字体大小
     */
    public static void setColorAndSizeSpan(TextView textView, String content, int color, int size, int startIndex, int endIndex) {
        // A null view makes this return without doing anything.
        if (textView == null)
            return;
        Spannable spannable = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The color span is inclusive at its start, so text inserted there later takes the color,
        // while the size span excludes both ends; indices outside the content make setSpan throw.
        spannable.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size);
        spannable.setSpan(absoluteSizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * 两处地方设置颜色以及字体大小
     */
    public static void setDoubleColorAndSizeSpan(TextView textView, String content, int color, int size, int startIndexOne, int endIndexOne, int startIndexTwo, int endIndexTwo) {
        if (textView == null)
            return;
        Spannable spannable = new SpannableString(content);
        // Each range needs its own span objects, because setting one span object a second time
        // moves it instead of adding a copy.
        ForegroundColorSpan colorSpanOne = new ForegroundColorSpan(color);
        ForegroundColorSpan colorSpanTwo = new ForegroundColorSpan(color);
        spannable.setSpan(colorSpanOne, startIndexOne, endIndexOne, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorSpanTwo, startIndexTwo, endIndexTwo, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpanOne = new AbsoluteSizeSpan(size);
        AbsoluteSizeSpan absoluteSizeSpanTow = new AbsoluteSizeSpan(size);
        spannable.setSpan(absoluteSizeSpanOne, startIndexOne, endIndexOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(absoluteSizeSpanTow, startIndexTwo, endIndexTwo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Returns the scroll view, which the base class receives as the page's content.
     */
    @Override
    public View getContentView() {
        return mScrollView;
    }

    /**
     * The help icon builds a new tip popup on every tap and shows it below the tapped view.
     */
    @OnClick(R.id.iv_mark)
    public void onClick(View view) {
        String tips = getString(R.string.text_group_avg_score_tips);
        TipPopupWindow tipPopupWindow = new TipPopupWindow(tips);
        tipPopupWindow.showBelowAnchor(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_report);
        init();
        initToolbar();
        if (presenter == null) {
            presenter = new StudentExamReportPresenter();
        }
        presenter.attachView(this);
        // Loading is shown before the request so that either showReport's hideLoading or showError
        // ends that state.
        showLoading();
        presenter.loadStudentExamReport(examNo, studentId, groupId, taskId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view attached in onCreate.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setPresenter(StudentExamReportContract.ReportPresenter presenter) {

    }

    @Override
    public void showReport(StudentExamReportEntity reportEntity) {
        // Hides loading before drawing; the tips, the name and the list rows are all filled from
        // the same entity.
        hideLoading();
        showReportTips(reportEntity);
        showStudentName();
        List<StudentExamReportEntity.SubjectScoreEntity> subjectScoreEntities = reportEntity.getSubjectScores();
        adapter.setNewData(subjectScoreEntities);
    }

    @Override
    public void showError(String error) {
        // The retry shows loading again and repeats the request with the identifiers from init.
        showErrorLayout(R.drawable.img_error_network, "", error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonReportActivity.this.showLoading();
                presenter.loadStudentExamReport(examNo, studentId, groupId, taskId);
            }
        });
    }
}
