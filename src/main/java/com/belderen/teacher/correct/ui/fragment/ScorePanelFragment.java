/*
 * Drives the landscape scoring keypad for one question or sub-question. setData loads the
 * position, the current score and the full marks, then shows either the numeric keypad or, when
 * the question has option answers, an option grid in its place. onClick builds a score from the
 * digit state kept in tensInput, unitInput and halfPending, caps it at totalScore, and reports
 * each change to the ScorePanelListener through refreshScore. The keypad only takes input while
 * MarkingDataSource reports correctable answers for the position, the option grid is hidden and a
 * total exists; done and title clicks reach the listener either way.
 */
package com.belderen.teacher.correct.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.correct.ui.adapter.MarkingOptionAdapter;
import com.belderen.teacher.homework.datasource.MarkingDataSource;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity;
import com.belderen.teacher.view.CustomTextView;

/**
 * 评分板块
 */
public class ScorePanelFragment extends BaseFragment
        implements MarkingOptionAdapter.OptionSelectListener {

    @BindView(R.id.tv_sp_key_done)
    TextView mTvSpKeyDone;
    @BindView(R.id.tv_score)
    CustomTextView mTvScore;
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.ll_score_container)
    LinearLayout mLlScoreContainer;
    @BindView(R.id.rv_option)
    RecyclerView mRvOption;
    @BindView(R.id.tv_sp_key_done_op)
    TextView mTvSpKeyDoneOp;
    @BindView(R.id.ll_option_container)
    LinearLayout mLlOptionContainer;

    /**
     * These positions look up the question in MarkingDataSource and are passed back in every
     * listener call; updateDoneLabel treats a groupPos of -1111 as a group that is on its own.
     */
    private int groupPos;
    private int questionPos;
    private ScorePanelListener listener;
    /**
     * This is the score that is shown and reported; null or Integer.MIN_VALUE means there is no
     * score, as isEmptyScore checks.
     */
    private Float score;
    /**
     * Only the clear key sets this, and only the correct key reads it; the float declared inside
     * onClick with the same name is a separate local.
     */
    private Float inputScore;
    private Float totalScore;
    private MarkingOptionAdapter optionAdapter;
    /**
     * True while the option grid replaces the keypad, and isCorrectable then rejects key input.
     */
    private boolean showingOptions;
    private boolean singleChoice;
    /**
     * For totals of 10 or more, the first digit lands here but counts as units until a second
     * digit arrives in unitInput, which makes it the tens digit; totals below ten use only
     * unitInput.
     */
    private Integer tensInput = null;
    private Integer unitInput = null;
    /**
     * Whether 0.5 is added to the digits; in the two-digit path each key press replaces it with
     * that key's half flag.
     */
    private boolean halfPending;
    private boolean hasSub;
    private int subPos;

    /**
     * 得到实例
     */
    public static ScorePanelFragment newInstance() {
        // The arguments stay empty, and all data arrives later through setData.
        ScorePanelFragment fragment = new ScorePanelFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score_panel_land, container, false);
    }

    @Override
    public void initView() {
        mRvOption.setLayoutManager(new GridLayoutManager(getContext(), 4));
        optionAdapter = new MarkingOptionAdapter(getContext(), this);
        mRvOption.setAdapter(optionAdapter);
        // Starts with a null total, so the total label shows its none text and the keypad rejects
        // input until setData supplies a total.
        setData(0, 0, 0, false, null, null);
    }

    @Override
    public View getContentView() {
        return null;
    }

    @OnClick({R.id.tv_sp_key_0,
            R.id.tv_sp_key_1,
            R.id.tv_sp_key_2,
            R.id.tv_sp_key_3,
            R.id.tv_sp_key_4,
            R.id.tv_sp_key_5,
            R.id.tv_sp_key_6,
            R.id.tv_sp_key_7,
            R.id.tv_sp_key_8,
            R.id.tv_sp_key_9,
            R.id.tv_sp_key_half,
            R.id.tv_sp_key_clear,
            R.id.iv_sp_key_correct,
            R.id.tv_sp_key_done,
            R.id.tv_sp_key_done_op,
            R.id.ll_score_title_container})
    public void onClick(View v) {

        // Key input needs a total score and a correctable question without options; otherwise only
        // the title and done keys do anything, as the last branches show.
        if (!isEmptyScore(totalScore) && isCorrectable()) {
            int pendingInput = -1;
            boolean pendingHalf = false;
            switch (v.getId()) {
                case R.id.tv_sp_key_0:
                    pendingInput = 0;
                    break;
                case R.id.tv_sp_key_1:
                    pendingInput = 1;
                    break;
                case R.id.tv_sp_key_2:
                    pendingInput = 2;
                    break;
                case R.id.tv_sp_key_3:
                    pendingInput = 3;
                    break;
                case R.id.tv_sp_key_4:
                    pendingInput = 4;
                    break;
                case R.id.tv_sp_key_5:
                    pendingInput = 5;
                    break;
                case R.id.tv_sp_key_6:
                    pendingInput = 6;
                    break;
                case R.id.tv_sp_key_7:
                    pendingInput = 7;
                    break;
                case R.id.tv_sp_key_8:
                    pendingInput = 8;
                    break;
                case R.id.tv_sp_key_9:
                    pendingInput = 9;
                    break;
                case R.id.tv_sp_key_half:
                    pendingHalf = true;
                    break;
                case R.id.tv_sp_key_clear:
                    inputScore = null;
                    resetInput();
                    refreshScore();
                    return;

                case R.id.iv_sp_key_correct:
                    // When inputScore is empty, this drops any pending digits and sets the score
                    // to the full total.
                    if (isEmptyScore(inputScore)) { // 如果没有输入则评满分
                        resetInput();
                        score = totalScore;
                        refreshScore();
                    }
                    return;
                case R.id.tv_sp_key_done:
                case R.id.tv_sp_key_done_op:
                    if (listener != null) {
                        // Reports the score as it stands, which is null if nothing has been
                        // entered.
                        listener.onDone(groupPos, questionPos, score);
                    }
                    return;
                case R.id.ll_score_title_container:
                    if (listener != null) {
                        listener.onTitleClick();
                    }
                    return;
            }

            // In both paths below, a value above totalScore shows a toast and leaves score
            // unchanged.
            float inputScore = 0;
            // For a single-digit total, each digit replaces the last one, and 0.5 is added only on
            // the half press itself; e.g. with total 8, pressing 7 gives 7, half gives 7.5, and 9
            // then warns and keeps 7.5.
            if (isTotalBelowTen()) {
                if (pendingInput != -1) {
                    unitInput = pendingInput;
                }
                inputScore = (unitInput != null ? unitInput : 0) + (!pendingHalf ? 0 : 0.5f);
                if (inputScore > totalScore) {
                    showToast(inputScore + "分超过满分");
                } else {
                    score = inputScore;
                }
            } else { // 总分大于等于10分的情况
                // The current entry continues when a lone first digit is waiting for its second
                // digit with no half pending, or when the key is half; any other digit starts a
                // new entry with that digit first.
                if ((tensInput != null && unitInput == null && !halfPending)
                        || pendingInput == -1) {
                    // A second digit completes the two-digit value; a half pressed right after
                    // another half clears both digits, which leaves 0.5.
                    if (unitInput == null && pendingInput != -1) {
                        unitInput = pendingInput;
                    } else if (halfPending && pendingHalf) {
                        tensInput = null;
                        unitInput = null;
                    }
                } else {
                    tensInput = pendingInput;
                    unitInput = null;
                    halfPending = false;
                }

                // A digit press clears the half, so half only counts as the last key of an entry.
                halfPending = pendingHalf;
                // 第一个数字先作为个位，输入第二个数字后变为十位
                int units = tensInput == null ? 0 : tensInput;
                int second = unitInput == null ? -1 : unitInput;
                int tens = 0;
                // E.g. with total 50: pressing 3 gives 3, then 5 gives 35, then half gives 35.5,
                // and another half clears the digits to 0.5.
                if (second >= 0) {
                    tens = units;
                    units = second;
                }
                inputScore = units + tens * 10f + (!halfPending ? 0 : 0.5f);
                if (inputScore > totalScore) {
                    showToast(inputScore + "分超过满分");
                    // Drops the rejected second digit so the next digit is tried in its place;
                    // e.g. with total 12, pressing 1 then 5 warns on 15 and keeps 1, and a
                    // following 2 gives 12.
                    unitInput = null;
                } else {
                    score = inputScore;
                }
            }
            refreshScore();
        } else if (v.getId() == R.id.ll_score_title_container) {
            if (listener != null) {
                listener.onTitleClick();
            }
        } else if (v.getId() != R.id.tv_sp_key_done && v.getId() != R.id.tv_sp_key_done_op) {
            // Any other key except done warns that this question cannot be corrected.
            showToastRes(R.string.warning_can_not_correct);
        } else if (listener != null) {
            listener.onDone(groupPos, questionPos, score);
        }
    }

    /**
     * Sends the current score together with the chosen option, then redraws every grid item.
     */
    @Override
    public void onOptionSelected(String option) {
        if (listener != null) {
            listener.onScoreChanged(score, option, groupPos, questionPos, subPos, hasSub);
        }
        optionAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isOptionSelectable() {
        // Options can be picked whenever correctable answers exist, without the showingOptions
        // check that blocks the keypad.
        return MarkingDataSource.getInstance().getCorrectableCount(groupPos, questionPos) > 0;
    }

    private void refreshScore() {
        if (totalScore != null) {
            mTvTotalScore.setText(getString(R.string.score_panel_total_score, totalScore));
        } else {
            mTvTotalScore.setText(R.string.score_panel_total_score_none);
        }
        // An empty score shows blank text at size 12; a real score shows its float text, e.g. 7.5
        // or 12.0, at size 16.
        if (isEmptyScore(score)) {
            mTvScore.setText("");
            mTvScore.setTextSize(12);
        } else {
            mTvScore.setText(String.valueOf(score));
            mTvScore.setTextSize(16);
        }
        // This runs after every keypad change and from setData, so the listener hears the score
        // with an empty option each time.
        if (listener != null) {
            listener.onScoreChanged(score, "", groupPos, questionPos, subPos, hasSub);
        }
    }

    private void resetInput() {
        unitInput = null;
        tensInput = null;
        halfPending = false;
        score = null;
    }

    private boolean isEmptyScore(Float score) {
        // Integer.MIN_VALUE acts as a marker for no score; the Float is unboxed and compared as a
        // float.
        return (score == null || score == Integer.MIN_VALUE);
    }

    private boolean isCorrectable() {
        return MarkingDataSource.getInstance().getCorrectableCount(groupPos, questionPos) > 0
                && !showingOptions;
    }

    private void updateDoneLabel() {
        // With groupPos -1111 the group check passes on its own; otherwise only the last group
        // qualifies.
        int last = groupPos == -1111 ? 1 : MarkingDataSource.getInstance().getGroupCount();
        // Done shows only on the last question of the last group, and on its last sub-question
        // when it has any; e.g. with 3 groups, 5 questions and 2 sub-questions, only groupPos 2,
        // questionPos 4 and subPos 1 show done.
        if (groupPos == (last - 1) || groupPos == -1111) {
            if (MarkingDataSource.getInstance().getQuestionCount(groupPos) - 1 == questionPos) {
                int qLast = MarkingDataSource.getInstance().getSubQuestionCount(groupPos, questionPos);
                if (qLast == 0) {
                    mTvSpKeyDone.setText(R.string.done);
                    mTvSpKeyDoneOp.setText(R.string.done);
                    return;
                } else if (qLast - 1 == subPos) {
                    mTvSpKeyDone.setText(R.string.done);
                    mTvSpKeyDoneOp.setText(R.string.done);
                    return;
                }
            }
        }
        mTvSpKeyDone.setText(R.string.next_exercise);
        mTvSpKeyDoneOp.setText(R.string.next_exercise);
    }

    private void loadOptions() {
        MarkingStdAnswerEntity.QuestionOption questionOption;
        // A sub-question uses its own option set when hasSub is set.
        if (hasSub) {
            questionOption = MarkingDataSource.getInstance()
                    .getSubQuestionOption(groupPos, questionPos, subPos);
        } else {
            questionOption = MarkingDataSource.getInstance().getQuestionOption(groupPos, questionPos);
        }
        // A non-empty option list switches to the option grid and blocks keypad input; otherwise
        // the keypad returns and the flags left over from a previous question are reset.
        if (questionOption != null && questionOption.getOptionAnswers() != null
                && questionOption.getOptionAnswers().size() > 0) {
            showingOptions = true;
            singleChoice = questionOption.isSingleChoice();
            mLlScoreContainer.setVisibility(View.GONE);
            mLlOptionContainer.setVisibility(View.VISIBLE);
            optionAdapter.setOptionAnswers(questionOption.getOptionAnswers(), singleChoice);
        } else {
            showingOptions = false;
            singleChoice = false;
            mLlScoreContainer.setVisibility(View.VISIBLE);
            mLlOptionContainer.setVisibility(View.GONE);
        }
    }

    private boolean isTotalBelowTen() {
        // A null total counts as below ten, although onClick never gets here with a null total.
        return totalScore == null || totalScore < 10;
    }

    /**
     * 设置数据
     */
    public void setData(int groupPos, int questionPos, int subPos, boolean hasSub, Float score,
            Float totalScore) {
        // The fields are set before loadOptions, refreshScore and updateDoneLabel, which all read
        // them, and the digit state is cleared so keys typed for the previous question do not
        // carry over.
        this.groupPos = groupPos;
        this.questionPos = questionPos;
        this.subPos = subPos;
        this.hasSub = hasSub;
        this.score = score;
        this.totalScore = totalScore;
        halfPending = false;
        tensInput = null;
        unitInput = null;
        loadOptions();
        refreshScore();
        updateDoneLabel();
    }

    /**
     * 设置监听器
     */
    public void setListener(ScorePanelListener listener) {
        this.listener = listener;
    }

    /**
     * 得到分数
     */
    public Float getScore() {
        return score;
    }

    /**
     * 得到总分
     */
    public Float getTotalScore() {
        return totalScore;
    }

    /**
     * refreshScore calls onScoreChanged with an empty option and onOptionSelected calls it with
     * the chosen option; either done key calls onDone, and the title container calls onTitleClick
     * whether or not input is allowed.
     */
    public interface ScorePanelListener {

        /**
         * 当分数改变后
         */
        void onScoreChanged(Float score, String option, int groupPos, int questionPos, int subPos,
                boolean hasSub);

        /**
         * 完成当前题目评分
         */
        void onDone(int groupPos, int questionPos, Float score);

        /**
         * 标题容器点击事件
         */
        void onTitleClick();
    }
}
