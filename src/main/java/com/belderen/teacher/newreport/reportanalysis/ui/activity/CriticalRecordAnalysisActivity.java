/*
 * Shows one entry of the critical-record list held in ReportAnalysisCache as a chart above a list
 * of its records, and lets the user switch entries through a popup menu. The intent supplies only
 * the start index, a title prefix and an analysis type, so the records must already be in the
 * cache. position is the shared state: init reads the entry at it, and a menu pick replaces it and
 * redraws the chart, labels and list.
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
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.databinding.ActivityCriticalRecordAnalysisBinding;
import com.belderen.teacher.analysis.chart.ChartOptionsBuilder;
import com.belderen.teacher.analysis.CriticalRecordInfo;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.selector.GradeMenu;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.CriticalRecordAnalysisAdapter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：临界生类型统计详情
 */
public class CriticalRecordAnalysisActivity extends BaseActivity {

    /**
     * position defaults to 0 and must index an entry of the cached list; the type string must be
     * present, because it is compared with equals.
     */
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_TITLE_NAME = "titleName";
    public static final String EXTRA_ANALYSIS_TYPE = "analysisType";
    private ActivityCriticalRecordAnalysisBinding binding;
    private List<CriticalRecordInfo> analysisInfoList;
    private CriticalRecordAnalysisAdapter adapter;

    private int position;
    private String titleName;
    private String analysisType;

    /**
     * Reads the cached list and, if it has entries, fills the chart, name label, toolbar title,
     * detail text and record list for the entry at position. A null or empty list returns at once,
     * so no chart is drawn and the adapter stays null.
     */
    private void init() {
        analysisInfoList = ReportAnalysisCache.getInstance().getCriticalRecords();
        if (analysisInfoList == null || analysisInfoList.size() <= 0) {
            return;
        }
        CriticalRecordInfo analysisInfo = analysisInfoList.get(position);
        // 显示图表
        showChart(analysisInfo);

        setAnalysisName(analysisInfo.getName());
        updateActionBarTitle(analysisInfo.getName());
        setDetailText(analysisInfo.getName());

        // Registers the record list as the layout's current scrollable child; nested scrolling on
        // the list is switched off further down to pair with this.
        binding.scrollableLayout.getHelper().setCurrentScrollableContainer(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        // The divider is inset by 16dp converted to pixels for this screen.
        builder.margin(ScreenUtils.dp2px(this, 16.0F));
        binding.recyclerView.addItemDecoration(builder.color(ContextCompat.getColor(this, R.color.divider)).build());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        List<CriticalRecordInfo.CriticalRecord> typeList = analysisInfo.getRecords();
        adapter = new CriticalRecordAnalysisAdapter(typeList);
        adapter.addFooterView(createFooterView());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 去除首尾空格并转为小写，末尾追加"-"
     * @param inputString 输入的字符串
     * @return 处理后的字符串
     */
    private String normalizeName(String inputString) {
        String s = inputString.trim().toLowerCase();
        return s + "-";
    }

    /**
     * 更新科目、班级
     */
    private void updateSubjectLabel() {
        // Only the exact string "subjectGroups" shows the class-name header; any other value,
        // including a different casing, shows the subject-name header.
        if (analysisType.equals("subjectGroups")) {
            binding.tvName.setText(R.string.text_class_name);
        } else {
            binding.tvName.setText(R.string.text_subject_name);
        }
    }

    /**
     * Makes the chart visible and the layout scrollable each time, then builds fresh options from
     * this entry's records.
     */
    private void showChart(CriticalRecordInfo analysisInfo) {
        binding.aaChartView.setVisibility(View.VISIBLE);
        binding.scrollableLayout.setScrollable(true);
        AAOptions aaOptions = ChartOptionsBuilder.buildFloatCountChart(analysisInfo.getRecords());
        binding.aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    private void setAnalysisName(String name) {
        binding.tvExerciseNo.setText(name);
    }

    /**
     * Uses the same "subjectGroups" test as updateSubjectLabel to pick the group-detail or
     * subject-detail format, and fills its placeholder with the entry name.
     */
    private void setDetailText(String name) {
        if (analysisType.equals("subjectGroups")) {
            binding.tvTitle.setText(getString(R.string.text_level_line_group_detail, name));
        } else {
            binding.tvTitle.setText(getString(R.string.text_level_line_subject_detail, name));
        }
    }

    private void updateActionBarTitle(String name) {
        // Example: a titleName of "Exam A" and the entry "Math" give the title "Exam A-Math"; the
        // toolbar is set as action bar again after each change.
        binding.toolbar.setTitle(titleName + "-" + name);
        setSupportActionBar(binding.toolbar);
    }

    @OnClick({R.id.ll_exercise_no})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_exercise_no) {
            showSwitchPopup();
        }
    }

    /**
     * 展示切换弹框
     */
    private void showSwitchPopup() {
        // Builds one menu item per cached entry, using its list index as the id, so the chosen id
        // maps straight back to a position. Example: with three entries, picking the third gives
        // type 2.
        GradeMenu gradeMenu = new GradeMenu();
        List<GradeMenu.GradeItem> gradeItemList = new ArrayList<>();
        if (analysisInfoList != null) {
            int size = analysisInfoList.size();
            for (int i = 0; i < size; i++) {
                CriticalRecordInfo analysisInfo = analysisInfoList.get(i);
                GradeMenu.GradeItem gradeItem = new GradeMenu.GradeItem();
                gradeItem.setId(i);
                gradeItem.setName(analysisInfo.getName());
                gradeItemList.add(gradeItem);
            }
        }
        gradeMenu.show(this, binding.llExerciseNo, position, gradeItemList);
        gradeMenu.setListener(new GradeMenu.GradeSelectListener() {
            @Override
            public void onGradeSelected(int type, String name) {
                // Picking the current entry again does nothing. Otherwise each view tied to the
                // entry is refreshed as init does it, except that the adapter's data is replaced
                // rather than a new adapter created.
                if (position != type) {
                    position = type;

                    setAnalysisName(name);
                    updateActionBarTitle(name);

                    CriticalRecordInfo analysisInfo = analysisInfoList.get(position);
                    setDetailText(name);

                    showChart(analysisInfo);
                    List<CriticalRecordInfo.CriticalRecord> typeList = analysisInfo.getRecords();
                    adapter.setNewData(typeList);
                }
            }

            @Override
            public void onDismiss() {
                // The arrow turns back down when the popup closes; the matching turn up starts
                // below as the popup opens.
                Animation animation = AnimationUtils.loadAnimation(CriticalRecordAnalysisActivity.this, R.anim.rotation_down);
                animation.setInterpolator(new LinearInterpolator());
                binding.ivExerciseNo.startAnimation(animation);
            }
        });
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        binding.ivExerciseNo.startAnimation(animation);
    }

    /**
     * A full-width blank spacer 32dp tall, with no content, that leaves space after the last
     * record.
     */
    private View createFooterView() {
        View footView = new View(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 32.0F));
        footView.setLayoutParams(params);
        return footView;
    }

    public void initView() {
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        analysisType = getIntent().getStringExtra(EXTRA_ANALYSIS_TYPE);
        // init runs before updateSubjectLabel, and the header label is still set when init returns
        // early on an empty list.
        init();
        updateSubjectLabel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through view binding, and every view used afterwards comes from
        // this binding object.
        binding = ActivityCriticalRecordAnalysisBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getStatusTargetView() {
        //不处理
        return null;
    }

}
