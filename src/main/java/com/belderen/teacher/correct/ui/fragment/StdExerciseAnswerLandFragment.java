/*
 * Shows one student's answers in landscape, with a horizontal question list on top and a ViewPager
 * holding one StdQuestionAnswerLandFragment per question for the student index in the arguments.
 * List taps, page swipes and bus events all change the current question through selectQuestion.
 * selectQuestion keeps the pager and list in step and announces the position by posting
 * QuestionPosChangedEvent. The fragment listens on the EventBusManager bus from onCreateView until
 * onDestroyView and acts only on events that carry its own student index.
 */
package com.belderen.teacher.correct.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.correct.event.NextQuestionEvent;
import com.belderen.teacher.correct.event.QuestionPosChangedEvent;
import com.belderen.teacher.correct.event.StudentChangedEvent;
import com.belderen.teacher.homework.datasource.MarkingDataSource;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity;
import com.belderen.teacher.homework.ui.adapter.MarkingAnswerQuestionAdapter;

/**
 * 横屏答案界面
 */
public class StdExerciseAnswerLandFragment extends BaseFragment
        implements MarkingAnswerQuestionAdapter.OnQuestionSelectedListener {

    /**
     * 学生pos
     */
    public static final String ARG_POS_KEY = "arg_std_pos";

    @BindView(R.id.rv_question_list)
    RecyclerView mRvQuestionList;
    @BindView(R.id.vp_question)
    ViewPager mVpQuestion;
    @BindView(R.id.ll_marking_answer_container)
    LinearLayout mLlMarkingAnswerContainer;
    private int questionCount;
    private QuestionPagerAdapter pagerAdapter;
    private MarkingStdAnswerEntity answerEntity;
    private MarkingAnswerQuestionAdapter questionAdapter;
    private PageListener pageListener;
    /**
     * The current question index starts at 0, so the first selectQuestion(0) skips the pager and
     * list sync and only posts the event.
     */
    private int questionPos;
    /**
     * The student index from ARG_POS_KEY, or -1 when the argument is absent.
     */
    private int stdPos;

    /**
     * 得到学生答案页面实例
     */
    public static StdExerciseAnswerLandFragment newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt(ARG_POS_KEY, pos);
        StdExerciseAnswerLandFragment fragment = new StdExerciseAnswerLandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        EventBusManager.getInstance().register(this);
        return inflater.inflate(R.layout.fragment_std_exercise_answer_land, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        stdPos = args.getInt(ARG_POS_KEY, -1);
        answerEntity = MarkingDataSource.getInstance().getStdAnswer(stdPos);
        // A missing argument, or no answer data for the index, shows the error layout and leaves
        // the list and pager unset.
        if (stdPos == -1 || answerEntity == null) {
            showErrorLayout(null, null);
            return;
        }

        // There is one page and one list item for each entry in the answer's option list.
        questionCount = answerEntity.getOption().size();
        // Both adapters and pageListener must exist before selectQuestion, because it reads all
        // three.
        setupQuestionList();
        setupPager();
        selectQuestion(0);
        Logger.log(tag + " initView");
    }

    @Override
    public View getContentView() {
        return mLlMarkingAnswerContainer;
    }

    private void setupQuestionList() {
        // 处理顶部题目列表逻辑
        questionAdapter = new MarkingAnswerQuestionAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        mRvQuestionList.setLayoutManager(layoutManager);
        questionAdapter.setOnQuestionSelectedListener(this);
        mRvQuestionList.setAdapter(questionAdapter);
        questionAdapter.setOptions(answerEntity.getOption());
    }

    private void setupPager() {
        // 处理左右题目列表
        pagerAdapter = new QuestionPagerAdapter(getChildFragmentManager());
        pageListener = new PageListener();
        mVpQuestion.setAdapter(pagerAdapter);
        mVpQuestion.addOnPageChangeListener(pageListener);
    }

    /**
     * 题目列表中选中某题
     */
    @Override
    public void onQuestionSelected(int pos) {
        selectQuestion(pos);
    }

    /**
     * 需要跳到下一题
     */
    @Subscribe
    public void onRequestGotoNextQuestion(NextQuestionEvent event) {
        // Advances only when the event is for this student and for the question now shown, and
        // that question is not the last one; e.g. with 5 questions, an event for question 3 moves
        // to 4, and one for question 4 is ignored.
        if (stdPos != event.getStdPos() || event.getQuestionPos() != questionPos
                || event.getQuestionPos() >= questionCount - 1) {
            return;
        }
        selectQuestion(questionPos + 1);
    }

    /**
     * 学生选择变化
     */
    @Subscribe
    public void onStudentChanged(StudentChangedEvent event) {
        Logger.log("onStudentChanged : " + event.getStdPos() + ", " + stdPos);
        if (event.getStdPos() != stdPos) {
            return;
        }
        // When this student is selected again, the view returns to the first question.
        selectQuestion(0);
    }

    /**
     * 选择某个问题
     */
    private void selectQuestion(int pos) {
        Logger.log(tag + " questionPosChanged : " + pos + ", " + stdPos);
        // The sync runs only on a real change; setCurrentItem fires onPageSelected, which calls
        // back in with the same pos and skips this block because questionPos has already been
        // updated.
        if (questionPos != pos) {
            questionPos = pos;
            if (pageListener.getPosition() != pos) {
                // 判断是否采用平滑滚动
                boolean smoothScroll = Math.abs(pageListener.getPosition() - pos) == 1;
                mVpQuestion.setCurrentItem(pos, smoothScroll);
            }
            if (questionAdapter.getSelectedPosition() != pos) {
                questionAdapter.setSelectedPosition(pos);
                mRvQuestionList.smoothScrollToPosition(pos);
            }
        }
        // Posted on every call, including unchanged positions and the nested call from
        // onPageSelected.
        EventBusManager.getInstance().post(new QuestionPosChangedEvent(stdPos, pos));
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        /**
         * The last page reported by onPageSelected, or 0 before any page is reported;
         * selectQuestion compares against it to avoid a redundant setCurrentItem.
         */
        private int position;

        @Override
        public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            this.position = position;
            selectQuestion(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * The child fragment manager ties the page fragments to this fragment, and
     * FragmentStatePagerAdapter keeps only the saved state of pages that are far from the current
     * one.
     */
    private class QuestionPagerAdapter extends FragmentStatePagerAdapter {

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return StdQuestionAnswerLandFragment
                    .newInstance(stdPos, position);
        }

        @Override
        public int getCount() {
            return questionCount;
        }
    }
}
