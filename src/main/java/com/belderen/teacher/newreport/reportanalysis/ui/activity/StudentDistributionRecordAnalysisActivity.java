/*
 * Shows the details of one student distribution segment taken from the list held by
 * ReportAnalysisCache: a chart, a header label, the toolbar title and a list of the segment's
 * records. initView reads the segment index, page title and analysis type from the Intent, then
 * init picks that segment from the cache and renders it. The ll_menu click opens a GradeMenu built
 * from the same cached list, and choosing another entry updates selectedIndex and repaints the
 * labels, chart and adapter. The analysisType string picks the labels and chart variant:
 * "excellent" uses the segment's name, while other types use a "[start - end)" range label.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.analysis.chart.ChartOptionsBuilder;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.StudentDistributionSegmentInfo;
import com.belderen.teacher.analysis.selector.GradeMenu;
import com.belderen.teacher.databinding.ActivityStudentDistributionRecordAnalysisBinding;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.StudentDistributionRecordStatisticsAdapter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生分布记录分析详情
 */
public class StudentDistributionRecordAnalysisActivity extends BaseActivity {

    /**
     * Intent extra keys read in initView: the index of the segment to open, the text placed before
     * "-" in the toolbar title, and the analysis type string.
     */
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_TITLE_NAME = "titleName";
    public static final String EXTRA_ANALYSIS_TYPE = "analysisType";
    private ActivityStudentDistributionRecordAnalysisBinding binding;
    private StudentDistributionRecordStatisticsAdapter statisticsAdapter;
    private String titleName;
    private String analysisType;
    /**
     * Index into analysisInfoList of the segment on screen; it also marks the current entry in the
     * popup menu.
     */
    private int selectedIndex;
    /**
     * Taken from ReportAnalysisCache in init and reused by showSelectorPopup, so the menu indexes
     * and the rendered segment refer to the same list.
     */
    private List<StudentDistributionSegmentInfo> analysisInfoList;


    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentDistributionRecordAnalysisBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化
     */
    private void init() {
        // The whole screen is built only when the cache returns a non-empty list; with null or an
        // empty list nothing is drawn and no adapter is attached.
        analysisInfoList = ReportAnalysisCache.getInstance().getStudentDistributionSegments();
        if (analysisInfoList != null && analysisInfoList.size() > 0) {
            // selectedIndex comes from the Intent, defaulting to 0, so the caller must pass an
            // index within the cached list.
            StudentDistributionSegmentInfo analysisInfo = analysisInfoList.get(selectedIndex);
            drawChart(analysisInfo);
            if (analysisType.equals("excellent")) {
                showAnalysisName(analysisInfo.getName());
                updateToolbarTitle(analysisInfo.getName());
                showDetailText(analysisInfo.getName());
            } else {
                double start = analysisInfo.getStart();
                double end = analysisInfo.getEnd();
                // Segment types are labelled by their half-open range, with both bounds formatted
                // by CommonUtils.formatOneDecimal.
                String rangeText = "[" + CommonUtils.formatOneDecimal(start) + " - " + CommonUtils.formatOneDecimal(end) + ")";
                showAnalysisName(rangeText);
                updateToolbarTitle(rangeText);
                showDetailText(rangeText);
            }
            //设置当前可滚动的容器
            binding.scrollableLayout.getHelper().setCurrentScrollableContainer(binding.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setNestedScrollingEnabled(false);
            statisticsAdapter = new StudentDistributionRecordStatisticsAdapter(analysisInfo.getRecords());
            statisticsAdapter.setAnalysisType(analysisType);
            // Adds a blank 32dp footer so the last record does not sit flush against the bottom
            // edge.
            statisticsAdapter.addFooterView(createFooterView());
            binding.recyclerView.setAdapter(statisticsAdapter);
        }
    }

    /**
     * 绘制图表
     */
    private void drawChart(StudentDistributionSegmentInfo analysisInfo) {
        binding.chartView.setVisibility(View.VISIBLE);
        binding.scrollableLayout.setScrollable(true);
        // A chart is drawn only when the segment has records; otherwise nothing is drawn, while
        // the chart view is still made visible.
        if (analysisInfo.getRecords() != null && analysisInfo.getRecords().size() > 0) {
            AAOptions options = null;
            if (analysisType.equals("scoreSegment")) {
                double start = analysisInfo.getStart();
                double end = analysisInfo.getEnd();
                String rangeText = "[" + CommonUtils.formatOneDecimal(start) + " - " + CommonUtils.formatOneDecimal(end) + ")";
                // The last argument selects the chart variant: 0 for "scoreSegment", 1 for
                // "rankSegment" and 2 for every other type, which also uses the segment name
                // instead of a range as the label.
                options = ChartOptionsBuilder.buildScoreSegmentChart(rangeText, analysisInfo.getRecords(), 0);
            } else if (analysisType.equals("rankSegment")) {
                double start = analysisInfo.getStart();
                double end = analysisInfo.getEnd();
                String rangeText = "[" + CommonUtils.formatOneDecimal(start) + " - " + CommonUtils.formatOneDecimal(end) + ")";
                options = ChartOptionsBuilder.buildScoreSegmentChart(rangeText, analysisInfo.getRecords(), 1);
            } else {
                options = ChartOptionsBuilder.buildScoreSegmentChart(analysisInfo.getName(), analysisInfo.getRecords(), 2);
            }
            binding.chartView.aa_drawChartWithChartOptions(options);
        }
    }

    /**
     * 初始化页面中的view
     */
    public void initView() {
        // The Intent extras must be read before init, because init and the label methods use
        // analysisType and titleName.
        selectedIndex = getIntent().getIntExtra(EXTRA_POSITION, 0);
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        analysisType = getIntent().getStringExtra(EXTRA_ANALYSIS_TYPE);
        init();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ll_menu})
    public void onClick(View view) {
        // The click listener set up in StudentDistributionRecordAnalysisActivity_ViewBinding sends
        // ll_menu clicks here.
        int id = view.getId();
        if (id == R.id.ll_menu) {
            showSelectorPopup();
        }
    }

    private void showAnalysisName(String name) {
        binding.menuText.setText(name);
    }

    /**
     * Picks the header string resource by analysis type. Only the "excellent" branch also renames
     * the two value column headers to the person-count and rate labels.
     */
    private void showDetailText(String name) {
        if (analysisType.equals("scoreSegment")) {
            binding.titleText.setText(getString(R.string.text_score_segment_detail, name));
        } else if (analysisType.equals("rankSegment")) {
            binding.titleText.setText(getString(R.string.text_rank_segment_detail, name));
        } else {
            binding.titleText.setText(getString(R.string.text_excellent_detail, name));
            binding.value1Text.setText(R.string.text_person_count);
            binding.value2Text.setText(R.string.text_count_rate);
        }
    }

    private void updateToolbarTitle(String name) {
        // The title joins the Intent title and the segment label with a hyphen. For example, a
        // title "Math" and a label "[a - b)" give "Math-[a - b)". The toolbar is set again as the
        // action bar after each change.
        binding.toolbar.setTitle(titleName + "-" + name);
        setSupportActionBar(binding.toolbar);
    }

    private void showSelectorPopup() {
        GradeMenu gradeMenu = new GradeMenu();
        List<GradeMenu.GradeItem> gradeItems = new ArrayList<>();
        if (analysisInfoList != null) {
            int count = analysisInfoList.size();
            StudentDistributionSegmentInfo info;
            for (int i = 0; i < count; i++) {
                info = analysisInfoList.get(i);
                GradeMenu.GradeItem gradeItem = new GradeMenu.GradeItem();
                // Each menu item's id is its index in analysisInfoList, so the type passed back to
                // onGradeSelected can be used directly as the new selectedIndex.
                gradeItem.setId(i);
                if (analysisType.equals("excellent")) {
                    gradeItem.setName(info.getName());
                } else {
                    double start = info.getStart();
                    double end = info.getEnd();
                    // Builds the same range label that init and showDetailText use, so the name
                    // returned by the menu matches the one the screen shows.
                    gradeItem.setName("[" + CommonUtils.formatOneDecimal(start) + " - " + CommonUtils.formatOneDecimal(end) + ")");
                }
                gradeItems.add(gradeItem);
            }
        }
        gradeMenu.show(this, binding.menuLayout, selectedIndex, gradeItems);
        gradeMenu.setListener(new GradeMenu.GradeSelectListener() {
            @Override
            public void onGradeSelected(int type, String name) {
                // Choosing the entry that is already shown is ignored. Any other choice re-renders
                // the labels and chart and swaps the adapter data in place, without creating a new
                // adapter.
                if (selectedIndex != type) {
                    selectedIndex = type;
                    showAnalysisName(name);
                    updateToolbarTitle(name);
                    StudentDistributionSegmentInfo analysisInfo = analysisInfoList.get(selectedIndex);
                    showDetailText(name);
                    drawChart(analysisInfo);
                    statisticsAdapter.setNewData(analysisInfo.getRecords());
                }
            }

            @Override
            public void onDismiss() {
                // The menu arrow turns back down when the popup closes, matching the upward turn
                // started when the popup opened.
                Animation rotateDown = AnimationUtils.loadAnimation(StudentDistributionRecordAnalysisActivity.this,
                        R.anim.rotation_down);
                rotateDown.setInterpolator(new LinearInterpolator());
                binding.menuIcon.startAnimation(rotateDown);
            }
        });
        Animation rotateUp = AnimationUtils.loadAnimation(StudentDistributionRecordAnalysisActivity.this,
                R.anim.rotation_up);
        rotateUp.setInterpolator(new LinearInterpolator());
        binding.menuIcon.startAnimation(rotateUp);
    }

    /**
     * 列表底部的空白view
     */
    private View createFooterView() {
        View footerView = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 32.0F));
        footerView.setLayoutParams(layoutParams);
        return footerView;
    }
}
