/*
 * Shows one student's answers to a homework task and opens either first-time marking or re-marking
 * for that student. onCreate reads the task, group and student ids from the intent, builds a
 * StudentHomeworkPresenter for the group and asks it to load. The presenter reports back through
 * showExercises, setRemarkMode, showErrorMessage or onLoadError. setRemarkMode decides which
 * screen the mark button opens. A RefreshDataEvent from the event bus only sets a flag, and the
 * reload happens in the next onResume, so the list is refreshed when the user comes back to this
 * screen.
 */
package com.belderen.teacher.homework.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.correct.ui.activity.CorrectLandscapeActivity;
import com.belderen.teacher.homework.contract.HomeworkStudentContract;
import com.belderen.teacher.homework.event.RefreshDataEvent;
import com.belderen.teacher.homework.presenter.StudentHomeworkPresenter;
import com.belderen.teacher.homework.entity.ExerciseWithStdAnswerGroupEntity;
import com.belderen.teacher.homework.ui.adapter.ExerciseWithSdtAnswerGroupAdapter;

import java.util.List;

/**
 * 学生作业
 */
public class HomeworkOfStudentActivity extends BaseActivity2 implements HomeworkStudentContract.View2 {
    /**
     * The same key strings serve both for reading this screen's intent and for passing the ids on
     * to the marking screens.
     */
    public static final String ARG_TASK_ID = "arg_task_id";
    public static final String ARG_STD_ID = "arg_std_id";
    public static final String ARG_STD_NAME = "arg_std_name";
    public static final String ARG_GROUP_ID = "arg_group_id";

    @BindView(R.id.rv_homework_exercise)
    RecyclerView mRvHomeworkExercise;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.tv_mark)
    TextView mTvMark;

    private long taskId;
    private long groupId;
    private long stdId;
    private String stdName;
    /**
     * Set only through setRemarkMode by the presenter; it stays false until then, so a tap before
     * data arrives opens first-time marking.
     */
    private boolean remarkMode;
    private ExerciseWithSdtAnswerGroupAdapter mAdapter;
    /**
     * 逻辑控制
     */
    private HomeworkStudentContract.Presenter presenter;
    /**
     * Set by onRefreshDataEvent and consumed in onResume; it is reset before reloading, so several
     * events received while away cause one reload.
     */
    private boolean needRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_of_student);
        // The activity stays registered from onCreate to onDestroy, so events can arrive while it
        // is in the background, which is why the handler only sets a flag.
        EventBusManager.getInstance().register(this);
        //从Intent中取得参数
        taskId = getIntent().getLongExtra(ARG_TASK_ID, 0);
        // An absent id extra falls back to 0, and an absent name has no default.
        groupId = getIntent().getLongExtra(ARG_GROUP_ID, 0);
        stdId = getIntent().getLongExtra(ARG_STD_ID, 0);
        stdName = getIntent().getStringExtra(ARG_STD_NAME);
        mToolbar.setTitle(stdName + "的作业");
        setupToolbar(mToolbar);

        setupRecyclerView();

        // The presenter is tied to the group id, while the task and student ids are passed again
        // on each load.
        presenter = new StudentHomeworkPresenter(groupId);
        presenter.attachView(this);

        // The first load uses the loading view of the base class, while reloads in onResume use a
        // progress dialog, so the result callbacks dismiss the dialog as well as hiding the
        // loading view.
        showLoading();
        presenter.loadHomework(taskId, stdId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            // The dialog is created as not cancelable, so the user waits until a result or error
            // callback dismisses it.
            showProgressDialog(R.string.common_refreshing_data, false);
            presenter.loadHomework(taskId, stdId);
        }
    }

    @Subscribe
    public void onRefreshDataEvent(RefreshDataEvent event) {
        needRefresh = true;
    }

    private void setupRecyclerView() {
        mRvHomeworkExercise.setHasFixedSize(false);
        final LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHomeworkExercise.setLayoutManager(linearLayoutManager);
        mRvHomeworkExercise.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty and gets its content only through showExercises.
        mAdapter = new ExerciseWithSdtAnswerGroupAdapter(this);
        mRvHomeworkExercise.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter that has held this view since attachView, then stops receiving
        // bus events.
        presenter.release();
        EventBusManager.getInstance().unregister(this);
    }

    @OnClick({R.id.tv_mark})
    public void onClick(View view) {
        // Both branches pass the task, group and student ids and markType 2; the re-mark branch
        // also sets arg_marked to true and opens the student list instead of the landscape marking
        // screen.
        if (!remarkMode) { //批改
            Bundle bundle = new Bundle();
            bundle.putLong(ARG_TASK_ID, taskId); //任务id
            bundle.putLong(ARG_GROUP_ID, groupId);//任务组id
            bundle.putLong("studentId", stdId);
            bundle.putInt("markType", 2);
            launchActivity(CorrectLandscapeActivity.class, bundle);
        } else { //重新批改
            //Jump to marking student list page
            Bundle bundle = new Bundle();
            bundle.putLong(ARG_TASK_ID, taskId); //任务id
            bundle.putLong(ARG_GROUP_ID, groupId); //任务组id
            bundle.putBoolean("arg_marked", true);
            bundle.putLong("studentId", stdId);
            bundle.putInt("markType", 2);
            launchActivity(MarkingStdListActivity.class, bundle);
        }
    }

    @Override
    public View getLoadingTargetView() {
        return mRvHomeworkExercise;
    }

    @Override
    public void showErrorMessage(String msg) {
        // The error may end a refresh started in onResume, so any progress dialog is closed first.
        dismissProgressDialog();
        showErrorPage(msg, null);
    }

    @Override
    public void setPresenter(HomeworkStudentContract.Presenter presenter) {

    }

    @Override
    public void onLoadError() {
        dismissProgressDialog();
        // The cast chooses the View.OnClickListener overload for the null listener argument.
        showLoadFailedPage((View.OnClickListener) null);
    }

    @Override
    public void setRemarkMode(boolean isRemarkMode) {
        this.remarkMode = isRemarkMode;
        if (isRemarkMode) {
            mTvMark.setText(R.string.text_remark_homework);
        } else {
            mTvMark.setText(R.string.text_mark_homework);
        }
    }

    @Override
    public void showExercises(List<ExerciseWithStdAnswerGroupEntity> list) {
        // The container is made visible only once exercises arrive.
        mRlContainer.setVisibility(View.VISIBLE);
        dismissProgressDialog();
        hideLoading();
        //获取数据成功，展示数据
        mAdapter.setGroups(list);
    }
}
