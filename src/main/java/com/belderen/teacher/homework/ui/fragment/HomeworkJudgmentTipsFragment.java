/*
 * Shows the status card at the end of a marking pass, with a loading view, an image label, a
 * message and one action button. refreshJudgmentState picks the card by reading the shared
 * MarkingState singleton, and it runs on first visibility, on every later show and on
 * configuration change. The button either posts an event through ClientHolder's client to switch
 * question or student, posts a panel position to jump back to unmarked work, or finishes the host
 * activity. judgeType, read from the arguments, selects by-question or by-student wording and
 * events.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.event3.PanelActionFlag;
import com.belderen.teacher.homework.store.MarkingState;
import com.belderen.teacher.judgment.event.PositionHolder;
import com.belderen.teacher.judgment.event.StudentQuestionInfo;
import com.belderen.teacher.homework.entity.QuestionInfo;
import com.belderen.teacher.homework.entity.StudentInfo;
import com.belderen.teacher.utils.log.Logger;

/**
 * 试卷批改，批改提示View.
 */
public class HomeworkJudgmentTipsFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores judgeType and initView reads it back.
     */
    private static final String ARG_JUDGE_TYPE = "judgeType";
    @BindView(R.id.loading)
    View mLoading;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.iv_label)
    ImageView mIvLabel;
    @BindView(R.id.btn_do)
    Button mBtnDo;
    private int judgeType;      // 1: 按试题批改, 其他: 按学生批改.

    /**
     * Passing judgeType through the arguments bundle lets it be restored when the system recreates
     * the fragment.
     */
    public static HomeworkJudgmentTipsFragment newInstance(int judgeType) {
        HomeworkJudgmentTipsFragment fragment = new HomeworkJudgmentTipsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_JUDGE_TYPE, judgeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without arguments judgeType stays 0, which every branch treats as by-student marking;
     * newInstance(1) gives by-question mode.
     */
    @Override
    public void initView() {
        if (getArguments() != null) {
            judgeType = getArguments().getInt(ARG_JUDGE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_judgment_tips, container, false);
    }

    /**
     * Re-reads MarkingState so the card still matches the current state after a configuration
     * change reaches this fragment.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshJudgmentState();
    }

    /**
     * Runs each time the fragment is shown again, because MarkingState may have changed while it
     * was hidden.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        Logger.d(className2, "onUserVisible");
        refreshJudgmentState();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        Logger.d(className2, "onFirstUserVisible");
        refreshJudgmentState();
    }

    /**
     * The finished check is tested before isAllJudged, so the exit card wins when both are true.
     * For example, in by-question mode with isAllQuestionsJudged true, the exit card appears
     * whatever isAllJudged returns. Only otherwise does isAllJudged choose between the switch card
     * and the unjudged card.
     */
    private void refreshJudgmentState() {
        mLoading.setVisibility(View.VISIBLE);
        // The button is hidden first; each show method makes it visible again with its own text
        // and listener.
        mBtnDo.setVisibility(View.GONE);
        if (judgeType == 1) {
            boolean judgedAll = MarkingState.getInstance().isAllJudged();
            if (MarkingState.getInstance().isAllQuestionsJudged()) {
                showExitTips();
            } else if (judgedAll) {
                showAllJudgedTips();
            } else {
                showUnjudgedTips();
            }
        } else {
            // By-student mode uses isAllStudentsDone as the finished check and keeps the same
            // three-way choice.
            boolean allDone = MarkingState.getInstance().isAllJudged();
            if (MarkingState.getInstance().isAllStudentsDone()) {
                showExitTips();
            } else if (allDone) {
                showAllJudgedTips();
            } else {
                showUnjudgedTips();
            }
        }
        mLoading.setVisibility(View.GONE);
    }

    /**
     * Same card as showAllJudgedTips, but its click first writes the current question or student
     * back into MarkingState before posting, and does nothing when MarkingState has none.
     */
    private void showNextTarget() {
        mTvMessage.setVisibility(View.VISIBLE);
        mBtnDo.setVisibility(View.VISIBLE);
        // The label image is set only while getHostActivity() returns non-null.
        if (getHostActivity() != null) {
            mIvLabel.setImageResource(R.drawable.ic_judgement_complete);
        }
        if (judgeType == 1) {
            String currentQuestionNo = MarkingState.getInstance().getCurrentQuestionNo();
            mTvMessage.setText(getString(R.string.text_homework_all_question_judged_tips, currentQuestionNo));
            mBtnDo.setText(getString(R.string.text_homework_change_question_next));
        } else {
            String currentStudentName = MarkingState.getInstance().getCurrentStudentName();
            mTvMessage.setText(getString(R.string.text_homework_all_student_judged_tips, currentStudentName));
            mBtnDo.setText(getString(R.string.text_homework_change_student_next));
        }
        mBtnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (judgeType == 1) {
                    QuestionInfo questionInfo = MarkingState.getInstance().getCurrentQuestion();
                    if (questionInfo != null) {
                        long questionId = questionInfo.getQuestionId();
                        String finalQuestionNo = questionInfo.getQuestionNo();
                        MarkingState.getInstance().setCurrentQuestionId(questionId);
                        MarkingState.getInstance().setCurrentQuestionNo(finalQuestionNo);
                        // Only the question side of the event is filled; the student id and name
                        // are sent as 0 and null.
                        ClientHolder.getClient().post(new StudentQuestionInfo(0L, questionId, null, finalQuestionNo));
                    }
                } else {
                    StudentInfo studentInfo = MarkingState.getInstance().getCurrentStudent();
                    if (studentInfo != null) {
                        long studentId = studentInfo.getStudentId();
                        String finalStudentName = studentInfo.getStudentName();
                        MarkingState.getInstance().setCurrentStudentId(studentId);
                        MarkingState.getInstance().setCurrentStudentName(finalStudentName);
                        // Mirror of the question case: the student id and name are filled, and the
                        // question side is sent as 0 and null.
                        ClientHolder.getClient().post(new StudentQuestionInfo(studentId, 0L, finalStudentName, null));
                    }
                }
            }
        });
    }

    /**
     * Shown when neither the finished check nor isAllJudged holds; the button asks the panel to
     * move to the position given by the judged count.
     */
    private void showUnjudgedTips() {
        mTvMessage.setVisibility(View.VISIBLE);
        mBtnDo.setVisibility(View.VISIBLE);
        if (getHostActivity() != null) {
            mIvLabel.setImageResource(R.drawable.ic_judgement_un_complete);
        }
        mTvMessage.setText(getString(R.string.text_judge_un_complete_tips));
        mBtnDo.setText(getString(R.string.text_do_judge));
        mBtnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is used directly as the position; with 3 judged entries,
                // PositionHolder(3) is posted.
                int panelPosition = MarkingState.getInstance().getJudgedCount();
                ClientHolder.getClient().post(new PositionHolder(panelPosition));
            }
        });
    }

    /**
     * Terminal card: its button finishes the host activity, and the click is skipped if the
     * fragment is no longer attached.
     */
    private void showExitTips() {
        mTvMessage.setVisibility(View.VISIBLE);
        mBtnDo.setVisibility(View.VISIBLE);
        if (getHostActivity() != null) {
            mIvLabel.setImageResource(R.drawable.ic_all_judgement_complete);
        }
        mTvMessage.setText(getString(R.string.text_all_judged));
        mBtnDo.setText(getString(R.string.text_exit_judgment));
        mBtnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });
    }

    /**
     * Offers to move to the question or student named in the message; unlike showNextTarget, the
     * click leaves MarkingState untouched and only posts the event.
     */
    private void showAllJudgedTips() {
        mTvMessage.setVisibility(View.VISIBLE);
        mBtnDo.setVisibility(View.VISIBLE);
        if (getHostActivity() != null) {
            mIvLabel.setImageResource(R.drawable.ic_judgement_complete);
        }
        if (judgeType == 1) {
            String currentQuestionNo = MarkingState.getInstance().getCurrentQuestionNo();
            mTvMessage.setText(getString(R.string.text_homework_all_question_judged_tips, currentQuestionNo));
            mBtnDo.setText(getString(R.string.text_homework_change_question_next));
        } else {
            String currentStudentName = MarkingState.getInstance().getCurrentStudentName();
            mTvMessage.setText(getString(R.string.text_homework_all_student_judged_tips, currentStudentName));
            mBtnDo.setText(getString(R.string.text_homework_change_student_next));
        }
        mBtnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (judgeType == 1) {
                    // MarkingState must hold a current question when this is clicked, because its
                    // id and number are read from it directly.
                    long questionId = MarkingState.getInstance().getCurrentQuestion().getQuestionId();
                    String finalQuestionNo = MarkingState.getInstance().getCurrentQuestion().getQuestionNo();
                    ClientHolder.getClient().post(new StudentQuestionInfo(0L, questionId, null, finalQuestionNo));
                } else {
                    // Likewise, the by-student branch needs a current student to exist when the
                    // button is clicked.
                    long studentId = MarkingState.getInstance().getCurrentStudent().getStudentId();
                    String finalStudentName = MarkingState.getInstance().getCurrentStudent().getStudentName();
                    ClientHolder.getClient().post(new StudentQuestionInfo(studentId, 0L, finalStudentName, null));
                }
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * A tap anywhere on the container posts PanelActionFlag, whichever card is showing.
     */
    @OnClick(R.id.ll_container)
    public void onClick(View view) {
        ClientHolder.getClient().post(new PanelActionFlag());
    }

    /**
     * Detaches the button's anonymous listener, which references this fragment; the null check
     * tolerates a view that was never bound or was already cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBtnDo != null) {
            mBtnDo.setOnClickListener(null);
        }
    }
}
