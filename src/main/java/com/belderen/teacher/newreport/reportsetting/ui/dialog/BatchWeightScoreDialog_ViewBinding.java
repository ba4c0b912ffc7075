/*
 * Connects BatchWeightScoreDialog to its layout for ButterKnife. The constructor stores the
 * loading view, the value input and the checkbox in the dialog's fields, and sends clicks on OK,
 * close and reset-default to the dialog's onClick. unbind clears those fields and the three
 * listeners, and it throws if called a second time.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class BatchWeightScoreDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind and is null afterwards, which marks the bindings as cleared.
     */
    private BatchWeightScoreDialog target;
    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View viewBtnOk;
    private View viewIvClose;
    private View viewTvResetDefault;

    @UiThread
    public BatchWeightScoreDialog_ViewBinding(final BatchWeightScoreDialog target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view has
        // another type, so the layout and the fields must match.
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LinearLayout.class);
        target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewBtnOk = view;
        // All three views share the dialog's onClick, which tells them apart by view id; the
        // debouncing listener filters rapid repeat clicks first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
        viewTvResetDefault = view;
        // A reset-default click reaches onClick, which shows the loading view and asks the
        // presenter to reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchWeightScoreDialog target = this.target;
        if (target == null) {
            // A second unbind ends up here and throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the check above catches any later call.
        this.target = null;

        target.mLoading = null;
        target.mEtValue = null;
        target.mCheckBox = null;

        // Removing the listeners drops each view's reference back to the dialog.
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvResetDefault.setOnClickListener(null);
        viewTvResetDefault = null;
    }
}
