/*
 * Draws how one subject's students spread across score sections, for an exam or a homework task:
 * one line per checked group, plus an optional scaled normal-distribution curve on a second chart.
 * initView takes the subject entity from the ReportDataSource singleton by position and sets group
 * check flags and colors. refreshLineChart then sizes the axes, and refreshScoreChart orders the
 * sections, builds x labels and data sets, and draws the normal curve. The subject entity is
 * shared state that this fragment changes in place: check flags, colors, level order with its
 * stored type, and the normal-curve flag. Typing a section width and pressing done saves an even
 * split through the exam or homework presenter, and its success callbacks post a refresh event.
 * Group taps, the sort buttons and the curve toggle all redraw from the same entity.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.module.contract.HomeworkScoreGroupContract;
import com.belderen.teacher.module.contract.ScoreGroupContract;
import com.belderen.teacher.module.event.ScoreDistributionRefreshEvent;
import com.belderen.teacher.module.presenter.HomeworkScoreGroupPresenterImpl;
import com.belderen.teacher.module.presenter.ScoreGroupPresenter;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.ChartHelper;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.entity.HomeworkScoreGroupEntity;
import com.belderen.teacher.report.entity.ScoreGroupEntity;
import com.belderen.teacher.report.request.SaveHomeworkScoreGroupParam;
import com.belderen.teacher.report.request.SaveScoreGroupParam;
import com.belderen.teacher.report.ui.activity.CustomHomeworkSubjectScoreGroupActivity;
import com.belderen.teacher.report.ui.activity.CustomSubjectScoreGroupActivity;
import com.belderen.teacher.report.ui.adapter.ClassNameLabelAdapter;
import com.belderen.teacher.report.ui.dialog.StudentsDialog;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.KeyboardUtils;
import com.belderen.teacher.utils.CollectionUtils;
import com.belderen.teacher.view.lineChart.CountValueFormatter;
import com.belderen.teacher.view.popupwindow.TipPopupWindow;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：分数分布图（考试、作业）.
 */
public class ScoreDistributionStatFragment extends BaseFragment implements HomeworkScoreGroupContract.View2, ScoreGroupContract.View2 {
    /**
     * Sets the minimum width the editor accepts: a positive id allows widths from 5, anything else
     * from 50. It is also sent with every save.
     */
    private int subjectId;
    private String subjectName;
    private String examNo;
    private long taskId;
    private String taskName;
    /**
     * Both presenters are created whatever the mode, and isHomework picks which one a save goes
     * through; onDestroy detaches both and sets them to null.
     */
    private ScoreGroupContract.Presenter examPresenter;
    private HomeworkScoreGroupContract.Presenter homeworkPresenter;

    // 分段设置的最小值
    private static final int SCORE_SECTION_MIN_VALUE = 50;
    /**
     * Smallest section width accepted while subjectId is positive; SCORE_SECTION_MIN_VALUE applies
     * when it is zero or negative.
     */
    private static final int SCORE_SECTION_MIN_HOMEWORK_VALUE = 5;

    /**
     * Entity fetched from ReportDataSource at index position; check flags, colors, level order,
     * type and the curve flag are written onto this object.
     */
    private GradeExamReportEntity.SubjectGroupStudentLevelListEntity subjectEntity;

    /**
     * Top of the y axis: the highest per-level count among checked groups plus one, possibly
     * raised to clear the scaled curve. computeChartRange recomputes it.
     */
    private int maxStudentCount;
    /**
     * Number of sections in the last group that computeChartRange examined; it sets chart width
     * and the value text size in addGroupLineSet.
     */
    private int levelCount;

    /**
     * Subject full mark, set in initGroupState and truncated to int when splitting sections and
     * checking input; stays 0 if no entity was found.
     */
    private double totalScore;

    /**
     * Grid of group labels; tapping an item switches that group's line on or off.
     */
    private ClassNameLabelAdapter classAdapter;

    /**
     * 正态分布曲线是否勾选
     */
    private boolean normalDistributionChecked = true;

    /**
     * 当前显示正态分布的类型
     */
    private int curveType = 0;
    /**
     * 分组折线的颜色
     */
    private int[] lineColors = new int[]{R.color.line_color0, R.color.line_color1, R.color.line_color2, R.color.line_color3,
            R.color.line_color4, R.color.line_color5, R.color.line_color6, R.color.line_color7, R.color.line_color8,
            R.color.line_color9, R.color.line_color10, R.color.line_color11, R.color.line_color12, R.color.line_color13,
            R.color.line_color14, R.color.line_color15, R.color.line_color16, R.color.line_color17, R.color.line_color18,
            R.color.line_color19, R.color.line_color20};

    /**
     * Current section order, SORT_LOW_TO_HIGH or SORT_HIGH_TO_LOW; initView replaces it with the
     * entity's stored type.
     */
    private int sortOrder = 1;

    /**
     * Picks the homework presenter and parameters over the exam ones; false unless
     * newHomeworkInstance set it.
     */
    private boolean isHomework;

    /**
     * Width of the first section of the first group, shown as the starting value in the width
     * editor.
     */
    private int scoreRange;
    /**
     * Index of this subject in the data source list; also handed to StudentsDialog and to the exam
     * custom-section screen.
     */
    private int position;

    /**
     * Peak y value of the scaled normal curve. Only addNormalDistributionSets raises it, and
     * computeChartRange reads it so the axis top clears the curve.
     */
    private float maxNormalizedValue;

    // region 控件的属性
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    /**
     * Second chart, holding only the normal curve and its markers; shown just for
     * TYPE_NORMAL_CURVE with the checkbox on.
     */
    @BindView(R.id.line_chart_normal_distribution)
    LineChart mLineChartNormalDistribution;

    @BindView(R.id.tv_low_to_high)
    TextView mTvLowToHigh;
    @BindView(R.id.tv_high_to_low)
    TextView mTvHighToLow;
    @BindView(R.id.et_value)
    EditText mEtValue;

    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_modify_avg_setting)
    TextView mTvModifyAvgSetting;
    @BindView(R.id.rl_container)
    RelativeLayout mRootView;
    @BindView(R.id.iv_checkbox_normal_distribution)
    ImageView mIvCheckboxNormalDistribution;
    @BindView(R.id.rl_normal_distribution_check)
    RelativeLayout mRlNormalDistributionCheck;


    @BindView(R.id.tv_normal_distribution_introduce)
    TextView mTvNormalDistributionIntroduce;

    /**
     * Values of curveType. Only TYPE_NORMAL_CURVE lets the checkbox toggle the curve; the other
     * two make the checkbox row show an explanation popup instead.
     */
    private static final int TYPE_NORMAL_CURVE = 0; // 正态分布
    private static final int TYPE_DISTRIBUTION_INTRODUCE = 1;   // 分布介绍
    private static final int TYPE_SCORE_DIFFERENCE = 2; // 差距较大


    // endregion

    private static final int SORT_LOW_TO_HIGH = 1;
    /**
     * The same values are stored as the entity's type by reverseLevelOrder to record the order its
     * levels are currently in.
     */
    private static final int SORT_HIGH_TO_LOW = 2;
    /**
     * The callbacks are held in fields, not in the arguments bundle, so each is set only when the
     * matching factory creates the fragment; the curve toggle calls the one chosen by isHomework.
     */
    private ExamOverviewFragment.OnCheckTypeListener examCallback;

    private HomeworkOverviewFragment.RefreshCallback homeworkCallback;

    /**
     * Handles the done action of the width editor by checking the width and saving an even split
     * of the full mark as custom sections. It returns true for every action, so each one counts as
     * handled.
     */
    public TextView.OnEditorActionListener valueEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Other IME actions fall straight through to the return.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String label = mEtValue.getText().toString().trim();
                // The minimum depends only on subjectId, not on isHomework.
                int scoreSectionMinValue;
                if (subjectId > 0) {
                    scoreSectionMinValue = SCORE_SECTION_MIN_HOMEWORK_VALUE;
                } else {
                    scoreSectionMinValue = SCORE_SECTION_MIN_VALUE;
                }
                // Checks run in order: below the minimum, then at or above the full mark (a width
                // equal to the mark would give a single section), then empty. Example with
                // totalScore 150 and subjectId 0: 40 is refused as under 50, 150 as too large, and
                // 60 is saved.
                if (!TextUtils.isEmpty(label) && Integer.parseInt(label) < scoreSectionMinValue) {
                    if (subjectId > 0) {
                        showToastRes(R.string.text_input_greater_than_five_tip);
                    } else {
                        showToastRes(R.string.text_input_greater_than_fifty_tip);
                    }

                } else if (!TextUtils.isEmpty(label) && Integer.parseInt(label) >= (int) totalScore) {
                    String tips = getString(R.string.text_input_less_than_tip, (int) totalScore);
                    showToast(tips);
                } else if (!TextUtils.isEmpty(label)) {
                    // The loading indicator is cleared by onSaveFailed, onSettingSaved or
                    // onSettingSucceeded.
                    showLoading();
                    int value = Integer.parseInt(label);
                    long groupId = mApp.getUserInfo().getGroupId();
                    long classId = mApp.getUserInfo().getClassId();
                    // Homework saves send a flat list of ranges with task id and name; exam saves
                    // wrap the ranges in one ScoreSection and send the exam number.
                    if (isHomework) {
                        List<SaveHomeworkScoreGroupParam.ScoreSectionInfo> scoreSections =
                                buildHomeworkScoreSections(value);
                        homeworkPresenter.saveHomeworkScoreGroup(taskId, taskName, classId, groupId, 1, 0, subjectId, scoreSections);
                    } else {
                        List<SaveScoreGroupParam.ScoreSection> scoreSections = buildScoreSections(value);
                        examPresenter.saveScoreGroup(groupId, classId, examNo, 1, 0, subjectId, scoreSections);
                    }

                    // The keyboard is hidden only once a save has started, so refused input leaves
                    // it open for correction.
                    KeyboardUtils.hideSoftInput(v);
                } else {
                    showToastRes(R.string.text_input_avg_segment_tip);
                }
            }
            return true;
        }
    };

    /**
     * 添加分段线数据
     *
     * @param lineChartData 分段的数据
     * @param lineDateSets  返回的曲线数据
     */
    private void addGroupLineSet(long classId, int defaultColor, List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity> lineChartData,
                                 List<ILineDataSet> lineDateSets) {
        // Builds one line for a group with one point per level, placed at odd x indices to match
        // the labels from refreshScoreChart, which put a blank label between sections.
        int size = lineChartData.size();
        ArrayList<Entry> lineChartEntry = new ArrayList<>();

        // Example with 3 levels: i runs 0 to 6, and points go at 1, 3 and 5 for levels 0, 1 and 2
        // through (i - 1) / 2.
        for (int i = 0; i < size * 2 + 1; i++) {
            if (i % 2 != 0) {
                float num;
                // Average rows (grade or class average ids according to ScoreUtils) plot the
                // rounded mean count for the level; real groups plot the size of its student list.
                if (ScoreUtils.isGradeAverage(classId) || ScoreUtils.isClassAverage(classId)) {
                    num = (float) ScoreUtils.roundValue(lineChartData.get((i - 1) / 2).getAverageStudentCount());
                } else {
                    num = lineChartData.get((i - 1) / 2).getStudents().size();
                }
                lineChartEntry.add(new Entry(num, i));
            }
        }
        // The label includes the group id, so each group's data set is named apart.
        LineDataSet lineDateSet = new LineDataSet(lineChartEntry, "lineDateSet" + classId);
        //设置数据
        lineDateSet.setCircleRadius(4.0f);//设置小圆点的半径
        lineDateSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDateSet.setDrawCircleHole(true);

        // Only the grade average line is filled, in its own color at the low alpha set below.
        if (ScoreUtils.isGradeAverage(classId)) {
            lineDateSet.setDrawFilled(true);
        } else {
            lineDateSet.setDrawFilled(false);
        }

        lineDateSet.setLineWidth(2.0f);//设置折线的宽度为2
        lineDateSet.setDrawValues(true);//在折线拐点处显示具体的数据值
        lineDateSet.setValueTextColor(ContextCompat.getColor(getHostContext(), defaultColor));

        // Denser charts get smaller value text and a higher mTvLabel: up to 8 levels, text 12 and
        // margin 30dp; up to 16, text 10 and 50dp; more, text 8 and 70dp. Building any set moves
        // mTvLabel as a side effect.
        if (levelCount <= 8) {
            lineDateSet.setValueTextSize(12.0f);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = DensityUtils.dp2px(getHostContext(), 30.0f);
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mTvLabel.setLayoutParams(lp);
        } else if (levelCount <= 16) {
            lineDateSet.setValueTextSize(10.0f);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = DensityUtils.dp2px(getHostContext(), 50.0f);
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mTvLabel.setLayoutParams(lp);
        } else {
            lineDateSet.setValueTextSize(8.0f);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = DensityUtils.dp2px(getHostContext(), 70.0f);
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mTvLabel.setLayoutParams(lp);
        }




        // Point values are printed through CountValueFormatter with the given unit suffix.
        lineDateSet.setValueFormatter(new CountValueFormatter("人"));
        lineDateSet.setColor(ContextCompat.getColor(getHostContext(), defaultColor));//折线的颜色
        lineDateSet.setFillColor(ContextCompat.getColor(getHostContext(), defaultColor));
        lineDateSet.setFillAlpha(24);
        lineDateSet.setCircleColor(ContextCompat.getColor(getHostContext(), defaultColor));//设置小圆点的颜色

        lineDateSets.add(lineDateSet);
    }

    /**
     * Adds the curve, scaled so its peak equals the largest average count of the first group, then
     * one vertical dashed marker per key point. Example: a highest key-point y of 0.04 and a
     * highest average of 20 give a scale of 0.002, so a point with y 0.02 plots at 10. size is the
     * label count, used to mirror x.
     */
    private void addNormalDistributionSets(GradeExamReportEntity.SubjectGroupStudentLevelListEntity subjectEntity, List<ILineDataSet> lineDateSets, int size) {

        // 计算:正态分布曲线y值缩放的比例
        double normalScale = findMaxKeyPointY(subjectEntity.getNormalDistributionKeyPoints()) / findMaxAverageCount(subjectEntity.getGroupStudentLevelList());
        ArrayList<Entry> entryArrayList = new ArrayList<>();
        for (GradeExamReportEntity.SubjectGroupStudentLevelListEntity.SubjectKnowledgePointsEntity item : subjectEntity.getNormalDistributionKeyPoints()) {
            float normalY = (float) ((item.getY().floatValue() / normalScale));
            // Keeps the peak for computeChartRange's next run.
            if (maxNormalizedValue < normalY) {
                maxNormalizedValue = normalY;
            }
            // Key-point x is rounded to the nearest label index and mirrored for high-to-low
            // order; with size 100, x 60 becomes 40.
            int x = Math.round(item.getX().floatValue());
            if (sortOrder == SORT_HIGH_TO_LOW) {
                x = size - x;
            }
            entryArrayList.add(new Entry(normalY, x));
        }
        createLineSet(entryArrayList, "NormalDistribution", lineDateSets);

        // 画竖线
        for (GradeExamReportEntity.SubjectGroupStudentLevelListEntity.SubjectKnowledgePointsEntity item : subjectEntity.getNormalDistributionKeyPoints()) {
            // Each marker is its own two-point data set, so the total number of sets is the
            // key-point count plus one.
            ArrayList<Entry> entryLine = new ArrayList<>();
            int x = Math.round(item.getX().floatValue());
            if (sortOrder == SORT_HIGH_TO_LOW) {
                x = size - x;
            }
            // The marker height uses maxStudentCount from the computeChartRange that ran just
            // before.
            entryLine.add(new Entry(0, x));
            entryLine.add(new Entry(maxStudentCount, x));
            createLineSet(entryLine, "line", lineDateSets);
        }
    }

    /**
     * Gives a thin gray dashed line with no circles, values or fill; used for both the curve and
     * the markers.
     */
    private void createLineSet(List<Entry> entryArray, String label, List<ILineDataSet> lineDateSets) {
        LineDataSet lineDateSet = new LineDataSet(entryArray, label);
        lineDateSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDateSet.setDrawFilled(true);

        lineDateSet.setLineWidth(1.0f);  //设置线宽
        lineDateSet.setColor(ContextCompat.getColor(getContext(), R.color.text_gray_light));

        lineDateSet.setDrawFilled(false);  //不填充拆线图内部颜色
        lineDateSet.setDrawCircles(false);  //不显示圆点
        lineDateSet.setDrawValues(false);  //不显示数据点的Value
        lineDateSet.enableDashedLine(20f, 10f, 0f);
        lineDateSets.add(lineDateSet);
    }

    /**
     * Looks only at the first group's levels, taken as the reference for scaling. The list must
     * not be empty, and the result is 0 when no average is positive.
     */
    private double findMaxAverageCount(List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity> groupStudentLevelList) {
        double max = 0.0;
        GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity listEntity = groupStudentLevelList.get(0);
        for (GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity entity : listEntity.getLevels()) {
            if (entity.getAverageStudentCount() > max) {
                max = entity.getAverageStudentCount();
            }
        }
        return max;
    }

    /**
     * Resets maxStudentCount and levelCount, then rebuilds them from checked groups. Groups with a
     * positive id count the students in each level, others use the average truncated to int, and
     * one is added as headroom. Example: checked counts 3, 7 and 5 give 8; with the curve on and
     * maxNormalizedValue at 9.4 the result becomes 10.
     */
    private void computeChartRange(GradeExamReportEntity.SubjectGroupStudentLevelListEntity subjectEntity) {
        List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity> groupStudentLevelList = subjectEntity.getGroupStudentLevelList();
        if (groupStudentLevelList != null) {
            // 每次计算前需要将最大值重置,否则折线图的高度不会跟着变化
            maxStudentCount = 0;
            levelCount = 0;
            int size = groupStudentLevelList.size();
            for (int i = 0; i < size; i++) {
                GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity listEntity = groupStudentLevelList.get(i);
                // Overwritten for every group, checked or not, so it ends as the last group's
                // level count.
                levelCount = listEntity.getLevels().size();
                if (listEntity.isCheck()) {
                    for (GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity entity
                            : groupStudentLevelList.get(i).getLevels()) {
                        // 需要区分平均值与总人数
                        int studentCount;
                        if (listEntity.getGroupId() > 0) {
                            studentCount = entity.getStudents().size();
                        } else {
                            studentCount = (int) entity.getAverageStudentCount();
                        }
                        // The extra one keeps the highest point below the top edge of the axis.
                        studentCount++;

                        // The curve floor is applied only when a new maximum appears.
                        // maxNormalizedValue comes from the last curve drawn, since
                        // refreshLineChart runs before refreshScoreChart redraws the curve.
                        if (maxStudentCount < studentCount) {
                            maxStudentCount = studentCount;
                            if (normalDistributionChecked) {
                                maxStudentCount = Math.max(maxStudentCount, (int) maxNormalizedValue + 1);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Largest key-point y, starting from 0, so an empty or all-negative list gives 0.
     */
    private double findMaxKeyPointY(List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.SubjectKnowledgePointsEntity>
                                            subjectKnowledgePoints) {
        double max = 0.0;
        for (GradeExamReportEntity.SubjectGroupStudentLevelListEntity.SubjectKnowledgePointsEntity keypoint : subjectKnowledgePoints) {
            if (keypoint.getY().floatValue() > max) {
                max = keypoint.getY().floatValue();
            }
        }
        return max;
    }

    // region 构造考试分段设置的参数
    private List<SaveScoreGroupParam.ScoreSection> buildScoreSections(int value) {
        // Splits 0..totalScore into sections of width value, using ceiling division for the count.
        // Example: totalScore 150 and value 40 give 4 sections, 0-40, 40-80, 80-120, 120-150;
        // value 50 gives exactly 3. The result always holds one ScoreSection, which has no task
        // info or ranges when value is 0 or less.
        List<SaveScoreGroupParam.ScoreSection> scoreSections = new ArrayList<>();
        SaveScoreGroupParam.ScoreSection scoreSection = new SaveScoreGroupParam.ScoreSection();

        List<SaveScoreGroupParam.ScoreSection.ScoreSectionInfo> scoreSectionInfos = new ArrayList<>();
        if (value > 0) {
            // 设置任务信息
            scoreSection.setTaskId(taskId);
            // In the exam case the task name field carries the subject name.
            scoreSection.setTaskName(subjectName);
            // 计算区间的个数
            int scoreSectionCounts;
            if ((int) totalScore % value == 0) {
                scoreSectionCounts = (int) totalScore / value;
            } else {
                scoreSectionCounts = (int) totalScore / value + 1;
            }

            for (int i = 0; i < scoreSectionCounts; i++) {
                SaveScoreGroupParam.ScoreSection.ScoreSectionInfo scoreSectionInfo = new SaveScoreGroupParam.ScoreSection.ScoreSectionInfo();
                // 设置每个区间的开始分数
                scoreSectionInfo.setStartScore(i * value);
                // 设置每个区间的结束分数
                if (i == scoreSectionCounts - 1 && (int) totalScore % value != 0) {
                    // Only a last section that would overshoot is cut down to the full mark.
                    scoreSectionInfo.setEndScore((int) totalScore);
                } else {
                    scoreSectionInfo.setEndScore((i + 1) * (value));
                }
                scoreSectionInfos.add(scoreSectionInfo);
            }

            scoreSection.setScoreSectionInfos(scoreSectionInfos);
        }
        scoreSections.add(scoreSection);
        return scoreSections;
    }
    // endregion

    /**
     * 构造作业分段设置的参数
     *
     * @param value
     * @return
     */
    private List<SaveHomeworkScoreGroupParam.ScoreSectionInfo> buildHomeworkScoreSections(int value) {
        // Uses the same ceiling split as buildScoreSections but returns the ranges as a flat list,
        // which is empty for a value of 0 or less. Example: totalScore 20 and value 6 give 0-6,
        // 6-12, 12-18, 18-20.
        List<SaveHomeworkScoreGroupParam.ScoreSectionInfo> scoreSectionInfos = new ArrayList<>();
        if (value > 0) {
            // 计算区间的个数
            int scoreSectionCounts;
            if ((int) totalScore % value == 0) {
                scoreSectionCounts = (int) totalScore / value;
            } else {
                scoreSectionCounts = (int) totalScore / value + 1;
            }

            for (int i = 0; i < scoreSectionCounts; i++) {
                SaveHomeworkScoreGroupParam.ScoreSectionInfo scoreSectionInfo = new SaveHomeworkScoreGroupParam
                        .ScoreSectionInfo();
                // 设置每个区间的开始分数
                scoreSectionInfo.setStartScore(i * value);
                // 设置每个区间的结束分数
                if (i == scoreSectionCounts - 1 && (int) totalScore % value != 0) {
                    scoreSectionInfo.setEndScore((int) totalScore);
                } else {
                    scoreSectionInfo.setEndScore((i + 1) * (value));
                }
                scoreSectionInfos.add(scoreSectionInfo);
            }
        }
        return scoreSectionInfos;
    }

    /**
     * Builds multi-line text for one section index: the students summed over all groups, then the
     * averages summed, then one line for each checked group with a positive id. Every group needs
     * more than position levels, or get(position) throws.
     */
    private String buildGroupStatText(int position) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sub = new StringBuilder();
        List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity> groupStudentLevelList = subjectEntity.getGroupStudentLevelList();
        if (groupStudentLevelList != null) {
            int size = groupStudentLevelList.size();
            float avgAll = 0.0f;
            int studentCount = 0;
            // Totals include unchecked groups and average rows alike.
            for (int i = 0; i < size; i++) {
                int count =
                        groupStudentLevelList.get(i).getLevels().get(position).getStudents().size();
                double avgCount =
                        groupStudentLevelList.get(i).getLevels().get(position).getAverageStudentCount();
                studentCount = studentCount + count;
                avgAll = (float) (avgAll + avgCount);
                // Only real checked groups are listed by name.
                if (groupStudentLevelList.get(i).getGroupId() > 0 && groupStudentLevelList.get(i).isCheck()) {
                    sub.append(getString(R.string.text_group_count, groupStudentLevelList.get(i).getGroupName(), count)).append("\n");
                }
            }
            String t1 = getString(R.string.text_grade_count, studentCount);
            String t2 = getString(R.string.text_grade_avg_count, ScoreUtils.roundValue(avgAll));
            sb.append(t1).append("\n").append(t2).append("\n").append(sub.toString());
        }
        return sb.toString();
    }

    /**
     * 倒序分段
     *
     * @param groupStudentLevelListEntities
     */
    private void reverseLevelOrder(List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity> groupStudentLevelListEntities) {
        // The entity's type records the order its levels are in now. Levels are reversed only when
        // that differs from sortOrder, and the type is updated afterwards, so repeated calls with
        // the same order change nothing.
        int sortIndicatorStatus = subjectEntity.getType();
        if (sortOrder != sortIndicatorStatus) {
            for (GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity listEntity : groupStudentLevelListEntities) {
                List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity> listEntities = new ArrayList<>();
                List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity> levels = listEntity.getLevels();
                if (levels != null) {
                    int length = levels.size();
                    // 将list中的数据反转
                    for (int i = length - 1; i >= 0; i--) {
                        listEntities.add(levels.get(i));
                    }
                    // The reversed levels go into a new list that is set back on the group.
                    levels.clear();
                    listEntity.setLevels(listEntities);
                }
            }
        }
        subjectEntity.setType(sortOrder);
    }

    /**
     * Builds the exam variant; isHomework stays false because its key is never put in the bundle.
     */
    public static ScoreDistributionStatFragment newExamInstance(int position, String examNo, int subjectId, String subjectName,
                                                                long taskId,
                                                                ExamOverviewFragment.OnCheckTypeListener callback) {
        ScoreDistributionStatFragment fragment = new ScoreDistributionStatFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_EXAM_NO, examNo);
        args.putInt(ARG_SUBJECT_ID, subjectId);
        args.putString(ARG_SUBJECT_NAME, subjectName);
        args.putLong(ARG_TASK_ID, taskId);
        fragment.setArguments(args);
        // Set after setArguments, as a field only.
        fragment.examCallback = callback;
        return fragment;
    }

    /**
     * Builds the homework variant, which carries the task name but no exam number.
     */
    public static ScoreDistributionStatFragment newHomeworkInstance(int position, boolean isHomework, int subjectId, String
            subjectName, long taskId, String taskName, HomeworkOverviewFragment
                                                                            .RefreshCallback callback) {
        ScoreDistributionStatFragment fragment = new ScoreDistributionStatFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putBoolean(ARG_IS_HOMEWORK, isHomework);
        args.putInt(ARG_SUBJECT_ID, subjectId);
        args.putString(ARG_SUBJECT_NAME, subjectName);
        args.putLong(ARG_TASK_ID, taskId);
        args.putString(ARG_TASK_NAME, taskName);
        fragment.setArguments(args);
        fragment.homeworkCallback = callback;
        return fragment;
    }


    /**
     * Bundle keys shared by both factories and initView.
     */
    private static final String ARG_IS_HOMEWORK = "isHomework";
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_POSITION = "position";
    private static final String ARG_SUBJECT_ID = "subjectId";
    private static final String ARG_SUBJECT_NAME = "subjectName";
    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_TASK_NAME = "taskName";

    /**
     * Reads the arguments, wires the presenters, and, when the data source holds subjects,
     * configures everything from the entity at position. It ends by showing the full mark and
     * attaching the width listener.
     */
    @Override
    public void initView() {
        position = getArguments().getInt(ARG_POSITION);
        isHomework = getArguments().getBoolean(ARG_IS_HOMEWORK);
        examNo = getArguments().getString(ARG_EXAM_NO);
        subjectId = getArguments().getInt(ARG_SUBJECT_ID);
        subjectName = getArguments().getString(ARG_SUBJECT_NAME);
        taskId = getArguments().getLong(ARG_TASK_ID);
        taskName = getArguments().getString(ARG_TASK_NAME);

        // Presenters are created by whichever of initView or onActivityCreated runs first; the
        // null checks stop a second creation.
        if (examPresenter == null) {
            examPresenter = new ScoreGroupPresenter();
            examPresenter.attachView(this);
        }

        if (homeworkPresenter == null) {
            homeworkPresenter = new HomeworkScoreGroupPresenterImpl();
            homeworkPresenter.bindView(this);
        }


        // position must be a valid index into this list; nothing is drawn when the list is missing
        // or empty.
        if (ReportDataSource.getInstance().getSubjectGroupStudentLevelList() != null
                && ReportDataSource.getInstance().getSubjectGroupStudentLevelList().size() > 0) {
            subjectEntity = ReportDataSource.getInstance().getSubjectGroupStudentLevelList().get(position);
            if (subjectEntity != null) {
                normalDistributionChecked = subjectEntity.isCheckNormalDistribution();
                // 设置当前显示类型
                if (!subjectEntity.isShowNormalDistributionCurve()) {
                    // Curve type: no curve shown gives the score-difference tip, a non-zero
                    // section config gives the introduction tip, and otherwise the toggleable
                    // normal curve is used.
                    curveType = TYPE_SCORE_DIFFERENCE;
                } else if (subjectEntity.getSectionConfigType() != 0) {
                    curveType = TYPE_DISTRIBUTION_INTRODUCE;
                } else {
                    curveType = TYPE_NORMAL_CURVE;
                }
                updateNormalDistributionCheck();
                // 根据排序的状态重新排序
                sortOrder = subjectEntity.getType();
                // sortOrder is taken from the stored type first, so the reverseLevelOrder call in
                // the first refresh changes nothing.
                updateSortIndicator();
                // Must run before the editor text is set and before the charts, because it sets
                // scoreRange and totalScore.
                initGroupState(subjectEntity);

                mEtValue.setText(String.valueOf(scoreRange));

                // The adapter must exist before refreshGroupAdapter and the chart's tap handler
                // use it.
                initRecyclerView();
                refreshLineChart(subjectEntity);

                refreshScoreChart(subjectEntity);
                refreshGroupAdapter(subjectEntity);
            }

        }

        // Runs even when no entity was found, and then shows a full mark of 0.
        if (isAdded()) {
            String totalScoreTips = getString(R.string.text_total_score_tips, ScoreUtils.formatScore(totalScore));
            mTvTotalScore.setText(totalScoreTips);
        }

        // Restyles the existing link text through ScoreUtils.getHighlightText.
        String originalText = mTvModifyAvgSetting.getText().toString();
        mTvModifyAvgSetting.setText(ScoreUtils.getHighlightText(getHostContext(), originalText, 0));
        // 监听分段值的输入
        mEtValue.setOnEditorActionListener(valueEditorActionListener);
    }

    /**
     * Repeats the presenter setup in case this callback comes before initView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (examPresenter == null) {
            examPresenter = new ScoreGroupPresenter();
            examPresenter.attachView(this);
        }

        if (homeworkPresenter == null) {
            homeworkPresenter = new HomeworkScoreGroupPresenterImpl();
            homeworkPresenter.bindView(this);
        }
    }


    /**
     * 初始化总分，默认选中前两个分组并给每个分组分配颜色
     */
    private void initGroupState(GradeExamReportEntity.SubjectGroupStudentLevelListEntity subjectEntity) {
        // Groups 0 and 1 are always switched on here, and later groups keep their existing flag.
        // Colors follow lineColors by index, and every group past its 21 entries gets blue.
        totalScore = subjectEntity.getSubjectScore();
        List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity> groupStudentLevelList = subjectEntity.getGroupStudentLevelList();
        if (groupStudentLevelList != null) {
            int size = groupStudentLevelList.size();
            for (int i = 0; i < size; i++) {
                GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity listEntity = groupStudentLevelList.get(i);
                if (i == 0 || i == 1) {
                    listEntity.setCheck(true);
                }

                if (i < lineColors.length) {
                    listEntity.setColor(lineColors[i]);
                } else {
                    listEntity.setColor(R.color.blue);
                }
            }
            if (size > 0) {
                List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity> levels =
                        groupStudentLevelList.get(0).getLevels();
                if (levels != null && levels.size() > 0) {
                    // Example: a first level from 0 to 10 gives scoreRange 10, which initView puts
                    // in the editor.
                    scoreRange = (int) (levels.get(0).getMaxScore() - levels.get(0).getMinScore());
                }
            }


        }

    }

    /**
     * Recomputes the y range, restyles both charts with it, and installs the tap handler on the
     * main chart; the data itself is drawn by refreshScoreChart, which callers run next.
     */
    private void refreshLineChart(GradeExamReportEntity.SubjectGroupStudentLevelListEntity subjectEntity) {
        // 计算折线图y轴上的范围
        computeChartRange(subjectEntity);
        // 初始化折线图的样式
        ChartHelper.initLineChart(getHostContext(), mLineChart, maxStudentCount, levelCount, true);
        // The last argument differs between the two charts and is passed straight to
        // ChartHelper.initLineChart.
        ChartHelper.initLineChart(getHostContext(), mLineChartNormalDistribution, maxStudentCount, levelCount, false);

        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                int xIndex = e.getXIndex();
                // Even x indices are the blank gaps between sections.
                if (xIndex % 2 == 0) {
                    return;
                }

                int count = 0;
                long classId = 0;
                boolean isAvg = false;
                // Counts the checked groups and keeps the id of the last checked one.
                for (GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity item : classAdapter.getData()) {
                    if (item.isCheck()) {
                        count += 1;
                        classId = item.getGroupId();
                    }
                }

                // Nothing opens when the grade average is the only line drawn. Otherwise the x
                // index maps back to a level index, so 5 becomes 2.
                if (count == 1) {
                    if (ScoreUtils.isGradeAverage(classId)) {
                        isAvg = true;
                    }
                }

                // 只选中平均值时点击不执行操作
                if (!isAvg) {
                    xIndex = (xIndex - 1) / 2;
                    showStudentsDialog(xIndex, dataSetIndex);
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Group labels are laid out seven to a row.
        int numOfColumns = 7; //设置单行显示的item数目
        GridLayoutManager manager = new GridLayoutManager(getHostContext(), numOfColumns);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(10, ContextCompat.getColor(getHostContext(), R.color.white)));
        mRecyclerView.setLayoutManager(manager);

        classAdapter = new ClassNameLabelAdapter(null);
        mRecyclerView.setAdapter(classAdapter);

        // Sets the tapped group on both the adapter item and the entity's item at that index to
        // the same new value, then redraws. This relies on the adapter list keeping the entity's
        // group order.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean isCheck = classAdapter.getItem(position).isCheck();
                classAdapter.getItem(position).setCheck(!isCheck);
                classAdapter.notifyItemChanged(position);

                subjectEntity.getGroupStudentLevelList().get(position).setCheck(!isCheck);

                refreshLineChart(subjectEntity);
                refreshScoreChart(subjectEntity);
            }
        });

    }

    /**
     * Routes the four bound controls; every case reads subjectEntity, which initView must have
     * set.
     */
    @OnClick({R.id.tv_modify_avg_setting, R.id.tv_low_to_high, R.id.tv_high_to_low,
            R.id.rl_normal_distribution_check
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_avg_setting:
                Bundle args = new Bundle();
                int subject = subjectEntity.getSubjectId();
                // Homework passes the full mark, task id and task name; the exam case passes the
                // exam number and position instead.
                if (isHomework) {
                    // 作业时取科目总分作为自定义分段的上限
                    double subjectScore = subjectEntity.getSubjectScore();
                    args.putInt("subject", subject);
                    args.putInt("totalScore", (int) subjectScore);
                    args.putLong("taskId", taskId);
                    args.putString("taskName", taskName);
                    args.putInt("configPlatform", 1);
                    openActivity(CustomHomeworkSubjectScoreGroupActivity.class, args);
                } else {
                    args.putInt("subject", subject);
                    args.putString("examNo", examNo);
                    args.putInt("position", position);
                    args.putInt("configPlatform", 1);
                    openActivity(CustomSubjectScoreGroupActivity.class, args);
                }
                break;
            // Sets sortOrder, then refreshScoreChart reverses the levels through
            // reverseLevelOrder; refreshLineChart runs first so the axes match.
            case R.id.tv_low_to_high:
                sortOrder = SORT_LOW_TO_HIGH;
                updateSortIndicator();
                refreshLineChart(subjectEntity);
                refreshScoreChart(subjectEntity);
                break;
            case R.id.tv_high_to_low:
                sortOrder = SORT_HIGH_TO_LOW;
                updateSortIndicator();
                refreshLineChart(subjectEntity);
                refreshScoreChart(subjectEntity);
                break;


            // Only the normal-curve type toggles; other types show an explanation popup.
            case R.id.rl_normal_distribution_check:
                if (curveType == TYPE_NORMAL_CURVE) {
                    // The new state comes from CollectionUtils.toggleChecked on the checkbox image
                    // and is saved onto the entity so it survives a rebuild.
                    normalDistributionChecked = CollectionUtils.toggleChecked(mIvCheckboxNormalDistribution);
                    subjectEntity.setCheckNormalDistribution(normalDistributionChecked);
                    updateNormalDistributionCheck();
                    refreshScoreChart(subjectEntity);

                    // The parent hears of the new flag on a later pass of the UI thread through
                    // post, after the redraw above.
                    mTvNormalDistributionIntroduce.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isHomework) {
                                homeworkCallback.onCheckTypeChanged(normalDistributionChecked);
                            } else {
                                examCallback.onCheckTypeChanged(normalDistributionChecked);
                            }
                        }
                    });

                } else {
                    showIntroduceTip();
                }
                break;
            default:
                break;
        }
    }

    // 刷新折线图
    private void refreshScoreChart(GradeExamReportEntity.SubjectGroupStudentLevelListEntity subjectEntity) {
        // Puts the sections in sortOrder, builds x labels with a blank before and after every
        // section, adds a line for each checked group, then redraws the curve using the largest
        // section maximum as its x extent.
        List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity> groupStudentLevelList = subjectEntity.getGroupStudentLevelList();
        if (groupStudentLevelList == null || groupStudentLevelList.size() == 0) {
            return;
        }
        // 按当前排序方式调整分段的顺序
        reverseLevelOrder(groupStudentLevelList);
        ArrayList<String> labels = new ArrayList<>();

        // Labels come from the first group's levels, so all groups are expected to share the same
        // sections in the same order.
        List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity> levels = groupStudentLevelList.get(0).getLevels();
        // Example with sections 0-50 and 50-100: the labels are blank, 0-50, blank, 50-100, blank,
        // matching points at indices 1 and 3.
        labels.add("");
        double maxScore = 0.0f;
        for (GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.LevelsEntity entity : levels) {
            double minScore = entity.getMinScore();
            double maxLevelScore = entity.getMaxScore();
            // Ranges are written lower bound first, except in high-to-low order, which puts the
            // upper bound first.
            if (sortOrder == SORT_LOW_TO_HIGH) {
                labels.add(getString(R.string.text_score_segment_name, ScoreUtils.formatScore(minScore),
                        ScoreUtils.formatScore(maxLevelScore)));
            } else if (sortOrder == SORT_HIGH_TO_LOW) {
                labels.add(getString(R.string.text_score_segment_name, ScoreUtils.formatScore(maxLevelScore),
                        ScoreUtils.formatScore(minScore)));
            } else {
                labels.add(getString(R.string.text_score_segment_name, ScoreUtils.formatScore(minScore),
                        ScoreUtils.formatScore(maxLevelScore)));
            }
            labels.add("");

            // maxScore sets how many labels the curve chart gets.
            if (maxLevelScore > maxScore) {
                maxScore = maxLevelScore;
            }
        }
        ArrayList<ILineDataSet> lineDateSets = new ArrayList<>();
        int size = groupStudentLevelList.size();
        for (int i = 0; i < size; i++) {
            GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity listEntity = groupStudentLevelList.get(i);
            if (listEntity.isCheck()) {
                addGroupLineSet(listEntity.getGroupId(), listEntity.getColor(), listEntity.getLevels(), lineDateSets);
            }
        }

        // The chart library's label-list constructor pairs each label with an x index.
        LineData lineData = new LineData(labels, lineDateSets);
        mLineChart.setData(lineData);
        mLineChart.invalidate();

        // 正态分布曲线
        updateNormalDistributionChart(this.subjectEntity, maxScore);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_score_distribution_stat, container, false);
        return view;
    }

    /**
     * Drops both presenters so no callback reaches a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (examPresenter != null) {
            examPresenter.detachView();
        }
        examPresenter = null;

        if (homeworkPresenter != null) {
            homeworkPresenter.detachView();
        }
        homeworkPresenter = null;
    }

    /**
     * No empty-state view is supplied to BaseFragment.
     */
    @Override
    public View getEmptyView() {
        return null;
    }

    /**
     * Marks the active order with a blue dot; any other sortOrder value leaves both dots as they
     * are.
     */
    private void updateSortIndicator() {
        if (sortOrder == SORT_LOW_TO_HIGH) {
            mTvLowToHigh.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_blue, 0, 0, 0);
            mTvHighToLow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);
        } else if (sortOrder == SORT_HIGH_TO_LOW) {
            mTvLowToHigh.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);
            mTvHighToLow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_blue, 0, 0, 0);
        }
    }

    // region 点击显示折线图坐标所对应的学生
    private void showStudentsDialog(int position, int dataSetIndex) {
        // Passes the sort order, subject index, level index and tapped data set index to the
        // dialog.
        StudentsDialog dialog = StudentsDialog.newInstance(sortOrder, this.position, position, dataSetIndex);
        dialog.show(getChildFragmentManager(), "students");
    }
    // endregion

    private void showIntroduceTip() {
        String tip = "";
        if (curveType == TYPE_SCORE_DIFFERENCE) {
            tip = getString(R.string.text_score_difference_large_tpis);
        } else if (curveType == TYPE_DISTRIBUTION_INTRODUCE) {
            tip = getString(R.string.text_distribution_introduce_tpis);
        } else {
            return;
        }
        TipPopupWindow popup = new TipPopupWindow(tip);
        popup.show(mRlNormalDistributionCheck);
    }

    /**
     * 正态分布控件显示状态
     */
    private void updateNormalDistributionCheck() {
        // For the normal-curve type, the row is fully opaque and the chart and its introduction
        // follow the flag; for the others, the row is faded to 0.4, unchecked, and both views are
        // hidden.
        if (curveType == TYPE_NORMAL_CURVE) {
            mRlNormalDistributionCheck.setAlpha(1f);
            CollectionUtils.setChecked(mIvCheckboxNormalDistribution, normalDistributionChecked);
            mLineChartNormalDistribution.setVisibility(normalDistributionChecked ? View.VISIBLE : View.GONE);
            mTvNormalDistributionIntroduce.setVisibility(normalDistributionChecked ? View.VISIBLE : View.GONE);
        } else {
            mRlNormalDistributionCheck.setAlpha(0.4f);
            CollectionUtils.setChecked(mIvCheckboxNormalDistribution, false);
            mLineChartNormalDistribution.setVisibility(View.GONE);
            mTvNormalDistributionIntroduce.setVisibility(View.GONE);
        }
    }

    // 正态分布曲线的出现需要判断当前的分段配置的类型
    private void updateNormalDistributionChart(GradeExamReportEntity.SubjectGroupStudentLevelListEntity subjectEntity, double maxScore) {
        // Without key points the checkbox row is hidden entirely.
        if (subjectEntity == null || CollectionUtils.isEmpty(subjectEntity.getNormalDistributionKeyPoints())) {
            updateNormalDistributionCheck();
            mRlNormalDistributionCheck.setVisibility(View.GONE);
            return;
        }

        // Draws only while the curve is on and the type allows it; otherwise it just brings the
        // checkbox and views in line.
        if (normalDistributionChecked && curveType == TYPE_NORMAL_CURVE) {
            mRlNormalDistributionCheck.setVisibility(View.VISIBLE);
            ArrayList<String> labels = new ArrayList<>();
            List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.SubjectKnowledgePointsEntity>
                    normalDistributionKeyPoints = subjectEntity.getNormalDistributionKeyPoints();

            // One label per integer score below maxScore, named after the first key point whose
            // rounded x equals it. Example: maxScore 100 gives 100 labels, and a key point at x
            // 59.6 names label 60.
            for (int i = 0; i < maxScore; i++) {
                String label = "";
                int length;
                if (normalDistributionKeyPoints != null) {
                    length = normalDistributionKeyPoints.size();
                } else {
                    normalDistributionKeyPoints = new ArrayList<>();
                    length = normalDistributionKeyPoints.size();
                }

                for (int j = 0; j < length; j++) {
                    if (Math.round(normalDistributionKeyPoints.get(j).getX().floatValue()) == i) {
                        label = normalDistributionKeyPoints.get(j).getxName();
                        if (label == null) {
                            label = "";
                        }
                        break;
                    }
                }
                labels.add(label);
            }

            // Needs labels.size() for mirroring x when the order is high to low.
            List<ILineDataSet> dataSets = new ArrayList<>();
            addNormalDistributionSets(subjectEntity, dataSets, labels.size());
            // x轴标签数少于数据集数时不绘制

            if (labels.size() < dataSets.size()) {
                // Leaves the chart's previous data in place.
                return;
            }
            LineData lineData = new LineData(labels, dataSets);
            mLineChartNormalDistribution.setData(lineData);

            mLineChartNormalDistribution.invalidate();
        } else {
            updateNormalDistributionCheck();
        }
    }


    /**
     * Shows the entity's groups as the label grid's items.
     */
    private void refreshGroupAdapter(GradeExamReportEntity.SubjectGroupStudentLevelListEntity subjectEntity) {
        List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity> groupStudentLevelList = subjectEntity.getGroupStudentLevelList();
        classAdapter.setNewData(groupStudentLevelList);
    }


    /**
     * Clears the loading indicator and shows the presenter's message.
     */
    @Override
    public void onLoadFailed(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void onSaveFailed(String msg) {
        dismissLoading();
        showToast(msg);
    }

    /**
     * Uses the local success text while attached, else the presenter's message, then clears
     * loading and posts a ScoreDistributionRefreshEvent with false on the event bus.
     */
    @Override
    public void onSettingSaved(String msg) {
        String tips;
        if (isAdded()) {
            tips = getString(R.string.common_setting_suc);
        } else {
            tips = msg;
        }
        showToast(tips);
        dismissLoading();

        // Sent after the toast, so the save outcome is shown whatever the event leads to.
        EventBusHelper.getInstance().post(new ScoreDistributionRefreshEvent(false));
    }

    @Override
    public void onSettingSucceeded(String msg) {
        String tips;
        if (isAdded()) {
            tips = getString(R.string.common_setting_suc);
        } else {
            tips = msg;
        }
        showToast(tips);
        dismissLoading();

        EventBusHelper.getInstance().post(new ScoreDistributionRefreshEvent(false));
    }

    /**
     * The remaining contract callbacks are left empty; this screen does nothing with them.
     */
    @Override
    public void onConfigTypeChanged(int configType) {

    }

    @Override
    public void onConfigTypeSaved(int configType) {

    }

    @Override
    public void onHomeworkGroupsLoaded(List<HomeworkScoreGroupEntity.ScoreSectionInfoEntity> sectionInfoEntities) {

    }

    @Override
    public void onScoreGroupsLoaded(List<ScoreGroupEntity.ScoreSectionEntity> sections) {

    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
    }

    /**
     * Returns 0 before the views are bound or after they are released.
     */
    public int getRootViewHeight() {
        return mRootView == null ? 0 : mRootView.getHeight();
    }

    @Override
    protected void onHiddenFromUser() {
        super.onHiddenFromUser();
    }

    @Override
    public void setPresenter(HomeworkScoreGroupContract.Presenter presenter) {

    }

    @Override
    public void setPresenter(ScoreGroupContract.Presenter presenter) {

    }

    @Override
    public void onTipMessage(String message) {

    }

    @Override
    public void onTaskNameLoaded(String taskName) {

    }

    @Override
    public void onWarning(String msg) {

    }
}
