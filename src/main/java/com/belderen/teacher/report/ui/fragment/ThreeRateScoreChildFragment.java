/*
 * Shows three-rate score statistics, either for one group across subjects or for one subject
 * across groups, as a chart above a scrollable table. The fragment is the view of a
 * ThreeRateScorePresenter. initView reads the arguments, attaches the fragment to the presenter
 * and calls loadData, which shows loading and has requestData build the parameters for the entry
 * point and the comparison type. The presenter answers through showThreeRateScores, showError or
 * showMessage; showThreeRateScores draws the chart and fills a ThreeRateScorePanelAdapter that is
 * built once per view. Group and subject selections are set from outside and read at the next
 * request.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.databinding.FragmentChildThreeRateScoreStatBinding;
import com.belderen.teacher.analysis.contract.ThreeRateScoreContract;
import com.belderen.teacher.analysis.presenter.ThreeRateScorePresenter;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.newreport.reportanalysis.entity.ThreeRateScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.request.ThreeRateScoreParam;
import com.belderen.teacher.report.chart.ChartOptionsBuilder;
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.report.ui.adapter.ThreeRateScorePanelAdapter;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：三率对比统计子页面，包括单群组多科目对比和单科目多群组对比
 */
public class ThreeRateScoreChildFragment extends BaseFragment
        implements ScrollableHelper.ScrollableContainer, ThreeRateScoreContract.ThreeRateScoreView {

    // --------------------- 打开活动相关 --------------------------------

    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_COMPARE_TYPE = "compareType";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_COMPARE_SUBJECT = "compareSubject";
    private static final String KEY_COMPARE_GROUP = "compareGroup";

    /**
     * 获取Fragment实例
     */
    public static ThreeRateScoreChildFragment newInstance(int reportType, String compareType, String examNo,
                                                          long taskId, int subjectCode) {
        // Every argument goes into the Bundle, so initView can restore it after the fragment is
        // recreated.
        ThreeRateScoreChildFragment fragment
                = new ThreeRateScoreChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putString(KEY_COMPARE_TYPE, compareType);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putInt(KEY_SUBJECT_CODE, subjectCode);
        bundle.putString(KEY_EXAM_NO, examNo);

        fragment.setArguments(bundle);
        return fragment;
    }

    private FragmentChildThreeRateScoreStatBinding binding;
    private ThreeRateScorePanelAdapter panelAdapter;
    private ThreeRateScoreContract.ThreeRateScorePresenter presenter;

    /**
     * 1 is the exam report; any other value is the task report, which always compares groups for
     * the subjectCode from the arguments.
     */
    private int reportType;
    private String compareType; // 比较的类型，compareSubject, compareGroup
    /**
     * Replaced by the setters. For compareSubject only the first group is sent; for compareGroup
     * only the first subject is sent.
     */
    private List<Long> selectedGroupList = new ArrayList<>();
    private List<Integer> selectedSubjectList = new ArrayList<>();
    private long taskId;
    private int subjectCode;
    private String examNo;
    private long userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChildThreeRateScoreStatBinding.inflate(
                inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches when the fragment is destroyed, not when its view is, so a response arriving in
        // between meets the binding check in showThreeRateScores.
        BasePresenter basePresenter = presenter;
        if (basePresenter != null) {
            basePresenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        // Dropping the adapter together with the binding makes the next result build a new adapter
        // for the new panel.
        binding = null;
        panelAdapter = null;
    }

    @Override
    public View getContentView() {
        // Both getters need binding, so they work only while the view exists.
        return binding.scrollablePanel;
    }

    @Override
    public View getScrollableView() {
        return binding.scrollablePanel.getRecyclerView();
    }

    // ----------------- 初始化 --------------------

    @Override
    public void initView() {
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            compareType = getArguments().getString(KEY_COMPARE_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
            examNo = getArguments().getString(KEY_EXAM_NO);
        }

        userId = UserSession.getInstance().getUserId();

        // Keeps an existing presenter when initView runs again for a new view, and attaches the
        // fragment to it again.
        if (presenter == null) {
            presenter = new ThreeRateScorePresenter();
        }
        presenter.attachView(this);
        // Registers this fragment as the layout's scrollable container, so the panel's
        // RecyclerView from getScrollableView acts as the inner scroller.
        binding.scrollableLayout.getHelper().setCurrentScrollableContainer(this);

        loadData();
    }

    // --------------------- 数据处理逻辑 --------------------------------

    /**
     * 显示错误界面
     */
    @Override
    public void showError(String message) {
        showErrorLayout(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through loadData, so the loading view is shown again before the
                // request.
                loadData();
            }
        });
    }

    /**
     * 显示空数据界面
     */
    @Override
    public void showMessage(String message) {
        // When the fragment is attached, the incoming text is replaced by the empty-result string;
        // getString needs an attached context, so a detached fragment keeps the presenter's
        // message.
        message = isAdded() ? getString(R.string.empty_search_result) : message;

        showErrorLayout(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * 请求数据成功
     */
    @Override
    public void showThreeRateScores(List<ThreeRateScoreInfo> entities) {
        // A response can arrive after onDestroyView; with no binding there is nothing to draw
        // into.
        if (binding == null) {
            return;
        }
        hideLoading();

        // A group comparison draws a box-plot model; any other compareType draws pass-rate
        // options.
        if (compareType.equals("compareGroup")) {
            AAChartModel aaChartModel = ChartOptionsBuilder.buildBoxPlotModel(entities);
            binding.aaChartView.aa_drawChartWithChartModel(aaChartModel);
        } else {
            AAOptions options = ChartOptionsBuilder.buildPassRateOptions(entities);
            binding.aaChartView.aa_drawChartWithChartOptions(options);
        }

        // The adapter is built once per view, with a first-column label fixed by compareType.
        // Later loads only refill it.
        if (panelAdapter != null) {
            fillPanel(panelAdapter, entities);
            binding.scrollablePanel.notifyDataSetChanged();
        } else {
            // The first-column label is the subject label for compareSubject and the class label
            // otherwise. It is fixed when the adapter is created, and compareType is only set in
            // initView.
            String headerCol = compareType.equals("compareSubject") ?
                    "科目" : "班级";
            panelAdapter = new ThreeRateScorePanelAdapter(getAttachedActivity(), headerCol);
            panelAdapter.setOnCellClickListener(new ThreeRateScorePanelAdapter.OnCellClickListener() {
                @Override
                public void onCellClick(int row, int column) {
                    // Stores the tapped cell as the selection and redraws so the adapter can
                    // highlight it.
                    panelAdapter.setSelectedRow(row);
                    panelAdapter.setSelectedColumn(column);

                    binding.scrollablePanel.notifyDataSetChanged();
                }
            });
            fillPanel(panelAdapter, entities);
            binding.scrollablePanel.setPanelAdapter(panelAdapter);
        }
    }

    /**
     * 创建一个表格项
     */
    private RowHeaderInfo createCell(String content) {
        RowHeaderInfo cell = new RowHeaderInfo();
        cell.setName(content);
        return cell;
    }

    /**
     * 填充表格数据
     */
    private void fillPanel(ThreeRateScorePanelAdapter panelAdapter, List<ThreeRateScoreInfo> entities) {
        // A null or empty result leaves the adapter's previous contents in place.
        if (entities == null || entities.size() == 0) {
            return;
        }
        // 填充左边的表头
        int rowNum = entities.size();
        List<RowHeaderInfo> rowHeaderList = new ArrayList<>();
        for (int i = 0; i < rowNum; i++) {
            RowHeaderInfo headerCell = new RowHeaderInfo();
            headerCell.setName(entities.get(i).getViewName());
            rowHeaderList.add(headerCell);
        }
        panelAdapter.setRowHeaders(rowHeaderList);

        // 顶部表头的样式都一样，直接组装就好了
        List<String> colHeaderList = new ArrayList<>();
        // There are thirteen fixed columns, and each row below adds its cells in this same order,
        // so a change here needs a matching change in the row loop.
        colHeaderList.add("应考人数");
        colHeaderList.add("实考人数");
        colHeaderList.add("最高分");
        colHeaderList.add("最低分");
        colHeaderList.add("平均分");
        colHeaderList.add("标准差");
        colHeaderList.add("优秀率");
        colHeaderList.add("良好率");
        colHeaderList.add("及格率");
        colHeaderList.add("不及格率");
        colHeaderList.add("难度");
        colHeaderList.add("区分度");
        colHeaderList.add("教师");

        panelAdapter.setColumnHeaders(colHeaderList);

        List<List<RowHeaderInfo>> cells = new ArrayList<>();

        for (int row = 0; row < rowNum; row++) {

            List<RowHeaderInfo> rowList = new ArrayList<>();

            ThreeRateScoreInfo info = entities.get(row);

            Integer totalStudent = info.getTotalStudent();
            Integer actualStudent = info.getActualStudent();

            Double maxScore = info.getMaxScore();
            Double minScore = info.getMinScore();
            Double avgScore = info.getAvgScore();
            Double sigma = info.getSigma();


            String excellentRate = info.getExcellentRate();
            String goodRate = info.getGoodRate();
            String passRate = info.getPassRate();
            String failedRate = info.getFailedRate();

            String teacherName = info.getTeacherName();

            Double difficulty = info.getDifficulty();
            Double distinction = info.getDistinction();


            // A missing value shows as "--"; counts print as integers and scores go through
            // formatScore.
            rowList.add(createCell(
                    totalStudent != null ? String.valueOf(totalStudent) : "--"
            ));
            rowList.add(createCell(
                    actualStudent != null ? String.valueOf(actualStudent) : "--"
            ));
            rowList.add(createCell(
                    maxScore != null ? ScoreUtils.formatScore(maxScore) : "--"
            ));
            rowList.add(createCell(
                    minScore != null ? ScoreUtils.formatScore(minScore) : "--"
            ));
            rowList.add(createCell(
                    avgScore != null ? ScoreUtils.formatScore(avgScore) : "--"
            ));
            rowList.add(createCell(
                    sigma != null ? ScoreUtils.formatScore(sigma) : "--"
            ));
            // The rates arrive as text and are shown as given.
            rowList.add(createCell(
                    excellentRate != null ? excellentRate : "--"
            ));
            rowList.add(createCell(
                    goodRate != null ? goodRate : "--"
            ));
            rowList.add(createCell(
                    passRate != null ? passRate : "--"
            ));
            rowList.add(createCell(
                    failedRate != null ? failedRate : "--"
            ));

            // Difficulty and discrimination are formatted with two decimal places.
            rowList.add(createCell(
                    difficulty != null ? ScoreUtils.formatDecimal(difficulty, 2) : "--"
            ));
            rowList.add(createCell(
                    distinction != null ? ScoreUtils.formatDecimal(distinction, 2) : "--"
            ));
            // The teacher cell goes last, matching the last header.
            rowList.add(createCell(
                    teacherName != null ? teacherName : "--"
            ));

            cells.add(rowList);
        }

        panelAdapter.setCells(cells);
    }

    public void loadData() {
        showLoading();
        requestData();
    }

    /**
     * 请求统计数据
     */
    public void requestData() {
        // reportType 1 is an exam report keyed by examNo; any other value is a task report keyed
        // by the task id as text.
        if (reportType == 1) {
            // 考试报表
            if (compareType.equals("compareSubject")) {
                // 单群组多科目对比
                ThreeRateScoreParam.CompareSubjectParams params
                        = new ThreeRateScoreParam.CompareSubjectParams();
                // With no group selected, the group id is left unset on the parameters.
                if (selectedGroupList.size() > 0) {
                    params.setGroupId(selectedGroupList.get(0));
                }
                params.setSubjectCodeList(selectedSubjectList);

                // Exactly one of the two parameter slots is filled; the other is passed as null.
                presenter.loadThreeRateScore(userId, examNo, params, null);
            } else {
                // 单科目多群组对比
                ThreeRateScoreParam.CompareGroupParams params
                        = new ThreeRateScoreParam.CompareGroupParams();
                if (selectedSubjectList.size() > 0) {
                    params.setSubjectCode(selectedSubjectList.get(0));
                }
                params.setGroupIdList(selectedGroupList);

                presenter.loadThreeRateScore(userId, examNo, null, params);
            }
        } else {
            // 任务报表
            ThreeRateScoreParam.CompareGroupParams params
                    = new ThreeRateScoreParam.CompareGroupParams();
            // Task reports ignore the selected subjects and use the subject from the arguments.
            params.setSubjectCode(subjectCode);
            params.setGroupIdList(selectedGroupList);

            String examIdOrTaskId = String.valueOf(taskId);
            presenter.loadThreeRateScore(userId, examIdOrTaskId, null, params);
        }
    }

    // --------------------- 对外方法 --------------------------------

    public void setSelectedGroups(List<Long> selectedGroupList) {
        // Stores the caller's list itself; loadData must be called to apply it.
        this.selectedGroupList = selectedGroupList;
    }

    public void setSelectedSubjects(List<Integer> selectedSubjectList) {
        this.selectedSubjectList = selectedSubjectList;
    }

    /**
     * The presenter is created in initView, so a presenter passed here is ignored.
     */
    @Override
    public void setPresenter(ThreeRateScoreContract.ThreeRateScorePresenter presenter) {}

}
