/*
 * Shows a paged list of exercises that a teacher picks from, filtered by difficulty and exercise
 * type, with pull-to-refresh and scroll-to-load-more. onCreate reads the intent extras and builds
 * the presenter, and initData asks it for exercise types; onTypesResult then builds both filter
 * popups and starts the first refresh. The presenter answers through onRefreshResult and
 * onLoadMoreResult, and both feed handleExerciseList, which rebuilds the adapter data and the
 * paging state. The refreshing and loadingMore flags keep at most one request in flight, since
 * each entry point checks both and the result callbacks clear them. The selected count is read
 * from the shared HandOutOrderedDataSource, and a HandOutChangedEvent only marks the list for a
 * redraw on the next onResume.
 */
package com.belderen.teacher.homework.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.component.LoadMoreHelper;
import com.belderen.teacher.homework.contract.ExerciseListContract;
import com.belderen.teacher.homework.presenter.ExerciseListPresenterImpl;
import com.belderen.teacher.homework.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.entity.ExerciseEntity;
import com.belderen.teacher.homework.entity.ExerciseListEntity;
import com.belderen.teacher.homework.entity.ExerciseTypeEntity;
import com.belderen.teacher.homework.event.HandOutChangedEvent;
import com.belderen.teacher.homework.ui.adapter.SelectExerciseAdapter;
import com.belderen.teacher.view.popupwindow.FilterItem;
import com.belderen.teacher.view.popupwindow.FilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SelectExerciseActivity extends BaseActivity2 implements SwipeRefreshLayout
        .OnRefreshListener, LoadMoreHelper.LoadMoreListener, ExerciseListContract.ExerciseListView,
        SelectExerciseAdapter.OnExerciseActionListener {

    /**
     * Intent extra keys read in onCreate; a missing select id defaults to 0 and missing knowledge
     * ids give a null array.
     */
    public static final String EXTRA_SELECT_ID = "select_id";
    public static final String EXTRA_KNOWLEDGE_IDS = "knowledgeIds";
    public static final String EXTRA_TYPE = "type";

    /**
     * Values of EXTRA_TYPE, which is passed unchanged to the presenter; TYPE_NORMAL is the default
     * when the extra is absent.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ORDERED = 1;
    public static final int TYPE_RANDOM = 2;

    /**
     * Used only in handleExerciseList to decide whether another page remains.
     */
    private static final int PAGE_SIZE = 30;

    @BindView(R.id.tv_select_exercise_by_difficult)
    TextView mTvSelectExerciseByDifficult;
    @BindView(R.id.tv_select_exercise_by_type)
    TextView mTvSelectExerciseByType;

    @BindView(R.id.rv_exercise_list)
    RecyclerView mRvExerciseList;
    @BindView(R.id.srl_exercise_list)
    SwipeRefreshLayout mSrlExerciseList;
    @BindView(R.id.ll_footer)
    LinearLayout mLlFooter;
    @BindView(R.id.iv_select_exercise_by_difficult_arrow)
    ImageView mIvSelectExerciseByDifficultArrow;
    @BindView(R.id.iv_select_exercise_by_type_arrow)
    ImageView mIvSelectExerciseByTypeArrow;
    @BindView(R.id.tv_selected_exercise)
    TextView mTvSelectedExercise;
    @BindView(R.id.ll_tab_container)
    LinearLayout mLlTabContainer;

    private int exerciseType;// 选题页面类型
    private long selectId;
    private long[] knowledgeIds;// 选中的知识点的id
    /**
     * Read from the "arg_edu_stage_id" extra (default 0), passed to the presenter and the type
     * request, and forwarded when opening the ordered list.
     */
    private int eduStageId;

    /**
     * Stays null until the types arrive and initDifficultyPopup runs; the difficulty click handler
     * checks this before showing the popup.
     */
    private List<FilterItem> difficultyItems;
    private FilterPopupWindow difficultyPopup;// 难度筛选弹窗
    private int difficultyIndex;// 难度筛选的index
    private List<ExerciseTypeEntity> exerciseTypes;// 题型列表
    private FilterPopupWindow typeFilterPopup;// 题型筛选弹窗
    /**
     * 0 means all types: it is set to 0 when popup position 0 is chosen and on initialization.
     */
    private long typeId;// 题型的id
    private int difficultyPosition;// 难度筛选对应的popup的选中项索引位置
    private int typePosition;// 题型筛选对应的popup的选中项索引位置

    /**
     * Holds the page number last reported by the server, starting at 1; it is passed as is to
     * loadMoreExercises.
     */
    private int pageNum;
    private List<ExerciseEntity> exercises;// 数据源 题目列表
    private SelectExerciseAdapter adapter;
    private LoadMoreHelper loadMoreHelper;
    private ExerciseListContract.ExerciseListPresenter presenter;

    /**
     * At most one of these is true at a time, because every request path checks both before
     * starting.
     */
    private boolean refreshing;
    private boolean loadingMore;
    private boolean hasMore;// 标识是否有更多数据
    private boolean needRefresh;// 标识是否要刷新列表的表识


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exercise);
        // Registration is matched by unregister in onDestroy; while registered,
        // HandOutChangedEvent reaches onChangedEvent.
        EventBusManager.getInstance().register(this);
        knowledgeIds = this.getIntent().getLongArrayExtra(EXTRA_KNOWLEDGE_IDS);
        selectId = this.getIntent().getLongExtra(EXTRA_SELECT_ID, 0L);
        exerciseType = this.getIntent().getIntExtra(EXTRA_TYPE, TYPE_NORMAL);
        eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);

        // The presenter must exist before initData, which immediately calls requestExerciseTypes.
        presenter = new ExerciseListPresenterImpl(exerciseType, eduStageId);
        presenter.attachView(this);

        // Created before any request, because the result callbacks read exercises.size() even on
        // failure.
        exercises = new ArrayList<>();
        pageNum = 1;
        initViews();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume because the shared selection may have changed in a screen launched
        // from here.
        updateSelectedCount();
        // Only redraws the current rows; no new request is made.
        if (needRefresh) {
            adapter.notifyDataSetChanged();
            needRefresh = false;
        }
    }

    private void initViews() {
        adapter = new SelectExerciseAdapter(this);
        mSrlExerciseList.setOnRefreshListener(this);
        mRvExerciseList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvExerciseList.setLayoutManager(layoutManager);
        mRvExerciseList.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnExerciseActionListener(this);
        mRvExerciseList.setAdapter(adapter);
        // The helper watches scrolling and calls onLoadMore, consulting isLoadingMore,
        // isRefreshing and hasMoreData.
        loadMoreHelper = new LoadMoreHelper(this);
        loadMoreHelper.attachToRecyclerView(mRvExerciseList);

        // Hidden until the first list result arrives; both result callbacks make it visible again.
        mLlTabContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Undoes attachView and register from onCreate.
        presenter.detachView();
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();

    }

    /**
     * Left empty because the presenter is created and attached directly in onCreate.
     */
    @Override
    public void setPresenter(ExerciseListContract.ExerciseListPresenter pPresenter) {

    }

    @Override
    public View getRefreshView() {
        return mSrlExerciseList;
    }

    @OnClick({R.id.ll_select_exercise_by_difficult, R.id.ll_select_exercise_by_type, R.id
            .tv_selected_exercise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_exercise_by_difficult:// 难度筛选
                // Ignored while a request is in flight or before the types have loaded (popup
                // still null). The arrow turns up on show, and the dismiss listener turns it back
                // down.
                if (!refreshing && !loadingMore && difficultyPopup != null && difficultyItems != null
                        && difficultyItems.size() > 0) {
                    if (difficultyPopup.isShowing()) {// 显示则隐藏
                        difficultyPopup.dismiss();
                    } else {// 隐藏则显示
                        difficultyPopup.show(mLlTabContainer, difficultyPosition);
                        mIvSelectExerciseByDifficultArrow.setImageResource(R.drawable
                                .ic_arrow_blue_up);
                    }
                }
                break;
            case R.id.ll_select_exercise_by_type: // 题型筛选
                // Same guard as the difficulty filter, using the type popup and list.
                if (!refreshing && !loadingMore && typeFilterPopup != null && exerciseTypes != null &&
                        exerciseTypes.size() > 0) {
                    if (typeFilterPopup.isShowing()) {// 显示则隐藏
                        typeFilterPopup.dismiss();
                    } else {// 隐藏则显示
                        typeFilterPopup.show(mLlTabContainer, typePosition);
                        mIvSelectExerciseByTypeArrow.setImageResource(R.drawable.ic_arrow_blue_up);
                    }

                }
                break;
            case R.id.tv_selected_exercise: // 已选题目
                // Opens the ordered list only when at least one exercise is selected, passing type
                // 1 and the stage id.
                if (HandOutOrderedDataSource.getInstance().getExerciseCount() > 0) {
                    Bundle argument = new Bundle();
                    argument.putInt("arg_type", 1);
                    argument.putInt("arg_edu_stage_id", eduStageId);
                    launchActivity(OrderedExerciseListActivity.class, argument);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null exercise at this position is ignored and nothing is opened.
        ExerciseEntity exercise = adapter.getExercise(position);
        if (exercise != null) {
            Bundle argument = new Bundle();
            argument.putSerializable("arg_exercise", exercise);
            launchActivity(ExercisePreviewActivity.class, argument);
        }
    }

    @Override
    public void onItemChecked(int position, boolean isChecked) {
        // The count is reread from the shared data source rather than derived from position or
        // isChecked.
        updateSelectedCount();
    }

    @Subscribe
    public void onChangedEvent(HandOutChangedEvent event) {
        // Only sets a flag; the adapter is redrawn in the next onResume, so events received in the
        // background cost nothing until the user returns.
        needRefresh = true;
    }

    @Override
    public void onRefresh() {
        // A pull made during any request is ignored, so the spinner is not restarted.
        if (!refreshing && !loadingMore) {
            refreshing = true;
            mSrlExerciseList.setRefreshing(true);
            requestExercises(true);
        }
    }

    @Override
    public void onLoadMore() {
        // hasMore is false until the first page has been handled, so loading more never starts
        // before a refresh completes.
        if (!refreshing && !loadingMore && hasMore) {
            loadingMore = true;
            mLlFooter.setVisibility(View.VISIBLE);
            requestExercises(false);
        }
    }

    @Override
    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean hasMoreData() {
        return hasMore;

    }

    @Override
    public void setRefreshEnabled(boolean pEnabled) {
        if (mSrlExerciseList != null) {
            mSrlExerciseList.setEnabled(pEnabled);
        }
    }

    /**
     * 停止刷新
     */
    private void stopRefreshing() {
        // The flag is cleared even if the view is already gone, so a later request is not blocked.
        refreshing = false;
        if (mSrlExerciseList != null) {
            mSrlExerciseList.setRefreshing(false);
        }
    }

    /**
     * 停止加载更多
     */
    private void stopLoadingMore() {
        loadingMore = false;
        if (mLlFooter != null) {
            mLlFooter.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The loading page stays until the first list result calls hideLoading; if the type
        // request fails, a status view replaces it instead.
        showLoading();// 显示加载页面

        presenter.requestExerciseTypes(eduStageId);
    }

    /**
     * 初始化筛选弹窗  并设定筛选条件为"全部题型"
     */
    private void initTypePopup(List<ExerciseTypeEntity> pExerciseTypes) {
        // Built first because the end of this method reads difficultyItems.get(0).
        initDifficultyPopup();
        exerciseTypes = pExerciseTypes;
        List<FilterItem> items = new ArrayList<>();
        FilterItem filterItem = new FilterItem();
        filterItem.contentStr = getString(R.string.exercise_type_all);
        items.add(filterItem);
        // Popup position i maps to exerciseTypes.get(i - 1), and position 0 is the "all" entry.
        // For example, types [A, B] give the popup [all, A, B], and choosing position 2 selects
        // B's id.
        for (int i = 1; i <= pExerciseTypes.size(); i++) {
            FilterItem item = new FilterItem();
            item.contentStr = pExerciseTypes.get(i - 1).getName();
            items.add(item);
        }
        typeFilterPopup = new FilterPopupWindow(this, items);
        typeFilterPopup.setSelectable(true);

        typeFilterPopup.setOnFilterItemSelectedListener(new FilterPopupWindow.OnFilterItemSelectedListener() {
            @Override
            public void onItemSelected(String pFilterItem, int pSelectPosition) {
                // Choosing the already selected entry does nothing, so no request is repeated.
                if (typePosition != pSelectPosition) {//如果和前一次选中的position不一致，就重新刷新列表
                    if (pSelectPosition == 0) {
                        //如果是全部题型
                        mTvSelectExerciseByType.setText(R.string.exercise_type_all);
                        typeId = 0;
                    } else {
                        mTvSelectExerciseByType.setText(exerciseTypes.get(pSelectPosition - 1)
                                .getName());
                        typeId = exerciseTypes.get(pSelectPosition - 1).getId();
                    }
                    typePosition = pSelectPosition;
                    // Starts a refresh like onRefresh but without its guard; the popup only opens
                    // when no request is in flight.
                    refreshing = true;
                    mSrlExerciseList.setRefreshing(true);
                    requestExercises(true);
                }
            }
        });
        typeFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvSelectExerciseByTypeArrow.setImageResource(R.drawable.ic_arrow_blue_down);
            }
        });
        // Resets the labels and the request criteria to the first difficulty and all types before
        // the first request is made.
        mTvSelectExerciseByDifficult.setText(difficultyItems.get(0).contentStr);
        mTvSelectExerciseByType.setText(R.string.exercise_type_all);
        difficultyIndex = 0;
        typeId = 0;
    }

    /**
     * 初始化难度筛选弹窗
     */
    private void initDifficultyPopup() {
        // Built only once; later calls reuse the existing popup and items.
        if (difficultyPopup == null) {
            String[] types = getResources().getStringArray(R.array.select_type_difficult);
            difficultyItems = new ArrayList<>();
            // Reads indices 0 to 5, so the string array must hold at least six entries or an
            // ArrayIndexOutOfBoundsException is thrown.
            for (int i = 0; i <= 5; i++) {
                FilterItem item = new FilterItem();
                item.contentStr = types[i];
                difficultyItems.add(item);
            }
            difficultyPopup = new FilterPopupWindow(this, difficultyItems);
            difficultyPopup.setSelectable(true);
            difficultyPopup.setOnFilterItemSelectedListener(new FilterPopupWindow.OnFilterItemSelectedListener() {
                @Override
                public void onItemSelected(String pFilterItem, int pSelectPosition) {
                    // The chosen position doubles as the difficulty value sent to the presenter.
                    if (difficultyPosition != pSelectPosition) {
                        mTvSelectExerciseByDifficult.setText(pFilterItem);
                        difficultyIndex = pSelectPosition;
                        difficultyPosition = pSelectPosition;
                        refreshing = true;
                        mSrlExerciseList.setRefreshing(true);
                        requestExercises(true);
                    }
                }
            });
            difficultyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvSelectExerciseByDifficultArrow.setImageResource(R.drawable
                            .ic_arrow_blue_down);
                }
            });
        }
    }


    /**
     * 更新已选题数量显示
     */
    private void updateSelectedCount() {
        mTvSelectedExercise.setText(getString(R.string.homework_selected_exercise_count,
                HandOutOrderedDataSource.getInstance().getExerciseCount()));

    }


    /**
     * 请求数据
     *
     * @param isRefresh 是否是刷新请求
     */
    private void requestExercises(boolean isRefresh) {
        // Copies the primitive long[] into the List<Long> the presenter takes; a null extra gives
        // an empty list.
        List<Long> kIds = new ArrayList<>();
        if (knowledgeIds != null) {
            for (long kId : knowledgeIds) {
                kIds.add(kId);
            }
        }

        // A refresh restarts from the criteria alone, while loading more also passes the current
        // pageNum and leaves the next page choice to the presenter.
        if (isRefresh) {
            presenter.refreshExercises(selectId, kIds, difficultyIndex, typeId);
        } else {
            presenter.loadMoreExercises(selectId, kIds, difficultyIndex, typeId, pageNum);
        }

    }

    /**
     * 处理成功获取的数据
     */
    private void handleExerciseList(boolean isRefresh, ExerciseListEntity pData) {
        // The page number is taken from the response rather than incremented here.
        pageNum = pData.getPageNum();
        if (isRefresh) {
            exercises.clear();
        }
        // A null or empty result adds nothing; on a refresh the list is then empty.
        if (pData.getResult() != null && pData.getResult().size() > 0) {
            exercises.addAll(pData.getResult());

        }
        // The whole accumulated list is handed over each time, not just the new page.
        adapter.setExercises(exercises);

        int totalCount = exercises.size();
        if (totalCount == 0) {
            // A fixed message is shown only when the list is still empty after merging.
            showStatusView(0, "\u6682\u65e0\u9898\u76ee", "", null);
        }
        // For example, with total 75 and page size 30, page 2 gives 75 > 60, so more remains, and
        // page 3 gives 75 > 90, false, so loading more stops.
        hasMore = pData.getTotal() > pageNum * PAGE_SIZE;
    }


    ///////////////////////////////接口方法////////////////////////

    @Override
    public void onTypesResult(boolean pIsSuccess, String pMessage, List<ExerciseTypeEntity>
            pExerciseTypes) {
        if (pIsSuccess) {
            // On success the list is expected to be non-null; an empty list shows a status view
            // and no exercise request is made.
            if (pExerciseTypes.size() > 0) {
                initTypePopup(pExerciseTypes);// 初始化筛选弹窗
                requestExercises(true);// 去请求题目
            } else {//数据为空
                showStatusView(0, getString(R.string.common_data_empty), "", null);
            }
        } else {
            // An empty failure message falls back to the generic empty-data text.
            showStatusView(0, TextUtils.isEmpty(pMessage) ? getString(R.string
                    .common_data_empty) : pMessage, "", null);
        }

    }

    @Override
    public void onRefreshResult(boolean pIsSuccess, String pMessage, ExerciseListEntity pData) {
        // Each result hides the loading page; only the first one has a visible effect.
        hideLoading();
        stopRefreshing();
        // The tabs are revealed on the first result, whether it succeeded or failed.
        if (mLlTabContainer.getVisibility() == View.GONE) {
            mLlTabContainer.setVisibility(View.VISIBLE);
        }
        if (pIsSuccess) {
            handleExerciseList(true, pData);
        } else {
            // A failure with nothing shown replaces the list with a status view; otherwise the old
            // rows stay and a toast reports the error.
            if (exercises.size() == 0) {
                showStatusView(0, TextUtils.isEmpty(pMessage) ? "\u6682\u65e0\u9898\u76ee"
                        : pMessage, "", null);
            } else {
                showToast(TextUtils.isEmpty(pMessage) ? getString(R.string.common_operate_fail) :
                        pMessage);
            }

        }
    }

    @Override
    public void onLoadMoreResult(boolean pIsSuccess, String pMessage, ExerciseListEntity pData) {
        // Same handling as a refresh; on failure pageNum and hasMore stay unchanged, so a later
        // scroll retries the same page.
        hideLoading();
        stopLoadingMore();
        if (mLlTabContainer.getVisibility() == View.GONE) {
            mLlTabContainer.setVisibility(View.VISIBLE);
        }
        if (pIsSuccess) {
            handleExerciseList(false, pData);
        } else {
            if (exercises.size() == 0) {
                showStatusView(0, TextUtils.isEmpty(pMessage) ? "\u6682\u65e0\u9898\u76ee"
                        : pMessage, "", null);
            } else {
                showToast(TextUtils.isEmpty(pMessage) ? getString(R.string.common_operate_fail) :
                        pMessage);
            }

        }
    }


}
