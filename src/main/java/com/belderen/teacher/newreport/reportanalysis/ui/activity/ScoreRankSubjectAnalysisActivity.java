/*
 * Shows a ranking analysis for one subject at a time, using the subject list held by the
 * ReportAnalysisCache singleton, in one of two layouts chosen by the intent's analysis type. For
 * "groupWhole" it draws a class score chart above the list and hides the student columns. For any
 * other type it hides the chart and fills a first/second/third podium from records grouped by
 * grade rank; a tied place opens a dialog listing every tied student. onCreate reads the intent
 * and sets the header, then init loads the cached list, binds the selected subject and builds the
 * list adapter. Picking another subject in the popup menu reruns the same title, tips and content
 * updates and swaps the adapter's data.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.databinding.ActivityScoreRankSubjectAnalysisBinding;
import com.belderen.teacher.analysis.chart.ChartOptionsBuilder;
import com.belderen.teacher.analysis.ReportAnalysisCache;
import com.belderen.teacher.analysis.ScoreRankSubjectInfo;
import com.belderen.teacher.analysis.ScoreRankSubjectInfo.ScoreRankSubjectRecord;
import com.belderen.teacher.analysis.selector.GradeMenu;
import com.belderen.teacher.analysis.selector.GradeMenu.GradeItem;
import com.belderen.teacher.analysis.selector.GradeMenu.GradeSelectListener;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.ScoreRankSubjectAnalysisAdapter;
import com.belderen.teacher.newreport.reportanalysis.ui.dialog.RankStudentInfoDialog;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 各科成绩排名分析  + 全卷分数排名成绩分析
 */

public class ScoreRankSubjectAnalysisActivity extends BaseActivity {
    /**
     * Index into the cached subject list of the subject shown first; 0 when the extra is absent.
     */
    public static final String EXTRA_POSITION = "position";
    /**
     * "groupWhole" selects the class layout and any other value the student layout. Every layout
     * method calls equals on this value, so the extra must be supplied.
     */
    public static final String EXTRA_ANALYSIS_TYPE = "analysisType";

    /**
     * Grade-rank values matched against each record, also used as the keys of the map built by
     * groupByRank.
     */
    private static final int RANK_FIRST = 1;
    private static final int RANK_SECOND = 2;
    private static final int RANK_THIRD = 3;

    private ActivityScoreRankSubjectAnalysisBinding binding;

    /**
     * Cached subjects in menu order; a position reported by the menu is used directly as an index
     * into this list.
     */
    private List<ScoreRankSubjectInfo> analysisInfoList;
    private ScoreRankSubjectAnalysisAdapter adapter;

    /**
     * Position of the subject currently shown, kept in step with the popup menu's selection.
     */
    private int selectedIndex;
    private String analysisType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScoreRankSubjectAnalysisBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The intent is read before anything else because the header and every later update branch on
     * analysisType. The header depends on the type alone, so it is set before any data is loaded.
     */
    public void initView() {
        selectedIndex = getIntent().getIntExtra(EXTRA_POSITION, 0);
        analysisType = getIntent().getStringExtra(EXTRA_ANALYSIS_TYPE);

        updateHeaderByType();

        init();
    }

    /**
     * 设置各科目数据源、列表、名称
     */
    private void init() {
        analysisInfoList = ReportAnalysisCache.getInstance().getScoreRankSubjects();
        // With no cached subjects this returns before the adapter is created, so the list stays
        // empty.
        if (analysisInfoList == null || analysisInfoList.size() <= 0) {
            return;
        }

        // selectedIndex has to be within the list's size, because get() throws otherwise.
        ScoreRankSubjectInfo subjectInfo = analysisInfoList.get(selectedIndex);
        updateContent(subjectInfo);
        setSubjectName(subjectInfo.getSubjectName());
        updateTitle(subjectInfo.getSubjectName());
        updateTips(subjectInfo.getSubjectName());

        // The outer scrollable layout is told that the recycler view is its scrollable child.
        // Whether the outer layout scrolls at all is then set per layout in updateContent.
        binding.scrollableLayout.getHelper().setCurrentScrollableContainer(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Dividers are inset 16dp and drawn in the divider color.
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(this);
        builder.margin(ScreenUtils.dp2px(this, 16.0F));
        binding.recyclerView.addItemDecoration(builder.color(ContextCompat.getColor(this, R.color.divider)).build());
        // The adapter receives the current subject's records and the analysis type, so its rows
        // follow the same layout. A blank footer adds 32dp after the last row.
        adapter = new ScoreRankSubjectAnalysisAdapter(subjectInfo.getRecords());
        adapter.setAnalysisType(analysisType);
        adapter.addFooterView(createFooterView());
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Bound through ScoreRankSubjectAnalysisActivity_ViewBinding, which routes taps on the subject
     * selector here.
     */
    @OnClick({R.id.ll_subject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_subject:
                showSubjectPopup();
                break;
            default:
                break;
        }
    }

    /**
     * 显示选择科目弹窗菜单
     */
    private void showSubjectPopup() {
        // Each menu item's id is its index in analysisInfoList and its name is the subject name,
        // so the position the menu reports maps straight back to the list.
        GradeMenu subjectMenu = new GradeMenu();
        List<GradeItem> analysisList = new ArrayList<>();
        if (analysisInfoList != null) {
            for (int j = 0, size = analysisInfoList.size(); j < size; j++) {
                ScoreRankSubjectInfo subjectInfo = analysisInfoList.get(j);
                GradeItem thumbnail = new GradeItem();
                thumbnail.setId(j);
                thumbnail.setName(subjectInfo.getSubjectName());
                analysisList.add(thumbnail);
            }
        }
        // The subject currently shown is passed as the menu's selected position.
        subjectMenu.show(ScoreRankSubjectAnalysisActivity.this, binding.subjectLayout, selectedIndex, analysisList);
        subjectMenu.setListener(new GradeSelectListener() {
            @Override
            public void onGradeSelected(int position, String gradeName) {
                // Choosing the subject already shown does nothing. Otherwise the name, title,
                // tips, chart or podium, and list rows are all refreshed for the new index.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    setSubjectName(gradeName);
                    updateTitle(gradeName);
                    ScoreRankSubjectInfo subjectInfo = analysisInfoList.get(selectedIndex);
                    updateTips(gradeName);
                    updateContent(subjectInfo);
                    // setNewData replaces the rows of the adapter that init created.
                    adapter.setNewData(subjectInfo.getRecords());
                }
            }

            @Override
            public void onDismiss() {
                // The selector arrow rotates back down when the menu closes, undoing the rotate-up
                // started when it opened.
                Animation operatingAnim = AnimationUtils.loadAnimation(ScoreRankSubjectAnalysisActivity.this, R.anim.rotation_down);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                binding.subjectIcon.startAnimation(operatingAnim);
            }
        });
        // Started right after the menu is shown, so the arrow points up while the menu is open.
        Animation animation = AnimationUtils.loadAnimation(ScoreRankSubjectAnalysisActivity.this, R.anim.rotation_up);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        binding.subjectIcon.startAnimation(animation);
    }

    /**
     * Opens a dialog, tagged "students", listing all records that share one place.
     */
    private void showStudentDialog(String title, List<ScoreRankSubjectRecord> students) {
        RankStudentInfoDialog infoDialog = RankStudentInfoDialog.newInstance(title, students);
        infoDialog.show(getSupportFragmentManager(), "students");
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * Blank full-width view 32dp tall, added as the list footer.
     */
    private View createFooterView() {
        View footerView = new View(this);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 32.0F)));
        return footerView;
    }

    /**
     * 按照排名，获取结果
     *
     * @param list 记录信息
     */
    private Map<Integer, List<ScoreRankSubjectRecord>> groupByRank(List<ScoreRankSubjectRecord> list) {
        // Buckets records by grade rank and keeps only ranks 1, 2 and 3; null or other ranks are
        // dropped, and tied records share a bucket in input order. For ranks [1, 1, 3, 5, null]
        // the result is {1: [first two records], 3: [third record]}, with no key 2. A key is
        // created only when a matching record appears, so every list in the map has at least one
        // entry.
        Map<Integer, List<ScoreRankSubjectRecord>> lists = new HashMap<>();
        for (ScoreRankSubjectRecord record : list) {
            Integer rank = record.getGradeRank();
            if (rank != null && rank == 1) {
                List<ScoreRankSubjectRecord> first = lists.get(RANK_FIRST);
                if (first == null) {
                    first = new ArrayList<>();
                    lists.put(RANK_FIRST, first);
                }
                first.add(record);
            } else if (rank != null && rank == 2) {
                List<ScoreRankSubjectRecord> first = lists.get(RANK_SECOND);
                if (first == null) {
                    first = new ArrayList<>();
                    lists.put(RANK_SECOND, first);
                }
                first.add(record);
            } else if (rank != null && rank == 3) {
                List<ScoreRankSubjectRecord> first = lists.get(RANK_THIRD);
                if (first == null) {
                    first = new ArrayList<>();
                    lists.put(RANK_THIRD, first);
                }
                first.add(record);
            }

        }

        return lists;
    }

    /**
     * 根据分析不同，设置不同头部
     */
    private void updateHeaderByType() {
        // The class layout uses the class-name column header and hides the group-rank and
        // student-number columns. The student layout shows those columns under the student-name
        // header.
        if (analysisType.equals("groupWhole")) {
            binding.nameText.setText(R.string.text_class_name);
            binding.groupRankText.setVisibility(View.GONE);
            binding.studentNoText.setVisibility(View.GONE);
        } else {
            binding.nameText.setText(R.string.text_student_name);
            binding.groupRankText.setVisibility(View.VISIBLE);
            binding.studentNoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 班级成绩统计图
     *
     * @param subjectInfo 相关数据
     */
    private void drawChart(ScoreRankSubjectInfo subjectInfo) {
        // The chart is built from the subject name and all of its records and drawn into the chart
        // view, which only the class layout shows.
        AAOptions aaOptions = ChartOptionsBuilder.buildClassScoreChart(subjectInfo.getSubjectName(), subjectInfo.getRecords());
        binding.chartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * 根绝数据源，修改内容
     *
     * @param subjectInfo 数据源
     */
    private void updateContent(ScoreRankSubjectInfo subjectInfo) {
        // Class layout: the chart is shown, the podium is hidden, and the outer layout is allowed
        // to scroll.
        if (analysisType.equals("groupWhole")) {
            binding.chartView.setVisibility(View.VISIBLE);
            binding.rankSpaceTitleText.setVisibility(View.GONE);
            binding.rankSpaceLayout.setVisibility(View.GONE);

            binding.scrollableLayout.setScrollable(true);

            drawChart(subjectInfo);
        } else {
            binding.chartView.setVisibility(View.GONE);
            // Student layout: the podium appears only when at least one record has grade rank 1,
            // and the outer layout is kept from scrolling.
            Map<Integer, List<ScoreRankSubjectRecord>> listMap = groupByRank(subjectInfo.getRecords());

            List<ScoreRankSubjectRecord> firstList;
            boolean isShowRankSpace = listMap.containsKey(RANK_FIRST)
                    && (firstList = listMap.get(RANK_FIRST)) != null
                    && firstList.size() > 0;

            if (isShowRankSpace) {
                // The podium heading includes the subject name.
                binding.rankSpaceTitleText.setText(getString(R.string.text_grade_rank_title, subjectInfo.getSubjectName()));
                binding.rankSpaceTitleText.setVisibility(View.VISIBLE);
                binding.rankSpaceLayout.setVisibility(View.VISIBLE);

                bindRankViews(listMap);
            } else {
                binding.rankSpaceTitleText.setVisibility(View.GONE);
                binding.rankSpaceLayout.setVisibility(View.GONE);
            }

            binding.scrollableLayout.setScrollable(false);
        }
    }

    /**
     * 设置科目名称
     *
     * @param subjectName 科目名称
     */
    private void setSubjectName(String subjectName) {
        binding.subjectText.setText(subjectName);
    }


    /**
     * 根据排名，设置相关名称
     * 有相同排名时可弹窗显示
     *
     * @param listMap     排名对应记录实体
     * @param rank        排名
     * @param layout      项目布局
     * @param nameTextView 学生名称
     * @param imageView   弹窗图标
     */
    private void bindRankItem(Map<Integer, List<ScoreRankSubjectRecord>> listMap, int rank, LinearLayout layout,
                              TextView nameTextView, TextView groupTextView, ImageView imageView) {
        // Clears any listener left over from a previously shown subject, so a place with one
        // record or none never opens the dialog.
        layout.setOnClickListener(null);
        // A place with records shows the first record's student and group names. The "more" icon
        // and the tap-to-open dialog appear only when two or more records tie. For example, two
        // students both ranked 2 show the first student's name and the icon, and tapping opens a
        // dialog titled with the second-place text that lists both.
        if (listMap.containsKey(rank)) {
            List<ScoreRankSubjectRecord> items = listMap.get(rank);
            nameTextView.setText(items.get(0).getStudentName());
            groupTextView.setText(items.get(0).getGroupName());
            groupTextView.setVisibility(View.VISIBLE);
            imageView.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
            if (items.size() > 1) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title;
                        // Any rank other than 1 or 2 gets the third-place title; bindRankViews
                        // only passes ranks 1 to 3.
                        if (rank == 1) {
                            title = getString(R.string.text_first_place);
                        } else if (rank == 2) {
                            title = getString(R.string.text_second_place);
                        } else {
                            title = getString(R.string.text_third_place);
                        }

                        showStudentDialog(title, items);
                    }
                });
            }
        } else {
            // An empty place shows the "no" text and hides the group name and icon.
            nameTextView.setText(R.string.text_no);
            groupTextView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
     }


    /**
     * 排名显示，绑定学生信息
     *
     * @param listMap 排名学生列表
     */
    private void bindRankViews(Map<Integer, List<ScoreRankSubjectRecord>> listMap) {
        // Binds the three podium slots in order; ranks missing from the map show as empty places.
        bindRankItem(listMap, RANK_FIRST, binding.firstPlaceLayout, binding.firstStudentNameText,
                binding.firstGroupNameText, binding.firstMoreIcon);
        bindRankItem(listMap, RANK_SECOND, binding.secondPlaceLayout, binding.secondStudentNameText,
                binding.secondGroupNameText, binding.secondMoreIcon);
        bindRankItem(listMap, RANK_THIRD, binding.thirdPlaceLayout, binding.thirdStudentNameText,
                binding.thirdGroupNameText, binding.thirdMoreIcon);
    }

    /**
     * 根据分析不同，设置不同提示文字
     *
     * @param subjectName 学科名称
     */
    private void updateTips(String subjectName) {
        // The tip and the score column heading differ by layout: average score for classes and
        // score for students, with the subject name in the tip.
        if (analysisType.equals("groupWhole")) {
            binding.scoreText.setText(getString(R.string.text_score_rank_group_tips, subjectName));
            binding.titleText.setText(R.string.text_avg_score);
        } else {
            binding.scoreText.setText(getString(R.string.text_score_rank_student_tips, subjectName));
            binding.titleText.setText(R.string.text_score);
        }
    }


    /**
     * 设置标题信息 根据类型  班级同学,各科成绩排名
     *
     * @param subjectName 科目名称
     */
    private void updateTitle(String subjectName) {
        if (analysisType.equals("groupWhole")) {
            // The title string is formatted with the subject name, using a different resource per
            // layout.
            String title = getString(R.string.text_score_rank_group_title, subjectName);
            binding.toolbar.setTitle(title);
        } else {
            String title = getString(R.string.text_score_rank_student_title, subjectName);
            binding.toolbar.setTitle(title);
        }
        // The toolbar is installed as the action bar again after each title change.
        setSupportActionBar(binding.toolbar);
    }
}
