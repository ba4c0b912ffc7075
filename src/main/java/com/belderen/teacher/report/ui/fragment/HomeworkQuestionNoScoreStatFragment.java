/*
 * Lists the exercises of one subject report along with their wrong-answer details, reading the
 * exercise analyses at mPosition from the shared ReportDataSource. initView reads the arguments,
 * builds the list items, labels the two headers from the first exercise's group rates, and sets up
 * the RecyclerView with a divider and a child-click handler. When mShowAll is set, every exercise
 * is shown with its children nested as level 1 sub-items. Otherwise at most five top-level
 * exercises are shown, flat. Clicking a child view in a row opens ErrorInfoStudentDialog for that
 * exercise within the current task and group.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.ui.adapter.HomeworkQuestionNoScoreStatAdapter;
import com.belderen.teacher.report.ui.dialog.ErrorInfoStudentDialog;
import com.belderen.teacher.view.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 习题得分详情 作答错误信息
 */
public class HomeworkQuestionNoScoreStatFragment extends BaseFragment {

    /**
     * 最大显示数目
     */
    private static final int MAX_SHOW_COUNT = 5;

    private static final String KEY_POSITION = "position";
    private static final String KEY_SHOW_ALL = "showAll";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_GROUP_NAME = "groupName";

    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private HomeworkQuestionNoScoreStatAdapter mAdapter;
    private int mPosition;
    private long mTaskId;
    private long mGroupId;
    private String mGroupName;

    /**
     * Starts as true, but initView always overwrites it from the arguments, where a missing key
     * gives false.
     */
    private boolean mShowAll = true;


    /**
     * Turns analyses into adapter items by setting item type, level and sub-items on the entities
     * themselves, so the objects held by the data source change in place. The list must not be
     * null, since its size is read first.
     */
    private List<MultiItemEntity> buildExerciseItems(List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity> exerciseAnalysisEntityList) {
        List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
        int size = exerciseAnalysisEntityList.size();
        // size is used only by the flat branch. For example, 8 analyses with mShowAll false give 5
        // items, and 3 analyses give 3.
        if (!mShowAll && size > MAX_SHOW_COUNT) {
            size = MAX_SHOW_COUNT;
        }

        if (mShowAll) {
            // Iterates over a copy of the list, so the source list's length and order stay
            // untouched while its elements are updated.
            Iterator<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity> it =
                    new ArrayList<>(exerciseAnalysisEntityList).iterator();
            List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity> children;
            while (it.hasNext()) {
                GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity item = it.next();
                children = item.getChildren();
                if (children == null) {
                    children = new ArrayList<>();
                }
                // Top-level rows are type 0 at level 0. setSubItems(null) clears children added by
                // an earlier build before they are added again, so rebuilding from the same shared
                // entities does not duplicate them.
                item.setItemType(0);
                item.setLevel(0);
                item.setHasChildren(item.isHasChildren());
                item.setSubItems(null);
                for (GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity itemChild : children) {
                    // Children become type 1, level 1 items with no children of their own. A null
                    // children list counts as none.
                    itemChild.setItemType(1);
                    itemChild.setLevel(1);
                    itemChild.setHasChildren(false);
                    item.addSubItem(itemChild);
                }
                multiItemEntityList.add(item);
            }
            return multiItemEntityList;
        }

        // Flat mode: the first size entries become level 0 items marked as having no children, and
        // none of their children are added.
        for (int i = 0; i < size; i++) {
            exerciseAnalysisEntityList.get(i).setItemType(0);
            exerciseAnalysisEntityList.get(i).setLevel(0);
            exerciseAnalysisEntityList.get(i).setHasChildren(false);
            multiItemEntityList.add(exerciseAnalysisEntityList.get(i));
        }
        return multiItemEntityList;
    }

    /**
     * Returns null when the data source has no subject exercises. Otherwise it builds items for
     * the subject at mPosition, which must be a valid index with a non-null analysis list.
     */
    private List<MultiItemEntity> getExerciseItems() {
        if (ReportDataSource.getInstance().getSubjectExercises() != null && ReportDataSource.getInstance().getSubjectExercises().size() > 0) {
            List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity> exerciseAnalysisEntityList =
                    ReportDataSource.getInstance().getSubjectExercises().get(mPosition).getExerciseAnalysisList();
            return buildExerciseItems(exerciseAnalysisEntityList);
        }
        return null;
    }

    /**
     * Stores the settings in the argument bundle, under the keys that initView reads back.
     */
    public static HomeworkQuestionNoScoreStatFragment newInstance(int position, long taskId, long groupId, String groupName, boolean isShowAll) {
        HomeworkQuestionNoScoreStatFragment fragment = new HomeworkQuestionNoScoreStatFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putLong(KEY_TASK_ID, taskId);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putString(KEY_GROUP_NAME, groupName);
        args.putBoolean(KEY_SHOW_ALL, isShowAll);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the wrong-answer student dialog for one exercise, scoped to this fragment's task,
     * group id and group name, as a child fragment tagged answerWrong.
     */
    private void showErrorInfoStudentDialog(long relateId) {
        ErrorInfoStudentDialog.newInstance(mTaskId, mGroupId, mGroupName, relateId)
                .show(getChildFragmentManager(), "answerWrong");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * This fragment provides no loading target view.
     */
    @Override
    public View getLoadingTargetView() {
        return null;
    }

    /**
     * Reads the arguments first, since building the items depends on mShowAll and mPosition. When
     * there are no items, the header labels keep their layout text and the adapter is still
     * created with the null or empty list.
     */
    @Override
    public void initView() {
        mPosition = getArguments().getInt(KEY_POSITION);
        mTaskId = getArguments().getLong(KEY_TASK_ID);
        mGroupId = getArguments().getLong(KEY_GROUP_ID);
        mGroupName = getArguments().getString(KEY_GROUP_NAME);
        mShowAll = getArguments().getBoolean(KEY_SHOW_ALL);
        List<MultiItemEntity> items = getExerciseItems();
        if (items != null && items.size() > 0) {
            // The item list holds only top-level analyses, so the cast holds. The first two group
            // rates name the grade and group headers; with fewer than two, both labels stay
            // unchanged.
            GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity exerciseAnalysisEntity =
                    (GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity) items.get(0);
            List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity.GroupRateEntity> groupRateEntityList =
                    exerciseAnalysisEntity.getGroupRates();
            if (groupRateEntityList != null && groupRateEntityList.size() > 1) {
                mTvGradeName.setText(groupRateEntityList.get(0).getGroupName());
                mTvGroupName.setText(groupRateEntityList.get(1).getGroupName());
            }

        }

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(null);

        // 添加分割线
        FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> hBuilder = new HorizontalDividerItemDecoration.Builder(getHostContext());
        mRecyclerView.addItemDecoration(hBuilder.color(ContextCompat.getColor(getHostContext(), R.color.divider)).build());

        mAdapter = new HomeworkQuestionNoScoreStatAdapter(items);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Handles clicks on child views of any row. The position is looked up in mAdapter, whose
        // items are all ExerciseAnalysisEntity objects, expanded children included, so the cast
        // holds and the dialog opens for that entity's id.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity entity = mAdapter.getItem(position);
                GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity exerciseAnalysisEntity =
                        (GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity) entity;
                long relateId = exerciseAnalysisEntity.getId();
                showErrorInfoStudentDialog(relateId);
            }
        });
    }


    /**
     * Inflates with attachToRoot false, so the view is returned unattached and the fragment
     * manager adds it to the container.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homework_question_no_score_stat, container, false);
    }
}
