/*
 * Builds one page of exam or homework statistics for the overview entry at index position in the
 * shared ReportDataSource list. The page has a row of metric cards and an optional scrollable
 * table of classes, groups or subjects. initView reads the arguments written by the two factory
 * methods and picks a path by isHomework and reportType. Each path first sets which cards are
 * visible, then sizes them in layoutItems (which also stripes the visible cards blue and green),
 * then fills their texts from group or grade figures and builds the table. Tables longer than five
 * rows are cut and a more link is shown that opens HomeworkOverviewStatActivity; with showAll set,
 * the cards are hidden and the full table is shown.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.report.datasource.OverviewItem;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GroupSubjectListEntity;
import com.belderen.teacher.report.entity.ReportOverviewEntity;
import com.belderen.teacher.report.ui.activity.HomeworkOverviewStatActivity;
import com.belderen.teacher.report.ui.adapter.GroupPanelAdapter;
import com.belderen.teacher.report.ui.adapter.OverviewScrollablePanelAdapter;
import com.belderen.teacher.newreport.report.ui.dialog.CorrectionRateDialog;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.CollectionUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：考试统计信息--更多指标(作业名次、判分率、班级年级等...)
 */
public class HomeworkOverviewStatFragment extends BaseFragment {
    /**
     * Bundle keys shared by the factory methods, initView and the bundle sent to
     * HomeworkOverviewStatActivity, so a renamed key must change in all three places.
     */
    private static final String KEY_POSITION = "position";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_IS_HOMEWORK = "isHomework";
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_GRADE_NAME = "gradeName";
    private static final String KEY_SHOW_EXCELLENT_RATE = "showExcellentRate";
    private static final String KEY_SHOW_GOOD_RATE = "showGoodRate";
    private static final String KEY_SHOW_PASS_RATE = "showPassRate";
    private static final String KEY_SHOW_ALL = "showAll";

    /**
     * Table shown under the cards; each setup*Panel method hides it again when its list is empty,
     * even after the caller has just made it visible.
     */
    @BindView(R.id.scrollable_panel)
    ScrollablePanel mScrollablePanel;
    /**
     * Holds the metric cards; applyItemBackgrounds walks its LinearLayout children in layout
     * order, so that order sets the stripe order. The whole container is hidden when showAll is
     * set.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    /**
     * Made visible only when getGroupSubjectList2 or getSubjectRateList cuts a list to
     * MAX_PANEL_ITEMS rows; tapping it opens the full statistics page.
     */
    @BindView(R.id.tv_overview_more)
    TextView mTvMore;
    //更多指标
    //作业名次
    @BindView(R.id.ll_homework_rank)
    LinearLayout mLlHomeworkRank;
    @BindView(R.id.tv_homework_rank)
    TextView mTvHomeworkRank;
    //判分率
    @BindView(R.id.ll_judge_rate)
    LinearLayout mLlJudgeRate;
    @BindView(R.id.tv_judging_rate)
    TextView mTvJudgingRate;
    //满分
    @BindView(R.id.ll_full_score)
    LinearLayout mLlFullScore;
    @BindView(R.id.tv_full_score)
    TextView mTvFullScore;
    //平均分
    @BindView(R.id.ll_avg_score)
    LinearLayout mLlAvgScore;
    @BindView(R.id.tv_avg_score)
    TextView mTvAvgScore;
    /**
     * Name labels under each card value; bindSubjectOverview hides all seven of them, while
     * bindGroupOverview leaves them as the layout sets them.
     */
    @BindView(R.id.tv_avg_score_name)
    TextView mTvAvgScoreName;
    //最高分
    @BindView(R.id.ll_max_score)
    LinearLayout mLlMaxScore;
    @BindView(R.id.tv_max_score)
    TextView mTvMaxScore;
    @BindView(R.id.tv_max_score_name)
    TextView mTvMaxScoreName;
    //中位分(中间分)
    @BindView(R.id.ll_mid_score)
    LinearLayout mLlMidScore;
    @BindView(R.id.tv_mid_score)
    TextView mTvMidScore;
    @BindView(R.id.tv_mid_score_name)
    TextView mTvMidScoreName;
    //最低分
    @BindView(R.id.ll_min_score)
    LinearLayout mLlMinScore;
    @BindView(R.id.tv_min_score)
    TextView mTvMinScore;
    @BindView(R.id.tv_min_score_name)
    TextView mTvMinScoreName;
    //优秀率
    @BindView(R.id.ll_best_rate)
    LinearLayout mLlBestRate;
    @BindView(R.id.tv_best_rate)
    TextView mTvBestRate;
    @BindView(R.id.tv_best_rate_name)
    TextView mTvBestRateName;
    //良好率
    @BindView(R.id.ll_good_rate)
    LinearLayout mLlGoodRate;
    @BindView(R.id.tv_good_rate)
    TextView mTvGoodRate;
    @BindView(R.id.tv_good_rate_name)
    TextView mTvGoodRateName;
    //及格率
    @BindView(R.id.ll_pass_rate)
    LinearLayout mLlPassRate;
    @BindView(R.id.tv_pass_rate)
    TextView mTvPassRate;
    @BindView(R.id.tv_pass_rate_name)
    TextView mTvPassRateName;

    /**
     * Secondary labels for the cards: bindSubjectOverview puts only a title in them, while
     * bindGroupOverview puts the grade name together with the matching grade figure.
     */
    @BindView(R.id.tv_grade_avg_score)
    TextView mTvGradeAvgScore;
    @BindView(R.id.tv_grade_max_score)
    TextView mTvGradeMaxScore;
    @BindView(R.id.tv_grade_mid_score)
    TextView mTvGradeMidScore;
    @BindView(R.id.tv_grade_min_score)
    TextView mTvGradeMinScore;
    @BindView(R.id.tv_grade_best_rate)
    TextView mTvGradeBestRate;
    @BindView(R.id.tv_grade_good_rate)
    TextView mTvGradeGoodRate;
    @BindView(R.id.tv_grade_pass_rate)
    TextView mTvGradePassRate;
    @BindView(R.id.ll_root)
    LinearLayout mRootView;

    /**
     * Card counts passed to layoutItems. MAX_ITEMS_PARTIAL and MAX_ITEMS_BASE are the five score
     * cards (full, average, middle, highest, lowest) before any optional rate cards are counted.
     * MAX_ITEMS_FULL is the starting count on homework pages and the usual divideCount past which
     * cards shrink so a half card shows.
     */
    private static final int MAX_ITEMS_PARTIAL = 5;
    private static final int MAX_ITEMS_FULL = 6;
    private static final int MAX_ITEMS_BASE = 5;
    /**
     * Row limit for the scrollable table when showAll is false.
     */
    private static final int MAX_PANEL_ITEMS = 5;


    /**
     * Index into ReportDataSource.getSubjectOverviewList(); every lookup in this class reads that
     * list at this index, so the caller must pass an index that exists in it.
     */
    private int position;
    private boolean isHomework;
    private String gradeName;
    /**
     * Selects the layout in setupRatePanels and setupHomeworkLayout. Exam pages handle values 1 to
     * 4 and homework pages only 2 and 4; any other value leaves the cards and table as inflated.
     */
    private int reportType;
    /**
     * Used by getSubjectRateList to pick which group's subject rates fill the table; 0 when not
     * supplied.
     */
    private long groupId;
    private boolean showExcellentRate;
    private boolean showGoodRate;
    private boolean showPassRate;
    /**
     * When true, the cards are hidden and table lists are not cut to five rows.
     */
    private boolean showAll;
    /**
     * Passed to CorrectionRateDialog; newInstance does not store it, so in that case it reads back
     * as 0 from the Bundle.
     */
    private long taskId;

    /**
     * Same as newInstance but also stores taskId, which the correction-rate dialog opened from the
     * rank and judge-rate cards receives.
     */
    public static HomeworkOverviewStatFragment newInstanceWithTask(int position, long taskId,
                                                                   boolean isHomework, int reportType,
                                                                   long groupId, String gradeName,
                                                                   boolean showExcellentRate,
                                                                   boolean showGoodRate, boolean showPassRate, boolean showAll) {
        HomeworkOverviewStatFragment fragment = new HomeworkOverviewStatFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putLong(KEY_TASK_ID, taskId);
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putString(KEY_GRADE_NAME, gradeName);
        args.putBoolean(KEY_IS_HOMEWORK, isHomework);
        args.putBoolean(KEY_SHOW_EXCELLENT_RATE, showExcellentRate);
        args.putBoolean(KEY_SHOW_GOOD_RATE, showGoodRate);
        args.putBoolean(KEY_SHOW_PASS_RATE, showPassRate);
        args.putBoolean(KEY_SHOW_ALL, showAll);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores every setting except taskId. The fragment must be created through one of these
     * factories because initView reads getArguments() directly.
     */
    public static HomeworkOverviewStatFragment newInstance(int position, boolean isHomework, int reportType, long groupId,
                                                           String gradeName, boolean showExcellentRate, boolean showGoodRate, boolean showPassRate, boolean showAll) {
        HomeworkOverviewStatFragment fragment = new HomeworkOverviewStatFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putString(KEY_GRADE_NAME, gradeName);
        args.putBoolean(KEY_IS_HOMEWORK, isHomework);
        args.putBoolean(KEY_SHOW_EXCELLENT_RATE, showExcellentRate);
        args.putBoolean(KEY_SHOW_GOOD_RATE, showGoodRate);
        args.putBoolean(KEY_SHOW_PASS_RATE, showPassRate);
        args.putBoolean(KEY_SHOW_ALL, showAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_overview_stat, container, false);
        return view;
    }

    /**
     * Returns 0 until views are bound and, as with any View, before the first layout pass gives
     * the root a size.
     */
    public int getRootViewHeight() {
        return mRootView == null ? 0 : mRootView.getHeight();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void initView() {
        // All settings come from the arguments, and the fields stay at their defaults until this
        // runs. The explicit defaults for groupId and showAll (0 and false) equal those of getLong
        // and getBoolean.
        position = getArguments().getInt(KEY_POSITION);
        taskId = getArguments().getLong(KEY_TASK_ID);

        reportType = getArguments().getInt(KEY_REPORT_TYPE);
        gradeName = getArguments().getString(KEY_GRADE_NAME);
        groupId = getArguments().getLong(KEY_GROUP_ID, 0);
        isHomework = getArguments().getBoolean(KEY_IS_HOMEWORK);
        showExcellentRate = getArguments().getBoolean(KEY_SHOW_EXCELLENT_RATE);
        showGoodRate = getArguments().getBoolean(KEY_SHOW_GOOD_RATE);
        showPassRate = getArguments().getBoolean(KEY_SHOW_PASS_RATE);
        showAll = getArguments().getBoolean(KEY_SHOW_ALL, false);

        // In show-all mode only the table is wanted, so the card container is removed from layout.
        if (showAll) {
            mLlContainer.setVisibility(View.GONE);
        } else {
            mLlContainer.setVisibility(View.VISIBLE);
        }

        // Homework pages handle only report types 2 and 4; exam pages handle 1 to 4.
        if (isHomework) {
            setupHomeworkLayout();
        } else {
            setupRatePanels();
        }
    }

    /**
     * Each branch sets card visibility before layoutItems, because layoutItems ends in
     * applyItemBackgrounds, which skips GONE cards when alternating colors; in the reverse order
     * the stripes would follow the old visibility. Types 1 and 2 show grade figures with a group
     * or class table, 3 shows group figures with a per-subject table, and 4 shows group figures
     * with no table. Type 1 passes five because applyItemLayout hides its three rate cards.
     */
    private void setupRatePanels() {
        if (reportType == 1) {
            mScrollablePanel.setVisibility(View.VISIBLE);
            layoutItems(MAX_ITEMS_PARTIAL, MAX_ITEMS_FULL);
            bindSubjectOverview();
            setupGroupPanel();
        } else if (reportType == 2) {
            mScrollablePanel.setVisibility(View.VISIBLE);
            int visibleCount = updateRateItemVisibility(MAX_ITEMS_PARTIAL);
            layoutItems(visibleCount, MAX_ITEMS_FULL);
            bindSubjectOverview();
            setupClassPanel();
        } else if (reportType == 3) {
            mScrollablePanel.setVisibility(View.VISIBLE);
            layoutItems(MAX_ITEMS_BASE, MAX_ITEMS_BASE);
            bindGroupOverview();
            setupSubjectPanel();
        } else if (reportType == 4) {
            // Type 4 has no table, so the panel is hidden and only the cards are laid out.
            mScrollablePanel.setVisibility(View.GONE);
            int visibleCount = updateRateItemVisibility(MAX_ITEMS_PARTIAL);
            layoutItems(visibleCount, MAX_ITEMS_BASE);
            bindGroupOverview();
        }
    }

    /**
     * Fills the group table with one row per group and one column per subject. The panel is hidden
     * when the list is null or empty, including the empty list getGroupSubjectList2 returns when
     * the overview has no group list.
     */
    private void setupGroupPanel() {
        List<GroupSubjectListEntity> groupList = getGroupSubjectList2();
        if (groupList != null && groupList.size() > 0) {
            mScrollablePanel.setVisibility(View.VISIBLE);
            mScrollablePanel.setRecyclerViewNestedScrollingEnabled(false);
            GroupPanelAdapter groupPanelAdapter = new GroupPanelAdapter();
            fillGroupPanel(groupPanelAdapter, groupList);
            mScrollablePanel.setPanelAdapter(groupPanelAdapter);
        } else {
            mScrollablePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Class table with one row per class and the fixed and optional rate columns built by
     * fillClassPanel; hidden when no classes are available.
     */
    private void setupClassPanel() {
        List<GroupSubjectListEntity> classList = getGroupSubjectList2();
        if (classList != null && classList.size() > 0) {
            mScrollablePanel.setVisibility(View.VISIBLE);
            mScrollablePanel.setRecyclerViewNestedScrollingEnabled(false);
            OverviewScrollablePanelAdapter adapter = new OverviewScrollablePanelAdapter();
            adapter.setCornerTitle(getString(R.string.text_class_name));
            fillClassPanel(adapter, classList);
            mScrollablePanel.setPanelAdapter(adapter);
        } else {
            mScrollablePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Subject table for the one group picked by groupId, with one row per subject and the same
     * columns as the class table.
     */
    private void setupSubjectPanel() {
        List<GroupSubjectListEntity.SubjectRatesEntity> subjectRateList = getSubjectRateList();
        if (subjectRateList != null && subjectRateList.size() > 0) {
            mScrollablePanel.setVisibility(View.VISIBLE);
            mScrollablePanel.setRecyclerViewNestedScrollingEnabled(false);
            OverviewScrollablePanelAdapter adapter = new OverviewScrollablePanelAdapter();
            adapter.setCornerTitle(getString(R.string.text_subject_name));
            fillSubjectPanel(adapter, subjectRateList);
            mScrollablePanel.setPanelAdapter(adapter);
        } else {
            mScrollablePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Homework variant that starts counting at MAX_ITEMS_FULL before adding the rate cards. Type 2
     * adds a class table; type 4 makes the homework rank card visible and has no table.
     */
    private void setupHomeworkLayout() {
        if (reportType == 2) {
            mScrollablePanel.setVisibility(View.VISIBLE);
            int visibleCount = updateRateItemVisibility(MAX_ITEMS_FULL);
            layoutItems(visibleCount, MAX_ITEMS_FULL);
            bindSubjectOverview();
            setupClassPanel();
        } else if (reportType == 4) {
            mScrollablePanel.setVisibility(View.GONE);
            int visibleCount = updateRateItemVisibility(MAX_ITEMS_FULL);
            layoutItems(visibleCount, MAX_ITEMS_BASE);
            bindGroupOverview();
        }
    }

    //设置作业考试概览
    private void bindSubjectOverview() {
        // With no overview data the method returns early, and the cards keep their inflated texts.
        ReportOverviewEntity.SubjectOverviewEntity overviewEntity = getCurrentOverview();
        if (overviewEntity == null) {
            return;
        }
        // The judge rate is passed into the format string as is, unlike the three rates below,
        // which are scaled first.
        String totalJudgeRate = getString(R.string.text_total_score_rate, overviewEntity.getJudgeRate());
        mTvJudgingRate.setText(totalJudgeRate);
        double fullScore = overviewEntity.getFullScore();
        String fullScoreText = ScoreUtils.formatDecimal(fullScore);
        mTvFullScore.setText(fullScoreText);
        String avgScoreText;
        String maxScoreText;
        String midScoreText;
        String minScoreText;
        double gradeAvgScore = overviewEntity.getGradeAvgScore();
        avgScoreText = ScoreUtils.formatDecimal(gradeAvgScore);
        mTvAvgScore.setText(avgScoreText);

        double gradeMaxScore = overviewEntity.getGradeMaxScore();
        maxScoreText = ScoreUtils.formatDecimal(gradeMaxScore);
        mTvMaxScore.setText(maxScoreText);

        double gradeMidScore = overviewEntity.getGradeMidScore();
        midScoreText = ScoreUtils.formatDecimal(gradeMidScore);
        mTvMidScore.setText(midScoreText);

        double gradeMinScore = overviewEntity.getGradeMinScore();
        minScoreText = ScoreUtils.formatDecimal(gradeMinScore);
        mTvMinScore.setText(minScoreText);

        String bestRateText;
        String goodRateText;
        String passRateText;
        // Rates arrive as fractions and are scaled to percent before formatting; for example,
        // 0.875 becomes 87.5 and is then placed into the rate format string.
        double gradeExcellentRate = overviewEntity.getGradeExcellentRate() * 100;
        bestRateText = getString(R.string.text_rate_str_format, ScoreUtils.formatDecimal(gradeExcellentRate));
        mTvBestRate.setText(bestRateText);

        double gradeGoodRate = overviewEntity.getGradeGoodRate() * 100;
        goodRateText = getString(R.string.text_rate_str_format, ScoreUtils.formatDecimal(gradeGoodRate));
        mTvGoodRate.setText(goodRateText);

        double gradePassRate = overviewEntity.getGradePassRate() * 100;
        passRateText = getString(R.string.text_rate_str_format, ScoreUtils.formatDecimal(gradePassRate));
        mTvPassRate.setText(passRateText);

        // Homework class reports label the cards with class and group titles. Every other case
        // names the grade using gradeName through one-argument format strings.
        if (isHomework && reportType == 2) {
            mTvGradeAvgScore.setText(getString(R.string.text_class_avg_score));
            mTvGradeMaxScore.setText(getString(R.string.text_group_highest_score));
            mTvGradeMidScore.setText(getString(R.string.text_group_mid_score));
            mTvGradeMinScore.setText(getString(R.string.text_group_lowest_score));
            mTvGradeBestRate.setText(getString(R.string.text_group_best_rate));
            mTvGradeGoodRate.setText(getString(R.string.text_group_good_rate));
            mTvGradePassRate.setText(getString(R.string.text_group_pass_rate));

        } else {
            String gradeAvgScoreText = getString(R.string.text_grade_avg_score_name1, gradeName);
            mTvGradeAvgScore.setText(gradeAvgScoreText);
            String gradeMaxScoreText = getString(R.string.text_grade_highest_score_name1, gradeName);
            mTvGradeMaxScore.setText(gradeMaxScoreText);
            String gradeMidScoreText = getString(R.string.text_grade_mid_score_name1, gradeName);
            mTvGradeMidScore.setText(gradeMidScoreText);
            String gradeMinScoreText = getString(R.string.text_grade_lowest_score_name1, gradeName);
            mTvGradeMinScore.setText(gradeMinScoreText);
            String gradeExcellRateText = getString(R.string.text_grade_best_rate_name1, gradeName);
            mTvGradeBestRate.setText(gradeExcellRateText);
            String gradeGoodRateText = getString(R.string.text_grade_good_rate_name1, gradeName);
            mTvGradeGoodRate.setText(gradeGoodRateText);
            String gradePassRateText = getString(R.string.text_grade_pass_rate_name1, gradeName);
            mTvGradePassRate.setText(gradePassRateText);

        }

        // The card values here are already the grade figures, so the separate name labels are
        // hidden.
        mTvAvgScoreName.setVisibility(View.GONE);
        mTvMaxScoreName.setVisibility(View.GONE);
        mTvMidScoreName.setVisibility(View.GONE);
        mTvMinScoreName.setVisibility(View.GONE);
        mTvBestRateName.setVisibility(View.GONE);
        mTvGoodRateName.setVisibility(View.GONE);
        mTvPassRateName.setVisibility(View.GONE);
    }

    /**
     * Group-level variant: the cards show this group's figures and the secondary labels show the
     * grade figures beside them, so both appear on one card.
     */
    private void bindGroupOverview() {
        ReportOverviewEntity.SubjectOverviewEntity overviewEntity = getCurrentOverview();
        if (overviewEntity == null) {
            return;
        }
        int allTaskNum = overviewEntity.getAllTaskNum();
        // Fills the two placeholders of the rank string with this task's order number and the
        // total task count, for example 3 and 12.
        String homeworkRankText = getString(R.string.text_homework_rank_value, overviewEntity.getTaskOrderNum(), allTaskNum);
        mTvHomeworkRank.setText(homeworkRankText);
        String totalJudgeRate = getString(R.string.text_total_score_rate, overviewEntity.getJudgeRate());
        mTvJudgingRate.setText(totalJudgeRate);
        double fullScore = overviewEntity.getFullScore();
        String fullScoreText = ScoreUtils.formatDecimal(fullScore);
        mTvFullScore.setText(fullScoreText);

        double groupAvgScore = overviewEntity.getGroupAvgScore();
        mTvAvgScore.setText(ScoreUtils.formatDecimal(groupAvgScore));

        double groupMaxScore = overviewEntity.getGroupMaxScore();
        mTvMaxScore.setText(ScoreUtils.formatDecimal(groupMaxScore));
        double groupMidScore = overviewEntity.getGroupMidScore();
        mTvMidScore.setText(ScoreUtils.formatDecimal(groupMidScore));
        double groupMinScore = overviewEntity.getGroupMinScore();
        mTvMinScore.setText(ScoreUtils.formatDecimal(groupMinScore));


        String bestRateText;
        String goodRateText;
        String passRateText;
        double groupExcellentRate = overviewEntity.getGroupExcellentRate() * 100;
        bestRateText = getString(R.string.text_rate_str_format, ScoreUtils.formatDecimal(groupExcellentRate));
        mTvBestRate.setText(bestRateText);

        double groupGoodRate = overviewEntity.getGroupGoodRate() * 100;
        goodRateText = getString(R.string.text_rate_str_format, ScoreUtils.formatDecimal(groupGoodRate));
        mTvGoodRate.setText(goodRateText);

        double groupPassRate = overviewEntity.getGroupPassRate() * 100;
        passRateText = getString(R.string.text_rate_str_format, ScoreUtils.formatDecimal(groupPassRate));
        mTvPassRate.setText(passRateText);


        String gradeAvgScoreText;
        String gradeMaxScoreText;
        String gradeMidScoreText;
        String gradeMinScoreText;
        // Each grade label combines gradeName with a formatted grade figure through a two-argument
        // format string.
        double gradeAvgScore = overviewEntity.getGradeAvgScore();
        gradeAvgScoreText = getString(R.string.text_grade_avg_score_name, gradeName, ScoreUtils.formatDecimal(gradeAvgScore));
        mTvGradeAvgScore.setText(gradeAvgScoreText);

        double gradeMaxScore = overviewEntity.getGradeMaxScore();
        gradeMaxScoreText = getString(R.string.text_grade_highest_score_name, gradeName, ScoreUtils.formatDecimal(gradeMaxScore));
        mTvGradeMaxScore.setText(gradeMaxScoreText);

        double gradeMidScore = overviewEntity.getGradeMidScore();
        gradeMidScoreText = getString(R.string.text_grade_mid_score_name, gradeName, ScoreUtils.formatDecimal(gradeMidScore));
        mTvGradeMidScore.setText(gradeMidScoreText);

        double gradeMinScore = overviewEntity.getGradeMinScore();
        gradeMinScoreText = getString(R.string.text_grade_lowest_score_name, gradeName, ScoreUtils.formatDecimal(gradeMinScore));
        mTvGradeMinScore.setText(gradeMinScoreText);


        String gradeExcellRateText;
        // Grade rates are scaled by 100 inside the format call, matching the group rates above.
        double gradeExcellRate = overviewEntity.getGradeExcellentRate();
        gradeExcellRateText = getString(R.string.text_grade_best_rate_name, gradeName, ScoreUtils.formatDecimal(gradeExcellRate * 100));
        mTvGradeBestRate.setText(gradeExcellRateText);

        String gradeGoodRateText;
        double gradeGoodRate = overviewEntity.getGradeGoodRate();
        gradeGoodRateText = getString(R.string.text_grade_good_rate_name, gradeName, ScoreUtils.formatDecimal(gradeGoodRate * 100));
        mTvGradeGoodRate.setText(gradeGoodRateText);

        String gradePassRateText;
        double gradePassRate = overviewEntity.getGradePassRate();
        gradePassRateText = getString(R.string.text_grade_pass_rate_name, gradeName, ScoreUtils.formatDecimal(gradePassRate * 100));
        mTvGradePassRate.setText(gradePassRateText);
    }

    /**
     * Sets one shared width for every card so that visibleCount cards fill the screen between 16
     * dp side margins with 4 dp gaps. When there are more cards than divideCount, the width lets
     * divideCount and a half cards fit, which shows that the row scrolls. Integer division
     * truncates, so a few pixels can stay unused.
     */
    private void layoutItems(int visibleCount, int divideCount) {
        int constantLayoutHorizontalMargin = DensityUtils.dp2px(getHostContext(), 16);
        int screenWidth = DensityUtils.getScreenWidth(getHostContext());
        int itemLayoutLeftMargin = DensityUtils.dp2px(getHostContext(), 4);
        int mItemLayoutWidth;
        // Example with a 1080-pixel screen, 48-pixel side margins and 12-pixel gaps: five cards
        // with divideCount six get (1080 - 96 - 48) / 5 = 187 pixels each, and eight cards get
        // (1080 - 96 - 72) * 2 / 13 = 140 pixels, so six and a half show. visibleCount must be at
        // least one; every caller passes five or more.
        if (visibleCount <= divideCount) {
            mItemLayoutWidth = (screenWidth - 2 * constantLayoutHorizontalMargin - (visibleCount - 1) * itemLayoutLeftMargin) / visibleCount;
        } else {
            // 超出时按 divideCount 个半的宽度排布，提示可横向滚动
            mItemLayoutWidth = (screenWidth - 2 * constantLayoutHorizontalMargin - divideCount * itemLayoutLeftMargin) * 2 / (divideCount * 2 + 1);
        }

        // The first card gets these params with no left margin, and later cards get a margin
        // through createItemParams, so gaps fall only between cards. The first card is the
        // full-score card on exam pages, judge rate on homework type 2 and homework rank on
        // homework type 4.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mItemLayoutWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (isHomework) {
            applyHomeworkItemLayout(itemLayoutLeftMargin, mItemLayoutWidth, layoutParams);
        } else {
            applyItemLayout(itemLayoutLeftMargin, mItemLayoutWidth, layoutParams);
        }
        // Runs after the visibility changes made in applyItemLayout or applyHomeworkItemLayout, so
        // only cards that end up shown take part in the color alternation.
        applyItemBackgrounds();

    }

    /**
     * Exam pages always hide the rank and judge-rate cards. Types 1 and 3 also hide the three rate
     * cards, while types 2 and 4 keep whatever updateRateItemVisibility chose and only size them.
     */
    private void applyItemLayout(int itemLayoutLeftMargin, int mItemLayoutWidth, LinearLayout.LayoutParams layoutParams) {
        //重新布局考试概览--更多指标
        mLlHomeworkRank.setVisibility(View.GONE);
        mLlJudgeRate.setVisibility(View.GONE);
        if (reportType == 1 || reportType == 3) {
            mLlBestRate.setVisibility(View.GONE);
            mLlGoodRate.setVisibility(View.GONE);
            mLlPassRate.setVisibility(View.GONE);
            mLlFullScore.setLayoutParams(layoutParams);
            mLlAvgScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMidScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMaxScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMinScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
        } else if (reportType == 2 || reportType == 4) {
            mLlFullScore.setLayoutParams(layoutParams);
            mLlAvgScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMidScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMaxScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMinScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlBestRate.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlGoodRate.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlPassRate.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
        }
    }

    /**
     * Homework type 2 starts the row with the judge-rate card and hides the rank card; type 4
     * shows the rank card first and the judge-rate card second.
     */
    private void applyHomeworkItemLayout(int itemLayoutLeftMargin, int mItemLayoutWidth, LinearLayout.LayoutParams layoutParams) {
        //重新布局作业概览--更多指标
        if (reportType == 2) {
            mLlHomeworkRank.setVisibility(View.GONE);
            mLlJudgeRate.setLayoutParams(layoutParams);
            mLlFullScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlAvgScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMidScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMaxScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMinScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlBestRate.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlGoodRate.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlPassRate.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
        } else if (reportType == 4) {
            mLlHomeworkRank.setVisibility(View.VISIBLE);
            mLlHomeworkRank.setLayoutParams(layoutParams);
            mLlJudgeRate.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlFullScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlAvgScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMidScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMaxScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlMinScore.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlBestRate.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlGoodRate.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
            mLlPassRate.setLayoutParams(createItemParams(itemLayoutLeftMargin, mItemLayoutWidth));
        }
    }

    @NonNull
    private LinearLayout.LayoutParams createItemParams(int itemLayoutLeftMargin, int mItemLayoutWidth) {
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(mItemLayoutWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams0.leftMargin = itemLayoutLeftMargin;
        return layoutParams0;
    }

    /**
     * Adds one to baseVisibleCount for each rate flag that is set and shows or hides the matching
     * card. For example, base 5 with the excellent and pass rates on returns 7 and hides the
     * good-rate card.
     */
    private int updateRateItemVisibility(int baseVisibleCount) {
        int visibleCount = baseVisibleCount;
        if (showExcellentRate) {
            visibleCount++;
            mLlBestRate.setVisibility(View.VISIBLE);
        } else {
            mLlBestRate.setVisibility(View.GONE);
        }
        if (showGoodRate) {
            visibleCount++;
            mLlGoodRate.setVisibility(View.VISIBLE);
        } else {
            mLlGoodRate.setVisibility(View.GONE);
        }
        if (showPassRate) {
            visibleCount++;
            mLlPassRate.setVisibility(View.VISIBLE);
        } else {
            mLlPassRate.setVisibility(View.GONE);
        }
        return visibleCount;
    }

    /**
     * Looks up this page's overview in the shared data source. It returns null when the list is
     * null or empty, and both bind methods return early on null.
     */
    private ReportOverviewEntity.SubjectOverviewEntity getCurrentOverview() {
        List<ReportOverviewEntity.SubjectOverviewEntity> subjectOverviewEntityList = ReportDataSource.getInstance().getSubjectOverviewList();
        if (subjectOverviewEntityList == null || subjectOverviewEntityList.size() <= 0) {
            return null;
        }

        ReportOverviewEntity.SubjectOverviewEntity overviewEntity = subjectOverviewEntityList.get(position);
        return overviewEntity;
    }

    /**
     * Walks the card container in order, skipping hidden children and anything that is not a
     * LinearLayout, and alternates blue and green among the visible cards only. If the second card
     * is hidden, the first, third and fourth become blue, green, blue. Clickable cards get the
     * click variants of the drawables and white value text.
     */
    private void applyItemBackgrounds() {
        int count = mLlContainer.getChildCount();
        boolean evenBackground = true;
        for (int i = 0; i < count; i++) {
            View child = mLlContainer.getChildAt(i);
            if (child.getVisibility() == View.GONE || !(child instanceof LinearLayout)) {
                continue;
            }
            LinearLayout itemLayout = (LinearLayout) child;
            int topBgResId;
            int belowBgResId;
            boolean whiteText = false;
            if (evenBackground) {
                topBgResId = itemLayout.isClickable() ? R.drawable.ic_overview_item_top_blue_click : R.drawable.ic_overview_item_top_blue;
                belowBgResId = itemLayout.isClickable() ? R.drawable.ic_overview_item_below_blue_click : R.drawable.ic_overview_item_below_blue;
                whiteText = itemLayout.isClickable();
            } else {
                topBgResId = itemLayout.isClickable() ? R.drawable.ic_overview_item_top_green_click : R.drawable.ic_overview_item_top_green;
                belowBgResId = itemLayout.isClickable() ? R.drawable.ic_overview_item_below_green_click : R.drawable.ic_overview_item_below_green;
                whiteText = itemLayout.isClickable();
            }
            // Each card is expected to hold a title view first and a value view second; a card
            // with fewer children leaves the missing parts unstyled.
            if (itemLayout.getChildCount() >= 1) {
                itemLayout.getChildAt(0).setBackgroundResource(topBgResId);
                // The title color follows the stripe color, blue6 or green_dark2, whether or not
                // the card is clickable.
                setTitleTextColor(itemLayout.getChildAt(0), evenBackground);
            }
            if (itemLayout.getChildCount() >= 2) {
                itemLayout.getChildAt(1).setBackgroundResource(belowBgResId);
                // Only clickable cards have their value text set to white here; other cards keep
                // the color they already had.
                if (whiteText) {
                    if (itemLayout.getChildAt(1) instanceof TextView) {
                        TextView textView = (TextView) itemLayout.getChildAt(1);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    }
                }
            }
            evenBackground = !evenBackground;
        }

    }

    /**
     * Finds the title TextView either as the view itself or as the first child of a
     * RelativeLayout; any other shape is left unchanged.
     */
    private void setTitleTextColor(View topItemView, boolean evenBackground) {
        TextView textView = null;
        if (topItemView instanceof TextView) {
            textView = (TextView) topItemView;
        } else if (topItemView instanceof RelativeLayout) {
            RelativeLayout relativeLayout = (RelativeLayout) topItemView;
            if (relativeLayout.getChildCount() >= 1 && relativeLayout.getChildAt(0) instanceof TextView) {
                textView = (TextView) relativeLayout.getChildAt(0);
            }
        }
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(getContext(), evenBackground ? R.color.blue6 : R.color.green_dark2));
        }

    }


    @Override
    public View getStatusTargetView() {
        return null;
    }


    /**
     * The rank and judge-rate cards open the correction-rate dialog only when the app-wide
     * judge-rate setting is on; otherwise a tap does nothing. The more link starts the full
     * statistics page with the report type, mode, group, grade name and rate flags.
     */
    @OnClick({R.id.ll_homework_rank, R.id.ll_judge_rate, R.id.tv_overview_more})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_homework_rank:
            case R.id.ll_judge_rate:
                if (AppConfigPrefs.getInstance().isJudgeRateGlobalConfig()) {
                    showCorrectionRateDialog();
                }
                break;
            case R.id.tv_overview_more:
                //进入更多作业考试统计页面
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_REPORT_TYPE, reportType);
                bundle.putBoolean(KEY_IS_HOMEWORK, isHomework);
                bundle.putLong(KEY_GROUP_ID, groupId);
                bundle.putString(KEY_GRADE_NAME, gradeName);
                bundle.putBoolean(KEY_SHOW_EXCELLENT_RATE, showExcellentRate);
                bundle.putBoolean(KEY_SHOW_GOOD_RATE, showGoodRate);
                bundle.putBoolean(KEY_SHOW_PASS_RATE, showPassRate);
                launchActivity(HomeworkOverviewStatActivity.class, bundle);
                break;
        }
    }

    /**
     * Shown through the child fragment manager with a fixed tag, so its lifecycle follows this
     * fragment. taskId is 0 when the fragment came from newInstance.
     */
    private void showCorrectionRateDialog() {
        CorrectionRateDialog dialog = CorrectionRateDialog.newInstance(taskId);
        dialog.show(getChildFragmentManager(), "correctionRate");
    }

    /**
     * 填充群组数据
     *
     * @param adapter
     * @param groupSubjectList
     */
    private void fillGroupPanel(GroupPanelAdapter adapter, List<GroupSubjectListEntity> groupSubjectList) {
        // Returns early on an empty list, leaving the adapter untouched.
        if (groupSubjectList == null || groupSubjectList.size() == 0) {
            return;
        }

        //设置标题
        List<String> contentTop = new ArrayList<>();
        int groupCount = groupSubjectList.size();
        //群组名称
        List<String> contentLeft = new ArrayList<>();
        for (int i = 0; i < groupCount; i++) {
            //横向标题
            contentLeft.add(groupSubjectList.get(i).getGroupName());
        }
        adapter.setRowTitles(contentLeft);


        // Column titles and the column count come from the first group's subjects, and the same
        // count is read from every group, so each group must list at least that many subject
        // rates, in the same order.
        int subjectCount = groupSubjectList.get(0).getSubjectRates().size();
        for (int i = 0; i < subjectCount; i++) {
            //竖向标题
            contentTop.add(groupSubjectList.get(0).getSubjectRates().get(i).getSubjectName());
        }

        adapter.setColumnTitles(contentTop);
        adapter.setColumnCount(subjectCount);

        //填充数据
        List<List<GroupSubjectListEntity.SubjectRatesEntity>> data = new ArrayList<>();
        // Builds a grid with one inner list per group and one cell per subject.
        for (int i = 0; i < groupCount; i++) {
            List<GroupSubjectListEntity.SubjectRatesEntity> itemDatum = new ArrayList<>();
            for (int j = 0; j < subjectCount; j++) {
                itemDatum.add(groupSubjectList.get(i).getSubjectRates().get(j));
            }
            data.add(itemDatum);
        }
        adapter.setCellData(data);
    }

    private void fillClassPanel(OverviewScrollablePanelAdapter adapter, List<GroupSubjectListEntity> groupSubjectList) {
        if (groupSubjectList == null || groupSubjectList.size() == 0) {
            return;
        }

        int groupCount = groupSubjectList.size();
        // 班级名称
        List<String> contentLeft = new ArrayList<>();
        for (int i = 0; i < groupCount; i++) {
            // 横向标题
            contentLeft.add(groupSubjectList.get(i).getGroupName());
        }
        adapter.setRowTitles(contentLeft);

        //设置标题
        List<String> contentTop = new ArrayList<>();
        // Column titles in order: rank, class average, difference from the grade average, highest,
        // lowest, then the optional excellent, good and pass rates, then teacher names. The cell
        // types added below must follow the same order and the same flags, or cells would sit
        // under the wrong titles.
        contentTop.add("排名");
        contentTop.add("班级平均分");
        contentTop.add("与年级平均分对比");

        contentTop.add("最高分");
        contentTop.add("最低分");

        if (showExcellentRate) {
            contentTop.add("优秀率");
        }
        if (showGoodRate) {
            contentTop.add("良好率");
        }
        if (showPassRate) {
            contentTop.add("及格率");
        }

        contentTop.add("任课老师");

        adapter.setColumnTitles(contentTop);

        //填充数据
        List<List<OverviewItem>> data = new ArrayList<>();
        for (int i = 0; i < groupCount; i++) {
            ArrayList<OverviewItem> itemDatum = new ArrayList<>();

            // Only the first subject rate of each class fills that class's row; a class with no
            // rates gets an empty row.
            List<GroupSubjectListEntity.SubjectRatesEntity> rates = groupSubjectList.get(i).getSubjectRates();

            if (rates != null && rates.size() > 0) {
                GroupSubjectListEntity.SubjectRatesEntity rate = rates.get(0);
                addOverviewItem(itemDatum, rate, 0);
                addOverviewItem(itemDatum, rate, 1);
                addOverviewItem(itemDatum, rate, 2);
                addOverviewItem(itemDatum, rate, 3);
                addOverviewItem(itemDatum, rate, 4);
                if (showExcellentRate) {
                    addOverviewItem(itemDatum, rate, 5);
                }
                if (showGoodRate) {
                    addOverviewItem(itemDatum, rate, 6);
                }
                if (showPassRate) {
                    addOverviewItem(itemDatum, rate, 7);
                }
                // Type 8 is the teacher-names column and is always added last.
                addOverviewItem(itemDatum, rate, 8);
            }
            data.add(itemDatum);
        }
        adapter.setCellData(data);
    }

    /**
     * Copies every figure of the rate into a new item and tags it with type, the column index
     * among all nine columns (0 for rank through 8 for teacher names). A skipped optional column
     * therefore skips its type number too.
     */
    private void addOverviewItem(List<OverviewItem> itemDatum, GroupSubjectListEntity.SubjectRatesEntity rate, int type) {
        OverviewItem overviewItem = new OverviewItem();
        overviewItem.setType(type);
        overviewItem.setGradeOrderNum(rate.getGradeOrderNum());
        overviewItem.setGroupAvgScore(rate.getGroupAvgScore());
        overviewItem.setCompareScore(rate.getCompareScore());
        overviewItem.setMaxScore(rate.getMaxScore());
        overviewItem.setMinScore(rate.getMinScore());
        overviewItem.setExcellentRate(rate.getExcellentRate());
        overviewItem.setGoodRate(rate.getGoodRate());
        overviewItem.setPassRate(rate.getPassRate());
        overviewItem.setTeacherNames(rate.getTeacherNames());
        itemDatum.add(overviewItem);
    }

    private void fillSubjectPanel(OverviewScrollablePanelAdapter adapter, List<GroupSubjectListEntity.SubjectRatesEntity> rateListEntity) {
        if (rateListEntity == null || rateListEntity.size() == 0) {
            return;
        }

        // Rows here are the subjects of one group, so groupCount counts subjects.
        int groupCount = rateListEntity.size();
        // 科目名
        List<String> contentLeft = new ArrayList<>();
        for (int i = 0; i < groupCount; i++) {
            // 横向标题
            contentLeft.add(rateListEntity.get(i).getSubjectName());
        }
        adapter.setRowTitles(contentLeft);

        //设置标题
        List<String> contentTop = new ArrayList<>();
        contentTop.add("排名");
        contentTop.add("班级平均分");
        contentTop.add("与年级平均分对比");

        contentTop.add("最高分");
        contentTop.add("最低分");

        if (showExcellentRate) {
            contentTop.add("优秀率");
        }
        if (showGoodRate) {
            contentTop.add("良好率");
        }
        if (showPassRate) {
            contentTop.add("及格率");
        }

        contentTop.add("任课老师");

        adapter.setColumnTitles(contentTop);

        //填充数据
        List<List<OverviewItem>> data = new ArrayList<>();
        for (int i = 0; i < groupCount; i++) {
            ArrayList<OverviewItem> itemDatum = new ArrayList<>();

            // Unlike fillClassPanel, each row is built from its own rate entry.
            GroupSubjectListEntity.SubjectRatesEntity rate = rateListEntity.get(i);
            addOverviewItem(itemDatum, rate, 0);
            addOverviewItem(itemDatum, rate, 1);
            addOverviewItem(itemDatum, rate, 2);
            addOverviewItem(itemDatum, rate, 3);
            addOverviewItem(itemDatum, rate, 4);
            if (showExcellentRate) {
                addOverviewItem(itemDatum, rate, 5);
            }
            if (showGoodRate) {
                addOverviewItem(itemDatum, rate, 6);
            }
            if (showPassRate) {
                addOverviewItem(itemDatum, rate, 7);
            }
            addOverviewItem(itemDatum, rate, 8);

            data.add(itemDatum);
        }
        adapter.setCellData(data);
    }

    //群组  班级 科目  (考试)
    private List<GroupSubjectListEntity> getGroupSubjectList2() {
        if (ReportDataSource.getInstance().getSubjectOverviewList() == null || ReportDataSource.getInstance().getSubjectOverviewList().size() <= 0) {
            mTvMore.setVisibility(View.GONE);
            return null;
        }
        List<GroupSubjectListEntity> groupSubjectListEntityList = new ArrayList<>();
        ReportOverviewEntity.SubjectOverviewEntity overviewEntity = ReportDataSource.getInstance().getSubjectOverviewList().get(position);
        List<GroupSubjectListEntity> listEntityList = overviewEntity.getGroupSubjectList();
        if (listEntityList != null) {
            int itemCount = listEntityList.size();
            if (!showAll && itemCount > MAX_PANEL_ITEMS) {
                mTvMore.setVisibility(View.VISIBLE);
                int showCount = MAX_PANEL_ITEMS;
                for (int i = 0; i < showCount; i++) {
                    groupSubjectListEntityList.add(listEntityList.get(i));
                }
            } else {
                mTvMore.setVisibility(View.GONE);
                // Returns the data source's own list rather than a copy.
                groupSubjectListEntityList = listEntityList;
            }
        } else {
            mTvMore.setVisibility(View.GONE);
        }

        return groupSubjectListEntityList;
    }

    //获取考试概览里面科目的rate
    private List<GroupSubjectListEntity.SubjectRatesEntity> getSubjectRateList() {
        if (CollectionUtils.isEmpty(ReportDataSource.getInstance().getSubjectOverviewList()) ||
                CollectionUtils.isEmpty(ReportDataSource.getInstance().getSubjectOverviewList().get(position).getGroupSubjectList())) {
            mTvMore.setVisibility(View.GONE);
            return null;
        }
        // Index 0 is the fallback group, used for example when groupId was left at 0 and no group
        // has that id.
        int index = 0;
        List<GroupSubjectListEntity> listEntityList = ReportDataSource.getInstance().getSubjectOverviewList().get(position).getGroupSubjectList();
        int size = listEntityList.size();
        for (int i = 0; i < size; i++) {
            if (listEntityList.get(i).getGroupId() == groupId) {
                index = i;
                break;
            }
        }
        List<GroupSubjectListEntity.SubjectRatesEntity> moreItems = new ArrayList<>();
        List<GroupSubjectListEntity.SubjectRatesEntity> rateListEntity = ReportDataSource.getInstance().getSubjectOverviewList().get(position).getGroupSubjectList().get(index).getSubjectRates();
        if (rateListEntity != null) {
            int itemCount = rateListEntity.size();
            if (!showAll && itemCount > MAX_PANEL_ITEMS) {
                mTvMore.setVisibility(View.VISIBLE);
                int showCount = MAX_PANEL_ITEMS;
                for (int i = 0; i < showCount; i++) {
                    moreItems.add(rateListEntity.get(i));
                }
            } else {
                mTvMore.setVisibility(View.GONE);
                moreItems = rateListEntity;
            }
        } else {
            mTvMore.setVisibility(View.GONE);
        }
        return moreItems;
    }
}
