/*
 * Shows a modal dialog that collects a start value, an end value and a step as integers and passes
 * them to an OnQuickGenerateListener. newInstance stores a minimum and a maximum in the arguments.
 * onCreateDialog prefills the start and end fields with them and leaves step blank. On OK,
 * validateInput must pass before notifyCallback parses the fields again and the dialog is
 * dismissed; Cancel just dismisses.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.dialog;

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
 * 功能：快速生成弹窗
 */
public class QuickGenerateDialog extends DialogFragment {

    private static final String MIN_KEY = "min";
    private static final String MAX_KEY = "max";
    @BindView(R.id.et_start)
    EditText mEtStart;
    @BindView(R.id.et_end)
    EditText mEtEnd;
    @BindView(R.id.et_step)
    EditText mEtStep;


    private Context mContext;
    /**
     * Used only to prefill the start field; validation never compares against it.
     */
    private int mMinValue;
    /**
     * Upper bound for the end field, and also its initial text.
     */
    private int mMaxValue;
    private OnQuickGenerateListener mCallback;

    private void notifyCallback() {
        // Parses without a try block, so it depends on validateInput having accepted the same
        // trimmed text; onClick keeps that order. With no listener set, the values are dropped but
        // the dialog still dismisses.
        if (mCallback != null) {
            String rangeStart = mEtStart.getText().toString().trim();
            String rangeEnd = mEtEnd.getText().toString().trim();
            String step = mEtStep.getText().toString().trim();
            mCallback.onQuickGenerate(Integer.parseInt(rangeStart), Integer.parseInt(rangeEnd),
                    Integer.parseInt(step));
        }
    }

    /**
     * 验证输入信息
     */
    private boolean validateInput() {
        String rangeStart = mEtStart.getText().toString().trim();
        String rangeEnd = mEtEnd.getText().toString().trim();
        String step = mEtStep.getText().toString().trim();
        // Text in any of the three fields that does not parse as an int, blank included, makes a
        // toast ask for numbers.
        int end = 0;
        // A value outside int range, such as 3000000000, also throws here and gets the same toast.
        try {
            end = Integer.parseInt(rangeEnd);
            Integer.parseInt(rangeStart);
            Integer.parseInt(step);
        } catch (NumberFormatException exception) {
            // 非数字时提示输入数字
            ToastUtils.show(mContext, mContext.getString(R.string.text_input_number));
            return false;
        }
        if (TextUtils.isEmpty(rangeStart) || TextUtils.isEmpty(rangeEnd) || TextUtils.isEmpty(step)) {
            ToastUtils.show(mContext, mContext.getString(R.string.text_input_number));
            return false;
        }

        // Only the end value is bounded. With a maximum of 100, an end of 120 shows the tip
        // formatted with 100 and keeps the dialog open, while an end of exactly 100 passes.
        if (end > mMaxValue) {
            //结束值不能超过最大值
            ToastUtils.show(mContext, mContext.getString(R.string.text_input_custom_section_less_than_tip, mMaxValue));
            return false;
        }
        return true;
    }

    /**
     * onCreateDialog reads both ints through getArguments() unchecked, so this factory is the way
     * to build the dialog.
     */
    public static QuickGenerateDialog newInstance(int quickMin, int quickMax) {
        QuickGenerateDialog dialog = new QuickGenerateDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(MIN_KEY, quickMin);
        bundle.putInt(MAX_KEY, quickMax);

        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallback(OnQuickGenerateListener callback) {
        this.mCallback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (validateInput()) {
                    notifyCallback();
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_quick_generate_layout, null, false);
        mContext = getContext();
        // Must run before the setText calls below, because it assigns mEtStart, mEtEnd and
        // mEtStep.
        ButterKnife.bind(this, view);
        mMinValue = getArguments().getInt(MIN_KEY);
        mMaxValue = getArguments().getInt(MAX_KEY);
        Dialog dialog = new MaterialDialog.Builder(mContext)
                .customView(view, false).build();
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5F);
        }
        // Step is left empty, so the user has to type one before OK can pass validation.
        mEtStart.setText(String.valueOf(mMinValue));
        mEtEnd.setText(String.valueOf(mMaxValue));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass dismiss handling runs only while a fragment manager is still attached.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    public interface OnQuickGenerateListener {
        void onQuickGenerate(int rangeStart, int rangeEnd, int step);
    }
}
