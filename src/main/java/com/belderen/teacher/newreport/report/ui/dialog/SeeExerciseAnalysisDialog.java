/*
 * Dialog that lets the user pick one of eight subjects and then open either a student report or a
 * class report for it. The starting subject and whether the class-report choice is offered come
 * from the arguments set in newInstance. onCreateDialog builds the view and keeps the current
 * choice in subjectId. Tapping a report choice passes that subject code to the listener and closes
 * the dialog.
 */
package com.belderen.teacher.newreport.report.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belderen.teacher.R;
import com.belderen.teacher.databinding.DialogSeeExerciseReportBinding;
import com.belderen.teacher.subject.AppConstants;

/**
 * 扫描学生答题卡后的选择: 选一个学科, 再看学生报告(错题)或整份报告(习题分析)
 */
public class SeeExerciseAnalysisDialog extends DialogFragment {

    private static final String KEY_SUBJECT = "subject";
    private static final String KEY_EXERCISE_COMPLETE = "exerciseComplete";

    /**
     * 学科按编码 1..8 排列, 与 tv_subject_00..07 一一对应
     */
    private static final String[] SUBJECT_NAMES = {
            AppConstants.SubjectNames.chinese, AppConstants.SubjectNames.math,
            AppConstants.SubjectNames.english, AppConstants.SubjectNames.physics,
            AppConstants.SubjectNames.chemistry, AppConstants.SubjectNames.biology,
            AppConstants.SubjectNames.history, AppConstants.SubjectNames.geography};

    private DialogSeeExerciseReportBinding binding;
    private SubjectSelectListener listener;
    /**
     * Currently chosen subject code, 1 to 8 for a shown subject. It starts as the argument value,
     * which may match no view and then leaves none highlighted.
     */
    private int subjectId;

    public interface SubjectSelectListener {
        void onReport(int subjectId);

        void onStudentReport(int subjectId);
    }

    /**
     * subjectId is the code highlighted first; passing false for exerciseComplete hides the
     * class-report choice.
     */
    public static SeeExerciseAnalysisDialog newInstance(int subjectId, boolean exerciseComplete) {
        SeeExerciseAnalysisDialog dialog = new SeeExerciseAnalysisDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_SUBJECT, subjectId);
        args.putBoolean(KEY_EXERCISE_COMPLETE, exerciseComplete);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Kept only in this field, not in the arguments. While it is null, a tap on either choice just
     * dismisses the dialog.
     */
    public void setListener(SubjectSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DialogSeeExerciseReportBinding.inflate(LayoutInflater.from(requireContext()));
        Bundle args = requireArguments();
        subjectId = args.getInt(KEY_SUBJECT);
        TextView[] subjectViews = {binding.tvSubject00, binding.tvSubject01, binding.tvSubject02,
                binding.tvSubject03, binding.tvSubject04, binding.tvSubject05, binding.tvSubject06,
                binding.tvSubject07};
        for (int i = 0; i < subjectViews.length; i++) {
            // View index i stands for code i + 1. For example, tv_subject_03 shows
            // SUBJECT_NAMES[3] and selects code 4.
            final int code = i + 1;
            subjectViews[i].setText(SUBJECT_NAMES[i]);
            subjectViews[i].setSelected(code == subjectId);
            // A tap stores the code and re-marks every view, so only the view whose code matches
            // stays selected.
            subjectViews[i].setOnClickListener(v -> {
                subjectId = code;
                for (int j = 0; j < subjectViews.length; j++) {
                    subjectViews[j].setSelected(j + 1 == code);
                }
            });
        }
        // 报告未生成时只能看学生的错题
        if (!args.getBoolean(KEY_EXERCISE_COMPLETE)) {
            // All three parts of the class-report row are hidden, so no click target for it
            // remains.
            binding.llSeeExercise.setVisibility(android.view.View.GONE);
            binding.ivSeeExercise.setVisibility(android.view.View.GONE);
            binding.tvSeeExercise.setVisibility(android.view.View.GONE);
        }
        binding.tvSeeError.setText(R.string.see_student_report);
        binding.tvSeeExercise.setText(R.string.see_class_report);
        // The row, icon and text of each choice share one listener. It reads subjectId at tap
        // time, so it reports the latest selection rather than the starting one.
        android.view.View.OnClickListener studentReport = v -> {
            if (listener != null) {
                listener.onStudentReport(subjectId);
            }
            dismiss();
        };
        android.view.View.OnClickListener classReport = v -> {
            if (listener != null) {
                listener.onReport(subjectId);
            }
            dismiss();
        };
        binding.llSeeError.setOnClickListener(studentReport);
        binding.ivSeeError.setOnClickListener(studentReport);
        binding.tvSeeError.setOnClickListener(studentReport);
        binding.llSeeExercise.setOnClickListener(classReport);
        binding.ivSeeExercise.setOnClickListener(classReport);
        binding.tvSeeExercise.setOnClickListener(classReport);
        // The binding root becomes the custom view of an AlertDialog with no title or buttons, so
        // the two choices are the only actions besides cancelling.
        return new AlertDialog.Builder(requireContext()).setView(binding.getRoot()).create();
    }
}
