/*
 * Loads the subject score numbers for one exam and shows a single CustomScoreGroupFragment for the
 * subject named in the intent. onCreate reads the extras, attaches a ScoreNumPresenterImpl and
 * starts the load. onScoreNumLoaded stores the list in the shared ReportDataStore, finds the
 * subject's index and puts the fragment into the content frame. A load error shows a retry view,
 * and onDestroy detaches the presenter and releases the store.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.module.contract.ScoreContract;
import com.belderen.teacher.module.presenter.ScoreNumPresenterImpl;
import com.belderen.teacher.report.datasource.ReportDataStore;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;
import com.belderen.teacher.report.ui.fragment.CustomScoreGroupFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomSubjectScoreGroupActivity extends LoginBaseActivity implements ScoreContract.ScoreNumView {

    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_CONFIG_PLATFORM = "configPlatform";
    public static final String EXTRA_MAJOR_ID = "majorId";
    public static final String EXTRA_SUBJECT = "subject";

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.content)
    FrameLayout mContent;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    private ScoreContract.ScoreNumPresenter presenter;
    /**
     * Index into the loaded list; it starts from the intent extra and is overwritten when the
     * subject id is found.
     */
    private int position;
    private String examNo;
    private int configPlatform;
    private List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> subjectScoreList;
    private int subject;
    private ReportDataStore dataStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_subject_score_group);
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

    public void initView() {
        setupToolbar();
        // The tips row is hidden on this screen.
        mTvTips.setVisibility(View.GONE);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        configPlatform = getIntent().getIntExtra(EXTRA_CONFIG_PLATFORM, 0);
        subject = getIntent().getIntExtra(EXTRA_SUBJECT, 0);
        subjectScoreList = new ArrayList<>();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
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
        // The store is filled before the fragment is created, so the list is already in place when
        // the fragment is shown.
        dataStore.setScoreNums(scoreNumList);
        subjectScoreList = scoreNumList;
        // Finds the first entry whose subject id equals the intent's subject, for example subjects
        // 7, 9, 11 with subject 9 give position 1. If nothing matches or the list is null,
        // position keeps the EXTRA_POSITION value, which is 0 when absent.
        if (scoreNumList != null) {
            int size = scoreNumList.size();
            for (int i = 0; i < size; i++) {
                if (subjectScoreList.get(i).getSubjectId() == subject) {
                    position = i;
                    break;
                }
            }
        }
        CustomScoreGroupFragment fragment = CustomScoreGroupFragment.newInstance(position, examNo, configPlatform, subject);
        // Each successful load puts a new fragment into the content frame in place of the current
        // one.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Releases the shared store when this screen is destroyed.
        dataStore.release();
    }
}
