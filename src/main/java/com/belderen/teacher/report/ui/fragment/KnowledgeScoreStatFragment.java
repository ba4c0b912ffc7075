/*
 * Shows a two-column table of knowledge points for one subject, read from the ReportDataSource
 * singleton at the index passed in the arguments: a left list of names and a right list of
 * per-group values, under a header row of group names. initView reads the arguments, builds rows
 * through getKnowledgeItems and buildItems, slices the level-one rows into pages of eight keyed
 * from 1, puts page 1 into mItems and then calls setupViews, which gives that same mItems list to
 * both adapters. Further pages are appended by LoadMoreListener and LoadMoreRunnable, which reach
 * directly into mItems, mPages, mCurrentPage, the adapters and the refresh layout. Expanding or
 * collapsing a name row is forwarded to the value adapter so both columns keep matching rows, and
 * tapping related question ids opens a question dialog.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.ui.adapter.KnowledgeNameAdapter;
import com.belderen.teacher.report.ui.adapter.KnowledgeValueAdapter;
import com.belderen.teacher.report.ui.dialog.QuestionInfoDialog;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.view.SyncHorizontalScrollView;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeScoreStatFragment extends BaseFragment implements KnowledgeNameAdapter.ExpandListener,
        KnowledgeValueAdapter.OnRelateIdsClickListener {
    private static final String ARG_POSITION = "position";
    private static final String ARG_SHOW_ALL = "showAll";
    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_GROUP_ID = "groupId";
    /**
     * Number of level-one rows per page; rows nested under them are not counted, because
     * buildItems returns only level-one entries.
     */
    private static final int PAGE_SIZE = 8;

    /**
     * Cap on level-one rows when mShowAll is false; since it is below PAGE_SIZE, that mode always
     * fits on a single page.
     */
    private static final int MAX_LEVEL_ONE_ITEMS = 5;
    @BindView(R.id.tv_content)
    TextView mTvEmpty;
    @BindView(R.id.ll_title_container)
    LinearLayout mLlTitleContainer;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.right_title_ll)
    LinearLayout mRightTitleLl;
    @BindView(R.id.left_recycler_view)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.right_recycler_view)
    RecyclerView mRightRecyclerView;
    @BindView(R.id.title_horizontal_scroll_view)
    SyncHorizontalScrollView mTitleHorizontalScrollView;
    @BindView(R.id.content_horizontal_scroll_view)
    SyncHorizontalScrollView mContentHorizontalScrollView;

    /**
     * Rows currently shown; the same list object is handed to both adapters, so appending here and
     * notifying both keeps the two columns aligned.
     */
    List<MultiItemEntity> mItems;
    /**
     * Maps a page number, starting at 1, to a subList view of the built rows.
     */
    SparseArray<List<MultiItemEntity>> mPages;
    KnowledgeNameAdapter mNameAdapter;
    KnowledgeValueAdapter mValueAdapter;
    private int mPosition;
    private long mTaskId;
    private long mGroupId;
    private boolean mShowAll = true;
    /**
     * Highest page already appended to mItems; LoadMoreListener increments it before the delayed
     * append reads it.
     */
    int mCurrentPage = 1;


    /**
     * Builds a fragment without task or group ids; initView then reads both as 0 from the Bundle,
     * so the value adapter gets no related-ids click listener.
     */
    public static KnowledgeScoreStatFragment newInstanceForPosition(int position, boolean showAll) {
        KnowledgeScoreStatFragment fragment = new KnowledgeScoreStatFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putBoolean(ARG_SHOW_ALL, showAll);
        fragment.setArguments(args);
        return fragment;
    }

    public static KnowledgeScoreStatFragment newInstance(int position, long taskId, long groupId, boolean showAll) {
        KnowledgeScoreStatFragment fragment = new KnowledgeScoreStatFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putLong(ARG_TASK_ID, taskId);
        args.putLong(ARG_GROUP_ID, groupId);
        args.putBoolean(ARG_SHOW_ALL, showAll);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the question dialog for the clicked ids, tagged with the current task and group; it is
     * shown through the child fragment manager so it belongs to this fragment.
     */
    private void showQuestionInfo(List<Long> questionIds) {
        QuestionInfoDialog questionDlg = QuestionInfoDialog.newInstance("knowledge",
                mTaskId, mGroupId, questionIds);
        questionDlg.show(getChildFragmentManager(), "questionInfo");
    }


    /**
     * Turns the raw level-one list into adapter rows, setting item type 3, 4 or 5 and level 0, 1
     * or 2 by depth. With mShowAll, every level-one entry is returned with its level-two entries
     * as sub items and their level-three entries under those; otherwise only the first five
     * level-one entries are returned, marked as having no children so they cannot expand. The
     * entities come from the shared data source and are changed in place.
     */
    private List<MultiItemEntity> buildItems(List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity>
                                                     knowledgePointList) {
        List<MultiItemEntity> resultList = new ArrayList<>();
        int itemSize = knowledgePointList.size();
        if (mShowAll) {
            for (GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity levelOne : knowledgePointList) {
                List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity> levelTwoList;
                // A null children list is treated as empty, so hasChildren ends up false.
                if (levelOne.getChildren() != null) {
                    levelTwoList = new ArrayList<>(levelOne.getChildren());
                } else {
                    levelTwoList = new ArrayList<>();
                }
                //一级
                levelOne.setItemType(3);
                levelOne.setLevel(0);
                levelOne.setHasChildren(levelTwoList.size() > 0);
                // Sub items are cleared first, so the level-two entries added below start from an
                // empty child list rather than whatever the shared entity already held.
                levelOne.setSubItems(null);
                //二级
                for (GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity levelTwo : levelTwoList) {
                    List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity> levelThreeList;
                    if (levelTwo.getChildren() != null) {
                        levelThreeList = new ArrayList<>(levelTwo.getChildren());
                    } else {
                        levelThreeList = new ArrayList<>();
                    }
                    levelTwo.setItemType(4);
                    levelTwo.setLevel(1);
                    levelTwo.setHasChildren(levelThreeList.size() > 0);
                    levelTwo.setSubItems(null);
                    levelOne.addSubItem(levelTwo);

                    //三级
                    for (GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity levelThree : levelThreeList) {
                        levelThree.setItemType(5);
                        levelThree.setLevel(2);
                        levelThree.setHasChildren(false);
                        levelTwo.addSubItem(levelThree);
                    }
                }
                resultList.add(levelOne);
            }
        } else {
            // For example, eight entries become five rows, while a list of three stays at three.
            if (itemSize > MAX_LEVEL_ONE_ITEMS) {
                itemSize = MAX_LEVEL_ONE_ITEMS;
            }
            for (int i = 0; i < itemSize; i++) {
                //一级
                knowledgePointList.get(i).setItemType(3);
                knowledgePointList.get(i).setLevel(0);
                knowledgePointList.get(i).setHasChildren(false);
                resultList.add(knowledgePointList.get(i));
            }
        }
        return resultList;
    }

    /**
     * Returns null when the data source has no subjects or the chosen subject has a null knowledge
     * point list; initView shows the empty state for null and for an empty result alike.
     */
    private List<MultiItemEntity> getKnowledgeItems() {
        if (ReportDataSource.getInstance().getSubjectKnowledgePoints() != null
                && ReportDataSource.getInstance().getSubjectKnowledgePoints().size() > 0) {
            List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity> knowledgePointList =
                    ReportDataSource.getInstance().getSubjectKnowledgePoints().get(mPosition).getKnowledgePoints();
            if (knowledgePointList != null) {
                return buildItems(knowledgePointList);
            }
        }
        return null;
    }

    /**
     * Header data comes from the group rates of the chosen subject's first knowledge point; the
     * result is null when there are no subjects or that subject has no knowledge points.
     */
    private List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity.GroupRateEntity>
    getGroupRates2() {
        if (ReportDataSource.getInstance().getSubjectKnowledgePoints().size() > 0
                && ReportDataSource.getInstance().getSubjectKnowledgePoints().get(mPosition).getKnowledgePoints().size() > 0) {
            return ReportDataSource.getInstance().getSubjectKnowledgePoints().get(mPosition).getKnowledgePoints().get(0).getGroupRates();
        }
        return null;
    }

    /**
     * Wires the two recycler views, their adapters and the header row; it runs only after mItems
     * already holds the first page, because both adapters are built on that list.
     */
    private void setupViews() {
        mTvEmpty.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.VISIBLE);
        LinearLayoutManager leftLayoutManager = new WrapContentLinearLayoutManager(getHostContext(),
                LinearLayoutManager.VERTICAL, false);
        leftLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLeftRecyclerView.setLayoutManager(leftLayoutManager);
        mLeftRecyclerView.setItemAnimator(null);
        HorizontalDividerItemDecoration.Builder builderName =
                new HorizontalDividerItemDecoration.Builder(getHostContext());
        mLeftRecyclerView.addItemDecoration(builderName
                .color(ContextCompat.getColor(getHostContext(), R.color.divider)).build());
        mNameAdapter = new KnowledgeNameAdapter(mItems);
        mNameAdapter.setShowAll(mShowAll);
        mNameAdapter.setExpandListener(this);
        mLeftRecyclerView.setAdapter(mNameAdapter);

        LinearLayoutManager rightLayoutManager = new WrapContentLinearLayoutManager(getHostContext(),
                LinearLayoutManager.VERTICAL, false);
        rightLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRightRecyclerView.setLayoutManager(rightLayoutManager);
        mRightRecyclerView.setItemAnimator(null);
        // The same builder is reused, so the color is set again before building the right column's
        // divider.
        mRightRecyclerView.addItemDecoration(builderName
                .color(ContextCompat.getColor(getHostContext(), R.color.divider))
                .build());
        // Value cells react to related-id taps only when a positive task id was passed.
        boolean isHasTaskId = mTaskId > 0L;
        mValueAdapter = new KnowledgeValueAdapter(isHasTaskId, mItems);
        if (isHasTaskId) {
            mValueAdapter.setListener(this);
        }
        mRightRecyclerView.setAdapter(mValueAdapter);

        List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity.GroupRateEntity> groupRateList
                = getGroupRates2();
        if (groupRateList != null) {
            boolean fixedWidth;
            String groupName;
            int groupSize = groupRateList.size();
            // Three or more groups get a fixed 182 dp column each and the header scrolls sideways;
            // fewer groups split the screen width that is left after 216 dp.
            if (groupSize >= 3) {
                fixedWidth = true;
            } else {
                fixedWidth = false;
            }
            // Old headers are removed so that a repeated call does not duplicate them.
            mRightTitleLl.removeAllViews();
            for (GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity.GroupRateEntity groupR :
                    groupRateList) {
                // Each group header is preceded by a vertical divider that is 1 dp wide and uses
                // the divider color.
                View verLine = new View(getHostContext());
                LinearLayout.LayoutParams lineParams = new
                        LinearLayout.LayoutParams(DensityUtils.dp2px(getHostContext(), 1f),
                        ViewGroup.LayoutParams.MATCH_PARENT);
                verLine.setLayoutParams(lineParams);
                verLine.setBackgroundColor(ContextCompat.getColor(getHostContext(), R.color.divider));
                View titleContainer = LayoutInflater.from(getHostContext()).inflate(R.layout.item_knowledge_score_stat_title, null);
                // Example: on a 1080 px wide screen where 216 dp converts to 648 px, two groups
                // get (1080 - 648) / 2 = 216 px each. An empty group list never reaches this
                // division, because the loop body does not run.
                if (!fixedWidth) {
                    // fewer than three groups share the remaining screen width
                    int layoutWidth = (DensityUtils.getScreenWidth(getHostContext()) -
                            DensityUtils.dp2px(getHostContext(), 216f)) / groupSize;
                    LinearLayout.LayoutParams layoutParams = new
                            LinearLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    titleContainer.setLayoutParams(layoutParams);
                } else {
                    int layoutWidth = DensityUtils.dp2px(getHostContext(), 182f);
                    LinearLayout.LayoutParams layoutParams = new
                            LinearLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    titleContainer.setLayoutParams(layoutParams);
                }
                TextView title = titleContainer.findViewById(R.id.tv_title);
                groupName = groupR.getGroupName();
                title.setText(groupName);
                mRightTitleLl.addView(verLine);
                mRightTitleLl.addView(titleContainer);
            }
        }
        // Each horizontal scroll view is given the other, which links the header row and the value
        // grid for sideways scrolling.
        mTitleHorizontalScrollView.setScrollView(mContentHorizontalScrollView);
        mContentHorizontalScrollView.setScrollView(mTitleHorizontalScrollView);
        // Nested scrolling is turned off on both lists so that the enclosing NestedScrollView
        // scrolls both columns vertically together.
        mLeftRecyclerView.setNestedScrollingEnabled(false);
        mRightRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onRelateIdsClick(List<Long> questionIds) {
        showQuestionInfo(questionIds);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * Name rows report expand and collapse by position; the value adapter mirrors each change so
     * the right column keeps the same rows as the left.
     */
    @Override
    public void onCollapsed(int pos) {
        mValueAdapter.collapse(pos);
    }

    @Override
    public void onExpanded(int pos) {
        mValueAdapter.expand(pos);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_knowledge_stat, container, false);
    }

    public View getStatusTargetView() {
        return null;
    }

    /**
     * Reads the arguments, builds the rows, and then either pages them into the table or shows the
     * empty text. Paging example: 19 level-one rows give remain 3 and totalPage 2 + 1 = 3, so
     * pages 1, 2 and 3 cover rows 0-7, 8-15 and 16-18.
     */
    @Override
    public void initView() {
        mPosition = getArguments().getInt(ARG_POSITION);
        mTaskId = getArguments().getLong(ARG_TASK_ID);
        mGroupId = getArguments().getLong(ARG_GROUP_ID);
        mShowAll = getArguments().getBoolean(ARG_SHOW_ALL);
        if (!mShowAll) {
            // Summary mode holds at most five rows, so pulling past the end is turned off.
            mRefreshLayout.setEnableOverScrollDrag(false);
        }
        mPages = new SparseArray<>();
        mItems = new ArrayList<>();
        List<MultiItemEntity> knowledgeItems = getKnowledgeItems();
        if (knowledgeItems != null && knowledgeItems.size() != 0) {
            mTvEmpty.setVisibility(View.GONE);
            mLlTitleContainer.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            int itemSize = knowledgeItems.size();
            int remain = itemSize % PAGE_SIZE;
            int totalPage = itemSize / PAGE_SIZE;
            if (remain != 0) {
                totalPage++;
            }
            for (int i = 0; i < totalPage; i++) {
                // Only a short last page ends at itemSize; when the count divides evenly, every
                // page ends at (i + 1) * PAGE_SIZE.
                if (i == (totalPage - 1) && remain != 0) {
                    mPages.put(i + 1, knowledgeItems.subList(i * (PAGE_SIZE), itemSize));
                } else {
                    mPages.put(i + 1, knowledgeItems.subList(i * (PAGE_SIZE), (i + 1) * PAGE_SIZE));
                }
            }
            // Only page 1 is shown at first; later pages are added by LoadMoreRunnable.
            mItems.addAll(mPages.get(mCurrentPage));
            setupViews();
            // Load more stays on only while pages remain beyond the current one.
            if (totalPage > mCurrentPage) {
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
            // Pull-to-refresh is off, so the layout serves only for loading further pages.
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableAutoLoadMore(true);
            // The listener gets totalPage so that the delayed append can decide whether to keep
            // load more on.
            mRefreshLayout.setOnLoadMoreListener(new LoadMoreListener(this, totalPage));
        } else {
            // Empty state: the table parts are hidden and the message text is shown in their
            // place.
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setText(R.string.text_knowledge_empty);
            mLlTitleContainer.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

}
