/*
 * Lets the user pick how homework exercises will be chosen, by knowledge point or by chapter, once
 * the education stage is settled. On create the stage presenter is attached and started while a
 * loading panel shows. Its callbacks then fill a stage picker, adopt the only stage without
 * asking, or show an error with a retry button that starts the presenter again. The stage id held
 * in eduStageId, from the picker or the only stage, goes to ManuallySelectMainActivity along with
 * a tab index that depends on which entry was tapped.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.EduStageEntity;
import com.belderen.teacher.exercisebank.ui.adapter.EduStageAdapter;
import com.belderen.teacher.contract3.EduStageContract;
import com.belderen.teacher.exercisebank.presenter.EduStagePresenter;
import com.belderen.teacher.view.CustomTextView;
import com.belderen.teacher.view.progress.CircularProgressBar;

import java.util.List;

/**
 * describe：选择布置作业的方式
 * <p/>
 */
public class HomeworkCategoryActivity extends LoginBaseActivity implements EduStageContract.View2, EduStageAdapter.OnStageClickListener {
    @BindView(R.id.rv_edu_stage)
    RecyclerView mRvEduStage;
    @BindView(R.id.ll_select_edu_stage_container)
    LinearLayout mLlSelectEduStageContainer;
    @BindView(R.id.loading_progress)
    CircularProgressBar mLoadingProgress;
    @BindView(R.id.tv_error_tips)
    TextView mTvErrorTips;
    @BindView(R.id.ctv_retry)
    CustomTextView mCtvRetry;
    @BindView(R.id.ll_edu_stage_loading)
    LinearLayout mLlEduStageLoading;

    /**
     * Built in initView with this activity as its click listener, so a tapped stage arrives at
     * onStageSelected.
     */
    private EduStageAdapter stageAdapter;
    private EduStageContract.Presenter presenter;
    /**
     * Stage sent to the next screen. It starts at 1 and is replaced only by a positive id, so a
     * zero or negative id from the presenter or the picker keeps the previous value.
     */
    private int eduStageId = 1;

    /**
     * Used once a stage is settled: hides both the picker and the loading/error panel.
     */
    private void hideStageViews() {
        mLlSelectEduStageContainer.setVisibility(View.GONE);
        mLlEduStageLoading.setVisibility(View.GONE);
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * Loading state: the picker is hidden and the shared panel shows only the spinner;
     * showStageError later swaps the spinner for the error text and retry button.
     */
    private void showStageLoading() {
        mLlSelectEduStageContainer.setVisibility(View.GONE);
        mLlEduStageLoading.setVisibility(View.VISIBLE);
        mTvErrorTips.setVisibility(View.GONE);
        mCtvRetry.setVisibility(View.GONE);
        mLoadingProgress.setVisibility(View.VISIBLE);
    }

    private void initView() {
        stageAdapter = new EduStageAdapter(this, this);
        mRvEduStage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvEduStage.setAdapter(stageAdapter);
    }

    /**
     * A null or empty message keeps whatever text the error view already holds; the picker's
     * visibility is left as it was.
     */
    private void showStageError(String msg) {
        mLlEduStageLoading.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(msg)) {
            mTvErrorTips.setText(msg);
        }
        mTvErrorTips.setVisibility(View.VISIBLE);
        mCtvRetry.setVisibility(View.VISIBLE);
    }

    private void showStageList(List<EduStageEntity.StageInfoItem> eduStageList) {
        mLlEduStageLoading.setVisibility(View.GONE);
        mLlSelectEduStageContainer.setVisibility(View.VISIBLE);
        stageAdapter.setStages(eduStageList);
    }

    @OnClick({R.id.ll_knowledge_point, R.id.ll_chapter, R.id.ctv_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            // 通过知识点选题
            case R.id.ll_knowledge_point:
                // Both entries clear the shared ordered-exercise store before launching, so the
                // next screen starts without exercises from an earlier session.
                HandOutOrderedDataSource.getInstance().destroy();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("arg_edu_stage_id", eduStageId);
                // 标记出来选题入口
                bundle1.putInt(ManuallySelectMainActivity.EXTRA_TAB_INDEX, 0);
                // Tab 0 here and 1 below match the fragment order in ManuallySelectMainActivity's
                // TabPagerAdapter: knowledge points first, chapters second.
                startActivityWithBundle(ManuallySelectMainActivity.class, bundle1);
                break;
            // 通过章节选题
            case R.id.ll_chapter:
                HandOutOrderedDataSource.getInstance().destroy();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("arg_edu_stage_id", eduStageId);
                // 标记出来选题入口
                bundle2.putInt(ManuallySelectMainActivity.EXTRA_TAB_INDEX, 1);
                startActivityWithBundle(ManuallySelectMainActivity.class, bundle2);
                break;
            case R.id.ctv_retry:
                // Retry puts the panel back to the spinner before asking for the stages again.
                showStageLoading();
                presenter.start();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_category);
        initView();
        // start two lines down uses the presenter field, and that field is assigned only in
        // setPresenter.
        new EduStagePresenter().attachView(this);
        // The loading state is set before start, so a result delivered during start is not hidden
        // again by it.
        showStageLoading();
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where setPresenter never ran.
        if (null != presenter) {
            presenter.stop();
        }
    }

    @Override
    public void showNoStages(String msg) {
        // The presenter's message is not used; the error panel shows the fixed empty-stage string,
        // and retry stays available.
        showStageError(getString(R.string.empty_fetch_edu_stage));
    }

    @Override
    public void setPresenter(EduStageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showStages(List<EduStageEntity.StageInfoItem> stageInfoItems) {
        // With exactly one stage there is nothing to choose, so both panels are hidden and that
        // stage becomes current if its id is positive. A list of any other size, including an
        // empty one, goes to the picker.
        if (stageInfoItems.size() == 1) {
            hideStageViews();
            int stageId = stageInfoItems.get(0).getStageId();
            if (stageId > 0) {
                eduStageId = stageId;
            }
        } else {
            showStageList(stageInfoItems);
        }
    }

    @Override
    public void showStageLoadError(String msg) {
        showStageError(msg);
    }

    @Override
    public void onStageSelected(int position, int eduStageId) {
        if (eduStageId > 0) {
            this.eduStageId = eduStageId;
        }
        hideStageViews();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_bottom_out);
    }
}
