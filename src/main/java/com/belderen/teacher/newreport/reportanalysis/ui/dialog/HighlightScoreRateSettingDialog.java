/*
 * Shows a modal dialog in which a score-rate range is picked on a NounSectionView and returned as
 * two ints. Callers build it with newInstance, passing rates that get multiplied by 100, and
 * register an OnRangeSelectedListener with setCallback. onCreateDialog reads the two rates from
 * the arguments, scales them to whole numbers for the section view, and wraps the layout in a
 * MaterialDialog. The OK button reads the view's current bounds back through confirmRateSetting,
 * and Cancel only dismisses.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.GradeNounEntity;
import com.belderen.teacher.view.nounsection.NounItem;
import com.belderen.teacher.view.nounsection.NounSectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：高亮得分率区间选择弹窗
 */
public class HighlightScoreRateSettingDialog extends DialogFragment {

    private static final String RATE_MIN_KEY = "ratemin";
    private static final String RATE_MAX_KEY = "ratemax";
    /**
     * Located with findViewById in onCreateDialog rather than through ButterKnife, and read again
     * by confirmRateSetting.
     */
    private NounSectionView mNounSectionView;

    private Context mContext;
    private double mRateMin;
    private double mRateMax;
    private List<GradeNounEntity> mGradeNounList;
    private OnRangeSelectedListener mCallback;

    /**
     * 确认得分率选择范围
     */
    private void confirmRateSetting() {
        // Without a callback the OK click is ignored entirely, so the dialog is not dismissed
        // either.
        if (mCallback != null) {
            int minValue = mNounSectionView.getMinValue();
            int maxValue = mNounSectionView.getMaxValue();
            // A negative bound from the section view counts as invalid: the error toast appears
            // and the dialog stays open for another try. Only two non-negative bounds reach the
            // listener, and only then is the dialog dismissed.
            if (minValue >= 0 && maxValue >= 0) {
                mCallback.onRangeSelected(minValue, maxValue);
                dismiss();
            } else {
                Toast.makeText(mContext, "数据异常", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * onCreateDialog reads these arguments with getArguments() and no null check, so the dialog
     * has to be built here rather than with the bare constructor. A missing key would read as 0.0.
     */
    public static HighlightScoreRateSettingDialog newInstance(double rateMin, double rateMax) {
        HighlightScoreRateSettingDialog dialog = new HighlightScoreRateSettingDialog();
        Bundle bundle = new Bundle();
        bundle.putDouble(RATE_MIN_KEY, rateMin);
        bundle.putDouble(RATE_MAX_KEY, rateMax);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallback(OnRangeSelectedListener callback) {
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
                confirmRateSetting();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_highlight_score_rate_setting, null, false);
        mNounSectionView = view.findViewById(R.id.nsv_score_passage);
        mContext = getContext();
        // Binding only wires the OK and Cancel clicks to onClick; this class has no injected
        // fields.
        ButterKnife.bind(this, view);
        mRateMin = getArguments().getDouble(RATE_MIN_KEY);
        mRateMax = getArguments().getDouble(RATE_MAX_KEY);
        List<NounItem> mNounItemList = new ArrayList<>();
        // Math.round prevents truncation of binary fractions. For example, 0.29 * 100 evaluates to
        // 28.999999999999996, which a bare int cast turns into 28, while rounding gives 29.
        mNounItemList.add(new NounItem((short) 1, (int) Math.round(mRateMin * 100), ""));
        mNounItemList.add(new NounItem((short) 2, (int) Math.round(mRateMax * 100), ""));
        mNounSectionView.setNounList(mNounItemList);
        Dialog dialog = new MaterialDialog.Builder(mContext)
                .customView(view, false).build();
        // Taps outside the dialog do not close it, so the buttons are the intended way out.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5F);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // DialogFragment's own dismiss handling runs only while getFragmentManager() still returns
        // a manager. Once the fragment is detached, this callback does nothing.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    public interface OnRangeSelectedListener {
        void onRangeSelected(int rangeStart, int rangeEnd);
    }
}
