/*
 * Builds the homework report overview screen for one task, either for a whole grade or for one
 * group, from five sections: overview, score distribution, question-number scores, knowledge-point
 * scores and question-type scores. Each section pairs a SegmentTabLayout with a ViewPager whose
 * FragmentStatePagerAdapter makes one page per subject. Start-up runs in this order: onCreate gets
 * the shared ReportDataSource and a presenter, initView reads the arguments and binds empty
 * adapters, and initPresenter asks for the overview and the report detail. Each result callback
 * caches its lists in the data source, fills the matching adapters, shows tabs only for more than
 * one subject, and sets pager heights from posted runnables. An event-bus refresh repeats both
 * loads, and the rank section is added as a child fragment once the report detail arrives.
 */
package com.belderen.teacher.report.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.mvp.contract.homework.HomeworkReportPresenter;
import com.belderen.teacher.mvp.contract.homework.HomeworkReportView;
import com.belderen.teacher.mvp.event.ScoreDistributionRefreshEvent;
import com.belderen.teacher.mvp.presenter.HomeworkReportPresenterImpl;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.ExamScoreRankEntity;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.entity.GroupSubjectListEntity;
import com.belderen.teacher.report.entity.ReportOverviewEntity;
import com.belderen.teacher.report.ui.activity.CustomBestAndPassRateActivity;
import com.belderen.teacher.report.ui.activity.ExportHomeworkReportActivity;
import com.belderen.teacher.report.ui.activity.HomeworkKnowledgeScoreStatDetailActivity;
import com.belderen.teacher.report.ui.activity.HomeworkQuestionNoScoreStatDetailActivity;
import com.belderen.teacher.report.ui.activity.HomeworkQuestionTypeScoreStatDetailActivity;
import com.belderen.teacher.report.ui.activity.HomeworkScoreRankActivity;
import com.belderen.teacher.report.ui.dialog.AbsentStudentDialog;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：作业报告的概览界面控制器
 */
public class HomeworkOverviewFragment extends BaseFragment implements HomeworkReportView
{

    /**
     * Argument keys written by newInstance and read back in initView; several are reused as extra
     * keys in onClick, and TASK_ID_KEY holds the same text as the "taskId" literal used there.
     */
    private final static String TASK_ID_KEY = "taskId";
    private final static String TASK_NAME_KEY = "taskName";
    private final static String GROUP_ID_KEY = "groupId";
    private final static String GROUP_NAME_KEY = "groupName";
    private final static String SUBJECT_NAME_KEY = "subjectName";
    /**
     * Request code for the custom rate screen; onActivityResult reloads the overview only when it
     * comes back with this code and RESULT_OK.
     */
    private static final int REQUEST_CUSTOM_RATE = 102;

    private static final int MAX_VISIBLE_ITEMS = 7;

    /**
     * Scroll container holding all sections; getScrollView hands it to the base class.
     */
    @BindView(R.id.nsv_container)
    NestedScrollView mNestedScrollView;

    /**
     * 考试概览
     */
    @BindView(R.id.tab_layout_overview)
    SegmentTabLayout mTabLayoutOverview;
    /**
     * Overview pages; their height is copied from the current page's root view by
     * refreshOverviewHeight.
     */
    @BindView(R.id.view_pager_overview)
    ViewPager mViewPagerOverview;

    /**
     * 成绩分布
     */
    @BindView(R.id.tab_layout_score_distribution)
    SegmentTabLayout mTabLayoutScoreDistribution;
    /**
     * Score distribution pages; measured from the current page through
     * refreshScoreDistributionHeight or adjustScoreDistributionHeight.
     */
    @BindView(R.id.view_pager_score_distribution)
    ViewPager mViewPagerScoreDistribution;

    /**
     * 题号得分统计
     */
    @BindView(R.id.tab_layout_question_no_score)
    SegmentTabLayout mTabLayoutQuestionNoScore;
    /**
     * Question-number pages; the height is a fixed header plus up to five 40dp rows, set in
     * showQuestionNoScore.
     */
    @BindView(R.id.view_pager_question_no_score)
    ViewPager mViewPagerQuestionNoScore;

    /**
     * 知识点得分统计
     */
    @BindView(R.id.tab_layout_knowledge_score)
    SegmentTabLayout mTabLayoutKnowledgeScore;
    /**
     * Knowledge-point pages; sized in showKnowledgeScore or showEmptyKnowledgeScore.
     */
    @BindView(R.id.view_pager_knowledge_score)
    ViewPager mViewPagerKnowledgeScore;

    /**
     * 题型得分统计
     */
    @BindView(R.id.tab_layout_question_type_score)
    SegmentTabLayout mTabLayoutQuestionTypeScore;
    /**
     * Question-type pages; sized in showQuestionTypeScore with a 65dp header.
     */
    @BindView(R.id.view_pager_question_type_score)
    ViewPager mViewPagerQuestionTypeScore;

    /**
     * Shows the total, attended and absent student counts filled in by showOverview.
     */
    @BindView(R.id.tv_test_number_tips)
    TextView mTvTestNumberTips;
    /**
     * Entry to the custom excellent, good and pass rate screen; made visible in
     * updateCustomRateVisibility.
     */
    @BindView(R.id.tv_custom_best_pass_rate)
    TextView mTvCustomBestPassRate;

    /**
     * Adapters are created empty in initView and later filled by the show methods, so those
     * methods must not run before initView.
     */
    private OverviewPagerAdapter overviewAdapter;
    private ScoreDistributionPagerAdapter scoreDistributionAdapter;
    private QuestionNoScorePagerAdapter questionNoScoreAdapter;
    private KnowledgeScorePagerAdapter knowledgeScoreAdapter;
    private QuestionTypeScorePagerAdapter questionTypeScoreAdapter;
    /**
     * Created in onCreate (or in initPresenter if still missing) and set to null in onDestroy,
     * which the delayed refresh runnable checks.
     */
    private HomeworkReportPresenter presenter;

    private long taskId;
    private String taskName;
    private long groupId;
    private String groupName;
    /**
     * Index of the selected overview page, changed only by the overview pager's listener; the
     * score distribution height methods skip work when it is past their page count.
     */
    private int currentTabPosition = 0;
    /**
     * Built once in onCreate and given to every score distribution page, so a page can ask this
     * fragment to re-measure the distribution pager.
     */
    private RefreshCallback refreshCallback;
    /**
     * These overview flags and gradeName are copied from the overview result in showOverview and
     * read by OverviewPagerAdapter.getItem when it builds each page.
     */
    private boolean showExcellentRate;
    private String gradeName;
    private boolean showGoodRate;
    private boolean showPassRate;

    private String subjectName;


    /**
     * 保存数据缓存
     */
    private ReportDataSource dataStore;
    private GradeExamReportEntity gradeExamReport;
    /**
     * 2 when groupId is zero or negative, 4 otherwise, set by updateReportMode; it picks the
     * custom rate visibility, the isGroup extra and the overview page mode.
     */
    private int reportMode;

    /**
     * 加载排名信息
     */
    private RankFragmentLoader rankFragmentLoader = new RankFragmentLoader();

    /**
     * Height in pixels for a list of group subjects: 10dp + 32dp + 40dp per row, with at most five
     * rows. Seven subjects give 10 + 32 + 200 = 242dp, three give 162dp, and none give 0. It reads
     * the list only in reportMode 2, and only from the first subject overview entry, so it expects
     * that list to hold at least one entry in that mode.
     */
    private int computeKnowledgeHeight() {
        int knowledgeHeight;
        int groupSubjectSize;
        List<ReportOverviewEntity.SubjectOverviewEntity> overviewInfos;

        overviewInfos = dataStore.getSubjectOverviewList();
        // 模式为2时，取第一个科目下的群组科目列表
        List<GroupSubjectListEntity> groupSubjectList = new ArrayList<>();
        if (reportMode == 2 && overviewInfos.get(0).getGroupSubjectList() != null) {
            groupSubjectList = overviewInfos.get(0).getGroupSubjectList();
        }
        if (groupSubjectList != null) {
            groupSubjectSize = groupSubjectList.size();
        } else {
            groupSubjectSize = 0;
        }
        // Any count above five is drawn as five rows; the remaining rows are left to scroll inside
        // the page.
        if (groupSubjectSize > 0) {
            if (groupSubjectSize > 5) {
                knowledgeHeight = DensityUtils.dp2px(getContext(), 10f) + DensityUtils.dp2px(getContext(), 32f) + DensityUtils.dp2px(getContext(), 40f) * 5;
            } else {
                knowledgeHeight = DensityUtils.dp2px(getContext(), 10f) + DensityUtils.dp2px(getContext(), 32f) + DensityUtils.dp2px(getContext(), 40f) * groupSubjectSize;
            }
        } else {
            knowledgeHeight = 0;
        }
        return knowledgeHeight;
    }

    /**
     * Binds the empty knowledge adapter; an offscreen limit of 2 keeps up to two pages on each
     * side of the current one alive.
     */
    private void setupKnowledgeScorePager() {
        knowledgeScoreAdapter = new KnowledgeScorePagerAdapter(getChildFragmentManager());
        mViewPagerKnowledgeScore.setAdapter(knowledgeScoreAdapter);
        mViewPagerKnowledgeScore.setOffscreenPageLimit(2);
    }

    /**
     * Binds the empty overview adapter, which holds no pages until showOverviewTabs supplies the
     * list.
     */
    private void setupOverviewPager() {
        overviewAdapter = new OverviewPagerAdapter(getChildFragmentManager());
        mViewPagerOverview.setAdapter(overviewAdapter);
        mViewPagerOverview.setOffscreenPageLimit(2);
    }

    /**
     * Binds the empty question-number adapter; pages appear once showQuestionNoScore sets the
     * list.
     */
    private void setupQuestionNoScorePager() {
        questionNoScoreAdapter = new QuestionNoScorePagerAdapter(getChildFragmentManager());
        mViewPagerQuestionNoScore.setAdapter(questionNoScoreAdapter);
        mViewPagerQuestionNoScore.setOffscreenPageLimit(2);
    }

    /**
     * Binds the empty question-type adapter; pages appear once showQuestionTypeScore sets the
     * list.
     */
    private void setupQuestionTypeScorePager() {
        questionTypeScoreAdapter = new QuestionTypeScorePagerAdapter(getChildFragmentManager());
        mViewPagerQuestionTypeScore.setAdapter(questionTypeScoreAdapter);
        mViewPagerQuestionTypeScore.setOffscreenPageLimit(2);
    }

    /**
     * Binds the empty score distribution adapter; pages appear once showScoreDistribution sets the
     * list.
     */
    private void setupScoreDistributionPager() {
        scoreDistributionAdapter = new ScoreDistributionPagerAdapter(getChildFragmentManager());
        mViewPagerScoreDistribution.setAdapter(scoreDistributionAdapter);
        mViewPagerScoreDistribution.setOffscreenPageLimit(2);
    }

    /**
     * Shows the custom rate entry in both modes that updateReportMode can set; for any other value
     * the layout's own visibility is left unchanged.
     */
    private void updateCustomRateVisibility() {
        if (reportMode == 2) {
            mTvCustomBestPassRate.setVisibility(View.VISIBLE);
        } else if (reportMode == 4) {
            mTvCustomBestPassRate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True for the same groupId values that put updateReportMode into mode 2.
     */
    private boolean isNoGroup() {
        return groupId <= 0;
    }

    /**
     * The given presenter is not stored; this fragment creates its own HomeworkReportPresenterImpl
     * instead.
     */
    @Override
    public void setPresenter(HomeworkReportPresenter presenter) {
    }

    /**
     * Starts both requests; the overview comes back through onOverviewLoaded and the report detail
     * through onGradeReportLoaded, each handled on its own.
     */
    private void loadData() {
        presenter.loadOverview(taskId, groupId);
        presenter.loadReportDetail(taskId, groupId);
    }

    /**
     * Packs the task and group into arguments so they can be read again in initView after the
     * fragment is recreated.
     */
    public static HomeworkOverviewFragment newInstance(long taskId, String taskName, long groupId, String groupName, String subjectName) {
        HomeworkOverviewFragment fragment = new HomeworkOverviewFragment();
        Bundle args = new Bundle();
        args.putLong(TASK_ID_KEY, taskId);
        args.putString(TASK_NAME_KEY, taskName);
        args.putLong(GROUP_ID_KEY, groupId);
        args.putString(GROUP_NAME_KEY, groupName);
        args.putString(SUBJECT_NAME_KEY, subjectName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 当没有知识点时，显示空着的知识点item
     */
    private void showEmptyKnowledgeScore() {
        // One blank entity gives the adapter exactly one page, so the section still shows an empty
        // table instead of disappearing.
        List<GradeExamReportEntity.SubjectKnowledgePointEntity> subjectPoints = new ArrayList<>();
        subjectPoints.add(new GradeExamReportEntity.SubjectKnowledgePointEntity());
        knowledgeScoreAdapter.setSubjectPoints(subjectPoints);
        knowledgeScoreAdapter.notifyDataSetChanged();
        mTabLayoutKnowledgeScore.setVisibility(View.GONE);
        // The height of a 64dp header plus one 40dp row, 104dp in total.
        final int h = DensityUtils.dp2px(getContext(), 64) + DensityUtils.dp2px(getContext(), 40);
        // Posted to mHandler rather than applied at once; the runnable checks the bound view again
        // because the view may be gone by the time it runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mViewPagerKnowledgeScore != null) {
                    ViewGroup.LayoutParams lp = mViewPagerKnowledgeScore.getLayoutParams();
                    lp.height = h;
                    mViewPagerKnowledgeScore.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * Fills the knowledge pages and sizes the pager from the longest knowledge point list across
     * all subjects.
     */
    private void showKnowledgeScore(final List<GradeExamReportEntity.SubjectKnowledgePointEntity> subjectPoints) {
        // A null or empty list falls through to showEmptyKnowledgeScore, so this section always
        // has at least one page.
        if (subjectPoints != null && subjectPoints.size() > 0) {
            int size = subjectPoints.size();
            knowledgeScoreAdapter.setSubjectPoints(subjectPoints);
            knowledgeScoreAdapter.notifyDataSetChanged();
            // With one subject the tab strip is hidden; with more, each tab takes its subject's
            // name in list order, matching the page order.
            if (size <= 1) {
                mTabLayoutKnowledgeScore.setVisibility(View.GONE);
            } else {
                mTabLayoutKnowledgeScore.setVisibility(View.VISIBLE);
                String[] titles = new String[size];
                for (int i = 0; i < size; i++) {
                    titles[i] = subjectPoints.get(i).getSubjectName();
                }
                setupKnowledgeTabs(titles);
            }
            // The largest knowledge point count among all subjects; subjects with a null list are
            // skipped.
            int maxItemCount = 0;
            for (GradeExamReportEntity.SubjectKnowledgePointEntity subjectPoint : subjectPoints) {
                List<GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity> pointList = subjectPoint.getKnowledgePoints();
                if (pointList != null && maxItemCount < pointList.size()) {
                    maxItemCount = pointList.size();
                }
            }
            if (maxItemCount > 0) {
                int visibleItemCount;
                int h = DensityUtils.dp2px(getContext(), 64);
                // For example, subjects with 3 and 9 points give a maximum of 9, capped to 5 rows,
                // so 64 + 5 × 40 = 264dp; with 2 and 4 points it is 64 + 160 = 224dp.
                if (maxItemCount > 5) {
                    visibleItemCount = 5;
                } else {
                    visibleItemCount = maxItemCount;
                }
                int itemHeight = DensityUtils.dp2px(getContext(), 40);
                final int height = h + itemHeight * visibleItemCount;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mViewPagerKnowledgeScore != null) {
                            ViewGroup.LayoutParams lp = mViewPagerKnowledgeScore.getLayoutParams();
                            lp.height = height;
                            mViewPagerKnowledgeScore.setLayoutParams(lp);
                        }
                    }
                });
            } else {
                // 如果当前知识点没有统计数据，只保留表头和一行的高度
                final int h = DensityUtils.dp2px(getContext(), 64) + DensityUtils.dp2px(getContext(), 40);
                // Every subject has a null or empty point list, so the pager keeps the 104dp
                // header-plus-one-row height.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mViewPagerKnowledgeScore != null) {
                            ViewGroup.LayoutParams lp = mViewPagerKnowledgeScore.getLayoutParams();
                            lp.height = h;
                            mViewPagerKnowledgeScore.setLayoutParams(lp);
                        }
                    }
                });
            }
        } else {
            showEmptyKnowledgeScore();
        }
    }

    /**
     * Stores the rate flags and grade name before showOverviewTabs, because the adapter reads
     * these fields when it builds each page.
     */
    private void showOverview(ReportOverviewEntity overviewEntity) {
        gradeName = overviewEntity.getGradeName();
        showExcellentRate = overviewEntity.isShowExcellentRate();
        showGoodRate = overviewEntity.isShowGoodRate();
        showPassRate = overviewEntity.isShowPassRate();

        int totalCount = overviewEntity.getStudentNum();
        int actualCount = overviewEntity.getAttendStudentNum();
        // The attended count is also cached in dataStore.
        dataStore.setAttendStudentNum(actualCount);
        int abortCount = overviewEntity.getAbsentStudentNum();
        // The format resource takes the counts in this order: total, attended, absent.
        String tips = getString(R.string.text_homework_number_tips, totalCount, actualCount, abortCount);
        mTvTestNumberTips.setText(tips);
        showOverviewTabs(overviewEntity.getOverviewInfos());
    }

    /**
     * A null list returns at once, and an empty list changes nothing, so any pages already shown
     * stay.
     */
    private void showOverviewTabs(final List<ReportOverviewEntity.SubjectOverviewEntity> overviewList) {
        if (overviewList == null) {
            return;
        }
        int size = overviewList.size();
        if (size > 0) {
            overviewAdapter.setOverviewList(overviewList);
            overviewAdapter.notifyDataSetChanged();
            // A single subject hides the tabs; otherwise the titles come from each subject name,
            // in order.
            if (size <= 1) {
                mTabLayoutOverview.setVisibility(View.GONE);
            } else {
                mTabLayoutOverview.setVisibility(View.VISIBLE);
                String[] titles = new String[size];
                for (int i = 0; i < size; i++) {
                    titles[i] = overviewList.get(i).getSubjectName();
                }
                setupOverviewTabs(titles);
            }
            // 调整viewpager的高度

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Measures only once the pager has built at least one page whose view is a
                    // ViewGroup; otherwise the height stays as it was.
                    if (mViewPagerOverview != null) {
                        int childCount = mViewPagerOverview.getChildCount();
                        if (childCount == 0) {
                            return;
                        }
                        if (mViewPagerOverview.getChildAt(0) == null) {
                            return;
                        }
                        if (!(mViewPagerOverview.getChildAt(0) instanceof ViewGroup)) {
                            return;
                        }
                        // Copies the current page's measured root height onto the pager.
                        refreshOverviewHeight();
                    }
                }
            });
        }
    }

    /**
     * Unlike the knowledge section, a null or empty list changes nothing here.
     */
    private void showQuestionNoScore(List<GradeExamReportEntity.SubjectExerciseEntity> subjectExercises) {
        if (subjectExercises != null && subjectExercises.size() > 0) {
            int size = subjectExercises.size();
            questionNoScoreAdapter.setSubjectExercises(subjectExercises);
            questionNoScoreAdapter.notifyDataSetChanged();
            // One subject hides the tab strip; with more, the titles follow the list order of the
            // pages.
            if (size <= 1) {
                mTabLayoutQuestionNoScore.setVisibility(View.GONE);
            } else {
                mTabLayoutQuestionNoScore.setVisibility(View.VISIBLE);
                String[] titles = new String[size];
                for (int i = 0; i < size; i++) {
                    titles[i] = subjectExercises.get(i).getSubjectName();
                }
                setupQuestionNoScoreTabs(titles);
            }
            // The longest exercise analysis list across subjects sets the height; null lists are
            // ignored.
            int maxItemCount = 0;
            for (GradeExamReportEntity.SubjectExerciseEntity subjectPoint : subjectExercises) {
                List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity> exerciseAnalysisList = subjectPoint.getExerciseAnalysisList();
                if (exerciseAnalysisList != null && maxItemCount < exerciseAnalysisList.size()) {
                    maxItemCount = exerciseAnalysisList.size();
                }
            }
            // For example, a longest list of 12 exercises is capped to 5 rows, giving 64 + 200 =
            // 264dp; 3 exercises give 184dp.
            if (maxItemCount > 0) {
                int h = DensityUtils.dp2px(getContext(), 64);
                int visibleItemCount;
                if (maxItemCount > 5) {
                    visibleItemCount = 5;
                } else {
                    visibleItemCount = maxItemCount;
                }
                int itemHeight = DensityUtils.dp2px(getContext(), 40);
                final int height = h + itemHeight * visibleItemCount;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mViewPagerQuestionNoScore != null) {
                            ViewGroup.LayoutParams lp = mViewPagerQuestionNoScore.getLayoutParams();
                            lp.height = height;
                            mViewPagerQuestionNoScore.setLayoutParams(lp);
                        }
                    }
                });
            } else {
                // 如果当前题目没有统计数据，只保留表头和一行的高度
                final int h = DensityUtils.dp2px(getContext(), 64) + DensityUtils.dp2px(getContext(), 40);
                // No subject has analysis rows, so only the header and one row are kept, 104dp.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mViewPagerQuestionNoScore != null) {
                            ViewGroup.LayoutParams lp = mViewPagerQuestionNoScore.getLayoutParams();
                            lp.height = h;
                            mViewPagerQuestionNoScore.setLayoutParams(lp);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same pattern as the question-number section, but the header counts as 65dp instead of 64dp.
     */
    private void showQuestionTypeScore(List<GradeExamReportEntity.SubjectExerciseTypeEntity> subjectTypes) {
        if (subjectTypes != null && subjectTypes.size() > 0) {
            int size = subjectTypes.size();
            questionTypeScoreAdapter.setSubjectTypes(subjectTypes);
            questionTypeScoreAdapter.notifyDataSetChanged();
            // One subject hides the tab strip; otherwise the tab titles follow the subject order.
            if (size <= 1) {
                mTabLayoutQuestionTypeScore.setVisibility(View.GONE);
            } else {
                mTabLayoutQuestionTypeScore.setVisibility(View.VISIBLE);
                String[] titles = new String[size];
                for (int i = 0; i < size; i++) {
                    titles[i] = subjectTypes.get(i).getSubjectName();
                }
                setupQuestionTypeTabs(titles);
            }
            // Largest type list across subjects; null lists are skipped.
            int maxItemCount = 0;
            for (GradeExamReportEntity.SubjectExerciseTypeEntity subjectPoint : subjectTypes) {
                List<GradeExamReportEntity.SubjectExerciseTypeEntity.TypeEntity> types = subjectPoint.getTypes();
                if (types != null && maxItemCount < types.size()) {
                    maxItemCount = types.size();
                }
            }
            // For example, 3 types give 65 + 120 = 185dp; 7 types are capped to 5 rows, 265dp.
            if (maxItemCount > 0) {
                int h = DensityUtils.dp2px(getContext(), 65);
                int visibleItemCount;
                if (maxItemCount > 5) {
                    visibleItemCount = 5;
                } else {
                    visibleItemCount = maxItemCount;
                }
                int itemHeight = DensityUtils.dp2px(getContext(), 40);
                final int height = h + itemHeight * visibleItemCount;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mViewPagerQuestionTypeScore != null) {
                            ViewGroup.LayoutParams lp = mViewPagerQuestionTypeScore.getLayoutParams();
                            lp.height = height;
                            mViewPagerQuestionTypeScore.setLayoutParams(lp);
                        }
                    }
                });
            } else {
                // 如果当前题型没有统计数据，只保留表头和一行的高度
                final int h = DensityUtils.dp2px(getContext(), 65) + DensityUtils.dp2px(getContext(), 40);
                // No types in any subject, so the height is 65 + 40 = 105dp.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mViewPagerQuestionTypeScore != null) {
                            ViewGroup.LayoutParams lp = mViewPagerQuestionTypeScore.getLayoutParams();
                            lp.height = h;
                            mViewPagerQuestionTypeScore.setLayoutParams(lp);
                        }
                    }
                });
            }
        }
    }

    /**
     * Unlike the fixed-row sections, the height here is copied from the measured page after the
     * pager has built it.
     */
    private void showScoreDistribution(List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> subjectGroupStudentLevelListEntities) {
        if (subjectGroupStudentLevelListEntities == null) {
            Logger.d(TAG, "subjectGroupStudentLevelListEntities == null");
            return;
        }
        int size = subjectGroupStudentLevelListEntities.size();
        if (size > 0) {
            Logger.d(TAG, "subjectGroupStudentLevelListEntities size == " + size);
            // Pages take their ids from this list in getItem, so the list has to be set before
            // notifyDataSetChanged rebuilds them.
            scoreDistributionAdapter.setSubjectLevels(subjectGroupStudentLevelListEntities);
            scoreDistributionAdapter.notifyDataSetChanged();

            // 当只有一科的时候隐藏科目菜单，多个科目的时候显示科目菜单
            if (size <= 1) {
                mTabLayoutScoreDistribution.setVisibility(View.GONE);
            } else {
                mTabLayoutScoreDistribution.setVisibility(View.VISIBLE);
                String[] titles = new String[size];
                for (int i = 0; i < size; i++) {
                    titles[i] = subjectGroupStudentLevelListEntities.get(i).getSubjectName();
                }
                setupScoreDistributionTabs(titles);
            }
            // 调整viewpager的高度

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Waits until the pager holds a ViewGroup page; before that there is nothing
                    // to measure and the height is left alone.
                    if (mViewPagerScoreDistribution != null) {
                        int childCount = mViewPagerScoreDistribution.getChildCount();
                        if (childCount == 0) {
                            return;
                        }
                        if (mViewPagerScoreDistribution.getChildAt(0) == null) {
                            return;
                        }
                        if (!(mViewPagerScoreDistribution.getChildAt(0) instanceof ViewGroup)) {
                            return;
                        }
                        // Reads the current page's root height and applies it when it is not zero.
                        adjustScoreDistributionHeight();
                    }
                }
            });
        }
    }

    /**
     * Posts the loader only while the fragment is attached; the loader checks again when it runs
     * and adds nothing if the fragment is no longer resumed.
     */
    private void scheduleRankFragment() {
        if (isAdded()) {
            mHandler.post(rankFragmentLoader);
        }
    }

    @Override
    public View getScrollView() {
        return mNestedScrollView;
    }

    /**
     * Makes the presenter if onCreate has not, then shows the loading view and starts both
     * requests.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        if (presenter == null) {
            presenter = new HomeworkReportPresenterImpl();
            presenter.attachView(this);

        }
        showLoadingView();
        loadData();
    }


    @Override
    protected void onStartView() {
        super.onStartView();
    }

    /**
     * Only dismisses loading; the rank entity passed in is not used by this fragment.
     */
    @Override
    public void onScoreRankLoaded(ExamScoreRankEntity scoreRankEntity) {
        dismissLoading();
    }

    @Override
    protected void onStopView() {
        super.onStopView();
    }

    /**
     * Shows the error text as a toast after dismissing loading; no retry view is offered here.
     */
    @Override
    public void onLoadFailed(String errorMsg) {
        dismissLoading();
        showToast(errorMsg);
    }

    /**
     * Rank failures only dismiss loading, with no message.
     */
    @Override
    public void onRankFailed(String errorMsg) {
        dismissLoading();
    }

    /**
     * Caches every section in dataStore first and then shows them; the page fragments get only a
     * position and ids from the adapters, not the lists themselves.
     */
    @Override
    public void onGradeReportLoaded(GradeExamReportEntity reportEntity) {
        dismissLoading();
        showContentView();
        dataStore.setSubjectGroupStudentLevelList(reportEntity.getSubjectGroupStudentLevelList());
        dataStore.setSubjectKnowledgePoints(reportEntity.getSubjectKnowledgePoints());
        dataStore.setKnowledgeChart(reportEntity.getKnowledgeChart());
        dataStore.setSubjectExerciseTypes(reportEntity.getSubjectExerciseTypes());
        dataStore.setTypeChart(reportEntity.getTypeChart());
        dataStore.setSubjectExercises(reportEntity.getSubjectExercises());
        dataStore.setExerciseChart(reportEntity.getExerciseChart());
        showScoreDistribution(reportEntity.getSubjectGroupStudentLevelList());
        // The rank loader is posted, so it runs after the remaining sections below have been
        // filled.
        scheduleRankFragment();
        showQuestionNoScore(reportEntity.getSubjectExercises());
        showKnowledgeScore(reportEntity.getSubjectKnowledgePoints());
        showQuestionTypeScore(reportEntity.getSubjectExerciseTypes());
    }

    /**
     * Caches the subject overview list in dataStore before showOverview fills the overview pages.
     */
    @Override
    public void onOverviewLoaded(ReportOverviewEntity overviewEntity) {
        dismissLoading();
        showContentView();
        dataStore.setOverviewInfos(overviewEntity.getOverviewInfos());
        showOverview(overviewEntity);
    }

    /**
     * Reads the arguments that newInstance wrote; getArguments() must not be null, so the fragment
     * has to be built through newInstance.
     */
    @Override
    public void initView() {
        taskId = getArguments().getLong(TASK_ID_KEY);
        groupId = getArguments().getLong(GROUP_ID_KEY);
        groupName = getArguments().getString(GROUP_NAME_KEY);
        taskName = getArguments().getString(TASK_NAME_KEY);
        subjectName = getArguments().getString(SUBJECT_NAME_KEY);
        // reportMode must be set before updateCustomRateVisibility reads it and before any
        // overview page is built.
        updateReportMode();
        updateCustomRateVisibility();
        setupOverviewPager();
        setupScoreDistributionPager();
        setupQuestionNoScorePager();
        setupKnowledgeScorePager();
        setupQuestionTypeScorePager();

    }

    /**
     * Only the overview shows the custom rates, so after the custom rate screen returns OK only
     * the overview is requested again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CUSTOM_RATE) {
            //刷新最优得分率和最低得分率
            showLoading();
            presenter.loadOverview(taskId, groupId);
        }
    }

    /**
     * One bundle per click. isGroup is true exactly when reportMode is 2, which updateReportMode
     * sets for groupId of zero or less.
     */
    @OnClick({R.id.tv_absent_name, R.id.tv_custom_best_pass_rate, R.id.tv_view_question_no_detail, R.id.tv_view_knowledge_detail, R.id.tv_view_question_type_detail, R.id.tv_export, R.id.tv_student_rank_detail})
    public void onClick(View view) {
        int viewId = view.getId();
        Bundle bundle = new Bundle();
        boolean isGroup = reportMode == 2;
        switch (viewId) {
            case R.id.tv_absent_name:
                // 缺考人数的弹窗
                showAbsentDialog();
                break;
            case R.id.tv_custom_best_pass_rate:
                // 自定义优秀率，良好率和及格率
                int subjectId = 0;
                if (dataStore.getSubjectOverviewList() != null && dataStore.getSubjectOverviewList().size() > 0) {
                    subjectId = dataStore.getSubjectOverviewList().get(0).getSubjectId();
                }
                // These keys ("taskID", "configPlatform", "subject") are spelled as the custom
                // rate screen reads them; the result returns to onActivityResult through
                // REQUEST_CUSTOM_RATE.
                bundle.putLong("taskID", taskId);
                bundle.putInt("configPlatform", 1);
                bundle.putInt("subject", subjectId);
                startActivityForResult(CustomBestAndPassRateActivity.class, REQUEST_CUSTOM_RATE, bundle);
                break;
            case R.id.tv_view_knowledge_detail:
                // 查看知识点得分的详细界面,默认进入第一个科目的统计
                bundle.putInt("position", 0);
                bundle.putLong("taskId", taskId);
                bundle.putLong("groupId", groupId);
                bundle.putBoolean("isGroup", isGroup);
                startActivity(HomeworkKnowledgeScoreStatDetailActivity.class, bundle);
                break;
            case R.id.tv_view_question_type_detail:
                // 查看题型得分的详细界面,默认进入第一个科目的统计
                bundle.putInt("position", 0);
                // Same extras as the knowledge detail: position 0, task, group and the isGroup
                // flag.
                bundle.putLong("taskId", taskId);
                bundle.putLong("groupId", groupId);
                bundle.putBoolean("isGroup", isGroup);
                startActivity(HomeworkQuestionTypeScoreStatDetailActivity.class, bundle);
                break;
            case R.id.tv_view_question_no_detail:
                // 题号得分的详细界面,默认进入第一个科目的统计
                bundle.putInt("position", 0);
                bundle.putLong("taskId", taskId);
                bundle.putLong("groupId", groupId);
                // The question-number detail also gets the group name under GROUP_NAME_KEY.
                bundle.putString(GROUP_NAME_KEY, groupName);
                bundle.putBoolean("isGroup", isGroup);
                startActivity(HomeworkQuestionNoScoreStatDetailActivity.class, bundle);
                break;
            case R.id.tv_export:
                // 导出统计结果
                bundle.putLong("groupId", groupId);
                bundle.putString(GROUP_NAME_KEY, groupName);
                bundle.putString(TASK_NAME_KEY, taskName);
                bundle.putString(SUBJECT_NAME_KEY, subjectName);
                bundle.putLong("taskId", taskId);

                startActivity(ExportHomeworkReportActivity.class, bundle);
                break;
            case R.id.tv_student_rank_detail:
                // 查看学生排名详情
                bundle.putLong(TASK_ID_KEY, taskId);
                bundle.putLong("groupId", groupId);
                startActivity(HomeworkScoreRankActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers with the event bus here and unregisters in onDestroy, so the pair spans the
        // whole fragment lifetime.
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
        // Gets the shared cache before any load starts, because the callbacks write to it.
        dataStore = ReportDataSource.getInstance();
        if (presenter == null) {
            presenter = new HomeworkReportPresenterImpl();
            presenter.attachView(this);
        }

        // The callback ignores checkTotal and just re-measures the score distribution pager for
        // the current page.
        if (refreshCallback == null) {
            refreshCallback = new RefreshCallback() {
                @Override
                public void onCheckTypeChanged(boolean checkTotal) {
                    refreshScoreDistributionHeight();
                }
            };
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, as the fragment contract requires; the views are bound by
        // the base class.
        return inflater.inflate(R.layout.fragment_homework_overview, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters first so no refresh event arrives after teardown.
        EventBusHelper.getInstance().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        if (dataStore != null) {
            // Clears the shared cache, so other screens see an empty data source after this one is
            // destroyed.
            dataStore.clear();
        }
        // A null presenter makes any pending refresh runnable return without loading.
        presenter = null;
        if (mHandler != null) {
            if (rankFragmentLoader != null) {
                // Drops a rank loader that is still waiting so it cannot touch the child fragment
                // manager after destroy.
                mHandler.removeCallbacks(rankFragmentLoader);
            }
        }
    }

    /**
     * 刷新成绩分布
     */
    @Subscribe
    public void onRefreshScoreDistribution(ScoreDistributionRefreshEvent event) {
        // Otto calls this on a ScoreDistributionRefreshEvent; both loads run again after a 1000 ms
        // delay, the loading indicator appears only if the fragment is resumed, and nothing
        // happens once the presenter is gone.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter == null) {
                    return;
                }
                if (isResumed()) {
                    showLoading();
                }
                loadData();
            }
        }, 1000L);

    }

    @Override
    public void onError(String error) {
        dismissLoading();
        showErrorView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                loadData();
            }
        });
    }

    private void showAbsentDialog() {
        // The dialog is shown in the child fragment manager under the tag "absent", with the same
        // task and group ids as this screen.
        AbsentStudentDialog dialog = AbsentStudentDialog.newInstance(true, taskId, groupId);
        dialog.show(getChildFragmentManager(), "absent");
    }

    /**
     * Re-measures the score distribution pager from its current page. For example, with 3 overview
     * subjects and 2 distribution pages, currentTabPosition 2 is past the last index 1, so nothing
     * happens. instantiateItem returns the page already held for that position or builds one, and
     * a height of 0 means the page is not laid out yet, so the old height stays.
     */
    private void refreshScoreDistributionHeight() {
        // 调整viewpager的高度

        if (scoreDistributionAdapter == null) {
            return;
        }

        if (mViewPagerScoreDistribution == null) {
            return;
        }
        if (currentTabPosition > scoreDistributionAdapter.getCount() - 1) {
            return;
        }
        Object item = scoreDistributionAdapter.instantiateItem(mViewPagerScoreDistribution, mViewPagerScoreDistribution.getCurrentItem());
        if (!(item instanceof ScoreDistributionStatFragment)) {
            return;
        }
        ScoreDistributionStatFragment scoreDistributionStatFragment = (ScoreDistributionStatFragment) item;
        int height = scoreDistributionStatFragment.getRootViewHeight();
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = mViewPagerScoreDistribution.getLayoutParams();
        lp.height = height;
        mViewPagerScoreDistribution.setLayoutParams(lp);
    }

    /**
     * Sets the overview pager height to its current page's root height; there is no tab position
     * check, and a height of 0 leaves it unchanged.
     */
    private void refreshOverviewHeight() {
        if (overviewAdapter == null) {
            return;
        }

        if (mViewPagerOverview == null) {
            return;
        }
        Object item = overviewAdapter.instantiateItem(mViewPagerOverview, mViewPagerOverview.getCurrentItem());
        if (!(item instanceof HomeworkOverviewStatFragment)) {
            return;
        }
        HomeworkOverviewStatFragment scoreDistributionStatFragment = (HomeworkOverviewStatFragment) item;
        int height = scoreDistributionStatFragment.getRootViewHeight();
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = mViewPagerOverview.getLayoutParams();
        lp.height = height;
        mViewPagerOverview.setLayoutParams(lp);
    }

    /**
     * Performs the same steps as refreshScoreDistributionHeight; it is reached from the runnable
     * posted in showScoreDistribution.
     */
    private void adjustScoreDistributionHeight() {
        // 调整viewpager的高度

        if (scoreDistributionAdapter == null) {
            return;
        }

        if (mViewPagerScoreDistribution == null) {
            return;
        }
        if (currentTabPosition > scoreDistributionAdapter.getCount() - 1) {
            return;
        }
        Object item = scoreDistributionAdapter.instantiateItem(mViewPagerScoreDistribution, mViewPagerScoreDistribution.getCurrentItem());
        if (!(item instanceof ScoreDistributionStatFragment)) {
            return;
        }
        ScoreDistributionStatFragment scoreDistributionStatFragment = (ScoreDistributionStatFragment) item;
        int height = scoreDistributionStatFragment.getRootViewHeight();
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = mViewPagerScoreDistribution.getLayoutParams();
        lp.height = height;
        mViewPagerScoreDistribution.setLayoutParams(lp);
    }

    /**
     * Links the tabs and pager both ways; tapping a tab moves the pager, and a page change moves
     * the tab back.
     */
    private void setupOverviewTabs(String[] titles) {
        mTabLayoutOverview.setTabData(titles);
        mTabLayoutOverview.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                mViewPagerOverview.setCurrentItem(position);
            }
        });
        mViewPagerOverview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting an overview page also moves the score distribution tab to the same
                // index and re-measures that pager, using the new currentTabPosition as its bound.
                currentTabPosition = position;
                mTabLayoutOverview.setCurrentTab(position);
                mTabLayoutScoreDistribution.setCurrentTab(position);
                refreshScoreDistributionHeight();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Two-way link between the score distribution tabs and their pager; this listener does not
     * touch currentTabPosition.
     */
    private void setupScoreDistributionTabs(String[] titles) {
        mTabLayoutScoreDistribution.setTabData(titles);
        mTabLayoutScoreDistribution.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                mViewPagerScoreDistribution.setCurrentItem(position);
            }
        });
        mViewPagerScoreDistribution.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayoutScoreDistribution.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Two-way link between the question-number tabs and their pager; the height set in
     * showQuestionNoScore covers every page, so it is not re-measured here.
     */
    private void setupQuestionNoScoreTabs(String[] titles) {
        mTabLayoutQuestionNoScore.setTabData(titles);
        mTabLayoutQuestionNoScore.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                mViewPagerQuestionNoScore.setCurrentItem(position);
            }
        });

        mViewPagerQuestionNoScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayoutQuestionNoScore.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Two-way link between the knowledge tabs and their pager; the pager height is fixed from the
     * longest list, so switching pages does not change it.
     */
    private void setupKnowledgeTabs(String[] titles) {
        mTabLayoutKnowledgeScore.setTabData(titles);
        mTabLayoutKnowledgeScore.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                mViewPagerKnowledgeScore.setCurrentItem(position);
            }
        });

        mViewPagerKnowledgeScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayoutKnowledgeScore.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Two-way link between the question-type tabs and their pager, with no height change on
     * switch.
     */
    private void setupQuestionTypeTabs(String[] titles) {
        mTabLayoutQuestionTypeScore.setTabData(titles);
        mTabLayoutQuestionTypeScore.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                mViewPagerQuestionTypeScore.setCurrentItem(position);
            }
        });

        mViewPagerQuestionTypeScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayoutQuestionTypeScore.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only 2 and 4 are ever set here, and the custom rate visibility and the onClick isGroup flag
     * depend on that.
     */
    private void updateReportMode() {
        if (groupId <= 0) {
            reportMode = 2;
        } else {
            reportMode = 4;
        }
    }

    /**
     * 题型统计
     */
    private class QuestionTypeScorePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Starts empty rather than null; setSubjectTypes replaces it, so getCount still allows
         * null.
         */
        private List<GradeExamReportEntity.SubjectExerciseTypeEntity> subjectTypes = new ArrayList<>();

        public QuestionTypeScorePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setSubjectTypes(List<GradeExamReportEntity.SubjectExerciseTypeEntity> subjectTypes) {
            this.subjectTypes = subjectTypes;
        }

        @Override
        public int getCount() {
            return subjectTypes != null ? subjectTypes.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets only its position, the task and the group, plus a false flag.
            return NewQuestionTypeScoreStatFragment.newInstance(position, taskId, groupId, false);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subjectTypes.get(position).getSubjectName();
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so new data
         * reaches each page fragment.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * 知识点统计
     */
    private class KnowledgeScorePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Replaced by setSubjectPoints; showEmptyKnowledgeScore puts in a one-item list so there
         * is a placeholder page.
         */
        private List<GradeExamReportEntity.SubjectKnowledgePointEntity> subjectPoints = new ArrayList<>();

        public KnowledgeScorePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setSubjectPoints(List<GradeExamReportEntity.SubjectKnowledgePointEntity> subjectPoints) {
            this.subjectPoints = subjectPoints;
        }

        @Override
        public int getCount() {
            return subjectPoints != null ? subjectPoints.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // A positive groupId picks the homework page; otherwise the other page type is used
            // with the same arguments.
            if (groupId > 0) {
                return HomeworkKnowledgeScoreStatFragment.newInstance(position, taskId, groupId, false);
            } else {
                return NewKnowledgeScoreStatFragment.newInstance(position, taskId, groupId, false);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Gives an empty title for the blank placeholder entity or any entry without a name.
            String subjectName = subjectPoints.get(position).getSubjectName();
            return subjectName == null ? "" : subjectName;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces all pages to be rebuilt on notifyDataSetChanged, including moving between the
            // placeholder and real data.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * 题目统计
     */
    private class QuestionNoScorePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Replaced by setSubjectExercises each time the report detail loads.
         */
        private List<GradeExamReportEntity.SubjectExerciseEntity> subjectExercises = new ArrayList<>();

        public QuestionNoScorePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setSubjectExercises(List<GradeExamReportEntity.SubjectExerciseEntity> subjectExercises) {
            this.subjectExercises = subjectExercises;
        }

        @Override
        public int getCount() {
            return subjectExercises != null ? subjectExercises.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // A positive groupId builds the homework page with ids and the group name; otherwise
            // only the position and a false flag are passed.
            if (groupId > 0) {
                return HomeworkQuestionNoScoreStatFragment.newInstance(position, taskId, groupId, groupName, false);
            } else {
                return NewQuestionNoScoreStatFragment.newInstance(position, false);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subjectExercises.get(position).getSubjectName();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces all pages to be rebuilt whenever the exercise list changes.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * 成绩分布
     */
    private class ScoreDistributionPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Each page's subject id, name and task id are read from this list by position.
         */
        private List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> subjectLevels = new ArrayList<>();

        public ScoreDistributionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setSubjectLevels(List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity> subjectLevels) {
            this.subjectLevels = subjectLevels;
        }

        @Override
        public int getCount() {
            return subjectLevels != null ? subjectLevels.size() : 0;
        }

        /**
         * Uses the entry's own task id, not this fragment's taskId, and passes the subject name in
         * two argument slots along with refreshCallback.
         */
        @Override
        public Fragment getItem(int position) {
            // 获取科目id，科目名称，作业任务id
            int subjectId = subjectLevels.get(position).getSubjectId();
            String subjectName = subjectLevels.get(position).getSubjectName();
            long taskIdPosition = subjectLevels.get(position).getTaskId();
            subjectLevels.get(position).getSubjectScore();
            return ScoreDistributionStatFragment.newHomeworkInstance(position, true, subjectId, subjectName, taskIdPosition, subjectName, refreshCallback);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subjectLevels.get(position).getSubjectName();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces all pages to be rebuilt, so each new page gets the current refreshCallback
            // and data.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * 考试概览
     */
    private class OverviewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Null until the first overview arrives; getCount treats null as zero pages.
         */
        private List<ReportOverviewEntity.SubjectOverviewEntity> overviewList;

        public OverviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setOverviewList(List<ReportOverviewEntity.SubjectOverviewEntity> overviewList) {
            this.overviewList = overviewList;
        }

        @Override
        public int getCount() {
            return overviewList != null ? overviewList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Built from the fields that showOverview sets, so pages rebuilt after a reload carry
            // the latest rate flags and grade name.
            return HomeworkOverviewStatFragment.newInstanceWithTask(position, taskId, true, reportMode, groupId, gradeName, showExcellentRate, showGoodRate, showPassRate, false);

        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces all pages to be rebuilt so each gets the current flags.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty here; the tab strip gets its names from setupOverviewTabs instead.
            return "";
        }
    }

    /**
     * Given to score distribution pages; this fragment's implementation in onCreate ignores
     * checkTotal and re-measures the pager.
     */
    public interface RefreshCallback {
        void onCheckTypeChanged(boolean checkTotal);
    }

    /**
     * 加载排名信息
     */
    class RankFragmentLoader implements Runnable {
        @Override
        public void run() {
            // Adds the rank view only while attached and resumed; replace drops any rank fragment
            // already in the container, and commitAllowingStateLoss avoids an exception if state
            // has already been saved.
            if (isAdded() && isResumed()) {
                HomeworkScoreRankFragment homeworkScoreRankFragment = HomeworkScoreRankFragment.newInstance(taskId, groupId, false);
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction tx = fm.beginTransaction();
                tx.replace(R.id.student_rank_stat_content, homeworkScoreRankFragment);
                tx.commitAllowingStateLoss();
            }
        }
    }
}
