/*
 * Shows a table of per-question scores, either for whole groups or for individual students, inside
 * a scrollable panel. initView reads the arguments stored by newInstance, attaches the presenter
 * and calls loadData. loadData shows a loading state, and requestData chooses the request
 * parameters from reportType, analysisType and the selected group and subject lists. When results
 * arrive in showQuestionScores, it creates or reuses one of two adapters and fills its row
 * headers, column headers and cells through fillPanel or fillPanel2. Errors show an error layout
 * whose click retries loadData(null).
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.analysis.contract.QuestionScoreContract;
import com.belderen.teacher.analysis.presenter.QuestionScorePresenter;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.databinding.FragmentScrollablePanelBinding;
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionScoreEntity;
import com.belderen.teacher.report.ui.adapter.QuestionScoreScrollablePanelAdapter;
import com.belderen.teacher.report.ui.adapter.QuestionScoreScrollablePanelAdapter2;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 题得分详情－Child Fragment。</p>
 */

public class QuestionScoreChildFragment extends BaseFragment implements QuestionScoreContract.QuestionScoreView {
    /**
     * Bundle keys written by newInstance and read back in initView; both sides must use the same
     * key for each value.
     */
    private static final String reportTypeKey = "reportType";
    private static final String analysisTypeKey = "analysisType";
    private static final String examNoKey = "examNo";
    private static final String taskIdKey = "taskId";
    private static final String subjectCodeKey = "subjectCode";
    /**
     * Only groupWholeValue is compared against analysisType, in showQuestionScores and
     * requestData; any other value, including studentDetailValue, takes the student-detail branch.
     */
    public static final String groupWholeValue = "groupWhole";
    public static final String studentDetailValue = "studentDetail";

    private FragmentScrollablePanelBinding binding;

    /**
     * Created lazily in initView. It is detached in both onDestroyView and onDestroy, but set to
     * null only in onDestroy, so a recreated view reattaches the same instance.
     */
    private QuestionScoreContract.QuestionScorePresenter presenter;

    // 分析类型，groupWhole成员全局，studentDetail学生个人
    private String analysisType;
    private int reportType;
    private long taskId;
    private String examNo;

    // 选中考试的科目Code
    private int subjectCode;
    /**
     * Created on the first group-wide result and reused for later results; panelAdapter2 plays the
     * same role for the student-detail branch.
     */
    private QuestionScoreScrollablePanelAdapter panelAdapter;
    private QuestionScoreScrollablePanelAdapter2 panelAdapter2;
    private long userId;

    // 所选的班级
    private List<Long> selectedGroupList = new ArrayList<>();
    /**
     * Only the first element is used, as the subject code when reportType is not 2; if the list is
     * empty in that case, requestData sends no request.
     */
    private List<Integer> selectedSubjectList = new ArrayList<>();

    /**
     * Builds three parallel structures: row headers, column headers and a grid of cells. Column
     * headers come only from the first row's question list, while cell j of row i comes from row
     * i's j-th question, so every row must list its questions in the same order. A null or empty
     * list returns early and leaves the adapter's previous data in place.
     */
    private void fillPanel(QuestionScoreScrollablePanelAdapter adapter, List<QuestionScoreEntity
            .AnalysisResultEntity> entityList) {
        if (entityList == null || entityList.size() == 0) {
            return;
        }
        // 填充rowHeaderInfo
        int rowTotal = entityList.size();
        List<RowHeaderInfo> rowHeaderInfos = new ArrayList<>();
        for (int i = 0; i < rowTotal; i++) {
            RowHeaderInfo rowHeaderInfo = new RowHeaderInfo();
            // Missing group or student names are shown as "--" so each header cell always has
            // text.
            String rowTitle1 =
                    entityList.get(i).getGroupName();
            String rowTitle2 =
                    entityList.get(i).getStudentName();
            if (TextUtils.isEmpty(rowTitle1)) {
                rowTitle1 = "--";
            }
            rowHeaderInfo.setGroupName(rowTitle1);
            if (TextUtils.isEmpty(rowTitle2)) {
                rowTitle2 = "--";
            }
            rowHeaderInfo.setStudentName(rowTitle2);
            rowHeaderInfos.add(rowHeaderInfo);
        }
        adapter.setRowHeaderInfos(rowHeaderInfos);
        // 填充columnHeaderInfos
        // 获取第一个元素的questionResultList，包含了每一行的题目列对象
        List<QuestionScoreEntity.AnalysisResultEntity.QuestionResultEntity> questionList
                = entityList.get(0).getQuestionResultList();
        // 提出question的name和fullScore
        List<String> columnHeaderInfos = new ArrayList<>();
        int len = questionList.size();
        // Each header puts the question name and full score on two lines; for example, name "3"
        // with full score 5 becomes "3\n5分".
        for (int i = 0; i < len; i++) {
            columnHeaderInfos.add(questionList.get(i).getQuestionName()
                    + "\n" + questionList.get(i).getFullScore() + "分");
        }
        // 放置columnHeaderInfos字符串
        adapter.setColumnHeaderInfos(columnHeaderInfos);
        // 设置cellList
        List<List<RowHeaderInfo>> cellInfos = new ArrayList<>();
        List<RowHeaderInfo> cellItem;
        RowHeaderInfo rowHeaderInfo;
        for (int i = 0; i < rowTotal; i++) {
            // 获取每一行的question对象list
            questionList = entityList.get(i).getQuestionResultList();
            // 填充每一行的所有的question对象列表
            cellItem = new ArrayList<>();
            for (QuestionScoreEntity.AnalysisResultEntity.QuestionResultEntity entity : questionList) {
                rowHeaderInfo = new RowHeaderInfo();
                // A null score is shown as "--", but the rate is still set on the cell, whatever
                // the score.
                if (entity.getScore() != null) {
                    // 题得分
                    rowHeaderInfo.setContent(ScoreUtils.formatScore(entity.getScore()));
                } else {
                    rowHeaderInfo.setContent("--");
                }
                // 掌握率
                rowHeaderInfo.setScoreRate(entity.getRate());
                cellItem.add(rowHeaderInfo);
            }
            // 将所有列成员（每一个成员都是RowHeaderInfo对象）的每一行的列表放入cellInfos
            cellInfos.add(cellItem);
        }
        // 设置所有行的list
        adapter.setCellInfos(cellInfos);
    }

    /**
     * Works like fillPanel, except that it prepends two fixed columns, the school number and
     * htSchoolNo, to every row. With 3 questions, each row therefore has 5 cells, under 5 column
     * headers.
     */
    private void fillPanel2(QuestionScoreScrollablePanelAdapter2 adapter, List<QuestionScoreEntity
            .AnalysisResultEntity> entityList) {
        if (entityList == null || entityList.size() == 0) {
            return;
        }
        // 填充rowHeaderInfo
        int rowTotal = entityList.size();
        List<RowHeaderInfo> rowHeaderInfos = new ArrayList<>();
        for (int i = 0; i < rowTotal; i++) {
            RowHeaderInfo rowHeaderInfo = new RowHeaderInfo();
            String rowTitle1 =
                    entityList.get(i).getGroupName();
            String rowTitle2 =
                    entityList.get(i).getStudentName();
            if (TextUtils.isEmpty(rowTitle1)) {
                rowTitle1 = "--";
            }
            rowHeaderInfo.setGroupName(rowTitle1);
            if (TextUtils.isEmpty(rowTitle2)) {
                rowTitle2 = "--";
            }
            rowHeaderInfo.setStudentName(rowTitle2);
            rowHeaderInfos.add(rowHeaderInfo);
        }
        adapter.setRowHeaderInfos(rowHeaderInfos);
        // 填充columnHeaderInfos
        // 获取第一个元素的questionResultList，包含了每一行的题目列对象
        List<QuestionScoreEntity.AnalysisResultEntity.QuestionResultEntity> questionList
                = entityList.get(0).getQuestionResultList();
        // 提出question的name和fullScore
        List<String> columnHeaderInfos = new ArrayList<>();
        // These two labels must stay in the same order as the two leading cells added in the row
        // loop below; otherwise headers and cells would be misaligned.
        columnHeaderInfos.add("学校学号");
        columnHeaderInfos.add("会课学号");
        int len = questionList.size();
        for (int i = 0; i < len; i++) {
            columnHeaderInfos.add(questionList.get(i).getQuestionName()
                    + "\n" + questionList.get(i).getFullScore() + "分");
        }
        // 放置columnHeaderInfos字符串
        adapter.setColumnHeaderInfos(columnHeaderInfos);
        // 设置cellList
        List<List<RowHeaderInfo>> cellInfos = new ArrayList<>();
        List<RowHeaderInfo> cellItem;
        RowHeaderInfo rowHeaderInfo;
        for (int i = 0; i < rowTotal; i++) {
            cellItem = new ArrayList<>();
            // 第一列的schoolNo
            rowHeaderInfo = new RowHeaderInfo();
            // Empty school numbers become "--", matching the placeholder used for names and
            // scores.
            String schoolNo = entityList.get(i).getSchoolNo();
            if (TextUtils.isEmpty(schoolNo)) {
                schoolNo = "--";
            }
            rowHeaderInfo.setContent(schoolNo);
            cellItem.add(rowHeaderInfo);
            // 第二列的htSchoolNo
            rowHeaderInfo = new RowHeaderInfo();
            String htSchoolNo = entityList.get(i).getHtSchoolNo();
            if (TextUtils.isEmpty(htSchoolNo)) {
                htSchoolNo = "--";
            }
            rowHeaderInfo.setContent(htSchoolNo);
            cellItem.add(rowHeaderInfo);
            // 获取每一行的question对象list
            questionList = entityList.get(i).getQuestionResultList();
            // 填充每一行的所有的question对象列表
            for (QuestionScoreEntity.AnalysisResultEntity.QuestionResultEntity entity : questionList) {
                rowHeaderInfo = new RowHeaderInfo();
                if (entity.getScore() != null) {
                    // 题得分
                    rowHeaderInfo.setContent(ScoreUtils.formatScore(entity.getScore()));
                } else {
                    rowHeaderInfo.setContent("--");
                }
                // 掌握率
                rowHeaderInfo.setScoreRate(entity.getRate());
                cellItem.add(rowHeaderInfo);
            }
            // 将所有列成员（每一个成员都是RowHeaderInfo对象）的每一行的列表放入cellInfos
            cellInfos.add(cellItem);
        }
        // 设置所有行的list
        adapter.setCellInfos(cellInfos);
    }


    /**
     * Values go into the fragment's arguments Bundle rather than fields, so initView can read them
     * back after the fragment is recreated.
     */
    public static QuestionScoreChildFragment newInstance(int reportType, String analysisType, String examNo, long taskId, int subjectCode) {
        QuestionScoreChildFragment fragment = new QuestionScoreChildFragment();
        Bundle args = new Bundle();
        args.putInt(reportTypeKey, reportType);
        args.putString(analysisTypeKey, analysisType);
        args.putLong(taskIdKey, taskId);
        args.putString(examNoKey, examNo);
        args.putInt(subjectCodeKey, subjectCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Touches binding, so it must run only while the view exists, between onCreateView and
     * onDestroyView.
     */
    public void refreshExportVisibility() {
        if (AppConfigPrefs.getInstance().isHotOpen()) {
            binding.tipsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQuestionScores(List<QuestionScoreEntity.AnalysisResultEntity> list) {
        // Hides the loading indicator first, so it is cleared even when the list is empty and the
        // fill methods return early.
        hideLoading();
        if (analysisType.equals(groupWholeValue)) {
            // On later results the existing adapter is refilled and the panel is redrawn. On the
            // first result the adapter is filled before setPanelAdapter, so the panel already has
            // data when it is attached.
            if (panelAdapter != null) {
                fillPanel(panelAdapter, list);
                binding.scrollablePanel.notifyDataSetChanged();
            } else {
                panelAdapter = new QuestionScoreScrollablePanelAdapter(getHostContext());
                panelAdapter.setOnCellClickListener(new QuestionScoreScrollablePanelAdapter.OnCellClickListener() {
                    @Override
                    public void onCellClick(int row, int column) {
                        // Records the clicked row and column in the adapter, then redraws the
                        // whole panel so the selection is shown.
                        panelAdapter.setSelectedRow(row);
                        panelAdapter.setSelectedColumn(column);
                        binding.scrollablePanel.notifyDataSetChanged();
                    }
                });
                fillPanel(panelAdapter, list);
                binding.scrollablePanel.setPanelAdapter(panelAdapter);

            }
        } else {
            if (panelAdapter2 != null) {
                fillPanel2(panelAdapter2, list);
                binding.scrollablePanel.notifyDataSetChanged();
            } else {
                panelAdapter2 = new QuestionScoreScrollablePanelAdapter2(getHostContext());
                panelAdapter2.setOnCellClickListener(new QuestionScoreScrollablePanelAdapter2.OnCellClickListener() {
                    @Override
                    public void onCellClick(int row, int column) {
                        panelAdapter2.setSelectedRow(row);
                        panelAdapter2.setSelectedColumn(column);
                        binding.scrollablePanel.notifyDataSetChanged();
                    }
                });
                fillPanel2(panelAdapter2, list);
                binding.scrollablePanel.setPanelAdapter(panelAdapter2);

            }
        }
    }

    @Override
    public View getContentView() {
        return binding.scrollablePanel;
    }

    @Override
    public void showMessage(String message) {
        // While the fragment is added, the incoming message is replaced by the empty-search-result
        // string; the original message is used only when the fragment is not added.
        message = isAdded() ? getString(R.string.empty_search_result) : message;
        showErrorLayout(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(null);
            }
        });
    }

    /**
     * The argument is ignored; the presenter is always created in initView.
     */
    @Override
    public void setPresenter(QuestionScoreContract.QuestionScorePresenter presenter) {

    }


    @Override
    public void initView() {
        // Without arguments the fields keep their defaults: reportType 0, taskId 0 and a null
        // analysisType.
        if (getArguments() != null) {
            reportType = getArguments().getInt(reportTypeKey);
            analysisType = getArguments().getString(analysisTypeKey);
            taskId = getArguments().getLong(taskIdKey);
            examNo = getArguments().getString(examNoKey);
            subjectCode = getArguments().getInt(subjectCodeKey);
        }
        // The user id from the session is passed with every presenter request made in requestData.
        userId = UserSession.getInstance().getUserId();
        if (presenter == null) {
            presenter = new QuestionScorePresenter();
        }
        // The view is attached before loadData, so the request issued by loadData has a view to
        // report back to.
        presenter.attachView(this);
        loadData(null);

        refreshExportVisibility();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The view is not attached to the container here, as onCreateView requires; binding is
        // cleared in onDestroyView.
        binding = FragmentScrollablePanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter but keeps it for reuse. After binding is set to null, any method
        // that reads binding, such as refreshPanel or refreshExportVisibility, would fail if
        // called.
        super.onDestroyView();
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        binding = null;
    }

    @Override
    public void showError(String message) {
        showErrorLayout(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(null);
            }
        });
    }

    /**
     * The key is passed through unchanged to the presenter; the initial load and both retry
     * handlers pass null.
     */
    public void loadData(String key) {
        showLoading();
        requestData(key);
    }

    public void requestData(String key){
        // reportType 2 sends taskId as a string with the subject code from the arguments. Other
        // report types send examNo with the first selected subject. The boolean passed to the
        // presenter is true only for group-wide analysis.
        if(reportType == 2){
            String taskId1 = String.valueOf(taskId);
            if(analysisType.equals(groupWholeValue)){
                presenter.loadQuestionScore(userId, true,taskId1, key, subjectCode, selectedGroupList);
            }else{
                presenter.loadQuestionScore(userId, false,taskId1, key, subjectCode, selectedGroupList);
            }

        } else {
            if(selectedSubjectList.size() > 0){
                int subejcCode=selectedSubjectList.get(0);
                if(analysisType.equals(groupWholeValue)){
                    presenter.loadQuestionScore(userId, true,examNo, key, subejcCode, selectedGroupList);
                }else{
                    // In student-detail mode with a non-null key, the selected groups are replaced
                    // by a one-element list holding 0. For example, key "x" sends [0], while a
                    // null key sends selectedGroupList as it is.
                    if(key==null){
                        presenter.loadQuestionScore(userId, false,examNo, key, subejcCode, selectedGroupList);
                    }else{
                        List<Long> indexList = new ArrayList<>();
                        indexList.add((long)0);
                        presenter.loadQuestionScore(userId, false,examNo, key, subejcCode, indexList);

                    }

                }

            }

        }
    }
    /**
     * Redraws the panel from the adapter's current data without making a new request.
     */
    public void refreshPanel() {
        ScrollablePanel scrollablePanel = binding.scrollablePanel;
        if (scrollablePanel != null) {
            scrollablePanel.notifyDataSetChanged();
        }
    }
    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list
     * affect the next request.
     */
    public void setSelectedGroups(List<Long> selectedGroups){
        selectedGroupList = selectedGroups;
    }
    /**
     * Stores the caller's list by reference; requestData reads only its first element.
     */
    public void setSelectedSubjects(List<Integer> selectedSubjects){
        selectedSubjectList = selectedSubjects;
    }
}
