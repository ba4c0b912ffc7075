/*
 * Shows score rates per question type for one subject as a scrollable table, with question types
 * as rows and groups as columns. initView reads the arguments, and getDisplayTypes picks that
 * subject's types from the shared ReportDataSource singleton by position, keeping only the first
 * five when showAll is false. fillPanel copies the type list, the group header names and one rate
 * list per row into QuestionTypeScoreAdapter before the adapter is set on the panel. If the data
 * source holds no subjects, nothing is bound. When taskId is positive, the adapter reports clicks
 * on related questions through onRelateClick, which opens a QuestionInfoDialog.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.ui.adapter.QuestionTypeScoreAdapter;
import com.belderen.teacher.report.ui.dialog.QuestionInfoDialog;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

/**
 * 题型得分统计，使用ScrollablePanel展示
 */
public class NewQuestionTypeScoreStatFragment extends BaseFragment implements QuestionTypeScoreAdapter.OnRelateClickListener {

    @BindView(R.id.scrollable_panel)
    ScrollablePanel mScrollablePanel;

    /**
     * Created only in initView and only when there are types to show, so it stays null for an
     * empty subject.
     */
    private QuestionTypeScoreAdapter scrollAdapter;
    /**
     * 科目题型数据索引
     */
    private int position;

    /**
     * 任务Id
     */
    private long taskId;
    /**
     * 分组Id
     */
    private long groupId;


    /**
     * 是否展示所有题型，默认展示所有；如果当前题型大于5个，且不需要展示所有题型，则只展示前5个
     */
    private boolean showAll = true;

    /**
     * Argument keys shared by both newInstance overloads and initView; a key that was never put
     * reads back as 0 or false.
     */
    private static final String KEY_POSITION = "position";
    private static final String KEY_SHOW_ALL = "showAll";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_GROUP_ID = "groupId";
    /**
     * Row cap used when showAll is false: a subject with 8 types shows types 0 to 4, while one
     * with exactly 5 shows all 5 because the check needs more than 5.
     */
    private static final int MAX_VISIBLE_TYPES = 5;

    /**
     * 填充表格数据
     *
     * @param adapter 适配器
     * @param entities 题型列表，每个题型包含各分组的得分率
     */
    private void fillPanel(QuestionTypeScoreAdapter adapter, List<GradeExamReportEntity.SubjectExerciseTypeEntity.TypeEntity> entities) {
        // A null or empty list returns before any setter runs, leaving the adapter without types,
        // headers or rates.
        if (entities == null || entities.size() == 0) {
            return;
        }
        /**
         * 行数，即题型数量
         */
        int rowCount = entities.size();
        //左侧列表为题型
        adapter.setTypes(entities);
        //表头为各分组名称，取自第一个题型
        List<String> groupNames = new ArrayList<>();
        // The column count and header names come from the first type only; every later type needs
        // at least this many group rates or get(j) throws IndexOutOfBoundsException, and any extra
        // entries are ignored.
        int attributeCount = entities.get(0).getGroupRates().size();
        for (int i = 0; i < attributeCount; i++) {
            groupNames.add(entities.get(0).getGroupRates().get(i).getGroupName());
        }
        adapter.setGroupNames(groupNames);
        adapter.setGroupCount(attributeCount);
        //每个题型在各分组的得分率
        List<List<GradeExamReportEntity.SubjectExerciseTypeEntity.TypeEntity.GroupRateEntity>> rates = new ArrayList<>();
        // Builds a rows-by-columns grid in type order, e.g. 4 types with 3 groups give 4 inner
        // lists of 3 rates, so row i matches entry i passed to setTypes.
        for (int i = 0; i < rowCount; i++) {
            List<GradeExamReportEntity.SubjectExerciseTypeEntity.TypeEntity.GroupRateEntity> currentChildAttributes = new ArrayList<>();
            for (int j = 0; j < attributeCount; j++) {
                currentChildAttributes.add(entities.get(i).getGroupRates().get(j));
            }
            rates.add(currentChildAttributes);
        }
        adapter.setRates(rates);
    }

    /**
     * Returns null when the data source has no subjects, the truncated copy when showAll is false
     * and there are more than five types, and otherwise the list returned by getTypes().
     */
    private List<GradeExamReportEntity.SubjectExerciseTypeEntity.TypeEntity> getDisplayTypes() {
        if (ReportDataSource.getInstance().getSubjectExerciseTypes() == null || ReportDataSource.getInstance().getSubjectExerciseTypes().size() <= 0) {
            return null;
        }
        List<GradeExamReportEntity.SubjectExerciseTypeEntity.TypeEntity> typeEntityList = new ArrayList<>();
        // position comes from the arguments and must be a valid index into the subject list, or
        // get throws.
        List<GradeExamReportEntity.SubjectExerciseTypeEntity.TypeEntity> originTypeEntities = ReportDataSource.getInstance().getSubjectExerciseTypes().get(position).getTypes();
        int count = originTypeEntities.size();
        //如果超过5个题型，且不能全部展示
        if (!showAll && count > MAX_VISIBLE_TYPES) {
            for (int i = 0; i < MAX_VISIBLE_TYPES; i++) {
                typeEntityList.add(originTypeEntities.get(i));
            }
            return typeEntityList;
        } else {
            return originTypeEntities;
        }
    }

    /**
     * A positive taskId here later turns on the related-question clicks in initView.
     */
    public static NewQuestionTypeScoreStatFragment newInstance(int position, long taskId, long groupId, boolean showAll) {
        NewQuestionTypeScoreStatFragment fragment = new NewQuestionTypeScoreStatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putLong(KEY_GROUP_ID, groupId);
        bundle.putBoolean(KEY_SHOW_ALL, showAll);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores no task or group id, so initView reads 0 for both and the adapter is built without
     * related-question clicks.
     */
    public static NewQuestionTypeScoreStatFragment newInstance(int position, boolean showAll) {
        NewQuestionTypeScoreStatFragment fragment = new NewQuestionTypeScoreStatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putBoolean(KEY_SHOW_ALL, showAll);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The dialog receives the task and group ids read from the arguments together with the clicked
     * sub-question ids, and it is shown on the child fragment manager.
     */
    private void showQuestionInfo(List<Long> subQuestionIds) {
        QuestionInfoDialog.newInstance("questionType", taskId, groupId, subQuestionIds)
                .show(getChildFragmentManager(), "questionInfo");
    }

    /**
     * Reached only when taskId > 0, because that is the only case in which initView registers this
     * listener.
     */
    @Override
    public void onRelateClick(List<Long> subQuestionIds) {
        showQuestionInfo(subQuestionIds);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_question_type_stat, container, false);
    }

    @Override
    public void initView() {
        // These fields must be set before getDisplayTypes runs, because it reads position and
        // showAll. The arguments always exist when the fragment is made through newInstance.
        position = getArguments().getInt(KEY_POSITION);
        showAll = getArguments().getBoolean(KEY_SHOW_ALL);
        taskId = getArguments().getLong(KEY_TASK_ID);
        groupId = getArguments().getLong(KEY_GROUP_ID);
        List<GradeExamReportEntity.SubjectExerciseTypeEntity.TypeEntity> displayTypes = getDisplayTypes();
        if (displayTypes != null && displayTypes.size() > 0) {
            mScrollablePanel.setRecyclerViewNestedScrollingEnabled(false);
            boolean showQuestionIds = (taskId > 0);
            scrollAdapter = new QuestionTypeScoreAdapter(showQuestionIds);
            if (showQuestionIds) {
                scrollAdapter.setOnRelateClickListener(this);
            }
            // Filled before setPanelAdapter, so the panel sees the complete data on its first
            // bind.
            fillPanel(scrollAdapter, displayTypes);
            mScrollablePanel.setPanelAdapter(scrollAdapter);
        }
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }
}
