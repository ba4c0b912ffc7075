/*
 * Shows a one-button tip dialog during marking, with the message and button text chosen by an
 * integer type passed in the fragment arguments. onCreateDialog reads the type and optional
 * message from the arguments, fills the custom view, and wraps it in a MaterialDialog that ignores
 * outside touches. Pressing OK calls one ExamJudgeTipsCallback method per type; the callback is
 * the target fragment if one is set, otherwise the host activity. The close icon only dismisses.
 * Cancelling also reports for the timeout and task-number types, as if OK had been pressed.
 */
package com.belderen.teacher.examination.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;

/**
 * 批阅时的提示类型
 */

public class ExamJudgeTipsDialog extends DialogFragment {
    /**
     * Argument keys. The arguments outlive re-creation, so onCreateDialog rereads type and message
     * from them.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_MSG = "msg";
    public static final int TYPE_TIMEOUT = 1;//动态考试超时提示
    /**
     * Each type code selects a message and button text in onCreateDialog and a callback in
     * onClick.
     */
    public static final int TYPE_CONTINUE_TIPS = 2;
    public static final int TYPE_ACKNOWLEDGE = 3;
    public static final int TYPE_OK = 4;
    public static final int TYPE_CHANGE_ASSIGN = 5;
    public static final int TYPE_MARKED_PROBLEM = 6;
    public static final int TYPE_UPDATE_TASK = 7;
    public static final int TYPE_UPDATE_TASK_NUM = 8;
    /**
     * Set from the arguments in onCreateDialog; before that it is 0, which matches no type.
     */
    private int type;
    private String message;


    /**
     * 事件回调
     */
    private ExamJudgeTipsCallback getCallback() {
        ExamJudgeTipsCallback callback;
        // The host must implement ExamJudgeTipsCallback, or the cast throws ClassCastException. A
        // target fragment, when set, takes precedence over the activity.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            callback = (ExamJudgeTipsCallback) targetFragment;
        } else {
            callback = (ExamJudgeTipsCallback) getActivity();
        }
        return callback;
    }

    public static ExamJudgeTipsDialog newInstance(int type) {
        ExamJudgeTipsDialog fragment = new ExamJudgeTipsDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only TYPE_ACKNOWLEDGE and TYPE_OK show the passed message. Every other type replaces it with
     * a fixed string or an empty one.
     */
    public static ExamJudgeTipsDialog newInstanceWithMessage(int type, String msg) {
        ExamJudgeTipsDialog fragment = new ExamJudgeTipsDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    public void showDialog(FragmentManager fm, String tag) {
        show(fm, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // getFragmentManager returns null once the fragment is detached, and then no callback is
        // made.
        if (getFragmentManager() == null) {
            return;
        }
        // Only timeout and task-number tips treat cancel as confirmation; other types just close.
        if (type == TYPE_TIMEOUT) {
            getCallback().onTimeoutConfirmed();
        } else if (type == TYPE_UPDATE_TASK_NUM) {
            getCallback().onUpdateTaskNumConfirmed();
        }
    }

    /**
     * Wired to the close icon and OK button when ButterKnife.bind runs in onCreateDialog.
     */
    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_ok:
                if (getFragmentManager() == null) {
                    return;
                }
                if (type == TYPE_TIMEOUT) {
                    getCallback().onTimeoutConfirmed();
                } else if (type == TYPE_CONTINUE_TIPS || type == TYPE_MARKED_PROBLEM) {
                    getCallback().onContinueJudged();
                } else if (type == TYPE_ACKNOWLEDGE) {
                    getCallback().onAcknowledged();
                } else if (type == TYPE_OK) {
                    getCallback().onOkClicked();
                } else if (type == TYPE_CHANGE_ASSIGN) {
                    getCallback().onChangeAssignConfirmed();
                } else if (type == TYPE_UPDATE_TASK) {
                    getCallback().onUpdateTaskConfirmed();
                } else if (type == TYPE_UPDATE_TASK_NUM) {
                    getCallback().onUpdateTaskNumConfirmed();
                }
                // Dismisses after the callback has run, including for type codes that have no
                // callback.
                dismiss();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_exam_judge_tips_layout, null, false);
        // Binding attaches the click listeners that lead to onClick.
        ButterKnife.bind(this, view);
        TextView mTvMessage = (TextView) view.findViewById(R.id.tv_message);
        Button mBtnOk = (Button) view.findViewById(R.id.btn_ok);
        type = getArguments().getInt(ARG_TYPE);
        message = getArguments().getString(ARG_MSG);

        // 未指定提示文本的类型显示传入的消息
        String message = this.message;
        String positiveText = "";
        if (type == TYPE_TIMEOUT) {
            message = getString(R.string.text_dyn_exam_judged_timeout_tips);
            positiveText = getString(R.string.text_continue_judged);
        } else if (type == TYPE_CONTINUE_TIPS) {
            message = getString(R.string.text_continue_judged_tips);
            positiveText = getString(R.string.text_continue_judged);
        } else if (type == TYPE_ACKNOWLEDGE) {
            positiveText = getString(R.string.btn_ok);
        } else if (type == TYPE_OK) {
            positiveText = getString(R.string.text_ok);
        } else if (type == TYPE_CHANGE_ASSIGN) {
            message = getString(R.string.text_change_assign_type_tips);
            positiveText = getString(R.string.text_ok);
        } else if (type == TYPE_MARKED_PROBLEM) {
            message = getString(R.string.text_exam_marked_problem);
            positiveText = getString(R.string.text_continue_judged);
        } else if (type == TYPE_UPDATE_TASK) {
            message = getString(R.string.text_exam_update_task_tips);
            positiveText = getString(R.string.text_continue_judged);
        } else if (type == TYPE_UPDATE_TASK_NUM) {
            message = getString(R.string.text_exam_update_task_num_tips);
            positiveText = getString(R.string.text_continue_judged);
        } else {
            // Unknown types show an empty message and keep the empty button text.
            message = "";
        }
        mTvMessage.setText(message);
        mBtnOk.setText(positiveText);

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(view, false)
                .build();
        // Only outside touches are blocked; back still cancels and reaches onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passes the dismissal on to DialogFragment only while a FragmentManager is attached.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * The host must implement every method, even those for types it never shows.
     */
    public interface ExamJudgeTipsCallback {
        void onOkClicked();

        void onTimeoutConfirmed();

        void onContinueJudged();

        void onAcknowledged();

        void onChangeAssignConfirmed();

        void onUpdateTaskConfirmed();

        void onUpdateTaskNumConfirmed();
    }


}
