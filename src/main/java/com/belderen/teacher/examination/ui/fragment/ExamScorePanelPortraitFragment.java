/*
 * Runs the scoring keypad for one student's question: it builds a list of keys in a RecyclerView,
 * turns key presses into a score, and hands that score to a ScorePanelCallback. bindJudgeData
 * stores the question and resets input state, then picks the key set from the judge type, the
 * panel style preference, the filling flag, an award list and a score setting. Each accepted score
 * is posted as a ChildQuestionScore event on the Otto client from ClientHolder. Commits go through
 * commitRunnable on the handler, either at once or after the configured delay. Keypad mode flags
 * live in the shared JudgeQuestionManager, and a small state bundle is kept in the arguments
 * across view rebuilds.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.ui.adapter.KeyboardAdapter;
import com.belderen.teacher.examination.utils.ExamAnimationUtils;
import com.belderen.teacher.judge.cache.JudgeOptionEntity;
import com.belderen.teacher.judge.cache.JudgeQuestionManager;
import com.belderen.teacher.event2.ChildQuestionScore;
import com.belderen.teacher.event2.ExamJudgeCache;
import com.belderen.teacher.event2.ScoreSettingHolder;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 小题评分面板(Portrait)
 */
public class ExamScorePanelPortraitFragment extends BaseFragment {

    /**
     * KEY_IS_FILLING and KEY_EXAM_JUDGE_TYPE read the newInstance arguments. The _ARG and STATE
     * keys name entries in the separate view-state Bundle, so matching strings do not collide.
     */
    private static final String KEY_IS_FILLING = "isFilling";
    private static final String KEY_EXAM_JUDGE_TYPE = "examJudgeType";
    private static final String KEY_SCORE_STATE = "scoreState";
    private static final String KEY_IS_FILLING_ARG = "isFilling";
    private static final String KEY_EXAM_JUDGE_TYPE_ARG = "examJudgeType";
    private static final String KEY_ORIGIN_SCORE_STATE = "originScoreState";
    private static final String KEY_INTERNAL_SAVED_VIEW_STATE = "internalSavedViewState";
    /**
     * Commit clicks closer together than this many milliseconds are ignored by onClick.
     */
    private static long commitClickIntervalMillis = 1000;
   
    /**
     * Static, so the click throttle is shared by every instance of this panel rather than kept per
     * fragment.
     */
    private static long lastCommitClickTime;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sp_key_zero)
    TextView mTvSpKeyZero;
    @BindView(R.id.tv_sp_key_full)
    TextView mTvSpKeyFull;
    @BindView(R.id.tv_sp_key_done2)
    Button mTvSpKeyDone2;
    @BindView(R.id.tv_sp_key_done)
    Button mTvSpKeyDone;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * When this or isException is set, keypad presses are ignored and the done buttons call
     * onSubmit instead of committing a score.
     */
    private boolean isArbitrate;
    // 是否为填空题
    private boolean filling;
    private KeyboardAdapter keyboardAdapter;
    private List<Float> scoreAwardList;
    private float score;
    /**
     * bindJudgeData sets this to -1 and any key input sets it to 0. While it is -1, the commit
     * button refuses a question that has no child id.
     */
    private float originScore;
    /**
     * Last score accepted and posted by postScoreChange; an entry above the total rolls score back
     * to this value.
     */
    private float savedScore;
    private float totalScore;
    private long studentId;
    private long questionId;
    @Deprecated
    private long childQuestionId;
    private boolean isException;
    /**
     * Computed in bindJudgeData. When true, every keypad press uses the key's own value as the
     * score, before any delete or digit handling.
     */
    private boolean hasScoreAwardList;
    private int examJudgeType;
    /**
     * Digit slots for two-digit entry, where null means empty. A lone first digit sits in
     * tensDigit but counts as units; see composeScore.
     */
    private Integer tensDigit;
    private Integer unitDigit;
    /**
     * Set by the half key and kept until delete, reset or an over-total rollback, so later digits
     * add to the existing half.
     */
    private boolean halfPending;
    private ScorePanelCallback callback;
    private ExamJudgmentScoreSettingEntity scoreSetting;
    /**
     * Snapshot from saveState, also stored in the arguments so it outlives onDestroyView.
     */
    private Bundle viewStateBundle;
    /**
     * Reads score when it runs, not when it was posted, so a score changed during a scheduled
     * delay is the one committed. With no callback it does nothing.
     */
    private Runnable commitRunnable = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                // Drops any other pending post of this same runnable, so one commit does not fire
                // twice.
                handler.removeCallbacks(this);
                callback.onScoreCommit(score, studentId, questionId);
            }
        }
    };

    /**
     * Filling mode hides the zero, full and first done keys and shows done2 plus the action icon.
     * Otherwise full and done show, done2 and the icon hide, and the zero key keeps its current
     * visibility.
     */
    private void showFillingKeys() {
        if (filling) {
            mTvSpKeyDone.setVisibility(View.GONE);
            mTvSpKeyFull.setVisibility(View.GONE);
            mTvSpKeyZero.setVisibility(View.GONE);
            mTvSpKeyDone2.setVisibility(View.VISIBLE);
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            mTvSpKeyDone2.setVisibility(View.GONE);
            mTvSpKeyFull.setVisibility(View.VISIBLE);
            mTvSpKeyDone.setVisibility(View.VISIBLE);
            mIvAction.setVisibility(View.GONE);
        }
    }

    /**
     * Key layout for step mode (judge type other than 3 with panel style 3); it matches the
     * filling branch of showFillingKeys.
     */
    private void showIconKeys() {
        mTvSpKeyDone.setVisibility(View.GONE);
        mTvSpKeyFull.setVisibility(View.GONE);
        mTvSpKeyZero.setVisibility(View.GONE);
        mTvSpKeyDone2.setVisibility(View.VISIBLE);
        mIvAction.setVisibility(View.VISIBLE);
    }

    /**
     * Step mode shows the reduce or increase icon from the shared create-step flag. In other modes
     * the icon changes only when filling, following the shared score-keyboard flag, and otherwise
     * keeps its previous image.
     */
    private void updateActionIcon() {
        int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
        if (examJudgeType != 3 && panelStyle == 3) {
            boolean inCreateStep = JudgeQuestionManager.getInstance().isInCreateStep();
            if (inCreateStep) {
                mIvAction.setImageResource(R.drawable.ic_reduce_keyboard);
            } else {
                mIvAction.setImageResource(R.drawable.ic_increase_keyboard);
            }
        } else {
            if (filling) {
                if (JudgeQuestionManager.getInstance().isScoreKeyboard()) {
                    mIvAction.setImageResource(R.drawable.ic_filling_keyboard);
                } else {
                    mIvAction.setImageResource(R.drawable.ic_score_keyboard);
                }
            }
        }
    }

    /**
     * Chooses the layout, key visibility and click handling, and installs an empty adapter; the
     * actual keys arrive later from refreshKeyboardItems. onConfigurationChanged calls this again.
     */
    private void setupRecyclerView() {
        if (getAttachedContext() != null) {
            int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
            if (examJudgeType != 3 && panelStyle == 3) {
                linearLayoutManager = new LinearLayoutManager(getAttachedContext());
                mRecyclerView.setLayoutManager(linearLayoutManager);
            } else {
                // Only a landscape, non-filling panel uses a two-column grid with white dividers.
                // Step mode and every other case use a vertical list.
                if (ScreenUtils.isLandscape(getAttachedContext()) && !filling) {
                    gridLayoutManager = new GridLayoutManager(getAttachedContext(), 2);
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    mRecyclerView.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(getAttachedContext(), R.color.white)));
                } else {
                    linearLayoutManager = new LinearLayoutManager(getAttachedContext());
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                }
            }
        }
        // This part runs even without an attached context, so key visibility is set either way.
        int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
        if (examJudgeType != 3 && panelStyle == 3) {
            showIconKeys();
        } else {
            showFillingKeys();
        }
        mRecyclerView.setHasFixedSize(true);
        // Null data leaves the list empty until refreshKeyboardItems calls setNewData.
        keyboardAdapter = new KeyboardAdapter(null);
        mRecyclerView.setAdapter(keyboardAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Arbitration and exception questions ignore keypad presses entirely.
                if (!isArbitrate && !isException) {
                    int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
                    // In step mode a press only moves the single checked mark and stores that
                    // key's score as the step value in JudgeQuestionManager. No score is entered
                    // or committed.
                    if (examJudgeType != 3 && panelStyle == 3) {
                        List<JudgeOptionEntity> data = keyboardAdapter.getData();
                        for (JudgeOptionEntity item : data) {
                            item.setChecked(false);
                        }
                        JudgeQuestionManager.getInstance().setStepJudgeValue(data.get(position).getScore());
                        data.get(position).setChecked(true);
                        keyboardAdapter.notifyDataSetChanged();
                        return;
                    }
                    // 传递数据出去
                    String tag = keyboardAdapter.getItem(position).getAction();

                    float scoreValue = keyboardAdapter.getItem(position).getScore();
                    int numericKey = -1;
                    boolean half = false;
                    // With an award list, any key's own value becomes the score directly, and tags
                    // are never checked.
                    if (hasScoreAwardList) {
                        originScore = 0.0f;
                        applyAwardScore(scoreValue);
                        return;
                    }
                    // Delete in two-digit mode with a units digit drops that digit, so 35 becomes
                    // 3. Otherwise it clears all input to 0. Either way the new score is posted.
                    if ("delete".equals(tag)) {
                        originScore = 0.0f;
                        if (score != Integer.MIN_VALUE) {
                            if (!isScoreBelowTen() && unitDigit != null) {
                                unitDigit = null;
                                halfPending = false;
                                if (tensDigit != null) {
                                    score = tensDigit;
                                } else {
                                    score = 0;
                                }
                                postScoreChange(); // 通知外部控制器当前分数已更新
                            } else {
                                resetInput();
                                postScoreChange(); // 通知外部控制器当前分数已更新
                            }
                        }
                        // The pending commit is cancelled even when the score did not change, so a
                        // delete always stops an auto-commit in progress.
                        cancelScheduledCommit();
                        return;
                    }
                    // halfPending is set here, before dispatchKeyInput, because the digit handlers
                    // read it to decide whether to add 0.5.
                    if ("half".equals(tag)) {
                        originScore = 0.0f;
                        half = true;
                        halfPending = true;
                    } else if ("zero".equals(tag)) {
                        originScore = 0.0f;
                        numericKey = (int) scoreValue;
                    } else if ("right".equals(tag)) {
                        // Right and wrong keys carry the full total and 0, and they are applied as
                        // a direct score without digit composition.
                        originScore = 0.0f;
                        applyDirectScore(scoreValue);
                        return;
                    } else if ("wrong".equals(tag)) {
                        originScore = 0.0f;
                        applyDirectScore(scoreValue);
                        return;
                    } else {
                        originScore = 0.0f;
                        numericKey = (int) scoreValue;
                    }
                    // numericKey stays -1 for the half key, which the digit handlers treat as no
                    // digit.
                    dispatchKeyInput(numericKey, scoreValue, half);
                }
            }
        });
    }

    /**
     * Sets the score from an award key and posts it. With auto-submit on and judge type not 3, it
     * commits at once.
     */
    private void applyAwardScore(float scoreValue) {
        originScore = 0.0f;
        score = scoreValue;
        postScoreChange(); // 通知外部控制器当前分数已更新
        if (examJudgeType != 3) {
            if (AppConfigPrefs.getInstance().isAutoSubmitConfig()) {
                commitNow();
            }
        }
    }

    /**
     * Applies a whole-number key from the integer list in the same way, used when digit
     * composition is off.
     */
    private void applyPanelScore(float scoreValue) {
        originScore = 0.0f;
        score = scoreValue;
        postScoreChange(); // 通知外部控制器当前分数已更新
        if (examJudgeType != 3) {
            if (AppConfigPrefs.getInstance().isAutoSubmitConfig()) {
                commitNow();
            }
        }
    }

    /**
     * Applies the right or wrong key of the filling keyboard in the same way.
     */
    private void applyDirectScore(float scoreValue) {
        originScore = 0.0f;
        score = scoreValue;
        postScoreChange(); // 通知外部控制器当前分数已更新
        if (examJudgeType != 3) {
            if (AppConfigPrefs.getInstance().isAutoSubmitConfig()) {
                commitNow();
            }
        }
    }

    /**
     * Two keys for the filling keyboard when the score keyboard is off: right scores totalScore
     * and wrong scores 0.
     */
    @NonNull
    private List<JudgeOptionEntity> buildRightWrongItems() {
        List<JudgeOptionEntity> keyModels = new ArrayList<>();
        JudgeOptionEntity option1 = new JudgeOptionEntity();
        option1.setScore(totalScore);
        option1.setAction("right");
        keyModels.add(option1);
        JudgeOptionEntity option2 = new JudgeOptionEntity();
        option2.setScore(0);
        option2.setAction("wrong");
        keyModels.add(option2);
        return keyModels;
    }

    /**
     * Totals under 10 need only one digit, so their keys go to handleIntegerInput; totals of 10
     * and above go to handleDigitInput.
     */
    private boolean isScoreBelowTen() {
        return totalScore < 10;
    }

    /**
     * digit is -1 when the key pressed was half.
     */
    private void handleKeyInput(int digit, boolean isHalf) {
        if (isScoreBelowTen()) {
            handleIntegerInput(digit, isHalf);
        } else {
            handleDigitInput(digit, isHalf);
        }
    }

    /**
     * A new digit replaces unitDigit. With halfPending the result is digit + 0.5. A half press
     * with no digit gives 0.5, and a half press after a digit adds 0.5, so 7 then half gives 7.5.
     */
    private void handleIntegerInput(int digit, boolean isHalf) {
        if (digit != -1) {
            unitDigit = digit;
        }
        if (halfPending) {
            if (isHalf && unitDigit == null) {
                score = 0.5f;
            } else if (isHalf) {
                score += 0.5f;
            } else {
                score = (unitDigit == null ? 0 : unitDigit) + 0.5f;
            }
        } else {
            score = unitDigit == null ? 0 : unitDigit.intValue();
        }
        // Above the total: toast the rejected value, clear the digits and the half flag, restore
        // savedScore and cancel any pending commit.
        if (score > totalScore) {
            showToast(getString(R.string.text_over_score, score));
            unitDigit = null;
            halfPending = false;
            score = savedScore;
            cancelScheduledCommit();
        } else {
            postScoreChange(); // 通知外部控制器当前分数已更新
            if (examJudgeType != 3) {
                if (AppConfigPrefs.getInstance().isAutoSubmitConfig()) {
                    // A whole total commits at once. A fractional total such as 7.5 schedules the
                    // commit instead, which leaves the delay for a half press to turn 7 into 7.5.
                    if ((int) totalScore == totalScore) {
                        commitNow();
                    } else {
                        scheduleCommit();
                    }
                }
            }
        }
    }

    /**
     * Two-digit composition for totals of 10 or more. Trace with a total of 20: pressing 1 stores
     * tensDigit=1 and score 1. Then 5 fills unitDigit and the score becomes 15. A third digit, 2,
     * restarts at tensDigit=2 and score 2.
     */
    private void handleDigitInput(int digit, boolean isHalf) {
        boolean tensEmpty = tensDigit == null;
        boolean unitsEmpty = unitDigit == null;
        if ((!tensEmpty && !unitsEmpty) && digit != -1) {
            tensDigit = digit;
            unitDigit = null;
        } else if (tensEmpty && unitsEmpty && digit != -1) {
            tensDigit = digit;
            unitDigit = null;
        } else if (digit != -1) {
            unitDigit = digit;
        }
        // With halfPending, a digit moves into the units slot and is added to the current score.
        // Half then 3 gives 0.5 + 3 = 3.5, while 3 then half gives 3 + 0.5.
        if (halfPending) {
            if (digit != -1) {
                tensDigit = null;
                unitDigit = digit;
            }
            if (isHalf && tensDigit == null && unitDigit == null) {
                score = 0.5f;
            } else if (isHalf) {
                score += 0.5f;
            } else {
                score += composeScore();
            }
        } else {
            score = composeScore();
        }

        // Same rollback rule as handleIntegerInput: anything over the total is discarded in favour
        // of savedScore.
        if (score > totalScore) {
            showToast(getString(R.string.text_over_score, score));
            tensDigit = null;
            unitDigit = null;
            halfPending = false;
            score = savedScore;
            cancelScheduledCommit();
        } else {
            postScoreChange(); // 通知外部控制器当前分数已更新
            if (examJudgeType != 3) {
                if (AppConfigPrefs.getInstance().isAutoSubmitConfig()) {
                    // Commits at once only when no second digit could still fit. For a total of
                    // 25, a 3 gives 3 > 2.5, and any 3x exceeds 25, so it commits. A 2 is not
                    // above 2.5, so the commit is scheduled while 2x may still follow.
                    if (!halfPending && score < 10 && score > (totalScore / 10)) {
                        commitNow();
                    } else {
                        scheduleCommit();
                    }
                }
            }
        }
    }

    /**
     * tensDigit counts as tens only once unitDigit is set; alone it is the units value. tensDigit
     * 3 with unitDigit null gives 3, with unitDigit 5 gives 35, and both null give 0.
     */
    private float composeScore() {
        int tens = unitDigit == null ? 0 : tensDigit == null ? 0 : tensDigit;
        int units = unitDigit == null ? tensDigit == null ? 0 : tensDigit : unitDigit;
        return tens * 10 + units;
    }

    /**
     * The delay is the submit-interval preference in seconds, converted to milliseconds; 0 or less
     * posts with no delay. The previous pending commit is cancelled first, so only the latest
     * input commits.
     */
    private void scheduleCommit() {
        cancelScheduledCommit();
        float delay = AppConfigPrefs.getInstance().getIntervalTimeSubmitConfig();
        if (delay > 0) {
            handler.postDelayed(commitRunnable, (int) (delay * 1000));
        } else {
            handler.post(commitRunnable);
        }
    }

    /**
     * The commit is posted, not called directly, so the callback runs on a later turn of the
     * handler's looper, after any scheduled commit has been cancelled.
     */
    private void commitNow() {
        cancelScheduledCommit();
        handler.post(commitRunnable);
    }

    private void cancelScheduledCommit() {
        handler.removeCallbacks(commitRunnable);
    }

    /**
     * Every accepted score passes through here, which keeps savedScore equal to the last posted
     * value used for rollbacks.
     */
    private void postScoreChange() {
        savedScore = score;
        // 通知外部控制器当前分数已更新
        ClientHolder.getClient().post(new ChildQuestionScore(studentId, questionId, childQuestionId, score, totalScore));
    }

    /**
     * Clears the digit state and both score fields to 0; callers post the change themselves.
     */
    private void resetInput() {
        tensDigit = null;
        unitDigit = null;
        halfPending = false;
        score = 0;
        savedScore = 0;
    }

    /**
     * Digit pad of twelve keys: 1 to 9, then zero, half and delete. The delete key carries -1 but
     * is recognised by its action, not its score.
     */
    private List<JudgeOptionEntity> buildDigitItems() {
        List<JudgeOptionEntity> keyModels = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            JudgeOptionEntity option = new JudgeOptionEntity();
            option.setScore(i + 1);
            option.setAction(String.valueOf(i + 1));
            keyModels.add(option);
        }
        JudgeOptionEntity option0 = new JudgeOptionEntity();
        option0.setScore(0);
        option0.setAction("zero");
        keyModels.add(option0);
        JudgeOptionEntity optionHalf = new JudgeOptionEntity();
        optionHalf.setScore(0.5f);
        optionHalf.setAction("half");
        keyModels.add(optionHalf);
        JudgeOptionEntity optionDel = new JudgeOptionEntity();
        optionDel.setScore(-1f);
        optionDel.setAction("delete");
        keyModels.add(optionDel);
        return keyModels;
    }

    /**
     * Without an enabled, non-empty score setting, there is one key per whole score from 0 to
     * (int)totalScore. A total of 7.5 gives eight keys, 0 to 7.
     */
    private List<JudgeOptionEntity> buildIntegerItems() {
        List<JudgeOptionEntity> keyModels = new ArrayList<>();
        boolean isSetting = false;
        List<JudgeOptionEntity> items = null;
        if (scoreSetting != null) {
            isSetting = scoreSetting.isSetting();
            items = buildSettingItems();
        }
        if (isSetting && items != null && items.size() > 0) {
            return items;
        }
        int maxScore = (int) totalScore;
        for (int i = 0; i < maxScore + 1; i++) {
            JudgeOptionEntity option = new JudgeOptionEntity();
            option.setScore(i);
            option.setAction(String.valueOf(i));
            keyModels.add(option);
        }
        return keyModels;
    }

    /**
     * An enabled score setting with items wins. Otherwise there is one key per award value, so
     * scoreAwardList must be non-null here; the callers check that through hasScoreAwardList.
     */
    private List<JudgeOptionEntity> buildAwardItems() {
        boolean isSetting = false;
        List<JudgeOptionEntity> items = null;
        if (scoreSetting != null) {
            isSetting = scoreSetting.isSetting();
            items = buildSettingItems();
        }
        if (isSetting && items != null && items.size() > 0) {
            return items;
        }
        List<JudgeOptionEntity> keyModels = new ArrayList<>();
        for (Float score : scoreAwardList) {
            JudgeOptionEntity option = new JudgeOptionEntity();
            option.setScore(score);
            float s = score.floatValue();
            // Whole values are labelled without a decimal part: 2.0 shows as 2, while 2.5 stays
            // 2.5.
            if ((int) s != s) {
                option.setAction(String.valueOf(s));
            } else {
                option.setAction(String.valueOf((int) s));
            }
            keyModels.add(option);
        }
        return keyModels;
    }

    /**
     * Setting keys built with the award list; see buildScoreItems.
     */
    private List<JudgeOptionEntity> buildSettingItems() {
        return buildScoreItems(scoreAwardList);
    }

    /**
     * Returns an empty list when no score setting is bound, and callers treat that as having no
     * setting items.
     */
    private List<JudgeOptionEntity> buildScoreItems(List<Float> awardList) {
        List<JudgeOptionEntity> items = new ArrayList<>();
        if (scoreSetting != null) {
            float step = scoreSetting.getScoreStep();
            items = ExamAnimationUtils.createScoreItems(scoreSetting.isShowScore(), scoreSetting.getCommonScore(), step, totalScore, awardList);
        }
        return items;
    }

    /**
     * The award list comes first. Otherwise panel style 1 selects the digit pad, and any other
     * style selects the whole-number list.
     */
    private List<JudgeOptionEntity> buildPanelItems() {
        List<JudgeOptionEntity> options;
        if (hasScoreAwardList) {
            options = buildAwardItems();
        } else {
            if (AppConfigPrefs.getInstance().getPanelStyleConfig() == 1) {
                options = buildDigitItems();
            } else {
                options = buildIntegerItems();
            }
        }
        return options;
    }

    /**
     * The shared score-keyboard flag, toggled by the action icon, picks either the scoring keys or
     * the right/wrong pair.
     */
    private List<JudgeOptionEntity> buildFillingItems() {
        List<JudgeOptionEntity> options;
        if (JudgeQuestionManager.getInstance().isScoreKeyboard()) {
            options = buildPanelItems();
        } else {
            options = buildRightWrongItems();
        }
        return options;

    }

    /**
     * Step-mode keys hold positive values during the create step and negated values otherwise,
     * with labels prefixed + or -. They come from the score setting when it is enabled and
     * non-empty. Otherwise they run from 0 up to at most 3, so a total of 2.5 gives 0, 1 and 2.
     */
    private List<JudgeOptionEntity> buildJudgeItems() {
        List<JudgeOptionEntity> items = new ArrayList<>();
        boolean inCreateStep = JudgeQuestionManager.getInstance().isInCreateStep();
        boolean isSetting = false;
        List<JudgeOptionEntity> settingItems = null;
        if (scoreSetting != null) {
            isSetting = scoreSetting.isSetting();
            settingItems = buildScoreItems(null);
        }
        if (isSetting && settingItems != null && settingItems.size() > 0) {
            for (JudgeOptionEntity settingItem : settingItems) {
                JudgeOptionEntity option = new JudgeOptionEntity();
                if (inCreateStep) {
                    option.setScore(settingItem.getScore());
                    option.setAction("+" + settingItem.getAction());
                } else {
                    option.setScore(-settingItem.getScore());
                    option.setAction("-" + settingItem.getAction());
                }
                items.add(option);
            }
        } else {
            // A total of 0 or less yields no keys, which also skips the default selection below.
            if (totalScore > 0) {
                int maxScore = (int) totalScore + 1;
                if (maxScore > 4) {
                    maxScore = 4;
                }
                for (int i = 0; i < maxScore; i++) {
                    JudgeOptionEntity option = new JudgeOptionEntity();
                    if (inCreateStep) {
                        option.setScore(i);
                        option.setAction("+" + i);
                    } else {
                        option.setScore(-i);
                        option.setAction("-" + i);
                    }
                    items.add(option);
                }
            }
        }
        // Checks the key whose score equals the stored step value. If none matches, the first key
        // is checked and stored as the new step value.
        boolean checked = false;
        for (JudgeOptionEntity option : items) {
            float stepValue = JudgeQuestionManager.getInstance().getStepJudgeValue();
            if (option.getScore() == stepValue) {
                checked = true;
                option.setChecked(true);
                break;
            }
        }
        if (items.size() > 0 && !checked) {
            JudgeQuestionManager.getInstance().setStepJudgeValue(items.get(0).getScore());
            items.get(0).setChecked(true);
        }
        return items;
    }

    /**
     * Picks the key set in this order: step mode, then judge type 3 with the digit pad, then
     * filling, then the general panel keys.
     */
    private void refreshKeyboardItems() {
        int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
        if (examJudgeType != 3 && panelStyle == 3) {
            List<JudgeOptionEntity> options = buildJudgeItems();
            keyboardAdapter.setNewData(options);
        } else {
            if (examJudgeType == 3) {
                List<JudgeOptionEntity> options = buildDigitItems();
                keyboardAdapter.setNewData(options);
            } else {
                if (filling) {
                    List<JudgeOptionEntity> options = buildFillingItems();
                    keyboardAdapter.setNewData(options);
                } else {
                    List<JudgeOptionEntity> options = buildPanelItems();
                    keyboardAdapter.setNewData(options);
                }
            }
        }
    }

    /**
     * Judge type 3 and panel style 1 compose scores from digits. Other styles apply the key's own
     * value as the score.
     */
    private void dispatchKeyInput(int digit, float scoreValue, boolean isHalf) {
        if (examJudgeType == 3) {
            handleKeyInput(digit, isHalf);
        } else {
            if (AppConfigPrefs.getInstance().getPanelStyleConfig() == 1) {
                handleKeyInput(digit, isHalf);
            } else {
                applyPanelScore(scoreValue);
            }
        }
    }

    private void restoreFromArguments() {
        if (viewStateBundle != null) {
            restoreState(viewStateBundle);
        }
    }

    /**
     * Requires arguments to exist, as newInstance provides them. Returns whether a view-state
     * snapshot was found and applied.
     */
    private boolean restoreViewState() {
        Bundle arguments = getArguments();
        viewStateBundle = arguments.getBundle(KEY_INTERNAL_SAVED_VIEW_STATE);
        if (viewStateBundle != null) {
            restoreFromArguments();
            return true;
        }
        return false;
    }

    private Bundle createViewState() {
        Bundle viewState = new Bundle();
        saveState(viewState);
        return viewState;
    }

    /**
     * Takes a fresh snapshot only while the view exists. After onDestroyView the earlier snapshot
     * is kept and written back, so a later onSaveInstanceState does not lose it.
     */
    private void saveViewStateToArguments() {
        if (getView() != null) {
            viewStateBundle = createViewState();
        }
        if (viewStateBundle != null) {
            Bundle arguments = getArguments();
            arguments.putBundle(KEY_INTERNAL_SAVED_VIEW_STATE, viewStateBundle);
        }
    }

    /**
     * 通过资源ID更新按钮文字
     *
     * @param commitStr 参数
     */
    private void setCommitText(int commitStr) {
        // Only buttons visible at the time get the text; hidden ones keep their old label.
        if (mTvSpKeyDone.getVisibility() == View.VISIBLE) {
            mTvSpKeyDone.setText(commitStr);
        }
        if (mTvSpKeyDone2.getVisibility() == View.VISIBLE) {
            mTvSpKeyDone2.setText(commitStr);
        }
    }

    /**
     * Reverse of saveState: restores score, filling, judge type and originScore.
     */
    protected void restoreState(Bundle savedInstanceState) {
        score = savedInstanceState.getFloat(KEY_SCORE_STATE);
        filling = savedInstanceState.getBoolean(KEY_IS_FILLING_ARG);
        examJudgeType = savedInstanceState.getInt(KEY_EXAM_JUDGE_TYPE_ARG);
        originScore = savedInstanceState.getFloat(KEY_ORIGIN_SCORE_STATE);
    }

    /**
     * The arguments set here are read in onCreate and also hold the view-state snapshot, so the
     * fragment should be built through this method.
     */
    public static ExamScorePanelPortraitFragment newInstance(int examJudgeType, boolean isFilling) {
        ExamScorePanelPortraitFragment fragment = new ExamScorePanelPortraitFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(KEY_IS_FILLING, isFilling);
        arguments.putInt(KEY_EXAM_JUDGE_TYPE, examJudgeType);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Re-applies the fields already held, so a rebuilt view gets its keys, icon and label back.
     */
    @Override
    public void initView() {
        setupRecyclerView();
        updateActionIcon();
        bindJudgeData(examJudgeType, studentId, isException, filling, questionId, childQuestionId, score, totalScore,
                scoreAwardList, scoreSetting, isArbitrate);
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public View getStatusTargetView() {
        return null;
    }


    /**
     * Only these four values survive a view rebuild; the digit slots and the half state are not
     * saved.
     */
    protected void saveState(Bundle outState) {
        outState.putFloat(KEY_SCORE_STATE, score);
        outState.putBoolean(KEY_IS_FILLING_ARG, filling);
        outState.putInt(KEY_EXAM_JUDGE_TYPE_ARG, examJudgeType);
        outState.putFloat(KEY_ORIGIN_SCORE_STATE, originScore);
    }

    /**
     * 更新提交按钮的文字
     */
    public void updateCommitLabel() {
        // Exception questions show next-student. Otherwise a score of 0 or more shows re-commit,
        // and a negative score shows commit.
        if (isException) {
            setCommitText(R.string.text_next_student);
        } else {
            if (score >= 0) {
                setCommitText(R.string.action_re_commit_wrap);
            } else {
                setCommitText(R.string.action_commit);
            }
        }
    }

    /**
     * Makes the same layout choice as setupRecyclerView, but from the passed flag and without
     * adding a grid divider.
     */
    public void updateLayoutManager(boolean isFilling) {
        if (getAttachedContext() != null) {
            int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
            if (examJudgeType != 3 && panelStyle == 3) {
                linearLayoutManager = new LinearLayoutManager(getAttachedContext());
                mRecyclerView.setLayoutManager(linearLayoutManager);
            } else {
                if (ScreenUtils.isLandscape(getAttachedContext()) && !isFilling) {
                    gridLayoutManager = new GridLayoutManager(getAttachedContext(), 2);
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                } else {
                    linearLayoutManager = new LinearLayoutManager(getAttachedContext());
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                }
            }
        }
    }

    /**
     * Restores the view-state snapshot, if any, from the arguments once the activity exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreViewState();
    }

    @OnClick({R.id.tv_sp_key_zero, R.id.tv_sp_key_full, R.id.tv_sp_key_done2, R.id.tv_sp_key_done, R.id.iv_action})
    public void onClick(View v) {
        int viewId = v.getId();
        // The action icon toggles a shared mode flag (create step in step mode, score keyboard
        // otherwise), then refreshes the icon and keys. Step mode also posts an ExamJudgeCache
        // event.
        if (viewId == R.id.iv_action) {
            int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
            if (examJudgeType != 3 && panelStyle == 3) {
                boolean inCreateStep = JudgeQuestionManager.getInstance().isInCreateStep();
                JudgeQuestionManager.getInstance().setInCreateStep(!inCreateStep);
                updateActionIcon();
                refreshKeyboardItems();
                ClientHolder.getClient().post(new ExamJudgeCache());
            } else {
                boolean scoreKeyboard = JudgeQuestionManager.getInstance().isScoreKeyboard();
                JudgeQuestionManager.getInstance().setScoreKeyboard(!scoreKeyboard);
                updateActionIcon();
                refreshKeyboardItems();
            }
            return;
        } else if (isArbitrate || isException) {
            // For arbitration or exception questions only the done buttons act, and they call
            // onSubmit rather than committing a score.
            if (viewId == R.id.tv_sp_key_done || viewId == R.id.tv_sp_key_done2) {
                if (callback != null) {
                    callback.onSubmit();
                }
            }
            return;
        }
        boolean autoSubmit = AppConfigPrefs.getInstance().isAutoSubmitConfig();
        switch (viewId) {
            //0分
            case R.id.tv_sp_key_zero:
                // Zero and full discard any typed digits, set the score directly and post it.
                // Auto-submit commits them, except for judge type 3.
                originScore = 0f;
                resetInput();
                score = 0;
                postScoreChange(); // 通知外部控制器当前分数已更新
                if (autoSubmit && examJudgeType != 3) {
                    commitNow();
                }
                break;
            //满分
            case R.id.tv_sp_key_full:
                originScore = 0f;
                resetInput();
                score = totalScore;
                postScoreChange(); // 通知外部控制器当前分数已更新
                if (autoSubmit && examJudgeType != 3) {
                    commitNow();
                }
                break;
            //提交按钮
            case R.id.tv_sp_key_done:
            case R.id.tv_sp_key_done2:
                int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
                // In step mode the done buttons commit the current score with no throttle and no
                // checks.
                if (examJudgeType != 3 && panelStyle == 3) {
                    commitNow();
                } else {
                    // Presses within commitClickIntervalMillis of the last counted press are
                    // ignored. The time is recorded only when a callback exists.
                    if ((System.currentTimeMillis() - lastCommitClickTime) > commitClickIntervalMillis) {
                        if (callback != null) {
                            // A question with a child id commits any score of 0 or more. Without
                            // one, originScore must no longer be -1, which a key press since
                            // binding ensures; otherwise the empty-judgement toast shows.
                            boolean hasChildQuestion = childQuestionId != 0;
                            if (score > totalScore) {
                                showToast(getString(R.string.text_over_score, score));
                            } else {
                                if (score >= 0 && hasChildQuestion) {
                                    // 提交子题分数
                                    commitNow();
                                } else {
                                    if (score >= 0 && originScore != -1) {
                                        commitNow();
                                    } else {
                                        showToastRes(R.string.text_judge_empty_tips);
                                    }
                                }
                            }
                            lastCommitClickTime = System.currentTimeMillis();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Queues a detach and a reattach so the fragment rebuilds its view, then sets up the list and
     * icon again for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .detach(this)
                    .commitAllowingStateLoss();
        }
        super.onConfigurationChanged(newConfig);
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .attach(this)
                    .commitAllowingStateLoss();
        }
        setupRecyclerView();
        updateActionIcon();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered for ScoreSettingHolder events until onDestroy unregisters it.
        ClientHolder.getClient().register(this);
        // Starts as an empty list; bindJudgeData replaces it.
        scoreAwardList = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            filling = arguments.getBoolean(KEY_IS_FILLING);
            examJudgeType = arguments.getInt(KEY_EXAM_JUDGE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_score_panel_portrait, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        // Keeps a scheduled commit from reaching the callback after the fragment is destroyed.
        cancelScheduledCommit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps the view-state snapshot in the arguments before the view goes away.
        saveViewStateToArguments();
    }

    /**
     * A null event or a null setting keeps the current scoreSetting: award lists get only their
     * keys rebuilt, and other panels get keys and icon. A new setting is stored, and then keys and
     * icon are rebuilt. Key visibility and the commit label are refreshed afterwards.
     */
    @Subscribe
    public void onRefreshKeyboardStyle(ScoreSettingHolder event) {
        int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
        if (event != null) {
            if (event.getSettingEntity() == null) {
                if (hasScoreAwardList) {
                    List<JudgeOptionEntity> options = buildAwardItems();
                    keyboardAdapter.setNewData(options);
                } else {
                    refreshKeyboardItems();
                    updateActionIcon();
                }
            } else {
                scoreSetting = event.getSettingEntity();
                refreshKeyboardItems();
                updateActionIcon();
            }
        } else {
            if (hasScoreAwardList) {
                List<JudgeOptionEntity> options = buildAwardItems();
                keyboardAdapter.setNewData(options);
            } else {
                refreshKeyboardItems();
                updateActionIcon();
            }
        }
        if (examJudgeType != 3 && panelStyle == 3) {
            showIconKeys();
        } else {
            showFillingKeys();
        }
        // 更新按钮文字
        updateCommitLabel();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveViewStateToArguments();
    }

    /**
     * 绑定评分数据并刷新面板
     */
    public void bindJudgeData(int examJudgeType, long studentId, boolean isException, boolean isFilling, long questionId, long childQuestionId,
                              float score, float totalScore, List<Float> scoreAwardList, ExamJudgmentScoreSettingEntity scoreSetting, boolean isArbitrate) {
        // Replaces all per-question state. Digit slots and the half flag are cleared, savedScore
        // starts at the given score, and originScore starts at -1.
        this.examJudgeType = examJudgeType;
        this.studentId = studentId;
        this.isException = isException;
        this.filling = isFilling;
        this.questionId = questionId;
        this.childQuestionId = childQuestionId;
        this.score = score;
        this.savedScore = score;
        this.originScore = -1;
        this.totalScore = totalScore;
        this.scoreAwardList = scoreAwardList;
        this.scoreSetting = scoreSetting;
        this.isArbitrate = isArbitrate;
        this.halfPending = false;
        this.tensDigit = null;
        this.unitDigit = null;
        // Judge type 3 always enters scores on the digit pad, so it never takes the award list.
        this.hasScoreAwardList = examJudgeType != 3 && scoreAwardList != null && scoreAwardList.size() > 0;
        // 更新按钮文字
        updateCommitLabel();

        // The key set and icon are rebuilt last, from the fields just stored.
        int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
        if (this.examJudgeType != 3 && panelStyle == 3) {
            showIconKeys();
        } else {
            showFillingKeys();
        }
        // 更新键盘按钮
        refreshKeyboardItems();
        // 更新图标
        updateActionIcon();
    }

    /**
     * Without a callback, commits and submits do nothing, and the commit button's throttle time is
     * not recorded.
     */
    public void setCallback(ScorePanelCallback callback) {
        this.callback = callback;
    }

    /**
     * Description : 提交回调
     */

    public interface ScorePanelCallback {
        /**
         * Receives the score current when commitRunnable runs, together with the bound student and
         * question ids.
         */
        void onScoreCommit(float score, long studentId, long quesId);

        /**
         * Called by the done buttons for arbitration or exception questions.
         */
        void onSubmit();
    }
}
