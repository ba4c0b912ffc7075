/*
 * Displays one student's answer record for landscape marking. initView reads the arguments and
 * fills a ViewPager with one page per child question, or a single page when the record has no
 * child questions. Tab labels take the form "questionNo-childNo", and the tabs and pages stay in
 * sync. The selected index is kept in currentPosition, which later score, excellent, mistake and
 * rotate actions read. Bus events arrive between registration in onCreateView and unregistration
 * in onDestroyView. Results are forwarded to HomeworkJudgmentLandscapeActivity only when this
 * record's student and question match the ones MarkingState marks as current.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;

import butterknife.BindView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.event2.ChildQuestionScore;
import com.belderen.teacher.event2.ExamJudgeCache;
import com.belderen.teacher.event2.TranslationState;
import com.belderen.teacher.event3.PanelActionFlag;
import com.belderen.teacher.homework.store.MarkingState;
import com.belderen.teacher.judgment.event.StudentQuestionKey;
import com.belderen.teacher.judgment.event.StudentQuestionRef;
import com.belderen.teacher.judgment.event.StudentQuestionLink;
import com.belderen.teacher.judgment.event.TypedStudentQuestion;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentLandscapeActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.MySegmentTabLayout;

import java.util.List;

/**
 * 描述:横屏批阅面板
 */
public class HomeworkJudgmentLandscapeFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and initView, which reads them back; a
     * key changed in one place must be changed in the other.
     */
    private static final String ARG_POSITION = "position";
    private static final String ARG_JUDGE_TYPE = "judgeType";
    private static final String ARG_QUESTION_LOG_INFO = "questionLogInfo";
    private static final String ARG_APP_BAR_IS_SHOW = "appBarIsShow";
    private static final String ARG_TRANS_Y = "transY";

    @BindView(R.id.scroll_layout)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.rl_panel_container)
    RelativeLayout mRlPanelContainer;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.tab_layout)
    MySegmentTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    MultiTouchViewPager mViewPager;
    @BindView(R.id.tv_tab_title)
    TextView mTvTabTitle;
    @BindView(R.id.ll_score_container)
    LinearLayout mLlScoreContainer;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    /**
     * Starts at Integer.MIN_VALUE, the same value this class uses to mean "no score yet"; here it
     * is only read and written through getPinValue and setPinValue.
     */
    private float pinValue = Integer.MIN_VALUE;
    private QuestionPagerAdapter pagerAdapter;
    /**
     * In updateTabTitle, 1 selects the current-student title built from the student name; any
     * other value selects the current-question title.
     */
    private int judgeType;//判断以学生为维度，还是以题目为维度，判断显示文案
    private int position;
    //传过来的题目信息
    private HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLogInfo;
    //评分模式：20为优良中差，30为对错，其余按分数显示
    private int scoringMode;
    /**
     * Set from the arguments; chooses whether initView slides the score panel out (true) or back
     * in (false).
     */
    private boolean appBarIsShow;
    /**
     * Distance in pixels handed to the slide animations at start-up; later TranslationState events
     * bring their own distance.
     */
    private int transY;

    /**
     * Index of the selected child page, 0 until a page is selected. onPageSelected updates it only
     * for records with child questions, and every per-child lookup and bus handler indexes the
     * child list with it.
     */
    private int currentPosition;

    /**
     * 向上层界面同步优秀
     */
    private void notifyExcellentToActivity(boolean selected) {
        // The host may be null once the fragment is detached, so the call is skipped then; the
        // cast requires the host to be HomeworkJudgmentLandscapeActivity.
        if (getBaseActivity() != null) {
            ((HomeworkJudgmentLandscapeActivity) getBaseActivity()).markExcellent(selected);
        }
    }

    /**
     * 同步优秀状态
     */
    private void handleExcellentAt(int showPosition) {
        // Nothing happens for records without child questions, or when this record's student or
        // question differs from the current ones in MarkingState. This keeps a menu click from
        // acting on a fragment that is not the one on screen.
        if (questionLogInfo != null && questionLogInfo.isHasChildQuestion()) {
            long questionId = questionLogInfo.getQuestionId();
            long currentQuestionId = MarkingState.getInstance().getCurrentQuestionId();
            long studentId = questionLogInfo.getStudentId();
            long currentStudentId = MarkingState.getInstance().getCurrentStudentId();
            if (studentId == currentStudentId) {
                //确保当前被勾选的，是上层同一个学生，同一道题
                if (questionId == currentQuestionId) {
                    List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity>
                            smallJudgeQuestionLogList = questionLogInfo.getSmallJudgeQuestionLogList();
                    HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                            questionLogInfosEntity = smallJudgeQuestionLogList.get(showPosition);
                    boolean excellent = questionLogInfosEntity.isExcellent();
                    long childQuestionStudentId = questionLogInfosEntity.getStudentId();
                    long childQuestionId = questionLogInfosEntity.getQuestionId();
                    // Sends the child's stored excellent flag upward; the flag itself is not
                    // changed here.
                    notifyExcellentToActivity(excellent);

                }
            }

        }
    }

    /**
     * 向上层界面同步错题
     */
    private void notifyMistakeToActivity(boolean selected) {
        if (getBaseActivity() != null) {
            ((HomeworkJudgmentLandscapeActivity) getBaseActivity()).markMistake(selected);
        }
    }

    /**
     * 同步错题状态
     */
    private void handleMistakeAt(int showPosition) {
        // Same guards as handleExcellentAt: there must be child questions, and the record must
        // match MarkingState's current student and question before the child's mistake flag is
        // read.
        if (questionLogInfo != null && questionLogInfo.isHasChildQuestion()) {
            long questionId = questionLogInfo.getQuestionId();
            long currentQuestionId = MarkingState.getInstance().getCurrentQuestionId();
            long studentId = questionLogInfo.getStudentId();
            long currentStudentId = MarkingState.getInstance().getCurrentStudentId();
            if (studentId == currentStudentId) {
                //确保当前被勾选的，是上层同一个学生，同一道题
                if (questionId == currentQuestionId) {
                    List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity>
                            smallJudgeQuestionLogList = questionLogInfo.getSmallJudgeQuestionLogList();
                    HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                            questionLogInfosEntity = smallJudgeQuestionLogList.get(showPosition);
                    boolean mistakes = questionLogInfosEntity.isMistakes();
                    long childQuestionStudentId = questionLogInfosEntity.getStudentId();
                    long childQuestionId = questionLogInfosEntity.getQuestionId();
                    // Sends the child's stored mistake flag to the activity, which updates its
                    // menu state from it.
                    notifyMistakeToActivity(mistakes);
                }
            }
        }
    }

    /**
     * 向上层界面发送旋转事件
     */
    private void notifyRotateToActivity(int type) {
        if (getBaseActivity() != null) {
            ((HomeworkJudgmentLandscapeActivity) getBaseActivity()).sendRotateEvent(type);
        }
    }

    /**
     * Forwards a rotate request with its type unchanged, but only for a record with child
     * questions that matches MarkingState's current student and question.
     */
    private void handleRotateAt(int showPosition, int type) {
        if (questionLogInfo != null && questionLogInfo.isHasChildQuestion()) {
            long questionId = questionLogInfo.getQuestionId();
            long currentQuestionId = MarkingState.getInstance().getCurrentQuestionId();
            long studentId = questionLogInfo.getStudentId();
            long currentStudentId = MarkingState.getInstance().getCurrentStudentId();
            if (studentId == currentStudentId) {
                //确保当前被勾选的，是上层同一个学生，同一道题
                if (questionId == currentQuestionId) {
                    List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity>
                            smallJudgeQuestionLogList = questionLogInfo.getSmallJudgeQuestionLogList();
                    HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                            questionLogInfosEntity = smallJudgeQuestionLogList.get(showPosition);
                    long childQuestionStudentId = questionLogInfosEntity.getStudentId();
                    long childQuestionId = questionLogInfosEntity.getQuestionId();
                    notifyRotateToActivity(type);
                }
            }

        }
    }

    private void initPagerAdapter() {
        // Uses the child fragment manager, so the page fragments belong to this fragment's
        // lifecycle rather than the activity's.
        pagerAdapter = new QuestionPagerAdapter(getChildFragmentManager());
    }

    /**
     * Everything is passed through the arguments Bundle, so the values are available again when
     * the system recreates the fragment. The record goes in as a Serializable.
     */
    public static HomeworkJudgmentLandscapeFragment newInstance(int position, int judgeType,
                                                                HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLogInfo,
                                                                boolean appBarIsShow, int transY) {
        HomeworkJudgmentLandscapeFragment fragment = new HomeworkJudgmentLandscapeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putInt(ARG_JUDGE_TYPE, judgeType);
        bundle.putSerializable(ARG_QUESTION_LOG_INFO, questionLogInfo);
        bundle.putBoolean(ARG_APP_BAR_IS_SHOW, appBarIsShow);
        bundle.putInt(ARG_TRANS_Y, transY);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 通知上层界面最后一个子题已批阅完
     */
    private void onLastChildFinished() {
        if (getBaseActivity() != null) {
            ((HomeworkJudgmentLandscapeActivity) getBaseActivity()).goToNextOrFetch();
        }
    }

    /**
     * Runs when a StudentQuestionLink event reports a finished child. The event's ids must match
     * this record's own student and question; MarkingState is not consulted here. Example with 3
     * children: at position 1 the pager smooth-scrolls to 2, and at position 2 the activity is
     * asked to move on. Records without child questions never advance.
     */
    private void moveToNextChild(int currentPosition, long finishedStudentId, long finishedQuestionId) {
        if (questionLogInfo != null && questionLogInfo.isHasChildQuestion()) {
            long questionId = questionLogInfo.getQuestionId();
            if (finishedStudentId == questionLogInfo.getStudentId() && finishedQuestionId == questionId) {
                List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> smallJudgeQuestionLogList =
                        questionLogInfo.getSmallJudgeQuestionLogList();
                if (mViewPager != null && smallJudgeQuestionLogList != null
                        && currentPosition < smallJudgeQuestionLogList.size() - 1) {
                    mViewPager.setCurrentItem(currentPosition + 1, true);
                } else if (mViewPager != null && smallJudgeQuestionLogList != null
                        && smallJudgeQuestionLogList.size() - 1 == currentPosition) {
                    onLastChildFinished();
                }
            }
        }
    }

    /**
     * Pins the right-hand panel to the right edge at full height. In landscape it is 48dp wide for
     * a filling question and 96dp otherwise; in portrait it is always 48dp. The landscape branch
     * reads questionLogInfo, so callers invoke it only after the record is known to be non-null.
     */
    private void updatePanelLayout() {
        mRlPanelContainer.setVisibility(View.VISIBLE);
        if (ScreenUtils.isLandscape(getBaseActivity())) {
            int right;
            if (questionLogInfo.isFilling()) {
                right = ScreenUtils.dp2px(getBaseActivity(), 48);
            } else {
                right = ScreenUtils.dp2px(getBaseActivity(), 96);
            }
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(right, ViewGroup.LayoutParams.MATCH_PARENT);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mRlPanelContainer.setLayoutParams(rlParams);
            return;
        }
        int right = ScreenUtils.dp2px(getBaseActivity(), 48);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(right, ViewGroup.LayoutParams.MATCH_PARENT);
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mRlPanelContainer.setLayoutParams(rlParams);
    }

    /**
     * 更新上横向滑动面板各个优秀勾选状态。
     */
    private void notifyQuestionChangedToActivity(HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                                                         questionLogInfosEntity) {
        if (getBaseActivity() != null) {
            ((HomeworkJudgmentLandscapeActivity) getBaseActivity()).updateExcellentIcons(questionLogInfosEntity);
        }
    }

    /**
     * Passes the whole child entity at showPosition to the activity so it can redraw its excellent
     * icons. The child-question and MarkingState guards are the same as in handleExcellentAt.
     */
    private void updateExcellentState(int showPosition) {
        if (questionLogInfo != null && questionLogInfo.isHasChildQuestion()) {
            long questionId = questionLogInfo.getQuestionId();
            long currentQuestionId = MarkingState.getInstance().getCurrentQuestionId();
            long studentId = questionLogInfo.getStudentId();
            long currentStudentId = MarkingState.getInstance().getCurrentStudentId();
            //确保，是上层同一个学生
            if (studentId == currentStudentId) {
                //确保，是上层同一被勾选的题目
                if (questionId == currentQuestionId) {
                    List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity>
                            smallJudgeQuestionLogList = questionLogInfo.getSmallJudgeQuestionLogList();
                    HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                            questionLogInfosEntity = smallJudgeQuestionLogList.get(showPosition);
                    questionLogInfosEntity.isExcellent();
                    long childQuestionStudentId = questionLogInfosEntity.getStudentId();
                    long childQuestionId = questionLogInfosEntity.getQuestionId();
                    notifyQuestionChangedToActivity(questionLogInfosEntity);
                }
            }
        }
    }

    /**
     * 更新上横向滑动面板各个错题勾选状态。
     */
    private void notifyMistakeChangedToActivity(HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                                                        questionLogInfosEntity) {
        if (getBaseActivity() != null) {
            ((HomeworkJudgmentLandscapeActivity) getBaseActivity()).updateMistakeIcons(questionLogInfosEntity);
        }
    }

    /**
     * 更新错题状态
     */
    private void updateMistakeState(int showPosition) {
        if (questionLogInfo != null && questionLogInfo.isHasChildQuestion()) {
            long questionId = questionLogInfo.getQuestionId();
            long currentQuestionId = MarkingState.getInstance().getCurrentQuestionId();
            long studentId = questionLogInfo.getStudentId();
            long currentStudentId = MarkingState.getInstance().getCurrentStudentId();
            //确保，是上层同一个学生
            if (studentId == currentStudentId) {
                //确保，是上层同一被勾选的题目
                if (questionId == currentQuestionId) {
                    List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity>
                            smallJudgeQuestionLogList = questionLogInfo.getSmallJudgeQuestionLogList();
                    HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                            questionLogInfosEntity = smallJudgeQuestionLogList.get(showPosition);
                    questionLogInfosEntity.isMistakes();
                    long childQuestionStudentId = questionLogInfosEntity.getStudentId();
                    long childQuestionId = questionLogInfosEntity.getQuestionId();
                    notifyMistakeChangedToActivity(questionLogInfosEntity);
                }
            }
        }
    }

    /**
     * The adapter gets the record before setAdapter, so getCount and getItem already see it when
     * the pager first asks for pages.
     */
    private void setupQuestions(HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLogInfo) {
        pagerAdapter.setQuestionLog(questionLogInfo);
        mViewPager.setAdapter(pagerAdapter);
        // With several children, one tab is made per child; for example, question "3" with
        // children "1" and "2" gives "3-1" and "3-2", and the pager then jumps to the first
        // unjudged child. A single child or no children gives one tab, labelled with the first
        // child's number when there is exactly one child.
        if (questionLogInfo.isHasChildQuestion() && !questionLogInfo.isOneChildQuestion()) {

            List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> smallJudgeQuestionLogList =
                    questionLogInfo.getSmallJudgeQuestionLogList();
            // The adapter is already attached at this point, so a null child list leaves the pager
            // without tabs.
            if (smallJudgeQuestionLogList == null) {
                return;
            }
            int size = smallJudgeQuestionLogList.size();
            // An empty list adds no tabs, and scrollToFirstUnjudged then finds nothing unjudged
            // and posts nothing.
            if (size > 0) {
                String[] tabArr = new String[size];
                for (int index = 0; index < size; index++) {
                    String questionNo = questionLogInfo.getQuestionNo()
                            + "-" + questionLogInfo.getSmallJudgeQuestionLogList().get(index).getQuestionNo();
                    tabArr[index] = questionNo;
                }
                setupTabs(tabArr);
                mTabLayout.setIndicatorAnimEnable(false);
                mTabLayout.setIndicatorCornerRadius(4);

            }
            scrollToFirstUnjudged(smallJudgeQuestionLogList, size);
        } else {
            String questionNo;
            if (questionLogInfo.isOneChildQuestion()) {
                questionNo = questionLogInfo.getQuestionNo()
                        + "-" + questionLogInfo.getSmallJudgeQuestionLogList().get(0).getQuestionNo();
            } else {
                questionNo = questionLogInfo.getQuestionNo();
            }
            setupTabs(new String[]{questionNo});
            mTabLayout.setIndicatorAnimEnable(true);
            mTabLayout.setIndicatorCornerRadius(4);
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * For judgeType 1, the title names the record's student and does not change as pages are
     * swiped; otherwise a fixed question title is shown.
     */
    private void updateTabTitle() {
        if (this.questionLogInfo != null) {
            if (judgeType == 1) {
                //以学生来划分，共有多少题,展示的是，当前学生
                //这里展示的，是全局当前被选中的学生，不是每次滑动都变化
                String studentName = this.questionLogInfo.getStudentName();
                mTvTabTitle.setText(getString(R.string.text_current_student_judgement, studentName));
            } else {
                //以题目来划分，共有多个学生
                mTvTabTitle.setText(R.string.text_current_question_judgement);
            }
        }
    }

    /**
     * 更新活动根布局的score值
     */
    private void notifyScoreChangedToActivity(float questionScore,
                                              float questionTotalScore,
                                              boolean filling,
                                              long newQuestionStudentId,
                                              long newQuestionQuestionId) {
        if (getBaseActivity() != null) {
            ((HomeworkJudgmentLandscapeActivity) getBaseActivity()).updateScorePanel(questionScore, questionTotalScore,
                    filling, newQuestionStudentId, newQuestionQuestionId);
        }
    }

    /**
     * 仅仅只是更新分统一数值的显示。
     */
    private void updateScore(int showPosition) {
        if (questionLogInfo != null && questionLogInfo.isHasChildQuestion()) {
            long questionId = questionLogInfo.getQuestionId();
            long currentQuestionId = MarkingState.getInstance().getCurrentQuestionId();
            long studentId = questionLogInfo.getStudentId();
            long currentStudentId = MarkingState.getInstance().getCurrentStudentId();
            //确保，是上层同一个学生
            if (studentId == currentStudentId) {
                //确保，是上层同一被勾选的题目
                if (questionId == currentQuestionId) {
                    List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity>
                            smallJudgeQuestionLogList = questionLogInfo.getSmallJudgeQuestionLogList();
                    HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                            questionLogInfosEntity = smallJudgeQuestionLogList.get(showPosition);
                    long childQuestionStudentId = questionLogInfosEntity.getStudentId();
                    long childQuestionId = questionLogInfosEntity.getQuestionId();
                    notifyScoreChangedToActivity(questionLogInfosEntity.getJudgeScore(),
                            questionLogInfosEntity.getTotalScore(), questionLogInfosEntity.isFilling(),
                            childQuestionStudentId, childQuestionId);
                }
            }

        }
    }

    /**
     * The first loop only decides whether any child is unjudged. If all are judged, the pager
     * stays where it is.
     */
    private void scrollToFirstUnjudged(final List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity> mJudgeResultEntityList,
                                       final int size) {
        boolean allJudged = true;
        for (HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLogInfo : mJudgeResultEntityList) {
            if (!questionLogInfo.isJudged()) {
                allJudged = false;
                break;
            }
        }
        if (!allJudged) {
            // The jump runs 300 ms later, not at once. The runnable counts the judged entries from
            // the start of the list at run time, and that count is the index of the first unjudged
            // child. For example, judged, judged, unjudged, judged gives page 2. mViewPager is
            // checked again because the view can be gone by then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //如果存在，有试题未曾评分。那么在视觉上，默认加载出第一个未曾评分的试题即可
                    int currentPager = 0;
                    for (HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLogInfo : mJudgeResultEntityList) {
                        if (questionLogInfo.isJudged()) {
                            currentPager++;
                        } else {
                            break;
                        }
                    }
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(currentPager);
                    }
                }
            }, 300);
        }

    }

    /**
     * Links both directions: a tab click selects the page, and a page selection highlights the
     * tab.
     */
    private void setupTabs(String[] tabArr) {
        mTabLayout.setTabData(tabArr);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                // With more than two tabs, the strip scrolls so the selected tab's share of the
                // width sits at the left. For example, a 600 px tab layout with 4 tabs gives 150
                // px per tab, so position 2 scrolls to 300.
                int tabCount = mTabLayout.getTabCount();
                if (tabCount > 2) {
                    int width = mTabLayout.getWidth();
                    int per = width / tabCount;
                    mHorizontalScrollView.smoothScrollTo(position * per, 0);
                }
                //改变存储当前切换到了哪个分页上
                if (questionLogInfo != null && questionLogInfo.isHasChildQuestion()) {
                    currentPosition = position;
                    updateScoreDisplay();
                    updateScore(position);
                    updateExcellentState(position);
                    updateMistakeState(position);
                }
            }
        });
    }

    /**
     * Animates translationY from the base offset to the offset plus transY over 300 ms. The base
     * is 8dp when showFirstChild is true and 0 otherwise; every call in this class passes false,
     * so transY 120 moves from 0 to 120.
     */
    private void slideScoreOut(int transY, View view, boolean showFirstChild) {
        int todo = 0;
        if (showFirstChild) {
            todo = ScreenUtils.dp2px(getContext(), 8);
        }
        ObjectAnimator.ofFloat(view, "translationY", todo, todo + transY).setDuration(300).start();
    }

    /**
     * Reverse of slideScoreOut: it moves from offset plus transY back to the offset, so with
     * transY 120 and showFirstChild false it moves from 120 to 0.
     */
    private void slideScoreIn(int transY, View view, boolean showFirstChild) {
        int todo = 0;
        if (showFirstChild) {
            todo = ScreenUtils.dp2px(getContext(), 8);
        }
        ObjectAnimator.ofFloat(view, "translationY", todo + transY, todo).setDuration(300).start();
    }

    public float getPinValue() {
        return pinValue;
    }

    @Override
    public View getStatusTargetView() {
        // Returns mFlContainer as the view the base class uses for its status display.
        return mFlContainer;
    }

    /**
     * Refreshes only this fragment's score text, and unlike updateScore it skips the MarkingState
     * check. It also caches scoringMode, which showScore relies on. An unjudged item is shown with
     * the Integer.MIN_VALUE sentinel, which showScore turns into blank text.
     */
    public void updateScoreDisplay() {
        if (questionLogInfo != null) {
            scoringMode = questionLogInfo.getScoringMode();
            float score;
            float totalScore;
            if (questionLogInfo.isHasChildQuestion()) {
                List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity>
                        smallJudgeQuestionLogList = questionLogInfo.getSmallJudgeQuestionLogList();
                HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                        questionLogInfosEntity = smallJudgeQuestionLogList.get(currentPosition);
                if (questionLogInfosEntity.isJudged()) {
                    score = questionLogInfosEntity.getJudgeScore();
                } else {
                    score = Integer.MIN_VALUE;
                }
                totalScore = questionLogInfosEntity.getTotalScore();
            } else {
                if (questionLogInfo.isJudged()) {
                    score = questionLogInfo.getJudgeScore();
                } else {
                    score = Integer.MIN_VALUE;
                }
                totalScore = questionLogInfo.getTotalScore();
            }
            showScore(score, totalScore);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        updateScore(currentPosition);
        updateExcellentState(currentPosition);
        updateMistakeState(currentPosition);
    }

    public void setPinValue(float pinValue) {
        this.pinValue = pinValue;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Panel style 3 posts an ExamJudgeCache event instead of refreshing. Any other style
        // redraws the local score and pushes the current child's state to the activity.
        int panelStyleConfig = AppConfigPrefs.getInstance().getPanelStyleConfig();
        if (panelStyleConfig != 3) {
            updateScoreDisplay();
            updateScore(currentPosition);
            updateExcellentState(currentPosition);
            updateMistakeState(currentPosition);
        } else {
            ClientHolder.getClient().post(new ExamJudgeCache());
        }
    }

    /**
     * 更新分值面板显示
     */
    public void showScore(float score, float totalScore) {
        if (this.scoringMode == 20) {
            // 优，良，中，差
            if (mTvScore != null && mTvTotalScore != null) {
                mLlScoreContainer.setVisibility(View.VISIBLE);
                mTvTotalScore.setVisibility(View.GONE);
                // Integer.MIN_VALUE is the "not judged" marker set by updateScoreDisplay, and it
                // shows as the blank-score string in every mode.
                if (score == Integer.MIN_VALUE) {
                    mTvScore.setText(getString(R.string.text_score_blank));
                } else if (score == 30) {
                    mTvScore.setText("优");
                } else if (score == 20) {
                    mTvScore.setText("良");
                } else if (score == 10) {
                    mTvScore.setText("中");
                } else if (score == 0) {
                    mTvScore.setText("差");
                }
            }
        } else if (this.scoringMode == 30) {
            //对错，半对，错
            if (mTvScore != null && mTvTotalScore != null) {
                mLlScoreContainer.setVisibility(View.VISIBLE);
                mTvTotalScore.setVisibility(View.GONE);
                if (score == Integer.MIN_VALUE) {
                    mTvScore.setText(getString(R.string.text_score_blank));
                } else if (score == 20) {
                    mTvScore.setText("对");
                } else if (score == 10) {
                    mTvScore.setText("半对");
                } else if (score == 0) {
                    mTvScore.setText("错");
                }
            }
        } else {
            // In numeric mode, both the score and the total are shown with one decimal through the
            // string resources; for example, 7.5 out of 10 fills text_judge_score and
            // text_total_score.
            if (mTvScore != null && mTvTotalScore != null) {
                mLlScoreContainer.setVisibility(View.VISIBLE);
                mTvTotalScore.setVisibility(View.VISIBLE);
                if (score == Integer.MIN_VALUE) {
                    mTvScore.setText(getString(R.string.text_score_blank));
                } else {
                    mTvScore.setText(getString(R.string.text_judge_score, CommonUtils.formatOneDecimal(score)));
                }
                mTvTotalScore.setText(getString(R.string.text_total_score, CommonUtils.formatOneDecimal(totalScore)));
            }
        }
    }

    @Override
    public void initView() {
        // Without arguments the method returns early, so no record, adapter or empty view is set
        // up.
        if (getArguments() == null) {
            return;
        }
        this.position = getArguments().getInt(ARG_POSITION);
        this.judgeType = getArguments().getInt(ARG_JUDGE_TYPE);
        this.appBarIsShow = getArguments().getBoolean(ARG_APP_BAR_IS_SHOW);
        this.transY = getArguments().getInt(ARG_TRANS_Y);
        questionLogInfo = (HomeworkQuestionRecordEntity.QuestionLogInfosEntity) getArguments().getSerializable(ARG_QUESTION_LOG_INFO);
        // Order matters here. The adapter must exist before setupQuestions, and the per-child
        // updates run with currentPosition still 0, because the jump to the first unjudged child
        // is posted later.
        if (questionLogInfo != null) {
            this.updateTabTitle();
            this.updateScoreDisplay();
            initPagerAdapter();
            setupQuestions(questionLogInfo);
            updateScore(currentPosition);
            updateExcellentState(currentPosition);
            updateMistakeState(currentPosition);
            //同步分数面板的位置
            if (appBarIsShow) {
                if (mLlScoreContainer != null) {
                    slideScoreOut(transY, mLlScoreContainer, false);
                }
            } else {
                if (mLlScoreContainer != null) {
                    slideScoreIn(transY, mLlScoreContainer, false);
                }
            }
            updatePanelLayout();
        } else {
            // With no record, an empty view is shown, and tapping it posts a PanelActionFlag event
            // on the bus.
            showEmptyView(getString(R.string.common_data_empty), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClientHolder.getClient().post(new PanelActionFlag());
                }
            });
        }
    }

    /**
     * The event's payload is not read; the handler acts on whichever child is currently selected.
     */
    @Subscribe
    public void onClickExcellentMenu(StudentQuestionKey event) {
        //当用户点击优秀事件时，更新优秀
        handleExcellentAt(currentPosition);
    }

    @Subscribe
    public void onClickMistakeMenu(StudentQuestionRef event) {
        //当用户点击错题事件时，更新错题
        handleMistakeAt(currentPosition);
    }

    /**
     * Only the rotate event's type is read; which child is affected comes from currentPosition.
     */
    @Subscribe
    public void onClickRotateMenu(TypedStudentQuestion event) {
        if (event != null) {
            int type = event.getType();
            //当用户点击旋转事件时，通知上层界面
            handleRotateAt(currentPosition, type);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The panel width depends on orientation, so it is recalculated on every configuration
        // change whenever a record is loaded.
        super.onConfigurationChanged(newConfig);
        if (questionLogInfo != null) {
            updatePanelLayout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Registering here and unregistering in onDestroyView limits the @Subscribe handlers to
        // the time the view exists; the two calls must stay paired.
        ClientHolder.getClient().register(this);
        return inflater.inflate(R.layout.fragment_homework_judgment_landscape, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ClientHolder.getClient().unregister(this);
    }

    @Subscribe
    public void onJudgeScoreUpdate(ChildQuestionScore event) {
        final long newQuestionStudentId = event.getStudentId();
        final long newQuestionQuestionId = event.getQuestionId();
        if (questionLogInfo != null) {
            if (!questionLogInfo.isHasChildQuestion()) {
                //如果没有子题。在这里，要确保当前被输入score的questionLogInfo与此时，对应的每次切换的Item需要一致。
                long questionId = questionLogInfo.getQuestionId();
                long studentId = questionLogInfo.getStudentId();
                if (newQuestionStudentId == studentId && newQuestionQuestionId == questionId) {
                    showScore(event.getJudgeScore(), event.getTotalScore());
                }
            } else {
                //如果有子题，要确保与当前显示的子题一致
                long questionId = questionLogInfo.getQuestionId();
                long studentId = questionLogInfo.getStudentId();
                long currentQuestionId = MarkingState.getInstance().getCurrentQuestionId();
                long currentStudentId = MarkingState.getInstance().getCurrentStudentId();
                if (currentStudentId == studentId) {
                    //确保，是上层同一个学生
                    if (currentQuestionId == questionId) {
                        List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity>
                                smallJudgeQuestionLogList = questionLogInfo.getSmallJudgeQuestionLogList();
                        HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                                questionLogInfosEntity = smallJudgeQuestionLogList.get(currentPosition);
                        long randomStudentId = questionLogInfosEntity.getStudentId();
                        long randomQuestionId = questionLogInfosEntity.getQuestionId();
                        if (newQuestionStudentId == randomStudentId && newQuestionQuestionId == randomQuestionId) {
                            showScore(event.getJudgeScore(), event.getTotalScore());
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onNextChildQuestion(StudentQuestionLink event) {
        if (event != null) {
            final long finishedQuestionId = event.getQuestionId();
            final long finishedStudentId = event.getStudentId();
            moveToNextChild(currentPosition, finishedStudentId, finishedQuestionId);
        }
    }

    @Subscribe
    public void onTransView(TranslationState translationState) {
        //根据位移事件，同步分数面板的位置
        boolean up = translationState.isUp();
        if (up) {
            if (mLlScoreContainer != null) {
                slideScoreIn(translationState.getTransY(), mLlScoreContainer, false);
            }
        } else {
            if (mLlScoreContainer != null) {
                slideScoreOut(translationState.getTransY(), mLlScoreContainer, false);
            }
        }
    }

    /**
     * Builds one HomeworkJudgmentQuestionLandscapeFragment per page and passes judgeType down to
     * each.
     */
    private class QuestionPagerAdapter extends FragmentStatePagerAdapter {
        private HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLog;

        public void setQuestionLog(HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLog) {
            this.questionLog = questionLog;
        }

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page whenever the data set
            // changes.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returning null keeps no saved page state, so pages are rebuilt from the record
            // rather than restored.
            return null;
        }

        @Override
        public int getCount() {
            // Gives 0 pages before setQuestionLog, one page per child question, and one page for a
            // record without child questions.
            if (questionLog == null) {
                return 0;
            }
            if (questionLog.isHasChildQuestion()) {
                return questionLog.getSmallJudgeQuestionLogList().size();
            } else {
                return 1;
            }
        }

        @Override
        public Fragment getItem(int position) {
            if (questionLog == null) {
                return null;
            }
            if (questionLog.isHasChildQuestion()) {
                List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity>
                        smallJudgeQuestionLogList = questionLog.getSmallJudgeQuestionLogList();
                HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                        questionLogInfosEntity = smallJudgeQuestionLogList.get(position);
                return HomeworkJudgmentQuestionLandscapeFragment.newInstance(position, judgeType, questionLogInfosEntity);
            } else {
                return HomeworkJudgmentQuestionLandscapeFragment.newInstance(position, judgeType, questionLog);
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (this.questionLog == null) {
                return "";
            }
            if (questionLog.isHasChildQuestion()) {
                List<HomeworkQuestionRecordEntity.QuestionLogInfosEntity>
                        smallJudgeQuestionLogList = questionLog.getSmallJudgeQuestionLogList();
                HomeworkQuestionRecordEntity.QuestionLogInfosEntity
                        questionLogInfosEntity = smallJudgeQuestionLogList.get(position);
                return questionLog.getQuestionNo()+"-" + questionLogInfosEntity.getQuestionNo();
            } else {
                return questionLog.getQuestionNo();
            }

        }
    }
}
