/*
 * Previews a homework's exercises grouped by exercise type, lets the teacher edit its push and due
 * times, and for one homework type lets them delete it. onCreate reads the intent extras, attaches
 * a HomeworkTaskPresenter and calls loadPreview; the presenter answers with showTypeList,
 * showHandOutTimes or one of the empty-view callbacks, and pull-to-refresh answers through
 * showExerciseTypes. The times are kept both as "yyyy-MM-dd HH:mm" strings for display and as
 * millis for the picker checks, and onHandOutTimeUpdated keeps both in step. Deleting runs in a
 * fixed order: the menu loads the commit status, showCommitStatus asks for confirmation,
 * deleteHomework is called, and onHomeworkDeleted broadcasts, returns RESULT_OK and finishes.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.homework.contract.PreviewContract;
import com.belderen.teacher.homework.entity.CommitStatusEntity;
import com.belderen.teacher.homework.entity.ExerciseInfo;
import com.belderen.teacher.homework.entity.HomeworkPreviewEntity;
import com.belderen.teacher.homework.entity.HomeworkPreviewSection;
import com.belderen.teacher.judgment.event.EmptyHolder;
import com.belderen.teacher.presenter.HomeworkTaskPresenter;
import com.belderen.teacher.homework.ui.adapter.HomeworkPreviewAdapter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.DateTimePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：作业预览页面</p>
 */
public class HomeworkPreviewActivity extends LoginBaseActivity implements PreviewContract.View2, SwipeRefreshLayout.OnRefreshListener {
    /**
     * 最小的时间间隔
     */
    private static final int MIN_INTERVAL_MILLIS = 60 * 1000;

    /**
     * Intent extra keys read in initView; the missing ones default to 0, false or null.
     */
    public static final String EXTRA_SHOW_TIME = "showTime";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_HOMEWORK_TYPE = "homeworkType";
    public static final String EXTRA_PUSH_TYPE = "pushType";
    public static final String EXTRA_GROUP_TYPE = "groupType";
    public static final String EXTRA_GROUP_NAME = "groupName";

    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_push_time)
    TextView mTvPushDateTime;
    @BindView(R.id.tv_due_time)
    TextView mTvDueDateTime;
    @BindView(R.id.ll_date_time)
    LinearLayout mLlDateTime;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private PreviewContract.Presenter mPresenter;
    private HomeworkPreviewAdapter mAdapter;
    /**
     * 作业ID
     */
    private long mTaskId;
    /**
     * Type 11 shows the tips banner and type 12 shows the delete menu; no other value changes the
     * page.
     */
    private int mHomeworkType;
    private int mPushType;
    private int mGroupType;
    /**
     * Display strings for the two times, kept in step with mPushTimeMillis and mDueTimeMillis.
     */
    private String mPushDateTime;
    private String mDueDateTime;
    private String mGroupName;
    private boolean mShowTime;
    /**
     * 推送时间的毫秒值
     */
    private long mPushTimeMillis;
    /**
     * 截止时间的毫秒值
     */
    private long mDueTimeMillis;

    private void initView() {
        mTaskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        mHomeworkType = getIntent().getIntExtra(EXTRA_HOMEWORK_TYPE, 0);
        mGroupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        mPushType = getIntent().getIntExtra(EXTRA_PUSH_TYPE, 0);
        mGroupType = getIntent().getIntExtra(EXTRA_GROUP_TYPE, 0);
        mShowTime = getIntent().getBooleanExtra(EXTRA_SHOW_TIME, false);

        // Other homework types leave the tips view as the layout defines it.
        if (mHomeworkType == 11) {
            mTvTips.setVisibility(View.VISIBLE);
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeworkPreviewAdapter(R.layout.item_homework_exercise_layout,
                R.layout.item_homework_exercise_section_header, null);
        // Adds a 16dp blank footer after the last exercise.
        mAdapter.addFooterView(createFooterView());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Section headers ignore taps; an exercise row opens ExerciseDetailActivity with
                // its ExerciseInfo under the key "exercise".
                if (!mAdapter.getItem(position).isHeader) {
                    Bundle args = new Bundle();
                    args.putSerializable("exercise",
                            mAdapter.getItem(position).t);
                    startActivityWithBundle(ExerciseDetailActivity.class, args);
                }
            }
        });
    }

    /**
     * Called once the times arrive. When mShowTime is false, the whole time row is hidden whatever
     * the push type.
     */
    private void updateDateTimeViews() {
        if (mShowTime) {
            mLlDateTime.setVisibility(View.VISIBLE);
            // Only push type 21 shows the group name with its group icon; any other push type
            // hides the name.
            if (mPushType == 21) {
                mTvGroupName.setCompoundDrawablesWithIntrinsicBounds(getGroupIcon(mGroupType), 0, 0, 0);
                mTvGroupName.setText(mGroupName);
            } else {
                mTvGroupName.setVisibility(View.GONE);
            }
            mTvPushDateTime.setText(mPushDateTime);
            mTvDueDateTime.setText(mDueDateTime);
        } else {
            mLlDateTime.setVisibility(View.GONE);
        }
    }

    /**
     * 显示推送时间选择器
     */
    private void showPushTimePicker() {
        // Captured when the picker opens, so a chosen time must be more than one minute after that
        // moment. For example, if the picker opens at 10:00:00, then 10:00:30 is rejected and
        // 10:01:01 is accepted.
        final long now = System.currentTimeMillis();
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(
                this, now, mPushTimeMillis, true);
        dateTimePickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(long millis) {
                if (millis > now + MIN_INTERVAL_MILLIS) {
                    showProgressDialog();
                    // The due argument is 0 because only the push time is being changed;
                    // onHandOutTimeUpdated likewise applies only a positive value.
                    mPresenter.updateHandOutTime(mTaskId, millis, 0);
                } else {
                    showToastRes(R.string.create_time_before_current_time);
                }
            }
        });
        dateTimePickerDialog.show();
    }

    /**
     * 显示确认对话框，确认后提交请求
     */
    private void showCommitStatusDialog(String checkText) {
        // The confirm callback shows progress and deletes the homework for mTaskId.
        new MaterialDialog.Builder(this)
                .content(checkText)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        showProgressDialog();
                        mPresenter.deleteHomework(mTaskId);
                    }
                }).show();
    }

    /**
     * 显示截止时间选择框
     */
    private void showDueTimePicker() {
        // The picker's second argument is one day after the current push time. The accept check
        // below, however, only requires the due time to be more than one minute after the push
        // time.
        long fiterTime = CommonUtils.addDays(mPushTimeMillis, 1);
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(
                this, fiterTime, mDueTimeMillis);
        dateTimePickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(long millis) {
                // With a push time of 08:00, a due time of 08:01 is rejected because it equals
                // push time plus 60000 ms, while 08:02 is accepted.
                if (millis > mPushTimeMillis + MIN_INTERVAL_MILLIS) {
                    showProgressDialog();
                    mPresenter.updateHandOutTime(mTaskId, 0, millis);
                } else {
                    showToastRes(R.string.warning_deadline_before_start_time);
                }
            }
        });
        dateTimePickerDialog.show();
    }

    /**
     * 创建一个额外的footer view
     *
     * @return View
     */
    private View createFooterView() {
        // A plain View sized to 16dp in height, used only as spacing.
        View view = new View(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 16.0F)));
        return view;
    }

    @Override
    public void onHomeworkDeleted(String msg) {
        // The caller gets RESULT_OK and EmptyHolder is posted before the page closes.
        dismissProgressDialog();
        showToast2(msg);
        ClientHolder.getClient().post(new EmptyHolder());
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showWarning(String warning) {
        // The presenter's text is not shown; a generic empty message appears, with no retry
        // button.
        showEmptyView(getString(R.string.common_data_empty), null);
    }

    @Override
    public void showMessage(String message) {
        // The retry reloads the whole preview, times included, and not just the exercise list.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.loadPreview(mTaskId);
            }
        });
    }

    @Override
    public void showRefreshError(String message) {
        // Stops the refresh spinner so that the user can pull again after a failed refresh.
        showToast2(message);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showExerciseTypes(List<HomeworkPreviewEntity.ExerciseTypeInfo> types) {
        final List<HomeworkPreviewSection> sections = buildSections(types);
        // Refresh results replace the list in one step, and the spinner is stopped only once the
        // data is in place.
        mAdapter.setNewData(sections);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showHandOutTimes(String nextDateTime, String dueDateTime) {
        // The strings are stored even when mShowTime is false, so that the pickers still have
        // valid millis to check against.
        mPushDateTime = nextDateTime;
        mDueDateTime = dueDateTime;
        // Both strings must follow "yyyy-MM-dd HH:mm", the same pattern onHandOutTimeUpdated uses to
        // format them back.
        mDueTimeMillis = CommonUtils.parseDateToMillis(dueDateTime, "yyyy-MM-dd HH:mm");
        mPushTimeMillis = CommonUtils.parseDateToMillis(mPushDateTime, "yyyy-MM-dd HH:mm");
        updateDateTimeViews();
    }

    @Override
    public View getStatusTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void setPresenter(PreviewContract.Presenter presenter) {
    }

    @Override
    public void showDeleteError(String hint) {
        dismissProgressDialog();
        showToast2(hint);
    }

    /**
     * 创建分组的section
     *
     * @param questionInfos 分组的习题类型
     */
    public List<HomeworkPreviewSection> buildSections(List<HomeworkPreviewEntity.ExerciseTypeInfo> questionInfos) {
        // Flattens the types into one list, with a header row per type followed by that type's
        // exercises; two types with 3 and 2 exercises give 7 rows. An empty input gives an empty
        // list.
        List<HomeworkPreviewSection> sections = new ArrayList<>();
        for (HomeworkPreviewEntity.ExerciseTypeInfo questionInfo : questionInfos) {
            String exerciseName = questionInfo.getExerciseStructName();
            sections.add(new HomeworkPreviewSection(true, exerciseName, false));
            List<ExerciseInfo> exerciseInfos = questionInfo.getExerciseInfoViews();
            for (ExerciseInfo info : exerciseInfos) {
                sections.add(new HomeworkPreviewSection(info));
            }
        }
        return sections;
    }

    @Override
    public void showExerciseIncomplete(String content) {
        // The content passed in is ignored; a fixed "incomplete" message is shown with no retry.
        showEmptyView(getString(R.string.text_excise_un_complete), null);
    }

    @OnClick({R.id.tv_push_time, R.id.tv_due_time})
    public void onClick(View view) {
        // Both the time labels are bound through ButterKnife; the default branch is reached only
        // if another id is added to the annotation.
        switch (view.getId()) {
            case R.id.tv_push_time:
                // 编辑推送时间
                showPushTimePicker();
                break;
            case R.id.tv_due_time:
                // 编辑截止时间
                showDueTimePicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_preview);
        initView();
        // The presenter is attached only when it is first created here, and detached in onDestroy.
        if (mPresenter == null) {
            mPresenter = new HomeworkTaskPresenter();
            mPresenter.attachView(this);
        }
        showLoading();
        mPresenter.loadPreview(mTaskId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete entry exists only for homework type 12; returning true still shows the menu,
        // even when it is empty.
        if (mHomeworkType == 12) {
            getMenuInflater().inflate(R.menu.menu_delete, menu);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this page from the client event bus, the same bus that onHomeworkDeleted and
        // onHandOutTimeUpdated post to.
        ClientHolder.getClient().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                // Deleting does not start at once: it first loads the commit status, so the
                // confirm text can say whether any students have already submitted.
                showProgressDialog();
                mPresenter.loadCommitStatus(mTaskId);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh reloads the exercise types.
        mPresenter.loadExerciseTypes(mTaskId);
    }

    @Override
    public void showToast(String toast) {
        dismissProgressDialog();
        showToast2(toast);
    }

    @Override
    public void showCommitStatusError(String warning) {
        // Closes the progress dialog opened by the delete menu action.
        dismissProgressDialog();
        showToast2(warning);
    }

    @Override
    public void showTypeList(List<HomeworkPreviewEntity.ExerciseTypeInfo> typeInfos) {
        // Handles the first load, so it ends the loading state; refreshes go through
        // showExerciseTypes instead.
        hideLoading();
        final List<HomeworkPreviewSection> sections = buildSections(typeInfos);
        mAdapter.setNewData(sections);
    }

    @Override
    public void onHandOutTimeUpdated(long nextDateTime, long deadlineTime, String warning) {
        dismissProgressDialog();
        // EmptyHolder is posted on every time update, even though the code only changes one field.
        ClientHolder.getClient().post(new EmptyHolder());
        // Only one of the two times is applied per call, and the push time wins if both are
        // positive. For example, (0, 1700000000000) updates only the due time.
        if (nextDateTime > 0) {
            mPushTimeMillis = nextDateTime;
            mPushDateTime = CommonUtils.formatMillis(nextDateTime, "yyyy-MM-dd HH:mm");
            mTvPushDateTime.setText(mPushDateTime);
        } else if (deadlineTime > 0) {
            mDueTimeMillis = deadlineTime;
            mDueDateTime = CommonUtils.formatMillis(deadlineTime, "yyyy-MM-dd HH:mm");
            mTvDueDateTime.setText(mDueDateTime);
        }
        showToast2(warning);
    }

    @Override
    public void showCommitStatus(CommitStatusEntity statusEntity) {
        dismissProgressDialog();
        // Both branches lead to the same confirm dialog; only its text changes with whether any
        // students have submitted.
        if (statusEntity.isHasCommit()) {
            showCommitStatusDialog(getString(R.string.text_has_commit_student));
        } else {
            showCommitStatusDialog(getString(R.string.text_no_commit_student));
        }
    }

    /**
     * 作业组图标
     */
    private int getGroupIcon(int groupType) {

        /**
         * 行政组：11
         * 虚拟组：21
         * 教学组：22
         */
        int drawableId;
        // Unknown group types return 0, which setCompoundDrawablesWithIntrinsicBounds treats as no
        // drawable, so the name is shown without an icon.
        switch (groupType) {
            case 11:
                drawableId = R.drawable.ic_class_admin_circle;
                break;
            case 21:
                drawableId = R.drawable.ic_class_virtual_circle;
                break;
            case 22:
                drawableId = R.drawable.ic_class_teaching_circle;
                break;
            default:
                drawableId = 0;
                break;
        }
        return drawableId;
    }
}
