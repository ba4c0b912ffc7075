/*
 * Shows a filterable, paged list of exams that the user can pick from, with a presenter that loads
 * data and calls back into the view methods here. onCreate builds the list and three single-choice
 * filter popups (district, year, type), then creates and starts the presenter, which fills the
 * popups and reports results through onRefreshResult, onExamListLoaded, showEmptyView and
 * showNetworkError. The chosen filter positions are kept in fields and passed with every
 * loadExamList call. The refreshing and loadingMore flags keep pull-to-refresh and load-more from
 * running together; each result callback clears whichever one is set. Leaving while
 * HandOutOrderedDataSource still holds selected exercises asks first: cancel discards the
 * selection, and OK asks for a name through InputActivity, whose result drives renameExam and then
 * onRenameResult.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.common.AppSession;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.homework.contract.ExamListContract;
import com.belderen.teacher.homework.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.entity.ExamAttributeListEntity;
import com.belderen.teacher.homework.entity.ExamListEntity;
import com.belderen.teacher.homework.presenter.ExamListPresenter;
import com.belderen.teacher.homework.ui.adapter.ExamListAdapter;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.view.popupwindow.FilterItem;
import com.belderen.teacher.view.popupwindow.FilterPopupWindow;

import java.util.List;

/**
 * <p> 类描述：选择试卷列表</p>
 */
public class ExamListActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, ExamListContract.View2, ExamListAdapter.OnItemClickListener {

    /**
     * Request code for the naming screen; onActivityResult only acts on a reply carrying this
     * code.
     */
    private static final int REQUEST_CODE_INPUT = 1102;

    private ExamListContract.Presenter presenter;

    @BindView(R.id.tv_condition_district)
    TextView mTvConditionDistrict; //地区
    @BindView(R.id.iv_condition_district_arrow)
    ImageView mIvConditionDistrictArrow;
    @BindView(R.id.tv_condition_year)
    TextView mTvConditionYear; //年份
    @BindView(R.id.iv_condition_year_arrow)
    ImageView mIvConditionYearArrow;
    @BindView(R.id.tv_condition_type)
    TextView mTvConditionType; //考试类型
    @BindView(R.id.iv_condition_type_arrow)
    ImageView mIvConditionTypeArrow;

    @BindView(R.id.ll_footer)
    LinearLayout mLlFooter;
    @BindView(R.id.rv_exam_list)
    RecyclerView mRvExamList;
    @BindView(R.id.srl_exam_list)
    SwipeRefreshLayout mSrlExamList;

    /**
     * Set in onRefresh and cleared in hideRefresh; while it is true, onRefresh and loadMore both
     * do nothing.
     */
    private boolean refreshing; //是否正在刷新
    /**
     * Set in loadMore and cleared in hideFooter; while true, the scroll listener keeps
     * pull-to-refresh disabled.
     */
    private boolean loadingMore; //是否正在加载更多
    /**
     * Taken from the last onExamListLoaded call, even a failed one; loadMore and the scroll
     * trigger only run while it is true.
     */
    private boolean hasMore; //是否有更多数据

    private ExamListAdapter adapter;

    private FilterPopupWindow districtPopup;
    private FilterPopupWindow yearPopup;
    private FilterPopupWindow typePopup;

    /**
     * Selected row of each popup. Position 0 shows the default label, and resetSelections puts all
     * three back to 0. The values go unchanged to presenter.loadExamList and to the popup's show
     * call so it can mark the current choice.
     */
    private int districtPosition;
    private int yearPosition;
    private int typePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        initViews();
        resetSelections();

        presenter = new ExamListPresenter();
        presenter.setView(this);

        // The spinner shown here is hidden by whichever callback arrives first: onExamListLoaded,
        // showEmptyView, showNetworkError or a failed onRefreshResult.
        showLoading();
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK reply to REQUEST_CODE_INPUT with a non-empty "result_text" starts a rename; a
        // cancelled or blank reply changes nothing.
        if (resultCode == RESULT_OK) {
            //InputActivity回传
            if (requestCode == REQUEST_CODE_INPUT) {
                String name = data.getStringExtra("result_text");
                if (!TextUtils.isEmpty(name)) {
                    renameExam(name);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 初始化View
     */
    private void initViews() {
        mSrlExamList.setOnRefreshListener(this);

        mRvExamList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvExamList.setLayoutManager(layoutManager);
        mRvExamList.setItemAnimator(new DefaultItemAnimator());
        // The scroll listener starts load-more near the end of the list and allows pull-to-refresh
        // only when the list is at its top.
        mRvExamList.addOnScrollListener(new LoadMoreScrollListener());
        adapter = new ExamListAdapter(this);
        adapter.setOnItemClickListener(this);
        mRvExamList.setAdapter(adapter);

        // Each popup is created with a null item list and filled later by showDistrictOptions,
        // showYearOptions or showTypeOptions. Its listener carries the filter kind so one listener
        // class can serve all three popups. Dismissing a popup turns its arrow back down; onClick
        // turned it up.
        districtPopup = new FilterPopupWindow(this, null);
        districtPopup.setSingleChoice(true);
        districtPopup.setOnFilterItemSelectedListener(new FilterSelectListener(FilterSelectListener.FILTER_DISTRICT));
        districtPopup.setDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvConditionDistrictArrow.setImageResource(R.drawable.ic_arrow_blue_down);
            }
        });

        typePopup = new FilterPopupWindow(this, null);
        typePopup.setSingleChoice(true);
        typePopup.setOnFilterItemSelectedListener(new FilterSelectListener(FilterSelectListener.FILTER_TYPE));
        typePopup.setDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvConditionTypeArrow.setImageResource(R.drawable.ic_arrow_blue_down);
            }
        });

        yearPopup = new FilterPopupWindow(this, null);
        yearPopup.setSingleChoice(true);
        yearPopup.setOnFilterItemSelectedListener(new FilterSelectListener(FilterSelectListener.FILTER_YEAR));
        yearPopup.setDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvConditionYearArrow.setImageResource(R.drawable.ic_arrow_blue_down);
            }
        });

    }

    private void resetSelections() {
        districtPosition = 0;
        typePosition = 0;
        yearPosition = 0;
    }

    @Override
    public View getRefreshLayout() {
        return mSrlExamList;
    }

    /**
     * The presenter is created and given this view in onCreate, so nothing is stored here.
     */
    @Override
    public void setPresenter(ExamListContract.Presenter presenter) {

    }

    /**
     * Flips the row's arrow up and anchors the popup under the row's label, passing the stored
     * position so the current choice is marked.
     */
    @OnClick({R.id.ll_condition_district, R.id.ll_condition_year, R.id.ll_condition_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_condition_district:
                mIvConditionDistrictArrow.setImageResource(R.drawable.ic_arrow_blue_up);
                districtPopup.show(mTvConditionDistrict, districtPosition);
                break;
            case R.id.ll_condition_type:
                mIvConditionTypeArrow.setImageResource(R.drawable.ic_arrow_blue_up);
                typePopup.show(mTvConditionType, typePosition);
                break;
            case R.id.ll_condition_year:
                mIvConditionYearArrow.setImageResource(R.drawable.ic_arrow_blue_up);
                yearPopup.show(mTvConditionYear, yearPosition);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, long itemId) {
        // Rows with an id of 0 or less are ignored; any other id opens OrderedExerciseListActivity
        // with that id as "arg_exam_id".
        if (itemId > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("arg_type", 6);
            bundle.putLong("arg_exam_id", itemId);
            launchActivity(OrderedExerciseListActivity.class, bundle);
        }
    }

    @Override
    public void setProgressShown(boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showEmptyView(String msg) {
        // Ends whichever load was running so its flag is cleared; otherwise later refreshes and
        // load-mores would stay blocked.
        hideLoading();
        if (refreshing) {
            hideRefresh();
        } else if (loadingMore) {
            hideFooter();
        }

        // A null or empty message falls back to the generic empty-data text.
        msg = TextUtils.isEmpty(msg) ? getString(R.string.common_data_empty) : msg;
        showErrorLayout(0, msg, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // The retry reloads with true, the same flag onRefresh uses (loadMore uses false),
                // and keeps the current filters.
                presenter.loadExamList(true, districtPosition, yearPosition, typePosition);
            }
        });
    }

    @Override
    public void showNetworkError() {
        // Clears the refresh or load-more state in the same way as showEmptyView before showing
        // the network error layout.
        hideLoading();
        if (refreshing) {
            hideRefresh();
        } else if (loadingMore) {
            hideFooter();
        }

        showErrorLayout(R.drawable.img_error_network, getString(R.string.common_network_fail), "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadExamList(true, districtPosition, yearPosition, typePosition);
            }
        });
    }

    @Override
    public void onRefreshResult(boolean success, String errorMsg) {
        // On success the list load follows, and the spinner stays up until onExamListLoaded. On
        // failure only the spinner is hidden and a toast is shown, with the network-failure text
        // as fallback.
        if (success) {
            presenter.loadExamList(true, districtPosition, yearPosition, typePosition);
        } else {
            hideLoading();
            errorMsg = TextUtils.isEmpty(errorMsg) ? getString(R.string.common_network_fail) : errorMsg;
            showToast(errorMsg);
        }
    }

    /**
     * 显示地区筛选项列表
     */
    @Override
    public void showDistrictOptions(List<ExamAttributeListEntity.Geography> geographyList) {
        districtPopup.setItems(geographyList);
    }

    @Override
    public void showYearOptions(List<FilterItem> examYearList) {
        yearPopup.setItems(examYearList);
    }

    @Override
    public void showTypeOptions(List<ExamAttributeListEntity.ExamPaperType> examPaperTypeList) {
        typePopup.setItems(examPaperTypeList);
    }

    /**
     * 考试列表的结果
     */
    @Override
    public void onExamListLoaded(boolean success, String errorMsg, List<ExamListEntity.Exam> examList, boolean hasMore) {
        hideLoading();
        if (refreshing) {
            hideRefresh();
        } else if (loadingMore) {
            hideFooter();
        }

        // hasMore is stored before success is checked, so a failed load still decides whether
        // scrolling can ask for more.
        this.hasMore = hasMore;
        if (success) {
            adapter.setExams(examList);
        } else {
            // On failure the adapter keeps its current rows and only a toast is shown.
            errorMsg = TextUtils.isEmpty(errorMsg) ? getString(R.string.common_operate_fail) : errorMsg;
            showToast(errorMsg);
        }

    }

    @Override
    public void onRenameResult(boolean renameResult, String errorMsg) {
        dismissProgressDialog();

        // After a successful rename the shared exercise selection is released, MainActivity is
        // opened with tab 1, and this screen finishes. The progress dialog from renameExam is
        // dismissed first in both branches.
        if (renameResult) {
            showToastRes(R.string.common_operate_suc);
            HandOutOrderedDataSource.getInstance().release();
            MainActivity.startWithTab(this, 1);
            finish();
        } else {
            errorMsg = TextUtils.isEmpty(errorMsg) ? getString(R.string.common_operate_fail) : errorMsg;
            showToast(errorMsg);
        }

    }

    /**
     * 地区/考试类型/考试年份筛选
     */
    private class FilterSelectListener implements FilterPopupWindow.OnFilterItemSelectedListener {

        public static final int FILTER_DISTRICT = 0;
        public static final int FILTER_YEAR = 1;
        public static final int FILTER_TYPE = 2;

        private int filterType;

        public FilterSelectListener(int filterType) {
            this.filterType = filterType;
        }

        @Override
        public void onItemSelected(String content, int position) {
            // A filter only triggers a reload when its position actually changes, so picking the
            // current item again does nothing. Example: district goes from 0 to 3, so the label
            // shows that item's text and onRefresh runs; picking 0 later restores the default
            // "district" label and reloads again. If a load is already running, onRefresh ignores
            // the request, but the new position is still stored and is used by the next load.
            boolean refresh = false;
            switch (filterType) {
                case FILTER_DISTRICT: //地区筛选
                    if (districtPosition != position) {
                        districtPosition = position;
                        if (position == 0) {
                            mTvConditionDistrict.setText(R.string.district);
                        } else {
                            mTvConditionDistrict.setText(content);
                        }
                        refresh = true;
                    }
                    break;
                case FILTER_TYPE: //考试类型筛选
                    if (typePosition != position) {
                        typePosition = position;
                        if (position == 0) {
                            mTvConditionType.setText(R.string.type);
                        } else {
                            mTvConditionType.setText(content);
                        }
                        refresh = true;
                    }
                    break;
                case FILTER_YEAR: //年份筛选
                    if (yearPosition != position) {
                        yearPosition = position;
                        if (position == 0) {
                            mTvConditionYear.setText(R.string.year);
                        } else {
                            mTvConditionYear.setText(content);
                        }
                        refresh = true;
                    }
                    break;
            }

            if (refresh) {
                ExamListActivity.this.onRefresh();
            }
        }
    }

    /**
     * 滑动监听事件
     */
    public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Works out the first fully visible and the last visible adapter positions for the
            // layout manager in use. For a staggered grid, the last position is the largest over
            // all spans.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = 0;
            int lastVisibleItem = 0;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                firstVisibleItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] lastVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
                lastVisibleItem = findMax(lastVisibleItemPositions);
                firstVisibleItem = staggeredGridLayoutManager.findFirstVisibleItemPositions(lastVisibleItemPositions)[0];
            }

            // Pull-to-refresh is enabled only while position 0 is fully visible and no load-more
            // is running, so a downward swipe in mid-list scrolls instead of refreshing.
            if (firstVisibleItem == 0) {
                if (!loadingMore) {
                    mSrlExamList.setEnabled(true);
                }
            } else {
                mSrlExamList.setEnabled(false);
            }
            // Loads more when the last item is visible during a forward scroll. Example: with 20
            // items, a last visible position of 19 is at least 19, so the load starts. Requiring
            // dx or dy above 0 skips the zero-delta onScrolled call that RecyclerView makes after
            // a layout change.
            if (!refreshing && hasMore && lastVisibleItem >= totalItemCount - 1 && !loadingMore && (dx > 0 || dy > 0)) {
                loadMore();
            }

        }

        /**
         * Returns the largest entry; the array needs at least one element, which one span per
         * entry provides.
         */
        private int findMax(int[] lastPositions) {
            int max = lastPositions[0];
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while any load is running, so a second pull or a filter change cannot start
        // overlapping first-page loads.
        if (!refreshing && !loadingMore) {
            refreshing = true;
            mSrlExamList.setRefreshing(true);
            presenter.loadExamList(true, districtPosition, yearPosition, typePosition);
        }
    }

    public void loadMore() {
        // Shows the footer and asks for the next page with false; hideFooter is the only place the
        // footer is hidden and the flag cleared.
        if (!refreshing && !loadingMore && hasMore) {
            loadingMore = true;
            mLlFooter.setVisibility(View.VISIBLE);

            presenter.loadExamList(false, districtPosition, yearPosition, typePosition);
        }
    }

    /**
     * The null check covers views already cleared by the binding's unbind.
     */
    private void hideRefresh() {
        refreshing = false;
        if (mSrlExamList != null) {
            mSrlExamList.setRefreshing(false);
        }
    }

    private void hideFooter() {
        loadingMore = false;
        if (mLlFooter != null) {
            mLlFooter.setVisibility(View.GONE);
        }
    }

    /**
     * 重命名,保存作业
     */
    private void renameExam(String name) {
        // The progress dialog stays up until onRenameResult dismisses it.
        showProgressDialog();

        presenter.renameExam(name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                // With selected exercises, the up button asks for confirmation instead of leaving.
                // With none, control falls through to default and the normal handling applies.
                if (HandOutOrderedDataSource.getInstance().getExerciseCount() > 0) {
                    showExitConfirm();
                    result = true;
                    break;
                }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the up button: the back press is replaced by the confirmation while
        // exercises are selected.
        if (HandOutOrderedDataSource.getInstance().getExerciseCount() > 0) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示退出操作提示框
     */
    private void showExitConfirm() {
        // The dialog cannot be dismissed by touching outside it, so the user must pick a button.
        // Cancel discards the selection and closes this screen. OK opens InputActivity with the
        // current homework name filled in, and the new name comes back through onActivityResult.
        new MaterialDialog.Builder(this)
                .content(R.string.warning_selected_exercise_confirm_msg)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .cancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        HandOutOrderedDataSource.getInstance().release();
                        finish();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("arg_input_type", InputActivity.TYPE_HOMEWORK_NAME);
                        bundle.putString("arg_old_name", AppSession.getHomeworkName());
                        launchActivityForResult(InputActivity.class, REQUEST_CODE_INPUT, bundle);
                    }
                })
                .show();
    }
}
