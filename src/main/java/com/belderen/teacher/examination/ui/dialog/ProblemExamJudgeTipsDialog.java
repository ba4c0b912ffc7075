/*
 * Shows a tips dialog in one of two modes. The mode is an int type passed through fragment
 * arguments, so instances should come from newInstance. onCreateDialog reads the type, inflates
 * the layout and lets ButterKnife wire the close icon and the OK button to onClick. It then sets
 * the message and button text for the mode and wraps the view in a MaterialDialog. Outcomes go to
 * a JudgeTipsListener, taken from the target fragment when one is set and otherwise from the host
 * activity.
 */
package com.belderen.teacher.examination.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * 问题试卷阅卷提示页面
 */

public class ProblemExamJudgeTipsDialog extends DialogFragment {

    /**
     * Mode that hides the close icon; confirming or cancelling reports onCatalogDismissed.
     */
    public static final int TYPE_COMPLETED = 1;
    /**
     * Mode that shows the close icon; confirming reports onBackToProblem, while the close icon
     * only dismisses.
     */
    public static final int TYPE_BACK = 2;
    private static final String KEY_TYPE = "type";

    /**
     * Copied from the arguments in onCreateDialog. It stays 0 without arguments, which matches
     * neither mode, so the layout then uses the non-completed texts and the OK button only
     * dismisses.
     */
    private int type;

    /**
     * The cast throws ClassCastException if the chosen host does not implement JudgeTipsListener;
     * a target fragment takes priority over the activity.
     */
    private JudgeTipsListener getListener() {
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            return (JudgeTipsListener) fragment;
        } else

            return (JudgeTipsListener) getActivity();
    }

    public static ProblemExamJudgeTipsDialog newInstance(int type) {
        ProblemExamJudgeTipsDialog fragment = new ProblemExamJudgeTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void showDialog(FragmentManager manager, String tag) {
        this.show(manager, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Touches outside do not cancel (set in onCreateDialog), so this runs on other cancels
        // such as the back key, and only the completed mode reports it.
        if (type == TYPE_COMPLETED) {
            getListener().onCatalogDismissed();
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Callbacks and dismiss run only while the fragment is still attached to a
                // manager.
                if (getFragmentManager() != null) {
                    if (type == TYPE_COMPLETED) {
                        getListener().onCatalogDismissed();
                    } else if (type == TYPE_BACK) {
                        getListener().onBackToProblem();
                    }

                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
        }
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_exam_judge_tips_layout, null, false);
        ButterKnife.bind(this, rootView);
        TextView messageTextView = rootView.findViewById(R.id.tv_message);
        Button buttonOK = rootView.findViewById(R.id.btn_ok);
        ImageView imageView = rootView.findViewById(R.id.iv_close);
        String message = null;
        String buttonText = null;
        if (type == TYPE_COMPLETED) {
            imageView.setVisibility(View.GONE);
            message = getString(R.string.text_handle_problem_completed);
            buttonText = getString(R.string.action_exit_class);
            messageTextView.setText(message);
            buttonOK.setText(buttonText);
        } else {
            imageView.setVisibility(View.VISIBLE);
            message = getString(R.string.text_back_problem_judge_tips);
            buttonText = getString(R.string.text_ok);
            messageTextView.setText(message);
            buttonOK.setText(buttonText);
        }


        Dialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(rootView, false)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Skips the base handling once detached, so a dismiss arriving after the fragment has left
        // its manager does nothing.
        if (getFragmentManager() != null)
            super.onDismiss(dialogInterface);
    }

    public interface JudgeTipsListener {

        void onCatalogDismissed();

        void onBackToProblem();
    }
}
