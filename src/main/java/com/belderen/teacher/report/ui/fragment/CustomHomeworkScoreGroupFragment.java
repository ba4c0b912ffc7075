/*
 * Lets a teacher edit a homework's custom score bands. It reads the task, subject, total-score cap
 * and config platform and type from its arguments, asks the presenter to load the saved bands, and
 * shows them as a header, one row per band and a trailing add row. The add, delete and score-edit
 * callbacks change sectionList in place and keep each band's start chained to the previous band's
 * end. On save, the bands are checked for complete, increasing ranges and against the cap, then
 * sent to the presenter. On success the fragment posts a refresh event chosen by the config
 * platform and closes the host activity.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import com.belderen.teacher.mvp.contract.ScoreGroupContract;
import com.belderen.teacher.mvp.event.GlobalConfigEvent;
import com.belderen.teacher.mvp.event.ScoreDistributionRefreshEvent;
import com.belderen.teacher.mvp.presenter.ScoreGroupPresenter;
import com.belderen.teacher.report.entity.HomeworkScoreGroupEntity;
import com.belderen.teacher.report.entity.HomeworkScoreGroupSection;
import com.belderen.teacher.report.request.SaveHomeworkScoreGroupParam;
import com.belderen.teacher.report.ui.adapter.CustomHomeworkScoreGroupAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义成绩分布
 */
public class CustomHomeworkScoreGroupFragment extends BaseFragment implements ScoreGroupContract.View2,
        CustomHomeworkScoreGroupAdapter.OnScoreChangedListener {

    /**
     * Bundle keys written by newInstance and read back in initRecyclerView; both sides must use
     * the same constant.
     */
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_TASK_NAME = "taskName";
    private static final String KEY_SUBJECT_ID = "subjectId";
    // 总体分段最大分值
    private static final String KEY_TOTAL_SCORE = "totalScore";
    // 配置平台
    private static final String KEY_CONFIG_PLATFORM = "configPlatform";
    // 配置类型
    private static final String KEY_CONFIG_TYPE = "configType";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * teacherId and schoolId come from the current UserSession in initRecyclerView, not from the
     * arguments.
     */
    private long teacherId;

    private long schoolId;

    /**
     * The fragment builds this itself, because setPresenter does nothing; onDestroy detaches it
     * and then nulls it.
     */
    private ScoreGroupContract.Presenter presenter;

    private CustomHomeworkScoreGroupAdapter adapter;
    /**
     * Rows shown by the adapter: the header at index 0, then the band rows, then an add row.
     * Adapter positions are used directly as indices here, so the edit methods rely on this being
     * the list given to setNewData.
     */
    private List<HomeworkScoreGroupSection> sectionList;
    // 作业id
    private long taskId;
    // 作业名称
    private String taskName;
    // 科目id
    private int subjectId;
    // 总分
    private int totalScore;
    // 配置平台
    private int configPlatform;
    // 配置时的类型
    private int configType;

    /**
     * Stores every value in the arguments bundle so the fragment can be recreated; the fields
     * themselves are filled only when initRecyclerView reads the bundle back.
     */
    public static CustomHomeworkScoreGroupFragment newInstance(long taskId, String taskName, int subjectId, int
            totalScore, int configPlatform, int configType) {
        CustomHomeworkScoreGroupFragment fragment = new CustomHomeworkScoreGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_TASK_NAME, taskName);
        bundle.putInt(KEY_SUBJECT_ID, subjectId);
        bundle.putInt(KEY_TOTAL_SCORE, totalScore);
        bundle.putInt(KEY_CONFIG_PLATFORM, configPlatform);
        bundle.putInt(KEY_CONFIG_TYPE, configType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public View getStatusView() {
        return mRecyclerView;
    }

    @Override
    public void initView() {
        // The arguments are read inside initRecyclerView before the load call, which needs those
        // fields. The null check keeps a single presenter whether this method or onActivityCreated
        // runs first.
        initRecyclerView();
        if (presenter == null) {
            presenter = new ScoreGroupPresenter();
            presenter.attachView(this);
        }
        showLoading();
        presenter.loadScoreGroups(taskId, schoolId, teacherId, subjectId, totalScore, configPlatform);
    }

    /**
     * Left empty; the presenter is built locally in initView or onActivityCreated instead of being
     * set from outside.
     */
    @Override
    public void setPresenter(ScoreGroupContract.Presenter presenter) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new ScoreGroupPresenter();
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_homework_score_group, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events reach the fragment for its whole
        // lifetime, including after onDestroyView.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initRecyclerView() {
        sectionList = new ArrayList<>();
        schoolId = UserSession.getInstance().getSchoolId();
        teacherId = UserSession.getInstance().getTeacherId();
        taskId = getArguments().getLong(KEY_TASK_ID);
        taskName = getArguments().getString(KEY_TASK_NAME);
        subjectId = getArguments().getInt(KEY_SUBJECT_ID);
        totalScore = getArguments().getInt(KEY_TOTAL_SCORE);
        configPlatform = getArguments().getInt(KEY_CONFIG_PLATFORM);
        configType = getArguments().getInt(KEY_CONFIG_TYPE);

        // Two staggered columns. The adapter starts with no data and is filled only by setNewData
        // once the load returns.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new CustomHomeworkScoreGroupAdapter(R.layout.item_custom_score_group, R.layout
                .item_rank_group_section_header, null);
        // The adapter calls back onScoreEdited so an edited end score can flow into the next
        // band's start.
        adapter.setScoreListener(this);
        mRecyclerView.setAdapter(adapter);

        // Child buttons inside rows: delete removes the clicked row, and add inserts a new band at
        // the clicked position, so the clicked row moves down by one.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        removeSection(i);
                        break;
                    case R.id.btn_add:
                        addSection(i);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 删除某个分段
     */
    private void removeSection(int position) {
        // After the removal, the band that slid into this position takes the previous band's end
        // as its start, which keeps the bands contiguous. Example: [header, 0-60, 60-80, 80-100,
        // add]; deleting index 2 turns 80-100 into 60-100.
        sectionList.remove(position);

        int sectionSize = sectionList.size();
        // 删除的不是最后一个
        if (position != sectionSize) {
            HomeworkScoreGroupEntity.ScoreSectionInfoEntity currentEntity = null;
            // 向后找
            for (int i = position; i < sectionSize; i++) {
                if (sectionList.get(i).isHeader) {
                    break;
                }
                if (!sectionList.get(i).t.isAdd()) {
                    currentEntity = sectionList.get(i).t;
                    break;
                }
            }
            HomeworkScoreGroupEntity.ScoreSectionInfoEntity preEntity = null;
            // 向前找
            for (int i = position - 1; i > 0; i--) {
                if (!sectionList.get(i).isHeader) {
                    if (!sectionList.get(i).t.isAdd()) {
                        preEntity = sectionList.get(i).t;
                        break;
                    }
                }
            }

            if (currentEntity != null && preEntity != null) {
                currentEntity.setStartScore(preEntity.getEndScore());
            }

            // Only the first band with a null start is set to 0, and the loop then ends; any later
            // null starts are rejected by checkSegments on save.
            for (int i = 0; i < sectionSize; i++) {
                if (!sectionList.get(i).isHeader) {
                    HomeworkScoreGroupEntity.ScoreSectionInfoEntity entity = sectionList.get(i).t;
                    Integer startScore = entity.getStartScore();
                    if (!entity.isAdd() && startScore == null) {
                        entity.setStartScore(0);
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 增加某个分段
     */
    private void addSection(int position) {
        // The new band defaults to a one-point range right after the nearest earlier band: an end
        // of 80 gives 80-81. Reaching a header first, or a band with no end, gives 0-1. At
        // position 0 both scores stay null. Later bands are not adjusted and no index is set.
        HomeworkScoreGroupEntity.ScoreSectionInfoEntity entity = new HomeworkScoreGroupEntity.ScoreSectionInfoEntity();
        if (position > 0) {
            // Walks backwards past add rows until a band or a header decides the range.
            for (int i = position - 1; i >= 0; i--) {
                if (!sectionList.get(i).isHeader) {
                    HomeworkScoreGroupEntity.ScoreSectionInfoEntity scoreSectionInfoEntity = sectionList.get(i).t;
                    if (!scoreSectionInfoEntity.isAdd()) {
                        Integer endScore = scoreSectionInfoEntity.getEndScore();
                        if (endScore != null) {
                            entity.setStartScore(endScore);
                            entity.setEndScore(endScore + 1);
                        } else {
                            entity.setStartScore(0);
                            entity.setEndScore(1);
                        }
                        break;
                    }
                } else {
                    entity.setStartScore(0);
                    entity.setEndScore(1);
                    break;
                }
            }

        }
        HomeworkScoreGroupSection section = new HomeworkScoreGroupSection(entity);
        sectionList.add(position, section);
        adapter.notifyDataSetChanged();
    }

    private List<HomeworkScoreGroupSection> buildSectionList(List<HomeworkScoreGroupEntity.ScoreSectionInfoEntity>
                                                                     scoreSectionEntities) {
        // Numbers the bands from 1 in server order through setIndex. It places them between a
        // header carrying taskName and a trailing entity marked with setAdd(true), which every
        // other method skips as a non-band row.
        List<HomeworkScoreGroupSection> sections = new ArrayList<>();
        sections.add(new HomeworkScoreGroupSection(true, taskName, false));
        int index = 0;
        for (HomeworkScoreGroupEntity.ScoreSectionInfoEntity entity : scoreSectionEntities) {
            entity.setIndex(++index);
            sections.add(new HomeworkScoreGroupSection(entity));
        }

        HomeworkScoreGroupEntity.ScoreSectionInfoEntity entity = new HomeworkScoreGroupEntity.ScoreSectionInfoEntity();
        entity.setAdd(true);
        sections.add(new HomeworkScoreGroupSection(entity));
        return sections;
    }

    @OnClick({R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Validation runs first. The progress dialog appears only when a request is
                // actually sent, and onSaveSuccess or onSaveFailed dismisses it.
                if (checkSegments()) {
                    showProgressDialog();
                    List<SaveHomeworkScoreGroupParam.ScoreSectionInfo> scoreSectionList = buildScoreSectionParams();
                    presenter.saveScoreGroups(taskId, taskName, schoolId, teacherId, configPlatform, configType,
                            subjectId, scoreSectionList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验分段数据
     *
     * @return true 合法 false 不合法
     */
    private boolean checkSegments() {
        // Reads the adapter's data and keeps only real bands, dropping the header and add rows.
        List<HomeworkScoreGroupSection> sections = adapter.getData();
        List<HomeworkScoreGroupEntity.ScoreSectionInfoEntity> entities = new ArrayList<>();
        for (HomeworkScoreGroupSection section : sections) {
            if (!section.isHeader) {
                HomeworkScoreGroupEntity.ScoreSectionInfoEntity entity = section.t;
                if (!entity.isAdd()) {
                    entities.add(entity);
                }
            }
        }

        int size = entities.size();
        // No bands at all fails with a prompt to enter numbers.
        if (size == 0) {
            showToastRes(R.string.text_input_number);
            return false;
        } else if (size == 1) {
            HomeworkScoreGroupEntity.ScoreSectionInfoEntity entity = entities.get(0);
            Integer lastStartScore = entity.getStartScore();
            Integer lastEndScore = entity.getEndScore();

            if (lastStartScore == null || lastEndScore == null) {
                showToastRes(R.string.text_input_custom_segment_tip);
                return false;
            }
            // The end must be strictly greater than the start, so 60-60 is rejected.
            if (lastEndScore <= lastStartScore) {
                showToastRes(R.string.text_input_custom_segment_big_tip);
                return false;
            }
            // 总体设置最大分值为0，则不限制
            if (totalScore == 0) {
                return true;
            }

            if (lastEndScore > totalScore) {
                showToast(getString(R.string.text_input_custom_less_than_tip, totalScore));
                return false;
            }
        } else {
            // Each adjacent pair must have both ranges filled in and increasing, and the later
            // band's end must not exceed totalScore unless that cap is 0. Example with totalScore
            // 100: bands 0-60 and 60-120 fail on the second band's end.
            for (int i = 0; i < size - 1; i++) {
                HomeworkScoreGroupEntity.ScoreSectionInfoEntity entity = entities.get(i);
                HomeworkScoreGroupEntity.ScoreSectionInfoEntity nextEntity = entities.get(i + 1);

                Integer currentStartScore = entity.getStartScore();
                Integer currentEndScore = entity.getEndScore();

                Integer nextStartScore = nextEntity.getStartScore();
                Integer nextEndScore = nextEntity.getEndScore();

                if (currentStartScore == null || currentEndScore == null || nextStartScore == null || nextEndScore == null) {
                    showToastRes(R.string.text_input_custom_segment_tip);
                    return false;
                }

                if (currentEndScore <= currentStartScore || nextEndScore <= nextStartScore) {
                    showToastRes(R.string.text_input_custom_segment_big_tip);
                    return false;
                }

                // 总体设置最大分值为0，则不限制
                if (totalScore != 0 && nextEndScore > totalScore) {
                    showToast(getString(R.string.text_input_custom_less_than_tip, totalScore));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 构造分段参数list
     */
    private List<SaveHomeworkScoreGroupParam.ScoreSectionInfo> buildScoreSectionParams() {
        // Copies the start and end of each real band in display order; the header and add rows are
        // not sent.
        List<SaveHomeworkScoreGroupParam.ScoreSectionInfo> scoreSectionList = new ArrayList<>();

        List<HomeworkScoreGroupSection> sectionList = adapter.getData();
        for (HomeworkScoreGroupSection section : sectionList) {
            if (!section.isHeader) {
                HomeworkScoreGroupEntity.ScoreSectionInfoEntity sectionEntity = section.t;
                if (!sectionEntity.isAdd()) {
                    SaveHomeworkScoreGroupParam.ScoreSectionInfo scoreSectionInfo = new SaveHomeworkScoreGroupParam
                            .ScoreSectionInfo();
                    scoreSectionInfo.setStartScore(sectionEntity.getStartScore());
                    scoreSectionInfo.setEndScore(sectionEntity.getEndScore());
                    scoreSectionList.add(scoreSectionInfo);
                }
            }
        }
        return scoreSectionList;
    }

    /**
     * 分值被更改
     */
    @Override
    public void onScoreEdited(int position) {
        // position is the edited band's adapter index, used directly as an index into sectionList.
        HomeworkScoreGroupEntity.ScoreSectionInfoEntity sectionEntity = sectionList.get(position).t;

        Integer nextStartScore = null;
        Integer endScore = sectionEntity.getEndScore();
        //设置下一个分段的开始分值
        int sectionSize = sectionList.size();
        if (endScore != null) {
            nextStartScore = endScore;
        }

        // Moves forward until a header or the end of the list. The first real band gets the edited
        // end as its start, or null if that end was cleared; an end of 70 sets the next band's
        // start to 70. Rows passed over, such as the add row, are refreshed too.
        for (int i = ++position; i < sectionSize && !sectionList.get(i).isHeader; i++) {
            HomeworkScoreGroupEntity.ScoreSectionInfoEntity nextEntity = sectionList.get(i).t;
            if (!nextEntity.isAdd()) {
                nextEntity.setStartScore(nextStartScore);
                adapter.notifyItemChanged(i);
                break;
            }
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * 加载分段数据
     */
    @Override
    public void onScoreGroupsLoaded(List<HomeworkScoreGroupEntity.ScoreSectionInfoEntity> scoreSections) {
        showContentLayout();
        // Replaces sectionList with the newly built rows and hands that same list to the adapter;
        // totalScore is given to the adapter before the data is set.
        sectionList = buildSectionList(scoreSections);
        adapter.setTotalScore(totalScore);
        adapter.setNewData(sectionList);
    }

    @Override
    public void onSaveFailed(String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
    }


    @Override
    public void onSaveSuccess(String successMsg) {
        dismissProgressDialog();
        // Uses the local success text while attached, since getString needs a context; otherwise
        // it falls back to the server's message.
        showToast(isAdded() ? getString(R.string.common_setting_suc) : successMsg);
        // Platform 1 asks the score distribution page to refresh, and any other platform posts a
        // global config event. Both branches then close the host activity if it is still present.
        if (configPlatform == 1) {
            // 通知成绩分布页面刷新数据
            EventBusHelper.getInstance().post(new ScoreDistributionRefreshEvent(true));
            if (getHostActivity() != null) {
                getHostActivity().finish();
            }
        } else {
            EventBusHelper.getInstance().post(new GlobalConfigEvent());
            if (getHostActivity() != null) {
                getHostActivity().finish();
            }
        }
    }

    @Override
    public void showErrorWithRetry(String errorMsg) {
        // Retry shows the loading state and repeats the first load with the same fields.
        showErrorLayout(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadScoreGroups(taskId, schoolId, teacherId, subjectId, totalScore, configPlatform);
            }
        });
    }

    /**
     * No-op, as is onConfigTypeChanged: taskName and configType keep the values read from the
     * arguments.
     */
    @Override
    public void onTaskNameChanged(String taskName) {

    }

    @Override
    public void onConfigTypeChanged(int configType) {

    }
}
