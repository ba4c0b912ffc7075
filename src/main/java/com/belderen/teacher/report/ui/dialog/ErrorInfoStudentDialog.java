/*
 * Shows a closable dialog that loads the students linked to one exercise, for a given task and
 * group. It shows them in a five-column grid under one header that carries the group name.
 * newInstance stores the four values in the arguments, and onCreateDialog reads them back, binds
 * the layout and shows the loading area. onActivityCreated then creates the presenter once and
 * starts the load. A successful result is turned into a header-plus-students section list for the
 * adapter. Failures stay in the loading area, through showMessage or showRetry.
 */
package com.belderen.teacher.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.mvp.contract.ErrorInfoStudentContract;
import com.belderen.teacher.mvp.presenter.ErrorInfoStudentPresenter;
import com.belderen.teacher.report.entity.ErrorInfoStudentEntity;
import com.belderen.teacher.report.entity.ErrorInfoStudentSection;
import com.belderen.teacher.report.ui.adapter.ErrorInfoStudentAdapter;
import com.belderen.teacher.view.progress.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取错题学生列表
 */
public class ErrorInfoStudentDialog extends DialogFragment implements ErrorInfoStudentContract.View2 {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreateDialog, which reads them.
     */
    public static final String ARG_TASK_ID = "taskId";
    public static final String ARG_GROUP_ID = "groupId";
    public static final String ARG_GROUP_NAME = "groupName";
    public static final String ARG_EXERCISE_ID = "exerciseId";

    /**
     * Loading area holding the spinner and the message. Unlike the other dialogs here, there is no
     * separate container to swap in, so success only hides this.
     */
    @BindView(R.id.loading)
    View mLoading;
    @BindView(R.id.loading_progress)
    CircularProgressBar mProgressBar;
    @BindView(R.id.loading_msg)
    TextView mTvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set from requireContext in onCreateDialog and used to build the dialog.
     */
    private Context mContext;
    private ErrorInfoStudentAdapter mAdapter;
    /**
     * Created and attached on the first onActivityCreated and reused after that. It is detached
     * and set to null in onDestroy.
     */
    private ErrorInfoStudentContract.Presenter mPresenter;

    private long mTaskId;
    private long mGroupId;
    /**
     * Used only as the header title in buildSections. It is not sent to the presenter.
     */
    private String mGroupName;
    private long mExerciseId;

    /**
     * Carries all four values in the arguments Bundle, so they survive the framework recreating
     * the fragment.
     */
    public static ErrorInfoStudentDialog newInstance(long taskId, long groupId, String groupName, long exerciseId) {
        ErrorInfoStudentDialog dialog = new ErrorInfoStudentDialog();
        Bundle args = new Bundle();
        args.putLong(ARG_TASK_ID, taskId);
        args.putLong(ARG_GROUP_ID, groupId);
        args.putString(ARG_GROUP_NAME, groupName);
        args.putLong(ARG_EXERCISE_ID, exerciseId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void setPresenter(ErrorInfoStudentContract.Presenter presenter) {
    }

    /**
     * Close icon handler bound by ButterKnife. It dismisses the dialog.
     */
    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }

    /**
     * Builds the adapter's rows: one header section holding mGroupName, then one section per
     * student in the given order. For example, three students give four items: the header, then
     * the three students. An empty list still gives the header alone.
     */
    private List<ErrorInfoStudentSection> buildSections(List<ErrorInfoStudentEntity.StudentEntity> studentDetails) {
        List<ErrorInfoStudentSection> sections = new ArrayList<>();
        sections.add(new ErrorInfoStudentSection(true, mGroupName, false));
        for (ErrorInfoStudentEntity.StudentEntity student : studentDetails) {
            sections.add(new ErrorInfoStudentSection(student));
        }
        return sections;
    }

    /**
     * Replaces the adapter's data with a newly built section list rather than adding to it.
     */
    private void showSections(List<ErrorInfoStudentEntity.StudentEntity> entities) {
        List<ErrorInfoStudentSection> mDatas = buildSections(entities);
        mAdapter.setNewData(mDatas);
    }

    /**
     * Success path: hides the loading area and shows the sections. The grid stays visible the
     * whole time.
     */
    @Override
    public void showStudents(List<ErrorInfoStudentEntity.StudentEntity> students) {
        mLoading.setVisibility(View.GONE);
        showSections(students);
    }

    @Override
    public void showMessage(String msg) {
        // Only the spinner is hidden, so the message stays visible in the loading area.
        mProgressBar.setVisibility(View.GONE);
        if (isAdded()) {
            msg = getString(R.string.common_data_empty);
        }
        mTvMsg.setText(msg);
    }

    /**
     * Leaves the loading area visible. It hides the spinner, shows msg and makes the message
     * tappable. A tap restores the spinner and the loading text and reloads with the same task,
     * group and exercise ids. Each call sets a new listener in place of the earlier one.
     */
    @Override
    public void showRetry(String msg) {
        mProgressBar.setVisibility(View.GONE);
        mTvMsg.setText(msg);
        mTvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressBar.setVisibility(View.VISIBLE);
                mTvMsg.setText(R.string.loading);
                mPresenter.loadErrorInfoStudents(mTaskId, mGroupId, mExerciseId);
            }
        });
    }

    /**
     * Runs after onCreateDialog, so the ids, the views and the adapter are ready before the first
     * load. Each call starts a new load, while the presenter is built only on the first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = new ErrorInfoStudentPresenter();
            mPresenter.attachView(this);
        }

        mPresenter.loadErrorInfoStudents(mTaskId, mGroupId, mExerciseId);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached, instead of returning null.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_error_info_student_layout, null, false);
        mContext = requireContext();
        // The ids must be read here, because onActivityCreated passes them to the presenter right
        // after.
        mTaskId = getArguments().getLong(ARG_TASK_ID);
        mGroupId = getArguments().getLong(ARG_GROUP_ID);
        mGroupName = getArguments().getString(ARG_GROUP_NAME);
        mExerciseId = getArguments().getLong(ARG_EXERCISE_ID);
        // Binding must come before initRecyclerView, which uses mLoading and mRecyclerView.
        ButterKnife.bind(this, view);
        Dialog dialog = new MaterialDialog
                .Builder(mContext)
                .customView(view, false)
                .build();
        // Blocks closing by a touch outside the dialog. The close icon still dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        initRecyclerView();
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Detaches before clearing, so the presenter drops its link to this fragment.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skips the base dismissal handling once the fragment no longer has a fragment manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Shows the loading area and sets a vertical staggered grid with five columns. The adapter
     * gets separate layouts for student items and for the section header, and starts with null
     * data until showSections fills it.
     */
    private void initRecyclerView() {
        mLoading.setVisibility(View.VISIBLE);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ErrorInfoStudentAdapter(R.layout.item_absent_student_layout,
                R.layout.item_absent_section_header, null);
        mRecyclerView.setAdapter(mAdapter);
    }
}
