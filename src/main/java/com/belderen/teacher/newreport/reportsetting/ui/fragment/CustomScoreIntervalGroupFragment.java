/*
 * Lets a user choose how scores are grouped into intervals and saves the choice through a
 * presenter. The choice is held in configType: 1 is a fixed integer section width typed into a
 * text field, 0 is a list of rate sections whose ends may not pass 1, and 2 is a list of score
 * ranges capped by totalScore, offered only when isQuestion is true. initView reads the arguments,
 * builds the adapters and asks the presenter to load; the presenter answers through the view
 * callbacks, which set configType, the width field and the lists. The two lists are the same
 * objects the adapters show, so add, remove and change handlers edit them in place and then
 * notify, keeping each section's start tied to the previous section's end. Saving validates the
 * active mode, sends it, and on success posts an ExerciseQuestionInfo event through ClientHolder
 * and closes the activity.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.report.model.ExerciseQuestionInfo;
import com.belderen.teacher.reportsetting.contract.ScoreIntervalGroupContract;
import com.belderen.teacher.reportsetting.presenter.ScoreIntervalGroupPresenter;
import com.belderen.teacher.newreport.reportsetting.entity.ScoreIntervalGroupEntity;
import com.belderen.teacher.newreport.reportsetting.request.SaveScoreIntervalGroupParam;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.CustomScoreIntervalGroupAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.CustomScoreRangeAdapter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as change listener for both section adapters, so adapter edits
 * call back into onItemChanged and onRateItemChanged here.
 */
public class CustomScoreIntervalGroupFragment extends BaseFragment implements ScoreIntervalGroupContract.View, CustomScoreIntervalGroupAdapter.IntervalChangeListener, CustomScoreRangeAdapter.RangeChangeListener {

    /**
     * Argument keys written by newInstance and read back in initArgsAndAdapters; both sides must
     * use the same key for each value.
     */
    private static final String KEY_TOTAL_SCORE = "totalScore";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_EXERCISE_ID = "exerciseId";
    private static final String KEY_QUESTION_ID = "questionId";
    private static final String KEY_CONFIG_PLATFORM = "configPlatform";
    private static final String KEY_IS_QUESTION = "isQuestion";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds the integer section width for configType 1; doSaveAction parses it with
     * Integer.parseInt.
     */
    @BindView(R.id.et_value)
    EditText mEtValue;
    /**
     * Checked state becomes checkType at save: checked gives 0, unchecked gives 1. Hidden when
     * isQuestion is true, but its state is still read.
     */
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_fix_score_section_setting)
    TextView mTvFixScoreSectionSetting;
    @BindView(R.id.tv_use_score_rate_setting)
    TextView mTvUseScoreRateSetting;
    /**
     * Panel shown only in configType 1, where the width is typed instead of edited as a list.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    /**
     * Returned from getStatusTargetView as the view used for status display.
     */
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_use_score_range)
    TextView mTvUseScoreRange;
    @BindView(R.id.recycler_view_score_range)
    RecyclerView mRecyclerViewScoreRange;

    /**
     * Created by whichever of initView or onActivityCreated runs first; detached and cleared in
     * onDestroy.
     */
    private ScoreIntervalGroupContract.Presenter presenter;
    /**
     * 0 = rate sections, 1 = integer width, 2 = score ranges. It decides the highlighted tab, the
     * tip text, which validator runs, which list add and remove touch, and what is saved. It stays
     * 0 until a tab is clicked or a loaded model sets it.
     */
    private int configType;
    private long taskId;
    private int configPlatform;
    private long exerciseId;
    private long questionId;
    /**
     * Filled from the checkbox in doSaveAction just before saving.
     */
    private int checkType;
    /**
     * The parsed width in configType 1 and 0 in the list modes.
     */
    private int scoreValue;
    /**
     * Kept as a double for validation, but cast to int for the presenter and the range adapter, so
     * 99.5 is sent as 99.
     */
    private double totalScore;
    /**
     * The same list object handed to sectionAdapter by setNewData, so edits made here are what the
     * adapter shows after a notify call.
     */
    private List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> sectionList;
    /**
     * Set only when isQuestion is true; it stays null otherwise.
     */
    private List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> rangeList;
    /**
     * -1 until a loaded model has a non-null modelType; it is then sent with every load, restore
     * and save and posted in the success event.
     */
    private int modelType = -1;
    private boolean isQuestion;//是否是试题报告进入
    private CustomScoreRangeAdapter rangeAdapter;
    private CustomScoreIntervalGroupAdapter sectionAdapter;

    /**
     * Packs all six values into the arguments bundle, the only way this fragment receives its ids,
     * total score and mode.
     */
    public static CustomScoreIntervalGroupFragment newInstance(int configPlatform, long taskId, long exerciseId, long questionId, double totalScore, boolean isQuestion) {
        CustomScoreIntervalGroupFragment fragment = new CustomScoreIntervalGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CONFIG_PLATFORM, configPlatform);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putLong(KEY_EXERCISE_ID, exerciseId);
        bundle.putLong(KEY_QUESTION_ID, questionId);
        bundle.putDouble(KEY_TOTAL_SCORE, totalScore);
        bundle.putBoolean(KEY_IS_QUESTION, isQuestion);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tab clicks only change configType and refresh styles and tips. No data is reloaded, so edits
     * made under one tab stay when switching away and back.
     */
    @OnClick({R.id.tv_fix_score_section_setting, R.id.tv_use_score_rate_setting, R.id.tv_use_score_range, R.id.btn_save, R.id.btn_cancel, R.id.tv_reset_to_system_settings})
    public void onClick(View view) {
        switch (view.getId()) {
//            切换到整数分数段设置
            case R.id.tv_fix_score_section_setting:
                configType = 1;
                updateTabStyles();
                updateTipText();
                break;
//            切换到使用分数率设置
            case R.id.tv_use_score_rate_setting:
                configType = 0;
                updateTabStyles();
                updateTipText();
                break;
//            切换到使用分数区间人数设置设置
            case R.id.tv_use_score_range:
                configType = 2;
                updateTabStyles();
                updateTipText();
                break;
//            保存
            case R.id.btn_save:
                doSaveAction();
                break;
//            取消
            case R.id.btn_cancel:
                getBaseActivity().finish();
                break;
            // The result comes back through showRestoreSuccess or showRestoreError; the total
            // score is cast to int before it is sent.
            case R.id.tv_reset_to_system_settings:
                presenter.restoreDefaultScoreIntervalGroup(taskId, modelType, questionId, (int) totalScore);
                break;
        }
    }

    /**
     * Rebuilds the layout managers so the column count follows the new orientation. The range list
     * is touched only in question mode, where it has an adapter.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLayoutManager(mRecyclerView, 2);
        if (isQuestion) {
            setLayoutManager(mRecyclerViewScoreRange, 3);
        }
    }

    /**
     * Registers with the shared ClientHolder client; the matching unregister is in onDestroyView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientHolder.getClient().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_custom_score_interval_group, container, false);
        return rootView;
    }

    /**
     * Detaches before dropping the reference so the presenter holds no view after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ClientHolder.getClient().unregister(this);
    }

    @Override
    public void setPresenter(ScoreIntervalGroupContract.Presenter presenter) {

    }

    /**
     * A null modelType from the server keeps the current value. Outside question mode the range
     * tab is hidden, so a stored type 2 is shown as 1: isQuestion false with server type 2 gives
     * 1, server type 0 stays 0. Only tabs and tips are refreshed here; the lists are left as they
     * are.
     */
    @Override
    public void showScoreIntervalGroup(ScoreIntervalGroupEntity model) {
        if (model.getModelType() != null) {
            modelType = model.getModelType();
        }
        int configType = model.getConfigType();
//        不是试题报告进来时，把配置类型2转换成1
        this.configType = isQuestion ? configType : configType == 2 ? 1 : configType;
        updateTabStyles();
        updateTipText();
    }

    @Override
    public void showRestoreError(String message) {
        dismissProgressDialog();
        showToast(message);
    }

    @Override
    public void showLoadError(String message) {
        // The retry action shows loading and reloads with the current modelType and ids.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadScoreIntervalGroup(taskId, modelType, (int) totalScore, questionId);
            }
        });
    }

    @Override
    public void showGroupCount(int scoreConfig) {
        // Fills the width field shown for configType 1.
        mEtValue.setText(String.valueOf(scoreConfig));
    }

    @Override
    public void showSavedGroup(ScoreIntervalGroupEntity model) {
        // Refreshes tabs and tips with the current configType, then replaces both lists. Each
        // setter adds a trailing add-button entry to the list it is given.
        hideLoading();
        updateTabStyles();
        updateTipText();
        setSectionData(model.getScoreSections());
        if (isQuestion) {
            setRangeData(model.getScoreNumSections());
        }
    }

    @Override
    public View getStatusTargetView() {
        return mLlContent;
    }

    @Override
    public void showSaveError(String error) {
        dismissProgressDialog();
        showToast(error);
    }

    @Override
    public void showRestoreSuccess(String error) {
        dismissProgressDialog();
        // Shows the common success text while the fragment is attached and falls back to the
        // passed message otherwise.
        showToast(isAdded() ? getString(R.string.common_setting_suc) : error);
        // With a question id the event carries the ids plus the current modelType and configType;
        // without one the boolean form of the event is posted. The activity is closed in both
        // branches.
        if (questionId > 0) {
            ClientHolder.getClient().post(new ExerciseQuestionInfo(exerciseId, questionId, modelType, configType));
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        } else {
            ClientHolder.getClient().post(new ExerciseQuestionInfo(true));
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        }
    }

    @Override
    public void showSaveSuccess(String error) {
        dismissProgressDialog();
        showToast(isAdded() ? getString(R.string.common_setting_suc) : error);
        // Same event posting and finish as showRestoreSuccess.
        if (questionId > 0) {
            // The configType posted is the tab active when save was pressed.
            ClientHolder.getClient().post(new ExerciseQuestionInfo(exerciseId, questionId, modelType, configType));
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        } else {
            ClientHolder.getClient().post(new ExerciseQuestionInfo(true));
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        }
    }

    @Override
    public void onItemChanged(int position) {
        Float lastEndNum = rangeList.get(position).getEnd();
        int size = rangeList.size();
        for (int i = position + 1; i < size; i++) {
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity = rangeList.get(i);
            if (entity.isAdd()) {
                rangeAdapter.notifyItemChanged(i);
            } else {
                if (lastEndNum != null) {
                    entity.setStart(lastEndNum);
                } else {
                    entity.setStart(null);
                }
                rangeAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onRateItemChanged(int position) {
        Float lastEndNum = sectionList.get(position).getEnd();
        int size = sectionList.size();
        for (int i = position + 1; i < size; i++) {
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity = sectionList.get(i);
            if (entity.isAdd()) {
                sectionAdapter.notifyItemChanged(i);
            } else {
                if (lastEndNum != null) {
                    entity.setStart(lastEndNum);
                } else {
                    entity.setStart(null);
                }
                sectionAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void initView() {
        // Must run first because it reads taskId, questionId and totalScore from the arguments,
        // and the load request below uses them.
        initArgsAndAdapters();
        if (presenter == null) {
            presenter = new ScoreIntervalGroupPresenter();
            presenter.attachView(this);
        }
        showLoading();
        // Loading starts here. Its result arrives through showSavedGroup or showLoadError.
        presenter.loadScoreIntervalGroup(taskId, modelType, (int) totalScore, questionId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guards against a second presenter when initView has already created and attached one.
        if (presenter == null) {
            presenter = new ScoreIntervalGroupPresenter();
            presenter.attachView(this);
        }
    }

    /**
     * 根据设置方式检查校验数据
     */
    private boolean validateInput() {
        // An unknown configType returns false, so doSaveAction stops without saving.
        switch (configType) {
//            整数分数段
            case 1:
                return validateAverageSection();
//            使用百分比
            case 0:
                return validateRateSections();
//                自定义全员分数区间人数
            case 2:
                return validateRangeSections();
        }
        return false;
    }

    /**
     * 设置整数分数段，校验数据输入
     */
    private boolean validateAverageSection() {
        // Rejects an empty field with a tip. The width must not exceed the total score: with
        // totalScore 100, input 120 fails and 100 passes; with totalScore 99.5, input 100 fails
        // because the int is compared against the double.
        String input = mEtValue.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            showToastRes(R.string.text_input_avg_segment_tip);
            return false;
        }
//当总分为0时不检查输入分数是否正确
        if (totalScore != 0 && !TextUtils.isEmpty(input) && Integer.parseInt(input) > totalScore) {
            showToast(getString(R.string.text_input_score_less_than_tip, CommonUtils.formatOneDecimal(totalScore)));
            return false;
        }
        return true;
    }

    /**
     * 自定义分数率 校验
     */
    private boolean validateRateSections() {
        // Works only on real sections; the add-button entries are filtered out first, so a list
        // holding just the placeholder counts as empty.
        List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> temp = sectionAdapter.getData();
        List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> sections = new ArrayList<>();
        for (ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity : temp) {
            if (!entity.isAdd()) {
                sections.add(entity);
            }
        }
        int size = sections.size();
        if (size == 0) {
            showToastRes(R.string.text_input_number);
            return false;
        }
        // A single section needs both ends, an end above its start and an end of at most 1; for
        // example 0–0.6 passes and 0.6–0.5 fails.
        if (size == 1) {
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity = sections.get(0);
            Float start = entity.getStart();
            Float end = entity.getEnd();
            if (start == null || end == null) {
                showToastRes(R.string.text_input_custom_segment_tip);
                return false;
            }
            if (end <= start) {
                showToastRes(R.string.text_input_custom_segment_big_tip);
                return false;
            }
            if (end > 1f) {
                showToast(getString(R.string.text_input_custom_rate_less_than_tip));
                return false;
            }
            return true;
        }
        // Each neighbouring pair is checked for missing values, for an end that does not exceed
        // its start, and for the later end passing 1. The first failing pair shows its tip and
        // stops. Example: [0–0.6],[0.6–1.2] fails on the 1.2.
        for (int i = 0; i < size - 1; i++) {
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity preEntity = sections.get(i);
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity nextEntity = sections.get(i + 1);
            Float preStart = preEntity.getStart();
            Float preEnd = preEntity.getEnd();
            Float nextStart = nextEntity.getStart();
            Float nextEnd = nextEntity.getEnd();
            if (preStart == null || preEnd == null || nextStart == null || nextEnd == null) {
                showToastRes(R.string.text_input_custom_segment_tip);
                return false;
            }
            if (preEnd <= preStart || nextEnd <= nextStart) {
                showToastRes(R.string.text_input_custom_segment_big_tip);
                return false;
            }
            if (nextEnd > 1f) {
                showToast(getString(R.string.text_input_custom_rate_less_than_tip));
                return false;
            }
        }
        return true;
    }

    /**
     * 自定义分数区间人数 校验
     */
    private boolean validateRangeSections() {
        // Same checks as the rate validator, but ends are capped by totalScore instead of 1: with
        // totalScore 100, a section ending at 101 fails.
        List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> temp = rangeAdapter.getData();
        List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> sections = new ArrayList<>();
        for (ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity : temp) {
            if (!entity.isAdd()) {
                sections.add(entity);
            }
        }
        int size = sections.size();
        if (size == 0) {
            showToastRes(R.string.text_input_number);
            return false;
        }
        if (size == 1) {
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity = sections.get(0);
            Float start = entity.getStart();
            Float end = entity.getEnd();
            if (start == null || end == null) {
                showToastRes(R.string.text_input_custom_segment_tip);
                return false;
            }
            if (end <= start) {
                showToastRes(R.string.text_input_custom_segment_big_tip);
                return false;
            }
            if (end > totalScore) {
                showToast(getString(R.string.text_input_custom_rate_less_range_tip, CommonUtils.formatOneDecimal(totalScore)));
                return false;
            }
            return true;
        }
        for (int i = 0; i < size - 1; i++) {
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity preEntity = sections.get(i);
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity nextEntity = sections.get(i + 1);
            Float preStart = preEntity.getStart();
            Float preEnd = preEntity.getEnd();
            Float nextStart = nextEntity.getStart();
            Float nextEnd = nextEntity.getEnd();
            if (preStart == null || preEnd == null || nextStart == null || nextEnd == null) {
                showToastRes(R.string.text_input_custom_segment_tip);
                return false;
            }
            if (preEnd <= preStart || nextEnd <= nextStart) {
                showToastRes(R.string.text_input_custom_segment_big_tip);
                return false;
            }
            if (nextEnd > totalScore) {
                showToast(getString(R.string.text_input_custom_rate_less_range_tip, CommonUtils.formatOneDecimal(totalScore)));
                return false;
            }
        }
        return true;
    }

    /**
     * 构建自定义分数段参数
     */
    private List<SaveScoreIntervalGroupParam.ScoreSectionInfo> buildSectionParams(List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> rankGroupSections) {
        // Copies start and end of each real entry in list order and skips the add-button entry.
        // doSaveAction validates first, so the values copied are non-null.
        List<SaveScoreIntervalGroupParam.ScoreSectionInfo> sections = new ArrayList<>();
        for (ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity : rankGroupSections) {
//            除去添加按钮的那一项，其它一项都组装成对象
            if (!entity.isAdd()) {
                SaveScoreIntervalGroupParam.ScoreSectionInfo sectionInfo = new SaveScoreIntervalGroupParam.ScoreSectionInfo();
                sectionInfo.setStart(entity.getStart());
                sectionInfo.setEnd(entity.getEnd());
                sections.add(sectionInfo);
            }
        }
        return sections;
    }

    /**
     * 初始化参数和Adapter
     */
    private void initArgsAndAdapters() {
        // Without arguments nothing is read and no adapter is built.
        if (getArguments() == null) {
            return;
        }
        sectionList = new ArrayList<>();
        configPlatform = getArguments().getInt(KEY_CONFIG_PLATFORM, 0);
        taskId = getArguments().getLong(KEY_TASK_ID, 0);
        exerciseId = getArguments().getLong(KEY_EXERCISE_ID, 0);
        questionId = getArguments().getLong(KEY_QUESTION_ID, 0);
        totalScore = getArguments().getDouble(KEY_TOTAL_SCORE, 0);
        isQuestion = getArguments().getBoolean(KEY_IS_QUESTION, false);

        mRecyclerView.setHasFixedSize(true);
        // Two columns in landscape and one in portrait, through setLayoutManager.
        setLayoutManager(mRecyclerView, 2);
        sectionAdapter = new CustomScoreIntervalGroupAdapter(null);
        sectionAdapter.setChangeListener(this);
        mRecyclerView.setAdapter(sectionAdapter);
        // Delete and add buttons go to removeSection and addSection. These pick the list by
        // configType, and the recycler visible in configType 0 is this one, so clicks reach the
        // list they came from.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        removeSection(position);
                        break;
                    case R.id.btn_add:
                        addSection(position);
                        break;
                }
            }
        });
        // In question mode the checkbox is hidden and the range tab and list are enabled. The
        // range list uses three columns in landscape and two in portrait, and its adapter gets the
        // total score cast to int.
        if (isQuestion) {
            mCheckBox.setVisibility(View.GONE);
            mTvUseScoreRange.setVisibility(View.VISIBLE);
            mRecyclerViewScoreRange.setHasFixedSize(true);
            setLayoutManager(mRecyclerViewScoreRange, 3);
            rangeAdapter = new CustomScoreRangeAdapter(null, (int) totalScore);
            rangeAdapter.setChangeListener(this);
            mRecyclerViewScoreRange.setAdapter(rangeAdapter);
            mRecyclerViewScoreRange.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.btn_delete:
                            removeSection(position);
                            break;
                        case R.id.btn_add:
                            addSection(position);
                            break;
                    }
                }
            });
        } else {
            mCheckBox.setVisibility(View.VISIBLE);
            mTvUseScoreRange.setVisibility(View.GONE);
        }
    }

    /**
     * 保存当前状态下的数据
     */
    private void doSaveAction() {
        if (!validateInput()) {
            return;
        }
        // Dismissed by showSaveSuccess or showSaveError.
        showProgressDialog();
        List<SaveScoreIntervalGroupParam.ScoreSectionInfo> sectionParam = null;
        List<SaveScoreIntervalGroupParam.ScoreSectionInfo> rangeParam = null;
        if (mCheckBox.isChecked()) {
            checkType = 0;
        } else {
            checkType = 1;
        }
        // validateAverageSection has already parsed this same text, so it is non-empty here. Only
        // the active mode's data is sent: type 1 sends the width with both lists null, type 0
        // sends rate sections and type 2 sends ranges, with the width 0 in both list modes.
        if (configType == 1) {
            String value = mEtValue.getText().toString().trim();
            scoreValue = Integer.parseInt(value);
        } else if (configType == 0) {
            scoreValue = 0;
            sectionParam = buildSectionParams(sectionAdapter.getData());
        } else if (configType == 2) {
            scoreValue = 0;
            rangeParam = buildSectionParams(rangeAdapter.getData());
        }
        presenter.saveScoreIntervalGroups(modelType, taskId, configType, questionId, checkType, scoreValue, sectionParam, rangeParam);
    }

    /**
     * 切换配置Tips。
     */
    private void updateTipText() {
        // Any value other than 0, 1 or 2 clears and hides the tip.
        switch (configType) {
            case 0:
                mTvTips.setText(R.string.text_rate_interval_setting_tips);
                mTvTips.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvTips.setText(R.string.text_score_interval_setting_tips);
                mTvTips.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvTips.setText(R.string.text_rate_range_interval_setting_tips);
                mTvTips.setVisibility(View.VISIBLE);
                break;
            default:
                mTvTips.setText("");
                mTvTips.setVisibility(View.GONE);
        }

    }

    /**
     * 切换配置Tab时的样式更新。
     */
    private void updateTabStyles() {
        // Marks the selected tab with blue text and a blue dot, grays the other two, and shows
        // only that mode's panel: the width panel for 1, the rate list for 0, the range list for
        // 2.
        if (configType == 1) {
            mTvFixScoreSectionSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
            mTvFixScoreSectionSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_blue, 0, 0, 0);
            mTvUseScoreRateSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            mTvUseScoreRateSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);
            mTvUseScoreRange.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            mTvUseScoreRange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);
            mLlContainer.setVisibility(View.VISIBLE);
            mRecyclerViewScoreRange.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else if (configType == 0) {
            mTvUseScoreRateSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
            mTvUseScoreRateSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_blue, 0, 0, 0);
            mTvFixScoreSectionSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            mTvFixScoreSectionSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);
            mTvUseScoreRange.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            mTvUseScoreRange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);
            mLlContainer.setVisibility(View.GONE);
            mRecyclerViewScoreRange.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else if (configType == 2) {
            mTvUseScoreRange.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
            mTvUseScoreRange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_blue, 0, 0, 0);
            mTvUseScoreRateSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            mTvUseScoreRateSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);
            mTvFixScoreSectionSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            mTvFixScoreSectionSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);
            mLlContainer.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerViewScoreRange.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Integer mode has no list, so it returns. position is the index of the clicked add-button
     * entry.
     */
    private void addSection(int position) {
        List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> currentList = null;
        if (configType == 0) {
            currentList = sectionList;
        } else if (configType == 2) {
            currentList = rangeList;
        } else {
            return;
        }
        ScoreIntervalGroupEntity.ScoreSectionInfoEntity sectionInfo = new ScoreIntervalGroupEntity.ScoreSectionInfoEntity();
        // When the entry before is a real section, the new one starts at its end. A rate section
        // then spans 0.1; a range spans 1 but is capped at totalScore. Example: previous end 50
        // gives 50–51; previous end 99 with totalScore 99.5 gives 99–99.5. If the previous end is
        // null the defaults 0–0.6 or 0–1 are used; if the previous entry is an add-button entry,
        // no start or end is set.
        if (position > 0) {
//            取上一个分数段的末尾数作为新增的开始数据
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity preEntity = currentList.get(position - 1);
            if (!preEntity.isAdd()) {
                Float end = preEntity.getEnd();
                if (end != null) {
                    sectionInfo.setStart(end);
                    if (configType == 0) {
                        sectionInfo.setEnd(end + 0.1f);
                    } else {
                        double tempEnd = end + 1f;
                        sectionInfo.setEnd(tempEnd > totalScore ? (float) totalScore : end + 1f);
                    }
                } else {
                    sectionInfo.setStart(0f);
                    sectionInfo.setEnd(configType == 0 ? 0.6f : 1f);
                }
            }
        } else {
            sectionInfo.setStart(0f);
            sectionInfo.setEnd(configType == 0 ? 0.6f : 1f);
        }
//        插入位置为点击的索引的上一个(也就是两个相邻之间)，这样子插入之后的一项就是新增一项
        currentList.add(position, sectionInfo);
        // The whole list is refreshed because the insertion shifts every later index.
        if (configType == 0) {
            sectionAdapter.notifyDataSetChanged();
        } else if (configType == 2) {
            rangeAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Removes the entry and, unless it was the last index, links its neighbours. The first real
     * entry at or after position takes the end of the last real entry before it. Example:
     * [0–10],[10–20],[20–30],add with index 1 removed gives [0–10],[10–30],add. Afterwards the
     * first real entry with a null start gets 0.
     */
    private void removeSection(int position) {
        List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> currentList = null;
        if (configType == 0) {
            currentList = sectionList;
        } else if (configType == 2) {
            currentList = rangeList;
        } else {
            return;
        }
        currentList.remove(position);
        int size = currentList.size();
//        不是删除最后一条
        if (position != size) {
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity nextEntity = null;
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity previousEntity = null;
            for (int i = position; i < size; i++) {
                ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity = currentList.get(i);
                if (!entity.isAdd()) {
                    nextEntity = currentList.get(i);
                    break;
                }
            }
            for (int i = position - 1; i >= 0; i--) {
                ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity = currentList.get(i);
                if (!entity.isAdd()) {
                    previousEntity = currentList.get(i);
                    break;
                }
            }
            if (nextEntity != null && previousEntity != null) {
                nextEntity.setStart(previousEntity.getEnd());
            }
            for (int i = 0; i < size; i++) {
                ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity = currentList.get(i);
                if (!entity.isAdd()) {
                    if (entity.getStart() == null) {
                        entity.setStart(0f);
                        break;
                    }
                }
            }
        }
        if (configType == 0) {
            sectionAdapter.notifyDataSetChanged();
        } else if (configType == 2) {
            rangeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the model's own list so the adapter and this fragment share it, and adds the
     * add-button entry to it; null becomes a list holding only that entry.
     */
    private void setSectionData(List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> scoreSections) {
        if (scoreSections == null) {
            sectionList = new ArrayList<>();
        } else {
            sectionList = scoreSections;
        }
        ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity = new ScoreIntervalGroupEntity.ScoreSectionInfoEntity();
        entity.setAdd(true);
        sectionList.add(entity);
        sectionAdapter.setNewData(sectionList);
    }

    /**
     * Same as setSectionData for the range list; called only in question mode, where rangeAdapter
     * exists.
     */
    private void setRangeData(List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> scoreSections) {
        if (scoreSections == null) {
            rangeList = new ArrayList<>();
        } else {
            rangeList = scoreSections;
        }
        ScoreIntervalGroupEntity.ScoreSectionInfoEntity entity = new ScoreIntervalGroupEntity.ScoreSectionInfoEntity();
        entity.setAdd(true);
        rangeList.add(entity);
        rangeAdapter.setNewData(rangeList);

    }

    /**
     * Returns early when no activity is attached or the main recycler is not bound. Landscape uses
     * count columns; portrait uses one fewer, except that 1 stays 1, so 3 becomes 2 and 2 becomes
     * 1.
     */
    private void setLayoutManager(RecyclerView recyclerView, int count) {
        if (getBaseActivity() == null || mRecyclerView == null) {
            return;
        }
        if (ScreenUtils.isLandscape(getBaseActivity())) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL));
        } else {
            count = count == 1 ? 1 : count - 1;
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL));
        }
    }
}
