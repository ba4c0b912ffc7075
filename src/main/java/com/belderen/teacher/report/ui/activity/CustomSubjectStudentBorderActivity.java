/*
 * Loads subject score numbers for an exam and shows one CustomStudentBorderFragment for the
 * subject id from the intent, together with a batch-setting action in the toolbar. After the load,
 * the list goes into the shared ReportDataStore, the subject's index is found and the action is
 * made visible. Tapping the action posts a BatchDialogEvent with the subject id on the event bus,
 * so event listeners react to it rather than this activity. A load error shows a retry view, and
 * onDestroy detaches the presenter.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.module.contract.ScoreContract;
import com.belderen.teacher.mvp.event.BatchDialogEvent;
import com.belderen.teacher.module.presenter.ScoreNumPresenterImpl;
import com.belderen.teacher.report.datasource.ReportDataStore;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;
import com.belderen.teacher.report.ui.fragment.CustomStudentBorderFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomSubjectStudentBorderActivity extends LoginBaseActivity implements ScoreContract.ScoreNumView {

    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_CONFIG_PLATFORM = "configPlatform";
    public static final String EXTRA_GRADE_ID = "gradeId";
    public static final String EXTRA_SUBJECT_ID = "subjectId";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.content)
    FrameLayout mContent;
    private ScoreContract.ScoreNumPresenter presenter;
    private String examNo;
    private int configPlatform;
    private int gradeId;
    private int subjectId;
    /**
     * Holds the last loaded list; it starts empty and is replaced on each load.
     */
    private List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> subjectScoreName;
    /**
     * Batch-setting action; its text is set in setupToolbar and it is made visible once data has
     * loaded.
     */
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    private ReportDataStore dataStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_subject_student_border);
        // initView must run first, because the load below uses the examNo it reads.
        initView();
        if (presenter == null) {
            presenter = new ScoreNumPresenterImpl();
        }
        dataStore = ReportDataStore.getInstance();
        presenter.attachView(this);
        showLoading();
        presenter.loadScoreNums(examNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void initView() {
        setupToolbar();
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        configPlatform = getIntent().getIntExtra(EXTRA_CONFIG_PLATFORM, 0);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, 0);
        subjectScoreName = new ArrayList<>();
        // The tips row is hidden on this screen.
        mTvTips.setVisibility(View.GONE);
    }

    private void setupToolbar() {
        // The action text and the support action bar are set only when the toolbar view is bound.
        if (mToolbar != null) {
            mTvOperation.setText(R.string.text_batch_setting);
            setSupportActionBar(mToolbar);
        }
    }

    @Override
    public View getContentView() {
        return mContent;
    }

    @Override
    public void setPresenter(ScoreContract.ScoreNumPresenter presenter) {

    }

    @Override
    public void onScoreNumLoaded(List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> scoreNumList) {
        hideLoading();
        dataStore.setScoreNums(scoreNumList);
        subjectScoreName = scoreNumList;
        // falls back to the first position when the subject is not in the list
        int subjectPosition = 0;
        // Finds the first entry whose subject id equals subjectId; for example, subjects 2 and 4
        // with subjectId 4 give 1. No match, or a null or empty list, leaves 0.
        if (scoreNumList != null && scoreNumList.size() > 0) {
            int size = subjectScoreName.size();
            for (int i = 0; i < size; i++) {
                if (subjectScoreName.get(i).getSubjectId() == subjectId) {
                    subjectPosition = i;
                    break;
                }
            }
        }
        // The batch action is shown only after a successful load.
        mTvOperation.setVisibility(View.VISIBLE);
        // The fragment receives both the found list index and the raw subject id.
        CustomStudentBorderFragment fragment = CustomStudentBorderFragment.newInstance(subjectPosition, examNo, configPlatform, gradeId, subjectId);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.content, true);
    }

    @Override
    public void onLoadError(String errorMsg) {
        // Retry shows the loading view again and repeats the load with the same examNo.
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadScoreNums(examNo);
            }
        });
    }

    @OnClick(R.id.tv_operation)
    public void onClick(View view) {
        // Posts a BatchDialogEvent carrying this screen's subject id; the activity does nothing
        // else on tap.
        EventBusHelper.getInstance().post(new BatchDialogEvent(subjectId));
    }
}
