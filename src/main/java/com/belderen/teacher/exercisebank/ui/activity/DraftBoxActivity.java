/*
 * Lists a teacher's saved homework drafts for one education stage, with stage switching,
 * pull-to-refresh, paged loading, and opening or deleting a draft. onCreate sets up the list,
 * registers with the client holder, attaches two presenters, and asks the stage presenter for
 * stages. showStages selects the first stage and asks the draft presenter for the first page.
 * Every later draft request passes the current eduStageId and teacherId. The presenters answer
 * through the callback methods here, which update the adapter, the refresh spinner, the progress
 * dialog and the empty view.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.exercisebank.datasource.DraftExerciseIdCache;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.DraftBoxEntity;
import com.belderen.teacher.exercisebank.entity.EduStageEntity;
import com.belderen.teacher.exercisebank.ui.adapter.DraftBoxAdapter;
import com.belderen.teacher.contract3.DraftBoxContract;
import com.belderen.teacher.contract3.EduStageContract;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.exercisebank.presenter.DraftBoxPresenter;
import com.belderen.teacher.exercisebank.presenter.EduStagePresenter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.link.StagePopupMenu;

import java.util.List;

public class DraftBoxActivity extends LoginBaseActivity implements EduStageContract.View2,
        DraftBoxContract.Presenter, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.ll_operation)
    LinearLayout mLlOperation;
    @BindView(R.id.iv_operation_arrow)
    ImageView mIvOperationArrow;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Sends the draft-list requests: first page, refresh, load more and delete. It is created and
     * attached in onCreate and detached in onDestroy.
     */
    private DraftBoxContract.View2 draftListPresenter;
    /**
     * Loads the available stages. start is called in onCreate and again from the stage error
     * view's retry, and stop is called in onDestroy.
     */
    private EduStageContract.Presenter draftPresenter;

    /**
     * The selected stage. showStages sets it to the first stage and the picker changes it later.
     * Every draft request sends it.
     */
    private int eduStageId;
    private String stageName;
    private int teacherId;
    private DraftBoxAdapter adapter;
    /**
     * Stages from the last showStages call, handed to the picker. It stays null until showStages
     * runs.
     */
    private List<EduStageEntity.StageInfoItem> stageInfoItems;
    /**
     * Row index of the last long-press. onDraftDeleted removes the row at this index.
     */
    private int clickedPosition;

    @Override
    public void showRefreshError(String msg) {
        // Unlike showDeleteError, this path closes the progress dialog and leaves the swipe
        // spinner as it is.
        dismissProgressDialog();
        showToast2(msg);
    }

    @Override
    public void showDeleteError(String msg) {
        showToast2(msg);
        // The null checks on mSwipeRefreshLayout cover the case where the binding's unbind has
        // already cleared the field.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showNoDrafts(String msg) {
        // Ignores msg and shows the fixed draft-empty string with no retry action. It empties the
        // adapter before the empty view appears.
        adapter.setNewData(null);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showEmptyView(getString(R.string.homework_list_draft_empty), null);
    }

    @Override
    public void showStageLoadError(String msg) {
        // Retry shows the loading state and calls draftPresenter.start again, the same request
        // made in onCreate.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                draftPresenter.start();
            }
        });
    }

    @Override
    public void showRefreshedDrafts(List<DraftBoxEntity.ResultBean> resultEntities) {
        // Replaces the whole list. It serves both pull-to-refresh and stage changes, and stops the
        // spinner that either path started.
        adapter.setNewData(resultEntities);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showFirstDraftPage(List<DraftBoxEntity.ResultBean> resultEntities) {
        // Hides the loading view shown in onCreate or by a retry handler, then replaces the list
        // with the first page.
        hideLoading();
        adapter.setNewData(resultEntities);
    }

    @Override
    public void showLoadMoreError(String msg) {
        // Puts the adapter's load-more footer into its failed state. msg is not shown.
        adapter.loadMoreFail();
    }

    @Override
    public void onDraftDeleted(String msg) {
        dismissProgressDialog();
        if (adapter != null) {
            // The row is removed locally instead of reloading the list. If that removes the last
            // row, the list is reset and the empty view is shown.
            adapter.remove(clickedPosition);
            if (adapter.getItemCount() == 0) {
                adapter.setNewData(null);
                showEmptyView(getString(R.string.homework_list_draft_empty), null);
            }
        }
    }

    @Override
    public void appendDrafts(List<DraftBoxEntity.ResultBean> resultEntities) {
        // Adds the next page and marks the load as complete, so the adapter can ask for another
        // page when the user scrolls to the end.
        adapter.addData(resultEntities);
        adapter.loadMoreComplete();
    }

    @Override
    public void showNoStages(String msg) {
        // The msg argument is ignored. The fixed edu-stage message is shown through
        // showNoDrafts, which also clears the list.
        showNoDrafts(getString(R.string.empty_fetch_edu_stage));
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        adapter.setEnableLoadMore(enable);
    }

    @Override
    public void appendLastDrafts(List<DraftBoxEntity.ResultBean> resultEntities) {
        adapter.addData(resultEntities);
        // loadMoreEnd, unlike loadMoreComplete in appendDrafts, tells the adapter that no pages
        // remain, so it stops requesting more.
        adapter.loadMoreEnd();
    }

    @Override
    public View getStatusTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void showLoadError(String msg) {
        // Retry shows loading and reloads the first page for the current stage. showFirstDraftPage
        // then hides the loading view.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                draftListPresenter.loadFirstDraftPage(eduStageId, teacherId);
            }
        });
    }

    @Override
    public void setPresenter(EduStageContract.Presenter presenter) {

    }

    @Override
    public void setPresenter(DraftBoxContract.View2 presenter) {

    }

    private void initView() {
        // Read once. Every draft request in this screen sends it as the subject code, the one the
        // drafts were saved under (ManuallySelectMainActivity), so it holds the teacher's subject.
        teacherId = UserSession.getInstance().getSubjectCode();

        mTvOperation.setText(R.string.please_select_edu_stage);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new DraftBoxAdapter();
        adapter.setOnLoadMoreListener(this);
        // The footer from createFooterView adds 16dp of blank space below the last row.
        adapter.addFooterView(createFooterView());
        mRecyclerView.setAdapter(adapter);

        //单击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DraftBoxEntity.ResultBean resultBean = DraftBoxActivity.this.adapter.getItem(position);
                Bundle bundle = new Bundle();
                long taskid = resultBean.getDraftId();
                String name = resultBean.getTitle();
                bundle.putInt("arg_type", 0);
                bundle.putInt("arg_edu_stage_id", eduStageId);
                bundle.putLong("arg_task_id", taskid);
                bundle.putString("arg_task_name", name);
                // Both shared singletons are cleared before the next screen starts, so it does not
                // begin with data held from an earlier draft.
                DraftExerciseIdCache.getInstance().destroy();
                HandOutOrderedDataSource.getInstance().destroy();
                startActivityWithBundle(OrderedExerciseListActivity.class, bundle);
            }
        });

        //长按事件
        mRecyclerView.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                DraftBoxEntity.ResultBean resultBean = DraftBoxActivity.this.adapter.getItem(position);
                showMoreDialog(resultBean.getDraftId(), resultBean.getTitle());
            }
        });

    }

    private void showMoreDialog(final long taskId, final String taskName) {
        // Dialog items are matched by index: 0 opens the draft and 1 deletes it. Any other index
        // does nothing.
        new MaterialDialog.Builder(this).items(R.array.dialog_draft_homework_list_draft_more)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:

                                Bundle bundle = new Bundle();
                                bundle.putInt("arg_type", 0);
                                bundle.putLong("arg_task_id", taskId);
                                bundle.putString("arg_task_name", taskName);
                                bundle.putInt("arg_edu_stage_id", eduStageId);
                                DraftExerciseIdCache.getInstance().destroy();
                                HandOutOrderedDataSource.getInstance().destroy();
                                startActivityWithBundle(OrderedExerciseListActivity.class, bundle);
                                break;
                            case 1:
                                showProgressDialog();
                                // The progress dialog opened here is closed by onDraftDeleted; a
                                // failed delete goes to showDeleteError, which leaves it open.
                                draftListPresenter.deleteDraft(eduStageId, teacherId, taskId);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Shows the stage popup anchored at view, passing the current stage id. The arrow rotates up
     * when the popup opens and down when it is dismissed.
     */
    private void showStagePicker(View view, final ImageView ivDirection, List<EduStageEntity.StageInfoItem> stages, int eduStageId) {
        StagePopupMenu stagePopupMenu = new StagePopupMenu();
        stagePopupMenu.show(this, view, stages, eduStageId);
        stagePopupMenu.setOnStageSelectListener(new StagePopupMenu.StageSelectListener() {
            @Override
            public void onStageSelected(int stageId, String stageName) {
                // Both fields are updated before the request, so later refreshes, load-more calls
                // and deletes use the new stage.
                DraftBoxActivity.this.eduStageId = stageId;
                DraftBoxActivity.this.stageName = stageName;
                mTvOperation.setText(stageName);
                if (mSwipeRefreshLayout != null) {
                    // Selecting a stage is not a swipe, so the spinner is started here.
                    // showRefreshedDrafts stops it.
                    mSwipeRefreshLayout.setRefreshing(true);
                }
                draftListPresenter.refreshDrafts(DraftBoxActivity.this.eduStageId, teacherId);
            }

            @Override
            public void onDismiss() {
                if (ivDirection != null) {
                    Animation animation = AnimationUtils.loadAnimation(DraftBoxActivity.this, R.anim.rotation_down);
                    LinearInterpolator interpolator = new LinearInterpolator();
                    animation.setInterpolator(interpolator);
                    ivDirection.startAnimation(animation);
                }
            }
        });
        if (ivDirection != null) {
            Animation animation = AnimationUtils.loadAnimation(DraftBoxActivity.this, R.anim.rotation_up);
            LinearInterpolator interpolator = new LinearInterpolator();
            animation.setInterpolator(interpolator);
            ivDirection.startAnimation(animation);
        }
    }

    /**
     * A blank spacer whose 16dp height ScreenUtils.dp2px converts to pixels.
     */
    private View createFooterView() {
        View footer = new View(this);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this,
                16f)));
        return footer;
    }

    @OnClick(R.id.ll_operation)
    public void onClick(View v) {
        // stageInfoItems is passed as it is, which is null until showStages has run.
        showStagePicker(v, mIvOperationArrow, stageInfoItems, eduStageId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_box);

        initView();

        // onDestroy undoes this registration.
        ClientHolder.getClient().register(this);

        // The null checks keep any existing presenters. On a fresh create both are null, so both
        // are made and attached here.
        if (draftListPresenter == null) {
            draftListPresenter = new DraftBoxPresenter();
            draftListPresenter.attachView(this);
        }

        if (draftPresenter == null) {
            draftPresenter = new EduStagePresenter();
            draftPresenter.attachView(this);
        }

        // The loading view stays until showFirstDraftPage hides it or an error path replaces it
        // with an empty view.
        showLoading();
        draftPresenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Mirrors onCreate by undoing the registration and both presenter hookups.
        ClientHolder.getClient().unregister(this);

        if (draftListPresenter != null) {
            draftListPresenter.detachView();
        }

        if (draftPresenter != null) {
            draftPresenter.stop();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more uses loadMoreDrafts. Pull-to-refresh and stage selection use refreshDrafts.
        draftListPresenter.loadMoreDrafts(eduStageId, teacherId);
    }

    @Override
    public void onRefresh() {
        // Called by the swipe gesture, which shows the layout's own spinner. showRefreshedDrafts,
        // showNoDrafts or showDeleteError later clear it.
        draftListPresenter.refreshDrafts(eduStageId, teacherId);
    }

    @Override
    public void showStages(List<EduStageEntity.StageInfoItem> stages) {
        stageInfoItems = stages;

        // The first stage becomes the selection, so stages must hold at least one item.
        EduStageEntity.StageInfoItem stageInfoItem = stages.get(0);
        eduStageId = stageInfoItem.getStageId();
        stageName = stageInfoItem.getStageName();
        mTvOperation.setText(stageName);
        // The stage row is made visible only once there is a stage list to pick from.
        mLlOperation.setVisibility(View.VISIBLE);
        draftListPresenter.loadFirstDraftPage(eduStageId, teacherId);
    }
}
