/*
 * Loads the education stages through a presenter and switches between loading, error and
 * stage-list states. It records the stage to use, and the category buttons then open the next
 * homework screens with that stage id. onCreate shows loading and starts the load, and the answer
 * arrives in onEduStagesLoaded, onEduStagesLoadFailed or showNetworkError. A single stage is taken
 * at once, several are listed for onStageClick, and none or a failure shows the retry view. Every
 * category except retry first clears the shared HandOutOrderedDataSource, so each new flow starts
 * from empty settings.
 */
package com.belderen.teacher.homework.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.homework.contract.HomeworkCategoryContract;
import com.belderen.teacher.homework.presenter.HomeworkCategoryPresenterImpl;
import com.belderen.teacher.homework.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.entity.EduStageEntity;
import com.belderen.teacher.homework.ui.adapter.EduStageAdapter;
import com.belderen.teacher.view.CustomTextView;
import com.belderen.teacher.view.progress.CircularProgressBar;

import java.util.List;

/**
 * 显示作业类型的页面
 */
public class HomeworkCategoryActivity extends BaseActivity2 implements HomeworkCategoryContract.HomeworkCategoryView,
        EduStageAdapter.OnStageClickListener {

    @BindView(R.id.rv_edu_stage)
    RecyclerView mRvEduStage;
    @BindView(R.id.loading_progress)
    CircularProgressBar mLoadingProgress;
    @BindView(R.id.ctv_retry)
    CustomTextView mCtvRetry;
    @BindView(R.id.tv_error_tips)
    TextView mTvErrorTips;
    @BindView(R.id.ll_edu_stage_loading)
    LinearLayout mLlEduStageLoading;
    @BindView(R.id.ll_select_edu_stage_container)
    LinearLayout mLlSelectEduStageContainer;

    private EduStageAdapter adapter;

    /**
     * Stays -1 until the stages load or one is clicked; the category buttons pass whatever value
     * it holds at that moment.
     */
    private int eduStageId;

    private HomeworkCategoryContract.HomeworkCategoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_category);
        initAdapter();
        eduStageId = -1;
        // the presenter hands itself back through setPresenter
        new HomeworkCategoryPresenterImpl().attachView(this);
        // Loading is shown before the request so the retry view stays hidden while it runs.
        showLoading();
        presenter.loadEduStages();
    }

    @OnClick({R.id.ctv_retry, R.id.iv_category_manual, R.id.iv_category_sync, R.id.iv_category_smart,
            R.id.iv_category_exam, 2131296793, 2131296697})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_category_manual:
                HandOutOrderedDataSource.getInstance().clear();
                Bundle args = new Bundle();
                args.putInt("arg_edu_stage_id", eduStageId);
                openActivityWithArgs(ManuallySelectMainActivity.class, args);
                break;
            case R.id.iv_category_sync:
                HandOutOrderedDataSource.getInstance().clear();
                args = new Bundle();
                // Sync and smart open the same SmartAndSyncSelectActivity and are told apart by
                // arg_type 1 and 0.
                args.putInt("arg_type", 1);
                args.putInt("arg_edu_stage_id", eduStageId);
                openActivityWithArgs(SmartAndSyncSelectActivity.class, args);
                break;
            case R.id.iv_category_smart:
                HandOutOrderedDataSource.getInstance().clear();
                args = new Bundle();
                args.putInt("arg_type", 0);
                args.putInt("arg_edu_stage_id", eduStageId);
                openActivityWithArgs(SmartAndSyncSelectActivity.class, args);
                break;
            case R.id.iv_category_exam:
                HandOutOrderedDataSource.getInstance().clear();
                // The exam list gets no stage id.
                openActivity(ExamListActivity.class);
                break;
            case R.id.ctv_retry:
                // Retry reruns the same load as onCreate.
                showLoading();
                presenter.loadEduStages();
                break;
            default:
                break;
        }
    }


    @Override
    public View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set only through setPresenter, so it is checked for null before detaching.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Leaving plays the bottom-out animation with no enter animation.
        overridePendingTransition(0, R.anim.activity_bottom_out);
    }

    @Override
    public void setPresenter(HomeworkCategoryContract.HomeworkCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEduStagesLoaded(EduStageEntity eduStageEntity) {
        List<EduStageEntity.StageInfoItem> stages = eduStageEntity.getStageInfos();
        // A missing or empty stage list is an error. A single stage is taken without asking and
        // both panels are hidden, while two or more are listed for the user to pick.
        if (stages == null || stages.size() == 0) {
            showError(getString(R.string.empty_fetch_edu_stage));
        } else if (stages.size() == 1) {
            hideLoading();
            eduStageId = stages.get(0).getStageId();
        } else {
            showStageList(stages);
        }
    }

    @Override
    public void onEduStagesLoadFailed(int errorCode, String message) {
        showError(message);
    }

    @Override
    public void showNetworkError() {
        showError("网络请求失败");
    }

    private void initAdapter() {
        adapter = new EduStageAdapter(HomeworkCategoryActivity.this, this);
        mRvEduStage.setLayoutManager(new LinearLayoutManager(HomeworkCategoryActivity.this,
                LinearLayoutManager.VERTICAL, false));
        mRvEduStage.setAdapter(adapter);
    }

    private void showLoading() {
        mLlSelectEduStageContainer.setVisibility(View.GONE);
        mLlEduStageLoading.setVisibility(View.VISIBLE);
        mTvErrorTips.setVisibility(View.GONE);
        mCtvRetry.setVisibility(View.GONE);
        mLoadingProgress.setVisibility(View.VISIBLE);
    }

    private void showStageList(List<EduStageEntity.StageInfoItem> eduStages) {
        mLlEduStageLoading.setVisibility(View.GONE);
        mLlSelectEduStageContainer.setVisibility(View.VISIBLE);
        adapter.setStages(eduStages);
    }

    private void showError(String message) {
        // The loading container is reused for errors, with the spinner hidden and the tip and
        // retry shown; an empty message keeps whatever tip text was set before.
        mLlEduStageLoading.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(message)) {
            mTvErrorTips.setText(message);
        }
        mTvErrorTips.setVisibility(View.VISIBLE);
        mCtvRetry.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mLlSelectEduStageContainer.setVisibility(View.GONE);
        mLlEduStageLoading.setVisibility(View.GONE);
    }

    @Override
    public void onStageClick(int position, int stageId) {
        // Picking a stage stores its id and hides both the list and the loading area.
        this.eduStageId = stageId;
        hideLoading();
    }
}
