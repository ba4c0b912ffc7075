/*
 * Shows, for one subject picked by position from the shared report data source, how many students
 * fall into each rank segment, as a bar chart. initView picks one of three states: a hint when the
 * subject is missing or has no groups, a tappable empty tip when no group has any admission info,
 * or a chart. With one group, each segment of that group becomes its own bar; with several, each
 * group becomes one stacked bar built from its checked segments, and a seven-column label grid
 * lets the user toggle segments. The check flags and colors live on the segment entities
 * themselves and are read by the grid, the metric pass, the bar data and the tap popups, so every
 * toggle reruns chart setup and data loading from those flags.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.mvp.event.RefreshRankGroupEvent;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.ChartHelper;
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity;
import com.belderen.teacher.report.ui.adapter.RankLabelAdapter;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.lineChart.CountValueFormatter;
import com.belderen.teacher.view.popupwindow.TipPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MatchNumberStatFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    private static final String ARG_POSITION = "position";
    private static final String ARG_EXERCISE_COMPLETE = "exerciseComplete";


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_content)
    TextView mTvEmpty;


    /**
     * Index into the data source's subject list; if it is not below the list size,
     * subjectAdmissionInfos stays null and the no-data hint is shown.
     */
    private int position;
    private boolean exerciseComplete;
    /**
     * Subject entry this fragment draws; every chart, label and popup method reads it, so initView
     * must set it before any of them runs.
     */
    private GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity subjectAdmissionInfos;
    /**
     * Filled by computeSingleGroupMetrics or computeMultiGroupMetrics, then read by chart setup
     * and by the load methods to pick value text size and caption margin, so a compute step must
     * run before its load step.
     */
    private int barCount;
    /**
     * Y-axis ceiling passed to ChartHelper.initBarChart: the largest single segment count with one
     * group, or the largest stacked sum of checked counts with several.
     */
    private int maxValue;
    /**
     * Created only in setupRecyclerView, so it exists only on the multi-group path;
     * getCheckedColors depends on it.
     */
    private RankLabelAdapter rankLabelAdapter;
    /**
     * Twenty color resource ids handed out by position in collectSegmentsWithColors; its bound of
     * 20 matches this length, and any later segment falls back to blue.
     */
    private int[] lineColors = new int[]{R.color.line_color1, R.color.line_color2, R.color.line_color3,
                R.color.line_color4, R.color.line_color5, R.color.line_color6,
                R.color.line_color7, R.color.line_color8, R.color.line_color9,
                R.color.line_color10, R.color.line_color11, R.color.line_color12,
                R.color.line_color13, R.color.line_color14, R.color.line_color15,
                R.color.line_color16, R.color.line_color17, R.color.line_color18,
                R.color.line_color19, R.color.line_color20
        };


    /**
     * Stores the subject index and the completion flag as fragment arguments, which Android keeps
     * across fragment recreation, so initView can read them back.
     */
    public static MatchNumberStatFragment newInstance(int position, boolean exerciseComplete) {
        MatchNumberStatFragment fragment = new MatchNumberStatFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putBoolean(ARG_EXERCISE_COMPLETE, exerciseComplete);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void initView() {
        position = getArguments().getInt(ARG_POSITION);
        exerciseComplete = getArguments().getBoolean(ARG_EXERCISE_COMPLETE);
        // Both the null check and the size comparison guard the get; with 3 subjects, for example,
        // position 3 leaves subjectAdmissionInfos null and leads to the final else below.
        if (ReportDataSource.getInstance().getSubjectAdmissionInfos() != null && ReportDataSource.getInstance().getSubjectAdmissionInfos().size() > position) {
            subjectAdmissionInfos = ReportDataSource.getInstance().getSubjectAdmissionInfos().get(position);
        }

        // A subject entry that is null or has a null or empty group list falls to the final else
        // and shows the view-complete-report hint instead of a chart.
        if (subjectAdmissionInfos != null && subjectAdmissionInfos.getGroupAdmissionInfos() != null && subjectAdmissionInfos.getGroupAdmissionInfos().size() > 0) {
            // Groups exist, but if none has a non-empty admission list the empty tip below is
            // shown instead.
            if (hasAdmissionInfos()) {
                //默认选中分段
                prepareMultiGroupSegments(subjectAdmissionInfos);

                // The default checks set just above only take effect with several groups, because
                // checkLeadingSegments returns early for one group and the single-group chart
                // ignores check flags.
                mBarChart.setVisibility(View.VISIBLE);

                if (subjectAdmissionInfos.getGroupAdmissionInfos().size() == 1) {
                    //只选了一个年级
                    mRecyclerView.setVisibility(View.GONE);

                   //初始化图表
                    setupSingleGroupChart(subjectAdmissionInfos);

                    //加载柱状图数据
                    loadSingleGroupBarData();
                } else {
                    // Order matters here: the adapter must exist before refreshRankLabels fills
                    // it, the labels must be filled and colored before loadMultiGroupBarData reads
                    // them through getCheckedColors, and setupMultiGroupChart fills barCount,
                    // which the load step uses for text sizing.
                    mRecyclerView.setVisibility(View.VISIBLE);
                    //初始化rangRecyclerView
                    setupRecyclerView();

                    //刷新rangRecyclerView数据
                    refreshRankLabels();

                    //初始化图表
                    setupMultiGroupChart(subjectAdmissionInfos);

                    //加载柱状图数据
                    loadMultiGroupBarData(subjectAdmissionInfos);
                }
            } else {
                // Chart, grid and both captions are hidden so only the empty layout shows.
                mBarChart.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mTvLabel.setVisibility(View.GONE);
                mTvCount.setVisibility(View.GONE);

                mLlEmpty.setVisibility(View.VISIBLE);
                String tips = getString(R.string.text_match_student_empty_tips);
                mTvEmpty.setText(ScoreUtils.buildSpannableText(getHostContext(), tips, 20));
                // Tapping the tip only posts a RefreshRankGroupEvent on the event bus; this
                // fragment does not rebuild itself here, so any reload depends on whoever handles
                // that event.
                mTvEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusHelper.getInstance().post(new RefreshRankGroupEvent());
                    }
                });
            }
        } else {
            mBarChart.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mTvLabel.setVisibility(View.GONE);
            mTvCount.setVisibility(View.GONE);

            mLlEmpty.setVisibility(View.VISIBLE);
            // Unlike the tip above, this hint has no click action.
            mTvEmpty.setText(R.string.text_view_complete_report);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_match_number_stat, container, false);
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * 是否有入围学生
     */
    private boolean hasAdmissionInfos() {
        // Returns true at the first group whose admission list is non-null and non-empty; null
        // lists are skipped, so groups that all have null or empty lists count as having no
        // admitted students.
        for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity entity : subjectAdmissionInfos.getGroupAdmissionInfos()) {
            if (entity.getAdmissionInfos() != null && entity.getAdmissionInfos().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 预选各年级默认分段
     */
    private void prepareMultiGroupSegments(GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity subjectAdmissionInfos) {
        // Only forwards the group list to checkLeadingSegments.
        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfos = subjectAdmissionInfos.getGroupAdmissionInfos();
        checkLeadingSegments(groupAdmissionInfos);
    }

    /**
     * 默认选中每个年级前两项入围信息的首个分段
     */
    private void checkLeadingSegments(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfos) {
        // rang counts the segments visited within one group and restarts at zero for each group.
        int groupCount = groupAdmissionInfos.size();
        // A single group needs no preset checks, since its chart draws every segment regardless of
        // flags.
        if (groupCount == 1) return;
        // Each pass of this outer loop repeats the same work over all groups; because it only ever
        // sets flags to true, later passes leave them exactly as the first pass did.
        for (int i = 0; i < groupCount; i++) {
            for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity admissionInfo : groupAdmissionInfos) {
                int rang = 0;
                if (admissionInfo.getAdmissionInfos() == null) {
                    continue;
                }
                for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity entity : admissionInfo.getAdmissionInfos()) {
                    for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity segment : entity.getSegments()) {
                        // Example: entries A (a1, a2), B (b1) and C (c1) in one group: a1 raises
                        // rang to 1, is checked, break; b1 raises it to 2, checked, break; c1
                        // raises it to 3, is not checked, and the loop runs on through C. So only
                        // the first segment of each of the first two entries is checked. An entry
                        // with an empty segment list never raises rang, so the next entry takes
                        // its place.
                        rang++;
                        if (rang <= 2) {
                            segment.setCheck(true);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化多个年级图表信息
     */
    private void setupMultiGroupChart(GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity subjectAdmissionInfos) {
        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfos = subjectAdmissionInfos.getGroupAdmissionInfos();
        // Metrics come first, because initBarChart receives maxValue and barCount as they are at
        // call time.
        computeMultiGroupMetrics(groupAdmissionInfos);

        ChartHelper.initBarChart(getHostContext(), false, mBarChart, maxValue, barCount);

        // The x index of a stacked entry is its group's index, as set in loadMultiGroupBarData, so
        // the popup lists that group's checked segments; each call replaces the previous listener.
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                new TipPopupWindow(getCheckedSegmentText(e.getXIndex())).showTopArrowPopup(getAttachedActivity());
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 计算多个年级,横坐标标签个数和Y轴最大坐标
     */
    private void computeMultiGroupMetrics(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfos) {
        // With a null list, barCount and maxValue keep the values from the previous call.
        if (groupAdmissionInfos != null) {
            barCount = groupAdmissionInfos.size();

            // Reset on every call so that unchecking segments can lower the axis ceiling after a
            // toggle.
            maxValue = 0;
            for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity admissionInfo : groupAdmissionInfos) {
                //最大值,已选中的年级和rang
                List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfos = admissionInfo.getAdmissionInfos();
                if (admissionInfos != null && admissionInfos.size() > 0) {
                    // tempValue is one group's stacked height. Example: group 1 with checked
                    // counts 3 and 5 gives 8, group 2 with one checked 4 gives 4, so maxValue is 8
                    // and barCount 2. A group with a null or empty list is skipped here but still
                    // counted in barCount.
                    int tempValue = 0;
                    for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity entity : admissionInfos) {
                        for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity segments : entity.getSegments()) {
                            if (segments.isCheck()) {
                                tempValue += segments.getCount();
                            }
                        }
                    }
                    if (maxValue < tempValue) {
                        maxValue = tempValue;
                    }
                }
            }
        }
    }

    /**
     * 加载多个年级柱状图数据
     */
    private void loadMultiGroupBarData(GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity subjectAdmissionInfos) {
        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfos = subjectAdmissionInfos.getGroupAdmissionInfos();

        // x轴标签
        ArrayList<String> xVals = new ArrayList<String>();

        // Labels are group names in list order; a null name becomes "无" so every group still has a
        // label at its index.
        int size = groupAdmissionInfos.size();
        for (int i = 0; i < size; i++) {
            String name = groupAdmissionInfos.get(i).getName();
            if (name == null) {
                name = "无";
            }
            xVals.add(name);
        }

        // y轴的数据
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        for (int i = 0; i < size; i++) {
            GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity groupAdmissionInfo = groupAdmissionInfos.get(i);

            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfos = groupAdmissionInfo.getAdmissionInfos();
            // Values come from this group's own checked segments in traversal order; a group with
            // a null list or nothing checked gets a BarEntry with an empty array.
            List<Integer> checkCounts = collectCheckedCounts(admissionInfos);
            int counts = checkCounts.size();
            float[] vals = new float[counts];
            for (int j = 0; j < counts; j++) {
                vals[j] = checkCounts.get(j);
            }
            // 绘制每条分割的柱子
            yVals.add(new BarEntry(vals, i));
        }

        // y轴数据集合
        BarDataSet barDataSet = new BarDataSet(yVals, "");

        // The n-th color paints the n-th value of every stack. The colors come from the grid's
        // checked labels, which are the first group's segments, so a segment in another group
        // takes the color of the grid label at the same position among the checked ones.
        List<Integer> barColors = getCheckedColors();
        // 堆叠柱子每段的颜色
        barDataSet.setColors(barColors);

        ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);

        // 创建bardata
        BarData barData = new BarData(xVals, barDataSets);
        barData.setValueTextColor(ContextCompat.getColor(getHostContext(), R.color.white));

        barData.setValueFormatter(new CountValueFormatter(false, "人"));
        // Value text size and caption margin follow the bar count: 10 groups, for example, land in
        // the middle tier with 10f text and a 20dp margin, while 17 or more get 8f text and a 60dp
        // margin.
        if (barCount <= 8) {
            barData.setValueTextSize(12f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtils.dp2px(getHostContext(), 20f);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mTvLabel.setLayoutParams(params);
        } else if (barCount <= 16) {
            barData.setValueTextSize(10f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtils.dp2px(getHostContext(), 20f);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mTvLabel.setLayoutParams(params);
        } else {
            barData.setValueTextSize(8f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtils.dp2px(getHostContext(), 60f);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mTvLabel.setLayoutParams(params);
        }

        // The caption names the x axis for group bars; the single-group path uses a rank-segment
        // caption instead.
        mTvLabel.setText(R.string.text_class_name);

        // 设置数据
        mBarChart.setData(barData);
        // invalidate redraws the chart with the new data, which each grid tap relies on.
        mBarChart.invalidate();
    }

    /**
     * 获取选中分段对应的柱子颜色
     */
    private List<Integer> getCheckedColors() {
        // Reads the grid's items, so rankLabelAdapter must exist and have been filled by
        // refreshRankLabels.
        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> data = rankLabelAdapter.getData();
        List<Integer> colors = new ArrayList<>();
        for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity segment : data) {
            if (segment.isCheck()) {
                int itemColor = segment.getColor();
                // getColor holds a color resource id written by collectSegmentsWithColors; it is
                // resolved to a color value here.
                colors.add(ContextCompat.getColor(getHostContext(), itemColor));
            }
        }
        // With nothing checked the stacks hold no values, but the data set still receives blue as
        // its single color so the list is never empty.
        if (colors.size() == 0) {
            colors.add(ContextCompat.getColor(getHostContext(), R.color.blue));
        }
        return colors;
    }

    /**
     * 初始化rank标签网格列表
     */
    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Seven labels per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostContext(), 7);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Starts with no items; refreshRankLabels supplies the labels afterwards.
        rankLabelAdapter = new RankLabelAdapter(null);
        mRecyclerView.setAdapter(rankLabelAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The range is read before toggling; the same min and max identify the matching
                // segment in every group.
                int max = rankLabelAdapter.getItem(position).getMax();
                int min = rankLabelAdapter.getItem(position).getMin();

                // The label's own flag is flipped and only that cell is redrawn.
                boolean isCheck = rankLabelAdapter.getItem(position).isCheck();
                if (isCheck) {
                    isCheck = false;
                } else {
                    isCheck = true;
                }
                rankLabelAdapter.getItem(position).setCheck(isCheck);
                rankLabelAdapter.notifyItemChanged(position);

                // 原选中状态
                boolean tempCheck = !isCheck;
                // tempCheck is the state before the tap and toggleSegmentsByRange writes its
                // negation, so every matching segment ends up equal to the label's new state.
                // Example: tapping an unchecked 1-10 label gives isCheck true, tempCheck false,
                // and every 1-10 segment becomes checked; setup and loading then rerun so the axis
                // ceiling, stacks and colors follow the new selection.
                toggleSegmentsByRange(max, min, tempCheck);

                // 初始化图表
                setupMultiGroupChart(subjectAdmissionInfos);
                // 加载柱状图数据
                loadMultiGroupBarData(subjectAdmissionInfos);
            }
        });
    }

    /**
     * 同步所有年级中相同分段的选中状态
     */
    private void toggleSegmentsByRange(int max, int min, boolean tempCheck) {
        // A segment matches only when both bounds are equal; groups with null admission lists are
        // skipped, and every matching segment within a group changes, not just the first.
        for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity entity : subjectAdmissionInfos.getGroupAdmissionInfos()) {
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfos = entity.getAdmissionInfos();
            if (admissionInfos == null) {
                continue;
            }
            for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity infos : admissionInfos) {
                List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segments = infos.getSegments();
                for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity segment : segments) {
                    if (max == segment.getMax() && min == segment.getMin()) {
                        segment.setCheck(!tempCheck);
                    }
                }
            }
        }
    }

    /**
     * 刷新rank数据
     */
    private void refreshRankLabels() {
        // Only the first group's segments become labels; a toggle still reaches the other groups
        // through the range match in toggleSegmentsByRange.
        if (subjectAdmissionInfos.getGroupAdmissionInfos() != null && subjectAdmissionInfos.getGroupAdmissionInfos().size() > 0) {
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfos = subjectAdmissionInfos.getGroupAdmissionInfos().get(0).getAdmissionInfos();

            // Also assigns colors to those segments as a side effect, which getCheckedColors reads
            // later.
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segments = collectSegmentsWithColors(admissionInfos);
            rankLabelAdapter.setNewData(segments);
        }
    }

    /**
     * 统计一个年级选中分段的学生人数
     */
    private List<Integer> collectCheckedCounts(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfos) {
        // A null admission list yields an empty list, which becomes an empty stack.
        List<Integer> counts = new ArrayList<>();
        if (admissionInfos == null) {
            return counts;
        }
        for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity admissionInfo : admissionInfos) {
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segments = admissionInfo.getSegments();
            // Order is admission entries, then their segments, the same order
            // getCheckedSegmentText lists them in.
            for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity segment : segments) {
                if (segment.isCheck()) {
                    counts.add(segment.getCount());
                }
            }
        }
        return counts;
    }

    /**
     * 统计年级学生入围分段,并颜色赋值
     */
    private List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> collectSegmentsWithColors(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfos) {
        // Flattens every segment of one group; a segment's index in the result is its x index in
        // the single-group chart and its position in the grid.
        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segmentsEntities = new ArrayList<>();
        if (admissionInfos == null) {
            return segmentsEntities;
        }
        for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity entity : admissionInfos) {
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segments = entity.getSegments();
            for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity segment : segments) {
                // The size before adding is this segment's index: index 0 gets line_color1, index
                // 19 gets line_color20, index 20 and beyond get blue. Colors are rewritten on
                // every call, so the repeated calls from the popup give the same result.
                int size = segmentsEntities.size();
                if (size < 20) {
                    segment.setColor(lineColors[size]);
                } else {
                    segment.setColor(R.color.blue);
                }
                // The entities themselves are added, so color writes and later check toggles made
                // through this list change the same objects the other methods read.
                segmentsEntities.add(segment);
            }
        }
        return segmentsEntities;
    }

    /**
     * 初始化图表
     */
    private void setupSingleGroupChart(GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity subjectAdmissionInfos) {
        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfos = subjectAdmissionInfos.getGroupAdmissionInfos();

        // Metrics first, so initBarChart receives this group's segment count and largest count.
        computeSingleGroupMetrics(groupAdmissionInfos);

        ChartHelper.initBarChart(getHostContext(), true, mBarChart, maxValue, barCount);

        // The popup maps the tapped x index back to a segment through getFirstGroupSegmentText.
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                new TipPopupWindow(getFirstGroupSegmentText(e.getXIndex())).showTopArrowPopup(getAttachedActivity());
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 计算一个年级,横坐标标签个数和Y轴最大坐标
     */
    private void computeSingleGroupMetrics(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfos) {
        // Only the first group is read; with a null or empty group list, the previous values are
        // kept.
        if (groupAdmissionInfos != null && groupAdmissionInfos.size() > 0) {
            // 设置Y轴最大值
            maxValue = 0;
            barCount = 0;
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfos = groupAdmissionInfos.get(0).getAdmissionInfos();
            if (admissionInfos != null && admissionInfos.size() > 0) {

                for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity entity : admissionInfos) {
                    List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segments = entity.getSegments();
                    for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity segment : segments) {
                        if (maxValue < segment.getCount()) {
                            maxValue = segment.getCount();
                        }
                        // One bar per segment. Example: segments with counts 4, 9 and 2 give
                        // barCount 3 and maxValue 9.
                        barCount++;
                    }
                }
            }
        }
    }

    /**
     * 加载单个年级柱状图数据
     */
    private void loadSingleGroupBarData() {
        if (subjectAdmissionInfos.getGroupAdmissionInfos() != null && subjectAdmissionInfos.getGroupAdmissionInfos().size() > 0) {
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfos = subjectAdmissionInfos.getGroupAdmissionInfos().get(0).getAdmissionInfos();
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segments = collectSegmentsWithColors(admissionInfos);

            int count = segments.size();
            ArrayList<String> xVals = new ArrayList<String>();
            for (int i = 0; i < count; i++) {
                // Labels come from the bounds, e.g. min 1 and max 10 give "1-10名".
                xVals.add(segments.get(i).getMin() + "-" + segments.get(i).getMax() + "名");
            }

            ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
            for (int i = 0; i < count; i++) {
                float val = segments.get(i).getCount();

                // x index i equals the segment's index from collectSegmentsWithColors, which
                // getFirstGroupSegmentText uses for lookup.
                yVals.add(new BarEntry(val, i));
            }
            BarDataSet set1 = new BarDataSet(yVals, "DataSet");
            // 宽窄 百分比
            set1.setBarSpacePercent(35f);

            // 设置单个直方图颜色
            set1.setColor(ContextCompat.getColor(getHostContext(), R.color.purple1));

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(xVals, dataSets);

            data.setValueTextColor(ContextCompat.getColor(getHostContext(), R.color.white));
            data.setValueFormatter(new CountValueFormatter(false, "人"));
            // Same three tiers as the multi-group chart but with 10dp, 20dp and 30dp caption
            // margins; 12 segments, for example, get 10f text and a 20dp margin.
            if (barCount <= 8) {
                data.setValueTextSize(12f);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = DensityUtils.dp2px(getHostContext(), 10f);
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                mTvLabel.setLayoutParams(params);
            } else if (barCount <= 16) {
                data.setValueTextSize(10f);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = DensityUtils.dp2px(getHostContext(), 20f);
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                mTvLabel.setLayoutParams(params);
            } else {
                data.setValueTextSize(8f);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = DensityUtils.dp2px(getHostContext(), 30f);
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                mTvLabel.setLayoutParams(params);
            }
            mTvLabel.setText(R.string.text_rank_segment);

            // 显示数值
            data.setDrawValues(true);
            mBarChart.setData(data);
        }
    }

    /**
     * 显示第一个年级分段
     */
    private String getFirstGroupSegmentText(int xIndex) {
        // First line is the group name, then one line for the tapped segment.
        StringBuilder text = new StringBuilder();
        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfos = subjectAdmissionInfos.getGroupAdmissionInfos();
        if (groupAdmissionInfos != null && groupAdmissionInfos.size() > 0) {
            text.append(groupAdmissionInfos.get(0).getName());

            // Rebuilds the flattened list so the tapped x index can be looked up; xIndex must be
            // below its size, which holds when it comes from a bar of the single-group chart.
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> admissionInfos = collectSegmentsWithColors(subjectAdmissionInfos.getGroupAdmissionInfos().get(0).getAdmissionInfos());

            GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity segmentsEntity = admissionInfos.get(xIndex);

            int min = segmentsEntity.getMin();
            int max = segmentsEntity.getMax();
            int count = segmentsEntity.getCount();
            // The format resource receives min, max and count in that order.
            String segCount = getString(R.string.text_segment_count_name, min, max, count);
            text.append("\n");
            text.append(segCount);
        }

        return text.toString();
    }


    /**
     * 显示选中年级入围分段
     */
    private String getCheckedSegmentText(int xIndex) {
        // Builds the popup for one group's stack: its name, then every checked segment.
        StringBuilder text = new StringBuilder();
        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity> groupAdmissionInfos = subjectAdmissionInfos.getGroupAdmissionInfos();
        // An x index at or past the group count returns an empty string.
        if (groupAdmissionInfos != null && groupAdmissionInfos.size() > xIndex) {
            text.append(groupAdmissionInfos.get(xIndex).getName());
            List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> admissionInfos = groupAdmissionInfos.get(xIndex).getAdmissionInfos();
            // A null admission list yields the name alone.
            if (admissionInfos == null) {
                return text.toString();
            }
            for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity admissionInfo : admissionInfos) {
                List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segments = admissionInfo.getSegments();
                for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity segment : segments) {
                    // One line per checked segment, in the same order as the stack values from
                    // collectCheckedCounts.
                    if (segment.isCheck()) {
                        int min = segment.getMin();
                        int max = segment.getMax();
                        int count = segment.getCount();
                        String segCount = getString(R.string.text_segment_count_name, min, max, count);
                        text.append("\n");
                        text.append(segCount);
                    }
                }
            }
        }
        return text.toString();
    }
}
