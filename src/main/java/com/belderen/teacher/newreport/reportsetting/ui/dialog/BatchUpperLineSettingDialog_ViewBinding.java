/*
 * Connects BatchUpperLineSettingDialog to its layout for ButterKnife. The constructor looks up the
 * title, the three inputs and the subject grid by id and stores them in the dialog's fields, then
 * routes both buttons to the dialog's onClick. unbind reverses this by clearing those fields and
 * listeners, and it may run only once.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class BatchUpperLineSettingDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    private BatchUpperLineSettingDialog target;
    /**
     * The button views are kept only so unbind can remove their listeners.
     */
    private View viewBtnOk;
    private View viewBtnCancel;

    @UiThread
    public BatchUpperLineSettingDialog_ViewBinding(final BatchUpperLineSettingDialog target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view has
        // another type, so the layout ids and field types must stay in step.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtFirst = Utils.findRequiredViewAsType(source, R.id.et_first, "field 'mEtFirst'", EditText.class);
        target.mEtSecond = Utils.findRequiredViewAsType(source, R.id.et_second, "field 'mEtSecond'", EditText.class);
        target.mEtThird = Utils.findRequiredViewAsType(source, R.id.et_third, "field 'mEtThird'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewBtnOk = view;
        // Both buttons share the dialog's onClick, which tells them apart by view id; the
        // debouncing listener filters rapid repeat clicks before forwarding them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        viewBtnCancel = view;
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
        BatchUpperLineSettingDialog target = this.target;
        if (target == null) {
            // A second unbind ends up here and throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the check above catches any later call.
        this.target = null;

        target.mTvTitle = null;
        target.mEtFirst = null;
        target.mEtSecond = null;
        target.mEtThird = null;
        target.mRecyclerView = null;

        // Removing the listeners drops the buttons' references back to the dialog.
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
