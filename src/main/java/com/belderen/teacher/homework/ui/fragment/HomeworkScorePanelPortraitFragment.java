/*
 * Shows a score keypad as a list of keys and turns taps into a score for one student and question.
 * The keys depend on the scoring mode, the panel style preference and the award list. Each change
 * is posted on the event bus as ChildQuestionScore, and commits go to a ScorePanelListener through
 * commitRunnable on handler, either at once or after the configured delay. bindPanelParams sets
 * all inputs, clears digit state and rebuilds the buttons, confirm text, key list and action icon;
 * it needs the adapter that setupRecyclerView creates. score, originScore and isFilling are copied
 * into the arguments when the view is destroyed or state is saved, and read back in
 * onActivityCreated.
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
import com.belderen.teacher.event2.ChildQuestionScore;
import com.belderen.teacher.event2.ExamJudgeCache;
import com.belderen.teacher.event2.ScoreSettingHolder;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.ui.adapter.KeyboardAdapter;
import com.belderen.teacher.examination.utils.ExamAnimationUtils;
import com.belderen.teacher.homework.store.MarkingState;
import com.belderen.teacher.judge.cache.JudgeOptionEntity;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖屏评分键盘面板Fragment
 */
public class HomeworkScorePanelPortraitFragment extends BaseFragment {
    /**
     * Keys for the nested view-state bundle written by saveState and read by restoreState.
     */
    private static final String KEY_SCORE_STATE = "scoreState";
    private static final String KEY_IS_FILLING = "isFilling";
    private static final String KEY_ORIGIN_SCORE_STATE = "originScoreState";
    /**
     * Argument key written by newInstance and read in onCreate.
     */
    private static final String KEY_FILLING_FLAG = "isFilling";
    /**
     * The view-state snapshot is stored in the arguments under this key, so it is still there when
     * the fragment is reattached or recreated.
     */
    private static final String KEY_INTERNAL_SAVED_VIEW_STATE = "internalSavedViewState";
    @BindView(R.id.tv_sp_key_done2)
    Button mTvSpKeyDone2;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_sp_key_full)
    TextView mTvSpKeyFull;
    @BindView(R.id.tv_sp_key_zero)
    TextView mTvSpKeyZero;
    @BindView(R.id.tv_sp_key_done)
    Button mTvSpKeyDone;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Modes 20 and 30 always use the fixed grade or correctness keys and bypass digit entry. The
     * other branches check for 10 explicitly.
     */
    private int scoringMode;
    private long studentId;
    private boolean isException;
    private long questionId;
    /**
     * A negative value counts as no score yet: updateConfirmText shows the plain commit text, and
     * commitRunnable skips the report outside step style.
     */
    private float score;
    /**
     * bindPanelParams sets this to -1, and every key or full/zero button sets it to 0. The done
     * button commits only when it is not -1, so a score must be entered on this panel before done
     * submits it.
     */
    private float originScore;
    /**
     * Holds the last value broadcast by notifyScoreChanged; the digit handlers roll score back to
     * it when input goes over totalScore.
     */
    private float lastScore;
    private float totalScore;
    private List<Float> scoreAwardList;
    /**
     * True only when bindPanelParams received a non-empty scoreAwardList; it decides whether taps
     * apply the tapped value directly.
     */
    private boolean hasAwardList;
    private GridLayoutManager gridLayoutManager;
    private KeyboardAdapter keyboardAdapter;
    private Bundle savedViewState;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 是否是填空题
     */
    private boolean isFilling;
    /**
     * Set by the half key. While it is set, later half or digit keys add to score instead of
     * replacing it; resetScoreInput, overflow, delete and bindPanelParams clear it.
     */
    private boolean halfPending;
    /**
     * Null means no digit typed. handleDigitInput fills tens first and then units, and
     * computeTypedScore combines them.
     */
    private Integer tensDigit = null;
    private Integer unitDigit = null;
    /**
     * When false and MarkingState is offline, every button except the action icon and every key
     * tap shows a toast and does nothing else.
     */
    private boolean isCommit = true;
    /**
     * 上次提交分数的时间
     */
    private static long lastSubmitTime;
    /**
     * 两次提交之间的最小间隔(毫秒)
     */
    private static long submitIntervalMs = 1 * 1000;
    /**
     * 评卷题型
     */
    private int examJudgeType;
    /**
     * Optional score setting. When it is present and isSetting() is true, its generated items
     * replace the default integer, award and step keys.
     */
    private ExamJudgmentScoreSettingEntity scoreSetting;
    private ScorePanelListener scoreListener;

    /**
     * Receives the results of this panel: a committed score, or a request to move on.
     */
    public interface ScorePanelListener {
        /**
         * 通知分数被提交了
         *
         * @param score     分数
         * @param studentId 对应的学生
         * @param id        对应的试题id
         */
        void onScoreCommitted(float score, long studentId, long id);

        /**
         * 点击了进入下一个人的评卷
         */
        void onNextStudentRequested();
    }

    /**
     * Posted only through commitScoreNow or scheduleDelayedCommit. In modes 20/30, or in any style
     * other than 3, a negative score is never reported. In step style with another mode, the
     * current score is reported as it is.
     */
    private Runnable commitRunnable = new Runnable() {
        @Override
        public void run() {
            if (scoreListener != null) {
                // Drops any other queued copy of this runnable, so an earlier delayed post cannot
                // report the same score a second time.
                handler.removeCallbacks(this);
                int myConfig = AppConfigPrefs.getInstance().getPanelStyleConfig();
                if (scoringMode == 20 || scoringMode == 30 || myConfig != 3) {
                    if (score >= 0) {
                        scoreListener.onScoreCommitted(score, studentId, questionId);
                    }

                } else {
                    scoreListener.onScoreCommitted(score, studentId, questionId);
                }
            }
        }
    };

    /**
     * Only the filling flag travels in the arguments; all other inputs arrive later through
     * bindPanelParams.
     */
    public static HomeworkScorePanelPortraitFragment newInstance(boolean isFilling) {
        HomeworkScorePanelPortraitFragment fragment = new HomeworkScorePanelPortraitFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_FILLING_FLAG, isFilling);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * In step style (3) with mode 10 and no award list, the icon follows MarkingState's
     * create-step flag. For a mode-10 filling question it shows whichever keyboard is not active.
     * In all other cases the icon is left as it is.
     */
    private void updateActionIcon() {
        int myConfig = AppConfigPrefs.getInstance().getPanelStyleConfig();
        if ((!hasAwardList && scoringMode == 10) && myConfig == 3) {//+1 -1
            if (MarkingState.getInstance().isInCreateStep()) {
                mIvAction.setImageResource(R.drawable.ic_reduce_keyboard);
            } else {
                mIvAction.setImageResource(R.drawable.ic_increase_keyboard);
            }
        } else if (scoringMode == 10 && isFilling) {
            if (MarkingState.getInstance().isScoreKeyboard()) {
                mIvAction.setImageResource(R.drawable.ic_filling_keyboard);
            } else {
                mIvAction.setImageResource(R.drawable.ic_score_keyboard);
            }
        }

    }

    /**
     * Branches are tried in order: grade keys (20), correctness keys (30), step keys, numeric keys
     * for examJudgeType 3, filling keys, then buildKeysByMode. keyboardAdapter must already exist.
     */
    private void refreshKeyData() {
        if (scoringMode == 20) {
            List<JudgeOptionEntity> rightWrongList = buildGradeKeys();
            keyboardAdapter.setNewData(rightWrongList);
        } else if (scoringMode == 30) {
            List<JudgeOptionEntity> rightWrongList = buildCorrectnessKeys();
            keyboardAdapter.setNewData(rightWrongList);
        } else {
            int myConfig = AppConfigPrefs.getInstance().getPanelStyleConfig();
            if ((!hasAwardList && scoringMode == 10) && myConfig == 3) {//+1,-1
                List<JudgeOptionEntity> rightWrongList = buildPlusMinusKeys();
                keyboardAdapter.setNewData(rightWrongList);
            } else if (examJudgeType == 3) {
                List<JudgeOptionEntity> rightWrongList = buildNumericKeys();
                keyboardAdapter.setNewData(rightWrongList);
            } else if (isFilling) {
                List<JudgeOptionEntity> items = buildFillingKeys();
                keyboardAdapter.setNewData(items);
            } else {
                List<JudgeOptionEntity> fullList = buildKeysByMode();
                keyboardAdapter.setNewData(fullList);
            }
        }
    }

    /**
     * Null checks let this run before views are bound. Modes 20/30 show only the second done
     * button. Filling adds the action icon to it. Any other case shows full, zero and the first
     * done button.
     */
    private void updateKeyVisibility() {
        if (scoringMode == 20 || scoringMode == 30) { // 等级、对错
            if (mTvSpKeyDone2 != null) mTvSpKeyDone2.setVisibility(View.VISIBLE);
            if (mTvSpKeyFull != null) mTvSpKeyFull.setVisibility(View.GONE);
            if (mTvSpKeyZero != null) mTvSpKeyZero.setVisibility(View.GONE);
            if (mTvSpKeyDone != null) mTvSpKeyDone.setVisibility(View.GONE);
            if (mIvAction != null) mIvAction.setVisibility(View.GONE);
        } else {
            // 填空题
            if (isFilling) {
                if (mTvSpKeyDone != null) mTvSpKeyDone.setVisibility(View.GONE);
                if (mTvSpKeyFull != null) mTvSpKeyFull.setVisibility(View.GONE);
                if (mTvSpKeyZero != null) mTvSpKeyZero.setVisibility(View.GONE);
                if (mTvSpKeyDone2 != null) mTvSpKeyDone2.setVisibility(View.VISIBLE);
                if (mIvAction != null) mIvAction.setVisibility(View.VISIBLE);
            } else {
                if (mTvSpKeyDone2 != null) mTvSpKeyDone2.setVisibility(View.GONE);
                if (mTvSpKeyFull != null) mTvSpKeyFull.setVisibility(View.VISIBLE);
                if (mTvSpKeyZero != null) mTvSpKeyZero.setVisibility(View.VISIBLE);
                if (mTvSpKeyDone != null) mTvSpKeyDone.setVisibility(View.VISIBLE);
                if (mIvAction != null) mIvAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same layout as the filling branch of updateKeyVisibility, but without null checks, so the
     * views must already be bound. Step style uses this layout.
     */
    private void showFillingKeys() {
        mTvSpKeyDone.setVisibility(View.GONE);
        mTvSpKeyFull.setVisibility(View.GONE);
        mTvSpKeyZero.setVisibility(View.GONE);
        mTvSpKeyDone2.setVisibility(View.VISIBLE);
        mIvAction.setVisibility(View.VISIBLE);
    }

    public void setScoreListener(ScorePanelListener callback) {
        this.scoreListener = callback;
    }


    /**
     * 保存viewState到Fragment的arguments中
     */
    private void saveViewStateToArguments() {
        // With no view, the snapshot taken at onDestroyView is written again instead of a new one,
        // so a later onSaveInstanceState keeps the values captured when the view went away.
        if (getView() != null)
            savedViewState = createViewStateBundle();
        if (savedViewState != null)
            getArguments().putBundle(KEY_INTERNAL_SAVED_VIEW_STATE, savedViewState);
    }

    private Bundle createViewStateBundle() {
        Bundle state = new Bundle();
        saveState(state);
        return state;
    }

    @Override
    public void initView() {
        setupRecyclerView();
        updateActionIcon();
        bindPanelParams(scoringMode, examJudgeType, studentId, isException, isFilling, questionId, score, totalScore, scoreAwardList, scoreSetting, isCommit);
    }


    /**
     * 重新恢复viewState存着的状态
     *
     * @param savedInstanceState
     */
    protected void restoreState(Bundle savedInstanceState) {
        // Only these three values come back from the snapshot; every other field depends on
        // bindPanelParams.
        score = savedInstanceState.getFloat(KEY_SCORE_STATE);
        isFilling = savedInstanceState.getBoolean(KEY_IS_FILLING);
        originScore = savedInstanceState.getFloat(KEY_ORIGIN_SCORE_STATE);

    }

    protected void saveState(Bundle outState) {
        outState.putFloat(KEY_SCORE_STATE, score);
        outState.putBoolean(KEY_IS_FILLING, isFilling);
        outState.putFloat(KEY_ORIGIN_SCORE_STATE, originScore);
    }

    /**
     * 更新确定按钮的文字
     */
    public void updateConfirmText() {
        // Example: score -1 after binding gives the commit text, score 0 or higher gives
        // re-commit, and an exception paper always gives next student.
        if (isException) {
            //非正常试卷就是“下一位”
            setConfirmText(R.string.text_next_student);
        } else if (score >= 0) {
            setConfirmText(R.string.action_re_commit_wrap);
        } else {
            setConfirmText(R.string.action_commit);
        }
    }

    private void setConfirmText(int resId) {
        // Only visible buttons are relabelled, so callers set visibility first, as bindPanelParams
        // and onRefreshKeyboardStyle do.
        if (mTvSpKeyDone != null && mTvSpKeyDone.getVisibility() == View.VISIBLE){
            mTvSpKeyDone.setText(resId);
        }
        if (mTvSpKeyDone2 != null && mTvSpKeyDone2.getVisibility() == View.VISIBLE) {
            mTvSpKeyDone2.setText(resId);

        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public View getStatusTargetView() {
        return null;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 从arguments中restore, 只有re-attach或者activity重建的时候才有值
        restoreFromArguments();
    }

    /**
     * 从arguments中恢复viewState
     */
    private boolean restoreFromArguments() {
        // Returns whether a snapshot was found. A snapshot exists only after
        // saveViewStateToArguments has run on an earlier view.
        savedViewState = getArguments().getBundle(KEY_INTERNAL_SAVED_VIEW_STATE);
        if (savedViewState != null) {
            restoreViewState();
            return true;
        }
        return false;
    }

    private void restoreViewState() {
        if (savedViewState != null)
            restoreState(savedViewState);
    }

    /**
     * Button handler. The action icon is handled first and skips the offline and exception checks.
     * After it come the offline check and the exception-paper check, and only then the scoring
     * buttons.
     */
    @OnClick({R.id.tv_sp_key_done2, R.id.iv_action, R.id.tv_sp_key_full, R.id.tv_sp_key_zero, R.id.tv_sp_key_done})
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.iv_action) {
            int myConfig = AppConfigPrefs.getInstance().getPanelStyleConfig();
            // In grade/correctness modes or non-step styles, the icon swaps MarkingState between
            // the score keyboard and the filling keyboard. In step style it flips the plus/minus
            // direction instead.
            if ((scoringMode == 20 || scoringMode == 30) || myConfig != 3) { //手写完成键盘、手写键盘切换
                boolean isScoreKeyboard = MarkingState.getInstance().isScoreKeyboard();
                MarkingState.getInstance().setScoreKeyboard(!isScoreKeyboard);
                updateActionIcon();
                refreshKeyData();
            } else { // +1, -1键盘切换
                boolean step = MarkingState.getInstance().isInCreateStep();
                MarkingState.getInstance().setInCreateStep(!step);
                updateActionIcon();
                refreshKeyData();
                // After a direction flip, an ExamJudgeCache event is posted on the bus.
                ClientHolder.getClient().post(new ExamJudgeCache());
            }
            return;
        }
        if (!isCommit && MarkingState.getInstance().isOffline()) {
            showToastRes(R.string.text_no_scan_image);
            return;
        }
        if (isException) {
            // For an exception paper, only the done buttons act, and they ask for the next
            // student; full and zero are ignored.
            boolean toNext = id == R.id.tv_sp_key_done || id == R.id.tv_sp_key_done2;
            if (toNext && scoreListener != null) {
                scoreListener.onNextStudentRequested();
            }
            return;
        }

        //是否自动提交
        boolean isAutoSubmit = AppConfigPrefs.getInstance().isAutoSubmitConfig();
        switch (id) {
            case R.id.tv_sp_key_done:
            case R.id.tv_sp_key_done2: {
                int myConfig = AppConfigPrefs.getInstance().getPanelStyleConfig();
                if ((scoringMode == 20 || scoringMode == 30) || myConfig != 3) {
                    // lastSubmitTime is static, so the 1000 ms throttle is shared by every
                    // instance. Example: done at 5000 ms, then 5800 is ignored and 6100 is
                    // handled. The timestamp is updated even when a toast is shown instead of a
                    // commit.
                    if (System.currentTimeMillis() - lastSubmitTime > submitIntervalMs) {
                        if (scoreListener != null) {
                            if (score > totalScore) {
                                showToast(getString(R.string.text_over_score, score));
                            } else if (score >= 0 && originScore != -1) {//点击完成就提交
                                commitScoreNow();
                            } else {
                                showToastRes(R.string.text_judge_empty_tips);
                            }
                            lastSubmitTime = System.currentTimeMillis();
                        }
                    }
                } else {
                    //+1, -1
                    commitScoreNow();
                }

                break;
            }
            // Full and zero clear the digit state first, so a later digit key starts a new number.
            // Auto-submit is skipped for examJudgeType 3, which waits for done.
            case R.id.tv_sp_key_full:
                originScore = 0;
                resetScoreInput();
                score = totalScore;
                notifyScoreChanged();
                if (isAutoSubmit && examJudgeType != 3) {
                    commitScoreNow();
                }
                break;
            case R.id.tv_sp_key_zero:
                originScore = 0;
                resetScoreInput();
                score = 0;
                notifyScoreChanged();
                if (isAutoSubmit && examJudgeType != 3) {
                    commitScoreNow();
                }

                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Detaching and reattaching rebuilds the view for the new orientation. setupRecyclerView
        // then picks a grid or a list again and installs a fresh adapter.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().detach(this).commitAllowingStateLoss();
        }
        super.onConfigurationChanged(newConfig);
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().attach(this).commitAllowingStateLoss();
        }
        setupRecyclerView();
        updateActionIcon();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment registers on the bus here and unregisters in onDestroy, so
        // onRefreshKeyboardStyle can fire whenever the fragment exists, even when it has no view.
        ClientHolder.getClient().register(this);
        // An empty list stands in until bindPanelParams supplies the award list.
        scoreAwardList = new ArrayList<>();

        if (getArguments() != null) {
            isFilling = getArguments().getBoolean(KEY_FILLING_FLAG);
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
        // A queued commitRunnable is removed, so the listener is not called after destruction.
        cancelScheduledCommit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The state is snapshotted while views and fields are still current, so a later reattach
        // can restore them.
        saveViewStateToArguments();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveViewStateToArguments();
    }

    @Subscribe
    public void onRefreshKeyboardStyle(ScoreSettingHolder event) {
        int myConfig = AppConfigPrefs.getInstance().getPanelStyleConfig();
        if (event != null) {
            if (event.getSettingEntity() != null) {
                scoreSetting = event.getSettingEntity();
                refreshKeyData();
                updateActionIcon();
            } else {
                if (hasAwardList && myConfig != 3) {
                    List<JudgeOptionEntity> rightWrongList = buildAwardKeys();
                    keyboardAdapter.setNewData(rightWrongList);
                } else {
                    refreshKeyData();
                    updateActionIcon();
                }
            }
        } else {
            if (hasAwardList && myConfig != 3) {
                List<JudgeOptionEntity> rightWrongList = buildAwardKeys();
                keyboardAdapter.setNewData(rightWrongList);
            } else {
                refreshKeyData();
                updateActionIcon();
            }
        }
        if ((scoringMode == 20 || scoringMode == 30) || myConfig != 3) {
            updateKeyVisibility();
        } else {
            showFillingKeys();
        }
        updateConfirmText();
    }

    /**
     * 设置布局管理器
     */
    private void setupRecyclerView() {
        // Landscape without filling gives a two-column grid with white dividers; everything else
        // gives a vertical list.
        if (getSafeContext() != null) {
            if (ScreenUtils.isLandscape(getSafeContext()) && !isFilling) {
                gridLayoutManager = new GridLayoutManager(getSafeContext(), 2);
                mRecyclerView.setLayoutManager(gridLayoutManager);
                mRecyclerView.addItemDecoration(new GridDividerItemDecoration(2,
                        ContextCompat.getColor(getSafeContext(), R.color.white)));
            } else {
                linearLayoutManager = new LinearLayoutManager(getSafeContext());
                mRecyclerView.setLayoutManager(linearLayoutManager);
            }
        }
        updateKeyVisibility();

        mRecyclerView.setHasFixedSize(true);
        // The adapter starts empty; refreshKeyData or onRefreshKeyboardStyle fills it.
        keyboardAdapter = new KeyboardAdapter(null);
        mRecyclerView.setAdapter(keyboardAdapter);
        // Key tap handler. Checks run in order: offline, exception paper, step style, award list,
        // delete, half, then right/wrong/digit keys. Each early return skips dispatchScoreInput.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isCommit && MarkingState.getInstance().isOffline()) {
                    showToastRes(R.string.text_no_scan_image);
                    return;
                }
                if (isException) {
                    return;
                }
                int myConfig = AppConfigPrefs.getInstance().getPanelStyleConfig();
                int normalValue = -1;
                String key = keyboardAdapter.getItem(position).getAction();
                float value = keyboardAdapter.getItem(position).getScore();
                boolean isStepValue = true;

                // In step style, a tap never changes the score. It only records the tapped step in
                // MarkingState and moves the check mark to that key.
                if (scoringMode != 20 && scoringMode != 30 && myConfig == 3) {
                    // 步长键盘：只记录并选中步长
                    List<JudgeOptionEntity> data = keyboardAdapter.getData();
                    for (JudgeOptionEntity entity : data) {
                        entity.setChecked(false);
                    }
                    MarkingState.getInstance().setStepJudgeValue(data.get(position).getScore());
                    data.get(position).setChecked(true);
                    keyboardAdapter.notifyDataSetChanged();
                    return;
                }

                // With an award list, the tapped award value becomes the score directly, with no
                // digit composition.
                if (scoringMode != 20 && scoringMode != 30 && hasAwardList) {
                    originScore = 0;
                    applyAwardScore(value);
                    return;
                }

                // Two-digit example: tens 1 and units 5 (score 15), then delete gives score 1.
                // With only a tens digit, or a total below 10, delete resets the input to 0.
                if ("delete".equals(key)) {
                    originScore = 0;
                    // When the score holds Integer.MIN_VALUE the digits are left alone, but a
                    // pending commit is still cancelled below.
                    if (score != Integer.MIN_VALUE) {
                        if (!isSmallTotal() && unitDigit != null) {
                            unitDigit = null;
                            halfPending = false;
                            if (tensDigit != null) {
                                score = tensDigit;
                            } else {
                                score = 0;
                            }
                            notifyScoreChanged();
                        } else {
                            resetScoreInput();
                            notifyScoreChanged();
                        }
                    }
                    // Cancelling the pending commit stops a delayed auto-submit from sending the
                    // value that was just deleted.
                    cancelScheduledCommit();
                    return;
                }
                if ("half".equals(key)) {
                    originScore = 0;
                    // normalValue stays -1 and isStepValue stays true, which is how the digit
                    // handlers recognise the half key.
                    halfPending = true;
                } else {
                    if ("zero".equals(key)) {
                        originScore = 0;
                    } else {
                        // Right and wrong keys from buildRightWrongKeys carry totalScore or 0, and
                        // apply that value as the whole score.
                        if ("right".equals(key)) {
                            originScore = 0;
                            applyValueScore(value);
                            return;
                        }
                        if ("wrong".equals(key)) {
                            originScore = 0;
                            applyValueScore(value);
                            return;
                        }
                        originScore = 0;
                    }
                    // Digit keys carry whole values 0 to 9, so this cast loses nothing; the flag
                    // marks the input as a digit, not half.
                    normalValue = (int) value;
                    isStepValue = false;
                }

                dispatchScoreInput(normalValue, value, isStepValue);
            }


        });
    }

    private void dispatchScoreInput(int normalValue, float value, boolean isStep) {
        // Modes 20/30 and handwriting style apply the key value as the score. examJudgeType 3 or
        // style 1 build the score digit by digit.
        if (scoringMode == 20 || scoringMode == 30) {
            applyScore(value);
        } else {
            if (examJudgeType == 3) {
                handleKeyInput(normalValue, isStep);
            } else {
                if (AppConfigPrefs.getInstance().getPanelStyleConfig() == 1) { // 数字键盘
                    handleKeyInput(normalValue, isStep);
                } else {//手写键盘
                    applyScore(value);
                }
            }
        }
    }

    /**
     * 分数输入
     *
     * @param inputValue   数字，-1 表示半分键
     * @param isStepCommit 是否按下了半分键
     */
    private void handleKeyInput(int inputValue, boolean isStepCommit) {
        // Totals below 10 take a single digit; larger totals combine a tens digit and a units
        // digit.
        if (isSmallTotal()) {
            handleSimpleDigitInput(inputValue, isStepCommit);
        } else {
            handleDigitInput(inputValue, isStepCommit);
        }
    }

    private boolean isSmallTotal() {
        return totalScore < 10;
    }

    /**
     * 总分小于10时的单位数输入
     *
     * @param inputValue   数字，-1 表示半分键
     * @param isStepCommit 是否按下了半分键
     */
    private void handleSimpleDigitInput(int inputValue, boolean isStepCommit) {

        if (inputValue != -1) {
            unitDigit = inputValue;
        }
        if (halfPending) {
            if (isStepCommit && unitDigit == null) {
                score = 0.5f;
            } else if (isStepCommit) {
                score += 0.5f;
            } else {
                int unit = unitDigit == null ? 0 : unitDigit;
                score += unit;
            }
        } else {
            score = unitDigit == null ? 0 : unitDigit;
        }
        if (score > totalScore) {
            showToast(getString(R.string.text_over_score, score));
            unitDigit = null;
            halfPending = false;
            score = lastScore;
            cancelScheduledCommit();
            return;
        }
        notifyScoreChanged();

        if (examJudgeType == 3) return;
        boolean autoSubmit = AppConfigPrefs.getInstance().isAutoSubmitConfig();
        if (autoSubmit) {
            // A fractional total such as 4.5 waits for the delay so a half can still be added; a
            // whole total commits at once.
            if ((int) totalScore != totalScore) {
                scheduleDelayedCommit();
            } else {
                commitScoreNow();
            }
        }

    }

    /**
     * 十位、个位拼接输入
     *
     * @param inputValue   数字，-1 表示半分键
     * @param isStepCommit 是否按下了半分键
     */
    private void handleDigitInput(int inputValue, boolean isStepCommit) {
        // Digit routing: the first digit goes to tens, the second to units, and a third starts
        // over as a new tens digit. Example with total 20: 1 gives 1, 5 gives 15, 8 gives 8.
        boolean isEmptyTensDigit = tensDigit == null;
        boolean isEmptyUnitDigit = unitDigit == null;
        if (!isEmptyTensDigit && !isEmptyUnitDigit && inputValue != -1) {
            tensDigit = inputValue;
            unitDigit = null;
        } else if (isEmptyTensDigit && isEmptyUnitDigit && inputValue != -1) {
            tensDigit = inputValue;
            unitDigit = null;
        } else if (inputValue != -1) {
            unitDigit = inputValue;
        }

        // Example: 12, then half gives 12.5, and then 3 clears tens and adds 3, giving 15.5.
        if (halfPending) {
            if (inputValue != -1) {
                tensDigit = null;
                unitDigit = inputValue;
            }
            if (isStepCommit && tensDigit == null && unitDigit == null) {
                score = 0.5f;
            } else if (isStepCommit) {
                score += 0.5f;
            } else {
                score += computeTypedScore();
            }
        } else {
            score = computeTypedScore();
        }
        if (score > totalScore) {
            showToast(getString(R.string.text_over_score, score));
            unitDigit = null;
            tensDigit = null;
            halfPending = false;
            score = lastScore;
            cancelScheduledCommit();
            return;
        }
        notifyScoreChanged();
        if (examJudgeType == 3) return;
        boolean autoSubmit = AppConfigPrefs.getInstance().isAutoSubmitConfig();
        if (autoSubmit) {
            // A single digit above totalScore/10 cannot take a second digit without going over.
            // Example with total 20: 3 commits at once, while 1 waits for the delay because 1x
            // could still follow.
            if (!halfPending && score < 10 && score > totalScore / 10) {
                commitScoreNow();
            } else {
                scheduleDelayedCommit();
            }
        }
    }

    /**
     * A lone digit is stored in tensDigit but counts as units. Example: tens 3 alone gives 3; tens
     * 3 and units 4 give 34.
     */
    private float computeTypedScore() {
        int tens, units;
        if (unitDigit == null) {
            tens = 0;
            units = tensDigit == null ? 0 : tensDigit;
        } else {
            tens = tensDigit == null ? 0 : tensDigit;
            units = unitDigit;
        }
        return tens * 10f + units;
    }

    private void cancelScheduledCommit() {
        handler.removeCallbacks(commitRunnable);
    }

    /**
     * The interval is in seconds: 1.5 becomes 1500 ms. Zero or less posts without delay, but still
     * through handler.
     */
    private void scheduleDelayedCommit() {
        cancelScheduledCommit();
        float myConfigInterval = AppConfigPrefs.getInstance().getIntervalTimeSubmitConfig();
        if (myConfigInterval > 0) {
            int myTime = (int) (myConfigInterval * 1000);
            handler.postDelayed(commitRunnable, myTime);
        } else {
            handler.post(commitRunnable);
        }
    }

    /**
     * Even an immediate commit is posted on handler, so the listener runs after the current tap
     * has finished.
     */
    private void commitScoreNow() {
        cancelScheduledCommit();
        handler.post(commitRunnable);
    }

    private void notifyScoreChanged() {
        // lastScore is set here, so any value that was broadcast is the one an overflow rolls back
        // to.
        lastScore = score;
        ClientHolder.getClient().post(new ChildQuestionScore(studentId, questionId, 0L, score, totalScore));
    }

    /**
     * lastScore is also zeroed, so a later overflow rolls back to 0, not to the bound score.
     */
    private void resetScoreInput() {
        tensDigit = null;
        unitDigit = null;
        halfPending = false;
        score = 0;
        lastScore = 0;
    }

    /**
     * Unlike setupRecyclerView, this uses the passed filling flag and adds no divider decoration.
     */
    public void updateLayoutManager(boolean isFilling) {
        if (getSafeContext() != null) {
            if (ScreenUtils.isLandscape(getSafeContext()) && !isFilling) {
                gridLayoutManager = new GridLayoutManager(getSafeContext(), 2);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            } else {
                linearLayoutManager = new LinearLayoutManager(getSafeContext());
                mRecyclerView.setLayoutManager(linearLayoutManager);
            }
        }
    }

    /**
     * 按评分档次、键盘样式选择键盘数据
     */
    private List<JudgeOptionEntity> buildKeysByMode() {
        // Priority: award keys, then the numeric keypad for style 1, then integer keys, with modes
        // 20/30 excluded from the first two.
        if (scoringMode != 20 && scoringMode != 30 && hasAwardList) {//评分档次
            return buildAwardKeys();
        }
        int myConfig = AppConfigPrefs.getInstance().getPanelStyleConfig();
        if (scoringMode != 20 && scoringMode != 30 && myConfig == 1) {
            return buildNumericKeys();
        }
        return buildIntegerKeys();
    }

    @NonNull
    private List<JudgeOptionEntity> buildGradeKeys() {
        List<JudgeOptionEntity> list = new ArrayList<>();
        JudgeOptionEntity entity1 = new JudgeOptionEntity();
        entity1.setScore(30);
        entity1.setAction("优");
        list.add(entity1);
        JudgeOptionEntity entity2 = new JudgeOptionEntity();
        entity2.setScore(20);
        entity2.setAction("良");
        list.add(entity2);
        JudgeOptionEntity entity3 = new JudgeOptionEntity();
        entity3.setScore(10);
        entity3.setAction("中");
        list.add(entity3);
        JudgeOptionEntity entity4 = new JudgeOptionEntity();
        entity4.setScore(0);
        entity4.setAction("差");
        list.add(entity4);
        return list;
    }

    @NonNull
    private List<JudgeOptionEntity> buildCorrectnessKeys() {
        List<JudgeOptionEntity> list = new ArrayList<>();
        JudgeOptionEntity entity1 = new JudgeOptionEntity();
        entity1.setScore(20);
        entity1.setAction("对");
        list.add(entity1);
        JudgeOptionEntity entity2 = new JudgeOptionEntity();
        entity2.setScore(10);
        entity2.setAction("半对");
        list.add(entity2);
        JudgeOptionEntity entity3 = new JudgeOptionEntity();
        entity3.setScore(0);
        entity3.setAction("错");
        list.add(entity3);
        return list;
    }

    private List<JudgeOptionEntity> buildFillingKeys() {
        // The filling question uses the normal score keys while MarkingState is on the score
        // keyboard, and otherwise just right and wrong.
        if (MarkingState.getInstance().isScoreKeyboard()) {
            return buildKeysByMode();
        } else {
            return buildRightWrongKeys();
        }
    }

    @NonNull
    private List<JudgeOptionEntity> buildRightWrongKeys() {
        List<JudgeOptionEntity> list = new ArrayList<>();
        JudgeOptionEntity entity1 = new JudgeOptionEntity();
        entity1.setScore(totalScore);
        entity1.setAction("right");
        list.add(entity1);
        JudgeOptionEntity entity2 = new JudgeOptionEntity();
        entity2.setScore(0);
        entity2.setAction("wrong");
        list.add(entity2);
        return list;
    }

    @NonNull
    private List<JudgeOptionEntity> buildNumericKeys() {
        // Twelve keys: digits 1 to 9, then zero, half (0.5) and delete (-1). The tap handler
        // recognises zero, half and delete by action, not by score.
        List<JudgeOptionEntity> list = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            JudgeOptionEntity entity = new JudgeOptionEntity();
            entity.setScore(i + 1);
            entity.setAction(String.valueOf(i + 1));
            list.add(entity);
        }
        JudgeOptionEntity entity = new JudgeOptionEntity();
        entity.setScore(0);
        entity.setAction("zero");
        list.add(entity);
        JudgeOptionEntity entityHalf = new JudgeOptionEntity();
        entityHalf.setScore(0.5f);
        entityHalf.setAction("half");
        list.add(entityHalf);
        JudgeOptionEntity delete = new JudgeOptionEntity();
        delete.setScore(-1);
        delete.setAction("delete");
        list.add(delete);
        return list;
    }

    //步长按钮
    @NonNull
    private List<JudgeOptionEntity> buildPlusMinusKeys() {
        // Builds the step keys. The sign follows MarkingState's create-step flag: positive steps
        // when it is set, negated ones when it is not.
        List<JudgeOptionEntity> list = new ArrayList<>();


        boolean step = MarkingState.getInstance().isInCreateStep();

        boolean isSetting = false;
        List<JudgeOptionEntity> scoreList = null;
        if (scoreSetting != null) {
            isSetting = scoreSetting.isSetting();
            scoreList = buildScoreItems(null);
        }

        // With an active setting, the generated score items are copied with a sign and a matching
        // prefix on the label.
        if (isSetting && scoreList != null && scoreList.size() > 0) {
            for (JudgeOptionEntity judgeOptionEntity : scoreList) {
                JudgeOptionEntity item = new JudgeOptionEntity();
                if (step) {
                    item.setScore(judgeOptionEntity.getScore());
                    item.setAction("+" + judgeOptionEntity.getAction());
                } else {
                    item.setScore(-judgeOptionEntity.getScore());
                    item.setAction("-" + judgeOptionEntity.getAction());
                }
                list.add(item);
            }
        } else {
            if (totalScore > 0) {
                // With no setting, the steps run from 0 to the total, capped at 3. Example: total
                // 2.5 gives 0, 1 and 2; total 10 gives 0 to 3. A total of 0 or less gives an empty
                // list.
                int max = (int) totalScore + 1;
                max = Math.min(max, 4);
                for (int i = 0; i < max; i++) {
                    JudgeOptionEntity entity = new JudgeOptionEntity();
                    if (step) {
                        entity.setScore(i);
                        entity.setAction("+" + i);
                    } else {
                        entity.setScore(-i);
                        entity.setAction("-" + i);
                    }

                    list.add(entity);
                }
            }
        }


        // 选中当前步长，没有匹配时选中第一个
        boolean isHad = false;
        // The stored step must match a key exactly. After a direction flip the signs differ, so
        // unless the stored step is 0, the first key is checked and becomes the stored step.
        for (JudgeOptionEntity optionEntity : list) {
            float stepValue = MarkingState.getInstance().getStepJudgeValue();
            if (optionEntity.getScore() == stepValue) {
                optionEntity.setChecked(true);
                isHad = true;
                break;
            }
        }
        if (list.size() > 0 && !isHad) {

            MarkingState.getInstance().setStepJudgeValue(list.get(0).getScore());
            list.get(0).setChecked(true);
        }

        return list;
    }

    @NonNull
    private List<JudgeOptionEntity> buildIntegerKeys() {
        // Without an active setting, the keys are 0 up to the whole part of the total. Example:
        // total 5.5 gives six keys, 0 to 5.
        int maxScore = (int) totalScore;
        boolean isSetting = false;
        List<JudgeOptionEntity> scoreList = null;
        if (scoreSetting != null) {
            isSetting = scoreSetting.isSetting();
            scoreList = getAwardItems();
        }
        if (isSetting && scoreList != null && scoreList.size() > 0) {
            return scoreList;
        } else {
            List<JudgeOptionEntity> list = new ArrayList<>();
            for (int i = 0; i < maxScore + 1; i++) {
                JudgeOptionEntity entity = new JudgeOptionEntity();
                entity.setScore(i);
                entity.setAction(String.valueOf(i));
                list.add(entity);
            }
            return list;
        }
    }

    @NonNull
    private List<JudgeOptionEntity> buildAwardKeys() {
        boolean isSetting = false;
        List<JudgeOptionEntity> scoreList = null;
        if (scoreSetting != null) {
            isSetting = scoreSetting.isSetting();
            scoreList = getAwardItems();
        }
        if (isSetting && scoreList != null && scoreList.size() > 0) {
            return scoreList;
        } else {
            List<JudgeOptionEntity> list = new ArrayList<>();
            for (Float score : scoreAwardList) {
                JudgeOptionEntity entity = new JudgeOptionEntity();
                entity.setScore(score);
                int scoreInt = (int) score.floatValue();
                if (scoreInt != score) {
                    entity.setAction(String.valueOf(score));
                } else {
                    entity.setAction(String.valueOf(scoreInt));
                }
                list.add(entity);
            }
            return list;
        }
    }

    /**
     * Sets the score, broadcasts it, and auto-submits unless examJudgeType is 3.
     */
    private void applyScore(float value) {
        originScore = 0;
        score = value;
        notifyScoreChanged();
        if (examJudgeType != 3) {
            boolean isAutoSubmit = AppConfigPrefs.getInstance().isAutoSubmitConfig();
            if (isAutoSubmit) {
                commitScoreNow();
            }
        }
    }

    /**
     * Same steps as applyScore, used for award keys.
     */
    private void applyAwardScore(float value) {
        originScore = 0;
        score = value;
        notifyScoreChanged();
        if (examJudgeType != 3) {
            boolean isAutoSubmit = AppConfigPrefs.getInstance().isAutoSubmitConfig();
            if (isAutoSubmit) {
                commitScoreNow();
            }
        }
    }

    /**
     * Same steps as applyScore, used for the right and wrong keys.
     */
    private void applyValueScore(float value) {
        originScore = 0;
        score = value;
        notifyScoreChanged();
        if (examJudgeType != 3) {
            boolean isAutoSubmit = AppConfigPrefs.getInstance().isAutoSubmitConfig();
            if (isAutoSubmit) {
                commitScoreNow();
            }
        }
    }

    /**
     * 获取下拉框数据（评分档次）
     */
    private List<JudgeOptionEntity> getAwardItems() {
        // Passes the award list, so the generated items can take it into account.
        return buildScoreItems(scoreAwardList);
    }

    private List<JudgeOptionEntity> buildScoreItems(final List<Float> scoreAwardList) {
        // Without a setting the result is empty, and callers then fall back to their default keys.
        // buildPlusMinusKeys passes null as the award list.
        List<JudgeOptionEntity> scoreItems = new ArrayList<>();
        if (scoreSetting != null) {
            float multiple = scoreSetting.getScoreStep();
            scoreItems = ExamAnimationUtils.createScoreItems(scoreSetting.isShowScore(),
                    scoreSetting.getCommonScore(), multiple, totalScore, scoreAwardList);
        }
        return scoreItems;
    }

    /**
     * Public entry that sets all panel inputs. It needs keyboardAdapter from setupRecyclerView,
     * because refreshKeyData fills it.
     */
    public void bindPanelParams(final int scoringMode, final int examJudgeType, final long studentId, final boolean isException, final boolean isFilling, final long questionId, final float score, final float totalScore, final List<Float> scoreAwardList, final ExamJudgmentScoreSettingEntity scoreSetting, final boolean isCommit) {
        this.scoringMode = scoringMode;
        this.examJudgeType = examJudgeType;
        this.studentId = studentId;
        this.isException = isException;//非正常试卷
        this.isFilling = isFilling; //是否填空题
        this.questionId = questionId;
        this.score = score;
        this.lastScore = score;
        // -1 marks the bound score as not entered here, so done alone will not re-submit it.
        this.originScore = -1;
        this.totalScore = totalScore;
        this.scoreAwardList = scoreAwardList; // 分数档次
        this.scoreSetting = scoreSetting;
        this.isCommit = isCommit;
        this.halfPending = false;
        this.tensDigit = null;
        this.unitDigit = null;

        hasAwardList = scoreAwardList != null && scoreAwardList.size() > 0;
        int myConfig = AppConfigPrefs.getInstance().getPanelStyleConfig();
        // Step style with mode 10 and no award list uses the done2-and-icon layout. Visibility is
        // set before updateConfirmText, which only relabels visible buttons.
        if (!hasAwardList && myConfig == 3 && this.scoringMode == 10) {
            showFillingKeys();
        } else {
            updateKeyVisibility();
        }
        // 设置确定按钮文字
        updateConfirmText();
        //刷新键盘数据
        refreshKeyData();
        // 更新功能按钮图片
        updateActionIcon();

    }

}
