/*
 * Shows a score analysis for one small question at a time, using the per-question list held by
 * ReportAnalysisCache, in a class layout ("groupWhole") with an average-score chart or a student
 * layout without one. initView reads the intent, init binds the selected question and builds the
 * adapter, and only then does updateViewsByType set the columns. That order matters because the
 * student-layout sort toggle is attached only when the adapter already exists and has rows. The
 * sortDescending flag is shared by the initial sort, the toggle on the score header and the
 * re-sort after a question is picked from the popup menu, so a newly chosen question keeps the
 * current order.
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
import com.belderen.teacher.databinding.ActivitySmallExerciseScoreNoAnalysisBinding;
import com.belderen.teacher.analysis.chart.ChartOptionsBuilder;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.SmallExerciseScoreNoInfo;
import com.belderen.teacher.analysis.SmallExerciseScoreNoInfo.SmallExerciseScoreNoRecord;
import com.belderen.teacher.analysis.selector.GradeMenu;
import com.belderen.teacher.analysis.selector.GradeMenu.GradeItem;
import com.belderen.teacher.analysis.selector.GradeMenu.GradeSelectListener;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.SmallExerciseScoreNoAnalysisAdapter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmallExerciseScoreNoAnalysisActivity extends BaseActivity {
    /**
     * Index into the cached question list of the question shown first; 0 when the extra is absent.
     */
    public static final String EXTRA_POSITION = "position";
    /**
     * Prefix of the toolbar title, joined to the question number with a hyphen.
     */
    public static final String EXTRA_TITLE_NAME = "titleName";
    /**
     * "groupWhole" selects the class layout, and "studentDetail" also turns on score sorting. The
     * value is compared with equals throughout, so it must be supplied.
     */
    public static final String EXTRA_ANALYSIS_TYPE = "analysisType";

    private ActivitySmallExerciseScoreNoAnalysisBinding binding;

    private List<SmallExerciseScoreNoInfo> analysisInfoList;
    private SmallExerciseScoreNoAnalysisAdapter adapter;

    private int selectedIndex;
    private String titleName;
    private String analysisType;

    /**
     * Current sort direction, starting descending and flipped by each tap on the score header.
     */
    private boolean sortDescending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmallExerciseScoreNoAnalysisBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 旋转箭头图标
     */
    private void rotateSortIcon() {
        // Rotations are absolute, so repeated calls in one direction leave the arrow at -90
        // degrees for descending or 90 for ascending rather than accumulating. Each rotation takes
        // 200 ms.
        if (sortDescending) {
            binding.arrowIcon.animate().rotation(-90).setDuration(200).start();
        } else {
            binding.arrowIcon.animate().rotation(90).setDuration(200).start();
        }
    }

    public void initView() {
        selectedIndex = getIntent().getIntExtra(EXTRA_POSITION, 0);
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        analysisType = getIntent().getStringExtra(EXTRA_ANALYSIS_TYPE);

        // init must run first, because updateViewsByType checks the adapter that init creates
        // before wiring the sort toggle.
        init();
        updateViewsByType();
    }

    private void init() {
        analysisInfoList = ReportAnalysisCache.getInstance().getSmallExerciseScoreNos();
        // With no cached questions this returns before the adapter exists, so updateViewsByType
        // then skips the sort toggle.
        if (analysisInfoList == null || analysisInfoList.size() <= 0) {
            return;
        }

        // selectedIndex has to be within the list's size, because get() throws otherwise.
        SmallExerciseScoreNoInfo smallExerciseScoreNo = analysisInfoList.get(selectedIndex);
        updateChart(smallExerciseScoreNo);
        setSubjectName(smallExerciseScoreNo.getQuestionNo());
        updateToolbarTitle(smallExerciseScoreNo.getQuestionNo());
        updateScoreTips(smallExerciseScoreNo.getQuestionNo(), smallExerciseScoreNo.getFullScore());

        // The outer layout is told that the recycler view is its scrollable child; updateChart
        // then decides whether the outer layout scrolls.
        binding.scrollableLayout.getHelper().setCurrentScrollableContainer(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        builder.margin(ScreenUtils.dp2px(this, 16.0F));
        binding.recyclerView.addItemDecoration(builder.color(ContextCompat.getColor(this, R.color.divider)).build());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        List<SmallExerciseScoreNoRecord> dataSource = smallExerciseScoreNo.getRecords();
        // Only the "studentDetail" type is sorted before display, in the current direction, which
        // is descending on first load.
        if (analysisType.equals("studentDetail")) {
            sortByScore(dataSource);
        }
        adapter = new SmallExerciseScoreNoAnalysisAdapter(dataSource);
        adapter.setAnalysisType(analysisType);
        // A blank footer adds 32dp after the last row.
        adapter.addFooterView(createFooterView());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 小题号信息格式化
     *
     * @param exerciseName 小题号id
     * @return 小题号标题
     */
    private String formatExerciseName(String exerciseName) {
        // Trims, lower-cases and appends a hyphen, so " Q3 " becomes "q3-". exerciseName must not
        // be null.
        return exerciseName.trim().toLowerCase() + "-";
    }


    private void updateViewsByType() {
        // Class layout: average-score heading, with no sort arrow, rank or number columns; the
        // name, student-name, score-rate and count columns are shown.
        if (analysisType.equals("groupWhole")) {
            binding.scoreText.setText(R.string.text_avg_score);
            binding.arrowIcon.setVisibility(View.GONE);
            binding.rankText.setVisibility(View.GONE);
            binding.schoolNoText.setVisibility(View.GONE);
            binding.platformNoText.setVisibility(View.GONE);
            binding.nameText.setVisibility(View.VISIBLE);
            binding.studentNameText.setVisibility(View.VISIBLE);
            binding.scoreRateText.setVisibility(View.VISIBLE);
            binding.countText.setVisibility(View.VISIBLE);
        } else {
            binding.scoreText.setText(R.string.text_score);
            // The sort toggle is attached only when the adapter holds rows. Each tap flips the
            // direction, turns the arrow, sorts the adapter's own list in place, then refreshes
            // every row.
            if (adapter != null && !adapter.getData().isEmpty()) {
                rotateSortIcon();
                binding.scoreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sortDescending) {
                            sortDescending = false;
                            rotateSortIcon();
                        } else {
                            sortDescending = true;
                            rotateSortIcon();
                        }
                        sortByScore(adapter.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            // The student layout shows the arrow, rank and two number columns and hides the class
            // columns.
            binding.arrowIcon.setVisibility(View.VISIBLE);
            binding.rankText.setVisibility(View.VISIBLE);
            binding.schoolNoText.setVisibility(View.VISIBLE);
            binding.platformNoText.setVisibility(View.VISIBLE);
            binding.nameText.setVisibility(View.GONE);
            binding.studentNameText.setVisibility(View.GONE);
            binding.scoreRateText.setVisibility(View.GONE);
            binding.countText.setVisibility(View.GONE);
        }
    }

    /**
     * 根据成绩排序
     */
    private void sortByScore(List<SmallExerciseScoreNoRecord> analysisInfoList) {
        // Rows with a null score go after all scored rows. Collections.sort is stable, so such
        // rows keep their relative order.
        if (sortDescending) {
            // 降序排序
            Collections.sort(analysisInfoList, new Comparator<SmallExerciseScoreNoRecord>() {
                @Override
                public int compare(SmallExerciseScoreNoRecord o1, SmallExerciseScoreNoRecord o2) {
                    if (o1.getScore() != null && o2.getScore() != null) {
                        // Larger scores first: scores 7.5, 9 and null sort to 9, 7.5, null.
                        return Double.compare(o2.getScore(), o1.getScore());
                    }
                    return Boolean.compare(o1.getScore() == null, o2.getScore() == null);
                }
            });
        } else {
            // 升序排序
            Collections.sort(analysisInfoList, new Comparator<SmallExerciseScoreNoRecord>() {
                @Override
                public int compare(SmallExerciseScoreNoRecord o1, SmallExerciseScoreNoRecord o2) {
                    if (o1.getScore() != null && o2.getScore() != null) {
                        // Smaller scores first: the same 7.5, 9 and null sort to 7.5, 9, null.
                        return Double.compare(o1.getScore(), o2.getScore());
                    }
                    return Boolean.compare(o1.getScore() == null, o2.getScore() == null);
                }
            });
        }
    }

    /**
     * 设置小题名称
     *
     * @param exerciseName 小题名称
     */
    private void setSubjectName(String exerciseName) {
        binding.exerciseNoText.setText(exerciseName);
    }

    private void updateScoreTips(String exerciseName, Double fullScore) {
        // The tip holds the formatted question name and the full score to one decimal. Because
        // fullScore is unboxed, it must not be null. Both layouts pass the same arguments and
        // differ only in the string resource.
        if (analysisType.equals("groupWhole")) {
            binding.titleText.setText(getString(R.string.text_exercise_no_group_score_tips, formatExerciseName(exerciseName),
                    CommonUtils.formatOneDecimal(fullScore.doubleValue())));
        } else {
            binding.titleText.setText(getString(R.string.text_exercise_no_student_score_tips, formatExerciseName(exerciseName),
                    CommonUtils.formatOneDecimal(fullScore.doubleValue())));
        }
    }

    /**
     * 更新工具条标题
     *
     * @param exerciseName 小题名称
     */
    private void updateToolbarTitle(String exerciseName) {
        // For example, titleName "Math" and question "3" give "Math-3". The toolbar is installed
        // as the action bar again after each change.
        binding.toolbar.setTitle(titleName + "-" + exerciseName);
        setSupportActionBar(binding.toolbar);
    }

    /**
     * 显示选择小题弹窗菜单
     */
    private void showExercisePopup() {
        GradeMenu subjectMenu = new GradeMenu();
        List<GradeItem> analysisList = new ArrayList<>();
        if (analysisInfoList != null) {
            for (int j = 0, size = analysisInfoList.size(); j < size; j++) {
                SmallExerciseScoreNoInfo smallExerciseScoreNoInfo = analysisInfoList.get(j);
                GradeItem thumbnail = new GradeItem();
                // The id is the list index and the name is the question number, so the position
                // the menu reports indexes analysisInfoList directly.
                thumbnail.setId(j);
                thumbnail.setName(smallExerciseScoreNoInfo.getQuestionNo());
                analysisList.add(thumbnail);
            }
        }
        subjectMenu.show(SmallExerciseScoreNoAnalysisActivity.this, binding.exerciseNoLayout, selectedIndex, analysisList);
        subjectMenu.setListener(new GradeSelectListener() {
            @Override
            public void onGradeSelected(int position, String gradeName) {
                // Choosing the question already shown is ignored. Otherwise the name, title, tips,
                // chart and rows are refreshed, and "studentDetail" rows are sorted in the current
                // direction before they reach the adapter.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    setSubjectName(gradeName);
                    updateToolbarTitle(gradeName);
                    SmallExerciseScoreNoInfo smallExerciseScoreNoInfo = analysisInfoList.get(selectedIndex);
                    updateScoreTips(gradeName, smallExerciseScoreNoInfo.getFullScore());
                    updateChart(smallExerciseScoreNoInfo);
                    List<SmallExerciseScoreNoRecord> dataSource = smallExerciseScoreNoInfo.getRecords();
                    if (analysisType.equals("studentDetail")) {
                        sortByScore(dataSource);
                    }
                    adapter.setNewData(dataSource);
                }
            }

            @Override
            public void onDismiss() {
                // The selector arrow turns back down when the menu closes.
                Animation operatingAnim = AnimationUtils.loadAnimation(SmallExerciseScoreNoAnalysisActivity.this, R.anim.rotation_down);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                binding.exerciseNoIcon.startAnimation(operatingAnim);
            }
        });
        // Turns the arrow up as soon as the menu is shown.
        Animation animation = AnimationUtils.loadAnimation(SmallExerciseScoreNoAnalysisActivity.this, R.anim.rotation_up);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        binding.exerciseNoIcon.startAnimation(animation);
    }


    @Override
    public View getStatusTargetView() {
        return null;
    }

    private View createFooterView() {
        View footerView = new View(this);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 32.0F)));
        return footerView;
    }

    /**
     * 显示小分图
     *
     * @param smallExerciseScoreNoInfo 分析数据
     */
    private void updateChart(SmallExerciseScoreNoInfo smallExerciseScoreNoInfo) {
        // Class layout: the chart is visible, the outer layout may scroll, and the chart is built
        // from the formatted question name and the records. Otherwise the chart is hidden and
        // outer scrolling is off.
        if (analysisType.equals("groupWhole")) {
            binding.chartView.setVisibility(View.VISIBLE);
            binding.scrollableLayout.setScrollable(true);
            AAOptions aaOptions = ChartOptionsBuilder.buildClassAverageChart(formatExerciseName(smallExerciseScoreNoInfo.getQuestionNo()),
                    smallExerciseScoreNoInfo.getRecords());
            binding.chartView.aa_drawChartWithChartOptions(aaOptions);
        } else {
            binding.scrollableLayout.setScrollable(false);
            binding.chartView.setVisibility(View.GONE);
        }
    }

    /**
     * Bound through SmallExerciseScoreNoAnalysisActivity_ViewBinding, which routes taps on the
     * question selector here.
     */
    @OnClick(R.id.ll_exercise_no)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_exercise_no:
                showExercisePopup();
                break;
            default:
                break;
        }
    }
}
