/*
 * Shows a scrollable table that ranks students' scores for one exam, with a search box, a chosen
 * comparison exam, and follow/unfollow actions on row headers. initView reads the arguments packed
 * by newInstance and derives a query mode from subjectCode and groupId. loadData uses that mode to
 * pick the total-score or the subject-score presenter call, and showRankData turns each result
 * into a fresh data source and table adapter. The search box, the comparison-exam picker, and the
 * retry buttons all reload through loadData with the current field values. A row-header click
 * records the clicked cell's position so the later attend callbacks can update that same cell.
 */
package com.belderen.teacher.report.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.cleveroad.adaptivetablelayout.OnItemClickListener;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.mvp.contract.ExamScoreRankContract;
import com.belderen.teacher.mvp.event.AttendChangedEvent;
import com.belderen.teacher.mvp.presenter.ExamScoreRankPresenter;
import com.belderen.teacher.report.datasource.ExamScoreRankDataSource;
import com.belderen.teacher.report.datasource.RankCell;
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;
import com.belderen.teacher.report.entity.ExamScoreRankEntity;
import com.belderen.teacher.report.ui.activity.PersonReportActivity;
import com.belderen.teacher.report.ui.activity.PreviousExamActivity;
import com.belderen.teacher.report.ui.adapter.ExamScoreRankTableAdapter;
import com.belderen.teacher.utils.KeyboardUtils;

import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

/**
 * 考试排行榜
 */

public class ExamScoreRankFragment extends BaseFragment implements ExamScoreRankContract.View2, OnItemClickListener {

    /**
     * Matched in onActivityResult to recognise the result returned by PreviousExamActivity.
     */
    private static final int REQUEST_CODE_PREVIOUS_EXAM = 201;

    /**
     * Argument keys shared by newInstance and initView; if a key differs between the two, initView
     * reads 0 or null instead of the passed value.
     */
    private static final String TASK_ID_KEY = "taskId";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String EXAM_TITLE_KEY = "examTitle";
    private static final String MAJOR_ID_KEY = "majorId";
    private static final String SUBJECT_CODE_KEY = "subjectCode";
    private static final String GROUP_ID_KEY = "groupId";
    private static final String SUBJECT_INFOS_KEY = "subjectInfos";

    @BindView(R.id.tv_exam_name)
    TextView mTvExamName;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout mScrollLayout;
    @BindView(R.id.ll_exam_name)
    LinearLayout mLlExamName;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tableLayout)
    AdaptiveTableLayout mTableLayout;

    private ExamScoreRankContract.Presenter presenter;
    private ExamScoreRankTableAdapter adapter;
    private ExamScoreRankDataSource dataSource;

    private long taskId;
    private String examNo;
    private String examTitle;
    private long groupId;
    private int majorId;
    private int subjectCode;

    /**
     * Comparison exam sent with every load; it is null until the first result arrives, so the
     * first request passes null.
     */
    private String compareExamNo;
    private String compareExamName;

    /**
     * These four filter values only round-trip: onClick sends them to PreviousExamActivity and
     * onActivityResult reads them back, with -1 used both as the start value and as the fallback
     * when the result lacks the extra.
     */
    private int examType = -1;// 考试标签
    private ArrayList<Integer> subjectCodes;// 已选考试的参与科目集合
    private long beginDate = -1;// 开始时间
    private long endDate = -1;// 结束时间

    /**
     * Null until the first search; after that, every load (including retries and comparison
     * changes) reuses the last trimmed keyword, which may be an empty string.
     */
    private String searchKeyword;
    /**
     * Set once in initView to a value from 1 to 4, because the four sign combinations checked
     * there cover every case.
     */
    private int queryMode;
    private ArrayList<SubjectInfo> subjectInfos;

    // 执行点击关注/取消关注申请操作List Item行列位置
    private int selectedRow;
    /**
     * Written only by onRowHeaderClick (column always 0) and read by the attend callbacks; a
     * second header click before the first reply overwrites them.
     */
    private int selectedColumn;

    /**
     * Stores every value in the arguments Bundle so initView can read it back after the fragment
     * is re-created; subjectInfos is later forwarded unchanged to PreviousExamActivity.
     */
    public static ExamScoreRankFragment newInstance(long taskId, String examNo, String examTitle, long groupId,
                                                    int majorId, int subjectCode, ArrayList<SubjectInfo> subjectInfos) {

        ExamScoreRankFragment fragment = new ExamScoreRankFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(TASK_ID_KEY, taskId);
        bundle.putString(EXAM_NO_KEY, examNo);
        bundle.putString(EXAM_TITLE_KEY, examTitle);
        bundle.putLong(GROUP_ID_KEY, groupId);
        bundle.putInt(MAJOR_ID_KEY, majorId);
        bundle.putInt(SUBJECT_CODE_KEY, subjectCode);
        bundle.putParcelableArrayList(SUBJECT_INFOS_KEY, subjectInfos);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_score_rank, container, false);
    }

    @Override
    public void initView() {
        // Assumes the arguments exist, so the fragment must be created through newInstance.
        taskId = getArguments().getLong(TASK_ID_KEY);
        examNo = getArguments().getString(EXAM_NO_KEY);
        examTitle = getArguments().getString(EXAM_TITLE_KEY);
        groupId = getArguments().getLong(GROUP_ID_KEY);
        majorId = getArguments().getInt(MAJOR_ID_KEY);
        subjectCode = getArguments().getInt(SUBJECT_CODE_KEY);
        subjectInfos = getArguments().getParcelableArrayList(SUBJECT_INFOS_KEY);

        // 断定查询模式
        resolveQueryMode();
    }

    /**
     * 解析排行榜查询模式
     */
    private void resolveQueryMode() {
        // Example: subjectCode 0 and groupId 15 fail the first two tests and match the third, so
        // the mode is 3, and loadData requests the total-score rank.
        if (subjectCode <= 0 && groupId <= 0) {
            queryMode = 1;
        } else if (subjectCode > 0 && groupId <= 0) {
            queryMode = 2;
        } else if (subjectCode <= 0 && groupId > 0) {
            queryMode = 3;
        } else if (subjectCode > 0 && groupId > 0) {
            queryMode = 4;
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        // The presenter may already exist from onActivityCreated; the null check keeps it from
        // being created and attached twice.
        if (presenter == null) {
            presenter = new ExamScoreRankPresenter();
            presenter.attachView(this);
        }
        // The reply comes back through showRankData, onEmptyRankData or onLoadError, and each of
        // these replaces the loading state.
        showLoading();
        // 加载数据
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new ExamScoreRankPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public View getContentView() {
        // Reports the table as this fragment's content view.
        return mTableLayout;
    }

    @Override
    public void showRankData(ExamScoreRankEntity examScoreRankEntity) {
        showContentView();

        // The search box becomes visible only after a successful result.
        mEtSearch.setVisibility(View.VISIBLE);
        mScrollLayout.setLongClickable(false);
        mScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Moves the exam-name header at half the scroll speed; scrolling 200 px shifts it
                // by 100 px.
                ViewHelper.setTranslationY(mLlExamName, (float) (currentY * 0.5));
            }
        });
        mEtSearch.setOnEditorActionListener(onEditorActionListener);

        ExamScoreRankEntity rankEntity = examScoreRankEntity;
        // Each result replaces the comparison exam with the one reported in the entity, so the
        // next load reuses the server's choice.
        compareExamNo = rankEntity.getCompareExamNo();
        compareExamName = rankEntity.getCompareExamName();

        mTvExamName.setText(compareExamName);

        // A new data source and adapter are built for every result; onItemClick and the attend
        // callbacks read cells from whichever dataSource was built last.
        dataSource = new ExamScoreRankDataSource(queryMode, rankEntity);

        adapter = new ExamScoreRankTableAdapter(getContext(), dataSource);
        adapter.setOnItemClickListener(this);
        mTableLayout.setAdapter(adapter);
        // Returns to the top-left so a new search or comparison does not keep the previous scroll
        // position.
        mTableLayout.scrollTo(0, 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * 搜索事件
     */
    public TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action starts a search, but returning true for every action consumes
            // all editor actions.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                searchKeyword = mEtSearch.getText().toString().trim();
                showLoading();
                // 加载数据
                loadData();
                /*隐藏软键盘*/
                KeyboardUtils.hideKeyboard(v);
            }
            return true;
        }
    };

    @Override
    public void onColumnHeaderClick(int column) {
    }

    @Override
    public void onEmptyRankData(String tips) {
        // getString needs an attached fragment, so the empty state is shown only while the
        // fragment is added.
        if (isAdded()) {
            showErrorLayout(getString(R.string.text_student_rank_empty), null);
        }
    }

    @Override
    public void onLeftTopHeaderClick() {
    }

    @Override
    public void setRetryAction() {
        // Retry repeats loadData with the current keyword and comparison exam.
        showNetworkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // 加载数据
                loadData();
            }
        });
    }

    @Override
    public void onLoadError(int errorCode, String error) {
        /**设置重试事件*/
        showErrorLayout(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // 加载数据
                loadData();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {

        // Modes 1 and 3 have no subject and ask for the total-score rank; modes 2 and 4 ask for
        // the subject rank. The presenter must exist, so onLazyLoad or onActivityCreated has to
        // run first.
        switch (queryMode) {

            case 1:
            case 3:

                presenter.loadTotalScoreRank(examNo, taskId, groupId, compareExamNo, searchKeyword);
                break;

            case 2:
            case 4:

                presenter.loadSubjectScoreRank(examNo, taskId, groupId, compareExamNo, searchKeyword);
                break;
        }
    }

    @Override
    public void onItemClick(int row, int column) {
        // Clicks come only from the adapter set in showRankData, so dataSource is already built at
        // this point.
        RankCell rankCell = dataSource.getCell(row, column);
        int rankValue = rankCell.getRankValue();

        // Only cells of type 4 open a student's report; a cell with rank -1 takes the early return
        // below.
        if (rankCell.getType() == 4) {
            if (rankValue < 0) {
                // 无成绩数据的单元格不能点击
                return;
            }

            long studentId = rankCell.getStudentId();
            String studentName = rankCell.getStudentName();
            // Uses the cell's own group rather than the fragment's groupId, which is 0 or less in
            // modes 1 and 2.
            long params_groupId = rankCell.getGroupId();

            Bundle bundle = new Bundle();
            bundle.putLong("taskId", taskId);
            bundle.putString("examNo", examNo);
            bundle.putString("examTitle", examTitle);
            bundle.putInt("majorId", majorId);
            // The subject code is passed under the key "subjectId".
            bundle.putInt("subjectId", subjectCode);
            bundle.putLong("studentId", studentId);
            bundle.putString("studentName", studentName);
            bundle.putLong("groupId", params_groupId);
            openActivity(PersonReportActivity.class, bundle);
        }
    }

    @Override
    public void setPresenter(ExamScoreRankContract.Presenter presenter) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (dataSource != null) {
            dataSource.release();
        }
        presenter = null;
    }

    @OnClick(R.id.tv_modify)
    public void onClick(View view) {
        // Sends the current comparison exam and filters so PreviousExamActivity opens with the
        // previous selection, restricted to a single choice.
        Bundle bundle = new Bundle();
        bundle.putString("examNo", examNo);
        // 分组ID
        bundle.putLong("groupId", groupId);
        // 本次考试的科目信息
        bundle.putParcelableArrayList("subjectInfos", subjectInfos);

        // 已选考试编号
        bundle.putString("compareExamNo", compareExamNo);

        // 考试标签
        bundle.putInt("examType", examType);
        // 已选考试的参与科目集合
        bundle.putIntegerArrayList("subjectCodes", subjectCodes);

        // 开始时间
        bundle.putLong("begin_date", beginDate);
        // 结束时间
        bundle.putLong("end_date", endDate);

        // 是否单选
        bundle.putBoolean("singleChoose", true);
        startActivityForResultWithBundle(PreviousExamActivity.class, REQUEST_CODE_PREVIOUS_EXAM, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves every field unchanged. The returned
        // Intent is assumed to carry the extras read below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PREVIOUS_EXAM:
                    // 历史考试返回
                    compareExamNo = data.getStringExtra("compareExamNo");
                    compareExamName = data.getStringExtra("compareExamName");

                    // 考试标签
                    examType = data.getIntExtra("examType", -1);
                    // 已选考试的参与科目集合
                    subjectCodes = data.getIntegerArrayListExtra("subjectCodes");
                    // 开始时间
                    beginDate = data.getLongExtra("begin_date", -1);
                    // 结束时间
                    endDate = data.getLongExtra("end_date", -1);

                    // Shows the chosen exam name at once, before the reload finishes.
                    mTvExamName.setText(compareExamName);
                    showLoading();
                    // 加载数据
                    loadData();
                    break;
            }
        }
    }

    @Override
    public void onRowHeaderClick(int rowAdapterPosition) {
        // Column 0 of a row holds the student id and the current follow state that the toggle
        // below relies on.
        final RankCell rankCell = dataSource.getCell(rowAdapterPosition, 0);

        selectedRow = rowAdapterPosition;
        selectedColumn = 0;

        // 是否已关注
        boolean isAttentioned = rankCell.isAttended();

        long teacherId = UserSession.getInstance().getTeacherId();
        long attentionId = rankCell.getStudentId();

        // 先显示加载状态
        showProgressDialog(true);
        // Toggles the state: a followed student is unfollowed, and any other student is followed.
        if (isAttentioned) {
            presenter.cancelAttend(teacherId, attentionId);
        } else {
            presenter.attend(teacherId, attentionId);
        }
    }

    @Override
    public void onAttendSuccess(String message) {
        // The cell saved in onRowHeaderClick is marked as followed and redrawn. The event lets other subscribers
        // refresh their follow state.
        final RankCell rankCell = dataSource.getCell(selectedRow, selectedColumn);
        rankCell.setAttended(true);
        dataSource.setCell(selectedRow, selectedColumn, rankCell);
        adapter.notifyDataSetChanged();
        dismissProgressDialog();

        // Falls back to the server message when the fragment is detached, because getString would
        // fail then.
        showToast(isAdded() ? getString(R.string.text_attend_success_tips) : message);
        // 发送关注改变事件
        EventBusHelper.getInstance().post(new AttendChangedEvent(2));
    }

    @Override
    public void onCancelAttendSuccess(String message) {
        // Mirrors onAttendSuccess, but clears the follow flag on the remembered cell.
        final RankCell rankCell = dataSource.getCell(selectedRow, selectedColumn);
        rankCell.setAttended(false);
        dataSource.setCell(selectedRow, selectedColumn, rankCell);
        adapter.notifyDataSetChanged();
        dismissProgressDialog();

        showToast(isAdded() ? getString(R.string.text_cancel_attend_success_tips) : message);
        // 发送关注改变事件
        EventBusHelper.getInstance().post(new AttendChangedEvent(2));
    }

    @Override
    public void onDataError(String errorMsg) {
        // Both error paths close the progress dialog opened in onRowHeaderClick.
        dismissProgressDialog();
        showToast(errorMsg);
    }

    @Override
    public void onOperationError(String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
    }
}
