/*
 * Lets the user set target student counts per rank group for each class group of one exam subject,
 * and save them, optionally also for other subjects with the same full score. Arguments from
 * newInstance, plus the user and school ids from UserSession, feed the presenter's load request in
 * initView. onGoalNumbersLoaded flattens the returned groups into header and item sections held by
 * the adapter. On save, the adapter data is validated and then turned into one SubjectGoalNumber
 * per subject; success posts GlobalConfigEvent and finishes the host activity. The extra subjects
 * start from ReportDataStore and are replaced by the dialog callback or by
 * AsyncSubjectStatusEvent.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.module.contract.StudentTargetNumberContract;
import com.belderen.teacher.mvp.event.GlobalConfigEvent;
import com.belderen.teacher.mvp.event.AsyncSubjectStatusEvent;
import com.belderen.teacher.module.presenter.StudentTargetNumberPresenter;
import com.belderen.teacher.report.datasource.GroupInfo;
import com.belderen.teacher.report.datasource.ReportDataStore;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;
import com.belderen.teacher.report.entity.StudentTargetNumberEntity;
import com.belderen.teacher.report.entity.StudentTargetNumberSection;
import com.belderen.teacher.report.request.SaveStudentTargetNumberParam;
import com.belderen.teacher.report.ui.adapter.CustomStudentTargetNumberAdapter;
import com.belderen.teacher.report.ui.dialog.AsyncSubjectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 自定义目标人数
 */
public class CustomStudentTargetNumberFragment extends BaseFragment implements StudentTargetNumberContract.View2 {

    /**
     * 参数：考试编号
     */
    private static final String EXTRA_EXAM_NO = "examNo";
    /**
     * 参数：年级ID
     */
    private static final String EXTRA_GRADE_ID = "gradeId";
    /**
     * 参数：配置平台
     */
    private static final String EXTRA_CONFIG_PLATFORM = "configPlatform";
    /**
     * 参数：班级组信息列表
     */
    public static final String EXTRA_GROUP_INFOS = "groupInfos";
    /**
     * 参数：科目ID
     */
    private static final String EXTRA_SUBJECT_ID = "subjectId";
    /**
     * 参数：科目总分
     */
    private static final String EXTRA_TOTAL_SCORE = "totalScore";
    /**
     * 异步科目ID列表
     */
    private List<Integer> asyncSubjectIds;
    /**
     * 班级组信息列表
     */
    private ArrayList<GroupInfo> groupInfos;

    private String examNo;
    private int configPlatform;
    private int gradeId;
    private int subjectId;
    private int totalScore;
    /**
     * userId and schoolId are read from UserSession in initData, not from the arguments.
     */
    private long userId;
    private long schoolId;
    /**
     * When true, save also sends the values for every id in asyncSubjectIds; set by
     * checkAsyncSubjects and updateAsyncSubjects.
     */
    private boolean hasAsyncSubject;

    @BindView(R.id.tv_async)
    TextView mTvAsync;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds the section list that both validateGoalNumbers and buildSubjectGoalNumber read back at
     * save time.
     */
    private CustomStudentTargetNumberAdapter adapter;
    /**
     * Created by initView or onActivityCreated, whichever finds it null first, and detached and
     * set to null in onDestroy.
     */
    private StudentTargetNumberContract.Presenter presenter;

    /**
     * 初始化参数
     *
     * @param examNo         考试编号
     * @param configPlatform 配置平台
     * @param groupInfos     班级组信息列表
     * @param gradeId        年级ID
     * @param subjectId      科目ID
     * @param totalScore     科目满分
     */
    public static CustomStudentTargetNumberFragment newInstance(String examNo, int configPlatform, int gradeId, ArrayList<GroupInfo> groupInfos, int subjectId, int totalScore) {

        // Values go into the argument bundle rather than fields, so initData reads them back
        // through getArguments.
        CustomStudentTargetNumberFragment fragment = new CustomStudentTargetNumberFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_EXAM_NO, examNo);
        args.putInt(EXTRA_CONFIG_PLATFORM, configPlatform);
        args.putInt(EXTRA_GRADE_ID, gradeId);
        // groupInfos may be null; initView then requests with an empty group id list.
        args.putParcelableArrayList(EXTRA_GROUP_INFOS, groupInfos);
        args.putInt(EXTRA_SUBJECT_ID, subjectId);
        args.putInt(EXTRA_TOTAL_SCORE, totalScore);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after the views are bound, because it configures mRecyclerView and
     * checkAsyncSubjects writes to mTvAsync.
     */
    private void initData() {

        // A fresh list replaces any earlier one before checkAsyncSubjects fills it.
        asyncSubjectIds = new ArrayList<>();

        // 从参数中获取
        examNo = getArguments().getString(EXTRA_EXAM_NO);
        gradeId = getArguments().getInt(EXTRA_GRADE_ID);
        configPlatform = getArguments().getInt(EXTRA_CONFIG_PLATFORM);
        groupInfos = getArguments().getParcelableArrayList(EXTRA_GROUP_INFOS);
        subjectId = getArguments().getInt(EXTRA_SUBJECT_ID);
        totalScore = getArguments().getInt(EXTRA_TOTAL_SCORE);

        // 从会话中获取
        userId = UserSession.getInstance().getUserId();
        schoolId = UserSession.getInstance().getSchoolId();

        // 初始化
        mRecyclerView.setHasFixedSize(true);
        // Two columns in a vertical staggered grid.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // 使用自定义分层适配器
        adapter = new CustomStudentTargetNumberAdapter(R.layout.item_custom_student_target_number, R.layout.item_rank_group_section_header, null);
        // The adapter starts with null data and is filled only by setNewData in
        // onGoalNumbersLoaded; until then validateGoalNumbers finds no items and rejects a save.
        mRecyclerView.setAdapter(adapter);

        // 检查异步科目
        checkAsyncSubjects();
    }

    /**
     * 检查异步科目
     */
    private void checkAsyncSubjects() {

        // Scans the task infos cached in ReportDataStore; a subject qualifies when its full score
        // equals totalScore, it is checked, and it is not the current subject. Example: current
        // subject 3 with total 150, and infos (3,150,checked), (5,150,checked), (7,100,checked),
        // give asyncSubjectIds [5].
        List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity> asyncSubjectInfos = ReportDataStore.getInstance().getTaskInfoList();
        for (ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity asyncSubjectInfo : asyncSubjectInfos) {
            // 按满分筛选异步科目
            if (totalScore == asyncSubjectInfo.getTotalScore() && asyncSubjectInfo.isCheck()
                    && subjectId != asyncSubjectInfo.getSubjectId()) {
                hasAsyncSubject = true;
                asyncSubjectIds.add(asyncSubjectInfo.getSubjectId());
            }
        }
        // The label tells the user whether synced subjects exist to view, or offers to sync other
        // subjects.
        if (hasAsyncSubject) {
            mTvAsync.setText(R.string.text_view_async_subject);
        } else {
            mTvAsync.setText(R.string.text_async_other_subject);
        }
    }

    /**
     * 更新同步科目
     *
     * @param ids 科目ID列表
     */
    private void updateAsyncSubjects(List<Integer> ids) {
        // An empty list only clears the flag and leaves the old ids in place; save reads
        // asyncSubjectIds only when the flag is set, so those ids are not sent.
        if (ids.size() > 0) {
            hasAsyncSubject = true;
            // Keeps the caller's list object itself rather than a copy of it.
            asyncSubjectIds = ids;
            mTvAsync.setText(R.string.text_view_async_subject);
        } else {
            hasAsyncSubject = false;
            mTvAsync.setText(R.string.text_async_other_subject);
        }
    }

    /**
     * 显示同步科目对话框
     */
    private void showAsyncSubjectDialog() {

        // Passes the same full score and current subject that checkAsyncSubjects filters by.
        AsyncSubjectDialog dialog = AsyncSubjectDialog.newInstance(totalScore, subjectId);
        dialog.show(getChildFragmentManager(), "async");
        // The chosen subject list replaces the current sync selection through updateAsyncSubjects.
        dialog.setCallback(new AsyncSubjectDialog.SubjectSelectCallback() {
            @Override
            public void onSubjectsSelected(List<Integer> selectedSubjects) {
                updateAsyncSubjects(selectedSubjects);
            }
        });
    }

    /**
     * 构建班级组下学生目标人数
     *
     * @param entities 班级组下学生目标人数
     */
    private List<StudentTargetNumberSection> buildSections(List<StudentTargetNumberEntity.GroupGoalNumberEntity> entities) {

        // Flattens groups into one list: each group becomes a header section carrying its name and
        // id, followed by one item section per rank goal. Example: group A with 2 ranks and group
        // B with 1 give [A header, A1, A2, B header, B1]; a group with no ranks yields a lone
        // header.
        List<StudentTargetNumberSection> sectionList = new ArrayList<>();
        for (StudentTargetNumberEntity.GroupGoalNumberEntity entity : entities) {
            // 组ID
            long groupId = entity.getGroupId();
            // 组名
            String groupName = entity.getGroupName();
            // 标题组
            sectionList.add(new StudentTargetNumberSection(true, groupName, groupId, false));
            // 项组
            for (StudentTargetNumberEntity.GroupGoalNumberEntity.RankGoalNumberEntity rankGoalNumber : entity.getRankGoalNumbers()) {
                sectionList.add(new StudentTargetNumberSection(rankGoalNumber));
            }
        }

        return sectionList;
    }

    /**
     * 验证目标人数数值，不能为空
     *
     * @return 是否有效
     */
    private boolean validateGoalNumbers() {
        // Checks the adapter's data as it stands at save time, skipping headers and collecting
        // only the items.
        List<StudentTargetNumberSection> sectionList = adapter.getData();
        List<StudentTargetNumberEntity.GroupGoalNumberEntity.RankGoalNumberEntity> rankGoalNumbers = new ArrayList<>();
        for (StudentTargetNumberSection section : sectionList) {
            // 标题组
            if (section.isHeader) {
                continue;
            }
            // 项组
            rankGoalNumbers.add(section.t);
        }
        // A list with no items at all, because nothing was loaded or only headers exist, fails
        // with the same toast as a missing number.
        if (rankGoalNumbers.size() != 0) {
            // 存在目标人数的原始值为空
            for (StudentTargetNumberEntity.GroupGoalNumberEntity.RankGoalNumberEntity rankGoalNumber : rankGoalNumbers) {
                // Only a null number fails; any non-null value passes, so no range is checked
                // here.
                if (rankGoalNumber.getNumber() == null) {
                    showToastRes(R.string.text_input_number);
                    return false;
                }
            }
            return true;
        } else {
            // 不存在目标人数的默认值
            showToastRes(R.string.text_input_number);
            return false;
        }
    }

    /**
     * 构建科目需要保存的目标人数
     *
     * @param subjectId 科目ID
     */
    private SaveStudentTargetNumberParam.SubjectGoalNumber buildSubjectGoalNumber(int subjectId) {

        // Rebuilds the save structure from the adapter list for the given subject: each header
        // opens a new GroupGoalNumber, and the items after it fill that group's rank list, so each
        // item joins the nearest preceding header.
        List<SaveStudentTargetNumberParam.SubjectGoalNumber.GroupGoalNumber> groupGoalNumberList = new ArrayList<>();
        SaveStudentTargetNumberParam.SubjectGoalNumber subjectGoalNumber = new SaveStudentTargetNumberParam.SubjectGoalNumber();
        subjectGoalNumber.setSubject(subjectId);
        subjectGoalNumber.setGroupGoalNumbers(groupGoalNumberList);
        // Items that come before any header would land in this first list, which is attached to no
        // group and so would not be sent.
        List<SaveStudentTargetNumberParam.SubjectGoalNumber.GroupGoalNumber.RankGoalNumber> rankGoalNumberList = new ArrayList<>();
        List<StudentTargetNumberSection> sectionList = adapter.getData();
        for (StudentTargetNumberSection section : sectionList) {
            if (section.isHeader) {
                // 标题
                SaveStudentTargetNumberParam.SubjectGoalNumber.GroupGoalNumber groupGoalNumber = new SaveStudentTargetNumberParam.SubjectGoalNumber.GroupGoalNumber();
                // 设置组ID
                groupGoalNumber.setGroupId(section.getId());
                // 设置等级目标人数列表（每组从头开始）
                rankGoalNumberList = new ArrayList<>();
                groupGoalNumber.setRankGoalNumbers(rankGoalNumberList);
                groupGoalNumberList.add(groupGoalNumber);
            } else {
                // 项
                StudentTargetNumberEntity.GroupGoalNumberEntity.RankGoalNumberEntity originalRankGoalNumber = section.t;
                SaveStudentTargetNumberParam.SubjectGoalNumber.GroupGoalNumber.RankGoalNumber rankGoalNumber = new SaveStudentTargetNumberParam.SubjectGoalNumber.GroupGoalNumber.RankGoalNumber();
                // 只有当前科目保留原有ID
                if (this.subjectId == subjectId) {
                    rankGoalNumber.setId(originalRankGoalNumber.getId());
                }
                // 设置目标人数
                rankGoalNumber.setNumber(originalRankGoalNumber.getNumber());
                // 设置等级分组
                rankGoalNumber.setRankGroup(originalRankGoalNumber.getRankGroup());
                rankGoalNumberList.add(rankGoalNumber);
            }
        }

        return subjectGoalNumber;
    }

    @Override
    public void initView() {

        // Creates the presenter if onActivityCreated has not already done so; the attach below
        // runs on every call.
        if (null == presenter) {
            presenter = new StudentTargetNumberPresenter();
        }
        presenter.attachView(this);

        // 初始化数据
        initData();

        // The loading state stays until the result arrives; onGoalNumbersLoaded switches to the
        // content, and the retry layout repeats this same request.
        showLoading();
        // Group ids keep the order of groupInfos; a null groupInfos sends an empty list.
        List<Long> groupIds = new ArrayList<>();
        if (null != groupInfos) {
            for (GroupInfo groupInfo : groupInfos) {
                groupIds.add(groupInfo.getGroupId());
            }
        }
        presenter.getStudentTargetNumbers(userId, schoolId, examNo, configPlatform, gradeId, subjectId, groupIds);
    }

    @Override
    public View getContentView() {

        return mRecyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy, so AsyncSubjectStatusEvent is delivered for the
        // whole time in between.
        EventBusHelper.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_custom_student_target_number, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaches only when it had to create the presenter itself; otherwise the attach in
        // initView stands.
        if (null == presenter) {
            presenter = new StudentTargetNumberPresenter();
            presenter.attachView(this);
        }
    }

    @OnClick({R.id.tv_async, R.id.tv_view, R.id.btn_save})
    public void onClick(View view) {
        // tv_async and tv_view both open the sync dialog; btn_save validates and then saves.
        switch (view.getId()) {
            case R.id.tv_async:
            case R.id.tv_view:
                showAsyncSubjectDialog();
                break;
            case R.id.btn_save:
                // 验证数据
                if (validateGoalNumbers()) {
                    // The progress dialog opened here is closed in onSaveSuccess or onSaveFailed.
                    showProgressDialog();
                    List<SaveStudentTargetNumberParam.SubjectGoalNumber> subjectGoalNumberList = new ArrayList<>();
                    // The current subject always goes first, then each synced subject in list
                    // order, all built from the same adapter data. Example: subject 3 with
                    // asyncSubjectIds [5, 8] sends entries for 3, 5 and 8.
                    if (hasAsyncSubject) {
                        // 先加入当前科目
                        subjectGoalNumberList.add(buildSubjectGoalNumber(subjectId));
                        // This loop variable hides the field subjectId; buildSubjectGoalNumber
                        // compares against this.subjectId, so it still tells the current subject
                        // apart.
                        for (Integer subjectId : asyncSubjectIds) {
                            subjectGoalNumberList.add(buildSubjectGoalNumber(subjectId));
                        }
                    } else {
                        subjectGoalNumberList.add(buildSubjectGoalNumber(subjectId));
                    }
                    presenter.saveStudentTargetNumbers(userId, schoolId, examNo, configPlatform, subjectGoalNumberList);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onRefreshAsyncStatus(AsyncSubjectStatusEvent event) {
        // The event's list replaces the selection just as the dialog callback does; an empty list
        // turns syncing off.
        updateAsyncSubjects(event.getSubjectIds());
    }

    @Override
    public void showErrorWithRetry(String msg) {

        // Retry repeats the load request from initView with the same stored values but does not
        // rerun initData, so the adapter and the sync selection are kept.
        showErrorLayout(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showLoading();
                List<Long> groupIds = new ArrayList<>();
                if (null != groupInfos) {
                    for (GroupInfo groupInfo : groupInfos) {
                        groupIds.add(groupInfo.getGroupId());
                    }
                }
                presenter.getStudentTargetNumbers(userId, schoolId, examNo, configPlatform, gradeId, subjectId, groupIds);
            }
        });
    }

    @Override
    public void onSaveFailed(String msg) {

        // This closes the progress dialog opened by the save.
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onGoalNumbersLoaded(List<StudentTargetNumberEntity.GroupGoalNumberEntity> datas) {

        // setNewData replaces whatever the adapter held, including any values entered before a
        // reload.
        showContentLayout();
        List<StudentTargetNumberSection> sectionList = buildSections(datas);
        adapter.setNewData(sectionList);
    }

    @Override
    public void onSaveSuccess(String msg) {

        dismissProgressDialog();
        // Prefers the localized success text while attached, since getString needs a context, and
        // otherwise shows the presenter's message.
        showToast(isAdded() ? getString(R.string.common_setting_suc) : msg);
        // Notifies the bus before closing the host activity, which is skipped if the fragment no
        // longer has one.
        EventBusHelper.getInstance().post(new GlobalConfigEvent());
        if (null != getHostActivity()) {
            getHostActivity().finish();
        }
    }

    /**
     * Left empty: the fragment creates its own presenter in initView or onActivityCreated.
     */
    @Override
    public void setPresenter(StudentTargetNumberContract.Presenter presenter) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
        presenter = null;
        // Matches the register in onCreate, so no further bus events reach this fragment.
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
