/*
 * Shows a paged, filterable list of exercises that the teacher can open, check or filter, and
 * keeps a footer count of checked exercises. Startup runs in a fixed order: onCreate reads the
 * intent and creates the presenter, requestPage loads the exercise types, and onTypesLoaded starts
 * the first exercise page only when at least one type came back. Page results arrive in
 * onFirstPageLoaded and onNextPageLoaded, which share handleExerciseList and the exercises list
 * that the adapter displays. The refreshing and loadingMore flags block menus, pull-to-refresh and
 * load-more while any request is running. The selected count combines HandOutOrderedDataSource
 * with DraftExerciseIdCache.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.RecyclerViewLoadMoreHelper;
import com.belderen.teacher.contract3.ExerciseListContract;
import com.belderen.teacher.event3.EmptyTaskMarker;
import com.belderen.teacher.exercisebank.presenter.ExerciseListPresenter;
import com.belderen.teacher.examination.entity.MenuItemInfo;
import com.belderen.teacher.examination.ui.menu.TypeMenu;
import com.belderen.teacher.exercisebank.datasource.DraftExerciseIdCache;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseListEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseTypeEntity;
import com.belderen.teacher.exercisebank.ui.adapter.SelectExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择习题界面。
 */
public class SelectExerciseActivity extends LoginBaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , SelectExerciseAdapter.OnExerciseItemListener, RecyclerViewLoadMoreHelper.LoadMoreListener
        , ExerciseListContract.Presenter {

    /**
     * Intent keys for callers; onCreate reads the same key strings as literals, plus
     * arg_edu_stage_id for the education stage.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SELECT_ID = "select_id";
    public static final String EXTRA_CHAPTER_IDS = "chapterIds";
    public static final String EXTRA_KNOWLEDGE_IDS = "knowledgeIds";

    /**
     * Values for the type extra, which is passed straight into the presenter constructor; this
     * activity never branches on it.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_KNOWLEDGE = 2;

    /**
     * PageSize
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

    /**
     * 习题Adapter
     */
    private SelectExerciseAdapter adapter;

    /**
     * 选择类型
     */
    private int type;
    /**
     * 选中的Id
     */
    private long selectId;

    /**
     * Either array stays null when its extra is absent; loadExercises turns null into an empty
     * list.
     */
    private long[] chapterIds;
    private long[] knowledgeIds;

    /**
     * Sent to the type request and passed on to OrderedExerciseListActivity.
     */
    private int eduStageId;

    /**
     * 习题数据
     */
    private List<ExerciseEntity> exercises;

    /**
     * 下拉刷新
     */
    private boolean refreshing;
    /**
     * 上拉加载更多
     */
    private boolean loadingMore;
    /**
     * 当前分页
     */
    private int pageNum;
    /**
     * 是否还有更多
     */
    private boolean hasMore;

    /**
     * 滚动加载帮助类
     */
    private RecyclerViewLoadMoreHelper loadMoreHelper;

    /**
     * 习题类型
     */
    private int selectedTypePos = 0;
    /**
     * 是否需要刷新列表
     */
    private boolean dataChanged;
    /**
     * 选择的难度Id
     */
    private int difficultyId;
    /**
     * 选择的习题类型id
     */
    private long typeId;

    /**
     * Null until onTypesLoaded receives a non-empty list; the type tab click checks this before
     * opening its menu.
     */
    private List<ExerciseTypeEntity> exerciseTypes;

    /**
     * Created and attached in onCreate and detached in onDestroy; every load goes through it, and
     * its results come back through onTypesLoaded, onFirstPageLoaded and onNextPageLoaded.
     */
    private ExerciseListContract.View2 presenter;

    /**
     * Boxes the chapter and knowledge arrays into lists on every call, then requests either page
     * one or the page after pageNum, using the current difficulty and type filters; 0 in either
     * filter is the "all" choice that initView sets.
     */
    private void loadExercises(final boolean isRefresh) {
        List<Long> knowledgeList = new ArrayList<>();
        if (knowledgeIds != null) {
            for (long id : knowledgeIds) {
                knowledgeList.add(id);
            }
        }

        List<Long> chapterList = new ArrayList<>();
        if (chapterIds != null) {
            for (long id : chapterIds) {
                chapterList.add(id);
            }
        }

        if (isRefresh)
            presenter.loadFirstExercisePage(selectId, chapterList, knowledgeList, difficultyId, typeId);
        else
            presenter.loadNextExercisePage(selectId, chapterList, knowledgeList, difficultyId, typeId, pageNum);
    }

    /**
     * Only the types are requested here; the first exercise page waits for onTypesLoaded so the
     * type menu has data.
     */
    private void requestPage() {
        showLoading();
        presenter.loadExerciseTypes(eduStageId);
    }

    /**
     * Wires the list, adapter, load-more helper and pull-to-refresh, then resets both filters to
     * "all" so the first request is unfiltered.
     */
    private void initView() {
        adapter = new SelectExerciseAdapter(this);

        mSrlExerciseList.setOnRefreshListener(this);
        mRvExerciseList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvExerciseList.setLayoutManager(layoutManager);
        mRvExerciseList.setItemAnimator(new DefaultItemAnimator());

        adapter.setListener(this);

        mRvExerciseList.setAdapter(adapter);

        loadMoreHelper = new RecyclerViewLoadMoreHelper(this);
        loadMoreHelper.attachToRecyclerView(mRvExerciseList);

        // The filter tabs stay hidden until the first page response arrives, whether it succeeds
        // or fails.
        mLlTabContainer.setVisibility(View.GONE);

        //重置难度Tab item
        mTvSelectExerciseByDifficult.setText("全部难度");
        difficultyId = 0;

        mTvSelectExerciseByType.setText(R.string.exercise_type_all);
        typeId = 0;
    }

    /**
     * pageNum is taken from the response, not counted locally. A refresh empties the shared list
     * before appending, so each new filter replaces the rows instead of adding to them.
     */
    private void handleExerciseList(boolean isRefresh, ExerciseListEntity entity) {
        pageNum = entity.getPageNum();
        if (isRefresh)
            exercises.clear();

        if (entity.getResult() != null && entity.getResult().size() > 0) {
            exercises.addAll(entity.getResult());
        }

        adapter.setExercises(exercises);

        if (exercises.size() == 0) {
            // An empty list after a merge shows the status view in place of the list.
            showStatusView(0, "暂无题目", "", null);
        }

        // Example: total 65 with pageNum 2 gives 65 > 60, so there is more; pageNum 3 gives 65 >
        // 90, false, so load-more stops.
        hasMore = entity.getTotal() > pageNum * PAGE_SIZE;
    }

    /**
     * 更新底部已选习题数目
     */
    private void updateSelectedCount() {
        //从已选中习题中读取
        List<Long> exerciseIds = HandOutOrderedDataSource.getInstance().getExerciseIdList();

        // Adds draft ids missing from the ordered list, so an id in both counts once: ordered [1,
        // 2] and drafts [2, 3] give a count of 3.
        List<Long> draftExerciseIds = DraftExerciseIdCache.getInstance().getDraftExerciseIds();
        for (Long id : draftExerciseIds) {
            if (!exerciseIds.contains(id))
                exerciseIds.add(id);
        }

        int count = exerciseIds.size();

        mTvSelectedExercise.setText(getString(R.string.homework_selected_exercise_count, count));
    }

    /**
     * 隐藏底部加载更多界面
     */
    private void hideLoadMoreFooter() {
        // Clearing loadingMore lets the filter menus, pull-to-refresh and onLoadMore accept
        // requests again; the view check covers a callback that arrives after the views are
        // released.
        loadingMore = false;
        if (mLlFooter != null)
            mLlFooter.setVisibility(View.GONE);
    }

    /**
     * Clears the flag that blocks new requests, then stops the spinner if the layout is still
     * bound.
     */
    private void stopRefresh() {
        refreshing = false;
        if (mSrlExerciseList != null)
            mSrlExerciseList.setRefreshing(false);
    }

    /**
     * 显示难度筛选菜单
     */
    private void showDifficultyMenu(View view, final ImageView arrowView, final int selectedId) {
        // Builds exactly six entries whose ids equal their index in the string array, so id 0 is
        // the "all" entry that matches difficultyId 0; the array needs at least six items.
        List<MenuItemInfo> groups = new ArrayList<>();
        String[] selectTypes = getResources().getStringArray(R.array.select_type_difficult);
        for (int i = 0; i <= 5; i++) {
            MenuItemInfo menuItemInfo = new MenuItemInfo();
            menuItemInfo.setName(selectTypes[i]);
            menuItemInfo.setId(i);
            groups.add(menuItemInfo);
        }

        TypeMenu menu = new TypeMenu();
        menu.show(SelectExerciseActivity.this, view, selectedId, groups);
        menu.setCallBack(new TypeMenu.OnMenuSelectListener() {
            @Override
            public void onMenuItemSelected(int id, String text) {
                // selectedId is the difficulty in effect when the menu opened, so picking it again
                // triggers no reload.
                if (selectedId == id)
                    return;

                mTvSelectExerciseByDifficult.setText(text);
                difficultyId = id;
                // Setting refreshing before the request blocks other loads until onFirstPageLoaded
                // calls stopRefresh.
                refreshing = true;
                mSrlExerciseList.setRefreshing(true);
                loadExercises(true);
            }

            @Override
            public void onDismiss() {
                // The arrow turned up when the menu opened turns back down on any dismiss, whether
                // or not an item was picked.
                if (arrowView != null) {
                    Animation rotationDown = AnimationUtils.loadAnimation(SelectExerciseActivity.this, R.anim.rotation_down);
                    rotationDown.setInterpolator(new LinearInterpolator());
                    arrowView.startAnimation(rotationDown);
                }
            }
        });

        Animation rotationUp = AnimationUtils.loadAnimation(this, R.anim.rotation_up);
        rotationUp.setInterpolator(new LinearInterpolator());
        arrowView.startAnimation(rotationUp);
    }

    /**
     * 展示习题类型选择列表
     */
    private void showTypeMenu(View view, final ImageView arrowView, final int selectedPos) {
        // Position 0 is a fixed "all" entry, so menu position p maps to exerciseTypes[p - 1].
        List<MenuItemInfo> groups = new ArrayList<>();
        MenuItemInfo menuItemInfo = new MenuItemInfo();
        menuItemInfo.setName(getString(R.string.exercise_type_all));
        menuItemInfo.setId(0);

        groups.add(menuItemInfo);

        for (int i = 1; i <= exerciseTypes.size(); i++) {
            menuItemInfo = new MenuItemInfo();
            menuItemInfo.setName(exerciseTypes.get(i - 1).getName());
            menuItemInfo.setId(i);

            groups.add(menuItemInfo);
        }

        TypeMenu menu = new TypeMenu();
        menu.show(SelectExerciseActivity.this, view, selectedPos, groups);
        menu.setCallBack(new TypeMenu.OnMenuSelectListener() {
            @Override
            public void onMenuItemSelected(int position, String text) {
                // Compared with the field, which is updated below, so reselecting the current type
                // does nothing.
                if (selectedTypePos == position)
                    return;

                // Example: with types [A id 7, B id 9], position 2 sets the label to B and typeId
                // to 9; position 0 sets typeId back to 0.
                if (position == 0) {
                    mTvSelectExerciseByType.setText(R.string.exercise_type_all);
                    typeId = 0;
                } else {
                    mTvSelectExerciseByType.setText(exerciseTypes.get(position - 1).getName());
                    typeId = exerciseTypes.get(position - 1).getId();
                }

                selectedTypePos = position;
                refreshing = true;
                mSrlExerciseList.setRefreshing(true);
                loadExercises(true);
            }

            @Override
            public void onDismiss() {
                if (arrowView != null) {
                    Animation rotationDown = AnimationUtils.loadAnimation(SelectExerciseActivity.this, R.anim.rotation_down);
                    rotationDown.setInterpolator(new LinearInterpolator());
                    arrowView.startAnimation(rotationDown);
                }
            }
        });

        Animation rotationUp = AnimationUtils.loadAnimation(this, R.anim.rotation_up);
        rotationUp.setInterpolator(new LinearInterpolator());
        arrowView.startAnimation(rotationUp);
    }

    @Override
    public void onTypesLoaded(boolean success, String message, List<ExerciseTypeEntity> data) {
        // A successful but empty type list shows the empty status and never loads exercises.
        if (success) {
            if (data.size() > 0) {
                exerciseTypes = data;
                loadExercises(true);

            } else
                showStatusView(0, getString(R.string.common_data_empty), "", null);
        } else {
            // A failure with no message falls back to the generic empty-data text.
            if (TextUtils.isEmpty(message))
                message = getString(R.string.common_data_empty);

            showStatusView(0, message, "", null);
        }
    }

    @Override
    public boolean isLoading() {
        return loadingMore;
    }

    @Override
    public void setLoading(boolean loading) {
        if (mSrlExerciseList != null)
            mSrlExerciseList.setEnabled(loading);
    }

    @Override
    public boolean isLastPage() {
        return refreshing;
    }

    @Override
    public void onFirstPageLoaded(boolean success, String message, ExerciseListEntity data) {
        // Both page callbacks hide the loading view. This one also stops the pull spinner and
        // shows the tabs the first time.
        hideLoading();
        stopRefresh();

        if (mLlTabContainer.getVisibility() == View.GONE)
            mLlTabContainer.setVisibility(View.VISIBLE);

        if (success) {
            handleExerciseList(true, data);
        } else {
            // A failure with no rows replaces the list with a status view; with rows already shown
            // it keeps them and only shows a toast.
            if (exercises.size() == 0) {
                if (TextUtils.isEmpty(message))
                    message = "暂无题目";

                showStatusView(0, message, "", null);
            } else {
                if (TextUtils.isEmpty(message))
                    message = getString(R.string.common_operate_fail);

                showToast2(message);
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        return hasMore;
    }

    /**
     * Status views from showStatusView are placed on the swipe layout that wraps the list.
     */
    @Override
    public View getStatusTargetView() {
        return mSrlExerciseList;
    }

    /**
     * Mirrors onFirstPageLoaded but clears the load-more footer instead of the refresh spinner and
     * appends rows instead of replacing them.
     */
    @Override
    public void onNextPageLoaded(boolean success, String message, ExerciseListEntity data) {
        hideLoading();

        hideLoadMoreFooter();

        if (mLlTabContainer.getVisibility() == View.GONE)
            mLlTabContainer.setVisibility(View.VISIBLE);

        if (success) {
            handleExerciseList(false, data);
        } else {
            if (exercises.size() == 0) {
                if (TextUtils.isEmpty(message))
                    message = "暂无题目";

                showStatusView(0, message, "", null);
            } else {
                if (TextUtils.isEmpty(message))
                    message = getString(R.string.common_operate_fail);

                showToast2(message);
            }
        }
    }

    /**
     * Only sets a flag; the adapter is redrawn in onResume, once the screen is visible again.
     */
    @Subscribe
    public void onChangedEvent(EmptyTaskMarker marker) {
        dataChanged = true;
    }

    /**
     * Both menus open only while no refresh or load-more is running; the type menu also needs
     * loaded types.
     */
    @OnClick({R.id.ll_select_exercise_by_difficult, R.id.ll_select_exercise_by_type, R.id.tv_selected_exercise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_exercise_by_difficult:
                if (!refreshing && !loadingMore)
                    showDifficultyMenu(view, mIvSelectExerciseByDifficultArrow, difficultyId);
                break;
            case R.id.ll_select_exercise_by_type:
                if (!refreshing && !loadingMore && exerciseTypes != null && exerciseTypes.size() > 0)
                    showTypeMenu(view, mIvSelectExerciseByTypeArrow, selectedTypePos);
                break;
            case R.id.tv_selected_exercise:
                // Only the ordered data source is checked here, so draft ids alone do not open the
                // ordered list.
                if (HandOutOrderedDataSource.getInstance().countExercises() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("arg_type", 1);
                    bundle.putInt("arg_edu_stage_id", eduStageId);
                    startActivityWithBundle(OrderedExerciseListActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exercise);

        // Registered before any load so events are received for the activity's whole life;
        // unregistered in onDestroy.
        ClientHolder.getClient().register(this);

        chapterIds = getIntent().getLongArrayExtra("chapterIds");
        knowledgeIds = getIntent().getLongArrayExtra("knowledgeIds");
        selectId = getIntent().getLongExtra("select_id", 0);
        type = getIntent().getIntExtra("type", 0);
        eduStageId = getIntent().getIntExtra("arg_edu_stage_id", 0);

        // The presenter must exist and be attached before requestPage, since that call goes
        // through it.
        presenter = new ExerciseListPresenter(type, eduStageId);
        presenter.attachView(this);

        // Created before any request because handleExerciseList and both failure paths read its
        // size.
        exercises = new ArrayList<>();
        pageNum = 1;

        initView();

        requestPage();
    }

    @Override
    protected void onDestroy() {
        // Detaching first keeps late presenter results from reaching the activity while it is
        // destroyed.
        presenter.detachView();

        ClientHolder.getClient().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the preview with the exercise at that position; a null from the adapter is
        // ignored.
        ExerciseEntity exercise = adapter.getExercise(position);
        if (exercise != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("arg_exercise", exercise);
            startActivityWithBundle(ExercisePreviewActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while any load runs, so a pull during load-more does not start a second request.
        if (!refreshing && !loadingMore) {
            refreshing = true;
            mSrlExerciseList.setRefreshing(true);
            loadExercises(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The count is recomputed each time the screen returns, because the selection lives in
        // shared singletons.
        updateSelectedCount();

        if (dataChanged) {
            adapter.notifyDataSetChanged();
            dataChanged = false;
        }
    }

    @Override
    public void setPresenter(ExerciseListContract.View2 presenter) {
    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        // Each check or uncheck recomputes the count from the shared sources; position and state
        // are not used.
        updateSelectedCount();
    }

    @Override
    public void onLoadMore() {
        // Requires hasMore as well as no request in flight; the footer stays visible until
        // onNextPageLoaded hides it.
        if (!refreshing && !loadingMore && hasMore) {
            loadingMore = true;
            mLlFooter.setVisibility(View.VISIBLE);
            loadExercises(false);
        }
    }
}
