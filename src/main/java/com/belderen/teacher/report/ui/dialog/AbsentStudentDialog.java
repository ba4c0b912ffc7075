/*
 * Shows the students absent from an exam or a homework task, grouped under section headers in a
 * five-column grid. A factory method stores the request arguments in a Bundle. onCreateDialog
 * reads them back into fields, binds the views, builds the MaterialDialog and installs an empty
 * adapter. onActivityCreated then creates the presenter and starts the homework or the exam load,
 * so it relies on the fields set earlier. The presenter answers through onStudentsLoaded,
 * showLoadError or showEmptyMessage, and the error path keeps a tap-to-retry listener that repeats
 * the same request.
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
import com.belderen.teacher.module.contract.AbsentStudentContract;
import com.belderen.teacher.module.presenter.AbsentStudentPresenterImpl;
import com.belderen.teacher.report.entity.AbsentStudentEntity;
import com.belderen.teacher.report.entity.AbsentStudentSection;
import com.belderen.teacher.report.ui.adapter.AbsentStudentAdapter;
import com.belderen.teacher.view.progress.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AbsentStudentDialog extends DialogFragment implements AbsentStudentContract.AbsentStudentView {
    public static final String EXTRA_IS_HOMEWORK = "isHomework";
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_GROUP_ID = "groupId";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.loading)
    View mLoading;
    @BindView(R.id.loading_progress)
    CircularProgressBar mProgressBar;
    @BindView(R.id.loading_msg)
    TextView mTvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Context context;
    private AbsentStudentContract.AbsentStudentPresenter presenter;
    private AbsentStudentAdapter adapter;
    private boolean isHomework;
    private String examNo;
    private long taskId;
    private long groupId;

    //将数据转为 section
    private List<AbsentStudentSection> convertToSections(List<AbsentStudentEntity.GroupStudentEntity> groupStudents) {
        // Flattens the groups into one list: each group adds a header built from its name,
        // followed by one entry per student. For example, group A with two students and group B
        // with one give five entries: header A, s1, s2, header B, s3. An empty group list gives an
        // empty list.
        List<AbsentStudentSection> sectionList = new ArrayList<>();
        for (AbsentStudentEntity.GroupStudentEntity groupStudent : groupStudents) {
            sectionList.add(new AbsentStudentSection(true, groupStudent.getGroupName(), false));
            for (AbsentStudentEntity.GroupStudentEntity.StudentEntity student : groupStudent.getStudents()) {
                sectionList.add(new AbsentStudentSection(student));
            }
        }
        return sectionList;
    }

    /**
     * Uses views bound by ButterKnife, so it must run after the bind in onCreateDialog. The
     * loading overlay stays visible until onStudentsLoaded hides it, and the adapter starts with
     * no data until showStudents fills it.
     */
    private void initViews() {
        if (isHomework) {
            mTvTitle.setText(R.string.text_homework_absent_student_info);
        } else {
            mTvTitle.setText(R.string.text_absent_student_info);
        }
        mLoading.setVisibility(View.VISIBLE);
        // Five columns, scrolling vertically, so each row holds up to five cells (headers and
        // students alike).
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AbsentStudentAdapter(R.layout.item_absent_student_layout, R.layout.item_absent_section_header, null);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * No homework flag is stored here, so getBoolean in onCreateDialog returns false and the exam
     * load is chosen.
     */
    public static AbsentStudentDialog newInstanceByExamNo(String examNo, long taskId, long groupId) {
        AbsentStudentDialog dialog = new AbsentStudentDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_EXAM_NO, examNo);
        bundle.putLong(EXTRA_TASK_ID, taskId);
        bundle.putLong(EXTRA_GROUP_ID, groupId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * No exam number is stored here, so examNo reads back as null in onCreateDialog.
     */
    public static AbsentStudentDialog newInstanceByHomework(boolean isHomework, long taskId, long groupId) {
        AbsentStudentDialog dialog = new AbsentStudentDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_HOMEWORK, isHomework);
        bundle.putLong(EXTRA_TASK_ID, taskId);
        bundle.putLong(EXTRA_GROUP_ID, groupId);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void showStudents(List<AbsentStudentEntity.GroupStudentEntity> groupStudents) {
        List<AbsentStudentSection> sectionList = convertToSections(groupStudents);
        adapter.setNewData(sectionList);
    }

    /**
     * The argument is ignored; the presenter field is set only in onActivityCreated.
     */
    @Override
    public void setPresenter(AbsentStudentContract.AbsentStudentPresenter presenter) {

    }

    @Override
    public void onStudentsLoaded(List<AbsentStudentEntity.GroupStudentEntity> groupStudents) {
        // Hiding the whole overlay also removes the spinner and message that the error or empty
        // paths may have changed.
        mLoading.setVisibility(View.GONE);
        showStudents(groupStudents);
    }

    @Override
    public void showLoadError(String reason) {
        // Replaces the spinner with the reason and makes that text tap-to-retry, using the same
        // request fields the first load used.
        mProgressBar.setVisibility(View.GONE);
        mTvMsg.setText(reason);
        mTvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the loading state before asking again, so the next callback replaces it
                // with data, an error or an empty message.
                mProgressBar.setVisibility(View.VISIBLE);
                mTvMsg.setText(R.string.loading);
                if (isHomework) {
                    presenter.loadHomeworkAbsentStudents(taskId, groupId);
                } else {
                    presenter.loadAbsentStudents(examNo, taskId, groupId);
                }
            }
        });
    }

    @Override
    public void showEmptyMessage(String message) {
        mProgressBar.setVisibility(View.GONE);
        String status;
        // getString needs the fragment to be attached. When it is attached, the fixed "no student"
        // text replaces the message passed in; otherwise the passed message is shown.
        if (this.isAdded()) {
            status = getString(R.string.text_no_student);
        } else {
            status = message;
        }
        mTvMsg.setText(status);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created and attached only once per instance, but a load is started on
        // every call.
        if (this.presenter == null) {
            this.presenter = new AbsentStudentPresenterImpl();
            this.presenter.attachView(this);
        }
        if (isHomework) {
            this.presenter.loadHomeworkAbsentStudents(this.taskId, this.groupId);
        } else {
            this.presenter.loadAbsentStudents(this.examNo, this.taskId, this.groupId);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_absent_student_layout, null, false);
        context = getActivity();
        // getArguments must be non-null, so the dialog has to come from one of the factory
        // methods; keys that are absent read back as false, null or 0.
        isHomework = getArguments().getBoolean(EXTRA_IS_HOMEWORK);
        examNo = getArguments().getString(EXTRA_EXAM_NO);
        taskId = getArguments().getLong(EXTRA_TASK_ID);
        groupId = getArguments().getLong(EXTRA_GROUP_ID);
        ButterKnife.bind(this, dialogView);
        // Passing false to customView keeps the layout from being wrapped in a scroll view, so the
        // RecyclerView does its own scrolling.
        MaterialDialog dlgResend = new MaterialDialog.Builder(context).customView(dialogView, false).build();
        // Touches outside the dialog do not dismiss it; the close button does.
        dlgResend.setCanceledOnTouchOutside(false);
        initViews();
        return dlgResend;
    }

    @OnClick(R.id.iv_close)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and clears the field so that no later call reaches it.
        if (this.presenter != null) {
            this.presenter.destroy();
            this.presenter = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skips the base dismissal handling when the fragment is no longer attached to a fragment
        // manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }
}
