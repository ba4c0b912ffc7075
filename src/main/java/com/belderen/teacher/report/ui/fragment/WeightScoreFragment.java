/*
 * Lets a teacher pick questions of one exam and give them a weight factor, shows the plain total
 * and the weighted total as they change, and then saves the factors. initView reads the exam
 * number and name from the arguments, creates a WeightScorePresenter and loads the question list.
 * The list comes back in showWeightScore, is kept in mScoreEntity and is shown by a
 * WeightScoreAdapter. Check state lives on the question entities themselves: row taps, the
 * select-all box, applyWeightFactor and the save request all read or change those objects. Saving
 * goes through a confirm dialog, and a successful save finishes the host activity with RESULT_OK.
 */
package com.belderen.teacher.report.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.contract.WeightScoreContract;
import com.belderen.teacher.report.entity.WeightScoreEntity;
import com.belderen.teacher.report.presenter.WeightScorePresenter;
import com.belderen.teacher.report.request.SaveWeightScoreParam;
import com.belderen.teacher.report.ui.adapter.WeightScoreAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.TipsDialog;
import com.belderen.teacher.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加权得分页面
 */
public class WeightScoreFragment extends BaseFragment implements WeightScoreContract.View,WeightScoreAdapter.OnCheckChangedListener{

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_exam_name)
    TextView mTvExamName;
    @BindView(R.id.tv_score_tips)
    TextView mTvScoreTips;
    @BindView(R.id.cb_icon)
    CheckBox mCbIcon;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private WeightScoreAdapter mAdapter;
    private WeightScoreContract.Presenter mPresenter;

    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_EXAM_NAME = "examName";

    private String mExamNo;
    private String mExamName;

    /**
     * The last loaded result, null until showWeightScore runs. The null checks on it keep save,
     * select-all and the check helpers from acting before data arrives.
     */
    private WeightScoreEntity mScoreEntity;

    public static WeightScoreFragment newInstance(String examNo,String examName){
        WeightScoreFragment fragment = new WeightScoreFragment();
        Bundle args = new Bundle();
        args.putString(KEY_EXAM_NO,examNo);
        args.putString(KEY_EXAM_NAME,examName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weight_score,container,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void initView() {
        // The arguments have to be read before the load below, because the load uses mExamNo.
        initViews();
        // Data
        if (mPresenter == null) {
            mPresenter = new WeightScorePresenter();
            mPresenter.attachView(this);
        }
        showLoading();
        mPresenter.loadWeightScore(mExamNo);
    }

    private void initViews(){
        // Pre-data
        if (getArguments() != null) {
            mExamNo = getArguments().getString(KEY_EXAM_NO);
            mExamName = getArguments().getString(KEY_EXAM_NAME);
        }
        // Views
        mTvExamName.setText(mExamName);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WeightScoreAdapter(null);
        mAdapter.setOnCheckChangedListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped question and redraws only its row, then sets the select-all
                // box to match through isAllChecked.
                WeightScoreEntity.QuestionEntity entity = mAdapter.getItem(position);
                entity.setChecked(!entity.isChecked());
                mAdapter.notifyItemChanged(position);
                mCbIcon.setChecked(isAllChecked());
            }
        });
    }

    @Override
    public View getContentView() {
        return mLlContainer;
    }

    @OnClick({R.id.btn_save,R.id.cb_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Save does nothing until a score list has loaded, because submitScore reads
                // mScoreEntity.
                if(mScoreEntity == null)return;
                showSaveTipsDialog();
                break;
            case R.id.cb_icon:
                // The box has already flipped when the click arrives, so its new state is applied
                // to every question.
                boolean isCheck = mCbIcon.isChecked();
                checkAll(isCheck);
                break;
        }
    }

    @Override
    public void showWeightScore(WeightScoreEntity scoreEntity) {
        showContentView();
        mScoreEntity = scoreEntity;
        String titleSubject = scoreEntity.getSubjectOrganName();
        mAdapter.setSubjectOrganName(titleSubject);
        // 展示试题及分数列表
        List<WeightScoreEntity.QuestionEntity> questionEntities = scoreEntity.getQuestionInfos();
        // Later code relies on the adapter rows and mScoreEntity's question list being the same
        // objects. Row taps change the rows, while isAllChecked, checkAll and applyWeightFactor
        // work through mScoreEntity.
        mAdapter.setNewData(questionEntities);
        // 每次加载后更新提示文字
        updateScoreTips();
    }

    @Override
    public void showError(String message) {
        showErrorLayout(message,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again and repeats the load for the same exam
                // number.
                showLoading();
                mPresenter.loadWeightScore(mExamNo);
            }
        });
    }

    @Override
    public void showSaveFailure(String message) {
        // Closes the progress dialog opened by submitScore and shows the message. The edited
        // factors stay on screen so the user can try again.
        dismissProgressDialog();
        showToast(message);
    }

    @Override
    public void onSaveSuccess(String message) {
        // Finishes the host activity with RESULT_OK. The getActivity check skips this if the
        // fragment is already detached.
        dismissProgressDialog();
        showToast(message);
        Intent intent = new Intent();
        if(getActivity()!=null){
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }
    }

    @Override
    public void setPresenter(WeightScoreContract.Presenter presenter) {

    }

    @Override
    public void onCheckChanged() {
        // 单项选中及单项取消选中时更新提示文字
        updateScoreTips();
    }

    private List<SaveWeightScoreParam.QuestionParam> buildQuestionParams(){
        // Builds one save parameter per adapter row, in row order, from the row's id, type name,
        // number, objective flag, full score and weight factor. The factor may be null, and the
        // check state is not sent.
        List<SaveWeightScoreParam.QuestionParam> params = new ArrayList<>();
        // 试题及分数列表数据
        List<WeightScoreEntity.QuestionEntity> questionEntities = mAdapter.getData();
        for (WeightScoreEntity.QuestionEntity entity : questionEntities){
            long questionId = entity.getQuestionId();
            entity.getQuestionType();
            String questionTypeName = entity.getQuestionTypeName();
            String questionNo = entity.getQuestionNo();
            boolean isObjective = entity.isObjective();
            double totalScore = entity.getTotalScore();
            Double weightedFactor = entity.getWeightedFactor();
            SaveWeightScoreParam.QuestionParam param = new SaveWeightScoreParam.QuestionParam();
            param.setQuestionId(questionId);
            param.setQuestionTypeName(questionTypeName);
            param.setQuestionNo(questionNo);
            param.setObjective(isObjective);
            param.setTotalScore(totalScore);
            param.setWeightedFactor(weightedFactor);
            params.add(param);
        }
        return params;
    }

    private void updateScoreTips(){
        List<WeightScoreEntity.QuestionEntity> questionEntities = mAdapter.getData();
        if(questionEntities!=null){
            // Adds each full score into totalScore, and each score times its factor into
            // weightedScore. A null or non-positive factor counts as 1. For example, rows of 10
            // with factor 1.5 and of 5 with no factor give 15 and 20.
            double totalScore = 0;
            double weightedScore = 0;
            for (WeightScoreEntity.QuestionEntity entity : questionEntities){
                double score = entity.getTotalScore();
                Double weightedFactor = entity.getWeightedFactor();
                totalScore = totalScore + score;
                if(weightedFactor!=null && weightedFactor.doubleValue()>0){
                    weightedScore = weightedScore + score * weightedFactor.doubleValue();
                }else{
                    weightedScore = weightedScore + score;
                }
            }
            String tips = getString(R.string.text_weight_score_tips, DateUtils.formatScore(totalScore), DateUtils.formatScore(weightedScore));
            mTvScoreTips.setText(tips);
        }
    }

    private void  showSaveTipsDialog(){
        TipsDialog tipsDialog = TipsDialog.newInstance();
        // The callback is attached after show, and submitScore runs only when the user confirms.
        tipsDialog.show(getHostFragmentManager(),"tips");
        tipsDialog.setCallback(new TipsDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                submitScore();
            }
        });
    }

    public void submitScore() {
        showProgressDialog();
        List<SaveWeightScoreParam.QuestionParam> questionParams = buildQuestionParams();
        // A null id is sent as 0 and the task id is sent as text. mScoreEntity must be non-null
        // here, which the save-button check ensures.
        Long id = mScoreEntity.getId();
        long taskId = mScoreEntity.getTaskId();
        int subjectOrgan = mScoreEntity.getSubjectOrgan();
        mPresenter.saveWeightScore(id == null ? 0 : id.longValue(), mExamNo, mExamName, String.valueOf(taskId), subjectOrgan, questionParams);
    }

    /**
     * 设定权重分后刷新数据
     */
    public void applyWeightFactor(Double weightFactor){
        // 更新权重分缓存数据
        if (mScoreEntity != null && mScoreEntity.getQuestionInfos() != null && mScoreEntity.getQuestionInfos().size() > 0) {
            // Sets the given factor on every checked question, redraws all rows and then
            // recomputes the totals. A null factor counts as the full score in updateScoreTips.
            // With no data nothing changes, but the tips are still refreshed.
            List<WeightScoreEntity.QuestionEntity> questionEntities = mScoreEntity.getQuestionInfos();
            for (WeightScoreEntity.QuestionEntity entity : questionEntities) {
                if (entity.isChecked()) {
                    // 选中项更新权重分缓存数据
                    entity.setWeightedFactor(weightFactor);
                }
            }
            // 刷新列表
            mAdapter.notifyDataSetChanged();
        }
        // 更新默认分数与加权得分提示信息
        updateScoreTips();
    }

    /**
     * 是否有选中项
     */
    public boolean hasCheckedItem() {
        // Returns false when nothing is loaded or the list is empty.
        boolean hasChecked = false;
        if (mScoreEntity != null && mScoreEntity.getQuestionInfos() != null && mScoreEntity.getQuestionInfos().size() > 0) {
            for (WeightScoreEntity.QuestionEntity entity : mScoreEntity.getQuestionInfos()) {
                if (entity.isChecked()) {
                    hasChecked = true;
                    break;
                }
            }
        }
        return hasChecked;
    }

    public boolean isAllChecked() {
        // A missing or empty list counts as not all checked, so the select-all box stays off.
        boolean isAllChecked = false;
        if (mScoreEntity != null && mScoreEntity.getQuestionInfos() != null && mScoreEntity.getQuestionInfos().size() > 0) {
            isAllChecked = true;
            for (WeightScoreEntity.QuestionEntity entity : mScoreEntity.getQuestionInfos()) {
                if (!entity.isChecked()) {
                    isAllChecked = false;
                    break;
                }
            }
        }
        return isAllChecked;
    }

    public void checkAll(boolean isCheck) {
        // Changes only the check state. The totals do not depend on it, so the tips are not
        // recomputed.
        if (mScoreEntity != null && mScoreEntity.getQuestionInfos() != null && mScoreEntity.getQuestionInfos().size() > 0) {
            List<WeightScoreEntity.QuestionEntity> questionEntities = mScoreEntity.getQuestionInfos();
            for (WeightScoreEntity.QuestionEntity entity : questionEntities) {
                    entity.setChecked(isCheck);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
