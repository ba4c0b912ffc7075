/*
 * Shows the three-rate comparison for an exam or task as a chart above a scrolling detail list.
 * initView reads the creation arguments, attaches a presenter, builds the list and triggers the
 * first request. requestData picks group-comparison or subject-comparison parameters from
 * reportType, compareType and the selected group and subject lists. The presenter answers through
 * showThreeRateScores, showError or showMessage. binding is cleared in onDestroyView, so late
 * callbacks must check it.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.belderen.teacher.component.prefs.UserSession;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentThreeRateScoreAnalysisChildBinding;
import com.belderen.teacher.analysis.contract.ThreeRateScoreContract;
import com.belderen.teacher.analysis.presenter.ThreeRateScorePresenter;
import com.belderen.teacher.report.chart.ChartOptionsBuilder;
import com.belderen.teacher.newreport.reportanalysis.entity.ThreeRateScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.request.ThreeRateScoreParam;
import com.belderen.teacher.newreport.reportanalysis.ui.adapter.ThreeRateScoreStatisticsAdapter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 三率值分析
 */
public class ThreeRateScoreAnalysisChildFragment extends BaseFragment implements ThreeRateScoreContract.ThreeRateScoreView {

    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_COMPARE_TYPE = "compareType";
    private static final String KEY_EXAM_NO = "examNo";

    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";

    /**
     * These are not bundle keys but the values compareType is compared with. updateTitle and
     * showThreeRateScores treat anything other than compareGroup as a subject comparison.
     * requestData treats anything other than compareSubject as a group comparison.
     */
    private static final String KEY_COMPARE_SUBJECT = "compareSubject";
    private static final String KEY_COMPARE_GROUP = "compareGroup";

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentThreeRateScoreAnalysisChildBinding binding;
    private ThreeRateScoreContract.ThreeRateScorePresenter presenter;

    /**
     * These start empty so the size checks in requestData work before any setter runs; the setters
     * store the caller's list itself, not a copy.
     */
    private List<Long> selectedGroupList = new ArrayList<>();
    private List<Integer> selectedSubjectList = new ArrayList<>();

    private long userId;
    private long taskId;
    private String examNo;
    private int reportType;
    private int subjectCode;
    private String compareType;
    private ThreeRateScoreStatisticsAdapter adapter;

    private void initRecyclerView() {
        // Tells the outer scrollable layout that the recycler view is the child whose scroll
        // position it should track.
        binding.scrollableLayout.getHelper().setCurrentScrollableContainer(binding.recyclerView);
        updateTitle();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the outer scrollable layout drives scrolling instead of the
        // list.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts without data; showThreeRateScores fills it.
        adapter = new ThreeRateScoreStatisticsAdapter(null);
        adapter.addFooterView(createFooterView());
        binding.recyclerView.setAdapter(adapter);
    }

    private void updateTitle() {
        if (compareType.equals(KEY_COMPARE_GROUP)) {
            binding.tvTitle.setText(R.string.text_group_excellent_rate_detail);
        } else {
            binding.tvTitle.setText(R.string.text_subject_excellent_rate_detail);
        }
    }

    /**
     * Only these five values travel in the arguments; the selected group and subject lists are not
     * saved and must be passed through the setters.
     */
    public static ThreeRateScoreAnalysisChildFragment newInstance(int reportType, String compareType, String examNo, long taskId, int subjectCode) {
        ThreeRateScoreAnalysisChildFragment fragment = new ThreeRateScoreAnalysisChildFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putString(KEY_COMPARE_TYPE, compareType);
        args.putLong(KEY_TASK_ID, taskId);
        args.putInt(KEY_SUBJECT_CODE, subjectCode);
        args.putString(KEY_EXAM_NO, examNo);
        fragment.setArguments(args);
        return fragment;
    }

    private View createFooterView() {
        View view = new View(getContext());
        // A blank footer 32dp tall leaves space below the last row.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getContext(), 32.0F));
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void showThreeRateScores(List<ThreeRateScoreInfo> entities) {
        // The presenter may answer after the view is gone, and without this check every binding
        // access below would fail.
        if (binding == null) {
            return;
        }
        hideLoading();
        // A group comparison draws a box plot from the model, while any other type draws pass-rate
        // options.
        if (compareType.equals(KEY_COMPARE_GROUP)) {
            AAChartModel aaChartModel = ChartOptionsBuilder.buildBoxPlotModel(entities);
            binding.chartView.aa_drawChartWithChartModel(aaChartModel);
        } else {
            AAOptions options = ChartOptionsBuilder.buildPassRateOptions(entities);
            binding.chartView.aa_drawChartWithChartOptions(options);
        }
        // This replaces the list contents and scrolls back to the top so new results start at
        // their first row.
        adapter.setNewData(entities);
        binding.recyclerView.scrollToPosition(0);
    }

    public void setSelectedGroupList(List<Long> selectedGroupList) {
        this.selectedGroupList = selectedGroupList;
    }

    public void setSelectedSubjectList(List<Integer> selectedSubjectList) {
        this.selectedSubjectList = selectedSubjectList;
    }

    @Override
    public void showError(String msg) {
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // While attached, the presenter's text is replaced by the generic empty-result string; msg
        // shows only when getString cannot be used.
        String text = isAdded() ? getString(R.string.empty_search_result) : msg;
        showEmptyView(text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
    }

    @Override
    public void setPresenter(ThreeRateScoreContract.ThreeRateScorePresenter presenter) {

    }

    @Override
    public View getStatusTargetView() {
        // Loading and empty states are drawn over the scrollable layout, not the whole fragment.
        return binding.scrollableLayout;
    }

    @Override
    public void initView() {
        // Without arguments, the fields keep their defaults, 0 and null.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            compareType = getArguments().getString(KEY_COMPARE_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
            examNo = getArguments().getString(KEY_EXAM_NO);
        }
        userId = UserSession.getInstance().getUserId();
        // An existing presenter is reused and re-attached; onDestroy nulls it, so a new one is
        // built after that.
        if (presenter == null) {
            presenter = new ThreeRateScorePresenter();
        }
        presenter.attachView(this);
        // The adapter must exist before reloadData, because its result ends in adapter.setNewData.
        initRecyclerView();
        reloadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentThreeRateScoreAnalysisChildBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy rather than onDestroyView, so it outlives view
        // recreation.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Loading is hidden before binding is cleared, while the status target view can still be
        // reached.
        hideLoading();
        binding = null;
    }

    public void reloadData() {
        showLoading();
        requestData();
    }

    public void requestData() {
        // For reportType 1 the request is keyed by examNo. For example, with compareSubject,
        // groups [7, 9] and subjects [1, 2], only group 7 is sent, along with subject list [1, 2].
        if (reportType == 1) {
            if (compareType.equals(KEY_COMPARE_SUBJECT)) {
                ThreeRateScoreParam.CompareSubjectParams compareSubjectParams = new ThreeRateScoreParam.CompareSubjectParams();
                if (selectedGroupList.size() > 0) {
                    compareSubjectParams.setGroupId(selectedGroupList.get(0));
                }
                compareSubjectParams.setSubjectCodeList(selectedSubjectList);
                presenter.loadThreeRateScore(userId, examNo, compareSubjectParams, null);
            } else {
                ThreeRateScoreParam.CompareGroupParams compareGroupParams = new ThreeRateScoreParam.CompareGroupParams();
                // A group comparison sends only the first selected subject, together with the
                // whole group list.
                if (selectedSubjectList.size() > 0) {
                    compareGroupParams.setSubjectCode(selectedSubjectList.get(0));
                }
                compareGroupParams.setGroupIdList(selectedGroupList);
                presenter.loadThreeRateScore(userId, examNo, null, compareGroupParams);
            }
        } else {
            // Other report types take the subject from the arguments and pass taskId as text in
            // the position examNo uses above.
            ThreeRateScoreParam.CompareGroupParams compareGroupParams = new ThreeRateScoreParam.CompareGroupParams();
            compareGroupParams.setSubjectCode(subjectCode);
            compareGroupParams.setGroupIdList(selectedGroupList);
            String taskIdStr = String.valueOf(taskId);
            presenter.loadThreeRateScore(userId, taskIdStr, null, compareGroupParams);
        }
    }
}
