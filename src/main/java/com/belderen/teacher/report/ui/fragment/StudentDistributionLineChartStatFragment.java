/*
 * Draws how students spread across score or rank segments as a line chart with one line per group,
 * plus an optional dashed normal-distribution chart below it. Data comes through LiveData from an
 * activity-scoped ViewModel. The sort order, total score and normal-distribution flag are kept in
 * fields, and each distribution entity triggers renderData. renderData assigns colors, computes
 * axis ranges, configures both charts, updates the labels, then builds the group data sets and, if
 * enabled, the normal-distribution sets. maxXValue, maxYValue and periodCount are shared between
 * these steps, so their order matters.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentStudentDistributionLineChartStatBinding;
import com.belderen.teacher.report.entity.ChartHelper;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity.CoordinatePointEntity;
import com.belderen.teacher.newreport.reportanalysis.viewmodel.StudentDistributionViewModel;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.view.lineChart.CountValueFormatter;
import com.belderen.teacher.view.popupwindow.TipPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩-班级人数分布Fragment
 *
 */
public class StudentDistributionLineChartStatFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the analysis type and from which initView reads it
     * back.
     */
    private static final String ANALYSIS_TYPE_KEY = "analysisType";
    /**
     * Any analysisType equal to this value gets the score-segment label and the total-score tip;
     * every other value is treated as rank segments.
     */
    private static final String SCORE_SEGMENT = "scoreSegment";
    private static final String RANK_SEGMENT = "RankSegment";

    /**
     * Set in initView from the arguments; updateSegmentLabel and updateTotalScoreTips call equals
     * on it, so it has to be set before the first render.
     */
    private String analysisType;

    /**
     * Inflated in onCreateView; every view update in this class goes through it.
     */
    private FragmentStudentDistributionLineChartStatBinding binding;

    /**
     * Holds color resource IDs, not resolved colors. assignGroupColors gives group i entry i, and
     * ContextCompat.getColor resolves them when the data sets are built. The array has 21 entries,
     * which matches the i < 21 check there.
     */
    private int[] lineColors = new int[]{
            R.color.line_color0, R.color.line_color1, R.color.line_color2, R.color.line_color3,
            R.color.line_color4, R.color.line_color5, R.color.line_color6, R.color.line_color7, R.color.line_color8,
            R.color.line_color9, R.color.line_color10, R.color.line_color11, R.color.line_color12, R.color.line_color13,
            R.color.line_color14, R.color.line_color15, R.color.line_color16, R.color.line_color17, R.color.line_color18,
            R.color.line_color19, R.color.line_color20};
    // x轴坐标最大值
    private int maxXValue;
    /**
     * Highest scaled normal-distribution Y value. computeAxisRange resets it and
     * addNormalDistributionSets raises it.
     */
    private float maxYValue;

    /**
     * Segment count of the last group scanned by computeAxisRange. It is passed to ChartHelper and
     * picks the value text size and label margin in addGroupDataSet.
     */
    private int periodCount;
    /**
     * Shown in the total-score tip; stays 0.0 until the ViewModel delivers a value.
     */
    private double totalScore = 0.0;
    private int sortType = 0;   //默认排序, 0为正排序（默认）； 1为逆序
    private boolean showNormalDistribution = true;//是否展示正态分布折线

    private StudentDistributionViewModel viewModel;

    /**
     * Checks that compare against SORT_NORMAL treat any other value as reversed, while
     * addNormalDistributionSets reverses only on an exact SORT_REVERSED.
     */
    private static final int SORT_NORMAL = 0;
    private static final int SORT_REVERSED = 1;

    /**
     * Every non-null entity causes a full redraw of both charts and all labels; renderData ignores
     * null.
     */
    private void onStatEntityChanged(StudentDistributionStatEntity entity) {
        renderData(entity);
    }

    private void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    private void setTotalScore(Double totalScore) {
        this.totalScore = totalScore;
    }

    private void setShowNormalDistribution(Boolean isShow) {
        this.showNormalDistribution = isShow;
    }

    /**
     * Passes the analysis type through the arguments Bundle, so it is restored when the framework
     * recreates the fragment.
     */
    public static StudentDistributionLineChartStatFragment newInstance(String analysisType) {
        StudentDistributionLineChartStatFragment fragment = new StudentDistributionLineChartStatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ANALYSIS_TYPE_KEY, analysisType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Observers use the fragment itself, not its view, as the lifecycle owner. Called from
     * initView after the ViewModel is obtained.
     */
    private void observeViewModel() {
        // The ViewModel comes from the activity, so this fragment shares its data with other
        // fragments of that activity.
        // These setters only store the value. A change in sort type, total score or
        // normal-distribution flag is applied when the next distribution entity renders. A null
        // value would throw when it is unboxed.
        viewModel.getSortTypeLiveData().observe(this, this::setSortType);
        viewModel.getTotalScoreLiveData().observe(this, this::setTotalScore);
        viewModel.getShowNormalLiveData().observe(this, this::setShowNormalDistribution);
        viewModel.getDistributionLiveData().observe(this, this::onStatEntityChanged);
    }

    /**
     * assignGroupColors must run before renderGroupChart, which reads each group's color.
     * initCharts must run before the data builders, because computeAxisRange sets the maxXValue
     * and periodCount they use.
     */
    private void renderData(StudentDistributionStatEntity entity) {
        if (entity != null) {
            //分配班级颜色
            assignGroupColors(entity);
            //初始化图表
            initCharts(entity);

            updateTotalScoreTips();
            updateSegmentLabel();
            //绘制班级分布折线图
            renderGroupChart(entity);
        }
    }

    /**
     * 同步更新坐标轴下半部的 “分数区间” / “名次区间” 标签
     */
    private void updateSegmentLabel() {
        if (analysisType.equals(SCORE_SEGMENT)) {
            binding.tvLabel.setText("分数\n区间");
        } else {
            binding.tvLabel.setText("名次\n区间");
        }
    }

    /**
     * 更新引导语：展示正态分布参数
     */
    private void updateNormalDistributionTips(Double mu, Double sigma) {
        // Hides or shows both the normal-distribution chart and its text. String.valueOf prints
        // the Double in Java's default form, so 72.5 becomes "72.5" and null becomes "null".
        if (showNormalDistribution) {
            //考试数据可展示正态分布
            binding.lineChartNormalDistribution.setVisibility(View.VISIBLE);
            binding.tvNormalDistributionIntroduce.setVisibility(View.VISIBLE);
            String muText = String.valueOf(mu);
            String sigmaText = String.valueOf(sigma);
            binding.tvNormalDistributionIntroduce.setText(getString(R.string.text_normal_distribution_introduce_tips, muText, sigmaText));
        } else {
            binding.lineChartNormalDistribution.setVisibility(View.GONE);
            binding.tvNormalDistributionIntroduce.setVisibility(View.GONE);
        }
    }

    /**
     * 绘制正态分布折线图
     */
    private void renderNormalDistributionChart(StudentDistributionStatEntity entity, double xAxisMaxValue) {
        // Builds one label per integer X index from 0 up to below xAxisMaxValue. Index i gets the
        // xname of the first key point whose X rounds to i, and an empty string otherwise.
        // Example: xAxisMaxValue 100.0 and one point at X 59.6 gives 100 labels, with that point's
        // name at index 60.
        ArrayList<String> normalDistributionLabels = new ArrayList<>();
        List<CoordinatePointEntity> pointList = entity.getNormalDistributionKeyPoints();
        for (int i = 0; i < xAxisMaxValue; i++) {
            boolean isfound = false;
            if (pointList != null) {
                for (int j = 0, size = pointList.size(); j < size; j++) {
                    if (Math.round(pointList.get(j).getX().floatValue()) == i) {
                        isfound = true;
                        String xName = pointList.get(j).getXname();
                        xName = xName != null ? xName : "";
                        //该下标处存在数据，则add对应数据
                        normalDistributionLabels.add(xName);
                        break;
                    }
                }
            }
            if (!isfound) {
                //是个没有交点的表格，add空
                normalDistributionLabels.add("");
            }
        }

        // Mirrors the labels so index i moves to size-1-i, matching the reversed key points built
        // below.
        if (sortType != SORT_NORMAL){
            //倒序排序后，X轴标签也要随着倒序
            ArrayList<String> reversedList = new ArrayList<>();
            for (int i = normalDistributionLabels.size() - 1; i >= 0; i--) {
                reversedList.add(normalDistributionLabels.get(i));
            }
            normalDistributionLabels = reversedList;
        }

        List<ILineDataSet> dataSetsND = new ArrayList<>();
        // The key points are reversed the same way, and a null list is treated as empty. The label
        // count is passed on as the span used to mirror X indexes.
        addNormalDistributionSets(entity, sortPoints(sortType, pointList != null ? pointList : new ArrayList<CoordinatePointEntity>()), dataSetsND, normalDistributionLabels.size());

        // The data set list holds the curve plus one vertical line per key point. The chart only
        // gets new data when there are at least that many labels; otherwise it keeps what it
        // showed before.
        if (normalDistributionLabels.size() >= dataSetsND.size()) {
            LineData lineDataND = new LineData(normalDistributionLabels, dataSetsND);
            binding.lineChartNormalDistribution.setData(lineDataND);
            binding.lineChartNormalDistribution.invalidate();
        }
    }

    /**
     * 绘制分组曲线
     */
    private void renderGroupChart(StudentDistributionStatEntity entity) {
        List<StudentDistributionStatEntity.HeaderEntity> headerList = entity.getHeaderList();
        List<StudentDistributionStatEntity.GroupEntity> groupList = entity.getGroupList();

        // Returning here also skips the normal-distribution update, so empty headers or groups
        // leave both charts and their tips as they were.
        if (headerList == null || headerList.size() == 0 || groupList == null || groupList.size() == 0) {
            return;
        }

        // The labels are laid out as a leading empty string, then a segment label and an empty
        // string for each header. N headers give 2N+1 labels, and segment k sits at odd index
        // 2k+1, which addGroupDataSet and the tap listener rely on.
        ArrayList<String> xTitles = new ArrayList<>();
        xTitles.add("");
        int headerSize = headerList.size();
        double maxXVal = 0;
        int segmentIndex = 0;
        //绘制 X轴标签
        for (StudentDistributionStatEntity.HeaderEntity item : headerList) {
            segmentIndex++;
            double dStartScore = item.getStart();
            double dEndScore = item.getEnd();
            if (sortType == SORT_NORMAL) {
                if (segmentIndex == headerSize) {
                    //最后一区间，顺序排序，最后一区间为[a~b]
                    xTitles.add(getString(R.string.text_segment, ScoreUtils.formatScore(dStartScore), ScoreUtils.formatScore(dEndScore)));
                } else {
                    //普通区间，顺序排序，普通区间为[a~b)
                    xTitles.add(getString(R.string.text_score_segment_name, ScoreUtils.formatScore(dStartScore), ScoreUtils.formatScore(dEndScore)));
                }
            } else {
                if (segmentIndex == 1) {
                    //最后一区间，逆序排序，最后一区间为[a~b]
                    xTitles.add(getString(R.string.text_segment, ScoreUtils.formatScore(dStartScore), ScoreUtils.formatScore(dEndScore)));
                } else {
                    //普通区间，逆序排序，普通区间为[a~b)
                    xTitles.add(getString(R.string.text_score_segment_name, ScoreUtils.formatScore(dStartScore), ScoreUtils.formatScore(dEndScore)));
                }
            }
            xTitles.add("");
            // maxXVal ends as the largest segment end and becomes the X span of the
            // normal-distribution chart. Example: segments ending at 60, 80 and 100 give 100.
            if (dEndScore > maxXVal) {
                maxXVal = dEndScore;
            }
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        int groupSize = groupList.size();
        for (int i = 0; i < groupSize; i++) {
            StudentDistributionStatEntity.GroupEntity curGroup = groupList.get(i);
            // The color passed here was written into the group by assignGroupColors earlier in the
            // same render.
            addGroupDataSet(curGroup.getGroupId(), curGroup.getColor(), curGroup.getPeriodStatisticsList(), dataSets);
        }

        LineData lineData = new LineData(xTitles, dataSets);
        binding.lineChart.setData(lineData);
        binding.lineChart.invalidate();

        //处理正态分布展示
        updateNormalDistributionTips(entity.getMu(), entity.getSigma());
        if (showNormalDistribution) {
            renderNormalDistributionChart(entity, maxXVal);
        }
    }

    /**
     * 更新总分说明
     */
    private void updateTotalScoreTips() {
        // getString needs an attached context; if the fragment is not added, the tip is left
        // unchanged.
        if (isAdded()) {
            // Rank mode uses INVISIBLE rather than GONE, so the tip keeps its space in the layout.
            if (analysisType.equals(SCORE_SEGMENT)) {
                //分数区间，有总分说明
                binding.tvTotalScore.setVisibility(View.VISIBLE);
                String content = getString(R.string.text_total_score_tips, ScoreUtils.formatScore(this.totalScore));
                binding.tvTotalScore.setText(content);
            } else {
                //名次区间，无总分说明
                binding.tvTotalScore.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 添加班级分布数据
     */
    private void addGroupDataSet(long groupId, int colorRes, List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> dataList, List<ILineDataSet> dataSets) {
        // Places point k at X index 2k+1 and leaves even indexes empty, matching the labels from
        // renderGroupChart. Example: 3 periods give a size of 7 and entries at 1, 3 and 5. This
        // local periodCount shadows the field, and the text-size branch below reads the field.
        int periodCount = dataList.size();
        int lineDataSetSize =  periodCount* 2 + 1;
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < lineDataSetSize; i++) {
            if (i % 2 != 0) {
                int periodCountNum;
                // School and administrative-class groups are counted with thisPeriodCount; any
                // other group is counted by the size of its student name list.
                if (ScoreUtils.isSchoolGroup(groupId) || ScoreUtils.isAdministrativeClassGroup(groupId)) {
                    //学校、行政班人数统计
                    periodCountNum = dataList.get((i - 1) / 2).getThisPeriodCount();
                } else {
                    //班级人数统计
                    periodCountNum = dataList.get((i - 1) / 2).getStudentSubAccountNameList().size();
                }

                //i为下标，periodCountNum为数值
                values.add(new Entry(periodCountNum, i));
            }
        }

        LineDataSet set = new LineDataSet(values, "lineDateSet" + groupId);
        set.setCircleRadius(4f);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawCircleHole(true);
        // 控制渐变线的填充
        if (ScoreUtils.isSchoolGroup(groupId)) {
            set.setDrawFilled(true);
        } else {
            set.setDrawFilled(false);
        }
        set.setLineWidth(2f);
        set.setDrawValues(true);

        set.setValueTextColor(ContextCompat.getColor(getHostContext(), colorRes));
        // 根据区间数量设置文字大小
        if (this.periodCount <= 8) {
            // Text size and tvLabel's bottom margin follow the field periodCount: up to 8 segments
            // give 12f and 30dp, up to 16 give 10f and 50dp, and more give 8f and 70dp. Each group
            // sets the same params again.
            set.setValueTextSize(12f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtils.dp2px(getHostContext(), 30f);
            params.rightMargin = DensityUtils.dp2px(getHostContext(), 16f);
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            binding.tvLabel.setLayoutParams(params);
        } else if (this.periodCount <= 16) {
            set.setValueTextSize(10f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtils.dp2px(getHostContext(), 50f);
            params.rightMargin = DensityUtils.dp2px(getHostContext(), 16f);
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            binding.tvLabel.setLayoutParams(params);
        } else {
            set.setValueTextSize(8f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtils.dp2px(getHostContext(), 70f);
            params.rightMargin = DensityUtils.dp2px(getHostContext(), 16f);
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            binding.tvLabel.setLayoutParams(params);
        }
        //基于“人”为单位
        set.setValueFormatter(new CountValueFormatter("人"));

        set.setColor(ContextCompat.getColor(getHostContext(), colorRes));
        set.setFillColor(ContextCompat.getColor(getHostContext(), colorRes));
        set.setFillAlpha(0x18);

        set.setCircleColor(ContextCompat.getColor(getHostContext(), colorRes));

        dataSets.add(set);
    }

    /**
     * 添加正态分布数据
     */
    private void addNormalDistributionSets(
            StudentDistributionStatEntity entity,
            List<CoordinatePointEntity> dataList,
            List<ILineDataSet> dataSetsND,
            int xCount) {

        // Scale factor from the curve's units to head counts. Dividing each Y by it maps the
        // curve's peak onto the largest period count of the first group. Example: max Y 0.02 and
        // max count 10 give a rate of 0.002, so a point with Y 0.01 plots at 5.
        double normalDistributionRate = findMaxY(dataList) / (findMaxPeriodCount(entity.getGroupList()));
        ArrayList<Entry> valuesND = new ArrayList<>();
        for (CoordinatePointEntity entityND : dataList) {
            double value = entityND.getY().floatValue() / normalDistributionRate;
            float y = (float) value;
            // maxYValue is raised here, after computeAxisRange has already used it for this
            // render.
            if (maxYValue < y) {
                maxYValue = y;
            }
            // The rounded X is the point's index. When reversed, it becomes xCount minus X, so
            // with 100 labels a point at X 30 moves to 70.
            int periodCount = Math.round(entityND.getX().floatValue());
            if (sortType == SORT_REVERSED) {
                periodCount = xCount - periodCount;
            }
            //periodCount为x轴下标，y为数值
            valuesND.add(new Entry(y, periodCount));
        }
        createLineDataSet(valuesND, "NormalDistribution", dataSetsND);


        // Adds one vertical dashed line per key point, from 0 up to maxXValue, the count-based
        // ceiling computed in computeAxisRange.
        for (CoordinatePointEntity entityND : dataList) {
            ArrayList<Entry> valuesVerticalLine = new ArrayList<>();
            int periodCount = Math.round(entityND.getX().floatValue());

            if (sortType == SORT_REVERSED) {
                periodCount = xCount - periodCount;
            }
            valuesVerticalLine.add(new Entry((float) 0, periodCount));
            valuesVerticalLine.add(new Entry(maxXValue, periodCount));
            createLineDataSet(valuesVerticalLine, "line", dataSetsND);
        }
    }

    /**
     * 基础信息的设置
     */
    private void createLineDataSet(List<Entry> values, String name, List<ILineDataSet> dataSetsND) {
        // Every normal-distribution set gets the same look: a gray 1f dashed line (20 on, 10 off,
        // phase 0) with cubic smoothing, no circles and no value labels.
        LineDataSet set = new LineDataSet(values, name);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawFilled(true);
        set.setLineWidth(1f);
        set.setColor(ContextCompat.getColor(getContext(), R.color.text_gray_light));
        set.setDrawFilled(false);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.enableDashedLine(20, 10, 0);
        dataSetsND.add(set);
    }

    /**
     * 根据值的正逆序对分组数据进行排序  排序得到
     */
    private List<StudentDistributionStatEntity.GroupEntity> sortGroups(int sortType, List<StudentDistributionStatEntity.GroupEntity> groups) {
        // In normal order the same list is returned. Otherwise each group is copied with its
        // period list reversed and only groupId, name, color, joinExamStudentCount and periods
        // carried over; the input groups are not modified.
        if (sortType == SORT_NORMAL) {
            return groups;
        } else {
            List<StudentDistributionStatEntity.GroupEntity> reversedGroups = new ArrayList<>();
            for (StudentDistributionStatEntity.GroupEntity entity : groups) {
                StudentDistributionStatEntity.GroupEntity reverseEntity = new StudentDistributionStatEntity.GroupEntity();

                List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> reversedlist = new ArrayList<>();

                List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> list = entity.getPeriodStatisticsList();

                for (int i = list.size() - 1; i >= 0; i--) {
                    reversedlist.add(list.get(i));
                }

                reverseEntity.setGroupId(entity.getGroupId());
                reverseEntity.setName(entity.getName());
                reverseEntity.setColor(entity.getColor());
                reverseEntity.setJoinExamStudentCount(entity.getJoinExamStudentCount());
                reverseEntity.setPeriodStatisticsList(reversedlist);

                reversedGroups.add(reverseEntity);
            }

            return reversedGroups;
        }
    }

    /**
     * 根据值的正逆序对排序x轴的数据   逆排序得到
     */
    private List<StudentDistributionStatEntity.HeaderEntity> sortHeaders(int sortType, List<StudentDistributionStatEntity.HeaderEntity> headers) {
        // Returns the same list in normal order, or a new list in reverse order without changing
        // the input.
        if (sortType == SORT_NORMAL) {
            return headers;
        } else {
            List<StudentDistributionStatEntity.HeaderEntity> reversedHeads = new ArrayList<>();
            for (int i = headers.size() - 1; i >= 0; i--) {
                reversedHeads.add(headers.get(i));
            }
            return reversedHeads;
        }
    }

    /**
     * 根据值的正逆序对排序x轴的数据   逆排序得到
     */
    private List<CoordinatePointEntity> sortPoints(int sortType, List<CoordinatePointEntity> headers) {
        // Same as sortHeaders but for key points: the input is returned as is in normal order, and
        // a reversed copy otherwise.
        if (sortType == SORT_NORMAL) {
            return headers;
        } else {
            List<CoordinatePointEntity> reversedHeads = new ArrayList<>();
            for (int i = headers.size() - 1; i >= 0; i--) {
                reversedHeads.add(headers.get(i));
            }
            return reversedHeads;
        }
    }

    /**
     * 第一个分组中各区间人数的最大值
     */
    private double findMaxPeriodCount(List<StudentDistributionStatEntity.GroupEntity> dataList) {
        // Reads only the first group and requires a non-empty list. renderGroupChart returns early
        // on an empty group list, so that holds on the path through renderNormalDistributionChart.
        StudentDistributionStatEntity.GroupEntity groupEntity = dataList.get(0);
        int maxCount = 0;
        for (StudentDistributionStatEntity.GroupEntity.PeriodEntity entity : groupEntity.getPeriodStatisticsList()) {
            if (entity.getThisPeriodCount() > maxCount) {
                maxCount = entity.getThisPeriodCount();
            }
        }
        return maxCount;
    }

    /**
     * 计算x轴坐标值
     */
    private void computeAxisRange(StudentDistributionStatEntity entity) {
        // With a null group list, the three fields keep their values from the previous render.
        // Each count gets +1 of headroom, so period counts 3, 7 and 5 give a maxXValue of 8.
        // periodCount ends as the segment count of the last group.
        List<StudentDistributionStatEntity.GroupEntity> groupList = entity.getGroupList();
        if (groupList != null) {
            maxXValue = 0;
            maxYValue = 0;
            this.periodCount = 0;
            for (int i = 0, groupSize = groupList.size(); i < groupSize; i++) {
                StudentDistributionStatEntity.GroupEntity group = groupList.get(i);
                this.periodCount = group.getPeriodStatisticsList().size();
                for (StudentDistributionStatEntity.GroupEntity.PeriodEntity entityGroup : groupList.get(i).getPeriodStatisticsList()) {
                    int num = 0;
                    // Groups with a positive ID are counted by their student name list; all others
                    // by thisPeriodCount.
                    if (group.getGroupId() > 0) {
                        //班级，使用班级人数
                        num = entityGroup.getStudentSubAccountNameList().size() + 1;
                    } else {
                        //学校或行政班成绩包含人数
                        num = entityGroup.getThisPeriodCount() + 1;
                    }

                    if (maxXValue < num ) {
                        maxXValue = num;
                        //x轴利用maxY的y值，防止正态分布的曲线超出范围
                        if (showNormalDistribution) {
                            // maxYValue is only raised in addNormalDistributionSets, which runs
                            // after this in renderData; it is reset above, so no value from an
                            // earlier render is read here.
                            maxXValue = Math.max(num, (int) maxYValue + 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * 找到正态分布的y轴的最大值
     */
    private double findMaxY(List<CoordinatePointEntity> list) {
        // Starts at 0, so an empty list or one with only non-positive Y values returns 0.
        double maxValueY = 0;
        for (CoordinatePointEntity entity : list) {
            if (entity.getY().floatValue() > maxValueY) {
                maxValueY = entity.getY().floatValue();
            }
        }
        return maxValueY;
    }

    /**
     * 各班级分配颜色值
     */
    private void assignGroupColors(StudentDistributionStatEntity entity) {
        List<StudentDistributionStatEntity.GroupEntity> groupList = entity.getGroupList();
        if (groupList != null) {
            for (int i = 0, size = groupList.size(); i < size; i++) {
                StudentDistributionStatEntity.GroupEntity group = groupList.get(i);
                // Groups past the 21st all share R.color.blue, so their lines cannot be told apart
                // by color.
                if (i < 21) {
                    group.setColor(lineColors[i]);
                } else {
                    group.setColor(R.color.blue);
                }
            }
        }
    }

    /**
     * 设置图表数据
     */
    private void initCharts(StudentDistributionStatEntity entity) {
        //计算x轴坐标的数值跨度和y轴的数值跨度
        computeAxisRange(entity);

        //设置坐标轴上的颜色、样式等
        ChartHelper.initLineChart(getHostContext(), binding.lineChart, maxXValue, periodCount, true);

        // Both charts get the same maxXValue and periodCount, so their axes use the same scale.
        ChartHelper.initLineChart(getHostContext(), binding.lineChartNormalDistribution, maxXValue, periodCount, false);

        // The listener captures this entity and is replaced on every render, so the tip always
        // reflects the latest data.
        binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                // Even indexes are spacer labels with no segment behind them. Odd index 2k+1 maps
                // to period k, so index 5 reads period 2 of every group.
                if (entry.getXIndex() % 2 == 0) {
                    return;
                }
                List<StudentDistributionStatEntity.GroupEntity> groupList = entity.getGroupList();
                StringBuffer stringBuffer = new StringBuffer();
                int index = (entry.getXIndex() - 1) / 2;
                if (groupList != null && groupList.size() > 0) {
                    for (StudentDistributionStatEntity.GroupEntity group : groupList) {
                        // Assumes every group has at least index+1 periods, the same count that
                        // set the X labels.
                        StudentDistributionStatEntity.GroupEntity.PeriodEntity periodEntity = group.getPeriodStatisticsList().get(index);
                        String name = group.getName();
                        int periodCountNum = 0;
                        // Groups with ID 0 or below add a total line and an average line; positive
                        // IDs add a count line only. Both read thisPeriodCount.
                        if (group.getGroupId() <= 0) {
                            //学校或行政班：总人数及平均人数
                            periodCountNum = periodEntity.getThisPeriodCount();
                            double avg = periodEntity.getThisAverage();
                            stringBuffer.append(name).append("总人数：").append(periodCountNum).append("\n");
                            stringBuffer.append(name).append("平均人数：").append(ScoreUtils.formatScore(avg)).append("\n");
                        } else {
                            //班级：人数
                            periodCountNum = periodEntity.getThisPeriodCount();
                            stringBuffer.append(name).append("人数：").append(periodCountNum).append("\n");
                        }
                    }
                }

                // One popup lists the lines for all groups and is shown on the host activity.
                new TipPopupWindow(stringBuffer.toString()).showTopArrowPopup(getAttachedActivity());
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void initViewModel() {
        // Scoping to the activity gives this fragment the same ViewModel instance as other
        // fragments in that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(StudentDistributionViewModel.class);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * Reads analysisType before registering observers, so it is set before any entity renders.
     */
    @Override
    public void initView() {

        if (getArguments() != null) {
            analysisType = getArguments().getString(ANALYSIS_TYPE_KEY);
        }

        initViewModel();
        observeViewModel();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment framework adds the returned
        // root.
        binding = FragmentStudentDistributionLineChartStatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
