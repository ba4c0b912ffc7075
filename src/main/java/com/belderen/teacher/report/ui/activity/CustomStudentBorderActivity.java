/*
 * Lets the user set student level borders for each subject of an exam, with one pager tab and one
 * CustomStudentBorderFragment per subject and a batch-setting action in the toolbar. The intent
 * supplies the exam number, platform config and grade id, and onCreate asks the score-count
 * presenter to load the exam's subjects. When they arrive they are saved in the shared report data
 * store, the tabs are built and the batch action is shown. A page listener tracks the current
 * subject id, and tapping the batch action posts a BatchDialogEvent carrying that id on the event
 * bus.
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
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.module.contract.ScoreContract;
import com.belderen.teacher.mvp.event.BatchDialogEvent;
import com.belderen.teacher.module.presenter.ScoreNumPresenterImpl;
import com.belderen.teacher.report.datasource.ReportDataStore;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;
import com.belderen.teacher.report.ui.fragment.CustomStudentBorderFragment;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：活动 - 自定义学生层次分档
 */
public class CustomStudentBorderActivity extends LoginBaseActivity implements ScoreContract.ScoreNumView {

    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;

    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_CONFIG_PLATFORM = "configPlatform";
    public static final String EXTRA_GRADE_ID = "gradeId";
    private SubjectPagerAdapter pagerAdapter;
    private List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> subjectScores;
    private int configPlatform;
    /**
     * Subject of the visible tab: set to the first subject after loading and updated on each page
     * selection; it stays 0 until subjects arrive.
     */
    private int subjectId;
    private String examNo;
    private int gradeId;
    private ScoreContract.ScoreNumPresenter presenter;
    private ReportDataStore reportRepository;

    private void setupToolbar() {
        // The operation label text and the support action bar are set only when the toolbar view
        // is bound.
        if (mToolbar != null) {
            mTvOperation.setText(R.string.text_batch_setting);
            setSupportActionBar(mToolbar);
        }
    }

    private void setupPageListener() {
        // After loading, page selection is the only place the current subject changes; the
        // position indexes subjectScores because the tabs are built from that same list.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                subjectId = subjectScores.get(position).getSubjectId();
            }

            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    public void initView() {
        setupToolbar();

        String tips = getString(R.string.text_best_and_pass_rate_tips);
        int colorGray = ContextCompat.getColor(this, R.color.gray_dark_text);
        int size = DensityUtils.dp2px(this, 14f);
        // Styles part of the tips text with the dark gray color and a 14dp size converted to
        // pixels.
        ScoreUtils.setSpanText(mTvTips, tips, colorGray, size, 7, 11);

        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        configPlatform = getIntent().getIntExtra(EXTRA_CONFIG_PLATFORM, 0);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        subjectScores = new ArrayList<>();
        // The listener is added before any adapter exists; it reads subjectScores only when a page
        // is selected, so by then it sees the loaded list.
        setupPageListener();
    }

    @Override
    public View getContentView() {
        return mViewPager;
    }

    /**
     * Sends the subject id of the current tab; if no subject has been set yet, the id is 0.
     */
    @OnClick(R.id.tv_operation)
    public void onClick(View view) {
        EventBusHelper.getInstance().post(new BatchDialogEvent(subjectId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_student_border);
        initView();

        if (presenter == null) {
            presenter = new ScoreNumPresenterImpl();
        }
        reportRepository = ReportDataStore.getInstance();
        presenter.attachView(this);
        showLoading();
        presenter.loadSubjectScoreNum(examNo);
    }

    /**
     * Only the presenter is detached here; the shared report store is not cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onSubjectsLoaded(List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> result) {
        hideLoading();
        reportRepository.saveSubjectScoreNums(result);
        subjectScores = result;
        // Example: with subjects [id 4, id 9], id 4 becomes the batch target until the user
        // switches tabs.
        if (subjectScores != null && subjectScores.size() > 0) {
            subjectId = subjectScores.get(0).getSubjectId();
        }

        int subjectCount = subjectScores.size();
        // Titles are taken in list order, so tab index and page index name the same subject.
        String[] subjectNameArray = new String[subjectCount];
        for (int position = 0; position < subjectCount; position++) {
            subjectNameArray[position] = subjectScores.get(position).getSubjectName();
        }

        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager, subjectNameArray);
        // The batch action is made visible only after a load succeeds and the tabs exist.
        mTvOperation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadError(String extraMsg) {
        // Retry shows loading again and repeats the request for the same exam number.
        showError(extraMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadSubjectScoreNum(examNo);
            }
        });
    }

    /**
     * Left empty: the presenter is created and attached in onCreate.
     */
    @Override
    public void setPresenter(ScoreContract.ScoreNumPresenter presenter) {

    }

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
            // Each page gets its index, the exam number, the platform config, the grade id from
            // the intent and its own subject id.
            return CustomStudentBorderFragment.newInstance(position, examNo, configPlatform, gradeId, subjectId);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            ReportSubjectScoreNumEntity.SubjectScoreNumEntity subjectScore = subjectScores.get(position);
            return subjectScore.getSubjectName();
        }
    }
}
