/*
 * Lets the user pick one of two question orderings, unsorted (0) or by rate (1), shown as two rows
 * with a blue marker on the chosen one. newInstance stores the current choice, and onCreateDialog
 * copies it into both originalSort and selectedSort and paints the markers. Row taps change only
 * selectedSort and the markers, and OK reports the choice to the listener only when it differs
 * from the original. This dialog keeps the Unbinder and releases the bindings on dismiss.
 */
package com.belderen.teacher.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.log.Logger;

/**
 * 排序设置
 */
public class SortSettingDialog extends DialogFragment {
    private static final int SORT_NO_SORT = 0;
    private static final int SORT_BY_RATE = 1;
    private static final String EXTRA_SORT_TYPE = "sortType";
    @BindView(R.id.tv_question_no_sort)
    TextView mTvQuestionNoSort;
    @BindView(R.id.tv_question_rate_sort)
    TextView mTvQuestionRateSort;

    private Unbinder unbinder;
    private Context context;
    private OnSortSelectedListener listener;

    /**
     * originalSort is the value the dialog opened with; submitSort compares selectedSort against
     * it to skip the callback when nothing changed.
     */
    private int originalSort = SORT_NO_SORT;
    private int selectedSort = SORT_NO_SORT;

    public SortSettingDialog() {
    }

    /**
     * Example: opened with 1, the user taps the unsorted row and then OK, so selectedSort is 0, it
     * differs, and onSortSelected(0) fires. Opened with 0 and confirmed unchanged, the listener is
     * skipped but the dialog still closes. With no listener, OK does nothing and the dialog stays
     * open.
     */
    private void submitSort() {
        if (listener != null) {
            if (originalSort != selectedSort) {
                listener.onSortSelected(selectedSort);
            }
            dismiss();
        }
    }

    public static SortSettingDialog newInstance(int sortType) {
        SortSettingDialog sortSettingDialog = new SortSettingDialog();
        Bundle args = new Bundle();
        args.putInt(EXTRA_SORT_TYPE, sortType);
        sortSettingDialog.setArguments(args);
        return sortSettingDialog;
    }

    /**
     * Any value other than 0 highlights the rate row, so an unexpected sort type still shows one
     * selected row.
     */
    private void updateSortIcons(int sortType) {
        if (sortType == SORT_NO_SORT) {
            mTvQuestionNoSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvQuestionRateSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        } else {
            mTvQuestionRateSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvQuestionNoSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        }
    }

    public void setListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok, R.id.tv_question_no_sort, R.id.tv_question_rate_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                submitSort();
                break;
            case R.id.tv_question_no_sort:
                selectedSort = SORT_NO_SORT;
                updateSortIcons(SORT_NO_SORT);
                break;
            case R.id.tv_question_rate_sort:
                selectedSort = SORT_BY_RATE;
                updateSortIcons(SORT_BY_RATE);
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View layout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_sort_setting, null, false);
        context = requireContext();
        unbinder = ButterKnife.bind(this, layout);
        // The dialog must be created through newInstance, because the bundle is read directly
        // here; a missing key reads as 0, the unsorted choice.
        int sortType = getArguments().getInt(EXTRA_SORT_TYPE);
        originalSort = sortType;
        selectedSort = sortType;
        updateSortIcons(sortType);
        Dialog dialog = new MaterialDialog.Builder(context)
                .customView(layout, false).build();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Unbinding detaches the click listeners and clears both bound rows. The catch absorbs the
        // exception a repeated unbind throws, so dismissal always reaches the step below.
        try {
            unbinder.unbind();
        } catch (Exception ex) {
            Logger.d("ConfigMenu:", "Bindings already cleared.");
        }
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    public interface OnSortSelectedListener {
        void onSortSelected(int sortType);
    }
}
