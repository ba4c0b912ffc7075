/*
 * Shows one exercise-type record at a time, taken from the list held by the ReportAnalysisCache
 * singleton, as a chart, a set of labels and a record list. The intent picks the starting index,
 * the analysis type and a base title. initView reads the extras first because every later step
 * reads analysisType or titleName. loadData builds the chart, the texts and a RecyclerView adapter
 * once. The popup menu then reuses that adapter and only swaps its data and redraws the other
 * views when a different index is chosen. Throughout, the value "groupWhole" switches the labels,
 * the chart flag and the name suffix.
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
import com.belderen.teacher.analysis.ExerciseTypeRecordInfo;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.selector.GradeMenu;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.databinding.ActivityExerciseTypeRecordAnalysisBinding;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.ExerciseTypeRecordAnalysisAdapter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ExerciseTypeRecordAnalysisActivity extends BaseActivity {

    /**
     * Intent extra keys. A caller must supply a non-null analysis type and title, because both are
     * dereferenced without a null check.
     */
    public static final String EXTRA_ANALYSIS_TYPE = "analysisType";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_TITLE_NAME = "titleName";
    private ActivityExerciseTypeRecordAnalysisBinding binding;

    private List<ExerciseTypeRecordInfo> analysisInfoList;
    private ExerciseTypeRecordAnalysisAdapter adapter;
    /**
     * Index into analysisInfoList. It starts from the intent extra (default 0), is replaced by the
     * popup selection, and also tells the menu which row is current.
     */
    private int selectedPosition;
    private String titleName;
    private String analysisType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExerciseTypeRecordAnalysisBinding.inflate(LayoutInflater.from(this));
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

    /**
     * The score label depends only on analysisType, so it is set before any data is loaded and is
     * not touched again on a later selection.
     */
    public void initView() {
        selectedPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        analysisType = getIntent().getStringExtra(EXTRA_ANALYSIS_TYPE);

        updateScoreLabel();
        loadData();

    }

    /**
     * If the cached list is null or empty, nothing is drawn and adapter stays null. Otherwise
     * selectedPosition must be below the list size, or get throws IndexOutOfBoundsException.
     */
    private void loadData() {
        analysisInfoList = ReportAnalysisCache.getInstance().getExerciseTypeRecords();
        if (analysisInfoList != null && analysisInfoList.size() > 0) {
            ExerciseTypeRecordInfo analysisInfo = analysisInfoList.get(selectedPosition);
            drawChart(analysisInfo);
            showNameText(analysisInfo.getName());
            updateTitle(analysisInfo.getName());
            updateDetailText(analysisInfo.getName());

            // The RecyclerView is registered as the scrollable container and its own nested
            // scrolling is turned off, so the enclosing layout drives scrolling.
            binding.scrollableLayout.getHelper().setCurrentScrollableContainer(binding.recyclerView);

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setNestedScrollingEnabled(false);

            HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
            builder.margin(ScreenUtils.dp2px(this, 16f));
            binding.recyclerView.addItemDecoration(builder.color(ContextCompat.getColor(this, R.color.divider)).build());

            // The adapter is built once here; onGradeSelected later calls setNewData on this same
            // instance instead of creating a new one.
            adapter = new ExerciseTypeRecordAnalysisAdapter(analysisInfo.getRecords());
            adapter.addFooterView(createFooterView());
            binding.recyclerView.setAdapter(adapter);

        }

    }

    private void updateScoreLabel() {
        // A "groupWhole" type gets the average-score label; any other value gets the plain score
        // label.
        if (analysisType.equals("groupWhole")) {
            binding.scoreText.setText(R.string.text_avg_score);
        } else {
            binding.scoreText.setText(R.string.text_score);
        }
    }

    /**
     * Adds a blank footer 32dp tall that spans the full width (-1 is MATCH_PARENT), leaving space
     * under the last row.
     */
    private View createFooterView() {
        View view = new View(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, ScreenUtils.dp2px(this, 32f)));
        return view;
    }

    /**
     * For "groupWhole" the name is returned unchanged. Otherwise the name is trimmed and
     * lower-cased only for the test. A name ending in "班" is kept as is, and any other name gets
     * "同学" appended. For example "Li " becomes "Li 同学", keeping its trailing space, while "三班"
     * stays "三班".
     */
    private String withStudentSuffix(String name) {
        if (analysisType.equals("groupWhole")) {
            return name;
        }
        String tempName = name.trim().toLowerCase();
        if (tempName.endsWith("班")) {
            return name;
        } else {
            return name + "同学";
        }
    }

    private void drawChart(ExerciseTypeRecordInfo analysisInfo) {
        String name = analysisInfo.getName();
        AAOptions chartOptions;
        // The two branches differ only in the last flag, which is true for "groupWhole". For that
        // type, withStudentSuffix returns the name unchanged.
        if (analysisType.equals("groupWhole")) {
            chartOptions = ChartOptionsBuilder.buildQuestionTypeChart(withStudentSuffix(name), analysisInfo.getRecords(), true);
        } else {
            chartOptions = ChartOptionsBuilder.buildQuestionTypeChart(withStudentSuffix(name), analysisInfo.getRecords(), false);
        }
        binding.chart.aa_drawChartWithChartOptions(chartOptions);
    }

    private void showNameText(String name) {
        binding.menuText.setText(name);
    }

    private void updateDetailText(String name) {
        // The format string follows the type, and the suffixed name fills its argument.
        if (analysisType.equals("groupWhole")) {
            binding.titleText.setText(getString(R.string.text_group_exercise_type_avg_score_detail, withStudentSuffix(name)));
        } else {
            binding.titleText.setText(getString(R.string.text_student_exercise_type_score_detail, withStudentSuffix(name)));
        }
    }

    /**
     * Example: titleName "ReportMath" and itemName "Math" give "Report-Math". If titleName equals
     * itemName, the remainder is empty and the title is just "Math". The action bar is set again
     * on every call, so each new title is reapplied.
     */
    private void updateTitle(String itemName) {
        // Drop the item name from the end of the title before appending it again
        String tempTitle;
        if (titleName.endsWith(itemName)) {
            tempTitle = titleName.substring(0, titleName.length() - itemName.length());
        } else {
            tempTitle = titleName;
        }
        if (tempTitle.isEmpty()) {
            binding.toolbar.setTitle(itemName);
        } else {
            binding.toolbar.setTitle(tempTitle + "-" + itemName);
        }
        setSupportActionBar(binding.toolbar);
    }

    /**
     * Each menu item's id is its list index and its name is the item's name, so the position
     * passed back is an index into analysisInfoList. The menu opens anchored to menuContainer with
     * the current index marked. The icon rotates up on open and back down on dismiss.
     */
    private void showTypePopup() {
        GradeMenu gradeMenu = new GradeMenu();

        List<GradeMenu.GradeItem> gradeItems = new ArrayList<>();
        int itemCount;
        if (analysisInfoList != null) {
            itemCount = analysisInfoList.size();
            for (int i = 0; i < itemCount; i++) {
                ExerciseTypeRecordInfo infoItem = analysisInfoList.get(i);
                GradeMenu.GradeItem gradeItem = new GradeMenu.GradeItem();
                gradeItem.setId(i);
                gradeItem.setName(infoItem.getName());
                gradeItems.add(gradeItem);
            }
        }
        gradeMenu.show(this, binding.menuContainer, selectedPosition, gradeItems);
        gradeMenu.setListener(new GradeMenu.GradeSelectListener() {
            @Override
            public void onGradeSelected(int position, String text) {
                // Picking the row that is already selected does nothing.
                if (selectedPosition != position) {
                    selectedPosition = position;

                    showNameText(text);
                    updateTitle(text);

                    // The labels use the text returned by the menu, while the chart and the
                    // records come from the entry at the new index.
                    ExerciseTypeRecordInfo analysisInfo = analysisInfoList.get(selectedPosition);

                    updateDetailText(text);
                    drawChart(analysisInfo);
                    adapter.setNewData(analysisInfo.getRecords());

                }
            }

            @Override
            public void onDismiss() {
                Animation anim = AnimationUtils.loadAnimation(ExerciseTypeRecordAnalysisActivity.this, R.anim.rotation_down);
                LinearInterpolator lin = new LinearInterpolator();
                anim.setInterpolator(lin);
                binding.menuIcon.startAnimation(anim);
            }
        });
        Animation anim = AnimationUtils.loadAnimation(ExerciseTypeRecordAnalysisActivity.this, R.anim.rotation_up);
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
