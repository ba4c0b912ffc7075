/*
 * Lets a teacher choose a score step and a set of common score values for one question, then saves
 * them through the presenter. onCreate reads the task, question, total score, optional award
 * scores and panel type from the intent, builds the step list and both grids, then asks the
 * presenter to load the current setting, which comes back through showScoreSetting or showNotice.
 * The step grid drives the value grid: picking another step rebuilds the values through
 * loadValues, and the "only show" checkbox is enabled only while the first value is checked. On a
 * successful save the chosen setting goes back to Flutter or to the app's event client, and the
 * screen closes.
 */
package com.belderen.teacher.examination.ui.activity;

import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.contract2.ScoreSettingContract;
import com.belderen.teacher.event2.ScoreSettingHolder;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.ui.adapter.SettingValueAdapter;
import com.belderen.teacher.examination.utils.ExamAnimationUtils;
import com.belderen.teacher.judge.cache.SettingValueEntity;
import com.belderen.teacher.judge.presenter.ScoreSettingPresenter;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 评分规则
 */

public class ExamJudgmentScoreSettingActivity extends BaseActivity implements ScoreSettingContract.ScoreSettingView {
    /**
     * Intent extra keys read in onCreate; the remaining keys are declared further down.
     */
    public static final String FROM_FLUTTER = "fromFlutter";
    public static final String SCREEN_ORIENTATION = "screenOrientation";
    public static final String IS_HOMEWORK = "isHomework";

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.recycler_view_step)
    RecyclerView mRecyclerViewStep;
    @BindView(R.id.ck_only_show)
    CheckBox mCkOnlyShow;
    @BindView(R.id.recycler_view_value)
    RecyclerView mRecyclerViewValue;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Watches the system auto-rotate setting. It is created in initView and registered in
     * onCreate, so onCreate must call initView first.
     */
    private SettingObserver settingObserver;
    private ScoreSettingContract.ScoreSettingPresenter presenter;
    private SettingValueAdapter stepAdapter;
    private SettingValueAdapter valueAdapter;
    /**
     * stepItems is the fixed list from initStepItems; valueItems is rebuilt by each loadValues
     * call and handed to valueAdapter.
     */
    private List<SettingValueEntity> stepItems;
    private List<SettingValueEntity> valueItems;

    private int screenOrientation;
    private boolean isHomework;

    private boolean fromFlutter;

    // 总分
    private float totalScore;
    // 颗粒度
    private float scoreStep;

    /**
     * Position of the checked entry in stepItems. It starts at 0, and save reads the step from
     * this position.
     */
    private int stepIndex;

    /**
     * Read from the intent with a default of 0; only the value 3 changes behaviour, in
     * showScoreSetting.
     */
    private int panelType;

    /**
     * Hold the loaded setting. commonScore is reused by a step click only when the picked step
     * equals the loaded scoreStep.
     */
    private boolean showScore;
    private String commonScore;

    public static final String TASK_INFO_ID = "taskInfoId";
    public static final String QUESTION_ID = "questionId";
    public static final String TOTAL_SCORE = "totalScore";
    public static final String SCORE_AWARD = "scoreAward";
    public static final String PANEL_TYPE = "panelType";

    private long taskInfoId;
    private long questionId;
    /**
     * awardList is filled from awardArray in onCreate and stays null when the extra is absent or
     * empty.
     */
    private float[] awardArray;
    private List<Float> awardList;
    private long userId;

    /**
     * True only for a non-empty award array. It locks the step grid and shows the tips text.
     */
    private boolean hasAward;

    @Override
    public void setPresenter(ScoreSettingContract.ScoreSettingPresenter presenter) {
    }

    /**
     * Builds eight unchecked step choices in a fixed order: 1 to 5, then 0.5, 1.5 and 2.5.
     * stepIndex refers to these positions, so 0.5 is at position 5 and 2.5 at position 7.
     */
    private void initStepItems() {
        // 评分颗粒度选项：1~5、0.5、1.5、2.5
        stepItems = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            SettingValueEntity sve = new SettingValueEntity();
            sve.setValue(i + 1);
            sve.setCheck(false);
            stepItems.add(sve);
        }
        SettingValueEntity sve = new SettingValueEntity();
        sve.setValue(0.5f);
        sve.setCheck(false);
        stepItems.add(sve);

        sve = new SettingValueEntity();
        sve.setValue(1.5f);
        sve.setCheck(false);
        stepItems.add(sve);

        sve = new SettingValueEntity();
        sve.setValue(2.5f);
        sve.setCheck(false);
        stepItems.add(sve);
    }

    private void initStepRecycler() {
        updateLayoutManager(mRecyclerViewStep);
        mRecyclerViewStep.setHasFixedSize(true);
        mRecyclerViewStep.setNestedScrollingEnabled(false);
        // Starts with no data; selectStep later gives it stepItems.
        stepAdapter = new SettingValueAdapter(null, hasAward);
        mRecyclerViewStep.setAdapter(stepAdapter);
        mRecyclerViewStep.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 有赋分时，评分颗粒度不能改变。
                if (hasAward) {
                    return;
                }

                // Clicking the step that is already checked does nothing. Otherwise the old
                // position is unchecked, the new one is checked, and both positions are refreshed.
                if (stepIndex != position) {
                    // 之前选中的改为未选择
                    SettingValueEntity pre = stepAdapter.getItem(stepIndex);
                    pre.setCheck(false);

                    stepAdapter.notifyItemChanged(stepIndex);

                    // 现在选中的改为选择状态
                    SettingValueEntity now = stepAdapter.getItem(position);
                    // preStep holds the value of the step that was just clicked.
                    float preStep = now.getValue();

                    now.setCheck(true);

                    stepAdapter.notifyItemChanged(position);

                    // 更新current
                    stepIndex = position;

                    // 更新评分面板
                    if (Math.abs(preStep - scoreStep) == 0) {
                        // 颗粒度与原设置相同时，沿用原有常用分值
                        loadValues(totalScore, scoreStep, commonScore, awardList);
                    } else {
                        // 颗粒度改变时，不带入常用分值
                        String currentCommonScore = "";
                        // With a different step, the value grid is rebuilt from the total score
                        // and the new step, and no common scores are carried in. Switching from 1
                        // to 0.5, for example, drops the earlier picks. awardList is passed on
                        // both paths.
                        loadValues(totalScore, preStep, currentCommonScore, awardList);
                    }
                }
            }
        });
    }

    private void initValueRecycler() {
        updateLayoutManager(mRecyclerViewValue);
        mRecyclerViewValue.setHasFixedSize(true);
        mRecyclerViewValue.setNestedScrollingEnabled(false);
        valueAdapter = new SettingValueAdapter(null);
        mRecyclerViewValue.setAdapter(valueAdapter);
        mRecyclerViewValue.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped value. reorderValueEntities then rearranges valueItems around
                // it, so the whole grid is refreshed rather than one item.
                SettingValueEntity sve = valueAdapter.getItem(position);
                sve.setCheck(!sve.isCheck());

                ExamAnimationUtils.reorderValueEntities(valueItems, sve);
                valueAdapter.notifyDataSetChanged();

                // Keeps the checkbox tied to the first value: it is disabled while that value is
                // unchecked, and it is cleared if it was checked.
                mCkOnlyShow.setEnabled(isFirstValueChecked());
                if (!isFirstValueChecked() && mCkOnlyShow.isChecked()) {
                    mCkOnlyShow.setChecked(false);
                }
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return mLlContainer;
    }

    /**
     * Uses 8 columns in landscape and 6 in portrait. onConfigurationChanged runs it again so both
     * grids follow a rotation.
     */
    private void updateLayoutManager(RecyclerView recyclerViewStep) {
        if (ScreenUtils.isLandscape(this)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
            recyclerViewStep.setLayoutManager(gridLayoutManager);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
            recyclerViewStep.setLayoutManager(gridLayoutManager);
        }
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
    }

    /**
     * The save button stays hidden until showScoreSetting makes it visible, so nothing can be
     * saved before a setting has loaded. The tips show only when awards exist.
     */
    public void initView() {
        settingObserver = new SettingObserver(new Handler());
        initToolbar();

        if (hasAward) {
            mTvTips.setVisibility(View.VISIBLE);
        } else {
            mTvTips.setVisibility(View.GONE);
        }
        mBtnSave.setVisibility(View.GONE);

        initStepRecycler();
        initValueRecycler();
    }

    /**
     * Checks the first entry whose value exactly equals the given float and records its position.
     * If no entry matches, nothing is checked and stepIndex keeps its previous value, which is 0
     * on first load. The list is then handed to the adapter.
     */
    private void selectStep(float customScoreStep) {
        int size = stepItems.size();
        for (int i = 0; i < size; i++) {
            if (stepItems.get(i).getValue() == customScoreStep) {
                stepItems.get(i).setCheck(true);
                stepIndex = i;
                break;
            }
        }
        stepAdapter.setNewData(stepItems);
    }

    /**
     * Builds the value entries from the common scores, step, total and awards through
     * ExamAnimationUtils. It then applies the checkbox rule again, because the new first entry may
     * be unchecked.
     */
    private void loadValues(float totalScore, float scoreStep, String commonScore, List<Float> awardList) {
        // 评分面板
        valueItems = ExamAnimationUtils.createValueEntities(commonScore, scoreStep, totalScore, awardList);
        valueAdapter.setNewData(valueItems);
        mCkOnlyShow.setEnabled(isFirstValueChecked());
        if (!isFirstValueChecked() && mCkOnlyShow.isChecked()) {
            mCkOnlyShow.setChecked(false);
        }
    }

    @Override
    public void showScoreSetting(ExamJudgmentScoreSettingEntity entity) {
        // Presenter callback for a successful load. The loaded step, showScore and commonScore
        // become the baseline that later step clicks compare against.
        hideLoading();
        scoreStep = entity.getScoreStep();
        showScore = entity.isShowScore();
        commonScore = entity.getCommonScore();
        boolean isSetting = entity.isSetting();
        // panelType为3且未设置评分时，默认选中0,1,2,3（不超过总分）
        if (panelType == 3 && !isSetting) {
            // Default for panel type 3 when nothing has been saved: step 1, score shown, and
            // common scores from 0 up to the lower of the total and 3. For a total of 2.5, count
            // is 2 + 1 = 3, giving "0,1,2". For a total of 10, count is capped at 4, giving
            // "0,1,2,3". For a total of 0, the result is "0".
            scoreStep = 1;
            showScore = true;
            int count = (int) totalScore + 1;
            if (count > 4) {
                count = 4;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                sb.append(("" + i));
                if (i != count - 1) {
                    sb.append(",");
                }
            }
            commonScore = sb.toString();
        }
        mBtnSave.setVisibility(View.VISIBLE);
        // The checkbox is set before loadValues, which can clear it again if the first value ends
        // up unchecked.
        mCkOnlyShow.setChecked(showScore);

        selectStep(scoreStep);
        loadValues(totalScore, scoreStep, commonScore, awardList);
        mCkOnlyShow.setEnabled(isFirstValueChecked());

    }

    @Override
    public void showNotice(String msg) {
        // On a load failure, shows the empty view with a retry that reloads the same task,
        // question and user.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.loadScoreSetting(taskInfoId, questionId, userId);
            }
        });
    }

    @Override
    public void showSaveSuccess(String msg) {
        dismissProgressDialog();
        showToast2(msg);
        if (stepAdapter != null) {
            // The setting passed on is rebuilt from the current UI state rather than from the
            // reply: the step at stepIndex, the checkbox, and the checked values. isSetting is set
            // to true.
            SettingValueEntity svo = stepAdapter.getItem(stepIndex);
            float gradation = svo.getValue();

            boolean isShowScore = mCkOnlyShow.isChecked();
            String minimumScoreUnitGain = getCheckedValues();
            ExamJudgmentScoreSettingEntity entity = new ExamJudgmentScoreSettingEntity();
            entity.setSetting(true);
            entity.setCommonScore(minimumScoreUnitGain);
            entity.setScoreStep(gradation);
            entity.setShowScore(isShowScore);
            // Flutter callers get a map under "judgeScoreSettingEventKey" with scoreStep as a
            // string. Other callers get a ScoreSettingHolder posted on the app client.
            if (fromFlutter) {
                Map<String, Object> testArr = new HashMap<>();
                testArr.put("isShowScore", entity.isShowScore());
                testArr.put("commonScore", entity.getCommonScore());
                testArr.put("isSetting", entity.isSetting());
                testArr.put("scoreStep", String.valueOf(entity.getScoreStep()));
                FlutterBoost.instance().sendEventToFlutter("judgeScoreSettingEventKey", testArr);
            } else {
                ClientHolder.getClient().post(new ScoreSettingHolder(entity));
            }
            finish();
        }
    }

    @Override
    public void showSaveError(String msg) {
        dismissProgressDialog();
        showToast2(msg);
    }

    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        // The dialog is dismissed by showSaveSuccess or showSaveError.
        showProgressDialog();
        // Sends the step at stepIndex, the checkbox state and the comma-joined checked values. The
        // result arrives through showSaveSuccess or showSaveError.
        SettingValueEntity svo = stepAdapter.getItem(stepIndex);
        float gradation = svo.getValue();

        boolean isShowScore = mCkOnlyShow.isChecked();
        String minimumScoreUnitGain = getCheckedValues();
        presenter.saveScoreSetting(taskInfoId, questionId, userId, gradation, isShowScore, minimumScoreUnitGain);
    }

    /**
     * Joins the checked values in the adapter's current order, with a comma before each one except
     * the entry at index 0. Unchecked entries add nothing, so no checks yields an empty string.
     */
    private String getCheckedValues() {
        StringBuilder sb = new StringBuilder();
        List<SettingValueEntity> entities = valueAdapter.getData();
        int count = entities.size();
        for (int i = 0; i < count; i++) {
            SettingValueEntity entity = entities.get(i);
            if (entity.isCheck()) {
                if (i == 0) {
                    sb.append(entity.getValue());
                } else {
                    sb.append(",").append(entity.getValue());
                }
            }
        }

        return sb.toString();
    }

    // 横竖屏切换
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the grid column counts are recomputed here; the data stays as it is.
        super.onConfigurationChanged(newConfig);
        updateLayoutManager(mRecyclerViewStep);
        updateLayoutManager(mRecyclerViewValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_judgment_score_setting);
        // Each missing extra falls back to its default: landscape for orientation, 0 for ids and
        // total, false for flags.
        fromFlutter = getIntent().getBooleanExtra(FROM_FLUTTER, false);
        // 忽略DefaultOrientation，获取ScreenOrientation。
        screenOrientation = getIntent().getIntExtra(SCREEN_ORIENTATION, Configuration.ORIENTATION_LANDSCAPE);
        isHomework = getIntent().getBooleanExtra(IS_HOMEWORK, false);
        taskInfoId = getIntent().getLongExtra(TASK_INFO_ID, 0);
        questionId = getIntent().getLongExtra(QUESTION_ID, 0);
        totalScore = getIntent().getFloatExtra(TOTAL_SCORE, 0);
        userId = SessionManager.getInstance().getSession().getUserId();
        awardArray = getIntent().getFloatArrayExtra(SCORE_AWARD);
        panelType = getIntent().getIntExtra(PANEL_TYPE, 0);

        // hasAward and awardList must be set before initView, because the step adapter and the
        // tips visibility read hasAward.
        if (awardArray != null && awardArray.length > 0) {

            hasAward = true;
            awardList = new ArrayList<>();
            for (float f : awardArray) {
                awardList.add(f);
            }
        }

        // Requests the orientation before any views are configured.
        applyInitialOrientation();

        // stepItems must exist before the load callback, because selectStep reads it.
        initStepItems();
        initView();

        // Registered after initView, because initView creates the observer.
        settingObserver.register();

        // The presenter is created once and attached before the first load call, so its callbacks
        // reach this screen.
        if (presenter == null) {
            presenter = new ScoreSettingPresenter(isHomework);
        }
        presenter.attachView(this);
        showLoading();
        presenter.loadScoreSetting(taskInfoId, questionId, userId);
    }

    /**
     * Returns false when the adapter is not built yet or the grid is empty; otherwise returns the
     * first entry's check state.
     */
    private boolean isFirstValueChecked() {
        if (valueAdapter == null || valueAdapter.getData() == null || valueAdapter.getData().size() <= 0) {
            return false;
        }
        return valueAdapter.getData().get(0).isCheck();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter and unregisters the observer, checking each for null first.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (settingObserver != null) {
            settingObserver.unregister();
        }
    }

    /**
     * Listens only to the exact ACCELEROMETER_ROTATION setting (no descendants). onChange runs on
     * the Handler created in initView.
     */
    private class SettingObserver extends ContentObserver {
        ContentResolver resolver = getContentResolver();

        public SettingObserver(Handler handler) {
            super(handler);
        }

        public void register() {
            resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void unregister() {
            resolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            updateOrientation();
        }
    }

    // 根据旋转sensor开启情况更新UI
    private void updateOrientation() {
        // With auto-rotate on, the sensor decides the orientation. With it off, the screen is
        // locked to whichever orientation ScreenUtils reports now. If the setting is missing, the
        // error is printed and the requested orientation is left unchanged.
        try {
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                //允许旋转时
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                //禁止旋转时
                if (ScreenUtils.isLandscape(this)) {
                    // 横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // 竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as updateOrientation, except that with rotation off it uses the intent's
     * screenOrientation, which defaults to landscape, instead of the current screen.
     */
    private void applyInitialOrientation() {
        try {
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                //允许旋转时
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                //禁止旋转时
                if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // 竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }
}
