/*
 * Shows a paged list of exam papers that can be filtered by three drop-down conditions (district,
 * year and type), refreshed by pulling down and extended by scrolling to the bottom. On creation
 * it shows a loading view and asks the presenter for the paper attributes; showGeographies,
 * showPopupItems and showPaperTypes fill the three popups, and onPaperAttributesLoaded then
 * requests the first page with all three indexes at zero. Page results arrive in showExams,
 * showLoadError or showNetworkError, and each of these clears whichever of the flags isRefreshing
 * or isLoadingMore is set. Leaving while HandOutOrderedDataSource still counts exercises asks the
 * user to save them as a named draft or to discard them.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.contract3.ExamContract;
import com.belderen.teacher.exercisebank.presenter.ExamListPresenter;
import com.belderen.teacher.exercisebank.datasource.DraftExerciseIdCache;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.ExamAttributeListEntity;
import com.belderen.teacher.exercisebank.entity.ExamListEntity;
import com.belderen.teacher.exercisebank.ui.adapter.ExamListAdapter;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.popupwindow.PopupItem;
import com.belderen.teacher.view.popupwindow.RecyclerPopupWindow;

import java.util.List;

public class ExamListActivity extends LoginBaseActivity implements ExamContract.Presenter, SwipeRefreshLayout
        .OnRefreshListener, ExamListAdapter.OnExamClickListener {

    /**
     * Request code for the InputActivity started from the exit dialog; onActivityResult matches it
     * to pick out the returned draft name.
     */
    private static final int REQUEST_INPUT_NAME = 1102;
    @BindView(R.id.tv_condition_district)
    TextView mTvConditionDistrict;
    @BindView(R.id.iv_condition_district_arrow)
    ImageView mIvConditionDistrictArrow;
    @BindView(R.id.tv_condition_year)
    TextView mTvConditionYear;
    @BindView(R.id.iv_condition_year_arrow)
    ImageView mIvConditionYearArrow;
    @BindView(R.id.tv_condition_type)
    TextView mTvConditionType;
    @BindView(R.id.iv_condition_type_arrow)
    ImageView mIvConditionTypeArrow;
    @BindView(R.id.ll_footer)
    LinearLayout mLlFooter;
    @BindView(R.id.rv_exam_list)
    RecyclerView mRvExamList;
    @BindView(R.id.srl_exam_list)
    SwipeRefreshLayout mSrlExamList;
    /**
     * Created in onCreate and detached in onDestroy; every page load and the draft save go through
     * it.
     */
    private ExamContract.View2 presenter;

    private ExamListAdapter adapter;

    /**
     * Selected option index for each filter, passed unchanged to every loadPapers call; selecting
     * index 0 puts the label back to its default string.
     */
    private int districtIndex, yearIndex, typeIndex;
    private RecyclerPopupWindow districtPopup, yearPopup, typePopup;

    /**
     * onRefresh and loadMore each start only when isRefreshing and isLoadingMore are both false,
     * so the two flags are never set together. hasMore holds the value from the latest showExams
     * and also gates loadMore.
     */
    private boolean isRefreshing, isLoadingMore, hasMore;

    /**
     * Puts all three filters at index 0, which is the state the first page request from
     * onPaperAttributesLoaded uses.
     */
    private void initData() {
        districtIndex = 0;
        typeIndex = 0;
        yearIndex = 0;
    }

    /**
     * Each popup's dismiss listener turns its arrow back down, undoing the up arrow that onClick
     * sets when the popup is shown.
     */
    private void initView() {
        mSrlExamList.setOnRefreshListener(this);

        mRvExamList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvExamList.setLayoutManager(manager);
        mRvExamList.setItemAnimator(new DefaultItemAnimator());
        // This listener drives both load-more paging and enabling or disabling the swipe gesture.
        mRvExamList.addOnScrollListener(new RecyclerViewOnScroll());

        adapter = new ExamListAdapter(this);
        adapter.setOnExamClickListener(this);
        mRvExamList.setAdapter(adapter);


        // The popups start with no items until the three show methods fill them.
        districtPopup = new RecyclerPopupWindow(this, null);
        districtPopup.setShowItemDivider(true);
        districtPopup.setItemSelectListener(new ConditionSelectListener(ConditionSelectListener.DISTRICT));
        districtPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvConditionDistrictArrow.setImageResource(R.drawable.ic_arrow_blue_down);
            }
        });

        typePopup = new RecyclerPopupWindow(this, null);
        typePopup.setShowItemDivider(true);
        typePopup.setItemSelectListener(new ConditionSelectListener(ConditionSelectListener.TYPE));
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvConditionTypeArrow.setImageResource(R.drawable.ic_arrow_blue_down);
            }
        });

        yearPopup = new RecyclerPopupWindow(this, null);
        yearPopup.setShowItemDivider(true);
        yearPopup.setItemSelectListener(new ConditionSelectListener(ConditionSelectListener.YEAR));
        yearPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvConditionYearArrow.setImageResource(R.drawable.ic_arrow_blue_down);
            }
        });

    }

    /**
     * The progress dialog stays up until onDraftSaved dismisses it.
     */
    private void submitTaskName(String name) {
        showProgressDialog();
        presenter.saveDraft(name);
    }

    /**
     * The flag is cleared before the null check, so paging can start again even when the footer
     * view is already unbound.
     */
    private void hideFooterLoading() {
        isLoadingMore = false;
        if (mLlFooter != null) {
            mLlFooter.setVisibility(View.GONE);
        }
    }

    /**
     * As with the footer, the flag is cleared even when the swipe layout is already unbound.
     */
    private void stopRefreshing() {
        isRefreshing = false;
        if (mSrlExamList != null) {
            mSrlExamList.setRefreshing(false);
        }
    }

    /**
     * The dialog can't be cancelled, so the user has to choose. Cancel discards the hand-out
     * selection and closes the screen. OK opens InputActivity, prefilled with a date-based
     * homework title, and the chosen name comes back through onActivityResult.
     */
    private void showExitConfirmDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.warning_selected_exercise_confirm_msg)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .cancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        HandOutOrderedDataSource.getInstance().destroy();
                        ExamListActivity.this.finish();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("arg_input_type", InputActivity.TYPE_HOMEWORK_NAME);
                        bundle.putString("arg_old_name", CommonUtils.getHomeworkDateTitle());
                        startActivityForResultWithBundle(InputActivity.class, REQUEST_INPUT_NAME, bundle);
                    }
                })
                .show();
    }

    /**
     * This is the second startup step. When the attributes are loaded, it requests the first page
     * with the current indexes. On failure it ends the loading view and shows msg, or a generic
     * network-failure string when msg is empty.
     */
    @Override
    public void onPaperAttributesLoaded(boolean success, String msg) {
        if (success) {
            presenter.loadPapers(true, districtIndex, yearIndex, typeIndex);
        } else {
            hideLoading();
            showToast2(TextUtils.isEmpty(msg) ? getString(R.string.common_network_fail) : msg);
        }
    }

    /**
     * Maps the presenter's loading state to the full-screen loading view, not to the swipe
     * spinner.
     */
    @Override
    public void setRefreshing(boolean active) {
        if (active) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * An examId of 0 or less is ignored. Otherwise it opens OrderedExerciseListActivity with
     * arg_type 6 and the exam id.
     */
    @Override
    public void onExamClick(View view, int position, long examId) {
        if (examId > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("arg_type", 6);
            bundle.putLong("arg_exam_id", examId);
            startActivityWithBundle(OrderedExerciseListActivity.class, bundle);
        }
    }

    /**
     * Because the two flags are never set together, this stops at most one of the two in-flight
     * indicators. The status view's click retries with a full first-page load using the current
     * filters.
     */
    @Override
    public void showLoadError(String msg) {
        hideLoading();
        if (isRefreshing) {
            stopRefreshing();
        } else if (isLoadingMore) {
            hideFooterLoading();
        }
        showStatusView(0, TextUtils.isEmpty(msg) ? getString(R.string.common_data_empty) :
                msg, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.loadPapers(true, districtIndex, yearIndex, typeIndex);
            }
        });
    }

    @Override
    public void showPaperTypes(List<ExamAttributeListEntity.ExamPaperType> types) {
        typePopup.setItems(types);
    }

    /**
     * showStatusView places its content on the swipe layout.
     */
    @Override
    public View getStatusTargetView() {
        return mSrlExamList;
    }

    @Override
    public void showGeographies(List<ExamAttributeListEntity.Geography> list) {
        districtPopup.setItems(list);
    }

    /**
     * Only RESULT_OK from REQUEST_INPUT_NAME with a non-empty result_text starts the save. An
     * empty name does nothing, and the activity stays open with the selection kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_INPUT_NAME:
                    String name = data.getStringExtra("result_text");
                    if (!TextUtils.isEmpty(name)) {
                        submitTaskName(name);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With pending hand-out exercises, back goes through the confirm dialog instead of closing
        // the screen.
        if (HandOutOrderedDataSource.getInstance().countExercises() > 0) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setPresenter(ExamContract.View2 presenter) {

    }

    /**
     * Sets the arrow up, then shows the matching popup under its label with the current index
     * passed in, so that index is the preselected one.
     */
    @OnClick({R.id.ll_condition_district, R.id.ll_condition_year, R.id.ll_condition_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_condition_district:
                mIvConditionDistrictArrow.setImageResource(R.drawable.ic_arrow_blue_up);
                districtPopup.showDropDown(mTvConditionDistrict, districtIndex);
                break;
            case R.id.ll_condition_year:
                mIvConditionYearArrow.setImageResource(R.drawable.ic_arrow_blue_up);
                yearPopup.showDropDown(mTvConditionYear, yearIndex);
                break;
            case R.id.ll_condition_type:
                mIvConditionTypeArrow.setImageResource(R.drawable.ic_arrow_blue_up);
                typePopup.showDropDown(mTvConditionType, typeIndex);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        // initView has to run before loadPaperAttributes, because the callbacks that follow write
        // into the popups and the adapter it creates.
        initView();
        initData();
        presenter = new ExamListPresenter();
        presenter.attachView(this);
        showLoading();
        presenter.loadPaperAttributes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The toolbar home button gets the same pending-exercises check as back. Returning true
     * consumes the event, so the default up handling is skipped.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (HandOutOrderedDataSource.getInstance().countExercises() > 0) {
                showExitConfirmDialog();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * ConditionSelectListener also calls this after a filter change, so a new filter reloads from
     * the first page with the swipe spinner. If a refresh or load-more is still running, the new
     * index is stored but no request is sent.
     */
    @Override
    public void onRefresh() {
        if (!isRefreshing && !isLoadingMore) {
            isRefreshing = true;
            mSrlExamList.setRefreshing(true);
            presenter.loadPapers(true, districtIndex, yearIndex, typeIndex);
        }
    }

    @Override
    public void showExams(boolean success, String msg, List<ExamListEntity.Exam> list, boolean hasMore) {
        hideLoading();
        if (isRefreshing) {
            stopRefreshing();
        } else if (isLoadingMore) {
            hideFooterLoading();
        }
        this.hasMore = hasMore;

        // On failure the current list stays as it is and only a toast is shown.
        if (success) {
            adapter.setExams(list);
        } else {
            showToast2(TextUtils.isEmpty(msg) ? getString(R.string.common_operate_fail) : msg);
        }
    }

    /**
     * On success both the draft id cache and the hand-out selection are cleared before going to
     * MainActivity and finishing. On failure the selection stays, so back offers the dialog again.
     */
    @Override
    public void onDraftSaved(boolean success, String msg) {
        dismissProgressDialog();
        if (success) {
            showToastRes(R.string.common_operate_suc);
            DraftExerciseIdCache.getInstance().destroy();
            HandOutOrderedDataSource.getInstance().destroy();
            MainActivity.launch(this);
            finish();
        } else {
            showToast2(TextUtils.isEmpty(msg) ? getString(R.string.common_operate_fail) : msg);
        }
    }


    /**
     * The year options arrive here as generic PopupItem entries.
     */
    @Override
    public void showPopupItems(List<PopupItem> yearList) {
        yearPopup.setItems(yearList);
    }

    /**
     * Does the same in-flight cleanup as showLoadError, but shows a fixed network-error image and
     * string with the same retry action.
     */
    @Override
    public void showNetworkError() {
        hideLoading();
        if (isRefreshing) {
            stopRefreshing();
        } else if (isLoadingMore) {
            hideFooterLoading();
        }
        showStatusView(R.drawable.img_error_network, getString(R.string.common_network_fail), "", new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadPapers(true, districtIndex, yearIndex, typeIndex);
            }
        });
    }

    /**
     * Uses the same guard as onRefresh plus hasMore. It shows the footer and asks for the next
     * page, marked by passing false as the first argument.
     */
    public void loadMore() {
        if (!isRefreshing && !isLoadingMore && hasMore) {
            isLoadingMore = true;
            mLlFooter.setVisibility(View.VISIBLE);
            presenter.loadPapers(false, districtIndex, yearIndex, typeIndex);
        }
    }

    /**
     * Handles two tasks on every scroll. It enables swipe-to-refresh only while the first item is
     * fully visible, and it requests the next page when the last visible item reaches the end
     * while scrolling forward.
     */
    public class RecyclerViewOnScroll extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            int lastItemPosition = 0;
            int firstItemPosition = 0;
            // Each manager type reports positions in its own way; a staggered grid gives one
            // position per span.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                lastItemPosition = linearManager.findLastVisibleItemPosition();
                firstItemPosition = linearManager.findFirstCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                lastItemPosition = gridManager.findLastVisibleItemPosition();
                firstItemPosition = gridManager.findFirstCompletelyVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridManager = (StaggeredGridLayoutManager) layoutManager;
                int[] lastPositions = new int[staggeredGridManager.getSpanCount()];
                staggeredGridManager.findLastVisibleItemPositions(lastPositions);
                lastItemPosition = findMaxPosition(lastPositions);

                int[] firstPositions = staggeredGridManager.findFirstVisibleItemPositions(lastPositions);
                firstItemPosition = firstPositions[0];
            }

            // If position 0 is fully visible, swiping is enabled unless a load-more is running, so
            // a refresh can't start during paging. Any other value, including -1 when no item is
            // fully visible, disables it, so a pull gesture scrolls the list instead.
            if (firstItemPosition == 0) {
                if (!isLoadingMore) {
                    mSrlExamList.setEnabled(true);
                }
            } else {
                mSrlExamList.setEnabled(false);
            }

            // Example: with 20 items and last visible position 19, 19 >= 19 holds, so a downward
            // scroll (dy > 0) loads more. Scrolling up at the bottom (dy < 0) does not.
            if (!isRefreshing && hasMore && lastItemPosition >= totalItemCount - 1 && !isLoadingMore) {
                if (dx > 0 || dy > 0) {
                    loadMore();
                }
            }
        }

        /**
         * Returns the largest last-visible position across the spans, starting from the first
         * span's value. The array must have at least one entry.
         */
        private int findMaxPosition(int[] lastPositions) {
            int maxIndex = lastPositions[0];
            for (int value : lastPositions) {
                if (value > maxIndex) {
                    maxIndex = value;
                }
            }
            return maxIndex;
        }
    }

    /**
     * One listener type serves all three popups; filterType chooses which index and label it
     * updates.
     */
    private class ConditionSelectListener implements RecyclerPopupWindow.ItemSelectListener {

        public static final int DISTRICT = 0, YEAR = 1, TYPE = 2;

        private int filterType;

        public ConditionSelectListener(int type) {
            filterType = type;
        }

        /**
         * Picking the index that is already selected does nothing. A new index updates the state
         * and the label and then calls onRefresh. Example: with year at 2, picking 0 sets
         * yearIndex to 0, puts R.string.year back on the label and refreshes.
         */
        @Override
        public void onItemSelected(String item, int index) {
            boolean changed = false;
            switch (filterType) {
                case DISTRICT:
                    if (districtIndex != index) {
                        changed = true;
                        districtIndex = index;
                        if (index == 0) {
                            mTvConditionDistrict.setText(R.string.district);
                        } else {
                            mTvConditionDistrict.setText(item);
                        }
                    }
                    break;
                case YEAR:
                    if (yearIndex != index) {
                        changed = true;
                        yearIndex = index;
                        if (index == 0) {
                            mTvConditionYear.setText(R.string.year);
                        } else {
                            mTvConditionYear.setText(item);
                        }
                    }
                    break;
                case TYPE:
                    if (typeIndex != index) {
                        changed = true;
                        typeIndex = index;
                        if (index == 0) {
                            mTvConditionType.setText(R.string.type);
                        } else {
                            mTvConditionType.setText(item);
                        }
                    }
                    break;
            }
            if (changed) {
                onRefresh();
            }
        }
    }

}
