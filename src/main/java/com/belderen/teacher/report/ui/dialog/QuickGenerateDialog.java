/*
 * Asks for start, end and step integers, prefilled with the min and max arguments, and passes them
 * to a GenerateCallback. Pressing OK runs validateInput, then submitRange, then dismisses the
 * dialog. Invalid input shows a toast and keeps the dialog open. The only range rule checked is
 * that end must not exceed max.
 */
package com.belderen.teacher.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.ToastUtils;

/**
 * Description:快速生成
 *
 */
public class QuickGenerateDialog extends DialogFragment {
    private static final String KEY_MIN = "min";
    private static final String KEY_MAX = "max";
    /**
     * Used only to prefill the start field.
     */
    private int min;
    /**
     * Prefills the end field and is the highest end value accepted.
     */
    private int max;
    private Context context;

    @BindView(R.id.et_start)
    EditText mEtStart;
    @BindView(R.id.et_end)
    EditText mEtEnd;
    @BindView(R.id.et_step)
    EditText mEtStep;

    /**
     * If null, OK still validates and closes the dialog but reports nothing.
     */
    private GenerateCallback callback;

    /**
     * Relies on validateInput having passed, which confirms that start, end and step parse as ints.
     */
    private void submitRange() {
        // The values are passed in start, end, step order, matching the callback's min, max, step
        // parameters.
        if (callback != null) {
            String start = mEtStart.getText().toString().trim();
            String end = mEtEnd.getText().toString().trim();
            String step = mEtStep.getText().toString().trim();
            callback.onGenerate(Integer.parseInt(start), Integer.parseInt(end), Integer.parseInt(step));
        }
    }

    //输入验证
    private boolean validateInput() {
        // Trimming lets values with surrounding spaces pass.
        String start = mEtStart.getText().toString().trim();
        String end = mEtEnd.getText().toString().trim();
        String step = mEtStep.getText().toString().trim();
        // Text that cannot be parsed as an int is rejected. Emptiness is caught separately
        // below.
        int endValue = 0;
        // Values outside int range, such as 3000000000, also throw here and get the same toast.
        try {
            endValue = Integer.parseInt(end);
            Integer.parseInt(start);
            Integer.parseInt(step);
        } catch (NumberFormatException e) {
            //无法解析时提示输入数字
            ToastUtils.showToast(context, context.getString(R.string.text_input_number));
            return false;
        }
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || TextUtils.isEmpty(step)) {
            ToastUtils.showToast(context, context.getString(R.string.text_input_number));
            return false;
        }
        // End equal to max passes. For example, with max 100, an end of 120 is rejected and the
        // toast shows 100.
        if (endValue > max) {
            ToastUtils.showToast(context, context.getString(R.string.text_input_custom_section_less_than_tip, max));
            return false;
        }
        return true;
    }

    public static QuickGenerateDialog newInstance(int min, int max) {
        QuickGenerateDialog fragment = new QuickGenerateDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_MIN, min);
        args.putInt(KEY_MAX, max);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置回调
     * @param callback 回调
     */
    public void setCallback(GenerateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_ok) {
            // The dialog closes only after the input passes validation.
            if (validateInput()) {
                submitRange();
                dismiss();
            }
        } else if (viewId == R.id.btn_cancel) {
            dismiss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_quick_generate_layout, null, false);
        // Kept for the toasts shown by validateInput.
        context = getActivity();
        // Binding must come before the fields are used for prefilling below.
        ButterKnife.bind(this, contentView);
        // Assumes arguments set by newInstance; a missing key reads as 0.
        min = getArguments().getInt(KEY_MIN);
        max = getArguments().getInt(KEY_MAX);

        Dialog mMainFrameDialog = new MaterialDialog.Builder(context).customView(contentView, false).build();
        // Outside taps do not dismiss the dialog; the buttons do.
        mMainFrameDialog.setCanceledOnTouchOutside(false);
        // The step field is not prefilled, so the user must enter it.
        mEtStart.setText(String.valueOf(min));
        mEtEnd.setText(String.valueOf(max));

        return mMainFrameDialog;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass dismissal handling is skipped while the fragment has no fragment manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }

    }

    /**
     * Receives the start, end and step exactly as entered.
     */
    public interface GenerateCallback {
        /**
         * 回传输入的起止数字和步长
         * @param min  起始数字
         * @param max  结束数字
         * @param step  步长
         */
        void onGenerate(int min, int max, int step);
    }


}
