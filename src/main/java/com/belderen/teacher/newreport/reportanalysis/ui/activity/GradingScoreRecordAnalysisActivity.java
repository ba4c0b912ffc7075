/*
 * Shows one grading-score entry at a time, taken from the list held by the ReportAnalysisCache
 * singleton, as a chart, a score-type label, a title and a result list. The intent gives the
 * starting index and a base title. loadData builds the chart, the texts and the adapter once. The
 * popup menu then lists every entry by view name and, for a new index, refreshes the texts,
 * redraws the chart and swaps the adapter's data.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.analysis.chart.ChartOptionsBuilder;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.selector.GradeMenu;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.databinding.ActivityGradingScoreRecordAnalysisBinding;
import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.GradingScoreRecordStatisticsAdapter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GradingScoreRecordAnalysisActivity extends BaseActivity {

    public static final String EXTRA_COMPARE_TYPE = "compareType";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_TITLE_NAME = "titleName";
    private ActivityGradingScoreRecordAnalysisBinding binding;

    private List<GradingScoreInfo> gradingScoreList;
    private GradingScoreRecordStatisticsAdapter adapter;
    /**
     * Index into gradingScoreList. It starts from the intent extra (default 0) and is replaced by
     * the popup selection.
     */
    private int selectedPosition;
    private String titleName;
    private String compareType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGradingScoreRecordAnalysisBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    public void initView() {
        selectedPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        compareType = getIntent().getStringExtra(EXTRA_COMPARE_TYPE);

        loadData();

    }

    /**
     * If the cached list is null or empty, nothing is drawn and adapter stays null. Otherwise
     * selectedPosition must be below the list size, or get throws IndexOutOfBoundsException.
     */
    private void loadData() {
        gradingScoreList = ReportAnalysisCache.getInstance().getGradingScores();
        if (gradingScoreList != null && gradingScoreList.size() > 0) {
            GradingScoreInfo gradingScoreInfo = gradingScoreList.get(selectedPosition);
            drawChart(gradingScoreInfo);
            showViewName(gradingScoreInfo.getViewName());
            updateTitle(gradingScoreInfo.getViewName());
            showScoreType(gradingScoreInfo.getAssignScoreType(), gradingScoreInfo.getViewName());

            // The RecyclerView is registered as the scrollable container and its own nested
            // scrolling is turned off, so the enclosing layout drives scrolling.
            binding.scrollableLayout.getHelper().setCurrentScrollableContainer(binding.recyclerView);

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setNestedScrollingEnabled(false);
            HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
            builder.margin(ScreenUtils.dp2px(this, 16f));
            binding.recyclerView.addItemDecoration(builder.color(ContextCompat.getColor(this, R.color.divider)).build());

            // The adapter is built once here; a later selection only calls setNewData on it.
            adapter = new GradingScoreRecordStatisticsAdapter(gradingScoreInfo.getGradingInfoResultList());
            adapter.addFooterView(createFooterView());
            binding.recyclerView.setAdapter(adapter);

        }

    }

    /**
     * Adds a blank footer 32dp tall that spans the full width (-1 is MATCH_PARENT), leaving space
     * under the last row.
     */
    private View createFooterView() {
        View emptyView = new View(this);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, ScreenUtils.dp2px(this, 32f)));
        return emptyView;
    }

    /**
     * On each draw the chart is made visible and the outer layout is set to scrollable, before the
     * options built from the entry's name and results are rendered.
     */
    private void drawChart(GradingScoreInfo analysisInfo) {
        binding.chartView.setVisibility(View.VISIBLE);
        binding.scrollableLayout.setScrollable(true);

        AAOptions chartOptions = ChartOptionsBuilder.buildGradingScoreChart(analysisInfo.getViewName(), analysisInfo.getGradingInfoResultList());
        binding.chartView.aa_drawChartWithChartOptions(chartOptions);
    }

    private void showViewName(String viewName) {
        binding.menuText.setText(viewName);
    }

    /**
     * A null score type is shown as "--". The detail heading is set again on every call with the
     * entry's view name.
     */
    private void showScoreType(String assignScoreType, String viewName) {
        if (assignScoreType == null) {
            assignScoreType = "--";
        }
        binding.assignScoreText.setText(assignScoreType);
        binding.titleText.setText(getString(R.string.text_grading_score_detail, viewName));
    }

    /**
     * Java string concatenation turns a missing title extra into "null-<name>". Otherwise the
     * title is, for example, "Exam-Class 1" for titleName "Exam" and viewName "Class 1".
     */
    private void updateTitle(String viewName) {
        binding.toolbar.setTitle(titleName + "-" + viewName);
        setSupportActionBar(binding.toolbar);
    }

    /**
     * Each menu item's id is its list index and its name is the view name, so the position passed
     * back indexes gradingScoreList. The menu opens anchored to menuLayout with the current index
     * marked. The icon rotates up on open and back down on dismiss.
     */
    private void showTypePopup() {
        GradeMenu gradeMenu = new GradeMenu();

        List<GradeMenu.GradeItem> gradeItems = new ArrayList<>();
        int itemCount;
        if (gradingScoreList != null) {
            itemCount = gradingScoreList.size();
            for (int i = 0; i < itemCount; i++) {
                GradingScoreInfo infoItem = gradingScoreList.get(i);
                GradeMenu.GradeItem gradeItem = new GradeMenu.GradeItem();
                gradeItem.setId(i);
                gradeItem.setName(infoItem.getViewName());
                gradeItems.add(gradeItem);
            }
        }
        gradeMenu.show(this, binding.menuLayout, selectedPosition, gradeItems);
        gradeMenu.setListener(new GradeMenu.GradeSelectListener() {
            @Override
            public void onGradeSelected(int position, String text) {
                // Picking the row that is already selected does nothing.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    showViewName(text);
                    updateTitle(text);
                    GradingScoreInfo info = gradingScoreList.get(selectedPosition);
                    // The score type and detail heading take the view name from the looked-up
                    // entry, not from the menu text.
                    showScoreType(info.getAssignScoreType(), info.getViewName());
                    drawChart(info);
                    adapter.setNewData(info.getGradingInfoResultList());
                }
            }

            @Override
            public void onDismiss() {
                Animation anim = AnimationUtils.loadAnimation(GradingScoreRecordAnalysisActivity.this, R.anim.rotation_down);
                LinearInterpolator lin = new LinearInterpolator();
                anim.setInterpolator(lin);
                binding.menuIcon.startAnimation(anim);
            }
        });
        Animation anim = AnimationUtils.loadAnimation(GradingScoreRecordAnalysisActivity.this, R.anim.rotation_up);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        binding.menuIcon.startAnimation(anim);

    }

    @OnClick({R.id.ll_menu})

    public void onClick(View v) {
        if (v.getId() == R.id.ll_menu) {
            showTypePopup();
        }
    }
}
