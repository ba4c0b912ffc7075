/*
 * Shows the evaluation results of one course: a score on a rating bar and as text with one
 * decimal, and a list of evaluation entries. initView reads the course id from the intent, sets up
 * the list, creates EvaluationPresenterImpl once and starts loadEvaluation under a loading state.
 * The presenter answers through showScore, showEvaluationInfos or showEvaluationError. onDestroy
 * detaches and clears the presenter.
 */
package com.belderen.teacher.live.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.contract4.EvaluationContract;
import com.belderen.teacher.presenter2.EvaluationPresenterImpl;
import com.belderen.teacher.live.entity.EvaluationInfo;
import com.belderen.teacher.live.ui.adapter.EvaluationResultAdapter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class EvaluationResultActivity extends BaseActivity implements EvaluationContract.EvaluationView {

    /**
     * Set by CourseSearchActivity when it opens this screen; if the extra is missing, initView
     * reads 0.
     */
    public static final String EXTRA_COURSE_ID = "courseId";

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.rating_bar)
    RatingBar mRationBar;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private long courseId;

    private EvaluationResultAdapter adapter;

    private EvaluationContract.EvaluationPresenter presenter;

    /**
     * Left empty because the presenter is created and attached in initView.
     */
    @Override
    public void setPresenter(EvaluationContract.EvaluationPresenter presenter) {

    }

    @Override
    public void showScore(float score) {
        mRationBar.setRating(score);
        mTvScore.setText(CommonUtils.formatOneDecimal(score));
    }

    @Override
    public void showEvaluationInfos(List<EvaluationInfo> evaluationInfos) {
        // Ends the loading state that initView started, and replaces the list with the loaded
        // entries.
        hideLoading();
        adapter.setNewData(evaluationInfos);
    }

    @Override
    public void showEvaluationError(String message) {
        // The retry action shows loading again and reloads the same courseId.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadEvaluation(courseId);
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return mLlContainer;
    }

    public void initView() {
        courseId = getIntent().getLongExtra(EXTRA_COURSE_ID, 0L);
        initRecyclerView();

        // The null check keeps one presenter per activity instance.
        if (presenter == null) {
            presenter = new EvaluationPresenterImpl();
            presenter.attachView(this);
        }
        // Loading is shown before the request, and showEvaluationInfos hides it.
        showLoading();
        presenter.loadEvaluation(courseId);
    }

    public void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .drawable(R.drawable.line_shape_divider)
                .build());

        // Starts empty until showEvaluationInfos sets the data.
        adapter = new EvaluationResultAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_result);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
