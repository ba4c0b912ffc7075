/*
 * Shows a picker dialog anchored at vertical position locationY, spanning the full width and the
 * screen height left below that position. The picker is a CustomReportRoleStudentFragment looked
 * up under R.id.fragment_role_student in the activity's fragment manager. newInstance stores the
 * position, exam number and grade name. onCreateDialog reads these before building the content,
 * because createContentView passes the exam number and grade name to that fragment. A selection
 * reports subject, group and user ids to the StudentSelectListener and closes the dialog. Closing
 * always removes the picker fragment and calls the listener's onDismiss.
 */
package com.belderen.teacher.newreport.customreport.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseDialogFragment;
import com.belderen.teacher.newreport.customreport.ui.fragment.CustomReportRoleStudentFragment;
import com.belderen.teacher.utils.ScreenUtils;

public class ReportRoleStudentConfigDialog extends BaseDialogFragment {

    private static final String KEY_LOCATION_Y = "locationY";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_GRADE_NAME = "gradeName";

    private int locationY;
    private String examNo;
    private String gradeName;
    private StudentSelectListener listener;

    private Context context;

    /**
     * Sets a fixed centred size of 450 by 500 pixels; returns early while no dialog exists.
     */
    private void setLargeWindowSize() {
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = 500;
        params.width = 450;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Same as setLargeWindowSize but with a size of 250 by 300 pixels.
     */
    private void setSmallWindowSize() {
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = 300;
        params.width = 250;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * 创建弹出窗口布局
     */
    private View createContentView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_report_role_student_layout, null);

        ButterKnife.bind(this, rootView);

        // Stays null when the fragment is detached or nothing is found under that id; the picker
        // is then left unconfigured.
        CustomReportRoleStudentFragment fragment = null;
        if (getActivity() != null) {
            fragment = (CustomReportRoleStudentFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_role_student);
        }

        // Both the listener and the fragment must exist, so setListener has to be called before
        // the dialog is created.
        if (listener != null && fragment != null) {
            fragment.setExamNo(examNo);
            fragment.setGradeName(gradeName);
            fragment.setStudentSelectCallback(new CustomReportRoleStudentFragment.StudentSelectCallback() {
                @Override
                public void onStudentSelected(int subjectId, long groupId, long userId) {
                    listener.onSelected(subjectId, groupId, userId);
                    // Dismissing after reporting means onDismiss follows, so the listener gets
                    // onSelected and then onDismiss.
                    dismiss();
                }
            });
            // Refreshed only after the exam number and grade name are set, so it loads with them.
            fragment.refreshPages();
        }
        return rootView;
    }

    public static ReportRoleStudentConfigDialog newInstance(int locationY, String examNo, String gradeName) {
        ReportRoleStudentConfigDialog fragment = new ReportRoleStudentConfigDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_LOCATION_Y, locationY);
        arguments.putString(KEY_EXAM_NO, examNo);
        arguments.putString(KEY_GRADE_NAME, gradeName);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setListener(StudentSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here because onCreateDialog builds the Dialog from it; it stays null if no
        // activity is attached.
        context = getActivity();
        if (getActivity() != null) {
            // This changes the host activity's window, not the dialog's, so the setting remains
            // after the dialog closes.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (getArguments() != null) {
            locationY = getArguments().getInt(KEY_LOCATION_Y);
            examNo = getArguments().getString(KEY_EXAM_NO);
            gradeName = getArguments().getString(KEY_GRADE_NAME);
        }

        Dialog dialog = new Dialog(context, R.style.Left_Fade_Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // An outside touch cancels the dialog, which still leads to onDismiss below.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContentView());

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.y = locationY;

            //设置屏幕高度
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window starts at y = locationY, so subtracting it fills the rest of the screen:
            // height 1920 with locationY 400 gives 1520.
            params.height = ScreenUtils.getScreenHeight(context) - locationY;
            window.setAttributes(params);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        CustomReportRoleStudentFragment fragment = null;
        if (getActivity() != null) {
            fragment = (CustomReportRoleStudentFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_role_student);
        }
        if (fragment != null) {
            // commitAllowingStateLoss lets the removal proceed even after the activity has saved
            // its state, at the cost that it may not be restored.
            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }

        // Called on every dismissal, whether after a selection, a cancel or an outside touch.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface StudentSelectListener {
        void onSelected(int subjectId, long groupId, long userId);

        void onDismiss();
    }
}
