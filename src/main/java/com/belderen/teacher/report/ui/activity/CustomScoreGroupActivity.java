/*
 * Shows one pager tab per subject of an exam so that each subject's best-score and pass-rate
 * settings can be edited in its own fragment. onCreate reads the exam number, platform config,
 * subject id and start position from the intent, then asks the score-count presenter to load that
 * exam's subjects. When the presenter calls back with the list, it is saved in the shared report
 * data store and the adapter and tab strip are built from it. The pager then jumps to the tab
 * whose subject matches the incoming subject id. onDestroy detaches the presenter and clears the
 * shared store.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.module.contract.ScoreContract;
import com.belderen.teacher.module.presenter.ScoreNumPresenterImpl;
import com.belderen.teacher.report.datasource.ReportDataStore;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;
import com.belderen.teacher.report.ui.fragment.CustomScoreGroupFragment;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：活动 - 自定义最高分与及格率
 * 　　　　：可选择科目进行最高分与及格率的自定义设置
 */
public class CustomScoreGroupActivity extends LoginBaseActivity implements ScoreContract.ScoreNumView {

    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Intent extra keys the caller fills; each missing int defaults to 0, and a missing exam
     * number stays null.
     */
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_CONFIG_PLATFORM = "configPlatform";
    public static final String EXTRA_SUBJECT = "subject";
    private SubjectPagerAdapter pagerAdapter;
    /**
     * Starts as an empty list in initView and is replaced wholesale by the loaded result; the
     * adapter reads it on every page request, so it must hold the loaded list before the adapter
     * is attached.
     */
    private List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> subjectScores;
    private int configPlatform;
    private int subjectId;
    /**
     * Tab to show after loading: first the intent position, then overwritten by the index of the
     * first subject whose id equals subjectId, if one matches.
     */
    private int selectedPosition;
    private String examNo;
    private ScoreContract.ScoreNumPresenter presenter;
    private ReportDataStore reportRepository;

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    public void initView() {
        setupToolbar();

        String tips = getString(R.string.text_best_and_pass_rate_tips);
        int colorGray = ContextCompat.getColor(this, R.color.gray_dark_text);
        int size = DensityUtils.dp2px(this, 14f);
        // Styles part of the tips text with the dark gray color and a 14dp size converted to
        // pixels by DensityUtils.
        ScoreUtils.setSpanText(mTvTips, tips, colorGray, size, 7, 11);

        selectedPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        configPlatform = getIntent().getIntExtra(EXTRA_CONFIG_PLATFORM, 0);
        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT, 0);
        subjectScores = new ArrayList<>();
    }

    @Override
    public View getContentView() {
        return mViewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_score_group);
        initView();

        // The presenter is created only if none exists yet, and this view is attached before the
        // first load so the callback has a target.
        if (presenter == null) {
            presenter = new ScoreNumPresenterImpl();
        }
        reportRepository = ReportDataStore.getInstance();
        presenter.attachView(this);
        showLoading();
        presenter.loadSubjectScoreNum(examNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // The shared store is cleared here, so the subject counts saved in onSubjectsLoaded are
        // dropped when this screen is destroyed.
        reportRepository.clear();
    }

    @Override
    public void onSubjectsLoaded(List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> result) {
        hideLoading();
        reportRepository.saveSubjectScoreNums(result);
        subjectScores = result;
        if (subjectScores != null) {
            int subjectCount = subjectScores.size();
            // Example: with subjects [id 3, id 5, id 7] and an incoming subjectId of 5, the loop
            // sets selectedPosition to 1; with no match it keeps the intent position.
            for (int position = 0; position < subjectCount; position++) {
                if (subjectScores.get(position).getSubjectId() == subjectId) {
                    selectedPosition = position;
                    break;
                }
            }

            // Titles are taken in list order, so tab i and page i refer to the same subject.
            String[] subjectNameArray = new String[subjectCount];
            for (int position = 0; position < subjectCount; position++) {
                subjectNameArray[position] = subjectScores.get(position).getSubjectName();
            }

            pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setViewPager(mViewPager, subjectNameArray);
        }
        // Runs even when result is null, so the pager is still asked to show selectedPosition in
        // that case.
        mViewPager.setCurrentItem(selectedPosition, true);
    }

    @Override
    public void onLoadError(String extraMsg) {
        // The retry listener shows loading again and repeats the same request for the same exam
        // number.
        showError(extraMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadSubjectScoreNum(examNo);
            }
        });
    }

    /**
     * Left empty: the presenter is created and attached in onCreate, not set through this method.
     */
    @Override
    public void setPresenter(ScoreContract.ScoreNumPresenter presenter) {

    }

    /**
     * FragmentStatePagerAdapter keeps only saved state for pages that are off screen, so a page's
     * fragment can be created again through getItem from the current list.
     */
    private class SubjectPagerAdapter extends FragmentStatePagerAdapter {

        public SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return subjectScores.size();
        }

        @Override
        public Fragment getItem(int position) {
            int subjectId = subjectScores.get(position).getSubjectId();
            // Each page gets its index, the exam number, the platform config and its own subject
            // id, not the id passed in the intent.
            return CustomScoreGroupFragment.newInstance(position, examNo, configPlatform, subjectId);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            ReportSubjectScoreNumEntity.SubjectScoreNumEntity subjectScore = subjectScores.get(position);
            return subjectScore.getSubjectName();
        }
    }
}
