/*
 * Shows a modal dialog where one total-score weight is typed in, kept at or below 5.0, and then
 * either passed straight to ScoreCallback or saved through a ReportDecimalSettingContract
 * presenter. newInstance puts the report type, school, grade and subject into the arguments, and
 * onCreateDialog reads them back. The presenter, created in onActivityCreated and detached in
 * onDestroy, uses these values for both reset and save requests. The dialog acts as the
 * presenter's view: each request shows the loading view, and each of the four result methods hides
 * it and reports the outcome.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.reportsetting.contract.ReportDecimalSettingContract;
import com.belderen.teacher.reportsetting.presenter.WeightScoreResetPresenter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.DecimalDigitsInputFilter;
import com.belderen.teacher.utils.ToastUtils;

/**
 * <pre>
 * Desc  批量设置总分权重对话框
 * </pre>
 */
public class BatchWeightScoreDialog extends DialogFragment implements ReportDecimalSettingContract.View {

    /**
     * Argument keys, shared by newInstance and onCreateDialog.
     */
    private static final String REPORT_TYPE_KEY = "reportType";
    private static final String SCHOOL_ID_KEY = "schoolId";
    private static final String GRADE_ID_KEY = "gradeId";
    private static final String SUBJECT_CODE_KEY = "subjectCode";
    @BindView(R.id.loading)
    LinearLayout mLoading;
    @BindView(R.id.et_value)
    EditText mEtValue;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;

    /**
     * Captured in onCreateDialog and used for every toast and string lookup.
     */
    private Context context;

    //权重设置的回调事件
    private ScoreCallback callback;
    //权重设置
    private ReportDecimalSettingContract.Presenter presenter;
    //报告类型
    private int reportType;
    //学校ID
    private long schoolId;
    //年级ID
    private int gradeId;
    //科目code
    private int subjectCode;

    public static BatchWeightScoreDialog newInstance(int reportType, long schoolId, int gradeId, int subjectCode) {
        BatchWeightScoreDialog batchWeightScoreDialog = new BatchWeightScoreDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(REPORT_TYPE_KEY, reportType);
        bundle.putLong(SCHOOL_ID_KEY, schoolId);
        bundle.putInt(GRADE_ID_KEY, gradeId);
        bundle.putInt(SUBJECT_CODE_KEY, subjectCode);
        batchWeightScoreDialog.setArguments(bundle);
        return batchWeightScoreDialog;
    }

    public void setCallback(ScoreCallback scoreCallback) {
        this.callback = scoreCallback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a single presenter if onActivityCreated runs again on the same
        // instance.
        if (presenter == null) {
            presenter = new WeightScoreResetPresenter();
            // Attaching lets the presenter report results through the show methods below.
            presenter.attachView(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs only while the fragment still has a fragment manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_batch_weight_score, null, false);
        context = getContext();
        ButterKnife.bind(this, contentView);

        // Without arguments, all four values stay 0 and are sent to the presenter that way.
        if (getArguments() != null) {
            //报告类型
            reportType = getArguments().getInt(REPORT_TYPE_KEY);
            schoolId = getArguments().getLong(SCHOOL_ID_KEY);
            gradeId = getArguments().getInt(GRADE_ID_KEY);
            subjectCode = getArguments().getInt(SUBJECT_CODE_KEY);
        }

        final Dialog builder = new MaterialDialog.Builder(context).customView(contentView, false).build();
        builder.setCanceledOnTouchOutside(false);
        if (builder.getWindow() != null) {
            builder.getWindow().setDimAmount(0.5f);
        }

        // The default 1.0 is set before the filters and the watcher are added, so it is neither
        // filtered nor range-checked.
        mEtValue.setText("1.0");
        // LengthFilter caps the text at 8 characters; DecimalDigitsInputFilter(3) runs first.
        mEtValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(8)});
        mEtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Named trim but not trimmed; Double.valueOf ignores leading and trailing
                // whitespace on its own.
                String trim = s.toString();
                if (trim.length() > 0) {
                    try {
                        double i = (double) Double.valueOf(trim);
                        // Example: "4.5" and "5.0" stay, while "5.01" is cleared with the range
                        // toast. setText("") calls this method again with empty text, which the
                        // length check skips, so there is no loop.
                        if (i > 5.0) {
                            mEtValue.setText("");
                            ToastUtils.showToast(context, context.getString(R.string.text_weight_range_tips));
                        }
                    } catch (NumberFormatException e) {
                        // Text that does not parse, such as a lone ".", is cleared without a
                        // toast.
                        mEtValue.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return builder;
    }

    @OnClick({R.id.iv_close, R.id.tv_reset_default, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_reset_default:
                // The loading view stays visible until the presenter answers with showDecimalValue
                // or showResetError.
                mLoading.setVisibility(View.VISIBLE);
                presenter.resetDecimalSetting(reportType, schoolId, gradeId, subjectCode);
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    private void submit() {
        // Without a callback nothing happens here at all, not even the empty-input toast.
        if (callback != null) {
            String trim = mEtValue.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                // The watcher clears text that does not parse and values above 5.0, so this value
                // has normally passed both checks.
                double doubleValue = Double.valueOf(trim);
                // When the box is checked, the weight is saved through the presenter and the
                // dialog stays open. showSaveSuccess and showSaveError only hide the loading view
                // and show a message; neither calls the callback nor dismisses the dialog.
                if (mCheckBox.isChecked()) {
                    mLoading.setVisibility(View.VISIBLE);
                    presenter.saveDecimalSetting(reportType, schoolId, gradeId, subjectCode, doubleValue);
                } else {
                    // When the box is unchecked, the weight is confirmed locally and the dialog
                    // closes at once.
                    callback.onScoreConfirmed(doubleValue);
                    this.dismiss();
                }
            } else {
                String msg = context.getString(R.string.text_input_number);
                // Empty input keeps the dialog open and shows a long toast.
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void showDecimalValue(double chooseScore) {
        mLoading.setVisibility(View.GONE);
        // Setting the text runs the watcher, so a returned weight above 5.0 would be cleared;
        // CommonUtils.formatOneDecimal decides how the number is shown.
        mEtValue.setText(CommonUtils.formatOneDecimal(chooseScore));
    }

    @Override
    public void showSaveSuccess(String msg) {
        // On success the loading view is hidden and the message is shown, and the dialog stays
        // open.
        mLoading.setVisibility(View.GONE);
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showSaveError(String error) {
        mLoading.setVisibility(View.GONE);
        ToastUtils.showToast(context, error);
    }

    /**
     * Left empty because the presenter is created and attached in onActivityCreated instead.
     */
    @Override
    public void setPresenter(ReportDecimalSettingContract.Presenter presenter) {

    }

    /**
     * A failed reset still confirms the typed value, when there is one and a callback is set, and
     * closes the dialog.
     */
    @Override
    public void showResetError(String error) {
        mLoading.setVisibility(View.GONE);
        String trim = mEtValue.getText().toString().trim();
        if (callback != null && !TextUtils.isEmpty(trim)) {
            callback.onScoreConfirmed(Double.valueOf(trim));
        }
        // The dialog is dismissed even when nothing was confirmed.
        this.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onActivityCreated, so the presenter stops holding this view
        // once the dialog is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * 权重分配回调接口
     */
    public interface ScoreCallback {
        //输入权重的确认回调
        void onScoreConfirmed(double score);
    }
}
