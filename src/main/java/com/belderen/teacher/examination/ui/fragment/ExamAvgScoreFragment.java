/*
 * Shows the teacher's average score for one question of one task in a single TextView. newInstance
 * stores both ids in the arguments, and initView reads them back, creates and attaches an
 * ExamAvgScorePresenter, and requests the average. The presenter answers through showScore or
 * showMessage. Each replaces the loading text, either with the score at one decimal or with the
 * load-failed text. The refresh button repeats the request with the stored ids, and onDestroy
 * detaches the presenter.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.contract2.ScoreContract;
import com.belderen.teacher.judge.presenter.ExamAvgScorePresenter;
import com.belderen.teacher.utils.CommonUtils;

/**
 * 老师评分平均分
 */
public class ExamAvgScoreFragment extends BaseFragment implements ScoreContract.ScoreView {

    /**
     * Bundle keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    private static final String ARG_TASK_INFO_ID = "taskInfoId";
    private static final String ARG_QUESTION_ID = "questionId";
    @BindView(R.id.tv_avg_score)
    TextView mTvAvgScore;

    private ScoreContract.ScorePresenter presenter;

    private long taskInfoId;
    private long questionId;

    public static ExamAvgScoreFragment newInstance(long taskInfoId, long questionId) {
        ExamAvgScoreFragment fragment = new ExamAvgScoreFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_TASK_INFO_ID, taskInfoId);
        args.putLong(ARG_QUESTION_ID, questionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the field changes and nothing reloads, so the new id is used at the next refresh click;
     * initView overwrites this field from the arguments, so a value set before initView runs is
     * lost.
     */
    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }


    /**
     * The presenter is built in initView, so the value passed here is not kept.
     */
    @Override
    public void setPresenter(ScoreContract.ScorePresenter scorePresenter) {
    }

    /**
     * Any message from the presenter is treated as a failure; the message text itself is not
     * displayed, only the load-failed string.
     */
    @Override
    public void showMessage(String msg) {
        dismissProgressDialog();
        mTvAvgScore.setText(R.string.load_failed);
    }

    @Override
    public void showScore(double score) {
        dismissProgressDialog();
        // The score is formatted to one decimal by CommonUtils and placed into the
        // text_judge_avg_score template.
        mTvAvgScore.setText(getString(R.string.text_judge_avg_score, CommonUtils.formatOneDecimal(score)));
    }

    @Override
    public void initView() {
        // Without arguments no presenter is created and nothing loads, so presenter stays null.
        if (getArguments() != null) {
            taskInfoId = getArguments().getLong(ARG_TASK_INFO_ID);
            questionId = getArguments().getLong(ARG_QUESTION_ID);
            presenter = new ExamAvgScorePresenter();
            presenter.attachView(this);
            // The loading text is set before the request, so a result that arrives during
            // loadAvgScore is not overwritten.
            mTvAvgScore.setText(R.string.loading);
            presenter.loadAvgScore(taskInfoId, questionId);
        }
    }


    @OnClick({R.id.tv_refresh})
    public void onClick(View view) {
        presenter.loadAvgScore(taskInfoId, questionId);
        mTvAvgScore.setText(R.string.loading);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_avg_score, container, false);
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose initView found no arguments and so never created
        // a presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
