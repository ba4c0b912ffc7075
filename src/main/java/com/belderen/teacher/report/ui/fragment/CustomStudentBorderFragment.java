/*
 * Lets a teacher set the border value of each rank group in every task of one exam subject, either
 * as a head count (borderType 0) or as a score (borderType 1). initView reads the arguments and
 * session ids, then asks the presenter for the borders of the tasks that ReportDataStore lists for
 * this subject. onBorderDataLoaded flattens the result into header and border rows for a
 * two-column list. Tab taps, row edits and the batch dialog, which opens on a bus event with a
 * matching subjectId, all write into the same row objects. Save validates them, rebuilds the
 * nested request and on success posts a GlobalConfigEvent and finishes the activity. The fragment
 * must be made by newInstance, because its arguments are read without a null check.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.reportconfig.contract.StudentBorderContract;
import com.belderen.teacher.mvp.event.BatchDialogEvent;
import com.belderen.teacher.mvp.event.GlobalConfigEvent;
import com.belderen.teacher.reportconfig.presenter.StudentBorderPresenterImpl;
import com.belderen.teacher.report.datasource.ReportDataStore;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;
import com.belderen.teacher.report.entity.StudentBorderEntity;
import com.belderen.teacher.report.entity.StudentBorderSection;
import com.belderen.teacher.report.request.SaveStudentBorderParam;
import com.belderen.teacher.report.request.StudentBorderParam;
import com.belderen.teacher.report.ui.adapter.CustomStudentBorderAdapter;
import com.belderen.teacher.report.ui.dialog.BatchCustomStudentBorderDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：学生边界分段设置
 */
public class CustomStudentBorderFragment extends BaseFragment implements StudentBorderContract.StudentBorderView
        , CustomStudentBorderAdapter.ValueChangeListener {

    @BindView(R.id.tv_score_setting)
    TextView mTvScoreSetting;

    @BindView(R.id.tv_count_setting)
    TextView mTvCountSetting;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_async)
    TextView mTvAsync;

    private static final String KEY_POSITION = "position";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_CONFIG_PLATFORM = "configPlatform";
    private static final String KEY_GRADE_ID = "gradeId";
    private static final String KEY_SUBJECT_ID = "subjectId";


    /**
     * Read from UserSession in initRecyclerView and sent with every load and save request.
     */
    private long teacherId;
    private long schoolId;

    /**
     * 科目数据在列表中的位置
     */
    private int position;


    private String examNo;

    /**
     * 配置来源平台
     */
    private int configPlatform;

    /**
     * 年级id
     */
    private int gradeId;

    /**
     * 科目id
     */
    private int subjectId;

    /**
     * 边界类型，0人数；1分数
     */
    private int borderType;

    /**
     * Created with null data in initRecyclerView; its data list holds the header and border rows
     * that edits, validation and save all read.
     */
    private CustomStudentBorderAdapter mAdapter;

    /**
     * Created in initView or onActivityCreated, whichever runs first, and released and nulled in
     * onDestroy.
     */
    private StudentBorderContract.StudentBorderPresenter mPresenter;

    /**
     * position must index ReportDataStore's subject list, because buildTaskInfos reads that entry;
     * examNo and the three ints are passed unchanged to load and save.
     */
    public static CustomStudentBorderFragment newInstance(int position, String examNo, int configPlatform, int gradeId, int subjectId) {
        CustomStudentBorderFragment fragment = new CustomStudentBorderFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(KEY_EXAM_NO, examNo);
        args.putInt(KEY_CONFIG_PLATFORM, configPlatform);
        args.putInt(KEY_GRADE_ID, gradeId);
        args.putInt(KEY_SUBJECT_ID, subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides setting up the list, this loads every argument into fields, so it must run before
     * anything reads position, examNo or the ids; missing int arguments default to 0.
     */
    private void initRecyclerView() {
        teacherId = UserSession.getInstance().getTeacherId();
        schoolId = UserSession.getInstance().getSchoolId();
        position = getArguments().getInt(KEY_POSITION);
        examNo = getArguments().getString(KEY_EXAM_NO);
        configPlatform = getArguments().getInt(KEY_CONFIG_PLATFORM, 0);
        gradeId = getArguments().getInt(KEY_GRADE_ID, 0);
        subjectId = getArguments().getInt(KEY_SUBJECT_ID, 0);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Starts empty; rows arrive through setNewData once the borders load.
        mAdapter = new CustomStudentBorderAdapter(R.layout.item_custom_border_student, R.layout.item_border_group_section_header, null);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public View getContentView() {
        return mRecyclerView;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_border_student, container, false);
    }

    @Override
    public void initView() {
        initRecyclerView();
        // Whichever of initView and onActivityCreated runs first creates and attaches the
        // presenter; the other finds it non-null and keeps it.
        if (null == mPresenter) {
            mPresenter = new StudentBorderPresenterImpl();
            mPresenter.attachView(CustomStudentBorderFragment.this);
        }
        // 加载分段边界值
        showLoadingLayout();
        // Task ids and names come from ReportDataStore at this fragment's position.
        List<StudentBorderParam.TaskInfo> taskInfos = buildTaskInfos();
        mPresenter.loadStudentBorder(teacherId,
                schoolId,
                examNo,
                configPlatform,
                gradeId,
                subjectId,
                taskInfos);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null == mPresenter) {
            mPresenter = new StudentBorderPresenterImpl();
            mPresenter.attachView(CustomStudentBorderFragment.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers on the bus so that onShowBatchDialog receives BatchDialogEvent; paired with
        // unregister in onDestroy.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void setPresenter(StudentBorderContract.StudentBorderPresenter presenter) {

    }

    /**
     * Order matters: person values are filled before the rows are built, and the tabs and adapter
     * take the current borderType before setNewData, so rows bind in the right mode.
     */
    @Override
    public void onBorderDataLoaded(List<StudentBorderEntity.SubjectTaskBorderEntity> studentBorderEntities) {
        showContentLayout();

        //-------------填充人数分隔值--------------
        fillPersonBorderValues(studentBorderEntities);

        // 设置选择顶部tab
        updateTypeTabs();

        // 设置 borderType
        mAdapter.setBorderType(borderType);

        // 填充界面数据，将数据转化成section 形式
        List<StudentBorderSection> sections = convertToSections(studentBorderEntities);

        mAdapter.setNewData(sections);
    }

    /**
     * 转化成界面显示的数据结构
     *
     * @param studentBorderEntities
     * @return
     */
    private List<StudentBorderSection> convertToSections(List<StudentBorderEntity.SubjectTaskBorderEntity> studentBorderEntities) {
        // Each task yields one header row (id, task name, task id) and then one row per rank group
        // border; two tasks with three borders each give 8 rows in that order. Null input gives an
        // empty list.
        List<StudentBorderSection> results = new ArrayList<>();
        if (null != studentBorderEntities) {
            for (StudentBorderEntity.SubjectTaskBorderEntity studentBorderEntity : studentBorderEntities) {
                Long id = studentBorderEntity.getId();
                long taskId = studentBorderEntity.getTaskId();
                String taskName = studentBorderEntity.getTaskName();
                StudentBorderSection studentBorderSection = new StudentBorderSection(true, id, taskName, taskId, false);
                results.add(studentBorderSection);
                List<StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity> rankGroupBorders = studentBorderEntity.getRankGroupBorders();
                for (StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity rankGroupBorder : rankGroupBorders) {
                    StudentBorderSection boundarySection = new StudentBorderSection(rankGroupBorder);
                    results.add(boundarySection);
                }
            }
        }
        return results;
    }

    @Override
    public void onError(String errorMessage) {
        // Dismisses the progress dialog shown before saving and shows the message as a toast.
        dismissProgressDialog();
        showToast(errorMessage);
    }

    @Override
    public void onSaveSuccess(String saveValue) {
        dismissProgressDialog();
        // The localized success text is used only while the fragment is attached, since getString
        // needs a context; otherwise the presenter's saveValue is shown.
        String successMessage = isAdded() ? getString(R.string.common_setting_suc) : saveValue;
        showToast(successMessage);
        // 发送事件 通知更新
        if (configPlatform == 1) {
            EventBusHelper.getInstance().post(new GlobalConfigEvent(false));
        } else {
            EventBusHelper.getInstance().post(new GlobalConfigEvent(true));
        }
        // Closes the host activity after a save, skipped when there is no activity.
        if (getBaseActivity() != null) {
            getBaseActivity().finish();
        }
    }

    /**
     * Stores the type that decides which value rows edit, validate and save.
     */
    @Override
    public void setBorderType(int borderType) {
        // 设置borderType
        this.borderType = borderType;
    }

    /**
     * position is an index into the adapter's flat list, so header rows and out-of-range indexes
     * are ignored. With borderType 0 and value 30 the row's person value becomes 30; with 1 its
     * score value does; any other type changes nothing.
     */
    @Override
    public void onValueChanged(int position, Integer value) {
        List<StudentBorderSection> data = mAdapter.getData();
        if (data.size() > position) {
            StudentBorderSection boundarySection = data.get(position);
            if (!boundarySection.isHeader) {
                StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity rankGroupBorder = boundarySection.t;
                if (borderType == 0) {
                    // 人数设置 ，设置人数
                    rankGroupBorder.setBorderPersonValue(value);
                } else if (borderType == 1) {
                    // 分数设置，设置分数
                    rankGroupBorder.setBorderValue(value);
                }
            }
        }
    }

    @Override
    public void showLoadError(String errorMessage) {
        // The retry listener rebuilds the task list and repeats the same load request that
        // initView makes.
        showErrorLayout(errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                List<StudentBorderParam.TaskInfo> taskInfos = buildTaskInfos();
                mPresenter.loadStudentBorder(teacherId,
                        schoolId,
                        examNo,
                        configPlatform,
                        gradeId,
                        subjectId,
                        taskInfos);
            }
        });
    }

    /**
     * Handles the two type tabs and save; any other id falls to default and does nothing.
     */
    @OnClick({2131298513, 2131298160, 2131296540, 2131298088, 2131298652})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_score_setting:
                // 切换到分数设置界面，此时能设置分数
                borderType = 1;
                // 设置选择顶部tab
                updateTypeTabs();
                // 刷新 布局
                refreshAdapter();
                break;
            case R.id.tv_count_setting:
                // 切换到人数设置界面，此时能设置人数
                borderType = 0;
                // 设置选择顶部tab
                updateTypeTabs();
                // 刷新 布局
                refreshAdapter();
                break;
            case R.id.btn_save:
                // 确定
                boolean validateResult = validateBorderValues();
                // A failed check has already shown its toast, or nothing for an empty list, so no
                // request is sent.
                if (validateResult) {
                    // 校验通过，可以保存
                    showProgressDialog();
                    // gradeId is not part of the save call; borderType is sent with borders whose
                    // values were taken for that type.
                    mPresenter.saveStudentBorder(teacherId,
                            schoolId,
                            examNo,
                            configPlatform,
                            subjectId,
                            borderType,
                            buildSaveBorderParams());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 按当前边界类型刷新列表
     */
    private void refreshAdapter() {
        // 设置 borderType
        mAdapter.setBorderType(borderType);
        // 刷新 布局
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Highlights the current type's tab in blue with a blue dot and greys the other; a borderType
     * other than 0 or 1 leaves both tabs as they were. The colour lookup needs the base activity.
     */
    private void updateTypeTabs() {
        if (borderType == 0) {
            // 人数高亮
            mTvCountSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
            mTvCountSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_blue, 0, 0, 0);
            mTvScoreSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            mTvScoreSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);
        } else if (borderType == 1) {
            // 分数高亮
            mTvScoreSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
            mTvScoreSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_blue, 0, 0, 0);
            mTvCountSetting.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            mTvCountSetting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);
        }
    }


    /**
     * 校验设置的用户边界线的值；
     */
    private boolean validateBorderValues() {
        // Returns false without a toast when there are no border rows, false with a toast when a
        // border lacks a value for the current type, and true otherwise.
        boolean validateResult = false;
        List<StudentBorderSection> data = mAdapter.getData();
        List<StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity> rankGroupBorders = new ArrayList<>();
        for (StudentBorderSection studentBorderSection : data) {
            if (!studentBorderSection.isHeader) {
                StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity t =
                        studentBorderSection.t;
                rankGroupBorders.add(t);
            }
        }
        if (rankGroupBorders.size() == 0) {
            return validateResult;
        } else {
            int sizeTemp = rankGroupBorders.size();
            // Every border except the last one in the flat list is checked, across all tasks: with
            // borderType 0 and person values 10, null, 5 the second entry fails; with 10, 20, null
            // the check passes.
            for (int i = 0; i < sizeTemp - 1; i++) {
                StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity borderFormerTemp = rankGroupBorders.get(i);
                boolean valueMissing = borderType == 0
                        ? borderFormerTemp.getBorderPersonValue() == null
                        : borderFormerTemp.getBorderValue() == null;
                if (valueMissing) {
                    showToastRes(R.string.text_input_number);
                    return validateResult;
                }
            }
            return true;
        }
    }

    /**
     * 构建分段边界设置参数
     *
     * @return
     */
    private List<SaveStudentBorderParam.SubjectTaskBorder> buildSaveBorderParams() {
        // The flat list is regrouped by header: header A, r1, r2, header B, r3 gives two
        // SubjectTaskBorder entries, A holding r1 and r2 and B holding r3.
        List<SaveStudentBorderParam.SubjectTaskBorder> result = new ArrayList<>();
        List<StudentBorderSection> data = mAdapter.getData();
        SaveStudentBorderParam.SubjectTaskBorder taskBorderTemp = null;
        List<SaveStudentBorderParam.SubjectTaskBorder.RankGroupBorder> rankBoundaryParams = new ArrayList<>();
        for (StudentBorderSection studentBorderSection : data) {
            if (studentBorderSection.isHeader) {
                taskBorderTemp = new SaveStudentBorderParam.SubjectTaskBorder();
                taskBorderTemp.setId(studentBorderSection.getId());
                taskBorderTemp.setTaskId(studentBorderSection.getTaskId());
                taskBorderTemp.setTaskName(studentBorderSection.header);
                // Each header gets a fresh list, attached to its task before its rows are
                // appended; a row seen before any header goes into the initial list, which no
                // result holds.
                rankBoundaryParams = new ArrayList<>();
                taskBorderTemp.setRankGroupBorders(rankBoundaryParams);
                result.add(taskBorderTemp);
                continue;
            }
            StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity rankGroupBorder = studentBorderSection.t;
            SaveStudentBorderParam.SubjectTaskBorder.RankGroupBorder rankGroupBorderParam = new SaveStudentBorderParam.SubjectTaskBorder.RankGroupBorder();
            rankGroupBorderParam.setRankGroup(rankGroupBorder.getRankGroup());
            rankGroupBorderParam.setRankGroupName(rankGroupBorder.getRankGroupName());
            // Only the value for the current type is copied into the request's single borderValue
            // field.
            if (borderType == 0) {
                rankGroupBorderParam.setBorderValue(rankGroupBorder.getBorderPersonValue());
            } else if (borderType == 1) {
                rankGroupBorderParam.setBorderValue(rankGroupBorder.getBorderValue());
            }

            rankBoundaryParams.add(rankGroupBorderParam);
        }
        return result;
    }

    /**
     * Throws if position is outside ReportDataStore's subject list; only each task's id and name
     * are copied into the request.
     */
    @NonNull
    private List<StudentBorderParam.TaskInfo> buildTaskInfos() {
        ReportSubjectScoreNumEntity.SubjectScoreNumEntity subjectScoreNumEntity = ReportDataStore.getInstance().getSubjectScoreNumList().get(position);
        List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity> taskInfos =
                subjectScoreNumEntity.getTaskInfos();
        List<StudentBorderParam.TaskInfo> results = new ArrayList<>();
        for (ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity
                taskInfoEntity : taskInfos) {
            StudentBorderParam.TaskInfo taskInfo = new StudentBorderParam.TaskInfo();
            taskInfo.setTaskId(taskInfoEntity.getTaskId());
            taskInfo.setTaskName(taskInfoEntity.getTaskName());
            results.add(taskInfo);
        }
        return results;
    }

    /**
     * Every registered instance receives the event; the subjectId check lets only the fragment for
     * that subject open the dialog.
     */
    @Subscribe
    public void onShowBatchDialog(BatchDialogEvent event) {
        int subjectIdTemp = event.getSubjectId();
        if (subjectId == subjectIdTemp) {
            showBatchDialog();
        }
    }

    private void showBatchDialog() {
        // The dialog opens on the current borderType.
        BatchCustomStudentBorderDialog batchBorderDialog = BatchCustomStudentBorderDialog.newInstance(borderType);
        batchBorderDialog.show(getChildFragmentManager(), "batch");

        batchBorderDialog.setCallback(new BatchCustomStudentBorderDialog.OnValueConfirmListener() {
            @Override
            public void onConfirm(int type, int value) {
                // 记住当前选择的batch的类型
                borderType = type;
                mAdapter.setBorderType(borderType);

                List<StudentBorderSection> data = mAdapter.getData();
                for (StudentBorderSection studentBorderSection : data) {
                    if (!studentBorderSection.isHeader) {
                        StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity rankGroupBorder = studentBorderSection.t;
                        if (borderType == 0) {
                            rankGroupBorder.setBorderPersonValue(value);
                        } else if (borderType == 1) {
                            rankGroupBorder.setBorderValue(value);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 人数中填充界面数值
     *
     * @param studentBorderEntities
     */
    private void fillPersonBorderValues(List<StudentBorderEntity.SubjectTaskBorderEntity> studentBorderEntities) {
        // Copies each border's score value into its person value when the score is set, so count
        // mode starts with the loaded values; borders without a score keep their person value.
        if (null == studentBorderEntities) {
            return;
        }
        for (StudentBorderEntity.SubjectTaskBorderEntity studentBorderEntity : studentBorderEntities) {
            List<StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity> rankGroupBorders = studentBorderEntity.getRankGroupBorders();
            for (StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity rankGroupBorder : rankGroupBorders) {
                // 默认填充人数
                if (rankGroupBorder.getBorderValue() != null) {
                    rankGroupBorder.setBorderPersonValue(Integer.valueOf(String.valueOf(rankGroupBorder.getBorderValue())));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases and drops the presenter, then leaves the bus so no further events reach this
        // fragment.
        if (mPresenter != null)
            mPresenter.release();
        mPresenter = null;
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
