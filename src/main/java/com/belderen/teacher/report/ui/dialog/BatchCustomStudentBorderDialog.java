/*
 * Asks for one whole number and hands it back with the border type the dialog was opened for. The
 * type travels in the fragment arguments, so it is restored if the fragment is recreated, while
 * the callback is a plain field set by the caller. Confirm checks the input, reports it and
 * dismisses; cancel only dismisses.
 */
package com.belderen.teacher.report.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseDialogFragment;
import com.belderen.teacher.databinding.DialogBatchCustomStudentBorderBinding;

/**
 * 批量设置学生边界: one value for every border of the current type (0 person count, 1 score).
 */
public class BatchCustomStudentBorderDialog extends BaseDialogFragment {
    private static final String ARG_BORDER_TYPE = "borderType";

    private OnValueConfirmListener callback;

    public interface OnValueConfirmListener {
        void onConfirm(int type, int value);
    }

    public static BatchCustomStudentBorderDialog newInstance(int borderType) {
        BatchCustomStudentBorderDialog dialog = new BatchCustomStudentBorderDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_BORDER_TYPE, borderType);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(OnValueConfirmListener callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments fall back to type 0.
        final int type = getArguments() != null ? getArguments().getInt(ARG_BORDER_TYPE) : 0;
        final DialogBatchCustomStudentBorderBinding binding = DialogBatchCustomStudentBorderBinding.inflate(inflater, container, false);
        // Type 1 titles the dialog with the score-setting text; any other type uses the
        // batch-setting text.
        binding.tvBefore.setText(type == 1 ? R.string.text_score_setting : R.string.text_batch_setting);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = binding.valueInput.getText().toString().trim();
                // Only digits pass: "12" is accepted, while "-3", "1.5" or an empty field show the
                // number tip and keep the dialog open.
                if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
                    showToastRes(R.string.text_input_number);
                    return;
                }
                if (callback != null) {
                    // The dialog dismisses after confirm even when no callback is set.
                    callback.onConfirm(type, Integer.parseInt(value));
                }
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
