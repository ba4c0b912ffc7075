/*
 * Shows a teacher's per-question review of an exam or homework task: a horizontal strip of
 * question labels above a pager with one detail page per exercise, and a title counting exercises
 * whose score rate falls in a highlight range. Arguments from the two factory methods are read in
 * initView, loadData asks the presenter for the exercise list, and onExerciseInfoLoaded stores it,
 * may sort it, hands it to the shared data source and builds the strip and pages from it. The list
 * and its order, the highlight range and the sort type are shared state. The settings dialogs
 * change that state and then push it to the title, strip and pager. The strip and pager stay in
 * step through currentPosition and the fromIndexClick flag, and a score-interval event from the
 * bus triggers a fresh load.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;
import com.nineoldandroids.view.ViewHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.fangxu.allangleexpandablebutton.ButtonData;
import com.fangxu.allangleexpandablebutton.ButtonEventListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.mvp.contract.ExamReviewContract;
import com.belderen.teacher.mvp.event.CustomScoreIntervalEvent;
import com.belderen.teacher.mvp.presenter.ExerciseListPresenterImpl;
import com.belderen.teacher.report.datasource.ExamReviewDataSource;
import com.belderen.teacher.report.datasource.QuestionIndexItem;
import com.belderen.teacher.report.entity.AnalysisTermInfosEntity;
import com.belderen.teacher.report.entity.ExamPaperAnalysisEntity;
import com.belderen.teacher.report.ui.activity.CustomScoreIntervalGroupActivity;
import com.belderen.teacher.report.ui.adapter.QuestionIndexNameAdapter;
import com.belderen.teacher.report.ui.dialog.HighlightScoreRateSettingDialog;
import com.belderen.teacher.report.ui.dialog.SortSettingDialog;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DESC：考试回顾-试题点评
 */
public class ExamReviewFragment extends BaseFragment implements ExamReviewContract.ExamReviewView {

    /**
     * Argument keys written by the factory methods and read back in initView; KEY_TASK_ID is also
     * reused to pass the task id to the score-interval activity.
     */
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_GROUP_NAME = "groupName";
    private static final String KEY_IS_HOMEWORK = "isHomework";
    private static final String KEY_TASK_ID = "taskId";

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout mScrollLayout;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_color)
    LinearLayout mLlColor;
    @BindView(R.id.tv_analysis_title)
    TextView mTvAnalysisTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.button_expandable)
    AllAngleExpandableButton mExpandableButton;

    private String examNo;
    private long taskId;
    private long userId;
    private long groupId;
    private String groupName;
    private boolean isHomework;
    private ExercisePagerAdapter pagerAdapter;
    private QuestionIndexNameAdapter indexAdapter;
    /**
     * Exercises in display order: position i here is page i of the pager and item i of the index
     * strip, so every reorder must refresh both.
     */
    private List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseList;
    /**
     * Page selected last, kept so the next page change can redraw its old strip item without the
     * selection.
     */
    private int currentPosition;
    /**
     * Set when the user taps the strip, so onPageSelected skips scrolling to a label that is
     * already on screen; cleared after each page change.
     */
    private boolean fromIndexClick;
    private ExamReviewDataSource dataSource;
    private ExamReviewContract.ExamReviewPresenter presenter;
    /**
     * 高亮得分率范围
     */
    private double minScoreRate = 0.1;
    /**
     * Both bounds are fractions of 1, so 0.6 means 60%; the highlight dialog reports whole
     * percents that are divided by 100 before landing here.
     */
    private double maxScoreRate = 0.6;

    /**
     * 当前排序类型
     */
    private int sortType;

    /**
     * 创建题目索引项数据
     *
     * @return 返回题目索引项数据
     */
    @NonNull
    private List<QuestionIndexItem> createQuestionIndexItems() {
        // Builds one label item per exercise in list order, so item positions match pager
        // positions; a null list yields an empty result.
        List<QuestionIndexItem> items = new ArrayList<>();
        if (exerciseList != null) {
            QuestionIndexItem item;
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity entity : exerciseList) {
                List<AnalysisTermInfosEntity> termInfosEntityList = entity.getAnalysisTermInfos();
                String exerciseIndex;
                boolean exerciseNotDo = false;
                // With no sub-questions the exercise's own index is the label and the exercise is
                // never marked not done.
                if (termInfosEntityList == null || termInfosEntityList.isEmpty()) {
                    // 不是带小题的综合题
                    exerciseIndex = entity.getExerciseIndex();
                } else {
                    int size = termInfosEntityList.size();
                    if (size == 1) {
                        exerciseIndex = termInfosEntityList.get(0).getQuestionIndex();
                    } else {
                        // For a multi-part exercise whose sub-questions are indexed 3, 4 and 5 the
                        // label becomes "3 - 5"; middle indexes are not shown.
                        exerciseIndex = termInfosEntityList.get(0).getQuestionIndex() + " - " +
                                termInfosEntityList.get(size - 1).getQuestionIndex();
                    }
                    // 只要有一个小题为未做,那么大题就是未做
                    for (AnalysisTermInfosEntity termEntity : termInfosEntityList) {
                        // The exercise is marked not done as soon as any one sub-question is not
                        // done.
                        if (termEntity.isNotDo()) {
                            exerciseNotDo = termEntity.isNotDo();
                            break;
                        }
                    }
                }
                double exerciseScoreRate = entity.getExerciseScoreRate();
                // A missing or empty label is shown as "--" so the strip never has a blank cell.
                if (TextUtils.isEmpty(exerciseIndex)) {
                    exerciseIndex = "--";
                }
                item = new QuestionIndexItem();
                item.setQuestionIndex(exerciseIndex);
                item.setScoreRate(exerciseScoreRate);
                item.setNotDo(exerciseNotDo);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * 初始化展开按钮
     */
    private void initExpandableButton() {
        // Without a host context the string and color resources cannot be resolved, so the button
        // is left unconfigured.
        if (getHostContext() == null) {
            return;
        }
        List<ButtonData> buttonEntityList = new ArrayList<>();
        String highLightText = getString(R.string.text_highlight_score_setting);
        String sortText = getString(R.string.text_sort_setting);
        String customInterval = getString(R.string.text_score_interval_setting);
        // Index 0 of this list is the main icon button; the three text buttons that follow get
        // indexes 1 to 3 in the order they are added, and onButtonClicked relies on that order.
        ButtonData button = ButtonData.buildIconButton(getHostContext(), R.drawable.ic_add_blue, 15);
        button.setBackgroundColorId(getHostContext(), R.color.blue);
        buttonEntityList.add(button);
        button = ButtonData.buildTextButton(highLightText);
        button.setBackgroundColorId(getHostContext(), R.color.blue);
        buttonEntityList.add(button);
        button = ButtonData.buildTextButton(sortText);
        button.setBackgroundColorId(getHostContext(), R.color.blue);
        buttonEntityList.add(button);
        button = ButtonData.buildTextButton(customInterval);
        button.setBackgroundColorId(getHostContext(), R.color.blue);
        buttonEntityList.add(button);
        mExpandableButton.setButtonDatas(buttonEntityList);
        mExpandableButton.setButtonEventListener(new ButtonEventListener() {
            @Override
            public void a() {

            }

            @Override
            public void onButtonClicked(int index) {
                // Index 0, the main button, falls through and does nothing; 1 opens the highlight
                // range dialog, 2 the sort dialog and 3 the custom score-interval screen.
                if (index == 1) {
                    showHighlightSettingDialog();
                } else if (index == 2) {
                    showSortSettingDialog();
                } else if (index == 3) {
                    // The task id goes under the same key the fragment uses for its own arguments.
                    Bundle args = new Bundle();
                    args.putLong(KEY_TASK_ID, taskId);
                    args.putInt("configPlatform", 2);
                    launchActivity(CustomScoreIntervalGroupActivity.class, args);
                }
            }

            @Override
            public void c() {

            }
        });
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The child fragment manager ties the detail pages to this fragment's lifecycle.
        pagerAdapter = new ExercisePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Before the first load there is no strip adapter, so page changes leave the strip
                // alone.
                if (indexAdapter == null) {
                    return;
                }
                // Redraws the old item and then the new one so only the current label shows as
                // selected; currentPosition must still hold the old page at this point.
                indexAdapter.notifyItemChanged(currentPosition);
                indexAdapter.setCurrentPosition(position);
                indexAdapter.notifyItemChanged(position);
                // A swipe scrolls the strip to the new label; a strip tap skips this because the
                // tapped label is already visible.
                if (!fromIndexClick) {
                    mRecyclerView.scrollToPosition(position);
                }
                currentPosition = position;
                fromIndexClick = false;
            }
        });
    }

    /**
     * Builds a new strip adapter from the current list each time it is called, applying the
     * current sort type and highlight range before it is attached.
     */
    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        List<QuestionIndexItem> itemList = createQuestionIndexItems();
        indexAdapter = new QuestionIndexNameAdapter(itemList);
        indexAdapter.setSortType(sortType);
        indexAdapter.setRateRange(minScoreRate, maxScoreRate);
        mRecyclerView.setAdapter(indexAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is set before setCurrentItem because a smooth page change calls
                // onPageSelected during that call.
                fromIndexClick = true;
                mViewPager.setCurrentItem(position, true);
            }
        });
    }

    /**
     * 初始化滑动布局
     */
    private void initScrollLayout() {
        mScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Moves the top block by half the scroll offset so it trails the scroll: at
                // currentY 200 it is shifted by 100 pixels.
                ViewHelper.setTranslationY(mLlTop, (float) (currentY * 0.5));
            }
        });
    }

    /**
     * 创建实例
     *
     * @param examNo    考试号
     * @param groupId   班级ID
     * @param groupName 班级名
     * @return 返回实例
     */
    public static ExamReviewFragment newExamInstance(String examNo, long groupId, String groupName, long taskId) {
        // Exam mode: isHomework is not stored, so initView reads false and loads by exam number.
        ExamReviewFragment fragment = new ExamReviewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_EXAM_NO, examNo);
        args.putLong(KEY_TASK_ID, taskId);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putString(KEY_GROUP_NAME, groupName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建实例
     *
     * @param isHomework 是否为作业
     * @param groupId    班级ID
     * @param groupName  班级名
     * @return 返回实例
     */
    public static ExamReviewFragment newHomeworkInstance(boolean isHomework, long groupId, String groupName, long taskId) {
        // Homework mode: no exam number is stored, so initView reads null for it; the isHomework
        // value passed here picks the loading path.
        ExamReviewFragment fragment = new ExamReviewFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_HOMEWORK, isHomework);
        args.putLong(KEY_TASK_ID, taskId);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putString(KEY_GROUP_NAME, groupName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return mViewPager;
    }

    @Override
    public void initView() {
        // The content stays hidden until onExerciseInfoLoaded shows it.
        mLlContainer.setVisibility(View.GONE);
        // An empty list makes the pager report zero pages until data arrives.
        exerciseList = new ArrayList<>();
        // getArguments() is assumed non-null, so the fragment must be created through one of the
        // factory methods.
        isHomework = getArguments().getBoolean(KEY_IS_HOMEWORK);
        examNo = getArguments().getString(KEY_EXAM_NO);
        taskId = getArguments().getLong(KEY_TASK_ID);
        groupId = getArguments().getLong(KEY_GROUP_ID);
        groupName = getArguments().getString(KEY_GROUP_NAME);
        userId = UserSession.getInstance().getUserId();
        // Only the pager and the expandable button are set up here; the strip and the scroll
        // listener need loaded data and are set up in onExerciseInfoLoaded.
        initViewPager();
        initExpandableButton();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The presenter may already exist from onActivityCreated; attaching again here makes sure
        // this view receives the result.
        if (presenter == null) {
            presenter = new ExerciseListPresenterImpl();
        }
        presenter.attachView(this);
        showLoading();
        // The mode flag from the arguments selects the request; the same branch is repeated on
        // retry and on a score-interval update.
        if (isHomework) {
            presenter.loadHomeworkExerciseInfo(userId, taskId, groupId);
        } else {
            presenter.loadExamExerciseInfo(userId, examNo, taskId, groupId);
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void onVisibleChanged() {
        super.onVisibleChanged();
    }

    /**
     * 更新考试分析的标题
     */
    private void updateAnalysisTitle() {
        // Counts exercises whose rate lies in the highlight range, both ends included: with 0.1 to
        // 0.6 and rates 0.1, 0.45 and 0.8, the title gets 10, 60, 2 and 3.
        if (exerciseList != null) {
            int exerciseCount = exerciseList.size();
            double exerciseScoreRate;
            int abnormalCount = 0;
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity entity : exerciseList) {
                exerciseScoreRate = entity.getExerciseScoreRate();
                if (minScoreRate <= exerciseScoreRate && exerciseScoreRate <= maxScoreRate) {
                    abnormalCount++;
                }
            }
            String analysisTitle = getString(R.string.text_report_exercise_analysis_title,
                    ScoreUtils.formatNumber(minScoreRate * 100), ScoreUtils.formatNumber(maxScoreRate * 100),
                    abnormalCount, exerciseCount);
            mTvAnalysisTitle.setText(analysisTitle);
        }
    }

    @Override
    public void onExerciseInfoLoaded(List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> exerciseList) {
        hideLoadingDialog();
        hideMultiStateView();
        mLlContainer.setVisibility(View.VISIBLE);
        mLlMore.setVisibility(View.VISIBLE);
        mTvAnalysisTitle.setVisibility(View.VISIBLE);
        mLlTop.setVisibility(View.VISIBLE);
        // Keeps the presenter's list itself, so later sorts reorder that list in place.
        this.exerciseList = exerciseList;
        // Sort type 0 keeps the order the list arrived in; only the score-rate order is reapplied
        // after a load.
        if (sortType == 1) {
            sortEntities(sortType);
        }
        // The data source receives the list before the pager rebuilds its pages, which are created
        // with only a position.
        dataSource.setExerciseInfos(exerciseList);
        updateAnalysisTitle();
        initScrollLayout();
        // The strip adapter is rebuilt from the new list on every load.
        initRecyclerView();
        // Because getItemPosition returns POSITION_NONE, every page is recreated here; the pager
        // then returns to the first exercise.
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        hideLoadingDialog();
        // Retry repeats the request loadData made; the presenter is already attached by then.
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (isHomework) {
                    presenter.loadHomeworkExerciseInfo(userId, taskId, groupId);
                } else {
                    presenter.loadExamExerciseInfo(userId, examNo, taskId, groupId);
                }
            }
        });
    }

    @Override
    public void onJudgeModeChanged(boolean judgeByScore) {

    }

    @Override
    public void onOrderChanged(int orderId) {

    }

    @Override
    public void setPresenter(ExamReviewContract.ExamReviewPresenter presenter) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creates and attaches the presenter early, so the bus handler can reload before loadData
        // runs; that handler ignores events while the presenter is null.
        if (presenter == null) {
            presenter = new ExerciseListPresenterImpl();
            presenter.attachView(this);
        }
    }

    @OnClick({R.id.tv_more})
    public void onClick(View view) {
        // Only the more-link is bound to this handler; it opens the grid of all question numbers.
        if (view.getId() == R.id.tv_more) {
            showQuestionNoDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by the unregister in onDestroy, so bus events reach this
        // fragment for its whole life, including while it is not visible.
        EventBusHelper.getInstance().register(this);
        // getInstance returns a shared data source that this fragment fills and releases in
        // onDestroy.
        dataSource = ExamReviewDataSource.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_review, container, false);
    }

    @Subscribe
    public void onCustomScoreIntervalConfigEvent(CustomScoreIntervalEvent event) {
        // Events arriving after onDestroy, when the presenter is null, are ignored.
        if (event == null || presenter == null) {
            return;
        }
        // Only an event marked updated triggers a reload.
        if (event.isUpdated()) {
            showLoadingDialog();
            if (isHomework) {
                presenter.loadHomeworkExerciseInfo(userId, taskId, groupId);
            } else {
                presenter.loadExamExerciseInfo(userId, examNo, taskId, groupId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling into a destroyed fragment.
        EventBusHelper.getInstance().unregister(this);
        if (presenter != null) {
            presenter.destroy();
        }
        if (dataSource != null) {
            dataSource.release();
        }
        // Clearing the reference makes later bus events skip their reload.
        presenter = null;
    }

    /**
     * 显示高亮得分率设置对话框
     */
    private void showHighlightSettingDialog() {
        HighlightScoreRateSettingDialog dialog = HighlightScoreRateSettingDialog.newInstance(minScoreRate, maxScoreRate);
        dialog.show(getDialogFragmentManager(), "highlight");
        dialog.setOnRateChangedListener(new HighlightScoreRateSettingDialog.OnRateChangedListener() {
            @Override
            public void onRateChanged(int min, int max) {
                // The new range is applied only once the strip exists, so a change made before the
                // first load is dropped; 20 and 70 become 0.2 and 0.7.
                if (indexAdapter != null) {
                    minScoreRate = min / 100D;
                    maxScoreRate = max / 100D;
                    indexAdapter.setRateRange(minScoreRate, maxScoreRate);
                    indexAdapter.notifyDataSetChanged();
                    updateAnalysisTitle();
                }
            }
        });
    }

    /**
     * 显示题号对话框
     */
    private void showQuestionNoDialog() {
        // Each call builds a fresh dialog with its own adapter from the current list, so the grid
        // order matches the pager.
        View dialogView = LayoutInflater.from(getHostContext()).inflate(R.layout.dialog_question_no_layout, null, false);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        // Five question numbers per row.
        GridLayoutManager manager = new GridLayoutManager(getHostContext(), 5);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(10, ContextCompat.getColor(getHostContext(), R.color.white)));
        recyclerView.setLayoutManager(manager);
        QuestionNoAdapter questionNoAdapter = new QuestionNoAdapter(createQuestionIndexItems());
        // The grid uses the same highlight range as the strip and the title.
        questionNoAdapter.setScoreRateRange(minScoreRate, maxScoreRate);
        recyclerView.setAdapter(questionNoAdapter);
        recyclerView.scrollToPosition(currentPosition);
        final MaterialDialog dialog = new MaterialDialog.Builder(getHostContext()).cancelable(true).
                customView(dialogView, false).build();
        dialog.show();
        // A grid tap moves both the pager and the strip to that position and then closes the
        // dialog.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mViewPager.setCurrentItem(position, true);
                mRecyclerView.scrollToPosition(position);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示排序设置对话框
     */
    private void showSortSettingDialog() {
        SortSettingDialog dialog = SortSettingDialog.newInstance(sortType);
        dialog.show(getDialogFragmentManager(), "sort");
        dialog.setListener(new SortSettingDialog.OnSortSelectedListener() {
            @Override
            public void onSortSelected(int selectedType) {
                // The steps run in a fixed order: sort the shared list and pass it to the data
                // source, then refresh the title, strip and pages so all three show the new order,
                // then return to the first page.
                sortType = selectedType;
                // The color row is shown for every sort type except 0.
                mLlColor.setVisibility(sortType == 0 ? View.GONE : View.VISIBLE);
                sortEntities(sortType);
                dataSource.setExerciseInfos(exerciseList);
                updateAnalysisTitle();
                refreshQuestionIndexes();
                pagerAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(0);
            }
        });
    }

    /**
     * 刷新题目索引array
     */
    private void refreshQuestionIndexes() {
        // Before the first load the adapter does not exist yet; initRecyclerView applies the sort
        // type when it is created.
        if (indexAdapter == null) {
            return;
        }
        // setNewData replaces the strip's items with labels built from the reordered list.
        List<QuestionIndexItem> indexItems = createQuestionIndexItems();
        indexAdapter.setSortType(sortType);
        indexAdapter.setNewData(indexItems);
    }

    /**
     * Sorts exerciseList in place in ascending order; Collections.sort is stable, so equal keys
     * keep their current relative order.
     */
    private void sortEntities(int sortType) {
        // Type 0 orders by task exercise index, and any other value orders by score rate, lowest
        // first. Rates are cut to whole percents before comparing, so 0.377 and 0.379 both compare
        // as 37 and keep their order.
        if (sortType == 0) {
            // 按题号排
            Collections.sort(exerciseList, (o1, o2) -> o1.getTaskExerciseIndex() - o2.getTaskExerciseIndex());
        } else {
            // 按得分率排
            Collections.sort(exerciseList, (o1, o2) -> (int) (o1.getExerciseScoreRate() * 100) - (int) (o2.getExerciseScoreRate() * 100));
        }
    }

    /**
     * 题号Adapter
     */
    private class QuestionNoAdapter extends BaseQuickAdapter<QuestionIndexItem, BaseViewHolder> {

        /**
         * Highlight bounds for the dialog grid, set through setScoreRateRange before the adapter
         * is attached.
         */
        private double minRate, maxRate;

        public QuestionNoAdapter(List<QuestionIndexItem> data) {
            super(R.layout.dialog_item_question_no_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionIndexItem item) {
            // The mark shows for exercises with any sub-question not done.
            helper.setVisible(R.id.iv_mark, item.isNotDo());
            helper.setText(R.id.tv_name, item.getQuestionIndex());
            // 判断是否处于异常范围
            double rate = item.getScoreRate();
            // Both ends are excluded here: with 0.1 to 0.6, a rate of exactly 0.1 is drawn blue
            // and 0.3 red.
            if (minRate < rate && rate < maxRate) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.red));
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            }
        }

        /**
         * 设置异常得分范围
         *
         * @param scoreRateMin 最小得分率
         * @param scoreRateMax 最大得分率
         */
        public void setScoreRateRange(double scoreRateMin, double scoreRateMax) {
            this.minRate = scoreRateMin;
            this.maxRate = scoreRateMax;
        }
    }

    /**
     * 试题分页Adapter
     */
    private class ExercisePagerAdapter extends FragmentStatePagerAdapter {

        public ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives only its position and the task, group and name values, not the
            // exercise itself.
            if (isHomework) {
                return ExerciseDetailFragment.newHomeworkInstance(true, position, taskId, groupId, groupName);
            } else {
                return ExerciseDetailFragment.newInstance(position, taskId, groupId, groupName);
            }
        }

        @Override
        public int getCount() {
            // The page count follows exerciseList, so the list must be replaced or reordered
            // before notifyDataSetChanged.
            return exerciseList != null ? exerciseList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Parcelable saveState() {
            // Returning null stores nothing about the pages in the pager's saved state, so pages
            // come back from getItem instead of being restored.
            return null;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // which is how a re-sort or reload reaches pages already created.
            return POSITION_NONE;
        }
    }
}
