/*
 * Shows reach-line statistics for one entry of the list held by ReportAnalysisCache, as a chart
 * and a table of rows, with a dropdown to switch entries. initView reads the extras and sets the
 * header labels, and init then renders the entry at the chosen position. When reportType is 1,
 * each step also fills a second chart and table built from the records' double values; otherwise
 * that section is hidden. The value "subjectGroups" in analysisType picks class-based labels and
 * titles, and any other value picks subject-based ones.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.analysis.ReachLineRecordInfo;
import com.belderen.teacher.analysis.ReachLineRecordInfo.ReachLineRecord;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.chart.ChartOptionsBuilder;
import com.belderen.teacher.analysis.selector.GradeMenu;
import com.belderen.teacher.analysis.selector.GradeMenu.GradeItem;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.databinding.ActivityReachLineRecordAnalysisBinding;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;

import java.util.ArrayList;
import java.util.List;

public class ReachLineRecordAnalysisActivity extends BaseActivity {

    public static final String KEY_POSITION = "position";
    public static final String KEY_TITLE_NAME = "titleName";
    public static final String KEY_ANALYSIS_TYPE = "analysisType";
    public static final String KEY_REPORT_TYPE = "reportType";
    private int position;
    private String titleName;
    private String analysisType;//"subjectGroups"为班级，其他为学科
    private int reportType;//为1时额外显示双上线统计

    private List<ReachLineRecordInfo> analysisInfos;
    private ActivityReachLineRecordAnalysisBinding binding;


    /**
     * KEY_ANALYSIS_TYPE and KEY_TITLE_NAME must be present, because analysisType is compared with
     * equals and titleName is joined into the title. A missing reportType defaults to 0, which
     * hides the double section.
     */
    public void initView() {
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        titleName = getIntent().getStringExtra(KEY_TITLE_NAME);
        analysisType = getIntent().getStringExtra(KEY_ANALYSIS_TYPE);
        reportType = getIntent().getIntExtra(KEY_REPORT_TYPE, 0);
        updateNameLabels();
        init();
    }

    /**
     * Menu item ids are indexes into analysisInfos, so a selected id becomes the new position
     * directly; the current position marks the entry now shown.
     */
    private void showTypeSelector() {
        GradeMenu gradeMenu = new GradeMenu();
        List<GradeItem> gradeItems = new ArrayList<>();
        if (analysisInfos != null) {
            int size = analysisInfos.size();
            for (int i = 0; i < size; i++) {
                ReachLineRecordInfo info = analysisInfos.get(i);
                GradeItem item = new GradeItem();
                item.setId(i);
                item.setName(info.getName());
                gradeItems.add(item);
            }
        }

        gradeMenu.show(this, binding.menuLayout, position, gradeItems);
        gradeMenu.setListener(new GradeMenu.GradeSelectListener() {
            @Override
            public void onGradeSelected(int id, String name) {
                // Reselecting the current entry leaves the charts and rows untouched.
                if (position != id) {
                    position = id;
                    setSubtitleText(name);
                    updateTitle(name);
                    updateDetailText(name);
                    drawCharts(analysisInfos.get(position));
                    refreshRows(analysisInfos.get(position).getRecords());
                }
            }

            @Override
            public void onDismiss() {
                Animation animation = AnimationUtils.loadAnimation(ReachLineRecordAnalysisActivity.this, R.anim.rotation_down);
                animation.setInterpolator(new LinearInterpolator());
                binding.menuIcon.startAnimation(animation);
            }
        });
        // Upward rotation of the menu icon on open, undone by the downward rotation in onDismiss.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        binding.menuIcon.startAnimation(animation);
    }

    /**
     * A null or empty cache list leaves the screen unfilled, and position is used as an index
     * without a range check.
     */
    private void init() {
        analysisInfos = ReportAnalysisCache.getInstance().getReachLineRecords();
        if (analysisInfos != null && analysisInfos.size() > 0) {
            ReachLineRecordInfo info = analysisInfos.get(position);
            setSubtitleText(info.getName());
            updateTitle(info.getName());
            updateDetailText(info.getName());
            drawCharts(info);
            refreshRows(info.getRecords());
        }
    }

    /**
     * Both containers are cleared first so rows from the previous entry do not remain. Each record
     * adds a single-line row, and when reportType is 1 a double-line row as well. The second
     * section's visibility is set inside the loop, so an empty list leaves it as it was.
     */
    private void refreshRows(List<ReachLineRecord> data) {
        binding.containerFirst.removeAllViews();
        binding.containerSecond.removeAllViews();
        for (ReachLineRecord record : data) {
            View rowView = createRow(record, false);
            binding.containerFirst.addView(rowView);
            if (reportType == 1) {
                binding.titleSecondText.setVisibility(View.VISIBLE);
                binding.titleSecondLayout.setVisibility(View.VISIBLE);
                binding.containerSecond.setVisibility(View.VISIBLE);
                View rowDouble = createRow(record, true);
                binding.containerSecond.addView(rowDouble);
            } else {
                binding.titleSecondText.setVisibility(View.GONE);
                binding.titleSecondLayout.setVisibility(View.GONE);
                binding.containerSecond.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflated without a parent, so fixed 40dp row parameters are set here, and tv_see is hidden.
     * Any null value is shown as "--". The total column joins the count and the rate with "/": 12
     * and "80%" give "12/80%", and a null count gives "--/80%".
     */
    private View createRow(ReachLineRecord info, boolean isDouble) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_reach_line_analysis_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 40)));
        TextView seeText = view.findViewById(R.id.tv_see);
        seeText.setVisibility(View.GONE);
        TextView nameText = view.findViewById(R.id.tv_name);
        TextView targetCount = view.findViewById(R.id.tv_target_count);
        TextView actualCount = view.findViewById(R.id.tv_actual_count);
        TextView completeRate = view.findViewById(R.id.tv_complete_rate);
        TextView totalRate = view.findViewById(R.id.tv_total_rate);

        String name = info.getName();
        nameText.setText(name == null ? "--" : name);

        Integer targetCountValue;
        Integer actualCountValue;
        String rateValue;
        Integer totalValue;
        String totalRateValue;

        // isDouble selects the double-line getters; otherwise the single-line getters are used,
        // and both branches format values the same way.
        if (isDouble) {
            targetCountValue = info.getDoubleObjectCount();
            actualCountValue = info.getDoubleRealCount();
            rateValue = info.getDoubleRate();
            totalValue = info.getDoubleTotalRealCount();
            String realTotalValue = info.getDoubleTotalRate();
            totalRateValue = (totalValue != null ? totalValue.toString() : "--") + "/" + (realTotalValue == null ? "--" : realTotalValue);
        } else {
            targetCountValue = info.getSingleObjectCount();
            actualCountValue = info.getSingleRealCount();
            rateValue = info.getSingleRate();
            totalValue = info.getSingleTotalRealCount();
            String realTotalValue = info.getSingleTotalRate();
            totalRateValue = (totalValue != null ? totalValue.toString() : "--") + "/" + (realTotalValue == null ? "--" : realTotalValue);
        }
        targetCount.setText(targetCountValue != null ? targetCountValue.toString() : "--");
        actualCount.setText(actualCountValue != null ? actualCountValue.toString() : "--");
        completeRate.setText(rateValue != null ? rateValue : "--");
        totalRate.setText(totalRateValue);
        return view;
    }

    /**
     * Both tables use the same name-column header: class names for "subjectGroups", subject names
     * otherwise.
     */
    private void updateNameLabels() {
        if (analysisType.equals("subjectGroups")) {
            binding.nameFirstText.setText(R.string.text_class_name);
            binding.nameSecondText.setText(R.string.text_class_name);
        } else {
            binding.nameFirstText.setText(R.string.text_subject_name);
            binding.nameSecondText.setText(R.string.text_subject_name);
        }
    }

    /**
     * The first chart always shows single-line data (false); the second is drawn with double-line
     * data (true) only when reportType is 1, and is hidden otherwise.
     */
    private void drawCharts(ReachLineRecordInfo analysisInfo) {
        AAOptions singleChartOptions = ChartOptionsBuilder.buildLineStatChart(analysisInfo.getName(), analysisInfo.getRecords(), false);
        binding.chartFirst.aa_drawChartWithChartOptions(singleChartOptions);
        if (reportType == 1) {
            binding.chartSecond.setVisibility(View.VISIBLE);
            AAOptions doubleChartOptions = ChartOptionsBuilder.buildLineStatChart(analysisInfo.getName(), analysisInfo.getRecords(), true);
            binding.chartSecond.aa_drawChartWithChartOptions(doubleChartOptions);
        } else {
            binding.chartSecond.setVisibility(View.GONE);
        }
    }

    private void setSubtitleText(String name) {
        binding.menuText.setText(name);
    }

    /**
     * Both section titles are set even when the second section is hidden, so they are already
     * correct if it is shown.
     */
    private void updateDetailText(String name) {
        if (analysisType.equals("subjectGroups")) {
            binding.titleFirstText.setText(getString(R.string.text_single_reach_line_group_analysis_detail, name));
            binding.titleSecondText.setText(getString(R.string.text_double_reach_line_group_analysis_detail, name));
        } else {
            binding.titleFirstText.setText(getString(R.string.text_single_reach_line_subject_analysis_detail, name));
            binding.titleSecondText.setText(getString(R.string.text_double_reach_line_subject_analysis_detail, name));
        }
    }

    /**
     * Always joins titleName and name with "-", with no stripping of a shared suffix;
     * setSupportActionBar is called again so the toolbar change takes effect.
     */
    private void updateTitle(String name) {
        binding.toolbar.setTitle(titleName + "-" + name);
        setSupportActionBar(binding.toolbar);
    }

    /**
     * Only ll_menu is handled here, and it opens the entry selector.
     */
    @OnClick({R.id.ll_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_menu:
                showTypeSelector();
                break;
        }
    }

    /**
     * The binding must be set as the content view before initView, which reads views through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReachLineRecordAnalysisBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null, so this activity supplies no status target view to BaseActivity.
     */
    @Override
    public View getStatusTargetView() {
        return null;
    }
}
