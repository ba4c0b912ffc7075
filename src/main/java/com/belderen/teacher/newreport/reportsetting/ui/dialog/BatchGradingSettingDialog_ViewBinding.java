/*
 * Connects a BatchGradingSettingDialog to its inflated layout by filling the recycler view field
 * and routing OK and Cancel taps to the dialog's onClick through debouncing listeners. unbind
 * reverses this exactly once, clearing the field and both listeners.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class BatchGradingSettingDialog_ViewBinding implements Unbinder {
    private BatchGradingSettingDialog target;

    /**
     * Kept so unbind can detach the OK button's listener.
     */
    private View view2131296549;
    /**
     * Kept so unbind can detach the Cancel button's listener.
     */
    private View view2131296539;

    @UiThread
    public BatchGradingSettingDialog_ViewBinding(final BatchGradingSettingDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or the view has a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        view2131296549 = view;
        // Further taps are dropped until the main thread re-enables clicks, so a quick double tap
        // on OK submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view2131296539 = view;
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
        BatchGradingSettingDialog target = this.target;
        // A second call fails here because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131296539.setOnClickListener(null);
        view2131296539 = null;
    }
}
