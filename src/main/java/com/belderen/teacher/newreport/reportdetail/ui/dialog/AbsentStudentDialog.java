/*
 * Shows a modal list of absent students grouped by group, loaded through an AbsentStudentContract
 * presenter and laid out in a five-column staggered grid. The factory methods pack identifiers
 * into the arguments bundle; onCreateDialog reads them, binds views and builds a MaterialDialog
 * around the custom layout, and onActivityCreated then creates and attaches the presenter and
 * starts the first load. The presenter answers through showGroupStudents, showEmpty or showError,
 * which replace the loading area with the list or with a message, and onDestroy detaches and drops
 * the presenter.
 */
package com.belderen.teacher.newreport.reportdetail.ui.dialog;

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
import com.belderen.teacher.report.contract2.AbsentStudentContract;
import com.belderen.teacher.report.presenter2.AbsentStudentPresenter;
import com.belderen.teacher.newreport.reportdetail.entity.AbsentStudentEntity;
import com.belderen.teacher.newreport.reportdetail.entity.AbsentStudentSection;
import com.belderen.teacher.newreport.reportdetail.ui.adapter.AbsentStudentAdapter;
import com.belderen.teacher.view.progress.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AbsentStudentDialog extends DialogFragment implements AbsentStudentContract.View2 {
    /**
     * Argument keys; a key that a factory leaves out reads back in onCreateDialog as false, 0 or
     * null.
     */
    public static final String ARG_IS_NEW = "isNew";//是否新状态
    public static final String ARG_IS_HOMEWORK = "isHomework";//作业状态
    public static final String ARG_EXAM_NO = "examNo";
    public static final String ARG_TASK_ID = "taskId";
    public static final String ARG_GROUP_ID = "groupId";
    public static final String ARG_SUBJECT_ID = "subjectId";
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.loading) View mLoading;
    @BindView(R.id.loading_progress) CircularProgressBar mProgressBar;
    @BindView(R.id.loading_msg) TextView mTvMsg;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    private Context context;
    /**
     * Checked first in load, so it takes priority over isHomework when choosing the presenter
     * call.
     */
    private boolean isNew;//是否新状态
    private boolean isHomework;//作业状态
    private String examNo;
    private long taskId;
    private long groupId;
    private int subjectId;
    private AbsentStudentContract.Presenter presenter;
    private AbsentStudentAdapter adapter;

    /**
     * Sets examNo, taskId and groupId only; isNew and isHomework stay false, so load takes the
     * loadAbsentStudents path.
     */
    public static AbsentStudentDialog newInstanceForExam(String examNo, long taskId, long groupId) {
        AbsentStudentDialog dialog = new AbsentStudentDialog();
        Bundle args = new Bundle();
        args.putString(ARG_EXAM_NO, examNo);
        args.putLong(ARG_TASK_ID, taskId);
        args.putLong(ARG_GROUP_ID, groupId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Leaves examNo null and isNew false; with isHomework true load calls
     * loadHomeworkAbsentStudents, and with false it calls loadAbsentStudents with a null exam
     * number.
     */
    public static AbsentStudentDialog newInstanceForTask(boolean isHomework, long taskId, long groupId) {
        AbsentStudentDialog dialog = new AbsentStudentDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_HOMEWORK, isHomework);
        args.putLong(ARG_TASK_ID, taskId);
        args.putLong(ARG_GROUP_ID, groupId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The only factory that sets subjectId, and it leaves taskId at 0; with isNew true load calls
     * loadExamAbsentStudents, otherwise it falls back to the homework or exam/task call with
     * taskId 0.
     */
    public static AbsentStudentDialog newInstanceForSubject(boolean isNew, boolean isHomework, String examNo,
                                                            long groupId, int subjectId) {
        AbsentStudentDialog dialog = new AbsentStudentDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_NEW, isNew);
        args.putBoolean(ARG_IS_HOMEWORK, isHomework);
        args.putString(ARG_EXAM_NO, examNo);
        args.putLong(ARG_GROUP_ID, groupId);
        args.putInt(ARG_SUBJECT_ID, subjectId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Flattens the groups into one list: an entry carrying each group's name, followed by one
     * entry per student of that group. For example, group A with 2 students and group B with 1
     * give 5 entries in the order A, a1, a2, B, b1. The list and each group's student list must be
     * non-null because both are iterated directly.
     */
    private List<AbsentStudentSection> buildSections(List<AbsentStudentEntity.GroupStudentEntity> entities) {
        List<AbsentStudentSection> sections = new ArrayList<>();
        for (AbsentStudentEntity.GroupStudentEntity groupInfo : entities) {
            sections.add(new AbsentStudentSection(true, groupInfo.getGroupName(), false));
            for (AbsentStudentEntity.GroupStudentEntity.StudentEntity studentEntity : groupInfo.getStudents()) {
                sections.add(new AbsentStudentSection(studentEntity));
            }
        }
        return sections;
    }

    /**
     * Runs from onCreateDialog after ButterKnife.bind, since it uses the bound views; the adapter
     * starts with null data and is filled later by showSections, and the loading view stays
     * visible until then.
     */
    private void setupViews() {
        if (isHomework) {
            mTvTitle.setText(R.string.text_homework_absent_student_info);
        } else {
            mTvTitle.setText(R.string.text_absent_student_info);
        }
        mLoading.setVisibility(View.VISIBLE);
        // Five columns with vertical scrolling.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        adapter = new AbsentStudentAdapter(R.layout.item_absent_student_layout,
                R.layout.item_absent_section_header, null);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * setNewData replaces whatever list was shown before, so a reload after an error does not
     * append duplicate entries.
     */
    private void showSections(List<AbsentStudentEntity.GroupStudentEntity> entities) {
        List<AbsentStudentSection> sections = buildSections(entities);
        adapter.setNewData(sections);
    }

    /**
     * Hides only the spinner and keeps the loading area visible, so the message appears in its
     * place. While the fragment is added, the fixed no-student string is shown; the passed msg is
     * used only when the fragment is not added.
     */
    @Override
    public void showEmpty(String msg) {
        mProgressBar.setVisibility(View.INVISIBLE);
        if (isAdded()) {
            msg = getString(R.string.text_no_student);
        }
        mTvMsg.setText(msg);
    }

    @Override
    public void showGroupStudents(List<AbsentStudentEntity.GroupStudentEntity> data) {
        mLoading.setVisibility(View.GONE);
        showSections(data);
    }

    /**
     * Keeps the loading area visible with the message in place of the spinner, and makes the
     * message the retry control.
     */
    @Override
    public void showError(String msg) {
        mProgressBar.setVisibility(View.INVISIBLE);
        mTvMsg.setText(msg);
        // Tapping the error text shows the spinner again and loads again.
        mTvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressBar.setVisibility(View.VISIBLE);
                mTvMsg.setText(R.string.loading);
                load();
            }
        });
    }

    @Override
    public void setPresenter(AbsentStudentContract.Presenter presenter) {
    }

    /**
     * The presenter is created only when none exists, so if this method runs again while one is
     * kept, the attached presenter is reused and only the load repeats.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (presenter == null) {
            presenter = new AbsentStudentPresenter();
            presenter.attachView(this);
        }

        load();
    }

    /**
     * Chooses one of three presenter calls: isNew first, then isHomework, then the exam/task call.
     * For example, isNew false with isHomework true gives loadHomeworkAbsentStudents(taskId,
     * groupId).
     */
    private void load() {
        if (isNew) {
            presenter.loadExamAbsentStudents(examNo, groupId, subjectId);
        } else if (isHomework) {
            presenter.loadHomeworkAbsentStudents(taskId, groupId);
        } else {
            presenter.loadAbsentStudents(examNo, taskId, groupId);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * The base dismissal runs only while a fragment manager is attached; once the fragment is
     * detached it is skipped.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the MaterialDialog hosts the view as its custom
        // view.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_absent_student_layout, null, false);
        context = requireContext();

        // The arguments must be read before setupViews, which uses isHomework to pick the title.
        if (getArguments() != null) {
            isNew = getArguments().getBoolean(ARG_IS_NEW);
            isHomework = getArguments().getBoolean(ARG_IS_HOMEWORK);
            examNo = getArguments().getString(ARG_EXAM_NO);
            taskId = getArguments().getLong(ARG_TASK_ID);
            groupId = getArguments().getLong(ARG_GROUP_ID);
            subjectId = getArguments().getInt(ARG_SUBJECT_ID);
        }

        ButterKnife.bind(this, view);

        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();

        // Only touches outside the dialog are blocked from closing it; the close icon dismisses it
        // through onClick.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);
        }

        setupViews();
        return dialog;
    }

    /**
     * The view is detached from the presenter and the presenter is cleared, so a fresh one would
     * be created if onActivityCreated ran again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }
}
