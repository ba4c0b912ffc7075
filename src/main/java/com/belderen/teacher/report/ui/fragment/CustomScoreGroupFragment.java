/*
 * Lets a teacher set the score bands of one subject and saves them through a presenter, either as
 * one even band width per task or as hand-edited start and end scores per task; platform 1 allows
 * only the hand-edited form. initView reads the arguments and the subject's tasks from
 * ReportDataStore, then asks the presenter for the current bands. onSectionsLoaded fills both the
 * per-task width inputs and a flattened list of header, band and add rows shown by
 * CustomScoreGroupAdapter. Edits to that list go through addSection, removeSection and
 * onPositionChanged, which keep each band's start tied to the previous band's end within one task.
 * On save, the inputs of the active mode are checked, turned into SaveScoreGroupParam sections and
 * sent; success posts an event on the event bus and finishes the host activity when there is one.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.homework.contract.HomeworkScoreGroupContract;
import com.belderen.teacher.mvp.event.GlobalConfigEvent;
import com.belderen.teacher.mvp.event.ScoreDistributionRefreshEvent;
import com.belderen.teacher.homework.presenter.HomeworkScoreGroupPresenterImpl;
import com.belderen.teacher.report.datasource.ReportDataStore;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;
import com.belderen.teacher.report.entity.ScoreGroupEntity;
import com.belderen.teacher.report.entity.ScoreGroupSection;
import com.belderen.teacher.report.request.SaveScoreGroupParam;
import com.belderen.teacher.report.request.ScoreGroupParam;
import com.belderen.teacher.report.ui.adapter.CustomScoreGroupAdapter;
import com.belderen.teacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the adapter's change listener, which initData registers on
 * the adapter.
 */
public class CustomScoreGroupFragment extends BaseFragment implements HomeworkScoreGroupContract.View2,
        CustomScoreGroupAdapter.ScoreGroupChangeListener {
    private static final String EXAM_NO_KEY = "examNo";
    private static final String CONFIG_PLATFORM_KEY = "configPlatform";
    private static final String POSITION_KEY = "position";
    private static final String SUBJECT_ID_KEY = "subjectId";
    @BindView(R.id.tv_avg_setting)
    TextView mTvAvgSetting;
    @BindView(R.id.tv_custom_setting)
    TextView mTvCustomSetting;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.ll_title_container)
    LinearLayout mLlTitleContainer;
    @BindView(R.id.tv_async)
    TextView mTvAsync;

    private CustomScoreGroupAdapter scoreGroupAdapter;
    private HomeworkScoreGroupContract.Presenter presenter;
    /**
     * Flattened rows for the list: for each task one header, its band rows, then one trailing add
     * row (see buildSectionList). Replaced in onSectionsLoaded and handed to the adapter, so click
     * positions index straight into it.
     */
    private List<ScoreGroupSection> sections;
    /**
     * Task entities as loaded; buildAvgScoreSections reads entry i for the i-th width input, so
     * their order must match avgEditTexts.
     */
    private List<ScoreGroupEntity.ScoreSectionEntity> scoreSectionEntities;
    /**
     * One width input per task, added in onSectionsLoaded in the same order as the loaded task
     * entities; stays empty unless configPlatform is 2.
     */
    private List<EditText> avgEditTexts;
    private long examId;
    private String examNo;
    private long schoolId;
    /**
     * 0 means even-width bands from avgEditTexts, 1 means hand-edited bands from the list. Starts
     * at 0 and is forced to 1 when configPlatform is 1.
     */
    private int segmentMode;
    private int subjectIndex;
    /**
     * 1 hides the mode tabs, saves only custom bands and posts ScoreDistributionRefreshEvent on
     * success; 2 offers both modes; any other value saves custom bands and posts
     * GlobalConfigEvent.
     */
    private int configPlatform;
    private int subjectId;
    /**
     * Full score of the subject's first task in ReportDataStore, or 0 when there is none; caps
     * band end scores and widths, and is passed to the adapter.
     */
    private int totalScore;

    /**
     * Packs the arguments that initData reads back; position is the subject's index into
     * ReportDataStore's subject list, not a list row.
     */
    public static CustomScoreGroupFragment newInstance(int position, String examNo, int configPlatform, int subjectId) {
        CustomScoreGroupFragment groupFragment = new CustomScoreGroupFragment();
        Bundle args = new Bundle();
        args.putString(EXAM_NO_KEY, examNo);
        args.putInt(CONFIG_PLATFORM_KEY, configPlatform);
        args.putInt(POSITION_KEY, position);
        args.putInt(SUBJECT_ID_KEY, subjectId);
        groupFragment.setArguments(args);
        return groupFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the fragment stays subscribed for its
        // whole lifetime, not only while its view exists.
        EventBusHelper.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_score_group, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter created in initView or onActivityCreated and drops it, so a later
        // initView builds a fresh one.
        if (presenter != null) {
            presenter.detach();
        }
        presenter = null;
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * Sets up data and the list, makes sure a presenter exists, then starts the load. initData
     * must run first, because the load uses the ids, arguments and subject index it reads.
     */
    @Override
    public void initView() {
        initData();

        // Same guard as in onActivityCreated: whichever runs first creates and attaches the
        // presenter, and the other keeps it.
        if (presenter == null) {
            presenter = new HomeworkScoreGroupPresenterImpl();
            presenter.attachView(this);
        }
        showLoading();
        List<ScoreGroupParam.TaskScore> taskScores = buildTaskScores();
        presenter.loadScoreSections(examId, schoolId, examNo, configPlatform, subjectId, taskScores);
    }

    /**
     * Resets the lists, reads the arguments and the subject's total score, and wires the list. It
     * touches bound views such as mLlTitleContainer, so it must run after the view is bound.
     */
    private void initData() {
        sections = new ArrayList<>();
        scoreSectionEntities = new ArrayList<>();
        avgEditTexts = new ArrayList<>();
        examId = UserSession.getInstance().getTeacherId();
        schoolId = UserSession.getInstance().getSchoolId();
        examNo = getArguments().getString(EXAM_NO_KEY);
        configPlatform = getArguments().getInt(CONFIG_PLATFORM_KEY, 0);
        subjectIndex = getArguments().getInt(POSITION_KEY, 0);
        subjectId = getArguments().getInt(SUBJECT_ID_KEY, 0);
        // The subject index may lie beyond the stored list, or the subject may have no tasks;
        // totalScore then keeps 0 on a fresh fragment. Only the first task's total is read, and it
        // stands for every task.
        if (ReportDataStore.getInstance().getSubjectScoreNumList().size() > subjectIndex) {
            List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity>
                    taskInfos = ReportDataStore.getInstance().getSubjectScoreNumList().get(subjectIndex).getTaskInfos();
            if (taskInfos != null && taskInfos.size() > 0) {
                totalScore = taskInfos.get(0).getTotalScore();
            }
        }

        // Platform 1 has only custom bands, so the tabs are hidden and the mode is fixed to 1
        // before any data arrives.
        if (configPlatform == 1) {
            mLlTitleContainer.setVisibility(View.GONE);
            segmentMode = 1;
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with no data; onSectionsLoaded hands it the section list.
        scoreGroupAdapter = new CustomScoreGroupAdapter(R.layout.item_custom_score_group,
                R.layout.item_rank_group_section_header, null);
        scoreGroupAdapter.setChangeListener(this);
        mRecyclerView.setAdapter(scoreGroupAdapter);

        // Child clicks carry the adapter position, which equals the index in sections once the
        // list is loaded, so the same index serves removal and insertion.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.btn_delete:
                        // 删除项
                        removeSection(position);
                        break;
                    case R.id.btn_add:
                        addSection(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new HomeworkScoreGroupPresenterImpl();
            presenter.attachView(this);
        }
    }

    @Override
    public void setPresenter(HomeworkScoreGroupContract.Presenter presenter) {

    }

    @Override
    public void onSaveFailed(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    /**
     * The retry rebuilds task scores from ReportDataStore and repeats the load made in initView.
     */
    @Override
    public void onLoadErrorWithRetry(String message) {
        showErrorLayout(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                List<ScoreGroupParam.TaskScore> taskScores = buildTaskScores();
                presenter.loadScoreSections(examId, schoolId, examNo, configPlatform,
                        subjectId, taskScores);
            }
        });
    }

    /**
     * Tabs only switch the mode and the visible editor; nothing is saved until btn_save. Saving
     * shows a progress dialog that onSaveSuccess or onSaveFailed dismisses.
     */
    @OnClick({R.id.tv_avg_setting, R.id.tv_custom_setting, R.id.btn_save})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_avg_setting:
                segmentMode = 0;
                updateSettingTabs();
                break;
            case R.id.tv_custom_setting:
                segmentMode = 1;
                updateSettingTabs();
                break;
            case R.id.btn_save:
                if (isInputValid()) {
                    showProgressDialog();
                    List<SaveScoreGroupParam.ScoreSection> scoreSections = buildScoreSections();
                    presenter.saveScoreSections(examId, schoolId, examNo, configPlatform, segmentMode, subjectId, scoreSections);
                }
                break;
        }
    }

    /**
     * Validates the editor of the current mode; any mode other than 0 or 1 blocks saving.
     */
    private boolean isInputValid() {
        if (segmentMode == 0) {
            return isAvgInputValid();
        } else if (segmentMode == 1) {
            return isCustomInputValid();
        } else {
            return false;
        }
    }

    /**
     * Checks every width input in order and stops at the first bad one, showing one toast. A width
     * must be present, at least the minimum and no more than totalScore. Example: with subjectId 3
     * and totalScore 100, '4' fails the minimum, '120' fails the cap and '25' passes.
     */
    private boolean isAvgInputValid() {
        boolean isValid = true;
        for (EditText avgEditText : avgEditTexts) {
            String scoreText = avgEditText.getText().toString().trim();
            // A positive subject id needs widths of at least 5; an id of 0 or below needs at least
            // 50.
            int tipScore = subjectId > 0 ? 5 : 50;
            if (TextUtils.isEmpty(scoreText)) {
                showToastRes(R.string.text_input_avg_segment_tip);
                isValid = false;
                break;
            } else if (!TextUtils.isEmpty(scoreText) && Integer.parseInt(scoreText) < tipScore) {
                if (subjectId > 0) {
                    showToastRes(R.string.text_input_greater_than_five_tip);
                } else {
                    showToastRes(R.string.text_input_greater_than_fifty_tip);
                }
                isValid = false;
                break;
            } else if (!TextUtils.isEmpty(scoreText) && Integer.parseInt(scoreText) > totalScore) {
                showToast(getString(R.string.text_input_less_than_tip, totalScore));
                isValid = false;
                break;
            }
        }
        return isValid;
    }

    /**
     * Gathers the band rows of all tasks into one list, skipping headers and add rows, so a pair
     * in the loop below can span two tasks.
     */
    private boolean isCustomInputValid() {
        boolean isValid = true;
        List<ScoreGroupSection> data = scoreGroupAdapter.getData();
        List<ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity> sectionInfoEntities = new ArrayList<>();
        for (ScoreGroupSection datum : data) {
            if (!datum.isHeader) {
                ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity infoEntity = datum.t;
                if (!infoEntity.isAdd()) {
                    sectionInfoEntities.add(infoEntity);
                }
            }
        }

        // With no band at all there is nothing to save. A single band needs both scores, an end
        // above its start and, when totalScore is known, an end within it.
        int size = sectionInfoEntities.size();

        if (size == 0) {
            showToastRes(R.string.text_input_number);
            isValid = false;
        } else if (size == 1) {
            ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity scoreSectionInfo = sectionInfoEntities.get(0);
            Integer startScore = scoreSectionInfo.getStartScore();
            Integer endScore = scoreSectionInfo.getEndScore();
            if (startScore == null || endScore == null) {
                showToastRes(R.string.text_input_custom_segment_tip);
                isValid = false;
            } else if (endScore <= startScore) {
                showToastRes(R.string.text_input_custom_segment_big_tip);
                isValid = false;
            } else if (totalScore != 0 && endScore > totalScore) {
                showToast(getString(R.string.text_input_custom_less_than_tip, totalScore));
                isValid = false;
            }
        } else { // 大于1个的情况
            // Compares neighbours (0,1), (1,2) up to (size-2,size-1); i advances inside the body,
            // so the second band of each pair becomes the first of the next. Each pair needs all
            // four scores and each end above its start, and the second band's end is held to
            // totalScore. Example: 0-20, 20-60, 60-120 with total 100 fails at pair (1,2) because
            // 120 > 100.
            for (int i = 0; i < size - 1; ) {
                ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity scoreSectionInfo0 = sectionInfoEntities.get(i);
                i++;
                ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity scoreSectionInfo1 = sectionInfoEntities.get(i);
                Integer startScore0 = scoreSectionInfo0.getStartScore();
                Integer endScore0 = scoreSectionInfo0.getEndScore();
                Integer startScore1 = scoreSectionInfo1.getStartScore();
                Integer endScore1 = scoreSectionInfo1.getEndScore();
                if (startScore0 == null || endScore0 == null ||
                        startScore1 == null || endScore1 == null) {
                    showToastRes(R.string.text_input_custom_segment_tip);
                    isValid = false;
                    break;
                } else if (endScore0 <= startScore0 || endScore1 <= startScore1) {
                    showToastRes(R.string.text_input_custom_segment_big_tip);
                    isValid = false;
                    break;
                } else if (totalScore != 0 && endScore1 > totalScore) {
                    showToast(getString(R.string.text_input_custom_less_than_tip, totalScore));
                    isValid = false;
                    break;
                }
            }
        }
        return isValid;
    }

    /**
     * Platform 2 builds from whichever editor is active; every other platform sends the list
     * bands. A mode outside 0 and 1 on platform 2 yields an empty list, but isInputValid stops
     * saving first.
     */
    private List<SaveScoreGroupParam.ScoreSection> buildScoreSections() {
        List<SaveScoreGroupParam.ScoreSection> scoreSectionList = new ArrayList<>();
        if (configPlatform == 2) {
            if (segmentMode == 0) {
                scoreSectionList = buildAvgScoreSections();
            } else if (segmentMode == 1) {
                scoreSectionList = buildCustomScoreSections();
            }
        } else {
            // 自定义
            scoreSectionList = buildCustomScoreSections();
        }
        return scoreSectionList;
    }

    /**
     * 重新构建保存数据
     *
     * @return
     */
    private List<SaveScoreGroupParam.ScoreSection> buildAvgScoreSections() {
        // Splits 0 to the first task's total into bands of the typed width, one ScoreSection per
        // task entity at the same index. Example: total 100 and width 30 give remainder 10 and
        // four bands 0-30, 30-60, 60-90, 90-100; width 25 gives four bands ending exactly at 100.
        // An empty input still adds a ScoreSection with nothing set.
        List<SaveScoreGroupParam.ScoreSection> scoreSectionList = new ArrayList<>();
        List<SaveScoreGroupParam.ScoreSection.ScoreSectionInfo> scoreSectionInfoList;
        int size = avgEditTexts.size();
        for (int i = 0; i < size; i++) {
            EditText editText = avgEditTexts.get(i);
            String scoreText = editText.getText().toString().trim();

            // Read again for each input from the same subject, so every task is split against the
            // first task's total.
            List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity>
                    taskInfos = ReportDataStore.getInstance().getSubjectScoreNumList().get(subjectIndex).getTaskInfos();

            int taskTotalScore = 0;
            if (taskInfos != null && taskInfos.size() > 0) {
                taskTotalScore = taskInfos.get(0).getTotalScore();
            }

            SaveScoreGroupParam.ScoreSection scoreSection = new SaveScoreGroupParam.ScoreSection();
            scoreSectionInfoList = new ArrayList<>();
            if (!TextUtils.isEmpty(scoreText)) {
                scoreSection.setId(scoreSectionEntities.get(i).getId());
                long taskId = scoreSectionEntities.get(i).getTaskId();
                // A non-positive task id is left unset rather than sent.
                if (taskId > 0) {
                    scoreSection.setTaskId(taskId);
                }
                scoreSection.setTaskName(scoreSectionEntities.get(i).getTaskName());
                // isAvgInputValid has already rejected widths below 5, so the divisor below is
                // never 0.
                int scoreDiff = Integer.parseInt(scoreText);
                int sectionSize;
                // A nonzero remainder adds one shorter band at the top.
                int yushu = taskTotalScore % scoreDiff;
                if (yushu == 0) {
                    sectionSize = taskTotalScore / scoreDiff;
                } else {
                    sectionSize = taskTotalScore / scoreDiff + 1;
                }

                for (int j = 0; j < sectionSize; j++) {
                    SaveScoreGroupParam.ScoreSection.ScoreSectionInfo saveScoreSectionInfo = new SaveScoreGroupParam.ScoreSection.ScoreSectionInfo();
                    saveScoreSectionInfo.setStartScore(j * scoreDiff);
                    // The last band of an uneven split is clipped to the total, e.g. 90-100 rather
                    // than 90-120.
                    if (j == sectionSize - 1 && yushu != 0) {
                        saveScoreSectionInfo.setEndScore(taskTotalScore);
                    } else {
                        saveScoreSectionInfo.setEndScore((j + 1) * scoreDiff);
                    }

                    scoreSectionInfoList.add(saveScoreSectionInfo);
                }
                scoreSection.setScoreSectionInfos(scoreSectionInfoList);
            }

            scoreSectionList.add(scoreSection);
        }
        return scoreSectionList;
    }

    /**
     * Walks the adapter rows in order: each header opens a new ScoreSection, and the band rows
     * after it, add rows skipped, go into that section's list. The list is attached to the section
     * before it is filled, so later additions land in the saved section. This relies on the rows
     * starting with a header, which buildSectionList ensures.
     */
    private List<SaveScoreGroupParam.ScoreSection> buildCustomScoreSections() {
        List<SaveScoreGroupParam.ScoreSection> scoreSectionList = new ArrayList<>();
        List<SaveScoreGroupParam.ScoreSection.ScoreSectionInfo> scoreSectionInfoList = new ArrayList<>();
        SaveScoreGroupParam.ScoreSection scoreSection;
        List<ScoreGroupSection> sectionEntities = scoreGroupAdapter.getData();
        for (ScoreGroupSection section : sectionEntities) {
            if (section.isHeader) {
                scoreSection = new SaveScoreGroupParam.ScoreSection();
                scoreSection.setId(section.getId());
                long taskId = section.getTaskId();
                if (taskId > 0) {
                    scoreSection.setTaskId(taskId);
                }
                scoreSection.setTaskName(section.header);
                scoreSectionInfoList = new ArrayList<>();
                scoreSection.setScoreSectionInfos(scoreSectionInfoList);
                scoreSectionList.add(scoreSection);
            } else {
                ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity sectionInfo = section.t;
                if (!sectionInfo.isAdd()) {
                    SaveScoreGroupParam.ScoreSection.ScoreSectionInfo saveSectionInfo =
                            new SaveScoreGroupParam.ScoreSection.ScoreSectionInfo();
                    saveSectionInfo.setStartScore(sectionInfo.getStartScore());
                    saveSectionInfo.setEndScore(sectionInfo.getEndScore());

                    scoreSectionInfoList.add(saveSectionInfo);
                }
            }
        }
        return scoreSectionList;
    }

    @Override
    public void onSaveSuccess(String msg) {
        dismissProgressDialog();
        // Uses the local success text while attached, since getString needs an attached context,
        // and falls back to the server message otherwise.
        showToast(isAdded() ? getString(R.string.common_setting_suc) : msg);
        // Platform 1 asks listeners to refresh the score distribution; the others signal a config
        // change. Both then finish the host activity if it is still there.
        if (configPlatform == 1) {
            EventBusHelper.getInstance().post(new ScoreDistributionRefreshEvent(true));
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        } else {
            EventBusHelper.getInstance().post(new GlobalConfigEvent());
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        }
    }

    /**
     * Copies the end score of the band at position to the start of the next band row in the same
     * task, or clears that start when the end is null. Example: rows 0-20 and 20-50, first end
     * changed to 30, give 30-50 for the second. Add rows met on the way are only redrawn.
     */
    @Override
    public void onPositionChanged(int position) {
        Integer lastEndScore = sections.get(position).t.getEndScore();
        // The loop starts one past position by pre-incrementing it, and stops at a header, so a
        // change never crosses into the next task.
        int size = sections.size();
        // 只在当前分组内向后查找
        for (int i = ++position; i < size && !sections.get(i).isHeader; i++) {
            ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity sectionInfo = sections.get(i).t;
            if (sectionInfo.isAdd()) {
                scoreGroupAdapter.notifyItemChanged(i);
            } else {
                if (lastEndScore != null) {
                    sectionInfo.setStartScore(lastEndScore);
                } else {
                    sectionInfo.setStartScore(null);
                }

                scoreGroupAdapter.notifyItemChanged(i);
                // 跳出循环
                break;
            }
        }
    }

    /**
     * 切换Tab
     */
    private void updateSettingTabs() {
        // Only the editor for the chosen mode is shown: the width inputs for 0, the band list for
        // 1.
        if (segmentMode == 0) {
            mTvAvgSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
            mTvAvgSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_blue, 0, 0, 0);

            mTvCustomSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            mTvCustomSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);

            mLlContainer.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else if (segmentMode == 1) {
            mTvCustomSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
            mTvCustomSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_blue, 0, 0, 0);

            mTvAvgSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            mTvAvgSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);

            mLlContainer.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除数据项
     *
     * @param position 位置
     */
    private void removeSection(int position) {
        // Deletes the row, then repairs the chain so the band now at position starts where the
        // previous band of its task ends, or at 0 when it has become the first. Example: 0-20,
        // 20-50, 50-80 with the middle removed become 0-20, 20-80.
        sections.remove(position);
        int size = sections.size();
        // When the removed row was the last item there is nothing after it to repair.
        if (position != size) { // 非末位删除
            ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity currentSectionInfo = null;

            // 向下查找需要更改的值
            for (int i = position; i < size; i++) {
                // The downward search stops at the next task's header, so only a band of the same
                // task is changed.
                if (sections.get(i).isHeader) {
                    break;
                }
                ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity sectionInfo = sections.get(i).t;
                if (!sectionInfo.isAdd()) {
                    currentSectionInfo = sectionInfo;
                    break;
                }
            }

            // 向上查找上一个值
            ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity lastSectionInfo = null;
            // Looks upward for the nearest real row in the same group, stopping at its header. The
            // loop stops before index 0, which buildSectionList always fills with a header.
            for (int i = position-1; i > 0 && !sections.get(i).isHeader; i--) {
                if (!sections.get(i).isHeader) {
                    ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity sectionInfo = sections.get(i).t;
                    if (!sectionInfo.isAdd()) {
                        lastSectionInfo = sectionInfo;
                        break;
                    }
                }
            }

            // With no band after the removed one nothing moves; a band with no earlier band in its
            // task becomes the first and starts at 0.
            if (currentSectionInfo != null && lastSectionInfo != null) {
                // 非第一个 current.start = last.end
                currentSectionInfo.setStartScore(lastSectionInfo.getEndScore());
            } else if (currentSectionInfo != null) {
                currentSectionInfo.setStartScore(0);
            }

            // 第一个起始分为空的项，重新设定起始0
            for (int i = 0; i < size; i++) {
                // Across all tasks, the first band still lacking a start is given 0; only one such
                // band is fixed per call.
                if (!sections.get(i).isHeader) {
                    ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity sectionInfo = sections.get(i).t;
                    if (!sectionInfo.isAdd() && sectionInfo.getStartScore() == null) {
                        sectionInfo.setStartScore(0);
                        break;
                    }
                }
            }
        }
        // Rows shifted after the removal, so the whole list is redrawn rather than one item.
        scoreGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Inserts a new band at position, the clicked add row, pushing the add row down. It starts at
     * the end of the nearest earlier band of the same task and is one point wide; with no earlier
     * band, or one without an end, it is 0-1. Example: previous band 60-80 gives a new row 80-81.
     */
    private void addSection(int position) {
        ScoreGroupSection section;
        ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity sectionInfo = new ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity();
        if (position > 0) {
            // Add rows are passed over; the first header or real band reached decides the start,
            // and index 0 is always a header, so the loop always ends in a break.
            for (int i = position - 1; i >= 0; i--) {
                if (sections.get(i).isHeader) {
                    sectionInfo.setStartScore(0);
                    sectionInfo.setEndScore(1);
                    break;
                } else {
                    ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity lastSectionInfo = sections.get(i).t;
                    if (!lastSectionInfo.isAdd()) {
                        Integer endScore = lastSectionInfo.getEndScore();
                        if (endScore != null) {
                            sectionInfo.setStartScore(endScore);
                            sectionInfo.setEndScore(endScore + 1);
                        } else {
                            sectionInfo.setStartScore(0);
                            sectionInfo.setEndScore(1);
                        }
                        break;
                    }
                }
            }
            section = new ScoreGroupSection(sectionInfo);
            sections.add(position, section);
        } else {
            // At position 0 nothing precedes the row, so the new band keeps the scores of a fresh
            // entity.
            section = new ScoreGroupSection(sectionInfo);
            sections.add(position, section);
        }
        scoreGroupAdapter.notifyDataSetChanged();
    }


    /**
     * Receives the loaded bands, one entity per task. On platform 2 it also shows the tabs for the
     * current mode and adds one width input per task, prefilled with the width of that task's
     * first band, e.g. 0-10 gives '10'; inputs are built only when the first task has a band. The
     * list rows are rebuilt on every platform.
     */
    @Override
    public void onSectionsLoaded(List<ScoreGroupEntity.ScoreSectionEntity> sectionEntities) {
        hideLoading();
        if (configPlatform == 2) {
            updateSettingTabs();
            if (sectionEntities.size() >= 1) {
                if (sectionEntities.get(0).getScoreSectionInfos().size() > 0) {
                    int size = sectionEntities.size();
                    for (int i = 0; i < size; i++) {
                        String taskName = sectionEntities.get(i).getTaskName();
                        List<ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity> infoEntities
                                = sectionEntities.get(i).getScoreSectionInfos();
                        // A task with no bands leaves its input empty instead of failing on
                        // get(0).
                        Integer endScore = infoEntities.isEmpty() ? null : infoEntities.get(0).getEndScore();
                        Integer startScore = infoEntities.isEmpty() ? null : infoEntities.get(0).getStartScore();
                        View avgScoreView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_custom_avg_score, null);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.bottomMargin = DensityUtils.dp2px(getBaseActivity(), 11);
                        avgScoreView.setLayoutParams(params);
                        TextView taskTextView = (TextView) avgScoreView.findViewById(R.id.tv_task);
                        taskTextView.setText(taskName);
                        EditText editText = (EditText) avgScoreView.findViewById(R.id.et_value);
                        if (endScore != null && startScore != null)
                            editText.setText(String.valueOf(endScore - startScore));
                        mLlContainer.addView(avgScoreView);
                        // Added in the same order as sectionEntities, keeping the index match that
                        // buildAvgScoreSections relies on.
                        avgEditTexts.add(editText);
                    }
                }
            }
        }

        this.scoreSectionEntities = sectionEntities;
        // sections is replaced by a new list and handed to the adapter, so later edits to sections
        // and the adapter's data refer to the same rows.
        sections = buildSectionList(sectionEntities);
        scoreGroupAdapter.setTotalScore(totalScore);
        scoreGroupAdapter.setNewData(sections);
    }

    /**
     * 分数段
     *
     * @param sectionEntities 分段
     * @return section
     */
    private List<ScoreGroupSection> buildSectionList(List<ScoreGroupEntity.ScoreSectionEntity> sectionEntities) {
        // Flattens the tasks into header, bands numbered from 1, then one add row. Example: two
        // tasks with 3 and 2 bands give 9 rows: H,1,2,3,+,H,1,2,+. The other list methods rely on
        // this shape: index 0 is a header and each task ends with an add row.
        List<ScoreGroupSection> sections = new ArrayList<>();
        for (ScoreGroupEntity.ScoreSectionEntity sectionEntity : sectionEntities) {
            Long id = sectionEntity.getId();
            long taskId = sectionEntity.getTaskId();
            String taskName = sectionEntity.getTaskName();
            sections.add(new ScoreGroupSection(true, id, taskName, taskId, false));
            List<ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity> scoreSectionInfos =
                    sectionEntity.getScoreSectionInfos();
            int i = 0;
            for (ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity scoreSectionInfo : scoreSectionInfos) {
                // Numbering restarts at 1 for each task and is written into the loaded entities
                // themselves.
                scoreSectionInfo.setIndex(++i);
                sections.add(new ScoreGroupSection(scoreSectionInfo));
            }
            // 设置新建状态
            ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity sectionInfoEntity =
                    new ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity();
            // The add row is an empty entity flagged as add; validation and saving skip it, and
            // clicking it inserts a band before it.
            sectionInfoEntity.setAdd(true);
            sections.add(new ScoreGroupSection(sectionInfoEntity));
        }
        return sections;
    }

    /**
     * Only platform 2 takes the new mode; platform 1 stays on custom. The tabs are not redrawn
     * here.
     */
    @Override
    public void onConfigTypeChanged(int configType) {
        if (configPlatform == 2) {
            segmentMode = configType;
        }
    }

    /**
     * Builds one TaskScore per task of the subject, with its name and total score, for the load
     * request.
     */
    @NonNull
    private List<ScoreGroupParam.TaskScore> buildTaskScores() {
        List<ScoreGroupParam.TaskScore> taskScores = new ArrayList<>();
        List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> subjects =
                ReportDataStore.getInstance().getSubjectScoreNumList();
        // A subject index missing from the store or a subject without tasks sends no task, as
        // initData then leaves totalScore at 0.
        if (subjects.size() <= subjectIndex || subjects.get(subjectIndex).getTaskInfos() == null) {
            return taskScores;
        }
        List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity> taskInfoEntities =
                subjects.get(subjectIndex).getTaskInfos();
        for (ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity taskInfoEntity : taskInfoEntities) {
            ScoreGroupParam.TaskScore taskScore = new ScoreGroupParam.TaskScore();
            long taskId = taskInfoEntity.getTaskId();
            // As when saving, a non-positive task id is left unset.
            if (taskId > 0) {
                taskScore.setTaskId(taskId);
            }
            taskScore.setTaskName(taskInfoEntity.getTaskName());
            taskScore.setTotalScore(taskInfoEntity.getTotalScore());
            taskScores.add(taskScore);
        }
        return taskScores;
    }

    @Override
    public View getRecyclerView() {
        return mRecyclerView;
    }
}
